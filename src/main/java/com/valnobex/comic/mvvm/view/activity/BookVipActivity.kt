/*
 * Hosts BookVipFragment in R.id.fl and logs a vipUnionShow page view when set up; returning to the
 * screen posts event 133.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityBookVipBinding
import com.valnobex.comic.mvvm.view.fragment.BookVipFragment
import com.valnobex.comic.mvvm.view.utils.DFUtil

class BookVipActivity : BaseActivity<ActivityBookVipBinding>() {
	override val binding: ActivityBookVipBinding by inflater(ActivityBookVipBinding::inflate)

	override fun init() {
		DFUtil.pageShow("vipUnionShow")
		val fragment = BookVipFragment()
		supportFragmentManager.beginTransaction().add(R.id.fl, fragment).commit()
	}

	override fun onClick(v: View) {
	}

	override fun setListeners() {
	}

	/**
	 * onRestart runs only when the activity comes back from stopped, not on first start, so event
	 * 133 is posted only on returns.
	 */
	override fun onRestart() {
		super.onRestart()
		EventUtils.post(BaseEvent(133, null))
	}

}
