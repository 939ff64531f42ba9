/*
 * One invitation group: a title and its templates, kept from code shrinking.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard.model

import androidx.annotation.Keep

@Keep
data class InvitationModelItem(
    val template: List<Template>,
    val title: String
)
