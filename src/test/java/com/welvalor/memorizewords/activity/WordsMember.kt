package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn
import com.welvalor.qxb.activity.MainActivity

/** Launches the app signed in as [phone], a member: the words part's lessons and levels are for members, and only a test sets a user paid. */
fun launchMember(phone: String): MainActivity {
    AccountStandIn.signedOut()
    AccountStandIn.signIn(phone)
    AccountStandIn.server.accounts.all().first { it.phone == phone }.vipDays = 30
    return AccountStandIn.launchSignedIn(phone)
}
