/*
 * Screen showing only its inflated layout; the title back button closes it with finish, while init
 * and onClick do nothing.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.melvitix.tools.base.BaseActivity
import com.valnobex.comic.databinding.ActivityBusinessBinding

class BusinessActivity : BaseActivity<ActivityBusinessBinding>() {

    override val binding: ActivityBusinessBinding by inflater(ActivityBusinessBinding::inflate)

    override fun init() {
    }

    override fun onClick(v: View) {
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }
    }

}
