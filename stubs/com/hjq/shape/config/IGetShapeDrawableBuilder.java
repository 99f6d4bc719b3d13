/*
 * Stand-in for ShapeView's IGetShapeDrawableBuilder (com.hjq.shape, served on JitPack only).
 */
package com.hjq.shape.config;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public interface IGetShapeDrawableBuilder {

    ShapeDrawableBuilder getShapeDrawableBuilder();
}
