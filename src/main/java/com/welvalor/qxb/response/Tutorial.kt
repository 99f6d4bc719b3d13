/*
 * Tutorial extends ArrayList of tutorial entries; @Keep on both classes stops code shrinking from
 * removing or renaming them.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

@Keep
class Tutorial : ArrayList<Tutorial.TutorialItem>(){
    @Keep
    data class TutorialItem(
        val id: String?,//8
        val courseHref: String?,///html-145-0.do?courseTeachId=26
        val courseUrl: String?,//145/index.html
        val courseTitle: String?,//勾股定理
        val watchTimes: Int?//32
    )
}
