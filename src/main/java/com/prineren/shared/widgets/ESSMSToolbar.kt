/*
 * Inflates the bar over the default toolbar colour. initialize then fills in the title, the back
 * or close button and an optional right button from a ToolbarConfig. The back button shows when
 * either showBackButton or isCloseEnabled is set, and its label reads close when isCloseEnabled is
 * set. The right button needs both showRightButton and a rightButtonConfig, and its icon also
 * picks its text through rightButtonWord.
 */
package com.prineren.shared.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prineren.essms.R

/**
 * The screens' title bar: a back (or close) button, the title and an optional right button.
 */
class ESSMSToolbar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    data class ToolbarConfig(
        val title: String,
        val showBackButton: Boolean = false,
        val onBackClick: View.OnClickListener? = null,
        val color: Int? = null,
        val showRightButton: Boolean = false,
        val rightButtonConfig: RightButtonConfig? = null,
        val isCloseEnabled: Boolean = false
    )

    data class RightButtonConfig(val icon: Int, val onClick: View.OnClickListener? = null)

    init {
        LayoutInflater.from(context).inflate(R.layout.essms_toolbar, this, true)
        setBackgroundResource(R.color.toolbar_color)
    }

    fun initialize(config: ToolbarConfig) {
        // color is a colour resource id, resolved here. Null keeps the background set during
        // inflation.
        config.color?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
        findViewById<TextView>(R.id.toolbar_title_tv).text = config.title
        findViewById<TextView>(R.id.toolbar_back_btn).apply {
            visibility = if (config.showBackButton || config.isCloseEnabled) View.VISIBLE else View.GONE
            text = context.getString(if (config.isCloseEnabled) R.string.toolbar_close else R.string.toolbar_back)
            setOnClickListener(config.onBackClick)
        }
        findViewById<TextView>(R.id.toolbar_right_btn).apply {
            val button = config.rightButtonConfig
            // Setting showRightButton without a rightButtonConfig hides the button, and a config
            // alone still leaves it hidden.
            visibility = if (config.showRightButton && button != null) View.VISIBLE else View.GONE
            button?.let {
                // The icon becomes the button's background, and the text below is drawn over it.
                setBackgroundResource(it.icon)
                text = context.getString(rightButtonWord(it.icon))
                setOnClickListener(it.onClick)
            }
        }
    }

    /** The word on the right button, naming the action of its placeholder icon. */
    private fun rightButtonWord(icon: Int) = when (icon) {
        // The three add icons share one word. For example, ic_download gives toolbar_download, and
        // any icon not listed gets toolbar_action.
        R.drawable.ic_add, R.drawable.diary_add, R.drawable.ic_academic_content_add -> R.string.toolbar_add
        R.drawable.ic_download -> R.string.toolbar_download
        R.drawable.ic_clear -> R.string.toolbar_clear
        else -> R.string.toolbar_action
    }
}
