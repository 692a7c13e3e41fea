/*
 * Draws a fading title bar over a CommonWebView. It stacks a full-width fill view, a stroked back
 * chevron and a centred single-line title in one FrameLayout whose height is the status-bar height
 * plus 52 dp. One fill alpha, eased by a decelerating curve, drives the whole bar: the icon and
 * title follow it unless given their own alpha, and their colours follow the fill's darkness
 * unless given their own. Alpha and colour changes also switch the activity's status-bar colour
 * mode through ImmNavigation, and zero alpha hides the bar. The constructor calls reset, so a new
 * bar starts hidden with a white fill.
 */
package com.vivo.ic.webview.immersive;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.ic.webview.util.AppUtils;

public class ImmNavigationBarView extends FrameLayout implements ImmNavigationBar {

    /**
     * -1 means the back icon takes the fill alpha in setImmAlpha; any other value is a fixed alpha
     * set through setImmBackIconAlpha.
     */
    public float mBackIconSettedAlpha = -1;
    /**
     * -1 means automatic: the chevron is white on a dark fill and black on a light one.
     * Color.WHITE is the int -1, so this default, and any later call passing white, selects
     * automatic mode rather than a white icon.
     */
    public int mBackIconSettedColor = Color.WHITE;
    /**
     * Same -1 convention as mBackIconSettedAlpha, applied to the title.
     */
    public float mTitleSettedAlpha = -1;
    /**
     * Same -1 convention as mBackIconSettedColor, so white here also means automatic title colour.
     */
    public int mTitleSettedColor = Color.WHITE;
    /**
     * Fill colour; its darkness decides the automatic icon and title colours and the status-bar
     * mode while the bar shows.
     */
    public int mUiBarBgColor = Color.WHITE;

    /**
     * Status-bar darkness read at construction and restored whenever the bar's alpha drops to
     * zero.
     */
    public boolean mInitialStatusDark = false;

    /**
     * Only stored and returned by this class; nothing here reads it.
     */
    public int mAllAlphaOffset = 0;

    public View mFillView;
    public BackIconView mBackIconView;
    public TextView mTitleView;

    public CommonWebView mWebView;
    /**
     * Still null while the constructor's reset runs, because it is created afterwards; setImmAlpha
     * then uses the raw value.
     */
    public Interpolator mInterpolator;

    /**
     * Draws the back chevron as a stroked path inside its padding, so padding alone sets the
     * arrow's size and position.
     */
    public class BackIconView extends View {

        public Paint paint;
        public Path path;

        public BackIconView(Context context) {
            super(context);
            AppMethodBeat.i(7419);
            paint = new Paint();
            // Stroke width is 2 dp scaled by display density; round caps soften the two open ends
            // of the path.
            paint.setStrokeWidth(AppUtils.dp2sp(getContext(), 2));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setAntiAlias(true);
            AppMethodBeat.o(7419);
        }

        public void setPaintColor(int paintColor) {
            AppMethodBeat.i(7423);
            paint.setColor(paintColor);
            // postInvalidate lets a colour change come from any thread and still schedule onDraw.
            postInvalidate();
            AppMethodBeat.o(7423);
        }

        @Override
        public void onDraw(Canvas canvas) {
            AppMethodBeat.i(7435);
            super.onDraw(canvas);
            canvas.drawColor(0x00000000);
            // Build the back arrow once the view has been laid out
            if (path == null && getWidth() > 0) {
                // Vertical middle of the padded area: height 100, top padding 40 and bottom
                // padding 16 give (100 + 40 - 16) / 2 = 62, halfway between 40 and 84.
                int centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
                int left = getPaddingLeft();
                int right = getWidth() - getPaddingRight();
                int top = getPaddingTop();
                int bottom = getHeight() - getPaddingBottom();
                path = new Path();
                // Top-right to middle-left to bottom-right forms a left-pointing chevron.
                path.moveTo(right, top);
                path.lineTo(left, centerY);
                path.lineTo(right, bottom);
            }
            if (path != null) {
                canvas.drawPath(path, paint);
            }
            AppMethodBeat.o(7435);
        }

        public int getPaintColor() {
            AppMethodBeat.i(7426);
            int color = paint.getColor();
            AppMethodBeat.o(7426);
            return color;
        }
    }


    public ImmNavigationBarView(CommonWebView webView) {
        super(webView.getContext());
        AppMethodBeat.i(7591);
        mWebView = webView;
        // Read before reset runs, because reset's zero alpha restores this status mode.
        mInitialStatusDark = ImmNavigation.isStatusColorDark(webView.getActivity());
        int statusBarHeight = AppUtils.getStatusBarHeight(getContext());

        mFillView = new View(webView.getContext());
        addView(mFillView, new LayoutParams(getImmWidth(), getImmHeight()));

        mBackIconView = new BackIconView(webView.getContext());
        // 39 dp wide with 22 dp left and 7 dp right padding leaves a 10 dp wide arrow. The 16 dp
        // top and bottom padding, set below the status bar, leaves it 20 dp tall within the 52 dp
        // strip.
        int backIconWidth = AppUtils.dp2sp(getContext(), 39);
        LayoutParams backIconParams = new LayoutParams(backIconWidth, getImmHeight());
        mBackIconView.setPadding(AppUtils.dp2sp(getContext(), 22), AppUtils.dp2sp(getContext(), 16) + statusBarHeight, AppUtils.dp2sp(getContext(), 7), AppUtils.dp2sp(getContext(), 16));
        addView(mBackIconView, backIconParams);

        mTitleView = new TextView(webView.getContext());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // 55 dp side padding keeps centred text clear of the 39 dp back icon, and top padding
        // equal to the status-bar height centres it in the strip below.
        mTitleView.setPadding(AppUtils.dp2sp(getContext(), 55), statusBarHeight, AppUtils.dp2sp(getContext(), 55), 0);
        LayoutParams titleParams = new LayoutParams(getImmWidth(), getImmHeight());
        addView(mTitleView, titleParams);

        // Puts the bar into its hidden, white-fill, automatic-colour state; mInterpolator is still
        // null at this point.
        reset();

        // Consume clicks so they do not reach the views below the bar
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mBackIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(5923);
                // A fully transparent icon ignores taps, so an invisible arrow never navigates.
                if (mBackIconView.getAlpha() == 0) {
                    AppMethodBeat.o(5923);
                    return;
                }
                // Steps back in the page history first; only with no history does it finish the
                // hosting activity, if there is one.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    Activity activity = mWebView.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                AppMethodBeat.o(5923);
            }
        });

        // With this factor the curve is 1 - (1 - p)^3.2, so 0.5 becomes about 0.89: the bar
        // appears quickly and settles late.
        mInterpolator = new DecelerateInterpolator(1.6f);
        AppMethodBeat.o(7591);
    }

    @Override
    public CommonWebView getCommonWebView() {
        return mWebView;
    }

    @Override
    public void reset() {
        // The colour calls pass white, which is -1, so the icon and title return to automatic
        // colours and come out black on the white fill.
        AppMethodBeat.i(7698);
        setImmAlpha(0);
        setImmTitleAlpha(-1);
        setImmBackIconAlpha(-1);
        setImmColor(Color.WHITE);
        setImmTitleColor(Color.WHITE);
        setImmBackIconColor(Color.WHITE);
        setImmBackIconAlpha(-1);
        setImmAlphaOffset(0);
        AppMethodBeat.o(7698);
    }

    @Override
    public int getImmAlphaOffset() {
        return mAllAlphaOffset;
    }

    @Override
    public void setCommonWebView(CommonWebView webView) {
        mWebView = webView;
    }

    @Override
    public void setImmColor(int color) {
        AppMethodBeat.i(7668);
        mUiBarBgColor = color;
        mFillView.setBackgroundColor(mUiBarBgColor);
        boolean isDark = AppUtils.isColorDark(mUiBarBgColor);
        // Only automatic (-1) icon and title colours follow the fill; a black fill turns both
        // white.
        if (mBackIconSettedColor == -1) {
            mBackIconView.setPaintColor(isDark ? Color.WHITE : Color.BLACK);
        }
        if (mTitleSettedColor == -1) {
            mTitleView.setTextColor(isDark ? Color.WHITE : Color.BLACK);
        }
        // A hidden fill leaves the status bar alone; setImmAlpha applies the mode once the bar
        // shows.
        if (mFillView.getAlpha() > 0) {
            ImmNavigation.changeStatusColorMode(getCommonWebView().getActivity(), isDark);
        }
        AppMethodBeat.o(7668);
    }

    @Override
    public int getImmColor(int index) {
        // The index is not used; the bar has a single fill colour.
        return mUiBarBgColor;
    }

    @Override
    public void setImmAlpha(float p) {
        AppMethodBeat.i(7601);
        // The eased value, not p, is stored as the fill alpha and returned by getImmAlpha, so
        // setImmAlpha(0.5) reads back about 0.89. The curve keeps 0 at 0, so the show/hide test
        // below is unchanged.
        if (mInterpolator != null) {
            p = mInterpolator.getInterpolation(p);
        }
        mFillView.setAlpha(p);
        if (mBackIconSettedAlpha == -1) {
            mBackIconView.setAlpha(p);
        }
        if (mTitleSettedAlpha == -1) {
            mTitleView.setAlpha(p);
        }
        // Any visible fill shows the bar and sets the status mode from the fill's darkness. Zero
        // or less hides the bar with GONE and restores the mode captured at construction.
        if (p > 0) {
            ImmNavigation.changeStatusColorMode(getCommonWebView().getActivity(), AppUtils.isColorDark(mUiBarBgColor));
            if (this.getVisibility() != View.VISIBLE) {
                this.setVisibility(View.VISIBLE);
            }
        } else {
            ImmNavigation.changeStatusColorMode(getCommonWebView().getActivity(), mInitialStatusDark);
            if (this.getVisibility() != View.GONE) {
                this.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(7601);
    }

    @Override
    public float getImmAlpha() {
        AppMethodBeat.i(7606);
        float alpha = mFillView.getAlpha();
        AppMethodBeat.o(7606);
        return alpha;
    }

    @Override
    public void setImmAlphaOffset(int alphaOffset) {
        mAllAlphaOffset = alphaOffset;
    }

    @Override
    public void setImmBackIconColor(int color) {
        AppMethodBeat.i(7629);
        mBackIconSettedColor = color;
        // Any colour except -1 (white) is fixed. -1 takes the else branch, where white is not
        // dark, so the chevron turns black until setImmColor recomputes it from the fill.
        if (mBackIconSettedColor != -1) {
            mBackIconView.setPaintColor(mBackIconSettedColor);
        } else {
            boolean isDark = AppUtils.isColorDark(color);
            mBackIconView.setPaintColor(isDark ? Color.WHITE : Color.BLACK);
        }
        AppMethodBeat.o(7629);
    }

    @Override
    public int getImmBackIconColor() {
        AppMethodBeat.i(7632);
        int color = mBackIconView.getPaintColor();
        AppMethodBeat.o(7632);
        return color;
    }

    @Override
    public void setImmBackIconAlpha(float p) {
        AppMethodBeat.i(7616);
        mBackIconSettedAlpha = p;
        // -1 ties the icon to the current fill alpha again, and setImmAlpha keeps it in step from
        // then on.
        if (mBackIconSettedAlpha != -1) {
            mBackIconView.setAlpha(p);
        } else {
            mBackIconView.setAlpha(mFillView.getAlpha());
        }
        AppMethodBeat.o(7616);
    }

    @Override
    public float getImmBackIconAlpha() {
        AppMethodBeat.i(7621);
        float alpha = mBackIconView.getAlpha();
        AppMethodBeat.o(7621);
        return alpha;
    }

    @Override
    public void setImmTitleText(String title) {
        AppMethodBeat.i(7637);
        mTitleView.setText(title);
        AppMethodBeat.o(7637);
    }

    @Override
    public void setImmTitleColor(int color) {
        AppMethodBeat.i(7653);
        mTitleSettedColor = color;
        // Same rules as setImmBackIconColor: -1 gives black here, and later fill changes then
        // recolour the title.
        if (mTitleSettedColor != -1) {
            mTitleView.setTextColor(mTitleSettedColor);
        } else {
            boolean isDark = AppUtils.isColorDark(mTitleSettedColor);
            mTitleView.setTextColor(isDark ? Color.WHITE : Color.BLACK);
        }
        AppMethodBeat.o(7653);
    }

    @Override
    public int getImmTitleColor() {
        AppMethodBeat.i(7661);
        // Returns 0 when the TextView has no colour list; otherwise returns that list's default
        // colour.
        if (mTitleView.getTextColors() == null) {
            AppMethodBeat.o(7661);
            return 0;
        }
        int color = mTitleView.getTextColors().getDefaultColor();
        AppMethodBeat.o(7661);
        return color;
    }

    @Override
    public void setImmTitleAlpha(float p) {
        AppMethodBeat.i(7642);
        mTitleSettedAlpha = p;
        if (mTitleSettedAlpha != -1) {
            mTitleView.setAlpha(p);
        } else {
            mTitleView.setAlpha(mFillView.getAlpha());
        }
        AppMethodBeat.o(7642);
    }

    @Override
    public float getImmTitleAlpha() {
        AppMethodBeat.i(7646);
        float alpha = mTitleView.getAlpha();
        AppMethodBeat.o(7646);
        return alpha;
    }

    @Override
    public int getImmHeight() {
        AppMethodBeat.i(7686);
        // Recomputed on every call, including the reflective status-bar lookup in AppUtils.
        int height = AppUtils.dp2sp(getContext(), 52) + AppUtils.getStatusBarHeight(getContext());
        AppMethodBeat.o(7686);
        return height;
    }

    @Override
    public int getImmWidth() {
        // The bar, fill and title span the parent's full width.
        return LayoutParams.MATCH_PARENT;
    }
}
