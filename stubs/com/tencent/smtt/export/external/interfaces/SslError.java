// Stands in for X5's SslError (com.tencent.smtt.export.external.interfaces); the app reads nothing
// from it.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
