/*
 * Changes the signed-in user's password three times through the real screen and the test server,
 * checking that each accepted change becomes the old password the next change must give. The local
 * change helper types both fields, taps the button, waits for a new toast and returns that toast's
 * text.
 */
package com.prineren.essms.modules.changePassword

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.testing.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ChangePasswordTest : ServerTest() {
    @Test
    fun aChangedPasswordIsTheOneTheNextChangeMustGive() {
        val start = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.navigateTo(Segue.ChangePassword, start)
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        fun change(old: String, new: String): String {
            // Counting toasts first lets the wait tell this call's toast apart from an earlier one
            // with the same text.
            val shown = ShadowToast.shownToastCount()
            activity.findViewById<EditText>(R.id.old_password_et).setText(old)
            activity.findViewById<EditText>(R.id.new_password_et).setText(new)
            activity.findViewById<View>(R.id.change_password_btn).performClick()
            await { ShadowToast.shownToastCount() > shown }
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("Password changed successfully", change("parent@123", "fresh@456"))
        assertEquals(mapOf("UserId" to "1001", "OldPassword" to "parent@123", "NewPassword" to "fresh@456"),
            server.received.last().params.filterKeys { it != "DeviceId" })
        // The old password is now fresh@456, so giving parent@123 again is refused.
        assertEquals("Wrong Credentials: Old password does not match", change("parent@123", "other@789"))
        assertEquals("Password changed successfully", change("fresh@456", "other@789"))
        // The server's stored user holds the last accepted password.
        assertEquals("other@789", server.user("1001")["Password"].asString)
    }
}
