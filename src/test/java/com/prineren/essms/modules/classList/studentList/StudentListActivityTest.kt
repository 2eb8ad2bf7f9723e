/*
 * Opens the staff student list for a section through Navigator and checks the rows, the dial
 * action and the empty case against the test server. open builds whatever activity class the
 * started intent names, so the test follows the navigation target rather than naming the class
 * itself.
 */
package com.prineren.essms.modules.classList.studentList

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.StudentListExtra
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.testing.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StudentListActivityTest : ServerTest() {
    @Before
    fun signInStaff() {
        // Every test here runs as staff user 2001 with no student selected.
        AppController.get().apply { userId = "2001"; userType = UserType.Staff; studentId = ""; authenticationId = "auth-2001" }
    }

    private fun open(extra: StudentListExtra): Activity {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.StudentList(extra), opener)
        val intent = shadowOf(opener).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun listsTheSectionsStudents() {
        // The extra supplies the toolbar title, a class and section "1", which the request sends
        // as SectionId.
        val activity = open(StudentListExtra("Class 5 A", "5", "1"))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        await { list.adapter!!.itemCount > 0 }
        assertEquals("Class 5 A", activity.findViewById<TextView>(R.id.toolbar_title_tv).text)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("1", server.received.last().param("SectionId"))
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition reads; without this step the lookup returns null.
        list.measure(0, 0)
        list.layout(0, 0, 320, 470)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Aarav Sharma", row.findViewById<TextView>(R.id.class_student_name).text)
        assertEquals("Adm. No. A-101 | Class 5 - A", row.findViewById<TextView>(R.id.class_student_details).text)
        row.findViewById<TextView>(R.id.class_student_call_btn).performClick()
        // The call button starts ACTION_DIAL, which needs no runtime permission, with the
        // student's number as a tel: URI.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9876500011", dial.dataString)
    }

    @Test
    fun anEmptySectionSaysSo() {
        open(StudentListExtra("Class 6 B", "6", "2"))
        // Section 2 has no students on the test server, so the screen shows a toast instead of
        // rows.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No Student's found...", ShadowToast.getTextOfLatestToast())
    }
}
