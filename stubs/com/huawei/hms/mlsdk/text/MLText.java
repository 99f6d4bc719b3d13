// Stands in for HMS ML Kit's MLText (com.huawei.hms.mlsdk.text): recognised text as blocks of
// lines.
package com.huawei.hms.mlsdk.text;

import java.util.List;

public class MLText {

    public static class Block {
        private final String stringValue;
        private final List<TextLine> contents;

        public Block(String stringValue, List<TextLine> contents) {
            this.stringValue = stringValue;
            this.contents = contents;
        }

        public String getStringValue() {
            return stringValue;
        }

        public List<TextLine> getContents() {
            return contents;
        }
    }

    /**
     * Here a line holds only its rotation; ML Kit's also has text and words.
     */
    public static class TextLine {
        private final float rotatingDegree;

        public TextLine(float rotatingDegree) {
            this.rotatingDegree = rotatingDegree;
        }

        public float getRotatingDegree() {
            return rotatingDegree;
        }
    }
}
