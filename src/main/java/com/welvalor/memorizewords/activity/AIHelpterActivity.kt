/*
 * Shows a screen with a back button and a list filled by AIHelpterAdapter, with spacing between
 * items. It supplies no model, so BaseActivity2 sets up no loading observer for it.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.AIHelpterAdapter
import com.welvalor.memorizewords.databinding.ActivityAihelpterBinding
import com.welvalor.memorizewords.model.BaseModel

class AIHelpterActivity : BaseActivity2<ActivityAihelpterBinding>() {
    private val mAdapter = AIHelpterAdapter()
    
    override fun getBaseModel(): BaseModel? = null
    
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AIHelpterActivity::class.java))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        // The decoration gets 0 and 10dp converted to pixels, so the spacing keeps the same
        // physical size at any screen density.
        viewBinding.recyclerView.addItemDecoration(
            BaseItemDecoration(
                0f,
                SizeUtils.dp2px(10f).toFloat()
            )
        )
        viewBinding.recyclerView.adapter = mAdapter
    }
}
