/*
 * Lets the teacher pick a new status for one submission from a spinner and reports it through
 * AcademicContentStatusListener. onCreate sets the layout and then runs init, which fills the
 * spinner from AcademicContentStatus.getList(), preselects the current status and records every
 * choice past position 0. The save button passes the choice, recordId and index to the listener
 * and then dismisses the dialog.
 */
package com.prineren.essms.modules.academicContent.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import com.prineren.essms.R
import com.prineren.essms.modules.academicContent.AcademicContentStatus
import com.prineren.essms.navigation.AcademicContentStatusExtra
import com.prineren.shared.utils.Helpers
import com.prineren.shared.utils.SpinnerAdapterInterFace
import kotlinx.android.synthetic.main.academic_content_status_dialog.*

class AcademicContentStatusDialog(
    context: Context,
    extra: AcademicContentStatusExtra,
    private val listener: AcademicContentStatusListener
) : Dialog(context), SpinnerAdapterInterFace {
    private val oldStatus: AcademicContentStatus = extra.status
    private val recordId: String = extra.recordId
    // Stays null until a position other than 0 is chosen, and while it is null the save button
    // does nothing.
    private var selectedValue: AcademicContentStatus? = null
    // Passed to Helpers.customSpinner and handed back to setupText, which ignores it.
    private val statusTAG = 123
    // Position of the submission in the caller's list, returned unchanged in onStatusChanged.
    private val index = extra.index

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.academic_content_status_dialog)
        init()
    }

    private fun init() {
        val adapter = Helpers.customSpinner(
            context,
            AcademicContentStatus.getList(),
            AcademicContentStatus.getList()[0],
            this, statusTAG
        )
        academic_content_status_spinner.adapter = adapter
        academic_content_status_spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 never sets selectedValue, so choosing it leaves the previous
                    // choice in place.
                    if (position != 0) when (parent?.id) {
                        R.id.academic_content_status_spinner -> {
                            selectedValue =
                                AcademicContentStatus.getStatusValue(AcademicContentStatus.getList()[position])
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
        // The status list is matched by title, and the callback runs for every matching entry, so
        // with duplicate titles the last match ends up selected.
        findOldStatusPosition {
            academic_content_status_spinner.setSelection(it)
        }
        // Without a selection the listener is not called and the dialog stays open.
        academic_content_status_save_btn.performClick {
            selectedValue?.let {
                listener.onStatusChanged(
                    it, recordId,
                    index
                )
                dismiss()
            }
        }
    }


    private fun findOldStatusPosition(callBack: (Int) -> Unit) {
        for (i in 0 until AcademicContentStatus.getList().size) {
            if (AcademicContentStatus.getList()[i] == oldStatus.title) {
                callBack(i)
            }
        }
    }

    // The spinner row text is the status title at the same index in getList().
    override fun setupText(index: Int, textView: TextView, tag: Int) {
        textView.text = AcademicContentStatus.getList()[index]
    }

    interface AcademicContentStatusListener {
        fun onStatusChanged(status: AcademicContentStatus, recordId: String, index: Int)
    }
}
