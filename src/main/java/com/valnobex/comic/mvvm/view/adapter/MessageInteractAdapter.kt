/*
 * Fills one row of the interaction-message list. Each row shows the sender's avatar, name,
 * formatted time and an unread dot, and the content is laid out according to the message type.
 * clearUnread and clearAllUnread set isRead to 1 on the beans in place and redraw the changed
 * rows, so the dot goes away without reloading the list.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.TimeUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemMessageInteractBinding
import com.valnobex.comic.mvvm.model.bean.message.InteractMessage

class MessageInteractAdapter(context: Context) :
    BaseRecyclerViewAdapter<ItemMessageInteractBinding, InteractMessage>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemMessageInteractBinding {
        return ItemMessageInteractBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemMessageInteractBinding {
        return ItemMessageInteractBinding.bind(view)
    }

    override fun show(
        binding: ItemMessageInteractBinding,
        data: InteractMessage,
        position: Int
    ) {
        val ivAvatar = binding.ivAvatar
        Coil.imageLoader(ivAvatar.context).enqueue(
            ImageRequest.Builder(ivAvatar.context).data(data.fromAvatar).target(ivAvatar).build()
        )
        binding.nickName.text = data.fromName
        binding.tvTime.text = TimeUtils.format(data.time)
        // Only isRead equal to 1 counts as read. Any other value shows the dot.
        binding.ivDot.isVisible = data.isRead != 1
        // Types 2 and 3 show the like icon, type 4 hides it, and type 5 adds a reply prefix. For
        // any other type, the like icon and both text views are not written.
        when (data.type) {
            2, 3 -> {
                binding.ivLike.isVisible = true
                binding.tvFromContent.text = data.fromContent
                binding.tvContent.text = data.content
            }
            4 -> {
                binding.ivLike.isVisible = false
                binding.tvFromContent.text = data.fromContent
                binding.tvContent.text = data.content
            }
            5 -> {
                binding.ivLike.isVisible = false
                // For example, a toName of "A" with fromContent "hi" gives "回复 @A ：hi". The " @A "
                // segment is the one passed for colouring.
                val replyToStr = " @${data.toName} "
                val fromContent = "回复$replyToStr：${data.fromContent}"
                // BaseExtension's toSpannableString receives the reply segment and the _5BACFD
                // colour.
                binding.tvFromContent.text = with(BaseExtension) {
                    fromContent.toSpannableString(
                        replyToStr,
                        color = ContextCompat.getColor(context, R.color._5BACFD)
                    )
                }
                binding.tvContent.text = data.content
            }
        }
        onClick(binding.cl, binding, data, position)
    }

    /**
     * Marks the first message whose id matches and redraws only that row. If no id matches,
     * nothing happens.
     */
    fun clearUnread(id:String){
        for (i in data.indices){
            if (data[i].id == id){
                data[i].isRead = 1
                notifyItemChanged(i)
                // The loop stops after the first match, so any later beans with the same id stay
                // unread.
                break
            }
        }
    }

    /**
     * Only rows that were not already read are redrawn.
     */
    fun clearAllUnread(){
        for (i in data.indices){
            if (data[i].isRead != 1){
                data[i].isRead = 1
                notifyItemChanged(i)
            }
        }
    }
}
