package app.ui.bindings;

import k9.a_2;
import k9.c_2;
import k9.d_2;
import k9.e_2;
import k9.i_2;
import k9.j_2;
import y9.b_2;

public final class ShapeModel {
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

    /**
     * Any kind other than 2 leaves every field null, so toBuilder would then copy nulls into the
     * builder.
     */
    public ShapeModel(int kind) {
        // Only kind 2 starts out with default corners, sizes and edges.
        if (kind != 2) {
            return;
        }
        topLeftCorner = new i_2();
        topRightCorner = new i_2();
        bottomRightCorner = new i_2();
        bottomLeftCorner = new i_2();
        topLeftCornerSize = new a_2(0.0f);
        topRightCornerSize = new a_2(0.0f);
        bottomRightCornerSize = new a_2(0.0f);
        bottomLeftCornerSize = new a_2(0.0f);
        topEdge = new e_2();
        rightEdge = new e_2();
        bottomEdge = new e_2();
        leftEdge = new e_2();
    }

    public static void validateTreatment(b_2 obj) {
        if (obj instanceof i_2) {
            ((i_2) obj).getClass();
        } else if (obj instanceof d_2) {
            ((d_2) obj).getClass();
        }
    }

    /**
     * Fields are typed Object, so each cast throws ClassCastException if a field was reassigned to
     * another type; null passes through.
     */
    public final j_2 toBuilder() {
        j_2 builder = new j_2(0);
        // Builder slots run a to d for corners, e to h for sizes and i to l for edges, clockwise
        // from top-left.
        builder.a = (b_2) this.topLeftCorner;
        builder.b = (b_2) this.topRightCorner;
        builder.c = (b_2) this.bottomRightCorner;
        builder.d = (b_2) this.bottomLeftCorner;
        builder.e = (c_2) this.topLeftCornerSize;
        builder.f = (c_2) this.topRightCornerSize;
        builder.g = (c_2) this.bottomRightCornerSize;
        builder.h = (c_2) this.bottomLeftCornerSize;
        builder.i = (e_2) this.topEdge;
        builder.j = (e_2) this.rightEdge;
        builder.k = (e_2) this.bottomEdge;
        builder.l = (e_2) this.leftEdge;
        return builder;
    }

    /**
     * Each corner gets its own new a_2 instance rather than one shared object.
     */
    public final void setAllCornerSizes(float f) {
        setTopLeftCornerSize(f);
        setTopRightCornerSize(f);
        setBottomRightCornerSize(f);
        setBottomLeftCornerSize(f);
    }

    public final void setBottomLeftCornerSize(float f) {
        this.bottomLeftCornerSize = new a_2(f);
    }

    public final void setBottomRightCornerSize(float f) {
        this.bottomRightCornerSize = new a_2(f);
    }

    public final void setTopLeftCornerSize(float f) {
        this.topLeftCornerSize = new a_2(f);
    }

    public final void setTopRightCornerSize(float f) {
        this.topRightCornerSize = new a_2(f);
    }

    /**
     * Leaves every field null, unlike ShapeModel(2).
     */
    public ShapeModel() {}
}
