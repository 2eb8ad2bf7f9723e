package com.prineren.shared.utils

import android.widget.TextView

/**
 * Fills the text of a spinner row; tag tells which spinner asks.
 */
interface SpinnerAdapterInterFace {
    fun setupText(index: Int, textView: TextView, tag: Int)
}
