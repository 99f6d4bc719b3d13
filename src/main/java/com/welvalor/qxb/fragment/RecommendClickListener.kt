/*
 * Recommend adapter listener whose click handler has an empty body, so a recommend click triggers
 * nothing here.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.adapter.RecommendAdapter
import com.welvalor.qxb.bean.Recommend2

class RecommendClickListener : RecommendAdapter.Listener {
    override fun onRecommendClick(
        subject: Recommend2
    ) {
    }
}
