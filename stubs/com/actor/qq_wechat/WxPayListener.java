/*
 * Stand-in for MyAndroidFramework's qq_wechat module (WxPayListener, served on JitPack only): the
 * result of a WeChat payment.
 */
package com.actor.qq_wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxPayListener {

    void onPaySuccess(BaseResp baseResp);

    void onPayError(BaseResp baseResp);
}
