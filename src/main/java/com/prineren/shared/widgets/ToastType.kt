/*
 * Three toast kinds, info, success and error, as plain constants.
 */
package com.prineren.shared.widgets

enum class ToastType {
    INFO,
    SUCCESS,
    ERROR
}
