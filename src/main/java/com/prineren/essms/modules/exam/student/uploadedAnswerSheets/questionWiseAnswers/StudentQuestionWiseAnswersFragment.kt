/*
 * Shows a student's marks per question as a list inside the shared exam list screen. Build the
 * fragment only through get(), which stores the extra in its arguments. The view model is created
 * lazily from that extra, so requireArguments and the non-null assertion throw if the fragment is
 * made any other way. load() passes the base class's stateMachine to the view model, and items()
 * reads back the rows the view model filled.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets.questionWiseAnswers

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.modules.exam.ExamListAdapter
import com.prineren.essms.modules.exam.ExamListFragment
import com.prineren.essms.navigation.StudentUploadedAnswersExtra
import com.prineren.shared.constants.CardConstants

/**
 * The attempt's marks, a row per question and the Total row last.
 */
class StudentQuestionWiseAnswersFragment : ExamListFragment() {
    private val viewModel: StudentQuestionWiseAnswersViewModel by viewModels {
        object : BaseViewModelFactory() {
            override fun createViewModel() =
                StudentQuestionWiseAnswersViewModel(requireArguments().getParcelable(StudentUploadedAnswersExtra.extraKey)!!)
        }
    }
    override val adapter = ExamListAdapter(CardConstants.STUDENT_QUESTION_WISE_ANSWER_ADAPTER) {
        StudentQuestionWiseAnswersViewHolder(it)
    }

    override fun items() = viewModel.items
    override fun load() = viewModel.getQuestionWiseAnswers(stateMachine)
    override fun getTitle() = "Question Wise"
    override fun getLayout() = R.layout.fragment_question_wise_answers

    companion object {
        fun get(extra: StudentUploadedAnswersExtra) = StudentQuestionWiseAnswersFragment().apply {
            arguments = bundleOf(StudentUploadedAnswersExtra.extraKey to extra)
        }
    }
}
