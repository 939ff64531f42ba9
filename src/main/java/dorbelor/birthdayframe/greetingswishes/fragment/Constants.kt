/*
 * Numbers Home's seventeen sections from 0 to 16; SectionListFragment matches the int it receives
 * against them to pick a destination. Each value must stay unique and in step with whatever sends
 * it, or a tap opens a different screen.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

/** Home's sections: "grid_type" of R.id.navigation_list and "type" of the text-image list. */
object Constants {
    const val CORNER_TYPE_AGE_SPECIFIC = 0
    const val CORNER_TYPE_FAMILY = 1
    const val CORNER_TYPE_FRIENDS = 2
    const val CORNER_TYPE_BELATED = 3
    const val CORNER_TYPE_BIRTHDAY_GIF = 4
    const val CORNER_TYPE_FUNNY = 5
    const val CORNER_TYPE_HABPPY_BIRTHDAY = 6
    const val CORNER_TYPE_INSPIRATIONAL = 7
    const val CORNER_TYPE_LOVE = 8
    const val CORNER_TYPE_RELIGION = 9
    const val CORNER_TYPE_WARM_MESSAGES = 10
    const val CORNER_TYPE_BIRTHDAY_INVITATION = 11
    const val CORNER_TYPE_CELEBRITES = 12
    const val CORNER_TYPE_CREATE_CARDS = 13
    const val CORNER_TYPE_AI_IMAGE = 14
    const val CORNER_TYPE_NAME_ON_CAKE = 15
    const val CORNER_TYPE_BIRTHDAY_NAME_POEM = 16
}
