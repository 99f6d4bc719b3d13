// Stands in for Doodle's DoodleParams (cn.hzw.doodle): the brush size in screen pixels.
package cn.hzw.doodle;

public class DoodleParams {
    public float mPaintPixelSize = -1;
}
