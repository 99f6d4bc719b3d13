/*
 * Switches between a month view and a year view of statistics inside R.id.content using two tab
 * buttons. One lazily created instance of each fragment is kept, and currentFragment tracks the
 * one on screen. showFirstFragment sets currentFragment first, and showFragment later swaps it. A
 * switch hides the current fragment and then shows or adds the other, so each fragment is added
 * once and stays alive while hidden. Tab colours are set by hand on every click, because the
 * fragment switch does not restyle the buttons.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.StatisticsActivity3Container
import com.welvalor.qxb.fragment.MonthFragment
import com.welvalor.qxb.fragment.YearFragment

class StatisticsActivity3 : BaseActivity() {
    private val viewContainer by lazy { StatisticsActivity3Container(this) }
    private val month by lazy { MonthFragment() }
    private val year by lazy { YearFragment() }
    /**
     * Must be assigned by showFirstFragment before any tab click, because showFragment hides it
     * before reassigning.
     */
    private lateinit var currentFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewContainer.back.setOnClickListener {
            onBackPressed()
        }

        // The clicked tab gets the filled style and the other tab the outlined style. Both share
        // one border colour, so only text and fill colours trade places.
        viewContainer.month.setOnClickListener {
            viewContainer.month.apply {
                setTextColor(-1)
                backgroundPaint.color = -14062378
                backgroundBorderPaint.color = -14062378
            }
            viewContainer.year.apply {
                setTextColor(-14062378)
                backgroundPaint.color = -1
                backgroundBorderPaint.color = -14062378
            }
            showFragment(month)
        }
        // Mirror image of the month handler, with the two tabs' roles swapped.
        viewContainer.year.setOnClickListener {
            viewContainer.month.apply {
                setTextColor(-14062378)
                backgroundPaint.color = -1
                backgroundBorderPaint.color = -14062378
            }
            viewContainer.year.apply {
                setTextColor(-1)
                backgroundPaint.color = -14062378
                backgroundBorderPaint.color = -14062378
            }
            showFragment(year)
        }

        // Fragments restored after recreation are dropped, so the month tab is added only once.
        if (savedInstanceState != null) {
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments
                .filter { it is MonthFragment || it is YearFragment }
                .forEach { transaction.remove(it) }
            // The removals are committed synchronously so they are finished before the month
            // fragment is added below.
            transaction.commitNowAllowingStateLoss()
        }

        // Month is the starting tab, and no click handler runs here, so the buttons are not
        // restyled at start.
        showFirstFragment(month)
    }

    override fun getStatusBarView(): View? {
        return viewContainer.statusBar
    }

    override fun getContainer(): View {
        return viewContainer
    }

    private fun showFirstFragment(fragment: Fragment) {
        try {
            currentFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.content, currentFragment)
            transaction.commitAllowingStateLoss()
            // executePendingTransactions makes the add happen immediately. Any exception is
            // swallowed, and currentFragment was assigned beforehand, so it stays set even if the
            // add fails.
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    private fun showFragment(fragment: Fragment) {
        try {
            // Tapping the tab that is already visible does nothing.
            if (fragment.isVisible) {
                return
            }
            val transaction = supportFragmentManager.beginTransaction()
            // The old fragment is hidden, not removed, so its state survives. For example, the
            // first year tap adds YearFragment, and later taps only show it again.
            transaction.hide(currentFragment)

            currentFragment = fragment
            if (fragment.isAdded) {
                transaction.show(currentFragment)
            } else {
                transaction.add(R.id.content, currentFragment)
            }
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, and it always opens on the month tab.
            context.startActivity(
                Intent(context, StatisticsActivity3::class.java)
            )
        }
    }
}
