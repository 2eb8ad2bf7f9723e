/*
 * Checks how EndPoint builds URLs from three prefixes held in AppController: baseURL, domainUrl
 * and mediaUrl. The test class sets the prefixes once, and each URL request reads them again. The
 * CloseTask case shows that query values are form-encoded.
 */
package com.prineren.remote

import com.prineren.remote.models.CloseTaskParams
import com.prineren.shared.appController.AppController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EndPointTest {
    /**
     * Set once per test instance; endpoints read these prefixes when a URL is requested.
     */
    private val app = AppController.get().apply {
        baseURL = "http://base"
        domainUrl = "http://domain"
        mediaUrl = "http://media"
    }

    @Test
    fun urlsJoinTheirPrefixAndPath() {
        assertEquals("http://base/api/GroupChat/Group", EndPoint.GroupChatList.URL)
        assertEquals("http://base/Account/ChangePassword", EndPoint.ChangePassword.getURL())
        assertEquals("http://domain/api/Schools/GetSchoolInfo", EndPoint.SchoolInfo.getURL())
        assertEquals("http://media/api/Schools/GetSchoolInfo", EndPoint.SchoolInfo.getSchoolEmbeddedUrl())
        assertEquals("http://x/y", EndPoint.DynamicEndPoint("http://x/y").getURL())
        // getSchoolEmbeddedUrl puts the media prefix before whatever getURL returns, even a full
        // URL.
        assertEquals("http://mediahttp://x/y", EndPoint.DynamicEndPoint("http://x/y").getSchoolEmbeddedUrl())
        // Changing baseURL after earlier calls shows that the prefix is read anew on each access.
        app.baseURL = "http://other"
        assertEquals("http://other/api/QuizManagement/SubmitTest", EndPoint.EndTest.URL)
    }

    @Test
    fun parameterisedRoutesCarryTheirQuery() {
        val close = EndPoint.CloseTask(CloseTaskParams("1", "d", "a", "s", "Done & checked #2", "7", "Closed"))
        // Spaces become +, & becomes %26 and # becomes %23, so the remarks cannot split the query.
        assertEquals(
            "http://base/api/TaskManagement/CloseTask?UserID=1&DeviceId=d&authenticationID=a&SchoolId=s&Remarks=Done+%26+checked+%232&TaskID=7&Status=Closed",
            close.getURL()
        )
    }
}
