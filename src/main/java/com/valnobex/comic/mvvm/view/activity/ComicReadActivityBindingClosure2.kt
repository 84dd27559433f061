/*
 * Inflates the reading screen's view binding from the given LayoutInflater; as a stateless object,
 * one instance serves every call.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.ActivityComicReadBinding

internal object ComicReadActivityBindingClosure2 : (LayoutInflater) -> ActivityComicReadBinding {

    override fun invoke(inflater: LayoutInflater): ActivityComicReadBinding {
        return ActivityComicReadBinding.inflate(inflater)
    }
}
