// Stands in for the Tencent X5 document reader view (com.tencent.smtt.sdk.TbsReaderView,
// tbssdk). Reading documents needs the X5 core, which is not here: preOpen answers false for
// every format, as X5 does while its core is missing, so nothing is opened.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileType, boolean isDownload) {
        return false;
    }

    public void openFile(Bundle params) {
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
