/*
 * Shows a vertical list of videos that snaps one item at a time, built from a list of strings.
 * When a scroll settles, it stops the item that was playing and passes the newly fully visible
 * item to VideoManager.play, tracking the playing index in position. A tap toggles play and pause,
 * and the adapter's isAvailable callback can start an item. set replaces the list and resets
 * position, and add appends to it.
 */
package com.valnobex.comic.mvvm.view.widget.video

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.valnobex.comic.mvvm.model.bean.VideoBean

class PumpkinPlayer : RecyclerView {

    /**
     * Adapter index of the item last handed to VideoManager.play. It is compared with the settled
     * item on each idle scroll.
     */
    private var position = 0
    private val mAdapter: VideoAdapter

    constructor(context: Context) : super(context) {
        layoutManager = LinearLayoutManager(context)
        // The snap helper makes each fling settle on a single item, so at rest one item is fully
        // visible.
        PagerSnapHelper().attachToRecyclerView(this)
        mAdapter = VideoAdapter(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val idx = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible, and the idx >= 0 check skips that case. Stopping the old item
                    // before playing the new one keeps the order of stop then play.
                    if (idx >= 0 && idx != position) {
                        (mAdapter.data[position] as VideoBean).onStop?.invoke()
                        val item = mAdapter.data[idx] as VideoBean
                        VideoManager.play(item)
                        position = idx
                    }
                }
            }
        })
        mAdapter.setOnItemClick { _, _, _, _ ->
            VideoManager.playOrPause()
        }
        // Only payload 0 starts playback, and any other payload is ignored.
        mAdapter.isAvailable = { item, payload ->
            if (payload == 0) {
                VideoManager.play(item)
            }
        }
        adapter = mAdapter
    }

    /**
     * Repeats the first constructor's setup for layout inflation, where attrs are supplied.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context)
        PagerSnapHelper().attachToRecyclerView(this)
        mAdapter = VideoAdapter(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val idx = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (idx >= 0 && idx != position) {
                        (mAdapter.data[position] as VideoBean).onStop?.invoke()
                        val item = mAdapter.data[idx] as VideoBean
                        VideoManager.play(item)
                        position = idx
                    }
                }
            }
        })
        mAdapter.setOnItemClick { _, _, _, _ ->
            VideoManager.playOrPause()
        }
        mAdapter.isAvailable = { item, payload ->
            if (payload == 0) {
                VideoManager.play(item)
            }
        }
        adapter = mAdapter
    }

    fun init(activity: FragmentActivity) {
        // Hands the activity's lifecycleScope to the adapter, tied to that activity's lifecycle.
        mAdapter.scope = activity.lifecycleScope
    }

    fun set(data: List<String>) {
        // Resetting to 0 makes the next settle compare against the first item of the new list.
        position = 0
        mAdapter.set(data.map { VideoBean(it) })
    }

    fun add(data: List<String>) {
        // Appending leaves position unchanged, so the item being played keeps its index.
        mAdapter.add(data.map { VideoBean(it) })
    }
}
