/*
 * One invitation template: a numeric id, image and sample URLs, and its components.
 */
package dorbelor.birthdayframe.greetingswishes.invitationCard.model

import androidx.annotation.Keep

@Keep
data class Template(
    val component: List<Component>,
    val id: Int,
    val img_url: String,
    val sample_url: String
)
