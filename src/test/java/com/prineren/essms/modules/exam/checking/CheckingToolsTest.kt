/*
 * Robolectric tests that drive the exam-checking bottom sheets and the text editor dialog, and
 * record every callback they fire as a string in a list. Each test compares that whole list, so
 * both the order and the number of callbacks matter. A test shows a sheet and idles the main
 * looper so the fragment's view exists. It then changes widgets directly and checks the recorded
 * list. The rotation test uses a screen that implements both listener interfaces itself, and
 * recreates it to check that restored sheets report to the new instance.
 */
package com.prineren.essms.modules.exam.checking

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.prineren.essms.R
import com.prineren.essms.modules.exam.model.QuestionsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckingToolsTest {
    /**
     * JUnit 4 makes a new instance of the test class for each test method, so every test gets its
     * own host activity and an empty picked list.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Callbacks are appended in the order they fire, and the assertions compare the whole list, so
     * one extra or missing callback fails a test.
     */
    private val picked = mutableListOf<String>()

    /**
     * show() commits its fragment transaction without running it at once, so requireView() would
     * fail until the pending main-looper tasks have run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun brushToolsReportColourOpacityAndSize() {
        val sheet = BrushToolsBottomSheetFragment(object : BrushToolsBottomSheetFragment.BrushToolsProperties {
            override fun onColorChanged(colorCode: Int) { picked.add("colour $colorCode") }
            override fun onOpacityChanged(opacity: Int) { picked.add("opacity $opacity") }
            override fun onBrushSizeChanged(brushSize: Int) { picked.add("size $brushSize") }
        })
        sheet.show(host.supportFragmentManager, null)
        idle()
        // Setting progress from code still fires the SeekBar change listener, so this alone is
        // expected to record "opacity 100".
        sheet.requireView().findViewById<SeekBar>(R.id.sbOpacity).progress = 100
        sheet.requireView().findViewById<SeekBar>(R.id.sbSize).progress = 30
        val colours = sheet.requireView().findViewById<LinearLayout>(R.id.rvColors)
        // Six colour swatches are expected, and the third one (index 2) must report the green
        // picker colour.
        assertEquals(6, colours.childCount)
        colours.getChildAt(2).findViewById<View>(R.id.color_picker_view).performClick()
        // Picking a colour is expected both to report it and to dismiss the sheet, which isAdded
        // being false confirms once the looper has run.
        idle()
        val green = ContextCompat.getColor(host, R.color.green_color_picker)
        // The opacity and size callbacks come before the colour callback because the widgets were
        // changed in that order.
        assertEquals(listOf("opacity 100", "size 30", "colour $green"), picked)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun marksAreKeptWithinZeroAndTheMaximum() {
        val questions = listOf(QuestionsItem("1", 10.0, "9003", "r1", "q1"), QuestionsItem("2", 2.5, "9003", "r2", "q2", "2"))
        val sheet = QuestionsListBottomSheetFragment.get(questions, object : QuestionsListBottomSheetFragment.QuestionsListListeners {
            override fun onNewMarksEntered(newMarks: String, recordId: String) { picked.add("$recordId=$newMarks") }
            override fun onSubmitExamButtonClicked() { picked.add("submit") }
        })
        sheet.show(host.supportFragmentManager, null)
        idle()
        val rows = sheet.requireView().findViewById<LinearLayout>(R.id.questions_layout)
        assertEquals(2, rows.childCount)
        val second = rows.getChildAt(1)
        assertEquals("Question 2", second.findViewById<TextView>(R.id.digital_question_question_tv).text.toString())
        assertEquals("2.5", second.findViewById<EditText>(R.id.digital_question_previous_marks_et).text.toString())
        val marks = rows.getChildAt(0).findViewById<EditText>(R.id.digital_question_marks_et)
        // Characters are appended one at a time, as typing would add them. By the expected
        // results, "-1" reports nothing, "1" reports 1, "11" exceeds the maximum of 10 and leaves
        // "1", "10" reports 10, and "10.5" exceeds it again, so the field ends as "10".
        listOf("-1", "1", "1", "0", ".5").forEach { marks.append(it) }
        // "5" is above the second question's 2.5, so nothing is expected to be recorded for r2.
        second.findViewById<EditText>(R.id.digital_question_marks_et).append("5")
        // Submitting adds "submit" after the marks callbacks, so it must appear last.
        sheet.requireView().findViewById<TextView>(R.id.upload_question_list_btn).performClick()
        assertEquals("10", marks.text.toString())
        assertEquals(listOf("r1=1", "r1=10", "submit"), picked)
    }

    /** A checking screen that takes the sheets' picks itself. */
    class Host : AppCompatActivity(), BrushToolsBottomSheetFragment.BrushToolsProperties, QuestionsListBottomSheetFragment.QuestionsListListeners {
        /**
         * The list belongs to the activity, so the recreated instance starts with its own list
         * rather than the one from before rotation.
         */
        val picked = mutableListOf<String>()
        override fun onColorChanged(colorCode: Int) { picked.add("colour $colorCode") }
        override fun onOpacityChanged(opacity: Int) { picked.add("opacity $opacity") }
        override fun onBrushSizeChanged(brushSize: Int) { picked.add("size $brushSize") }
        override fun onNewMarksEntered(newMarks: String, recordId: String) { picked.add("$recordId=$newMarks") }
        override fun onSubmitExamButtonClicked() { picked.add("submit") }
    }

    @Test
    fun sheetsOutliveARotationAndReportToTheirScreen() {
        // The controller, not the activity, is kept so that recreate() can be called on it later.
        val screen = Robolectric.buildActivity(Host::class.java).setup()
        // Both sheets get the activity as their listener and are shown with tags, so they can be
        // found again after the fragment manager restores them.
        BrushToolsBottomSheetFragment(screen.get()).show(screen.get().supportFragmentManager, "brush")
        QuestionsListBottomSheetFragment.get(listOf(QuestionsItem("1", 10.0, "9003", "r1", "q1")), screen.get())
            .show(screen.get().supportFragmentManager, "marks")
        idle()
        // recreate() destroys the activity and builds a new one. The restored sheets must then
        // deliver callbacks to this new instance.
        val rotated = screen.recreate().get()
        idle()
        // Clearing drops whatever the restore may have recorded, so only the two interactions
        // below are compared.
        rotated.picked.clear()
        rotated.supportFragmentManager.findFragmentByTag("brush")!!.requireView().findViewById<SeekBar>(R.id.sbSize).progress = 30
        val marks = rotated.supportFragmentManager.findFragmentByTag("marks")!!.requireView().findViewById<LinearLayout>(R.id.questions_layout)
        assertEquals(1, marks.childCount)
        marks.getChildAt(0).findViewById<EditText>(R.id.digital_question_marks_et).append("7")
        assertEquals(listOf("size 30", "r1=7"), rotated.picked)
    }

    @Test
    fun textEditorHandsBackTheTextAndColour() {
        val blue = ContextCompat.getColor(host, R.color.blue_color_picker)
        // The helper shows the dialog on the host and returns it. The listener is attached
        // afterwards, but before any click.
        val dialog = TextEditorDialogFragment.show(host, "Well done", ContextCompat.getColor(host, R.color.white))
        dialog.setOnTextEditorListener(object : TextEditorDialogFragment.TextEditorListeners {
            override fun onDoneTextEditor(text: String, color: Int) { picked.add("$text $color") }
        })
        idle()
        val view = dialog.requireView()
        assertEquals("Well done", view.findViewById<EditText>(R.id.add_text_edit_text).text.toString())
        // The first swatch is expected to be blue, replacing the white the editor opened with.
        view.findViewById<LinearLayout>(R.id.add_text_color_picker_view).getChildAt(0)
            .findViewById<View>(R.id.color_picker_view).performClick()
        view.findViewById<TextView>(R.id.add_text_done_tv).performClick()
        // The text comes back unchanged, paired with the colour that was picked last rather than
        // the starting white.
        assertEquals(listOf("Well done $blue"), picked)
    }
}
