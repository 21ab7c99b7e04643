/*
 * Turns raw model fields, counts and state codes into the strings, flags and resource ids that
 * list items and screens display. Every method is a stateless @JvmStatic function. Several list
 * helpers share one guard: they return a default for an empty list or an index at or beyond the
 * end. Most state-code mappers fall back to an empty or blank string for codes they do not know.
 */
package com.jalnotra.loveplatform.utils

import android.graphics.Color
import android.text.TextUtils
import com.cyrovo.lib_core.ext.safe
import com.jalnotra.lib_service.model.RewardRecordParamList
import com.jalnotra.lib_service.model.SocialCircleContent
import com.jalnotra.lib_service.model.UserChapterFinishe
import com.jalnotra.loveplatform.R
import java.text.DecimalFormat

object DataUtils {
    const val content = "content"
    const val num = "num"

    //评论数和点赞数
    @JvmStatic
    fun getCommentNum(list: List<Any>, position: Int, content: String)
                : String {
        var commentNum = ""
        // An empty list or a position at or past the end returns "". Only the first element's type
        // is checked, so the list must hold one element type for the cast at position to succeed.
        if (list.size.safe() > 0 && position < list.size) {
            if (list[0] is SocialCircleContent) {
                if (content == num) {
                    //拿到item实体类中的点赞数量
                    val item = (list[position] as SocialCircleContent).supportNum
                    //赋值
                    commentNum = item.toString()
                } else if (content == content) {
                    val item = (list[position] as SocialCircleContent).content
                    commentNum = item
                }
            }
        }
        return commentNum
    }

    //观看进度
    @JvmStatic
    fun getChapterProgress(progress: Int, allProgress: Int): String {
        // A zero total would divide by zero, so it returns the not-yet-watched label instead.
        // Otherwise, for example, 1 of 3 gives 33.33, which formats as "进度33%", and 2 of 3 gives
        // 66.67, which formats as "67".
        return if (allProgress != 0) {
            var number = progress.toDouble() / allProgress * 100;//计算百分比
            var df = DecimalFormat("#0");//保留0位小数
            "进度" + df.format(number) + "%"
        } else {
            "暂未观看"
        }
    }

    // 拼接钱
    @JvmStatic
    fun getMoneyNum(money: Int): String {
        // 12 gives ￥12.00 and 0 gives ￥0.00.
        return "￥" + DecimalFormat("0.00").format(money) + ""
    }

    /**
     * Joins the works after the prefix with commas and no trailing comma, so ["a","b"] gives the
     * prefix plus "a,b". An empty list returns only the prefix.
     */
    @JvmStatic
    fun getActorWork(works: List<String>): String {
        var workStr = "随心作品："
        works.run {
            for (i in indices) {
                val s = works[i]
                workStr += if (i == works.size - 1) {
                    s
                } else {
                    "$s,"
                }
            }
        }
        return workStr
    }

    //取集合中的第一张图片
    @JvmStatic
    fun getFirstImageUrl(list: List<String>?): String {
        // Both a null list and an empty list return "".
        var imageUrl = ""
        if (list == null) {
            return imageUrl
        }
        if (list.isNotEmpty()) {
            imageUrl = list[0]
        }
        return imageUrl
    }

    //自己是1
    @JvmStatic
    fun setName(name: String?): String {
        // A null name becomes "". Only the exact value "1" is replaced by the self label, and
        // every other name passes through unchanged.
        var n = name
        n = n ?: ""
        if (n == "1") {
            n = "我"
        }
        return n
    }

    //付费分支的内容显示
    @JvmStatic
    fun chapterPayBranch(list: List<Any>, position: Int): String {
        // Uses the same empty and out-of-range guard as getCommentNum and returns the branch
        // content at that position, or "".
        var payBranch = ""
        if (list.isNotEmpty() && position < list.size) {
            if (list[0] is UserChapterFinishe) {
                val item = (list[position] as UserChapterFinishe).branchContent
                payBranch = item
            }
        }
        return payBranch
    }

    //付费内容分支的显示和隐藏
    @JvmStatic
    fun chapterPayBranchIcon(list: List<Any>, position: Int): Boolean {
        // Returns the item's isPayBranch flag. An empty list, an out-of-range position or a list
        // of another type gives false.
        var show = false
        if (list.isNotEmpty() && position < list.size) {
            if (list[0] is UserChapterFinishe) {
                val item = (list[position] as UserChapterFinishe).isPayBranch
                show = item
            }
        }
        return show
    }

    //集合非空 超出长度不会崩
    @JvmStatic
    fun isEmptyOrNull(list: List<Any>, position: Int): Boolean {
        // Despite the name, true means the list is non-empty and position is below its size.
        return if (list.isNotEmpty() && position < list.size) {
            true
        } else {
            false
        }
    }

    //评论
    @JvmStatic
    fun commentNum(position: Int): String {
        // Zero shows the comment label. Any other count is followed by a space, so 5 gives "5 ".
        return if (position == 0) {
            "评论"
        } else position.toString() + " "
    }

    //点赞
    @JvmStatic
    fun supportNum(position: Int): String {
        // Works the same way as commentNum but with the like label, so 0 gives the label and 3
        // gives "3 ".
        return if (position == 0) {
            "点赞"
        } else position.toString() + " "
    }

    /**
     * Returns true only when the list is non-empty and every item is a pay branch. The first item
     * that is not a pay branch returns false, and an empty list returns false. It never returns
     * null.
     */
    @JvmStatic
    fun chapterPerfectBranch(list: MutableList<UserChapterFinishe>): Boolean? {
        var show = false
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                val cilck = list[i].isPayBranch
                if (!cilck) {
                    return false
                }
                show = true
            }
        } else {
            return false
        }
        return show
    }

//动态点赞
    @JvmStatic
    fun getLikeStatus(status: Int): Int? {
        // Status 1 selects the ydz mipmap, and any other status selects wdz.
        return if (status == 1) {
            R.mipmap.ydz
        } else {
            R.mipmap.wdz
        }
    }

    //全XX集 更新至XX集
    @JvmStatic
    fun chapterNum(state: Int, chapterNum: Int, updateChapterNum: Int): String {
        // State 1 shows the total chapter count and state 2 shows the updated count. Any other
        // state gives a single space.
        return when (state) {
            1 -> "全" + chapterNum + "集"
            2 -> "更新至" + updateChapterNum + "集"
            else -> " "
        }
    }

    @JvmStatic
    fun showMoney(state: Int, money: Int): String {
        // Only state 3 shows the price, and it has no decimals, so 30 gives "￥30". Every other
        // state gives "".
        return when (state) {
            3 -> "￥" + money
            else -> ""
        }
    }

    @JvmStatic
    fun rewardRecordParams(list: List<Any>, position: Int): String {
        // Uses the same guarded lookup as the other list helpers but returns the avatar of the
        // reward record at that position.
        var payBranch = ""
        if (list.isNotEmpty() && position < list.size) {
            if (list[0] is RewardRecordParamList) {
                val item = (list[position] as RewardRecordParamList).avatar
                payBranch = item
            }
        }
        return payBranch
    }

    @JvmStatic
    fun setBg(bg: String?): Int {
        // A null or empty string gives 0. Otherwise Color.parseColor is used, and it throws
        // IllegalArgumentException for a string it cannot parse.
        return if (TextUtils.isEmpty(bg)) {
            0
        } else {
            Color.parseColor(bg)
        }
    }

    @JvmStatic
    fun setChapter(currentChapter: Int?, totalChapter: Int?): String {
        // Compares the two values as nullable Ints, so 5 and 5 give "全5集" and 3 and 10 give
        // "更新至3/10集".
        return if (currentChapter == totalChapter) {
            "全${totalChapter}集"
        } else {
            "更新至${currentChapter}/${totalChapter}集"
        }
    }

    @JvmStatic
    fun goodsInfo(name: String, num: Int): String {
        // For example, ("Rose", 3) gives "Rose×3".
        return "$name×$num"
    }

    @JvmStatic
    fun getChapterNode(sex: Int): String {
        // Code 1 gives the already-following label. Any other value gives the follow label.
        return when (sex) {
            1 -> "已追番"
            else -> "追番"
        }
    }

    @JvmStatic
    fun getFollowState(followState: Int): String {
        return if (followState == 1) {
            "已关注"
        } else {
            "关注"
        }
    }

    @JvmStatic
    fun getSex(sex: Int): String {
        // Code 1 is male and 2 is female. Any other code gives the not-set label.
        return when (sex) {
            1 -> "男"
            2 -> "女"
            else -> "暂未设置"
        }
    }

    @JvmStatic
    fun isPayCardState(state: Int): String {
        // Codes 1 to 3 give claimed, claim and activate. Any other code gives "".
        return when (state) {
            1 -> "已领取"
            2 -> "领取"
            3 -> "开通"
            else -> {
                ""
            }
        }
    }

    @JvmStatic
    fun isPayState(state: Int): String {
        // Codes 1 and 2 match isPayCardState, but code 3 gives the top-up label. Any other code
        // gives "".
        return when (state) {
            1 -> "已领取"
            2 -> "领取"
            3 -> "去充值"
            else -> {
                ""
            }
        }
    }

    @JvmStatic
    fun isScriptState(state: Int): String {
        // Code 1 is finished and 2 is ongoing. Every other code, including 0, gives the preview
        // label.
        return when (state) {
            1 -> "完结"
            2 -> "连载"
            else -> "预告"
        }
    }

    @JvmStatic
    fun receiveSupportType(nickname: String, likeType: Int): String {
        // Like type 1 is a like on a post and 2 is a like on a comment. Any other type gives a
        // single space.
        return when (likeType) {
            1 -> "赞了你的动态"
            2 -> "赞了你的评论"
            else -> {
                " "
            }
        }

    }
}
