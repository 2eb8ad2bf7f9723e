package com.prineren.remote

interface EndPointContract {
    fun getURL(): String
    fun getSchoolEmbeddedUrl(): String
}

/**
 * The route's full URL (an extension: a property of the interface would clash with getURL).
 */
val EndPointContract.URL: String
    get() = getURL()
