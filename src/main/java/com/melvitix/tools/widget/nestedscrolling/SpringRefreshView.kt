/*
 * The refresh header that a SpringLayout shows above its content when pulled down. createView
 * builds the header's view once (its layout height is the pull needed to refresh); onProcess gets
 * the pull as a fraction of that height, onStart runs when a refresh begins and onEnd when the
 * header has gone back.
 */
package com.melvitix.tools.widget.nestedscrolling

import android.content.Context
import android.view.View

abstract class SpringRefreshView(val context: Context) {

    val view: View by lazy { createView(context) }

    abstract fun createView(context: Context): View

    abstract fun onStart()

    abstract fun onProcess(process: Float)

    abstract fun onEnd()
}
