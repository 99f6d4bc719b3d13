package com.welvalor.memorizewords.activity

import com.welvalor.qxb.AccountStandIn.launchPaid
import android.view.View
import android.widget.EditText
import com.welvalor.memorizewords.R
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.click
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.tab
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.qxb.AccountStandIn.withText
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Book search from the 闯关 tab's book switch: a search by name finds the book, picking it makes it the break-through book. */
@RunWith(RobolectricTestRunner::class)
class BookSearchJobTest {

    @Test
    fun aBookFoundByNameBecomesTheBreakThroughBook() {
        val main = launchPaid("13922200031")   // only members pick any book
        main.tab("闯关")
        await { main.window.decorView.withText("Unit 1 Hello!") }
        main.findViewById<View>(R.id.tv_switch).tapWhereShown()
        val books = main.follow<SelectTeachingMaterialActivity>()
        books.findViewById<View>(R.id.iv_search).tapWhereShown()
        val search = books.follow<SelectTeachingMaterialSearchActivity>()
        search.findViewById<EditText>(R.id.et_input).setText("中考")
        search.findViewById<View>(R.id.iv_search).tapWhereShown()
        await { search.window.decorView.withText("中考核心词汇") }
        search.window.decorView.click("中考核心词汇")

        await { shadowOf(search).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }   // back to the words part

        val again = launchSignedIn("13922200031")   // the app opened again: the 闯关 tab shows the book picked
        again.tab("闯关")
        await { again.window.decorView.withText("List 1") }
    }
}
