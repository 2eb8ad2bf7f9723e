/*
 * Opens the staff student search screen, refreshes it to five students, and then checks two
 * things: when the search goes to the server, and how calling a student is gated by the CALL_PHONE
 * permission. Setup reaches the screen through Navigator, builds it as a BaseListActivity from the
 * recorded intent, and waits until the first load shows all five rows.
 */
package com.prineren.essms.modules.classList.studentList

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prineren.core.BaseListActivity
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.testing.ServerTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StudentSearchActivityTest : ServerTest() {
    private lateinit var activity: BaseListActivity
    private lateinit var list: RecyclerView

    @Before
    fun openAsStaff() {
        AppController.get().apply { userId = "2001"; userType = UserType.Staff; studentId = ""; authenticationId = "auth-2001" }
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.StudentSearch, opener)
        val intent = shadowOf(opener).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<BaseListActivity>, intent).setup().get()
        list = activity.findViewById(R.id.recyclerview)
        activity.onRefresh()
        await { list.adapter!!.itemCount == 5 }
    }

    @Test
    fun theServerIsAskedOnlyPastThreeLetters() {
        val asked = server.received.size
        // Three letters are not enough for a server search: after the looper goes idle, no request
        // has been added and all five rows remain.
        activity.findViewById<EditText>(R.id.search_bar_et).setText("Diy")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asked, server.received.size)
        assertEquals(5, list.adapter!!.itemCount)
        // Four characters trigger a server request with the text sent as SearchText, which narrows
        // the list to one student.
        activity.findViewById<EditText>(R.id.search_bar_et).setText("a-13")
        await { list.adapter!!.itemCount == 1 }
        assertEquals("a-13", server.received.last().param("SearchText"))
    }

    @Test
    fun callAsksForThePermissionThenCalls() {
        list.measure(0, 0)
        list.layout(0, 0, 320, 470)
        // Tapping call first requests CALL_PHONE, and no ACTION_CALL intent may start before the
        // answer arrives.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.class_student_call_btn).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CALL_PHONE), request.requestedPermissions)
        assertNotEquals(Intent.ACTION_CALL, shadowOf(activity).nextStartedActivity?.action)
        // The permission result is fed back by hand with the same request code, so the activity's
        // own handler decides what happens next.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:9876500011", call.dataString)
        assertEquals("Now you can proceed", ShadowToast.getTextOfLatestToast())
        // A denied result is answered with the please_accept_permission string as a toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.please_accept_permission), ShadowToast.getTextOfLatestToast())
    }
}
