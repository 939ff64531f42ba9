package dorbelor.birthdayframe.greetingswishes.model

import com.greetings.allwishes.ui.model.EventByMonth

/** The realtime-database root the main screen reads: the section lists and the celebrity months. */
class RootNew(
    var agespecific: ArrayList<Agespecific>? = null,
    var family: ArrayList<Family>? = null,
    var religious: ArrayList<Religiou>? = null,
    var warmmessages: ArrayList<Warmmessage>? = null,
    var events: ArrayList<EventByMonth>? = null
)
