package com.prineren.essms.modules.academicContent.models

/**
 * The answer to a status change; the screens read nothing from it.
 */
class AcademicContentStatusUpdateApiModel
