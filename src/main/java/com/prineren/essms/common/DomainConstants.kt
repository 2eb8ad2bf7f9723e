/*
 * Maps the build-time BuildConfig.CLIENT string to a fixed, hard-coded list of DomainItem entries
 * from the login model package. getDomains is the only public entry point. It dispatches through a
 * when on the flavour value to one private builder per client, and each builder creates a new list
 * on every call, so no state is shared between calls. Clients with several branches get a list
 * that starts with a prompt entry whose second argument is empty, followed by one entry per
 * branch. Clients with a single school get a one-element list, and an unknown CLIENT yields an
 * empty list.
 */
package com.prineren.essms.common

import com.prineren.essms.BuildConfig
import com.prineren.essms.modules.login.model.DomainItem

/**
 * A stateless singleton with no fields, so every result depends only on the compiled
 * BuildConfig.CLIENT value.
 */
object DomainConstants {

    // Picks the school/branch list for the customer flavour the app was built for.
    fun getDomains(): List<DomainItem> {
        // Matching is exact and case-sensitive on BuildConfig.CLIENT. A flavour value such as
        // "kiiT" or "stAngleRohini" must be spelled exactly as here, or it falls through to the
        // empty list.
        return when (BuildConfig.CLIENT) {
            "dev" -> {
                // The "dev" flavour has no list of its own and reuses the prudence list, so dev
                // builds show the same prompt and seven branches as the "prudence" flavour below.
                getPrudenceDomains()
            }
            "rawal" -> {
                getRawalDomains()
            }
            "stAngleRohini" -> {
                getStAngleRohiniDomains()
            }
            "stAngleGurugram" -> {
                getStAngleGurugramDomains()
            }
            "bnps" -> {
                getBnpsDomains()
            }
            "hes" -> {
                getHesDomains()
            }
            "indianHeritageAgra" -> {
                getIndianHeritageAgraDomains()
            }
            "surmountGorakhpur" -> {
                getSurmountGorakhpurDomains()
            }
            "xestEConnect" -> {
                // Yields nine entries, with the prompt at index 0, so index 3 of the result holds
                // "STXGZR".
                getXestEConnectDomains()

            }
            "hubbleAdarsh" -> {
                getHubbleAdarshDomains()
            }
            "jaipuria" -> {
                getJaipuriaDomains()
            }
            "gdGoenkaRohtak" -> {
                getGDGoenkaRohtakDomains()
            }
            "hansrajDilshadGarden" -> {
                getHansrajDilshadGardenDomains()
            }
            "kps" -> {
                getKpsDomains()
            }
            "dpws" -> {
                getDpwsDomains()
            }
            "hansrajKrishanNagar" -> {
                getHansrajKrishanNagarDomains()
            }
            "dpsFerozpur" -> {
                getDpsFerozpurPorals()
            }
            "stAngelGlobal" -> {
                getStAngelGlobalDomains()
            }
            "kiiT" -> {
                getKiiTDomains()
            }
            "ramanLalShorawala" -> {
                getRamanLalShorawalaDomains()
            }
            "dpsAmritsar" -> {
                getDpsAmritsarDomains()
            }
            "rainbowPublicSchool" -> {
                getRainbowPublicSchoolDomains()
            }
            "dpsSiddharthVihar" -> {
                getDpsSiddhartViharDomains()
            }
            "blsWorldSchool" -> {
                getBlsWorldSchoolDomains()
            }
            "gdGoenkaGlobal" -> {
                getGDGoenkaGlobalDomains()
            }
            "littleOne" -> {
                getLittleOneDomains()
            }
            "prudence" -> {
                // Same builder as the "dev" case above, so a change to getPrudenceDomains affects
                // both flavours.
                getPrudenceDomains()
            }
            "mantora" -> {
                getMantoraDomains()
            }
            "dudesAndDolls" -> {
                getDudesAndDollsDomains()
            }
            "bhartiyamInternationalSchool" -> {
                getBhartiyamInternationSchoolDomains()
            }
            "gdGoenkaAurangabad" -> {
                getGdGoenkaAurangabadDomains()
            }
            "jnpv" -> {
                getJnpvDomains()
            }
            "hazelmoon" -> {
                getHazelmoonPortals()
            }
            "mariam" -> {
                getMariamDomains()
            }
            "cambridge" -> {
                getCambridgeDomains()
            }
            "wisdom" -> {
                getWisdomDomains()
            }
            "gdGoenkaAligarh" -> {
                getGdGoenkaAligarhDomains()
            }
            "stMichaels" -> {
                getstMichaelsDomains()
            }
            "standrews" -> {
                getstAndrewsDomains()
            }
            "gurukul" -> {
                getGurukulDomains()
            }
            "sheat" -> {
                getSheatDomains()
            }
            "jiva" -> {
                getJivaDomains()
            }
            "balbhawan" -> {
                getBalBhawanDomains()
            }
            "sanfort" -> {
                getSanfortDomains()
            }
            else -> {
                // A fresh, empty mutable list rather than an error, so callers must cope with a
                // list that has no prompt and no branches.
                ArrayList()
            }
        }
    }

    /**
     * Several clients (this one, BalBhawan, Jiva, stMichaels, Wisdom, Sheat, Cambridge, Mariam,
     * Hazelmoon, GdGoenkaAurangabad and BhartiyamInternationSchool) use a single entry with an
     * empty first argument, so only the second value distinguishes them.
     */
    private fun getSanfortDomains(): List<DomainItem> {
        return listOf(DomainItem("", "SWS"))
    }

    private fun getBalBhawanDomains(): List<DomainItem> {
        return listOf(DomainItem("", "BBSLN"))
    }

    private fun getJivaDomains(): List<DomainItem> {
        return listOf(DomainItem("", "JIVA"))
    }

    /**
     * The first entry is a prompt with an empty second value; the real schools follow at indexes 1
     * and 2.
     */
    private fun getGurukulDomains(): List<DomainItem> {
        return listOf(
            DomainItem("Select School", ""),
            DomainItem("Demo Academy 1", "GTS001"),
            DomainItem("Demo Academy 2", "GTS002")
        )
    }

    private fun getstAndrewsDomains(): List<DomainItem> {
        // A single named entry with no prompt, unlike the multi-school lists.
        return listOf(DomainItem("Demo Academy 3", "STA001"))
    }

    private fun getstMichaelsDomains(): List<DomainItem> {
        return listOf(DomainItem("", "STM"))
    }

    private fun getWisdomDomains(): List<DomainItem> {
        return listOf(DomainItem("", "WWS"))
    }

    private fun getSheatDomains(): List<DomainItem> {
        return listOf(DomainItem("", "SPS"))
    }

    private fun getGdGoenkaAligarhDomains(): List<DomainItem> {
        // Both arguments carry the same string, unlike the neighbouring single-entry lists, which
        // leave the first one empty.
        return listOf(DomainItem("GDGPSALI", "GDGPSALI"))
    }

    private fun getCambridgeDomains(): List<DomainItem> {
        return listOf(DomainItem("", "SOC001"))
    }

    private fun getMariamDomains(): List<DomainItem> {
        return listOf(DomainItem("", "MARIAM"))
    }

    private fun getHazelmoonPortals(): List<DomainItem> {
        return listOf(DomainItem("", "THMS"))
    }

    /**
     * Three entries; the prompt sits at index 0, so the two schools are at indexes 1 and 2.
     */
    private fun getJnpvDomains(): List<DomainItem> {
        return listOf(
            DomainItem("Select School", ""),
            DomainItem("Demo Academy 4", "JPNVENG"),
            DomainItem("Demo Academy 5", "JNPVMAR")
        )
    }

    private fun getGdGoenkaAurangabadDomains(): List<DomainItem> {
        return listOf(DomainItem("", "GDGPS"))
    }

    private fun getBhartiyamInternationSchoolDomains(): List<DomainItem> {
        return listOf(DomainItem("", "BIS"))
    }

    private fun getDudesAndDollsDomains(): List<DomainItem> {
        return listOf(DomainItem("Demo Academy 6", "DDTCS01"))
    }

    /**
     * Eight entries in total: the "Select Branch" prompt at index 0 and seven branches after it,
     * in the order listed.
     */
    private fun getPrudenceDomains(): List<DomainItem> {
        return listOf(
            DomainItem("Select Branch", ""),
            DomainItem("Demo Academy 7", "SOC001"),
            DomainItem("Demo Academy 8", "SOC002"),
            DomainItem("Demo Academy 9", "SOC003"),
            DomainItem("Demo Academy 10", "SOC004"),
            DomainItem("Demo Academy 11", "SOC005"),
            DomainItem("Demo Academy 12", "SOC006"),
            DomainItem("Demo Academy 13", "SOC008")
        )
    }

    private fun getLittleOneDomains(): List<DomainItem> {
        // The prompt is at index 0, so "LOKK" is at index 1 and "LOVG" at index 2.
        return listOf(
            DomainItem("Select Branch", ""),
            DomainItem("Demo Academy 14", "LOKK"),
            DomainItem("Demo Academy 15", "LOVG")
        )
    }

    /**
     * Built with ArrayList.add instead of listOf, so the list is mutable underneath, though
     * getDomains hands it out typed as List. Insertion order is the order callers see.
     */
    private fun getJaipuriaDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        // The prompt goes in first so that it occupies index 0 ahead of the seven branches.
        list.add(DomainItem("Select Branch", ""))
        // Second values mix casing ("vasundhara", "Kanpur", "SAJSN") and are passed on exactly as
        // written, with no normalisation here.
        list.add(DomainItem("Vasundhara", "vasundhara"))
        list.add(DomainItem("Kanpur", "Kanpur"))
        list.add(DomainItem("Lucknow", "Lucknow"))
        list.add(DomainItem("Nanpara", "SAJSN"))
        list.add(DomainItem("Raebareli", "SAJSRB"))
        list.add(DomainItem("Satna", "SAJSST"))
        list.add(DomainItem("Naini", "SAJSNN"))

        return list
    }

    private fun getRawalDomains(): MutableList<DomainItem> {
        // Four entries: the prompt at index 0, then three branches at indexes 1 to 3.
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Select Branch", ""))
        list.add(DomainItem("Demo Academy 16", "RBSK"))
        list.add(DomainItem("Demo Academy 17", "RIS"))
        list.add(DomainItem("Demo Academy 18", "RCS"))

        return list
    }

    /**
     * A one-element mutable list with no prompt, so the only school is at index 0.
     */
    private fun getStAngleRohiniDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 19", "STAR"))

        return list
    }

    private fun getStAngleGurugramDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 20", "STAG"))

        return list
    }

    private fun getBnpsDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        // The second value is lower-case here, while most other clients use upper-case codes.
        list.add(DomainItem("BNPS", "bnps"))

        return list
    }

    private fun getHesDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("HES", "hes"))

        return list
    }

    private fun getIndianHeritageAgraDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 21", "tihs"))

        return list
    }

    private fun getSurmountGorakhpurDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 22", "SMIS"))

        return list
    }

    /**
     * Eight branches follow the prompt, and the values switch from the "STX" prefix to the "XEST"
     * prefix partway through.
     */
    private fun getXestEConnectDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Select Branch", ""))
        list.add(DomainItem("Demo Academy 23", "STXSUL"))
        list.add(DomainItem("Demo Academy 24", "STXSIT"))
        list.add(DomainItem("Demo Academy 25", "STXGZR"))
        list.add(DomainItem("Demo Academy 26", "STXLALB"))
        list.add(DomainItem("Demo Academy 27", "STXHAZ"))
        list.add(DomainItem("Demo Academy 28", "XESTG"))
        list.add(DomainItem("Demo Academy 29", "XESTS"))
        list.add(DomainItem("Demo Academy 30", "XESTJ"))

        return list
    }

    private fun getHubbleAdarshDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 31", "adarsh"))

        return list
    }

    private fun getGDGoenkaRohtakDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        // The prompt here reads "Select Wing" rather than "Select Branch", but it has the same
        // empty second value.
        list.add(DomainItem("Select Wing", ""))
        list.add(DomainItem("GDGIS Junior Wing", "gdgisj"))
        // The second value is in host-name form rather than a short code like its sibling
        // "gdgisj", and it is returned unchanged.
        list.add(DomainItem("GDGIS Senior Wing", "demo45.example"))

        return list
    }

    private fun getHansrajDilshadGardenDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 32", "hrssss"))

        return list
    }

    private fun getKpsDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 33", "www.demo33.example"))

        return list
    }

    private fun getDpwsDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 34", "dpws"))

        return list
    }

    private fun getHansrajKrishanNagarDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        // Like the kps entry, this value is in host-name form and is not altered before it is
        // returned.
        list.add(DomainItem("Demo Academy 35", "www.demo35.example"))

        return list
    }

    private fun getDpsFerozpurPorals(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        // A single entry, added and returned with no prompt.
        list.add(DomainItem("Demo Academy 36", "DPSFZR"))
        return list
    }

    private fun getStAngelGlobalDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 37", "STAGBS"))
        return list
    }

    private fun getKiiTDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 38", "KIITIS"))
        return list
    }

    private fun getRamanLalShorawalaDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 39", "RSPSMTR"))
        return list
    }

    private fun getDpsAmritsarDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 40", "DPSASR"))
        return list
    }

    private fun getRainbowPublicSchoolDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 41", "RPSR"))
        return list
    }

    private fun getDpsSiddhartViharDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 42", "DPSSV"))
        return list
    }

    private fun getBlsWorldSchoolDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        // Both arguments are the same string, as in the GdGoenkaAligarh list.
        list.add(DomainItem("BLS", "BLS"))

        return list
    }

    private fun getGDGoenkaGlobalDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        list.add(DomainItem("Demo Academy 43", "GDGISN"))
        return list
    }

    private fun getMantoraDomains(): MutableList<DomainItem> {
        val list: ArrayList<DomainItem> = ArrayList()
        // The last builder follows the same single-entry, no-prompt pattern as the others near it.
        list.add(DomainItem("Demo Academy 44", "MPS"))
        return list
    }

}
