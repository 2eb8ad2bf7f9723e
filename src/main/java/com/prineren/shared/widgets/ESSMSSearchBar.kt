/*
 * Inflates its layout on creation; initialize must then be called to set the hint, the text
 * watcher and the two buttons. The watcher forwards every text change to the listener as a String.
 * Reset clears the field with the watcher detached, so the listener receives onReset instead of an
 * empty query. The filter button shows only when showFilterButton is set.
 */
package com.prineren.shared.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.prineren.essms.R

/**
 * A search field: each edit goes to afterTextChanged, Reset clears the field and calls onReset.
 * An optional filter button calls onFilterClick.
 */
class ESSMSSearchBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface SearchBarInterface {
        fun afterTextChanged(query: String)
        fun onReset()
    }

    data class SearchBarConfig(
        val hint: String,
        val listener: SearchBarInterface,
        val showFilterButton: Boolean = false,
        val onFilterClick: View.OnClickListener? = null
    )

    /**
     * Held so that a later initialize can remove it.
     */
    private var watcher: TextWatcher? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.essms_search_bar, this, true)
    }

    fun initialize(config: SearchBarConfig) {
        val field = findViewById<EditText>(R.id.search_bar_et)
        field.hint = config.hint
        // Removes the watcher from an earlier initialize, so calling initialize again doesn't
        // deliver each edit twice.
        watcher?.let { field.removeTextChangedListener(it) }
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                config.listener.afterTextChanged(s.toString())
            }
        }
        field.addTextChangedListener(watcher)
        findViewById<TextView>(R.id.search_bar_reset_btn).setOnClickListener {
            // Detached while the field is cleared, so afterTextChanged isn't called with an empty
            // string; it is added back before onReset runs.
            field.removeTextChangedListener(watcher)
            field.setText("")
            field.addTextChangedListener(watcher)
            config.listener.onReset()
        }
        findViewById<TextView>(R.id.search_bar_filter_btn).apply {
            visibility = if (config.showFilterButton) View.VISIBLE else View.GONE
            // A null onFilterClick leaves the button with no click action.
            setOnClickListener(config.onFilterClick)
        }
    }
}
