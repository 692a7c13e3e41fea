/*
 * Builds and shows a popup for picking an input type, with the types split into two headed
 * sections inside the popup's contentView. The constructor collects selectables from the language
 * switcher for the current orientation. It then calls one of two show methods, which clears
 * contentView, fills the shared items list through buildItems, inflates a layout and binds a
 * ListView to an ItemAdapter over that list. The adapter asks the delegate for header or item
 * rows, and item rows use isItemSelected and getItemLabel to draw their radio state and name. An
 * item row's click handler selects the type and closes the dialog held in
 * AppConfig3.currentDialog, while a separate row opens the language and input type settings
 * screen, sometimes after a permission request. The FloatPopupBase drawing and touch hooks are
 * empty because the content is ordinary views.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import io.reactivex.functions.Function;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.international.view.LanguageAndInputTypeSettingActivity;
import com.baidu.AlertShadowView;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.torviria.widget.selection.VRadioButton;

import java.util.ArrayList;
import java.util.List;

public class InputTypeChooserDelegate extends FloatPopupBase {
    public static JoinPoint.StaticPart removeAllViewsDialogPart = null;
    public static JoinPoint.StaticPart removeAllViewsListPart = null;
    /**
     * Set by updateLayout to the negated candidate location, and returned by getExtraOffset and
     * getOffsetY.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Flat row list shared with the adapter, in display order: header rows (type 0, null
     * selectable) and item rows (type 1, null label). buildItems only appends to it and never
     * clears it.
     */
    public final List<ItemModel> items;
    /**
     * Created once per instance. In the panel layout it is added to the window's content frame
     * when the inflated layout attaches; see showPanelDialog.
     */
    public final AlertShadowView shadowView;
    /**
     * Snapshot taken once in the constructor from typeManager; buildItems groups it into the two
     * sections.
     */
    public final List<Selectable> inputTypes;
    public final ItemCollector typeManager;
    /**
     * Labels an InputType with its own name. apply only forwards to map, so getItemLabel can call
     * it through the Function interface.
     */
    public final Function<InputType, String> simpleNameMapper = new Function<InputType, String>() {
        public String map(InputType inputType) {
            AppMethodBeat.i(129054);
            String name = inputType.getName();
            AppMethodBeat.o(129054);
            return name;
        }

        @Override // io.reactivex.functions.Function
        public String apply(InputType inputType) throws Exception {
            AppMethodBeat.i(129058);
            String map = map(inputType);
            AppMethodBeat.o(129058);
            return map;
        }
    };
    /**
     * Labels a layout variant. When its parent has exactly one layout, the label is the parent's
     * name alone; otherwise it is "Parent (variant)". For example, parent "Name" with layouts A
     * and B, and resolveName "B", gives "Name (B)".
     */
    public final Function<LayoutItem2, String> detailNameMapper = new Function<LayoutItem2, String>() {
        public String map(LayoutItem2 layoutItem2) {
            AppMethodBeat.i(147625);
            if (1 == layoutItem2.getParent().getLayouts().size()) {
                String name = layoutItem2.getParent().getName();
                AppMethodBeat.o(147625);
                return name;
            }
            String str = layoutItem2.getParent().getName() + " (" + layoutItem2.resolveName() + ")";
            AppMethodBeat.o(147625);
            return str;
        }

        @Override // io.reactivex.functions.Function
        public String apply(LayoutItem2 layoutItem2) throws Exception {
            AppMethodBeat.i(147626);
            String map = map(layoutItem2);
            AppMethodBeat.o(147626);
            return map;
        }
    };

    static {
        // Runs once when the class loads, so both static parts are set before any constructor
        // reaches showPanelDialog or showListDialog and passes them to
        // JoinPointFactory.newInvoker.
        AppMethodBeat.i(143980);
        initJoinPoints();
        AppMethodBeat.o(143980);
    }

    // Prepares the join points woven around the two removeAllViews() calls.
    public static void initJoinPoints() {
        AppMethodBeat.i(143981);
        JoinPointFactory factory = new JoinPointFactory("InputTypeChooserDelegate.java", InputTypeChooserDelegate.class);
        // The two parts describe the same removeAllViews signature and differ only in the trailing
        // number. The dialog part serves showPanelDialog and the list part serves showListDialog.
        removeAllViewsDialogPart = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 140);
        removeAllViewsListPart = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 218);
        AppMethodBeat.o(143981);
    }

    /**
     * Returns false unconditionally; the shown code closes the popup through dismissDialog.
     */
    @Override
    public boolean canHide() {
        return false;
    }

    /**
     * These drawing and touch hooks are empty because the content is real Android views inflated
     * into contentView, and those views handle their own drawing and clicks.
     */
    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void initPaints() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerDown(MotionEvent motionEvent) {
    }

    @Override
    public void onPointerUp(MotionEvent motionEvent) {
    }

    @Override
    public void onUp(int x, int y) {
    }

    /**
     * Static forwarders like this one, dismissDialogOf, openSettingsOf, appContextOf, titleViewOf
     * and itemViewOf are how the inner classes and listeners reach the delegate.
     */
    public static AlertShadowView shadowViewOf(InputTypeChooserDelegate inputTypeChooserDelegate) {
        return inputTypeChooserDelegate.shadowView;
    }

    /**
     * One list row. Type 0 is a section header that carries a label and a null selectable. Type 1
     * is an input type row that carries the selectable and a null label. ItemAdapter uses type
     * directly as the ListView view type.
     */
    public static class ItemModel {
        public Selectable inputType;
        public String label;
        public int type;
        public boolean checked = false;

        public ItemModel(int type, String label, Selectable selectable) {
            this.type = type;
            this.label = label;
            this.inputType = selectable;
        }

        public static Selectable inputTypeOf(ItemModel item) {
            return item.inputType;
        }

        public static int typeOf(ItemModel item) {
            return item.type;
        }

        public static String labelOf(ItemModel item) {
            return item.label;
        }

        /**
         * Sets checked and returns the same value; buildItems calls it on the last row of each
         * group.
         */
        public static boolean markChecked(ItemModel item, boolean checked) {
            item.checked = checked;
            return checked;
        }
    }

    /**
     * Caches the header's text view. It is tagged only on header views, so getTitleView's cast of
     * the tag matches the view it was made for.
     */
    public static class TitleViewHolder {
        public TextView titleView;

        public TitleViewHolder(View view) {
            AppMethodBeat.i(77916);
            this.titleView = (TextView) view.findViewById(R.id.tv_layout);
            AppMethodBeat.o(77916);
        }

        public static TextView textOf(TitleViewHolder titleViewHolder) {
            return titleViewHolder.titleView;
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its delegate for the click handler.
     * inputType is rebound on every getItemView call, so a click acts on the row a recycled view
     * is currently showing.
     */
    public class ItemViewHolder {
        public Selectable inputType;
        public TextView nameView;
        public VRadioButton radioButton;

        public ItemViewHolder(View view) {
            AppMethodBeat.i(153035);
            this.nameView = (TextView) view.findViewById(R.id.tv_layout);
            this.radioButton = (VRadioButton) view.findViewById(R.id.radio_layout);
            // Under BitmapUtils.isEnabled, the radio button takes its drawable from ThemeDrawables
            // instead of the layout default.
            if (BitmapUtils.isEnabled()) {
                this.radioButton.setButtonDrawable(ThemeDrawables.get(6));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view2) {
                    AppMethodBeat.i(144400);
                    final ItemViewHolder itemViewHolder = ItemViewHolder.this;
                    // A holder whose inputType is still null ignores the click entirely.
                    if (itemViewHolder.inputType == null) {
                        AppMethodBeat.o(144400);
                        return;
                    }
                    // Clicking the row that is already selected only closes the popup; nothing is
                    // saved.
                    if (itemViewHolder.radioButton.isChecked()) {
                        InputTypeChooserDelegate.dismissDialogOf(InputTypeChooserDelegate.this);
                        AppMethodBeat.o(144400);
                        return;
                    }
                    // Colour for the newly selected name. Under BitmapUtils.isEnabled it is the
                    // theme's candidate colour; otherwise it is the layout_name_selected_color
                    // resource.
                    final int selectedColor = BitmapUtils.isEnabled() ? ColorResolver2.getDefaultCandidateColor() : InputTypeChooserDelegate.appContextOf(InputTypeChooserDelegate.this).getResources().getColor(R.color.layout_name_selected_color);
                    // Only this one type under a non-default skin is gated. Its selection waits
                    // for onConfirm after the routed activity, and a rejection changes nothing.
                    // The holder and selectedColor are final so the callback can use them.
                    if (!ImeGlobal.isSkinNotDefault() || itemViewHolder.inputType.getType() != 33947648) {
                        // Ungated path: tick the radio button, recolour the name, mark the
                        // selectable and close the popup immediately.
                        itemViewHolder.radioButton.setChecked(true);
                        itemViewHolder.nameView.setTextColor(selectedColor);
                        itemViewHolder.inputType.setSelected(true);
                        InputTypeChooserDelegate.dismissDialogOf(InputTypeChooserDelegate.this);
                    } else {
                        ActivityRouter2.navigate(InputTypeChooserDelegate.this.imeService, (byte) 37, "36");
                        // callback is a static slot, so each gated click replaces any
                        // listener still pending.
                        ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                            @Override // com.baidu.input.ImeUserExperienceActivity.ExperienceCallback
                            public void onConfirm(byte result) {
                                AppMethodBeat.i(141599);
                                itemViewHolder.radioButton.setChecked(true);
                                itemViewHolder.nameView.setTextColor(selectedColor);
                                itemViewHolder.inputType.setSelected(true);
                                InputTypeChooserDelegate.dismissDialogOf(InputTypeChooserDelegate.this);
                                ToolbarIndexManager.getInstance().saveAll();
                                AppMethodBeat.o(141599);
                            }

                            @Override // com.baidu.input.ImeUserExperienceActivity.ExperienceCallback
                            public void onCancel(byte result) {
                            }
                        };
                    }
                    // Reached by both non-null, unselected paths. On the gated path this saves
                    // immediately, and onConfirm saves again later.
                    ToolbarIndexManager.getInstance().saveAll();
                    AppMethodBeat.o(144400);
                }
            });
            AppMethodBeat.o(153035);
        }
    }

    /**
     * The two view types match ItemModel.type: 0 for headers and 1 for items. ListView recycles
     * convert views per type and needs each type to lie in 0 up to getViewTypeCount minus one, so
     * the count must stay 2.
     */
    public class ItemAdapter extends BaseAdapter {
        public List<ItemModel> items;

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return (long) position;
        }

        @Override // android.widget.BaseAdapter
        public int getViewTypeCount() {
            return 2;
        }

        public ItemAdapter(List<ItemModel> list) {
            this.items = list;
        }

        @Override // android.widget.Adapter
        public int getCount() {
            AppMethodBeat.i(88420);
            int size = this.items.size();
            AppMethodBeat.o(88420);
            return size;
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            AppMethodBeat.i(88427);
            ItemModel itemModel = this.items.get(position);
            AppMethodBeat.o(88427);
            return itemModel;
        }

        @Override // android.widget.BaseAdapter
        public int getItemViewType(int position) {
            AppMethodBeat.i(88439);
            // Boxing and then unboxing leaves the value unchanged, so the row's type is returned
            // as it is.
            Integer num = new Integer(this.items.get(position).type);
            AppMethodBeat.o(88439);
            return num.intValue();
        }

        @Override // android.widget.Adapter
        public View getView(int position, View view, ViewGroup viewGroup) {
            AppMethodBeat.i(88447);
            int itemViewType = getItemViewType(position);
            // A type other than 0 or 1 returns the given convert view unchanged, and that view may
            // be null.
            if (itemViewType == 0) {
                view = InputTypeChooserDelegate.titleViewOf(InputTypeChooserDelegate.this, position, view, viewGroup);
            } else if (itemViewType == 1) {
                view = InputTypeChooserDelegate.itemViewOf(InputTypeChooserDelegate.this, position, view, viewGroup);
            }
            AppMethodBeat.o(88447);
            return view;
        }
    }

    @Override
    public int getContentHeight(int value) {
        return 0;
    }

    @Override
    public void release() {
    }

    public static void dismissDialogOf(InputTypeChooserDelegate inputTypeChooserDelegate) {
        AppMethodBeat.i(143975);
        inputTypeChooserDelegate.dismissDialog();
        AppMethodBeat.o(143975);
    }

    public static void openSettingsOf(InputTypeChooserDelegate inputTypeChooserDelegate) {
        AppMethodBeat.i(143976);
        inputTypeChooserDelegate.openSettings();
        AppMethodBeat.o(143976);
    }

    public static Context appContextOf(InputTypeChooserDelegate inputTypeChooserDelegate) {
        AppMethodBeat.i(143977);
        Context appContext = inputTypeChooserDelegate.getAppContext();
        AppMethodBeat.o(143977);
        return appContext;
    }

    public static View titleViewOf(InputTypeChooserDelegate inputTypeChooserDelegate, int position, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(143978);
        View titleView = inputTypeChooserDelegate.getTitleView(position, view, viewGroup);
        AppMethodBeat.o(143978);
        return titleView;
    }

    public static View itemViewOf(InputTypeChooserDelegate inputTypeChooserDelegate, int position, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(143979);
        View itemView = inputTypeChooserDelegate.getItemView(position, view, viewGroup);
        AppMethodBeat.o(143979);
        return itemView;
    }

    /**
     * Offsets are recomputed first, so any read of getExtraOffset or getOffsetY during the base
     * refresh sees the new location.
     */
    @Override // com.baidu.FloatPopupBase
    public void refreshLayout() {
        AppMethodBeat.i(143974);
        updateLayout();
        super.refreshLayout();
        AppMethodBeat.o(143974);
    }

    /**
     * inputTypes and the empty items list are assigned before either show method runs, because
     * buildItems reads the first and appends to the second. isLegacyLayout picks the layout once,
     * here.
     */
    public InputTypeChooserDelegate(Announcement panelPopupView) {
        super(panelPopupView);
        AppMethodBeat.i(143959);
        boolean isPortrait = AppConfig3.isPortrait;
        this.shadowView = new AlertShadowView(panelPopupView.getContext());
        this.typeManager = new ItemCollector(LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait));
        this.inputTypes = this.typeManager.collectItems();
        this.items = new ArrayList<>();
        if (isLegacyLayout()) {
            showListDialog();
        } else {
            showPanelDialog();
        }
        AppMethodBeat.o(143959);
    }

    /**
     * Closes whatever dialog AppConfig3.currentDialog holds, not one this class creates. When none
     * is set, it does nothing.
     */
    public final void dismissDialog() {
        AppMethodBeat.i(143966);
        Dialog dialog = AppConfig3.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AppMethodBeat.o(143966);
    }

    /**
     * The context of contentView, used for strings, the settings intent and the permission
     * request.
     */
    public final Context getAppContext() {
        AppMethodBeat.i(143960);
        Context context = this.contentView.getContext();
        AppMethodBeat.o(143960);
        return context;
    }

    /**
     * Picks the inflation context in order of preference: the running ImeService, then a wrapped
     * app context when VIVOUtils.needsThemedContext is true, and otherwise the plain app context.
     */
    public final Context getInflateContext() {
        AppMethodBeat.i(143961);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            AppMethodBeat.o(143961);
            return imeService;
        } else if (VIVOUtils.needsThemedContext()) {
            Context wrapContext = ImeGlobal.wrapContext(getAppContext());
            AppMethodBeat.o(143961);
            return wrapContext;
        } else {
            Context appContext = getAppContext();
            AppMethodBeat.o(143961);
            return appContext;
        }
    }

    /**
     * Each non-empty group adds a header row followed by its item rows, with the first group
     * placed before the second. The last row of each group is marked checked. An empty group adds
     * no header at all.
     */
    public final void buildItems() {
        AppMethodBeat.i(143965);
        List cnItems = new ArrayList();
        List intlItems = new ArrayList();
        for (Selectable selectable : this.inputTypes) {
            // ~0xffffff keeps only the bits above the low 24, and 16777216 is 1 shifted left by
            // 24. So 0x1000005 joins the second group, while 0x2000005 and 0x000005 join the
            // first.
            if ((selectable.getType() & ~0xffffff) == 16777216) {
                intlItems.add(new ItemModel(1, null, selectable));
            } else {
                cnItems.add(new ItemModel(1, null, selectable));
            }
        }
        if (cnItems.size() > 0) {
            this.items.add(new ItemModel(0, getAppContext().getString(R.string.input_type_cn), null));
            ItemModel.markChecked((ItemModel) cnItems.get(cnItems.size() - 1), true);
            this.items.addAll(cnItems);
        }
        if (intlItems.size() > 0) {
            this.items.add(new ItemModel(0, getAppContext().getString(R.string.input_type_intl), null));
            ItemModel.markChecked((ItemModel) intlItems.get(intlItems.size() - 1), true);
            this.items.addAll(intlItems);
        }
        AppMethodBeat.o(143965);
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(143967);
        // updateCandidateLocation fills location, and both offsets are its negation; for example,
        // (30, 500) becomes offsetX -30 and offsetY -500.
        int[] location = new int[2];
        ImeGlobal.updateCandidateLocation(location);
        this.offsetX = -location[0];
        this.offsetY = -location[1];
        AppMethodBeat.o(143967);
    }

    /**
     * Height and width report ImeGlobal's candidate values A and B, not display metrics.
     */
    @Override
    public int getScreenHeight() {
        AppMethodBeat.i(143969);
        int candidateHeightA = ImeGlobal.getCandidateHeightA();
        AppMethodBeat.o(143969);
        return candidateHeightA;
    }

    @Override
    public int getExtraOffset() {
        return this.offsetX;
    }

    @Override
    public int getOffsetY() {
        return this.offsetY;
    }

    @Override
    public int getScreenWidth() {
        AppMethodBeat.i(143968);
        int candidateHeightB = ImeGlobal.getCandidateHeightB();
        AppMethodBeat.o(143968);
        return candidateHeightB;
    }

    /**
     * A reference comparison: the layout counts as legacy only when contentView is the very object
     * held in ImeGlobal.floatingWindowHolder.
     */
    public final boolean isLegacyLayout() {
        return this.contentView == ImeGlobal.floatingWindowHolder;
    }

    /**
     * Panel variant: clears contentView, fills items, inflates the dialog layout into it and
     * attaches the shadow view to the window. It also trims the list if the settings row
     * overflows, wires that row and binds the adapter.
     */
    public final void showPanelDialog() {
        AppMethodBeat.i(143962);
        RelativeLayout contentView = this.contentView;
        // The join point is handed to TraceDispatcher before the call, while contentView still has
        // its children.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(removeAllViewsDialogPart, this, contentView);
        TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
        contentView.removeAllViews();
        buildItems();
        // With a non-null root, View.inflate attaches the layout and returns that root. So inflate
        // is contentView itself, and the later findViewById calls search all of it.
        final View inflate = View.inflate(getInflateContext(), R.layout.layout_input_type_select_dialog, this.contentView);
        inflate.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewDetachedFromWindow(View view) {
            }

            @Override // android.view.View.OnAttachStateChangeListener
            public void onViewAttachedToWindow(View view) {
                AppMethodBeat.i(152653);
                // Finds the window's content frame by id and adds the shadow view once. The
                // null-parent check matters because addView throws when given a view that already
                // has a parent.
                ViewGroup viewGroup = (FrameLayout) view.getRootView().findViewById(16908290);
                if (InputTypeChooserDelegate.shadowViewOf(InputTypeChooserDelegate.this).getParent() == null) {
                    viewGroup.addView(InputTypeChooserDelegate.shadowViewOf(InputTypeChooserDelegate.this));
                }
                AppMethodBeat.o(152653);
            }
        });
        final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout_item);
        // Posted so it runs after layout, when getBottom and getHeight hold real values. If the
        // settings row plus the parent's bottom padding runs past the parent, the list shrinks by
        // the overflow; for example, bottom 900 plus padding 20 gives 920 against a height of 880,
        // so the list shrinks by 40.
        inflate.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(142813);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getParent();
                int bottom = linearLayout.getBottom() + linearLayout2.getPaddingBottom();
                if (bottom > linearLayout2.getHeight()) {
                    ListView listView = (ListView) inflate.findViewById(R.id.listview);
                    listView.getLayoutParams().height = listView.getHeight() - (bottom - linearLayout2.getHeight());
                    listView.requestLayout();
                }
                AppMethodBeat.o(142813);
            }
        });
        // Settings row, handled in three ways. A feature policy refusal shows a toast. When
        // CtaPermissionManager.hasAnyValid(1) is true, the popup closes and a permission request
        // for type 1 runs, opening settings whatever status it reports and doing nothing on
        // cancel. Otherwise settings open at once.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AppMethodBeat.i(137460);
                if (!FeaturePolicy.getInstance().isAllowed(ImeGlobal.imeService)) {
                    ToastUtil.showMessage(R.string.this_feature_is_disabled, false);
                    AppMethodBeat.o(137460);
                } else if (CtaPermissionManager.hasAnyValid(1)) {
                    InputTypeChooserDelegate.dismissDialogOf(InputTypeChooserDelegate.this);
                    CtaPermissionManager with = CtaPermissionManager.with(InputTypeChooserDelegate.appContextOf(InputTypeChooserDelegate.this));
                    with.types(new int[]{1});
                    with.callback(new PermissionCallback3() {
                        @Override // com.baidu.PermissionCallback3
                        public void onResult(PermissionCheckStatus permissionCheckStatus) {
                            AppMethodBeat.i(68619);
                            InputTypeChooserDelegate.openSettingsOf(InputTypeChooserDelegate.this);
                            AppMethodBeat.o(68619);
                        }

                        @Override // com.baidu.PermissionCallback3
                        public void onCancel() {
                        }
                    });
                    with.start();
                    AppMethodBeat.o(137460);
                } else {
                    InputTypeChooserDelegate.openSettingsOf(InputTypeChooserDelegate.this);
                    AppMethodBeat.o(137460);
                }
            }
        });
        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        // The height is (rows - 1) row heights plus dpToPx(40), capped at dpToPx(300), and the row
        // count includes headers. With 8 rows of 60 px and dpToPx giving 100 and 750, the height
        // is min(7*60+100, 750) = 520.
        listView.setLayoutParams(new LinearLayout.LayoutParams(-1, Math.min((this.items.size() - 1) * inflate.getResources().getDimensionPixelSize(R.dimen.vivoalert_onelineitem_height) + AppConfig3.dpToPx(40.0f), AppConfig3.dpToPx(300.0f))));
        listView.requestLayout();
        // The adapter reads the same items list that buildItems filled, so rows appear in that
        // list's order.
        listView.setAdapter(new ItemAdapter(this.items));
        AppMethodBeat.o(143962);
    }

    /**
     * Legacy variant of showPanelDialog. It does the same clearing and item building, but uses a
     * different layout, toggles the shadow view by ImeSettingsLoader.candidateEnabled and applies
     * a fixed height rule instead of a measured one.
     */
    public final void showListDialog() {
        AppMethodBeat.i(143963);
        RelativeLayout contentView = this.contentView;
        JoinPoint joinPoint = JoinPointFactory.newInvoker(removeAllViewsListPart, this, contentView);
        TraceDispatcher.getInstance().beforeRemoveAllViews(joinPoint);
        contentView.removeAllViews();
        buildItems();
        View inflate = View.inflate(getInflateContext(), R.layout.layout_input_type_select, this.contentView);
        View findViewById = inflate.findViewById(R.id.shadow_view);
        if (ImeSettingsLoader.candidateEnabled) {
            findViewById.setVisibility(View.VISIBLE);
        } else {
            findViewById.setVisibility(View.GONE);
        }
        // Same three-way settings handling as the panel variant, opening settings through
        // openSettingsOf.
        inflate.findViewById(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AppMethodBeat.i(130885);
                if (!FeaturePolicy.getInstance().isAllowed(ImeGlobal.imeService)) {
                    ToastUtil.showMessage(R.string.this_feature_is_disabled, false);
                    AppMethodBeat.o(130885);
                } else if (CtaPermissionManager.hasAnyValid(1)) {
                    InputTypeChooserDelegate.dismissDialogOf(InputTypeChooserDelegate.this);
                    CtaPermissionManager with = CtaPermissionManager.with(InputTypeChooserDelegate.appContextOf(InputTypeChooserDelegate.this));
                    with.types(new int[]{1});
                    with.callback(new PermissionCallback3() {
                        @Override // com.baidu.PermissionCallback3
                        public void onResult(PermissionCheckStatus permissionCheckStatus) {
                            AppMethodBeat.i(145262);
                            InputTypeChooserDelegate.openSettingsOf(InputTypeChooserDelegate.this);
                            AppMethodBeat.o(145262);
                        }

                        @Override // com.baidu.PermissionCallback3
                        public void onCancel() {
                        }
                    });
                    with.start();
                    AppMethodBeat.o(130885);
                } else {
                    InputTypeChooserDelegate.openSettingsOf(InputTypeChooserDelegate.this);
                    AppMethodBeat.o(130885);
                }
            }
        });
        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        // Applies horizontal padding from vivoalert_content_padding_horizatal on both sides, with
        // no vertical padding.
        int dimensionPixelOffset = listView.getResources().getDimensionPixelOffset(R.dimen.vivoalert_content_padding_horizatal);
        listView.setPadding(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
        // Row thresholds include headers. In portrait, more than 6 rows gives a fixed dpToPx(300)
        // height; in landscape, more than 4 rows gives dpToPx(183). At or below the threshold, the
        // list gets height -2, so 5 rows are fixed at 183 dp in landscape but not in portrait.
        if (AppConfig3.isPortrait) {
            if (this.items.size() > 6) {
                listView.setLayoutParams(new LinearLayout.LayoutParams(-1, AppConfig3.dpToPx(300.0f)));
            } else {
                listView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            }
        } else if (this.items.size() > 4) {
            listView.setLayoutParams(new LinearLayout.LayoutParams(-1, AppConfig3.dpToPx(183.0f)));
        } else {
            listView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
        listView.setAdapter(new ItemAdapter(this.items));
        AppMethodBeat.o(143963);
    }

    /**
     * Starts LanguageAndInputTypeSettingActivity through ActivityRouter2 with three flags and a
     * key_uid extra, then closes the dialog. When an ImeService is running, it also hides the soft
     * keyboard and starts hiding the float content.
     */
    public final void openSettings() {
        AppMethodBeat.i(143964);
        Intent intent = new Intent(getAppContext(), LanguageAndInputTypeSettingActivity.class);
        intent.setFlags(32768);
        intent.addFlags(536870912);
        intent.addFlags(268435456);
        intent.putExtra("key_uid", 48424);
        ActivityRouter2.startIntent(getAppContext(), intent, (byte) 34);
        dismissDialog();
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            imeService.hideSoft(true);
            FloatViewManager.getInstance().startContentHide();
        }
        AppMethodBeat.o(143964);
    }

    /**
     * Reuses the convert view and its tagged ItemViewHolder when one is given, and inflates a new
     * view only when it is null. Each call rebinds the holder's selectable, label and radio state,
     * so those never carry over from a previous row.
     */
    public final View getItemView(int position, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(143971);
        ItemViewHolder itemViewHolder;
        if (view == null) {
            view = LayoutInflater.from(getInflateContext()).inflate(R.layout.layout_input_type_select_item, viewGroup, false);
            itemViewHolder = new ItemViewHolder(view);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        Selectable selectable = ItemModel.inputTypeOf(this.items.get(position));
        itemViewHolder.inputType = selectable;
        itemViewHolder.nameView.setText(getItemLabel(selectable));
        itemViewHolder.radioButton.setChecked(isItemSelected(selectable));
        AppMethodBeat.o(143971);
        return view;
    }

    /**
     * Header counterpart of getItemView: reuses a tagged TitleViewHolder, or makes one, and sets
     * the row's label text.
     */
    public final View getTitleView(int position, View view, ViewGroup viewGroup) {
        AppMethodBeat.i(143970);
        TitleViewHolder titleViewHolder;
        if (view == null) {
            view = LayoutInflater.from(getInflateContext()).inflate(R.layout.layout_input_type_select_title, viewGroup, false);
            titleViewHolder = new TitleViewHolder(view);
            view.setTag(titleViewHolder);
        } else {
            titleViewHolder = (TitleViewHolder) view.getTag();
        }
        TitleViewHolder.textOf(titleViewHolder).setText(ItemModel.labelOf(this.items.get(position)));
        AppMethodBeat.o(143970);
        return view;
    }

    /**
     * Three rules, checked in order. While a non-Chinese (Latin) language is typed, the
     * selectable's own flag (the current language's record) decides. A
     * SelectableRecord matches when its converted type code equals the current one. Anything else
     * needs both the variant index and the parent code to match, with parent code 0 when the data
     * is not a LayoutItem2. The last two rules read ImeGlobal.imeService, which must be set.
     */
    public boolean isItemSelected(Selectable selectable) {
        int parentCode;
        boolean selected;
        AppMethodBeat.i(143972);
        if (LatinInputBridge.isEnabled()) {
            boolean isSelected = selectable.isSelected();
            AppMethodBeat.o(143972);
            return isSelected;
        }
        if (selectable instanceof SelectableRecord) {
            if (KeyboardLanguageSettings.toInputTypeCode(selectable.getType()) == ImeGlobal.imeService.inputModeController.currentType) {
                AppMethodBeat.o(143972);
                return true;
            }
            AppMethodBeat.o(143972);
            return false;
        }
        int type = selectable.getType();
        if (selectable.getData() instanceof LayoutItem2) {
            parentCode = ((LayoutItem2) selectable.getData()).getParent().getId();
        } else {
            parentCode = 0;
        }
        if (KeyboardLanguageSettings.toVariantIndex(type) != ImeGlobal.imeService.inputModeController.getSubMode() || !KeyboardLanguageSettings.isMatchingInputType(ImeGlobal.imeService.inputModeController.currentType, parentCode)) {
            selected = false;
        } else {
            selected = true;
        }
        AppMethodBeat.o(143972);
        return selected;
    }

    /**
     * A null selectable, data of neither kind, or any exception thrown by a mapper all give an
     * empty string.
     */
    public final String getItemLabel(Selectable selectable) {
        String label;
        AppMethodBeat.i(143973);
        if (selectable == null) {
            AppMethodBeat.o(143973);
            return "";
        }
        try {
            if (selectable.getData() instanceof InputType) {
                label = this.simpleNameMapper.apply((InputType) selectable.getData());
            } else if (selectable.getData() instanceof LayoutItem2) {
                label = this.detailNameMapper.apply((LayoutItem2) selectable.getData());
            } else {
                label = "";
            }
        } catch (Exception e) {
            AppMethodBeat.o(143973);
            return "";
        }
        AppMethodBeat.o(143973);
        return label;
    }
}
