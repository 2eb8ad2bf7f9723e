/*
 * The answer-sheets tab for one attempt. get(extra) stores the attempt's extra in the arguments,
 * and the view model factory reads it back, so the fragment must be made through get() or the
 * factory's non-null assertion throws. After the base class binds the list and starts load(),
 * onViewCreated asks the view model whether a question paper exists and shows or hides its button.
 * Every tap, on a sheet or on that button, opens the attachment viewer with a name and URL.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets.answerSheets

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.common.views.photoitem.PhotoItem
import com.prineren.essms.common.views.photoitem.PhotoItemViewHolder
import com.prineren.essms.modules.exam.ExamListAdapter
import com.prineren.essms.modules.exam.ExamListFragment
import com.prineren.essms.navigation.AttachmentExtra
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.StudentUploadedAnswersExtra
import com.prineren.shared.constants.CardConstants

/**
 * The answer sheets uploaded for the attempt; a sheet opens in the attachment viewer, and the test's
 * question paper, when it has one, from the button above them.
 */
class StudentUploadedAnswersSheetsFragment : ExamListFragment(), PhotoItemViewHolder.PhotoItemListener {
    private val viewModel: StudentUploadedAnswersViewModel by viewModels {
        object : BaseViewModelFactory() {
            override fun createViewModel() =
                StudentUploadedAnswersViewModel(requireArguments().getParcelable(StudentUploadedAnswersExtra.extraKey)!!)
        }
    }
    override val adapter = ExamListAdapter(CardConstants.PHOTO_ADAPTER) { PhotoItemViewHolder(it, this) }

    override fun items() = viewModel.items
    override fun load() = viewModel.getAnswerSheets(stateMachine)
    override fun getTitle() = "Answer Sheets"
    /**
     * This layout must also hold the recyclerview id the base class looks up.
     */
    override fun getLayout() = R.layout.fragment_student_answer_sheets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paper = view.findViewById<View>(R.id.answer_sheets_question_paper_btn)
        viewModel.setupView { hasPaper -> paper.visibility = if (hasPaper) View.VISIBLE else View.GONE }
        // testUrl is read at click time, not when the listener is set.
        paper.setOnClickListener { open("Question Paper", viewModel.testUrl) }
    }

    override fun onPhotoClicked(item: PhotoItem) = open(item.name, item.url)

    private fun open(name: String, url: String) =
        Navigator.navigateTo(Segue.Attachment(AttachmentExtra(fileName = name, fileURL = url)), requireActivity())

    companion object {
        fun get(extra: StudentUploadedAnswersExtra) = StudentUploadedAnswersSheetsFragment().apply {
            // The fragment manager keeps arguments, so the extra survives recreation.
            arguments = bundleOf(StudentUploadedAnswersExtra.extraKey to extra)
        }
    }
}
