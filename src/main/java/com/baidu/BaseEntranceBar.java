package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.input.acgfont.ImeTextView;

/**
 * Base of the entrance bars shown above the candidates (voice entrance, sentence prediction,
 * tiny voice entry). A bar keeps an outer {@link #container} across inflations and inflates its
 * {@link #barView} into it in {@link #initView(Context)}; it is themed by {@link #applyTheme()},
 * takes its content through {@link #setData(Object)} and tells its {@link Presenter} when it is
 * attached, detached, reset and released.
 */
public abstract class BaseEntranceBar implements ContainerView {
    /** The context given to {@link #initialize(Context)}. */
    public Context context;

    /** The outer layout that is handed out as the container; kept until release. */
    public LinearLayout container;

    /** The inflated bar inside the container. */
    public ViewGroup barView;

    /** The last data given to {@link #setData(Object)}. */
    public Object data;

    /** The presenter that drives this bar's content, or null. */
    public Presenter presenter;

    /** The presenter of the panel side, set through {@link BaseView#setPresenter(Object)}. */
    public PanelPresenter panelPresenter;

    /** Visibility last asked for through {@link #show()}, {@link #hide()} or setVisibility. */
    public int status = View.VISIBLE;

    /** Keeps the context, builds the views and themes them. */
    @Override
    public void initialize(Context context) {
        this.context = context;
        initView(context);
        applyTheme();
    }

    /** Builds the bar's views; subclasses call this first, then create the container and bar. */
    public void initView(Context context) {
        this.context = context;
    }

    /** Colours the views for the current skin; does nothing here. */
    public void applyTheme() {
    }

    /** The skin or night mode changed: the bar is themed again. */
    public void refresh(boolean changed) {
        applyTheme();
    }

    @Override
    public void bind(Object listener) {
        setData(listener);
    }

    /** Keeps the bar's content. */
    public void setData(Object data) {
        this.data = data;
    }

    /** The bar's icon, or null. */
    public ImageView getIconView() {
        return null;
    }

    /** The bar's text, or null. */
    public ImeTextView getTextView() {
        return null;
    }

    /** The bar's config button, or null. */
    public View getConfigView() {
        return null;
    }

    /** Shows the label in the bar's text view, if it has one. */
    public void setEntryLabel(CharSequence label) {
        ImeTextView textView = getTextView();
        if (textView != null) {
            textView.setText(label);
        }
    }

    /** The height that the bar takes, in pixels. */
    public int getBarHeight() {
        return computeBarHeight();
    }

    /** The entrance candidate bar's height of the resources; 0 before initialize. */
    public int computeBarHeight() {
        if (context == null) {
            return 0;
        }
        return BaseCandState.getEntranceCandHeight(context);
    }

    /** Full width and the bar's height, for adding the bar view to the container. */
    public LinearLayout.LayoutParams getBarLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getBarHeight());
    }

    /** The bar type used when no other is asked for: 0. */
    public int getDefaultBarType() {
        return 0;
    }

    public int getBarType() {
        return getDefaultBarType();
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    /** A skin other than the default one is in use. */
    public boolean isActive() {
        return SettingsManager2.getInstance().isSkinActive();
    }

    /** The default skin with no theme laid over it. */
    public boolean isDefaultTheme() {
        return SettingsManager2.getInstance().isDefaultTheme();
    }

    /** The night mode of the system is on. */
    public boolean isDarkTheme() {
        return context != null && VivoNightModeHelper.isNightModeEnabled(context);
    }

    /** Colour of the bar's text: the keys' colour of the skin. */
    public int getTextColor() {
        return ColorResolver2.getKeyColor();
    }

    /** Colour of the bar's icons: the text colour. */
    public int getIconColor() {
        return getTextColor();
    }

    /** Colour of a highlighted part of the text. */
    public int getHighlightColor() {
        return ColorResolver2.getDefaultHighlightColor();
    }

    /** Colour of the bar's background: the floating colour of the skin. */
    public int getBackgroundColor() {
        return ColorResolver2.computeFloatColor();
    }

    /** Shows or hides the container. */
    public void setVisibility(int visibility) {
        status = visibility;
        if (container != null) {
            container.setVisibility(visibility);
        }
    }

    /** The presenter that fills this bar, which tells the bars of one container apart. */
    public Object getContentView() {
        return presenter;
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(PanelPresenter presenter) {
        this.panelPresenter = presenter;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (container != null) {
            container.setEnabled(enabled);
        }
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    public void onAttach() {
        if (presenter != null) {
            presenter.onAttach();
        }
    }

    @Override
    public void onDetach() {
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Override
    public void reset() {
        if (presenter != null) {
            presenter.onReset();
        }
    }

    @Override
    public void release() {
        if (presenter != null) {
            presenter.onRelease();
        }
    }
}
