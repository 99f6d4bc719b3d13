/*
 * Shows one material's items as a list that can be narrowed by three single-choice filters, with
 * the current filter ids kept in the view model's request object. onCreate stores the material id,
 * wires the filter popups and pull-to-refresh, and asks the model for three option sets by passing
 * 1, 2 and 3. Every list load goes through getMaterialDetail, which also runs in onResume, so the
 * list reloads whenever the screen is shown again. The model's refresh LiveData tells the screen
 * to toggle the empty view and redraw the adapter, which reads model.materials directly.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter22
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.MaterialDetailActivityContainer
import com.welvalor.qxb.extension.setRequestLayoutText
import com.welvalor.qxb.model.MaterialDetailActivityModel
import com.welvalor.qxb.popup.single.SelectSinglePopup
import com.welvalor.qxb.response.MaterialDetail2

class MaterialDetailActivity : BaseActivity(), ContentAdapter22.Listener {

    private val activityContainer by lazy {
        MaterialDetailActivityContainer(this)
    }

    private val model by viewModels<MaterialDetailActivityModel>()

    private val adapter by lazy {
        // The second lambda opens EditActivity6 for the tapped item; the name it passes is the
        // title text, which already carries the appended suffix.
        ContentAdapter22(model.materials, this, {
            startActivity(
                Intent(mActivity, EditActivity6::class.java)
                    .putExtra("materialId", model.request.materialId)
                    .putExtra("materialName", activityContainer.title.text)
                    .putExtra("selectedId", it.id)
            )
        }, {})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra leaves an empty id rather than null.
        model.request.materialId = intent.getStringExtra("materialId") ?: ""
        activityContainer.title.text = "${intent.getStringExtra("materialName")}素材"

        activityContainer.back.setOnClickListener {
            onBackPressed()
        }
        // Tapping the title closes the screen with finish, unlike back, which goes through
        // onBackPressed.
        activityContainer.title.setOnClickListener {
            finish()
        }

        model.refresh.observe(this) {
            // INVISIBLE hides the empty view but keeps its layout space.
            if (model.materials.isEmpty()) activityContainer.empty.visibility = View.VISIBLE
            else activityContainer.empty.visibility = View.INVISIBLE
            activityContainer.content.adapter?.notifyDataSetChanged()
        }

        activityContainer.theme.setOnClickListener {
            // Choosing "all" resets the label and clears the filter id to null, a concrete choice
            // sets the label to des and the id, and closing the popup reloads the list with the
            // updated request.
            SelectSinglePopup("主题", model.theme, this,
                allListener = {
                    activityContainer.theme.name.setRequestLayoutText("主题")
                    model.request.themeId = null
                },
                selectedListener = {
                    activityContainer.theme.name.setRequestLayoutText(des)
                    model.request.themeId = id
                }, finishListener = {
                    model.getMaterialDetail()
                }).showAsDropDown(activityContainer.line2)
        }
        activityContainer.genre.setOnClickListener {
            SelectSinglePopup("体裁", model.genre, this,
                allListener = {
                    activityContainer.genre.name.setRequestLayoutText("体裁")
                    model.request.genreId = null
                },
                selectedListener = {
                    activityContainer.genre.name.setRequestLayoutText(des)
                    model.request.genreId = id
                }, finishListener = {
                    model.getMaterialDetail()
                }).showAsDropDown(activityContainer.line2)
        }
        activityContainer.custom.setOnClickListener {
            SelectSinglePopup("自定义", model.custom, this,
                allListener = {
                    activityContainer.custom.name.setRequestLayoutText("自定义")
                    model.request.customId = null
                },
                selectedListener = {
                    activityContainer.custom.name.setRequestLayoutText(des)
                    model.request.customId = id
                }, finishListener = {
                    model.getMaterialDetail()
                }).showAsDropDown(activityContainer.line2)
        }

        activityContainer.refresh.setOnRefreshListener {
            // The spinner stops at once and does not wait for the reload to finish.
            activityContainer.refresh.isRefreshing = false
            model.getMaterialDetail()
        }

        activityContainer.content.adapter = adapter

        // These three option requests run once per creation, while item loading happens in
        // onResume.
        model.getMaterial(1)
        model.getMaterial(2)
        model.getMaterial(3)
    }

    override fun onResume() {
        super.onResume()
        model.getMaterialDetail()
    }

    override fun getStatusBarView(): View {
        return activityContainer.statusBar
    }

    override fun getContainer(): View {
        return activityContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Opens a preview with the item's id and remark.
     */
    override fun onContentClick(problem: MaterialDetail2.Material) {
        startActivity(Intent(mActivity, PreviewActivity2::class.java).putExtra("id", problem.id).putExtra("remark",problem.remark))
    }

    /**
     * Called by the adapter; the extra rows are requested through getMaterialDetailMore rather
     * than a full reload.
     */
    override fun more() {
        model.getMaterialDetailMore()
    }

}
