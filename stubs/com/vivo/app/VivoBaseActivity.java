/*
 * Stand-in for com.vivo.app.VivoBaseActivity of vivo's system framework (on vivo phones the
 * framework's own class is loaded first): an Activity with a title bar of vivo's style. Off vivo's
 * ROM there is no such title bar, so here the title bar calls keep nothing and the getters return
 * null; com.vivo.widget.VigourBaseActivity does not call them unless VivoCompat says the title bar
 * is there.
 */
package com.vivo.app;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** Stand-in: an Activity whose vivo title bar is absent. */
public class VivoBaseActivity extends Activity {

    /** The title bar's left button; none here. */
    public Button getTitleLeftButton() {
        return null;
    }

    /** The title bar's right button; none here. */
    public Button getTitleRightButton() {
        return null;
    }

    public void initTitleLeftButton(CharSequence title, int icon, View.OnClickListener listener) {
    }

    public void initTitleRightButton(CharSequence title, int icon, View.OnClickListener listener) {
    }

    public void setTitleLeftButtonEnable(boolean enable) {
    }

    public void setTitleRightButtonEnable(boolean enable) {
    }

    public void setTitleLeftButtonText(CharSequence text) {
    }

    public void setTitleRightButtonText(CharSequence text) {
    }

    public void setTitleLeftButtonIcon(int icon) {
    }

    public void setTitleRightButtonIcon(int icon) {
    }

    public void setTitleLeftButtonClickListener(View.OnClickListener listener) {
    }

    public void setTitleRightButtonClickListener(View.OnClickListener listener) {
    }

    public void showTitleLeftButton() {
    }

    public void showTitleRightButton() {
    }

    public void hideTitleLeftButton() {
    }

    public void hideTitleRightButton() {
    }

    /** The title bar's centre text view; none here. */
    public TextView getTitleCenterView() {
        return null;
    }

    public void setTitleCenterText(CharSequence text) {
    }

    public void setTitleCenterSubText(CharSequence text) {
    }

    public void setTitleCenterSubViewVisible(boolean visible) {
    }

    public void setOnTitleClickListener(View.OnClickListener listener) {
    }

    public void setOnTitleClickListener(View view) {
    }

    public void setOnTitleClickListener() {
    }
}
