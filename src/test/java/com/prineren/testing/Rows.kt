package com.prineren.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out at the default screen width and the given height, and returns its rows. */
fun RecyclerView.laidOutRows(height: Int = 4000): List<View> {
    measure(0, 0)
    layout(0, 0, 320, height)
    return (0 until childCount).map { getChildAt(it) }
}
