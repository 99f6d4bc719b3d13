/*
 * Shows the label-input card as a dialog-like fragment. The card sits in a full-screen vertical
 * column that is centered both ways. Taps on the backdrop, on cancel or on save pop the back
 * stack, and only save sets sure first. The transition animation also drives the keyboard and the
 * close LiveData: true and the keyboard shown when the enter animation starts, the keyboard hidden
 * and false when the exit animation ends.
 */
package com.welvalor.wrongbook.camera.label.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.common.showSoftKeyboard
import com.evrorel.display.extension.getDp
import com.evrorel.extension.hideSoftKeyboard

class AddFragment : Fragment(), Animation.AnimationListener {
	/**
	 * Set to true only by the save button, just before the pop; it stays false when the backdrop
	 * or cancel dismisses the dialog.
	 */
	var sure = false
	private val dialog by lazy { Container(requireActivity()) }
	private val content by lazy {
		LinearLayoutCompat(requireActivity()).also { container ->
			container.orientation = LinearLayoutCompat.VERTICAL
			container.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
			container.addView(dialog)

			dialog.layoutParams?.run {
				if (this is LinearLayoutCompat.LayoutParams) {
					// The column centers the card plus its margin, so a 400 dp bottom margin lifts
					// the card 200 dp above the vertical middle.
					bottomMargin = getDp(400)
				}
			}

			container.layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
		}
	}
	/**
	 * Holds the direction of the running transition. onCreateAnimation writes it before the
	 * listener callbacks that read it.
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

		// Clicks on the card itself do not reach this listener because Container makes itself
		// clickable, so only taps outside the card dismiss.
		content.setOnClickListener {
			parentFragmentManager.popBackStack()
		}
		dialog.sure.setOnClickListener {
			sure = true
			parentFragmentManager.popBackStack()
		}
		dialog.cancel.setOnClickListener {
			parentFragmentManager.popBackStack()
		}
	}

	override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
		this.enter = enter
		return AnimationUtils.loadAnimation(requireActivity(), nextAnim).also {
			it.setAnimationListener(this)
		}
	}

	override fun onAnimationStart(animation: Animation?) {
		if (enter) {
			// Emitting true at enter start and false at exit end marks the whole time the card is
			// on screen.
			close.value = true
			dialog.content.showSoftKeyboard()
		}
	}

	override fun onAnimationEnd(animation: Animation?) {
		if (!enter) {
			dialog.content.hideSoftKeyboard()
			close.value = false
		}
	}

	override fun onAnimationRepeat(animation: Animation?) {

	}
}
