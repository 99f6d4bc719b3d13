// Stands in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the series' colours and labels,
// drawn under the chart while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
