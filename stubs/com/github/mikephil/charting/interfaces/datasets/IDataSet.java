// Stands in for MPAndroidChart's IDataSet (com.github.mikephil.charting.interfaces.datasets): a labelled, coloured series.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getColor();

    int getEntryCount();

    T getEntryForIndex(int index);

    boolean isDrawValuesEnabled();
}
