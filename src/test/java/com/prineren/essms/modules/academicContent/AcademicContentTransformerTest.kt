/*
 * Unit-tests the pure mapping functions of the academic content transformer, which turn API rows
 * and file tables into list, header, submission and attachment items. Row builders fill each
 * constructor slot with fixed values and vary only the fields a test is about. The tests pin the
 * case-sensitive content-type filter, how status text is appended to dates, how submitted is read
 * differently for students and teachers, that header builders need at least one row, and how an
 * attachment's display name comes from the last path segment or an explicit title.
 */
package com.prineren.essms.modules.academicContent

import com.prineren.essms.modules.academicContent.models.AcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.AcademicContentSubmissionModels
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentStudentDetailApiModel
import com.prineren.essms.modules.notice.model.AttachmentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AcademicContentTransformerTest {
    private val transformer = AcademicContentTransformer

    private fun teacherRow(type: String, status: String?) =
        TeacherAcademicContentListApiModel.Table(1, "T", "5 A", "d", "D", status, "F", "U", status, "R", 3, 1, null, type)

    private fun studentRow(type: String, submitted: String) =
        StudentAcademicContentListApiModel.Table(1, "T", "D", "S", "F", "d", 10, submitted, true, type)

    private fun submission(submitted: String) =
        AcademicContentSubmissionModels(8f, 4, 9, 1, "", 5, "N", "D", submitted, "5", "A", "5 A", "G", null)

    @Test
    fun teacherRowsOfTheModeGetTheirStatusInBrackets() {
        // Only rows whose type equals "Homework" exactly are kept, so the lower-case row and the
        // assignment drop out and three items remain.
        val rows = listOf(teacherRow("Homework", "Late"), teacherRow("homework", "Late"), teacherRow("Homework", "-"),
            teacherRow("Homework", null), teacherRow("Assignment", "Late"))
        val items = transformer.transformApiModelToTeacherAcademicContentListItems(rows, "Homework")
        // A "-" or null status leaves just a trailing space after the date, as in "D "; any other
        // status is added in brackets.
        assertEquals(listOf("D (Late)", "D ", "D "), items.map { it.submissionDate })
        assertEquals(listOf("U (Late)", "U ", "U "), items.map { it.activeTo })
        assertEquals("", items[0].subjectName)
    }

    @Test
    fun submittedIsAnythingButNoForStudentsAndOnlyYesForTeachers() {
        val rows = listOf(studentRow("Homework", "No"), studentRow("Homework", "Yes"), studentRow("Homework", ""), studentRow("Assignment", "Yes"))
        // For students only "No" means not submitted, so an empty string counts as submitted. The
        // assignment row is removed by the type filter.
        assertEquals(listOf(false, true, true), transformer.transformAcademicContentApiModelToItem(rows, "Homework").map { it.isSubmitted })
        val submissions = listOf(submission("Yes"), submission("yes"), submission("No"))
        // For teachers only the exact "Yes" counts, so lower-case "yes" is not submitted.
        assertEquals(listOf(true, false, false), transformer.transformSubmissionModelsToStudentItems(submissions).map { it.isSubmitted })
    }

    @Test
    fun headersReadTheFirstRowAndNeedOne() {
        val empty = AcademicContentDetailApiModel(emptyList(), emptyList(), emptyList(), null)
        // With no rows, one header fails with IndexOutOfBoundsException and the other with
        // NoSuchElementException, so callers must always pass at least one row.
        assertThrows(IndexOutOfBoundsException::class.java) { transformer.transformApiModelToAcademicContentDetailHeader(empty) }
        assertThrows(NoSuchElementException::class.java) { transformer.teacherAcademicContentDetailHeaderItem(emptyList()) }
        val row = AcademicContentDetailApiModel.Table("A1", "5 A", "d", true, 10, 9, 1, "R", true, 1, 1, 1, "N", 5, "S", "D",
            true, "T", "Homework", null, null, null, null, null, null)
        val header = transformer.transformApiModelToAcademicContentDetailHeader(AcademicContentDetailApiModel(listOf(row), emptyList(), emptyList(), null))
        // Fields the row leaves null come out as defaults: empty text for the dates and remarks,
        // zero for marks and rating.
        assertEquals(listOf("", 0f, 0, ""), listOf(header.activeFrom, header.marksObtained, header.ratingObtained, header.teacherRemarks))
        val detail = TeacherAcademicContentDetailApiModel.ContentDetail(7, "T", "d", "D", "F", "U", "R", 3, 1, null)
        val item = transformer.teacherAcademicContentDetailHeaderItem(listOf(detail))
        // The numeric id 7 becomes the string "7", while class section and subject stay empty.
        assertEquals(listOf("7", "", "D", "U", ""), listOf(item.id, item.classSection, item.submissionDate, item.activeTo, item.subjectName))
    }

    @Test
    fun attachmentsAreNamedAfterTheirFile() {
        val model = AcademicContentDetailApiModel(emptyList(), listOf(AcademicContentDetailApiModel.Table1(1, "http://h/a/x.pdf", 1)),
            listOf(AcademicContentDetailApiModel.Table2("http://h/b/y.png", 1, 1)),
            listOf(AcademicContentDetailApiModel.Table3(1, "http://h/c/z.doc", "Checked copy", "doc")))
        // Both name slots take the text after the last slash of the URL.
        assertEquals(listOf(AttachmentItem("http://h/a/x.pdf", "x.pdf", "x.pdf", false)), transformer.transformApiModelToAttachmentItems(model))
        // The flag passed in, here true, becomes the item's last value.
        assertEquals(listOf(AttachmentItem("http://h/b/y.png", "y.png", "y.png", true)), transformer.transformApiModelToStudentAttachmentItem(model, true))
        // Checked files use the table's title as the first name and keep the URL's last segment as
        // the second.
        assertEquals(listOf(AttachmentItem("http://h/c/z.doc", "Checked copy", "z.doc", false)), transformer.transformApiModelToTeacherCheckedFilesItem(model))
        val teacher = TeacherAcademicContentDetailApiModel(listOf(TeacherAcademicContentDetailApiModel.Attachment("f/w.txt")), emptyList())
        // Paths without a scheme work the same, and these items leave the last value at its
        // default.
        assertEquals(listOf(AttachmentItem("f/w.txt", "w.txt", "w.txt")), transformer.transformTeacherAcademicContentDetailApiModelToAttachments(teacher))
        val files = listOf(TeacherAcademicContentStudentDetailApiModel.UploadedFile("u/v.jpg"))
        assertEquals(listOf(AttachmentItem("u/v.jpg", "v.jpg", "v.jpg")), transformer.transformAcademicContentStudentDetailToAttachments(TeacherAcademicContentStudentDetailApiModel(files)))
        assertEquals(listOf(AttachmentItem("u/v.jpg", "v.jpg", "v.jpg", true)), transformer.transformAcademicContentStudentDetailToTeacherCheckedFiles(files, true))
    }
}
