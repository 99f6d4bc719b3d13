/*
 * Shows a list of recommended points that reloads when the view is created or when the
 * activity-wide refresh signal fires. Loading happens only for a logged-in user. The list is
 * rebuilt whenever the model reports that contents loaded. Tapping a leaf item asks the model for
 * a paper. Each newly delivered paper either opens the title screen with it or shows a toast if it
 * has no contents.
 */
package com.welvalor.wrongbook.main.recommend.point

import android.content.Intent
import android.os.Bundle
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
import com.welvalor.wrongbook.main.recommend.RefreshModel
import com.welvalor.wrongbook.main.recommend.point.adapter.ContentAdapter
import com.welvalor.wrongbook.main.recommend.point.adapter.bean.Content
import com.welvalor.wrongbook.main.recommend.point.request.RecommendPoint

class PointFragment : Fragment(), ContentAdapter.Listener {
    private val model: Model by viewModels()
    /**
     * Created once per fragment instance and reused when the view is recreated, which is why
     * onCreateView detaches it from any previous parent.
     */
    private val content: Container by lazy {
        Container(requireActivity())
    }

    override fun getBaseModel(): BaseModel = model

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SwipeRefreshLayout(requireActivity()).apply {
            (content.parent as? ViewGroup)?.removeView(content)
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
            setOnRefreshListener {
                // Clears the spinner at once; the load itself reports through the observers below.
                isRefreshing = false
                refresh()
            }
            isEnabled = false
        }
    }

    private val refreshModel: RefreshModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshModel.refresh.observe(viewLifecycleOwner) {
            refresh()
        }
        model.contentSuccess.observe(viewLifecycleOwner) {
            content.empty.visibility = if (model.content.isEmpty()) View.VISIBLE else View.INVISIBLE
            content.content.adapter = ContentAdapter(model.content, this)
        }
        // Snapshot of the paper already held, because LiveData replays its current value to a new
        // observer; the identity check keeps a recreated view from reopening the last paper.
        val shownPaper = model.paper.value
        model.paper.observe(viewLifecycleOwner) {
            if (it === shownPaper) return@observe
            if (it.contents.isEmpty()) {
                Toast.info("没有查找到题目")
            } else {
                startActivity(
                    Intent(requireActivity(), Class.forName("com.welvalor.wrongbook.recommend.title.TitleActivity"))
                        .putExtra("paper", it)
                )
            }
        }
        refresh()
    }

    private fun refresh() {
        // When not logged in nothing is requested and the list keeps its current state.
        if (isLogin()) {
            model.getRecommendPoint(RecommendPoint())
        }
    }

    override fun onContentClick(content: Content) {
        model.getTitle(content)
    }
}
