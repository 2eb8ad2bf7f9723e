// Stand-in written for this project from its caller (charts/BarChartView.kt): a plain View that
// keeps the data and settings it is given and draws plain bars. It is not the real chart library.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Thousands as k, millions as m, billions as b: 1500 shows as "1.5k". */
public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b"};

    @Override
    public String getFormattedValue(float value) {
        double shown = value;
        int power = 0;
        while (Math.abs(shown) >= 1000 && power < SUFFIXES.length - 1) {
            shown /= 1000;
            power++;
        }
        return new DecimalFormat("0.#").format(shown) + SUFFIXES[power];
    }
}
