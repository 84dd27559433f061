/*
 * Binds video list rows and connects each VideoBean to its row's views. Once the row's VideoView
 * has a surface, the bean stores that view and the adapter's isAvailable callback gets the bean
 * and position. The bean's size, play, pause and stop callbacks then reshape the view and toggle
 * the cover and play icon.
 */
package com.valnobex.comic.mvvm.view.widget.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemPumpkinVideoBinding
import com.valnobex.comic.mvvm.model.bean.VideoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoAdapter(context: Context) :
    BaseRecyclerViewAdapter<ItemPumpkinVideoBinding, VideoBean>(context) {
    /**
     * Receives the bean, which now holds its videoView, and the row position once that row's
     * surface exists.
     */
    var isAvailable: ((VideoBean, Int) -> Unit)? = null
    /**
     * Used to hide the cover after a delay; while it is null, onPlay leaves the cover shown.
     */
    var scope: CoroutineScope? = null

    override fun setViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean
    ): ItemPumpkinVideoBinding {
        return ItemPumpkinVideoBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemPumpkinVideoBinding {
        return ItemPumpkinVideoBinding.bind(view)
    }

    override fun show(binding: ItemPumpkinVideoBinding, data: VideoBean, position: Int) {
        // Fires at once if the view already holds a texture, and otherwise when one becomes
        // available.
        binding.vv.isAvailable = {
            data.videoView = binding.vv
            isAvailable?.invoke(data, position)
        }
        binding.iv.visibility = View.VISIBLE
        binding.ivPlay.visibility = View.GONE
        data.onVideoSizeChanged = {
            binding.vv.layoutParams.apply {
                // Assumes the view sits in a ConstraintLayout; a ratio such as "1920:1080" sets
                // its shape.
                this as ConstraintLayout.LayoutParams
                dimensionRatio = it
            }
        }
        data.onPlay = {
            if (binding.iv.visibility == View.VISIBLE) {
                scope?.launch {
                    delay(200)
                    binding.iv.visibility = View.GONE
                }
            }
            if (binding.ivPlay.visibility == View.VISIBLE) {
                binding.ivPlay.visibility = View.GONE
            }
        }
        data.onPause = {
            if (binding.ivPlay.visibility == View.GONE) {
                binding.ivPlay.visibility = View.VISIBLE
            }
        }
        data.onStop = {
            binding.iv.visibility = View.VISIBLE
        }
        onClick(binding.root, binding, data, position)
    }
}
