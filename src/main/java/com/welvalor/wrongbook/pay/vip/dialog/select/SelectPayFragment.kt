/*
 * Shows a bottom sheet for choosing a payment method and reports the results through LiveData.
 * Tapping the empty area around the sheet, cancel or sure pops the back stack. The ali and wx rows
 * act as a pair of exclusive choices, and sure publishes which one was picked. The fragment
 * listens to its own animations, so close turns true as the sheet starts entering and false once
 * it has finished leaving.
 */
package com.welvalor.wrongbook.pay.vip.dialog.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.MutableLiveData
import com.welvalor.wrongbook.core.base.Fragment

class SelectPayFragment : Fragment(), Animation.AnimationListener {
    val content by lazy { Container(requireActivity()) }
    /**
     * Set only by sure: "wechat" when wx is selected, otherwise "ali", including when neither row
     * was tapped.
     */
    var pay = MutableLiveData<String>()
    /**
     * Direction of the latest animation passed to onCreateAnimation, read by the listener
     * callbacks.
     */
    var enter = true
    val close = MutableLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the sheet consume its own taps so they do not reach the container's listener,
        // which pops the back stack.
        content.content.isClickable = true
        content.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        content.content.ali.setOnClickListener {
            content.content.ali.selector.isSelected = true
            content.content.wx.selector.isSelected = false
        }
        content.content.wx.setOnClickListener {
            content.content.wx.selector.isSelected = true
            content.content.ali.selector.isSelected = false
        }
        content.content.code.setOnClickListener {

        }
        content.content.sure.setOnClickListener {
            if (content.content.wx.selector.isSelected) {
                pay.value = "wechat"
            } else {
                pay.value = "ali"
            }
            parentFragmentManager.popBackStack()
        }
        content.content.cancel.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        this.enter = enter
        val animation = AnimationUtils.loadAnimation(requireActivity(), nextAnim)
        animation.setAnimationListener(this)
        return animation
    }

    override fun onAnimationStart(animation: Animation?) {
        if (enter) close.value = true
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!enter) close.value = false
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
