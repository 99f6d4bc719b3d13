/*
 * Request body for a new paper built from stem ids; the name may be null.
 */
package com.welvalor.wrongbook.recommend.learning.paper.request

import java.util.ArrayList

data class CreatePaper(
    val paperName : String? = null,
    val stemIdList : ArrayList<String>
)
