/*
 * Shows corpus categories as a horizontal tab bar over a ViewPager2, with one ListView page per
 * non-hidden category. The constructor inflates the root and works out the side margins.
 * initCategories then fills visibleInfos and picks the starting index, and initViews builds the
 * theme, the pager and the tab bar in that order. Tab clicks, page swipes and selectCorpusById all
 * go through updateSelection, which keeps selectedIndex and currentInfo in step. Each category's
 * items load once per uid into corpusCache when its page binds. release ends the panel's life: it
 * stores the last uid, saves cleared flags and detaches the pager.
 */
package com.baidu;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.lazy.LazyCateView;
import com.baidu.input.lazy.LazyCorpusManger;
import com.baidu.input.lazy.LazyInfo;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyCorpusPanel implements View.OnClickListener {

    private ViewGroup rootView;

    private ViewPager2 viewPager;

    private LazyTabBar<LazyInfo> categoryAdapter;

    private LazyCorpusAdapter pagerAdapter;

    private CorpusItemAdapter listAdapter;

    private LazyCorpusManger corpusManager;

    private LazyCateView categoryView;

    /**
     * Holds the non-hidden categories in manager order. Tab positions, page positions and
     * selectedIndex all index into this list.
     */
    private ArrayList<LazyInfo> visibleInfos;

    private ThemeColors theme;

    private boolean hasMyCorpus;

    /**
     * Starts at -1 until initCategories picks a start. After that it is kept equal to the shown
     * page and the marked tab.
     */
    private int selectedIndex = -1;

    /**
     * Becomes true when a category's flag is cleared, either on leaving its page or in release.
     * release saves the manager only when it is true.
     */
    private boolean dirty = false;

    /**
     * Both side margins stay 0 unless the side-margin condition holds. The pager uses them as they
     * are, and the tab row adds more on top.
     */
    private int leftMarginPx = 0;

    private int rightMarginPx = 0;

    // corpus uid -> List<corpusTag>
    private HashMap<Integer, ArrayList<LazyInfo.Item>> corpusCache;

    /**
     * The visibleInfos entry at selectedIndex. It is null until the first selection.
     */
    LazyInfo currentInfo;

    public LazyCorpusPanel() {
        AppMethodBeat.i(141329);
        rootView = (ViewGroup) LayoutInflater.from(AppConfig3.getApplication()).inflate(R.layout.lazy_corpus_map, null);

        // initPager and initCategoryView check this same three-part condition again. The margins
        // computed here are applied only there.
        if (VIVOUtils.needsSideMargin()
                && !SettingsManager.getInstance().isSplitScreenMode()
                && !ImeGlobal.isInSkinMode()) {
            if (AppConfig3.isPortrait) {
                leftMarginPx = AppConfig3.dp2px(15F);
                rightMarginPx = AppConfig3.dp2px(10F);
            } else {
                leftMarginPx = AppConfig3.dp2px(25F);
                rightMarginPx = AppConfig3.dp2px(20F);
            }
        }

        corpusManager = LazyCorpusManger.getInstance();

        AppInitializer.checkExternalStorage();
        // When this flag is false after the storage check, a toast is shown and construction
        // stops. No category, cache or view is built, so visibleInfos, corpusCache, theme and
        // viewPager stay null. release copes with this through its null checks.
        if (!AppConfig3.keyboardVisible) {
            ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.sdcard_error_tips, Toast.LENGTH_SHORT);
            AppMethodBeat.o(141329);
            return;
        }

        initCategories();
        // Entries are keyed by the uid of bound pages, and those uids all come from visibleInfos.
        // The visible count is therefore the most entries the map holds.
        corpusCache = new HashMap<>(visibleInfos.size());
        // This must run after initCategories, because the adapters and the first page read
        // visibleInfos and selectedIndex.
        initViews();

        // The software layer is applied from a posted runnable about 200 ms later on the UI
        // thread, not during construction.
        if (VIVOUtils.allowSoftwareLayer() && (!ImeGlobal.isHardwareAccelerated())) {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(107469);
                    rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    AppMethodBeat.o(107469);
                }
            }, 200);
        }

        AppMethodBeat.o(141329);
    }

    private void initCategories()  {
        AppMethodBeat.i(141332);
        // visibleInfos is rebuilt from scratch each time. Every start index below goes through
        // updateSelection, so currentInfo is set and the first selection is logged.
        visibleInfos = new ArrayList<>();
        LazyCorpusManger.init();
        final ArrayList<LazyInfo> allInfos = corpusManager.getLazyInfos();

        // During the new-year period the new-year category is preselected. If it is hidden or
        // missing, the index stays 0.
        if (LazyCorpusManger.isNewYearActive()) {
            int newYearCorpusId = LazyCorpusManger.DefaultLazy.LAZY_NEW_YEAR.getUid();
            int newYearIndex = 0;
            for (int i = 0; i < allInfos.size(); i++) {
                if (!allInfos.get(i).mIsHide) {
                    visibleInfos.add(allInfos.get(i));
                    if (newYearCorpusId == allInfos.get(i).mUID) {
                        newYearIndex = visibleInfos.size() - 1;
                    }
                }
            }
            // updateSelection reads visibleInfos at this index, so this path needs at least one
            // visible category.
            updateSelection(newYearIndex);
        } else {
            this.hasMyCorpus = LazyCorpusManger.hasMyCorpus();
            if (hasMyCorpus) {
                LazyCorpusManger.DefaultLazy.LAZY_MY.getUid();
            }

            // The option is read before it is switched on at the end of this branch. It therefore
            // reflects the state from before this panel was built.
            boolean is2699Off = !ImeGlobal.abTestConfig.getBoolOption(2699);
            int temp1 = -1, temp2 = -1;
            for (int i = 0; i < allInfos.size(); i++) {
                if (!allInfos.get(i).mIsHide) {
                    visibleInfos.add(allInfos.get(i));
                    // Without a my-corpus entry, the first preferred category wins. Once temp1 is
                    // found, later items are still added but skip the last-selected check, so
                    // temp2 can only match up to that point.
                    if (!hasMyCorpus) {
                        if (LazyCorpusManger.isPreferredCategory(allInfos.get(i)) && temp1 == -1) {
                            temp1 = visibleInfos.size() - 1;
                        } else if (temp1 != -1) {
                            continue;
                        }
                    }
                    // Matches the uid that release stored on an earlier panel.
                    if (LazyCorpusManger.getLastSelectedUid() == allInfos.get(i).mUID) {
                        temp2 = visibleInfos.size() - 1;
                    }
                }
            }

            int lastSelectedIndex = 0;
            // Example with visible uids [A, B, C], where B is preferred and C was last selected.
            // Without my corpus, temp1 = 1 and C is never checked, so index 1 is chosen. With my
            // corpus, temp1 stays -1 and temp2 = 2 is chosen.
            lastSelectedIndex = temp1 == -1 ? temp2 : temp1;

            // When neither index was found, -1 becomes 0. Because temp1 and temp2 are always valid
            // positions, the upper clamp matters only for an empty list. There it yields -1, which
            // equals the initial selectedIndex, so updateSelection reads nothing.
            lastSelectedIndex = lastSelectedIndex >= 0 ? lastSelectedIndex : 0;
            updateSelection(lastSelectedIndex >= visibleInfos.size() ? visibleInfos.size() - 1 : lastSelectedIndex);

            // This runs after the start index is chosen, so it cannot change the selection made
            // above.
            if (is2699Off) {
                this.hasMyCorpus = true;
            }
            if (ImeGlobal.abTestConfig != null) {
                ImeGlobal.abTestConfig.setBoolOption(2699, true);
            }
        }
        AppMethodBeat.o(141332);
    }

    private void initCategoryView() {
        AppMethodBeat.i(141331);
        // This method reads theme, visibleInfos and selectedIndex. Its tab listener moves
        // viewPager, so it must run after initPager.
        categoryView = rootView.findViewById(R.id.corpus_category);
        VIVOUtils.applyViewStyle(categoryView);

        try {
            // The reflective call is optional. Any failure, including a missing method, is
            // ignored.
            ReflectUtils2.invokeMethodAuto(categoryView, "setVibrancyEffectOptLevel", 4);
        } catch (Throwable ignored) {
        }
        ViewGroup.LayoutParams categoryViewParam = categoryView.getLayoutParams();

        HorizontalScrollView horizontalScrollView = rootView.findViewById(R.id.horizontal_scroll_view);

        SpringEffectHelper.setSpringEffect(horizontalScrollView.getContext(), horizontalScrollView, true);

        View rootLayout = rootView.findViewById(R.id.category_root);
        // Raises the bottom margin to list height minus button size but never lowers a larger
        // margin from the layout. For example, a list height of 168 and a button size of 88 give
        // at least 80.
        int dividerHeight =  Dimens.getListHeight() - Dimens.getButtonSize();
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
        if (dividerHeight >layoutParams.bottomMargin) {
            layoutParams.bottomMargin = dividerHeight;
        }

        if (VIVOUtils.needsSideMargin()
                && !SettingsManager.getInstance().isSplitScreenMode()
                && !ImeGlobal.isInSkinMode()) {
            // The tab row is inset 3dp further on the left and 20dp further on the right than the
            // pager.
            layoutParams.leftMargin = leftMarginPx + AppConfig3.dp2px(3F);
            layoutParams.rightMargin = rightMarginPx + AppConfig3.dp2px(20F);
        }

        View categoryDivider = rootView.findViewById(R.id.map_divider);
        // In night mode the divider uses a fixed color, passed through the night-mode conversion
        // only when the candidate flag is on. The root uses the candidate background in both
        // modes.
        if (ThemeColors.isNightMode()) {
            if (ImeSettingsLoader.candidateEnabled) {
                categoryDivider.setBackgroundColor(GraphicsLibrary.changeToNightMode(-3618100));
            } else {
                categoryDivider.setBackgroundColor(-3618100);
            }
            rootLayout.setBackgroundColor(theme.getCandidateBackgroundColor());
        } else {
            // The mask keeps the press color's RGB and ANDs its alpha with 0x19. For example, an
            // opaque 0xFF336699 becomes 0x19336699.
            categoryDivider.setBackgroundColor(theme.getPressBackgroundColor() & 0x19ffffff);
            rootLayout.setBackgroundColor(theme.getCandidateBackgroundColor());
        }

        horizontalScrollView.setBackgroundColor(theme.getCandidateBackgroundColor());
        // The tab bar drives the horizontal scroll view and is also the category view's scroll
        // interface. It shares the visibleInfos list with the pager adapter, so tab index equals
        // page index.
        categoryAdapter = new LazyTabBar<>(theme, horizontalScrollView);
        categoryView.setScrollInterface(categoryAdapter);
        categoryAdapter.setItems(visibleInfos);
        categoryView.items.clear();
        categoryViewParam.height = Dimens.getButtonSize();

        // Items that are not LazyInfo are ignored. The pager jumps without animation. When it then
        // reports the same index, updateSelection sees no change, so the tab click is logged only
        // once.
        categoryAdapter.setListener((index, item) -> {
            AppMethodBeat.i(141341);
            if (!(item instanceof LazyInfo)) {
                AppMethodBeat.o(141341);
                return;
            }

            updateSelection(index);
            viewPager.setCurrentItem(selectedIndex, false);
            AppMethodBeat.o(141341);
        });
        // Marks the tab that initCategories chose.
        categoryAdapter.setSelectedIndex(selectedIndex);

        ImageView back = rootView.findViewById(R.id.corpus_back);
        back.getDrawable().setColorFilter(theme.getLightingColorFilter());
        ViewGroup.LayoutParams params = back.getLayoutParams();
        params.height = Dimens.getButtonSize();
        params.width = Dimens.getSpacingLarge();
        back.setOnClickListener(this);
        back.setBackgroundColor(theme.getCandidateBackgroundColor());

        back.setVisibility(View.GONE);
        AppMethodBeat.o(141331);
    }

    private void initViews() {
        AppMethodBeat.i(141330);
        // The theme must exist before both builders, since the pager adapter, the tab bar and
        // every background color read it.
        theme = new ThemeColors();
        rootView.setBackgroundColor(theme.getBackgroundColor());

        initPager();
        initCategoryView();
        AppMethodBeat.o(141330);
    }

    private void initPager() {
        AppMethodBeat.i(141333);
        pagerAdapter = new LazyCorpusAdapter(visibleInfos, theme, this);
        // Pages bind and unbind their ListView through these callbacks. Binding fills the list
        // from corpusCache, and unbinding removes its adapter so a reused page shows no old items.
        pagerAdapter.setListener(new LazyCorpusAdapter.CorpusListener() {
            @Override
            public void onItemBound(ListView listView, int position, LazyInfo info) {
                AppMethodBeat.i(64982);
                bindCorpusList(info, listView, position);
                AppMethodBeat.o(64982);
            }

            @Override
            public void onItemUnbound(ListView listView, int position, LazyInfo info) {
                AppMethodBeat.i(64984);
                listView.setAdapter(null);
                AppMethodBeat.o(64984);
            }
        });

        viewPager = rootView.findViewById(R.id.lazy_view_pager);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        if (VIVOUtils.needsSideMargin()
                && !SettingsManager.getInstance().isSplitScreenMode()
                && !ImeGlobal.isInSkinMode()) {
            params.leftMargin = leftMarginPx;
            params.rightMargin = rightMarginPx;
        }

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setDrawingCacheEnabled(false);
        viewPager.setWillNotCacheDrawing(false);
        // One page on each side of the current page stays bound. Neighbouring categories therefore
        // load into corpusCache before they are shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        // This jump happens before the callback is registered, so any page event it raises at once
        // does not reach pageChangeCallback. The selection was already set by initCategories.
        viewPager.setCurrentItem(selectedIndex, false);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        AppMethodBeat.o(141333);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(141336);
        // The panel is passed as the listener to both the pager adapter and the list adapter. This
        // method tells their views apart by id.
        switch (v.getId()) {
            case R.id.expandable_text: {
                // The row's tag must hold its LazyInfo.Item. The item's name is sent as text, its
                // use is recorded and counted under the current category, and reloadCorpus then
                // closes the popup.
                final LazyInfo.Item item = (LazyInfo.Item) v.getTag();
                FrontUtils.sendTextToIme(item.name);
                corpusManager.recordTagUse(item);
                BehaviorLogger.getInstance().addCount(50056, currentInfo.mUID);

                reloadCorpus();
                break;
            }
            case R.id.corpus_back: {
                closeEditor();
                break;
            }
            case R.id.edit_corpus: {
                StatisticsManager.getInstance().record(272);
                ActivityRouter2.navigate((Context) AppConfig3.getApplication(), (byte) 80, (String) null);
                break;
            }
            case R.id.add_corpus: {
                StatisticsManager.getInstance().record(270);

                ContextWrapper context;
                // The IME service is the context only while its input view is shown. Otherwise the
                // application context is used.
                if (ImeGlobal.imeService != null && ImeGlobal.imeService.isInputViewShown()) {
                    context = ImeGlobal.imeService;
                } else {
                    context = AppConfig3.getApplication();
                }

                // When the current uid has no cached list or fewer than 100 items, routing uses 82
                // with "1". With 100 or more items it uses 80 with "true", so a category of
                // exactly 100 items takes the second route.
                if (corpusCache.get(currentInfo.mUID) == null
                        || corpusCache.get(currentInfo.mUID).isEmpty()
                        || corpusCache.get(currentInfo.mUID).size() < 100) {
                    ActivityRouter2.navigate(context, (byte) 82, "1");
                } else {
                    ActivityRouter2.navigate(context, (byte) 80, "true");
                }
                break;
            }
            case R.id.edit_backup_view: {
                StatisticsManager.getInstance().record(660);
                // The popup and floating content are hidden before the settings screen opens.
                ImeGlobal.floatingWindowHolder.hidePopup();
                FloatViewManager.getInstance().startContentHide();

                Intent intent = new Intent();
                intent.setClass(AppConfig3.getApplication(),
                        ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 16);
                // NEW_TASK is required to start an activity from the application context.
                // CLEAR_TASK only works together with it and first clears any existing task of
                // that activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                AppConfig3.getApplication().startActivity(intent);
                break;
            }
        }
        AppMethodBeat.o(141336);
    }

    /**
     * 选中某一页的内容
     *
     * @param uid 所选中的语料 id
     */
    public void selectCorpusById(int uid) {
        AppMethodBeat.i(141334);
        // The first visible category with the uid is chosen. A hidden or unknown uid leaves the
        // selection unchanged. Unlike a tab click, this setCurrentItem call animates.
        for (int i = 0; i < visibleInfos.size(); i ++) {
            if (uid == visibleInfos.get(i).mUID) {
                updateSelection(i);
                viewPager.setCurrentItem(selectedIndex);
                break;
            }
        }
        AppMethodBeat.o(141334);
    }

    /**
     * 关闭弹出面板
     */
    private void closeEditor() {
        AppMethodBeat.i(141339);
        final Announcement ol = ImeGlobal.floatingWindowHolder;
        // If the holder is null, nothing happens.
        if (ol != null) {
            ol.hidePopup();
        }
        AppMethodBeat.o(141339);
    }

    public ThemeColors getTheme() {
        return theme;
    }

    View getView() {
        // Returns null after release. If the constructor stopped early, it is only the bare
        // inflated root.
        return rootView;
    }

    private void updateSelection(int position) {
        AppMethodBeat.i(141335);
        // Only a real change updates currentInfo and logs the category. Repeated reports of the
        // same index, such as the page callback after a tab click, therefore count once. position
        // must be a valid index into visibleInfos.
        if (position != selectedIndex) {
            selectedIndex = position;
            currentInfo = visibleInfos.get(selectedIndex);
            BehaviorLogger.getInstance().addCount(50055, currentInfo.mUID);
        }
        AppMethodBeat.o(141335);
    }

    private void reloadCorpus() {
        AppMethodBeat.i(141338);
        // This only closes the popup. corpusCache is left as it is.
        closeEditor();
        AppMethodBeat.o(141338);
    }

    public void bindCorpusList(LazyInfo info, ListView listView, int position) {
        AppMethodBeat.i(141337);
        // A new adapter is created on every bind. listAdapter keeps only the most recently bound
        // one.
        listAdapter = new CorpusItemAdapter(this, theme);
        listView.setAdapter(listAdapter);
        // Items load at most once per uid. A null result is stored as null, so the next bind tries
        // to load again.
        if (corpusCache.get(info.mUID) == null) {
            final ArrayList<LazyInfo.Item> tags = LazyInfoUtils.getLazyList(info.mUID);
            corpusCache.put(info.mUID, tags);
        }
        listAdapter.setItems(corpusCache.get(info.mUID));
        listAdapter.notifyDataSetChanged();
        AppMethodBeat.o(141337);
    }

    /**
     * Instance field initializers run before the constructor body, so this callback already exists
     * when initPager registers it, even though it is declared below.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            AppMethodBeat.i(72514);
            super.onPageSelected(position);
            // This clears the flag of the category being left, before currentInfo moves to the new
            // page, and marks the panel dirty so release saves it.
            if (currentInfo != null && currentInfo.flag != 0) {
                currentInfo.flag = 0;
                dirty = true;
            }
            updateSelection(position);
            // Keeps the tab bar on the page's index. postInvalidate queues the redraw, so it can
            // be called from any thread.
            categoryAdapter.setSelectedIndex(selectedIndex);
            categoryView.postInvalidate();
            AppMethodBeat.o(72514);
        }
    };

    public void release() {
        AppMethodBeat.i(141340);
        // Stores the current uid so the next initCategories can start on it. It also clears the
        // current page's flag, because onPageSelected does that only for pages being left.
        if (currentInfo != null) {
            LazyCorpusManger.setLastSelectedUid(currentInfo.mUID);
            if (currentInfo.flag != 0) {
                currentInfo.flag = 0;
                dirty = true;
            }
        }

        // Saves only if a flag was cleared. The manager is released either way.
        if (dirty) {
            corpusManager.saveChanges();
        }
        corpusManager.release();

        // These null checks cover a constructor that stopped early. After this point the panel
        // cannot be shown again.
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pagerAdapter = null;
        rootView = null;

        if (corpusCache != null) {
            corpusCache.clear();
        }
        AppMethodBeat.o(141340);
    }

    /**
     * Pixel sizes derived from the density and screen values. int results are truncated toward
     * zero, so at density 2.75 the header is 115.5 truncated to 115.
     */
    public static class Dimens {

        public static float getSize14Dp() {
            AppMethodBeat.i(105779);
            float size = 14 * AppConfig3.getDensity();
            AppMethodBeat.o(105779);
            return size;
        }

        public static int getPanelWidth() {
            AppMethodBeat.i(105776);
            if (AppConfig3.isPortrait) {
                int roundToInt = (int) ImeLayoutSizes.scaleDp(AppConfig3.getApplication(), 32);
                AppMethodBeat.o(105776);
                return roundToInt;
            }

            // Landscape uses 0.67 of the status bar height. For example, 72 px gives 48.24,
            // truncated to 48.
            int roundToInt = (int) (ImeGlobal.statusBarHeight * 0.67f);
            AppMethodBeat.o(105776);
            return roundToInt;
        }

        public static int getListHeight() {
            AppMethodBeat.i(105770);
            ImeHost mgr = ModuleManager2.get(ImeHost.class);
            if (mgr.isCandidateShown()) {
                // With candidates shown, the text size is scaled by 168 over the base size but
                // never goes below the panel width, so a text size equal to the base size gives
                // 168. Otherwise the height is 0.185 of screenWidthBase, so 1080 gives 199.
                int roundToInt = (int) Math.max(AppConfig3.getTextSize() * 168F / AppConfig3.baseSize, getPanelWidth());
                AppMethodBeat.o(105770);
                return roundToInt;
            }

            int roundToInt = (int) (ImeGlobal.screenWidthBase * 0.185f);
            AppMethodBeat.o(105770);
            return roundToInt;
        }

        public static int getHeaderHeight() {
            AppMethodBeat.i(105786);
            int fl = ((int) (42 * AppConfig3.getDensity()));
            AppMethodBeat.o(105786);
            return fl;
        }

        public static int getSpacingLarge() {
            AppMethodBeat.i(105811);
            int fl = (int) (24 * AppConfig3.getDensity());
            AppMethodBeat.o(105811);
            return fl;
        }

        public static int getSpacingSmall() {
            AppMethodBeat.i(105783);
            int fl = (int) (8 * AppConfig3.getDensity());
            AppMethodBeat.o(105783);
            return fl;
        }

        public static float getMediumSize() {
            AppMethodBeat.i(105800);
            float size16Dp = getSize16Dp();
            AppMethodBeat.o(105800);
            return size16Dp;
        }

        public static float getSmallTextSize() {
            AppMethodBeat.i(105789);
            float size14Dp = getSize14Dp();
            AppMethodBeat.o(105789);
            return size14Dp;
        }

        public static float getSize16Dp() {
            AppMethodBeat.i(105795);
            float v = 16 * AppConfig3.getDensity();
            AppMethodBeat.o(105795);
            return v;
        }

        public static int getButtonSize() {
            AppMethodBeat.i(105806);
            final int screenHeight = AppConfig3.minWidth - ImeGlobal.getKeyboardHeight();
            if (screenHeight <= 0) {
                byte mode = AppConfig3.cipherMode;
            }
            // Always 32dp truncated, so density 2.75 gives 88. This value sets the tab row height
            // and the back button height.
            int fl = (int) (32 * AppConfig3.getDensity());
            AppMethodBeat.o(105806);
            return fl;
        }

    }

}
