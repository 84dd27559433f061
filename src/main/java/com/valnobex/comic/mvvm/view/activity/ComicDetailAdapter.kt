/*
 * Supplies the detail pager's fragments through BaseFragmentAdapter, and ComicDetailActivity fills
 * it by calling set.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseFragmentAdapter
import com.valnobex.comic.databinding.ActivityComicDetailBinding

class ComicDetailAdapter(activity: BaseActivity<ActivityComicDetailBinding>) : BaseFragmentAdapter(activity)
