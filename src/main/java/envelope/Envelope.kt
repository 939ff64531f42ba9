package envelope

import android.graphics.drawable.Drawable

/** Carries a loaded sticker image to the card's text stickers. */
class Envelope(val sticker: Drawable?)
