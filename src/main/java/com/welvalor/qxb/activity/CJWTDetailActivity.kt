/*
 * Shows a detail screen whose title and image come from the launching intent's "title" and
 * "content" extras, with a back control that hides loading first.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.CJWTDetailActivityContainer

class CJWTDetailActivity : BaseActivity() {
    /**
     * Built lazily on first use, so the activity already exists when it becomes the container's
     * context.
     */
    private val containerView: CJWTDetailActivityContainer by lazy { CJWTDetailActivityContainer(this) }
    override fun getContainer(): View {
        return containerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerView.title.text = intent.getStringExtra("title")
        containerView.back.setOnClickListener {
            hideLoading()
            onBackPressed()
        }
        // If the "content" extra is absent, resource id 0 is passed.
        containerView.content.setImageResource(intent.getIntExtra("content", 0))
    }

    override fun getStatusBarView(): View {
        return containerView.statusBar
    }
}
