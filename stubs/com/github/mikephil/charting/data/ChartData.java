// Stands in for MPAndroidChart's ChartData (com.github.mikephil.charting.data): the series a chart shows, and their
// x and y extent.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** [xMin, xMax, yMin, yMax] over every entry; null when there is none. */
    public float[] getExtent() {
        float[] e = null;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (e == null) e = new float[]{entry.getX(), entry.getX(), entry.getY(), entry.getY()};
                e[0] = Math.min(e[0], entry.getX());
                e[1] = Math.max(e[1], entry.getX());
                e[2] = Math.min(e[2], entry.getY());
                e[3] = Math.max(e[3], entry.getY());
            }
        }
        return e;
    }
}
