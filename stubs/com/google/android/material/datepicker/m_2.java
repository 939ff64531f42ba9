// Stand-in for the Material date picker's internal dialog under its short name (the served Material
// library keeps it private): the selection mode constant and the step that ends the picking.
package com.google.android.material.datepicker;

public class m_2 {
    public static int R0;
    public boolean finished;

    public void s() {
        finished = true;
    }
}
