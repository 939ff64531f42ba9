/*
 * Collects the corner treatments, corner sizes and edge treatments of a Material shape in mutable
 * fields and turns them into a ShapeAppearanceModel through its builder. Only the int constructor
 * with kind 2 fills all twelve fields, with rounded corners of size zero and plain edges. Other
 * kinds and the no-argument constructor leave every field null. The size setters replace a
 * corner's size with an absolute size, and toBuilder casts each field to the type the builder
 * expects.
 */
package app.ui.bindings;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;


public final class ShapeModel {
    /**
     * The fields are typed Object, but toBuilder casts each one, so every field must hold a
     * CornerTreatment, CornerSize or EdgeTreatment matching its name, or building throws
     * ClassCastException.
     */
    public Object bottomEdge;
    public Object bottomLeftCorner;
    public Object bottomLeftCornerSize;
    public Object bottomRightCorner;
    public Object bottomRightCornerSize;
    public Object leftEdge;
    public Object rightEdge;
    public Object topEdge;
    public Object topLeftCorner;

    public Object topLeftCornerSize;
    public Object topRightCorner;
    public Object topRightCornerSize;

    public ShapeModel(int kind) {
        // Only kind 2 starts out with default corners, sizes and edges.
        if (kind != 2) {
            return;
        }
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        // A rounded treatment with size zero draws a square corner until one of the size setters
        // changes it.
        topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topEdge = new EdgeTreatment();
        rightEdge = new EdgeTreatment();
        bottomEdge = new EdgeTreatment();
        leftEdge = new EdgeTreatment();
    }

    public static void validateTreatment(CornerTreatment obj) {
        if (obj instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) obj).getClass();
        } else if (obj instanceof CutCornerTreatment) {
            ((CutCornerTreatment) obj).getClass();
        }
    }

    /**
     * Returns a finished ShapeAppearanceModel rather than a builder. Each field is copied into a
     * fresh builder in the order corners, sizes, edges, and then the builder is built. Later
     * changes to this object do not affect a model that was already returned.
     */
    public final ShapeAppearanceModel toBuilder() {
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        builder.setTopLeftCorner((CornerTreatment) this.topLeftCorner);
        builder.setTopRightCorner((CornerTreatment) this.topRightCorner);
        builder.setBottomRightCorner((CornerTreatment) this.bottomRightCorner);
        builder.setBottomLeftCorner((CornerTreatment) this.bottomLeftCorner);
        builder.setTopLeftCornerSize((CornerSize) this.topLeftCornerSize);
        builder.setTopRightCornerSize((CornerSize) this.topRightCornerSize);
        builder.setBottomRightCornerSize((CornerSize) this.bottomRightCornerSize);
        builder.setBottomLeftCornerSize((CornerSize) this.bottomLeftCornerSize);
        builder.setTopEdge((EdgeTreatment) this.topEdge);
        builder.setRightEdge((EdgeTreatment) this.rightEdge);
        builder.setBottomEdge((EdgeTreatment) this.bottomEdge);
        builder.setLeftEdge((EdgeTreatment) this.leftEdge);
        return builder.build();
    }

    /**
     * Gives all four corners the same absolute size and leaves the treatments as they are. For
     * example, 16f on a kind 2 model yields four rounded corners of radius 16.
     */
    public final void setAllCornerSizes(float f) {
        setTopLeftCornerSize(f);
        setTopRightCornerSize(f);
        setBottomRightCornerSize(f);
        setBottomLeftCornerSize(f);
    }

    /**
     * Each call creates a new AbsoluteCornerSize and replaces the previous size object.
     */
    public final void setBottomLeftCornerSize(float f) {
        this.bottomLeftCornerSize = new AbsoluteCornerSize(f);
    }

    public final void setBottomRightCornerSize(float f) {
        this.bottomRightCornerSize = new AbsoluteCornerSize(f);
    }

    public final void setTopLeftCornerSize(float f) {
        this.topLeftCornerSize = new AbsoluteCornerSize(f);
    }

    public final void setTopRightCornerSize(float f) {
        this.topRightCornerSize = new AbsoluteCornerSize(f);
    }

    /**
     * All fields stay null until assigned, unlike the kind 2 constructor, so every corner, size
     * and edge must be set before toBuilder is called.
     */
    public ShapeModel() {}
}
