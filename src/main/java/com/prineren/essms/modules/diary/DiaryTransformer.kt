/*
 * Converts diary API responses into the list, header, attachment, message and spinner items the
 * diary screens display. Each method is a separate one-shot mapping over its model, and no state
 * is kept between calls. Most nullable text fields become empty strings so the view items can be
 * built with non-null values.
 */
package com.prineren.essms.modules.diary

import com.prineren.essms.common.views.detailWebView.DetailWebViewItem
import com.prineren.essms.common.views.mutlipleSelectSpinner.MultipleSelectSpinnerItem
import com.prineren.essms.modules.diary.model.DiaryDetailApiModel
import com.prineren.essms.modules.diary.model.DiaryDetailHeaderViewItem
import com.prineren.essms.modules.diary.model.DiaryListApiModel
import com.prineren.essms.modules.diary.model.DiaryListItem
import com.prineren.essms.modules.diary.model.DiaryMessageItem
import com.prineren.essms.modules.diary.model.DiaryStudentListApiModel
import com.prineren.essms.modules.diary.model.DiaryStudentListItem
import com.prineren.essms.modules.diary.model.UploadStudentDiaryTeacherListApiModel
import com.prineren.essms.modules.notice.model.AttachmentItem

object DiaryTransformer {

    /**
     * Maps each grid row one to one. A null replyStatus counts as replied because null != "" is
     * true, so only an empty string gives false. Only an isSeen of exactly 1 marks the row as
     * seen. A missing classSection becomes "0" instead of "".
     */
    fun transformToDiaryItem(data: List<DiaryListApiModel.DiaryGrid>): List<DiaryListItem> {
        return data.map { item ->
            DiaryListItem(item.diaryUploadID ?: "", item.diaryUploadGroupID ?: "",
                item.diarySubject ?: "",
                item.uploadedBy ?: "", item.uploadedDate ?: "",
                item.newupload ?: "", item.replyStatus != "",
                item.isSeen==1,item.status?:"",item.classSection?:"0")
        }
    }

    /**
     * Needs reply only when replyStatus is exactly "Reply Required"; any other text, or null,
     * gives false.
     */
    fun transformDiaryStudentsListToItems(students: List<DiaryStudentListApiModel.DiaryGridDetailed>): List<DiaryStudentListItem> {
        return students.map { student ->
            DiaryStudentListItem(
                student.diaryUploadID ?: "",
                student.studentName ?: "",
                student.admissionNo ?: "",
                student.classSection ?: "",
                student.uploadedDate ?: "",
                student.status ?: "",
                student.diarySubject ?: "",
                student.replyStatus == "Reply Required"
            )
        }
    }

    /**
     * Only the first attachment feeds the header, so any further attachments are ignored here.
     * With no attachment list, or an empty one, fileUrl and fileName stay null. imageUrl is always
     * set to an empty string.
     */
    fun transformToHeaderItem(model: DiaryDetailApiModel): DiaryDetailHeaderViewItem {
        val stuInfo = model.list.listStuInfo
        val diaryInfo = model.list.listDiaryInfo
        val diaryAttachments = model.list.listDiaryAttachment
        val attachment = diaryAttachments?.firstOrNull()
        return DiaryDetailHeaderViewItem(
            stuInfo.stuName?:"", diaryInfo.enteredBy, diaryInfo.diarySubj,
            imageUrl = "",
            fileUrl = attachment?.fileUrl,
            fileName = attachment?.fileName,
            fileUserName = stuInfo.imageName
        )
    }

    /**
     * Returns null when there is no attachment or the first one has no fileUrl. Otherwise the file
     * name fills both title and type.
     */
    fun transformToAttachmentItm(model: DiaryDetailApiModel): AttachmentItem? {
        val diaryAttachments = model.list.listDiaryAttachment
        val attachment = diaryAttachments?.firstOrNull()
        return if (attachment?.fileUrl == null) null else AttachmentItem(url = attachment.fileUrl,
            title = attachment.fileName,
            type = attachment.fileName
        )
    }

    fun transformedDetailItem(model: DiaryDetailApiModel): DetailWebViewItem {
        return DetailWebViewItem(model.list.listDiaryInfo.diaryDesc)
    }

    /**
     * Returns null, not an empty list, when the response has no message list. Each message's
     * fields are passed through without defaults.
     */
    fun transformDetailToMessageItem(model: DiaryDetailApiModel): List<DiaryMessageItem>? {
        return model.list.listDiaryMsgDetail?.map {
            DiaryMessageItem(
                it.enteredBy,
                it.message,
                it.sentDate,
                it.fileURL,
                it.fileName,
                it.userImage
            )
        }
    }

    /**
     * Every teacher starts unselected. The employee number becomes the item's string id, and the
     * output keeps the API order.
     */
    fun transformTeachersToMultipleSpinnerItem(apiModel: UploadStudentDiaryTeacherListApiModel): List<MultipleSelectSpinnerItem> {
        val items = mutableListOf<MultipleSelectSpinnerItem>()
        apiModel.teacherList.forEach {
            val item = MultipleSelectSpinnerItem()
            item.name = it.teacher
            item.strId = it.employeeNo
            item.isSelected = false
            items.add(item)
        }
        return items
    }
}
