/*
 * Hosts the task-management screen: a ViewPager with three task-list fragments, a TabLayout bound
 * to it, and a toolbar with back and add buttons. onCreate loads the layout, then init finds the
 * views and wires the tabs and pager adapter, then initToolbar configures the toolbar. The add
 * button opens the AddTask screen. Activity results are passed to refreshFragment together with
 * the support FragmentManager.
 */
package com.prineren.essms.modules.taskManagement

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.essms.modules.taskManagement.assignedTasks.AssignedTasksFragment
import com.prineren.essms.modules.taskManagement.scheduledTasks.ScheduledTasksFragment
import com.prineren.essms.modules.taskManagement.teamTasks.TeamTasksFragment
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.shared.utils.refreshFragment
import com.prineren.shared.widgets.ESSMSPagerAdapter
import com.prineren.shared.widgets.ESSMSToolbar


class TaskManagementActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_management)
        init()
        initToolbar()
    }

    /**
     * viewPager and tabLayout are lateinit, so they must be assigned before initTabLayout runs;
     * the tab listener and setStateAdapter both read them.
     */
    private fun init() {
        viewPager = findViewById(R.id.task_management_viewpager)
        tabLayout = findViewById(R.id.task_management_tabLayout)
        initTabLayout()
    }

    private fun initToolbar() {
        // The back button calls super.onBackPressed directly. The right button uses the add icon
        // and navigates to Segue.AddTask.
        val toolbarConfig = ESSMSToolbar.ToolbarConfig(
            title = "Task Management", showBackButton = true,
            onBackClick = { super.onBackPressed() }, showRightButton = true,
            rightButtonConfig = ESSMSToolbar.RightButtonConfig(
                icon = R.drawable.ic_add, onClick = {
                    Navigator.navigateTo(Segue.AddTask, this)
                }
            )
        )
        findViewById<ESSMSToolbar>(R.id.task_management_toolbar).initialize(
            toolbarConfig
        )
    }

    private fun initTabLayout() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting tab N moves the pager to page N. If the back stack holds at least one
            // entry, one entry is popped, and then an empty transaction is committed.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                val manager: FragmentManager = supportFragmentManager
                val ft: FragmentTransaction = manager.beginTransaction()
                if (manager.backStackEntryCount >= 1) {
                    supportFragmentManager.popBackStack()
                }
                ft.commit()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        setStateAdapter()
    }

    /**
     * The order of addFragment calls sets the page and tab order: 0 is scheduled, 1 is assigned
     * and 2 is team tasks.
     */
    private fun setStateAdapter() {
        val scheduleTaskFrag = ScheduledTasksFragment.get()
        val assignedTasksFrag = AssignedTasksFragment.get()
        val teamTasksFrag = TeamTasksFragment.get()

        val adapter = ESSMSPagerAdapter(supportFragmentManager)
        adapter.addFragment(scheduleTaskFrag, scheduleTaskFrag.title)
        adapter.addFragment(assignedTasksFrag, assignedTasksFrag.title)
        adapter.addFragment(teamTasksFrag, teamTasksFrag.title)

        viewPager.adapter = adapter
        // Passing true for autoRefresh rebuilds the tabs from the adapter's page titles whenever
        // the adapter changes.
        tabLayout.setupWithViewPager(viewPager, true)
        // With three pages, a limit of 3 keeps every page's fragment alive, so switching tabs does
        // not recreate them.
        viewPager.offscreenPageLimit = 3
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        refreshFragment(supportFragmentManager, requestCode, resultCode, data)
    }

}
