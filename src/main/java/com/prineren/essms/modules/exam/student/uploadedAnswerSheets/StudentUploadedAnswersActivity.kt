/*
 * Shows a two-tab pager for one exam attempt. onCreate reads the StudentUploadedAnswersExtra from
 * the intent and builds an answer-sheets fragment and a question-wise-answers fragment from it.
 * Both go into an ESSMSPagerAdapter, and the TabLayout mirrors that adapter. The views and the
 * extra must be set before init runs, because init uses all three.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets

import android.os.Bundle
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.essms.modules.exam.student.uploadedAnswerSheets.answerSheets.StudentUploadedAnswersSheetsFragment
import com.prineren.essms.modules.exam.student.uploadedAnswerSheets.questionWiseAnswers.StudentQuestionWiseAnswersFragment
import com.prineren.essms.navigation.StudentUploadedAnswersExtra
import com.prineren.shared.widgets.ESSMSPagerAdapter
import com.prineren.shared.widgets.ESSMSToolbar

class StudentUploadedAnswersActivity : BaseActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private var extra: StudentUploadedAnswersExtra? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_uploaded_answers)
        // Read before init(), because setStateAdapter dereferences extra with !! and throws if the
        // intent carried no extra under this key.
        extra = intent.getParcelableExtra(StudentUploadedAnswersExtra.extraKey)
        // Both lateinit views are bound here, before init() touches them; reading either earlier
        // throws UninitializedPropertyAccessException.
        tabLayout = findViewById(R.id.student_uploaded_answers_tab_layout)
        viewPager = findViewById(R.id.student_uploaded_answers_view_pager)
        init()
        initToolbar()
    }

    private fun init() {
        initTabLayout()
        setStateAdapter()
    }
    private fun initToolbar() {
        val toolbar = findViewById<ESSMSToolbar>(R.id.student_uploaded_answers_toolbar)
        val toolbarConfig =
            ESSMSToolbar.ToolbarConfig(
                title = "Answer Sheets",
                showBackButton = true,
                onBackClick = {
                    super.onBackPressed()
                })
        toolbar.initialize(toolbarConfig)
    }
    private fun initTabLayout() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The pager follows the selected tab, so tapping the second tab shows page 1.
                viewPager.currentItem = tab.position

                // Drop any fragment pushed on top of the pager when switching tabs
                supportFragmentManager.beginTransaction().also { transaction ->
                    if (supportFragmentManager.backStackEntryCount >= 1){
                        supportFragmentManager.popBackStack()
                    }
                }.commit()
            }
        })
    }
    private fun setStateAdapter() {
        val studentAnswerSheetsFragment = StudentUploadedAnswersSheetsFragment.get(extra!!)
        val studentQuestionWiseAnswersFragment = StudentQuestionWiseAnswersFragment.get(extra!!)

        val adapter = ESSMSPagerAdapter(supportFragmentManager)

        // The order of addFragment fixes the page order: answer sheets are page 0 and
        // question-wise answers are page 1, and each tab takes its title from getTitle().
        adapter.addFragment(studentAnswerSheetsFragment, studentAnswerSheetsFragment.getTitle())
        adapter.addFragment(studentQuestionWiseAnswersFragment, studentQuestionWiseAnswersFragment.getTitle())
        viewPager.adapter = adapter
        // setupWithViewPager creates one tab per adapter page, using the adapter's titles; true
        // makes the tabs refresh when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true)
    }



}
