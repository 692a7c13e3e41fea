/*
 * A RelativeLayout that reads two strings, two text sizes, two colors and a drawable from XML
 * attributes, then inflates one of two layouts into itself and copies those values onto two
 * PermTextView children and an ImageView. The three-argument constructor stores the context, runs
 * loadAttributes and then inflateView. That order is required: loadAttributes reads the stored
 * context, and inflateView only copies fields that loadAttributes has filled. PermissionManager's
 * isSkipGuide2 flag, read once at construction, picks the layout.
 */
package com.baidu.input.mpermissions.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.PermissionManager;
import com.baidu.IdRes;
import com.baidu.LayoutRes4;
import com.baidu.StyleableRes;

/**
 * 图片和文字的组合视图
 */
public class PermImageTextView extends RelativeLayout {
    /**
     * Both loadAttributes and inflateView reach resources through this field, so it must be set
     * before either of them runs.
     */
    public Context context;
    public String text1;
    public String text2;
    public int text1Size;
    public int text2Size;
    public int text1Color;
    public int text2Color;
    public Drawable image;


    public PermImageTextView(Context context) {
        // The shorter constructors pass null attrs and a defStyle of 0, so every attribute below
        // takes its default.
        this(context, null, 0);
    }

    public PermImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PermImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(44195);
        this.context = context;
        loadAttributes(attrs);
        inflateView();
        AppMethodBeat.o(44195);
    }

    public final void loadAttributes(AttributeSet attrs) {
        AppMethodBeat.i(44593);
        // Any attribute that is not set falls back to the default given in its getter.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.PermImageTextView);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        text1 = a.getString(StyleableRes.PermImageTextView_text1);
        text2 = a.getString(StyleableRes.PermImageTextView_text2);
        // The 16dp default is converted to pixels and the cast truncates it. At density 2.0 this
        // gives 32px, and the 11dp default below gives 22px.
        text1Size = a.getDimensionPixelSize(StyleableRes.PermImageTextView_text1_size, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, metrics));
        text2Size = a.getDimensionPixelSize(StyleableRes.PermImageTextView_text2_size, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 11, metrics));
        // Both defaults are opaque greys, and the second is lighter than the first.
        text1Color = a.getColor(StyleableRes.PermImageTextView_text1_color, 0xff646464);
        text2Color = a.getColor(StyleableRes.PermImageTextView_text2_color, 0xff909090);
        // This is null when no image attribute is set, which leaves the icon empty later.
        image = a.getDrawable(StyleableRes.PermImageTextView_image);
        // This returns the TypedArray, so no reads from it may follow.
        a.recycle();
        AppMethodBeat.o(44593);
    }

    public final void inflateView() {
        AppMethodBeat.i(44214);
        // The layout must contain PermTextView views with ids text1 and text2 and an ImageView
        // with id left_icon; otherwise the casts or calls below fail.
        inflate(context, PermissionManager.getInstance().isSkipGuide2() ? LayoutRes4.ai_permission_image_text_layout : LayoutRes4.permission_image_text_layout, this);
        TextView text1T = (PermTextView) findViewById(IdRes.text1);
        TextView text2T = (PermTextView) findViewById(IdRes.text2);
        ImageView leftIcon = (ImageView) findViewById(IdRes.left_icon);
        // A null string from an unset attribute shows as empty text.
        text1T.setText(text1);
        // The sizes are already in pixels, and COMPLEX_UNIT_PX keeps them from being scaled a
        // second time as dp or sp.
        text1T.setTextSize(TypedValue.COMPLEX_UNIT_PX, text1Size);
        text1T.setTextColor(text1Color);
        text2T.setText(text2);
        text2T.setTextSize(TypedValue.COMPLEX_UNIT_PX, text2Size);
        text2T.setTextColor(text2Color);
        leftIcon.setImageDrawable(image);
        AppMethodBeat.o(44214);
    }
}
