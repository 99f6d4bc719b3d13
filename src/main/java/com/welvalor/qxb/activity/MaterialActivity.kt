/*
 * Shows a list of materials in one of two modes, chosen by whether the intent carries an
 * EditMaterial under "material". In browse mode, tapping an item opens its detail screen; in move
 * mode, a confirmed tap sets the passed material's materialId to the item's id and saves it
 * through the model. The second adapter callback deletes an item after confirmation. The model
 * reloads on every resume and after the add dialog confirms, and each load refreshes the list.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.adapter.MaterialActivityAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.MaterialActivityContainer
import com.welvalor.qxb.dialog.AddDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.model.MaterialActivityModel
import com.welvalor.qxb.request.EditMaterial

class MaterialActivity : BaseActivity() {
    private val materialContainer by lazy { MaterialActivityContainer(this) }
    internal val model by viewModels<MaterialActivityModel>()
    private val materialAdapter by lazy {
        MaterialActivityAdapter(model.material,
            { item ->
                if (material == null)
                    startActivity(
                        Intent(mActivity, MaterialDetailActivity::class.java).putExtra("materialId", item.id).putExtra("materialName", item.des))
                else {
                    val dialog = HintDialog6("移动至", "确认将文件移动至此处吗？", "取消", "确认", {
                        material?.let {
                            it.materialId = item.id
                            model.editMaterial(it)
                        }
                    })
                    dialog.show(supportFragmentManager)
                }
            }
        ) { item ->
            if (!item.isUpdate) {
                ToasterUtils.warning("系统素材不能修改")
            } else {
                val dialog = HintDialog6("", "确认删除吗？", "取消", "确认", {
                    model.delete(item.id)
                })
                dialog.show(supportFragmentManager)
            }
        }
    }
    var material: EditMaterial? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the adapter is attached, so the mode is set before any click can
        // happen.
        material = intent.getParcelableExtra("material")
        materialContainer.back.setOnClickListener { onBackPressed() }
        materialContainer.add.setOnClickListener {
            val dialog = AddDialog(sure = { model.loadMaterial() })
            dialog.show(supportFragmentManager)
        }
        model.materialSuccess.observe(this) {
            materialContainer.content.adapter?.notifyDataSetChanged()
        }
        // A successful move closes the screen.
        model.editMaterial.observe(this) {
            onBackPressed()
        }
        materialContainer.content.adapter = materialAdapter
    }

    override fun onResume() {
        super.onResume()
        model.loadMaterial()
    }

    override fun getStatusBarView() = materialContainer.statusBar

    override fun getContainer() = materialContainer

    override fun getBaseModel() = model

}
