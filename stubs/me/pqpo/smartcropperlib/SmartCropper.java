// Stands in for SmartCropper (me.pqpo.smartcropperlib), whose border detector is a native library
// with a TensorFlow Lite model; neither is here. buildImageDetector has nothing to build: the
// app sets the crop points itself (from its server's answer, or the picture's corners).
package me.pqpo.smartcropperlib;

import android.content.Context;

public class SmartCropper {
    public static void buildImageDetector(Context context) {
    }
}
