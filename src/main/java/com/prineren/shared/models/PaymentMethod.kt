/*
 * Four payment method constants, with no data or behaviour of their own.
 */
package com.prineren.shared.models

enum class PaymentMethod {
    AirPay, HDFC, AXIS, PayTM
}
