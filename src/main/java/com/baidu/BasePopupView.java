/*
 * Shows a sticker-pack detail panel in a PopupWindow over the input method's root view and drives
 * its collect and unlock buttons. show() builds the window, and createContentView() inflates the
 * layout, sets margins, binds views and starts loadDetail(). The network callback of loadDetail()
 * fills in the title, author, source, click count, lock flags, prices and sticker list, then calls
 * refreshButtons() and the subclass hook onDetailLoaded(). refreshButtons() maps the lock flags
 * through computeButtonState() to one button layout, and in the to-add state a tap runs
 * addToCollection(), which reports back through onCollectionAdded(). Dismissal, a hidden-window
 * event or an anchor that is not attached all end in release(), which unregisters the listeners
 * and clears the per-show fields so show() can run again.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.emotion2.CollapsibleTextView;
import com.baidu.input.emotion2.LockLinearLayout;
import com.baidu.input.emotion2.LockTextView;
import com.baidu.input.emotion2.StickerBean;
import com.baidu.stats.impl.StreamStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import okhttp3.ResponseBody;

/**
 * Subclasses supply the detail view and a prepare step. T is the type handed to onDetailLoaded,
 * which here always receives the response's data JSONObject through an unchecked cast.
 */
public abstract class BasePopupView<T> {

    /**
     * Created anew by each show() and set to null by release(); "non-null and showing" is the test
     * used by dismiss() and onCollectionAdded().
     */
    public PopupWindow popupWindow;
    /**
     * Root of the inflated layout. Every findViewById in this class searches it, so
     * createContentView must set it before initLayout, bindViews or the load callback run.
     */
    public ViewGroup contentContainer;
    public RelativeLayout addButtonsLayout;

    /**
     * Event-bus subscriber that show() registers and release() unregisters; it closes the popup on
     * the events it handles.
     */
    public final PopupEventListener eventReceiver = new PopupEventListener();
    /**
     * Kept as a field so that release() can remove the same instance that show() added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public Context context;
    /**
     * Consulted in computeButtonState: a pack in its first list is offered as addable whatever its
     * lock flags say.
     */
    public ContentTypeResolver stickerStore = new ContentTypeResolver();

    public String packageId; //表情组ID
    public String icon; // 表情组图标
    public String title; // 表情组名称
    public long clickCount; // 被使用次数
    public double originalPrice; // 原价
    public double currentPrice; // 现在价格

    public boolean userUnlock; // 是否被用户被打开
    public boolean payLock; // 是否是付费锁
    public boolean lockAll; // 是否所有都被锁了
    public boolean videoLock; // 是否是视频锁
    public boolean shareLock; // 是否是分享锁

    public AnchorBoundsCallback callback;
    /**
     * Center-crop with no disk cache; built in initLayout and used for the author avatar.
     */
    public ImageLoadOptions imageOptions;
    public List<StickerBean> stickers; // 表情列表

    public LockTextView addCollectionButton;
    public View shareLockLayout;
    public LockLinearLayout priceLockLayout;
    public LockTextView shareFirstText;
    public LockTextView shareSecondText;
    public ImeTextView oldPriceText;
    public ImeTextView currentPriceText;

    /**
     * createContentView calls this several times, so it should return the same view on each call;
     * null means no detail section is added.
     */
    public abstract View getDetailView();

    /**
     * Runs in show() before the content view is created, so whatever it sets up is ready when
     * getDetailView() is first called.
     */
    public abstract void prepare();

    /**
     * Called last in the load callback, after all fields and standard views are filled in, and
     * passed the response's data object.
     */
    public abstract void onDetailLoaded(T json);

    public void bindCloseButton() {
        // The back arrow only dismisses; the cleanup follows from the window's dismiss listener.
        contentContainer.findViewById(ViewIds6.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback body is bracketed by AppMethodBeat.i and .o with the same id, and
                // early returns call .o first so the pair stays matched.
                AppMethodBeat.i(133873);
                dismiss();
                AppMethodBeat.o(133873);
            }
        });
    }

    /**
     * Caches the button and lock views that refreshButtons() writes to; this must happen before
     * the load callback reaches refreshButtons().
     */
    public void bindViews() {
        addCollectionButton = contentContainer.findViewById(ViewIds6.tv_add_emotion_collection);
        shareLockLayout = contentContainer.findViewById(ViewIds6.ll_share_lock);
        priceLockLayout = contentContainer.findViewById(ViewIds6.ll_price_lock);
        shareFirstText = contentContainer.findViewById(ViewIds6.tv_share_first);
        shareSecondText = contentContainer.findViewById(ViewIds6.tv_share_second);
    }

    public void initLayout() {
        // Margins are in dp, and -1 leaves that side as the layout set it; for example, tv_nums
        // gets only a 5 dp left margin.
        setViewMargins(ViewIds6.ll_title, 10.33f, 10.6f, -1, 4.67f);
        setViewMargins(ViewIds6.tv_nums, 5, -1, -1, -1);
        setViewMargins(ViewIds6.tv_desc, 10.33f, -1, 11.9f, -1);
        setViewMargins(ViewIds6.ll_info, 10.33f, 14.67f, 10.33f, 14.67f);
        setViewMargins(ViewIds6.tv_info_name, 5.67f, -1, -1, -1);

        oldPriceText = contentContainer.findViewById(ViewIds6.tv_old_price);
        // Combines strike-through with anti-aliasing so the old price is drawn crossed out and
        // smooth; setFlags replaces the paint's existing flags.
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        currentPriceText = contentContainer.findViewById(ViewIds6.tv_curr_price);

        shareFirstText = contentContainer.findViewById(ViewIds6.tv_share_first);
        shareSecondText = contentContainer.findViewById(ViewIds6.tv_share_second);

        ImageLoadOptions.Builder optionsBuilder = new ImageLoadOptions.Builder();
        optionsBuilder.setCropScaleType(ImageView.ScaleType.CENTER_CROP);
        optionsBuilder.disableDiskCache();
        imageOptions = optionsBuilder.build();
    }

    public void loadDetail() {
        // Sends packageId in the request, so show() must set it before createContentView() calls
        // this. The result arrives later through the callback, and nothing here blocks.
        EmotionApiHelper.fetchStickerByJson(packageId)
                .subscribe(new ResponseCallback2<ResponseBody>() {
                    @Override
                    public void onSuc(ResponseBody result) {
                        AppMethodBeat.i(133334);

                        String responseStr = null;
                        try {
                            try {
                                // A failed read leaves responseStr null, and building the
                                // JSONObject from it then fails into the outer catch.
                                responseStr = result.string();
                            } catch (Exception e) {
                                Logger11.logError(e);
                            }

                            if (ThresholdChecker.initialized) {
                                Logger11.logMessage("----------->responseStr: " + responseStr);
                            }
                            System.out.println("------------->getEmotionPacket responseStr: " + responseStr);

                            // getString, getLong, getInt and getJSONObject throw JSONException
                            // when a key is missing or has the wrong type. One absent field stops
                            // the fill-in at that point; the catch below only logs it, and later
                            // views and fields keep their previous values.
                            JSONObject root = new JSONObject(responseStr);
                            final JSONObject data = root.getJSONObject("data");

                            if (data != null) {
                                title = data.getString("title");
                                icon = data.getString("icon");

                                String descString = data.getString("description");
                                String authorName = data.getString("author");
                                clickCount = data.getLong("cnum");
                                final String authorImg = data.getString("author_img");

                                final String sourceName = data.getString("channel_title");
                                final String sourceUrl = data.getString("channel_click_schema");

                                final TextView titleView = getContentView().findViewById(ViewIds6.tv_title);
                                final TextView countView = getContentView().findViewById(ViewIds6.tv_nums);

                                final CollapsibleTextView descView = getContentView().findViewById(ViewIds6.tv_desc);
                                final ImageView userImage = getContentView().findViewById(ViewIds6.iv_user);
                                final TextView nameView = getContentView().findViewById(ViewIds6.tv_info_name);
                                nameView.setTextColor(SkinColors.getTextColor());
                                final TextView sourceView = getContentView().findViewById(ViewIds6.tv_source);

                                titleView.setText(getTitle());
                                descView.setFullString(descString);
                                nameView.setText(authorName);

                                if (FeatureFlags3.isVerboseLog() || FeatureFlags3.isDebugMode()) {
                                    nameView.setMaxEms(8);
                                    titleView.setMaxEms(6);
                                }

                                // 设置来源显示
                                if (TextUtils.isEmpty(sourceName)) {
                                    sourceView.setVisibility(View.GONE);
                                } else {
                                    sourceView.setText("来源: " + sourceName);
                                    sourceView.setVisibility(View.VISIBLE);
                                }

                                countView.setVisibility(View.VISIBLE);
                                countView.setText(String.format(context.getString(StringResourceIds3.sticker_clicks), getClickCount()));

                                ImageLoader.RequestBuilder builder = ImageLoader.with(context);
                                builder.setTag(authorImg);
                                // The callback clears the avatar's background once an image loads,
                                // so the default background shows only until then; a failed load
                                // keeps it.
                                builder.setPlaceholder(new ImageCallback() {
                                    @Override
                                    public void onLoaded(Drawable drawable) {
                                        AppMethodBeat.i(134696);
                                        userImage.setBackground(null);
                                        AppMethodBeat.o(134696);
                                    }

                                    @Override
                                    public void onFailed(Drawable drawable) {

                                    }
                                });
                                builder.setOptions(getImageOptions());
                                builder.load(userImage);

                                sourceView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppMethodBeat.i(136977);
                                        // An empty schema makes the source label inert: no stats
                                        // are sent and no navigation happens.
                                        if (TextUtils.isEmpty(sourceUrl)) {
                                            AppMethodBeat.o(136977);
                                            return;
                                        }

                                        // 来源链接的点击统计
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("BISParamEmotionStickerPackageID", getPackageId());
                                        ServiceLocator5.get(StreamStats.class).logWithMap(
                                                "BIEPageEmotionPackageDetail",
                                                "BISEventClick",
                                                "BIEElementEmotionPackageSourceBtn",
                                                map);

                                        ImeSchemeRouter.openUrl(context, sourceUrl);

                                        AppMethodBeat.o(136977);
                                    }
                                });

                                // Each lock flag is true only when the server sends exactly 1; 0
                                // or any other integer means off.
                                setUserUnlock(data.getInt("user_unlock") == 1);
                                setPayLock(data.getInt("pay_lock") == 1);
                                setLockAll(data.getInt("is_lock_all") == 1);
                                setVideoLock(data.getInt("view_video_lock") == 1);
                                setShareLock(data.getInt("share_lock") == 1);

                                // Both prices are stored before refreshButtons(), which reads them
                                // together with the lock flags set above; running it earlier would
                                // show stale values.
                                JSONObject price = data.getJSONObject("price_tag");
                                setOriginalPrice(price.getDouble("original_price"));
                                setCurrentPrice(price.getDouble("current_price"));
                                refreshButtons();

                                // 解析所有的表情内容
                                if (data.has("sticker_infos")) {
                                    // When sticker_infos is present, the list is replaced with a
                                    // fresh one. When the key is absent, the list from any earlier
                                    // load is kept, and addToCollection() uses whichever list is
                                    // current.
                                    JSONArray stickers = data.getJSONArray("sticker_infos");

                                    setStickers(new ArrayList<StickerBean>());
                                    if (stickers != null) {
                                        for (int i = 0; i < stickers.length(); i++) {

                                            // Each entry's fields sit two levels down, under
                                            // data.resource_target_info. A missing level throws
                                            // and ends the loop, leaving the stickers parsed so
                                            // far in the list.
                                            JSONObject sticker = stickers.getJSONObject(i).getJSONObject("data")
                                                    .getJSONObject("resource_target_info");
                                            // Mapping as written: img becomes the event id, id the
                                            // item id, thumbnail the origin URL and title the
                                            // title.
                                            String eventId = sticker.getString("img");
                                            String urlId = sticker.getString("id");
                                            String url = sticker.getString("thumbnail");

                                            String type = sticker.getString("title");

                                            ImageItem.ImageItemBuilder imageItemBuilder = new ImageItem.ImageItemBuilder();
                                            imageItemBuilder.withEventId(eventId);
                                            imageItemBuilder.withId(urlId);
                                            imageItemBuilder.withOriginUrl(url);
                                            imageItemBuilder.withTitle(type);
                                            ImageItem imageItem = imageItemBuilder.build();
                                            StickerBean.StickerBeanBuilder stickerBeanBuilder = new StickerBean.StickerBeanBuilder();
                                            stickerBeanBuilder.setItem(imageItem);

                                            StickerBean stickerBean = stickerBeanBuilder.build();
                                            getStickers().add(stickerBean);
                                        }
                                    }
                                }

                                // In the dark theme the title keeps the layout's color.
                                if (!SkinColors.isDarkTheme()) {
                                    titleView.setTextColor(SkinColors.getTextColor());
                                }

                                onDetailLoaded((T) data);
                            }
                        } catch (Exception e) {
                            Logger11.logError(e);
                        }

                        AppMethodBeat.o(133334);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A network failure only shows a toast; the panel stays up with the
                        // layout's default content.
                        AppMethodBeat.i(133333);
                        ToastHelper.showToast("网络连接似乎有点问题~");
                        AppMethodBeat.o(133333);
                    }
                });
    }

    public final View createContentView() {
        // Inflated without a parent; the width and height set in show() decide the window's size.
        contentContainer = (ViewGroup) LayoutInflater.from(context).inflate(LayoutIds5.base_popup_view, null, false);
        final LinearLayout container = contentContainer.findViewById(ViewIds6.ll_content);
        addButtonsLayout = contentContainer.findViewById(ViewIds6.rl_add_buttons);

        // Order matters: the views must exist before initLayout and bindViews look them up, and
        // loadDetail starts after bindViews because its callback writes to the bound buttons.
        initLayout();
        bindCloseButton();
        bindViews();
        loadDetail();

        if (getDetailView() != null) {
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so a detail view kept from an earlier show is detached first. The removal is
            // recorded through TraceManager2 before it happens.
            if (getDetailView().getParent() != null) {
                ViewGroup parent = (ViewGroup) getDetailView().getParent();
                View detailView = getDetailView();
                TraceManager2.getInstance().record(JoinPointFactory.newInvoker(removeViewPointcut, this, parent, detailView));
                parent.removeView(detailView);
            }
            container.addView(getDetailView());
        }

        contentContainer.setBackgroundColor(SkinColors.getBackgroundColor());
        addButtonsLayout.setBackgroundColor(SkinColors.getBackgroundColor());
        // The button bar is drawn at 95% opacity over the same background color.
        addButtonsLayout.setAlpha(0.95f);

        // The split line is hidden with INVISIBLE, so it still takes its space, and only when both
        // settings are on.
        if (SettingsManager2.getInstance().isEnabled() && FeatureFlags3.isCacheEnabled()) {
            View splitLine = contentContainer.findViewById(ViewIds6.split_line);
            splitLine.setVisibility(View.INVISIBLE);
        }

        return contentContainer;
    }

    /**
     * expectedBounds is relative to the host: its left and top are offset by the host's
     * coordinates, and its width and height become the window size.
     */
    public void show(Context context, Rect expectedBounds, String packageId, AnchorBoundsCallback callback) {
        // Closes any popup still showing; its dismiss listener runs release() and clears the
        // previous show's state before new state is written.
        dismiss();

        this.context = context;
        this.callback = callback;

        prepare();
        popupWindow = new PopupWindow(context);
        // Must be set before createContentView(), whose loadDetail() sends it in the request.
        this.packageId = packageId;

        popupWindow.setContentView(createContentView());
        popupWindow.setWidth(expectedBounds.width()); // 宽度
        popupWindow.setHeight(expectedBounds.height()); // 高度
        // Black at alpha 0xC0, about 75% opaque.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xC0000000)); // 背景色
        popupWindow.setOutsideTouchable(true);
        // Not focusable, so the window does not take input focus from the host.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        // With clipping off, the window may be placed partly beyond the screen edges at the
        // computed position.
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final View anchorView = ModuleManager2.get(ImeHost.class).getRootView();
        // Recomputes the position on every layout pass of the host root view, so the popup follows
        // the host if it moves. Passing -1 as width and height keeps the current size.
        layoutListener = () -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                int[] coor = new int[2];
                computeScreenLocation(coor, expectedBounds.left, expectedBounds.top);
                popupWindow.update(coor[0], coor[1], -1, -1);
            }
        };
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        int[] coor = new int[2];
        // For example, bounds with left 20 and top 100 and host coordinates (0, 1500) place the
        // window at (20, 1600).
        computeScreenLocation(coor, expectedBounds.left, expectedBounds.top);

        // If the anchor is not attached, the window is built but not shown, and the per-show state
        // is released at once, since no dismissal will come to do it.
        if (anchorView.isShown() && anchorView.getWindowToken() != null) {
            // The showAtLocation call is recorded through TraceManager2 with its arguments boxed,
            // and then made.
            TraceManager2.getInstance().record(JoinPointFactory.newInvoker(showAtLocationPointcut, this, popupWindow,
                    new Object[]{anchorView, org.aspectj.runtime.internal.Conversions.intObject(Gravity.TOP | Gravity.START), org.aspectj.runtime.internal.Conversions.intObject(coor[0]),
                            org.aspectj.runtime.internal.Conversions.intObject(coor[1])}));
            popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, coor[0], coor[1]); // 设置窗口显示的位置
        } else {
            release();
            return;
        }

        // The check keeps repeated show() calls from registering the same listener twice.
        if (!EngineProvider.getInstance().isRegistered(eventReceiver)) {
            EngineProvider.getInstance().register(eventReceiver);
        }

        // Set only after a successful show, so from here on every dismissal ends in release().
        popupWindow.setOnDismissListener(this::release);
    }

    /**
     * Reached both from the dismiss listener and from the branch in show() where the anchor is not
     * attached.
     */
    public void release() {
        if (EngineProvider.getInstance().isRegistered(eventReceiver)) {
            EngineProvider.getInstance().unregister(eventReceiver);
        }

        // Removes the same listener instance that show() stored; a different lambda would not
        // match.
        ModuleManager2.get(ImeHost.class).getRootView().getViewTreeObserver()
                .removeOnGlobalLayoutListener(layoutListener);

        if (contentContainer != null) {
            TraceManager2.getInstance().record(JoinPointFactory.newInvoker(removeAllViewsPointcut, this, contentContainer));
            // The container's children are removed and the reference dropped. The detail view may
            // still sit inside the old ll_content, which is why createContentView() detaches it
            // before reuse.
            contentContainer.removeAllViews();
            contentContainer = null;
        }

        // With popupWindow null, the showing checks in dismiss() and onCollectionAdded() fail
        // until the next show().
        layoutListener = null;
        popupWindow = null;
        packageId = null;
        callback = null;
    }

    public void dismiss() {
        // Dismissing fires the window's listener, which runs release(). PopupDialogs.dismissAll()
        // runs even when nothing is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        PopupDialogs.dismissAll();
    }

    /**
     * Writes into the caller's two-element array instead of allocating one: the input x and y plus
     * the host's coordinates. For example, x 20, y 100 and host coordinates (0, 1500) give (20,
     * 1600).
     */
    public final void computeScreenLocation(int[] result, int x, int y) {
        result[0] = x;
        result[1] = y;

        int[] coordinates = ModuleManager2.get(ImeHost.class).getCoordinates();
        result[0] += coordinates[0];
        result[1] += coordinates[1];
    }

    public final void setViewMargins(int id, float left, float top, float right, float bottom) {
        // The view must exist in contentContainer. Any negative side is left unchanged, so -1
        // means keep; other values are dp converted by DensityUtils.dp. Only LinearLayout and
        // RelativeLayout params are changed, and any other params type is left alone.
        final View view = contentContainer.findViewById(id);

        ViewGroup.MarginLayoutParams params = null;
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) view.getLayoutParams();
        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        }

        if (params != null) {
            if (left >= 0) {
                params.leftMargin = DensityUtils.dp(left);
            }

            if (right >= 0) {
                params.rightMargin = DensityUtils.dp(right);
            }

            if (top >= 0) {
                params.topMargin = DensityUtils.dp(top);
            }

            if (bottom >= 0) {
                params.bottomMargin = DensityUtils.dp(bottom);
            }
        }
    }

    public void onCollectionAdded(String packageId) {
        // The count shown becomes the loaded count plus one, while the clickCount field itself
        // stays the same.
        if (popupWindow != null && popupWindow.isShowing()) {
            addCollectionButton.setVisibility(View.VISIBLE);
            addCollectionButton.setBackgroundResource(DrawableResources2.emotion2_already_add_emotion_collection);
            addCollectionButton.setText(StringResourceIds3.emotion_pack_already_add);
            addCollectionButton.setClickable(false);

            // 更新点击次数
            TextView countView = contentContainer.findViewById(ViewIds6.tv_nums);
            if (countView != null) {
                countView.setText(String.format(context.getString(StringResourceIds3.sticker_clicks), getClickCount() + 1));
            }
        }

        // Runs whether or not the popup is showing, and uses the packageId passed in rather than
        // the field.
        EmotionApiHelper.fetchStickerInfo(packageId).subscribe((ResponseCallback2) null);
    }

    public final void addToCollection() {
        // 添加按钮的统计
        HashMap<String, String> map = new HashMap<>();
        map.put("BISParamEmotionStickerPackageID", packageId);
        ServiceLocator5.get(StreamStats.class).logWithMap(
                "BIEPageEmotionPackageDetail",
                "BISEventClick",
                "BIEElementEmotionPackageCollectBtn", map);

        final EmoticonPack pack = new EmoticonPack(packageId, getTitle(), getIcon(), 1L);
        pack.setStickers(StickerConverter.convert(getStickers()));
        new EmotionPackManager2().addPack(pack, new ResponseCallback2<Long>() {
            @Override
            public void onSuc(Long result) {
                AppMethodBeat.i(133457);
                ToastHelper.showToastResource(StringResourceIds3.sticker_pack_add_suc);
                onCollectionAdded(pack.getId());
                AppMethodBeat.o(133457);
            }

            @Override
            public void onFail(int code, String msg) {
                AppMethodBeat.i(133456);
                ToastHelper.showToastResource(StringResourceIds3.sticker_pack_add_fail);
                AppMethodBeat.o(133456);
            }
        });
    }

    /**
     * Checks run in priority order. A pack already saved locally wins. Then any reason to treat
     * the pack as unlocked gives TO_ADD. Only a fully locked pack with at least one lock type
     * reaches the pay, video and share branches, where pay outranks video and video outranks
     * share. Example: lockAll, payLock and shareLock true, the rest false, and not in the first
     * list gives STATE_PAY_SHARE.
     */
    public final int computeButtonState() {
        EmotionPackManager2 manager = new EmotionPackManager2();
        // Called before the lookup so that findEmoticonPack also sees inherited legacy packs.
        manager.inheritLegacyPacks();
        if (manager.findEmoticonPack(packageId, false) != null) {
            return PackLockState.STATE_ADDED;
        }

        // lockAll being false is enough on its own for TO_ADD, even when individual lock flags are
        // set.
        if (stickerStore.isInFirstList(packageId) || !lockAll || userUnlock || (!shareLock && !videoLock && !payLock)) {
            return PackLockState.STATE_TO_ADD;
        } else if (payLock) {
            if (videoLock) {
                return PackLockState.STATE_PAY_SHARE_VIDEO_FALLBACK;
            } else if (shareLock) {
                return PackLockState.STATE_PAY_SHARE;
            } else {
                return PackLockState.STATE_PAY;
            }
        } else if (videoLock) {
            if (shareLock) {
                return PackLockState.STATE_VIDEO_SHARE;
            } else {
                return PackLockState.STATE_VIDEO;
            }
        } else {
            return PackLockState.STATE_SHARE;
        }
    }

    @SuppressLint("StringFormatMatches")
    public final Pair<String, String> formatPrices(double currPrice, double oldPrice) {
        Resources resources = AppConfig3.getApplication().getResources();
        String newStr;
        String oldStr = null;
        if (currPrice == 0) {
            newStr = resources.getString(StringResourceIds3.emotion_pack_price_free);
            oldStr = String.format(resources.getString(StringResourceIds3.emotion_pack_price), oldPrice);
        } else if (currPrice != oldPrice) {
            newStr = String.format(resources.getString(StringResourceIds3.emotion_pack_price), currPrice);
            oldStr = String.format(resources.getString(StringResourceIds3.emotion_pack_price), oldPrice);
        } else {
            newStr = String.format(resources.getString(StringResourceIds3.emotion_pack_pay_lock), currPrice);
        }

        return new Pair<>(newStr, oldStr);
    }

    /**
     * Reads the flags and prices set by the load callback and the views cached by bindViews and
     * initLayout, so it must run after both. Each state shows either the single collect button or
     * the two-slot lock row.
     */
    public final void refreshButtons() {
        final int state = computeButtonState();

        if (state == PackLockState.STATE_ADDED) {
            addCollectionButton.setVisibility(View.VISIBLE);
            addCollectionButton.setBackgroundResource(DrawableResources2.emotion2_already_add_emotion_collection);
            shareLockLayout.setVisibility(View.GONE);
            addCollectionButton.setText(StringResourceIds3.emotion_pack_already_add);
        } else if (state == PackLockState.STATE_TO_ADD) {
            addCollectionButton.setVisibility(View.VISIBLE);
            shareLockLayout.setVisibility(View.GONE);
            addCollectionButton.setText(StringResourceIds3.emotion_pack_to_add);
            // Only this branch attaches addToCollection as the button callback; the locked
            // branches give the button or slots a lock type and uid instead.
            addCollectionButton.setCallBack(this::addToCollection);
        } else if (PackLockState.isPayLocked(state)) {
            priceLockLayout.setLockType("pay");
            priceLockLayout.setUid(packageId);

            final Pair<String, String> prices = formatPrices(currentPrice, originalPrice);
            String newPrice = prices.first;
            String oldPrice = prices.second;

            // Pay combined with video or share uses the two-slot row. The price goes on the left
            // and the other unlock option in the second slot, with the first slot kept INVISIBLE
            // to hold its space.
            if (PackLockState.isVideoLocked(state)) {
                addCollectionButton.setVisibility(View.GONE);
                shareLockLayout.setVisibility(View.VISIBLE);
                priceLockLayout.setVisibility(View.VISIBLE);
                currentPriceText.setText(newPrice);
                // A null old price, meaning current equals original, hides the struck-through
                // text.
                if (TextUtils.isEmpty(oldPrice)) {
                    oldPriceText.setVisibility(View.GONE);
                } else {
                    oldPriceText.setText(oldPrice);
                }

                shareFirstText.setVisibility(View.INVISIBLE);
                shareSecondText.setVisibility(View.VISIBLE);
                shareSecondText.setText(StringResourceIds3.emotion_pack_video_lock);
                shareSecondText.setLockType("video");
                shareSecondText.setUid(packageId);
                priceLockLayout.setUid(packageId);
            } else if (PackLockState.isShareLocked(state)) {
                addCollectionButton.setVisibility(View.GONE);
                shareLockLayout.setVisibility(View.VISIBLE);
                priceLockLayout.setVisibility(View.VISIBLE);
                currentPriceText.setText(newPrice);
                if (TextUtils.isEmpty(oldPrice)) {
                    oldPriceText.setVisibility(View.GONE);
                } else {
                    oldPriceText.setText(oldPrice);
                }

                shareFirstText.setVisibility(View.INVISIBLE);
                shareSecondText.setVisibility(View.VISIBLE);
                shareSecondText.setText(StringResourceIds3.emotion_pack_share_lock);
                shareSecondText.setLockType("share");
                shareSecondText.setUid(packageId);
                priceLockLayout.setUid(packageId);
            } else {
                shareLockLayout.setVisibility(View.GONE);
                priceLockLayout.setVisibility(View.GONE);

                // Pay-only puts everything on the collect button. Example: a 4-char newPrice and a
                // 4-char oldPrice build a 10-char text, and the three spans cover 6 to 10. So only
                // the old price, not the two spaces, is shrunk to about 92%, dimmed to
                // half-transparent white and struck through.
                SpannableStringBuilder spannableText = new SpannableStringBuilder(newPrice);
                if (!TextUtils.isEmpty(oldPrice)) {
                    spannableText.append("  " + oldPrice);
                    spannableText.setSpan(new RelativeSizeSpan(0.91666667f), spannableText.length() - oldPrice.length(),
                            spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableText.setSpan(new ForegroundColorSpan(0x80ffffff), spannableText.length() - oldPrice.length(),
                            spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableText.setSpan(new StrikethroughSpan(), spannableText.length() - oldPrice.length(),
                            spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                addCollectionButton.setVisibility(View.VISIBLE);
                addCollectionButton.setText(spannableText);
                addCollectionButton.setLockType("pay");
                addCollectionButton.setUid(packageId);
            }
        } else if (PackLockState.isVideoLocked(state)) {
            // Video plus share fills both slots and hides the price slot with INVISIBLE, keeping
            // its space.
            if (PackLockState.isShareLocked(state)) {
                addCollectionButton.setVisibility(View.GONE);
                shareLockLayout.setVisibility(View.VISIBLE);
                priceLockLayout.setVisibility(View.INVISIBLE);

                shareFirstText.setVisibility(View.VISIBLE);
                shareFirstText.setText(StringResourceIds3.emotion_pack_video_lock);
                shareSecondText.setVisibility(View.VISIBLE);
                shareSecondText.setText(StringResourceIds3.emotion_pack_share_lock);
                shareFirstText.setLockType("video");
                shareFirstText.setUid(packageId);
                shareSecondText.setLockType("share");
                shareSecondText.setUid(packageId);
            } else {
                addCollectionButton.setVisibility(View.VISIBLE);
                shareLockLayout.setVisibility(View.GONE);

                addCollectionButton.setVisibility(View.VISIBLE);
                addCollectionButton.setText(StringResourceIds3.emotion_pack_video_lock_only);
                addCollectionButton.setLockType("video");
                addCollectionButton.setUid(packageId);
            }
        } else {
            // The remaining state is share-only, so the button carries the share lock.
            addCollectionButton.setVisibility(View.VISIBLE);
            shareLockLayout.setVisibility(View.GONE);

            addCollectionButton.setVisibility(View.VISIBLE);
            addCollectionButton.setText(StringResourceIds3.emotion_pack_share_lock_only);
            addCollectionButton.setLockType("share");
            addCollectionButton.setUid(packageId);
        }
    }

    private String getIcon() {
        return icon;
    }

    private String getTitle() {
        return title;
    }

    private long getClickCount() {
        return clickCount;
    }

    private ViewGroup getContentView() {
        // Null after release().
        return contentContainer;
    }

    private List<StickerBean> getStickers() {
        return stickers;
    }

    private ImageLoadOptions getImageOptions() {
        return imageOptions;
    }

    private String getPackageId() {
        return packageId;
    }

    /**
     * 是否被用户解锁了
     *
     * @param userUnlock 是否被用户解锁
     */
    private void setUserUnlock(boolean userUnlock) {
        this.userUnlock = userUnlock;
    }

    /**
     * 是否是付费锁
     *
     * @param payLock 是否是付费锁
     */
    private void setPayLock(boolean payLock) {
        this.payLock = payLock;
    }

    /**
     * 是否是全锁
     *
     * @param lockAll 是否是全锁
     */
    private void setLockAll(boolean lockAll) {
        this.lockAll = lockAll;
    }

    /**
     * 是否是视频锁
     *
     * @param videoLock 是否是视频锁
     */
    private void setVideoLock(boolean videoLock) {
        this.videoLock = videoLock;
    }

    /**
     * 是否分享锁
     *
     * @param shareLock 是否是分享锁
     */
    private void setShareLock(boolean shareLock) {
        this.shareLock = shareLock;
    }

    private void setStickers(List<StickerBean> stickers) {
        this.stickers = stickers;
    }

    private void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    private void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * An inner class so its handlers dismiss this popup; the dismissal then runs release(), which
     * unregisters it.
     */
    public class PopupEventListener {

        @Subscribe
        public void onWindowHiddenEvent(WindowHiddenEvent event) {
            AppMethodBeat.i(132354);
            dismiss();
            AppMethodBeat.o(132354);
        }

        @Subscribe
        public void onConfigurationChangedEvent(EmptyPlaceholder2 event) {
            AppMethodBeat.i(132356);
            dismiss();
            AppMethodBeat.o(132356);
        }

    }

    static {
        // Runs at class load, so the static parts exist before show() or release() records a call.
        initPointcuts();
    }

    /**
     * These fields have no initializers, so the values the static block above assigns are not
     * reset when these declarations are reached.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart removeAllViewsPointcut;
    public static org.aspectj.lang.JoinPoint.StaticPart showAtLocationPointcut;
    public static org.aspectj.lang.JoinPoint.StaticPart removeViewPointcut;

    /**
     * Each static part describes one call made by this class: ViewGroup.removeAllViews,
     * PopupWindow.showAtLocation with its parameter types and names, and ViewGroup.removeView.
     * TraceManager2 records the matching part when that call is made.
     */
    public static void initPointcuts() {
        JoinPointFactory reflectFactory = new JoinPointFactory("BasePopupView.java", BasePopupView.class);
        removeAllViewsPointcut = reflectFactory.createMethodId("method-call",
                reflectFactory.parseMethod("1", "removeAllViews", "android.view.ViewGroup",
                        "", "", "", "void"), 136);
        showAtLocationPointcut = reflectFactory.createMethodId("method-call",
                reflectFactory.parseMethod("1", "showAtLocation", "android.widget.PopupWindow",
                        "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 180);
        removeViewPointcut = reflectFactory.createMethodId("method-call",
                reflectFactory.parseMethod("1", "removeView", "android.view.ViewGroup",
                        "android.view.View", "view", "", "void"), 214);
    }
}
