/*
 * Declares a screen bound to ActivityGashaponMachineBinding that supplies no model and adds
 * nothing in onCreate beyond the base class setup.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvalor.memorizewords.databinding.ActivityGashaponMachineBinding
import com.welvalor.memorizewords.model.BaseModel

class GashaponMachineActivity : BaseActivity2<ActivityGashaponMachineBinding>() {
    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The explicit Intent carries no extras, so callers pass only a Context and the screen
            // takes no input.
            context.startActivity(Intent(context, GashaponMachineActivity::class.java))
        }
    }
}
