/*
 * Fetches the category list and a filtered, paged category listing through HomeModel for the
 * category view. Each request goes through launcher. A successful result is posted to its own
 * BaseLiveData, and the observer registered in init forwards it to the matching view method. A
 * failure skips the live data and goes straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.HomeModel
import com.valnobex.comic.mvvm.model.bean.Category
import com.valnobex.comic.mvvm.model.bean.Page

class HomeCategoryViewModelImpl : BaseViewModel<HomeContract.HomeCategoryView, HomeContract.HomeModel>(), HomeContract.HomeCategoryViewModel {

    private var getCategory = BaseLiveData<Bean<List<Category>>>()
    private var getCategoryDetails = BaseLiveData<Bean<Page>>()

    override fun init(): HomeModel = HomeModel().apply {
        observe(getCategory) { view.getCategory(it) }
        observe(getCategoryDetails) { view.getCategoryDetails(it) }
    }

    override fun getCategory() {
        launcher({ model.getCategory() })
            .success { getCategory.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    /**
     * All six filter and paging arguments are passed to the model unchanged and in the same order.
     */
    override fun getCategoryDetails(id: Int, free: Int, status: Int, hot: Int, page: Int, limit: Int) {
        launcher({ model.getCategoryDetails(id, free, status, hot, page, limit) })
            .success { getCategoryDetails.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

}
