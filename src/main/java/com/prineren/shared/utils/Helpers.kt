/*
 * Small view helpers. The first is a spinner adapter that greys its prompt row and lets a listener
 * fill each row's text. The second is a horizontal gradient built from two colour resources.
 */
package com.prineren.shared.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat

object Helpers {
    /**
     * A spinner adapter over list whose rows listener fills; the row equal to hint (a prompt) is grey.
     */
    fun customSpinner(context: Context, list: List<String>, hint: String, listener: SpinnerAdapterInterFace, tag: Int): ArrayAdapter<String> =
        object : ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, list) {
            // The closed spinner and its dropdown rows both go through setup, so the grey prompt
            // and the listener's text apply in both places.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = setup(position, super.getView(position, convertView, parent))

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = setup(position, super.getDropDownView(position, convertView, parent))

            // The row equal to hint, for example "Select Class", is grey and every other row is
            // black. The cast relies on the stock dropdown layout's root being a TextView.
            private fun setup(position: Int, view: View) = view.also {
                (it as TextView).setTextColor(if (list[position] == hint) Color.GRAY else Color.BLACK)
                // Runs after the adapter has set the default text, so whatever the listener writes
                // wins.
                listener.setupText(position, it, tag)
            }
        }

    /**
     * A left-to-right gradient between two colour resources.
     */
    fun prepareGradient(context: Context, startColor: Int, endColor: Int) = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor))
    )
}
