package com.prineren.essms.modules.mis.model

/**
 * The students of an online class, with when they joined and left.
 */
data class MisOnlineClassStudentDataApiModel(val studentDetails: List<StudentDetail>) {
    data class StudentDetail(val studentName: String, val studentImageUrl: String?, val joinedTime: String, val exitedTime: String)
}
