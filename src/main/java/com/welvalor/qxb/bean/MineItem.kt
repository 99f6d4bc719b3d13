package com.welvalor.qxb.bean

import androidx.annotation.DrawableRes

/**
 * equals and hashCode include onItemClick, which compares lambdas by reference.
 */
data class MineItem(val position : Int, @DrawableRes val resId: Int,
					val name: String, var subName : String? = null,
					var visible : Boolean = true, val onItemClick : () -> Unit,
					var showNew : Boolean = false,var showHot : Boolean = false,var showRestorePaper:Boolean=false)
