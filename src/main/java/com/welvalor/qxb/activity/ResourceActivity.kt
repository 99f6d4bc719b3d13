/*
 * Copies the launching intent's type, grade and subject extras into a ResourceActivityModel, wires
 * the back, title and help controls, and then adds a PaperFragment into the R.id.content
 * container. The header views come from a lazily built ResourceActivityContainer, which also
 * serves as the base class's status bar and container view.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.ResourceActivityContainer
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.fragment.PaperFragment
import com.welvalor.qxb.model.ResourceActivityModel
import android.view.View

class ResourceActivity : BaseActivity() {
    override fun getStatusBarView(): View = layout.statusBar
    override fun getContainer(): View = layout
    override fun getBaseModel(): CoreModel = model
    private val layout by lazy { ResourceActivityContainer(this) }
    private val paper by lazy { PaperFragment() }
    /**
     * Assigned only in showFirstFragment, so reading it before onCreate has reached that call
     * throws for an uninitialized lateinit.
     */
    private lateinit var currentFragment: BaseFragment
    private val model by viewModels<ResourceActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0 or an empty string, so the model never holds null for
        // these fields.
        model.type = intent.getIntExtra("type", 0)
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.gradeName = intent.getStringExtra("gradeName") ?: ""
        model.subjectId = intent.getStringExtra("subjectId") ?: ""
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        layout.back.setOnClickListener { onBackPressed() }
        // The title closes the screen directly with finish(), while the back arrow goes through
        // onBackPressed().
        layout.title.setOnClickListener { finish() }
        model.showClose.observe(this) {}
        layout.help.setOnClickListener { HelpDialog.show(supportFragmentManager, 9) }
        // First access to paper here is what creates the PaperFragment instance.
        showFirstFragment(paper)
    }

    /**
     * Records the fragment as current and commits the add with state loss allowed. Executing
     * pending transactions attaches it before onCreate returns; any exception from the transaction
     * is caught and ignored.
     */
    private fun showFirstFragment(fragment: BaseFragment) {
        try {
            currentFragment = fragment
            val fragmentManager = supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            ft.add(R.id.content, currentFragment)
            ft.commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        } catch (ex: Exception) {
        }
    }
}
