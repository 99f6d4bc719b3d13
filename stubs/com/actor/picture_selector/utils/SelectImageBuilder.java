/*
 * Stand-in for MyAndroidFramework's SelectImageBuilder (com.actor.picture_selector, served on
 * JitPack only): the image picker's options, built into the served PictureSelector v3's gallery.
 */
package com.actor.picture_selector.utils;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

public class SelectImageBuilder {

    private final PictureSelector selector;
    private final boolean isCompress;
    private boolean showCamera = true;
    private boolean showGif = true;
    private boolean singleSelect;

    SelectImageBuilder(PictureSelector selector, boolean isCompress) {
        this.selector = selector;
        this.isCompress = isCompress;
    }

    /** Whether the grid starts with a camera entry. */
    public SelectImageBuilder setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public SelectImageBuilder setShowGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public SelectImageBuilder setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    /** The gallery, ready for forResult. */
    public PictureSelectionModel build() {
        PictureSelectionModel model = selector.openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorUtils.getImageEngine())
                .isDisplayCamera(showCamera)
                .isGif(showGif)
                .setSelectionMode(singleSelect ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE);
        if (isCompress) model.setCompressEngine(PictureSelectorUtils.COMPRESS_ENGINE);
        return model;
    }
}
