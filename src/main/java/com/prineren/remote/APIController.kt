/*
 * Passes each post, get and multipart call to the wrapped ServiceContract without changing it, so
 * the service behind the API services can be swapped, for example for the one
 * ServiceContract.get() returns. It adds no logic of its own: each completionHandler is handed
 * straight through, so its results and errors come from the wrapped service alone.
 */
package com.prineren.remote

import com.prineren.shared.error.StandardizedError
import org.json.JSONObject

/**
 * The API services' way to the server: each call goes to the given service.
 */
class APIController(private val service: ServiceContract) : ServiceContract {
    override fun post(path: EndPointContract, params: JSONObject, completionHandler: (JSONObject?, StandardizedError?) -> Unit) =
        service.post(path, params, completionHandler)

    override fun get(path: EndPointContract, params: String, completionHandler: (String?, StandardizedError?) -> Unit) =
        service.get(path, params, completionHandler)

    override fun multiPart(path: EndPointContract, entity: MultiPartEntity, completionHandler: (String?, StandardizedError?) -> Unit) =
        service.multiPart(path, entity, completionHandler)
}
