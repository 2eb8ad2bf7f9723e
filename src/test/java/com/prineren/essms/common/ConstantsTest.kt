/*
 * Pins the client configuration that this build returns: the domain and branch lists, payment
 * method and mode, partner, URL, social links and flags, plus the shared day names and picker
 * colours. A reflection check also requires every integer id declared in CardConstants to be
 * distinct.
 */
package com.prineren.essms.common

import androidx.test.core.app.ApplicationProvider
import com.prineren.essms.modules.login.model.DomainItem
import com.prineren.essms.storage.Constants
import com.prineren.shared.constants.CardConstants
import com.prineren.shared.models.PartnerItem
import com.prineren.shared.models.PaymentMethod
import com.prineren.shared.models.PaymentMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConstantsTest {
    @Test
    fun theDevClientReadsThePrudenceBranchesAndItsOwnSettings() {
        val domains = ClientConstants.getDomains()
        // The first domain is a placeholder prompt, so the real codes are compared from index 1
        // on.
        assertEquals(DomainItem("Select Branch", ""), domains[0])
        assertEquals(listOf("SOC001", "SOC002", "SOC003", "SOC004", "SOC005", "SOC006", "SOC008"), domains.drop(1).map { it.code })
        assertEquals(listOf("Dhuri", "Hathan", "Mansa", "Kids Dhuri"), ClientConstants.getBranches()!!.map { it.name })
        assertEquals(listOf(PaymentMethod.AirPay), ClientConstants.getPaymentMethod())
        assertEquals(PaymentMode.Sequential, ClientConstants.getPaymentMode())
        assertEquals(PartnerItem.Essms, ClientConstants.getPartner())
        assertEquals("", ClientConstants.getClientUrl())
        assertNull(ClientConstants.getSocialLinks())
        // In order these are custom login off, welcome dialog off and fee summary on.
        assertEquals(listOf(false, false, true), listOf(ClientConstants.isCustomLogin(), ClientConstants.showWelcomeDialog(), ClientConstants.showFeeSummary()))
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), Constants.Days.list)
        assertEquals(6, Constants.getPickerColors(ApplicationProvider.getApplicationContext()).size)
        // A null context gives an empty list instead of failing; with the application context six
        // colours come back.
        assertEquals(emptyList<Int>(), Constants.getPickerColors(null))
    }

    @Test
    fun eachCardKindHasItsOwnId() {
        // Takes every primitive int field declared on the class. getInt(null) works because the
        // fields are static. Any duplicate id makes the set smaller than the list, which fails the
        // check.
        val ids = CardConstants::class.java.declaredFields.filter { it.type == Int::class.javaPrimitiveType }.map { it.getInt(null) }
        assertEquals(ids.size, ids.toSet().size)
    }
}
