/*
 * A fragment whose view is a Container that pops the back stack when it is tapped outside its
 * inner ContentView. It records whether each transition animation is entering or exiting and
 * reports through close: true when an enter animation starts, false when an exit animation ends.
 */
package com.welvalor.wrongbook.core.select.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.lifecycle.MutableLiveData

import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.select.area.adapter.ContentAdapter
import com.welvalor.wrongbook.core.select.area.adapter.bean.Content

internal class AreaFragment : Fragment(),
    Animation.AnimationListener, ContentAdapter.Listener {
    /**
     * Created once and returned by every onCreateView call.
     */
    val content by lazy { Container(requireActivity()) }
    var invalid = false

    var enter = true
    val close = MutableLiveData<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clickable inner view consumes its own taps, so only taps outside it pop the back
        // stack.
        content.content.isClickable = true
        content.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onContentClick(content: Content) {
        // Only the first content click sets invalid; later clicks return at once.
        if (invalid) {
            return
        }
        invalid = true
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        this.enter = enter
        return AnimationUtils.loadAnimation(requireActivity(), nextAnim)
            .also {
                it.setAnimationListener(this)
            }
    }

    override fun onAnimationStart(animation: Animation?) {
        if (enter) {
            close.value = true
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!enter) {
            close.value = false
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
