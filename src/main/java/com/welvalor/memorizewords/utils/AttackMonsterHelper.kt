/*
 * Runs attack sequences on views handed in by the caller: a hero slide, a one-shot GIF effect, an
 * optional sound and a blood-bar update, finishing with a completion callback. In the full path,
 * attackTranslate slides the hero forward, playSpecialEffect plays the GIF, and that GIF's end
 * calls attackTranslate again in reverse to slide the hero back before the callback fires.
 * attackJustPlayGif and attackHideHeroAndPlayGif play the effect in place, with no slide. Each
 * path that receives the keyboard dialog hides it and the soft input first, then shows them again
 * at the end. setBloodProgress is the shared step that repositions the blood bar after every
 * effect.
 */
package com.welvalor.memorizewords.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.graphics.drawable.Drawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.hjq.shape.view.ShapeView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.global.MyImageViewTarget
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.mmkv.getIsShowBreakthroughKeyboard

import kotlin.math.max

/**
 * Holds no per-call state: every view and count arrives as a parameter, and the only field is a
 * constant array.
 */
object AttackMonsterHelper {

    /**
     * Indexed by breakThroughPos in both center-effect methods. Slot 0 holds 0 and the drawables
     * sit at positions 1 through 7; getOrNull yields null for any index outside 0..7.
     */
    private val centerSpecialEffects = arrayOf(
        0,
        R.drawable.gif_attack_effect_center1,
        R.drawable.gif_attack_effect_center2,
        R.drawable.gif_attack_effect_center3,
        R.drawable.gif_attack_effect_center4,
        R.drawable.gif_attack_effect_center5,
        R.drawable.gif_attack_effect_center6,
        R.drawable.gif_attack_effect_center7,
    )

    /**
     * 英雄位移
     */
    fun attackTranslate(
        ivHero: ImageView,
        ivSpecialEffect: ImageView,
        gifId: Int,
        spBloodLimit: Space,
        currentWordPos: Int,
        rightNum: Int,
        totalNum: Int,
        etInput: EditText?,
        keyBoardDialog: KeyboardViewDialog?,
        isReverse: Boolean = false,
        onCompletedListener: () -> Unit,
    ) {
        // The keyboard panel stays hidden through the forward slide, the GIF and the return slide,
        // because only the reverse branch makes it visible again.
        keyBoardDialog?.viewBinding?.root?.visibility = View.INVISIBLE
        etInput?.let { KeyboardUtils.hideSoftInput(it) }
        // The offset is the effect view's left edge minus its width, read at call time. For
        // example, left 600 px and width 200 px move the hero 400 px. The return run recomputes
        // this from the current layout but always ends at 0.
        val translateAnimation = ObjectAnimator.ofFloat(
            ivHero,
            "translationX",
            0f,
            (ivSpecialEffect.left - ivSpecialEffect.width + 0).toFloat()
        ).apply {
            // The same duration and interpolator apply to the reversed run, because the return
            // pass builds its animator through this same code.
            duration = 100
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Each animator's listener captures the isReverse of its own call. The forward
                    // pass therefore chains into the effect, and the return pass ends the
                    // sequence.
                    if (isReverse) {
                        keyBoardDialog?.viewBinding?.root?.visibility = View.VISIBLE
                        // The soft input reopens only if a dialog exists, this is not the last
                        // word and the setting equals 1. With totalNum 5 the last index is 4, so
                        // at currentWordPos 4 the keyboard stays closed; totalNum 0 makes the
                        // compared index 0.
                        if (keyBoardDialog != null && currentWordPos != max(0, totalNum - 1)
                            && getIsShowBreakthroughKeyboard() == 1
                        ) {
                            etInput?.let { KeyboardUtils.showSoftInput(it) }
                        }
                        // The callback fires only after the hero has slid back to its starting
                        // place.
                        onCompletedListener()
                    } else {
                        // All arguments pass through unchanged so that the GIF's end can rebuild
                        // the same call with isReverse set to true.
                        playSpecialEffect(
                            ivHero,
                            ivSpecialEffect,
                            gifId,
                            spBloodLimit,
                            currentWordPos,
                            rightNum,
                            totalNum,
                            etInput,
                            keyBoardDialog,
                            onCompletedListener
                        )
                    }

                }

                // Nothing is done on cancel, so a cancelled slide neither restores the keyboard
                // nor calls onCompletedListener.
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

        }

        // Calling reverse() on an animator that has not started plays it from the end value back
        // to the start. The hero therefore jumps to the offset and slides home to 0.
        if (isReverse) {
            translateAnimation.reverse()
        } else {
            translateAnimation.start()
        }
    }

    /**
     * Plays the effect GIF where it stands, without moving the hero. The dialog is non-null here,
     * so it is hidden and restored without checks. The blood bar updates, and the keyboard
     * returns, only when the GIF ends.
     */
    fun attackJustPlayGif(
        ivSpecialEffect: ImageView,
        gifId: Int,
        spBloodLimit: Space,
        currentWordPos: Int,
        rightNum: Int,
        totalNum: Int,
        etInput: EditText?,
        keyBoardDialog: KeyboardViewDialog,
        onCompletedListener: () -> Unit,
    ) {
        keyBoardDialog.viewBinding.root.visibility = View.INVISIBLE
        etInput?.let { KeyboardUtils.hideSoftInput(it) }
        ivSpecialEffect.visibility = View.VISIBLE
        // Each load bypasses Glide's memory cache. The target receives loopCount 1, and its
        // animation callback runs the cleanup below when playback ends.
        Glide.with(ivSpecialEffect)
            .asGif()
            .skipMemoryCache(true)
            .load(gifId)
            .into(MyImageViewTarget(ivSpecialEffect, loopCount = 1, animationCallback = object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    ivSpecialEffect.visibility = View.INVISIBLE
                    setBloodProgress(spBloodLimit, rightNum, totalNum)
                    keyBoardDialog.viewBinding.root.visibility = View.VISIBLE
                    // This is the same last-word and setting rule as in attackTranslate, without
                    // the null check on the dialog.
                    if (currentWordPos != max(0, totalNum - 1)
                        && getIsShowBreakthroughKeyboard() == 1
                    ) {
                        etInput?.let { KeyboardUtils.showSoftInput(it) }
                    }

                    onCompletedListener()
                }
            }))
        // The sound starts right after the GIF load is requested, so it plays alongside the effect
        // rather than after it.
        if (getIsPlayVoice()) {
            MediaPlayerUtils.getInstance().playRaw(R.raw.attack_monster, null)
        }
    }

    /**
     * Works like attackJustPlayGif, but hides the hero for the length of the effect. The hero is
     * shown again first in the end callback, before the blood bar and keyboard are restored.
     */
    fun attackHideHeroAndPlayGif(
        ivHero: ImageView,
        ivSpecialEffect: ImageView,
        gifId: Int,
        spBloodLimit: Space,
        currentWordPos: Int,
        rightNum: Int,
        totalNum: Int,
        etInput: EditText?,
        keyBoardDialog: KeyboardViewDialog,
        onCompletedListener: () -> Unit,
    ) {
        keyBoardDialog.viewBinding.root.visibility = View.INVISIBLE
        etInput?.let { KeyboardUtils.hideSoftInput(it) }
        ivSpecialEffect.visibility = View.VISIBLE
        ivHero.visibility = View.INVISIBLE
        Glide.with(ivSpecialEffect)
            .asGif()
            .skipMemoryCache(true)
            .load(gifId)
            .into(MyImageViewTarget(ivSpecialEffect, loopCount = 1, animationCallback = object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    ivHero.visibility = View.VISIBLE
                    ivSpecialEffect.visibility = View.INVISIBLE
                    setBloodProgress(spBloodLimit, rightNum, totalNum)
                    keyBoardDialog.viewBinding.root.visibility = View.VISIBLE
                    if (currentWordPos != max(0, totalNum - 1)
                        && getIsShowBreakthroughKeyboard() == 1
                    ) {
                        etInput?.let { KeyboardUtils.showSoftInput(it) }
                    }

                    onCompletedListener()
                }
            }))
        if (getIsPlayVoice()) {
            MediaPlayerUtils.getInstance().playRaw(R.raw.attack_monster, null)
        }
    }


    /**
     * This is the middle step of the sliding attack and is reached only from the forward pass of
     * attackTranslate. The blood bar updates before the hero slides back, and restoring the
     * keyboard is left to that return pass.
     */
    private fun playSpecialEffect(
        ivHero: ImageView,
        ivSpecialEffect: ImageView,
        gifId: Int,
        spBloodLimit: Space,
        currentWordPos: Int,
        rightNum: Int,
        totalNum: Int,
        etInput: EditText?,
        keyBoardDialog: KeyboardViewDialog?,
        onCompletedListener: () -> Unit,
    ) {
        ivSpecialEffect.visibility = View.VISIBLE
        Glide.with(ivSpecialEffect)
            .asGif()
            .skipMemoryCache(true)
            .load(gifId)
            .into(MyImageViewTarget(ivSpecialEffect, loopCount = 1, animationCallback = object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    ivSpecialEffect.visibility = View.INVISIBLE
                    setBloodProgress(spBloodLimit, rightNum, totalNum)
                    attackTranslate(
                        ivHero,
                        ivSpecialEffect,
                        gifId,
                        spBloodLimit,
                        currentWordPos,
                        rightNum,
                        totalNum,
                        etInput,
                        keyBoardDialog,
                        true,
                        onCompletedListener
                    )
                }
            }))
        if (getIsPlayVoice()) {
            MediaPlayerUtils.getInstance().playRaw(R.raw.attack_monster, null)
        }
    }

    /**
     * Sets the vertical bias only when the Space sits in a ConstraintLayout; any other layout
     * parameters leave it untouched.
     */
    fun setBloodProgress(spBloodLimit: Space, rightNum: Int, totalNum: Int) {
        val spBloodLp = spBloodLimit.layoutParams
        if (spBloodLp is ConstraintLayout.LayoutParams) {
            // The bias is the correct fraction. For example, rightNum 3 of totalNum 10 gives 0.3,
            // while totalNum 0 or rightNum at or above totalNum gives 1.
            spBloodLp.verticalBias =
                if (totalNum > 0 && rightNum < totalNum) rightNum / totalNum.toFloat() else 1f
            // The parameters are assigned back so that the view requests a new layout and the
            // changed bias takes effect.
            spBloodLimit.layoutParams = spBloodLp
        }
    }

    /**
     * Chooses the GIF by breakThroughPos from centerSpecialEffects and leaves the keyboard alone.
     * When playback ends, the center view hides, the blood bar updates and the callback fires, in
     * that order.
     */
    fun playSpecialEffectCenter(
        ivSpecialEffectCenter: ImageView,
        breakThroughPos: Int,
        spBloodLimit: Space,
        rightNum: Int,
        totalNum: Int,
        onCompletedListener: () -> Unit,
    ) {
        ivSpecialEffectCenter.visibility = View.VISIBLE
        Glide.with(ivSpecialEffectCenter)
            .asGif()
            .skipMemoryCache(true)
            .load(centerSpecialEffects.getOrNull(breakThroughPos))
            .into(MyImageViewTarget(ivSpecialEffectCenter, loopCount = 1, animationCallback = object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    ivSpecialEffectCenter.visibility = View.INVISIBLE
                    setBloodProgress(spBloodLimit, rightNum, totalNum)
                    onCompletedListener()
                }
            }))
        if (getIsPlayVoice()) {
            MediaPlayerUtils.getInstance().playRaw(R.raw.attack_monster, null)
        }
    }

    /**
     * Same as playSpecialEffectCenter, but hero, monster, skill and both blood views are hidden
     * during the effect. All five are shown again before the blood update and the callback.
     */
    fun playSpecialEffectCenter2(
        ivSpecialEffectCenter: ImageView,
        ivHero:ImageView,
        ivMonster:ImageView,
        ivSkill:ImageView,
        bloodView:ShapeView,
        svBloodOuter:ShapeView,
        breakThroughPos: Int,
        spBloodLimit: Space,
        rightNum: Int,
        totalNum: Int,
        onCompletedListener: () -> Unit,
    ) {
        ivSpecialEffectCenter.visibility = View.VISIBLE
        ivHero.visibility = View.INVISIBLE
        ivMonster.visibility = View.INVISIBLE
        ivSkill.visibility = View.INVISIBLE
        bloodView.visibility = View.INVISIBLE
        svBloodOuter.visibility = View.INVISIBLE
        Glide.with(ivSpecialEffectCenter)
            .asGif()
            .skipMemoryCache(true)
            .load(centerSpecialEffects.getOrNull(breakThroughPos))
            .into(MyImageViewTarget(ivSpecialEffectCenter, loopCount = 1, animationCallback = object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    ivSpecialEffectCenter.visibility = View.INVISIBLE
                    ivHero.visibility = View.VISIBLE
                    ivMonster.visibility = View.VISIBLE
                    ivSkill.visibility = View.VISIBLE
                    bloodView.visibility = View.VISIBLE
                    svBloodOuter.visibility = View.VISIBLE
                    setBloodProgress(spBloodLimit, rightNum, totalNum)
                    onCompletedListener()
                }
            }))
        if (getIsPlayVoice()) {
            MediaPlayerUtils.getInstance().playRaw(R.raw.attack_monster, null)
        }
    }


}
