/*
 * Presents the customer-service menu: on init it logs a page-show event and shows the refund group
 * only when the config refund flag is set. Taps on the two entries log a click event and open
 * either the reimbursement screen or the chat screen, and the back icon finishes the page.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityServiceBinding
import com.valnobex.comic.mvvm.view.utils.DFUtil

class ServiceActivity : BaseActivity<ActivityServiceBinding>() {
    override val binding: ActivityServiceBinding by inflater(ActivityServiceBinding::inflate)

    override fun init() {
        DFUtil.pageShow("onLineServiceShow")
        val reimburse = Constant.config.refund
        // GONE rather than INVISIBLE, so the hidden group takes no layout space.
        binding.group.visibility = if (reimburse) View.VISIBLE else View.GONE
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.vBgR.setOnClickListener(this)
        binding.vBgS.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.v_bg_r -> {
                DFUtil.mineTabClick("reimburseClick")
                // The launch goes through whichever activity is current; if none is returned,
                // nothing opens, though the click is already logged.
                ActivityUtils.getCurrentActivity()
                    ?.let { it.startActivity(Intent(it, ReimburseActivity::class.java)) }
            }
            R.id.v_bg_s -> {
                DFUtil.mineTabClick("onLineServiceClick")
                ActivityUtils.getCurrentActivity()
                    ?.let { it.startActivity(Intent(it, ServiceChatActivity::class.java)) }
            }
        }
    }

}
