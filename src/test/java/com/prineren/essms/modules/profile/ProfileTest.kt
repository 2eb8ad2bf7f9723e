/*
 * Opens the profile screen through Navigator and flattens what it shows into one list of strings,
 * so each test checks a whole screen in a single assertion. The signed-in user decides the
 * content. The default user gets a student profile, another studentId loses optional academic
 * rows, and a staff user gets their own profile with a different title and groups.
 */
package com.prineren.essms.modules.profile

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.testing.ServerTest
import com.prineren.testing.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProfileTest : ServerTest() {
    /** The screen's title and its rows: the header's texts, then each group's "title: detail" rows. */
    private fun open(): List<String> {
        // A bare activity serves only as the starting point; Navigator's intent is read back from
        // its shadow to build the profile.
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.Profile, start)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The list is read only once the adapter has any items, that is after the profile answer
        // arrived.
        await { list.adapter!!.itemCount > 0 }
        val rows = list.laidOutRows(5000)
        // rows[0] is the header; every later row is a group.
        val header = rows[0]
        return listOf(activity.findViewById<TextView>(R.id.toolbar_title_tv).text.toString(),
            header.findViewById<TextView>(R.id.profile_header_name_tv).text.toString(),
            header.findViewById<TextView>(R.id.profile_header_detail_tv).text.toString()) +
            rows.drop(1).flatMap { group ->
                val details = group.findViewById<ViewGroup>(R.id.profile_item_ll)
                // Each group's detail rows are the direct children of profile_item_ll, read in
                // order after the group title.
                listOf(group.findViewById<TextView>(R.id.profile_item_title_tv).text.toString()) + (0 until details.childCount).map {
                    val row = details.getChildAt(it)
                    "${row.findViewById<TextView>(R.id.profile_detail_item_title_tv).text}: ${row.findViewById<TextView>(R.id.profile_detail_item_value_tv).text}"
                }
            }
    }

    @Test
    fun aParentSeesTheStudentProfile() {
        assertEquals(listOf("Student Profile", "Aarav Sharma", "Roll No. 12",
            "Academic Info", "Admission No: ADM-2019-041", "Class Section: 5 - A", "Class Room No.: B-204",
            "Class Teacher Name: Anita Verma", "Date Of Birth: 14 Mar 2016", "Blood Group: B+", "House Name: Tagore",
            "Transport Route: Route 7", "Pickup Point: Model Town Gate 2", "Email: aarav.sharma@school.example",
            "Personal Info", "Father Name: Ravi Sharma", "Father Email: ravi.sharma@mail.example", "Father Contact: 9800000001",
            "Mother Name: Sunita Sharma", "Mother Email: sunita.sharma@mail.example", "Mother Contact: 9800000003"), open())
    }

    @Test
    fun optionalAcademicRowsAreLeftOutWhenMissing() {
        // subList(3, 8) runs from the academic group's title to the next group's title. Only three
        // detail rows lie between, so the missing fields are left out, not shown blank.
        AppController.get().studentId = "5002"
        assertEquals(listOf("Academic Info", "Admission No: ADM-2022-113", "Class Section: 2 - B", "Date Of Birth: 30 Aug 2019", "Personal Info"),
            open().subList(3, 8))
    }

    @Test
    fun staffSeeTheirOwnProfile() {
        // A staff identity changes the title, the header's second text and the groups shown.
        AppController.get().apply {
            userId = "2001"
            authenticationId = "auth-2001"
            userType = UserType.Staff
        }
        // Staff get a single Basic Info group with three details.
        assertEquals(listOf("My Profile", "Anita Verma", "Class Teacher", "Basic Info", "Department: Primary",
            "Email: anita.verma@school.example", "Mobile Number: 9800000002"), open())
    }
}
