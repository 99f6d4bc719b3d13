/*
 * Holds a paper name and a required, non-null list of stem ids.
 */
package com.welvalor.qxb.request

import java.util.ArrayList

data class LearningCreatePaperOld(
    val paperName: String? = null,
    val stemIdList: ArrayList<String>
)
