/*
 * Shows a list of recommended content for the currently selected grade and textbook, and opens a
 * title screen for a tapped entry. The fragment reloads on view creation and whenever the
 * activity-wide refresh signal fires; each reload asks the view model for sections and relabels
 * the header. The view model answers through two LiveData streams: a section-list result that
 * rebuilds the adapter, and a paper result that either toasts or starts the title activity.
 */
package com.welvalor.wrongbook.main.recommend.section

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.recommendGradeSelected
import com.welvalor.wrongbook.core.model.userTextbookSelected
import com.welvalor.wrongbook.main.recommend.RefreshModel
import com.welvalor.wrongbook.main.recommend.section.adapter.ContentAdapter
import com.welvalor.wrongbook.main.recommend.section.adapter.bean.Content
import com.welvalor.wrongbook.recommend.textbook.TextbookActivity

class SectionFragment : Fragment(), ContentAdapter.Listener {

    private val model by viewModels<Model>()
    /**
     * Built once per fragment instance and reused each time the view is recreated, so it can still
     * be attached to an older parent.
     */
    private val content by lazy {
        Container(requireActivity())
    }
    private val refreshModel by activityViewModels<RefreshModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val swipeRefreshLayout = SwipeRefreshLayout(requireActivity())
        (content.parent as? ViewGroup)?.removeView(content)
        swipeRefreshLayout.addView(content)
        swipeRefreshLayout.setColorSchemeColors(0xFF296CD6.toInt())
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            refresh()
        }
        // Pull-to-refresh is turned off, so the listener above only runs if the layout is enabled
        // again.
        swipeRefreshLayout.isEnabled = false
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content.switchClick.setOnClickListener {
            startActivity(Intent(requireActivity(), TextbookActivity::class.java))
        }
        // Shared at activity scope, so any screen posting to it makes this list reload.
        refreshModel.refresh.observe(viewLifecycleOwner) {
            Log.i("appdev", "onViewCreated: RecommendFragment SectionFragment")
            refresh()
        }
        model.contentSuccess.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout when the list
            // has items.
            if (model.content.isEmpty()) {
                content.empty.visibility = View.VISIBLE
            } else {
                content.empty.visibility = View.INVISIBLE
            }
            content.content.adapter = ContentAdapter(model.content, this)
        }
        // LiveData replays its latest value to a new observer; remembering it lets the identity
        // check below skip re-opening a paper already shown, for example after the view is
        // recreated.
        val shownPaper = model.paper.value
        model.paper.observe(viewLifecycleOwner) {
            if (it === shownPaper) return@observe
            if (it.contents.isEmpty()) {
                Toast.info("没有查找到题目")
            } else {
                startActivity(
                    Intent(
                        requireActivity(),
                        Class.forName("com.welvalor.wrongbook.recommend.title.TitleActivity")
                    )
                        .putExtra("paper", it)
                )
            }
        }
        refresh()
    }

    override fun onContentClick(content: Content) {
        // The result comes back through the paper observer, which opens the title screen or shows
        // a toast.
        model.getTitle(content)
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    private fun refresh() {
        // Sections are only requested when logged in, but the header is relabelled either way.
        if (isLogin()) {
            model.getRecommendSection()
        }
        // A missing selection becomes an empty string, so the header then shows just the brackets.
        model.gradeId = recommendGradeSelected?.id ?: ""
        model.gradeDes = recommendGradeSelected?.des ?: ""
        model.textbookId = userTextbookSelected?.id ?: ""
        model.textbookDes = userTextbookSelected?.des ?: ""
        content.des.text = "${model.gradeDes}（${model.textbookDes}）"
    }

}
