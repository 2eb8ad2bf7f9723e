/*
 * Maps the one build-time client key, BuildConfig.CLIENT, to per-client settings: feature flags, a
 * base URL, payment mode and gateways, partner branding, social links, branch lists and logo
 * shape. Clients holds the string keys, and each function compares BuildConfig.CLIENT against them
 * in a when expression, falling back to a default in its else branch. No state is kept, so every
 * result is fixed for a given build and the functions can be called in any order. A new client
 * needs its key in Clients and a branch in each function where it should differ from the default.
 */
package com.prineren.essms.common

import com.prineren.essms.BuildConfig
import com.prineren.essms.R
import com.prineren.essms.modules.login.model.DomainItem
import com.prineren.essms.modules.splash.BranchItem
import com.prineren.shared.models.AppLogoType
import com.prineren.shared.models.DashboardItems
import com.prineren.shared.models.PartnerItem
import com.prineren.shared.models.PaymentMethod
import com.prineren.shared.models.PaymentMode
import com.prineren.shared.models.SocialItem

object ClientConstants {

    /**
     * Keys compared by plain string equality against BuildConfig.CLIENT, so a key must match the
     * build's CLIENT value exactly, including case, or that build silently takes every else
     * branch.
     */
    object Clients {
        const val pocDev = "dev"

        const val gurukul = "gurukul"

        const val stAngleRohini = "stAngleRohini"
        const val bnps = "bnps"
        const val hes = "hes"
        const val xestEConnect = "xestEConnect"
        const val indianHeritageAgra = "indianHeritageAgra"
        const val surmountGorakhpur = "surmountGorakhpur"
        const val hubbleAdarsh = "hubbleAdarsh"
        const val jaipuria = "jaipuria"
        const val gdGoenkaRohtak = "gdGoenkaRohtak"
        const val hansrajDilshadGarden = "hansrajDilshadGarden"
        const val kps = "kps"
        const val standrews = "standrews"
        const val kiiT = "kiiT"
        const val ramanLalShorawala = "ramanLalShorawala"
        const val rainbowPublicSchool = "rainbowPublicSchool"

        const val dpsSiddharthVihar = "dpsSiddharthVihar"

        const val blsWorldSchool = "blsWorldSchool"

        const val gdGoenkaGlobal = "gdGoenkaGlobal"

        const val littleOne = "littleOne"
        const val wisdom = "wisdom"
        const val prudence = "prudence"
        const val mantora = "mantora"
        const val dudesAndDolls = "dudesAndDolls"
        const val bhartiyamInternationalSchool = "bhartiyamInternationalSchool"
        const val gdGoenkaAurangabad = "gdGoenkaAurangabad"
        const val jnpv = "jnpv"
        const val hazelmoon = "hazelmoon"

        const val balbhawan = "balbhawan"
        const val jiva = "jiva"
        const val stMichaels = "stMichaels"

        const val stAngleGurugram = "stAngleGurugram"


        const val mariam = "mariam"
        const val sheat = "sheat"
        const val sanfort = "sanfort"
        const val gdGoenkaAligarh = "gdGoenkaAligarh"
        const val hansrajKrishanNagar = "hansrajKrishanNagar"
        const val stAngelGlobal = "stAngelGlobal"
        const val dpsFerozpur = "dpsFerozpur"
        const val dpws = "dpws"
        const val cambridge = "cambridge"
        const val rawal = "rawal"
        const val dpsAmritsar = "dpsAmritsar"
    }

  /**
   * Only rainbowPublicSchool gets true; every other key, and any unknown key, gets false.
   */
  fun showWelcomeDialog(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.rainbowPublicSchool -> return true
      else -> false
    }
  }

  /**
   * Exam-fee payment is enabled for stAngleRohini alone.
   */
  fun isAllowedToPayExamFees(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.stAngleRohini -> true
      else -> false
    }
  }

  /* SET BASE URL  */
  fun getClientUrl(): String? {
    // stAngleRohini and stAngleGurugram resolve to the same base URL. Any client without a branch
    // here falls through to the else value.
    return when (BuildConfig.CLIENT) {
      Clients.stAngleRohini -> "https://client-a.example/"
      Clients.kiiT -> "https://client-b.example/"
      Clients.bnps -> "https://client-c.example/"
      Clients.hes -> "https://client-d.example/"
      Clients.wisdom -> "https://client-e.example/"
      Clients.jiva -> "https://client-f.example/"
      Clients.stMichaels -> "https://client-g.example/"
      Clients.stAngleGurugram -> "https://client-a.example/"
      else -> ""
    }
  }

  /**
   * Only bnps and hes get PaymentMode.None, and any client not listed gets Sequential. Both of
   * those clients still have gateways in getPaymentMethod, so that list can be non-empty while the
   * mode is None.
   */
  fun getPaymentMode(): PaymentMode {
    return when (BuildConfig.CLIENT) {
      Clients.bnps -> PaymentMode.None
      Clients.hes -> PaymentMode.None
      else -> PaymentMode.Sequential
    }
  }

  /**
   * The list keeps its order, so stAngleRohini yields [AirPay, HDFC] and dpsAmritsar yields
   * [AirPay, PayTM]. A null result comes both from the explicit null branches (cambridge,
   * hubbleAdarsh, ramanLalShorawala and others) and from the else branch, and callers cannot tell
   * these apart.
   */
  fun getPaymentMethod(): List<PaymentMethod>? {
    return when (BuildConfig.CLIENT) {
      Clients.cambridge -> null
      Clients.balbhawan -> listOf(PaymentMethod.AirPay)
      Clients.jiva -> listOf(PaymentMethod.HDFC)
      Clients.standrews -> listOf(PaymentMethod.AirPay)
      Clients.stMichaels -> listOf(PaymentMethod.HDFC)
      Clients.pocDev -> listOf(PaymentMethod.AirPay)
      Clients.rawal -> listOf(PaymentMethod.AirPay)
      Clients.stAngleRohini -> listOf(PaymentMethod.AirPay, PaymentMethod.HDFC)
      Clients.stAngleGurugram -> listOf(PaymentMethod.AXIS)
      Clients.bnps -> listOf(PaymentMethod.AirPay)
      Clients.hes -> listOf(PaymentMethod.AirPay, PaymentMethod.HDFC)
      Clients.indianHeritageAgra -> listOf(PaymentMethod.AirPay)
      Clients.surmountGorakhpur -> listOf(PaymentMethod.PayTM)
      Clients.xestEConnect -> listOf(PaymentMethod.AirPay)
      Clients.hubbleAdarsh -> null
      Clients.jaipuria -> listOf(PaymentMethod.AirPay)
      Clients.gdGoenkaRohtak -> listOf(PaymentMethod.AirPay)
      Clients.hansrajDilshadGarden -> listOf(PaymentMethod.AirPay)
      Clients.kps -> listOf(PaymentMethod.AirPay)
      // One branch covers four keys; a key in a comma list matches if it equals any of them.
      Clients.dpws, Clients.hansrajKrishanNagar, Clients.stAngelGlobal, Clients.dpsFerozpur -> null
      Clients.kiiT -> listOf(PaymentMethod.HDFC)
      Clients.ramanLalShorawala -> null
      Clients.dpsAmritsar -> listOf(PaymentMethod.AirPay, PaymentMethod.PayTM)
      Clients.rainbowPublicSchool -> listOf(PaymentMethod.PayTM)
      Clients.dpsSiddharthVihar -> listOf(PaymentMethod.AirPay)
      Clients.blsWorldSchool -> listOf(PaymentMethod.AirPay)
      Clients.gdGoenkaGlobal -> null
      Clients.littleOne -> listOf(PaymentMethod.AirPay)
      Clients.prudence -> listOf(PaymentMethod.AirPay)
      Clients.mantora, Clients.dudesAndDolls -> null
      Clients.bhartiyamInternationalSchool -> listOf(PaymentMethod.AirPay)
      Clients.gdGoenkaAurangabad -> listOf(PaymentMethod.AirPay)
      Clients.jnpv -> listOf(PaymentMethod.AirPay)
      Clients.hazelmoon -> listOf(PaymentMethod.AirPay)
      Clients.wisdom -> listOf(PaymentMethod.AirPay)
      Clients.gurukul -> listOf(PaymentMethod.AirPay)
      else -> null
    }
  }

  fun showEnquiryView(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.xestEConnect -> true
      else -> false
    }
  }

  /**
   * True only for mantora and jaipuria.
   */
  fun showBlueBackground(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.mantora -> true
      Clients.jaipuria -> true
      else -> false
    }
  }

  /**
   * The nine keys listed map to PartnerItem.Sts; every other key, including unknown ones, gets
   * PartnerItem.Essms.
   */
  fun getPartner(): PartnerItem {
    return when (BuildConfig.CLIENT) {
      Clients.surmountGorakhpur,
      Clients.kiiT,
      Clients.ramanLalShorawala,
      Clients.rainbowPublicSchool,
      Clients.dpsSiddharthVihar,
      Clients.blsWorldSchool,
      Clients.gdGoenkaGlobal,
      Clients.mantora,
      Clients.hazelmoon -> PartnerItem.Sts
      else -> PartnerItem.Essms
    }
  }

  /**
   * Does not read BuildConfig.CLIENT, so this function gives every build whatever DomainConstants
   * returns.
   */
  fun getDomains(): List<DomainItem> {
    return DomainConstants.getDomains()
  }

  /**
   * Only cambridge uses the custom login.
   */
  fun isCustomLogin(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.cambridge -> true
      else -> false
    }
  }

  /**
   * Only wisdom uses the custom splash background.
   */
  fun isCustomSplashBg(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.wisdom -> true
      else -> false
    }
  }

    /**
     * wisdom and cambridge are the only clients for which an online class link may be left out.
     */
    fun isOnlineClassLinkOptional(): Boolean {
      return when (BuildConfig.CLIENT) {
        Clients.wisdom, Clients.cambridge -> true
        else -> false
      }
    }

  /**
   * The custom header is tied to wisdom alone, the same client as the custom splash background.
   */
  fun isCustomHeader(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.wisdom -> true
      else -> false
    }
  }

  /**
   * Only prudence has a payment services document URL; all other clients get null.
   */
  fun getPaymentServicesInfoUrl(): String? {
    return when (BuildConfig.CLIENT) {
      Clients.prudence -> "https://files.example/cdn/AnnexB.pdf"
      else -> null
    }
  }

  /**
   * Only prudence gets the custom wallpaper.
   */
  fun isCustomWallpaper(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.prudence -> true
      else -> false
    }
  }

  /**
   * The default is reversed here: every client shows the fee summary except prudence.
   */
  fun showFeeSummary(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.prudence -> false
      else -> true
    }
  }

  /**
   * Only kps shows punch time.
   */
  fun showPunchTime(): Boolean {
    return when (BuildConfig.CLIENT) {
      Clients.kps -> true
      else -> false
    }
  }

  /**
   * Only rainbowPublicSchool gets links. Each SocialItem pairs a display name and a drawable with
   * a DashboardItems target, Facebook or WebSite, that wraps its URL; every other client gets
   * null.
   */
  fun getSocialLinks(): List<SocialItem>? {
    return when (BuildConfig.CLIENT) {
      Clients.rainbowPublicSchool -> listOf(
      SocialItem(
      name = "Facebook",
      icon = R.drawable.ic_fb,
      uri = DashboardItems.Facebook("https://www.facebook.com/profile.php?id=000000000000000")
    ),
      SocialItem(
      name = "School Website",
      icon = R.drawable.ic_web_icon,
      uri = DashboardItems.WebSite("http://www.client-h.example/media.php")
    )
    )
      else -> null
    }
  }

  /**
   * cambridge and pocDev share the same ids 1 to 4 and the same names, and differ only in their
   * drawables. All other clients get null.
   */
  fun getBranches(): List<BranchItem>? {
    return when (BuildConfig.CLIENT) {
      Clients.cambridge -> listOf(
        BranchItem(1, "Dhuri", R.drawable.dhuri_label),
        BranchItem(2, "Hathan", R.drawable.hathan_label),
        BranchItem(3, "Mansa", R.drawable.mansa_label),
        BranchItem(4, "Kids Dhuri", R.drawable.kids_label)
      )
      Clients.pocDev -> listOf(
        BranchItem(1, "Dhuri", R.drawable.scho_green_bg),
        BranchItem(2, "Hathan", R.drawable.hathan_school_image),
        BranchItem(3, "Mansa", R.drawable.scho_green_bg),
        BranchItem(4, "Kids Dhuri", R.drawable.hathan_school_image)
      )
      else -> null
    }
  }

  /* ROUND IS DEFAULT, YOU HAVE TO ADD LOGOTYPE.FULL IF YOU WANT A FULL LOGO */
  fun getAppLogoType(): AppLogoType {
    // Only bhartiyamInternationalSchool gets FULL.
    return when (BuildConfig.CLIENT) {
      Clients.bhartiyamInternationalSchool -> AppLogoType.FULL
      else -> AppLogoType.ROUND
    }
  }

  /**
   * Unlike the functions above, this does not read BuildConfig.CLIENT, so it returns true for
   * every build.
   */
  fun canStudentReplyBackInAcademicContent(): Boolean {
    // By default, student can reply back
    return true
  }

  /**
   * It also ignores BuildConfig.CLIENT, so every build requires marks.
   */
  fun isMarkRequiredInAcademicContent(): Boolean {
    // By default, mark is required
    return true
  }

}
