/*
 * Two partner constants, with no data or behaviour of their own.
 */
package com.prineren.shared.models

enum class PartnerItem {
    Sts, Essms
}
