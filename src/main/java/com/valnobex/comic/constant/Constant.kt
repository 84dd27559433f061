/*
 * Keeps login, device, location, config and page hand-off values in one object singleton that
 * lasts for the process. Each field starts empty, null, zero or as a default Config until other
 * code assigns it.
 */
package com.valnobex.comic.constant

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.ChapterDetails
import com.valnobex.comic.mvvm.model.bean.ChapterList
import com.valnobex.comic.mvvm.model.bean.Config
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.activity.MainActivity
import java.lang.ref.WeakReference

/**
 * 全局状态：登录用户、请求头取值、服务端配置和页面间传递的数据
 */
object Constant {

    /** 当前用户，MainActivity 启动时从 SP "userInfo" 恢复 */
    var user: UserInfo? = null

    /** 用户信息变化通知 */
    val userInfo = BaseLiveData<Bean<UserInfo>>()

    /**
     * userId and token default to empty strings rather than null, so checks on them have to test
     * for emptiness.
     */
    var userId: String = ""
    var token: String = ""
    var casualToken: String? = ""

    /** 设备id（utdid），同意协议后获取 */
    var deviceId: String = ""

    /** AppLog ssid，游客登录使用 */
    var ssid: String? = null

    /** ip 归属地 */
    var prov: String? = ""
    var city: String? = ""

    /** 服务端配置 about/config_v3 */
    var config: Config = Config()

    /** 任务列表 */
    var taskList: Task? = null

    /**
     * Held weakly so the activity can still be garbage collected; get() returns null once it has
     * been.
     */
    var mainActivity: WeakReference<MainActivity>? = null

    /**
     * Both read 0 until assigned, so any size computed from them before that comes out as zero.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0

    /** 详情页传给阅读页的章节列表 */
    var chapterList: List<ChapterList>? = null

    /** 章节详情缓存，key 为 "作品id|章节id" */
    val chapterCache = HashMap<String, Bean<ChapterDetails>>()

    /** 已展示过插屏的作品 */
    val comicIdList = mutableListOf<String>()
    /**
     * A plain counter that starts at 0, with no upper bound or reset in this object.
     */
    var comicDetailOpenCount: Int = 0

    /** 协议与客服页面 */
    const val urlUser = "https://comic-backend.example/h5/agreement/user"
    const val urlPrivacy = "https://comic-backend.example/h5/agreement/privacy"
    const val urlRecharge = "https://comic-backend.example/h5/agreement/recharge"
    val service: String? = "https://comic-backend.example/h5/service"

    /** 微信 */
    const val wxAppID = "YOUR_WX_APP_ID"
    var wxAppPayID = "YOUR_WX_APP_ID"
}
