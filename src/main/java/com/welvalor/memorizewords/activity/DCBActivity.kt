/*
 * Hosts the DCBFragment declared in its layout and turns on that fragment's title bar once the
 * activity is created. It has no view model of its own, and one of its launchers also puts a
 * unitId extra in the intent.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityDcbBinding
import com.welvalor.memorizewords.fragment.DCBFragment
import com.welvalor.memorizewords.model.BaseModel

class DCBActivity : BaseActivity2<ActivityDcbBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (supportFragmentManager.findFragmentById(R.id.fragment) as DCBFragment).setShowTitle(true)
    }

    /**
     * Returns null because this screen has no view model of its own.
     */
    override fun getBaseModel(): BaseModel? {
        return null
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, unitId: String) {
            // The unitId goes into the intent as an extra; this activity does not read it.
            context.startActivity(Intent(context, DCBActivity::class.java).putExtra("unitId", unitId))
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DCBActivity::class.java))
        }
    }
}
