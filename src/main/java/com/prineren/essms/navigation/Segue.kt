/*
 * Defines every navigation destination as a subtype of one sealed class, and turns a menu label
 * into one of those destinations. Singleton objects are destinations that need no data. Classes
 * carry an extra or a string that the target screen needs. The companion's getSegue is the only
 * lookup from text. For some labels it picks the destination by the current user type.
 */
package com.prineren.essms.navigation

import com.prineren.essms.modules.academicContent.AcademicContentMode
import com.prineren.essms.parsers.NoticeDetailParser
import com.prineren.shared.appController.AppControllerContract
import com.prineren.shared.appController.UserType

sealed class Segue {

    companion object {

        /**
         * Reads the user type from AppControllerContract on every call, so the role check in
         * getSegue uses whatever user is active when the lookup runs.
         */
        private fun isParent() = AppControllerContract.get()
            .userType() == UserType.Parents

        /**
         * Matches segueStr exactly and case-sensitively against the labels, and returns null for
         * any label not listed. params is read only for NOTICE_DETAIL. For example, "Exam" gives
         * ExamGrid for a parent and UncheckedExams for anyone else. "Homework" and "Homeworks" are
         * different keys that lead to different destinations.
         */
        fun getSegue(segueStr: String, params: String? = null): Segue? {
            return when (segueStr) {
                    "My Teacher" -> MyTeachers
                    "Notice" -> Notice
                    "Exam" -> if (isParent()) ExamGrid else UncheckedExams
                    "Attendance" -> if(isParent()) Attendance else MarkAttendance
                    "Fees" -> Fees
                    "Calendar" -> Calender
                    "Homework" -> Homework
                    "News" -> News
                    // If params is null, this returns null, which is the same result as an unknown
                    // label, so a caller cannot tell the two cases apart. When params is present,
                    // NoticeDetailParser builds the extra from that string.
                    NOTICE_DETAIL -> if(params != null) NoticeDetail(NoticeDetailParser.generateNoticeDetailExtra(params)) else null
                    "Assignments" -> AcademicContentList(AcademicContentListExtra(AcademicContentMode.ACADEMIC_ASSIGNMENT))
                    SYLLABUS -> Syllabus
                    "Online Class" -> if (!isParent()) OnlineClassSubjectList else StudentOnlineClass
                    DIARY -> Diary
                    "Logout" -> Logout(LogoutExtra(false))
                    "Group Chat" -> GroupChat
                    "Sms-History" -> SmsHistory
                    "Change Password" -> ChangePassword
                    "Siblings" -> Siblings
                    "GPS Tracking" -> Attachment(AttachmentExtra(fileName = "GPS Tracking", fileURL = "http://203.0.113.10/jsp/VehicleLiveTracking.jsp?username=demo_user&password=PASSWORD_PLACEHOLDER&vehicle_no=XX00X 0000"))
                    "GPS Punch" -> AddGpsPunch
                    "Lesson Plan" -> LessonPlan
                    "E-Content" -> EContent
                    "Self Punch"-> SelfPunchGrid
                    "Leave" -> Leave
                    "Health Record"-> HealthRecord
                    "Report Card" -> ReportCard
                    "Task Management"-> TaskManagement
                    "Homeworks" -> AcademicContentList(AcademicContentListExtra(AcademicContentMode.ACADEMIC_HOMEWORK))
                    "Transport"-> Transport
                    "Transport Punch" -> TransportPunch
                    "Class Activity" -> ClassActivity
                    "Transport Request" -> Browser("https://forms.office.com/Pages/ResponsePage.aspx?id=FORM_ID_PLACEHOLDER")
                    "MIS" -> MisDashboard
                    "Assignment" -> Assignment
                    "Exam Schedule" -> ExamSchedule
                    else -> null
            }
        }

        /**
         * getSegue matches only NOTICE_DETAIL, DIARY and SYLLABUS among these constants. Passing
         * any of the others to getSegue returns null.
         */
        const val HOME = "Home"
        const val NOTICE_DETAIL = "CircularDetail"
        const val NEWS_DETAIL = "NewsDetail"
        const val DIARY = "Diary"
        const val STUDENT_ONLINE_CLASS = "StuOnlineClass"
        const val TEACHER_ACADEMIC_HOMEWORK = "TeachAcademicHomework"
        const val STUDENT_ACADEMIC_HOMEWORK = "StuAcademicHomework"
        const val SYLLABUS = "Syllabus"
    }

    /**
     * An object subtype is a shared singleton with no arguments. A class subtype is built fresh
     * with the extra or string its screen reads.
     */
    object Branch: Segue()

    object Login: Segue()

    class LoginCambridge(val extra: BranchIdExtra): Segue()

    object Dashboard: Segue()

    /**
     * getSegue always builds this with LogoutExtra(false).
     */
    class Logout(val extra: LogoutExtra): Segue()

    object Siblings: Segue()

    object OTP: Segue()

    object Communication: Segue()

    object SmsHistory : Segue()

    object Notice: Segue()

    object GroupChat: Segue()

    object ChangePassword: Segue()

    /**
     * Takes the same extra type as NoticeDetail.
     */
    class GroupChatDetail(val extra: NoticeDetailExtra): Segue()

    /**
     * getSegue can reach this only through the NOTICE_DETAIL key when params is supplied.
     */
    class NoticeDetail(val extra: NoticeDetailExtra): Segue()

    object News: Segue()

    class NewsDetail(val extra: NewsDetailExtra): Segue()

    object Homework: Segue()

    class HomeworkDetail(val extra: HomeworkDetailExtra): Segue()

    class UploadHomeWork(val extra: UploadHomeworkExtra): Segue()

    object Diary: Segue()

    object ClassActivity: Segue()

    class DiaryDetail(val extra: DiaryDetailExtra): Segue()

    class UploadDiary(val extra: UploadDiaryExtra): Segue()

    class UploadStudentDiary(val extra: UploadStudentDiaryExtra): Segue()

    /**
     * getSegue returns this for parents on the "Attendance" label. Other users get MarkAttendance.
     */
    object Attendance: Segue()

    object AttendanceDetail: Segue()

    object MarkAttendance: Segue()

    class MarkAttendanceStudentList(val extra: MarkAttendanceStudentListExtra): Segue()

    object Fees: Segue()

    object MyTeachers: Segue()

    /**
     * The "Calendar" label resolves to this object.
     */
    object Calender: Segue()

    object Syllabus: Segue()

    object Leave: Segue()

    object ApplyLeave: Segue()

    object ApplyStaffLeave: Segue()

    object StaffLeaves: Segue()

    object Profile: Segue()

    object EContent: Segue()

    object LessonPlan: Segue()

    /**
     * getSegue returns this for parents on "Online Class". Other users get OnlineClassSubjectList.
     */
    object StudentOnlineClass: Segue()

    object OnlineClassSubjectList: Segue()

    class OnlineClassSubjectDetail(val extra: TeacherOnlineClassesListExtra): Segue()

    class UploadOnlineClass(val extra: UploadOnlineClassExtra): Segue()

    object TaskManagement: Segue()

    object AddTask: Segue()

    class CloseTask(val extra: CloseTaskExtra): Segue()

    object ReportCard: Segue()

    object HealthRecord: Segue()

    /**
     * getSegue returns this for parents on "Exam". Other users get UncheckedExams.
     */
    object ExamGrid: Segue()

    class ExamChecking(val extra: DigitalExamCheckingExtra): Segue()

    class Test(val extra: ExamExtra): Segue()

    class SubmitTest(val extra: SubmitTestExtra): Segue()

    object UncheckedExams: Segue()

    class ExamStudentList(val extra: StudentsListExamExtra): Segue()

    class StudentUploadedAnswers(val extra: StudentUploadedAnswersExtra): Segue()

    /**
     * "GPS Tracking" builds this with a fixed file name and a fixed file URL, not with params.
     */
    class Attachment(val extra: AttachmentExtra): Segue()

    class WebView(val extra: WebViewExtra): Segue()

    object Update: Segue()

    /**
     * Holds an app package identifier rather than an extra object.
     */
    class GooglePlay(val appPackageId: String): Segue()

    /**
     * Holds a raw URL string. "Transport Request" builds it with a fixed form address.
     */
    class Browser(val url: String): Segue()

    object DownloadStorage: Segue()

    object SelfPunchGrid: Segue()

    class AddSelfPunch(val extra: AddSelfPunchExtra): Segue()

    object MisDashboard : Segue()

    class SchoolWiseMis(val extra: SchoolWiseMisExtra): Segue()

    object MisOnlineClass: Segue()

    class MisOnlineClassDetail(val extra: MisOnlineClassDetailExtra): Segue()

    class MisOnlineClassStudentData(val extra: MisOnlineClassStudentDataExtra): Segue()

    object OnBoarding: Segue()

    object AddGpsPunch: Segue()

    /**
     * Reached by the singular "Assignment" label. The plural "Assignments" goes to
     * AcademicContentList instead.
     */
    object Assignment: Segue()

    class AssignmentDetail(val extra: AssignmentDetailExtra): Segue()

    class UploadAcademicContent(val extra: UploadAcademicContentListExtra): Segue()

    class AcademicContentSubmissionList(val extra: AcademicContentSubmissionListExtra): Segue()

    /**
     * Shared by the "Assignments" and "Homeworks" labels. The AcademicContentMode inside the extra
     * is the only thing that tells the two apart.
     */
    class AcademicContentList(val extra: AcademicContentListExtra): Segue()

    class AcademicContentDetail(val extra: StudentAcademicContentDetailExtra): Segue()

    class TeacherAcademicContentDetail(val extra: TeacherAcademicContentDetailExtra): Segue()

    object TransportPunch: Segue()

    object Transport: Segue()

    object StudentSearch: Segue()

    object TestingModule: Segue()

    class FeeInvoice(val extra: FeeInvoiceExtra): Segue()

    object ExamSchedule: Segue()

    class TeacherAcdStudentDetail(val extra: TeacherAcademicContentStudentDetailExtra): Segue()

    object ClassList: Segue()

    class StudentList(val extra: StudentListExtra): Segue()

    /**
     * Like most class subtypes after the companion, this one is not produced by getSegue and must
     * be built directly with its extra.
     */
    class DiaryStudentList(val extra: DiaryStudentListExtra): Segue()

}
