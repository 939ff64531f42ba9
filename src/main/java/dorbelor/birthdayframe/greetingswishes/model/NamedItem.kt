/*
 * Parcels a named sub-category as two strings, icon then name; the subclasses' Parcel constructors
 * read them back in that order.
 */
package dorbelor.birthdayframe.greetingswishes.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A sub-category of the main-screen data (RootNew): its name (the storage folder) and icon URL.
 * Agespecific, Family, Religiou and Warmmessage are this, each with its own CREATOR.
 */
abstract class NamedItem(var icon: String?, var name: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    /**
     * A null name gives the string "null".
     */
    override fun toString() = name.toString()
}
