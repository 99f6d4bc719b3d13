/*
 * Stand-in for ShapeView's IGetTextColorBuilder (com.hjq.shape, served on JitPack only).
 */
package com.hjq.shape.config;

import com.hjq.shape.builder.TextColorBuilder;

public interface IGetTextColorBuilder {

    TextColorBuilder getTextColorBuilder();
}
