package dorbelor.birthdayframe.greetingswishes.model

/** A celebrity birthday of the main-screen data (RootNew.events). */
class Event(var name: String? = null, var udate: String? = null, var info: String? = null, var icon: String? = null)
