/*
 * Requests one page of the video list from VideoModel and, on success, posts the Bean<String>
 * result to live data that init observes and forwards to view.getVideoList; failures go to
 * view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.VideoContract
import com.valnobex.comic.mvvm.model.VideoModel

class VideoListVideoModelImpl : BaseViewModel<VideoContract.VideoListView, VideoContract.VideoMode>(),VideoContract.VideoListVideoModel {
    private val videoList = BaseLiveData<Bean<String>>()
    override fun init(): VideoModel {
        val model = VideoModel()
        observe(videoList){
            view.getVideoList(it)
        }
        return model
    }

    /**
     * Page and limit pass to the model unchanged, with no range check here.
     */
    override fun getVideoList(page: Int, limit: Int) {
        launcher {
            model.getVideoList(page,limit)
        }.success {
            videoList.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }


}
