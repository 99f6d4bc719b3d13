/*
 * Shows the statistics page inside a Container and switches between month and year fragments in
 * its content frame. onCreate wires the back and tab clicks, drops any restored month or year
 * fragments, then adds the month fragment. A tab click restyles both tabs by hand and hides the
 * current fragment. It then shows the chosen fragment or adds it on first use, so both fragments
 * stay attached once visited. currentFragment must be set by showFirstFragment before any
 * showFragment call.
 */
package com.welvalor.wrongbook.book.statistics

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.statistics.month.MonthFragment
import com.welvalor.wrongbook.book.statistics.year.YearFragment
import com.welvalor.wrongbook.core.base.Activity

class StatisticsActivity : Activity() {

    private val pageContainer by lazy {
        Container(this)
    }

    /**
     * These overrides give the base Activity the container's spacer and the container itself.
     */
    override val statusBarView: View
        get() = pageContainer.statusBar
    override val container: View
        get() = pageContainer

    private val month by lazy { MonthFragment() }
    private val year by lazy { YearFragment() }

    /**
     * showFragment reads this in hide(), so a tab click before it is set throws; the empty catch
     * absorbs that.
     */
    private lateinit var currentFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageContainer.back.setOnClickListener {
            onBackPressed()
        }
        pageContainer.month.setOnClickListener {
            pageContainer.month.setTextColor(Color.WHITE)
            pageContainer.month.backgroundPaint.color = 0xFF296CD6.toInt()
            pageContainer.month.backgroundBorderPaint.color = 0xFF296CD6.toInt()
            pageContainer.year.setTextColor(0xFF296CD6.toInt())
            pageContainer.year.backgroundPaint.color = Color.WHITE
            pageContainer.year.backgroundBorderPaint.color = 0xFF296CD6.toInt()
            showFragment(month)
        }
        pageContainer.year.setOnClickListener {
            pageContainer.month.setTextColor(0xFF296CD6.toInt())
            pageContainer.month.backgroundPaint.color = Color.WHITE
            pageContainer.month.backgroundBorderPaint.color = 0xFF296CD6.toInt()
            pageContainer.year.setTextColor(Color.WHITE)
            pageContainer.year.backgroundPaint.color = 0xFF296CD6.toInt()
            pageContainer.year.backgroundBorderPaint.color = 0xFF296CD6.toInt()
            showFragment(year)
        }
        // Fragments restored after recreation are dropped, so the month tab is added only once.
        if (savedInstanceState != null) {
            // Committing now finishes the removals before the month fragment is added below.
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments
                .filter { it is MonthFragment || it is YearFragment }
                .forEach { transaction.remove(it) }
            transaction.commitNowAllowingStateLoss()
        }
        showFirstFragment(month)
    }

    /**
     * executePendingTransactions applies the add at once, so isAdded and isVisible are current for
     * the next click. A failure still leaves currentFragment assigned.
     */
    private fun showFirstFragment(fragment: Fragment) {
        try {
            currentFragment = fragment
            supportFragmentManager.beginTransaction()
                .add(R.id.content, currentFragment)
                .commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    private fun showFragment(fragment: Fragment) {
        try {
            // A click on the tab already showing returns without a transaction.
            if (fragment.isVisible) {
                return
            }
            supportFragmentManager.beginTransaction()
                .hide(currentFragment)
                .also {
                    // The hide was queued on the old fragment before this reassignment. A fragment
                    // that has been added is only shown again, which keeps its view.
                    currentFragment = fragment
                    if (currentFragment.isAdded) {
                        it.show(currentFragment)
                    } else {
                        it.add(R.id.content, currentFragment)
                    }
                }.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }
}
