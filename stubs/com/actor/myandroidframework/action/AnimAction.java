/*
 * Stand-in for MyAndroidFramework's AnimAction (served on JitPack only): window animation styles for
 * dialogs (values/stubs-actor.xml and anim/stubs_actor_*.xml).
 */
package com.actor.myandroidframework.action;

import com.welvalor.qxb.R;

public interface AnimAction {

    /** Slides in from the bottom and out to it. */
    int ANIM_BOTTOM_SLIDE = R.style.ActorAnimBottomSlide;

    /** Slides in from the right and out to it. */
    int ANIM_RIGHT_SLIDE = R.style.ActorAnimRightSlide;
}
