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
 * Edits two groups of page flags: six for reqeust1, from the first response entry's emphasizeList,
 * and three for reqeust2, from the second entry's knowList. Confirm passes both to listener.
 */
class NewStudySeetingBottomPopUp(
    context: Context,
    var response: PlanStudySettingResponse,
    var listener: (PlanStudyRequest, PlanStudyRequest) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_new_study_setting
    }
    var reqeust1 = PlanStudyRequest(null,null,null,null,null,null,null)
    var reqeust2 = PlanStudyRequest(null,null,null,null,null,null,null)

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

        // Saved values are copied first, so a box the user never touches keeps the value it
        // arrived with.
        response?.let {
            it[0]?.let { item ->
                reqeust1.settingId = item.emphasizeList.settingId
                reqeust1.page1 = item.emphasizeList.page1
                reqeust1.page2 = item.emphasizeList.page2
                reqeust1.page3 = item.emphasizeList.page3
                reqeust1.page4 = item.emphasizeList.page4
                reqeust1.page5 = item.emphasizeList.page5
                reqeust1.page6 = item.emphasizeList.page6
            }
        }

        response?.let {
            it[1]?.let { item ->
                reqeust2.settingId = item.knowList.settingId
                reqeust2.page1 = item.knowList.page1
                reqeust2.page2 = item.knowList.page2
                reqeust2.page3 = item.knowList.page3
            }
        }

        // Boxes are only ever set to checked here. A flag other than 1 leaves the box in its
        // layout default.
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




        // Registered after the initial checks, so restoring state fires no callback. From here on,
        // each toggle writes 1 or 0.
        cbw1.setOnCheckedChangeListener { compoundButton, b ->
            reqeust1.page1 =  if(b) 1 else 0
        }

        cbw2.setOnCheckedChangeListener { compoundButton, b ->
            reqeust1.page2 =  if(b) 1 else 0

        }

        cbw3.setOnCheckedChangeListener { compoundButton, b ->
            reqeust1.page3 =  if(b) 1 else 0

        }

        cbw4.setOnCheckedChangeListener { compoundButton, b ->
            reqeust1.page4 =  if(b) 1 else 0

        }

        cbw5.setOnCheckedChangeListener { compoundButton, b ->
            reqeust1.page5 =  if(b) 1 else 0

        }

        cbw6.setOnCheckedChangeListener { compoundButton, b ->
            reqeust1.page6 =  if(b) 1 else 0

        }


        cbk1.setOnCheckedChangeListener { compoundButton, b ->
            reqeust2.page1 =  if(b) 1 else 0

        }

        cbk2.setOnCheckedChangeListener { compoundButton, b ->
            reqeust2.page2 =  if(b) 1 else 0

        }

        cbk3.setOnCheckedChangeListener { compoundButton, b ->
            reqeust2.page3 =  if(b) 1 else 0
        }

        // Cancel closes without calling listener, so edits stay only in this instance.
        stvCancel.setOnClickListener {
            dismiss()
        }

        stvConfirm.setOnClickListener {

            // Confirm is refused with a warning while every flag in a group equals 0. Nothing is
            // sent and the popup stays open.
            if (reqeust1.page1 == 0 && reqeust1.page2 == 0 && reqeust1.page3 == 0 &&
                reqeust1.page4 == 0 && reqeust1.page5 == 0 && reqeust1.page6 == 0) {
                    ToasterUtilsI.warning( "需会写开关至少打开一个关卡")
                return@setOnClickListener
            }

            if (reqeust2.page1 == 0 && reqeust2.page2 == 0 && reqeust2.page3 == 0 ) {
                ToasterUtilsI.warning( "需认开关至少打开一个关卡")
                return@setOnClickListener
            }


            // Both requests go out together, and only after both groups pass.
            listener(reqeust1, reqeust2)
            dismiss()
        }


    }
}
