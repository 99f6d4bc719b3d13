/*
 * A test screen whose clicks either open the normal or adult grade dialog, or assign fixed codes
 * to learnMaterialDisplay and educationLevelDisplay. Both dialogs get empty arguments and no-op
 * callbacks. Each click first logs both current values, so the log shows the state before that
 * click changes it.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.databinding.ActivityTestBinding
import com.welvalor.qxb.dialog.GradeAdultDialog
import com.welvalor.qxb.dialog.GradeNormalDialog
import com.welvalor.qxb.mmkv.educationLevelDisplay
import com.welvalor.qxb.mmkv.learnMaterialDisplay

class TestActivity : BaseActivity2<ActivityTestBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewClicked(view: View) {
        // Runs on every click, including ids that the when block does not match.
        LogUtils.error("learnMaterial=$learnMaterialDisplay, educationLevel=$educationLevelDisplay")

        when (view.id) {
            R.id.tv_grade_normal -> {
                // With the empty callback, any grade chosen in the dialog is discarded here.
                GradeNormalDialog("", true, true, true) {

                }.show(supportFragmentManager)
            }
            R.id.tv_grade_adult -> {
                GradeAdultDialog("") {

                }.show(supportFragmentManager)
            }

            // The tv00 to tv05 ids set learnMaterialDisplay to codes 00 through 05, while tv06
            // assigns an empty string.
            R.id.tv00 -> learnMaterialDisplay = "00"
            R.id.tv01 -> learnMaterialDisplay = "01"
            R.id.tv02 -> learnMaterialDisplay = "02"
            R.id.tv03 -> learnMaterialDisplay = "03"
            R.id.tv04 -> learnMaterialDisplay = "04"
            R.id.tv05 -> learnMaterialDisplay = "05"
            R.id.tv06 -> learnMaterialDisplay = ""

            // The tv10 to tv13 ids set educationLevelDisplay to 00 through 03, tv14 jumps to 99,
            // and tv15 assigns an empty string.
            R.id.tv10 -> educationLevelDisplay = "00"
            R.id.tv11 -> educationLevelDisplay = "01"
            R.id.tv12 -> educationLevelDisplay = "02"
            R.id.tv13 -> educationLevelDisplay = "03"
            R.id.tv14 -> educationLevelDisplay = "99"
            R.id.tv15 -> educationLevelDisplay = ""
        }
    }
}
