/*
 * Lists every question with its maximum mark and an input for a new mark. It reports each edit,
 * and a tap on the submit button, to a QuestionsListListeners. The questions are placed in the
 * fragment arguments at construction, so they outlive re-creation by the system. The listener
 * falls back to the parent fragment or activity when none was passed. The view is built in
 * onViewCreated, which calls init, which calls bindQuestions.
 */
package com.prineren.essms.modules.exam.checking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prineren.essms.R
import com.prineren.essms.modules.exam.model.QuestionsItem
import com.prineren.shared.utils.InputFilterMinMax
import com.prineren.shared.widgets.ESSMSToolbar

class QuestionsListBottomSheetFragment(
    questions: List<QuestionsItem>? = null,
    private val listeners: QuestionsListListeners? = null
) : BottomSheetDialogFragment() {

    init {
        // The list is copied into an ArrayList so it can be stored as a Serializable. With null
        // questions no arguments are set, and reading questions later makes requireArguments throw
        // IllegalStateException.
        questions?.let { arguments = bundleOf(extra_questions to ArrayList(it)) }
    }

    /** The questions travel as arguments, so a sheet that the system rebuilt still has them. */
    @Suppress("UNCHECKED_CAST")
    private val questions get() = requireArguments().getSerializable(extra_questions) as List<QuestionsItem>

    /** The host screen is the listener when the system has rebuilt this sheet. */
    private val listener get() = listeners ?: (parentFragment ?: activity) as QuestionsListListeners

    /**
     * This is assigned in init, so bindQuestions works only after onViewCreated has run.
     */
    private lateinit var questionsLayout: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.digital_exam_questions_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    private fun init(view: View) {
        questionsLayout = view.findViewById(R.id.questions_layout)

        // Sets the toolbar title to "Marks" and enables its close action.
        val toolbarConfig = ESSMSToolbar.ToolbarConfig("Marks", false, null, isCloseEnabled = true)
        view.findViewById<ESSMSToolbar>(R.id.questions_list_toolbar).initialize(toolbarConfig)

        view.findViewById<Button>(R.id.upload_question_list_btn).setOnClickListener {
            listener.onSubmitExamButtonClicked()
        }

        bindQuestions()
    }

    private fun bindQuestions() {
        // Emptying the container first gives exactly one row per question each time this runs.
        questionsLayout.removeAllViews()
        questions.forEach {
            val layoutInflater = LayoutInflater.from(context)
            val questionLayout = layoutInflater.inflate(R.layout.digital_questions_marks_layout_item, questionsLayout, false)

            val questionTv: TextView = questionLayout.findViewById(R.id.digital_question_question_tv)
            val maxMarksEt: EditText = questionLayout.findViewById(R.id.digital_question_previous_marks_et)
            val newMarksEt: EditText = questionLayout.findViewById(R.id.digital_question_marks_et)

            // The stored mark is filled in before the watcher is attached, so pre-filling does not
            // send onNewMarksEntered.
            newMarksEt.setText(it.newMark)
            questionTv.text = "Question ${it.questionNumber}"
            val max = it.maximumMark
            maxMarksEt.setText(max.toString())
            // Assigning filters replaces any set in the layout, so input is limited only by
            // InputFilterMinMax bounded by 0 and this question's maximumMark.
            newMarksEt.filters =  arrayOf(InputFilterMinMax(0.toDouble(), max))
            newMarksEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text after every edit, tagged with this question's
                    // recordId. For example, typing "12" sends "1" and then "12", and clearing the
                    // field sends an empty string.
                    listener.onNewMarksEntered(s.toString(), it.recordId)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            questionsLayout.addView(questionLayout)
        }
    }

    companion object {
        const val extra_questions = "extra_questions"

        /**
         * Builds the sheet the same way as the constructor, with the questions stored in arguments
         * and the listener held directly.
         */
        fun get(questions: List<QuestionsItem>, listener: QuestionsListListeners): QuestionsListBottomSheetFragment = QuestionsListBottomSheetFragment(questions, listener)
    }

    /**
     * onNewMarksEntered passes the raw text of a mark field, and onSubmitExamButtonClicked fires
     * on the upload button.
     */
    interface QuestionsListListeners {
        fun onNewMarksEntered(newMarks: String, recordId: String)
        fun onSubmitExamButtonClicked()
    }
}
