/*
 * Shows a Container as the fragment's view and reports transitions through the close LiveData.
 * onCreateAnimation stores the direction in enter and registers this fragment as listener, so
 * close turns true when an entering animation starts and false when an exiting one ends. Tapping
 * the container outside its inner view pops the back stack.
 */
package com.welvalor.qxb.select.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.select.area.adapter.ContentAdapter
import com.welvalor.qxb.select.area.adapter.bean.Content

class AreaFragment : BaseFragment(), Animation.AnimationListener, ContentAdapter.Listener {
    var invalid = false

    val content by lazy { Container(requireActivity()) }
    var enter = true

    val close = MutableLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Making the inner view clickable lets it consume its own taps, so only taps on the
        // surrounding container reach the listener below and close the fragment.
        content.content.isClickable = true
        content.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    //////////////////////////////////////////////// ContentAdapter.Listener
    override fun onContentClick(content: Content) {
        if (invalid) return
        invalid = true
    }
    //////////////////////////////////////////////// AnimationListener
    override fun onAnimationStart(animation: Animation?) {
        if (enter) close.value = true
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!enter) close.value = false
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        this.enter = enter
        // With no animation resource, a constant-alpha animation is used, so the listener still
        // runs and close is still updated.
        val animation = if (nextAnim == 0) AlphaAnimation(1f, 1f)
        else AnimationUtils.loadAnimation(requireActivity(), nextAnim)
        return animation.also {
            it.setAnimationListener(this)
        }
    }
}
