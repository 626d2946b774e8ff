// Stand-in for MPAndroidChart's AxisBase: the label formatter of an axis (the plain chart draws no grid).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** The label for value: the formatter's, or the value itself rounded to whole numbers. */
    public String getFormattedLabel(float value) {
        return mAxisValueFormatter != null ? mAxisValueFormatter.getFormattedValue(value, this) : String.valueOf(Math.round(value));
    }

    /**
     * Ignored in this stub, while MPAndroidChart colours the axis grid lines with it.
     */
    public void setGridColor(int color) {
    }
}
