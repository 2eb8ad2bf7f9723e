package com.prineren.shared.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Adds the fragment into the container view of this screen's layout.
 */
fun FragmentActivity.addFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
}
