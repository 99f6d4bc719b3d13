/*
 * Turns a paper click into a click on MainActivity's footer word button and ignores which paper
 * was clicked. Other hosts get no action.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.adapter.PaperAdapter8
import com.welvalor.qxb.bean.Paper5

class PaperClickListener(private val fragment: HomeFragment) : PaperAdapter8.Listener {
    override fun onPaperClick(subject: Paper5) {
        (fragment.mActivity as? MainActivity)?.apply {
            mainContainer.footer.wordClick.callOnClick()
        }
    }
}
