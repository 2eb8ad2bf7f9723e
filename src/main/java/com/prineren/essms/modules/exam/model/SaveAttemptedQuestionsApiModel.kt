/*
 * Maps a Gson-parsed save response: the "ResultInfo" array becomes ResultInfo entries, each
 * pairing a msgout text with an integer result.
 */
package com.prineren.essms.modules.exam.model

import com.google.gson.annotations.SerializedName

data class SaveAttemptedQuestionsApiModel(
    @SerializedName("ResultInfo")
    val resultInfo: List<ResultInfo>
) {
    data class ResultInfo(
        @SerializedName("msgout")
        val msgout: String,
        @SerializedName("result")
        val result: Int
    )
}
