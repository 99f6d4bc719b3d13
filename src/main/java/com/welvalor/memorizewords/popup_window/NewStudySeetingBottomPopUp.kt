/*
 * Center popup that loads two sets of page switches from a settings response, lets the user toggle
 * them, and hands the edited requests back on confirm. onCreate first copies the response values
 * into emphasizeRequest and knowRequest, then mirrors them onto the check boxes, and only
 * afterwards attaches change listeners. From then on, each toggle writes 1 or 0 straight into the
 * matching request field. Confirm checks that each group still has a page turned on before calling
 * listener and dismissing; cancel just dismisses.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.widget.CheckBox
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.PlanStudyRequest
import com.welvalor.memorizewords.bean.PlanStudySettingResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * Edits two groups of page flags: six for emphasizeRequest, from the first response entry's emphasizeList,
 * and three for knowRequest, from the second entry's knowList. Confirm passes both to listener.
 */
class NewStudySeetingBottomPopUp(
    context: Context,
    var response: PlanStudySettingResponse,
    var listener: (PlanStudyRequest, PlanStudyRequest) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_new_study_setting
    }
    /**
     * Both requests are filled in onCreate from response, and their settingId and page values
     * reach listener unchanged unless the user toggles a box.
     */
    var emphasizeRequest = PlanStudyRequest(null,null,null,null,null,null,null)
    var knowRequest = PlanStudyRequest(null,null,null,null,null,null,null)

    override fun onCreate() {
        super.onCreate()

        val cbw1 = findViewById<CheckBox>(R.id.cbw_1)
        val cbw2 = findViewById<CheckBox>(R.id.cbw_2)
        val cbw3 = findViewById<CheckBox>(R.id.cbw_3)
        val cbw4 = findViewById<CheckBox>(R.id.cbw_4)
        val cbw5 = findViewById<CheckBox>(R.id.cbw_5)
        val cbw6 = findViewById<CheckBox>(R.id.cbw_6)

        val cbk1 = findViewById<CheckBox>(R.id.cbk_1)
        val cbk2 = findViewById<CheckBox>(R.id.cbk_2)
        val cbk3 = findViewById<CheckBox>(R.id.cbk_3)

        var stvCancel = findViewById<ShapeTextView>(R.id.stv_cancel)
        var stvConfirm = findViewById<ShapeTextView>(R.id.stv_confirm)

        response?.let {
            // Entry 0 supplies the six-page group and its settingId; entry 1 supplies the
            // three-page group below.
            it[0]?.let { item ->
                emphasizeRequest.settingId = item.emphasizeList.settingId
                emphasizeRequest.page1 = item.emphasizeList.page1
                emphasizeRequest.page2 = item.emphasizeList.page2
                emphasizeRequest.page3 = item.emphasizeList.page3
                emphasizeRequest.page4 = item.emphasizeList.page4
                emphasizeRequest.page5 = item.emphasizeList.page5
                emphasizeRequest.page6 = item.emphasizeList.page6
            }
        }

        response?.let {
            it[1]?.let { item ->
                knowRequest.settingId = item.knowList.settingId
                knowRequest.page1 = item.knowList.page1
                knowRequest.page2 = item.knowList.page2
                knowRequest.page3 = item.knowList.page3
            }
        }

        // A box starts checked only for a stored value of exactly 1, and every other value leaves
        // it unchecked. For example, emphasizeList pages 0,1,0,0,0,0 check only cbw2.
        response?.let {
            it[0]?.emphasizeList?.let {
                if (it.page1 == 1) {
                    cbw1.isChecked = true
                }
                if (it.page2 == 1) {
                    cbw2.isChecked = true
                }
                if (it.page3 == 1) {
                    cbw3.isChecked = true
                }
                if (it.page4 == 1) {
                    cbw4.isChecked = true
                }
                if (it.page5 == 1) {
                    cbw5.isChecked = true
                }
                if (it.page6 == 1) {
                    cbw6.isChecked = true
                }
            }

            it[1]?.knowList?.let {
                if (it.page1 == 1) {
                    cbk1.isChecked = true
                }
                if (it.page2 == 1) {
                    cbk2.isChecked = true
                }
                if (it.page3 == 1) {
                    cbk3.isChecked = true
                }
            }
        }




        // Listeners are attached after the initial checks, so presetting the boxes does not
        // rewrite the requests. From here on, each toggle stores 1 for checked and 0 for
        // unchecked.
        cbw1.setOnCheckedChangeListener { compoundButton, b ->
            emphasizeRequest.page1 =  if(b) 1 else 0
        }

        cbw2.setOnCheckedChangeListener { compoundButton, b ->
            emphasizeRequest.page2 =  if(b) 1 else 0

        }

        cbw3.setOnCheckedChangeListener { compoundButton, b ->
            emphasizeRequest.page3 =  if(b) 1 else 0

        }

        cbw4.setOnCheckedChangeListener { compoundButton, b ->
            emphasizeRequest.page4 =  if(b) 1 else 0

        }

        cbw5.setOnCheckedChangeListener { compoundButton, b ->
            emphasizeRequest.page5 =  if(b) 1 else 0

        }

        cbw6.setOnCheckedChangeListener { compoundButton, b ->
            emphasizeRequest.page6 =  if(b) 1 else 0

        }


        cbk1.setOnCheckedChangeListener { compoundButton, b ->
            knowRequest.page1 =  if(b) 1 else 0

        }

        cbk2.setOnCheckedChangeListener { compoundButton, b ->
            knowRequest.page2 =  if(b) 1 else 0

        }

        cbk3.setOnCheckedChangeListener { compoundButton, b ->
            knowRequest.page3 =  if(b) 1 else 0
        }

        stvCancel.setOnClickListener {
            dismiss()
        }

        stvConfirm.setOnClickListener {

            // A group is rejected only when every one of its pages holds 0. Unchecking cbw2 in the
            // example above leaves all six at 0, so a warning shows and the popup stays open with
            // the edits kept.
            if (emphasizeRequest.page1 == 0 && emphasizeRequest.page2 == 0 && emphasizeRequest.page3 == 0 &&
                emphasizeRequest.page4 == 0 && emphasizeRequest.page5 == 0 && emphasizeRequest.page6 == 0) {
                    ToasterUtilsI.warning( "需会写开关至少打开一个关卡")
                return@setOnClickListener
            }

            if (knowRequest.page1 == 0 && knowRequest.page2 == 0 && knowRequest.page3 == 0 ) {
                ToasterUtilsI.warning( "需认开关至少打开一个关卡")
                return@setOnClickListener
            }


            // The same request objects held in the fields are handed to listener, and then the
            // popup closes.
            listener(emphasizeRequest, knowRequest)
            dismiss()
        }


    }
}
