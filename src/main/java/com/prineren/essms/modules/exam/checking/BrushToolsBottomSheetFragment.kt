/*
 * Shows a bottom sheet of color swatches and two sliders, one for opacity and one for brush size,
 * and passes each choice to a BrushToolsProperties receiver. That receiver is the constructor
 * listener if one was given, otherwise the parent fragment, otherwise the hosting activity. The
 * cast is made on each use, so a host that does not implement the interface throws
 * ClassCastException. Tapping a swatch reports its color and closes the sheet, while moving a
 * slider reports its progress and leaves the sheet open.
 */
package com.prineren.essms.modules.exam.checking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prineren.essms.R
import com.prineren.essms.storage.Constants

class BrushToolsBottomSheetFragment(private val listener: BrushToolsProperties? = null) :
    BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {

    /** The host screen takes the picks when the system has rebuilt this sheet. */
    private val properties get() = listener ?: (parentFragment ?: activity) as BrushToolsProperties

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.brush_tools_bottom_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the row first means it holds only the swatches added below, one for each entry
        // of Constants.getPickerColors.
        requireView().findViewById<LinearLayout>(R.id.rvColors).removeAllViews()

        Constants.getPickerColors(context).forEach { color ->
            val v: View =
                LayoutInflater.from(context).inflate(
                    R.layout.color_picker_item,
                    requireView().findViewById<LinearLayout>(R.id.rvColors),
                    false
                )
            val imgClr = v.findViewById<ImageButton>(R.id.color_picker_view)
            imgClr.setBackgroundColor(color)
            // Each swatch keeps the color it was drawn with, so the tapped swatch reports exactly
            // that value.
            imgClr.setOnClickListener {
                properties.onColorChanged(color)
                dismiss()
            }
            requireView().findViewById<LinearLayout>(R.id.rvColors).addView(v)
        }
        // Both sliders share this fragment as their listener, and onProgressChanged tells them
        // apart by view id.
        requireView().findViewById<SeekBar>(R.id.sbOpacity).setOnSeekBarChangeListener(this)
        requireView().findViewById<SeekBar>(R.id.sbSize).setOnSeekBarChangeListener(this)
    }

    /**
     * Runs on every progress step whether or not the user moved the slider, since fromUser is not
     * checked. The raw progress is passed unscaled. A null seek bar or another id is ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null && seekBar.id == requireView().findViewById<SeekBar>(R.id.sbOpacity).id) {
            properties.onOpacityChanged(progress)
        } else if (seekBar != null && seekBar.id == requireView().findViewById<SeekBar>(R.id.sbSize).id) {
            properties.onBrushSizeChanged(progress)
        }
    }

    /**
     * Only progress changes are reported; touch start and stop do nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}


    /**
     * The values passed are a packed color int, and opacity and size as seek bar progress within
     * each bar's range set in the layout.
     */
    interface BrushToolsProperties {

        fun onColorChanged(colorCode: Int)

        fun onOpacityChanged(opacity: Int)

        fun onBrushSizeChanged(brushSize: Int)
    }
}
