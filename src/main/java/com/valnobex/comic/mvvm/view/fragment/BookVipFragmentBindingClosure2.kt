/*
 * A function object that inflates a FragmentBookVipBinding from the given LayoutInflater, with no
 * parent view.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.view.LayoutInflater

import com.valnobex.comic.databinding.FragmentBookVipBinding

/**
 * 加载会员页布局
 */
internal object BookVipFragmentBindingClosure2 : (LayoutInflater) -> FragmentBookVipBinding {

    override fun invoke(inflater: LayoutInflater) = FragmentBookVipBinding.inflate(inflater)

}
