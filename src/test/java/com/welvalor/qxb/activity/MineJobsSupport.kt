package com.welvalor.qxb.activity

import android.app.Activity
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.withText

/** The step the Mine tab's jobs begin with. */
object MineJobsSupport {
    /** Signs [phone] in from the launcher, opens the Mine tab and taps its entry [entry]: the screen that opens. */
    fun <T : Activity> openFromMine(phone: String, entry: String): T {
        val main = launchSignedIn(phone)
        main.tab("我的")
        await { main.window.decorView.withText(entry) }
        main.window.decorView.click(entry)
        return main.follow()
    }
}
