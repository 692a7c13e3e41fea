/*
 * Drives a RecyclerView list of input types, where each row shows a checkbox, the type's name, an
 * optional alias, its layout and an update link. Checked state lives in two sets split by
 * SubtypeLayoutFactory.isChineseSubtype on the type's language: primarySelected for types it
 * accepts and secondarySelected for the rest, while typeLayouts caches each type's layout from the
 * DictionaryContract. The constructor seeds both sets through initSelection, and setInputTypes
 * swaps the list and runs ensureDefaultTypes before redrawing. Row clicks update the sets first
 * and then ask the InputTypeListener, which can veto the change or handle layout picks and
 * downloads.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input_vivo.R;
import com.torviria.vbaseres.token.ColorType;
import com.torviria.vbaseres.token.SymbolType;
import com.torviria.widget.selection.VCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InstalledInputTypeAdapter extends RecyclerView.Adapter {
    /**
     * Looked up by name in ensureDefaultTypes, which may add it to primarySelected to top up the
     * defaults; it is null until that method first runs.
     */
    public InputType englishType;
    public List<InputType> inputTypes;
    public InputTypeListener listener;
    /**
     * Holds checked types whose language isChineseSubtype accepts. bind checks a row if its type
     * is in this set or in secondarySelected.
     */
    public Set<InputType> primarySelected;
    public InputType pinyinType;
    /**
     * Only the keys are read here. A type in the key set gets a visible update link in bind and
     * can trigger the highlight auto click; null means no row shows the link.
     */
    public Map<InputType, Integer> selectionRanks;
    /**
     * Holds an optional alias per type, shown under the name. A null map, or a missing or empty
     * entry, hides the alias view.
     */
    public Map<InputType, String> aliases;
    public DictionaryContract dataProvider;
    /**
     * Holds the caller's list by reference. ensureDefaultTypes appends an ActionDispatcher to it
     * for each default type it adds, so the caller sees those entries.
     */
    public List<PendingTask> downloadItems;
    /**
     * Matched against InputType.getId(), not the adapter position. It is reset to 0 once the
     * auto update has fired.
     */
    public int highlightPosition;
    public Set<InputType> secondarySelected;
    /**
     * Maps each type to its layout from dataProvider.getData. bind shows the layout row only when
     * the type has an entry here.
     */
    public Map<InputType, LayoutItem2> typeLayouts;

    /**
     * Receives callbacks from row clicks. If onCheckRequested returns false, the row undoes its
     * checkbox and set change; onDownloadRequested receives the button already switched to state
     * 2.
     */
    public interface InputTypeListener {
        void onDownloadRequested(InputType inputType, DownloadButton absInputTypeDownloadCompactButton);

        void onLayoutSelected(InputType inputType, String str);

        boolean onCheckRequested(InputType inputType, boolean z);
    }

    /**
     * Fields are assigned before initSelection because it reads inputTypes and dataProvider. The
     * list reference is kept, so insertInputType later adds to the caller's own list.
     */
    public InstalledInputTypeAdapter(List<InputType> list, DictionaryContract dictionaryContract, Map<InputType, String> map, List<PendingTask> list2, int i) {
        AppMethodBeat.i(67049);
        this.inputTypes = list;
        this.dataProvider = dictionaryContract;
        this.aliases = map;
        this.downloadItems = list2;
        this.highlightPosition = i;
        initSelection();
        AppMethodBeat.o(67049);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(67078);
        List<InputType> list = this.inputTypes;
        // A null list yields zero rows rather than failing.
        int size = list == null ? 0 : list.size();
        AppMethodBeat.o(67078);
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(67171);
        // The cast holds because onCreateViewHolder only creates InputTypeViewHolder instances.
        bindItem((InputTypeViewHolder) viewHolder, i);
        AppMethodBeat.o(67171);
    }

    @Override
    public InputTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(67066);
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
        // holder wires its click listeners in its constructor.
        InputTypeViewHolder inputTypeViewHolder = new InputTypeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.installed_inputtype_item, viewGroup, false));
        AppMethodBeat.o(67066);
        return inputTypeViewHolder;
    }

    public void setListener(InputTypeListener inputTypeListener) {
        this.listener = inputTypeListener;
    }

    /**
     * Returns the adapter's own set, not a copy, so changes made through it alter what bind shows.
     */
    public synchronized Set<InputType> getPrimarySelected() {
        return this.primarySelected;
    }

    public synchronized Set<InputType> getSecondarySelected() {
        return this.secondarySelected;
    }

    /**
     * Replaces any earlier selection with fresh collections. Each type that
     * dataProvider.canInstall accepts is checked into the set its language picks. Every type,
     * installable or not, gets a typeLayouts entry. With a null list or provider, all three
     * collections stay empty.
     */
    public final void initSelection() {
        AppMethodBeat.i(67062);
        this.primarySelected = new HashSet<>();
        this.secondarySelected = new HashSet<>();
        this.typeLayouts = new HashMap<>();
        List<InputType> list = this.inputTypes;
        if (list != null && this.dataProvider != null) {
            for (InputType inputType : list) {
                if (this.dataProvider.canInstall(inputType)) {
                    if (SubtypeLayoutFactory.isChineseSubtype(inputType.getLanguage())) {
                        this.primarySelected.add(inputType);
                    } else {
                        this.secondarySelected.add(inputType);
                    }
                }
                this.typeLayouts.put(inputType, this.dataProvider.getData(inputType));
            }
        }
        AppMethodBeat.o(67062);
    }

    /**
     * Needs non-null inputTypes, dataProvider and downloadItems. It first drops primary types no
     * longer in inputTypes, then tops primarySelected up to two entries. An empty set gets both
     * pinyin and English. A single pinyin gets English added; any other single type gets pinyin.
     * Two or more are left alone. Each added type also gets a layout and a queued
     * ActionDispatcher. Example: primary {X}, with X not pinyin, becomes {X, pinyin} with one
     * dispatcher queued.
     */
    public final void ensureDefaultTypes() {
        AppMethodBeat.i(67145);
        // Iterates over a copy so that removing from primarySelected inside the loop does not
        // break the iteration.
        for (InputType inputType : new ArrayList<>(this.primarySelected)) {
            if (!this.inputTypes.contains(inputType)) {
                this.primarySelected.remove(inputType);
                this.typeLayouts.remove(inputType);
            }
        }
        // Both types are looked up afresh on every call, by their Chinese names, through
        // LanguageManager.
        this.pinyinType = LanguageManager.getInstance().findLanguageItem("拼音");
        this.englishType = LanguageManager.getInstance().findLanguageItem("英文");
        // Keep pinyin and English selected when too few primary types remain
        int size = this.primarySelected.size();
        if (size != 0) {
            if (size == 1) {
                if (this.primarySelected.contains(this.pinyinType)) {
                    this.primarySelected.add(this.englishType);
                    this.typeLayouts.put(this.englishType, this.dataProvider.getData(this.englishType));
                    this.downloadItems.add(new ActionDispatcher(this.dataProvider, this.englishType));
                } else {
                    this.primarySelected.add(this.pinyinType);
                    this.typeLayouts.put(this.pinyinType, this.dataProvider.getData(this.pinyinType));
                    this.downloadItems.add(new ActionDispatcher(this.dataProvider, this.pinyinType));
                }
            }
        } else {
            this.primarySelected.add(this.pinyinType);
            this.typeLayouts.put(this.pinyinType, this.dataProvider.getData(this.pinyinType));
            this.primarySelected.add(this.englishType);
            this.typeLayouts.put(this.englishType, this.dataProvider.getData(this.englishType));
            this.downloadItems.add(new ActionDispatcher(this.dataProvider, this.pinyinType));
            this.downloadItems.add(new ActionDispatcher(this.dataProvider, this.englishType));
        }
        // Applies the same pruning to the other set, again iterating over a copy so removal is
        // allowed.
        for (InputType inputType : new ArrayList<>(this.secondarySelected)) {
            if (!this.inputTypes.contains(inputType)) {
                this.secondarySelected.remove(inputType);
                this.typeLayouts.remove(inputType);
            }
        }
        AppMethodBeat.o(67145);
    }

    /**
     * After the normal bind, a row whose type id equals highlightPosition and which has a
     * selectionRanks entry clicks its update link once. The field is cleared to 0 first so later
     * binds don't fire again. The click is posted so it runs after layout, and only if the link is
     * still shown and attached, because the holder may have been recycled or scrolled off by then.
     */
    public void bindItem(InputTypeViewHolder inputTypeViewHolder, int i) {
        AppMethodBeat.i(67072);
        InputType item = getItem(i);
        if (item == null) {
            AppMethodBeat.o(67072);
            return;
        }
        inputTypeViewHolder.bind(item);
        if (item.getId() == this.highlightPosition) {
            Map<InputType, Integer> map = this.selectionRanks;
            if (map != null && map.containsKey(item)) {
                this.highlightPosition = 0;
                // Start the update of the highlighted item once it is on screen
                inputTypeViewHolder.updateTextView.post(() -> {
                    AppMethodBeat.i(67182);
                    if (inputTypeViewHolder.updateTextView.isShown() && inputTypeViewHolder.updateTextView.isAttachedToWindow()) {
                        inputTypeViewHolder.updateTextView.callOnClick();
                    }
                    AppMethodBeat.o(67182);
                });
            }
        }
        AppMethodBeat.o(67072);
    }

    /**
     * Returns null only when the list is null; an index outside the list makes List.get throw.
     */
    public InputType getItem(int i) {
        AppMethodBeat.i(67087);
        List<InputType> list = this.inputTypes;
        if (list != null) {
            InputType inputType = list.get(i);
            AppMethodBeat.o(67087);
            return inputType;
        }
        AppMethodBeat.o(67087);
        return null;
    }

    /**
     * Only marks the type as checked. It does not add the type to inputTypes or typeLayouts, so a
     * type absent from the list never gets a row.
     */
    public void addInputType(InputType inputType) {
        AppMethodBeat.i(67090);
        if (SubtypeLayoutFactory.isChineseSubtype(inputType.getLanguage())) {
            this.primarySelected.add(inputType);
        } else {
            this.secondarySelected.add(inputType);
        }
        notifyDataSetChanged();
        AppMethodBeat.o(67090);
    }

    public void setSelectionRanks(Map<InputType, Integer> map) {
        this.selectionRanks = map;
    }

    /**
     * The new list must be non-null, since ensureDefaultTypes calls contains on it. Selections of
     * types missing from it are dropped before the full redraw.
     */
    public void setInputTypes(List<InputType> list) {
        AppMethodBeat.i(67103);
        this.inputTypes = list;
        ensureDefaultTypes();
        notifyDataSetChanged();
        AppMethodBeat.o(67103);
    }

    /**
     * A negative index appends to the end; an index above the list size makes add throw. The
     * type's layout is fetched for bind, but its checked state is left unchanged.
     */
    public void insertInputType(int i, InputType inputType) {
        AppMethodBeat.i(67154);
        if (i >= 0) {
            this.inputTypes.add(i, inputType);
        } else {
            this.inputTypes.add(inputType);
        }
        this.typeLayouts.put(inputType, this.dataProvider.getData(inputType));
        notifyDataSetChanged();
        AppMethodBeat.o(67154);
    }

    /**
     * Does not notify, so the new layout appears only the next time the row is bound.
     */
    public void putTypeLayout(InputType inputType, LayoutItem2 layoutItem) {
        AppMethodBeat.i(67158);
        this.typeLayouts.put(inputType, layoutItem);
        AppMethodBeat.o(67158);
    }

    /**
     * Caches the row's views. inputType holds the last bound type and is read by the click
     * listeners, which are set once per holder, so they always act on the type the row currently
     * shows.
     */
    public class InputTypeViewHolder extends RecyclerView.ViewHolder {
        public InputType inputType;
        /**
         * Holds the name plus optional alias. updateAccessibility builds it, and
         * updateContentDescription reuses it after a checkbox tap.
         */
        public String accessibilityLabel;
        public ViewGroup checkboxContainer;
        public VCheckBox checkBox;
        public TextView nameView;
        public LinearLayout touchArea;
        public TextView layoutText;
        public ImageView arrowIcon;
        public TextView aliasView;
        public TextView updateTextView;
        public DownloadButton downloadButton;
        /**
         * Used instead of downloadButton when the row's type is a handwriting type.
         */
        public DownloadButton fakeDownloadButton;

        public InputTypeViewHolder(View view) {
            super(view);
            AppMethodBeat.i(106838);
            this.checkboxContainer = (ViewGroup) view.findViewById(R.id.input_type_cb_item);
            this.checkBox = (VCheckBox) view.findViewById(R.id.input_type_cb);
            this.nameView = (TextView) view.findViewById(R.id.installed_input_type_name);
            this.touchArea = (LinearLayout) view.findViewById(R.id.layout_touch_area);
            this.layoutText = (TextView) view.findViewById(R.id.layout_tv);
            this.arrowIcon = (ImageView) view.findViewById(R.id.layout_iv);
            this.aliasView = (TextView) view.findViewById(R.id.input_type_alias);
            this.updateTextView = (TextView) view.findViewById(R.id.update_tv);
            this.downloadButton = (DownloadButton) view.findViewById(R.id.real_input_type_down_load_btn);
            this.fakeDownloadButton = (DownloadButton) view.findViewById(R.id.fake_input_type_down_load_btn);
            // Decided once per holder, at creation. When BitmapUtils.isEnabled() is true, the
            // layout and update texts take the default candidate colour and the checkbox takes a
            // theme drawable.
            if (BitmapUtils.isEnabled()) {
                this.layoutText.setTextColor(ColorResolver2.getDefaultCandidateColor());
                this.updateTextView.setTextColor(ColorResolver2.getDefaultCandidateColor());
                this.checkBox.setButtonDrawable(ThemeDrawables.get(12));
            }
            setupListeners();
            AppMethodBeat.o(106838);
        }

        /**
         * Announces the container as the label, a full-width comma and the checked or unchecked
         * string. It is called after a tap, with the state the checkbox is about to take.
         */
        public final void updateContentDescription(boolean z) {
            AppMethodBeat.i(106885);
            String string = AppConfig3.getApplication().getResources().getString(z ? R.string.accessibility_checkbox_checked : R.string.accessibility_checkbox_unchecked);
            this.checkboxContainer.setContentDescription(this.accessibilityLabel + "，" + string);
            AppMethodBeat.o(106885);
        }

        public void bind(final InputType inputType) {
            AppMethodBeat.i(106875);
            this.inputType = inputType;
            this.nameView.setText(inputType.getDisplayName());
            // The row is checked if its type is in either selection set, so it reflects adapter
            // state rather than the last tap.
            if (!primarySelected.contains(inputType) && !secondarySelected.contains(inputType)) {
                this.checkBox.setChecked(false);
            } else {
                this.checkBox.setChecked(true);
            }
            String layoutNames = "";
            String str;
            // A null map gives an empty string and a missing key gives null; TextUtils.isEmpty
            // treats both as empty, which hides the alias.
            if (aliases == null) {
                str = "";
            } else {
                str = aliases.get(inputType);
            }
            if (TextUtils.isEmpty(str)) {
                this.aliasView.setVisibility(View.GONE);
            } else {
                this.aliasView.setText(str);
                this.aliasView.setVisibility(View.VISIBLE);
            }
            if (selectionRanks != null && selectionRanks.keySet().contains(inputType)) {
                this.updateTextView.setVisibility(View.VISIBLE);
            } else {
                this.updateTextView.setVisibility(View.GONE);
            }
            // The layout row appears only for types that are not single record, have a typeLayouts
            // entry and offer more than one layout.
            if (!inputType.isSingleRecord() && typeLayouts.get(inputType) != null) {
                final LayoutItem2 layoutItem = typeLayouts.get(inputType);
                if (layoutItem != null && inputType.getLayouts().size() > 1) {
                    String string = AppConfig3.getApplication().getResources().getString(R.string.layout_name_title);
                    // Compared against getName(), not the display name. These four types list
                    // every layout; all others show only the cached layout's name.
                    if (!inputType.getName().equals("拼音") && !inputType.getName().equals("英文") && !inputType.getName().equals("手写")
                            && !inputType.getName().equals("五笔")) {
                        updateAccessibility(inputType.getDisplayName(), str, true);
                        this.layoutText.setText(String.format(string, layoutItem.resolveName()));
                        this.layoutText.setVisibility(View.VISIBLE);
                        this.arrowIcon.setVisibility(View.VISIBLE);
                        this.arrowIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(this.arrowIcon.getResources(), R.drawable.vigour_pref_item_right_arrow, null));
                    } else {
                        // These types list all of their layouts, separated by "/"
                        Iterator iterator = inputType.getLayouts().iterator();
                        while (iterator.hasNext()) {
                            layoutNames = layoutNames + ((LayoutItem2) iterator.next()).resolveName() + "/";
                        }
                        // Drops the trailing slash: layouts named A and B build "A/B/", which is
                        // trimmed to "A/B".
                        String joinedNames = layoutNames != null && layoutNames.length() > 1 ? layoutNames.substring(0, layoutNames.length() - 1) : layoutNames;
                        this.layoutText.setText(String.format(string, joinedNames));
                        this.layoutText.setVisibility(View.VISIBLE);
                        this.arrowIcon.setVisibility(View.VISIBLE);
                        this.arrowIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(this.arrowIcon.getResources(), R.drawable.vigour_pref_item_right_arrow, null));
                        updateAccessibility(inputType.getDisplayName(), str, true);
                    }
                    // Set only when a listener exists at bind time. The callback passes the name
                    // of the layout cached for this type when the row was bound.
                    if (listener != null) {
                        this.touchArea.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppMethodBeat.i(145321);
                                listener.onLayoutSelected(inputType, layoutItem.getName());
                                AppMethodBeat.o(145321);
                            }
                        });
                    }
                } else {
                    // With one layout or fewer, the touch area is hidden.
                    updateAccessibility(inputType.getDisplayName(), str, false);
                }
            } else {
                // Clears the text and click handler because a recycled holder may still carry the
                // previous type's layout row.
                this.layoutText.setText(null);
                this.arrowIcon.setVisibility(View.GONE);
                this.touchArea.setOnClickListener(null);
                updateAccessibility(inputType.getDisplayName(), str, false);
            }
            // On ROM version 16 or later the arrow is drawn as a font symbol; otherwise its size
            // is fixed at 8 by 18 dp. This runs for every row, whether or not the arrow is
            // visible.
            if (VRomVersion.getRomVersion() >= 16.0f) {
                FontSymbolHelper fontSymbolHelper = FontSymbolHelper.getInstance();
                ImageView imageView = this.arrowIcon;
                FontSymbolHelper.FontSymbolBuilder symbolConfig = new FontSymbolHelper.FontSymbolBuilder();
                symbolConfig.setSymbolCode(1074472);
                symbolConfig.setSymbolType(SymbolType.VLISTITEM_ARROW);
                symbolConfig.setColorType(ColorType.ICON_G6);
                fontSymbolHelper.applyToView(imageView, symbolConfig);
            } else {
                ViewGroup.LayoutParams layoutParams = this.arrowIcon.getLayoutParams();
                layoutParams.width = DensityUtils.dpToPx(8.0f);
                layoutParams.height = DensityUtils.dpToPx(18.0f);
                this.arrowIcon.setLayoutParams(layoutParams);
            }
            AppMethodBeat.o(106875);
        }

        /**
         * z shows the touch area and marks it important for accessibility (1 is yes, 2 is no). The
         * checkbox itself is hidden from accessibility, and the container speaks for it using the
         * label and the checkbox's current state. For that reason bind sets the checkbox before
         * calling this.
         */
        public final void updateAccessibility(String str, String str2, boolean z) {
            AppMethodBeat.i(106882);
            this.touchArea.setVisibility(z ? View.VISIBLE : View.GONE);
            this.touchArea.setImportantForAccessibility(z ? 1 : 2);
            // Builds the display name, followed by a full-width comma and the alias when there is
            // one.
            this.accessibilityLabel = !TextUtils.isEmpty(str2) ? str + "，" + str2 : str;
            this.checkBox.setImportantForAccessibility(2);
            this.checkboxContainer.setImportantForAccessibility(1);
            String string = AppConfig3.getApplication().getResources()
                    .getString(this.checkBox.isChecked() ? R.string.accessibility_checkbox_checked
                    : R.string.accessibility_checkbox_unchecked);
            this.checkboxContainer.setContentDescription(this.accessibilityLabel + string);
            AppMethodBeat.o(106882);
        }

        public final void setupListeners() {
            AppMethodBeat.i(106889);
            this.updateTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(136565);
                    if (InputTypeViewHolder.this.inputType == null) {
                        AppMethodBeat.o(136565);
                        return;
                    }
                    // Network info is refreshed before AppConfig3.mode is read. A value of 0 or
                    // less shows the no-network toast and stops.
                    NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
                    NetworkUtil.refreshOperator(AppConfig3.getApplication());
                    if (AppConfig3.mode <= 0) {
                        ToastUtil.showText(AppConfig3.getApplication(), AppConfig3.getApplication().getResources().getString(R.string.network_nonetwork), Toast.LENGTH_SHORT);
                        AppMethodBeat.o(136565);
                        return;
                    }
                    if (LanguageUtils2.isHandwritingType(InputTypeViewHolder.this.inputType)) {
                        // Only a button in state 0 starts a download. Setting it to 2 before
                        // calling the listener means a repeated tap is ignored while the state
                        // stays non-zero.
                        if (listener != null && InputTypeViewHolder.this.fakeDownloadButton.getState() == 0) {
                            InputTypeViewHolder.this.fakeDownloadButton.setVisibility(View.VISIBLE);
                            InputTypeViewHolder.this.fakeDownloadButton.setState(2);
                            listener.onDownloadRequested(InputTypeViewHolder.this.inputType, InputTypeViewHolder.this.fakeDownloadButton);
                        }
                    } else if (listener != null && InputTypeViewHolder.this.downloadButton.getState() == 0) {
                        InputTypeViewHolder.this.downloadButton.setVisibility(View.VISIBLE);
                        InputTypeViewHolder.this.downloadButton.setState(2);
                        listener.onDownloadRequested(InputTypeViewHolder.this.inputType, InputTypeViewHolder.this.downloadButton);
                    }
                    AppMethodBeat.o(136565);
                }
            });
            // Child views are made non-clickable so taps on the row reach the container's
            // listener.
            this.checkBox.setClickable(false);
            this.nameView.setClickable(false);
            this.checkboxContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(136738);
                    if (InputTypeViewHolder.this.inputType == null) {
                        AppMethodBeat.o(136738);
                        return;
                    }
                    // The new state is the inverse of what the checkbox shows. The sets change
                    // before the listener is asked, so onCheckRequested already sees the updated
                    // selection.
                    boolean isChecked = !InputTypeViewHolder.this.checkBox.isChecked();
                    if (isChecked) {
                        if (SubtypeLayoutFactory.isChineseSubtype(InputTypeViewHolder.this.inputType.getLanguage())) {
                            primarySelected.add(InputTypeViewHolder.this.inputType);
                        } else {
                            secondarySelected.add(InputTypeViewHolder.this.inputType);
                        }
                    } else if (SubtypeLayoutFactory.isChineseSubtype(InputTypeViewHolder.this.inputType.getLanguage())) {
                        primarySelected.remove(InputTypeViewHolder.this.inputType);
                    } else {
                        secondarySelected.remove(InputTypeViewHolder.this.inputType);
                    }
                    if (listener != null) {
                        if (listener.onCheckRequested(InputTypeViewHolder.this.inputType, isChecked)) {
                            InputTypeViewHolder.this.updateContentDescription(isChecked);
                            InputTypeViewHolder.this.checkBox.setChecked(isChecked);
                        } else {
                            // Rejected by the listener: restore the previous state
                            InputTypeViewHolder.this.updateContentDescription(!isChecked);
                            InputTypeViewHolder.this.checkBox.setChecked(!isChecked);
                            // Undoes the set change made above, using the same language split.
                            if (isChecked) {
                                if (SubtypeLayoutFactory.isChineseSubtype(InputTypeViewHolder.this.inputType.getLanguage())) {
                                    primarySelected.remove(InputTypeViewHolder.this.inputType);
                                } else {
                                    secondarySelected.remove(InputTypeViewHolder.this.inputType);
                                }
                            } else if (SubtypeLayoutFactory.isChineseSubtype(InputTypeViewHolder.this.inputType.getLanguage())) {
                                primarySelected.add(InputTypeViewHolder.this.inputType);
                            } else {
                                secondarySelected.add(InputTypeViewHolder.this.inputType);
                            }
                        }
                    }
                    AppMethodBeat.o(136738);
                }
            });
            AppMethodBeat.o(106889);
        }
    }
}
