package com.welvalor.qxb.bean

import androidx.annotation.DrawableRes

/**
 * equals and hashCode include onClick, which compares lambdas by reference.
 */
data class MineItem(val id : Int, @DrawableRes val iconResourceId: Int,
					val name: String, var subName : String? = null,
					var visible : Boolean = true, val onClick : () -> Unit,
					var showNew : Boolean = false,var showHot : Boolean = false,var showRestorePaper:Boolean=false,
					var isDeveloping : Boolean = false, var needVip : Boolean = false)
