package com.prineren.essms.modules.onlineClasses.models

import com.prineren.core.BaseParams

/**
 * The student's classes of one date (dd/MM/yyyy).
 */
class GetOnlineClassesGetRequestParam(val currentDate: String) : BaseParams()
