/*
 * Loads the student's health record when the activity is created, then fills the page's radio
 * groups and detail texts from it. The view model posts the request's states into
 * pageStateMachine. On success the observer reads lastUpdatedRecord and calls showRecord. If that
 * record is null, nothing is filled and the content stays hidden. The radio buttons come from the
 * base activity's builders, which receive the record's answers.
 */
package com.prineren.essms.modules.healthRecord

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.healthRecord.model.HealthRecordItem
import com.prineren.shared.states.DataFetchState
import com.prineren.shared.utils.makeVisible
import com.prineren.shared.widgets.ESSMSToolbar

/**
 * The student's last updated health record, its answers checked in the radio groups.
 */
class HealthRecordActivity : BaseHealthRecordActivity() {
    private val factory = object : BaseViewModelFactory() {
        override fun createViewModel() = HealthRecordViewModel()
    }
    private val viewModel by viewModels<HealthRecordViewModel> { factory }
    private val pageStateMachine = MutableLiveData<DataFetchState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_record)
        setupToolbar(ESSMSToolbar.ToolbarConfig(title = "Health Record", showBackButton = true, onBackClick = {
            super.onBackPressed()
        }))
        pageStateMachine.observe(this) { state ->
            onState(state) { viewModel.lastUpdatedRecord?.let { showRecord(it) } }
        }
        viewModel.getHealthRecord(pageStateMachine)
    }

    private fun showRecord(record: HealthRecordItem) {
        fill(R.id.health_blood_group_rg, getBloodGroups(record.bloodGroup))
        fill(R.id.health_allergy_rg, getYesNoRadioButtons(record.isAllergic))
        fill(R.id.health_disease_rg, getYesNoRadioButtons(record.hasDisease))
        fill(R.id.health_disease_status_rg, getDiseaseStatusRadioButtons(record.diseaseStatus))
        val allergies = record.allergies.run {
            listOf("Medical" to medicalAllergy, "Food" to foodAllergy, "Respiratory" to respiratoryAllergy,
                "Skin" to skinAllergy, "Other" to otherAllergy)
        }
        // Only allergy kinds with text are listed, one per line, labelled in the order above. For
        // example, food "Nuts" with every other kind null or empty gives the single line "Food:
        // Nuts".
        findViewById<TextView>(R.id.health_allergy_details_tv).text =
            allergies.filter { !it.second.isNullOrEmpty() }.joinToString("\n") { "${it.first}: ${it.second}" }
        findViewById<TextView>(R.id.health_disease_name_tv).text = record.diseaseName
        // The allergy details and the disease details show only when the matching answer equals
        // "Yes" exactly; any other value, null included, goes to the helper as is.
        showHideViewBasedOnAnswer(findViewById(R.id.health_allergy_details_tv), record.isAllergic, YES)
        showHideViewBasedOnAnswer(findViewById(R.id.health_disease_details), record.hasDisease, YES)
        // The content is made visible only after every group and text has been filled.
        findViewById<View>(R.id.health_record_content).makeVisible()
    }

    private fun fill(groupId: Int, buttons: List<RadioButton>) {
        findViewById<RadioGroup>(groupId).run {
            // Old buttons are removed first, so a second successful state replaces the set instead
            // of adding another beside it.
            removeAllViews()
            buttons.forEach { addView(it) }
        }
    }

    companion object {
        private const val YES = "Yes"
    }
}
