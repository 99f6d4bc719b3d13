// Stands in for the WeChat OpenSDK's WXMiniProgramObject (com.tencent.mm.opensdk.modelmsg): a
// mini program page to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;

    public String webpageUrl;
    public int miniprogramType = MINIPROGRAM_TYPE_RELEASE;
    public String userName;
    public String path;
}
