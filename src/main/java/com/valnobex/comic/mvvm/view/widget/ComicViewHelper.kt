/*
 * Drives the reading screen's control overlay: a top bar and bottom bar that slide in and out, and
 * three sub-panels (a keyboard/comment area toggled by the catalog functions, a progress panel and
 * a brightness panel), plus the brightness, night-mode and comment-send controls. The open/closed
 * flags live on ComicReadActivity and are only mirrored here, so the activity and this helper
 * always read the same state. Every open/close function is guarded by its flag, so repeated calls
 * are no-ops. Brightness mode, level and night mode are loaded from SharedPreferences at
 * construction, applied, and written back whenever the user changes them.
 */
package com.valnobex.comic.mvvm.view.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.melvitix.tools.listener.OnSeekBarChangeListener
import com.melvitix.tools.utils.BrightnessUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ViewReadControllerBinding
import com.valnobex.comic.mvvm.view.activity.ComicReadActivity

class ComicViewHelper(val activity: ComicReadActivity, val binding: ViewReadControllerBinding) : View.OnClickListener {
    /**
     * Each of these four flags reads and writes the activity's field directly, so nothing is
     * cached here.
     */
    private var isOpenPanel: Boolean
        get() = activity.isOpenPanel
        set(isOpenPanel) {
            activity.isOpenPanel = isOpenPanel
        }
    private var isOpenProgress: Boolean
        get() = activity.isOpenProgress
        set(value) {
            activity.isOpenProgress = value
        }
    private var isOpenBrightness: Boolean
        get() = activity.isOpenBrightness
        set(value) {
            activity.isOpenBrightness = value
        }
    private var isOpenCateLog: Boolean
        get() = activity.isOpenCateLog
        set(value) {
            activity.isOpenCateLog = value
        }

    /**
     * Returns this so the callback setters can be chained after construction.
     */
    fun setCatalogOnclick(l: ()->Unit):ComicViewHelper {
        catalogOnClick = l
        return this
    }
    var catalogOnClick: (()->Unit)? = null
    fun setSendRecommendOnclick(l: (String)->Unit):ComicViewHelper{
        sendRecommend = l
        return this
    }
    var sendRecommend: ((String)->Unit)? = null

    /**
     * Read once at construction, so a later change in vBg's height does not move the hidden
     * positions.
     */
    private var bavHeight:Float = binding.vBg.height.toFloat()
    // 0 = automatic brightness, 1 = manual brightness
    private var brightnessMode:Int = 0
    /**
     * Manual brightness level on the 0..255 scale of sbBrightness.
     */
    private var brightness:Int = 0
    private var isNight:Boolean = false
    /**
     * Order matters: initStatus positions the hidden panels using bavHeight, the close calls act
     * only if the activity's flags are still set, and the keyboard area is then left open.
     */
    init {
        binding.ivIncludeTitleBack.setOnClickListener {
            activity.finish()
        }
        binding.ivCatalog.setOnClickListener(this)
        binding.ivProgressRate.setOnClickListener(this)
        binding.ivBrightness.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        initStatus()
        closePanel()
        closeBrightness()
        openCatalog()
        initBrightness()
    }


    private fun initStatus() {
        // Pushes each panel below the screen by its own height plus bavHeight, the same offset the
        // close functions animate to.
        binding.clBrightness.translationY = binding.clBrightness.height+bavHeight
        binding.clProgress.translationY = binding.clProgress.height+bavHeight
        binding.flKeyBord.alpha = 1f
        binding.etComment.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty text counts as empty and gets the first color, so the send
                // button's look follows whether there is anything to send.
                if (s?.isEmpty() != false) {
                    binding.tvSend.setTextColor(ContextCompat.getColor(activity, R.color._8EE4FA))
                } else {
                    binding.tvSend.setTextColor(ContextCompat.getColor(activity, R.color.FAFCFC))
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Catalog hides the whole overlay and every sub-panel before calling the callback, so
            // the catalog opens over a clear reading view.
            R.id.iv_catalog -> {
                closeCatalog()
                closePanel()
                closeBrightness()
                closeProgress()
                catalogOnClick?.invoke()
            }
            // Progress and brightness exclude each other: opening one closes the other and the
            // keyboard area.
            R.id.iv_progress_rate -> {
                closeBrightness()
                closeCatalog()
                openProgress()
            }
            R.id.iv_brightness -> {
                openBrightness()
                closeProgress()
                closeCatalog()
            }
            R.id.tv_send -> {
                // Blank input is ignored; the text field is not cleared here.
                val s = binding.etComment.text.toString()
                if (s.isNotEmpty()) {
                    sendRecommend?.invoke(s)
                }
            }
        }
    }

    /**
     * Opens the keyboard area together with both bars. It always returns true, even when the panel
     * was already open.
     */
    fun openPanel():Boolean{
        if(!isOpenPanel){
            isOpenPanel = true
            openCatalog()
            binding.fl.animate()
                .translationY(0f)
                .alpha(1f)
                .start()
            binding.clBottom.animate()
                .translationY(0f)
                .alpha(1f)
                .start()
            // Leaving fullscreen shows the status bar while the controls are visible; closePanel
            // restores it.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return true
    }

    /**
     * Slides the top bar up and the bottom bar down by their own heights while fading them out,
     * then returns to fullscreen.
     */
    fun closePanel() {
        if(isOpenPanel){
            closeCatalog()
            binding.fl.animate()
                .translationY(-binding.fl.height.toFloat())
                .alpha(0f)
                .start()
            binding.clBottom.animate()
                .translationY(binding.clBottom.height.toFloat())
                .alpha(0f)
                .start()
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            isOpenPanel = false
            // The keyboard is hidden so it does not stay up for the comment field once the bars
            // are gone.
            ViewUtils.hideKeyboard(binding.fl)
        }
    }

    fun openCatalog() {
        if(!isOpenCateLog) {
            isOpenCateLog = true
            binding.flKeyBord.animate()
                .translationY(0f)
                .alpha(1f)
                .start()
        }
    }

    /**
     * Moves the area below the screen by its height plus bavHeight, matching its open position at
     * 0.
     */
    fun closeCatalog() {
        if(isOpenCateLog) {
            binding.flKeyBord.animate()
                .translationY(binding.flKeyBord.height+bavHeight)
                .alpha(0f)
                .start()
            isOpenCateLog = false
        }
    }

    fun openProgress() {
        if(!isOpenProgress) {
            isOpenProgress = true
            binding.clProgress.animate()
                .translationY(0f)
                .alpha(1f)
                .start()
        }
    }

    /**
     * Same offset rule as the other panels, so openProgress's 0 is its visible position.
     */
    fun closeProgress() {
        if(isOpenProgress) {
            binding.clProgress.animate()
                .translationY(bavHeight + binding.clProgress.height)
                .alpha(0f)
                .start()
            isOpenProgress = false
        }
    }

    fun openBrightness() {
        if(!isOpenBrightness) {
            isOpenBrightness = true
            binding.clBrightness.animate()
                .translationY(0f)
                .alpha(1f)
                .start()
        }
    }

    fun closeBrightness() {
        if(isOpenBrightness) {
            binding.clBrightness.animate()
                .translationY(binding.clBrightness.height + bavHeight)
                .alpha(0f)
                .start()
            isOpenBrightness = false
        }
    }

    private fun initBrightness() {
        // Missing keys fall back to automatic mode, level 0 and night off.
        brightnessMode = SharedPreferencesUtils.get<Int>("brightnessMode") ?: 0
        brightness = SharedPreferencesUtils.get<Int>("brightness") ?: 0
        isNight = SharedPreferencesUtils.get<Boolean>("night") ?: false
        initBrightnessMode()
        // Unchecked means manual: the stored level is applied. Checked means automatic: the value
        // read back from BrightnessUtils is applied. Either way the mode is saved and the switch
        // is re-synced.
        binding.swAutoBrightness.onCheckedChanged = {
            if(!it){
                brightnessMode = 1
                BrightnessUtils.setScreenBrightness(activity, brightness)
            } else{
                brightnessMode = 0
                BrightnessUtils.setScreenBrightness(activity, BrightnessUtils.getScreenBrightness(activity))
            }
            SharedPreferencesUtils.put("brightnessMode", brightnessMode)
            initBrightnessMode()
        }
        // At startup only manual mode applies the saved level; automatic mode leaves the screen as
        // it is.
        if(brightnessMode == 1) {
            BrightnessUtils.setScreenBrightness(activity, brightness)
        }
        binding.sbBrightness.max = 255
        binding.sbBrightness.progress = brightness
        binding.sbBrightness.setOnSeekBarChangeListener(object :OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, p: Int, fromUser: Boolean) {
                // Dragging only records the value; nothing is applied or saved until the touch
                // ends.
                brightness = p
            }

            // Releasing the bar forces manual mode if it was automatic, then applies and saves the
            // level. For example, a drag to 128 in automatic mode saves mode 1 and level 128 and
            // unchecks the auto switch.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if(brightnessMode == 0) {
                    brightnessMode = 1
                    SharedPreferencesUtils.put("brightnessMode", brightnessMode)
                }
                BrightnessUtils.setScreenBrightness(activity, brightness)
                SharedPreferencesUtils.put("brightness", brightness)
                initBrightnessMode()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                super.onStartTrackingTouch(seekBar)
            }
        })
        initNight()
        binding.swNightBrightness.onCheckedChanged = {
            isNight = it
            initNight()
            SharedPreferencesUtils.put("night", isNight)
        }
    }

    /**
     * Mode 0 maps to checked and 1 to unchecked; this is the only place the auto switch's state is
     * set from the mode.
     */
    private fun initBrightnessMode() {
        binding.swAutoBrightness.isChecked = brightnessMode == 0
    }

    /**
     * Fades the activity's night overlay fully in or out over one second, decelerating, and keeps
     * the switch matching isNight.
     */
    private fun initNight() {

        if(isNight) {
            activity.binding.vNight.animate()
                .alpha(1f)
                .setDuration(1000)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
        else {
            activity.binding.vNight.animate()
                .alpha(0f)
                .setDuration(1000)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
        binding.swNightBrightness.isChecked = isNight
    }


}
