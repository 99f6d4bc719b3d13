/*
 * Bottom-anchored dialog where the user picks a location, theme, genre and custom label from four
 * flexbox label lists and edits an abstract, then passes the choices to the caller as an
 * AddMaterialDetailRequest. SaveDialog5Model holds both the label lists and the chosen ids and
 * names. Each adapter renders its model list by reference; clicks change the model's Content
 * items, then post to that list's refresh LiveData, whose observer redraws the list. The type
 * numbers 0 location, 1 theme, 2 genre and 3 custom select the list in getMaterial, delete and
 * addMaterial.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.MoreActivity2
import com.welvalor.qxb.adapter.LabelAdapter2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.SaveDialog5Container
import com.welvalor.qxb.model.SaveDialog5Model
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.evrorel.display.core.DisplayMetrics
import com.evrorel.display.extension.dp

/**
 * Full width, and as tall as the screen height minus 240dp. The class never dismisses itself after
 * calling sure, so the caller must close it or the user taps close.
 */
class SaveDialog5(val paperName: String, val sure: (AddMaterialDetailRequest) -> Unit) : MyBaseDialogFragment(ViewGroup.LayoutParams.MATCH_PARENT, DisplayMetrics.height - 240.dp, R.style.dialog_up_slip_anim, Gravity.BOTTOM) {
    /**
     * Lazy so that requireActivity() runs only once view() is called and the fragment is attached.
     */
    private val container by lazy { SaveDialog5Container(requireActivity()) }

    internal val model: SaveDialog5Model by viewModels()

    override fun view(): View? {
        container.sure.text = "确定"
        return container
    }

    override fun getBaseModel(): CoreModel = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.close.setOnClickListener { dismiss() }
        container.sure.setOnClickListener {
            // Ids are empty strings for any list with no selection; the trailing list is always
            // passed empty from here.
            sure(AddMaterialDetailRequest(
                model.customId,
                model.genreId,
                model.materialId,
                model.abstract,
                model.themeId,
                arrayListOf()
            ))
        }
        // The posted value is ignored: any post redraws the whole list, because the click handlers
        // may have changed the isSelected flag on every item.
        model.locationRefresh.observe(this) { locationAdapter.notifyDataSetChanged() }
        model.themeRefresh.observe(this) { themeAdapter.notifyDataSetChanged() }
        model.genreRefresh.observe(this) { genreAdapter.notifyDataSetChanged() }
        model.customRefresh.observe(this) { customAdapter.notifyDataSetChanged() }
        (container.location[1] as? RecyclerView)?.apply {
            // Each row's second child holds the list; if that child is not a RecyclerView, the row
            // is skipped without error and its labels never show.
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = locationAdapter
        }
        (container.theme[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = themeAdapter
        }
        (container.genre[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = genreAdapter
        }
        (container.custom[1] as? RecyclerView)?.apply {
            layoutManager = FlexboxLayoutManager(requireActivity())
            adapter = customAdapter
        }
        (container.abstract[1] as? AppCompatTextView)?.apply {
            setOnClickListener {
                // On confirm, the abstract is stored in the model and the row shows the hint again
                // when the new text is empty.
                AbstractDialog("编辑摘要", model.abstract, "请输入摘要内容", sure = {
                    model.abstract = it
                    text = model.abstract.ifEmpty { "请输入摘要内容" }
                }).show(childFragmentManager)
            }
        }
        // These launchers back the lateinit fields that the "更多" labels use, so they must be
        // assigned before any such label can be tapped.
        themeResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val id = it.data?.getStringExtra("id") ?: ""
            val des = it.data?.getStringExtra("des") ?: ""
            // With no result data, id falls back to "", so a current themeId such as "5" is
            // cleared. The same id keeps the stored name.
            if (id != model.themeId) {
                model.themeId = id
                model.themeName = des
            }
            // The theme list is reloaded on every return, whether or not the selection changed.
            model.getMaterial(1)
        }
        genreResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val id = it.data?.getStringExtra("id") ?: ""
            val des = it.data?.getStringExtra("des") ?: ""
            if (id != model.genreId) {
                model.genreId = id
                model.genreName = des
            }
            model.getMaterial(2)
        }
        // The first load of all four lists. Results arrive through the refresh LiveData observed
        // above.
        model.getMaterial(0)
        model.getMaterial(1)
        model.getMaterial(2)
        model.getMaterial(3)
    }

    /**
     * The location list only selects: tapping a selected label keeps it selected, unlike the three
     * lists below.
     */
    private val locationAdapter by lazy {
        LabelAdapter2(model.location, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "添加") {
                    // The "添加" label opens AddDialog, and the location list is fetched again after
                    // it confirms.
                    AddDialog(sure = { model.getMaterial(0) }).show(childFragmentManager)
                } else {
                    // The chosen location is sent in the request as materialId.
                    model.materialId = label.id
                    model.locationName = label.des
                    // Marks only the tapped id as selected, so at most one location stays
                    // highlighted.
                    model.location.forEach { it.isSelected = it.id == label.id }
                    model.locationRefresh.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
                if (label.des != "添加") {
                    // Labels with isUpdate false are shown a toast and cannot be deleted.
                    if (!label.isUpdate) {
                        ToasterUtils.info("系统标签不能修改")
                        return
                    }

                    // Deletion runs only after the user confirms, using type 0 and the label's id.
                    HintDialog6("", "确认删除吗？", "取消", "确认", { model.delete(0, label.id) }).show(childFragmentManager)
                }
            }

        })
    }

    private val themeAdapter by lazy {
        LabelAdapter2(model.theme, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    // MoreActivity2 gets the current themeId and type 1, and must return "id" and
                    // "des" extras for the result handler above.
                    themeResult.launch(Intent(requireActivity(), MoreActivity2::class.java).putExtra("id", model.themeId).putExtra("type", 1).putExtra("title", "主题"))
                } else {
                    // A second tap on the selected theme clears it, so themeId can go back to "".
                    // Otherwise every item is re-flagged by id, which keeps selection single.
                    if (label.isSelected) {
                        label.isSelected = false
                        model.themeId = ""
                        model.themeName = ""
                    } else {
                        model.themeId = label.id
                        model.themeName = label.des
                        model.theme.forEach { it.isSelected = it.id == label.id }
                    }
                    model.themeRefresh.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
                if (label.des != "添加") {
                    if (!label.isUpdate) {
                        ToasterUtils.info("系统标签不能修改")
                        return
                    }

                    HintDialog6("", "确认删除吗？", "取消", "确认", { model.delete(1, label.id) }).show(childFragmentManager)
                }
            }
        })
    }

    private val genreAdapter by lazy {
        LabelAdapter2(model.genre, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "更多") {
                    // Same flow as the theme list, with type 2 and the genre result launcher.
                    genreResult.launch(Intent(requireActivity(), MoreActivity2::class.java).putExtra("id", model.genreId).putExtra("type", 2).putExtra("title", "体裁"))
                } else {
                    // Toggle rule: tapping the selected genre clears genreId and genreName;
                    // tapping another selects it alone.
                    if (label.isSelected) {
                        label.isSelected = false
                        model.genreId = ""
                        model.genreName = ""
                    } else {
                        model.genreId = label.id
                        model.genreName = label.des
                        model.genre.forEach { it.isSelected = it.id == label.id }
                    }
                    model.genreRefresh.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
                if (label.des != "添加") {
                    if (!label.isUpdate) {
                        ToasterUtils.info("系统标签不能修改")
                        return
                    }

                    HintDialog6("", "确认删除吗？", "取消", "确认", { model.delete(2, label.id) }).show(childFragmentManager)
                }
            }
        })
    }

    private val customAdapter by lazy {
        LabelAdapter2(model.custom, object : LabelAdapter2.Listener {
            override fun onLabelClick(label: Content) {
                if (label.des == "自定义") {
                    // The "自定义" label adds a new type 3 label with the typed name and two empty
                    // strings. Any list reload after that is left to the model.
                    InputDialog3("自定义", "", hint = "请输入自定义名称", sure = { model.addMaterial(3, it, "", "") }).show(childFragmentManager)
                } else {
                    // Same single-choice toggle as theme and genre, writing customId and
                    // customName.
                    if (label.isSelected) {
                        label.isSelected = false
                        model.customId = ""
                        model.customName = ""
                    } else {
                        model.customId = label.id
                        model.customName = label.des
                        model.custom.forEach { it.isSelected = it.id == label.id }
                    }
                    model.customRefresh.value = true
                }
            }

            override fun onLabelLongPress(label: Content) {
                if (label.des != "添加") {
                    if (!label.isUpdate) {
                        ToasterUtils.info("系统标签不能修改")
                        return
                    }

                    // Deletes from the custom list with type 3 after the user confirms.
                    HintDialog6("", "确认删除吗？", "取消", "确认", { model.delete(3, label.id) }).show(childFragmentManager)
                }
            }
        })
    }

    /**
     * Assigned in onViewCreated; using it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var themeResult: ActivityResultLauncher<Intent>

    private lateinit var genreResult: ActivityResultLauncher<Intent>
}
