// Stands in for the MathView library (io.github.kexanie.library), a WebView that typesets TeX with
// MathJax or KaTeX fetched from a CDN. No CDN can be had here: the view shows the text as HTML in
// a page that carries the MathJax configuration, without the typesetting script.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {
    private String config = "";
    /** 0: KaTeX, 1: MathJax; only MathJax reads the configuration. */
    private int engine;

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(0);
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void config(String config) {
        this.config = config;
    }

    public void setText(String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + (engine == 1 ? "<script type=\"text/x-mathjax-config\">" + config + "</script>" : "")
                + "</head><body>" + (text == null ? "" : text) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
