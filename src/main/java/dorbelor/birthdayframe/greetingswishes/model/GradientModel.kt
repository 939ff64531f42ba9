package dorbelor.birthdayframe.greetingswishes.model

/** A background gradient: its colours, top to bottom. */
class GradientModel(val gradlist: IntArray)
