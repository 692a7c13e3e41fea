/*
 * Wraps another AppCompatDelegate and forwards most lifecycle, content and action-bar calls to it.
 * It also installs itself as the LayoutInflater's Factory2 so it can post-process the views that
 * get created. Views come from the wrapped delegate's createView. Any TextView other than an
 * ImeTextView gets PunctuationTypeface's typeface with its own style kept, and gets it again each
 * time its window regains focus. When the wrapped delegate returns nothing for a TextView tag, an
 * ImeTextView is built instead.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;

import com.baidu.input.acgfont.ImeTextView;

/**
 * 包装类
 */
public final class AppCompatDelegateWrapper extends AppCompatDelegate implements LayoutInflater.Factory2 {

    /**
     * 上下文
     */
    public final Context context;

    /**
     * 包装器
     */
    public final AppCompatDelegate wrapper;

    public AppCompatDelegateWrapper(Context context, AppCompatDelegate wrapper) {
        // Both arguments must be non-null. context is the one whose LayoutInflater receives the
        // factory in onStart.
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(wrapper, "wrapper");
        this.context = context;
        this.wrapper = wrapper;
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        this.wrapper.setSupportActionBar(toolbar);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        this.wrapper.onPostCreate(bundle);
    }

    @Override
    public MenuInflater getMenuInflater() {
        MenuInflater menuInflater = this.wrapper.getMenuInflater();
        // The wrapped delegate's inflater is checked for null before it is returned.
        Preconditions4.checkNotNullExpressionValue(menuInflater, "wrapper.menuInflater");
        return menuInflater;
    }

    @Override
    public ActionBar getSupportActionBar() {
        return this.wrapper.getSupportActionBar();
    }

    @Override
    public void onStart() {
        // onStart installs the view factory and does not call onStart on the wrapped delegate. A
        // LayoutInflater accepts a factory only once, so this one is set only when no factory
        // exists yet.
        LayoutInflater from = LayoutInflater.from(this.context);
        if (from.getFactory() == null) {
            LayoutInflaterCompat.setFactory2(from, this);
        } else if (!(from.getFactory2() instanceof AppCompatDelegateImpl)) {
            Log.i("AppCompatDelegate",
                    "The Activity's LayoutInflater already has a Factory installed so we can not install AppCompat's");
        }
    }

    @Override
    public void onStop() {
        this.wrapper.onStop();
    }

    @Override
    public void onPostResume() {
        this.wrapper.onPostResume();
    }

    @Override
    public void onDestroy() {
        this.wrapper.onDestroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        this.wrapper.invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        this.wrapper.onBackPressed();
    }

    public final AppCompatDelegate getWrapper() {
        return this.wrapper;
    }

    @Override
    public View onCreateView(View parent, String name, Context context,
            AttributeSet attrs) {
        Preconditions4.checkNotNullParameter(name, "name");
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(attrs, "attrs");
        // Both onCreateView overloads validate their arguments and share createView. The
        // three-argument overload passes a null parent.
        return createView(parent, name, context, attrs);
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.wrapper.onCreate(bundle);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.wrapper.setContentView(view, layoutParams);
    }

    @Override
    public void setContentView(int i) {
        this.wrapper.setContentView(i);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        Preconditions4.checkNotNullParameter(name, "name");
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(attrs, "attrs");
        return createView(null, name, context, attrs);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        this.wrapper.onConfigurationChanged(configuration);
    }

    @Override
    public boolean requestFeature(int i) {
        return this.wrapper.requestFeature(i);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        this.wrapper.onSaveInstanceState(outState);
    }

    @Override
    public <T extends View> T findViewById(int i) {
        return this.wrapper.findViewById(i);
    }

    @Override
    public void setContentView(View view) {
        this.wrapper.setContentView(view);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        this.wrapper.addContentView(view, layoutParams);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.wrapper.setTitle(charSequence);
    }

    @Override
    public DrawerToggleDelegate getDrawerToggleDelegate() {
        return this.wrapper.getDrawerToggleDelegate();
    }

    @Override
    public ActionModeCompat startSupportActionMode(ActionModeCompat.Callback2 callback2) {
        // The callback is checked before the call goes to the wrapped delegate.
        Preconditions4.checkNotNullParameter(callback2, "callback");
        return this.wrapper.startSupportActionMode(callback2);
    }

    @Override
    public View createView(final View view, String str, Context context, AttributeSet attributeSet) {
        Preconditions4.checkNotNullParameter(context, "context");
        Preconditions4.checkNotNullParameter(attributeSet, "attrs");
        // The wrapped delegate gets the first chance to build the view; this method only adjusts
        // or replaces its result.
        View createView = this.wrapper.createView(view, str, context, attributeSet);
        if (createView != null) {
            // ImeTextView is skipped, so views of that type keep their own typeface.
            if ((createView instanceof TextView) && !(createView instanceof ImeTextView)) {
                final TextView textView = (TextView) createView;
                Typeface typeface = PunctuationTypeface.getInstance().getTypeface();
                Typeface typeface2 = textView.getTypeface();
                // A null current typeface counts as style 0. Otherwise the view keeps its bold or
                // italic style and only the font family changes.
                textView.setTypeface(typeface, typeface2 == null ? 0 : typeface2.getStyle());
                // The typeface is applied again each time the window gains focus. The listener is
                // held only while the view is attached to a window.
                final ViewTreeObserver.OnWindowFocusChangeListener focusListener =
                        new ViewTreeObserver.OnWindowFocusChangeListener() {
                            @Override
                            public final void onWindowFocusChanged(boolean z) {
                                AppCompatDelegateWrapper.applyTypefaceOnFocus(textView, z);
                            }
                        };
                // Registration happens on each attach, so a view that is detached and attached
                // again registers the focus listener again on its current ViewTreeObserver.
                textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        v.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                    }
                });
            }
        } else if (!Preconditions4.areEqual((Object) str, (Object) "TextView")) {
            return null;
        } else {
            // This fallback ImeTextView gets no punctuation typeface or focus listener here.
            createView = new ImeTextView(context, attributeSet);
        }
        return View.class.cast(createView);
    }

    public static final void applyTypefaceOnFocus(View view, boolean z) {
        // Acts only when focus is gained; losing focus leaves the typeface unchanged. The view
        // must be a TextView, otherwise the cast throws ClassCastException.
        if (z) {
            TextView textView = TextView.class.cast(view);
            Typeface typeface = PunctuationTypeface.getInstance().getTypeface();
            Typeface typeface2 = textView.getTypeface();
            textView.setTypeface(typeface, typeface2 == null ? 0 : typeface2.getStyle());
        }
    }
}
