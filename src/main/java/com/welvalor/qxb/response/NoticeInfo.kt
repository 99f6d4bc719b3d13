/*
 * Makes a notice list that is itself an ArrayList of nested notice items, and each override only
 * forwards to ArrayList.
 */
package com.welvalor.qxb.response

class NoticeInfo: ArrayList<NoticeInfo.NoticeInfoItem>(){
    data class NoticeInfoItem(val id: String?,
                              val classNo: String?,
                              val content: String?,
                              val circle_name: String?,
                              val isRead:Int?
    )
    /**
     * Data-class equality makes contains, indexOf and remove match items by all five fields.
     */
    override fun contains(element: NoticeInfo.NoticeInfoItem): Boolean {
        return super.contains(element)
    }
    override fun indexOf(element: NoticeInfo.NoticeInfoItem): Int {
        return super.indexOf(element)
    }
    override fun lastIndexOf(element: NoticeInfo.NoticeInfoItem): Int {
        return super.lastIndexOf(element)
    }
    override fun remove(element: NoticeInfo.NoticeInfoItem): Boolean {
        return super.remove(element)
    }
    /**
     * Unlike remove, this takes a position and throws on an out-of-range index.
     */
    override fun removeAt(index: Int): NoticeInfo.NoticeInfoItem {
        return super.removeAt(index)
    }
}
