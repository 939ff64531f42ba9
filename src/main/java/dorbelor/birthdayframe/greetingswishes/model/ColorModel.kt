package dorbelor.birthdayframe.greetingswishes.model

/** A colour swatch of the option lists. */
data class ColorModel(val color: Int, var isSelected: Boolean = false)
