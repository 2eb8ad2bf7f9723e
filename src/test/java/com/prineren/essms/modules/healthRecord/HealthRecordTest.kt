/*
 * Tests for the health-record screen, opened through Navigator and read as radio groups plus
 * detail views. open() waits until the loading dialog closes, so every test sees the form after
 * the record is applied. answers() prints a radio group's buttons in order with the checked one in
 * brackets, so one string shows both the choices and the selection. Tests change the server's
 * record data or the student id before opening to reach the different form states.
 */
package com.prineren.essms.modules.healthRecord

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.testing.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class HealthRecordTest : ServerTest() {
    private fun open(): Activity {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.HealthRecord, start)
        val activity = Robolectric.buildActivity(HealthRecordActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // getLatestDialog() is expected to return the loading dialog here. Waiting for it to close
        // guarantees the form has been filled.
        await { !ShadowDialog.getLatestDialog().isShowing }
        return activity
    }

    /** Each radio group's buttons, the checked one in brackets. */
    private fun Activity.answers(group: Int) = findViewById<RadioGroup>(group).let { rg ->
        (0 until rg.childCount).map { rg.getChildAt(it) as RadioButton }.joinToString(" ") { if (it.isChecked) "[${it.text}]" else "${it.text}" }
    }

    private fun Activity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theLastUpdatedRecordIsChecked() {
        val activity = open()
        // Only B+ is checked, so it alone is in brackets.
        assertEquals("A+ A- [B+] B- AB+ AB- O+ O-", activity.answers(R.id.health_blood_group_rg))
        assertEquals("[Yes] No", activity.answers(R.id.health_allergy_rg))
        // The allergy details combine the medical and food entries on separate lines.
        assertEquals("Medical: Penicillin\nFood: Peanuts", activity.findViewById<TextView>(R.id.health_allergy_details_tv).text.toString())
        assertEquals(true, activity.visible(R.id.health_allergy_details_tv))
        assertEquals("Yes [No]", activity.answers(R.id.health_disease_rg))
        assertEquals(false, activity.visible(R.id.health_disease_details))
    }

    @Test
    fun detailViewsFollowTheirAnswers() {
        // The record at index 1 is edited, and the expectations below show it is the one the form
        // displays.
        server.data.getAsJsonArray("healthRecords")[1].asJsonObject.apply {
            // An empty IsAllergic leaves both allergy buttons unchecked, giving "Yes No", and
            // hides the allergy details.
            addProperty("IsAllergic", "")
            addProperty("HasDisease", "Yes")
            addProperty("DiseaseName", "Asthma")
            addProperty("DiseaseStatus", "Under Treatment")
        }
        val activity = open()
        assertEquals("Yes No", activity.answers(R.id.health_allergy_rg))
        assertEquals(false, activity.visible(R.id.health_allergy_details_tv))
        // Answering Yes for disease shows the details, with the name and status taken from the
        // edited record.
        assertEquals(true, activity.visible(R.id.health_disease_details))
        assertEquals("Asthma", activity.findViewById<TextView>(R.id.health_disease_name_tv).text.toString())
        assertEquals("[Under Treatment] Recovered", activity.answers(R.id.health_disease_status_rg))
    }

    @Test
    fun noRecordSaysSo() {
        // Student 5002 is expected to have no health record, which gives a toast and hidden
        // content.
        AppController.get().studentId = "5002"
        val activity = open()
        assertEquals("No record found", ShadowToast.getTextOfLatestToast())
        assertEquals(false, activity.visible(R.id.health_record_content))
    }
}
