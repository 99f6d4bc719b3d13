/*
 * Stand-in for MyAndroidFramework's TakePhotoBuilder (com.actor.picture_selector, served on JitPack
 * only): takes a photo with the served PictureSelector v3's camera.
 */
package com.actor.picture_selector.utils;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class TakePhotoBuilder {

    private final PictureSelector selector;
    private final boolean isCompress;

    TakePhotoBuilder(PictureSelector selector, boolean isCompress) {
        this.selector = selector;
        this.isCompress = isCompress;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectionCameraModel model = selector.openCamera(SelectMimeType.ofImage());
        if (isCompress) model.setCompressEngine(PictureSelectorUtils.COMPRESS_ENGINE);
        model.forResult(listener);
    }
}
