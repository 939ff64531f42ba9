package dorbelor.birthdayframe.greetingswishes.model

/** A font of the font lists: fontstyle is its font resource id. */
data class FontsModel(val fontstyle: Int?, var isSelected: Boolean = false)
