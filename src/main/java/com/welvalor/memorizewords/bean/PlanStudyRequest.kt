/*
 * Carries six page counts and a settingId, all nullable; the pages default to zero.
 */
package com.welvalor.memorizewords.bean

data class PlanStudyRequest(
    var page1: Int? = 0,
    var page2: Int? = 0,
    var page3: Int? = 0,
    var page4: Int? = 0,
    var page5: Int? = 0,
    var page6: Int? = 0,
    var settingId: String? = ""
)
