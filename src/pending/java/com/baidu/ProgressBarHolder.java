/*
 * Holds a progress indicator built on VProgressBar. createView picks a default bar or one of two
 * horizontal styles from the type code. The constructor then keeps the base class view as
 * progressBar for later calls. applyAlternativeProgressDrawable and setNightModeAdapted forward to
 * that bar and do nothing while it is null.
 */
package com.baidu;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.components.progress.VProgressBar;

public class ProgressBarHolder extends BaseProgressHolder {
    public VProgressBar progressBar;

    public ProgressBarHolder(Context context, int type) {
        super(context, type);
        AppMethodBeat.i(40639);
        // The cast fails with ClassCastException if the base view is some other View type; a null
        // view passes through as null.
        this.progressBar = (VProgressBar) this.view;
        AppMethodBeat.o(40639);
    }

    @Override // com.baidu.BaseProgressHolder
    public View createView(Context context, int type) {
        AppMethodBeat.i(40663);
        // Type codes other than 0, 1 and 2 create nothing and return progressBar as it currently
        // stands.
        if (type == 0) {
            this.progressBar = new VProgressBar(context);
            // The indicator size is scaled from 44 only on platforms that DialogCompatUtils marks
            // as not supported and that lack the VOS seven layout.
            if (DialogCompatUtils.isNotSupportedPlatform() && !DialogCompatUtils.isVosSevenLayout(this.context)) {
                this.progressBar.setIndicatorSize(ViewIdUtil.scaleInt(44));
            }
        } else if (type == 1) {
            TypedValue typedValue = new TypedValue();
            // The style lookup uses the holder's context field, while the bar itself is built with
            // the context argument.
            this.context.getTheme().resolveAttribute(android.R.attr.progressBarStyleHorizontal, typedValue, true);
            int styleId = typedValue.resourceId;
            // If the theme resolves no horizontal style, no bar is created and the method returns
            // the current progressBar, which can be null.
            if (styleId != 0) {
                this.progressBar = new VProgressBar(context, null, 0, styleId);
                this.progressBar.setIndeterminate(false);
                this.progressBar.setProgress(0);
            }
        } else if (type == 2) {
            this.progressBar = new VProgressBar(context, null, 0, TorviRiaStyles.TorviRia_VProgressBar_Horizontal_Rom13_5);
            this.progressBar.setProgress(0);
        }
        VProgressBar vProgressBar = this.progressBar;
        AppMethodBeat.o(40663);
        return vProgressBar;
    }

    @Override // com.baidu.BaseProgressHolder
    public void applyAlternativeProgressDrawable() {
        AppMethodBeat.i(40687);
        VProgressBar vProgressBar = this.progressBar;
        if (vProgressBar != null) {
            vProgressBar.setProgressDrawableAlternative();
        }
        AppMethodBeat.o(40687);
    }

    @Override // com.baidu.BaseProgressHolder
    public void setNightModeAdapted(boolean isNightMode) {
        AppMethodBeat.i(40701);
        VProgressBar vProgressBar = this.progressBar;
        if (vProgressBar != null) {
            vProgressBar.setAdaptNightMode(isNightMode);
        }
        AppMethodBeat.o(40701);
    }
}
