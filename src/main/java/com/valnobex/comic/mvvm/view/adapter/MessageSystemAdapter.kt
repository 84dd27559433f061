/*
 * Binds system messages to list rows, showing avatar, title, formatted time, an unread dot,
 * content with highlighted phrases and an icon, and passes row clicks to onClick. The adapter's
 * data list also holds read state. getUnreadCount reads it. clearAllUnread and clearUnread set
 * isRead to 1 and refresh only the rows they change, so those dots disappear.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.melvitix.tools.base.BaseExtension.append
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.TimeUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemMessageSystemBinding
import com.valnobex.comic.mvvm.model.bean.message.SystemMessage
import androidx.core.content.ContextCompat

class MessageSystemAdapter(context: Context) :
        BaseRecyclerViewAdapter<ItemMessageSystemBinding, SystemMessage>(context) {
    override fun setViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
    ): ItemMessageSystemBinding {
        return ItemMessageSystemBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemMessageSystemBinding {
        return ItemMessageSystemBinding.bind(view)
    }

    override fun show(
            binding: ItemMessageSystemBinding,
            data: SystemMessage,
            position: Int
    ) {
        binding.ivAvatar.load(data.avatar)
        binding.tvNickName.text = data.title
        binding.tvTime.text = TimeUtils.format(data.time)
        // The dot shows only when isRead is exactly 0.
        binding.ivDot.visibility = if (data.isRead == 0) View.VISIBLE else View.GONE
        binding.tvContent.text = data.content
        // Content is first set as plain text and is replaced by a spanned version only when
        // highlights exist.
        val highlights = data.highlights
        if (!highlights.isNullOrEmpty()) {
            // The first highlight goes into toSpannableString, and then every highlight, including
            // the first again, is appended with the resolved color. A null content leaves result
            // null, and that null is what gets set as the text.
            val color = ContextCompat.getColor(context, R.color._4EA3FC)
            var result: SpannableString? = data.content?.toSpannableString(
                    highlights[0],
                    color = color
            )
            highlights.forEach {
                result?.append(it, color = color)
            }
            binding.tvContent.text = result
        }
        binding.ivIcon.load(data.icon)
        onClick(binding.cl, binding, data, position)
    }

    fun getUnreadCount(): Int {
        // Any value other than 1 counts as unread. This is wider than the dot rule, which needs
        // exactly 0.
        return data.filter {
            it.isRead != 1
        }.size
    }

    fun clearAllUnread() {
        for (k in data.indices) {
            // Rows that are already read are skipped, so they are not redrawn.
            if (data[k].isRead != 1) {
                data[k].isRead = 1
                notifyItemChanged(k)
            }
        }
    }

    fun clearUnread(id: String) {
        for (k in data.indices) {
            // Only the first matching id is handled, and it is redrawn even if it was already
            // read.
            if (data[k].id == id) {
                data[k].isRead = 1
                notifyItemChanged(k)
                return
            }
        }
    }
}
