// Stands in for the Tencent X5 TbsVideo player (com.tencent.smtt.sdk, tbssdk). The X5 player
// needs the X5 core, which is not here: canUseTbsPlayer answers false, and openVideo hands the
// video to whatever app on the device plays it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TbsVideo {
    public static boolean canUseTbsPlayer(Context context) {
        return false;
    }

    public static void openVideo(Context context, String videoUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(videoUrl), "video/*");
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
