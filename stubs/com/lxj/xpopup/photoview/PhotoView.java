/*
 * Stand-in for XPopup's PhotoView (com.lxj.xpopup 2.x, served on JitPack only): the zoomable PhotoView
 * that the served PictureSelector carries.
 */
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.luck.picture.lib.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
