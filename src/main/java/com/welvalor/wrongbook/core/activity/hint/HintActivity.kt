/*
 * Shows a message as its own activity, in a centered card, reading the text from the "content"
 * extra. The card sits inside a full-screen vertical layout. A tap outside the card, or on either
 * button, finishes the activity. The companion throttles launches through one shared timestamp and
 * starts the activity from the application context.
 */
package com.welvalor.wrongbook.core.activity.hint

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.global.App
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class HintActivity : Activity() {

    val content: Container by lazy {
        Container(this).apply {
            // If the extra is missing, the message is empty.
            text.setText(intent.getStringExtra("content") ?: "")
        }
    }

    val container: LinearLayoutCompat by lazy {
        LinearLayoutCompat(this).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER
            addView(content)
            content.setLayoutParams(getDp(520), getDp(300))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)

        // The outer layout only gets taps that land outside the card, because the card consumes
        // its own.
        container.setOnClickListener { finish() }
        content.cancel.setOnClickListener { finish() }
        content.sure.setOnClickListener { finish() }
    }

    companion object {
        var time = 0L

        /** Runs [open] at most once per second. */
        fun check(open: () -> Unit) {
            val newTime = System.currentTimeMillis()
            // time is shared by every caller and starts at 0, so the first call runs. Later calls
            // run only when more than 1000ms have passed since the last accepted call: after one
            // at 5000, a call at 5800 is skipped and one at 6001 runs.
            if (newTime - time > 1000) {
                time = newTime
                open()
            }
        }

        fun open(content: String) {
            val app = App.app
            app.startActivity(Intent(app, HintActivity::class.java).putExtra("content", content).apply {
                // NEW_TASK is required because the launch comes from the application context
                // rather than from an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }
}
