package com.baidu.input.layout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * The title bar of the app's own screens in vivo's style: a back button at the start
 * ({@code banner_back}), a heading in the middle ({@code banner_heading}) and an optional image at
 * the end ({@code banner_imageview}). Built from the layout {@code ime_custom_activity_title}.
 */
public class VivoCustomActivityTitle extends RelativeLayout {

    public VivoCustomActivityTitle(Context context) {
        super(context);
    }

    public VivoCustomActivityTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VivoCustomActivityTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets who hears clicks on the bar's buttons (the back button and the end image). */
    public void setListener(View.OnClickListener listener) {
        View back = findViewById(R.id.banner_back);
        if (back != null) {
            back.setOnClickListener(listener);
        }
        View image = findViewById(R.id.banner_imageview);
        if (image != null) {
            image.setOnClickListener(listener);
        }
    }

    /** Shows the heading text. */
    public void setHeading(CharSequence heading) {
        View view = findViewById(R.id.banner_heading);
        if (view instanceof TextView) {
            ((TextView) view).setText(heading);
        }
    }
}
