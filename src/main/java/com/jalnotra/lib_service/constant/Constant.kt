package com.jalnotra.lib_service.constant

import androidx.annotation.IntDef

object Constant {

    /** 首页 tab：0 推荐，1 剧场，2 我的 */
    @IntDef(0, 1, 2)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class TabIndex

    /** 回忆：0 图片，1 视频 */
    @IntDef(0, 1)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class MemoryIndex

    /** 活动：0 每日充值，1 周卡月卡，2 超值礼包 */
    @IntDef(0, 1, 2)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class EventIndex

    /** 排行：0 票房榜，1 角色榜 */
    @IntDef(0, 1)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class TabRank

    /** 性别：1 男，2 女 */
    @IntDef(1, 2)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Gender

    /** 支付类型：1 支付宝，2 微信 */
    @IntDef(1, 2)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class PayType

    /** AppBarLayout 折叠状态 */
    enum class State { IDLE, EXPANDED, COLLAPSED }
}
