package events

import android.graphics.Bitmap

/** A captured invitation card, handed from the form to the card preview. */
class BitmapEvent(@JvmField val bitmap: Bitmap)
