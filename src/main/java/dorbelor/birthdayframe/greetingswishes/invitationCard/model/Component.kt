package dorbelor.birthdayframe.greetingswishes.invitationCard.model

import androidx.annotation.Keep

/** Where and how a template shows one field: top offset (dp), text size (sp), colour and font asset. */
@Keep
data class Component(
    val com_Ypos: Number,
    val text_size: Number,
    val text_color: String,
    val font: String
)
