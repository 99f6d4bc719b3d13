/*
 * Stand-in for MyAndroidFramework's qq_wechat module (WeChatUtils, served on JitPack only): sign-in,
 * image sharing and payment through the WeChat OpenSDK (itself a stand-in here: WeChat is not
 * installed and no request is sent). A payment whose request is not sent answers onPayError at once,
 * so payment always ends unpaid; a sign-in that is not sent never answers.
 */
package com.actor.qq_wechat;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.actor.myandroidframework.utils.ConfigUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatUtils {

    private static String appId;
    private static IWXAPI api;

    public static void setAppId(String appId) {
        WeChatUtils.appId = appId;
        api = null;
    }

    private static IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ConfigUtils.APPLICATION, appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    public static boolean isWXAppInstalled() {
        return getApi().isWXAppInstalled();
    }

    public static boolean openWXApp() {
        return getApi().openWXApp();
    }

    /** Asks WeChat to sign in; listener gets WeChat's answer when one comes. */
    public static void login(String scope, String state, OnLoginListener listener) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = state;
        getApi().sendReq(req);
    }

    /** Shares a picture to a chat (SendMessageToWX.Req.WXSceneSession) or the moments (WXSceneTimeline). */
    public static boolean sendReqImage(@Nullable String transaction, Bitmap bitmap, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction == null ? String.valueOf(System.currentTimeMillis()) : transaction;
        req.message = new WXMediaMessage(new WXImageObject(bitmap));
        req.scene = scene;
        return getApi().sendReq(req);
    }

    public static void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, WxPayListener listener) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        if (!getApi().sendReq(req) && listener != null) {
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return ConstantsAPI.COMMAND_PAY_BY_WX;
                }
            };
            resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
            resp.errStr = "WeChat pay request not sent";
            listener.onPayError(resp);
        }
    }

    public interface OnLoginListener {

        void onLogin(SendAuth.Resp resp);
    }
}
