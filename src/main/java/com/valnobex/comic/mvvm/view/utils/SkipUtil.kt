/*
 * Turns banner taps, ad taps and generic type codes into screen navigation. Each `skip` overload
 * maps a numeric type to one of the `skipX` helpers. Those helpers put string extras in a `Bundle`
 * and start the target activity from `ActivityUtils.getCurrentActivity()`. If that returns null,
 * nothing is started and no error is raised. A type code with no matching branch does nothing, and
 * the ad path first checks its login requirement against `Constant.user`.
 */
package com.valnobex.comic.mvvm.view.utils

import android.content.Intent
import android.os.Bundle

import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.ChapterList
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.view.activity.ComicDetailActivity
import com.valnobex.comic.mvvm.view.activity.ComicReadActivity
import com.valnobex.comic.mvvm.view.activity.PrivacyActivity
import com.valnobex.comic.mvvm.view.activity.VipActivity
import com.valnobex.comic.mvvm.view.activity.WalletActivity
import com.valnobex.comic.mvvm.view.activity.WebViewActivity

object SkipUtil {

    /**
     * 首页BannerInfo
     *
     * @param bannerInfo Banner信息，跳转类型 1. 漫画详情 2. 阅读页 3. 一个H5链接 4. 钱包 5. VIP
     */
    fun skip(bannerInfo: BannerInfo) {
        // A `dumpType` outside 1 to 5 matches no branch, so the tap has no effect.
        when (bannerInfo.dumpType) {
            1 -> skipComicDetail(bannerInfo.bookId.toString())
            2 -> skipComicReadActivity(bannerInfo.bookId.toString(), bannerInfo.chapterId.toString())
            // The H5 case opens `WebViewActivity` with "title" and "url" extras, and the receiving
            // screen reads them under those keys.
            3 -> {
                val bundle = Bundle()
                bundle.putString("title", bannerInfo.title)
                bundle.putString("url", bannerInfo.h5Url)
                ActivityUtils.getCurrentActivity()?.let {
                    val intent = Intent(it, WebViewActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            4 -> skipWalletActivity()
            5 -> skipVipActivity()
        }

    }

    /**
     * 广告
     *
     * @param ad 广告
     * @param location 跳转 来源
     * @param comicId 漫画id
     */
    fun skip(ad: AD, location: String? = null, comicId: String? = null) {
        // `&&` binds tighter than `||`, so this reads as three alternatives. `loginType` 1 needs a
        // user, 2 needs no user, and 3 always passes. For example, `loginType` 1 with
        // `Constant.user` null fails all three, and so does any other `loginType`, which sends the
        // call to the login branch.
        if (ad.loginType == 1 && Constant.user != null || ad.loginType == 2 && Constant.user == null || ad.loginType == 3) {
            when (ad.dumpType) {
                1 -> skipComicDetail(ad.bookId)
                2 -> {
                    val bundle = Bundle()
                    bundle.putString("comicId", ad.bookId)
                    bundle.putString("chapterId", ad.chapterId)
                    skipComicReadActivity(ad.bookId, ad.chapterId)
                }
                3 -> {
                    val bundle = Bundle()
                    bundle.putString("title", ad.name)
                    bundle.putString("url", ad.H5)
                    ActivityUtils.getCurrentActivity()?.let {
                        val intent = Intent(it, WebViewActivity::class.java)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
                // `location` and `comicId` are forwarded as the "form" and "comicId" extras; the
                // banner path passes neither.
                4 -> skipWalletActivity(location, comicId)
                5 -> skipVipActivity(location, comicId)
                // Type 7 opens `PrivacyActivity` with a fixed "form" value. No branch handles type
                // 6.
                7 -> {
                    val bundle = Bundle()
                    bundle.putString("form", "floatVipPrivacy")
                    ActivityUtils.getCurrentActivity()?.let {
                        val intent = Intent(it, PrivacyActivity::class.java)
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
            }
        } else {
            // Reached when the current login state does not fit `loginType`, and the ad's target
            // is not opened.
            ShanYanUtil.openLoginAuth(ActivityUtils.getCurrentActivity())
        }
    }

    /**
     * 通用方法，按类型进行不同的跳转。
     *
     * @param type 1去详情页、2去阅读页、3去充值页、4去VIP页
     * @param bookId 漫画id
     * @param chapterId 章节id
     */
    fun skip(type: Int, bookId: String?, chapterId: String?) {
        // These codes differ from the banner ones: here 3 is the wallet and 4 is VIP, while banner
        // code 3 is an H5 page.
        when (type) {
            1 -> skipComicDetail(bookId)
            2 -> skipComicReadActivity(bookId, chapterId)
            3 -> skipWalletActivity()
            4 -> skipVipActivity()
        }
    }

    /**
     * The ids are read from `chapterList`, so a null `chapterList` yields null extras. Unlike the
     * String overload, there is no empty-id check, and the comic is also passed as JSON under
     * "comic".
     */
    fun skipComicReadActivity(chapterList: ChapterList?, comic: Comic?) {
        val bundle = Bundle()
        bundle.putString("comicId", chapterList?.work_id)
        bundle.putString("chapterId", chapterList?.chapter_id)
        bundle.putString("comic", comic.asJson())
        ActivityUtils.getCurrentActivity()?.let {
            val intent = Intent(it, ComicReadActivity::class.java)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    fun skipComicReadActivity(comicId: String?, chapterId: String?) {
        // Both ids must be non-null and non-empty; otherwise the call returns without navigating.
        if (!comicId.isNullOrEmpty() && !chapterId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("comicId", comicId)
            bundle.putString("chapterId", chapterId)
            ActivityUtils.getCurrentActivity()?.let {
                val intent = Intent(it, ComicReadActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

    fun skipComicDetail(id: String?) {
        if (id.isNullOrEmpty()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("comicDetailPageId", id)
        ActivityUtils.getCurrentActivity()?.let {
            val intent = Intent(it, ComicDetailActivity::class.java)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    /**
     * Null `location` or `comicId` is still put into the bundle as a null extra.
     */
    fun skipVipActivity(location: String? = null, comicId: String? = null) {
        val bundle = Bundle()
        bundle.putString("form", location)
        bundle.putString("comicId", comicId)
        ActivityUtils.getCurrentActivity()?.let {
            val intent = Intent(it, VipActivity::class.java)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }

    /**
     * Built the same way as `skipVipActivity`, but it targets `WalletActivity`.
     */
    fun skipWalletActivity(location: String? = null, comicId: String? = null) {
        val bundle = Bundle()
        bundle.putString("form", location)
        bundle.putString("comicId", comicId)
        ActivityUtils.getCurrentActivity()?.let {
            val intent = Intent(it, WalletActivity::class.java)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
