// Stands in for X5's IX5WebViewExtension (com.tencent.smtt.export.external.extension.interfaces):
// extra calls into the X5 core.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle bundle);
}
