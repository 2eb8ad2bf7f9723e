package com.prineren.shared.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an edit through only when the whole text it leaves is a number from min to max; clearing
 * the field is always let through.
 */
class InputFilterMinMax(private val min: Double, private val max: Double) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val text = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        if (text.isEmpty()) return null
        val value = text.toDoubleOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
