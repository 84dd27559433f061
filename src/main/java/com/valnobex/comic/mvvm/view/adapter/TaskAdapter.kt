/*
 * Binds each task row: a title followed by a done/maximum counter, a description with an optional
 * highlighted part, and an action button whose background, text color and label follow
 * complete_status. show fills the binding and then passes the button to onClick.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemTaskListBinding
import com.valnobex.comic.mvvm.model.bean.Task

class TaskAdapter(context: Context) : BaseRecyclerViewAdapter<ItemTaskListBinding, Task.Item>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemTaskListBinding {
        return ItemTaskListBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemTaskListBinding {
        return ItemTaskListBinding.bind(view)
    }

    override fun show(binding: ItemTaskListBinding, data: Task.Item, position: Int) {
        // The parts are joined with no separator, so title "Read" with complete_num 2 and max 5
        // shows "Read2/5".
        binding.tvTaskName.text = "${data.title}${data.complete_num}/${data.max}"
        // Cleared first so that a null desc shows empty text rather than whatever the binding held
        // before.
        binding.tvInfo.text = ""
        data.desc?.let {
            // With no highlight the plain desc is shown. Otherwise toSpannableString gets the
            // highlight text and a resolved color int.
            if (data.highlight.isNullOrEmpty()) binding.tvInfo.text = data.desc
            else binding.tvInfo.text = it.toSpannableString(
                data.highlight!!, ContextCompat.getColor(
                    context, R.color._FE2E62
                )
            )
        }
        // A status other than 0, 1 or 2 matches no branch, so the button keeps its previous
        // background, color and label.
        when (data.complete_status) {
            0 -> {
                // 去完成
                binding.tvDo.setBackgroundResource(R.drawable.shape_31cef7_stroke_8)
                binding.tvDo.setTextColor(ContextCompat.getColor(context, R.color._31CEF7))
                binding.tvDo.text = "去完成"
            }
            1 -> {
                // 去领取
                binding.tvDo.setBackgroundResource(R.drawable.shape_fc4e8d_stroke_8)
                binding.tvDo.setTextColor(ContextCompat.getColor(context, R.color.FC4E8D))
                binding.tvDo.text = "去领取"
            }
            2 -> {
                // 已完成
                binding.tvDo.setBackgroundResource(R.drawable.shape_595b5c_8)
                binding.tvDo.setTextColor(ContextCompat.getColor(context, R.color._232323))
                binding.tvDo.text = "已完成"
            }
        }
        onClick(binding.tvDo, binding, data, position)
    }
}
