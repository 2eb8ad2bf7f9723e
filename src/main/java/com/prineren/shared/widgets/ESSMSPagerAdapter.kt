/*
 * Keeps fragments and their titles in two parallel lists, matched index for index, and serves them
 * as tabs. Only the visible tab's fragment is resumed.
 */
package com.prineren.shared.widgets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Tabs in the order their fragments are added.
 */
class ESSMSPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // Tells the pager that the count changed; without this, a tab added after the adapter is
        // attached would not appear.
        notifyDataSetChanged()
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]
}
