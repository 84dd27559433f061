/*
 * Dialog fragment made only from a binding-inflate function, with empty init and setListeners
 * hooks.
 */
package com.melvitix.tools.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

class FastDialogFragment<B : ViewBinding>(
    override val inflate: (layoutInflater: LayoutInflater) -> B
) :
    BaseDialogFragment<B>() {
    override fun init() {

    }

    override fun setListeners() {

    }
}
