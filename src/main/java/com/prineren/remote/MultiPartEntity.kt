package com.prineren.remote

import java.io.File

/**
 * A multipart form: files (or file paths, which win when given) sent under entityKey, and text
 * fields.
 */
class MultiPartEntity(
    private val entities: ArrayList<File>,
    private val entityKey: String,
    private val params: HashMap<String, String>,
    private val filePaths: List<String>? = null
) {
    fun getEntities() = entities
    fun getEntityKey() = entityKey
    fun getParams() = params
    fun getFilePaths() = filePaths
}
