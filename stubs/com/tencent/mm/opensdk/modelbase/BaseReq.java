// Stands in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk.modelbase): a request sent
// to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
