// Stand-in written for this project from its caller (charts/BarChartView.kt): a plain View that
// keeps the data and settings it is given and draws plain bars. It is not the real chart library.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** The row of series labels drawn along the top of the chart. */
public class Legend {
    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.TOP;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    /** Offsets and spacing in dp, text size in sp. */
    public float xOffset = 5f;
    public float yOffset = 5f;
    public float yEntrySpace = 0f;
    public float textSize = 10f;
    public Typeface typeface;
}
