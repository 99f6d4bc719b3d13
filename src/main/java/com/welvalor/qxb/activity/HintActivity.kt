/*
 * Shows a message in a centered card and can be started from anywhere through the application
 * context. It closes on a tap on the background or on either card button.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.HintActivityContainer
import com.welvalor.qxb.utils.MyApplication
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class HintActivity : BaseActivity() {
    companion object {
        fun open(content: String) {
            val app = MyApplication.app
            val intent = Intent(app, HintActivity::class.java).putExtra("content", content)
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            app.startActivity(intent)
        }

        /**
         * Shared timestamp of the last call that check accepted.
         */
        var time = 0L

        /**
         * Runs open only if more than 1000 ms have passed since the last accepted call. For
         * example, with the last call at 5000, a call at 5800 is dropped, while one at 6001 runs
         * and becomes the new mark.
         */
        fun check(open: () -> Unit) {
            val time = System.currentTimeMillis()
            if (time - this.time > 1000) {
                this.time = time
                open()
            }
        }
    }

    val rootContainer by lazy {
        LinearLayoutCompat(this).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER
            addView(content)
            content.setLayoutParams(520.dp, 300.dp)
        }
    }

    val content by lazy {
        HintActivityContainer(this).apply { text.text = intent.getStringExtra("content") ?: "" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootContainer)
        rootContainer.setOnClickListener { finish() }
        content.cancel.setOnClickListener { finish() }
        content.sure.setOnClickListener { finish() }
    }
}
