package ads

import android.app.Application

/** The application base of the ad layer: the app-open manager is bound to it. */
open class AdsApplication : Application()
