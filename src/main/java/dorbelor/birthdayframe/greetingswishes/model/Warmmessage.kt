package dorbelor.birthdayframe.greetingswishes.model

import android.os.Parcel
import android.os.Parcelable

/** A sub-category of the main-screen data (RootNew): its name (the storage folder) and icon URL. */
class Warmmessage(var icon: String? = null, var name: String? = null) : Parcelable {
    constructor(p: Parcel) : this(p.readString(), p.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    override fun toString() = name.toString()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Warmmessage> {
            override fun createFromParcel(p: Parcel) = Warmmessage(p)
            override fun newArray(size: Int) = arrayOfNulls<Warmmessage>(size)
        }
    }
}
