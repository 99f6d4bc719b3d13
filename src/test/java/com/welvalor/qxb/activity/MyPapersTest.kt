package com.welvalor.qxb.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.welvalor.qxb.activity.PaperJobsSupport.await
import com.welvalor.qxb.activity.PaperJobsSupport.click
import com.welvalor.qxb.activity.PaperJobsSupport.find
import com.welvalor.qxb.activity.PaperJobsSupport.server
import com.welvalor.qxb.activity.PaperJobsSupport.signIn
import com.welvalor.qxb.activity.PaperJobsSupport.started
import com.welvalor.qxb.activity.PaperJobsSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 11: browse my papers by subject, then open one. */
@RunWith(RobolectricTestRunner::class)
class MyPapersTest {

    private fun paper(name: String, subjectId: String, takeType: Int) = JsonObject().apply {
        val id = server.newId()
        addProperty("id", id); addProperty("paperName", name); addProperty("gradeId", "201")
        addProperty("subjectId", subjectId); addProperty("takeType", takeType); addProperty("createTime", server.now())
    }

    @Test
    fun mySubjectsCountThePapersAndASubjectListsThem() {
        val account = signIn("13800000011")
        listOf(paper("期中数学", "1002", 0), paper("单元数学", "1002", 0), paper("数学笔记", "1002", 1), paper("英语卷", "1003", 0))
            .forEach { account.papers[it.get("id").asString] = it }

        val context = RuntimeEnvironment.getApplication()
        val subjects = Robolectric.buildActivity(
            PaperSubjectActivity::class.java, Intent(context, PaperSubjectActivity::class.java).putExtra("type", 0)
        ).setup().get()
        val list = subjects.viewBinding.includeCotent.recyclerView
        await { list.find("数学") }
        val shown = list.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("数学", "试卷2", "英语", "试卷1", "语文", "试卷0")))
        assertEquals("七年级", subjects.viewBinding.includeCotent.tvGrade.text.toString())

        list.click("数学")
        val next = started(subjects)!!
        assertEquals(PaperActivity4::class.java.name, next.component?.className)
        assertEquals("1002", next.getStringExtra("subjectId"))

        val papers = Robolectric.buildActivity(PaperActivity4::class.java, next).setup().get()
        val content = await { papers.window.decorView.find("期中数学")?.let { papers.window.decorView } }
        assertTrue(content.find("单元数学") != null)
        assertEquals(null, content.find("数学笔记"))
        assertEquals(null, content.find("英语卷"))

        content.click("期中数学")
        val preview = started(papers)!!
        assertEquals(PreviewActivity::class.java.name, preview.component?.className)
        assertEquals(account.papers.values.first { it.get("paperName").asString == "期中数学" }.get("id").asString,
            preview.getStringExtra("paperId"))
    }
}
