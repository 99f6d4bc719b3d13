/*
 * A list of package options, each pairing nullable fields with local display state that starts
 * unselected with zero prices.
 */
package com.welvalor.qxb.response.pay

class VipType : ArrayList<VipType.VipTypeItem>(){
    data class VipTypeItem (
        /**
         * ID
         */
        var id: String?,
        /**
         * 会员名
         */
        var packageName: String?,
        /**
         * 会员天数
         */
        var memberDay: Int?,
        /**
         * 购买价格（单笔）
         */
        var packageMoney: Float?,
        /**
         * 划线价格（单笔），用于展示上划线的原价
         */
        var lineMoney: Float?,
        /**
         * 图片地址
         */
        var picUrl: String?,
        /**
         * 购买类型
         */
        var flag: Int?,
        var appUseSys: Int?,
        /**
         * 套餐类型
         */
        var packageType: Int?,
        /**
         * 连续包月售价（单笔）
         */
        var cyclePackageMoney: Float?,
        /**
         * 创建时间
         */
        var createTime: String?,
        /**
         * 修改时间
         */
        var updateTime: String?
    ){
        /**
         * Declared in the body rather than the constructor, so it is left out of the data class
         * equals, hashCode, toString and copy.
         */
        var isSelect: Boolean = false

        // 以下用于显示
        var showPackageMoney: Float = 0F
        /**
         * Non-null and starting at 0F even when lineMoney is null.
         */
        var showLineMoney: Float = 0F
        /**
         * Kept apart from cyclePackageMoney and stays at 0F until it is assigned.
         */
        var showCyclePackageMoney: Float = 0F
    }
}
