package com.welvalor.wrongbook.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The label categories' settings, one number each.
 */
@Parcelize
data class LabelConfig(val contents: List<Int>) : Parcelable
