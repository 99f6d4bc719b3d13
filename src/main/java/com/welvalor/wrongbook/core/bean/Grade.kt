/*
 * A Parcelable holder for a nullable list of grade Content items.
 */
package com.welvalor.wrongbook.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Grade(val contents: List<Content>?) : Parcelable
