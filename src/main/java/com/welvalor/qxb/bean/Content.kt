/*
 * Parcelable, fully defaulted record that can nest child Content lists, so it can be built empty
 * and passed through Android parcels.
 */
package com.welvalor.qxb.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@Deprecated("精简这个类!")
data class Content(
    var id: String = "",
    @Deprecated("这个时间干啥用的?") var icon: Int = 0,
    var des: String = "",
    var count: String = "",
    var isSelected: Boolean = false,
    var isUpdate: Boolean = false,
    var index: Int = 0,
    var parentIndex: Int = 0,
    var parentId: String = "",
    var parentDes: String = "",
    var childId: String = "",
    var childs: List<Content>? = null,
    var expandDes: String = ""
) : Parcelable
