/*
 * Downloads a URL through the system DownloadManager into a file, reporting progress and the
 * result through optional callbacks. download() works out the target path, calls onPrepare,
 * enqueues the request and stores downloadId. It then starts a once-per-second progress poll on
 * the handler and registers a receiver for completed downloads. When the receiver sees this
 * download succeed or fail, it calls onSuccess or onFail, unregisters itself, sets isEnd so the
 * poll stops, and reports 100. Callbacks should be set, directly or through the chaining setters,
 * before download() is called.
 */
package com.melvitix.tools.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Handler
import java.io.File

class DownloadUtils(val context: Context, val url:String,var path:String?=null){
    private val name = getFileNameByUrl(url)
    private var downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * A Handler built with no arguments uses the Looper of the constructing thread, so the object
     * must be created on a thread that has one.
     */
    private val handler:Handler
    private var downloadId:Long = 0
    var onPrepare:(()->Unit)? = null
    var onProgress:((Int)->Unit)? = null
    var onSuccess:((String)->Unit)? = null
    var onFail:((Throwable)->Unit)? = null
    private val receiver:BroadcastReceiver
    private val rPercent:Runnable
    private var isEnd=false

    init {
        handler = Handler()
        receiver = object :BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                // The broadcast fires for any completed download, so the status is looked up for
                // this instance's own downloadId.
                val localId = downloadId
                val query = DownloadManager.Query()
                query.setFilterById(localId)
                val c = downloadManager.query(query)
                if (c.moveToFirst()) {
                    when (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_PAUSED -> {

                        }
                        DownloadManager.STATUS_PENDING -> {

                        }
                        DownloadManager.STATUS_RUNNING -> {

                        }
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // path is not null here because download() always sets it before
                            // enqueueing.
                            onSuccess?.invoke(path!!)
                            context.unregisterReceiver(this)
                            isEnd=true
                            // isEnd is set before this final call, so the poll stops. Progress 100
                            // is also reported after a failure.
                            onProgress?.invoke(100)
                        }
                        DownloadManager.STATUS_FAILED -> {
                            onFail?.invoke(Exception("下载失败"))
                            context.unregisterReceiver(this)
                            isEnd=true
                            onProgress?.invoke(100)
                        }
                    }
                }
                c.close()
            }
        }
        rPercent = object :Runnable{
            override fun run() {
                // The poll stops for good once the download ends or if onProgress is null when it
                // runs. Setting onProgress later does not restart it.
                if (!isEnd){
                    if (onProgress!=null){
                        val percent = getDownloadPercent(downloadId)
                        if (percent < 0) {
                            // The download row is gone, for example after it was cancelled.
                            isEnd = true
                            context.unregisterReceiver(receiver)
                            onFail?.invoke(Exception("下载已取消"))
                        } else {
                            onProgress?.invoke(percent)
                            handler.postDelayed(this, 1000)
                        }
                    }
                }
            }
        }
    }

    fun download(){
        val request = DownloadManager.Request(Uri.parse(url))
        request.setAllowedOverRoaming(false)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle(name)
        request.setDescription("文件正在下载中......")
        request.setVisibleInDownloadsUi(true)
        val file = path?.let {
            File(it)
        } ?: File( context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
        val uri = Uri.fromFile(file)
        request.setDestinationUri(uri)
        // path is replaced with the absolute path so that onSuccess receives the real location.
        path = file.absolutePath
        onPrepare?.invoke()
        downloadId = downloadManager.enqueue(request)
        handler.postDelayed(rPercent,1000)
        context.registerReceiver(receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE
            ))
    }

    /**
     * 获取下载进度百分比
     */
    private fun getDownloadPercent(downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            // 下载总大小
            val bytesColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val total = cursor.getLong(totalColumn)
            // 当前下载大小
            val bytes = cursor.getLong(bytesColumn)
            cursor.close()
            if (total <= 0) return 0
            // Long arithmetic keeps bytes·100 from overflowing. For example, 512 of 2048 bytes
            // gives 25.
            return (bytes*100/total).toInt()
        }
        cursor.close()
        // -1 means the download no longer exists.
        return -1
    }

    private fun getFileNameByUrl(url: String): String {
        val b = url.substring(url.lastIndexOf("/") + 1)
        // Takes the text after the last slash and drops any query, so "a/b/app.apk?v=2" gives
        // "app.apk".
        return b.substring(0, if (!b.contains("?")) b.length else b.indexOf("?"))
    }

    /**
     * apply returns this instance, so the setters can be chained before download().
     */
    fun setOnPrepare(onPrepare: () -> Unit) = apply {
        this.onPrepare = onPrepare
    }

    fun setOnProgress(onProgress: (Int) -> Unit) = apply {
        this.onProgress = onProgress
    }

    fun setOnSuccess(onSuccess: (String) -> Unit) = apply {
        this.onSuccess = onSuccess
    }

    fun setOnFail(onFail: (Throwable) -> Unit) = apply {
        this.onFail = onFail
    }

}
