/*
 * Builds analytics payloads and sends them to AppLog.onEventV3 as named events. Most methods fill
 * a LinkedHashMap of string attributes under a fixed event name and hand it to
 * eventAttributesLinked, which turns it into a JSONObject, writes it to the debug log and sends
 * it. Several event names, such as PageShow, pageClick and taskList, are shared by more than one
 * method, and only the attribute keys tell those calls apart. paySuccess alone builds a map with
 * Any? values and sends its Pay event directly, without the debug log.
 */
package com.valnobex.comic.mvvm.view.utils

import com.bytedance.applog.AppLog
import com.melvitix.tools.base.BaseExtension.toLogD
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.PayItem
import org.json.JSONObject

object DFUtil{
    /**
     * Evaluates to "DFUtil" and is the tag that eventAttributesLinked logs each payload under.
     */
    val mTag = DFUtil::class.java.simpleName

    const val PAY_GOLD = "pay_gold"
    const val VIP_PAY_NOW = "vip_pay_now"
    const val VIDEO_AD = "videoAd"
    const val OUT_SHORTCUT_VIP = "outShortCutVip"
    const val READ_PAGE_SHORT_VIP = "readPageShortVip"
    const val VOICE_AD_ONE = "voiceAdOne"
    const val VOICE_AD_TWO = "voiceAdTwo"
    /**
     * Sent as the readPageShow value by comicReadLockVipPopShow.
     */
    const val LOCK_VIP_POP = "lock_vip_pop"
    const val onLineServiceClick = "onLineServiceClick"
    const val quitPopClick = "quitPopClick"
    const val paySuccess = "paySuccess"
    const val payNow = "payNow"
    const val copyCode = "copyCode"
    const val reimburseClick = "reimburseClick"
    const val banner = "banner"
    const val vipUnionBook = "vipUnionBook"
    const val vipUnionSuccess = "vipUnionSuccess"
    const val downloadApp = "downloadApp"

    /**
     * 支付成功
     */
    fun paySuccess(item: PayItem?, location: String?, bookId: String?, platform: String?) {
        // Any? values let price keep its own type beside the string attributes; the LinkedHashMap
        // keeps keys in the order they are put.
        val linkHashMap = linkedMapOf<String, Any?>()
        // When item is null, no pack type or price is recorded, so the event carries only
        // payPosition, bookId and payPlatform.
        item?.apply {
            // Type 1 records the title under payGold. Any other type goes under payVip, and an
            // item with a non-null story_ext name records "lifeBookVip" there instead of its
            // title.
            if (type == 1) {
                linkHashMap["payGold"] = title
            }else{
                if(story_ext?.name == null){
                    linkHashMap["payVip"] = title
                }else{
                    linkHashMap["payVip"] = "lifeBookVip"
                }
            }
            //支付金额
            linkHashMap["pack_price"] = price
        }
        //支付位置
        linkHashMap["payPosition"] = location
        linkHashMap["bookId"] = bookId
        //支付途径
        linkHashMap["payPlatform"] = platform
        // Sent straight to AppLog, so unlike the events below this payload is not written to the
        // debug log.
        AppLog.onEventV3("Pay", JSONObject(linkHashMap))
    }

    /**
     * 埋点
     */
    private fun eventAttributesLinked(eventName:String,hashMap: LinkedHashMap<String, String?>) {
        // The common sink for the methods below: the map becomes a JSONObject, is logged at debug
        // level under mTag, and is then sent as eventName.
        JSONObject(hashMap).let {
            it.toLogD(mTag)
            AppLog.onEventV3(eventName,it)
        }
    }

    /**
     * 主页面广告点击
     */
    fun mainAdClick(key: String, value: String?) {
        // The caller picks the attribute key, so one MainAdClick event name can carry different
        // attributes.
        eventAttributesLinked("MainAdClick", linkedMapOf<String, String?>().apply {
            put(key,value)
        })
    }

    /**
     * 页面显示
     */
    fun pageShow(page: String) {
        eventAttributesLinked("PageShow", linkedMapOf<String, String?>().apply {
            put("page",page)
        })
    }


    /**
     * 页面显示【隐私】
     */
    fun pageShowV2(pageName: String) {
        // Same PageShow event as pageShow, told apart only by the privacyMode key instead of page.
        eventAttributesLinked("PageShow", linkedMapOf<String, String?>().apply {
            put("privacyMode",pageName)
        })
    }


    /**
     * 页面显示【隐私】
     */
    fun pageShowV3(key: String, value: String?) {
        // PageShow with a key chosen by the caller, like mainAdClick does for its event.
        eventAttributesLinked("PageShow", linkedMapOf<String, String?>().apply {
            put(key,value)
        })
    }

    /**
     * 漫剧详情页显示(展示)
     */
    fun comicDetailShow(comicId: String) {
        eventAttributesLinked("ComicDetailShow", linkedMapOf<String, String?>().apply {
            put("detailShow",comicId)
        })
    }

    /**
     * 漫剧详情页点击
     */
    fun comicDetailClick(location: String, comicId: String) {
        eventAttributesLinked("ComicDetailClick", linkedMapOf<String, String?>().apply {
            put("location",location)
            put("comicId",comicId)
        })
    }

    /**
     * 阅读页点击
     */
    fun readPagClick(attr: String, bookId: String?) {
        eventAttributesLinked("ReadPageClick", linkedMapOf<String, String?>().apply {
            put(attr,bookId)
            // When Constant.user is null, the expression is null and toString() sends the text
            // "null" rather than leaving the key out.
            put("userVip", Constant.user?.isvip.toString())
        })
    }

    /**
     * tab点击
     */
    private fun tabClick(key: String, value: String) {
        eventAttributesLinked("TabClick", linkedMapOf<String, String?>().apply {
            put(key,value)
        })
    }

    /**
     * 个人页面tab点击
     */
    fun mineTabClick(location: String) {
        // Goes through the private tabClick, so this becomes a TabClick event whose only key is
        // mainTabClick.
        tabClick("mainTabClick",location)
    }

    /**
     * 首页点击
     */
    fun homeClick(page: String, button: String) {
        eventAttributesLinked("homeClick", linkedMapOf<String, String?>().apply {
            put(page,page)
            put(button,button)
        })
    }

    /**
     * 页面点击
     */
    fun pageClick(page: String, button: String) {
        eventAttributesLinked("pageClick", linkedMapOf<String, String?>().apply {
            put(page,page)
            put(button,button)
        })
    }

    /**
     * 页面点击【隐私】
     */
    fun pageClick2(key: String, value: String?) {
        eventAttributesLinked("pageClick", linkedMapOf<String, String?>().apply {
            put(key,value)
        })
    }

    /**
     * 联合vip点击
     */
    fun vipUnionClick(page: String, button: String) {
        eventAttributesLinked("vipUnionClick", linkedMapOf<String, String?>().apply {
            put(page,page)
            put(button,button)
        })
    }

    /**
     * 联合vip入口页面显示
     */
    fun shortVipEnterPageShow(value: String) {
        // Another PageShow variant, identified by the vipPayShow key.
        eventAttributesLinked("PageShow", linkedMapOf<String, String?>().apply {
            put("vipPayShow",value)
        })
    }

    /**
     * 登录成功
     */
    fun login(idNumber: String) {
        eventAttributesLinked("login", linkedMapOf<String, String?>().apply {
            put("loginSuccess",idNumber)
        })
    }

    /**
     * 进入任务列表
     */
    fun taskListClick(value: String?) {
        // taskList is shared by four methods: dailyTaskClick marks entry and dailyTaskDown marks
        // completion, while signIn and clickAddCoin reuse dailyTaskClick with the fixed values
        // "signIn" and "addCoin".
        eventAttributesLinked("taskList", linkedMapOf<String, String?>().apply {
            put("dailyTaskClick",value)
        })
    }

    /**
     * 任务完成
     */
    fun taskComplete(value: String?) {
        eventAttributesLinked("taskList", linkedMapOf<String, String?>().apply {
            put("dailyTaskDown",value)
        })
    }

    /**
     * 签到
     */
    fun signIn() {
        eventAttributesLinked("taskList", linkedMapOf<String, String?>().apply {
            put("dailyTaskClick","signIn")
        })
    }

    /**
     * 金币翻倍点击
     */
    fun clickAddCoin() {
        eventAttributesLinked("taskList", linkedMapOf<String, String?>().apply {
            put("dailyTaskClick","addCoin")
        })
    }

    /**
     * 阅读页解锁vip弹窗显示
     */
    fun comicReadLockVipPopShow() {
        eventAttributesLinked("PageShow", linkedMapOf<String, String?>().apply {
            // Pairs with comicReadLockVipPopClick, which reports clicks on the same popup under
            // the pageClick event.
            put("readPageShow", LOCK_VIP_POP)
        })
    }


    /**
     * 阅读页解锁vip弹窗点击
     */
    fun comicReadLockVipPopClick(value: String?) {
        eventAttributesLinked("pageClick", linkedMapOf<String, String?>().apply {
            put("lockVipPop",value)
        })
    }

    /**
     * 获取接口数据
     */
    fun getInterfaceData(status: String, result: String?, time: String?) {
        // Only status must be non-null here; a null result or time is still put into the map under
        // its key.
        eventAttributesLinked("getConfig", linkedMapOf<String, String?>().apply {
            put("status",status)
            put("result",result)
            put("time",time)
        })
    }

    /**
     * 接口请求发送
     */
    fun interfaceRequest(name: String) {
        eventAttributesLinked("InterfaceRequest", linkedMapOf<String, String?>().apply {
            put("interfaceName",name)
        })
    }
}
