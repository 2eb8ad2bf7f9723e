package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * What AttachmentViewActivity shows. callBack is not parcelled: it reaches the screen only when
 * the extra is handed over in the same process.
 */
data class WebViewExtra(
    val toolbarTitle: String,
    val url: String,
    val isDownloadable: Boolean = true,
    val resourceType: String? = null,
    val name: String? = null,
    val callBack: ((isClick: String) -> Unit)? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toolbarTitle)
        dest.writeString(url)
        dest.writeInt(if (isDownloadable) 1 else 0)
        dest.writeString(resourceType)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WebViewExtra> {
        const val extraKey = "web_view_extras"

        override fun createFromParcel(source: Parcel) = WebViewExtra(
            source.readString()!!, source.readString()!!, source.readInt() == 1, source.readString(), source.readString()
        )

        override fun newArray(size: Int): Array<WebViewExtra?> = arrayOfNulls(size)
    }
}
