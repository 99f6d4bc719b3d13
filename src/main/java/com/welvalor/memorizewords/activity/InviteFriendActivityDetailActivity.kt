/*
 * Shows a screen bound to ActivityInviteFriendActivityDetailBinding with no model. Its only
 * behavior is closing itself when the back icon is tapped.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import com.welvalor.memorizewords.databinding.ActivityInviteFriendActivityDetailBinding
import com.welvalor.memorizewords.model.BaseModel

class InviteFriendActivityDetailActivity : BaseActivity2<ActivityInviteFriendActivityDetailBinding>() {
    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            // Closes the screen directly instead of going through back handling.
            finish()
        }
    }
}
