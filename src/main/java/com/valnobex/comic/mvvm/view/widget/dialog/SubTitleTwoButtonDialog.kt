/*
 * Builds a two-button dialog with a title and a subtitle. Chained setters store the texts and two
 * click callbacks in fields, init copies the stored texts into the inflated views, and
 * setListeners hooks up both buttons. The setters only change fields, so texts must be set before
 * init runs to appear. Each click is reported to Tracker first, then passed with this dialog to
 * its callback.
 */
package com.valnobex.comic.mvvm.view.widget.dialog

import android.view.LayoutInflater
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseDialogFragment
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding

class SubTitleTwoButtonDialog:BaseDialogFragment<DialogSubtitleTwoButtonBinding>() {
    override val inflate: (LayoutInflater) -> DialogSubtitleTwoButtonBinding = DialogSubtitleTwoButtonBinding::inflate

    private var titleText: String? = null
    private var subTitleText:String? = null
    private var leftBtText:String?=null
    private var rightBtText:String?=null

    private var onLeftClick: ((SubTitleTwoButtonDialog)->Unit)? = null
    private var onRightClick: ((SubTitleTwoButtonDialog)->Unit)? = null

    fun titleString(titleText: String?): SubTitleTwoButtonDialog {
        this.titleText = titleText
        return this
    }
    fun subTitleText(subTitleText:String?):SubTitleTwoButtonDialog{
        this.subTitleText = subTitleText
        return this
    }
    fun leftBtString(leftBtText: String?):SubTitleTwoButtonDialog{
        this.leftBtText=leftBtText
        return this
    }

    fun rightBtString(rightBtText:String?):SubTitleTwoButtonDialog{
        this.rightBtText=rightBtText
        return this
    }

    fun setOnLeftClickListener(listener: ((SubTitleTwoButtonDialog)->Unit)?): SubTitleTwoButtonDialog {
        onLeftClick = listener
        return this
    }
    fun setOnRightClickListener(listener: ((SubTitleTwoButtonDialog)->Unit)?): SubTitleTwoButtonDialog {
        onRightClick = listener
        return this
    }
    override fun init() {
        binding.title.text = titleText
        binding.tvSubTitle.text = subTitleText
        // A null button text leaves the label the layout already gives the button, whereas title
        // and subtitle are always assigned, null or not.
        if (leftBtText!=null){
            binding.tvLeft.text=leftBtText
        }
        if (rightBtText!=null){
            binding.tvRight.text=rightBtText
        }
    }

    override fun setListeners() {
        // Clicks do not close the dialog here, and with no callback set a click is only tracked.
        binding.tvLeft.setOnClickListener {
            Tracker.onClick(it)
            onLeftClick?.invoke(this)
        }
        binding.tvRight.setOnClickListener {
            Tracker.onClick(it)
            onRightClick?.invoke(this)
        }
    }
}
