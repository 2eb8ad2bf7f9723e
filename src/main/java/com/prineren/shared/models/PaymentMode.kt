/*
 * Two payment modes, None and Sequential, as plain constants.
 */
package com.prineren.shared.models

enum class PaymentMode {
    None, Sequential
}
