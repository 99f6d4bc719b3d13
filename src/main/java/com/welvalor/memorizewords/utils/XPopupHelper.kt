/*
 * Opens popup menus anchored to a tapped view, using the XPopup library, and passes the caller's
 * callbacks through to each popup view. Every method repeats the same builder setup: no shadow
 * background, dismiss on outside touch, and a fixed position so the library does not pick one. Top
 * is used for the quick-entrance and functions menus, and Bottom for all the others. Only the
 * quick-entrance and functions methods touch shared state: they read or write the stored mode
 * settings and start the learn-mode switch on the model before the popup acts.
 */
package com.welvalor.memorizewords.utils

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.bean.AccountUser
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.mmkv.getModeType
import com.welvalor.memorizewords.mmkv.setIsGameMode
import com.welvalor.memorizewords.mmkv.setModeType
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.popup_window.AccountSwitchOpearView
import com.welvalor.memorizewords.popup_window.CustomWordsBookEditView
import com.welvalor.memorizewords.popup_window.CustomWordsBookUnitListEditView
import com.welvalor.memorizewords.popup_window.FunctionsListView_Castle
import com.welvalor.memorizewords.popup_window.FunctionsListView_Island
import com.welvalor.memorizewords.popup_window.ModeSwitchView
import com.welvalor.memorizewords.popup_window.NewCustomBookOpearView
import com.welvalor.memorizewords.popup_window.NewStudyOpearView
import com.welvalor.memorizewords.popup_window.PhoneticMethodModeSwitchView
import com.welvalor.memorizewords.popup_window.QJMethodSwitchView
import com.welvalor.memorizewords.popup_window.QJMethodVAGSwitchView
import com.welvalor.memorizewords.popup_window.QuickEntranceView
import com.welvalor.memorizewords.popup_window.ReviewShowSwitchView
import com.welvalor.memorizewords.popup_window.ReviewSwitchView
import com.welvalor.memorizewords.popup_window.SortForWordListPrintANdShareView
import com.welvalor.memorizewords.popup_window.SortForWordListSwitchView

/**
 * Holds no fields, so one instance can serve any number of popups, and each call builds a new
 * builder and a new view.
 */
class XPopupHelper {

    /**
     * Shows the quick-entrance popup without refreshing any screen afterwards;
     * dealQuickEntranceView is the same, plus a layout refresh.
     */
    fun dealQuickEntrance2View(atView: View, bookName:String, model: BaseModel){
        val builder = XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)

        // The mode-switch lambda runs only when the popup calls it. It passes "99" as a string to
        // the model, then stores the same value as the Int 99 in the completion block, so both
        // must change together.
        val popupView = builder.asCustom(QuickEntranceView(atView.context, onModeSwitch = {
            model.homeLearnModeSwitch(99.toString()){
                // Game mode is cleared before the mode type is stored, inside the completion
                // block. The settings are therefore written only once homeLearnModeSwitch invokes
                // that block.
                setIsGameMode(false)
                setModeType(99)
            }
        }))
        // asCustom returns BasePopupView, and show(bookName) exists only on QuickEntranceView, so
        // the cast is needed. If the check failed, no popup would appear.
        if (popupView is QuickEntranceView) {
            popupView.show(bookName)
        }
    }

    /**
     * Takes the home fragment so that its layout can be rebuilt after the mode switch finishes.
     */
    fun dealQuickEntranceView(atView: View, bookName:String, model: BaseModel, homeFragment: HomeFragment){
        val builder = XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)

        val popupView = builder.asCustom(QuickEntranceView(atView.context, onModeSwitch = {
            model.homeLearnModeSwitch(99.toString()){
                setIsGameMode(false)
                setModeType(99)
                // Called last, after both settings are written, so the fragment's rebuild follows
                // the saved mode rather than the one before it.
                homeFragment.initAndSwitchLayout()
            }
        }))
        if (popupView is QuickEntranceView) {
            popupView.show(bookName)
        }
    }

    /**
     * Picks the functions menu from the stored mode type. The value is read once, when the menu
     * opens.
     */
    fun dealFunctionsListView(atView: View, bookName:String, model: BaseModel){
        // Read before the popup is built; a mode change made while the menu is open does not swap
        // the view.
        val modeType = getModeType()
        val builder = XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)

        // Only a mode type of exactly 1 gives the island view, and every other value gives the
        // castle view. For example, after a quick-entrance switch stores 99, this branch picks
        // FunctionsListView_Castle.
        val popupView: BasePopupView = if(modeType == 1) {
            val functionsListView1 = FunctionsListView_Island(atView.context, model)

            builder.asCustom(functionsListView1)

        } else {
            val functionsListView2 = FunctionsListView_Castle(atView.context, model)

            builder.asCustom(functionsListView2)
        }
        // 使用类型检查 is 来确保转换类型安全
        if (popupView is FunctionsListView_Island) {
            // 调用 FunctionsListView_Island 特有的方法
            popupView.show(bookName)
        } else if (popupView is FunctionsListView_Castle) {
            // 调用 FunctionsListView_Castle 特有的方法
            popupView.show(bookName)
        }
    }

    /**
     * onModeSwitched is handed to ModeSwitchView together with the model. This method never calls
     * it itself.
     */
    fun dealModeSwitchView(atView: View, model: BaseModel, onModeSwitched:() -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(ModeSwitchView(atView.context, model, onModeSwitched)).show()
    }

    /**
     * The Int given to onItemClickListener comes from CustomWordsBookEditView; this helper only
     * forwards the lambda.
     */
    fun dealCustomWordsBookEditView(atView: View, onItemClickListener: (Int) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(CustomWordsBookEditView(atView.context, onItemClickListener)).show()
    }

    /**
     * Same as the word-book edit popup, but for the unit-list edit view.
     */
    fun dealCustomWordsBookUnitListEditView(atView: View, onItemClickListener: (Int) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(CustomWordsBookUnitListEditView(atView.context, onItemClickListener)).show()
    }

    /**
     * The callback takes no arguments, so it only reports that a switch happened, not which option
     * was chosen.
     */
    fun dealPhoneticMethodModeSwitchView(atView: View, onModeSwitched:() -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(PhoneticMethodModeSwitchView(atView.context, onModeSwitched)).show()
    }

    /**
     * QJMethodSwitchView reports the chosen option as a String through onModeSwitched.
     */
    fun dealQJMethodSwitchView(atView: View, onModeSwitched:(String) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(QJMethodSwitchView(atView.context, onModeSwitched)).show()
    }

    /**
     * Opens QJMethodVAGSwitchView with the same String callback as the QJ method switch.
     */
    fun dealQJMethodVisibleAndGoneSwitchView(atView: View, onModeSwitched:(String) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(QJMethodVAGSwitchView(atView.context, onModeSwitched)).show()
    }


    /**
     * The sort choice reaches the caller as a String from SortForWordListSwitchView.
     */
    fun dealSortForWordListSwitchView(atView: View, onModeSwitched:(String) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(SortForWordListSwitchView(atView.context, onModeSwitched)).show()
    }

    /**
     * Reuses the sort callback signature for SortForWordListPrintANdShareView, whose own spelling
     * must be kept.
     */
    fun dealSortForWordListPrintAndShareView(atView: View, onModeSwitched:(String) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(SortForWordListPrintANdShareView(atView.context, onModeSwitched)).show()
    }

    /**
     * Despite the method name, it opens ReviewSwitchView and forwards its String result.
     */
    fun dealSortForReviewSwitchView(atView: View, onModeSwitched:(String) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(ReviewSwitchView(atView.context, onModeSwitched)).show()
    }

    /**
     * The only callback here that takes both an Int and a String; ReviewShowSwitchView supplies
     * both values.
     */
    fun dealSortForReviewShowSwitchView(atView: View, onModeSwitched:(Int, String) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(ReviewShowSwitchView(atView.context, onModeSwitched)).show()
    }


    /**
     * NewStudyOpearView reports its selection as an Int.
     */
    fun dealNewStudy(atView: View, onModeSwitched:(Int) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(NewStudyOpearView(atView.context, onModeSwitched)).show()
    }

    /**
     * Same shape as dealNewStudy, but opens NewCustomBookOpearView.
     */
    fun dealNewCustomBook(atView: View, onModeSwitched:(Int) -> Unit){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(NewCustomBookOpearView(atView.context, onModeSwitched)).show()
    }


    /**
     * The account list comes last in this method's parameters. It is passed after the callback,
     * matching AccountSwitchOpearView's argument order. An empty list is forwarded unchanged.
     */
    fun dealAccountSwitch(atView: View, onModeSwitched:(AccountUser) -> Unit, list:List<AccountUser>){
        XPopup.Builder(atView.context)
            .atView(atView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .dismissOnTouchOutside(true)
            .asCustom(AccountSwitchOpearView(atView.context, onModeSwitched, list)).show()
    }
}
