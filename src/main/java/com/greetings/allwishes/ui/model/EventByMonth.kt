package com.greetings.allwishes.ui.model

import dorbelor.birthdayframe.greetingswishes.model.Event

/** One month of celebrity birthdays (RootNew.events): the tab title and its events. */
class EventByMonth(var monthName: String? = null, var events: ArrayList<Event>? = null)
