package com.prineren.remote

import com.prineren.shared.error.StandardizedError
import org.json.JSONObject

/**
 * The HTTP calls the API services make; get() gives the Volley-backed AppService.
 */
interface ServiceContract {
    fun post(path: EndPointContract, params: JSONObject, completionHandler: (JSONObject?, StandardizedError?) -> Unit)
    fun get(path: EndPointContract, params: String, completionHandler: (String?, StandardizedError?) -> Unit)
    fun multiPart(path: EndPointContract, entity: MultiPartEntity, completionHandler: (String?, StandardizedError?) -> Unit)

    companion object {
        fun get(): ServiceContract = AppService()
    }
}
