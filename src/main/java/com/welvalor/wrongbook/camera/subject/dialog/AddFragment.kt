/*
 * Shows the add-subject dialog as a full-screen fragment, with the Container card inside a
 * centered layout; tapping outside the card, or cancel, pops the back stack. Save sends the
 * trimmed, non-empty name to Model. When Model's addSubject turns true, the fragment sets sure,
 * shows a toast and closes. The animation callbacks track direction in enter. On entering they
 * reset sure, post true to close and show the keyboard. Once leaving finishes they hide the
 * keyboard and post false, and after that sure tells whether a subject was saved.
 */
package com.welvalor.wrongbook.camera.subject.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.welvalor.wrongbook.camera.subject.dialog.request.AddSubject
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.common.showSoftKeyboard
import com.welvalor.wrongbook.core.helper.Toast
import com.evrorel.display.extension.dp
import com.evrorel.extension.hideSoftKeyboard

/**
 * 添加科目弹窗
 */
class AddFragment : Fragment(), Animation.AnimationListener {

    private val dialog by lazy { Container(requireActivity()) }
    private val model by viewModels<Model>()

    /**
     * 确定添加
     */
    var sure = false

    /**
     * 入场true、离场false
     */
    var enter = true

    /**
     * 弹窗打开true、关闭false
     */
    val close = MutableLiveData<Boolean>()

    /**
     * Built once and returned from every onCreateView call, with the card as its only child.
     */
    private val content by lazy {
        LinearLayoutCompat(requireActivity()).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER
            // Inside a centered column, a 400dp bottom margin pushes the card upward; the margin
            // is skipped if the cast fails.
            addView(dialog)
            (dialog.layoutParams as? LinearLayoutCompat.LayoutParams)?.bottomMargin = 400.dp
            // 设置内容区域
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root fills the screen, and Container is clickable, so taps on the card itself do not
        // reach this dismiss handler.
        content.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        model.addSubject.observe(viewLifecycleOwner) {
            if (it) {
                sure = true
                Toast.success("科目添加成功")
                parentFragmentManager.popBackStack()
                // Reset so the true value is not handled a second time, for example when a new
                // view observes the same LiveData.
                model.addSubject.value = false
            }
        }

        dialog.sure.setOnClickListener {
            val name = dialog.content.text.toString().trim()
            if (name.isEmpty()) {
                Toast.info("请输入科目名称")
            } else {
                model.addSubject(AddSubject(name = name))
            }
        }

        dialog.cancel.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

    }

    /**
     * @param enter true入场 false离场
     * @param nextAnim 动画
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // nextAnim is loaded without a check, so any transaction that shows this fragment must
        // supply a custom animation.
        this.enter = enter
        val animation = AnimationUtils.loadAnimation(
            requireActivity(), nextAnim
        )
        animation.setAnimationListener(this)
        return animation
    }

    override fun onAnimationStart(animation: Animation?) {
        if (enter) {
            sure = false
            close.value = true
            // 如果是入场，显示软键盘
            dialog.content.showSoftKeyboard()
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!enter) {
            // 离场，隐藏软键盘
            dialog.content.hideSoftKeyboard()
            close.value = false
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
