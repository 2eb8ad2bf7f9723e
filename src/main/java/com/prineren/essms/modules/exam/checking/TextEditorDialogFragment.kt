/*
 * Full-screen dialog for typing a piece of text and picking its color, which reports both to a
 * TextEditorListeners when Done is tapped. The show helpers put the starting text and color into
 * arguments and display the dialog through the activity's supportFragmentManager. The caller
 * attaches the listener afterwards with setOnTextEditorListener. The listener is held only in a
 * field, so a dialog rebuilt by the system has none, and Done then just closes it. colorCode
 * starts from the arguments and changes with each swatch tap.
 */
package com.prineren.essms.modules.exam.checking

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.prineren.essms.R
import com.prineren.essms.storage.Constants

class TextEditorDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "TextEditorDialogFragment"
        const val extra_text = "extra_input_text"
        const val extra_color = "extra_color_code"


        fun show(appCompatActivity: AppCompatActivity, inputText: String, colorCode: Int): TextEditorDialogFragment {
            val bundle = Bundle()
            bundle.putString(extra_text, inputText)
            bundle.putInt(extra_color, colorCode)

            val fragment = TextEditorDialogFragment()
            fragment.arguments = bundle
            fragment.show(appCompatActivity.supportFragmentManager, TAG)

            return fragment
        }

        /**
         * Opens with empty text and the white color resource as the starting color.
         */
        fun show(appCompatActivity: AppCompatActivity): TextEditorDialogFragment {
            return show(appCompatActivity, "", ContextCompat.getColor(appCompatActivity, R.color.white))
        }
    }

    private var listeners: TextEditorListeners? = null
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * A value of 0 stands for no chosen color, and in that case the layout's own text color is
     * kept.
     */
    private var colorCode = 0

    override fun onStart() {
        super.onStart()
        // The window fills the screen and its background is made transparent, so only the inflated
        // layout is drawn.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.add_text_dialog_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Missing arguments give 0, which leaves the text color as set in the layout.
        colorCode = arguments?.getInt(extra_color) ?: 0

        requireView().findViewById<EditText>(R.id.add_text_edit_text).setText(arguments?.getString(extra_text))
        if (colorCode != 0) requireView().findViewById<EditText>(R.id.add_text_edit_text).setTextColor(colorCode)

        requireView().findViewById<LinearLayout>(R.id.add_text_color_picker_view).removeAllViews()
        Constants.getPickerColors(context).forEach { color ->
            val v: View =
                LayoutInflater.from(context).inflate(
                    R.layout.color_picker_item,
                    requireView().findViewById<LinearLayout>(R.id.rvColors),
                    false
                )
            val imgClr = v.findViewById<ImageButton>(R.id.color_picker_view)
            imgClr.setBackgroundColor(color)
            // A swatch tap only recolors the text and remembers the color; the dialog stays open
            // until Done.
            imgClr.setOnClickListener {
                colorCode = color
                requireView().findViewById<EditText>(R.id.add_text_edit_text).setTextColor(color)
            }
            requireView().findViewById<LinearLayout>(R.id.add_text_color_picker_view).addView(v)
        }

        // Forces the soft keyboard up as soon as the dialog's view is ready.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        requireView().findViewById<TextView>(R.id.add_text_done_tv).setOnClickListener {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            dismiss()
            val inputText = requireView().findViewById<EditText>(R.id.add_text_edit_text).text.toString()
            // TextUtils.isEmpty checks only for null or zero length, so an empty field is not
            // reported but text made only of spaces is.
            if (!TextUtils.isEmpty(inputText)) {
                listeners?.onDoneTextEditor(inputText, colorCode)
            }
        }
    }


    /**
     * This replaces any earlier listener. It has to be called on the instance returned by show,
     * because onDoneTextEditor is sent only to the listener held here.
     */
    fun setOnTextEditorListener(listener: TextEditorListeners) {
        listeners = listener
    }


    interface TextEditorListeners {
        fun onDoneTextEditor(text: String, color: Int)
    }

}
