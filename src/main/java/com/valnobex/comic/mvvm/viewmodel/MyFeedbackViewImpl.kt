/*
 * Sends feedback text and an email address through the model and reports the outcome to the view.
 * A success is posted to the feedback live data, which forwards it to view.feedback, and a failure
 * goes straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.MyModel

class MyFeedbackViewImpl : BaseViewModel<MyContract.MyFeedbackView, MyContract.MyModel>(),
    MyContract.MyFeedbackViewModel {

    private var feedback = BaseLiveData<Bean<Any>>()

    override fun init(): MyModel {
        val model = MyModel()
        observe(feedback) { view.feedback(it) }
        return model
    }

    override fun feedback(content: String, email: String) {
        // Both strings go to the model unchanged, and nothing here checks them for empty or blank
        // values.
        launcher { model.feedback(content, email) }
            .success { feedback.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
