/*
 * Converts academic-content API responses into the list, header and attachment items used on the
 * student and teacher screens. The object holds no state, and each function maps one response
 * shape on its own. The two list functions keep only rows whose type equals the mode argument, so
 * one response can be split by mode. Teacher submission rows pass through two steps:
 * transformTeacherContentDetailToSubmissionItems builds AcademicContentSubmissionModels, and
 * transformSubmissionModelsToStudentItems turns those into list items. The attachment functions
 * build AttachmentItem from a URL or path, with names taken from the shared fileName() extension
 * and a deletable flag chosen by the caller.
 */
package com.prineren.essms.modules.academicContent

import com.prineren.essms.modules.academicContent.models.AcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.AcademicContentSubmissionModels
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentDetailHeaderItem
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListItem
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailStudentListItems
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListItem
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentStudentDetailApiModel
import com.prineren.essms.modules.notice.model.AttachmentItem
import com.prineren.shared.utils.fileName

object AcademicContentTransformer {
    fun transformApiModelToTeacherAcademicContentListItems(
        apiModel: List<TeacherAcademicContentListApiModel.Table>,
        mode: String
    ): List<TeacherAcademicContentListItem> {
        // Rows whose type differs from mode are dropped. A status in brackets follows each date
        // only when the status is present and not "-". For example, submissionDate "12-05" with
        // status "Late" gives "12-05 (Late)", while a null status gives "12-05 " with a trailing
        // space.
        return apiModel.filter { it.type == mode }.map {
            TeacherAcademicContentListItem(
                it.recordID.toString(),
                it.title,
                it.classSection,
                it.description,
                it.submissionDate.toString() + " " + if (it.submissionStatus != null && it.submissionStatus != "-") "(${it.submissionStatus})" else "",
                it.activeFrom,
                it.activeTo.toString() + " " + if (it.activeUpToStatus != null && it.activeUpToStatus != "-") "(${it.activeUpToStatus})" else "",
                it.referredBy,
                it.totalStudent,
                it.submittedStudent,
                it.subjectName ?: ""
            )
        }
    }

    fun transformAcademicContentApiModelToItem(
        apiModel: List<StudentAcademicContentListApiModel.Table>,
        mode: String
    ): List<StudentAcademicContentListItem> {

        return apiModel.filter { it.type == mode }.map {
            StudentAcademicContentListItem(
                it.recordid.toString(),
                it.title,
                it.submissionDate,
                it.subjectName,
                it.activeFrom,
                it.description,
                it.maxMarks,
                it.submitted != "No",
                it.requiredsubmission
            )
        }
    }

    fun transformApiModelToAcademicContentDetailHeader(apiModel: AcademicContentDetailApiModel): StudentAcademicContentDetailHeaderItem {
        // Only the first row of table is read, so the response must hold at least one row. Missing
        // activeFrom, marks, rating or remark fall back to "", 0f, 0 or "", so the header never
        // receives null for these fields.
        val model = apiModel.table[0]
        return StudentAcademicContentDetailHeaderItem(
            model.subjectName,
            model.title,
            model.referredby,
            model.activeFrom ?: "",
            model.submissionDate,
            model.description,
            model.maxMarks,
            model.marksObtained?.toFloat() ?: 0f,
            model.rating ?: 0,
            model.teacherRemark ?: "",
            model.status
        )

    }

    /**
     * Attachments come from table1, whose fileName field serves as both the link and the source of
     * the two derived names. None of them can be deleted.
     */
    fun transformApiModelToAttachmentItems(apiModel: AcademicContentDetailApiModel): List<AttachmentItem> {
        return apiModel.table1.map {
            AttachmentItem(
                it.fileName,
                it.fileName.fileName(),
                it.fileName.fileName(),
                false
            )
        }
    }

    fun transformApiModelToStudentAttachmentItem(
        apiModel: AcademicContentDetailApiModel,
        isDeletable: Boolean
    ): ArrayList<AttachmentItem> {

        // Student-uploaded files come from table2, and the caller decides through isDeletable
        // whether they can be removed.
        return apiModel.table2.map {
            AttachmentItem(
                it.fileURL,
                it.fileURL.fileName(),
                it.fileURL.fileName(),
                isDeletable
            )

        } as ArrayList

    }

    fun transformApiModelToTeacherCheckedFilesItem(apiModel: AcademicContentDetailApiModel): ArrayList<AttachmentItem> {
        // Files checked by the teacher come from table3. Unlike the other mappings, the display
        // name is the API's own fileName, and only the third value is derived from the URL.
        return apiModel.table3?.map {
            AttachmentItem(
                it.fileUrl,
                it.fileName,
                it.fileUrl.fileName(),
                false
            )
        } as ArrayList<AttachmentItem>
    }

    fun teacherAcademicContentDetailHeaderItem(apiModel: List<TeacherAcademicContentDetailApiModel.ContentDetail>):
        TeacherAcademicContentListItem {
        val model = apiModel.first()
        return TeacherAcademicContentListItem(
            model.uploadID.toString(),
            model.title, "",
            model.description,
            model.submissionDate,
            model.activeFrom,
            model.activeTo,
            model.referredBy,
            model.totalStudent,
            model.submittedStudent,
            model.subjectName ?: ""
        )
    }

    fun transformSubmissionModelsToStudentItems(apiModel: List<AcademicContentSubmissionModels>): List<TeacherAcademicContentDetailStudentListItems> {
        // Numeric ids, marks and rating are turned into strings here. submitted counts only when
        // it equals "Yes".
        return apiModel.map {
            TeacherAcademicContentDetailStudentListItems(
                it.studentName,
                it.studentID.toString(),
                it.marksObtained.toString(),
                it.remarks,
                it.recordDetailID.toString(),
                it.rating.toString(),
                it.submissionDate,
                it.submitted == "Yes",
                it.className,
                it.sectionName,
                it.classSection,
                it.streamName,
                it.status

            )
        }
    }

    fun transformTeacherContentDetailToSubmissionItems(apiModel: List<TeacherAcademicContentDetailApiModel.StudentDetail>): List<AcademicContentSubmissionModels> {
        // Arguments are positional and follow the order of AcademicContentSubmissionModels, so
        // statusName fills the model's status field. Reordering either side would silently swap
        // values.
        return apiModel.map {
            AcademicContentSubmissionModels(
                it.marksObtained,
                it.rating,
                it.recordDetailID,
                it.recordID,
                it.remarks,
                it.studentID,
                it.studentName,
                it.submissionDate,
                it.submitted,
                it.className,
                it.sectionName,
                it.classSection,
                it.streamName,
                it.statusName
            )
        }
    }

    fun transformTeacherAcademicContentDetailApiModelToAttachments(model: TeacherAcademicContentDetailApiModel): List<AttachmentItem> {
        // Only three arguments are passed, so the deletable flag takes whatever default
        // AttachmentItem declares.
        return model.attachments.map {
            AttachmentItem(
                it.fileName,
                it.fileName.fileName(),
                it.fileName.fileName()
            )
        }
    }

    fun transformAcademicContentStudentDetailToAttachments(apiModel: TeacherAcademicContentStudentDetailApiModel): List<AttachmentItem> {
        return apiModel.uploadedFiles.map {
            AttachmentItem(it.fileURL, it.fileURL.fileName(), it.fileURL.fileName())
        }

    }

    fun transformAcademicContentStudentDetailToTeacherCheckedFiles(
        files: List<TeacherAcademicContentStudentDetailApiModel.UploadedFile>,
        canDelete: Boolean
    ): List<AttachmentItem> {
        return files.map {
            AttachmentItem(it.fileURL, it.fileURL.fileName(), it.fileURL.fileName(), canDelete)
        }
    }


}
