/*
 * A Parcelable holder for a nullable list of textbook Content items.
 */
package com.welvalor.wrongbook.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Textbook(val contents: List<Content>?) : Parcelable
