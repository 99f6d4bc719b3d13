/*
 * Wraps a blank plain View, built from the parent's context, in a RecyclerView holder.
 */
package com.welvalor.wrongbook.core.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyHolder(parent: View) : RecyclerView.ViewHolder(View(parent.context))
