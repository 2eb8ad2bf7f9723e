/*
 * Hosts the profile screen and picks its content from the current user type. Parents get the
 * student profile fragment, and every other user type gets the staff profile fragment. The chosen
 * fragment supplies the toolbar title and is then added to the profile container. init must run
 * after setContentView because the toolbar and the container come from that layout.
 */
package com.prineren.essms.modules.profile

import android.os.Bundle
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.essms.modules.profile.student.StudentProfileFragment
import com.prineren.essms.modules.profile.teacher.StaffProfileFragment
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.shared.utils.addFragment
import com.prineren.shared.widgets.ESSMSToolbar
import kotlinx.android.synthetic.main.activity_profile.*

class ProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        init()
    }

    private fun init() {
        // Any user type other than Parents, including ones added later, falls through to the staff
        // profile.
        if (AppController.get().userType() == UserType.Parents) {
            initStuProfile()
        } else {
            initStaffProfile()
        }
    }

    private fun initToolbar(title: String) {
        val config = ESSMSToolbar.ToolbarConfig(
                title = title,
                showBackButton = true,
                onBackClick = {
                    super.onBackPressed()
                })
        (profile_toolbar).initialize(config)
    }

    private fun initStuProfile() {
        val fragment = StudentProfileFragment.get()
        // getTitle is called before the fragment is added, so it must work without a host
        // activity.
        initToolbar(fragment.getTitle())
        addFragment(fragment, R.id.profile_container)
    }

    private fun initStaffProfile() {
        val fragment = StaffProfileFragment.get()
        initToolbar(fragment.getTitle())
        addFragment(fragment, R.id.profile_container)
    }
}
