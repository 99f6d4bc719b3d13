/*
 * Acts only on taps outside a popup: such a tap reloads the study plan book and refreshes the
 * fragment's new study mode content. Every other popup hook is empty.
 */
package com.welvalor.memorizewords.fragment

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class StudyDetailPopupCallback(private val fragment: PlanToStudyFragment) : XPopupCallback {
    override fun onShow(popupView: BasePopupView?) {}

    override fun onDismiss(popupView: BasePopupView?) {}

    /**
     * Returns true for every back press, which tells XPopup that the press was consumed by this
     * callback.
     */
    override fun onBackPressed(popupView: BasePopupView?) = true

    override fun onClickOutside(popupView: BasePopupView?) {
        // A fresh callback is built on each tap, and it hands the loaded book to
        // setNewStudyModeContent.
        fragment.model.getStudyPlanBook(OnClickOutsideStudyModeCallback(fragment))
    }

    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}

    override fun beforeShow(popupView: BasePopupView?) {}

    override fun beforeDismiss(popupView: BasePopupView?) {}

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}

    override fun onCreated(popupView: BasePopupView?) {}
}
