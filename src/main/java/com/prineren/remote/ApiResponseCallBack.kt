/*
 * A typed result callback: onSuccess with a value that may be null, or onError.
 */
package com.prineren.remote

import com.prineren.shared.error.StandardizedError

interface ApiResponseCallBack<T> {
    fun onSuccess(response: T?)
    fun onError(standardizedError: StandardizedError)
}
