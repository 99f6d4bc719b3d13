/*
 * A list of items, each pairing a nullable style name with a nullable style id.
 */
package com.welvalor.wrongbook.recommend.response

import java.util.ArrayList

class ProblemType : ArrayList<ProblemType.ProblemTypeItem>() {
    data class ProblemTypeItem(
        val styleName: String?,
        val styleId: Int?
    )
}
