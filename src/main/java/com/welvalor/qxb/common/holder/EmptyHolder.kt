/*
 * Holder around a bare View that takes a row position but shows nothing.
 */
package com.welvalor.qxb.common.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyHolder(parent: View) : RecyclerView.ViewHolder(View(parent.context))
