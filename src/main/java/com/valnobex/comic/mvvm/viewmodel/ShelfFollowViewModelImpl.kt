/*
 * Sends follow and unfollow requests for a work id through ShelfModel and hands each response to
 * the view. init creates the model and binds the two live-data fields to view.follow and
 * view.unfollow, so results posted by the request methods reach the view. A response with code 200
 * also broadcasts a BaseEvent (108 for follow, 109 for unfollow) carrying the work id. Any failure
 * goes straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.valnobex.comic.mvvm.contract.ShelfContract
import com.valnobex.comic.mvvm.model.ShelfModel

class ShelfFollowViewModelImpl: BaseViewModel<ShelfContract.ShelfFollowView, ShelfContract.ShelfModel>(), ShelfContract.ShelfFollowViewModel{

    val follow = BaseLiveData<Bean<String>>()
    private val unfollow = BaseLiveData<Bean<String>>()

    override fun init(): ShelfModel {
        val model = ShelfModel()
        observe(follow){
            view.follow(it)
        }
        observe(unfollow){
            view.unfollow(it)
        }
        return model
    }

    override fun follow(workId: String) {
        launcher {
            model.follow(workId)
        }.success {
            // Broadcast a successful follow event
            if(it.code == 200){
                EventUtils.post(BaseEvent(108, workId))
            }
            // Posted whatever the code is, so the view also receives non-200 responses.
            follow.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    override fun unfollow(workId: String) {
        launcher {
            model.unfollow(workId)
        }.success {
            // Broadcast a successful unfollow event
            if(it.code == 200){
                EventUtils.post(BaseEvent(109, workId))
            }
            unfollow.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

}
