/*
 * Holds order records as an ArrayList of OrderItem; each override just calls the ArrayList
 * version, so behaviour matches a plain list.
 */
package com.welvalor.qxb.response

class Order : ArrayList<Order.OrderItem>(){
    override val size: Int
        get() = super.size

    /**
     * OrderItem is a data class, so matching here and in indexOf, lastIndexOf and remove compares
     * all its fields.
     */
    override fun contains(item: OrderItem): Boolean {
        return super.contains(item)
    }

    override fun indexOf(item: OrderItem): Int {
        return super.indexOf(item)
    }

    override fun lastIndexOf(item: OrderItem): Int {
        return super.lastIndexOf(item)
    }

    override fun remove(item: OrderItem): Boolean {
        return super.remove(item)
    }

    override fun removeAt(index: Int): OrderItem {
        return super.removeAt(index)
    }

    /**
     * All fields are nullable; obtainAddress is Any?, so equality follows its held object.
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
