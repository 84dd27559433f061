/*
 * Multi-type RecyclerView adapter for the reading screen; it adds nothing and passes the activity
 * straight to BaseMultipleRecyclerViewAdapter.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.valnobex.comic.databinding.ActivityComicReadBinding

class ComicReadAdapter internal constructor(activity: BaseActivity<ActivityComicReadBinding>) : BaseMultipleRecyclerViewAdapter(activity)
