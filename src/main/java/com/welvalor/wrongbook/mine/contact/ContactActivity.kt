/*
 * A contact screen that wires each row of its Container to an action. Back closes the screen, two
 * rows copy a fixed text and then open a fixed launcher activity of another app, two rows dial a
 * fixed number, and one row copies an email address. getContainer and statusBarView expose the
 * lazily built Container and its status bar view.
 */
package com.welvalor.wrongbook.mine.contact

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast
import com.evrorel.extension.dialPhone

class ContactActivity : Activity() {

    private val contentContainer: Container by lazy { Container(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentContainer.back.setOnClickListener { onBackPressed() }
        contentContainer.assistant.setOnClickListener {
            try {
                // The copy runs before the launch, so the text is already on the clipboard when
                // the other app opens; if startActivity throws because that app is absent, the
                // catch discards it and only the copy and toast remain.
                copyBoard(this, "0000000")

                val intent = Intent(Intent.ACTION_MAIN)
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")


                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // An explicit component plus MAIN and LAUNCHER opens the other app's entry screen,
                // and NEW_TASK places it in its own task instead of on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        contentContainer.cooperate.setOnClickListener { dialPhone("0000-00000000") }
        contentContainer.complaint.setOnClickListener {
            try {
                // Same copy-then-launch sequence as the assistant row.
                copyBoard(this, "0000000")

                val intent = Intent(Intent.ACTION_MAIN)
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")


                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        contentContainer.customization.setOnClickListener { dialPhone("0000-00000000") }
        contentContainer.email.setOnClickListener { copyBoard(this, "support@service.example") }
    }

    override val statusBarView: View
        get() = contentContainer.statusBar

    override fun getContainer(): View = contentContainer


    /**
     * Copies only when the system service is a ClipboardManager; otherwise nothing is copied and
     * no toast is shown.
     */
    private fun copyBoard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipboard is ClipboardManager) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
            Toast.success("已复制到粘贴板")
        }
    }

}
