/*
 * Pager adapter for the shelf screen that adds nothing to BaseFragmentAdapter.
 */
package com.valnobex.comic.mvvm.view.fragment

import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.base.BaseFragmentAdapter

class ShelfPagerAdapter(activity: FragmentActivity) : BaseFragmentAdapter(activity)
