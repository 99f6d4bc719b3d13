/*
 * Shows a ViewPager of MemorizeSkillActivityAdapter pages plus a back button, with no view model.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import com.welvalor.memorizewords.adapter.MemorizeSkillActivityAdapter
import com.welvalor.memorizewords.databinding.ActivityMemorizeSkillBinding
import com.welvalor.memorizewords.model.BaseModel

class MemorizeSkillActivity : BaseActivity2<ActivityMemorizeSkillBinding>() {

    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.viewPager.adapter = MemorizeSkillActivityAdapter(supportFragmentManager)
        // Keeps up to five pages on each side alive, so swiping between them doesn't rebuild their
        // fragments.
        viewBinding.viewPager.offscreenPageLimit = 5
    }

}
