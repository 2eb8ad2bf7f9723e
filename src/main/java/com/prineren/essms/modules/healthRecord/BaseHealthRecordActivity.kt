/*
 * Builds styled RadioButton lists from string-array resources for health-record forms, and shows
 * or hides views based on a saved answer. Each list getter reads its array and passes every string
 * to createRadioButton with a random id, checking the button whose title equals the given answer.
 * All buttons share one lazily loaded font. getRadioButton later finds a button by id, and
 * showHideViewBasedOnAnswer reveals a view only for a matching answer.
 */
package com.prineren.essms.modules.healthRecord

import android.graphics.Typeface
import android.view.View
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.shared.utils.makeGone
import com.prineren.shared.utils.makeVisible
import java.util.Random

abstract class BaseHealthRecordActivity : BaseActivity() {
    /**
     * Loaded on first access and then shared by every button that createRadioButton builds.
     */
    private val mediumFont: Typeface? by lazy {
        ResourcesCompat.getFont(this, R.font.medium_font)
    }

    /**
     * Matching uses exact string equality, so a null answer or one not in the array leaves every
     * button unchecked. For example, answer "O+" checks only a button titled "O+", if the array
     * contains that string.
     */
    fun getBloodGroups(answer: String? = null): List<RadioButton> {
        val list = mutableListOf<RadioButton>()
        resources.getStringArray(R.array.bloog_groups_array).forEach {
            list.add(
                createRadioButton(
                    it,
                    generateRandomId(),
                    it == answer
                )
            )
        }
        return list
    }

    /**
     * A new Random is made on every call, and the result can be any Int, including a negative one.
     */
    private fun generateRandomId(): Int {
        return Random().nextInt()
    }

    fun getYesNoRadioButtons(answer: String? = null): List<RadioButton> {
        val list = mutableListOf<RadioButton>()
        resources.getStringArray(R.array.yes_no_array).forEach {
            list.add(
                createRadioButton(
                    it,
                    generateRandomId(),
                    it == answer
                )
            )
        }
        return list
    }

    fun getDiseaseStatusRadioButtons(answer: String? = null): List<RadioButton> {
        val list = mutableListOf<RadioButton>()
        resources.getStringArray(R.array.disease_status_array).forEach {
            list.add(
                createRadioButton(
                    it,
                    generateRandomId(),
                    it == answer
                )
            )
        }
        return list
    }

    /**
     * The float passed to textSize is read as scaled pixels (sp), so 11 means 11sp.
     */
    private fun createRadioButton(title: String, id: Int, isChecked: Boolean): RadioButton {
        val radioButton = RadioButton(this)
        radioButton.text = title
        radioButton.typeface = mediumFont
        radioButton.textSize = 11.toFloat()
        radioButton.id = id
        radioButton.isChecked = isChecked
        radioButton.setTextColor(resources.getColor(R.color.primaryTextColor))
        return radioButton
    }

    /**
     * The cast throws if no view has this id or if the view is not a RadioButton.
     */
    fun getRadioButton(id: Int): RadioButton {
        return findViewById<View>(id) as RadioButton
    }

    /**
     * Null and empty answers hide the view in the same way as a non-matching answer. For example,
     * with matcher "Yes", the view is visible only for answer "Yes".
     */
    fun showHideViewBasedOnAnswer(view: View, answer: String?, matcher: String) {
        if (answer != null && answer != "")
            if (matcher == answer) view.makeVisible()
            else view.makeGone()
        else
            view.makeGone()
    }
}
