/*
 * Shows a fixed detail screen from its view-binding layout. Its only behaviour is closing on the
 * back icon and giving its status bar view to BaseActivity2.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.databinding.ActivityInviteFriendActivityDetailBinding

class InviteFriendActivityDetailActivity : BaseActivity2<ActivityInviteFriendActivityDetailBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion relies on BaseActivity2 having set viewBinding during
        // super.onCreate.
        viewBinding!!.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun getStatusBarView(): View {
        return viewBinding!!.statusBar
    }


}
