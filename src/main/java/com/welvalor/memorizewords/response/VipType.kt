/*
 * Describes one VIP package, with prices held as nullable Ints, plus mutable display and selection
 * fields.
 */
package com.welvalor.memorizewords.response

data class VipType(
    val appUseSys: Int?,
    val createTime: String?,
    val cyclePackageMoney: Int?,
    val flag: Int?,
    val id: String?,
    val lineMoney: Int?,
    val memberDay: Int?,
    val packageMoney: Int?,
    val packageName: String?,
    val packageType: Int?,
    val picUrl: String?,
    val updateTime: String?,
    val zsStudyPoints: Int?
) {
    /**
     * Body properties are left out of the data-class equals, hashCode, toString and copy, so
     * display amounts and selection never affect equality.
     */
    var showPackageMoney: Double = 0.0  //好看的package金额，尾号带小数位
    var showLineMoney: Double = 0.0  //lineMoney的划线金额，尾号带小数位
    var showCyclePackageMoney: Double = 0.0  //好看的cyclePackageMoney，尾号带小数位
    var isSelect: Boolean = false  //是否是选中

}
