/*
 * Two logo shapes, round and full, as plain constants.
 */
package com.prineren.shared.models

enum class AppLogoType {
    ROUND, FULL
}
