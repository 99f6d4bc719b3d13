/*
 * Stand-in for MyAndroidFramework's ShowNetWorkLoadingDialogable (served on JitPack only): screens that
 * show a loading dialog while a request runs.
 */
package com.actor.myandroidframework.dialog;

public interface ShowNetWorkLoadingDialogable {

    void showNetWorkLoadingDialog();

    void dismissNetWorkLoadingDialog();
}
