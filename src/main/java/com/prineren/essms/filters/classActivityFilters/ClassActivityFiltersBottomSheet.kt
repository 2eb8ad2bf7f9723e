/*
 * Lets the user pick a from date for class activity filters in a bottom sheet. The extra given to
 * the constructor is kept in the arguments, and the view model is built from it, so an earlier
 * from date both fills the label and seeds fromDate. Picking a date updates the label and the view
 * model together. On apply, the view model's filters and the label text go to the listener and the
 * sheet closes, or an error is shown when there is no from date.
 */
package com.prineren.essms.filters.classActivityFilters

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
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
    extra: ClassActivityFiltersExtra? = null,
    private val listener: ClassActivityFilersInterface? = null
) : BaseBottomSheetFragmentDialog() {

    init {
        // Storing the extra in the arguments keeps it when the system rebuilds the sheet, because
        // the constructor then runs again without an extra.
        extra?.let { arguments = bundleOf(ClassActivityFiltersExtra.extraKey to it) }
    }

    /** The host screen is the listener when the system has rebuilt this sheet. */
    private val listeners get() = listener ?: activity as ClassActivityFilersInterface

    /**
     * Builds the view model from the extra in the arguments, so the sheet starts from
     * extra.appliedFilters.
     */
    private val factory: BaseViewModelFactory =
        object : BaseViewModelFactory() {
            override fun createViewModel(): ClassActivityFIltersViewModel {
                // Relies on the arguments set in init; the extra's appliedFilters may still be
                // null, which leaves no old dates.
                return ClassActivityFIltersViewModel(requireArguments().getSerializable(ClassActivityFiltersExtra.extraKey) as ClassActivityFiltersExtra)
            }

        }

    /**
     * Created lazily on first access, which happens in setupDatePickers, after the arguments are
     * in place.
     */
    internal val viewModel by viewModels<ClassActivityFIltersViewModel> { factory }
    override fun getResourceLayout(): Int {
        return R.layout.class_activity_filter_bottom_sheet
    }

    override fun bindView(view: View) {
        // The toolbar is titled Filters, and its close action dismisses the sheet without applying
        // anything.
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

                // A null newFilters means no from date was picked, here or in the filters
                // applied before, so the error is shown.
                viewModel.newFilters?.run {

                    // The label text is sent along with the filters; it matches fromDate whether
                    // the date was picked here or restored.
                    listeners.onFiltersApplied(
                        this,
                        (requireView().findViewById(R.id.class_activity_filters_from_date_tv) as TextView).text.toString()

                    )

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

        // The previous from date is restored into the label; the view model's fromDate starts
        // from it too.
        if (viewModel.oldFromDate != null) {
            (requireView().findViewById(R.id.class_activity_filters_from_date_tv) as TextView).text =
                viewModel.oldFromDate

        }




        (requireView().findViewById(R.id.class_activity_filters_from_date_ll) as RelativeLayout).apply {
            setOnClickListener {
                AlertHelper.showDatePicker(baseActivity as Context) { dt ->
                    (requireView().findViewById(R.id.class_activity_filters_from_date_tv) as TextView).text = dt
                    // The label and the view model are updated together, so the text passed on
                    // apply stays in step with the filters.
                    viewModel.fromDate = dt
                    viewModel.toDate = null
                }
            }
        }


    }

}
