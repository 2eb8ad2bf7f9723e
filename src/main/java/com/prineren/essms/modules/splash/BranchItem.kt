/*
 * A branch's id, name and image, the image held as an Int.
 */
package com.prineren.essms.modules.splash

data class BranchItem(val id: Int, val name: String, val image: Int)
