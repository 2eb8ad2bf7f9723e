/*
 * Turns the class work reply into screen models. Each activity row becomes a ClassActivityItem
 * with nulls replaced by empty text. Each file in table1 becomes an AttachmentExtra whose name
 * comes from fileName() and whose URL is the raw value.
 */
package com.prineren.essms.modules.classactivity

import com.prineren.essms.modules.classactivity.models.ClassActivityItem
import com.prineren.essms.modules.classactivity.models.ClassWorkListApiModel
import com.prineren.essms.navigation.AttachmentExtra
import com.prineren.shared.utils.fileName

object ClassAcitvityTransformer {
    fun transformClassActivityToItems(activities: List<ClassWorkListApiModel.StudentClassActivity>) =
        activities.map {
            ClassActivityItem(
                it.PeriodNo.orEmpty(),
                it.SubjectName.orEmpty(),
                it.ActivityDate.orEmpty(),
                it.Description.orEmpty()
            )
        }

    /**
     * The response's files (Table1) as attachments the viewer opens; none of them can be deleted
     * here, whatever isDeletable says.
     */
    @Suppress("UNUSED_PARAMETER")
    fun transformApiModelToStudentAttachmentItem(apiModel: ClassWorkListApiModel, isDeletable: Boolean) =
        apiModel.table1.mapNotNull { it.FileName }.map { AttachmentExtra(fileName = it.fileName(), fileURL = it) }
}
