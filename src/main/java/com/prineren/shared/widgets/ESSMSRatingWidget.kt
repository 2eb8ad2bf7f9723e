package com.prineren.shared.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Five stars: shows a rating, and reports the user's rating when it is editable.
 */
class ESSMSRatingWidget(context: Context, attrs: AttributeSet? = null) : AppCompatRatingBar(context, attrs) {

    data class AppRatingConfig(val rating: Int, val isEditable: Boolean)

    fun initialize(config: AppRatingConfig, listener: ((Int) -> Unit)?) {
        numStars = 5
        stepSize = 1f
        rating = config.rating.toFloat()
        setIsIndicator(!config.isEditable)
        setOnRatingBarChangeListener { _, value, fromUser -> if (fromUser) listener?.invoke(value.toInt()) }
    }
}
