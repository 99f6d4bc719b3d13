// Stands in for iFlytek MSC's SpeechConstant (com.iflytek.cloud): the parameter keys the tree names.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String APPID = "appid";
}
