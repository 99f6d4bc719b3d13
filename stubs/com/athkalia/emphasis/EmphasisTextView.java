// Stands in for the EmphasisTextView library (com.athkalia.emphasis): a text view that, on
// highlight(), colours every occurrence of a given piece of its text.
package com.athkalia.emphasis;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public class EmphasisTextView extends AppCompatTextView {
    private String textToHighlight = "";
    private String textHighlightColor = "#FFFF00";
    private boolean caseInsensitive;
    private HighlightMode highlightMode = HighlightMode.TEXT;

    public EmphasisTextView(Context context) {
        super(context);
    }

    public EmphasisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmphasisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextToHighlight(String textToHighlight) {
        this.textToHighlight = textToHighlight;
    }

    public String getTextHighlightColor() {
        return textHighlightColor;
    }

    public void setTextHighlightColor(String textHighlightColor) {
        this.textHighlightColor = textHighlightColor;
    }

    public void setTextHighlightColor(int colorResId) {
        textHighlightColor = String.format("#%08X", ContextCompat.getColor(getContext(), colorResId));
    }

    public boolean isCaseInsensitive() {
        return caseInsensitive;
    }

    public void setCaseInsensitive(boolean caseInsensitive) {
        this.caseInsensitive = caseInsensitive;
    }

    public HighlightMode getHighlightMode() {
        return highlightMode;
    }

    public void setHighlightMode(HighlightMode highlightMode) {
        this.highlightMode = highlightMode;
    }

    public void highlight() {
        String text = getText().toString();
        SpannableString spannable = new SpannableString(text);
        if (textToHighlight != null && !textToHighlight.isEmpty()) {
            String haystack = caseInsensitive ? text.toLowerCase(Locale.ROOT) : text;
            String needle = caseInsensitive ? textToHighlight.toLowerCase(Locale.ROOT) : textToHighlight;
            int color = Color.parseColor(textHighlightColor);
            for (int i = haystack.indexOf(needle); i >= 0; i = haystack.indexOf(needle, i + needle.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + needle.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }
}
