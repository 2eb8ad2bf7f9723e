package com.prineren.essms.filters.classActivityFilters

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.prineren.core.BaseBottomSheetFragmentDialog
import com.prineren.core.BaseViewModelFactory
import com.prineren.essms.R
import com.prineren.essms.filters.common.ClassActivityFilersInterface
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.utils.AlertHelper
import com.prineren.shared.utils.displayError
import com.prineren.shared.widgets.ESSMSToolbar
import com.prineren.shared.widgets.ProgressButton
import java.util.Date

class ClassActivityFiltersBottomSheet(
    extra: ClassActivityFiltersExtra,
    private val listeners: ClassActivityFilersInterface
) : BaseBottomSheetFragmentDialog() {

    /**
     * Builds the view model from the constructor's extra, so the sheet starts from
     * extra.appliedFilters.
     */
    private val factory: BaseViewModelFactory =
        object : BaseViewModelFactory() {
            override fun createViewModel(): ClassActivityFIltersViewModel {
                return ClassActivityFIltersViewModel(extra)
            }

        }

    internal val viewModel by viewModels<ClassActivityFIltersViewModel> { factory }
    override fun getResourceLayout(): Int {
        return R.layout.class_activity_filter_bottom_sheet
    }

    override fun bindView(view: View) {
        val config = ESSMSToolbar.ToolbarConfig(
            "Filters", true,
            { dismiss() }, showRightButton = true, rightButtonConfig = ESSMSToolbar.RightButtonConfig(R.drawable.ic_clear)
        )
        (view.findViewById(R.id.class_activity_filters_toolbar) as ESSMSToolbar).initialize(config)
    }

    override fun onViewCreated() {
        setupDatePickers()

        (requireView().findViewById(R.id.class_activity_filters_apply_btn) as ProgressButton).apply {
            performClick {

                // A null newFilters means no from date was picked while this sheet was open. A
                // date restored from oldFromDate does not count, so the error is shown.
                viewModel.newFilters?.run {

                    // The second argument is the from-date label text, which matches the picked
                    // date once one is chosen.
                    listeners.onFiltersApplied(
                        this,
                        (requireView().findViewById(R.id.class_activity_filters_from_date_tv) as TextView).text.toString()

                    )

                    // The sheet is dismissed only after the listener has received the filters.
                    dismiss()
                } ?: displayError(
                    baseActivity as Activity,
                    StandardizedError(displayError = "Please check your from date and to date.")
                )


            }
        }
    }


    private fun setupDatePickers() {

        val today = Date()

        // Only the previous from date is restored, and only into the label. The view model's
        // fromDate stays null.
        if (viewModel.oldFromDate != null) {
            (requireView().findViewById(R.id.class_activity_filters_from_date_tv) as TextView).text =
                viewModel.oldFromDate

        }




        (requireView().findViewById(R.id.class_activity_filters_from_date_ll) as RelativeLayout).apply {
            setOnClickListener {
                AlertHelper.showDatePicker(baseActivity as Context) { dt ->
                    (requireView().findViewById(R.id.class_activity_filters_from_date_tv) as TextView).text = dt
                    // Picking a new from date clears toDate.
                    viewModel.fromDate = dt
                    viewModel.toDate = null
                }
            }
        }


    }

}
