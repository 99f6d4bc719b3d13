/*
 * Stand-in for MyAndroidFramework's OnActivityCallback (served on JitPack only): the result of an
 * activity started through ActorBaseActivity.startActivityForResult(Intent, OnActivityCallback).
 */
package com.actor.myandroidframework.bean;

import android.content.Intent;

public interface OnActivityCallback {

    void onActivityResult(int resultCode, Intent data);
}
