/*
 * When invoked, opens the plan editor from the fragment's activity for the book held in
 * currentBook.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.mmkv.currentBook

class EditPlanAction(private val fragment: PlanToStudyFragment) : () -> Unit {
    override fun invoke() {
        MakeLearnPlanActivity.editPlan(fragment.mActivity, currentBook)
    }
}
