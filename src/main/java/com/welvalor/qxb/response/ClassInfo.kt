/*
 * ClassInfo extends ArrayList, so it is directly a list of ClassInfoItem records.
 */
package com.welvalor.qxb.response

class ClassInfo : ArrayList<ClassInfo.ClassInfoItem>(){
    /**
     * Each of the eight fields is a nullable string.
     */
    data class ClassInfoItem(
        val classId: String?,
        val classNo: String?,
        val schoolNo: String?,
        val schoolName: String?,
        val gradeName: String?,
        val circleName: String?,
        val className: String?,
        val roleName: String?
    )
}
