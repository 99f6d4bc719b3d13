/*
 * A typed list of setting items. Every override only forwards to ArrayList, so the class behaves
 * exactly like ArrayList<StudyPlanSettingResponseItem>.
 */
package com.welvalor.memorizewords.bean

class StudyPlanSettingResponse : ArrayList<StudyPlanSettingResponseItem>()
{
    /**
     * Matching uses the item's data-class equals, so any item with equal fields counts as found.
     */
    override fun contains(element: StudyPlanSettingResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: StudyPlanSettingResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StudyPlanSettingResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: StudyPlanSettingResponseItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until size, as ArrayList does.
     */
    override fun removeAt(index: Int): StudyPlanSettingResponseItem {
        return super.removeAt(index)
    }
}
