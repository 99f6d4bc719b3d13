package com.welvalor.wrongbook.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choosable item (grade, textbook, subject, label...): childs holds the items under it;
 * position and parentPosition are its place in the list and its parent's.
 */
@Parcelize
data class Content(
    var id: String = "",
    var icon: Int = 0,
    var des: String = "",
    var count: String? = null,
    var isUpdate: Boolean = false,
    var isSelected: Boolean = false,
    var position: Int = 0,
    var parentPosition: Int = 0,
    var parentId: String? = null,
    var childId: String? = null,
    var type: String? = null,
    var childs: List<Content>? = null
) : Parcelable
