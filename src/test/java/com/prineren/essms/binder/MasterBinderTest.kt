/*
 * Tests MasterBinder's pick-list fetches against ServerTest's server. Each fetch starts a call
 * with a state LiveData, waits until the state leaves Loading, then reads the resulting list's
 * names. The cases cover four things: lists that start with a placeholder row such as "Select
 * Session"; level checks that fail before any request is made; an empty reply; and a failed call
 * that keeps the earlier list.
 */
package com.prineren.essms.binder

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.appController.AppController
import com.prineren.shared.states.DataFetchState
import com.prineren.testing.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MasterBinderTest : ServerTest() {
    private val binder = MasterBinder()
    private val state = MutableLiveData<DataFetchState>()

    /** Runs a fetch until it answers; the list's names. */
    private fun fetch(call: (MutableLiveData<DataFetchState>) -> Unit, list: () -> List<BinderItem>?): List<String> {
        // Set to Loading first so the wait below is for this call's answer and not an earlier
        // Success.
        state.value = DataFetchState.Loading
        call(state)
        // await comes from ServerTest and returns once the call has posted Success or Error.
        await { state.value !is DataFetchState.Loading }
        // The !! fails the test if the list is still null.
        return list()!!.map { it.name }
    }

    private fun error(call: (MutableLiveData<DataFetchState>) -> Unit): String {
        call(state)
        // Idling the main looper runs the posted state update. No server wait is needed because
        // these errors come without a request.
        shadowOf(Looper.getMainLooper()).idle()
        return (state.value as DataFetchState.Error).error.displayError
    }

    @Test
    fun theHierarchyListsFollowTheSelections() {
        // Before any fetch, the sessions placeholder is empty.
        assertEquals("", binder.sessionsPlaceholder)
        assertEquals(listOf("Select Session", "2025-2026", "2026-2027"), fetch(binder::getSessions) { binder.sessionsList })
        binder.setSelectedSessionId("12")
        assertEquals(listOf("Select Stream", "Primary", "Senior Secondary"), fetch(binder::getStreams) { binder.streamsList })
        binder.setSelectedStreamId("21")
        assertEquals(listOf("Select Class", "Class 4", "Class 5"), fetch(binder::getClasses) { binder.classesList })
        binder.setSelectedClassId("32")
        assertEquals(listOf("Select Section", "A", "B"), fetch(binder::getSections) { binder.sectionsList })
        binder.setSelectedSectionId("41")
        assertEquals(listOf("Select Subject", "Mathematics", "English"), fetch(binder::getSubjects) { binder.subjectsList })
        assertEquals(listOf("Select Student", "Aarav Sharma", "Diya Verma"), fetch(binder::getStudents) { binder.studentsList })
        // After the fetch, the students placeholder holds the list's first row.
        assertEquals("Select Student", binder.studentsPlaceholder)
        val request = server.received.last()
        // The last request, for students, carries the school and all four selected ids.
        assertEquals(listOf("1", "12", "21", "32", "41"), listOf("SchoolID", "SessionID", "StreamID", "ClassID", "SectionID").map { request.param(it) })
    }

    @Test
    fun subjectGroupOnlineClassAttendanceAndDiaryLists() {
        // Sets session, stream, class, section and group before the fetches below.
        listOf(binder::setSelectedSessionId to "12", binder::setSelectedStreamId to "21", binder::setSelectedClassId to "32",
            binder::setSelectedSectionId to "41", binder::setSelectedGroupId to "72").forEach { (set, id) -> set(id) }
        assertEquals(listOf("Select Subject", "Mathematics", "English"), fetch(binder::getSubjectByStudent) { binder.subjectByStudentIdsList })
        // The subjects-by-student call sent student 5001.
        assertEquals("5001", server.received.last().param("StudentID"))
        assertEquals(listOf("Select Subject", "Mathematics", "English"), fetch(binder::getSubjectsForDiary) { binder.subjectsList })
        assertEquals(listOf("Select Subject", "Mathematics", "Science"), fetch(binder::getSubjectsByGroup) { binder.subjectsByGroupList })
        assertEquals(listOf("Select Group", "Languages", "Sciences"), fetch(binder::getGroups) { binder.groupsList })
        assertEquals(listOf("Select Group", "Languages", "Sciences"), fetch(binder::getOnlineClassGroups) { binder.onlineGroupsList })
        assertEquals(listOf("Select Referred By", "Newspaper", "Existing parent"), fetch(binder::getReferredBy) { binder.referredByList })
        assertEquals(listOf("Select Topic", "Homework", "Behaviour", "Appreciation"), fetch(binder::getDiaryTopics) { binder.diaryTopicsList })
        // The diary topics request carries no SchoolID.
        assertNull(server.received.last().param("SchoolID"))
        assertEquals(listOf("Select Class", "Class 4", "Class 5"), fetch(binder::getAttendanceClasses) { binder.classesList })
        assertEquals(listOf("Select Section", "A", "B"), fetch(binder::getAttendanceSections) { binder.sectionsList })
        // Online classes: only where the subject is taught (English: Primary, Class 5, A).
        assertEquals(listOf("Select Stream", "Primary"), fetch({ binder.getOnlineClassStreams("62", it) }) { binder.streamsList })
        assertEquals(listOf("Select Class", "Class 5"), fetch({ binder.getOnlineClassClasses("62", it) }) { binder.classesList })
        assertEquals(listOf("Select Section", "A"), fetch({ binder.getOnlineClassSections("62", it) }) { binder.sectionsList })
        // Switches the signed-in user, after which only Mathematics comes back for the user-wise
        // subjects.
        AppController.get().apply { userId = "2001"; authenticationId = "auth-2001" }
        assertEquals(listOf("Select Subject", "Mathematics"), fetch(binder::getUserWiseSubject) { binder.subjectsList })
    }

    @Test
    fun levelChecksReportTheFirstMissingSelectionWithoutARequest() {
        // Each check names the highest missing level: with no session set, streams, students and
        // online-class streams all report the session.
        assertEquals("Session not selected", error(binder::getStreams))
        assertEquals("Session not selected", error(binder::getStudents))
        assertEquals("Session not selected", error { binder.getOnlineClassStreams("61", it) })
        binder.setSelectedSessionId("12")
        assertEquals("Stream not selected", error(binder::getClasses))
        assertEquals("Stream not selected", error(binder::getSubjects))
        assertEquals("Stream not selected", error { binder.getOnlineClassClasses("61", it) })
        binder.setSelectedStreamId("21")
        assertEquals("Class not selected", error(binder::getSections))
        assertEquals("Class not selected", error(binder::getAttendanceSections))
        assertEquals("Class not selected", error { binder.getOnlineClassSections("61", it) })
        binder.setSelectedClassId("32")
        assertEquals("Section not selected", error(binder::getSubjectsForDiary))
        assertEquals("Section not selected", error(binder::getUserWiseSubject))
        // The by-group fetch reports a missing group rather than a missing section.
        assertEquals("Select Group first.", error(binder::getSubjectsByGroup))
        // None of the failed checks reached the server.
        assertEquals(0, server.received.size)
    }

    @Test
    fun anEmptyListKeepsItsDefaultRowAndAFailureKeepsTheList() {
        // Stream 22 and class 33 have no sections on the server.
        listOf(binder::setSelectedSessionId to "12", binder::setSelectedStreamId to "22", binder::setSelectedClassId to "33")
            .forEach { (set, id) -> set(id) }
        // An empty reply still leaves the placeholder row, and the state is Success.
        assertEquals(listOf("Select Section"), fetch(binder::getSections) { binder.sectionsList })
        assertEquals(DataFetchState.Success, state.value)
        binder.setSelectedClassId("32")
        // Loads A and B so that the next, failing call has a list to keep.
        fetch(binder::getSections) { binder.sectionsList }
        // An unknown authentication id makes the server answer with an auth error.
        AppController.get().authenticationId = "expired"
        assertEquals(listOf("Select Section", "A", "B"), fetch(binder::getSections) { binder.sectionsList })
        // The error's developerError is "Auth Error", while the list still holds A and B.
        assertEquals("Auth Error", (state.value as DataFetchState.Error).error.developerError)
    }
}
