/*
 * Singleton function object that inflates the comic detail screen's view binding from a
 * LayoutInflater, with no parent view.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater

import com.valnobex.comic.databinding.ActivityComicDetailBinding

internal object ComicDetailActivityBindingClosure2 : (LayoutInflater) -> ActivityComicDetailBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityComicDetailBinding =
        ActivityComicDetailBinding.inflate(layoutInflater)
}
