// Stands in for iFlytek MSC's ErrorCode (com.iflytek.cloud): the codes this stand-in answers.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_NO_ENGINE = 21001;
}
