package app.media

import com.greetings.allwishes.ui.model.EventByMonth
import kotlinx.coroutines.flow.first

/** The celebrity months: waits for the next (or the replayed) list on eventFlow. */
@Suppress("UNCHECKED_CAST")
suspend fun BirthdayProViewModel.fetchEvents(): ArrayList<EventByMonth> = eventFlow.first() as ArrayList<EventByMonth>
