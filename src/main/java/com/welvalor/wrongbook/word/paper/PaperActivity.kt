/*
 * Hosts two fragments in R.id.content and switches between them with two tab buttons, the paper
 * list first and the problem list second. Switching hides the current fragment and either shows or
 * adds the other one, so each fragment is added at most once and keeps its state while hidden.
 * Both instances are first looked up in the fragment manager by their class-name tag, so a
 * recreated activity reuses the restored fragments. The view model's showClose value drives the
 * close button, and currentFragment must always name the fragment that is on screen.
 */
package com.welvalor.wrongbook.word.paper

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.paper.paper.PaperFragment
import com.welvalor.wrongbook.word.paper.problem.ProblemFragment

class PaperActivity : Activity() {
    private val model: Model by viewModels()
    /**
     * The tag searched here is the same class name used as the tag when the fragment is added
     * below, so after recreation this finds the restored instance instead of building a second
     * one.
     */
    private val paper by lazy {
        (supportFragmentManager.findFragmentByTag(PaperFragment::class.java.name) as? PaperFragment) ?: PaperFragment()
    }
    private val problem by lazy {
        (supportFragmentManager.findFragmentByTag(ProblemFragment::class.java.name) as? ProblemFragment) ?: ProblemFragment()
    }
    private val layout by lazy { Container(this) }
    /**
     * Set in onCreate before any tab can be tapped, because showFragment
     * hides it first.
     */
    private lateinit var currentFragment: Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout.back.setOnClickListener { onBackPressed() }
        model.showClose.observe(this) {
            if (it) layout.close.visibility = View.VISIBLE else layout.close.visibility = View.GONE
        }
        layout.close.setOnClickListener { model.showClose.value = false }
        layout.help.setOnClickListener { HelpDialog.show(supportFragmentManager, R.raw.video_correction) }
        layout.tabPaper.setOnClickListener {
            layout.tabPaper.setTextColor(Color.WHITE)
            layout.tabPaper.setBackgroundColor(0xff296cd6.toInt())
            layout.tabProblem.setTextColor(0xff666666.toInt())
            layout.tabProblem.setBackgroundColor(0xffe4e4e4.toInt())
            showFragment(paper)
        }
        layout.tabProblem.setOnClickListener {
            layout.tabPaper.setTextColor(0xff666666.toInt())
            layout.tabPaper.setBackgroundColor(0xffe4e4e4.toInt())
            layout.tabProblem.setTextColor(Color.WHITE)
            layout.tabProblem.setBackgroundColor(0xff296cd6.toInt())
            showFragment(problem)
        }
        // On a fresh start only the paper fragment is added. On restore the fragment manager has
        // already re-added the fragments, so nothing is added here.
        if (savedInstanceState == null) {
            showFirstFragment(paper)
        } else {
            // After restore, paper is assumed to be current. If the restored problem fragment is
            // still showing, clicking its tab restyles both tabs and hides paper.
            currentFragment = paper
            if (problem.isAdded && !problem.isHidden) layout.tabProblem.performClick()
        }
    }

    override fun getStatusBarView() = layout.statusBar

    override fun getContainer() = layout

    override fun getBaseModel() = model

    /**
     * Adds without hiding anything, since nothing is on screen yet.
     */
    private fun showFirstFragment(fragment: Fragment) {
        try {
            currentFragment = fragment
            supportFragmentManager.beginTransaction().also { transaction ->
                transaction.add(R.id.content, currentFragment, currentFragment.javaClass.name)
                transaction.commitAllowingStateLoss()
            }
            // Runs the commit now so isAdded is already true when a tab is tapped later.
            supportFragmentManager.executePendingTransactions()
        } catch (_: Exception) {
        }
    }

    private fun showFragment(fragment: Fragment) {
        try {
            // Tapping the tab that is already showing does nothing, so the current fragment is
            // never hidden.
            if (fragment.isVisible) return
            supportFragmentManager.beginTransaction().also { transaction ->
                transaction.hide(currentFragment)
                currentFragment = fragment
                if (fragment.isAdded) {
                    transaction.show(currentFragment) // 只显示
                } else {
                    transaction.add(R.id.content, currentFragment, currentFragment.javaClass.name) // 显示 + 不隐藏
                }
                transaction.commitAllowingStateLoss()
            }
            supportFragmentManager.executePendingTransactions()
        } catch (_: Exception) {
        }
    }
}
