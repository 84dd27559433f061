/*
 * Fills the quit dialog: it logs the display, shows the first ad's icon, and wires two buttons.
 * The left one dismisses the dialog and calls ActivityUtils.closeAll; the right one navigates to
 * the ad before dismissing.
 */
package com.valnobex.comic.mvvm.view.activity

import coil.load
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.databinding.DialogMainQuitBinding
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil

internal class MainActivityGetADClosure1x2(
  private val ads: List<AD>,
  private val dialog: FastDialogFragment<DialogMainQuitBinding>
) : (DialogMainQuitBinding) -> Unit {
  override fun invoke(it: DialogMainQuitBinding) {
    DFUtil.pageShow("quitPopShow")
    // As in the ad dialog, ads must be non-empty or ads[0] throws.
    it.ivAd.load(ads[0].icon)
    it.tvLeft.setOnClickListener { view ->
      Tracker.onClick(view)
      DFUtil.pageClick2("quitPopClick", "quit")
      dialog.dismiss()
      ActivityUtils.closeAll()
    }

    it.tvRight.setOnClickListener { view ->
      Tracker.onClick(view)
      DFUtil.pageClick2("quitPopClick", "goRead")
      SkipUtil.skip(ads[0])
      dialog.dismiss()
    }
  }
}
