/*
 * Holds a favourite's path, colour, quote and selected flag, kept intact by @Keep.
 */
package dorbelor.birthdayframe.greetingswishes.model;

import androidx.annotation.Keep;

@Keep
public final class FavoriteDataNew {

    private String fPath;

    private int fColor;

    private String fQuote;

    private boolean isSelected;
}
