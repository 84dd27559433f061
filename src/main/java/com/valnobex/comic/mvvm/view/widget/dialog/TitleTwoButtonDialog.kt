/*
 * Builds a two-button dialog with a title only. Chained setters store the title, two button texts
 * and two callbacks, init copies the texts into the views, and setListeners wires each button to
 * Tracker and then to its callback. The setters only touch fields, so they need to run before init
 * for their texts to show.
 */
package com.valnobex.comic.mvvm.view.widget.dialog

import android.view.LayoutInflater
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseDialogFragment
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding

/**
 * The binding inflater is a constructor parameter with a default, so a caller may pass another
 * inflate function that yields the same binding type.
 */
class TitleTwoButtonDialog(override val inflate: (LayoutInflater) -> DialogTitleTwoButtonBinding =
                                                                               DialogTitleTwoButtonBinding::inflate)
    :BaseDialogFragment<DialogTitleTwoButtonBinding>() {

    private var titleText: String? = null

    private var leftBtText:String?=null
    private var rightBtText:String?=null

    private var onLeftClick: ((TitleTwoButtonDialog)->Unit)? = null
    private var onRightClick: ((TitleTwoButtonDialog)->Unit)? = null

    fun titleString(titleText: String?): TitleTwoButtonDialog {
        this.titleText = titleText
        return this
    }

    fun leftBtString(leftBtText: String?):TitleTwoButtonDialog{
        this.leftBtText=leftBtText
        return this
    }

    fun rightBtString(rightBtText:String?):TitleTwoButtonDialog{
        this.rightBtText=rightBtText
        return this
    }

    fun setOnLeftClickListener(listener: ((TitleTwoButtonDialog)->Unit)?): TitleTwoButtonDialog {
        onLeftClick = listener
        return this
    }
    fun setOnRightClickListener(listener: ((TitleTwoButtonDialog)->Unit)?): TitleTwoButtonDialog {
        onRightClick = listener
        return this
    }
    override fun init() {
        binding.title.text = titleText.toString()
        // A null button text keeps the layout's own label.
        if (leftBtText!=null){
            binding.tvLeft.text=leftBtText
        }
        if (rightBtText!=null){
            binding.tvRight.text=rightBtText
        }
    }

    /**
     * Neither click handler closes the dialog itself; a missing callback means the click is only
     * tracked.
     */
    override fun setListeners() {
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
