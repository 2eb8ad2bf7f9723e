/*
 * Request parameters for the class-work list call: the BaseParams fields plus a sessionId.
 */
package com.prineren.essms.modules.classactivity.models

import com.prineren.core.BaseParams

data class ClassWorkListGetRequestParams(
    var sessionId: String
) : BaseParams()
