package com.prineren.essms.modules.onlineClasses

import com.prineren.essms.modules.onlineClasses.models.OnlineClassItem
import com.prineren.essms.modules.onlineClasses.models.StudentOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListApiModel
import com.prineren.essms.modules.onlineClasses.models.TeacherOnlineClassListItem

object OnlineClassTransformer {

    /**
     * A class can be joined only when its ClassStatus is true; false or no status locks it.
     */
    fun transformListToStudentOnlineItems(model: StudentOnlineClassApiModel): List<OnlineClassItem> =
        model.onlineSubjects.map {
            OnlineClassItem(it.recordId.toString(), it.subjectName, it.topicName, it.classTime, it.details,
                it.teacher, it.onlineClassLink, it.classStatus != true)
        }

    /**
     * Null when the answer has no class list. UserPassword holds "user name,password"; missing
     * fields become empty strings.
     */
    fun transformSubjectDetailToItem(model: TeacherOnlineClassListApiModel): List<TeacherOnlineClassListItem>? =
        model.onlineClassDetail?.map {
            val login = it.userPassword.orEmpty()
            TeacherOnlineClassListItem(it.recordId?.toString().orEmpty(), it.topicName.orEmpty(), it.subjectName.orEmpty(),
                it.classSection.orEmpty(), it.classTime.orEmpty(), it.groupName.orEmpty(), it.entryDate.orEmpty(),
                it.includeAttendance.orEmpty(), it.onlineClassLink.orEmpty(),
                login.substringBefore(","), login.substringAfter(",", ""))
        }
}
