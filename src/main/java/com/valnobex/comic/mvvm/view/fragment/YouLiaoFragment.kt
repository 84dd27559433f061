/*
 * Placeholder screen for the 有料 tab that inflates its layout and defines no behaviour, listeners
 * or click handling.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.view.View
import com.melvitix.tools.base.BaseFragment
import com.valnobex.comic.databinding.FragmentHomeYouLiaoBinding

/**
 * 有料 fragment
 * @constructor Create empty You liao fragment
 */
class YouLiaoFragment : BaseFragment<FragmentHomeYouLiaoBinding>() {

    /**
     * The binding is inflated from its layout through the base class's inflater delegate.
     */
    override val binding: FragmentHomeYouLiaoBinding by inflater(FragmentHomeYouLiaoBinding::inflate)

    override fun init() {

    }

    override fun setListeners() {

    }

    override fun onClick(v: View) {

    }
}
