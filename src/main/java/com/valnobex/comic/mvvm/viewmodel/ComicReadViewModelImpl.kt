/*
 * Loads comic chapter content for a reader screen and hands results to the view. Each request
 * method posts a Bean into one of five BaseLiveData holders, and init registers observers that
 * relay each holder to the matching view callback, so those observers must be in place before any
 * result arrives. The three chapter-loading methods first check a shared cache keyed by work and
 * chapter id. On a miss they fetch through the model, decode the salted Base64 payload and parse
 * it as JSON into ChapterDetails. Purchase and ad-unlock calls pass the model's bean through
 * unchanged, and failed requests go to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.model.ComicModel
import com.valnobex.comic.mvvm.model.bean.ChapterDetails
import com.valnobex.comic.mvvm.view.utils.Base64Util
import com.valnobex.comic.mvvm.view.utils.DFUtil

class ComicReadViewModelImpl : BaseViewModel<ComicContract.ComicReadView, ComicContract.ComicModel>(),
    ComicContract.ComicReadViewModel {

    /**
     * Separate holders let the same ChapterDetails fetch reach different view callbacks: current
     * chapter, previous, next.
     */
    private var details = BaseLiveData<Bean<ChapterDetails>>()
    private var getPrev = BaseLiveData<Bean<ChapterDetails>>()
    private var getNext = BaseLiveData<Bean<ChapterDetails>>()
    private var buyChapter = BaseLiveData<Bean<Any>>()
    private var watchAdUnlockChapter = BaseLiveData<Bean<Int>>()

    /**
     * Each observe call binds one holder to one view method; the returned ComicModel is what the
     * launcher blocks call as model.
     */
    override fun init(): ComicModel {
        observe(details) { view.getChapterDetails(it) }
        observe(getPrev) { view.getPrev(it) }
        observe(getNext) { view.getNext(it) }
        observe(buyChapter) { view.buyChapter(it) }
        observe(watchAdUnlockChapter) { view.watchAdUnlockChapter(it) }
        return ComicModel()
    }

    override fun getChapterDetails(workId: String, chapterId: String) {

        // The cache key joins both ids with a pipe, e.g. work "12" and chapter "345" give
        // "12|345".
        val key = "$workId|$chapterId"

        // On a cache hit the cached bean is posted as is, with no network call and no decoding.
        Constant.chapterCache.get(key)?.let {

            details.post(it)

        }?:run {

            // Runs only on a cache miss, once before each network fetch.
            DFUtil.interfaceRequest("chapterDetail")

            launcher { model.getChapterDetails(workId,chapterId) }
                .success{ bean->
                    // 开始解密
                    var data:Any? = null
                    bean.data?.apply {
                        // A null decode result skips parsing entirely, so data stays null.
                        val result = Base64Util.decodeSaltToString(this)
                        BaseExtension.run {
                            result?.apply {
                                try {
                                    // A parse exception is printed and swallowed, leaving data
                                    // null rather than failing the request.
                                    data = Gson().fromJson(this,object : TypeToken<ChapterDetails>() {}.type)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        }

                    }

                    // The view still gets the server's code and message even when decoding or
                    // parsing produced no data. The parsed result is not written back into
                    // chapterCache here.
                    details.post(Bean(bean.code,data as ChapterDetails?,bean.message))
                }
                .fail { view.onFail(it)  }
                .launch()

        }
    }

    /**
     * Same cache-then-fetch-and-decode path as getChapterDetails, but the result is posted to
     * getPrev so the view handles it through its own callback.
     */
    override fun getPrev(workId: String, chapterId: String) {

        val key = "$workId|$chapterId"

        Constant.chapterCache.get(key)?.let {

            getPrev.post(it)

        }?:run {

            DFUtil.interfaceRequest("chapterDetail")

            launcher { model.getChapterDetails(workId,chapterId) }
                .success{ bean->

                    // 开始解密
                    var data:Any? = null
                    bean.data?.apply {
                        val result = Base64Util.decodeSaltToString(this)
                        BaseExtension.run {
                            result?.apply {
                                try {
                                    data = Gson().fromJson(this,object : TypeToken<ChapterDetails>() {}.type)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        }

                    }

                    getPrev.post(Bean(bean.code,data as ChapterDetails?,bean.message))
                }
                .fail { view.onFail(it)  }
                .launch()

        }
    }

    /**
     * Identical pipeline again, routed to getNext.
     */
    override fun getNext(workId: String, chapterId: String) {

        val key = "$workId|$chapterId"

        Constant.chapterCache.get(key)?.let {

            getNext.post(it)

        }?:run {

            DFUtil.interfaceRequest("chapterDetail")

            launcher { model.getChapterDetails(workId,chapterId) }
                .success{ bean->

                    // 开始解密
                    var data:Any? = null
                    bean.data?.apply {
                        val result = Base64Util.decodeSaltToString(this)
                        BaseExtension.run {
                            result?.apply {
                                try {
                                    data = Gson().fromJson(this,object : TypeToken<ChapterDetails>() {}.type)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        }

                    }

                    getNext.post(Bean(bean.code,data as ChapterDetails?,bean.message))
                }
                .fail { view.onFail(it)  }
                .launch()

        }
    }

    /**
     * No cache lookup or decoding here; the model's bean is posted directly.
     */
    override fun buyChapter(workId: String, chapterId: String) {
        launcher { model.buyChapter(workId, chapterId) }
            .success{ buyChapter.post(it)  }
            .fail { view.onFail(it)  }
            .launch()
    }

    /**
     * The type value is forwarded to the model unchanged, and the Int bean is posted without
     * inspection.
     */
    override fun watchAdUnlockChapter(chapterId: String, type: Int) {
        launcher { model.watchAdUnlockChapter(chapterId,type) }
            .success{ watchAdUnlockChapter.post(it)  }
            .fail { view.onFail(it)  }
            .launch()
    }

}
