/*
 * Loads the config through the base launcher and model and times each request. A successful Bean
 * is posted to the config LiveData, which init forwards to view.getConfig, and failures go to
 * view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.ConfigContract
import com.valnobex.comic.mvvm.model.ConfigModel
import com.valnobex.comic.mvvm.model.bean.Config
import com.valnobex.comic.mvvm.view.utils.DFUtil

class ConfigConfigViewModelImpl : BaseViewModel<ConfigContract.ConfigConfigView, ConfigContract.ConfigModel>(), ConfigContract.ConfigConfigViewModel {

    val config = BaseLiveData<Bean<Config>>()

    override fun init(): ConfigModel {
        val m = ConfigModel()
        observe(config) { it -> view.getConfig(it) }
        return m
    }

    override fun getConfig() {
        // Reports the start and the outcome with elapsed milliseconds of the config request
        DFUtil.getInterfaceData("start",null,null)
        // The clock is read after the start report, so the elapsed time covers only the request.
        // For example, a start at 1000 ms and a success at 1250 ms reports "250".
        val startTime = System.currentTimeMillis()
        launcher(
            flow = { model.getConfig() }
        ).success {
            val endTime = System.currentTimeMillis()
            DFUtil.getInterfaceData("result","success",(endTime - startTime).toString())
            config.post(it)
        }.fail {
            // view.onFail runs before the end time is read, so on failure the reported time also
            // includes the view's handling.
            view.onFail(it)
            val endTime = System.currentTimeMillis()
            DFUtil.getInterfaceData("result","fail",(endTime - startTime).toString())
        }.launch()
    }

}
