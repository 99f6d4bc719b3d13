/*
 * Collects a free-text description and any of six selectable reason views, then submits them
 * through JCActivityModel.feedback. When the model's feedback LiveData emits, the screen closes,
 * so leaving after a submit depends on the model posting there. BaseActivity gets the container
 * view, its status bar and the model through the three overrides. The submit button's colours
 * follow the length of the description as it is typed.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.JCActivityContainer
import com.welvalor.qxb.model.JCActivityModel
import com.welvalor.wrongbook.core.extension.select

class JCActivity : BaseActivity()  {

    /**
     * Created on first use with this activity as context; the overrides and onCreate all share
     * this one instance.
     */
    private val jcContainer by lazy { JCActivityContainer(this) }
    private val model by viewModels<JCActivityModel>()

    override fun getContainer(): View = jcContainer
    override fun getStatusBarView(): View = jcContainer.statusBar
    override fun getBaseModel(): CoreModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jcContainer.back.setOnClickListener { onBackPressed() }
        // Any emission, whatever its value, triggers onBackPressed.
        model.feedback.observe(this,{
            onBackPressed()
        })
        jcContainer.apply {
            // Each reason view handles its own click through select(); the submit handler reads
            // only isSelected afterwards.
            hycbz.setOnClickListener { hycbz.select() }
            tmbwz.setOnClickListener { tmbwz.select() }
            jxbzq.setOnClickListener { jxbzq.select() }
            dabzq.setOnClickListener { dabzq.select() }
            tpbcz.setOnClickListener { tpbcz.select() }
            qtcw.setOnClickListener {
                qtcw.select()
            }
            button.setOnClickListener {
                // Trimming makes whitespace-only input count as empty and trigger the warning
                // toast.
                val description = content.text.toString().trim()
                if(description.isEmpty()){
                    ToasterUtils.warning("为了方便我们排查错误，请您详细描述本题错误")
                }else {
                    // This list's order fixes the order in the joined string: if the second and
                    // fifth are selected with texts A and B, reasons is "A,B"; with none selected
                    // it is an empty string.
                    val reasons = listOf(hycbz, tmbwz, jxbzq, dabzq, tpbcz, qtcw)
                        .filter { it.isSelected }
                        .joinToString(",") { it.text.toString().trim() }
                    model.feedback(description, reasons)
                }
            }
        }
        (jcContainer.content as TextView).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts untrimmed characters and treats null as 0: two or more, such as "a " with
                // length 2, give the darker blue, while zero or one give the lighter blue.
                if((s?.length?:0) > 1){
                    jcContainer.button.backgroundPaint.color= 0xFF0360FD.toInt()
                    jcContainer.button.backgroundBorderPaint.color= 0xFF0360FD.toInt()
                    // The paints are changed directly, so invalidate is what requests the redraw
                    // with the new colours.
                    jcContainer.button.invalidate()
                }else{
                    jcContainer.button.backgroundPaint.color= 0xFF70A5FF.toInt()
                    jcContainer.button.backgroundBorderPaint.color= 0xFF70A5FF.toInt()
                    jcContainer.button.invalidate()
                }
            }

        })
    }
}
