// Stands in for OpenCV's org.opencv.android.StaticHelper (package-private in the AAR, called here
// from the app's own packages). Loading is handed to the served org.openpnp:opencv jar, once.
package org.opencv.android;

import nu.pattern.OpenCV;

public class StaticHelper {
    private static Boolean loaded;

    public static synchronized boolean initOpenCV(boolean initCuda) {
        if (loaded == null) {
            try {
                OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable e) {
                loaded = false;
            }
        }
        return loaded;
    }
}
