/*
 * Shared settings of the spring widgets: the factory that builds every SpringLayout's refresh
 * header (App registers it at start). Without a factory a SpringLayout refreshes with no header.
 */
package com.melvitix.tools.widget.nestedscrolling

import android.content.Context

object SpringConst {

    private var refreshViewCreator: ((Context) -> SpringRefreshView)? = null

    fun setRefreshViewCreator(creator: (Context) -> SpringRefreshView) {
        refreshViewCreator = creator
    }

    internal fun createRefreshView(context: Context): SpringRefreshView? = refreshViewCreator?.invoke(context)
}
