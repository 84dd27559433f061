/*
 * Reuses one Toast built by init for every message; show skips null or blank text and throws if
 * init never ran.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    private lateinit var toast: Toast

    fun init(context: Context) {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
    }

    fun show(text: String?, duration: Int) {
        if (!text.isNullOrBlank()) {
            toast.apply {
                setText(text)
                setDuration(duration)
                show()
            }
        }
    }
}
