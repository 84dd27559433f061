/*
 * Runs the two profile edits, uploading a head image by URL and changing nickname, sex and sign,
 * through UserModel. Each success is posted into its own live data, and an observer registered in
 * init forwards it to the matching view callback; failures go straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel

/**
 * <p>功能描述：用户编辑的ViewModel</p>
 */
class UserEditViewModelImpl: BaseViewModel<UserContract.UserEditView, UserContract.UserModel>(),
    UserContract.UserEditViewModel {


    private val uploadHead = BaseLiveData<Bean<Any>>()

    private val editUserInfo = BaseLiveData<Bean<Any>>()


    /**
     * Both observers are registered here, so that posted results have a route to the view.
     */
    override fun init(): UserModel {
        val model = UserModel()
        observe(uploadHead) {
            view.uploadHead(it)
        }
        observe(editUserInfo){
            view.editUserInfo(it)
        }
        return model
    }

    override fun uploadHead(url: String) {
        launcher {
            model.uploadHead(url)
        }.success {
            // The result is posted whatever its code; the view callback must check it.
            uploadHead.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    override fun editUserInfo(nickname: String, sex: Int, sign: String) {

        launcher {
            model.editUserInfo(nickname, sex, sign)
        }.success {
            editUserInfo.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }
}
