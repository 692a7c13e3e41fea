/*
 * Hosts one seek bar inside a RelativeLayout, either a custom VBaseSeekbar built by SeekbarFactory
 * or a platform SeekBar, with optional start and end icon views on either side, and forwards the
 * SeekbarInterface API to whichever bar exists. The constructor reads default dimensions and
 * styled attributes, then posts a task that turns off clipping. initOnceBase or initProgressBar
 * clears the children, builds the icon views, picks a bar from the platform flag and the
 * compatible setting, and adds it through addCenteredView. addCenteredView attaches the icons
 * first so the bar can be placed between them by view ID. The icon views and their size and margin
 * fields are shared state: attachStretchViews rewrites them and addCenteredView reads them. Most
 * setters do nothing unless the custom bar exists, and features reached on the platform bar by
 * reflection swallow any failure.
 */
package com.torviria.widget.vgearseekbar;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.baidu.ViewUtils;
import com.baidu.DeviceInfo2;
import com.baidu.FlagProvider;
import org.aspectj.lang.JoinPoint;
import com.baidu.JoinPointFactory;
import com.baidu.Logger4;
import com.baidu.SeekbarChangeListener;
import com.baidu.VSeekbarChangeListener;
import com.baidu.SeekbarDrawableUtil;
import com.baidu.SeekbarFactory;
import com.baidu.SeekbarInterface;
import com.baidu.SeekbarResIds;
import com.baidu.TalkbackCallback;
import com.baidu.StyleRes;
import com.baidu.SeekbarStyleable;
import com.baidu.TextProvider2;
import com.baidu.TextProvider4;
import com.baidu.TraceDispatcher;
import com.baidu.VersionUtil;
import com.baidu.ViewIdUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Implements SeekbarInterface. When neither bar exists, getMax, setMax, setMin and getMin fall
 * back to the interface's default methods.
 */
public abstract class VSeekbarBaseCompat extends RelativeLayout implements SeekbarInterface {
    // 视图移除调用的织入连接点
    public static final JoinPoint.StaticPart removeAllViewsPoint;
    /**
     * Each descriptor below matches one removeView call site further down. Each is passed to
     * JoinPointFactory.newInvoker, and the result is recorded with TraceDispatcher just before
     * that call runs.
     */
    public static final JoinPoint.StaticPart removeStartViewFromGroupPoint;
    public static final JoinPoint.StaticPart removeEndViewFromGroupPoint;
    public static final JoinPoint.StaticPart changeStartViewFromGroupPoint;
    public static final JoinPoint.StaticPart removeOldStartViewPoint;
    public static final JoinPoint.StaticPart changeEndViewFromGroupPoint;
    public static final JoinPoint.StaticPart removeOldEndViewPoint;
    public static final JoinPoint.StaticPart removeCustomSeekbarPoint;
    public static final JoinPoint.StaticPart removeSystemSeekbarPoint;

    static {
        // Builds every join-point descriptor once, at class load, from a call kind and a parsed
        // method signature: the declaring type, parameter types, parameter names and return type.
        JoinPointFactory factory = new JoinPointFactory("VSeekbarBaseCompat.java", VSeekbarBaseCompat.class);
        removeAllViewsPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeAllViews", "com.torviria.widget.vgearseekbar.VSeekbarBaseCompat", "", "", "", "void"),
                205);
        removeStartViewFromGroupPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 429);
        removeEndViewFromGroupPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 456);
        changeStartViewFromGroupPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 1332);
        removeOldStartViewPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeView", "com.torviria.widget.vgearseekbar.VSeekbarBaseCompat", "android.view.View",
                        "view", "", "void"), 1334);
        changeEndViewFromGroupPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 1339);
        removeOldEndViewPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeView", "com.torviria.widget.vgearseekbar.VSeekbarBaseCompat", "android.view.View",
                        "view", "", "void"), 1341);
        removeCustomSeekbarPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeView", "com.torviria.widget.vgearseekbar.VSeekbarBaseCompat", "android.view.View",
                        "view", "", "void"), 1345);
        removeSystemSeekbarPoint = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeView", "com.torviria.widget.vgearseekbar.VSeekbarBaseCompat", "android.view.View",
                        "view", "", "void"), 1349);
    }

    /**
     * Set in initParams. createStretchView returns null while it is unset, so no icon view can be
     * built before then.
     */
    public Context context;
    public SeekbarFactory seekbarFactory;

    /**
     * The field default is overwritten by initAttributes, where the attribute default is true, and
     * again by every initProgressBar call.
     */
    public boolean compatible = false;
    /**
     * Passed to the factory when the custom bar is created. Its starting value is the same
     * platform flag that selects the first branch of initProgressBar.
     */
    public boolean enableNewStyle = SeekbarDrawableUtil.isVos;
    public boolean vigourStyle = false;
    /**
     * The defaults for these flags apply only when the constructor is bypassed. initAttributes
     * reads each of them from the styled attributes.
     */
    public boolean progressInThumbCenter = true;
    public boolean allowStretch = true;
    public boolean showEffectColor = true;
    public boolean showThumbMaterial = false;
    //记录初始化过
    public boolean initialized = false;

    /**
     * Holds the value returned by DeviceInfo2.getRomVersion(). setVigourStyle compares it with 13
     * before trying reflection on the platform bar.
     */
    public float scale;

    /**
     * Either the view passed to initProgressBar, or an ImageView built from the matching drawable.
     * It stays null when neither exists, and then the bar has no rule on that side.
     */
    public View startStretchView;
    public View endStretchView;
    /**
     * Defaults come from the dimension resources read in the constructor. attachStretchViews
     * overwrites them with the view's own layout params when the view already has RelativeLayout
     * params.
     */
    public int startViewWidth;
    public int startViewHeight;
    public int startViewMarginStart;
    /**
     * Used as the bar's start margin in addCenteredView, so it sets the gap between the start icon
     * and the bar, not a margin of the icon itself.
     */
    public int startViewMarginEnd;
    public int endViewWidth;
    public int endViewHeight;
    public int endViewMarginEnd;
    /**
     * Used as the bar's end margin in addCenteredView, so it sets the gap between the bar and the
     * end icon.
     */
    public int endViewMarginStart;
    public Drawable startViewDrawable;
    public Drawable endViewDrawable;
    //进度条高度
    public int seekbarHeight;
    //自定义seekbar
    public VBaseSeekbar customSeekbar;
    //系统Seekbar
    public SeekBar systemSeekbar;
    //适配字体
    public boolean adapterFontSize = false;

    // 限制字体大小的等级
    public int limitFontSizeLevel = -1;
    /**
     * Resolved once in the constructor before the attributes are read, because initAttributes uses
     * them as the fallback sizes and margins.
     */
    public final int stretchMarginStartEnd;
    public final int startEndIconWidth;
    public final int stretchMarginSeekbar;

    public VSeekbarBaseCompat(Context context) {
        this(context, null);
    }

    public VSeekbarBaseCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VSeekbarBaseCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Order matters: the dimension fallbacks must exist before initAttributes reads attributes,
     * and initParams must set context before any icon view can be created.
     */
    public VSeekbarBaseCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        stretchMarginStartEnd = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.seekbar_stretch_view_margin_start_end);
        startEndIconWidth = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.seekbar_start_end_icon_view_width);
        stretchMarginSeekbar = ViewIdUtil.getDimensionPixelSize2(context, SeekbarResIds.seekbar_stretch_view_margin_seekbar);
        initParams(context);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
        setSeekbarClip();
    }

    /**
     * 取消本控件及父布局的裁剪
     */

    public void setSeekbarClip() {
        // Posted rather than run directly because the parent is still null while the constructor
        // runs. The posted task runs later on the UI thread, once the view is attached.
        post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(23068);
                disableClipping();
                AppMethodBeat.o(23068);
            }
        });
    }

    /**
     * Creates a fresh factory per instance. initProgressBar uses it to build the custom or
     * platform bar.
     */
    public void initParams(Context context) {
        this.context = context;
        scale = DeviceInfo2.getRomVersion();
        seekbarFactory = new SeekbarFactory();
    }

    /**
     * Each value falls back to the given default when the attribute is absent. The drawables may
     * be null, and then ensureStretchViews creates no icon for that side.
     */
    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, SeekbarStyleable.SeekBar, defStyleAttr, defStyleRes);
        compatible = ta.getBoolean(SeekbarStyleable.SeekBar_isCompatible, true);
        progressInThumbCenter = ta.getBoolean(SeekbarStyleable.SeekBar_isProgressInThumbCenter, true);
        adapterFontSize = ta.getBoolean(SeekbarStyleable.SeekBar_isAdapterFontSize, false);
        limitFontSizeLevel = ta.getInt(SeekbarStyleable.SeekBar_limitFontSizeLevel,  -1);
        allowStretch = ta.getBoolean(SeekbarStyleable.SeekBar_isAllowStretch, true);
        showEffectColor = ta.getBoolean(SeekbarStyleable.SeekBar_isShowEffectColor, true);
        showThumbMaterial = ta.getBoolean(SeekbarStyleable.SeekBar_isShowThumbMaterial, false);
        startViewWidth = ta.getDimensionPixelSize(SeekbarStyleable.SeekBar_startViewWidth, startEndIconWidth);
        startViewHeight = ta.getDimensionPixelSize(SeekbarStyleable.SeekBar_startViewHeight, startEndIconWidth);
        startViewMarginStart = ta.getDimensionPixelSize(SeekbarStyleable.SeekBar_startViewMarginStart, stretchMarginStartEnd);
        startViewMarginEnd = ta.getDimensionPixelSize(SeekbarStyleable.SeekBar_startViewMarginEnd, stretchMarginSeekbar);
        startViewDrawable = ta.getDrawable(SeekbarStyleable.SeekBar_startViewDrawable);
        endViewWidth = ta.getDimensionPixelSize(SeekbarStyleable.SeekBar_endViewWidth, startEndIconWidth);
        endViewHeight = ta.getDimensionPixelSize(SeekbarStyleable.SeekBar_endViewHeight, startEndIconWidth);
        endViewMarginEnd = ta.getDimensionPixelSize(SeekbarStyleable.SeekBar_endViewMarginEnd, stretchMarginStartEnd);
        endViewMarginStart = ta.getDimensionPixelSize(SeekbarStyleable.SeekBar_endViewMarginStart, stretchMarginSeekbar);
        endViewDrawable = ta.getDrawable(SeekbarStyleable.SeekBar_endViewDrawable);
        ta.recycle();
    }

    /**
     * Returns early once a bar exists, so repeated calls neither rebuild the bar nor drop
     * listeners set on it.
     */
    public void initOnceBase(boolean compatible, boolean isVigourStyle) throws Throwable {
        Logger4.logDebug("VSeekbarBaseCompat_6.0.2.3", " initOnce compatible:" + compatible + " isInited:" + initialized);
        if (initialized) {
            return;
        }
        initProgressBar(compatible, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, isVigourStyle);
        // Stays false if creation failed or threw, so the next initOnceBase call tries again.
        initialized = customSeekbar != null || systemSeekbar != null;
    }

    public void initProgressBar(boolean compatible, int width, int height, boolean isVigourStyle) throws Throwable {
        initProgressBar(compatible, width, height, isVigourStyle, null, null);
    }

    /**
     * Rebuilds all children from scratch. The width applies only when no icon view exists;
     * otherwise the bar matches the parent and is squeezed between the icons by RelativeLayout
     * rules.
     */
    public void initProgressBar(boolean compatible, int width, int height, boolean isVigourStyle, View startView, View endView) throws Throwable {
        this.compatible = compatible;
        this.seekbarHeight = height;
        // The removeAllViews call is recorded with the trace dispatcher before it runs.
        JoinPoint removeAllViewsInvoker = JoinPointFactory.newInvoker(removeAllViewsPoint, this, this);
        TraceDispatcher.getInstance().record(removeAllViewsInvoker);
        // Drops any earlier bar and icons, so a repeated call never leaves two bars in this
        // layout.
        removeAllViews();
        startStretchView = startView;
        endStretchView = endView;
        // Null arguments are replaced by ImageViews built from the attribute drawables. Explicit
        // views take priority.
        ensureStretchViews();
        try {
            // Three cases are chosen here: the platform flag always gives a custom bar; otherwise
            // compatible mode on an older system gives a platform SeekBar; anything else gives a
            // custom default or compatible bar.
            if (SeekbarDrawableUtil.isVos) {
                if (this.compatible) {
                    customSeekbar = seekbarFactory.createCompatibleSeekbar(context, isVigourStyle, enableNewStyle);
                } else {
                    customSeekbar = seekbarFactory.createSeekbar(context, isVigourStyle, enableNewStyle);
                }
                customSeekbar.setAllowStretch(allowStretch);
                customSeekbar.setProgressInThumbCenter(progressInThumbCenter);
                // When neither icon exists, the caller's width is used, for example MATCH_PARENT
                // from initOnceBase.
                if (startStretchView == null && endStretchView == null) {
                    addCenteredView(customSeekbar, width, seekbarHeight);
                } else {
                    addCenteredView(customSeekbar, LayoutParams.MATCH_PARENT, seekbarHeight);
                }
            } else if (this.compatible && !SeekbarDrawableUtil.isAtLeast14(context)) {
                if (isVigourStyle) {
                    systemSeekbar = seekbarFactory.createSystemSeekbar(context);
                } else {
                    // Looks up a system style by name. A result of 0 means it is not present, so
                    // the bundled style is used instead.
                    int styleId = ViewIdUtil.getResourceId(context, "vivo:style/Widget.Vigour.SeekBar.Light", "null", "vivo");
                    if (styleId == 0) {
                        styleId = R.style.Widget_TorviRia_SeekBar;
                    }
                    systemSeekbar = new SeekBar(context, null, 0, styleId);
                }
                // The factory may return null. Returning here skips addCenteredView, so nothing is
                // added and initOnceBase leaves initialized false.
                if(systemSeekbar == null){
                    return;
                }
                if (startStretchView == null && endStretchView == null) {
                    addCenteredView(systemSeekbar, width, seekbarHeight);
                } else {
                    addCenteredView(systemSeekbar, LayoutParams.MATCH_PARENT, seekbarHeight);
                }
            } else {
                // The vigour style asks for the compatible bar with the vigour flag forced true.
                // Otherwise the factory's default bar is built with that flag false.
                if (isVigourStyle) {
                    customSeekbar = seekbarFactory.createCompatibleSeekbar(context, true, enableNewStyle);
                } else {
                    customSeekbar = seekbarFactory.createDefaultSeekbar(context, false);
                }
                if(customSeekbar == null){
                    return;
                }
                customSeekbar.setAllowStretch(allowStretch);
                customSeekbar.setProgressInThumbCenter(progressInThumbCenter);
                if (startStretchView == null && endStretchView == null) {
                    addCenteredView(customSeekbar, width, seekbarHeight);
                } else {
                    addCenteredView(customSeekbar, LayoutParams.MATCH_PARENT, seekbarHeight);
                }
            }
        } catch (Exception e) {
            // Any exception from the factory or from layout is logged and swallowed. The bar field
            // may already be assigned even if it was never added to the layout.
            Logger4.logError("VSeekbarBaseCompat_6.0.2.3", "vprogressSeekbar init error:" + e.getMessage());
        }
        // Runs after the try block, even when it failed after the bar was created.
        if (customSeekbar != null) {
            VersionUtil.setViewNightMode(customSeekbar, 0);
        }
    }
    /**
     * 创建start view
     *
     * @return start view
     */
    private View getStartView() {
        return createStretchView(startViewDrawable);
    }

    /**
     * 创建end View
     *
     * @return end view
     */
    private View getEndView() {
        return createStretchView(endViewDrawable);
    }

    /**
     * 创建End或者Start view
     *
     * @return end/start view
     */
    public final View createStretchView(Drawable drawable) {
        // Returns null for a null drawable or before context is set. Callers treat null as "no
        // icon on this side".
        if (drawable == null || context == null) {
            return null;
        }
        ImageView view = new ImageView(context);
        view.setImageDrawable(drawable);
        return view;
    }

    /**
     * Turns off clipping here and on the direct parent only, so content drawn outside the bounds
     * is not cut off.
     */
    public final void disableClipping() {
        setClipToPadding(false);
        setClipChildren(false);
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)parent;
            group.setClipToPadding(false);
            group.setClipChildren(false);
        }
    }

    /**
     * Keeps any view already stored, so icons passed to initProgressBar are not replaced.
     */
    public final void ensureStretchViews() {
        if (startStretchView == null) {
            startStretchView = getStartView();
        }

        if (endStretchView == null) {
            endStretchView = getEndView();
        }
    }

    /**
     * Replaces one or both icons after the bar is built. Doing nothing when both are null keeps
     * the current layout. Any Throwable is rethrown unchecked through rethrow.
     */
    public void changeStretchStartEndView(View startView, View endView) {
        try {
            if (startView == null && endView == null) {
                return;
            }
            // A new view is first detached from its current parent, because addView fails for a
            // view that still has one.
            if (startView != null) {
                if (startView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = ((ViewGroup)startView.getParent());
                    JoinPoint startViewFromGroup = JoinPointFactory.newInvoker(changeStartViewFromGroupPoint, this, parent, startView);
                    TraceDispatcher.getInstance().record(startViewFromGroup);
                    parent.removeView(startView);
                }
                View oldStartView = startStretchView;
                JoinPoint oldStartViewInvoker = JoinPointFactory.newInvoker(removeOldStartViewPoint, this, this, oldStartView);
                TraceDispatcher.getInstance().record(oldStartViewInvoker);
                // Removes the previous start icon from this layout before attaching the new one.
                // attachStretchViews only sets the start side because the end argument is null.
                removeView(oldStartView);
                attachStretchViews(startView, null);
            }
            if (endView != null) {
                if (endView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = ((ViewGroup)endView.getParent());
                    JoinPoint endViewFromGroup = JoinPointFactory.newInvoker(changeEndViewFromGroupPoint, this, parent, endView);
                    TraceDispatcher.getInstance().record(endViewFromGroup);
                    parent.removeView(endView);
                }
                View oldEndView = endStretchView;
                JoinPoint oldEndViewInvoker = JoinPointFactory.newInvoker(removeOldEndViewPoint, this, this, oldEndView);
                TraceDispatcher.getInstance().record(oldEndViewInvoker);
                removeView(oldEndView);
                attachStretchViews(null, endView);
            }
            // The bar is removed and added again so addCenteredView rebuilds its START_OF and
            // END_OF rules against the new icons' IDs. It always uses MATCH_PARENT width here.
            if (customSeekbar != null) {
                JoinPoint customSeekbarInvoker = JoinPointFactory.newInvoker(removeCustomSeekbarPoint, this, this, customSeekbar);
                TraceDispatcher.getInstance().record(customSeekbarInvoker);
                removeView(customSeekbar);
                addCenteredView(customSeekbar, LayoutParams.MATCH_PARENT, seekbarHeight);
            }
            if (systemSeekbar != null) {
                JoinPoint systemSeekbarInvoker = JoinPointFactory.newInvoker(removeSystemSeekbarPoint, this, this, systemSeekbar);
                TraceDispatcher.getInstance().record(systemSeekbarInvoker);
                removeView(systemSeekbar);
                addCenteredView(systemSeekbar, LayoutParams.MATCH_PARENT, seekbarHeight);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only the custom bar is cleared. A platform SeekBar keeps its listener.
     */
    public void clearSeekbarChangeListener() {
        if (isCustomSeekbar()) {
            customSeekbar.setOnSeekBarChangeListener((VSeekbarChangeListener) null);
        }
    }

    /**
     * Called from addCenteredView on every add, so the stored icons are re-parented into this
     * layout each time a bar is added.
     */
    public final void attachStretchViewsIfNeeded() throws Throwable {
        attachStretchViews(startStretchView, endStretchView);
    }

    /**
     * Handles each side on its own, and a null side is skipped. The stored fields end up pointing
     * at the views that were attached.
     */
    public final void attachStretchViews(View startView, View endView) throws Throwable {
        // Font-size sizing runs first, so any layout params it sets on a view are picked up just
        // below.
        applyStretchDimensions(startView, endView);
        if (startView != null) {
            // RelativeLayout rules refer to views by ID, so an icon without one gets a generated
            // ID before the bar can be placed after it.
            if (startView.getId() == NO_ID) {
                startView.setId(generateViewId());
            }
            RelativeLayout.LayoutParams startLayoutParams = getStretchLayoutParams(startView);
            if (startLayoutParams == null) {
                startLayoutParams = new RelativeLayout.LayoutParams(startViewWidth, startViewHeight);
            } else {
                startViewWidth = startLayoutParams.width;
                startViewHeight = startLayoutParams.height;
                startViewMarginStart = startLayoutParams.getMarginStart();
                startViewMarginEnd = startLayoutParams.getMarginEnd();
            }
            // Pins the icon to the start edge, centered vertically. Rules are added to existing
            // params without clearing any that are already there.
            startLayoutParams.addRule(ALIGN_PARENT_START);
            startLayoutParams.addRule(CENTER_VERTICAL);
            startLayoutParams.setMarginStart(startViewMarginStart);
            // The parent may be this layout itself, when an icon is re-attached. It is removed and
            // added again so addView does not fail.
            if (startView.getParent() != null && startView.getParent() instanceof ViewGroup) {

                ViewGroup parent = ((ViewGroup) startView.getParent());
                JoinPoint startViewFromGroup = JoinPointFactory.newInvoker(removeStartViewFromGroupPoint,this,parent,startView);
                TraceDispatcher.getInstance().record(startViewFromGroup);
                parent.removeView(startView);
            }
            // The icon is added with the params built above. The custom bar is then told about it,
            // so its stretch behavior can refer to the icon.
            addView(startView, startLayoutParams);
            startStretchView = startView;
            if (customSeekbar != null) {
                customSeekbar.setStartStretchView(startStretchView);
            }
        }
        if (endView != null) {
            if (endView.getId() == NO_ID) {
                endView.setId(generateViewId());
            }
            RelativeLayout.LayoutParams endLayoutParams = getStretchLayoutParams(endView);
            if (endLayoutParams == null) {
                endLayoutParams = new RelativeLayout.LayoutParams(endViewWidth, endViewHeight);
            } else {
                endViewWidth = endLayoutParams.width;
                endViewHeight = endLayoutParams.height;
                endViewMarginStart = endLayoutParams.getMarginStart();
                endViewMarginEnd = endLayoutParams.getMarginEnd();
            }
            endLayoutParams.addRule(ALIGN_PARENT_END);
            endLayoutParams.addRule(CENTER_VERTICAL);
            endLayoutParams.setMarginEnd(endViewMarginEnd);
            if (endView.getParent() != null && endView.getParent() instanceof ViewGroup) {
                ViewGroup parent = ((ViewGroup) endView.getParent());
                JoinPoint endViewFromGroupInvoker = JoinPointFactory.newInvoker(removeEndViewFromGroupPoint,this,parent,endView);
                TraceDispatcher.getInstance().record(endViewFromGroupInvoker);
                parent.removeView(endView);
            }
            addView(endView, endLayoutParams);
            endStretchView = endView;
            if (customSeekbar != null) {
                customSeekbar.setEndStretchView(endStretchView);
            }
        }
    }

    /**
     * Returns the view's params only when they are RelativeLayout params. Any other params type,
     * or none, gives null, and callers then build new ones from the fields.
     */
    public final RelativeLayout.LayoutParams getStretchLayoutParams(View view) {
        if (view == null) {
            return null;
        }
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            return (LayoutParams) view.getLayoutParams();
        }
        return null;
    }

    /**
     * Acts only when font adaptation is on and the custom bar allows it. Each size is passed to
     * ViewUtils.setLayoutSizeDp together with limitFontSizeLevel.
     */
    public final void applyStretchDimensions(View startView, View endView) {
        if (adapterFontSize && customSeekbar != null && !customSeekbar.disableFontSizeAdapt) {
            if (startView != null) {
                RelativeLayout.LayoutParams layoutParams = getStretchLayoutParams(startView);
                int targetWidth = startViewWidth;
                int targetHeight = startViewHeight;
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
                    layoutParams.setMarginStart(startViewMarginStart);
                    layoutParams.setMarginEnd(startViewMarginEnd);
                    startView.setLayoutParams(layoutParams);
                } else {
                    // Only positive sizes override the fields. MATCH_PARENT is -1 and WRAP_CONTENT
                    // is -2, so a width of WRAP_CONTENT falls back to startViewWidth.
                    if (layoutParams.width > 0) {
                        targetWidth = layoutParams.width;
                    }
                    if (layoutParams.height > 0) {
                        targetHeight = layoutParams.height;
                    }
                }
                ViewUtils.setLayoutSizeDp(startView, targetWidth, targetHeight, limitFontSizeLevel);
            }

            if (endView != null) {
                RelativeLayout.LayoutParams layoutParams = getStretchLayoutParams(endView);
                int targetWidth = endViewWidth;
                int targetHeight = endViewHeight;
                if (layoutParams == null) {
                    layoutParams = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
                    layoutParams.setMarginStart(endViewMarginStart);
                    layoutParams.setMarginEnd(endViewMarginEnd);
                    endView.setLayoutParams(layoutParams);
                } else {
                    if (layoutParams.width > 0) {
                        targetWidth = layoutParams.width;
                    }
                    if (layoutParams.height > 0) {
                        targetHeight = layoutParams.height;
                    }
                }
                ViewUtils.setLayoutSizeDp(endView, targetWidth, targetHeight, limitFontSizeLevel);
            }
        }
    }

    /**
     * A null view is ignored. Otherwise the bar is added last, so the icons it refers to by ID are
     * already children.
     */
    public final void addCenteredView(View view, int width, int height) throws Throwable {
        if (view == null) {
            return;
        }
        // Attaching the icons first also lets attachStretchViews refresh the margin fields that
        // are read just below.
        attachStretchViewsIfNeeded();
        setShowEffectColor(showEffectColor);
        setShowThumbMaterial(showThumbMaterial);
        LayoutParams layoutParams = new LayoutParams(width, height);
        // The icon-side margins become the bar's own margins, so the gaps sit between each icon
        // and the bar.
        if (startStretchView != null) {
            layoutParams.setMarginStart(startViewMarginEnd);
        }
        if (endStretchView != null) {
            layoutParams.setMarginEnd(endViewMarginStart);
        }
        // Places the bar after the start icon and before the end icon. The two type checks give
        // the same rules to a custom bar and to a platform SeekBar.
        if (view instanceof VBaseSeekbar && startStretchView != null) {
            layoutParams.addRule(END_OF, startStretchView.getId());
        }
        if (view instanceof VBaseSeekbar && endStretchView != null) {
            layoutParams.addRule(START_OF, endStretchView.getId());
        }
        if (view instanceof SeekBar && startStretchView != null) {
            layoutParams.addRule(END_OF, startStretchView.getId());
        }
        if (view instanceof SeekBar && endStretchView != null) {
            layoutParams.addRule(START_OF, endStretchView.getId());
        }
        layoutParams.addRule(CENTER_VERTICAL);
        addView(view, layoutParams);
    }

    /**
     * The custom bar takes the value through setProgressInternalThroughMode with all three flags
     * false. Without any bar, an error is logged and the value is dropped.
     */
    public void setProgress(int progress) {
        if (isCustomSeekbar()) {
            customSeekbar.setProgressInternalThroughMode(progress, false, false, false);
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", " mSeekbar is null");
                return;
            }
            systemSeekbar.setProgress(progress);
        }
    }

    /**
     * The animate flag reaches the custom bar as the third flag. The platform bar can animate only
     * on Android N and later, where the two-argument overload exists.
     */
    public void setProgress(int progress, boolean animate) {
        Logger4.logDebug("VSeekbarBaseCompat_6.0.2.3", " setProgress:" + progress);
        if (customSeekbar != null) {
            customSeekbar.setProgressInternalThroughMode(progress, false, animate, false);
        } else if (systemSeekbar != null) {
            // Before API 24 the platform SeekBar has no animated setProgress, so the value is set
            // without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                systemSeekbar.setProgress(progress, animate);
            } else {
                systemSeekbar.setProgress(progress);
            }
        }
    }

    /**
     * The inner bar is updated before this layout, so both end up with the same enabled state.
     */
    @Override
    public void setEnabled(boolean v) {
        if (customSeekbar != null) {
            customSeekbar.setEnabled(v);
        } else if (systemSeekbar != null) {
            systemSeekbar.setEnabled(v);
        }
        super.setEnabled(v);
    }

    /**
     * Reports the inner bar's state when one exists, so a bar disabled directly still reads as
     * disabled here.
     */
    @Override
    public boolean isEnabled() {
        if (customSeekbar != null) {
            return customSeekbar.isEnabled();
        } else if (systemSeekbar != null) {
            return systemSeekbar.isEnabled();
        }
        return super.isEnabled();
    }

    /**
     * Every touch on the layout, icons included, is handed unchanged to the bar. Returning true
     * keeps the gesture, so later move and up events also arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customSeekbar != null) {
            customSeekbar.dispatchTouchEvent(event);
            return true;
        }
        if (systemSeekbar != null) {
            systemSeekbar.dispatchTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void resetSeekbar() {
        if (customSeekbar != null) {
            customSeekbar.resetSeekbar();
        }
    }

    public void setThumbOffset(int thumbOffset) {
        if (isCustomSeekbar()) {
            customSeekbar.setThumbOffset(thumbOffset);
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", " mSeekbar is null");
                return;
            }
            systemSeekbar.setThumbOffset(thumbOffset);
        }

    }

    /**
     * Returns 0 and logs an error when no bar exists.
     */
    public int getThumbOffset() {
        if (isCustomSeekbar()) {
            return customSeekbar.getThumbOffset();
        }
        if (systemSeekbar == null) {
            Logger4.logError("VSeekbarBaseCompat_6.0.2.3", " mSeekbar is null");
            return 0;
        }
        return systemSeekbar.getThumbOffset();
    }

    /**
     * The custom bar stores values shifted by mSupportProgressOffset, which is removed here. For
     * example, an inner max of 110 with an offset of 10 reports 100.
     */
    @Override
    public int getMax() {
        if (customSeekbar != null) {
            return customSeekbar.getMax() - customSeekbar.mSupportProgressOffset;
        }
        if (systemSeekbar != null) {
            return systemSeekbar.getMax();
        }
        return SeekbarInterface.super.getMax();
    }

    /**
     * The interface default runs first. Then whichever bars exist get the same value, unshifted.
     */
    @Override
    public void setMax(int max) {
        SeekbarInterface.super.setMax(max);
        if (customSeekbar != null) {
            customSeekbar.setMax(max);
        }
        if (systemSeekbar != null) {
            systemSeekbar.setMax(max);
        }
    }

    /**
     * ProgressBar.setMin exists only from Android O (API 26), so on older systems the platform bar
     * keeps its minimum.
     */
    @Override
    public void setMin(int min) {
        SeekbarInterface.super.setMin(min);
        if (customSeekbar != null) {
            customSeekbar.setMin(min);
        }
        if (systemSeekbar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            systemSeekbar.setMin(min);
        }
    }

    /**
     * Below Android O both bars are skipped and the interface default is returned. On O and later
     * the custom bar's minimum is reported with its offset removed.
     */
    @Override
    public int getMin() {
        return customSeekbar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? customSeekbar.getMin() - customSeekbar.mSupportProgressOffset : systemSeekbar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? systemSeekbar.getMin() : SeekbarInterface.super.getMin();
    }

    public void setMinHeight(int minHeight) {
        if (customSeekbar != null) {
            customSeekbar.setMinHeight(minHeight);
        }
    }

    /**
     * Acts only when the platform flag is set and a custom bar exists.
     */
    public void setContinuous(boolean continuous) {
        if (SeekbarDrawableUtil.isVos) {
            if (customSeekbar == null) {
                return;
            }
            customSeekbar.setContinuous(continuous);
        }
    }

    public void setEnableStick(boolean enableStick) {
        if (isCustomSeekbar()) {
            customSeekbar.enableStick(enableStick);
        }
    }

    public void enableStick(boolean enableStick) {
        if (isCustomSeekbar()) {
            customSeekbar.enableStick(enableStick);
        }
    }

    /**
     * Removes the custom bar's offset, like getMax. For example, inner progress 35 with offset 10
     * reports 25. Returns 0 with no bar.
     */
    public int getProgress() {
        if (isCustomSeekbar()) {
            return customSeekbar.getProgress() - customSeekbar.mSupportProgressOffset;
        }
        if (systemSeekbar == null) {
            Logger4.logError("VSeekbarBaseCompat_6.0.2.3", " mSeekbar is null");
            return 0;
        }
        return systemSeekbar.getProgress();
    }

    public Drawable getThumb() {
        if (isCustomSeekbar()) {
            return customSeekbar.getThumb();
        }
        if (systemSeekbar == null) {
            Logger4.logError("VSeekbarBaseCompat_6.0.2.3", " mSeekbar is null");
            return null;
        }
        return systemSeekbar.getThumb();
    }

    public void setThumb(Drawable t) {
        setThumb(t, false);
    }

    /**
     * The stored vigour style is applied again after the thumb changes, so the new drawable picks
     * it up.
     */
    public void setThumb(Drawable t, boolean needDisableFollowSystem) {
        if (isCustomSeekbar()) {
            customSeekbar.setThumb(t, needDisableFollowSystem);
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", " mSeekbar is null");
                return;
            }
            systemSeekbar.setThumb(t);
        }
        setVigourStyle(vigourStyle);
    }

    public void setProgressDrawable(Drawable drawable) {
        if (customSeekbar != null) {
            customSeekbar.setProgressDrawable(drawable);
        }
        if (systemSeekbar != null) {
            systemSeekbar.setProgressDrawable(drawable);
        }
    }

    public void setCustomLogicListener(FlagProvider callBack) {
        if (isCustomSeekbar()) {
            customSeekbar.setCustomLogicListener(callBack);
        }
    }

    public void setToastLeftOverSeekbar(int px) {
        if (customSeekbar != null) {
            customSeekbar.setToastLeftOverSeekbar(px);
        }
    }

    public void setToastRightOverSeekbar(int px) {
        if (customSeekbar != null) {
            customSeekbar.setToastRightOverSeekbar(px);
        }
    }

    public void setToastLeftPadding(int padding) {
        if (isCustomSeekbar()) {
            customSeekbar.setToastLeftPadding(padding);
        }
    }

    public void setToastRightPadding(int padding) {
        if (isCustomSeekbar()) {
            customSeekbar.setToastRightPadding(padding);
        }
    }

    public void setAnimDistance(int distance) {
        if (isCustomSeekbar()) {
            customSeekbar.setAnimDistance(distance);
        }
    }

    public void setTouchable(boolean touchable) {
        if (isCustomSeekbar()) {
            customSeekbar.setTouchable(touchable);
        }
    }

    public void enableClickAnim(boolean enableClickAnim) {
        if (isCustomSeekbar()) {
            customSeekbar.enableClickAnim(enableClickAnim);
        }
    }

    public void enableVibrator(boolean enableVibrator) {
        if (isCustomSeekbar()) {
            customSeekbar.enableVibrator(enableVibrator);
        }
    }

    /**
     * The flag is stored even when no bar exists, and setThumb reapplies it later.
     */
    public void setVigourStyle(boolean vigourStyle) {
        this.vigourStyle = vigourStyle;
        if (isCustomSeekbar()) {
            customSeekbar.setVigourStyle(vigourStyle);
        } else {
            // On the platform bar the method is looked up by reflection, and only when scale is at
            // least 13. If the method is absent, the exception is swallowed and nothing happens.
            if (systemSeekbar != null && scale >= 13.0f) {
                try {
                    Method setVigourStyle = systemSeekbar.getClass().getMethod("setVigourStyle", boolean.class);
                    setVigourStyle.invoke(systemSeekbar, vigourStyle);
                } catch (Exception e) {
                }
            }
        }
    }

    public void enableTrackAndThumbAnim(boolean mEnableTrackAndThumbAnim) {
        if (isCustomSeekbar()) {
            customSeekbar.enableTrackAndThumbAnim(mEnableTrackAndThumbAnim);
        }
    }

    public void enableToast(boolean needToast) {
        if (isCustomSeekbar()) {
            customSeekbar.enableToast(needToast);
        }
    }

    public void setTickMarkColor(int tickMarkColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setTickMarkColor(tickMarkColor);
        }
    }

    public void setToastTextColor(int toastTextColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setToastTextColor(toastTextColor);
        }
    }

    public void setToastColor(int toastColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setToastColor(toastColor);
        }
    }

    @Deprecated
    public void setToastListener(TextProvider4 toastListener) {
        if (isCustomSeekbar()) {
            customSeekbar.setToastListener(toastListener);
        }
    }

    public void setToastListener(TextProvider2 toastListener) {
        if (isCustomSeekbar()) {
            customSeekbar.setToastListener(toastListener);
        }
    }


    /**
     * The arguments are color resource IDs, turned into color values through ViewIdUtil.getColor2.
     * The Int variant below passes color values straight through.
     */
    public void setProgressColor(int normalColor, int stressColor, int dragColor) {
        if (isCustomSeekbar()) {
            int normalCooler = ViewIdUtil.getColor2(context, normalColor);
            int stressColor2 = ViewIdUtil.getColor2(context, stressColor);
            int dragColor2 = ViewIdUtil.getColor2(context, dragColor);
            customSeekbar.setProgressColor(normalCooler, stressColor2, dragColor2);
        }
    }

    public void setProgressColorInt(int normalColor, int stressColor, int dragColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setProgressColor(normalColor, stressColor, dragColor);
        }
    }

    /**
     * The same resolved color is used for the first two thumb states, and dragColor for the third.
     */
    public void setThumbAllColor(int color, int dragColor) {
        if (isCustomSeekbar()) {
            int color2 = ViewIdUtil.getColor2(context, color);
            int stressColor2 = ViewIdUtil.getColor2(context, color);
            int dragColor2 = ViewIdUtil.getColor2(context, dragColor);
            customSeekbar.setThumbColor(color2, stressColor2, dragColor2);
        }
    }

    public void setThumbAllColorInt(int color, int dragColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setThumbColor(color, color, dragColor);
        }
    }

    /**
     * The three arguments are resolved in order and passed in that order to the bar's three-state
     * setThumbColor.
     */
    public void setThumbAllColor(int color, int stressColor, int dragColor) {
        if (isCustomSeekbar()) {
            int stressColor2 = ViewIdUtil.getColor2(context, color);
            int dragColor2 = ViewIdUtil.getColor2(context, stressColor);
            int dragColor3 = ViewIdUtil.getColor2(context, dragColor);
            customSeekbar.setThumbColor(stressColor2, dragColor2, dragColor3);
        }
    }

    public void setThumbAllColorInt(int color, int stressColor, int dragColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setThumbColor(color, stressColor, dragColor);
        }
    }

    /**
     * Resolves one resource into both thumb states. setThumbColorInt takes a color value directly.
     */
    public void setThumbColor(int color) {
        if (isCustomSeekbar()) {
            int stressColor2 = ViewIdUtil.getColor2(context, color);
            int dragColor2 = ViewIdUtil.getColor2(context, color);
            customSeekbar.setThumbColor(stressColor2, dragColor2);
        }
    }

    public void setThumbColorInt(int color) {
        if (isCustomSeekbar()) {
            customSeekbar.setThumbColor(color, color);
        }
    }

    public void setThumbColor(int stressColor, int dragColor) {
        if (isCustomSeekbar()) {
            int stressColor2 = ViewIdUtil.getColor2(context, stressColor);
            int dragColor2 = ViewIdUtil.getColor2(context, dragColor);
            customSeekbar.setThumbColor(stressColor2, dragColor2);
        }
    }

    public void setThumbColorInt(int stressColor, int dragColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setThumbColor(stressColor, dragColor);
        }
    }

    public void setTickMarkColor(int normalColor, int progressColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setTickMarkColor(normalColor, progressColor);
        }
    }

    public void setToastMinWidth(int minWidth) {
        if (customSeekbar != null) {
            customSeekbar.setToastMinWidth(minWidth);
        }
    }

    /**
     * A null or empty string is ignored, so the current minimum toast width stays as it was.
     */
    public void setToastMinWidthFormString(String minDes) {
        if (minDes == null || minDes.isEmpty()) {
            return;
        }
        if (customSeekbar != null) {
            customSeekbar.setToastMinWidthFormString(minDes);
        }
    }

    public void dismissToast() {
        if (isCustomSeekbar()) {
            customSeekbar.dismissToast();
        }
    }

    public void setSeekbarTalkbackCallback(TalkbackCallback callback) {
        if (isCustomSeekbar()) {
            customSeekbar.setSeekBarTalkCallback(callback);
        }
    }

    private void setAndroidSeekbar(SeekBar seekBar) {
    }

    public void setUseDisableAlpha(boolean useDisableAlpha) {
        if (isCustomSeekbar()) {
            customSeekbar.setUseDisableAlpha(useDisableAlpha);
        }
    }

    public void setCustomAnchor(ViewGroup customAnchorView) {
        setCustomAnchor(customAnchorView, false);
    }

    public void setCustomAnchor(ViewGroup customAnchorView, boolean adjust) {
        if (isCustomSeekbar()) {
            customSeekbar.setCustomAnchor(customAnchorView, adjust);
        }
    }

    public void setEnableBackgroundCorner(boolean enableBackgroundCorner) {
        if (customSeekbar != null) {
            customSeekbar.setNeedRadius(enableBackgroundCorner);
            customSeekbar.setEnableBackgroundCorner(enableBackgroundCorner);
        }
    }

    public void setFollowSystemCallback(boolean followSystemTalkback) {
        if (isCustomSeekbar()) {
            customSeekbar.setFollowSystemTalkback(followSystemTalkback);
        }
    }

    public void setBroadcastComponentName(String pkgName) {
        if (isCustomSeekbar()) {
            customSeekbar.setBroadcastComponentName(pkgName);
        }
    }

    public void enableHighlightProgress(boolean enableHighlightProgress) {
        if (isCustomSeekbar()) {
            customSeekbar.setEnableHighlightProgress(enableHighlightProgress);
        }
    }

    public void setProgressChangeImmediately(boolean isChangeImmediately) {
        if (isCustomSeekbar()) {
            customSeekbar.setProgressChangeImmediately(isChangeImmediately);
        }
    }

    @Deprecated
    public void enableFollowSystemColor(boolean followSystemColor) {
        setFollowSystemColor(followSystemColor);
    }

    public void setFollowSystemColor(boolean followSystemColor) {
        if (isCustomSeekbar()) {
            customSeekbar.setFollowSystemColor(followSystemColor);
        }
    }

    /**
     * 强制断点触发progressChanged回调
     */
    public void setForceSeekbarChangeCallback(boolean forceSeekbarChangeCallback) {
        if (isCustomSeekbar()) {
            customSeekbar.setForceSeekbarChangeCallback(forceSeekbarChangeCallback);
        }
    }

    /**
     * Most forwarders use this test. Those that check customSeekbar directly behave the same way.
     */
    public boolean isCustomSeekbar() {
        return customSeekbar != null;
    }

    public void setAllowRefreshColorWhenAttach(boolean allowRefreshColorWhenAttach) {
        if (isCustomSeekbar()) {
            customSeekbar.setAllowRefreshColorWhenAttach(allowRefreshColorWhenAttach);
        }
    }

    public void enableStrengthRound(boolean enableStrengthRound) {
        if (isCustomSeekbar()) {
            customSeekbar.enableStrengthRound(enableStrengthRound);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (customSeekbar != null) {
            customSeekbar.onAttachedToWindow();
        }
    }

    /**
     * The platform bar is reached through reflection. If it has no setTickCount(int), the call is
     * silently dropped.
     */
    public void setTickCount(int tickCount) {
        Logger4.logDebug("VSeekbarBaseCompat_6.0.2.3", "setTickCount :" + tickCount);
        if (customSeekbar != null) {
            customSeekbar.setTickCount(tickCount);
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", "setTickCount mSeekbar is null");
                return;
            }
            try {
                Method setTickCount = systemSeekbar.getClass().getMethod("setTickCount", int.class);
                setTickCount.invoke(systemSeekbar, tickCount);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Falls back to 0 when no bar exists, when the reflected method is missing, or when the call
     * throws.
     */
    public int getCurrentTickLevel() {
        if (customSeekbar != null) {
            return customSeekbar.getCurrentTickLevel();
        }
        if (systemSeekbar == null) {
            Logger4.logError("VSeekbarBaseCompat_6.0.2.3", "getCurrentTickLevel mSeekbar is null");
            return 0;
        }
        try {
            Method getCurrentTickLevel = systemSeekbar.getClass().getMethod("getCurrentTickLevel");
            return (int) getCurrentTickLevel.invoke(systemSeekbar);
        } catch (Exception e) {
        }
        return 0;
    }

    public void setCurrentTickLevel(int currentTickLevel) {
        if (isCustomSeekbar()) {
            customSeekbar.setCurrentTickLevel(currentTickLevel);
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", "setCurrentTickLevel mSeekbar is null");
                return;
            }
            try {
                Method setCurrentTickLevel = systemSeekbar.getClass().getMethod("setCurrentTickLevel", int.class);
                setCurrentTickLevel.invoke(systemSeekbar, currentTickLevel);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The custom bar gets the needAnim flag. The platform bar is reached only through the
     * single-argument reflected setCurrentTickLevel.
     */
    public void setCurrentTickLevel(int currentTickLevel, boolean needAnim) {
        if (customSeekbar != null) {
            customSeekbar.setCurrentTickLevel(currentTickLevel, needAnim);
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", "setCurrentTickLevel mSeekbar is null");
                return;
            }
            try {
                Method setCurrentTickLevel = systemSeekbar.getClass().getMethod("setCurrentTickLevel", int.class);
                setCurrentTickLevel.invoke(systemSeekbar, currentTickLevel);
            } catch (Exception e) {
            }
        }
    }

    /**
     * AbsSeekBar.setTickMark needs Android N (API 24). Below that the platform bar ignores the
     * drawable.
     */
    public void setTickMark(Drawable tickMark) {
        if (isCustomSeekbar()) {
            customSeekbar.setTickMark(tickMark);
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", "setTickMark mSeekbar is null");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                systemSeekbar.setTickMark(tickMark);
            }
        }
    }

    public void setTickContentDes(List<String> tickContentDes) {
        if (isCustomSeekbar()) {
            customSeekbar.setTickContentDes(tickContentDes);
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", "setTickContentDes mSeekbar is null");
                return;
            }
            try {
                Method setTickContentDes = systemSeekbar.getClass().getMethod("setTickContentDes", List.class);
                setTickContentDes.invoke(systemSeekbar, tickContentDes);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the custom bar if present, then the platform bar, else null after logging an error.
     */
    public ProgressBar getProgressBar() {
        ProgressBar bar = null;
        if (isCustomSeekbar()) {
            bar = customSeekbar;
        } else {
            if (systemSeekbar == null) {
                Logger4.logError("VSeekbarBaseCompat_6.0.2.3", "getProgressBar mSeekbar is null");
                return null;
            }
            bar = systemSeekbar;
        }
        return bar;
    }

    public View getStretchStartView() {
        return startStretchView;
    }

    public View getStretchEndView() {
        return endStretchView;
    }

    /**
     * Only tells the custom bar about the view. It changes neither the stored icon fields nor the
     * layout.
     */
    public void setStartStretchView(View view) {
        if (customSeekbar != null) {
            customSeekbar.setStartStretchView(view);
        }
    }

    public void setEndStretchView(View view) {
        if (customSeekbar != null) {
            customSeekbar.setEndStretchView(view);
        }
    }

    /**
     * 设置伸缩的动画系数
     *
     * @param changeRate 比率
     */

    public void setStretchRate(float changeRate) {
        if (customSeekbar != null) {
            customSeekbar.setStretchRate(changeRate);
        }
    }

    /**
     * 设置是否有伸缩动画
     *
     * @param value 是否
     */

    public void setAllowStretchAnimator(boolean value) {
        if (customSeekbar != null) {
            customSeekbar.setAllowStretch(value);
        }
    }

    /**
     * 设置一直显示刻度
     *
     * @param forceShowTickMark 是否显示
     */

    public void setForceShowTickMark(boolean forceShowTickMark) {
        // Only the new-style custom bar has this option. Any other bar ignores the call.
        if (customSeekbar instanceof VAbsSeekbarNewStyle) {
            ((VAbsSeekbarNewStyle) customSeekbar).setForceShowTickMark(forceShowTickMark);
        }
    }

    public void setShowBorderLight(boolean showBorderLight) {
        if (customSeekbar instanceof VSeekbarColorEffect) {
            ((VSeekbarColorEffect) customSeekbar).setShowBorderLight(showBorderLight);
        }
    }

    /**
     * Called from addCenteredView with the attribute value, so the effect setting reaches a
     * freshly created bar. It applies only to the color-effect bar type.
     */
    public void setShowEffectColor(boolean showEffectColor) {
        if (customSeekbar instanceof VSeekbarColorEffect) {
            ((VSeekbarColorEffect) customSeekbar).setShowEffectColor(showEffectColor);
        }
    }

    public void setShowThumbMaterial(boolean showThumbMaterial) {
        if (customSeekbar instanceof VSeekbarColorEffect) {
            ((VSeekbarColorEffect) customSeekbar).setShowThumbMaterial(showThumbMaterial);
        }
    }

    /**
     * Only the custom bar is updated, and its minimum only on Android O and later. The comparison
     * uses getMax, which has the bar's progress offset removed.
     */
    public void setMinMax(int min, int max) {
        if (customSeekbar != null) {
            // The order matters because ProgressBar.setMin pulls min down to the current max, and
            // setMax pulls max up to the current min. A fresh bar has max 100, so setMinMax(150,
            // 300) must set max first; setting min first would store 100 instead of 150. A min
            // not above the current max is set first, so a max under the old min isn't raised.
            if (min <= getMax()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    customSeekbar.setMin(min);
                }
                customSeekbar.setMax(max);
            } else {
                customSeekbar.setMax(max);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    customSeekbar.setMin(min);
                }
            }
        }
    }

    /**
     * Does nothing without a custom bar. Otherwise it sets the range first and then clamps the
     * progress into it.
     */
    public void setMinMax(int min, int max, int progress) {
        if (customSeekbar == null) {
            return;
        }

        setMinMax(min, max);
        int seekbarProgress = progress;
        // For example, with min 10 and max 50, progress 70 becomes 50, 5 becomes 10, and 30 stays
        // 30.
        if (progress >= min && progress <= max) {
            seekbarProgress = progress;
        } else if (progress < min) {
            seekbarProgress = min;
        } else if (progress > max) {
            seekbarProgress = max;
        }
        setProgress(seekbarProgress);
    }

    // 不经声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original Throwable, checked or not,
        // propagates unchanged. The caller's "throw rethrow(...)" only satisfies the compiler,
        // since this method never returns.
        throw (T) thrown;
    }
}
