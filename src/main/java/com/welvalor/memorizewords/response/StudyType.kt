/*
 * A list of package records with an id, a name, an integer price, an md5 string and timestamps,
 * all nullable.
 */
package com.welvalor.memorizewords.response

class StudyType : ArrayList<StudyType.StudyTypeItem>(){
    data class StudyTypeItem(val id:String?,
                             val packageName:String?,
                             val packageMoney:Int?,
                             val md5:String?,
                             val createTime:String?,
                             val updateTime:String?)
}
