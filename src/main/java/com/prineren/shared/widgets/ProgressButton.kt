package com.prineren.shared.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button whose tap runs the action given to performClick.
 */
class ProgressButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    fun performClick(action: () -> Unit) {
        setOnClickListener { action() }
    }
}
