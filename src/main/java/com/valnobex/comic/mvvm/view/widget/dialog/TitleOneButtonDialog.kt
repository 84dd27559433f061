/*
 * Builds a one-button dialog with a title. Chained setters store the title, the button text and
 * one click callback, and init writes the texts into the views. setListeners reports each button
 * click to Tracker before invoking the callback with this dialog.
 */
package com.valnobex.comic.mvvm.view.widget.dialog

import android.view.LayoutInflater
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseDialogFragment
import com.valnobex.comic.databinding.DialogTitleOneButtonBinding

class TitleOneButtonDialog:BaseDialogFragment<DialogTitleOneButtonBinding>() {

    override val inflate: (LayoutInflater) -> DialogTitleOneButtonBinding = DialogTitleOneButtonBinding::inflate

    private var titleText: String? = null
    private var btText:String? = null
    private var onButtonClick: ((TitleOneButtonDialog)->Unit)? = null

    fun titleString(titleText: String?): TitleOneButtonDialog {
        this.titleText = titleText
        return this
    }
    fun btText(btText: String?) : TitleOneButtonDialog{
        this.btText=btText
        return this
    }

    /**
     * Despite its name, this sets the callback of the dialog's only button; passing null means
     * clicks are only tracked.
     */
    fun setOnLeftClickListener(listener: ((TitleOneButtonDialog)->Unit)?): TitleOneButtonDialog {
        onButtonClick = listener
        return this
    }
    override fun init() {
        binding.title.text = titleText.toString()
        if (btText!=null){
            binding.tvBt.text=btText
        }

    }

    override fun setListeners() {
        binding.tvBt.setOnClickListener {
            Tracker.onClick(it)
            onButtonClick?.invoke(this)
        }
    }
}
