/*
 * Hosts one RecommendFragment2 inside the inflated activity_fragment_activity layout, placing it
 * in the R.id.fragment container during onCreate.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.fragment.RecommendFragment2

class RecommendActivity : BaseActivity() {
    override fun getContainer(): View {
        return LayoutInflater.from(this).inflate(R.layout.activity_fragment_activity, null)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, RecommendFragment2())
            // Commits synchronously and allows state loss, so the fragment is attached before
            // onCreate returns.
            commitNowAllowingStateLoss()
        }
    }
}
