/*
 * Declares the comic backend's Retrofit endpoints. ApiUrl supplies the host through getBaseUrl,
 * and its nested interfaces group suspend POST calls by area: account, home, shelf, chapters,
 * comments, ads, profile, config, payment, messages and blind boxes. Each call posts its
 * arguments, if any, as form fields named by @Field, and every response is wrapped in Bean with
 * the payload type as its parameter. Retrofit resolves each relative path against the base URL.
 * Because the functions suspend, callers run them from a coroutine, and a non-2xx HTTP status
 * comes back as a thrown exception rather than as a Bean.
 */
package com.valnobex.comic.mvvm.model.api

import com.melvitix.tools.base.BaseAPI
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.BindingInfo
import com.valnobex.comic.mvvm.model.bean.BlindBoxBean
import com.valnobex.comic.mvvm.model.bean.Category
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.Config
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.LeaderboardBean
import com.valnobex.comic.mvvm.model.bean.Page
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import com.valnobex.comic.mvvm.model.bean.PopContentBean
import com.valnobex.comic.mvvm.model.bean.PopSwitchBean
import com.valnobex.comic.mvvm.model.bean.Recommend
import com.valnobex.comic.mvvm.model.bean.SafeInfo
import com.valnobex.comic.mvvm.model.bean.SignIn
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.VipUseBean
import com.valnobex.comic.mvvm.model.bean.comment.CommentDetails
import com.valnobex.comic.mvvm.model.bean.comment.CommentList
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList
import com.valnobex.comic.mvvm.model.bean.message.InteractMessage
import com.valnobex.comic.mvvm.model.bean.message.MessageList
import com.valnobex.comic.mvvm.model.bean.message.MyInfo
import com.valnobex.comic.mvvm.model.bean.message.SystemMessage
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Nested interfaces in a Kotlin class are not inner, so each one can be turned into a Retrofit
 * service without an ApiUrl instance; only the host comes from this class.
 */
class ApiUrl : BaseAPI() {
    /**
     * The trailing slash matters: paths such as "my/home" have no leading slash, so they are
     * resolved under this host as "<host>/my/home".
     */
    private val baseUrl = "https://comic-backend.example/"
    /**
     * Returns the private field unchanged, so moving every endpoint in this file to another host
     * only needs that one string edited.
     */
    override fun getBaseUrl(): String {
        return baseUrl
    }

    interface User {
        /**
         * 登录
         */
        @FormUrlEncoded
        @POST("login")
        suspend fun login(
            @Field("mobile") mobile: String,
            @Field("password") password: String
        ): Bean<UserInfo>

        /**
         * 验证码登录
         */
        @FormUrlEncoded
        @POST("login_sms")
        suspend fun verifyLogin(
            @Field("mobile") mobile: String,
            @Field("verify") verify: String
        ): Bean<UserInfo>

        /**
         * 上传头像
         */
        @FormUrlEncoded
        @POST("my/upload_headpic")
        suspend fun uploadHead(
            @Field("url") url: String
        ): Bean<Any>

        /**
         * 编辑个人资料
         */
        @FormUrlEncoded
        @POST("my/edit_info")
        suspend fun editUserInfo(
            @Field("nickname") nickname: String,
            @Field("sex") sex: Int,
            @Field("sign") sign: String
        ): Bean<Any>

        /**
         * 游客登录
         */
        @FormUrlEncoded
        @POST("touris/login")
        suspend fun toursLogin(@Field("ssid") ssid: String): Bean<UserInfo>

        /**
         * 闪验登录
         */
        @FormUrlEncoded
        @POST("login_fast")
        suspend fun loginShanYan(
            @Field("token") token: String
        ): Bean<UserInfo>


        /**
         * 获取验证码
         * type 验证码类型
         * sign 签名
         */
        @FormUrlEncoded
        @POST("sms_code")
        suspend fun getVerifyCode(
            @Field("mobile") mobile: String,
            @Field("type") type: Int,
            @Field("sign") sign: String
        ): Bean<Any>

        /**
         * 通过第三方QQ登陆
         */
        @FormUrlEncoded
        @POST("login_sso")
        suspend fun loginByThirdParty(@Field("qq_id") qq_id: String): Bean<UserInfo>

        /**
         * 重置密码
         */
        @FormUrlEncoded
        @POST("forget_password")
        suspend fun forgetPassword(
            @Field("mobile") mobile: String,
            @Field("password") password: String,
            @Field("verify") verify: String
        ): Bean<Any>

        /**
         * 更换密码(密保后的)
         */
        @FormUrlEncoded
        @POST("my/set_password")
        suspend fun setPassword(@Field("password") password: String): Bean<Any>

        /**
         * 获取用户的token
         */
        @FormUrlEncoded
        @POST("refresh_token")
        suspend fun refreshToken(@Field("token") token: String): Bean<String>

        /**
         * 刷新用户信息
         */
        @POST("my/ref_user")
        suspend fun refreshUser(): Bean<UserInfo>

        /**
         * 注销
         */
        @FormUrlEncoded
        @POST("my/logout")
        suspend fun cancel(@Field("reason") reason: String?): Bean<Any>





        /**
         * 设置密保
         */
        @FormUrlEncoded
        @POST("my/privacy_mode_set")
        suspend fun setPrivacyMode(
            @Field("status") status: Int,
            @Field("password") password: String
        ): Bean<Int>

        /**
         * 用户的VIP使用情况
         */
        @POST("member/used")
        suspend fun vipUseTime(): Bean<VipUseBean>

        /**
         * 用户的VIP充值退款
         */
        @FormUrlEncoded
        @POST("member/member/refund")
        suspend fun vipUseRefund(
            @Field("contact") contact: String,
            @Field("content") content: String
        ): Bean<Any>

        @POST("my/safe")
        suspend fun getSafeInfo(): Bean<SafeInfo>

        /**
         * Takes no arguments, so the mobile-binding details in BindingInfo are looked up on the
         * server side for the current session, not from anything sent here.
         */
        @POST("my/binding_mobile_info")
        suspend fun changeMobileInfo(): Bean<BindingInfo>

        /**
         * Also sends no fields. Its result is typed Bean<Any>, so a caller can only use the
         * wrapper, not a typed payload.
         */
        @POST("my/binding_mobile_replay")
        suspend fun changeMobileResult(): Bean<Any>

        /**
         * 绑定三方登录
         */
        @FormUrlEncoded
        @POST("my/bind_third_login")
        suspend fun bindThird(
            @Field("weixin_id") weixin_id: String?,
            @Field("qq_id") qq_id: String?
        ): Bean<Any>

        /**
         * 解绑三方
         */
        @FormUrlEncoded
        @POST("my/unbind")
        suspend fun unbindThird(
            @Field("type") type: String
        ): Bean<Any>

        /**
         * 修改密码
         */
        @FormUrlEncoded
        @POST("my/edit_password")
        suspend fun changePassword(
            @Field("password") password: String,
            @Field("verify") verify: String
        ): Bean<Any>

        /**
         * 绑定手机号
         */
        @FormUrlEncoded
        @POST("my/replay_mobile")
        suspend fun bindMobile(
            @Field("mobile") mobile: String,
            @Field("verify") verify: String
        ): Bean<Any>
    }

    /**
     * List calls here page with page and limit, except getRecommend and getCategory. getMoreList
     * returns a bare List<BannerInfo> rather than a Page. getCategoryDetails sends all six Int
     * filters on every call, so a caller must pass a value even for filters it does not use. In
     * getLeaderboardDetail the Kotlin parameter id is sent as the field "typeId", because the
     * annotation, not the parameter name, sets the key.
     */
    interface Home {
        /**
         * 首页推荐
         */
        @FormUrlEncoded
        @POST("home/recommend")
        suspend fun getRecommend(
            @Field("plat") plat: Int
        ): Bean<Recommend>

        /**
         *更多列表（猜你喜欢）
         */
        @FormUrlEncoded
        @POST("home/recommend_list")
        suspend fun getMoreList(
            @Field("id") id: String,
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<List<BannerInfo>>

        /**
         * 免费专区
         */
        @FormUrlEncoded
        @POST("free/book")
        suspend fun getFreeList(
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<Page>


        /**
         * 获取分类
         */
        @POST("comic/category")
        suspend fun getCategory(): Bean<List<Category>>

        /**
         * 筛选漫画列表
         */
        @FormUrlEncoded
        @POST("comic/category_detail")
        suspend fun getCategoryDetails(
            @Field("id") id: Int,
            @Field("free") free: Int,
            @Field("status") status: Int,
            @Field("hot") hot: Int,
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<Page>

        /**
         * 排行榜类别列表
         */
        @POST("home/ranking_type")
        suspend fun getLeaderboardList(): Bean<List<LeaderboardBean>>

        /**
         * 排行榜类别详情
         */
        @FormUrlEncoded
        @POST("home/ranking_list")
        suspend fun getLeaderboardDetail(
            @Field("typeId") id: String
        ): Bean<List<BannerInfo>>
    }

    /**
     * follow and unfollow each post one work_id and return Bean<String>. The batch variant posts
     * one string under the key "word_ids", so the caller must build that single string from the
     * ids itself; the Kotlin name wordIds does not change the key.
     */
    interface Shelf {
        /**
         * 关注的作品列表
         */
        @FormUrlEncoded
        @POST("comic/my_comic")
        suspend fun getFollows(
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<Page>

        /**
         * 关注
         */
        @FormUrlEncoded
        @POST("comic/follow")
        suspend fun follow(
            @Field("work_id") workId: String
        ): Bean<String>

        /**
         * 取消关注
         */
        @FormUrlEncoded
        @POST("comic/unfollow")
        suspend fun unfollow(
            @Field("work_id") workId: String
        ): Bean<String>

        /**
         * 批量取消关注
         */
        @FormUrlEncoded
        @POST("comic/batch_unfollow")
        suspend fun unfollowList(
            @Field("word_ids") wordIds: String
        ): Bean<String>
    }

    /**
     * searchHot takes plat as a nullable String, unlike Home.getRecommend's Int; passing null
     * omits the field entirely. The chapter list and chapter detail calls live under the "v/"
     * prefix and return their payload typed as String, so any structure in it must be parsed by
     * the caller. watchAdUnlockChapter returns an Int payload, while buyChapter returns Bean<Any>.
     */
    interface ComicChapter {

        /**
         * 热搜
         */
        @FormUrlEncoded
        @POST("search_recommend")
        suspend fun searchHot(@Field("plat") plat: String?): Bean<List<BannerInfo>>

        /**
         * 搜索
         */
        @FormUrlEncoded
        @POST("search")
        suspend fun searchComic(
            @Field("value") value: String,
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<Page>

        /**
         * 猜你喜欢(漫画详情页)
         */
        @POST("comic/like")
        suspend fun getLikeList(): Bean<List<Comic>>

        /**
         * 漫画详情
         */
        @FormUrlEncoded
        @POST("comic/detail")
        suspend fun getComicDetails(
            @Field("work_id") workId: String
        ): Bean<Comic>

        /**
         * 获取章节列表
         */
        @FormUrlEncoded
        @POST("v/comic/chapter_list")
        suspend fun getChapterList(
            @Field("work_id") workId: String
        ): Bean<String>


        /**
         * 获取章节详情
         */
        @FormUrlEncoded
        @POST("v/comic/chapter_detail")
        suspend fun getChapterDetails(
            @Field("work_id") workId: String,
            @Field("chapter_id") chapterId: String
        ): Bean<String>

        /**
         * 花币购买章节
         */
        @FormUrlEncoded
        @POST("comic/chapter_buy")
        suspend fun buyChapter(
            @Field("work_id") workId: String,
            @Field("chapter_id") chapterId: String
        ): Bean<Any>

        /**
         * 看广告解锁章节
         */
        @FormUrlEncoded
        @POST("watch_ad_unlock_chapter")
        suspend fun watchAdUnlockChapter(
            @Field("chapter_id") chapterId: String,
            @Field("type") type: Int
        ): Bean<Int>
    }



    /**
     * 评论
     */
    interface Comment {
        /**
         * 获取评论列表
         */
        @FormUrlEncoded
        @POST("comment/comment_list")
        suspend fun getCommentList(
            @Field("bookId") bookId: String,
            @Field("type") type: Int,
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<List<CommentList>>

        /**
         * 评论点赞
         */
        @FormUrlEncoded
        @POST("comment/star_comment")
        suspend fun likeComment(
            @Field("commentId") commentId: String,
            @Field("isLike") isLike: Boolean
        ): Bean<Any>

        /**
         * 回复点赞
         */
        @FormUrlEncoded
        @POST("comment/star_reply")
        suspend fun likeReply(
            @Field("replyId") replyId: String,
            @Field("isLike") isLike: Boolean
        ): Bean<Any>

        /**
         * 获取回复列表
         */
        @FormUrlEncoded
        @POST("comment/replies_list")
        suspend fun getReplyList(
            @Field("commentId") commentId: String,
            @Field("anchor") anchor: String,
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<ReplyList>

        /**
         * 发送评论
         */
        @FormUrlEncoded
        @POST("comment/post_comment")
        suspend fun sendComment(
            @Field("bookId") bookId: String,
            @Field("chapterId") chapterId: String?,
            @Field("content") content: String
        ): Bean<Any>

        /**
         * 回复
         */
        @FormUrlEncoded
        @POST("comment/post_reply")
        suspend fun sendReply(
            @Field("commentId") commentId: String,
            @Field("replyId") replyId: String,
            @Field("toId") toId: String,
            @Field("content") content: String
        ): Bean<Any>

        /**
         * 获取评论详情
         */
        @FormUrlEncoded
        @POST("comment/comment_detail")
        suspend fun getCommentDetails(
            @Field("commentId") commentId: String
        ): Bean<CommentDetails>
    }

    interface Advertisement {
        /**
         * 广告位置列表
         */
        @FormUrlEncoded
        @POST("ad")
        suspend fun getAD(@Field("id") id: String): Bean<List<AD>>

        /**
         * 获取新版启动是否开启弹窗
         */
        @POST("popup/index")
        suspend fun popSwitch(): Bean<PopSwitchBean>

        /**
         * 获取新版启动是具体弹窗内容
         */
        @POST("popup/get_content")
        suspend fun popContent(): Bean<PopContentBean>
    }

    /**
     * Several calls pass an isDouble flag as a String under the key "welfare": signIn,
     * receiveAward and finishTask. The server therefore sees whatever text the caller supplies,
     * not a Boolean. logout posts to the root path "logout", which differs from User.cancel's
     * "my/logout". couponDetail and getCoupon share the same Int type field and CouponInfo result
     * but hit "my/user_coupon" and "my/coupon" respectively.
     */
    interface My {
        /**
         * 我的首页
         */
        @POST("my/home")
        suspend fun home(): Bean<MyInfo>

        /**
         * 退出账号(通过app)
         */
        @POST("logout")
        suspend fun logout(): Bean<Any>

        /**
         * 签到
         */
        @FormUrlEncoded
        @POST("my/sign")
        suspend fun signIn(@Field("welfare") isDouble: String): Bean<SignIn>
        /**
         * 开关（新话自动购买章节）
         */
        @FormUrlEncoded
        @POST("my/auto_buy")
        suspend fun autoBuy(@Field("autoBuy") autoBuy: String): Bean<Any>

        /**
         * 获取充值反馈列表
         */
        @FormUrlEncoded
        @POST("my/user_coupon")
        suspend fun couponDetail(@Field("type") type: Int): Bean<CouponInfo>

        /**
         * 获取签到列表
         */
        @POST("my/sign_list")
        suspend fun getSignInfo(): Bean<SignIn>
        /**
         * 获取充值反馈列表
         */
        @FormUrlEncoded
        @POST("my/coupon")
        suspend fun getCoupon(@Field("type") type: Int): Bean<CouponInfo>

        /**
         * 获取任务列表
         */
        @POST("task/list")
        suspend fun getTaskList(): Bean<Task>

        /**
         * 领取奖励
         *
         * @param isDouble 是否是领取双倍币
         */
        @FormUrlEncoded
        @POST("task/addGold")
        suspend fun receiveAward(
            @Field("taskId") task_id: String,
            @Field("welfare") isDouble: String
        ): Bean<Int>

        /**
         * 任务完成
         * @param isDouble 是否是领取双倍币
         */
        @FormUrlEncoded
        @POST("task/finishTask")
        suspend fun finishTask(
            @Field("taskId") taskId: String,
            @Field("welfare") isDouble: String
        ): Bean<FinishTaskBean>

        /**
         * 反馈
         */
        @FormUrlEncoded
        @POST("about/feedback")
        suspend fun feedback(
            @Field("content") content: String,
            @Field("email") email: String
        ): Bean<Any>

    }

    interface Configs {
        /**
         * 获取配置
         */
        @POST("about/config_v3")
        suspend fun getConfig(): Bean<Config>
    }

    /**
     * cashierDesk sends its Kotlin parameter type under the key "str". pay sends commodityId under
     * "id", next to "comic_id" and "pay_type". Both return their payload as a String. payResult
     * posts no fields, so it carries no order identifier in the request body.
     */
    interface Pay {
        /**
         * 微信支付宝支付
         *
         * @param type 支付宝，微信
         */
        @FormUrlEncoded
        @POST("order/desk")
        suspend fun cashierDesk(@Field("str") type: String): Bean<String>

        /**
         * @param type 列表类型
         */
        @FormUrlEncoded
        @POST("pay/list")
        suspend fun getPayList(@Field("type") type: Int): Bean<List<PayItem>>

        /**
         * 支付下单
         *
         * @param commodityId 商品id
         * @param pay_type    付费类型
         * @param comicId     商品类型
         */
        @FormUrlEncoded
        @POST("order/pay")
        suspend fun pay(
            @Field("comic_id") comicId: String,
            @Field("pay_type") pay_type: Int,
            @Field("id") commodityId: String
        ): Bean<String>

        /**
         * 支付结果
         */
        @POST("pay/orderStatus")
        suspend fun payResult(): Bean<PayResult>
    }

    /**
     * Both list calls page with page and limit and share the generic MessageList wrapper,
     * differing only in element type (InteractMessage or SystemMessage). setRead takes a nullable
     * messageId, and a null value sends the request with no "messageId" field at all.
     */
    interface Message {
        /**
         * 获取互动消息列表
         */
        @FormUrlEncoded
        @POST("message/interact_list")
        suspend fun getInteractMessageList(
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<MessageList<InteractMessage>>

        /**
         * 获取系统消息列表
         */
        @FormUrlEncoded
        @POST("message/system_list")
        suspend fun getSystemMessageList(
            @Field("page") page: Int,
            @Field("limit") limit: Int
        ): Bean<MessageList<SystemMessage>>

        /**
         * 设置已读
         */
        @FormUrlEncoded
        @POST("message/clear")
        suspend fun setRead(@Field("messageId") messageId: String?): Bean<Any>


    }

    /**
     * createBlindBox sends the Kotlin parameter wechat under the key "wxid". Age and sex go as
     * Int, and city and content as Strings. findBlindBox filters only by the Int sex and returns a
     * BlindBoxBean.
     */
    interface BlindBox {
        /**
         * 创建盲盒
         */
        @FormUrlEncoded
        @POST("blind_box/create")
        suspend fun createBlindBox(
            @Field("age") age: Int,
            @Field("wxid") wechat: String,
            @Field("city") city: String,
            @Field("content") content: String,
            @Field("sex") sex: Int
        ): Bean<Any>

        /**
         * 查找盲盒
         */
        @FormUrlEncoded
        @POST("blind_box/find")
        suspend fun findBlindBox(
            @Field("sex") sex: Int
        ): Bean<BlindBoxBean>

    }

}
