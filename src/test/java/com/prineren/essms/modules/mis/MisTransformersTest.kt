/*
 * Plain JUnit tests for the MisTransformers functions that turn MIS API models into display items.
 * Fee rows are grouped into per-mode value lists with day labels, or into per-date tables.
 * Dashboard, today, total, online-class and student rows are mapped field by field. Missing values
 * are filled with defaults. Each test builds small API models and compares the whole result with
 * equals.
 */
package com.prineren.essms.modules.mis

import com.prineren.essms.modules.mis.model.MisDashboardApiModel
import com.prineren.essms.modules.mis.model.MisDashboardItems
import com.prineren.essms.modules.mis.model.MisFeeCollectionItem
import com.prineren.essms.modules.mis.model.MisOnlineClassApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassDetailApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassListItem
import com.prineren.essms.modules.mis.model.MisOnlineClassStudentDataApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassStudentDataItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisApiModel
import com.prineren.essms.modules.mis.model.SchoolWiseMisItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTablularItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTabularListItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTodayItems
import org.junit.Assert.assertEquals
import org.junit.Test

class MisTransformersTest {
    /**
     * For these timestamps the chart labels are day-of-month and short weekday, such as "05-Fri".
     * The table labels use the full date, such as "Date: 05-03-2021".
     */
    private val friday = "2021-03-05T09:30:00"
    private val saturday = "2021-03-06T11:00:00"

    @Test
    fun feeCollectionsGroupByModeWithDayLabels() {
        val rows = mutableListOf(
            MisDashboardApiModel.FeeCollectionData("Cash", "100", friday),
            MisDashboardApiModel.FeeCollectionData("Card", "50", friday),
            MisDashboardApiModel.FeeCollectionData("Cash", "70", saturday)
        )
        // Cash collects 100 and 70 across both days, and Card only 50. The day labels hold each
        // date once, in input order.
        assertEquals(
            MisFeeCollectionItem(hashMapOf("Cash" to mutableListOf("100", "70"), "Card" to mutableListOf("50")), mutableListOf("05-Fri", "06-Sat"), ""),
            MisTransformers.misFeeCollectionTransformation(rows)
        )
        // The school-wise variant groups the same way, and carries the school name as the third
        // field.
        val school = mutableListOf(SchoolWiseMisApiModel.Table1("Cash", "100", friday), SchoolWiseMisApiModel.Table1("Card", "50", saturday))
        assertEquals(
            MisFeeCollectionItem(hashMapOf("Cash" to mutableListOf("100"), "Card" to mutableListOf("50")), mutableListOf("05-Fri", "06-Sat"), "North School"),
            MisTransformers.schoolWiseMisFeeCollectionTransformation(school, "North School")
        )
        // A single mode of payment gives no bar sets, only the days.
        assertEquals(
            MisFeeCollectionItem(hashMapOf(), mutableListOf("05-Fri"), ""),
            MisTransformers.misFeeCollectionTransformation(mutableListOf(rows[0]))
        )
    }

    @Test
    fun theSchoolTableHasOneDayPerDateWithoutTotals() {
        // The Total row for Friday is expected to be left out of the table.
        val rows = mutableListOf(
            SchoolWiseMisApiModel.Table1("Cash", "100", friday),
            SchoolWiseMisApiModel.Table1("Card", "50", friday),
            SchoolWiseMisApiModel.Table1("Total", "150", friday),
            SchoolWiseMisApiModel.Table1("Cash", "70", saturday)
        )
        val days = mutableListOf(
            SchoolWiseMisTablularItem(hashMapOf("Cash" to mutableListOf("100"), "Card" to mutableListOf("50")), "Date: 05-03-2021"),
            SchoolWiseMisTablularItem(hashMapOf("Cash" to mutableListOf("70")), "Date: 06-03-2021")
        )
        // Each date becomes one tabular item, and all of them are wrapped in a single list item.
        assertEquals(listOf(SchoolWiseMisTabularListItem(days)), MisTransformers.schoolWiseMisTabularTransformation(rows))
        // Empty input still gives one list item, holding an empty day list.
        assertEquals(listOf(SchoolWiseMisTabularListItem(mutableListOf())), MisTransformers.schoolWiseMisTabularTransformation(mutableListOf()))
    }

    @Test
    fun rowsKeepTheirFiguresAndFillTheMissingOnes() {
        // The null fields become "0/0" for the fifth and "0" for the seventh and eighth. The other
        // fields pass through unchanged.
        val branch = MisDashboardApiModel.DashboardData("East", "40/50", "North School", "900/1000", null, "3", null, null, 7)
        assertEquals(
            listOf(MisDashboardItems("East", "40/50", "North School", "900/1000", "0/0", "3", "0", "0", 7)),
            MisTransformers.transformMisDashboardApiModelToDashboardItem(mutableListOf(branch))
        )
        val figure = SchoolWiseMisApiModel.MisValue("Enquiries", 4, "ic_enquiry", "blue")
        val school = SchoolWiseMisApiModel(listOf(figure), listOf(figure))
        // The Int 4 becomes 4L for today's items, and the string "4" for the totals.
        assertEquals(listOf(SchoolWiseMisTodayItems("Enquiries", 4L, "ic_enquiry", "blue")), MisTransformers.transformTodayItemsToMisDashboardItems(school).items)
        assertEquals(listOf(SchoolWiseMisItem("Enquiries", "4", "ic_enquiry", "blue")), MisTransformers.transformTotalItemsToMisDashboardItems(school))
        val classes = MisOnlineClassApiModel(listOf(MisOnlineClassApiModel.OnlineClass(3, 7, "Class 5", "A", 4)))
        // Ids become strings, and class and section are joined with " - ".
        assertEquals(listOf(MisOnlineClassListItem("3", "7", "Class 5 - A", 4)), MisTransformers.transformMisOnlineClassApiModelToItems(classes))
        val detail = MisOnlineClassDetailApiModel(listOf(
            MisOnlineClassDetailApiModel.OnlineClassDetail(11, "Maths", "Fractions", "Class 5", "A", 40, 25, 62.5, "http://meet/1", "true", "09:00", null),
            MisOnlineClassDetailApiModel.OnlineClassDetail(12, "English", "Poems", "Class 5", "A", 40, 0, 0.0, "", "false", null, null)
        ))
        val details = MisTransformers.transformMisOnlineClassDetailApiModelToItems(detail)
        // Percentages are turned into strings, and "true" or "false" becomes a Boolean.
        assertEquals(listOf("62.5", "0.0"), details.map { it.percentage })
        assertEquals(listOf(true, false), details.map { it.classOnline })
        // A null time becomes an empty string.
        assertEquals(listOf("09:00" to "", "" to ""), details.map { it.fromTime to it.toTime })
        // The record id and student count become strings, and the class label is joined as for the
        // class list.
        assertEquals(listOf("11", "Class 5 - A", "40"), details[0].let { listOf(it.setupRecordId, it.classSection, it.totalStudent) })
        val students = MisOnlineClassStudentDataApiModel(listOf(MisOnlineClassStudentDataApiModel.StudentDetail("Aarav", null, "09:01", "09:40")))
        // The student's null field becomes an empty string, while the two times are kept.
        assertEquals(listOf(MisOnlineClassStudentDataItem("Aarav", "", "09:01", "09:40")), MisTransformers.transformMisOnlineClassStudentDataApiModelToItems(students))
    }
}
