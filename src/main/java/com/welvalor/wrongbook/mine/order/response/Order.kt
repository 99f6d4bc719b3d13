/*
 * Models an order-list response as a list of OrderItem records. The class adds nothing to
 * ArrayList beyond fixing its element type.
 */
package com.welvalor.wrongbook.mine.order.response

class Order : ArrayList<Order.OrderItem>() {
    /**
     * Every field is nullable, so an entry that lacks any value can still be held.
     */
    data class OrderItem(
        val id: String?,
        val userId: String?,
        val tradeOrderName: String?,
        val tradeOrderId: String?,
        val tradeOrderNo: String?,
        val expirationTime: String?,
        val studyPoint: Int?,
        val cashFee: Double?,
        val totalFee: Double?,
        val flag: Int?,
        val md5: String?,
        val obtainAddress: Any?,
        val tradeTime: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
