/*
 * Builds the request URL for every remote call in the app. Each case of the sealed EndPoint is one
 * of three kinds: a singleton object for a fixed action, a class whose params model is written
 * into a query string, or DynamicEndPoint, which holds a caller-supplied string. The path property
 * pairs a Modules prefix with an action name for each case. getURL then puts the host from the
 * AppController singleton in front: domainUrl for SchoolInfo and baseURL otherwise.
 * getSchoolEmbeddedUrl puts mediaUrl in front instead. The hosts are read from AppController on
 * each call, so a URL reflects whatever values it holds at that moment.
 */
package com.prineren.remote

import com.prineren.remote.models.ApplyStaffLeaveRequestParams
import com.prineren.remote.models.CloseTaskParams
import com.prineren.remote.models.GetAttendanceStudentListGetRequestParam
import com.prineren.remote.models.SaveAttemptedQuestionsGetRequestParams
import com.prineren.remote.models.SaveCheckedAnswerSheetRequestParam
import com.prineren.remote.models.SaveOnlineTestCameraImagesParams
import com.prineren.remote.models.SendDiaryReplyGetRequestParam
import com.prineren.remote.models.SubmitPaperPenQuizParam
import com.prineren.remote.models.ViewFeeReceiptParams
import com.prineren.shared.appController.AppController
import java.net.URLEncoder

/**
 * Because the class is sealed, the when in path can list every case without an else branch. Adding
 * a case here without a matching branch there stops compilation. The two EndPointContract
 * overrides below turn a case into a full URL.
 */
sealed class EndPoint: EndPointContract {

    /**
     * environmentBaseURL matches this case with ==. It must stay a single object so that check
     * finds it and picks domainUrl.
     */
    object SchoolInfo : EndPoint()
    object ForgetPassword : EndPoint()
    object ForgetEmail : EndPoint()
    object VerifyUser : EndPoint()
    object VerifyOTP : EndPoint()
    object SendOTP : EndPoint()

    object UserWiseModules : EndPoint()
    object CheckVersion : EndPoint()
    object Login : EndPoint()
    /**
     * Resolves to GetStudentList in the eSSms module; the case name does not appear in the path.
     */
    object Siblings : EndPoint()

    /**
     * Resolves to RegisterUserMobileToken in the eSSms module.
     */
    object RegisterDevice : EndPoint()

    object Circular : EndPoint()

    object GroupChatList: EndPoint()

    object GroupChatLog: EndPoint()

    object CircularDetail : EndPoint()
    object HomeworkGrid : EndPoint()
    object HomeworkDetail : EndPoint()
    object EditUploadedHomework : EndPoint()
    object UpdateHomeWork : EndPoint()
    object SaveHomeWork : EndPoint()
    /**
     * Maps to the versioned action GetDiaryGridV2, not to a plain GetDiaryGrid.
     */
    object DiaryGrid: EndPoint()
    object StudentClassActivity: EndPoint()
    object ChangePassword: EndPoint()
    object DiaryDetail: EndPoint()
    /**
     * Unlike the objects, this case is a new instance per request. Its params are read only when
     * path is evaluated, and they go into the query string.
     */
    class SaveDiaryReply(val params: SendDiaryReplyGetRequestParam): EndPoint()
    object UploadDiary: EndPoint()
    /**
     * Maps to GetStuAttendance under the eSSms prefix. AttendanceStudentList uses the same action
     * name under the teacher prefix, so only the prefix tells the two apart.
     */
    object StuAttendance: EndPoint()
    object StudentpunchData: EndPoint()

    object StuSyllabus: EndPoint()
    object StuFeeDues: EndPoint()
    object NewMarquee: EndPoint()
    object NewsDetails: EndPoint()
    object AttendanceDetail: EndPoint()
    object AppliedLeave: EndPoint()
    object LeaveCategories: EndPoint()
    object ApplyLeave: EndPoint()
    /**
     * Resolves to HRLeaveApplyIU under the teacher prefix, with its query built from params.
     */
    class ApplyStaffLeave(val params: ApplyStaffLeaveRequestParams): EndPoint()
    /**
     * Maps to the studentInfo action StudentProfile. The StudentProfile case maps to
     * StudentProfileV2, so the case names and action names cross over.
     */
    object MyTeachers: EndPoint()
    object FeeReceipts: EndPoint()
    /**
     * The only case built on the feeReceipts prefix; all other fee and receipt cases use
     * studentInfo or paymentGateway.
     */
    class ViewFeeReceipts(val params: ViewFeeReceiptParams): EndPoint()
    object FeesDetails: EndPoint()
    object GetPendingTest: EndPoint()
    object GetCompletedTest: EndPoint()
    object GetEvents: EndPoint()
    /**
     * Emits the same four query keys as SaveOnlineTestCameraImages; only the action name differs.
     */
    class SavePenPaperImages(val params: SubmitPaperPenQuizParam): EndPoint()
    class SaveCheckedImages(val params: SaveCheckedAnswerSheetRequestParam): EndPoint()
    object UnCheckedTest: EndPoint()
    object UnCheckedTestDetails: EndPoint()
    object GetAttemptQuestions: EndPoint()
    object StudentAnswerFiles: EndPoint()
    object GetStudentMarks: EndPoint()
    /**
     * Its query carries the record's marks and attempted flag along with the user and device
     * identifiers.
     */
    class SaveAttemptedQuestion(val params: SaveAttemptedQuestionsGetRequestParams): EndPoint()
    class SaveOnlineTestCameraImages(val params: SaveOnlineTestCameraImagesParams): EndPoint()
    object LeaveData: EndPoint()

    object StartTest: EndPoint()
    /**
     * Resolves to SubmitTest, not EndTest, under the quizManagement prefix.
     */
    object EndTest: EndPoint()

    object StudentProfile: EndPoint()
    object EContentCategory: EndPoint()
    /**
     * Maps to GeteContentType; the sub-category case is served by the content type action.
     */
    object EContentSubCategory: EndPoint()
    object EContentList: EndPoint()
    object EContentDetail: EndPoint()
    object LessonPlanSubjects: EndPoint()
    object LessonPlanSubjectDetail: EndPoint()
    object LessonPlanTopic: EndPoint()

    object PaymentDetails: EndPoint()
    object GetSmsHistory: EndPoint()

    object PayTMDetails: EndPoint()
    object ExamFeesPaymentDetails: EndPoint()
    /**
     * HomeworkStreams, HomeworkClasses and HomeworkSections all use the mobileBinder prefix.
     * Sections resolve to GetStreamWiseSectionListNew.
     */
    object HomeworkStreams: EndPoint()
    object HomeworkClasses: EndPoint()
    object HomeworkSections: EndPoint()
    object SubjectsList: EndPoint()
    object DeleteHomeWorkFile: EndPoint()
    object GetReportCard: EndPoint()
    /**
     * Resolves to GetCategoryBinder under the taskManagement prefix.
     */
    object GetTaskCategories: EndPoint()
    object ScheduledTasks: EndPoint()
    object AssignedTasks: EndPoint()
    object TeamTasks: EndPoint()
    /**
     * A class, so each close request carries its own CloseTaskParams.
     */
    class CloseTask(val params: CloseTaskParams): EndPoint()
    object TasksEmployee: EndPoint()
    object TaskDesignation: EndPoint()
    object SaveTask: EndPoint()
    object AttendancePermission: EndPoint()
    object AttendanceStudentList: EndPoint()
    /**
     * Carries a GetAttendanceStudentListGetRequestParam and resolves to SaveStuAttendancejson1
     * under the teacher prefix.
     */
    class MarkStudentAttendance(val params: GetAttendanceStudentListGetRequestParam): EndPoint()
    object GetStudentOnlineClasses: EndPoint()
    object UpdateOnlineInStatus: EndPoint()
    object UpdateOnlineOutStatus: EndPoint()

    object GetHealthRecord: EndPoint()

    object GetOnlineClassSubjects: EndPoint()
    object GetOnlineClassSubjectDetail: EndPoint()
    object GetOnlineClassSession: EndPoint()
    object GetOnlineClassStream: EndPoint()
    object GetOnlineClassClasses: EndPoint()
    object GetOnlineClassSection: EndPoint()
    object GetOnlineClassStudent: EndPoint()
    object GetOnlineClassData: EndPoint()

    object SaveOnlineClass: EndPoint()

    /**
     * Resolves to SaveEmployeeSelfPunchV3 under the teacher prefix.
     */
    object AddSelfPunch: EndPoint()
    object GetEmployeeSelfPunch: EndPoint()

    object GetEmployeeData: EndPoint()

    object ViewProfile: EndPoint()

    object GetMisDashBoard: EndPoint()
    object GetSchoolWiseMis: EndPoint()
    object GetStudentTeacherList: EndPoint()
    /**
     * Despite the Get in the name, this maps to the SaveDiaryParent action.
     */
    object GetUploadStudentDiary: EndPoint()
    object MarkAsChecked: EndPoint()
    object StudentAnswerSheetOnline: EndPoint()

    object GetExamFeesDetail: EndPoint()
    object GetBanners: EndPoint()

    object AddEmployeeManualPunch: EndPoint()

    object AssignmentList: EndPoint()
    object AssignmentDetail: EndPoint()

    object GetSubmissionTypeList: EndPoint()
    object GetReferredByList: EndPoint()

    object GetSMSGroupList: EndPoint()
    object SaveAcademicContent: EndPoint()
    object GetAcademicContentList: EndPoint()
    object DetailAcademicContent: EndPoint()

    object SubjectGroupWise: EndPoint()
    object SaveStudentAcademicContent: EndPoint()
    object SubmitStudentAcademicContent: EndPoint()
    /**
     * Maps to GetHomeworkContent. UpdateAcademicContent maps to HomeworkUpdate and
     * AcademicContentStatusUpdate to HomeworkStatusUpdate, so the academic content cases use
     * homework-named actions.
     */
    object GetTeacherAcademicContentDetail: EndPoint()

    object UpdateAcademicContent: EndPoint()

    object GetStudentContentDetails: EndPoint()

    object SaveStudentContentDetails: EndPoint()

    object TransportPunchData: EndPoint()

    object MisOnlineClassList: EndPoint()
    object MisOnlineClassDetail: EndPoint()
    object MisOnlineClassStudentData: EndPoint()

    object GetBinderData: EndPoint()

    object GetStudentInvoiceData: EndPoint()

    object ExamDateSheet: EndPoint()
    object AcademicContentStatusUpdate: EndPoint()

    /**
     * Resolves under the paymentGateway prefix, beside PaymentDetails, PayTMDetails and
     * ExamFeesPaymentDetails.
     */
    object HDFCCCAvenuePaymentDetails: EndPoint()

    object GetSmsForStaff: EndPoint()
    object SaveTeacherCheckedFiles: EndPoint()
    object DeleteAcademicAttachment: EndPoint()

    object ClassList: EndPoint()
    object StudentList: EndPoint()

    object DeleteOnlineClass: EndPoint()

    object DiaryStudentList: EndPoint()
    object TransportData: EndPoint()
    /**
     * Its string becomes path unchanged, and getURL returns it with no host, so whatever string is
     * given is used as the whole URL. getSchoolEmbeddedUrl still puts mediaUrl in front of it.
     */
    class DynamicEndPoint(val endPoint: String): EndPoint()

    /**
     * Reads path, which is recomputed on each call, so a parameterised case re-encodes its params
     * every time.
     */
    override fun getURL(): String {
        // For example, if baseURL were "B/" and Modules.account() returned "A/", Login would give
        // "B/A/UserLoginPost". A DynamicEndPoint built with "X" would give "X".
        return if (this is DynamicEndPoint) {
            this.path
        } else {
            // The host comes from environmentBaseURL, so only SchoolInfo gets domainUrl here.
            this.environmentBaseURL() + path;
        }
    }

    /**
     * Uses mediaUrl for every case, with no branch for SchoolInfo or DynamicEndPoint. For a
     * parameterised case, the query string is appended as well.
     */
    override fun getSchoolEmbeddedUrl(): String {
        return AppController.get().mediaUrl + path
    }

    // School info is served from the domain URL, everything else from the base URL
    private fun environmentBaseURL(): String {
        // Compares with ==. An object with the default equals matches only the SchoolInfo
        // instance, so every other case falls through to baseURL.
        return if (this == SchoolInfo) AppController.get().domainUrl else AppController.get().baseURL
    }

    /**
     * A computed getter with no stored value, evaluated afresh on each access. The when is used as
     * an expression over a sealed type, so it must cover every case; a missing branch is a compile
     * error.
     */
    val path: String
        get() = when(this) {
            is SchoolInfo -> Modules.school() + "GetSchoolInfo"
            is Login -> Modules.account() + "UserLoginPost"
            is ForgetPassword -> Modules.account() + "ForgetPassword"
            is ForgetEmail -> Modules.account() + "ForgetEmail"
            is StudentpunchData -> Modules.eSSms() + "StudentPunchData"
            is CheckVersion -> Modules.eSSms() + "CheckVersion"
            is UserWiseModules -> Modules.eSSms() + "UserWiseModules"
            is Siblings -> Modules.eSSms() + "GetStudentList"
            is VerifyUser -> Modules.eSSms() + "VerifyUser"
            is VerifyOTP -> Modules.account() + "VerifyOTP"
            is SendOTP -> Modules.account() + "SendOTP"
            is RegisterDevice -> Modules.eSSms() + "RegisterUserMobileToken"
            is Circular -> Modules.eSSms() + "GetNoticeCircularGrid"
            is CircularDetail -> Modules.eSSms() + "CircularDetailedView"
            is HomeworkGrid -> Modules.eSSms() + "GetHomeworkGrid"
            is HomeworkDetail -> Modules.eSSms() + "HomeworkDetailedView"
            is DiaryGrid -> Modules.eSSms() + "GetDiaryGridV2"
            is DiaryDetail -> Modules.eSSms() + "GetDiaryDetailedView"
            is StuAttendance -> Modules.eSSms() + "GetStuAttendance"
            is StuSyllabus -> Modules.eSSms() + "GetStuSyllabus"
            is StuFeeDues -> Modules.eSSms() + "GetStuFeeDues"
            is SubjectsList -> Modules.eSSms() + "GetSubjectList"
            is AssignmentList -> Modules.eSSms() + "GetAssignmentGrid"
            is AssignmentDetail -> Modules.eSSms() + "AssignmentsDetailedView"
            is TransportPunchData -> Modules.eSSms() + "TransportPunchData"
            is GetStudentInvoiceData -> Modules.eSSms() + "GetStudentInvoiceData"
            is DiaryStudentList -> Modules.eSSms() + "GetStudentListForDiary"
            //diary reply
            is SaveDiaryReply -> {
                // Each property is written into the URL through string templates, using its
                // toString form; the typed description and file name are URL-encoded. The key order
                // here is the order the query string is emitted in.
                Modules.teacher() + "SaveDiaryReply?UserID=${params.userId}&StudentID=${params.studentId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}" +
                        "&SchoolID=${params.schoolId}&Description=${URLEncoder.encode(params.detail, "UTF-8")}&ReplyRequired=${params.replyRequired}&FileName=${URLEncoder.encode(params.fileName, "UTF-8")}&DiaryUploadID=${params.diaryUploadId}" +
                        "&isparent=${params.isParent}"
            }
            is EContentCategory -> Modules.teacher() + "GeteContentCategory"
            is EContentSubCategory -> Modules.teacher() + "GeteContentType"
            is EContentList -> Modules.teacher() + "GeteContentList"
            is EContentDetail -> Modules.teacher() + "GeteContentDetails"

            //Teacher
            is SaveHomeWork -> Modules.teacher() + "SaveHomeWork"
            is UploadDiary -> Modules.teacher() + "SaveDiary"
            is EditUploadedHomework -> Modules.teacher() + "EditUploadedHomework"
            is UpdateHomeWork -> Modules.teacher() + "UpdateHomeWork"
            is DeleteHomeWorkFile -> Modules.teacher() + "DeleteHomeWorkFile"
            is AttendancePermission -> Modules.teacher() + "CheckAttendancePermission"
            is AttendanceStudentList -> Modules.teacher() + "GetStuAttendance"
            is MarkStudentAttendance -> {
                // The attendance payload in params.data goes into the query string, URL-encoded, as
                // the "Data" value, next to the class, section and date identifiers.
                Modules.teacher() + "SaveStuAttendancejson1?Userid=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}" +
                        "&SchoolID=${params.schoolId}&SessionID=${params.sessionId}&ClassID=${params.classId}&SectionID=${params.sectionId}" +
                        "&AttDate=${params.attDate}&Data=${URLEncoder.encode(params.data, "UTF-8")}"
            }
            is LeaveData -> Modules.teacher() + "LeaveApplyData"
            is ApplyStaffLeave -> {
                // Only Description goes through URLEncoder; a detail of "sick leave" is sent as
                // "sick+leave". The other values take their toString form. LeaveApplyId is filled
                // from params.leaveId and LeaveUpto from params.leaveUpTo.
                Modules.teacher() + "HRLeaveApplyIU?UserId=${params.userId}&authenticationID=${params.authenticationId}&DeviceId=${params.deviceId}&LeaveApplyId=${params.leaveId}" +
                        "&FromDate=${params.fromDate}&ToDate=${params.toDate}&LeaveType=${params.leaveType}&Description=${URLEncoder.encode(params.detail, "UTF-8")}&HDLeave=${params.hdLeave}" +
                        "&LeaveUpto=${params.leaveUpTo}"
            }
            is GetOnlineClassSubjects -> Modules.teacher() + "GetTeacherSubjects"
            is GetOnlineClassSubjectDetail -> Modules.teacher() + "GetTeacherOnlineClasses"
            is GetOnlineClassSession -> Modules.teacher() + "ACDSession"
            is GetOnlineClassStream -> Modules.teacher() + "ACDStream"
            is GetOnlineClassClasses -> Modules.teacher() + "ACDClasses"
            is GetOnlineClassSection -> Modules.teacher() + "ACDSection"
            is GetOnlineClassStudent -> Modules.teacher() + "ACDStudentListMultiSec"
            is GetOnlineClassData -> Modules.teacher() + "GetOnlineClassData"
            is SaveOnlineClass -> Modules.teacher() + "SaveOnlineClass"
            is AddSelfPunch -> Modules.teacher() + "SaveEmployeeSelfPunchV3"
            is GetEmployeeSelfPunch -> Modules.teacher() + "GetEmployeeSelfPunch"
            is GetEmployeeData -> Modules.teacher() + "GetEmployeedata"
            is ViewProfile -> Modules.teacher() + "ViewProfile"
            is AddEmployeeManualPunch -> Modules.teacher() + "AddEmployeeManualPunch"
            is GetStudentTeacherList -> Modules.teacher() + "GetTeachersbyStud"
            is GetUploadStudentDiary -> Modules.teacher() + "SaveDiaryParent"
            is SaveAcademicContent -> Modules.teacher() + "SaveAcademicContent"
            is GetAcademicContentList -> Modules.teacher() + "GetAcademicContentV3"
            is GetTeacherAcademicContentDetail -> Modules.teacher() + "GetHomeworkContent"
            is GetStudentContentDetails -> Modules.teacher() + "GetStudentContentDetails"
            is SaveStudentContentDetails -> Modules.teacher() + "SaveStudentContentDetailsV2"
            is UpdateAcademicContent -> Modules.teacher() + "HomeworkUpdate"
            is AcademicContentStatusUpdate -> Modules.teacher() + "HomeworkStatusUpdate"
            is SaveTeacherCheckedFiles -> Modules.teacher() + "SaveTeacherCheckedFiles"
            is DeleteAcademicAttachment -> Modules.teacher() + "DeleteAcademicAttachment"
            is ClassList -> Modules.teacher() + "TeacherClassList"
            is StudentList -> Modules.teacher() + "ClassWiseStudentDetails"
            is DeleteOnlineClass -> Modules.teacher() + "DeleteOnlineClass"

            //Student
            is TransportData -> Modules.studentInfo() + "StudentTransportDetails"
            is StudentClassActivity -> Modules.studentInfo() + "GetStudentClassActivity"
            is NewMarquee -> Modules.studentInfo() + "NewMarq"
            is NewsDetails -> Modules.studentInfo() + "NewsDetails"
            is AttendanceDetail -> Modules.studentInfo() + "getAttendanceDetails"
            is AppliedLeave -> Modules.studentInfo() + "getAppliedLeave"
            is MyTeachers -> Modules.studentInfo() + "StudentProfile"
            is FeeReceipts -> Modules.studentInfo() + "getFeesRecipts"
            is ViewFeeReceipts -> {
                // Adds just FormCommand and SchoolId to the feeReceipts prefix. No user, device or
                // authentication keys are added for this case.
                Modules.feeReceipts() + "MobileFeeReceipt?FormCommand=${params.formCommand}&SchoolId=${params.schoolId}"
            }
            is FeesDetails -> Modules.studentInfo() + "getFeesDetails"
            is GetEvents -> Modules.studentInfo() + "getEventDetails"
            is GetSmsHistory -> Modules.studentInfo() + "StudWiseSms"
            is GetSmsForStaff -> Modules.studentInfo() + "EmpWiseSms"
            is StudentProfile -> Modules.studentInfo() + "StudentProfileV2"
            is LessonPlanSubjects -> Modules.studentInfo() + "getLecturePlan"
            is LessonPlanSubjectDetail -> Modules.studentInfo() + "getSubjectTopic"
            is LessonPlanTopic -> Modules.studentInfo() + "getTopicDetails"
            is LeaveCategories -> Modules.studentInfo() + "getLeaveType"
            is ApplyLeave -> Modules.studentInfo() + "ApplyLeave"
            is GetStudentOnlineClasses -> Modules.studentInfo() + "GetStudentOnlineClasses"
            is UpdateOnlineInStatus -> Modules.studentInfo() + "UpdateInStatus"
            is UpdateOnlineOutStatus -> Modules.studentInfo() + "UpdateOutStatus"
            is GetReportCard -> Modules.studentInfo() + "getStuWiseResult"
            is GetHealthRecord -> Modules.studentInfo() + "GetHealthRecord"
            is GetExamFeesDetail -> Modules.studentInfo() + "getExamFeesDetail"
            is GetBanners -> Modules.studentInfo() + "BannerData"
            is DetailAcademicContent -> Modules.studentInfo() + "DetailAcademicContent"
            is SaveStudentAcademicContent -> Modules.studentInfo() + "SaveStudentAcademicContent"
            is SubmitStudentAcademicContent -> Modules.studentInfo() + "SubmitStudentAcademicContent"
            is ExamDateSheet -> Modules.studentInfo() + "ExamDateSheet"

            //Quiz
            is GetPendingTest -> Modules.quizManagement() + "GetPendingTest"
            is GetCompletedTest -> Modules.quizManagement() + "GetCompletedTest"
            is SavePenPaperImages -> {
                // Sends UserID, AttemptID, DeviceId and authenticationID, each as its value's
                // toString form. The key spelling matches SaveOnlineTestCameraImages.
                Modules.quizManagement() + "SavePenPaperImages?UserID=${params.userID}&AttemptID=${params.attemptID}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationID}"
            }
            is SaveCheckedImages -> {
                // Built from two literals joined by +. The keys are emitted in the order UserID,
                // AttemptID, DeviceId, authenticationID, RecordID, FileID, FullFileName, each with
                // its value's toString form.
                Modules.quizManagement() + "SaveCheckedImages?UserID=${params.userId}&AttemptID=${params.attemptId}"+
                        "&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}&RecordID=${params.recordId}&FileID=${params.fileId}&FullFileName=${params.fullFileName}"
            }
            is UnCheckedTest -> Modules.quizManagement() + "UnCheckedTestV2"
            is UnCheckedTestDetails -> Modules.quizManagement() + "UnCheckedTestDetails"
            is GetAttemptQuestions -> Modules.quizManagement() + "GetAttemptQuestions"
            is StudentAnswerFiles -> Modules.quizManagement() + "StudentAnswerFiles"
            is GetStudentMarks -> Modules.quizManagement() + "GetStudentMarks"
            is SaveAttemptedQuestion -> {
                // Key casing differs from the other quiz cases: Userid and AuthenticationID here,
                // against UserID and authenticationID elsewhere. The spelling in these literals is
                // exactly what gets sent.
                Modules.quizManagement() + "SaveAttemptedQuestion?Userid=${params.userId}&DeviceId=${params.deviceId}"+
                        "&AuthenticationID=${params.authenticationId}&RecordID=${params.recordId}&Marks=${params.marks}&Attempted=${params.attempted}"
            }
            is StartTest -> Modules.quizManagement() + "StartTest"
            is EndTest -> Modules.quizManagement() + "SubmitTest"
            is SaveOnlineTestCameraImages -> {
                // Same key set and order as SavePenPaperImages, appended to the quizManagement
                // prefix.
                Modules.quizManagement()+ "SaveOnlineTestCameraImages?UserID=${params.userID}&AttemptID=${params.attemptID}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationID}"
            }
            is MarkAsChecked -> Modules.quizManagement() + "MarkasChecked"
            is StudentAnswerSheetOnline -> Modules.quizManagement() + "StudentAnswerSheetOnline"

            //Billing
            is PaymentDetails -> Modules.paymentGateway() + "PaymentDetails"
            is PayTMDetails -> Modules.paymentGateway() + "PayTMPaymentDetails"
            is ExamFeesPaymentDetails -> Modules.paymentGateway() + "ExamFeesPaymentDetails"
            is HDFCCCAvenuePaymentDetails -> Modules.paymentGateway() + "HDFCCCAvenuePaymentDetails"

            //Filter Student Data
            is HomeworkStreams -> Modules.mobileBinder() + "GetHomeworkStreamList"
            is HomeworkClasses -> Modules.mobileBinder() + "GetHomeworkClassList"
            is HomeworkSections -> Modules.mobileBinder() + "GetStreamWiseSectionListNew"
            is GetSubmissionTypeList -> Modules.mobileBinder() + "GetSubmissionTypeList"
            is GetReferredByList -> Modules.mobileBinder() + "GetReferredByList"
            is GetSMSGroupList -> Modules.mobileBinder() + "GetSMSGroupList"
            is SubjectGroupWise -> Modules.mobileBinder() + "SubjectGroupWise"
            is GetBinderData-> Modules.mobileBinder() + "GetBinderData"

            //Tasks
            is GetTaskCategories -> Modules.taskManagement() + "GetCategoryBinder"
            is ScheduledTasks -> Modules.taskManagement() + "GetScheduledTask"
            is AssignedTasks -> Modules.taskManagement() + "GetMyTask"
            is TeamTasks -> Modules.taskManagement() + "GetTeamTask"
            is CloseTask -> {
                // Status and the URL-encoded Remarks travel in the query string together with
                // TaskID, so closing a task needs no request body from this class.
                Modules.taskManagement() + "CloseTask?UserID=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}" +
                        "&SchoolId=${params.schoolId}&Remarks=${URLEncoder.encode(params.remarks, "UTF-8")}&TaskID=${params.taskId}&Status=${params.status}"
            }
            is TasksEmployee -> Modules.taskManagement() + "GetEmployeeBinder"
            is TaskDesignation -> Modules.taskManagement() + "GetDesignationBinder"
            is SaveTask -> Modules.taskManagement() + "SaveTask"

            is GetMisDashBoard-> Modules.misDashboard() + "MisDashBoard"
            is GetSchoolWiseMis -> Modules.misDashboard() + "SchoolWiseDashboard"
            is MisOnlineClassList -> Modules.misDashboard() + "OnlineClassList"
            is MisOnlineClassDetail -> Modules.misDashboard() + "OnlineClassDetails"
            is MisOnlineClassStudentData -> Modules.misDashboard() + "OnlineClassStudentData"
            is GroupChatList -> Modules.groupChat() + "Group"
            is GroupChatLog -> Modules.groupChat() + "LoadChatlog"

            is ChangePassword -> Modules.account() + "ChangePassword"


            is DynamicEndPoint -> endPoint
        }
}
