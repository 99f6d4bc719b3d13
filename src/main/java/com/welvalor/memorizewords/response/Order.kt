/*
 * Models a list of orders by extending ArrayList, so an Order can be iterated and indexed
 * directly.
 */
package com.welvalor.memorizewords.response

class Order : ArrayList<Order.OrderItem>(){
    /**
     * Each entry records trade ids, fees, study points and timestamps; every field is nullable, so
     * readers must handle absent values.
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
