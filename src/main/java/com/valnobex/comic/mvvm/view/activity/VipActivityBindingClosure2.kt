/*
 * Inflates ActivityVipBinding from a LayoutInflater as a function object, usable wherever a
 * binding factory of this shape is expected.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.ActivityVipBinding

internal object VipActivityBindingClosure2 : (LayoutInflater) -> ActivityVipBinding {

    override fun invoke(p0: LayoutInflater): ActivityVipBinding {
        return ActivityVipBinding.inflate(p0)
    }

}
