/*
 * Rectangle of fixed width and height that is positioned through the translation and scale of its
 * TransformMatrix base. The edge and center setters turn a coordinate into a translation by
 * subtracting the scaled size. Set the scale before positioning, because a later scale change
 * moves the edges that were placed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SizedRectangle extends TransformMatrix {
    public float height;
    public float width;

    public SizedRectangle(float width2, float height2) {
        this.width = width2;
        this.height = height2;
    }

    public void setBottomAligned(float f) {
        AppMethodBeat.i(99094);
        setBottomEdge(f);
        AppMethodBeat.o(99094);
    }

    /**
     * Example: width 100, scaleX 2 and center x 300 give a translation x of 300 - 200/2 = 200; y
     * is computed the same way from height.
     */
    public void setCenter(float f, float f2) {
        AppMethodBeat.i(99093);
        setTranslation(f - ((this.width * getScaleX()) / 2.0f), f2 - ((this.height * getScaleY()) / 2.0f));
        AppMethodBeat.o(99093);
    }

    public void setBottomWithHeight(float f) {
        AppMethodBeat.i(99098);
        setTranslationY(f - (this.height * getScaleY()));
        AppMethodBeat.o(99098);
    }

    public void setCenterX(float f) {
        AppMethodBeat.i(99111);
        setTranslationX(f - ((this.width * getScaleX()) / 2.0f));
        AppMethodBeat.o(99111);
    }

    public void setCenterY(float f) {
        AppMethodBeat.i(99114);
        setTranslationY(f - ((this.height * getScaleY()) / 2.0f));
        AppMethodBeat.o(99114);
    }

    /**
     * Goes through setTop, which sets translation x to f.
     */
    public void setLeft(float f) {
        AppMethodBeat.i(99101);
        setTop(f);
        AppMethodBeat.o(99101);
    }

    /**
     * Puts the right edge at f: width 50 at scale 1 with f 200 gives a translation x of 150.
     */
    public void setRight(float f) {
        AppMethodBeat.i(99104);
        setTranslationX(f - (this.width * getScaleX()));
        AppMethodBeat.o(99104);
    }

    /**
     * The factor is the target over the own height, applied as +f2 on x and -f2 on y; for example,
     * height 40 and f 80 give (2, -2). A zero height divides by zero.
     */
    public void scaleByHeight(float f) {
        AppMethodBeat.i(99126);
        float f2 = f / this.height;
        setScale(f2, -f2);
        AppMethodBeat.o(99126);
    }

    public void scaleByWidth(float f) {
        AppMethodBeat.i(99132);
        float f2 = f / this.width;
        setScale(f2, -f2);
        AppMethodBeat.o(99132);
    }

    public void setTop(float f) {
        AppMethodBeat.i(99118);
        setTranslationX(f);
        AppMethodBeat.o(99118);
    }

    public void setBottomEdge(float f) {
        AppMethodBeat.i(99124);
        setTranslationY(f);
        AppMethodBeat.o(99124);
    }
}
