/*
 * Enqueues downloads with the system DownloadManager and tells one listener when each starts and
 * completes. downloadFile checks the Android version first. From Android 10 it enqueues at once;
 * below that it goes through PermissionProvider, and the activity must pass its permission result
 * to processPermissionsResult before the download can go ahead. Each enqueued id is kept in
 * downloadIds. The completion receiver must be added with registerReceiver and later removed with
 * unRegisterReceiver, and it calls the listener only for ids in that set.
 */
package com.prineren.shared.providers

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.prineren.essms.common.widgets.AttachmentViewActivity
import com.prineren.shared.utils.fileName

/**
 * Downloads files into the public Downloads folder through DownloadManager and tells the listener
 * when the download starts and completes (through the receiver registered with registerReceiver).
 */
class FileProvider(private val activity: Activity) {

    interface FileDownloadListeners {
        fun onFileDownloadStarted()
        fun onFileDownloaded()
    }

    private var listener: FileDownloadListeners? = null
    /**
     * Ids of downloads started here whose completion hasn't been seen yet. A completion broadcast
     * for any other id is ignored.
     */
    private val downloadIds = mutableSetOf<Long>()
    // Before Android 10 a public download needs the storage permission (request code 1, the
    // one AttachmentViewActivity hands back).
    private val permissionProvider = PermissionProvider(activity, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), AttachmentViewActivity.PERMISSION_CODE)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // remove returns true only for a tracked id, so each download reports completion at
            // most once.
            if (downloadIds.remove(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))) {
                listener?.onFileDownloaded()
            }
        }
    }

    fun setFileDownloadListener(listener: FileDownloadListeners) {
        this.listener = listener
    }

    fun registerReceiver() {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From Android 13 a receiver registered at runtime must state whether it is exported.
        // Exported lets the system's download service deliver the completion broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            activity.registerReceiver(receiver, filter)
        }
    }

    fun unRegisterReceiver() {
        activity.unregisterReceiver(receiver)
    }

    fun downloadFile(url: String, title: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            enqueue(url, title)
        } else {
            // If the permission is refused, nothing is enqueued and the listener hears nothing.
            permissionProvider.checkPermissions { granted -> if (granted) enqueue(url, title) }
        }
    }

    fun processPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        permissionProvider.processPermissionsResult(requestCode, permissions, grantResults)

    private fun enqueue(url: String, title: String) {
        // The file takes the URL's last path segment as its name: for example, a URL ending in
        // /files/report.pdf saves as Downloads/report.pdf.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, url.fileName())
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The id is recorded before the listener is told, so the completion broadcast can be
        // matched to it.
        downloadIds.add(manager.enqueue(request))
        listener?.onFileDownloadStarted()
    }
}
