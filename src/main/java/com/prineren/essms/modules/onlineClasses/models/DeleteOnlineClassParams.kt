/*
 * The base request ids plus the record id of the class to delete.
 */
package com.prineren.essms.modules.onlineClasses.models

import com.prineren.core.BaseParams

class DeleteOnlineClassParams(val recordId: String) : BaseParams()
