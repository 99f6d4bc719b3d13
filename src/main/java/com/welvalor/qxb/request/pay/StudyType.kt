/*
 * Defines a list type whose elements are StudyTypeItem records.
 */
package com.welvalor.qxb.request.pay

class StudyType : ArrayList<StudyType.StudyTypeItem>() {
    /**
     * These overrides only forward to ArrayList, so lookups, size and removal behave exactly as in
     * the base list.
     */
    override fun contains(element: StudyTypeItem) = super.contains(element)
    override val size: Int
        get() = super.size
    override fun indexOf(element: StudyTypeItem) = super.indexOf(element)
    override fun lastIndexOf(element: StudyTypeItem) = super.lastIndexOf(element)
    override fun remove(element: StudyTypeItem) = super.remove(element)

    /**
     * Every field is nullable, so readers must handle missing values.
     */
    data class StudyTypeItem(
        val id: String?,
        val packageName: String?,
        val packageMoney: Int?,
        val md5: String?,
        val createTime: String?,
        val updateTime: String?
    )
}
