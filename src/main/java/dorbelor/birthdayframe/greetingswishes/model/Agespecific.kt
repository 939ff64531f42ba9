/*
 * Rebuilds an Agespecific from a Parcel by reading two strings, icon first and then name, so the
 * writing side must keep that order. CREATOR is a static field, as Parcelable requires.
 */
package dorbelor.birthdayframe.greetingswishes.model

import android.os.Parcel
import android.os.Parcelable

/** A sub-category of the main-screen data (RootNew); see NamedItem. */
class Agespecific(icon: String? = null, name: String? = null) : NamedItem(icon, name) {
    constructor(p: Parcel) : this(p.readString(), p.readString())

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Agespecific> {
            override fun createFromParcel(p: Parcel) = Agespecific(p)
            override fun newArray(size: Int) = arrayOfNulls<Agespecific>(size)
        }
    }
}
