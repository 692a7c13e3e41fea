/*
 * Builds a horizontal tab strip whose tabs share its width equally, each with an icon, a red-dot
 * badge, a label and a content view registered with a TabViewManager. Tabs are added with addTab
 * once setAppViewManager has been called. Clicks restyle tabs through TabItem and report the new
 * position to an ActionBarChangedListener. The bar also receives message and global infos from the
 * GlobalInfoManager singleton, filters them and posts them to a FocusHandler, which places a
 * message above its tab or attaches a global info to the status bar. onDraw shows pending infos
 * and schedules their removal with delayed messages; release tears all of this down.
 */
package com.baidu.input.layout.widget.tabactionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.AppConfig;
import com.baidu.AppViewManager;
import com.baidu.GlobalInfo;
import com.baidu.GlobalInfoManager;
import com.baidu.GlobalInfoReceiver;
import com.baidu.MessageUtils;
import com.baidu.MsgInfo;
import com.baidu.MsgInfoManager;
import com.baidu.AppConfig3;
import com.baidu.PrefEditor;
import com.baidu.StatusBarManager;
import com.baidu.TabActionView;
import com.baidu.TabEntry;
import com.baidu.TabViewManager;
import com.baidu.WeakHandler;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

/**
 * A widget like Android actionBar , but this widget has built in tabs feature.
 */

public class TabActionBar extends LinearLayout implements View.OnClickListener,
        GlobalInfoReceiver {
    /**
     * 当ActionBar发生变化的时候，该接口的函数会被被调用
     */
    public interface ActionBarChangedListener {
        /**
         * 当ActionBar发生变化的时候，该函数会被被调用
         *
         * @param currentIndex 当前选中的标签页索引号，它的有效索引范围是[0 ~ (n - 1)],
         *                     n代表标签页的数量
         */
        void onActionBarChanged(int currentIndex);
    }

    /**
     * Tabs in the order addTab accepted them; a tab's position here is the value focusIndex and
     * setFocusIndex work with. Null after release.
     */
    public ArrayList<TabItem> tabItems;
    public TabViewManager viewManager;
    /**
     * Position of the selected tab in tabItems; resetFocusIndex sets it to 0.
     */
    public int focusIndex;
    public ActionBarChangedListener actionBarListener;
    /**
     * Normal and selected label colours and the label text size in pixels, read from XML
     * attributes and copied into each new TabItem.
     */
    public int normalColor;
    public int selectedColor;
    public int textSize;

    /**
     * Maps a tab id to the key used for red-dot preferences and for matching message tab entries;
     * it must be set before addTab.
     */
    public AppViewManager appViewManager;

    public MsgInfoManager msgInfoManager;
    public StatusBarManager statusBarManager;

    /**
     * FocusHandler that receives filtered infos and the delayed hide messages scheduled in onDraw.
     */
    public Handler handler;

    /**
     * 标签类
     */
    public static class TabItem {
        /**
         * Root view inflated for the tab; bindViews looks up the icon, red-dot and label children
         * inside it.
         */
        public View view;
        public ImageView iconView;
        public ImageView redDotView;
        public TextView labelView;
        public String title;
        public int iconRes;
        public int iconResSelected;
        public int textColorNormal;
        public int textColorSelected;
        public int textSizeValue;
        public int tabId;
        /**
         * Tab key from AppViewManager.getTabKey, appended to a preference key to store whether
         * this tab's red dot is pending.
         */
        public int prefKey;

        /**
         * Read from preferences in addTab; it is not cleared here when the dot is consumed, so
         * applyUnselected also checks the stored preference before redrawing the dot.
         */
        public boolean hasRedDot;

        public final void applySelected() {
            AppMethodBeat.i(90407);
            if (iconView != null) {
                iconView.setImageResource(iconResSelected);
            }

            if (redDotView != null) {
                // Selecting a tab removes its dot and writes false to its preference, so a later
                // applyUnselected will not draw the dot again.
                redDotView.setImageBitmap(null);

                PrefEditor prefsEditor = AppConfig.prefsEditor;
                if (prefsEditor != null && hasRedDot) {
                    prefsEditor.putBoolean(PreferenceKeys.getInstance().getKey(239) + prefKey, false);
                    prefsEditor.apply();
                }
            }

            if (labelView != null) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue);
                labelView.setText(title);
                labelView.setTextColor(textColorSelected);
            }
            AppMethodBeat.o(90407);
        }

        public final void applyUnselected() {
            AppMethodBeat.i(90410);
            if (iconView != null) {
                iconView.setImageResource(iconRes);
            }

            if (redDotView != null) {
                PrefEditor prefsEditor = AppConfig.prefsEditor;
                // The dot is drawn only when the tab had one when added and its preference is
                // still true.
                if (prefsEditor != null && hasRedDot && prefsEditor.getBoolean(
                        PreferenceKeys.getInstance().getKey(239) + prefKey, false))
                    redDotView.setImageResource(R.drawable.msg_noti);
            }

            if (labelView != null) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeValue);
                labelView.setText(title);
                labelView.setTextColor(textColorNormal);
            }
            AppMethodBeat.o(90410);
        }

        /**
         * Looks up the child views and then applies the unselected style, so a freshly added tab
         * starts unselected and shows any pending red dot.
         */
        public final void bindViews() {
            AppMethodBeat.i(90403);
            if (view != null) {
                iconView = (ImageView) view.findViewById(R.id.tabitem_icon);
                redDotView = (ImageView) view.findViewById(R.id.tabitem_redicon);
                labelView = (ImeTextView) view.findViewById(R.id.tabitem_label);
            }
            applyUnselected();
            AppMethodBeat.o(90403);
        }
    }

    /**
     * Dispatches what values 1 to 4: 1 places a MsgInfo above its tab, 2 attaches a GlobalInfo to
     * the status bar, 3 and 4 hide the message or global info once its display time runs out.
     */
    public static class FocusHandler extends WeakHandler<TabActionBar> {
        public FocusHandler(TabActionBar owner) {
            super(owner);
        }

        @Override
        public void onHandleMessage(Message msg, TabActionBar owner) {
            AppMethodBeat.i(104779);
            dispatchMessage(msg, owner);
            AppMethodBeat.o(104779);
        }

        public void dispatchMessage(Message msg, TabActionBar owner) {
            AppMethodBeat.i(104778);
            switch (msg.what) {
                case 1: {
                    // place the message info above its tab
                    MsgInfo current = (MsgInfo) msg.obj;
                    if (current != null && owner.getMsgInfoManager() != null
                            && !owner.getMsgInfoManager().isLocked()) {
                        // Without any tabs there is nowhere to anchor the message, so the manager
                        // is released.
                        if (owner.getTabItems().size() > 0 && current != null) {
                            TabEntry entry = MessageUtils.findTabEntry(current.getMsgKey());
                            if (entry != null) {
                                int index = 0;
                                // Finds the first tab whose key from AppViewManager equals the tab
                                // id of the entry the message refers to; if none matches, index
                                // ends equal to the tab count.
                                while (index < owner.getTabItems().size()
                                        && entry.tabId != owner
                                        .getAppViewManager()
                                        .getTabKey(owner
                                                .getTabItems()
                                                .get(index).tabId)) {
                                    index++;
                                }
                                if (index < owner.getTabItems().size()) {
                                    // Horizontal centre of tab index, since all tabs have equal
                                    // width: with a screen width of 1080 and 4 tabs, index 1 gives
                                    // 1080 * 1.5 / 4 = 405, the middle of the second quarter.
                                    int contx = (int) ((float) AppConfig3.screenWidth * (float) ((index + index + 1) / 2.0) / owner.getTabItems().size());
                                    owner.getMsgInfoManager().setMsgInfo(current);
                                    owner.getMsgInfoManager().setPosition(contx);

                                } else {
                                    owner.getMsgInfoManager().release();
                                }
                            }

                        } else {
                            owner.getMsgInfoManager().release();
                        }

                    }
                    owner.invalidate();
                    break;
                }
                case 2: {
                    // show the global info in the status bar
                    GlobalInfo current = (GlobalInfo) msg.obj;
                    if (owner.getStatusBarManager() != null
                            && !owner.getStatusBarManager().isLocked()) {
                        owner.getStatusBarManager().attach(current);
                    }
                    owner.invalidate();
                    break;
                }
                case 3: {
                    // hide the message info once its duration is over
                    GlobalInfo current = (MsgInfo) msg.obj;
                    if (owner.getMsgInfoManager() != null
                            && owner.getMsgInfoManager().getCurrInfo() == current) {
                        current.setRead(true);
                        owner.getMsgInfoManager().release();
                    }
                    break;
                }
                case 4: {
                    // hide the global info once its duration is over
                    GlobalInfo current = (GlobalInfo) msg.obj;
                    if (owner.getStatusBarManager() != null
                            && owner.getStatusBarManager().getCurrInfo() == current) {
                        current.setRead(true);
                        owner.getStatusBarManager().release();
                    }
                    break;
                }
            }
            AppMethodBeat.o(104778);
        }
    }

    /**
     * ActionBar的构造函数
     *
     * @param context 当前的Android Context对献
     * @param attrs   ActionBar属性集合
     */
    public TabActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(10875);
        // The styled attributes are read into fields and the TypedArray is recycled at once, as
        // Android requires.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TabActionBar);
        initFromAttributes(arr);
        arr.recycle();

        viewManager = new TabViewManager();
        msgInfoManager = new MsgInfoManager(context);
        msgInfoManager.load();
        statusBarManager = new StatusBarManager();

        // Registering makes this bar the receiver for receiveMsgInfo and receiveGlobalInfo until
        // release unregisters it.
        GlobalInfoManager.getInstance().register(this);
        PrefEditor editor = AppConfig.prefsEditor;
        if (editor != null) {
            long currTime = System.currentTimeMillis();
            // Keys 244 and 245 are stamped with the current time only when they still hold 0, so a
            // value written on an earlier run is kept.
            if (editor.getLong(PreferenceKeys.getInstance().getKey(244), 0) == 0) {
                editor.putLong(PreferenceKeys.getInstance().getKey(244), currTime);
            }

            if (editor.getLong(PreferenceKeys.getInstance().getKey(245), 0) == 0) {
                editor.putLong(PreferenceKeys.getInstance().getKey(245), currTime);
            }
            editor.apply();
        }
        // The handler is created before the update calls that follow, so any info they deliver
        // through receiveMsgInfo or receiveGlobalInfo can be posted; receiveGlobalInfo posts to it
        // without a null check.
        handler = new FocusHandler(this);
        GlobalInfoManager.getInstance().updateMsgInfo();
        GlobalInfoManager.getInstance().updateGlobalInfo();
        AppMethodBeat.o(10875);
    }

    /**
     * 添加新的标签
     *
     * @param title             标签的标题
     * @param iconRes           标签初始化状态(非选中状态)的图标资源ID
     * @param iconResSelected   标签被点击之后的图标资源ID
     * @param contentView       标签内容游览图的View实例
     */
    public final void addTab(String title, int tabId, int iconRes, int iconResSelected, TabActionView contentView,
                             int contentKey, Bundle savedInstanceState) {
        AppMethodBeat.i(10935);
        TabItem it = new TabItem();
        it.title = title;
        it.iconRes = iconRes;
        it.iconResSelected = iconResSelected;
        it.view = createTabView(getContext());
        it.tabId = tabId;
        // Calls appViewManager directly, so setAppViewManager must have been called before the
        // first tab is added.
        it.prefKey = appViewManager.getTabKey(tabId);
        it.textColorNormal = normalColor;
        it.textColorSelected = selectedColor;
        it.textSizeValue = textSize;
        it.hasRedDot = false;

        PrefEditor editor = AppConfig.prefsEditor;
        // The red-dot flag stays false when no preference editor is available.
        if (editor != null)
                it.hasRedDot = editor
                        .getBoolean(PreferenceKeys.getInstance().getKey(239)
                                        + it.prefKey,
                                false);

        it.bindViews();

        // A tab without an inflated view or without content is dropped; nothing is added to
        // tabItems or to the view manager.
        if (it.view != null && contentView != null) {
            it.view.setOnClickListener(this);
            it.view.setTag(it);
            tabItems.add(it);
            // Zero width with weight 1 makes every added tab take an equal share of the bar's
            // width.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            addView(it.view, lp);
            // The content view is registered in the same call, so tab positions and content
            // entries are added together.
            viewManager.addTabActionView(contentView, contentKey, savedInstanceState);
        }
        AppMethodBeat.o(10935);
    }

    public final View createTabView(Context context) {
        AppMethodBeat.i(10941);
        if (context != null) {
            // Inflating with no parent means the layout's own root parameters are not used; addTab
            // supplies its own LayoutParams.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_icon_with_bottom_text, null);
            AppMethodBeat.o(10941);
            return view;
        }
        AppMethodBeat.o(10941);
        return null;
    }

    /**
     * 通知标签页的内容组件获得焦点
     *
     * @param focusId 内容组件视图的焦点ID定义
     */
    public final void focusContentChildren(int focusId) {
        AppMethodBeat.i(10887);
        if (viewManager != null) {
            // The listener is looked up by the current focus position, so only the selected tab's
            // content is asked to focus the child.
            TabViewManager.ContentFocusListener listeners = viewManager.getContentFocusListener(getFocusIndex());
            if (listeners != null) {
                listeners.focusChild(focusId);
            }
        }
        AppMethodBeat.o(10887);
    }

    public final TabItem getCurrentFocusItem() {
        AppMethodBeat.i(10914);
        int index = getFocusIndex();
        // Returns null when the bar is released or the focus position is outside the tab list.
        if (tabItems != null && index >= 0 && index < tabItems.size()) {
            TabItem it = tabItems.get(index);
            AppMethodBeat.o(10914);
            return it;
        }
        AppMethodBeat.o(10914);
        return null;
    }

    public final int getFocusIndex() {
        return focusIndex;
    }

    public TabActionView getTabActionView(int key) {
        AppMethodBeat.i(10984);
        TabActionView tabActionView = viewManager == null ? null : viewManager.getTabActionView(key);
        AppMethodBeat.o(10984);
        return tabActionView;
    }

    public TabViewManager getViewManger() {
        return viewManager;
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(10953);
        super.onAttachedToWindow();
        // Re-applies the current selection on attach, so the focused tab gets its selected style
        // and the listener is told the position.
        if (tabItems != null && tabItems.size() > 0) {
            setFocusIndex(getFocusIndex());
        }
        AppMethodBeat.o(10953);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(10947);
        if (v != null) {
            // The tag is the TabItem that addTab set on the tab's view.
            TabItem it = (TabItem) v.getTag();
            if (it != null) {
                TabItem current = getCurrentFocusItem();
                if (current != null) {
                    // The old tab is unselected first; setFocusIndex only styles the new one.
                    current.applyUnselected();
                }
                // setFocusIndex treats this value as a position in tabItems, so a tab's id must
                // equal its position for the click to select that tab.
                setFocusIndex(it.tabId);
            }
        }
        AppMethodBeat.o(10947);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(10978);
        super.onDraw(canvas);
        // A message info is shown only when the manager reports it is not busy; a positive
        // duration schedules a what 3 message to hide that same info later.
        if(msgInfoManager != null && !msgInfoManager.isBusy() && msgInfoManager.getCurrInfo() != null){
            msgInfoManager.setTokenView(this);
            msgInfoManager.show();
            long showTime = msgInfoManager.getCurrInfo().getDuration();
            if(showTime > 0){
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = msgInfoManager.getCurrInfo();
                handler.sendMessageDelayed(msg, showTime);
            }
        }

        // The same show-and-schedule steps for the status bar, using what 4 for the hide message.
        if(statusBarManager != null && !statusBarManager.isBusy() && statusBarManager.getCurrInfo() != null){
            statusBarManager.setTokenView(this);
            statusBarManager.show();
            long showTime = statusBarManager.getCurrInfo().getDuration();
            if(showTime > 0){
                Message msg = Message.obtain();
                msg.what = 4;
                msg.obj = statusBarManager.getCurrInfo();
                handler.sendMessageDelayed(msg, showTime);
            }
        }
        AppMethodBeat.o(10978);
    }

    @Override
    public void receiveMsgInfo(MsgInfo msg) {
        AppMethodBeat.i(10848);
        long currTime = System.currentTimeMillis();

        // Accepted only if not yet expired and its page type is web, or tab with parameters naming
        // a valid tab; a rejected or null info is handed back to GlobalInfoManager, and
        // updateMsgInfo is called again.
        if (msg != null && msg.getEndTime() >= currTime
                && ("web".equals(msg.getPageType()) ||
                ("tab".equals(msg.getPageType()) && MessageUtils.isValidTab(msg.getParams())))) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = msg;
            if (handler != null) {
                handler.sendMessage(message);
            }
        } else {
            GlobalInfoManager.getInstance().add(msg);
            GlobalInfoManager.getInstance().updateMsgInfo();
        }
        AppMethodBeat.o(10848);
    }

    @Override
    public void receiveGlobalInfo(GlobalInfo msg) {
        AppMethodBeat.i(10856);
        long currTime = System.currentTimeMillis();

        // Same filter as receiveMsgInfo; accepted infos go to the handler as what 2, and others
        // are handed back followed by updateGlobalInfo.
        if (msg != null && msg.getEndTime() >= currTime
                && ("web".equals(msg.getPageType()) ||
                ("tab".equals(msg.getPageType()) && MessageUtils.isValidTab(msg.getParams())))) {
            Message message = Message.obtain();
            message.what = 2;
            message.obj = msg;
            handler.sendMessage(message);
        } else {
            GlobalInfoManager.getInstance().add(msg);
            GlobalInfoManager.getInstance().updateGlobalInfo();
        }
        AppMethodBeat.o(10856);
    }

    /**
     * 回收当前标签组件的资源，回收之后，标签组件将不再可用
     */
    public final void release() {
        AppMethodBeat.i(10990);
        // After release, tabItems is null, so setFocusIndex only resets to 0 and
        // getCurrentFocusItem returns null.
        tabItems = null;
        actionBarListener = null;
        appViewManager = null;
        if (viewManager != null) {
            viewManager.release();
            viewManager = null;
        }

        GlobalInfoManager.getInstance().unregister(this);
        if(handler != null) {
            // Drops pending show and delayed hide messages, so none reaches the managers after
            // they are released below.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(msgInfoManager != null) {
            msgInfoManager.release();
            msgInfoManager = null;
        }

        if(statusBarManager != null) {
            statusBarManager.release();
            statusBarManager = null;
        }

        AppMethodBeat.o(10990);
    }

    public void setAppViewManager(AppViewManager appViewManager) {
        this.appViewManager = appViewManager;
    }

    /**
     * 设置当前标签焦点索引，索引号的有效范围是[0 ~ (n - 1)], 其中n代表当前标签的数量
     * <p>
     * 如果对方设置的索引号不在有效范围之内，则当前的焦点索引号会被设置为0
     * </p>
     *
     * @param index 要设置的当前焦点索引号
     */
    public final void setFocusIndex(int index) {
        AppMethodBeat.i(10907);
        // An out-of-range index only resets focusIndex to 0, with no restyling and no listener
        // call: with 3 tabs, index 5 leaves every tab's look unchanged.
        if (tabItems != null && index >= 0 && index < tabItems.size()) {
            focusIndex = index;
            tabItems.get(index).applySelected();
            if (actionBarListener != null) {
                actionBarListener.onActionBarChanged(index);
            }
        } else {
            resetFocusIndex();
        }
        AppMethodBeat.o(10907);
    }

    /**
     * 设置ActionBar状态发生变化的时候，回调的监听对象
     *
     * @param listener 要设置的监听对象
     */
    public final void setOnActionBarChangedListener(ActionBarChangedListener listener) {
        actionBarListener = listener;
    }

    public void setStatusBarHeight(int h) {
        AppMethodBeat.i(10910);
        // Calls the status bar manager without a null check, so it is valid only before release.
        statusBarManager.setHeight(h);
        AppMethodBeat.o(10910);
    }

    /**
     * 更新指定位置的标签内容游览图
     *
     * @param tabKey   标签的关键字
     * @param ownerGrp 标签视图的父容器
     */
    public View updateContentView(int tabKey, ViewGroup ownerGrp) {
        AppMethodBeat.i(10879);
        // Returns null when no parent is given or the bar is released; otherwise the view manager
        // builds the view for tabKey.
        if (ownerGrp != null && viewManager != null) {
            View view = viewManager.createContentView(tabKey, ownerGrp);
            AppMethodBeat.o(10879);
            return view;
        }
        AppMethodBeat.o(10879);
        return null;
    }

    private ArrayList<TabItem> getTabItems() {
        return tabItems;
    }

    private AppViewManager getAppViewManager() {
        return appViewManager;
    }

    /**
     * Called from the constructor, where tabItems is still null, so this creates the list and
     * starts focus at position 0.
     */
    public final void initFromAttributes(TypedArray arr) {
        AppMethodBeat.i(10893);
        setOrientation(HORIZONTAL);
        resetFocusIndex();
        if (tabItems == null) {
            tabItems = new ArrayList<>();
        }

        readAttributes(arr);

        AppMethodBeat.o(10893);
    }

    public final void readAttributes(TypedArray arr) {
        AppMethodBeat.i(10899);
        // tab_color_normal is the normal colour (default black), tab_color_focus the selected
        // colour (defaulting to the normal one), and tab_text_size the text size in pixels
        // (default 16). An empty or null array leaves all three at 0.
        if (arr != null && arr.length() > 0) {
            normalColor = arr.getColor(R.styleable.TabActionBar_tab_color_normal, Color.BLACK);
            selectedColor = arr.getColor(R.styleable.TabActionBar_tab_color_focus, normalColor);
            textSize = (int) arr.getDimension(R.styleable.TabActionBar_tab_text_size, 16);

        }
        AppMethodBeat.o(10899);
    }

    /**
     * 重置标签焦点索引为0
     */
    public final void resetFocusIndex() {
        focusIndex = 0;
    }

    private MsgInfoManager getMsgInfoManager() {
        return msgInfoManager;
    }

    private StatusBarManager getStatusBarManager() {
        return statusBarManager;
    }

}
