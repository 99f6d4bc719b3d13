/*
 * Shows a list of label types as selectable options and writes the choices back into a LabelConfig
 * passed in through the intent extra "config". onCreate builds the option list from the config's
 * contents array, where 0 marks a type as visible. The confirm button writes each option's state
 * back into that array, clears the stored camera choice for every type left unselected, and
 * persists the config. It then returns the config to the caller. In review mode the first label
 * type is left out of the list, so list positions are shifted by one against the array.
 */
package com.welvalor.qxb.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.qxb.adapter.ConfigAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Config
import com.welvalor.qxb.bean.LabelConfig
import com.welvalor.qxb.container.ConfigActivityContainer
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.setLabelCameraCustom
import com.welvalor.qxb.mmkv.setLabelCameraKnowledge
import com.welvalor.qxb.mmkv.setLabelCameraReason
import com.welvalor.qxb.mmkv.setLabelCameraTopicType
import com.welvalor.qxb.mmkv.setLabelConfig

class ConfigActivity : BaseActivity(), ConfigAdapter.Listener {
    /**
     * Created on first access, so getStatusBarView and getContainer share the same instance.
     */
    private val activityContainer: ConfigActivityContainer by lazy {
        ConfigActivityContainer(
            this
        )
    }
    /**
     * Assigned only from the intent extra; if the extra is missing, every later read throws.
     */
    private lateinit var labelConfig: LabelConfig
    /**
     * Options in display order, so list index i maps to contents[i], or to contents[i + 1] in
     * review mode.
     */
    private val types = arrayListOf<Config>()

    override fun getStatusBarView(): View {
        return activityContainer.statusBar
    }

    override fun getContainer(): View {
        return activityContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getParcelableExtra<LabelConfig>("config")?.let { labelConfig = it }

        activityContainer.back.setOnClickListener { onBackPressed() }
        activityContainer.sure.setOnClickListener {
            val contents = labelConfig.contents
            // The array is changed in place, so it is only written when it is an ArrayList.
            if (contents is ArrayList) {
                types.forEachIndexed { index, config ->
                    // visibility per label type: 0 visible, 8 gone
                    contents[if (reviewMode) index + 1 else index] = if (config.isSelected) 0 else 8
                    // An unselected type also loses its saved camera choice, set to null through
                    // the matching setter for its description.
                    if (!config.isSelected) {
                        when (config.des) {
                            "题型" -> setLabelCameraTopicType(null)
                            "章节知识点" -> setLabelCameraKnowledge(null)
                            "自定义" -> setLabelCameraCustom(null)
                            "错误原因" -> setLabelCameraReason(null)
                            else -> {}
                        }
                    }
                }
            }
            // The caller gets the edited config in the result intent, under the same "config" key
            // it sent.
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("config", labelConfig))
            setLabelConfig(labelConfig)
            onBackPressed()
        }

        activityContainer.content.layoutManager = LinearLayoutManager(this)
        // Review mode leaves out the first type, so the first option becomes "错误原因". For example,
        // "题型" is then types[1] and is written back to contents[2].
        if (!reviewMode) types.add(
            Config(
                0,
                "章节知识点",
                labelConfig.contents[0] == 0
            )
        )
        types.add(Config(1, "错误原因", labelConfig.contents[1] == 0))
        types.add(Config(2, "题型", labelConfig.contents[2] == 0))
        types.add(Config(3, "自定义", labelConfig.contents[3] == 0))
        activityContainer.content.adapter = ConfigAdapter(types, this)
    }

    override fun onConfigClick(subject: Config) {
    }
}
