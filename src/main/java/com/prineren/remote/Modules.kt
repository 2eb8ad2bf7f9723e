package com.prineren.remote

/**
 * Builds the base path segment for each server API area as a string wrapped in slashes. Most areas
 * sit under "/api/", so school() gives "/api/Schools/". account() and feeReceipts() sit at the
 * root, giving "/Account/" and "/FeeReceipts/".
 */
object Modules {

    // Path segments are the enum constant names
    private enum class ApiModules {
        Schools,
        Account,
        /**
         * These two differ only in letter case and give different segments: eSSms() uses
         * "eSSMS_Content" and eSSmsnew() uses "Essms_content". Renaming any constant here changes
         * the URL path it produces.
         */
        eSSMS_Content,
        Essms_content,
        api,
        StudentInfo,
        PaymentGateway,
        Teacher,
        TaskManagement,
        MobileBinder,
        MISDashboard,
        QuizManagement,
        GroupChat,
        FeeReceipts
    }

    fun school() = "/${ApiModules.api}/${ApiModules.Schools}/"

    fun account() = "/${ApiModules.Account}/"

    fun groupChat() = "/${ApiModules.api}/${ApiModules.GroupChat}/"

    fun eSSmsnew() = "/${ApiModules.api}/${ApiModules.Essms_content}/"

    fun eSSms() = "/${ApiModules.api}/${ApiModules.eSSMS_Content}/"

    fun studentInfo() = "/${ApiModules.api}/${ApiModules.StudentInfo}/"

    fun teacher() = "/${ApiModules.api}/${ApiModules.Teacher}/"

    fun quizManagement() = "/${ApiModules.api}/${ApiModules.QuizManagement}/"

    fun paymentGateway() = "/${ApiModules.api}/${ApiModules.PaymentGateway}/"

    fun taskManagement() = "/${ApiModules.api}/${ApiModules.TaskManagement}/"

    fun mobileBinder() = "/${ApiModules.api}/${ApiModules.MobileBinder}/"

    fun misDashboard() = "/${ApiModules.api}/${ApiModules.MISDashboard}/"

    fun feeReceipts() = "/${ApiModules.FeeReceipts}/"




}
