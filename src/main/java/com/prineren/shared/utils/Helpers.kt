package com.prineren.shared.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

object Helpers {
    /**
     * A left-to-right gradient between two colour resources.
     */
    fun prepareGradient(context: Context, startColor: Int, endColor: Int) = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor))
    )
}
