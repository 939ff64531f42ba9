/*
 * Routes each emitted value by kind: 0 hands the value to a CelebritiesFragment as an event list
 * with a string category, 1 wraps a downstream collector, and any other kind drives a
 * SharingCommand collector from counts.
 */
package app.greetings.ui

import dorbelor.birthdayframe.greetingswishes.fragment.CelebritiesFragment
import com.greetings.allwishes.ui.model.EventByMonth
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * target and argument are cast differently for each kind, so they must match it, or the first emit
 * throws ClassCastException.
 */
class SwitchingFlowCollector(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as CelebritiesFragment).loadEvents(
                argument as String,
                value as ArrayList<EventByMonth>,
            )

            // Runs the action for the value, then passes the original value on.
            1 -> {
                (argument as suspend (Any?) -> Any?).invoke(value)
                (target as FlowCollector<Any?>).emit(value)
            }

            // Sends START once, as soon as the subscriber count becomes positive.
            else -> {
                if ((value as Number).toInt() > 0) {
                    val started = target as Ref.BooleanRef
                    // The shared BooleanRef keeps this flag across emits, so counts 0, 2, 5 send
                    // START only at 2.
                    if (!started.element) {
                        started.element = true
                        (argument as FlowCollector<SharingCommand>).emit(
                            SharingCommand.START,
                        )
                    }
                }
            }
        }
    }
}
