/*
 * Hosts the exam screen: a toolbar and two tabs, pending and completed tests, backed by a
 * ViewPager. onCreate inflates the layout, then init finds the views, attaches the tab listener
 * and installs the pager adapter, and only then is the toolbar set up. tabLayout and viewPager are
 * lateinit, so init must run before any tab callback or adapter call. Selecting a tab moves the
 * pager and pops one fragment back-stack entry if there is one. Activity results are forwarded
 * with the fragment manager to refreshFragment.
 */
package com.prineren.essms.modules.exam.grid

import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.shared.utils.refreshFragment
import com.prineren.shared.widgets.ESSMSPagerAdapter
import com.prineren.shared.widgets.ESSMSToolbar

class ExamGridActivity : BaseActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_grid)
        init()
        initToolbar()
    }

    private fun init() {
        tabLayout = findViewById(R.id.exam_grid_tabLayout)
        viewPager = findViewById(R.id.exam_grid_viewpager)
        initTabLayout()
        setStateAdapter()
    }

    private fun initToolbar() {
        val toolbarConfig = ESSMSToolbar.ToolbarConfig("Exams",true, {
            // Inside the lambda, super refers to BaseActivity, so the toolbar's back action skips
            // any onBackPressed override in this class.
            super.onBackPressed()
        })
        findViewById<ESSMSToolbar>(R.id.exam_grid_toolbar).initialize(toolbarConfig)
    }

    private fun initTabLayout() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }


            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager in step when the user taps a tab; tab positions match the
                // adapter order, with pending at 0 and completed at 1.
                viewPager.currentItem = tab.position
                supportFragmentManager.run {
                    this.beginTransaction().apply {
                        // At most one entry is popped per tab change, so with two stacked entries
                        // one still remains after switching tabs.
                        if (supportFragmentManager.backStackEntryCount >= 1){
                            supportFragmentManager.popBackStack()
                        }

                    }.commit()
                }
            }

        })
    }

    private fun setStateAdapter() {
        val pendingFragment = PendingTestsFragment.get()
        val completedFragment = CompletedTestsFragment.get()
        // The order of addFragment calls sets both the page order and the tab order.
        val adapter = ESSMSPagerAdapter(supportFragmentManager)
        adapter.addFragment(pendingFragment, pendingFragment.getTitle())
        adapter.addFragment(completedFragment, completedFragment.getTitle())
        viewPager.adapter = adapter
        // Builds the tabs from the adapter's page titles; passing true rebuilds them if the
        // adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after super, so BaseActivity handles the result first and the fragments are then
        // asked to refresh.
        refreshFragment(supportFragmentManager, requestCode, resultCode, data)
    }

}
