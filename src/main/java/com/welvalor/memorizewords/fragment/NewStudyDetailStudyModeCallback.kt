/*
 * Passes a fetched study plan book response, which may be null, to the fragment to fill in its new
 * study mode content.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.bean.StudyPlanBookResponse

class NewStudyDetailStudyModeCallback(private val fragment: PlanToStudyFragment) :
    (StudyPlanBookResponse?) -> Unit {
    override fun invoke(response: StudyPlanBookResponse?) {
        fragment.setNewStudyModeContent(response)
    }
}
