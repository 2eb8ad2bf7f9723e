/*
 * Converts MIS API response models into the item models used by the dashboard, school-wise and
 * online-class screens. Every function is stateless and reads only its argument. Most map rows one
 * to one, replacing nulls with defaults, while the fee and tabular functions group rows by mode of
 * payment and by receipt date. Several results come from casting the output of map to MutableList
 * or ArrayList.
 */
package com.prineren.essms.modules.mis

import com.prineren.essms.calendar.CalendarUtils
import com.prineren.essms.modules.mis.model.MisDashboardApiModel
import com.prineren.essms.modules.mis.model.MisDashboardItems
import com.prineren.essms.modules.mis.model.MisFeeCollectionItem
import com.prineren.essms.modules.mis.model.MisOnlineClassApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassDetailApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassDetailItem
import com.prineren.essms.modules.mis.model.MisOnlineClassListItem
import com.prineren.essms.modules.mis.model.MisOnlineClassStudentDataApiModel
import com.prineren.essms.modules.mis.model.MisOnlineClassStudentDataItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisApiModel
import com.prineren.essms.modules.mis.model.SchoolWiseMisItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTablularItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTabularListItem
import com.prineren.essms.modules.mis.model.SchoolWiseMisTodayItems
import com.prineren.essms.modules.mis.model.SchoolWiseMisTodayListItem

object MisTransformers {
    /**
     * Null counts for today become "0", and null total seats "0/0" (the row splits it on "/").
     * employeeData, studentData and schoolID pass through unchanged.
     */
    fun transformMisDashboardApiModelToDashboardItem(dashboard: MutableList<MisDashboardApiModel.DashboardData>):
            MutableList<MisDashboardItems> {
        return dashboard.map {
            MisDashboardItems(it.branchName,
                    it.employeeData,
                    it.schoolName,
                    it.studentData,
                    it.totalSeats ?: "0/0",
                    it.totalEnquiryToday?: "0",
                    it.totalRegistrationToday ?: "0",
                    it.totalAdmissionToday ?: "0",
                    it.schoolID)
        } as MutableList<MisDashboardItems>
    }

    /**
     * Builds dashboard fee data: a map from each mode of payment to its totalCollection strings in
     * input order, and the distinct receipt dates formatted with pattern "dd-E". The map is filled
     * only when the number of distinct modes is not one, so an empty or single-mode input yields
     * an empty map while dates are still returned. The school name is left empty.
     */
    fun misFeeCollectionTransformation(feeItem: MutableList<MisDashboardApiModel.FeeCollectionData>)
            : MisFeeCollectionItem {
        // mode of payment
        val modeOfPayment = HashMap<String, MutableList<String>>()
        val modes = feeItem.map { it.modeOfPayment }.distinct()
        if (modes.size != 1) {
            for (i in modes.indices) {
                val modeOfPay = feeItem.filter {
                    it.modeOfPayment == modes[i]
                }
                // Rows (d1,Cash,100), (d1,Card,40), (d2,Cash,70) store Cash -> [100, 70] and Card
                // -> [40]. A mode's list lines up with the date list only when that mode has one
                // row per date, in the same order.
                modeOfPayment[modes[i]] = modeOfPay.map { it.totalCollection } as MutableList<String>
            }
        }

        //date
        val date = feeItem.map { CalendarUtils.dateFormatter(it.feeReceiptDate, "dd-E") }
        // distinct runs after formatting, so receipts that format to the same day label collapse
        // into one entry.
        return MisFeeCollectionItem(modeOfPayment, date.distinct().toMutableList(), "")
    }

    /**
     * Same grouping as misFeeCollectionTransformation, applied to school-wise Table1 rows, with
     * the given school name carried into the result.
     */
    fun schoolWiseMisFeeCollectionTransformation(feeItem: MutableList<SchoolWiseMisApiModel.Table1>
    , schoolName: String): MisFeeCollectionItem {
        // mode of payment
        val modeOfPayment = HashMap<String, MutableList<String>>()
        val modes = feeItem.map { it.modeOfPayment }.distinct()
        if (modes.size != 1) {
            for (i in modes.indices) {
                val modeOfPay = feeItem.filter {
                    it.modeOfPayment == modes[i]
                }
                modeOfPayment[modes[i]] = modeOfPay.map { it.totalCollection } as MutableList<String>
            }
        }

        //date
        val date = feeItem.map { CalendarUtils.dateFormatter(it.feeReceiptDate, "dd-E") }
        return MisFeeCollectionItem(modeOfPayment, date.distinct().toMutableList(), schoolName)
    }

    fun transformTodayItemsToMisDashboardItems(todayItems: SchoolWiseMisApiModel): SchoolWiseMisTodayListItem {
        return SchoolWiseMisTodayListItem(
                todayItems.misToday.map {
                    // Today values are converted to Long here, while the totals below are
                    // converted to strings.
                    SchoolWiseMisTodayItems(it.name, it.value.toLong(), it.iconName, it.colorName)
                } as ArrayList)
    }

    fun transformTotalItemsToMisDashboardItems(totalItems: SchoolWiseMisApiModel): MutableList<SchoolWiseMisItem> {
        return totalItems.misTotal.map { SchoolWiseMisItem(it.name, it.value.toString(), it.iconName, it.colorName) } as MutableList<SchoolWiseMisItem>
    }

    /**
     * Returns a single-element list. Its one entry holds one SchoolWiseMisTablularItem per
     * distinct raw receipt date, in first-seen order, each labelled "Date: " plus the date
     * formatted as dd-MM-yyyy.
     */
    fun schoolWiseMisTabularTransformation(item: MutableList<SchoolWiseMisApiModel.Table1>):
            MutableList<SchoolWiseMisTabularListItem> {
        // Data set for date
        val date = item.map { it.feeReceiptDate }.distinct()
        // data set for list of misvalues
        val listOfMisValues = mutableListOf<SchoolWiseMisTablularItem>()
        // list
        val majorList = mutableListOf<SchoolWiseMisTabularListItem>()
        // Rows whose mode is exactly "Total" (case-sensitive) are skipped. A date that has only
        // Total rows still gets an item, with an empty collections map.
        for (i in date.indices) {
            // data with same date, Total row excluded
            var dateData = item.filter {
                (it.feeReceiptDate == date[i]) && (it.modeOfPayment != "Total")
            }
            val modeOfPayment = dateData.map { it.modeOfPayment }.distinct()
            // collections per mode of payment
            val collections = HashMap<String, MutableList<String>>()
            for (j in modeOfPayment.indices) {
                val modeData = item.filter {
                    date[i] == it.feeReceiptDate && it.modeOfPayment == modeOfPayment[j]
                            && it.modeOfPayment != "Total"
                }
                // Rows (d1,Cash,100), (d1,Card,50), (d1,Total,150), (d2,Cash,20) give d1
                // {Cash:[100], Card:[50]} and d2 {Cash:[20]}.
                collections[modeOfPayment[j]] = modeData.map { it.totalCollection } as MutableList<String>
            }
            listOfMisValues.add(
                    SchoolWiseMisTablularItem(collections,
                            "Date: ${CalendarUtils.dateFormatter(
                                    date[i],
                                    "dd-MM-yyyy"
                            )}"))
        }

        // majorList always has exactly one element; for an empty input that element wraps an empty
        // list.
        majorList.add(SchoolWiseMisTabularListItem(listOfMisValues))
        return majorList
    }

    /**
     * One item per class-section. Ids become strings, and the label joins class and section with "
     * - ", so class "5" and section "A" give "5 - A".
     */
    fun transformMisOnlineClassApiModelToItems(apiModel: MisOnlineClassApiModel): MutableList<MisOnlineClassListItem> {
        return apiModel.onlineClassList.map {
            MisOnlineClassListItem(
                    classId = it.classId.toString(),
                    sectionId = it.sectionId.toString(),
                    classSection = "${it.className} - ${it.sectionName}",
                    totalSubjects = it.totalClasses
            )
        } as MutableList
    }

    fun transformMisOnlineClassDetailApiModelToItems(apiModel: MisOnlineClassDetailApiModel): MutableList<MisOnlineClassDetailItem> {
        return apiModel.onlineClassDetails.map {
            // classOnline is true only when classStatus is exactly the string "true"; any other
            // value, including null, gives false. Null times become empty strings, and numeric
            // fields are turned into strings.
            MisOnlineClassDetailItem(
                    setupRecordId = it.setupRecordId.toString(),
                    subject = it.subjectName,
                    topic = it.topicName,
                    classSection = "${it.className} - ${it.sectionName}",
                    totalStudent = it.totalStudent.toString(),
                    inSession = it.inStudents,
                    percentage = it.percentage.toString(),
                    onlineClassLink = it.onlineClassLink,
                    classOnline = it.classStatus == "true",
                    fromTime = it.fromTime ?: "",
                    toTime = it.toTime ?: ""
            )
        } as MutableList
    }

    fun transformMisOnlineClassStudentDataApiModelToItems(apiModel: MisOnlineClassStudentDataApiModel): MutableList<MisOnlineClassStudentDataItem> {
        return apiModel.studentDetails.map {
            // Null image URLs become empty strings; joined and exited times pass through as given.
            MisOnlineClassStudentDataItem(
                    it.studentName,
                    it.studentImageUrl ?: "",
                    it.joinedTime,
                    it.exitedTime
            )
        } as MutableList
    }
}
