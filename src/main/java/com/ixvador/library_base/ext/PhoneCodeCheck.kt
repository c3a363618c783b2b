package com.ixvador.library_base.ext

import android.os.Parcel
import android.os.Parcelable

/**
 * A verification code sent to a phone: the message id to check it against, the masked and the
 * full number, the prompt to show, and how and for what the check runs.
 */
data class PhoneCodeCheck(
    val msgid: String? = null,
    val phone: String? = null,
    val cell_phone: String? = null,
    val prompt: String? = null,
    val verify_type: String? = null,
    val scene: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msgid)
        dest.writeString(phone)
        dest.writeString(cell_phone)
        dest.writeString(prompt)
        dest.writeString(verify_type)
        dest.writeString(scene)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneCodeCheck> {
            override fun createFromParcel(parcel: Parcel) = PhoneCodeCheck(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PhoneCodeCheck>(size)
        }
    }
}
