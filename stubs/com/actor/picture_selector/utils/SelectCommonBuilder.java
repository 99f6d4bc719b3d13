/*
 * Stand-in for MyAndroidFramework's SelectCommonBuilder (com.actor.picture_selector, served on
 * JitPack only): chooses between taking a photo and picking images, on the served PictureSelector v3.
 */
package com.actor.picture_selector.utils;

import com.luck.picture.lib.basic.PictureSelector;

public class SelectCommonBuilder {

    private final PictureSelector selector;

    SelectCommonBuilder(PictureSelector selector) {
        this.selector = selector;
    }

    /** @param isCompress whether the photo comes back compressed (LocalMedia.getCompressPath) */
    public TakePhotoBuilder takePhoto(boolean isCompress) {
        return new TakePhotoBuilder(selector, isCompress);
    }

    /** @param isCompress whether the images come back compressed (LocalMedia.getCompressPath) */
    public SelectImageBuilder selectImage(boolean isCompress) {
        return new SelectImageBuilder(selector, isCompress);
    }
}
