package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The subject list of ContentView9; its owner sets the adapter and the layout manager.
 */
class SubjectRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
