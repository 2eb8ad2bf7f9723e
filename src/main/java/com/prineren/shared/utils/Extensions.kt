package com.prineren.shared.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.prineren.shared.error.StandardizedError

fun ViewGroup.inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * Loads url through Glide, showing placeholder until it loads (and when it fails).
 */
fun ImageView.setImageRes(context: Context, placeholder: Int, url: String?, isCircular: Boolean) {
    val options = RequestOptions().placeholder(placeholder).error(placeholder)
    Glide.with(context).load(url).apply(if (isCircular) options.circleCrop() else options).into(this)
}

/**
 * The last path segment of a URL or path.
 */
fun String.fileName() = substringAfterLast('/')

/**
 * Shows the error as a toast: its title (developerError), when it has one, then its text.
 */
fun displayError(activity: Activity, error: StandardizedError) {
    val text = if (error.developerError.isEmpty()) error.displayError else "${error.developerError}: ${error.displayError}"
    Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
}

/**
 * Hands a screen's result to each of its fragments, so that the one that asked can reload.
 */
fun refreshFragment(manager: FragmentManager, requestCode: Int, resultCode: Int, data: Intent?) {
    manager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
}
