/*
 * A display-ready task row whose text fields are all non-null, shown under the tasks view type.
 * Each instance serves as its own unique value.
 */
package com.prineren.essms.modules.taskManagement.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class TasksItem(
    val taskId: String,
    val category: String,
    val task: String,
    val delay: String,
    val dueOn: String,
    val assignedTo: String
) : RecyclerViewListItem {
    override val viewType: Int get() = CardConstants.TASKS_ADAPTER
    override val unique: Any get() = this
}
