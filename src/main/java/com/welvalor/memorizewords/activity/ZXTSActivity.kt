/*
 * Screen built from a ZXTSActivityContainer view rather than a layout binding, with no view model.
 * The container's back view acts like the system back key, and its sure view opens
 * UnsubscribeActivity while this screen stays on the stack.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.view.View
import com.welvalor.memorizewords.container.ZXTSActivityContainer
import com.welvalor.memorizewords.model.BaseModel

class ZXTSActivity : BaseActivity() {

    /**
     * Lazy, so getStatusBarView and getContainer share the one instance created on first use.
     */
    private val zxtsContainer by lazy {
        ZXTSActivityContainer(this)
    }

    override fun getStatusBarView(): View {
        return zxtsContainer.statusBar
    }

    override fun getContainer(): View {
        return zxtsContainer
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zxtsContainer.back.setOnClickListener {
            onBackPressed()
        }
        zxtsContainer.sure.setOnClickListener {
            startActivity(UnsubscribeActivity::class.java)
        }
    }

}
