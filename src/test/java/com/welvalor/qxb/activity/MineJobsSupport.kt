package com.welvalor.qxb.activity

import android.app.Activity
import android.view.View
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.R
import com.welvalor.qxb.fragment.MineFragment
import org.junit.Assert.assertEquals

/** The step the Mine tab's jobs begin with. */
object MineJobsSupport {
    /** Signs [phone] in from the launcher, opens the Mine tab and taps its entry [entry]: the screen that opens. */
    fun <T : Activity> openFromMine(phone: String, entry: String): T {
        val main = launchSignedIn(phone)
        main.tab("我的")
        await { main.window.decorView.withText(entry) }
        // Signed in, the tab shows the user's avatar and not 登录 (the sign-in prompt's)
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.stv_login).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.userImage).visibility)
        main.window.decorView.click(entry)
        return main.follow()
    }

    /** Signs [phone] in from the launcher and taps the Mine tab's user row (showing the phone while no name is set): the personal page. */
    fun openPersonalInfo(phone: String): PersonalInfoActivity {
        val main = launchSignedIn(phone)
        main.tab("我的")
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        await { mine.withText(phone) }
        mine.click(phone)
        return main.follow()
    }
}
