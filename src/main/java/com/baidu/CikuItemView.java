/*
 * Binds one settings-style list row. onItemLayout styles a row view, stores an ItemViewHolder9
 * under the holder tag, and puts a single trailing widget into the cell container chosen by
 * viewType: a download button, an arrow, a switch or a "more" label. onLayoutChanged then reads
 * that holder back and fills in text, state, ids and listeners from the fields set in the
 * constructor. onItemLayout must therefore run on a row before onLayoutChanged. Each
 * removeAllViews on the container is first reported to TraceDispatcher as a join point built from
 * static parts made once when the class loads.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.ciku.cell.CikuDownloadButton;
import com.baidu.input_vivo.R;
import com.torviria.widget.components.switches.VMoveBoolButton;

public class CikuItemView implements ViewLayoutListener {
    // Call sites of RelativeLayout.removeAllViews() reported to the tracing aspect.
    public static JoinPoint.StaticPart switchRemoveSite = null;
    public static JoinPoint.StaticPart downloadRemoveSite = null;
    public static JoinPoint.StaticPart arrowRemoveSite = null;
    public static JoinPoint.StaticPart moreTextRemoveSite = null;
    public Context context;
    public CharSequence title;
    public CharSequence sizeText;
    public CharSequence descText;
    public View.OnClickListener clickListener;
    /**
     * Download state that onLayoutChanged passes to the download button's setState for view types
     * 1 and 4. setState only stores it, so the change takes effect on the next bind.
     */
    public int state;
    /**
     * Returned by getType. onItemLayout and onLayoutChanged use their own viewType argument
     * instead, and nothing checks it against this field.
     */
    public int type;
    /**
     * When true the row gets the drawable from getBackgroundResource, otherwise the flat color
     * from getBackgroundColor. View type 5 ignores this flag.
     */
    public boolean useDrawableBackground;
    public VMoveBoolButton.n checkedChangeListener;
    /**
     * Attached only for view type 5, where the row is also made long-clickable. Neither
     * constructor sets it, so it is null until assigned through the public field.
     */
    public View.OnLongClickListener longClickListener;
    /**
     * Applied to the switch on each onLayoutChanged for types 3 and 5. Toggling the switch does
     * not write back to this field.
     */
    public boolean checked;
    public static final float[] COLOR_MATRIX;
    /**
     * Built lazily and cached by getArrowDrawable, so every "more" label this instance creates
     * shares one drawable.
     */
    public StateListDrawable arrowStateDrawable;
    public VMoveBoolButton switchButton;
    public ImageView arrowView;
    public CikuDownloadButton downloadButton;
    /**
     * Compound drawables for the title in view type 6 only, passed in left, top, right, bottom
     * order. A null leaves that side empty.
     */
    public Drawable topDrawable;
    public Drawable rightDrawable;
    public Drawable bottomDrawable;
    public Drawable leftDrawable;

    static {
        AppMethodBeat.i(147783);
        initJoinPoints();
        // A 4x5 ColorMatrix. The first three rows copy red, green and blue unchanged, and the
        // alpha row takes 0.7 of the source alpha, so an opaque pixel (255) becomes about 178, a
        // 70% copy used for the pressed arrow.
        COLOR_MATRIX = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.7f, 0.0f};
        AppMethodBeat.o(147783);
    }

    /**
     * Only stores its arguments; no views exist until onItemLayout runs. This overload leaves
     * checkedChangeListener null, so a switch row built with it gets a null listener.
     */
    public CikuItemView(Context context, CharSequence title, CharSequence sizeText, CharSequence descText, boolean checked, int state, boolean ignored, View.OnClickListener clickListener, int type, boolean useDrawableBackground) {
        this.context = context;
        this.title = title;
        this.sizeText = sizeText;
        this.descText = descText;
        this.checked = checked;
        this.clickListener = clickListener;
        this.state = state;
        this.type = type;
        this.useDrawableBackground = useDrawableBackground;
    }

    /**
     * Same as the other constructor, plus the listener that onLayoutChanged hands to the switch of
     * types 3 and 5.
     */
    public CikuItemView(Context context, CharSequence title, CharSequence sizeText, CharSequence descText, boolean checked, int state, boolean ignored, View.OnClickListener clickListener, VMoveBoolButton.n checkedChangeListener, int type, boolean useDrawableBackground) {
        this(context, title, sizeText, descText, checked, state, ignored, clickListener, type, useDrawableBackground);
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * Builds four static join-point parts, one per removeAllViews branch in onItemLayout (switch,
     * download, arrow, more text). All describe RelativeLayout.removeAllViews returning void and
     * differ only in the source position recorded. Calling this again replaces the fields with new
     * objects.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(147784);
        Factory factory = new Factory("CikuItem.java", CikuItemView.class);
        switchRemoveSite = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 321);
        downloadRemoveSite = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 336);
        arrowRemoveSite = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 350);
        moreTextRemoveSite = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 372);
        AppMethodBeat.o(147784);
    }

    /**
     * Creates a fresh switch with no checked state, id or listener; onLayoutChanged applies those
     * later.
     */
    public final void initSwitch() {
        AppMethodBeat.i(147773);
        this.switchButton = new VMoveBoolButton(this.context);
        AppMethodBeat.o(147773);
    }

    /**
     * Creates the download button and replaces the downloadButton field. Its size is 32 dp square
     * converted with AppConfig3.density, e.g. 96 px at density 3.0, with the fraction truncated by
     * the int cast.
     */
    public final void initDownloadButton() {
        AppMethodBeat.i(147774);
        CikuDownloadButton b = new CikuDownloadButton(this.context, 10.0f, (byte) 0);
        this.downloadButton = b;

        b.setBackgroundResource(R.drawable.circle_download);
        b.setBlueColor(ColorResolver.getColor(context, R.color.common_ime_blue));
        this.downloadButton.setLayoutParams(new LinearLayout.LayoutParams((int) (32.0f * AppConfig3.density), (int) (32.0f * AppConfig3.density)));
        AppMethodBeat.o(147774);
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Builds the "more" label at 15 sp, with the arrow from getArrowDrawable on its right and a
     * 7.5 dp gap (15 px at density 2.0). The value -2 is WRAP_CONTENT for both dimensions.
     */
    public final View createMoreText() {
        AppMethodBeat.i(147776);
        ImeTextView moreTextView = new ImeTextView(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(15);
        moreTextView.setLayoutParams(params);
        moreTextView.setText(R.string.zy_cj_more);
        moreTextView.setTextColor(this.context.getResources().getColorStateList(R.color.more_text_color));
        moreTextView.setTextSize(15.0f);
        moreTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getArrowDrawable(this.context), null);
        moreTextView.setCompoundDrawablePadding((int) (AppConfig3.density * 7.5d));
        AppMethodBeat.o(147776);
        return moreTextView;
    }

    @Override
    public int getType() {
        return this.type;
    }

    /**
     * Builds the arrow image button. Its default background is kept but set to alpha 0, so nothing
     * is drawn behind the arrow.
     */
    public final View createArrowButton() {
        AppMethodBeat.i(147775);
        ImageButton arrowBtn = new ImageButton(this.context);
        arrowBtn.getBackground().setAlpha(0);
        arrowBtn.setImageDrawable(ColorResolver.getDrawable(AppConfig3.getApplication(), R.drawable.noti_item_arrow));
        arrowBtn.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        arrowBtn.setContentDescription(this.context.getResources().getString(R.string.bt_open));
        AppMethodBeat.o(147775);
        return arrowBtn;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns a cached StateListDrawable. For the state set {16842919} it shows a copy of the
     * arrow drawn through COLOR_MATRIX, and for every other state the original. The empty set is
     * added last because StateListDrawable uses the first entry that matches and an empty set
     * matches every state; added first, it would hide the dimmed copy. The resource is cast to
     * BitmapDrawable, so it must be a bitmap. If the resource is null, the empty StateListDrawable
     * is still cached and later calls do not retry.
     */
    public final Drawable getArrowDrawable(Context context) {
        AppMethodBeat.i(147777);
        if (this.arrowStateDrawable == null) {
            this.arrowStateDrawable = new StateListDrawable();
            Drawable bitmapDrawable = context.getResources().getDrawable(R.drawable.more_arrow);
            if (bitmapDrawable != null) {
                Paint paint = new TypefacePaint();
                Bitmap b = ((BitmapDrawable) bitmapDrawable).getBitmap();
                // A new ARGB_8888 bitmap of the same size gives the filtered copy an alpha channel
                // to hold the reduced opacity.
                Bitmap workBitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
                paint.setColorFilter(new ColorMatrixColorFilter(COLOR_MATRIX));
                Canvas c = new Canvas(workBitmap);
                c.drawBitmap(b, 0.0f, 0.0f, paint);
                BitmapDrawable newD = new BitmapDrawable(context.getResources(), workBitmap);
                this.arrowStateDrawable.addState(new int[]{16842919}, newD);
                this.arrowStateDrawable.addState(new int[0], bitmapDrawable);
            }
        }
        AppMethodBeat.o(147777);
        return this.arrowStateDrawable;
    }

    /**
     * Always opaque white, whatever mode is. The method is public and non-final, so a subclass can
     * vary the color by mode.
     */
    public int getBackgroundColor(int mode) {
        AppMethodBeat.i(147778);
        int color = Color.parseColor("#FFFFFF");
        AppMethodBeat.o(147778);
        return color;
    }

    @Override
    public void onItemLayout(View layout, int viewId, int mode, int viewType) {
        try {
            AppMethodBeat.i(147779);
            ItemViewHolder9 holder;
            if (layout != null) {
                // Type 5 uses a fixed resource id and becomes focusable. Other types choose
                // between getBackgroundResource and getBackgroundColor via useDrawableBackground.
                if (viewType == 5) {
                    layout.setBackgroundResource(17301602);
                    layout.setFocusable(true);
                } else if (this.useDrawableBackground) {
                    layout.setBackgroundResource(getBackgroundResource(mode));
                } else {
                    layout.setBackgroundColor(getBackgroundColor(mode));
                }
                // A new holder is built on every call, even for a reused layout, and stored under
                // R.id.tag_holder for onLayoutChanged to read. The four findViewById casts assume
                // the layout has those ids with those view classes.
                holder = new ItemViewHolder9();
                holder.titleView = (ImeTextView) layout.findViewById(R.id.name);

                holder.subtitleView = (ImeTextView) layout.findViewById(R.id.size);

                holder.actionView = (ImeTextView) layout.findViewById(R.id.desc);

                holder.container = (RelativeLayout) layout.findViewById(R.id.cell_container);

                // Default title style; type 6 overrides both color and size below.
                holder.titleView.setTextColor(Color.parseColor("#3d3d3d"));
                holder.titleView.setTextSize(18.0f);

                layout.setTag(R.id.tag_holder, holder);
                applyTypeface(holder);

                // Type 0 hides the container; 1 and 4 get a download button; 2 an arrow; 3 and 5 a
                // switch; 6 a "more" label. Any other value leaves the container untouched.
                switch (viewType) {
                    case 0:
                        holder.container.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 4:
                        // An empty container gets a new button. Otherwise the first child is
                        // reused if it is already a download button, and the container is cleared
                        // either way, because addView of a view that still has a parent throws
                        // IllegalStateException. Children after the first are dropped.
                        if (holder.container.getChildCount() == 0) {
                            initDownloadButton();
                        } else {
                            View childCotainer = holder.container.getChildAt(0);
                            if (childCotainer instanceof CikuDownloadButton) {
                                this.downloadButton = (CikuDownloadButton) childCotainer;
                            } else {
                                initDownloadButton();
                            }
                            RelativeLayout container = holder.container;
                            // The join point records this item as caller and the container as
                            // target, and reaches the dispatcher just before the removal it
                            // describes.
                            JoinPoint joinPoint = Factory.makeJP(downloadRemoveSite, this, container);
                            TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
                            container.removeAllViews();
                        }

                        holder.container.addView(this.downloadButton);
                        break;
                    case 2:
                        if (holder.container.getChildCount() == 0) {
                            // The cast to ImageView holds because ImageButton extends ImageView.
                            // Reuse accepts any ImageButton child, not only ones from
                            // createArrowButton.
                            this.arrowView = (ImageView) createArrowButton();
                        } else {
                            View s = holder.container.getChildAt(0);
                            if (s instanceof ImageButton) {
                                this.arrowView = (ImageView) s;
                            } else {
                                this.arrowView = (ImageView) createArrowButton();
                            }
                            RelativeLayout container = holder.container;
                            JoinPoint joinPoint = Factory.makeJP(arrowRemoveSite, this, container);
                            TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
                            container.removeAllViews();
                        }

                        holder.container.addView(this.arrowView);
                        break;
                    case 3:
                    case 5:
                        if (holder.container.getChildCount() == 0) {
                            // A reused switch keeps its previous checked state until
                            // onLayoutChanged applies the checked field.
                            initSwitch();
                        } else {
                            View child = holder.container.getChildAt(0);
                            if (child instanceof VMoveBoolButton) {
                                this.switchButton = (VMoveBoolButton) child;
                            } else {
                                initSwitch();
                            }
                            RelativeLayout container = holder.container;
                            JoinPoint joinPoint = Factory.makeJP(switchRemoveSite, this, container);
                            TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
                            container.removeAllViews();
                        }

                        holder.container.addView(this.switchButton);
                        break;
                    case 6:
                        View child2;
                        // Type 6 restyles the title as a smaller blue header, adding the four
                        // compound-drawable fields and a 5 dp gap.
                        holder.titleView.setTextColor(Color.parseColor("#2181D9"));
                        holder.titleView.setTextSize(15.0f);
                        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(this.leftDrawable, this.topDrawable, this.rightDrawable, this.bottomDrawable);
                        holder.titleView.setCompoundDrawablePadding((int) (AppConfig3.density * 5.0f));
                        if (holder.container.getChildCount() == 0) {
                            child2 = createMoreText();
                        } else {
                            View view = holder.container.getChildAt(0);
                            if (view instanceof TextView) {
                                child2 = (TextView) view;
                            } else {
                                child2 = createMoreText();
                            }
                            RelativeLayout container = holder.container;
                            JoinPoint joinPoint = Factory.makeJP(moreTextRemoveSite, this, container);
                            TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
                            container.removeAllViews();
                        }

                        holder.container.addView(child2);
                        break;
                    default:
                        break;
                }
                // The bottom view's params are cast to LinearLayout.LayoutParams and edited in
                // place. Type 6 keeps only a 15 dp left margin; other types get 15 dp on both
                // sides (45 px each at density 3.0).
                View v = layout.findViewById(com.baidu.speech.R.id.bottom);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                if (viewType == 6) {
                    lp.setMargins((int) (15.0f * AppConfig3.density), 0, 0, 0);
                } else {
                    lp.setMargins((int) (15.0f * AppConfig3.density), 0, (int) (15.0f * AppConfig3.density), 0);
                }
                v.setLayoutParams(lp);
                LinearLayout tr = (LinearLayout) layout.findViewById(com.baidu.speech.R.id.top);
                // Type 6 makes the top row 40 dp tall, bottom-aligned with a 10 dp bottom margin,
                // and returns early after closing the AppMethodBeat section, so the i/o calls stay
                // paired. Other types get a 72 dp row centered vertically, e.g. 216 px at density
                // 3.0.
                if (viewType == 6) {
                    LinearLayout.LayoutParams trParam = new LinearLayout.LayoutParams(-1, (int) (AppConfig3.density * 40.0f));
                    trParam.setMargins((int) (15.0f * AppConfig3.density), 0, (int) (15.0f * AppConfig3.density), (int) (AppConfig3.density * 10.0f));
                    tr.setLayoutParams(trParam);
                    tr.setGravity(Gravity.BOTTOM);
                    AppMethodBeat.o(147779);
                    return;
                }
                LinearLayout.LayoutParams trParam2 = new LinearLayout.LayoutParams(-1, (int) (AppConfig3.density * 72.0f));
                trParam2.setMargins((int) (15.0f * AppConfig3.density), 0, (int) (15.0f * AppConfig3.density), 0);
                tr.setLayoutParams(trParam2);
                tr.setGravity(Gravity.CENTER_VERTICAL);
            }
            AppMethodBeat.o(147779);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applies the single typeface from PunctuationTypeface to the title, description and size
     * views, so all three holder fields must be set.
     */
    public final void applyTypeface(ItemViewHolder9 holder) {
        AppMethodBeat.i(147780);
        PunctuationTypeface manager = PunctuationTypeface.getInstance();
        Typeface tf = manager.getTypeface();
        holder.titleView.setTypeface(tf);
        holder.actionView.setTypeface(tf);
        holder.subtitleView.setTypeface(tf);
        AppMethodBeat.o(147780);
    }

    @Override
    public void onLayoutChanged(View layout, int viewId, int viewType) {
        AppMethodBeat.i(147781);
        ItemViewHolder9 holder = (ItemViewHolder9) layout.getTag(R.id.tag_holder);
        // Download rows do not get the row click listener; their clicks go only through the
        // download button below.
        if (!(viewType == 1 || viewType == 4)) {
            layout.setOnClickListener(this.clickListener);
        }
        if (viewType == 5) {
            layout.setLongClickable(true);
            layout.setOnLongClickListener(this.longClickListener);
        }
        layout.setTag(R.id.tag_info, this);
        layout.setId(viewId);
        holder.titleView.setText(this.title);
        holder.actionView.setText(this.descText);
        // A null description hides the description view; an empty but non-null one stays visible.
        if (this.descText == null) {
            holder.actionView.setVisibility(View.GONE);
        } else {
            holder.actionView.setVisibility(View.VISIBLE);
        }
        // Only type 4 shows the size text. Other types leave the size view's visibility as it was.
        if (viewType == 4) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(this.sizeText);
        }
        switch (viewType) {
            case 1:
            case 4:
                // Each case binds only if the first child has the expected class. getChildAt(0) on
                // an empty container returns null and instanceof null is false, so such a row is
                // left unbound.
                View childCotainer = holder.container.getChildAt(0);
                if (childCotainer instanceof CikuDownloadButton) {
                    this.downloadButton = (CikuDownloadButton) childCotainer;
                    this.downloadButton.setState(this.state);
                    // The button, like the switch and the "more" label, gets the same id as the
                    // row.
                    this.downloadButton.setId(viewId);
                    this.downloadButton.setOnClickListener(this.clickListener);
                }
                break;
            case 2:
                View s = holder.container.getChildAt(0);
                if (s instanceof ImageButton) {
                    this.arrowView = (ImageView) s;
                    this.arrowView.setOnClickListener(this.clickListener);
                }
                break;
            case 3:
            case 5:
                View child = holder.container.getChildAt(0);
                if (child instanceof VMoveBoolButton) {
                    this.switchButton = (VMoveBoolButton) child;
                    this.switchButton.setChecked(this.checked);
                    this.switchButton.setId(viewId);
                    this.switchButton.setOnBBKCheckedChangeListener(this.checkedChangeListener);
                    // When the global input state reports enabled, the switch is hidden from
                    // accessibility and the whole row acts as the switch. The click listener set
                    // above is replaced by one that toggles the switch and announces its new
                    // on/off state.
                    if (ImeGlobal.currentInputState.isEnabled()) {
                        VMoveBoolButton button = this.switchButton;
                        button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        layout.setOnClickListener(v -> {
                            AppMethodBeat.i(147782);
                            // The lambda reads the switchButton field at click time, so it acts on
                            // whichever switch this item bound last.
                            switchButton.toggle();
                            ImeGlobal.currentInputState.announce(switchButton.isChecked() ? "已开启" : "已关闭");
                            AppMethodBeat.o(147782);
                        });
                        // Reporting the switch class name lets accessibility services present the
                        // row as a switch.
                        layout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                                AppMethodBeat.i(149217);
                                super.onInitializeAccessibilityNodeInfo(host, info);
                                info.setClassName(VMoveBoolButton.class.getName());
                                AppMethodBeat.o(149217);
                            }
                        });
                        final TextView actionView = holder.actionView;
                        actionView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                            @Override
                            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                                AppMethodBeat.i(118411);
                                super.onInitializeAccessibilityNodeInfo(host, info);
                                // The description is the current text, then a switch label and the
                                // on/off wording. It is computed each time the node is built, so
                                // it follows toggles.
                                info.setContentDescription(actionView.getText() + "，开关，" + (switchButton.isChecked() ? "已开启" : "已关闭"));
                                info.setClassName(VMoveBoolButton.class.getName());
                                AppMethodBeat.o(118411);
                            }
                        });
                    }
                }
                break;
            case 6:
                View child2 = holder.container.getChildAt(0);
                if (child2 instanceof TextView) {
                    TextView moreText = (TextView) child2;
                    moreText.setOnClickListener(this.clickListener);
                    moreText.setId(viewId);
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(147781);
    }

    /**
     * Always list_bkg, whatever mode is. onItemLayout uses it only when useDrawableBackground is
     * true.
     */
    public int getBackgroundResource(int mode) {
        return R.drawable.list_bkg;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
