/*
 * Search filters for class, section and free text, all passed as strings.
 */
package com.prineren.essms.modules.classList.models

import com.prineren.core.BaseParams

data class StudentSearchParams(val classId: String, val sectionId: String, val searchText: String) :
    BaseParams()
