package com.prineren.shared.utils

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Locale

object AlertHelper {
    /**
     * A date picker starting at today; the picked date reaches onDatePicked as dd/MM/yyyy.
     */
    fun showDatePicker(context: Context, onDatePicked: (String) -> Unit) {
        val today = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            onDatePicked(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }
}
