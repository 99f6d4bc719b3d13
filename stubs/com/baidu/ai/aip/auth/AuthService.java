// Stands in for the AuthService class of Baidu AI's REST samples (com.baidu.ai.aip.auth), whose
// getAuth() fetches an access token from Baidu's host. That host can't be had here, so there is
// no token: it answers "".
package com.baidu.ai.aip.auth;

public class AuthService {
    public static String getAuth() {
        return "";
    }
}
