/*
 * Holds a list of wrong-problem entries, each pairing values given at construction with mutable
 * fields declared in the class body.
 */
package com.welvalor.qxb.response

import android.text.Spanned

class GetWrongProblemList : ArrayList<GetWrongProblemList.GetWrongProblemItem>() {
    /**
     * As a data class, equals, hashCode, copy and toString use only the constructor properties, so
     * the body fields below are ignored in comparisons and reset to their defaults by copy.
     */
    data class GetWrongProblemItem(
        val stemId: String?,
        var secId: String?,
        var qkey: String?,
        val stemNo: String?,
        var content: String?,
        var stemTitle: String?,
        var stemImgWidth: String?,
        var stemImgHeight: String?,
        var stemImgPath: String?,
        val masterLevel: String?,
        val knowledgeName: String?,
        var errorType: String?,
        val errorSource: String?,
        val createTime: String?,
        var rightNum: String?,
        var wrongNum: String?,
        var isShow: Int?,
        var stemOldImgPath: String?,
        var stemOldImgWidth: String?,
        var stemOldImgHeight: String?,
        var oldStemIsShow: Int?

    ) {
        /**
         * Starts as null; being a Spanned, it can carry styled text.
         */
        var stemTitleShow: Spanned? = null
        var cacheSecId: String?= null
        var isSelected: Boolean = false
        var picture :String=""
        var index:Int = 0
        var more:Boolean = false
        var similar:Boolean=false
        var similarTitle:String=""


    }
}
