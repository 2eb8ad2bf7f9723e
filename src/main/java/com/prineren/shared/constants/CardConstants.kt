/*
 * Gives each named kind a fixed Int code, all held in one object so every reader uses the same
 * numbers. Every entry is a const val, so the compiler copies the number into each place that uses
 * it, and changing a value means rebuilding whatever reads it. The codes act only as labels, so
 * what matters is that no two names share a number, since they could then not be told apart
 * wherever codes are compared.
 */
package com.prineren.shared.constants

/**
 * Holding the codes as members of an object rather than an enum keeps them plain Ints that can be
 * passed and compared wherever an Int is expected.
 */
object CardConstants {

    /**
     * Numbering starts here at 0 and mostly follows the order of declaration; the exceptions are
     * noted below.
     */
    const val HOME_ADAPTER = 0
    const val NOTICE_LIST_ADAPTER = 1
    const val NOTICE_DETAIL_HEADER_ADAPTER = 2
    const val ATTACHMENT_ADAPTER = 3
    const val NEWS_LIST_ADAPTER = 4
    const val HOMEWORK_LIST_ADAPTER = 5
    const val DIARY_LIST_ADAPTER = 6
    const val IMAGE_EDIT_TOOLS_ADAPTER = 7
    const val PHOTO_ADAPTER = 8
    const val DIARY_DETAIL_HEADER_VIEW_ADAPTER = 9
    const val ATTENDANCE_HEADER_ADAPTER = 10
    const val ATTENDANCE_ITEM_ADAPTER = 11
    const val ATTENDANCE_DETAIL_ADAPTER = 12
    const val EXAM_GRID_ADAPTER = 13
    const val SIBLING_ADAPTER = 14
    const val ADD_MORE_ADAPTER = 15
    const val UNCHECKED_EXAM_ADAPTER = 16
    const val STUDENT_LIST_ADAPTER = 17
    const val MY_TEACHER_LIST_ADAPTER = 18
    const val FEE_PAID_ADAPTER = 19
    const val PORTAL_ADAPTER = 20
    const val FEE_SUMMARY_HEADER_ADAPTER = 21
    const val FEE_SUMMARY_ADAPTER = 22
    /**
     * Breaks the run: 95 sits between 22 and 23 in the listing, so reading the file top to bottom
     * gives no reliable guide to the next free number.
     */
    const val EVENT_LIST_ADAPTER = 95
    /**
     * The sequence picks up again at 23, right after the out-of-place 95.
     */
    const val H_STACK_HEADER_ADAPTER = 23
    const val FEE_DUES_ADAPTER = 24
    const val SMS_HISTORY_ADAPTER = 25
    const val E_CONTENT_GRID_ADAPTER = 26
    const val PROFILE_ITEM_ADAPTER = 27
    const val PROFILE_HEADER_ADAPTER = 28
    const val E_CONTENT_LIST_ADAPTER = 29
    const val E_CONTENT_DETAIL_ADAPTER = 30
    const val HOMEWORK_DETAIL_ADAPTER = 31
    const val LESSON_PLAN_GRID_ADAPTER = 32
    const val LESSON_PLAN_TOPIC_ADAPTER = 33
    const val DAY_MONTH_H_ADAPTER = 34
    const val MARK_ATTENDANCE_USER_ADAPTER = 35
    const val ONLINE_CLASS_ADAPTER = 36
    const val DETAIL_WEB_ADAPTER = 37
    const val TASKS_ADAPTER = 38
    const val ONLINE_CLASS_SUBJECT_LIST_ADAPTER = 39
    const val ONLINE_CLASS_SUBJECT_DETAIL_ADAPTER = 40
    const val NEWS_DETAIL_ADAPTER = 41
    const val LIST_PROGRESS_ITEM = 42
    const val LIST_ERROR_ITEM = 43
    const val SELF_PUNCH_GRID_ADAPTER = 44
    const val MIS_ADAPTER = 45
    const val FEE_MIS_ADAPTER = 46
    /**
     * Another out-of-order value: 96 lies between 46 and 47 here, yet it is the largest code in
     * the object.
     */
    const val SCHOOL_WISE_MIS_FEE_ADAPTER = 96
    /**
     * Counting resumes at 47, and 47 through 94 then follow one per line to the end.
     */
    const val SCHOOL_WISE_MIS_TOTAL_ADAPTER = 47
    const val SCHOOL_WISE_MIS_TODAY_ADAPTER = 48
    const val SCHOOL_WISE_MIS_TODAY_ITEM_VIEW_HOLDER_ADAPTER = 49
    const val SCHOOL_WISE_TABULAR_LIST_ITEM = 50
    const val SCHOOL_WISE_TABULAR_LIST = 51
    const val EXAM_FEE_DUES_ADAPTER = 52
    const val HOME_HEADER_ADAPTER = 53
    const val HOME_BANNER_ADAPTER = 54
    const val HOME_BANNER_ITEM_ADAPTER = 55
    const val ASSIGNMENT_ADAPTER = 56
    const val ASSIGNMENT_DETAIL_HEADER_ADAPTER = 57
    const val ACADEMIC_CONTENT_LIST_ADAPTER = 58
    const val ACADEMIC_CONTENT_DETAIL_ADAPTER = 59
    const val TEACHER_ACADEMIC_CONTENT_LIST_ADAPTER = 60
    const val SIMPLE_TITLE_ITEM = 61
    const val SIMPLE_ATTACHMENT_WIDGET_ADAPTER = 62
    const val SIMPLE_BUTTON_ADAPTER = 63
    const val SIMPLE_SPACE_ITEM_ADAPTER = 64
    const val SIMPLE_SEPARATOR_ITEM_ADAPTER = 65
    const val TEACHER_ACADEMIC_CONTENT_DETAIL_ADAPTER = 66
    const val TEACHER_ACADEMIC_CONTENT_DETAIL_STUDENT_LIST_ADAPTER = 67
    const val APP_TABS_ADAPTER = 68
    const val STUDENT_TRANSPORT_PUNCH_DATA_ADAPTER = 69
    const val DIARY_MESSAGE_ADAPTER = 70
    const val MIS_ONLINE_CLASS_LIST_ADAPTER = 71
    const val MIS_ONLINE_CLASS_DETAIL_ADAPTER = 72
    const val MIS_ONLINE_CLASS_STUDENT_DATA_ADAPTER = 73
    const val ROUND_BUTTON_VIEW_ADAPTER = 74
    const val STUDENT_QUESTION_WISE_ANSWER_ADAPTER = 75
    const val ATTACHMENT_CARD_VIEW_ADAPTER = 76
    const val TICKER_LIST_ADAPTER = 77
    const val TICKER_ADAPTER = 78
    const val FEE_INVOICE_ADAPTER = 79
    const val FEE_INVOICE_HEADER_ADAPTER = 80
    const val EXAM_DATE_SHEET_LIST_ADAPTER = 81
    const val NOTIFICATION_LIST_ADAPTER = 82
    const val CLASS_LIST_ADAPTER = 83
    const val CLASS_STUDENT_LIST_ADAPTER = 84
    const val DIARY_STUDENT_LIST_ADAPTER = 85
    const val PAGER_FOOTER_LIST_ADAPTER = 86
    const val BRANCH_ITEM = 87
    const val CLASS_ACTIVITY_LIST_ADAPTER = 88
    const val CLASS_ACTIVITY_DATE_HEADER = 89
    const val CLASS_ACTIVITY_ATTACHMENT_ADAPTER = 90
    const val TRANSPORT_HEADER_ADAPTER = 91
    const val TRANSPORT_ITEM_ADAPTER = 92
    /**
     * With 0 through 96 all taken by the entries here, a new kind has to take 97 or higher to keep
     * every code distinct.
     */
    const val GROUPCHAT_LIST_ADAPTER = 93
    /**
     * Values run upward from 0, each kind its own, and 96 is the highest in use.
     */
    const val CHAT_DETAIL_ADAPTER = 94

}
