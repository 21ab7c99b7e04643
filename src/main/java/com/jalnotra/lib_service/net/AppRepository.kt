/*
 * Turns app actions into network calls. Each suspend function puts its arguments into a
 * RequestBodyBuilder, along with values read at call time from the current user, ChannelUtil,
 * DataStoreUtil or the device. It builds the body and passes it to the matching method of one
 * shared Api proxy, then returns that method's BaseResponse without looking at it. The chapter,
 * unlock and recommendation calls also pass URLConfig.STORY_HOST as a first argument; the others
 * pass only a body, a multipart part, a channel code or nothing. There is no try/catch anywhere,
 * so any exception from building or sending reaches the calling coroutine.
 */
package com.jalnotra.lib_service.net

import android.os.Build
import com.cyrovo.lib_core.application.Core
import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
import com.cyrovo.lib_core.net.NetManager
import com.cyrovo.lib_core.util.DataStoreUtil
import com.jalnotra.lib_service.constant.URLConfig
import com.jalnotra.lib_service.model.ActivityEntity
import com.jalnotra.lib_service.model.AlipayBuildOrderInfoEntity
import com.jalnotra.lib_service.model.AllCircleTopicList
import com.jalnotra.lib_service.model.BoxOfficeRankEntity
import com.jalnotra.lib_service.model.ChapterFinishEntity
import com.jalnotra.lib_service.model.ChapterReviewEntity
import com.jalnotra.lib_service.model.DailyRechargeEntity
import com.jalnotra.lib_service.model.DailyTaskActiveEntity
import com.jalnotra.lib_service.model.ExchangeEntity
import com.jalnotra.lib_service.model.ExtraStoryEntity
import com.jalnotra.lib_service.model.FindAllCircleEntity
import com.jalnotra.lib_service.model.FindAllCircleList
import com.jalnotra.lib_service.model.FindAllStoryInfoCommentList
import com.jalnotra.lib_service.model.FindBannersListBean
import com.jalnotra.lib_service.model.FindBannersListEntity
import com.jalnotra.lib_service.model.FindDailyTasksEntity
import com.jalnotra.lib_service.model.FindPerformerRewardByUserIdList
import com.jalnotra.lib_service.model.FindRewardByPerformerIdList
import com.jalnotra.lib_service.model.FindUserByIdEntity
import com.jalnotra.lib_service.model.FollowModel
import com.jalnotra.lib_service.model.GetLastStoryChapterNodeEntity
import com.jalnotra.lib_service.model.GetMobileByTokenEntity
import com.jalnotra.lib_service.model.GiftPackEntity
import com.jalnotra.lib_service.model.HomeShareEntity
import com.jalnotra.lib_service.model.ListOfPerformerRewardGiftEntity
import com.jalnotra.lib_service.model.MyAssetsEntity
import com.jalnotra.lib_service.model.NewfansEntityList
import com.jalnotra.lib_service.model.NewsFildListEntity
import com.jalnotra.lib_service.model.PerformerHotList
import com.jalnotra.lib_service.model.PerformerHotListEntity
import com.jalnotra.lib_service.model.PerformerRewardTopListByUserList
import com.jalnotra.lib_service.model.PopModel
import com.jalnotra.lib_service.model.ReceiveReplyEntityList
import com.jalnotra.lib_service.model.ReceiveSupportEntityList
import com.jalnotra.lib_service.model.RechargeCoinListEntity
import com.jalnotra.lib_service.model.RecommendStoryTypeEntity
import com.jalnotra.lib_service.model.RecommendVideoListEntity
import com.jalnotra.lib_service.model.RedPointEntity
import com.jalnotra.lib_service.model.SignPrizeEntity
import com.jalnotra.lib_service.model.StateCodeEntity
import com.jalnotra.lib_service.model.StoryGetByIdEntity
import com.jalnotra.lib_service.model.StoryLikeEntity
import com.jalnotra.lib_service.model.StoryPerformerListEntity
import com.jalnotra.lib_service.model.StoryRecallEntity
import com.jalnotra.lib_service.model.SubscribeInfoModel
import com.jalnotra.lib_service.model.TheaterCategoryListEntity
import com.jalnotra.lib_service.model.UnlockResourceEntity
import com.jalnotra.lib_service.model.UpdateModel
import com.jalnotra.lib_service.model.UploadEntity
import com.jalnotra.lib_service.model.UserGetStorySpeedEntity
import com.jalnotra.lib_service.model.UserModel
import com.jalnotra.lib_service.model.UserPersonalDetailsPageEntity
import com.jalnotra.lib_service.model.UserStorieList
import com.jalnotra.lib_service.model.VideoUrlEntity
import com.jalnotra.lib_service.model.WeekMonthCardEntity
import com.jalnotra.lib_service.model.WxSaveUnifiedOrderEntity
import com.jalnotra.lib_service.user.User
import com.jalnotra.lib_service.util.ChannelUtil
import com.jalnotra.lib_service.util.KyUtils
import com.jalnotra.lib_service.util.SystemUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * A singleton, so every caller goes through the same lazily created api. It has no mutable fields
 * besides that, and each function depends only on its arguments and on whatever it reads while
 * running.
 */
object AppRepository {

    /**
     * Created by NetManager.create on first access and reused after that. Kotlin's default lazy is
     * synchronized, so concurrent first callers get one instance. If the initializer throws, the
     * next access runs it again.
     */
    private val api: Api by lazy { NetManager.create(Api::class.java) }

    /**单章节阅读检测正片页面*/
    suspend fun chapterPositive(storyId: Int): BaseResponse<ChapterReviewEntity> {
        // userId is read from User.instance each time this runs. The request carries whoever is
        // logged in at the moment of the call, not when the repository was first used.
        val body = RequestBodyBuilder()
            .addParams("storyId", storyId)
            .addParams("userId",User.instance.userId())
            .build()
        // STORY_HOST is the first argument of the Api method. Every chapter, node, unlock and
        // recommendation call in this object does the same; calls without it pass only the body.
        return api.chapterPositive(URLConfig.STORY_HOST,body)
    }
    /**章节付费*/
    suspend fun chapterPay(chapterId: Int,storyId: Int,type: Int): BaseResponse<Any> {
        // chapterId, storyId and type are forwarded as given. Nothing here checks that the chapter
        // belongs to the story or that type is in any range.
        val body = RequestBodyBuilder().addParams("chapterId",chapterId)
            .addParams("storyId", storyId)
            .addParams("type", type)
            .addParams("userId",User.instance.userId()).
        build()
        // The payload is typed Any, so callers can rely only on BaseResponse's own fields to tell
        // whether the payment went through.
        return api.chapterPay(URLConfig.STORY_HOST,body)
    }
    /**下集超前点播*/
    suspend fun extraVideo(storyId: Int): BaseResponse<ExtraStoryEntity> {
        // Sends only the story and the current user. The returned ExtraStoryEntity is passed back
        // untouched.
        val body = RequestBodyBuilder().addParams("storyId", storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.extraVideo(URLConfig.STORY_HOST,body)
    }
    /**召回*/
    suspend fun storyRecall(storyId: Int): BaseResponse<StoryRecallEntity> {
        // Same two-field body as extraVideo, with storyId and the current userId, sent to the
        // story host.
        val body = RequestBodyBuilder().addParams("storyId", storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.storyRecall(URLConfig.STORY_HOST,body)
    }
    /**解锁资源*/
    suspend fun unlockResource(resourceId: Int,type: Int,videoType: Int): BaseResponse<UnlockResourceEntity> {
        // resourceId, type and videoType are plain Ints that go into the body unchanged. No
        // numeric value is interpreted or rejected here.
        val body = RequestBodyBuilder().addParams("resourceId",resourceId)
            .addParams("type", type)
            .addParams("videoType", videoType)
            .addParams("userId",User.instance.userId())
            .build()
        return api.unlockResource(URLConfig.STORY_HOST,body)
    }
    /** 正片剧情节点切换 */
    suspend fun getLastStoryChapterNode(storyId: Int,chapterId: Int,chapterNodeId: Int): BaseResponse<GetLastStoryChapterNodeEntity> {
        // Identifies the node by story, chapter and chapterNodeId. The response type is shared
        // with getNextStoryChapterNode, so both results can be handled by the same code.
        val body = RequestBodyBuilder().addParams("storyId",storyId)
            .addParams("chapterId", chapterId)
            .addParams("chapterNodeId", chapterNodeId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.getLastStoryChapterNode(URLConfig.STORY_HOST,body)
    }
    /** 获取下节点 */
    suspend fun getNextStoryChapterNode(chapterId: Int,currentChapterNodeId: Int,nextChapterNodeId: Int,storyId: Int,pay: Int): BaseResponse<GetLastStoryChapterNodeEntity> {
        // Sends both the node being left (currentChapterNodeId) and the one asked for
        // (nextChapterNodeId), plus pay as an Int. The builder calls run in this order, and
        // storyId is added after pay.
        val body = RequestBodyBuilder().addParams("chapterId",chapterId)
            .addParams("currentChapterNodeId", currentChapterNodeId)
            .addParams("nextChapterNodeId", nextChapterNodeId)
            .addParams("pay", pay)
            .addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.getNextStoryChapterNode(URLConfig.STORY_HOST,body)
    }
    /** 剧集结束页面 */
    suspend fun chapterFinish(chapterId: Int,storyId: Int): BaseResponse<ChapterFinishEntity> {
        // Closes out a chapter for the current user. The result feeds the end-of-chapter data in
        // ChapterFinishEntity.
        val body = RequestBodyBuilder().addParams("chapterId",chapterId)
            .addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.chapterFinish(URLConfig.STORY_HOST,body)
    }
    /** 上报用户行为 */
    suspend fun recordUserBehavior(device: String,oaid: String,imei: String,androidid: String,seq: String): BaseResponse<Any> {
        // device, oaid, imei, androidid and seq come from the caller, while the SDK level and
        // model are read from the device here. No userId is read, so this call does not depend on
        // a logged-in User. orderChannel is the fixed string "1", as in the login and purchase
        // calls.
        val body = RequestBodyBuilder().addParams("device", device)
            .addParams("oaid", oaid)
            .addParams("imei", imei)
            .addParams("androidSdkInt",Build.VERSION.SDK_INT.toString())
            .addParams("model",SystemUtil.getSystemModel())
            .addParams("androidid",androidid)
            .addParams("orderChannel","1")
            .addParams("seq",seq)
            .build()

        // No host argument, unlike the story-host calls above.
        return api.recordUserBehavior(body)
    }
    /**兑换码兑换*/
    suspend fun exchange(exchangeCode: String): BaseResponse<ExchangeEntity> {
        // The code is forwarded as typed. An empty or blank code is not stopped here, so the
        // server's response is the only check.
        val body = RequestBodyBuilder().addParams("exchangeCode",exchangeCode)
            .addParams("userId",User.instance.userId())
            .build()
        return api.exchange(body)
    }
    /**角色排行榜*/
    suspend fun getRoleRankList(pageNum: Int): BaseResponse<SimpleListModel<PerformerHotList>> {
        // pageSize is fixed at 10, so pageNum counts pages of ten. If pages are numbered from 1,
        // pageNum 3 asks for entries 21 to 30.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.getRoleRankList(body)
    }
    /**影片排行榜*/
    suspend fun getStoryTopList(pageNum: Int): BaseResponse<SimpleListModel<UserStorieList>> {
        // Same fixed ten-per-page paging as getRoleRankList, returning UserStorieList items
        // instead.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.getStoryTopList(body)
    }

    /**注销账号*/
    suspend fun closeAccount(): BaseResponse<Any> {
        // The body has no parameters, not even userId. Nothing in this request names the account
        // to close.
        val body = RequestBodyBuilder()
            .build()
        return api.closeAccount(body)
    }
    /**获取验证码*/
    suspend fun getCaptcha(
        mobile: String?,
    ): BaseResponse<Any> {
        // captcha is always empty in this request. mobileLogin later sends the entered code under
        // the same captcha key. mobile is nullable and is passed to addParams unchanged. device
        // comes from KyUtils.getSn using the application context in Core.
        val body = RequestBodyBuilder()
            .addParams("captcha","")
            .addParams("channelId",ChannelUtil.channelCode)
            .addParams("device", KyUtils.getSn(Core.context))
            .addParams("mobile",mobile)
            .build()
        return api.getCaptcha(body)
    }

    /**获取视频地址*/
    suspend fun videoUrl(): BaseResponse<VideoUrlEntity> {
        // Only the channel code is sent, so every user on the same channel sends an identical
        // request.
        val body = RequestBodyBuilder()
            .addParams("channelId",ChannelUtil.channelCode)
            .build()
        return api.videoUrl(body)
    }

    /**qq登录*/
    suspend fun qqLogin(openid: String, sex: String, figureurl: String, nickname: String): BaseResponse<UserModel> {
        // qqLogin, wxLogin and mobileLogin send the same channel and device block. Adding or
        // renaming a field there means changing all three. isEmulator is read with default 0, and
        // oaid, imei_md5 and android_id are read with an empty default, so values never stored go
        // out empty. androidSdk joins SDK_INT and the system version with '#', for example 33 and
        // "13" give "33#13". androidBrand joins brand and model the same way.
        val body = RequestBodyBuilder()
            .addParams("appType",ChannelUtil.appType)
            .addParams("channelId",ChannelUtil.channelCode)
            .addParams("isEmulator",DataStoreUtil.readInt("sp_is_emulator",0))
            .addParams("device", KyUtils.getSn(Core.context))
            .addParams("openid", openid)
            .addParams("figureurl", figureurl)
            .addParams("nickname", nickname)
            .addParams("sex", sex)
            .addParams("mobile", "")
            .addParams("androidVersionName", KyUtils.getVersionName(Core.context))
            .addParams("androidSdk","${Build.VERSION.SDK_INT}#${SystemUtil.getSystemVersion()}")
            .addParams("androidBrand","${SystemUtil.getDeviceBrand()}#${SystemUtil.getSystemModel()}")
            .addParams("androidSdkInt",Build.VERSION.SDK_INT.toString())
            .addParams("model",SystemUtil.getSystemModel())
            .addParams("orderChannel","1")
            .addParams("oaid",DataStoreUtil.readString("oaid",""))
            .addParams("imei",DataStoreUtil.readString("imei_md5",""))
            .addParams("androidid",DataStoreUtil.readString("android_id",""))
            .build()
        // Returns a UserModel. Storing it or updating User.instance is left to the caller.
        return api.qqLogin(body)
    }

    /**微信登录*/
    suspend fun wxLogin(openid: String, sex: String, headimgurl: String, nickname: String): BaseResponse<UserModel> {
        // headimgurl is sent under the key "figureurl", the key qqLogin uses, so both third-party
        // logins send the avatar under one field name. The order of the keys differs from qqLogin,
        // but the set of keys is the same.
        val body = RequestBodyBuilder()
            .addParams("appType",ChannelUtil.appType)
            .addParams("channelId",ChannelUtil.channelCode)
            .addParams("isEmulator",DataStoreUtil.readInt("sp_is_emulator",0))
            .addParams("device", KyUtils.getSn(Core.context))
            .addParams("figureurl", headimgurl)
            .addParams("mobile", "")
            .addParams("nickname", nickname)
            .addParams("openid", openid)
            .addParams("sex", sex)
            .addParams("androidVersionName", KyUtils.getVersionName(Core.context))
            .addParams("androidSdk","${Build.VERSION.SDK_INT}#${SystemUtil.getSystemVersion()}")
            .addParams("androidBrand","${SystemUtil.getDeviceBrand()}#${SystemUtil.getSystemModel()}")
            .addParams("androidSdkInt",Build.VERSION.SDK_INT.toString())
            .addParams("model",SystemUtil.getSystemModel())
            .addParams("orderChannel","1")
            .addParams("oaid",DataStoreUtil.readString("oaid",""))
            .addParams("imei",DataStoreUtil.readString("imei_md5",""))
            .addParams("androidid",DataStoreUtil.readString("android_id",""))
            .build()
        return api.wxLogin(body)
    }

    /**电话号码登录*/
    suspend fun mobileLogin(mobile: String?,code: String?): BaseResponse<UserModel> {
        // The user-entered code goes under "captcha", and there are no openid, nickname or sex
        // fields. Both mobile and code are nullable and forwarded without checks.
        val body = RequestBodyBuilder()
            .addParams("appType",ChannelUtil.appType)
            .addParams("channelId",ChannelUtil.channelCode)
            .addParams("isEmulator",DataStoreUtil.readInt("sp_is_emulator",0))
            .addParams("device", KyUtils.getSn(Core.context))
            .addParams("mobile", mobile)
            .addParams("captcha", code)
            .addParams("androidVersionName", KyUtils.getVersionName(Core.context))
            .addParams("androidSdk","${Build.VERSION.SDK_INT}#${SystemUtil.getSystemVersion()}")
            .addParams("androidBrand","${SystemUtil.getDeviceBrand()}#${SystemUtil.getSystemModel()}")
            .addParams("androidSdkInt",Build.VERSION.SDK_INT.toString())
            .addParams("model",SystemUtil.getSystemModel())
            .addParams("orderChannel","1")
            .addParams("oaid",DataStoreUtil.readString("oaid",""))
            .addParams("imei",DataStoreUtil.readString("imei_md5",""))
            .addParams("androidid",DataStoreUtil.readString("android_id",""))
            .build()
        return api.mobileLogin(body)
    }

    /**获取电话号码*/
    suspend fun getMobileByToken(accessToken: String?): BaseResponse<GetMobileByTokenEntity> {
        // Sends only the accessToken, which may be null. No device or channel fields are added.
        val body = RequestBodyBuilder()
            .addParams("accessToken",accessToken)
            .build()
        return api.getMobileByToken(body)
    }

    /**侧边栏红点*/
    suspend fun sidebarRedPoint(): BaseResponse<RedPointEntity> {
        // Only userId is sent. The RedPointEntity result is returned as is.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.sidebarRedpoint(body)
    }
    /**消息红点*/
    suspend fun messageRedPoint(): BaseResponse<RedPointEntity> {
        // Same body as sidebarRedPoint, sent to a different Api method with the same result type.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.messageRedpoint(body)
    }

    /**更新*/
    suspend fun update(): BaseResponse<UpdateModel> {
        // Passes the channel code straight to the Api method instead of building a body.
        return api.update(ChannelUtil.channelCode)
    }

    /**根据id获取用户信息*/
    suspend fun getUserData(): BaseResponse<FindUserByIdEntity> {
        // Fetches the profile of the current user only. To get another user, use
        // userPersonalDetailsPage.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.getInformationById(body)
    }

    /**关注列表*/
    suspend fun getActorList(pageNum: Int): BaseResponse<SimpleListModel<FindPerformerRewardByUserIdList>> {
        // The Api method is findPerformerRewardByUserId, paged ten at a time for the current user.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.findPerformerRewardByUserId(body)
    }

    /**动态列表分页*/
    suspend fun getDynamicList(pageNum: Int,userId: Int): BaseResponse<SimpleListModel<AllCircleTopicList>> {
        // The userId argument is sent as "focusUserId", and the logged-in id goes under "userId".
        // getDynamicList(1, 42) asks for the first ten posts of user 42 as seen by the current
        // user.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .addParams("focusUserId",userId)
            .build()
        return api.userPersonalSocialDynamicsPage(body)
    }
    /**支持*/
    suspend fun userSupportTopic(topicId: Int): BaseResponse<Any> {
        // userSupportTopic and userCancelSupportTopic send identical bodies and differ only in the
        // Api method. The caller picks the method based on the current support state.
        val body = RequestBodyBuilder()
            .addParams("topicId",topicId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.userSupportTopic(body)
    }
    /**取消支持*/
    suspend fun userCancelSupportTopic(topicId: Int): BaseResponse<Any> {
        // Body matches userSupportTopic, so the same topicId undoes that support.
        val body = RequestBodyBuilder()
            .addParams("topicId",topicId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.userCancelSupportTopic(body)
    }
    /**关注列表*/
    suspend fun getUserStories(pageNum: Int): BaseResponse<SimpleListModel<UserStorieList>> {
        // Ten per page for the current user, with results typed UserStorieList.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.getUserStories(body)
    }
    /**圈子关注列表*/
    suspend fun findFocusCircleListByUserId(pageNum: Int): BaseResponse<SimpleListModel<AllCircleTopicList>> {
        // Paged like the other list calls, scoped only by the current userId.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.findFocusCircleListByUserId(body)
    }
    /**社交圈话题分页列表*/
    suspend fun getAllCircleTopic(pageNum: Int): BaseResponse<SimpleListModel<AllCircleTopicList>> {
        // Not limited to one circle. findCircleHottestTopic and findCircleLatestTopic add
        // socialCircleId for that.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.getAllCircleTopic(body)
    }

    /**分页查询社交圈最热话题*/
    suspend fun findCircleHottestTopic(pageNum: Int,socialCircleId: Int): BaseResponse<SimpleListModel<AllCircleTopicList>> {
        // Adds socialCircleId to the usual page and user fields. Apart from the Api method, the
        // body is identical to findCircleLatestTopic.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .addParams("socialCircleId",socialCircleId)
            .build()
        return api.findCircleHottestTopic(body)
    }
    /**分页查询社交圈最新话题（全部）*/
    suspend fun findCircleLatestTopic(pageNum: Int,socialCircleId: Int): BaseResponse<SimpleListModel<AllCircleTopicList>> {
        // Same body as findCircleHottestTopic; only the Api method differs.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .addParams("socialCircleId",socialCircleId)
            .build()
        return api.findCircleLatestTopic(body)
    }
    /**圈子banner*/
    suspend fun socialCircleBanner(): BaseResponse<FindBannersListEntity> {
        // Empty body, so the banners do not depend on the user.
        val body = RequestBodyBuilder()
            .build()
        return api.socialCircleBanner(body)
    }
    /**帖子评论列表*/
    suspend fun findAllCircleTopicCommentByTopicId(pageNum: Int,topicId: Int): BaseResponse<SimpleListModel<FindAllStoryInfoCommentList>> {
        // Comments are keyed by topicId and returned as FindAllStoryInfoCommentList, the same item
        // type as story comments.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .addParams("topicId",topicId)
            .build()
        return api.findAllCircleTopicCommentByTopicId(body)
    }
    /**剧情评论*/
    suspend fun findAllStoryInfoCommentByStoryId(pageNum: Int,storyId: Int): BaseResponse<SimpleListModel<FindAllStoryInfoCommentList>> {
        // Mirror of the topic comment list, keyed by storyId instead of topicId.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .addParams("storyId",storyId)
            .build()
        return api.findAllStoryInfoCommentByStoryId(body)
    }
    /**帖子详情*/
    suspend fun circleTopicDetail(topicId: Int): BaseResponse<AllCircleTopicList> {
        // Returns a single AllCircleTopicList, the same type as each row in the paged topic lists.
        val body = RequestBodyBuilder().addParams("userId",User.instance.userId())
            .addParams("topicId",topicId)
            .build()
        return api.circleTopicDetail(body)
    }
    /**删除帖子*/
    suspend fun deleteTopicByUser(topicId: Int): BaseResponse<Any> {
        // Sends the topic and the current user. Whether the user may delete it is not checked
        // here.
        val body = RequestBodyBuilder().addParams("userId",User.instance.userId())
            .addParams("topicId",topicId)
            .build()
        return api.deleteTopicByUser(body)
    }
    /**支持评论*/
    suspend fun userSupportComment(pid: Int): BaseResponse<Any> {
        // pid names the comment being supported. The undo call below sends the identical body.
        val body = RequestBodyBuilder()
            .addParams("pid",pid)
            .addParams("userId",User.instance.userId())
            .build()
        return api.userSupportComment(body)
    }
    /**取消支持评论*/
    suspend fun userCancelSupportComment(pid: Int): BaseResponse<Any> {
        // Same body as userSupportComment, sent to the cancel method.
        val body = RequestBodyBuilder()
            .addParams("pid",pid)
            .addParams("userId",User.instance.userId())
            .build()
        return api.userCancelSupportComment(body)
    }
    /**下达帖子回复*/
    suspend fun circleTopicCommentByUser(content: String,topicId: Int): BaseResponse<Any> {
        // content is sent unchanged. An empty string is not stopped here.
        val body = RequestBodyBuilder()
            .addParams("content",content)
            .addParams("topicId",topicId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.circleTopicCommentByUser(body)
    }
    /**发表剧情评论*/
    suspend fun storyInfoCommentByUser(content: String,storyId: Int): BaseResponse<Any> {
        // Mirror of circleTopicCommentByUser, with storyId in place of topicId.
        val body = RequestBodyBuilder()
            .addParams("content",content)
            .addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.storyInfoCommentByUser(body)
    }
    /**帖子评论回复*/
    suspend fun circleCommentReplyByUser(content: String,pid: Int,topicId: Int): BaseResponse<Any> {
        // Sends pid together with topicId, so a reply is tied to both the comment and its topic.
        val body = RequestBodyBuilder()
            .addParams("content",content)
            .addParams("pid",pid)
            .addParams("topicId",topicId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.circleCommentReplyByUser(body)
    }
    /**影片评论回复*/
    suspend fun storyCommentReplyByUser(content: String,pid: Int,storyId: Int): BaseResponse<Any> {
        // Same shape as circleCommentReplyByUser, with storyId in place of topicId.
        val body = RequestBodyBuilder()
            .addParams("content",content)
            .addParams("pid",pid)
            .addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.storyCommentReplyByUser(body)
    }

    /**消息已读*/
    suspend fun messageReaded(): BaseResponse<Any> {
        // Only userId is sent, so the call covers the current user's messages as a whole rather
        // than single messages.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.messageReaded(body)
    }
    /**清空消息*/
    suspend fun clearNews(): BaseResponse<Any> {
        // Each clear* call sends the same one-field body and differs only in the Api method.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.clearNews(body)
    }
    /**清空点赞*/
    suspend fun clearSupport(): BaseResponse<Any> {
        // Same one-field body as clearNews, aimed at the support list.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.clearSupport(body)
    }
    /**清空评论*/
    suspend fun clearReply(): BaseResponse<Any> {
        // Same one-field body, aimed at the reply list.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.clearReply(body)
    }
    /**清空关注*/
    suspend fun clearFocus(): BaseResponse<Any> {
        // Same one-field body, aimed at the focus list.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.clearFocus(body)
    }
    /**消息动态列表*/
    suspend fun newsFindList(pageNum: Int): BaseResponse<SimpleListModel<NewsFildListEntity.ListBean>> {
        // Item type is the nested NewsFildListEntity.ListBean, fetched ten per page.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.newsFindList(body)
    }
    /**新粉丝列表*/
    suspend fun messageNewfans(pageNum: Int): BaseResponse<SimpleListModel<NewfansEntityList>> {
        // Paged ten at a time for the current user.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.messageNewfans(body)
    }
    /**消息点赞列表*/
    suspend fun receiveSupport(pageNum: Int): BaseResponse<SimpleListModel<ReceiveSupportEntityList>> {
        // Paged ten at a time, with items typed ReceiveSupportEntityList.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.receiveSupport(body)
    }
    /**消息评论列表*/
    suspend fun receiveReply(pageNum: Int): BaseResponse<SimpleListModel<ReceiveReplyEntityList>> {
        // Paged ten at a time, with items typed ReceiveReplyEntityList.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.receiveReply(body)
    }
    /**个人详情页*/
    suspend fun userPersonalDetailsPage(focusUserId: Int): BaseResponse<UserPersonalDetailsPageEntity> {
        // The page of focusUserId, requested as the current user, so relation flags can be worked
        // out relative to the viewer.
        val body = RequestBodyBuilder().addParams("focusUserId", focusUserId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.userPersonalDetailsPage(body)
    }
    /**关注*/
    suspend fun changeFollowsState(focusUserId: Int): BaseResponse<FollowModel> {
        // No wanted state is sent, only the two ids. The resulting follow state is whatever
        // FollowModel comes back.
        val body = RequestBodyBuilder().addParams("focusUserId", focusUserId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.changeFollowsState(body)
    }
    /**我的作品*/
    suspend fun userPersonalMyProductsPage(pageNum: Int,focusUserId: Int): BaseResponse<SimpleListModel<UserStorieList>> {
        // Same focusUserId and userId pairing as getDynamicList, paged ten at a time.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .addParams("focusUserId",focusUserId)
            .build()
        return api.userPersonalMyProductsPage(body)
    }
    /**圈子分页列表*/
    suspend fun findAllCircle(pageNum: Int): BaseResponse<SimpleListModel<FindAllCircleList>> {
        // Ten circles per page for the current user.
        val body = RequestBodyBuilder().addParams("pageNum", pageNum)
            .addParams("pageSize", 10)
            .addParams("userId",User.instance.userId())
            .build()
        return api.findAllCircle(body)
    }
    /**热门圈子列表*/
    suspend fun circleHotList(): BaseResponse<FindAllCircleEntity> {
        // Always page 1 with size 50, so at most 50 circles are asked for and there is no way to
        // get more.
        val body = RequestBodyBuilder().addParams("pageNum", 1)
            .addParams("pageSize", 50)
            .addParams("userId",User.instance.userId())
            .build()
        return api.circleHotList(body)
    }
    /**获取圈子详情*/
    suspend fun getCircleById(socialCircleId: Int): BaseResponse<FindAllCircleList> {
        // Returns one FindAllCircleList, the same type as the rows in findAllCircle.
        val body = RequestBodyBuilder().addParams("socialCircleId", socialCircleId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.getCircleById(body)
    }
    /**加入圈子*/
    suspend fun userJoinCircle(socialCircleId: Int): BaseResponse<Any> {
        // userJoinCircle and userLeaveCircle send identical bodies and differ only in the Api
        // method.
        val body = RequestBodyBuilder().addParams("socialCircleId", socialCircleId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.userJoinCircle(body)
    }
    /**退出圈子*/
    suspend fun userLeaveCircle(socialCircleId: Int): BaseResponse<Any> {
        // Same body as userJoinCircle, sent to the leave method.
        val body = RequestBodyBuilder().addParams("socialCircleId", socialCircleId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.userLeaveCircle(body)
    }
    /**获取剧情详情*/
    suspend fun storyGetById(storyId: Int): BaseResponse<StoryGetByIdEntity> {
        // userId is added before storyId here. The order does not change which fields are sent.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .addParams("storyId",storyId)
            .build()
        return api.storyGetById(body)
    }
    /**取消支持剧情评论*/
    suspend fun userCancelSupportStoryComment(pid: Int): BaseResponse<Any> {
        // Story-comment support uses its own Api methods, separate from the topic-comment ones
        // above, with the same pid and userId body.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .addParams("pid",pid)
            .build()
        return api.userCancelSupportStoryComment(body)
    }
    /**支持剧情评论*/
    suspend fun userSupportStoryComment(pid: Int): BaseResponse<Any> {
        // Same body as userCancelSupportStoryComment, sent to the support method.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .addParams("pid",pid)
            .build()
        return api.userSupportStoryComment(body)
    }

    /**活动入口*/
    suspend fun activityEntry(): BaseResponse<ActivityEntity> {
        // Only userId is sent, so the entry shown can differ per user.
        val body = RequestBodyBuilder()
            .addParams("userId",User.instance.userId())
            .build()
        return api.activityEntry(body)
    }


    /**活动Banner*/
    suspend fun eventBanner(): BaseResponse<FindBannersListEntity> {
        // Empty body, like the other banner calls.
        val body = RequestBodyBuilder()
            .build()
        return api.eventBanner(body)
    }

    /**每日充值*/
    suspend fun dailyRecharge(): BaseResponse<DailyRechargeEntity> {
        // dailyRecharge, weekMonthCard and giftPack send only the fixed orderChannel "1" and no
        // userId.
        val body = RequestBodyBuilder()
            .addParams("orderChannel","1")
            .build()
        return api.dailyRecharge(body)
    }


    /**周月卡*/
    suspend fun weekMonthCard(): BaseResponse<WeekMonthCardEntity> {
        // Same single-field body as dailyRecharge.
        val body = RequestBodyBuilder()
            .addParams("orderChannel","1")
            .build()
        return api.weekMonthCard(body)
    }
    /**礼包*/
    suspend fun giftPack(): BaseResponse<GiftPackEntity> {
        // Same single-field body as dailyRecharge.
        val body = RequestBodyBuilder()
            .addParams("orderChannel","1")
            .build()
        return api.giftPack(body)
    }

    /**获取每日充值*/
    suspend fun getDailyRechargeGift(dailyRechargeId:Int): BaseResponse<Any> {
        // dailyRechargeId is turned into a String before it is added. getWeekMonthCardGift and
        // getGiftPack pass their ids as Int, so the builder gets a different value type here.
        val body = RequestBodyBuilder()
            .addParams("dailyRechargeId",dailyRechargeId.toString())
            .addParams("orderChannel","1")
            .build()
        return api.getDailyRechargeGift(body)
    }

    /**获取周月卡*/
    suspend fun getWeekMonthCardGift(cardId:Int): BaseResponse<Any> {
        // cardId goes in as an Int together with the fixed orderChannel.
        val body = RequestBodyBuilder()
            .addParams("cardId",cardId)
            .addParams("orderChannel","1")
            .build()
        return api.getWeekMonthCardGift(body)
    }

    /**获取礼包*/
    suspend fun getGiftPack(giftPackId: Int): BaseResponse<Any> {
        // giftPackId goes in as an Int together with the fixed orderChannel.
        val body = RequestBodyBuilder()
            .addParams("giftPackId",giftPackId)
            .addParams("orderChannel","1")
            .build()
        return api.getGiftPack(body)
    }

    /**充值金币*/
    suspend fun rechargeCoinList(): BaseResponse<RechargeCoinListEntity> {
        // Fixed page 1, size 10, so at most ten coin options are asked for.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",10)
            .build()
        return api.rechargeCoinList(body)
    }
    /**礼物列表*/
    suspend fun assetGiftList(): BaseResponse<MyAssetsEntity> {
        // assetGiftList, assetPropsList and assetMovieList send the same first-page-of-ten body
        // and share MyAssetsEntity. Only the Api method differs.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",10)
            .build()
        return api.assetGiftList(body)
    }
    /**道具列表*/
    suspend fun assetPropsList(): BaseResponse<MyAssetsEntity> {
        // Same body and result type as assetGiftList.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",10)
            .build()
        return api.assetPropsList(body)
    }

    /**电影票列表*/
    suspend fun assetMovieList(): BaseResponse<MyAssetsEntity> {
        // Same body and result type as assetGiftList.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",10)
            .build()
        return api.assetMovieList(body)
    }
    /**打赏列表*/
    suspend fun rewardList(): BaseResponse<ListOfPerformerRewardGiftEntity> {
        // Empty body, so the list does not depend on the user or on a performer.
        val body = RequestBodyBuilder()
            .build()
        return api.rewardList(body)
    }
    /**主演人信息*/
    suspend fun performerInfo(performerId: Int): BaseResponse<PerformerHotList> {
        // Sends only performerId, with no userId, so the result cannot depend on the viewer.
        val body = RequestBodyBuilder()
            .addParams("performerId",performerId)
            .build()
        return api.performerInfo(body)
    }
    /**打赏*/
    suspend fun rewardForPerformer(perId: Int,rewardId: Int,propConfigId: Int): BaseResponse<PerformerHotListEntity> {
        // The perId argument is sent under the key "performerId". rewardId and propConfigId are
        // forwarded together, and nothing here checks whether both are meaningful at once.
        val body = RequestBodyBuilder()
            .addParams("performerId",perId)
            .addParams("userId",User.instance.userId())
            .addParams("rewardId",rewardId)
            .addParams("propConfigId",propConfigId)
            .build()
        return api.rewardForPerformer(body)
    }
    /**打赏排行榜*/
    suspend fun performerRewardTopListByUser(pageNum: Int, performerId: Int): BaseResponse<SimpleListModel<PerformerRewardTopListByUserList>> {
        // Paged ten at a time per performer, with no userId.
        val body = RequestBodyBuilder().addParams("pageNum",pageNum)
            .addParams("pageSize",10)
            .addParams("performerId",performerId)
            .build()
        return api.performerRewardTopListByUser(body)
    }
    /**打赏底部列表*/
    suspend fun findRewardByPerformerId(pageNum: Int, performerId: Int): BaseResponse<SimpleListModel<FindRewardByPerformerIdList>> {
        // Same paging and keys as performerRewardTopListByUser, sent to a different list method.
        val body = RequestBodyBuilder().addParams("pageNum",pageNum)
            .addParams("pageSize",10)
            .addParams("performerId",performerId)
            .build()
        return api.findRewardByPerformerId(body)
    }
    /**根据剧情获取主演人*/
    suspend fun storyPerformerList(storyId: Int): BaseResponse<StoryPerformerListEntity> {
        // One call for all performers of a story, for the current user.
        val body = RequestBodyBuilder().addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.storyPerformerList(body)
    }
    /**获取每日任务活跃度*/
    suspend fun dailyTaskActive(): BaseResponse<DailyTaskActiveEntity>{

        // The body is empty. Any user scoping is not in the body.
        val body = RequestBodyBuilder().build()
        return api.dailyTaskActive(body)
    }
    /**日任务列表、积分数量*/
    suspend fun findDailyTasks(): BaseResponse<FindDailyTasksEntity>{

        // Empty body, like dailyTaskActive.
        val body = RequestBodyBuilder().build()
        return api.findDailyTasks(body)
    }
    /**活跃宝箱领取*/
    suspend fun boxObtain(dailyTaskRewardLevelId: Int): BaseResponse<Any>{

        // Only the reward level id is sent.
        val body = RequestBodyBuilder().addParams("dailyTaskRewardLevelId",dailyTaskRewardLevelId).build()
        return api.boxObtain(body)
    }
    /**日任务积分领取、幸运抽单领取*/
    suspend fun dailyIntegralObtain(dailyTaskId: Int,type: Int): BaseResponse<StateCodeEntity>{

        // type is forwarded unchanged and decides which of the two claims in the doc comment is
        // made. Its allowed values are not checked here.
        val body = RequestBodyBuilder().addParams("dailyTaskId",dailyTaskId)
            .addParams("type",type).build()
        return api.dailyIntegralObtain(body)
    }
    /**影片推荐分类*/
    suspend fun recommendStoryType(): BaseResponse<RecommendStoryTypeEntity>{

        // Fixed page 1 with size 100, so at most 100 categories are asked for.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",100)
            .build()
        return api.recommendStoryType(body)
    }
    /**影片推荐Banner*/
    suspend fun recommendBanner(): BaseResponse<FindBannersListEntity>{

        // Empty body, like the other banner calls.
        val body = RequestBodyBuilder()
            .build()
        return api.recommendBanner(body)
    }
    /**影片推荐热门*/
    suspend fun boxOfficeRank(): BaseResponse<BoxOfficeRankEntity>{

        // Fixed page 1 with size 100, like recommendStoryType.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",100)
            .build()
        return api.boxOfficeRank(body)
    }

    /**影片推荐猜你喜欢*/
    suspend fun storyLike(): BaseResponse<StoryLikeEntity>{

        // Fixed page 1 with size 100, with no userId in the body.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",100)
            .build()
        return api.storyLike(body)
    }
    /**影片推荐追剧*/
    suspend fun storyRecentlyUpdated(): BaseResponse<BoxOfficeRankEntity>{

        // Shares BoxOfficeRankEntity with boxOfficeRank, so both lists can be shown by the same
        // code.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",100)
            .build()
        return api.storyRecentlyUpdated(body)
    }

    /**运营Banner*/
    suspend fun operationalBanner(): BaseResponse<FindBannersListEntity>{

        // Empty body, like the other banner calls.
        val body = RequestBodyBuilder()
            .build()
        return api.operationalBanner(body)
    }
    /**影片榜单Banner*/
    suspend fun rankPageBanner(): BaseResponse<FindBannersListEntity>{

        // Empty body, like the other banner calls.
        val body = RequestBodyBuilder()
            .build()
        return api.rankPageBanner(body)
    }
    /**修改昵称*/
    suspend fun updateNickname(nickname:String): BaseResponse<Any>{

        // Every update* profile call goes to updateUserInformation and includes nickname. A caller
        // changing some other field still has to pass the current nickname.
        val body = RequestBodyBuilder()
            .addParams("nickname",nickname)
            .addParams("userId",User.instance.userId())
            .build()
        return api.updateUserInformation(body)
    }
    /**修改性别*/
    suspend fun updateGender(nickname:String,gender: Int): BaseResponse<Any>{

        // gender is sent under the key "sex", together with nickname.
        val body = RequestBodyBuilder()
            .addParams("nickname",nickname)
            .addParams("sex",gender)
            .addParams("userId",User.instance.userId())
            .build()
        return api.updateUserInformation(body)
    }
    /**修改生日*/
    suspend fun updateBirth(nickname:String, birthday: String): BaseResponse<Any>{

        // birthday is a String passed through without any format check.
        val body = RequestBodyBuilder()
            .addParams("nickname",nickname)
            .addParams("birthday",birthday)
            .addParams("userId",User.instance.userId())
            .build()
        return api.updateUserInformation(body)
    }
    /**修改个人简介*/
    suspend fun updateProfile(nickname:String, personalSign: String): BaseResponse<Any>{

        // personalSign is sent as given, together with nickname.
        val body = RequestBodyBuilder()
            .addParams("nickname",nickname)
            .addParams("personalSign",personalSign)
            .addParams("userId",User.instance.userId())
            .build()
        return api.updateUserInformation(body)
    }
    /**修改地址*/
    suspend fun updateAddress(nickname:String, address: String): BaseResponse<Any>{

        // address is sent as given, together with nickname.
        val body = RequestBodyBuilder()
            .addParams("nickname",nickname)
            .addParams("address",address)
            .addParams("userId",User.instance.userId())
            .build()
        return api.updateUserInformation(body)
    }

    /**上传文件*/
    suspend fun upload(  filepath :String): BaseResponse<UploadEntity>{
        // Only a File object is made here. With OkHttp's asRequestBody the file is opened when the
        // body is written, so a missing file fails during sending, not on this line.
        val file =File(filepath)
        // The literal parses, so toMediaTypeOrNull gives a non-null type here.
        val requestBody= file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field is named "file" and the part takes only the file's own name. For example,
        // "/sdcard/a/pic.jpg" is sent as "pic.jpg".
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Goes straight to api.upload with the part. There is no RequestBodyBuilder and no userId.
        return api.upload(filePart)
    }
    /**修改头像*/
    suspend fun updateAvatar(nickname:String, avatar: String): BaseResponse<Any>{

        // avatar is a String sent with nickname through updateUserInformation like the other
        // profile fields.
        val body = RequestBodyBuilder()
            .addParams("nickname",nickname)
            .addParams("avatar",avatar)
            .addParams("userId",User.instance.userId())
            .build()
        return api.updateUserInformation(body)
    }
    /**发布圈子话题*/
    suspend fun userPostsCircleTopics(socialCircleId:Int, content: String,imgUrls: List<String>?): BaseResponse<Any>{

        // imgUrls is added only when the list is neither null nor empty. A null or emptyList()
        // leaves the key out entirely instead of sending an empty list.
        val body = RequestBodyBuilder().apply {
            if (!imgUrls.isNullOrEmpty()){
                addParams("imgUrls", imgUrls)
            }
            addParams("socialCircleId",socialCircleId)
            addParams("content",content)
            addParams("userId",User.instance.userId())
        }
           .build()
        return api.userPostsCircleTopics(body)
    }
    /**意见反馈*/
    suspend fun feedback(contact:String?, content: String): BaseResponse<Any>{

        // contact is added only when non-null and non-empty, so a blank contact omits the key.
        // content is always sent.
        val body = RequestBodyBuilder().apply {
            if (!contact.isNullOrEmpty()){
                addParams("contact", contact)
            }
            addParams("content",content)
            addParams("userId",User.instance.userId())
        }
            .build()
        return api.feedback(body)
    }
    /**快进快退*/
    suspend fun userGetStorySpeed(storyId: Int): BaseResponse<UserGetStorySpeedEntity>{

        // Sends storyId and userId only.
        val body = RequestBodyBuilder()
            .addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.userGetStorySpeed(body)
    }
    /**影片订阅状态*/
    suspend fun getUserStoryState(storyId: Int): BaseResponse<StateCodeEntity>{

        // Returns a StateCodeEntity for the pair of storyId and the current user.
        val body = RequestBodyBuilder()
            .addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.getUserStoryState(body)
    }
    /**影片取消订阅*/
    suspend fun cancelChapter(storyId: Int): BaseResponse<Any>{

        // cancelChapter and focusChapter send identical bodies and differ only in the Api method.
        val body = RequestBodyBuilder()
            .addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.cancelChapter(body)
    }
    /**影片订阅*/
    suspend fun focusChapter(storyId: Int): BaseResponse<Any>{

        // Same body as cancelChapter, sent to the subscribe method.
        val body = RequestBodyBuilder()
            .addParams("storyId",storyId)
            .addParams("userId",User.instance.userId())
            .build()
        return api.focusChapter(body)
    }
    /**签到*/
    suspend fun usersignSignIn(): BaseResponse<ExchangeEntity>{

        // Empty body, and the ExchangeEntity result is returned unchanged.
        val body = RequestBodyBuilder().build()
        return api.usersignSignIn(body)
    }
    /**签到礼物*/
    suspend fun usersignPrizeList(): BaseResponse<SignPrizeEntity>{

        // Fixed page 1, size 10, so at most ten prizes are asked for.
        val body = RequestBodyBuilder()
            .addParams("pageNum",1)
            .addParams("pageSize",10)
            .build()
        return api.usersignPrizeList(body)
    }
    /**支付宝下单*/
    suspend fun alipayBuildOrderInfo(goodsId: Int,goodsType:Int): BaseResponse<AlipayBuildOrderInfoEntity>{

        // goodsId and goodsType are passed through with the current userId and the fixed
        // orderChannel.
        val body = RequestBodyBuilder()
            .addParams("goodsId",goodsId)
            .addParams("openId","openId")
            .addParams("goodsType",goodsType)
            .addParams("orderChannel","1")
            .addParams("userId",User.instance.userId())
            .build()
        // The order info in the response is returned for the caller to hand on.
        return api.alipayBuildOrderInfo(body)
    }

    /**微信统一下单*/
    suspend fun wxSaveUnifiedOrder(goodsId: Int,goodsType:Int): BaseResponse<WxSaveUnifiedOrderEntity>{

        // Like alipayBuildOrderInfo, this sends goodsId, goodsType, orderChannel and userId, so a
        // product is named the same way for both payment calls.
        val body = RequestBodyBuilder()
            .addParams("appId","YOUR_WECHAT_APP_ID")
            .addParams("goodsId",goodsId)
            .addParams("goodsType",goodsType)
            .addParams("orderChannel","1")
            .addParams("userId",User.instance.userId())
            .build()
        return api.wxSaveUnifiedOrder(body)
    }
    /**分享*/
    suspend fun homeShare(storyId: Int): BaseResponse<HomeShareEntity>{

        // Only storyId is sent, with no userId or orderChannel.
        val body = RequestBodyBuilder()
            .addParams("storyId",storyId)
            .build()
        return api.homeShare(body)
    }
    /**成功回调*/
    suspend fun shareSuccess(storyId: Int): BaseResponse<Any>{

        // Adds orderChannel to storyId, unlike homeShare.
        val body = RequestBodyBuilder()
            .addParams("storyId",storyId)
            .addParams("orderChannel","1")
            .build()
        return api.shareSuccess(body)
    }
    /**弹窗列表*/
    suspend fun popList(): BaseResponse<List<PopModel>>{

        // No request body. The Api method is called with no arguments.
        return api.popList()
    }
    /**订阅信息*/
    suspend fun subscribeInfo(): BaseResponse<SubscribeInfoModel>{

        // No arguments, like popList.
        return api.subscribeInfo()
    }

    /**订阅退款*/
    suspend fun refundSubscribe(): BaseResponse<Any>{

        // No arguments, and the result is typed Any.
        return api.refundSubscribe()
    }

    /**获取Banner*/
    suspend fun getBanner(): BaseResponse<List<FindBannersListBean>>{

        // Returns a plain List of banners, not wrapped in FindBannersListEntity like the other
        // banner calls.
        return api.getBanner()
    }

    /**获取剧场分类*/
    suspend fun storyCategoryFindList(): BaseResponse<List<TheaterCategoryListEntity>>{

        // No arguments, and the result is a plain List.
        return api.storyCategoryFindList()
    }
    /**根据分类获取剧集*/
    suspend fun findListByQuery(pageNum: Int,categoryId:Int): BaseResponse<SimpleListModel<UserStorieList>>{

        // Ten per page, filtered by categoryId, with no userId.
        val body = RequestBodyBuilder()
            .addParams("pageNum",pageNum)
            .addParams("pageSize",10)
            .addParams("categoryId",categoryId)
            .build()
        return api.findListByQuery(body)
    }

    /**获取短片推荐页列表*/
    suspend fun recommendList(pageNum: Int,pageSize: Int): BaseResponse<SimpleListModel<RecommendVideoListEntity>>{

        // The only paged call here where the caller picks pageSize. Elsewhere it is fixed at 10,
        // 50 or 100.
        val body = RequestBodyBuilder()
            .addParams("pageNum",pageNum)
            .addParams("pageSize",pageSize)
            .addParams("userId",User.instance.userId())
            .build()
        return api.recommendList(URLConfig.STORY_HOST,body)
    }
    /**点赞*/
    suspend fun support(storyChapterId: Int,state:Int): BaseResponse<Any>{

        // state is forwarded unchanged, and userId is not added to this body.
        val body = RequestBodyBuilder()
            .addParams("storyChapterId",storyChapterId)
            .addParams("state",state)
            .build()
        return api.support(URLConfig.STORY_HOST,body)
    }
    /**用户是否点赞*/
    suspend fun getUserStorySupportState(storyChapterId: Int): BaseResponse<Boolean>{

        // Returns BaseResponse<Boolean>, so the payload is just the support flag for that
        // storyChapterId.
        val body = RequestBodyBuilder()
            .addParams("storyChapterId",storyChapterId)
            .build()
        return api.getUserStorySupportState(URLConfig.STORY_HOST,body)
    }
}
