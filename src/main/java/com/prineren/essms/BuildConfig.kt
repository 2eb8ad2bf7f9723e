/*
 * A compile-time client constant; being const, it is inlined wherever it is used.
 */
package com.prineren.essms

object BuildConfig {
    const val CLIENT = "dev"
}
