/*
 * Class and section for a student list fetch, alongside the session fields inherited from
 * BaseParams.
 */
package com.prineren.essms.modules.classList.models

import com.prineren.core.BaseParams

data class StudentListParams(val classId: String, val sectionId: String) : BaseParams()
