package com.melvitix.tools.widget

import android.content.Context
import android.widget.Toast

object BaseToast {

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
