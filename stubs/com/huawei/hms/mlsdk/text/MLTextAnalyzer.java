// Stands in for HMS ML Kit's MLTextAnalyzer (com.huawei.hms.mlsdk.text). The on-device OCR
// engine (Huawei's native library and model) can't be had here: every frame is read as holding
// no text, i.e. an empty set of blocks.
package com.huawei.hms.mlsdk.text;

import android.content.Context;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;

public class MLTextAnalyzer {

    private MLTextAnalyzer() {
    }

    public SparseArray<MLText.Block> analyseFrame(MLFrame frame) {
        return new SparseArray<>();
    }

    public void stop() {
    }

    public static class Factory {
        public Factory(Context context) {
        }

        public Factory setLocalOCRMode(int mode) {
            return this;
        }

        public Factory setLanguage(String language) {
            return this;
        }

        public MLTextAnalyzer create() {
            return new MLTextAnalyzer();
        }
    }
}
