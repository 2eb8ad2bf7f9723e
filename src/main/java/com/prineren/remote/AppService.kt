/*
 * Sends HTTP requests through Volley for the ServiceContract interface and reports each outcome to
 * a callback. post sends a JSON body and returns the parsed JSONObject. get appends a query string
 * and returns the raw text. multiPart uploads files along with text fields. Each method builds its
 * listeners and passes the request to addToRequestQueue, which clears the shared queue's cache and
 * enqueues the request under one tag. Failures go through parseError, which maps the Volley error
 * type to a StandardizedError with a title and a message.
 */
package com.prineren.remote

import android.text.TextUtils
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.error.AuthFailureError
import com.android.volley.error.NetworkError
import com.android.volley.error.NoConnectionError
import com.android.volley.error.ParseError
import com.android.volley.error.ServerError
import com.android.volley.error.TimeoutError
import com.android.volley.error.VolleyError
import com.android.volley.request.JsonObjectRequest
import com.android.volley.request.SimpleMultiPartRequest
import com.android.volley.request.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.prineren.shared.appController.AppController
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.widgets.ToastType
import org.json.JSONObject

class AppService:ServiceContract {

    private val tag = "AppService"

    override fun post(path: EndPointContract, params: JSONObject, completionHandler: (JSONObject?, StandardizedError?) -> Unit) {
        val gson = Gson()
        // This string is only logged; the body actually sent is params itself, passed to
        // JsonObjectRequest below.
        val requestParams = gson.toJson(params)
        Log.e(tag, "/post request URL : ${path.URL}")
        Log.e(tag, "/post request params: $requestParams")
        // On success the handler receives (response, null); on failure it receives (null, error).
        val responseListener = Response.Listener<JSONObject> { response ->
            Log.e(tag, "/post request OK! Response: $response")
            completionHandler(response, null)
        }
        val errorListener = Response.ErrorListener { error ->
            VolleyLog.e(tag, "/post request fail! Error: " + error.message)
            val standardizedError = parseError(error)
            completionHandler( null, standardizedError)
        }
        addToRequestQueue(object : JsonObjectRequest(
            Request.Method.POST,
            path.URL,
            params,
            responseListener,
            errorListener
        ) {
            // Returns only this Content-Type entry as the request's headers.
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Content-Type"] = "application/json; charset=utf-8"
                return headers
            }
        }, tag)
    }

    override fun get(path: EndPointContract, params: String, completionHandler: (String?, StandardizedError?) -> Unit) {
        // A "?" is always added, so empty params give a URL ending in "?". Only spaces are
        // escaped: params "name=A B&id=1" become "name=A%20B&id=1", and other reserved characters
        // pass through as written.
        val requestURL = "${path.URL}?$params".replace(" ", "%20")
        Log.e(tag, "/get request URL : $requestURL")
        val responseListener = Response.Listener<String> { response ->
            Log.e(tag, "/get request OK! Response: $response")
            completionHandler(response, null)
        }
        val errorListener = Response.ErrorListener { error ->
            VolleyLog.e(tag, "/get request fail! Error: " + error.message)
            // Unlike post and multiPart, a failed get passes error.toString() in the text slot
            // alongside the standardized error, so a non-null text alone does not mean success.
            val errorText = error.toString()
            val standardizedError = parseError(error)
            completionHandler( errorText, standardizedError)
        }

        addToRequestQueue(object : StringRequest(Request.Method.GET, requestURL, responseListener, errorListener) {

        }, tag)
    }

    override fun multiPart(path: EndPointContract, entity: MultiPartEntity, completionHandler: (String?, StandardizedError?) -> Unit) {

        val headers = mutableMapOf<String,String>()
        headers["Content-Type"] = "application/json; charset=utf-8"

        Log.e(tag, "/multipart request URL : ${path.URL}")
        Log.e(tag, "/multipart request Params : ${entity.getParams()}")
        if (entity.getEntities().isNotEmpty()) {
            Log.e(tag, "/multipart request Total Files : ${entity.getEntities().size}")
        }
        if (entity.getFilePaths() != null) {
            Log.e(tag, "/multipart request Total File Paths: ${entity.getFilePaths()?.size}")
        }

        // The success lambda receives the response body as text; the error lambda receives the
        // VolleyError.
        val multiPartRequest = SimpleMultiPartRequest(Request.Method.POST, path.URL, {
            Log.e(tag, "/multipart request OK! Response: $it")
            completionHandler(it, null)
        }, { error ->
            VolleyLog.e(tag, "/multipart request fail! Error: ${error.message}")
            val standardizedError = parseError(error)
            completionHandler(null, standardizedError)
        })

        val entityKey = entity.getEntityKey()
        val files = entity.getEntities()
        val paths = entity.getFilePaths()

        // File paths take precedence. When getFilePaths() is non-null, getEntities() is ignored,
        // even if the list of paths is empty. A single file goes under the bare key, while several
        // get indexed keys: key "files" with three paths yields files[0], files[1] and files[2].
        if (paths != null) {
            if (paths.size == 1) {
                multiPartRequest.addFile(entityKey, paths[0])
            } else {
                for (i in paths.indices) {
                    multiPartRequest.addFile("$entityKey[$i]", paths[i])
                }
            }
        } else {
            // Uses the same single-versus-indexed key naming as above, taking each File's absolute
            // path.
            if (files.isNotEmpty()) {
                if (files.size == 1) {
                    multiPartRequest.addFile(entityKey, files[0].absolutePath)
                } else {
                    for (i in files.indices) {
                        multiPartRequest.addFile("$entityKey[$i]", files[i].absolutePath)
                    }
                }
            }
        }

        // Each param is sent as its own text/plain part.
        entity.getParams().forEach { p ->
            multiPartRequest.addMultipartParam(p.key,"text/plain", p.value)
        }

        multiPartRequest.apply {
            setHeaders(headers)
            // DefaultRetryPolicy takes a timeout, a retry count and a backoff multiplier. Each
            // retry adds the current timeout times 2.0 to the timeout, so starting from 0 it stays
            // 0 on the single retry.
            retryPolicy = DefaultRetryPolicy(0, 1, 2.0f)
        }

        addToRequestQueue(multiPartRequest, tag)
    }

    /**
     * Branches are tested top to bottom and the first matching type wins, so an error class that
     * extends one listed earlier gets that earlier branch's text. Any type not listed falls
     * through to "Error not described!". Every result has null first and fourth fields and
     * ToastType.ERROR.
     */
    private fun parseError(volleyError: VolleyError): StandardizedError {
        return if (volleyError is NetworkError) {
            StandardizedError(null, "No Internet", "No Internet Connection", null, ToastType.ERROR)
        } else if (volleyError is ServerError) {
            StandardizedError(null, "Server Error", "The server could not be found. Please try again after some time!!", null, ToastType.ERROR)
        } else if (volleyError is AuthFailureError) {
            StandardizedError(null, "Auth Error", "Cannot connect to Internet...Please check your connection!", null, ToastType.ERROR)
        } else if (volleyError is ParseError) {
            StandardizedError(null, "Parse Error", "Parsing error! Please try again after some time!!", null, ToastType.ERROR)
        } else if (volleyError is NoConnectionError) {
            StandardizedError(null, "No Internet", "Cannot connect to Internet...Please check your connection!", null, ToastType.ERROR)
        } else if (volleyError is TimeoutError) {
            StandardizedError(null, "Time out", "Connection TimeOut! Please check your internet connection.", null, ToastType.ERROR)
        } else {
            StandardizedError(null, "Error not described!", "Try again later", null, ToastType.ERROR)
        }
    }

    /**
     * Adds to the app's one request queue and clears its cache before adding, so responses are
     * never served from the cache. Requests already in the queue go on: every call shares the
     * tag, so cancelling by it would drop a screen's other loads.
     */
    private fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        // An empty tag falls back to the class's own tag.
        request.tag = if (TextUtils.isEmpty(tag)) this.tag else tag
        requestQueue.cache.clear()
        requestQueue.add(request)


    }

    private companion object {
        /** Built once, so its dispatcher threads are started once for the whole app. */
        val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(AppController.get().properContext) }
    }
}
