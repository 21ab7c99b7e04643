/*
 * Declares the app's HTTP endpoints as a stateless Retrofit interface, from which Retrofit
 * generates the client. Most methods are suspend POSTs that send a caller-built RequestBody and
 * decode the reply into BaseResponse<T>, where T is a model, a SimpleListModel page, or Any when
 * no payload is mapped. Paths start with "/", so Retrofit resolves them against the base URL's
 * host and drops any path the base URL carries. Methods with a BaseUrlName parameter also send
 * that string as a request header of that name. update sends channel as a query instead of a body,
 * refundSubscribe posts no body, and the three wallet asset methods share one path and signature,
 * so only their RequestBody can differ.
 */
package com.jalnotra.lib_service.net

import com.cyrovo.lib_core.model.BaseResponse
import com.cyrovo.lib_core.model.SimpleListModel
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 *
 * 对外使用的api
 *
 */
interface Api {
   //登录模块
    //登录获取验证码
    @POST("/login/getCaptcha")
    suspend fun getCaptcha(
        @Body requestBody: RequestBody
    ): BaseResponse<Any>

    //手机号登录
    @POST("/login/mobileLogin")
    suspend fun mobileLogin(
        @Body requestBody: RequestBody
    ): BaseResponse<UserModel>

    //获取视频链接
    @POST("/login/videoUrl")
    suspend fun videoUrl(
        @Body requestBody: RequestBody
    ): BaseResponse<VideoUrlEntity>

    //qq第三方登录
    @POST("/login/qqLogin")
    suspend fun qqLogin(
        @Body requestBody: RequestBody
    ): BaseResponse<UserModel>

    //微信第三方登录
    @POST("/login/wxLogin")
    suspend fun wxLogin(
        @Body requestBody: RequestBody
    ): BaseResponse<UserModel>

    //一键登录获取手机号
    @POST("/login/getMobileByToken")
    suspend fun getMobileByToken(
        @Body requestBody: RequestBody
    ): BaseResponse<GetMobileByTokenEntity>
    //-------------------首页-------------------

    //弹窗列表
    @GET("/popup/list")
    suspend fun popList(): BaseResponse<List<PopModel>>

    //检查更新
    @POST("/home/version/getLastVersion")
    suspend fun update(@Query("channel") channel: String): BaseResponse<UpdateModel>

    //用户行为
    @POST("/home/recordUserBehavior")
    suspend fun recordUserBehavior(
        @Body requestBody: RequestBody
    ): BaseResponse<Any>

    //分享
    @POST("/home/share")
    suspend fun homeShare(@Body requestBody: RequestBody): BaseResponse<HomeShareEntity>

    /**********************************影院/动画 相关api**********************************/
    //我的影院
    /**
     * 获取影院/动画 种类列表
     */
    @GET("/v1/rest/storyCategory/anon/findList")
    suspend fun storyCategoryFindList(): BaseResponse<List<TheaterCategoryListEntity>>

    /**
     * 获取运营干预的Banner列表
     */
    @POST("/v1/rest/banner/operationalBanner")
    suspend fun operationalBanner(@Body requestBody: RequestBody): BaseResponse<FindBannersListEntity>

    /**
     * 获取推荐的影院/动画 种类列表
     */
    @POST("/v1/rest/story/recommendStoryType")
    suspend fun recommendStoryType(@Body requestBody: RequestBody): BaseResponse<RecommendStoryTypeEntity>

    /**
     * 获取 推荐精选的影院/动画列表
     */
    @POST("/v1/rest/story/topList")
    suspend fun getStoryTopList(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<UserStorieList>>

    // 主页入口弹窗
    @POST("/v1/rest/activity/activityBanner")
    suspend fun eventBanner(@Body requestBody: RequestBody): BaseResponse<FindBannersListEntity>

    // 获取用户头部数据统计
    @POST("/v1/rest/user/userPersonalDetailsPage")
    suspend fun userPersonalDetailsPage(@Body requestBody: RequestBody): BaseResponse<UserPersonalDetailsPageEntity>

    // 获取用户头部数据统计（我的产出）
    @POST("/v1/rest/user/userPersonalMyProductsPage")
    suspend fun userPersonalMyProductsPage(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<UserStorieList>>

    // 获取用户头部数据统计（我的社交动态）
    @POST("/v1/rest/user/userPersonalSocialDynamicsPage")
    suspend fun userPersonalSocialDynamicsPage(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<AllCircleTopicList>>

    //消息红点
    @POST("/v1/rest/message/redpoint")
    suspend fun messageRedpoint(@Body requestBody: RequestBody): BaseResponse<RedPointEntity>
    // 全部已读未读接口
    @POST("/v1/rest/message/readed")
    suspend fun messageReaded(@Body requestBody: RequestBody): BaseResponse<Any>
    // 清除关注红点
    @POST("/v1/rest/message/clear/focus/redpoint")
    suspend fun clearFocus(@Body requestBody: RequestBody): BaseResponse<Any>
    // 清除消息红点
    @POST("/v1/rest/message/clear/news/redpoint")
    suspend fun clearNews(@Body requestBody: RequestBody): BaseResponse<Any>
    // 清除评论红点
    @POST("/v1/rest/message/clear/reply/redpoint")
    suspend fun clearReply(@Body requestBody: RequestBody): BaseResponse<Any>
    // 清除点赞红点
    @POST("/v1/rest/message/clear/support/redpoint")
    suspend fun clearSupport(@Body requestBody: RequestBody): BaseResponse<Any>
    /**
     * 获取 评论我的
     */
    @POST("/v1/rest/message/receive/reply")
    suspend fun receiveReply(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<ReceiveReplyEntityList>>

    /**
     * 获取 赞我的
     */
    @POST("/v1/rest/message/receive/support")
    suspend fun receiveSupport(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<ReceiveSupportEntityList>>

    /**
     *获取冲浪页面的topic
     *
     */
    @POST("/v1/rest/circle/findAllCircle")
    suspend fun findAllCircle(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<FindAllCircleList>>

    /**
     * 热门圈子列表
     */
    @POST("/v1/rest/circle/hotList")
    suspend fun circleHotList(@Body requestBody: RequestBody): BaseResponse<FindAllCircleEntity>

    /**
     *获取冲浪页面的topic详情页
     *
     */
    @POST("/v1/rest/circle/getCircleById")
    suspend fun getCircleById(@Body requestBody: RequestBody): BaseResponse<FindAllCircleList>

    // 获取用户可以查看的影院或者动画
    @POST("/v1/rest/story/anon/findListByQuery")
    suspend fun findListByQuery(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<UserStorieList>>

    /**
     *获取自己加入或者关注的圈子
     *
     */
    @POST("/v1/rest/circle/findFocusCircleListByUserId")
    suspend fun findFocusCircleListByUserId(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<AllCircleTopicList>>

    /**
     * 获取圈子中最热帖子列表
     */
    @POST("/v1/rest/circle/findCircleHottestTopic")
    suspend fun findCircleHottestTopic(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<AllCircleTopicList>>

    /**
     * 获取圈子中最新帖子列表 findCircleLatestTopic
     */
    @POST("/v1/rest/circle/findCircleLatestTopic")
    suspend fun findCircleLatestTopic(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<AllCircleTopicList>>
    //用户对圈子帖赞
    @POST("/v1/rest/circle/userSupportTopic")
    suspend fun userSupportTopic(@Body requestBody: RequestBody): BaseResponse<Any>

    //用户取消对圈子帖赞
    @POST("/v1/rest/circle/userCancleSupportTopic")
    suspend fun userCancelSupportTopic(@Body requestBody: RequestBody): BaseResponse<Any>


    // 获取 社交互动圈子
    @POST("/v1/rest/circle/findTopicList")
    suspend fun getAllCircleTopic(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<AllCircleTopicList>>

    // 社交互动圈子详情
    @POST("/v1/rest/circle/topicDetail")
    suspend fun circleTopicDetail(@Body requestBody: RequestBody): BaseResponse<AllCircleTopicList>
    // 加入圈子
    @POST("/v1/rest/circle/userJoinCircle")
    suspend fun userJoinCircle(@Body requestBody: RequestBody): BaseResponse<Any>
    // 取消加入
    @POST("/v1/rest/circle/userLeaveCircle")
    suspend fun userLeaveCircle(@Body requestBody: RequestBody): BaseResponse<Any>

    // 删除帖子
    @POST("/v1/rest/circle/deleteTopicByUser")
    suspend fun deleteTopicByUser(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * Posts a reply to an existing comment under the circle path. The caller's RequestBody goes
     * out as built, so its fields and media type come entirely from whoever creates it. The return
     * type is BaseResponse<Any> rather than a Response wrapper, so a non-2xx HTTP status surfaces
     * as an HttpException thrown from the suspend call. A 2xx reply is decoded by the registered
     * converter into BaseResponse with an untyped payload.
     */
    @POST("/v1/rest/circle/commentReplyByUser")
    suspend fun circleCommentReplyByUser(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * Story-side twin of circleCommentReplyByUser, with the same signature and the same untyped
     * BaseResponse<Any> result; only the path prefix differs. A caller answering a comment must
     * therefore pick this method or the circle one according to whether the comment belongs to a
     * story or to a circle topic.
     */
    @POST("/v1/rest/story/commentReplyByUser")
    suspend fun storyCommentReplyByUser(@Body requestBody: RequestBody): BaseResponse<Any>
    //    客户端评论用户
    @POST("/v1/rest/circle/circleTopicCommentByUser")
    suspend fun circleTopicCommentByUser(@Body requestBody: RequestBody): BaseResponse<Any>
    /**
     * Posts a top-level comment on a story, mirroring circleTopicCommentByUser just above for
     * circle topics. The reply variant for stories is storyCommentReplyByUser. As with the other
     * comment writes here, no payload model is mapped, so the call yields only the BaseResponse
     * wrapper around an Any.
     */
    @POST("/v1/rest/story/storyInfoCommentByUser")
    suspend fun storyInfoCommentByUser(@Body requestBody: RequestBody): BaseResponse<Any>
    //    冲浪页面评论中用户点赞后次接口
    @POST("/v1/rest/circle/userSupportComment")
    suspend fun userSupportComment(@Body requestBody: RequestBody): BaseResponse<Any>
    //    取消冲浪页面评论中用户点赞后次接口
    @POST("/v1/rest/circle/userCancelSupportComment")
    suspend fun userCancelSupportComment(@Body requestBody: RequestBody): BaseResponse<Any>
    //    获取评论列表根据帖子话题的id
    @POST("/v1/rest/circle/findAllCircleTopicCommentByTopicId")
    suspend fun findAllCircleTopicCommentByTopicId(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<FindAllStoryInfoCommentList>>

    //    获取评论列表根据影院/动画的id
    @POST("/v1/rest/story/findAllStoryInfoCommentByStoryId")
    suspend fun findAllStoryInfoCommentByStoryId(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<FindAllStoryInfoCommentList>>
    //    冲浪页面影院/动画评论中用户点赞后接口
    @POST("/v1/rest/story/userSupportStoryComment")
    suspend fun userSupportStoryComment(@Body requestBody: RequestBody): BaseResponse<Any>
    //    取消冲浪页面影院/动画评论中用户点赞后接口
    @POST("/v1/rest/story/userCancelSupportStoryComment")
    suspend fun userCancelSupportStoryComment(@Body requestBody: RequestBody): BaseResponse<Any>
    //    发布帖子或者话题
    @POST("/v1/rest/circle/postTopic")
    suspend fun userPostsCircleTopics(@Body requestBody: RequestBody): BaseResponse<Any>
    //    演员中心
    @POST("/v1/rest/performer/performerInfo")
    suspend fun performerInfo(@Body requestBody: RequestBody): BaseResponse<PerformerHotList>
    // 打赏礼物列表
    @POST("/v1/rest/performer/rewardList")
    suspend fun rewardList(@Body requestBody: RequestBody): BaseResponse<ListOfPerformerRewardGiftEntity>

    //支付宝下单接口
    @POST("/v1/rest/pay/alipay/buildOrderInfo")
    suspend fun alipayBuildOrderInfo(@Body requestBody: RequestBody): BaseResponse<AlipayBuildOrderInfoEntity>

    // 获取微信下单参数接口
    @POST("/v1/rest/pay/wx/saveUnifiedOrder")
    suspend fun wxSaveUnifiedOrder(@Body requestBody: RequestBody): BaseResponse<WxSaveUnifiedOrderEntity>
    //个人中心-获得打赏的礼物列表
    @POST("/v1/rest/user/findRewardByPerformerId")
    suspend fun findRewardByPerformerId(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<FindRewardByPerformerIdList>>
    //    个人中心-获得打榜的影院/动画列表
    @POST("/v1/rest/user/findPerformerRewardByUserId")
    suspend fun findPerformerRewardByUserId(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<FindPerformerRewardByUserIdList>>
    // 新粉丝列表
    @POST("/v1/rest/message/newfans")
    suspend fun messageNewfans(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<NewfansEntityList>>
    // 点击用户头像获取性能用户信息
    @POST("/v1/rest/user/getInformationById")
    suspend fun getInformationById(@Body requestBody: RequestBody): BaseResponse<FindUserByIdEntity>
    // 电影票榜单
    @POST("/v1/rest/story/boxOfficeRank")
    suspend fun boxOfficeRank(@Body requestBody: RequestBody): BaseResponse<BoxOfficeRankEntity>
    //分享成功
    @POST("/v1/rest/user/shareSuccess")
    suspend fun shareSuccess(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * 用户获取最新播放的影院/动画（或剧集）
     */
    @POST("/v1/rest/story/storyRecentlyUpdated")
    suspend fun storyRecentlyUpdated(@Body requestBody: RequestBody): BaseResponse<BoxOfficeRankEntity>

    /**
     * 用户获取影院/索引（或剧集）信息 storyGetById
     */
    @POST("/v1/rest/story/getById")
    suspend fun storyGetById(@Body requestBody: RequestBody): BaseResponse<StoryGetByIdEntity>

    /**
     * 用户获取影院/索引（或剧集）的倍速设置接口
     */
    @POST("/v1/rest/story/userGetStorySpeed")
    suspend fun userGetStorySpeed(@Body requestBody: RequestBody): BaseResponse<UserGetStorySpeedEntity>

    /**
     * 获取用户已收藏的影院/动画（或剧集）
     */
    @POST("/v1/rest/story/getUserStories")
    suspend fun getUserStories(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<UserStorieList>>

    /**
     * 修改用户基本信息
     */
    @POST("/v1/rest/user/updateUserInformation")
    suspend fun updateUserInformation(@Body requestBody: RequestBody): BaseResponse<Any>

    // 获取用户是否已关注/关注
    @POST("/v1/rest/user/userFocus/changeFollowsState")
    suspend fun changeFollowsState(@Body requestBody: RequestBody): BaseResponse<FollowModel>


    /**
     * 用户获取影院/动画（或剧集）的点赞/取消点赞接口
     */
    @POST("/v1/rest/story/storyLike")
    suspend fun storyLike(@Body requestBody: RequestBody): BaseResponse<StoryLikeEntity>
    /**
     * 用户取消收藏影院/)动画（或剧集） 点即最新一集
     */
    @POST("/v1/rest/story/userCancelChapternode")
    suspend fun cancelChapter(@Body requestBody: RequestBody): BaseResponse<Any>
    /**
     * Counterpart of cancelChapter above. Both post to the story userXxxChapternode paths with
     * identical signatures and untyped BaseResponse<Any> results, so which method is called is the
     * only thing that tells the two actions apart. Neither decodes a payload, so callers get
     * nothing back beyond the BaseResponse wrapper.
     */
    @POST("/v1/rest/story/userGetChapternode")
    suspend fun focusChapter(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * **************************演员排行榜********************************************************************************************
     */

    //演员排行榜榜单
    @POST("/v1/rest/performer/hotList")
    suspend fun getRoleRankList(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<PerformerHotList>>

    // 用户打榜/打赏演员
    @POST("/v1/rest/performer/rewardForPerformer")
    suspend fun rewardForPerformer(@Body requestBody: RequestBody): BaseResponse<PerformerHotListEntity>

    // 用户对演员的打榜排行
    @POST("/v1/rest/performer/performerRewardTopListByUser")
    suspend fun performerRewardTopListByUser(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<PerformerRewardTopListByUserList>>

    /**
     * **************************演员排行榜********************************************************************************************
     */
    /**
     * **************************分集剧情********************************************************************************************
     */

    // 文件上传
    @Multipart
    @POST("/v1/rest/file/upload")
    suspend fun upload( @Part file: MultipartBody.Part?): BaseResponse<UploadEntity>

    /**
     * 根据演员ID列 表获取演员信息
     */
    @POST("/v1/rest/performer/storyPerformerList")
    suspend fun storyPerformerList(@Body requestBody: RequestBody): BaseResponse<StoryPerformerListEntity>

    /**
     * 注销
     */
    //注销 用户账号
    @POST("/v1/rest/user/closeAccount")
    suspend fun closeAccount( @Body requestBody: RequestBody): BaseResponse<Any>

    //注销 用户账号 解除订阅续费订单
    @POST("/v1/rest/user/subscribe/refund")
    suspend fun refundSubscribe(): BaseResponse<Any>

    //用户获取意见反馈接口
    @POST("/v1/rest/feedback/add")
    suspend fun feedback(@Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * 活动模块
     */
    @POST("/v1/rest/activity/sidebar/redpoint")
    suspend fun sidebarRedpoint(@Body requestBody: RequestBody): BaseResponse<RedPointEntity>
    @POST("/v1/rest/activity/dailyTaskActive")
    suspend fun dailyTaskActive(@Body requestBody: RequestBody): BaseResponse<DailyTaskActiveEntity>
    //用户获取每日累计充值接口
    @POST("/v1/rest/activity/dailyRecharge")
    suspend fun dailyRecharge(@Body requestBody: RequestBody): BaseResponse<DailyRechargeEntity>

    //用户获取领取免费次卡接口
    @POST("/v1/rest/activity/weekMonthCard")
    suspend fun weekMonthCard(@Body requestBody: RequestBody): BaseResponse<WeekMonthCardEntity>

    //用户获取签到列表接口
    @POST("/v1/rest/usersign/prizeList")
    suspend fun usersignPrizeList(@Body requestBody: RequestBody): BaseResponse<SignPrizeEntity>
    //用户台词兑换接口
    @POST("/v1/rest/activity/exchange")
    suspend fun exchange(@Body requestBody: RequestBody): BaseResponse<ExchangeEntity>
    //用户签到接口
    @POST("/v1/rest/usersign/signIn")
    suspend fun usersignSignIn(@Body requestBody: RequestBody): BaseResponse<ExchangeEntity>

    /**
     * 我的模块穿扮 钱包等
     */

    //    我的礼包列表或者我的礼物列表
    @POST("/v1/rest/user/wallet/myAssets")
    suspend fun assetGiftList(@Body requestBody: RequestBody): BaseResponse<MyAssetsEntity>
    //我的电影票列表
    @POST("/v1/rest/user/wallet/myAssets")
    suspend fun assetMovieList(@Body requestBody: RequestBody): BaseResponse<MyAssetsEntity>
    //我的道具列表
    @POST("/v1/rest/user/wallet/myAssets")
    suspend fun assetPropsList(@Body requestBody: RequestBody): BaseResponse<MyAssetsEntity>

    //用户获取每日累计充值领取接口
    @POST("/v1/rest/activity/getDailyRechargeGift")
    suspend fun getDailyRechargeGift(@Body requestBody: RequestBody): BaseResponse<Any>

    //用户获取周月卡领取接口
    @POST("/v1/rest/activity/getWeekMonthCardGift")
    suspend fun getWeekMonthCardGift(@Body requestBody: RequestBody): BaseResponse<Any>

    //用户获取免费大礼包接口
    @POST("/v1/rest/activity/getGiftPack")
    suspend fun getGiftPack(@Body requestBody: RequestBody): BaseResponse<Any>

    //活动列表入口接口
    @POST("/v1/rest/activity/entry")
    suspend fun activityEntry(@Body requestBody: RequestBody): BaseResponse<ActivityEntity>

    //主页影院/动画（或剧集）推荐banner

    @POST("/v1/rest/banner/recommendBanner")
    suspend fun recommendBanner(@Body requestBody: RequestBody): BaseResponse<FindBannersListEntity>

    /*活动列表*/
    //    获取活动列表
    @POST("/v1/rest/news/findList")
    suspend fun newsFindList(@Body requestBody: RequestBody): BaseResponse<SimpleListModel<NewsFildListEntity.ListBean>>

    /**
     * 获取推荐视频列表
     */
    @POST("/v1/rest/storyChapter/anon/recommendList")
    suspend fun recommendList( @Header("BaseUrlName") baseUrl: String,@Body requestBody: RequestBody): BaseResponse<SimpleListModel<RecommendVideoListEntity>>

    /**
     * 获取 banner 列表（type=4）
     */
    @GET("/v1/rest/banner/anon/listByType?type=4")
    suspend fun getBanner(): BaseResponse<List<FindBannersListBean>>

    // 查询订阅信息
    @GET("/v1/rest/user/subscribeInfo")
    suspend fun subscribeInfo(): BaseResponse<SubscribeInfoModel>

    //充值首页
    @POST("/v1/rest/recharge/coinList")
    suspend fun rechargeCoinList(@Body requestBody: RequestBody): BaseResponse<RechargeCoinListEntity>

    //排行榜页 banner
    @POST("/v1/rest/banner/rankPageBanner")
    suspend fun rankPageBanner(@Body requestBody: RequestBody): BaseResponse<FindBannersListEntity>

    //社区页 banner
    @POST("/v1/rest/banner/socialCircleBanner")
    suspend fun socialCircleBanner(@Body requestBody: RequestBody): BaseResponse<FindBannersListEntity>

    /**
     * 获取视频前一集
     */
    @POST("/v1/rest/single-story/getLastStoryChapterNode")
    suspend fun getLastStoryChapterNode(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<GetLastStoryChapterNodeEntity>
    /**
     * 获取视频后一集
     */
    @POST("/v1/rest/single-story/getNextStoryChapterNode")
    suspend fun getNextStoryChapterNode(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<GetLastStoryChapterNodeEntity>
    /**
     *  单 点赞
     */
    @POST("/v1/rest/userStoryChapter/support")
    suspend fun support(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<Any>
    /**
     *  获取单 点赞状态
     */
    @POST("/v1/rest/userStoryChapter/querySupportState")
    suspend fun getUserStorySupportState(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<Boolean>
    /**
     *  获取用户传入记录状态接口
     */
    @POST("/v1/rest/story/getUserStoryState")
    suspend fun getUserStoryState(@Body requestBody: RequestBody): BaseResponse<StateCodeEntity>
    /**
     * 用户下单获取影片资源信息接口
     */

    @POST("/v1/rest/single-story/unlock/resource")
    suspend fun unlockResource(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<UnlockResourceEntity>
    /**
     * 召回无法观看影片
     */

    @POST("/v1/rest/single-story/recall")
    suspend fun storyRecall(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<StoryRecallEntity>

    /**
     * 单部影片结算接口
     */

    @POST("/v1/rest/single-story/chapter/finish")
    suspend fun chapterFinish(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<ChapterFinishEntity>

    /**
     * 单部影片付费接口
     */

    @POST("/v1/rest/single-story/chapter/pay")
    suspend fun chapterPay(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<Any>

    /**
     * 单部影片观看情况累加接口
     */
    @POST("/v1/rest/single-story/chapter/positive")
    suspend fun chapterPositive(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<ChapterReviewEntity>

    /**
     * 单部影片获取扩展视频信息接口
     */
    @POST("/v1/rest/single-story/extra/video")
    suspend fun extraVideo(@Header("BaseUrlName") baseUrl: String, @Body requestBody: RequestBody): BaseResponse<ExtraStoryEntity>


    /**
     * 查看我的大礼包
     */
    @POST("/v1/rest/activity/giftPack")
    suspend fun giftPack(@Body requestBody: RequestBody): BaseResponse<GiftPackEntity>
    /**
     * Loads the daily task list as a FindDailyTasksEntity. The two calls below, boxObtain and
     * dailyIntegralObtain, post to dailyTask sub-paths of the same activity prefix. Only
     * dailyIntegralObtain maps its reply to a model, StateCodeEntity. boxObtain returns
     * BaseResponse<Any>, so its payload is not decoded into any typed model.
     */
    @POST("/v1/rest/activity/findDailyTasks")
    suspend fun findDailyTasks(@Body requestBody: RequestBody): BaseResponse<FindDailyTasksEntity>
    /**
     * 开宝箱
     */
    @POST("/v1/rest/activity/dailyTask/box/obtain")
    suspend fun boxObtain(@Body requestBody: RequestBody): BaseResponse<Any>
    /**
     * 积分
     */
    @POST("/v1/rest/activity/dailyTask/integral/obtain")
    suspend fun dailyIntegralObtain(@Body requestBody: RequestBody): BaseResponse<StateCodeEntity>


}
