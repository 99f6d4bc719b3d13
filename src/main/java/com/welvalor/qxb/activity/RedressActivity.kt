/*
 * Shows the pages handed in through the intent in a swipeable pager and fetches corner points for
 * each page from the model, using one of two routes picked by mode. As each page's points arrive,
 * the page is swapped into model.papers, its item is redrawn and it is handed to a paper service.
 * Save resends only pages whose corners differ, then gotoPaper polls MMKV in the background until
 * every page has a colour image and then routes the result. The adapter, the point callbacks and
 * the polling coroutine all read and replace entries of the shared model.papers list.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.adapter.PictureAdapter2
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.RedressActivityContainer
import com.welvalor.qxb.model.RedressActivityModel
import com.welvalor.qxb.problem.add.service.PaperService
import com.welvalor.qxb.problem.add.service.PaperService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 分析文档角点
 * 调整文档角点位置
 * 最后过渡界面
 */
class RedressActivity : BaseActivity() {

    // 视图容器
    internal val containerLayout by lazy { RedressActivityContainer(this) }
    override fun getStatusBarView(): View? {
        return containerLayout.statusBar
    }

    override fun getContainer(): View {
        return containerLayout
    }

    // 模型
    internal val model: RedressActivityModel by viewModels()
    override fun getBaseModel(): CoreModel = model

    /**
     * The lambda receives a boolean from the adapter and turns pager swiping on or off with it.
     */
    private val adapter by lazy {
        PictureAdapter2(model.papers) {
            containerLayout.content.isUserInputEnabled = it
        }
    }

    /**
     * 编辑模式
     */
    val mode by lazy {
        // A missing extra gives 0, which takes the PaperService and getPoint route.
        intent.getIntExtra("mode", 0)
    }

    private fun openPaperService(papers: ArrayList<Paper2>) {
        // Modes 3, 4, 6, 7 and 101 use PaperService2 and every other value uses PaperService, the
        // same split onCreate uses to choose getPoint2 or getPoint.
        if (mode != 3 && mode != 4 && mode != 6
            && mode != 7 && mode != 101
        ) {
            startService(
                Intent(this, PaperService::class.java).putExtra(
                    "papers",
                    papers
                )
            )
        } else {
            startService(
                Intent(this, PaperService2::class.java).putExtra(
                    "papers",
                    papers
                )
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        val intent = intent
        // A view model outlives a configuration change, so the list is emptied before refilling to
        // keep pages from being added twice.
        model.papers.clear()
        intent.getParcelableArrayListExtra<Paper2>("papers")?.forEach {
            // Each page gets a fresh id, and gotoPaper accepts a cached copy only when its id
            // equals this one.
            it.id = System.nanoTime()
            model.papers.add(it)
        }
        containerLayout.content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e("devlog", "onPageSelected: position ${containerLayout.content.currentItem}")
                containerLayout.index.text = "${containerLayout.content.currentItem + 1}/${model.papers.size}"
                // If the page swiped to has no server points yet, loading is shown until that
                // page's callback below hides it.
                if (model.papers[position].serverCachePoints.size == 0) {
                    showLoading2()
                }
            }
        })
        containerLayout.content.adapter = adapter
        containerLayout.save.setOnClickListener {
            showLoading2()
            val papers = ArrayList<Paper2>()
            for (paper in model.papers) {
                // Pages with fewer than four server points are skipped, and only the first four
                // corners are compared; for example, one dragged corner queues the page, and break
                // keeps it from being added twice.
                if (paper.serverCachePoints.size < 4) continue
                for (i in 0 until 4) {
                    val point = paper.serverCachePoints[i]
                    val point2 = paper.localCachePoints[i]
                    if (point.x != point2.x || point.y != point2.y) {
                        // With a new id, gotoPaper ignores any cache entry that does not carry
                        // this id.
                        paper.id = System.nanoTime()
                        papers.add(paper)
                        break
                    }
                }
            }
            if (papers.isNotEmpty()) {
                openPaperService(papers)
            }
            // Runs even when no page changed, so the waiting and routing always happen after save.
            gotoPaper()
        }
        showLoading2()
        if (mode != 3 && mode != 4 && mode != 6
            && mode != 7 && mode != 101
        ) {
            model.getPoint {
                val paper = it
                // paper.index picks the slot, so the callback replaces the page at its original
                // position.
                model.papers[paper.index] = paper
                adapter.notifyItemChanged(paper.index)
                // Loading is hidden when the points of the page being shown arrive.
                if (paper.index == containerLayout.content.currentItem) hideLoading2()
                openPaperService(arrayListOf(paper))
            }

        } else {
            model.getPoint2 {
                val paper = it
                model.papers[paper.index] = paper
                adapter.notifyItemChanged(paper.index)
                if (paper.index == containerLayout.content.currentItem) hideLoading2()
                openPaperService(arrayListOf(paper))
            }
        }

    }

    private fun gotoPaper() {
        GlobalScope.launch(Dispatchers.IO) {
            // 等待每张图片的彩色图生成完成
            model.papers.forEachIndexed { index, p ->
                var paper = p
                // The loop ends only once colorPath is filled, checking MMKV under sourcePath
                // every 100 ms and keeping a cached copy only when its id matches.
                while (true) {
                    if (paper.colorPath.isNotEmpty()) {
                        break
                    }
                    val cached = MMKVUtils.getParcelable(p.sourcePath, Paper2::class.java)
                    if (cached != null && p.id == cached.id) {
                        paper = cached
                        model.papers[index] = paper
                    }
                    if (paper.colorPath.isNotEmpty()) {
                        break
                    }
                    delay(100)
                }
            }
            // Started after forEachIndexed finishes, so routing happens only when every page has a
            // colour path.
            launch(Dispatchers.Main) {
                // With the paper flag, PaperActivity opens and this screen closes; otherwise the
                // pages and mode are returned, with finish false when the camera flag is set and
                // true when it is not.
                if (intent.getBooleanExtra("paper", false)) {
                    val intent = Intent(mActivity, PaperActivity::class.java)
                        .putExtra(
                            "papers",
                            model.papers
                        )
                        .putExtra("camera", true)
                    startActivity(intent)
                    finish()
                } else if (intent.getBooleanExtra("camera", false)) {
                    setResult(
                        RESULT_CANCELED, Intent()
                            .putExtra("finish", false)
                            .putExtra("mode", mode)
                            .putExtra("papers", model.papers)
                    )
                    onBackPressed()
                } else {
                    setResult(
                        RESULT_CANCELED, Intent()
                            .putExtra("finish", true)
                            .putExtra("mode", mode)
                            .putExtra("papers", model.papers)
                    )
                    onBackPressed()
                }
            }
        }
    }

}
