/*
 * Stand-in for MyAndroidFramework's BaseSpinner (served on JitPack only): an AppCompatSpinner over an
 * ArrayAdapter of the items given to setDatas (shown by their toString()), whose listener also hears
 * when the item already selected is chosen again.
 */
package com.actor.myandroidframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseSpinner extends AppCompatSpinner {

    private final ArrayAdapter<Object> arrayAdapter;
    @Nullable
    private OnItemSelectedListener2 listener2;

    public BaseSpinner(Context context) {
        this(context, null);
    }

    public BaseSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, new ArrayList<>());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(arrayAdapter);
    }

    public ArrayAdapter<Object> getArrayAdapter() {
        return arrayAdapter;
    }

    /** Replaces the items. */
    public void setDatas(@Nullable List<?> datas) {
        arrayAdapter.clear();
        if (datas != null) arrayAdapter.addAll(datas);
    }

    /** Replaces the items. */
    public void setDatas(@Nullable Object[] datas) {
        setDatas(datas == null ? null : Arrays.asList(datas));
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener2 listener) {
        listener2 = listener;
        super.setOnItemSelectedListener(listener);
    }

    @Override
    public void setSelection(int position) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        if (same) reSelected(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (same) reSelected(position);
    }

    private void reSelected(int position) {
        if (listener2 != null && position >= 0 && position < arrayAdapter.getCount()) {
            listener2.onItemReSelected(this, getSelectedView(), position, getItemIdAtPosition(position));
        }
    }

    /** An item-selected listener that is also told when the selected item is chosen again. */
    public interface OnItemSelectedListener2 extends AdapterView.OnItemSelectedListener {

        default void onItemReSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        default void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
