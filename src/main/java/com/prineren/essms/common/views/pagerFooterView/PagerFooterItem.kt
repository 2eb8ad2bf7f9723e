package com.prineren.essms.common.views.pagerFooterView

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * The row under a list page: the page shown, with controls for the previous and next page.
 */
class PagerFooterItem(val page: Int) : RecyclerViewListItem {
    override val viewType = CardConstants.PAGER_FOOTER_LIST_ADAPTER
    override val unique: Any get() = this
}
