/*
 * Turns a section number into a navigation step as soon as the fragment is created. onCreate first
 * tries open without data. Sections that need main-screen lists return false there, and the
 * fragment then observes the activity's BirthdayViewModel rootData and retries open with each
 * value. go pops this destination as it navigates, so the observer's lifecycle ends with it.
 */
package dorbelor.birthdayframe.greetingswishes.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.media.BirthdayViewModel
import dorbelor.birthdayframe.greetingswishes.R
import dorbelor.birthdayframe.greetingswishes.model.RootNew

/**
 * Behind R.id.navigation_list ("grid_type") and the text-image list ("type"): opens the screen of
 * the Home section it is given, with the arguments that screen reads, in its own place, so back
 * returns to Home. Sections whose sub-categories come from the main-screen data wait for it. The AI
 * image section is Home's photo flow: the type goes back to Home, which opens the gallery.
 */
class SectionListFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Bundle.getInt gives 0 for a missing key, so arguments with neither key open the Age
        // Specific section.
        val type = if (args.containsKey("grid_type")) args.getInt("grid_type") else args.getInt("type")
        if (!open(type, null)) {
            // The view model is scoped to the activity, so the data loaded for Home is shared; a
            // value it already holds is delivered once this fragment starts.
            ViewModelProvider(requireActivity())[BirthdayViewModel::class.java].rootData.observe(this) {
                open(type, it as RootNew?)
            }
        }
    }

    /** Navigates on for the section; false while its list is not loaded yet. */
    private fun open(type: Int, root: RootNew?): Boolean {
        // Each data-backed branch uses ?: return false, so with root null, or its list null, open
        // stops before navigating. A type outside these cases falls through and returns true, so
        // nothing happens and no observer is added.
        when (type) {
            Constants.CORNER_TYPE_AGE_SPECIFIC -> go(R.id.age_specific_frag, section("AgeSpecific", "ageList", root?.agespecific ?: return false, "Age Specific"))
            Constants.CORNER_TYPE_FAMILY -> go(R.id.family_category_frag, section("Family", "familyList", root?.family ?: return false))
            Constants.CORNER_TYPE_RELIGION -> go(R.id.religious_sub_cat_frag, section("Religious", "ageList", root?.religious ?: return false))
            // Only this section adds caller "home" to its arguments.
            Constants.CORNER_TYPE_WARM_MESSAGES -> go(R.id.warm_message_sub_cat_frag, section("WarmMessages", "ageList", root?.warmmessages ?: return false, "Warm Messages").apply { putString("caller", "home") })
            Constants.CORNER_TYPE_FRIENDS -> go(R.id.category_type_frag, section("Friends"))
            Constants.CORNER_TYPE_BELATED -> go(R.id.category_type_frag, section("Belated"))
            Constants.CORNER_TYPE_FUNNY -> go(R.id.category_type_frag, section("Funny"))
            Constants.CORNER_TYPE_INSPIRATIONAL -> go(R.id.category_type_frag, section("Inspirational"))
            Constants.CORNER_TYPE_LOVE -> go(R.id.category_type_frag, section("Love"))
            Constants.CORNER_TYPE_BIRTHDAY_GIF -> go(R.id.gifsorryfrag, section("Birthday Gif"))
            Constants.CORNER_TYPE_NAME_ON_CAKE -> go(R.id.gifsorryfrag, section("Name On Birthday Cake"))
            Constants.CORNER_TYPE_BIRTHDAY_NAME_POEM -> go(R.id.name_poem_frag, null)
            Constants.CORNER_TYPE_HABPPY_BIRTHDAY -> go(R.id.happy_birthday_sub_cat_frag, null)
            Constants.CORNER_TYPE_CELEBRITES -> go(R.id.celebrities_main_frag, null)
            Constants.CORNER_TYPE_BIRTHDAY_INVITATION -> go(R.id.invitation_view_all_frag, null)
            Constants.CORNER_TYPE_CREATE_CARDS -> go(R.id.create_card_frag, null)
            Constants.CORNER_TYPE_AI_IMAGE -> {
                // Passes the whole argument bundle, including grid_type or type, back under the
                // request key "type", then leaves this destination.
                parentFragmentManager.setFragmentResult("type", requireArguments())
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
        return true
    }

    /**
     * Example: section("AgeSpecific", "ageList", list, "Age Specific") gives catName AgeSpecific,
     * title Age Specific, and the list as a Parcelable array under ageList. With no list, no key
     * is written.
     */
    private fun section(name: String, key: String? = null, list: List<Parcelable>? = null, title: String = name) = Bundle().apply {
        putString("catName", name)
        putString("title", title)
        list?.let { putParcelableArray(key, it.toTypedArray()) }
    }

    /** Opens destination in this screen's place. */
    private fun go(destination: Int, args: Bundle?) {
        val nav = NavHostFragment.findNavController(this)
        // popUpTo with inclusive true removes the current destination, which is this screen while
        // open runs from onCreate or its observer, before the new one is pushed; back then skips
        // it.
        val replaceThis = NavOptions.Builder().setPopUpTo(nav.currentDestination!!.id, true).build()
        nav.navigate(destination, args, replaceThis)
    }
}
