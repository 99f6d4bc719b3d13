/*
 * Post-capture screen with two actions. Cancel opens a screen resolved by class name and passes
 * along the subject id and name. Sure reopens CameraActivity. Each action finishes this activity.
 * On creation it clears showTutorial and asks the model whether a camera welfare applies. If it
 * does, FirstDialog is shown at once, or held in welfarePending until onPostResume when fragment
 * state is already saved. Back opens the main screen, also resolved by name.
 */
package com.welvalor.wrongbook.camera.success

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.welvalor.wrongbook.camera.camera.CameraActivity
import com.welvalor.wrongbook.camera.dialog.welfare.first.FirstDialog
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.model.showTutorial

internal class SuccessActivity : Activity() {

    private val container by lazy { Container(this) }
    private val model by viewModels<Model>()

    private var subjectId = ""
    private var subjectName = ""

    /** Set when the welfare dialog arrives after state was saved; shown on the next resume. */
    private var welfarePending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
        window.setBackgroundDrawable(null)
        ImmersionBar.with(this).navigationBarColorInt(Color.WHITE)
            .autoNavigationBarDarkModeEnable(true).statusBarDarkFont(true).init()
        // orEmpty turns a missing extra into an empty string, and that value is what the cancel
        // action forwards.
        subjectId = intent.getStringExtra("subjectId").orEmpty()
        subjectName = intent.getStringExtra("subjectName").orEmpty()
        container.cancel.setOnClickListener {
            // Class.forName resolves the target at runtime and throws ClassNotFoundException if
            // the class is not in the app.
            startActivity(
                Intent(
                    this, Class.forName("com.welvalor.wrongbook.home.problem.WrongProblemActivity")
                ).putExtra("subjectId", subjectId).putExtra("subjectName", subjectName)
            )
            finish()
        }
        container.sure.setOnClickListener {
            startActivity(Intent(this, CameraActivity::class.java))
            finish()
        }
        showTutorial = false
        model.getCameraWelfare {
            if (it) {
                // Showing a DialogFragment commits a fragment transaction, which throws
                // IllegalStateException after state is saved, so the dialog is deferred instead.
                if (supportFragmentManager.isStateSaved) welfarePending = true else showFirstDialog()
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // onPostResume runs once fragments have resumed and transactions are allowed again; the
        // flag is cleared first so the dialog appears only once per pending result.
        if (welfarePending) {
            welfarePending = false
            showFirstDialog()
        }
    }

    private fun showFirstDialog() {
        FirstDialog {}.show(
            supportFragmentManager, FirstDialog::class.java.name
        )
    }

    /**
     * The main screen is started even though super.onBackPressed has already begun closing this
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, Class.forName("com.welvalor.wrongbook.main.MainActivity")))
        finish()
    }
}
