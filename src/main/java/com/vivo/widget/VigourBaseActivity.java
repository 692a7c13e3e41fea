/*
 * Forwards each title bar call of VivoBaseActivity to the superclass only when the title bar is
 * reported as supported. The decision is made once, in the constructor, from
 * VivoCompat.isTitleBarSupported() and stored in fun, and every override checks that flag. When it
 * is false, the getters return null, and the setters, show/hide calls and listener calls return
 * without effect. Subclasses can therefore call the title bar API unconditionally.
 */
package com.vivo.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.VivoCompat;
import com.vivo.app.VivoBaseActivity;

public class VigourBaseActivity extends VivoBaseActivity {
    // When false, every title bar call is skipped.
    private boolean fun = true;

    public VigourBaseActivity() {
        // This is read once per instance, before any lifecycle method runs, so a later change in
        // what VivoCompat reports is not picked up by this activity.
        this.fun = VivoCompat.isTitleBarSupported();
    }

    @Override
    public Button getTitleLeftButton() {
        // Callers must handle null here: without title bar support the superclass is never asked
        // for the button.
        if (!this.fun) {
            return null;
        }
        return super.getTitleLeftButton();
    }

    @Override
    public Button getTitleRightButton() {
        if (!this.fun) {
            return null;
        }
        return super.getTitleRightButton();
    }

    @Override
    public void initTitleLeftButton(CharSequence title, int icon, View.OnClickListener listener) {
        // Skipping init also skips the listener, so a click handler passed here is dropped when
        // the title bar is unsupported.
        if (this.fun) {
            super.initTitleLeftButton(title, icon, listener);
        }
    }

    @Override
    public void initTitleRightButton(CharSequence title, int icon, View.OnClickListener listener) {
        if (this.fun) {
            super.initTitleRightButton(title, icon, listener);
        }
    }

    @Override
    public void setTitleLeftButtonEnable(boolean enable) {
        // Enable-state changes are ignored without any error or log when the flag is off.
        if (this.fun) {
            super.setTitleLeftButtonEnable(enable);
        }
    }

    @Override
    public void setTitleRightButtonEnable(boolean enable) {
        if (this.fun) {
            super.setTitleRightButtonEnable(enable);
        }
    }

    @Override
    public void setTitleLeftButtonText(CharSequence text) {
        if (this.fun) {
            super.setTitleLeftButtonText(text);
        }
    }

    @Override
    public void setTitleRightButtonText(CharSequence text) {
        if (this.fun) {
            super.setTitleRightButtonText(text);
        }
    }

    @Override
    public void setTitleLeftButtonIcon(int icon) {
        if (this.fun) {
            super.setTitleLeftButtonIcon(icon);
        }
    }

    @Override
    public void setTitleRightButtonIcon(int icon) {
        if (this.fun) {
            super.setTitleRightButtonIcon(icon);
        }
    }

    @Override
    public void setTitleLeftButtonClickListener(View.OnClickListener listener) {
        if (this.fun) {
            super.setTitleLeftButtonClickListener(listener);
        }
    }

    @Override
    public void setTitleRightButtonClickListener(View.OnClickListener listener) {
        if (this.fun) {
            super.setTitleRightButtonClickListener(listener);
        }
    }

    @Override
    public void showTitleLeftButton() {
        if (this.fun) {
            super.showTitleLeftButton();
        }
    }

    @Override
    public void showTitleRightButton() {
        if (this.fun) {
            super.showTitleRightButton();
        }
    }

    @Override
    public void hideTitleLeftButton() {
        if (this.fun) {
            super.hideTitleLeftButton();
        }
    }

    @Override
    public void hideTitleRightButton() {
        if (this.fun) {
            super.hideTitleRightButton();
        }
    }

    @Override
    public TextView getTitleCenterView() {
        // This follows the same null contract as the button getters, so code that chains calls on
        // the returned view needs a null check.
        if (!this.fun) {
            return null;
        }
        return super.getTitleCenterView();
    }

    @Override
    public void setTitleCenterText(CharSequence text) {
        // With the flag off, the text is discarded rather than kept for later.
        if (this.fun) {
            super.setTitleCenterText(text);
        }
    }

    @Override
    public void setTitleCenterSubText(CharSequence text) {
        if (this.fun) {
            super.setTitleCenterSubText(text);
        }
    }

    @Override
    public void setTitleCenterSubViewVisible(boolean visible) {
        if (this.fun) {
            super.setTitleCenterSubViewVisible(visible);
        }
    }

    @Override
    public void setOnTitleClickListener(View.OnClickListener listener) {
        // All three setOnTitleClickListener overloads apply the same gate, so no title click
        // wiring happens when the title bar is unsupported.
        if (this.fun) {
            super.setOnTitleClickListener(listener);
        }
    }

    @Override
    public void setOnTitleClickListener(View view) {
        if (this.fun) {
            super.setOnTitleClickListener(view);
        }
    }

    @Override
    public void setOnTitleClickListener() {
        if (this.fun) {
            super.setOnTitleClickListener();
        }
    }
}
