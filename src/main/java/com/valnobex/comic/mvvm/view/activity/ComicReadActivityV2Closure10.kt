/*
 * Handles clicks from the reader's chapter purchase sheet, with the constructor's mode choosing
 * one of four actions on a ComicReadActivityV2 passed in as an untyped host. Each branch first
 * reports the click to ClickTracker and then casts host, so the listener works only when host is
 * that activity. Mode 1 closes buyDialog and opens an unlock sheet, which it stores in
 * host.tipDialog. Mode 2 flips the autoBuy flag and its icon, and mode 3 opens VipActivityV3 for
 * the current comic.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.base.ui.dialog.BottomDialog
import app.base.ui.navigation.ActivityNavigator
import app.comic.core.common.util.helper.StringFormatter
import app.comic.core.common.util.helper.pulse
import app.comic.core.common.util.listener.DialogDismissListener
import app.comic.core.databinding.DialogUnlockChapter2Binding
import app.comic.core.databinding.DialogUnlockChapterBinding
import app.track.auto.click.ClickTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import unnamed.UnlockDialogClickListener

/**
 * Create one instance per button, because mode is fixed at construction. Any mode outside 0 to 3
 * makes onClick throw NullPointerException.
 */
class ComicReadActivityV2Closure10(
    // 0 close the buy dialog
    // 1 show the unlock chapter dialog
    // 2 toggle auto buy
    // 3 open the VIP page
    private val mode: Int,
    private val host: Any
) : View.OnClickListener {

    override fun onClick(v: View?) = when (mode) {
        0 -> {
            ClickTracker.trackViewOnClick(v)
            (host as ComicReadActivityV2).buyDialog!!.dismiss()
            Unit
        }
        1 -> {
            ClickTracker.trackViewOnClick(v)
            host as ComicReadActivityV2
            host.buyDialog!!.dismiss()
            // The remaining unlock count is read from the private unLockTimes preferences file. A
            // missing key gives 50, and so does any exception while reading.
            val unlockTimes = try {
                (host as Context).getSharedPreferences("unLockTimes", MODE_PRIVATE)
                    .getInt("unLockTimes", 50)
            } catch (e: Exception) {
                e.printStackTrace()
                50
            }
            // A positive count picks the sheet that shows the count, the VIP button and the
            // watch-ad option. A stored 0 or a negative count goes to the second layout, which
            // offers only close and need.
            val unlockChapterBinding = if (unlockTimes > 0) {
                DialogUnlockChapterBinding.inflate(host.layoutInflater).apply {
                    vipBuyButton.setOnClickListener(
                        UnlockDialogClickListener(0, host)
                    )
                    closeButton.setOnClickListener(
                        UnlockDialogClickListener(1, host)
                    )
                    // The pulse animations are kept on the host instead of locally, so host code
                    // can reach them after this listener returns. Each one starts right after it
                    // is created.
                    host.animations = pulse(vipBuyButton, 0.8f)
                    host.animationsAlt = pulse(vip, 0.8f)
                    host.animations?.start()
                    host.animationsAlt?.start()
                    numberOfTimes.text = "$unlockTimes "
                    // Each text is formatted with an empty argument, and a null string leaves the
                    // view blank.
                    tvContent.text = host.getString(2131689575)?.let { StringFormatter.format(it, "") } ?: ""
                    tvTitleTip.text = host.getString(2131689577)?.let { StringFormatter.format(it, "") } ?: ""
                    watchAd.text = host.getString(2131689738)?.let { StringFormatter.format(it, "") } ?: ""

                    watchAd.setOnClickListener(UnlockDialogClickListener(2, host))
                }
            } else {
                DialogUnlockChapter2Binding.inflate(host.layoutInflater).apply {
                    closeButton.setOnClickListener(
                        UnlockDialogClickListener(3, host)
                    )
                    tvContent.text = host.getString(2131689576)?.let { StringFormatter.format(it, "") } ?: ""
                    tvTitleTip.text = host.getString(2131689578)?.let { StringFormatter.format(it, "") } ?: ""
                    close.setImageResource(2131493047)
                    need.setOnClickListener(UnlockDialogClickListener(4, host))
                }
            }
            // configure and the dismiss listener are set before build(). The dialog is saved to
            // host.tipDialog before show(), so the activity holds it while it is visible.
            BottomDialog(host, unlockChapterBinding.root, Gravity.BOTTOM).apply {
                configure(true, false)
                setOnDismissListener(
                    DialogDismissListener(host)
                )
                dimBackground = false
                build()
                host.tipDialog = this
                show()
            }
            Unit
        }
        2 -> {
            ClickTracker.trackViewOnClick(v)
            host as ComicReadActivityV2
            // This is a toggle, so a tap while auto buy is on turns it off. needAutoBuyUpdate is
            // raised on every tap, whichever way the flag moves.
            val auto = !host.autoBuy
            host.autoBuy = auto
            host.needAutoBuyUpdate = true

            // checked / unchecked auto buy icon
            host.buyBinding.image.setImageResource(
                if (auto) 2131492954 else 2131493098
            )

            Unit
        }
        3 -> {
            ClickTracker.trackViewOnClick(v)
            host as ComicReadActivityV2
            // userInfo must be non-null here, or the !! throws before navigation happens. comicId
            // may be null and is passed on unchanged.
            val inviteCode = host.userInfo!!.getId()
            val inviteRewardTasks = host.comicId
            val inviteData: MutableMap<String, String?> =
                HashMap()
            inviteData["comicsId"] = inviteRewardTasks
            inviteData["userId"] = inviteCode
            val sdf =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            inviteData["time"] =
                sdf.format(Date(System.currentTimeMillis()))
            val inviteRewardData = host.comicId
            // The bundle marks the source as readPage under the key form.
            ActivityNavigator.openActivity(VipActivityV3::class.java, Bundle().apply {
                putString("form", "readPage")
                putString("comicId", inviteRewardData)
            })

            Unit
        }
        else -> throw NullPointerException()
    }
}
