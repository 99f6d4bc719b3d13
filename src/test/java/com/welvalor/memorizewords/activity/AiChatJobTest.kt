/*
 * Signs in a new account, opens 我的 -> AI学习助手 and taps the 百科问答 topic to reach AiChatActivity, then
 * checks what sending does to the message list. Each test signs in with its own phone number. The
 * reply it expects is read from the server's chatReply value instead of being written into the
 * test.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.adapter.RecommendFragmentAdapter
import com.welvalor.memorizewords.activity.WordsJobsSupport.fromMine
import com.welvalor.qxb.AccountStandIn.await
import com.welvalor.qxb.AccountStandIn.follow
import com.welvalor.qxb.AccountStandIn.launchSignedIn
import com.welvalor.qxb.AccountStandIn.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.welvalor.qxb.AccountStandIn.tapWhereShown
import com.welvalor.memorizewords.activity.WordsJobsSupport.tapOn

/** Job 16: the AI helper chat (我的 -> AI学习助手 -> a topic), answered by the stand-in server's chat stream. */
@RunWith(RobolectricTestRunner::class)
class AiChatJobTest {

    private fun chat(phone: String): AiChatActivity {
        // fromMine opens the named entry of the 我的 tab and returns the activity that entry starts;
        // follow then takes the activity the topic tap starts.
        val topics = launchSignedIn(phone).fromMine<AIHelpterActivity>("AI学习助手")
        topics.window.decorView.tapOn("百科问答")
        return topics.follow()
    }

    @Test
    fun aQuestionGetsTheStreamedReply() {
        val chat = chat("13926000101")
        assertEquals("百科问答", chat.viewBinding.tvTitle.text.toString())
        val adapter = chat.viewBinding.recyclerView.adapter as RecommendFragmentAdapter
        // Before anything is sent, the list holds exactly one item.
        assertEquals(1, adapter.data.size)

        chat.viewBinding.chatLayout.editText.setText("hello 是什么意思？")
        chat.viewBinding.chatLayout.btnSend.tapWhereShown()

        val reply = server.data["chatReply"].asString
        // Waits for a third item whose receiveMessage equals the server's reply, with btnSend no
        // longer selected, and only then checks the list and the input.
        await { adapter.data.getOrNull(2)?.takeIf { it.receiveMessage == reply && !chat.viewBinding.chatLayout.btnSend.isSelected } }
        // The question is the only type 1 item, and it sits between the first item and the reply.
        assertEquals(listOf(0, 1, 0), adapter.data.map { it.itemType })
        assertEquals("hello 是什么意思？", adapter.data[1].receiveMessage)
        // The input box is emptied once the question is sent.
        assertEquals("", chat.viewBinding.chatLayout.editText.text.toString())
    }

    @Test
    fun anEmptyQuestionIsNotSent() {
        val chat = chat("13926000102")
        val adapter = chat.viewBinding.recyclerView.adapter as RecommendFragmentAdapter
        // Input made only of spaces counts as empty: a toast appears, nothing is added and btnSend
        // stays unselected.
        chat.viewBinding.chatLayout.editText.setText("   ")
        chat.viewBinding.chatLayout.btnSend.tapWhereShown()

        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, adapter.data.size)
        assertFalse(chat.viewBinding.chatLayout.btnSend.isSelected)
    }
}
