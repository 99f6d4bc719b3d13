package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.activity.WordsMineJobs.await
import com.welvalor.memorizewords.activity.WordsMineJobs.open
import com.welvalor.memorizewords.activity.WordsMineJobs.server
import com.welvalor.memorizewords.activity.WordsMineJobs.signIn
import com.welvalor.memorizewords.adapter.RecommendFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 16: the AI helper chat, answered by the stand-in server's chat stream. */
@RunWith(RobolectricTestRunner::class)
class AiChatJobTest {

    @Test
    fun aQuestionAboutAWordGetsTheStreamedReply() {
        signIn("13800001601")
        val chat = open(AiChatActivity::class.java) { putExtra("word", "hello") }
        val adapter = chat.viewBinding.recyclerView.adapter as RecommendFragmentAdapter
        assertEquals(1, adapter.data.size)

        chat.viewBinding.stvUsageTip0.performClick()

        val reply = server.data["chatReply"].asString
        await { adapter.data.getOrNull(2)?.takeIf { it.receiveMessage == reply && !chat.viewBinding.chatLayout.btnSend.isSelected } }
        assertEquals(listOf(0, 1, 0), adapter.data.map { it.itemType })
        assertEquals("帮我介绍一下单词\"hello\"的${chat.viewBinding.stvUsageTip0.text}", adapter.data[1].receiveMessage)
    }

    @Test
    fun anEmptyQuestionIsNotSent() {
        signIn("13800001602")
        val chat = open(AiChatActivity::class.java)
        val adapter = chat.viewBinding.recyclerView.adapter as RecommendFragmentAdapter
        chat.viewBinding.chatLayout.editText.setText("   ")
        chat.viewBinding.chatLayout.btnSend.performClick()

        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, adapter.data.size)
        assertFalse(chat.viewBinding.chatLayout.btnSend.isSelected)
    }
}
