package dorbelor.birthdayframe.greetingswishes.util;

import android.graphics.PointF;

/** A 2D vector (the span between two fingers). */
public class Vector2D extends PointF {
}
