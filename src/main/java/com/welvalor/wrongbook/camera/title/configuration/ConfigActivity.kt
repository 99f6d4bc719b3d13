/*
 * Lets the user choose which label categories are shown, starting from a LabelConfig passed under
 * the "config" intent extra. onCreate builds one Config row per category from the config's
 * contents list, where 0 marks a shown category, and gives the rows to ConfigAdapter. The save
 * button later reads each row's isSelected from that same list. It writes the choices back into
 * contents, returns the config to the caller and stores it as the saved label config.
 */
package com.welvalor.wrongbook.camera.title.configuration

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.wrongbook.camera.title.configuration.adapter.ConfigAdapter
import com.welvalor.wrongbook.camera.title.configuration.adapter.bean.Config
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.bean.LabelConfig
import com.welvalor.wrongbook.core.model.labelCameraCustom
import com.welvalor.wrongbook.core.model.labelCameraKnowledge
import com.welvalor.wrongbook.core.model.labelCameraReason
import com.welvalor.wrongbook.core.model.labelCameraTopicType
import com.welvalor.wrongbook.core.model.labelConfig as savedLabelConfig
import com.welvalor.wrongbook.core.model.reviewMode

class ConfigActivity : Activity(), ConfigAdapter.Listener {
    /**
     * Comes only from the launching intent, and onCreate reads it straight after the extra check,
     * so the extra must be present.
     */
    private lateinit var labelConfig: LabelConfig
    private val container by lazy { Container(this) }
    /**
     * A row's id is its index into labelConfig.contents, not its position in this list, because
     * review mode leaves out the first row.
     */
    private val types = arrayListOf<Config>()

    override fun getStatusBarView(): View = container.statusBar

    override fun getContainer(): View = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<LabelConfig>("config")?.let {
            labelConfig = it
        }
        container.back.setOnClickListener {
            onBackPressed()
        }
        container.sure.setOnClickListener {
            labelConfig.run {
                (contents as? ArrayList<Int>)?.let { contents ->
                    types.forEachIndexed { index, config ->
                        // 0 shows the label, 8 hides it
                        if (config.isSelected) {
                            contents[config.id] = 0
                        } else {
                            contents[config.id] = 8
                            // Hiding a category also clears its stored camera label. The match is
                            // on the row's des text, so these strings must equal the ones used to
                            // build the rows below.
                            when (config.des) {
                                "章节知识点" -> labelCameraKnowledge = null
                                "错误原因" -> labelCameraReason = null
                                "题型" -> labelCameraTopicType = null
                                "自定义" -> labelCameraCustom = null
                            }
                        }
                    }
                }
                // The modified object is returned under "config" and is also the object assigned
                // as the saved label config.
                setResult(RESULT_CANCELED, Intent().putExtra("config", this))
                savedLabelConfig = this
            }
            onBackPressed()
        }
        container.content.layoutManager = LinearLayoutManager(this)
        // In review mode category 0 gets no row, so saving leaves contents[0] unchanged. For
        // example, contents [0, 8, 0, 0] outside review mode gives rows that are selected,
        // unselected, selected and selected.
        if (!reviewMode) {
            types.add(Config(0, "章节知识点", labelConfig.contents[0] == 0))
        }
        types.add(Config(1, "错误原因", labelConfig.contents[1] == 0))
        types.add(Config(2, "题型", labelConfig.contents[2] == 0))
        types.add(Config(3, "自定义", labelConfig.contents[3] == 0))
        container.content.adapter = ConfigAdapter(types, this)
    }

    override fun onConfigClick(subject: Config) {
    }
}
