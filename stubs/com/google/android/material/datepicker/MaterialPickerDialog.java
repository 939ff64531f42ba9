// Stand-in for the Material date picker's internal dialog (the served Material
// library keeps it private): the selection mode constant and the step that ends the picking.
package com.google.android.material.datepicker;

public class MaterialPickerDialog {
    public static int selectionMode;
    public boolean finished;

    public void finishPicking() {
        finished = true;
    }
}
