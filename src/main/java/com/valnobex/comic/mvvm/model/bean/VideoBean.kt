/*
 * Holds a video path plus the player view and its callbacks. Only path is a constructor property,
 * so equals, hashCode and copy ignore the rest.
 */
package com.valnobex.comic.mvvm.model.bean

import com.valnobex.comic.mvvm.view.widget.video.VideoView

/**
 * 视频列表项：地址，以及播放器回调的视图状态
 */
data class VideoBean(
    var path: String? = null
) {
    var videoView: VideoView? = null
    var onVideoSizeChanged: ((String) -> Unit)? = null
    var onPlay: (() -> Unit)? = null
    var onPause: (() -> Unit)? = null
    var onStop: (() -> Unit)? = null
}
