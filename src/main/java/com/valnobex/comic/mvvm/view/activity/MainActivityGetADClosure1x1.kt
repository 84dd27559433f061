/*
 * Fills a one-image ad dialog with the first ad's icon and wires two taps that each log a click
 * and dismiss the dialog. Only the image tap also navigates to that ad.
 */
package com.valnobex.comic.mvvm.view.activity

import coil.load
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogMainAdBinding
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil

internal class MainActivityGetADClosure1x1(
  private val ads: List<AD>,
  private val dialog: FastDialogFragment<DialogMainAdBinding>
) : (DialogMainAdBinding) -> Unit {
  override fun invoke(it: DialogMainAdBinding) {
    // ads must be non-empty, or ads[0] throws when the dialog is bound.
    it.iv.load(ads[0].icon)
    it.iv.setOnClickListener { view ->
      Tracker.onClick(view)
      DFUtil.mainAdClick("location", "ad")
      SkipUtil.skip(ads[0])
      dialog.dismiss()
    }

    it.ivClose.setOnClickListener { view ->
      Tracker.onClick(view)
      DFUtil.mainAdClick("location", "close")
      dialog.dismiss()
    }
  }
}
