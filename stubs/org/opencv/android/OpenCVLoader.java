// Stands in for OpenCV's Android loader (org.opencv.android.OpenCVLoader), whose AAR carries
// Android-only native libraries. Here the served org.openpnp:opencv jar does the work: it unpacks
// and loads its own libopencv_java for this machine (Linux x86_64, ARMv8 or ARMv7; macOS; Windows).
package org.opencv.android;

public class OpenCVLoader {
    public static boolean initDebug() {
        return StaticHelper.initOpenCV(false);
    }
}
