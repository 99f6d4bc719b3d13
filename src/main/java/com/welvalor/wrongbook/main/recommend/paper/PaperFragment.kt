/*
 * Builds the screen for generating a recommended paper and turns the user's input into a paper
 * request. It offers two modes that share one container. Smart mode takes a single question count.
 * Advanced mode takes a source and a count for each configured question type. The confirm button
 * checks the name, the chosen knowledge points and a total of 1 to 40 questions, then calls the
 * matching request on the fragment-scoped model. Each result the model posts opens PrintActivity,
 * and the shared refresh signal resets the name field to the subject's default paper name.
 */
package com.welvalor.wrongbook.main.recommend.paper

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.extension.getPaperName
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.recommendSubjectSelected
import com.welvalor.wrongbook.core.print.PrintActivity
import com.welvalor.wrongbook.main.recommend.RefreshModel
import com.welvalor.wrongbook.main.recommend.paper.dialog.difficulty.DifficultyDialog
import com.welvalor.wrongbook.main.recommend.paper.dialog.source.SourceDialog
import com.welvalor.wrongbook.main.recommend.paper.request.RecommendAdvancedPointPaper
import com.welvalor.wrongbook.main.recommend.paper.view.ItemContentView3
import com.welvalor.wrongbook.recommend.point.PointActivity
import com.evrorel.extension.hideSoftKeyboard

class PaperFragment : Fragment() {
    override val baseModel: Model get() = model
    /**
     * Created once on first access, so every call to onCreateView returns the same view tree.
     */
    val content by lazy { Container(requireActivity()) }
    internal val model: Model by viewModels()
    /**
     * Scoped to the activity, so any screen in that activity can trigger refresh() here by posting
     * to it.
     */
    private val refreshModel: RefreshModel by activityViewModels()
    /**
     * Assigned at the end of onViewCreated, before any click can call launch on it.
     */
    private lateinit var activityResult: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshModel.refresh.observe(viewLifecycleOwner) {
            refresh()
        }
        content.mode.let {
            it.smartSelector.setOnClickListener { _ ->
                if (it.smartSelector.isSelected) return@setOnClickListener
                it.smartSelector.isSelected = true
                it.advancedSelector.isSelected = false
                content.child.let { child ->
                    child.removeAllViewsInLayout()
                    child.addView(content.count)
                }
            }
            it.advancedSelector.setOnClickListener { _ ->
                if (it.advancedSelector.isSelected) return@setOnClickListener
                it.smartSelector.isSelected = false
                it.advancedSelector.isSelected = true
                content.child.let { child ->
                    child.removeAllViewsInLayout()
                    // Advanced mode shows the source picker followed by one count row per entry of
                    // model.config, so three entries give four children.
                    child.addView(content.source)
                    model.config.forEach { text ->
                        child.addView(
                            ItemContentView3(child.context).apply {
                                des.text = text
                                // Inside apply, content is the row's own input field, so the hint
                                // goes on each row rather than on the fragment's container.
                                content.hint = "请输入题数"
                            }
                        )
                    }
                }
            }
            it.smartDes.setOnClickListener { _ ->
                it.smartSelector.callOnClick()
            }
            it.advancedDes.setOnClickListener { _ ->
                it.advancedSelector.callOnClick()
            }
        }
        content.difficulty.setOnClickListener {
            // The first callback updates only the visible label, and the second stores the chosen
            // level on the model for the request.
            DifficultyDialog({ text ->
                content.difficulty.content.text = text
            }, { level ->
                model.difficulty = level
            }).show(childFragmentManager, DifficultyDialog::class.java.name)
        }
        content.source.setOnClickListener {
            SourceDialog({ text ->
                content.source.content.text = text
            }, { text ->
                model.source = text
            }).show(childFragmentManager, SourceDialog::class.java.name)
        }
        model.configRefresh.observe(viewLifecycleOwner) {
        }
        // The smart and advanced results are handled the same way: each opens the print screen
        // with the model's current name.
        model.smart.observe(viewLifecycleOwner) {
            startActivity(
                Intent(activity, PrintActivity::class.java)
                    .putExtra("name", model.name)
            )
        }
        model.advanced.observe(viewLifecycleOwner) {
            startActivity(
                Intent(activity, PrintActivity::class.java)
                    .putExtra("name", model.name)
            )
        }
        content.point.setOnClickListener {
            activityResult.launch(
                Intent(requireActivity(), PointActivity::class.java)
                    .putExtra("point", model.point)
            )
        }
        content.sure.setOnClickListener {
            // Checks run in order (name, then points, then count), and only the first failure is
            // shown.
            val name = content.name.content.text.toString().trim()
            if (name.isEmpty()) {
                Toast.info("请输入试卷名称")
                return@setOnClickListener
            }
            if (model.point.isEmpty()) {
                Toast.info("请输入知识点")
                return@setOnClickListener
            }
            if (content.mode.smartSelector.isSelected) {
                val text = content.count.content.text.toString().trim()
                if (text.isEmpty()) {
                    Toast.info("请输入题数")
                } else if (text.toInt() == 0) {
                    Toast.info("最少输入1题")
                } else if (text.toInt() > 40) {
                    Toast.info("最多输入40题")
                } else {
                    model.getRecommendSmartPointPaper(
                        name,
                        text.toInt(),
                    )
                }
            } else {
                // Cleared first so the type list holds only the rows read by this press.
                model.type.clear()
                var count = 0
                content.child.let { child ->
                    var i = 0
                    val length = child.childCount
                    while (i < length) {
                        val view = child.getChildAt(i++)
                        if (view !is ItemContentView3) continue
                        val text = view.content.text.toString().trim()
                        // A blank row is still sent as its type with 0 questions, so model.type
                        // always has one entry per row.
                        if (text.isEmpty()) {
                            model.type.add(
                                RecommendAdvancedPointPaper.StemType(
                                    view.des.text.toString(), 0
                                )
                            )
                        } else {
                            // Worked example: rows "3", "" and "5" give types (3, 0, 5) and a
                            // total of 8, which passes the 1 to 40 check.
                            count += text.toInt()
                            model.type.add(
                                RecommendAdvancedPointPaper.StemType(
                                    view.des.text.toString(), text.toInt()
                                )
                            )
                        }
                    }
                }
                if (count == 0) {
                    Toast.info("最少输入1题")
                } else if (count > 40) {
                    Toast.info("最多输入40题")
                } else {
                    model.getRecommendAdvancedPointPaper(name)
                }
            }
            // Reached after a request or after a count warning, but not after the name or point
            // warnings above. It resets the name field to the default.
            refresh()
        }
        activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Applied only when the result carries a "point" list. A result without one leaves the
            // current selection unchanged.
            it.data?.getStringArrayListExtra("point")?.let { point ->
                model.point.clear()
                model.point.addAll(point)
                // An empty list shows the select prompt again instead of a count of zero.
                content.point.content.text = if (point.size > 0) {
                    "已选择${point.size}知识点"
                } else {
                    "请选择知识点"
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Config loading and the name reset only happen for a logged-in user. Otherwise the screen
        // keeps whatever it showed before.
        if (isLogin) {
            model.getRecommendPaperConfig()
            refresh()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            content.name.content.hideSoftKeyboard()
            // Only advanced-mode count rows are checked, so in smart mode this loop finds nothing
            // to hide.
            content.child.let { child ->
                var i = 0
                val length = child.childCount
                while (i < length) {
                    val view = child.getChildAt(i++)
                    if (view !is ItemContentView3) continue
                    view.content.hideSoftKeyboard()
                }
            }
        } catch (ex: Exception) {
        }
    }

    private fun refresh() {
        // The string template turns a missing subject or description into the text "null" rather
        // than leaving the field empty.
        content.name.content.text = "${recommendSubjectSelected?.des?.getPaperName()}"
    }
}
