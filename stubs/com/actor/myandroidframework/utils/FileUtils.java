/*
 * Stand-in for MyAndroidFramework's FileUtils (served on JitPack only).
 */
package com.actor.myandroidframework.utils;

public class FileUtils {

    /** The last path segment of a url, without its query or fragment ("" for null). */
    public static String getFileNameFromUrl(String url) {
        if (url == null) return "";
        String name = url;
        int end = name.length();
        int query = name.indexOf('?');
        if (query >= 0) end = query;
        int fragment = name.indexOf('#');
        if (fragment >= 0 && fragment < end) end = fragment;
        name = name.substring(0, end);
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
