package app.createcard

import dorbelor.birthdayframe.greetingswishes.ui.createCard.CreateCardFG
import kotlin.jvm.internal.Ref
import listeners.Listener

/**
 * [Listener] that keeps a captured reference together with its fragment.
 */
class CreateCardCallback(
    val ref: Ref.ObjectRef<*>,
    val fragment: CreateCardFG
) : Listener
