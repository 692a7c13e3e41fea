package com.baidu;

/**
 * A surface light effect that follows the bounds of the content it lights, and takes debug
 * operations for tuning its parameters at run time.
 */
public interface SurfaceBoundsListener {

    /** The lit content now has these bounds (px). */
    void setBounds(float left, float top, float width, float height);

    /** Debug operation {@code op} with its parameters. */
    void debugOp(int op, Object... params);
}
