/*
 * Declares a PreferenceActivity with title bar members: a center text view with optional sub text,
 * and left and right buttons that can be shown, hidden, labelled, given icons, enabled and given
 * click listeners. Only the constructor completes, after AppMethodBeat.o. Each title member calls
 * AppMethodBeat.i and then AppMethodBeat.o with one shared number and then throws.
 */
package com.vivo.app;

import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * The constructor makes a plain PreferenceActivity (off vivo's ROM the screen has no vivo title
 * bar); every other method here throws a RuntimeException, so no title bar or button state is
 * ever set or returned.
 */
public class VivoPreferenceActivity extends PreferenceActivity {
    /**
     * This is the only constructor in these files that does not throw, so instances can be created
     * and the inherited PreferenceActivity behavior stays usable.
     */
    public VivoPreferenceActivity() {
        super();
        AppMethodBeat.o(16346);
    }

    /**
     * The return type promises a TextView, but the method throws before producing one, so callers
     * receive no view for the center title.
     */
    public TextView getTitleCenterView() {
        AppMethodBeat.i(16351);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16351);
        throw e;
    }

    /**
     * The left and right getters follow the same pattern, each with its own number, and neither
     * returns a Button.
     */
    public Button getTitleLeftButton() {
        AppMethodBeat.i(16357);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16357);
        throw e;
    }

    public Button getTitleRightButton() {
        AppMethodBeat.i(16360);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16360);
        throw e;
    }

    /**
     * The hide and show members for each side take no arguments and all throw, so no visibility
     * change happens for either button.
     */
    public void hideTitleLeftButton() {
        AppMethodBeat.i(16368);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16368);
        throw e;
    }

    public void hideTitleRightButton() {
        AppMethodBeat.i(16371);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16371);
        throw e;
    }

    /**
     * Takes a label, a drawable resource id and a listener together, but throws before using any
     * of them. The separate text, icon and click listener setters below take the same pieces one
     * at a time.
     */
    public void initTitleLeftButton(CharSequence text, int drawableRes, View.OnClickListener listener) {
        AppMethodBeat.i(16376);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16376);
        throw e;
    }

    public void initTitleRightButton(CharSequence text, int drawableRes, View.OnClickListener listener) {
        AppMethodBeat.i(16381);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16381);
        throw e;
    }

    /**
     * Three overloads take a View, nothing, or a View.OnClickListener. They use the numbers 16386,
     * 16389 and 16391 for both AppMethodBeat calls and then throw.
     */
    public void setOnTitleClickListener(View view) {
        AppMethodBeat.i(16386);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16386);
        throw e;
    }

    public void setOnTitleClickListener() {
        AppMethodBeat.i(16389);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16389);
        throw e;
    }

    public void setOnTitleClickListener(View.OnClickListener listener) {
        AppMethodBeat.i(16391);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16391);
        throw e;
    }

    /**
     * The sub text and its visibility have separate setters, and both throw, so neither the text
     * nor the flag is kept.
     */
    public void setTitleCenterSubText(CharSequence subText) {
        AppMethodBeat.i(16395);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16395);
        throw e;
    }

    public void setTitleCenterSubViewVisible(boolean visible) {
        AppMethodBeat.i(16399);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16399);
        throw e;
    }

    /**
     * Unlike setTitleCenterSubText, this sets the main center text. It also throws after recording
     * its number.
     */
    public void setTitleCenterText(CharSequence text) {
        AppMethodBeat.i(16400);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16400);
        throw e;
    }

    public void setTitleLeftButtonClickListener(View.OnClickListener listener) {
        AppMethodBeat.i(16403);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16403);
        throw e;
    }

    /**
     * Each enable setter takes a boolean for its side and throws before applying it.
     */
    public void setTitleLeftButtonEnable(boolean enable) {
        AppMethodBeat.i(16405);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16405);
        throw e;
    }

    /**
     * Takes an icon resource id as an int, in contrast to the CharSequence taken by the text
     * setters.
     */
    public void setTitleLeftButtonIcon(int iconId) {
        AppMethodBeat.i(16408);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16408);
        throw e;
    }

    public void setTitleLeftButtonText(CharSequence text) {
        AppMethodBeat.i(16412);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16412);
        throw e;
    }

    /**
     * The right-side setters repeat the left-side ones with their own numbers, from 16415 to
     * 16428.
     */
    public void setTitleRightButtonClickListener(View.OnClickListener listener) {
        AppMethodBeat.i(16415);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16415);
        throw e;
    }

    public void setTitleRightButtonEnable(boolean enable) {
        AppMethodBeat.i(16421);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16421);
        throw e;
    }

    public void setTitleRightButtonIcon(int iconId) {
        AppMethodBeat.i(16425);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16425);
        throw e;
    }

    public void setTitleRightButtonText(CharSequence text) {
        AppMethodBeat.i(16428);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16428);
        throw e;
    }

    public void showTitleLeftButton() {
        AppMethodBeat.i(16431);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16431);
        throw e;
    }

    /**
     * This is the last title member. Like every one before it, it pairs AppMethodBeat.i and
     * AppMethodBeat.o on one number and then throws.
     */
    public void showTitleRightButton() {
        AppMethodBeat.i(16437);
        RuntimeException e = new RuntimeException("Stub");
        AppMethodBeat.o(16437);
        throw e;
    }
}
