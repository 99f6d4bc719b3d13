/*
 * Contact screen where each entry either copies a WeChat ID and opens WeChat, dials a number,
 * copies an email address, or opens an official service page. onCreate builds the view binding,
 * wires one click listener per entry, and routes clipboard writes through copyBoard, which also
 * shows a toast. The two WeChat entries share the same steps: copy the ID first, then start
 * WeChat's launcher screen. Any exception from those steps is caught and ignored.
 */
package com.welvalor.qxb.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.memorizewords.utils.WeChatUtils1
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.ContactActivityContainer
import com.welvalor.qxb.databinding.ActivityContactBinding
import com.evrorel.extension.dialPhone

class ContactActivity : BaseActivity() {
    /**
     * Both lateinit fields are read by getContainer and getStatusBarView, so they are set before
     * super.onCreate.
     */
    private lateinit var binding: ActivityContactBinding
    private lateinit var container: ContactActivityContainer
    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun getContainer(): View {
        return binding.root
    }

    /**
     * Toast text for the WeChat entries, replacing copyBoard's default message.
     */
    private val wechat_tips = "微信号已经复制到粘贴板，请点击添加微信好友并粘贴微信号即可添加"
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityContactBinding.inflate(LayoutInflater.from(this))
        container = binding.container
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener { onBackPressed() }
        container.assistant.setOnClickListener {
            try {
                // The copy runs before the launch, so the ID is already on the clipboard and the
                // toast shown even if WeChat cannot be started.
                copyBoard(this, "13800000000", wechat_tips)
                // open WeChat's launcher screen
                val intent = Intent(Intent.ACTION_MAIN)
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // NEW_TASK starts WeChat in its own task rather than on this app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        container.cooperate.setOnClickListener {
            dialPhone("13800000000")
        }
        container.cooperate2.setOnClickListener {
            dialPhone("13900000000")
        }
        container.complaint.setOnClickListener {
            try {
                copyBoard(this, "13800000000", wechat_tips)
                // open WeChat's launcher screen
                val intent = Intent(Intent.ACTION_MAIN)
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = cmp
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        container.customization.setOnClickListener {
            dialPhone("13800000000")
        }
        container.customization2.setOnClickListener {
            dialPhone("13900000000")
        }
        container.email.setOnClickListener {
            // Uses the default tip message, since no WeChat step follows.
            copyBoard(this, "support@contact.example")
        }
        container.companyPhone.setOnClickListener {
            dialPhone("0000-00000000")
        }
        binding.sllContactService.setOnClickListener {
            WeChatUtils1.gotoOfficialService()
        }
    }

    /**
     * Only acts when the system service is a ClipboardManager; otherwise nothing is copied and no
     * toast appears.
     */
    private fun copyBoard(
        context: Context, text: String, tipMsg: String = "已复制到粘贴板"
    ) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipboardManager is ClipboardManager) {
            // Replaces the current primary clip with a plain-text clip labelled "text".
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "text", text
                )
            )
            ToasterUtils.success(tipMsg)
        }
    }
}
