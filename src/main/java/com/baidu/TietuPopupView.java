/*
 * Shows the detail of a sticker pack in a popup through one shared instance. prepare builds an
 * empty vertical LinearLayout container. onDetailLoaded parses the pack JSON into StickerBean
 * objects, splits them into groups with RecommendItemExpander and appends one grid view per group.
 * getDetailView hands the container out, and release empties it and drops it. prepare must run
 * before onDetailLoaded, because only prepare creates the container, and release sets it back to
 * null.
 */
package com.baidu;

import android.view.View;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion2.StickerBean;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TietuPopupView extends BasePopupView {
    /**
     * Static parts for the two removeAllViews call sites. They are built once in the static
     * initializer and reused for every join point.
     */
    public static JoinPoint.StaticPart bindRemoveAllViewsPart = null;
    public static JoinPoint.StaticPart releaseRemoveAllViewsPart = null;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile TietuPopupView instance = null;

    public LinearLayout.LayoutParams containerParams;
    public LinearLayout container;

    static {
        AppMethodBeat.i(138321);
        initJoinPoints();
        AppMethodBeat.o(138321);
    }

    public TietuPopupView() {
    }

    // Join points for the two removeAllViews() calls that the aspect intercepts
    public static void initJoinPoints() {
        AppMethodBeat.i(138322);
        Factory factory = new Factory("TietuPopupView.java", TietuPopupView.class);
        bindRemoveAllViewsPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 66);
        releaseRemoveAllViewsPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 178);
        AppMethodBeat.o(138322);
    }

    /**
     * The first null check skips locking once the instance exists. The second check, made inside
     * the class lock, stops two racing threads from each creating an instance.
     */
    public static final TietuPopupView getInstance() {
        AppMethodBeat.i(138318);
        if (instance == null) {
            synchronized (TietuPopupView.class) {
                if (instance == null) {
                    instance = new TietuPopupView();
                }
            }
        }
        TietuPopupView popupView = instance;
        AppMethodBeat.o(138318);
        return popupView;
    }

    @Override
    public void prepare() {
        AppMethodBeat.i(138317);
        // A new container replaces any previous one, so calling prepare again drops every view
        // added before.
        container = new LinearLayout(context);
        containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        containerParams.leftMargin = DensityUtils.dpToPx(10.0f);
        containerParams.rightMargin = DensityUtils.dpToPx(10.0f);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The container spans the full width and keeps 42.67 dp of space below it.
        params.bottomMargin = DensityUtils.dpToPx(42.67f);
        container.setLayoutParams(params);
        AppMethodBeat.o(138317);
    }

    @Override
    public void onDetailLoaded(Object data) {
        AppMethodBeat.i(138319);
        LinearLayout layout = container;
        // The join point is built and recorded before removeAllViews runs, so the trace sees the
        // call before the old grid views are cleared.
        JoinPoint joinPoint = Factory.makeJP(bindRemoveAllViewsPart, this, layout);
        TraceManager2.getInstance().record(joinPoint);
        layout.removeAllViews();
        // data must be a JSONObject; any other type throws ClassCastException here, outside the
        // try block.
        JSONObject json = (JSONObject) data;
        List<StickerBean> stickerBeans = new ArrayList<>();
        EmoticonPack pack = null;
        // Any JSON error, such as a missing key, jumps to the catch, which only logs it. Stickers
        // parsed before the error stay in stickerBeans, and pack stays null if one of the pack's
        // header fields fails.
        try {
            JSONArray stickerInfos = json.getJSONArray("sticker_infos");
            String title = json.getString("title");
            String icon = json.getString("icon");
            String id = json.getString("id");
            long version = json.getLong("version");
            pack = new EmoticonPack(id, title, icon, version);
            if (stickerInfos != null) {
                for (int i = 0; i < stickerInfos.length(); ++i) {
                    JSONObject stickerInfo = stickerInfos.getJSONObject(i);
                    JSONObject data1 = stickerInfo.getJSONObject("data");
                    JSONObject info = data1.getJSONObject("resource_target_info");
                    String gifUrl = info.getString("img");
                    String thumbnail = info.getString("thumbnail");
                    String resId = info.getString("id");
                    String name = info.getString("title");
                    int userUnlock = info.getInt("user_unlock");
                    int payLock = info.getInt("pay_lock");
                    int isLockAll = info.getInt("is_lock_all");
                    int videoLock = info.getInt("view_video_lock");
                    int shareLock = info.getInt("share_lock");
                    UnlockState itemUnlockState = new UnlockState();
                    itemUnlockState.setPayLock(payLock);
                    itemUnlockState.setIsLockAll(isLockAll);
                    itemUnlockState.setShareLock(shareLock);
                    itemUnlockState.setUserUnlock(userUnlock);
                    itemUnlockState.setViewVideoLock(videoLock);

                    // The pack-level lock state is optional. It stays null unless data has
                    // sticker_pack_info, and only a non-null one is passed to the builder.
                    UnlockState unlockState = null;
                    if (data1.has("sticker_pack_info")) {
                        unlockState = new UnlockState();
                        JSONObject sticker_pack_info = data1.getJSONObject("sticker_pack_info");
                        userUnlock = sticker_pack_info.getInt("user_unlock");
                        payLock = sticker_pack_info.getInt("pay_lock");
                        isLockAll = sticker_pack_info.getInt("is_lock_all");
                        videoLock = sticker_pack_info.getInt("view_video_lock");
                        shareLock = sticker_pack_info.getInt("share_lock");
                        unlockState.setPayLock(payLock);
                        unlockState.setIsLockAll(isLockAll);
                        unlockState.setShareLock(shareLock);
                        unlockState.setUserUnlock(userUnlock);
                        unlockState.setViewVideoLock(videoLock);
                    }

                    //表情内容
                    ImageItem.ImageItemBuilder imageItemBuilder = new ImageItem.ImageItemBuilder();
                    imageItemBuilder.withEventId(gifUrl);
                    imageItemBuilder.withId(resId);
                    imageItemBuilder.withOriginUrl(thumbnail);
                    imageItemBuilder.withTitle(name);
                    ImageItem imageItem = imageItemBuilder.build();
                    StickerBean.StickerBeanBuilder stickerBeanBuilder = new StickerBean.StickerBeanBuilder();
                    stickerBeanBuilder.setImageItem(imageItem);
                    stickerBeanBuilder.setUnlockState(itemUnlockState);
                    // Each bean gets the pack's top-level id and icon. The sticker's own resId
                    // goes into the image item instead.
                    stickerBeanBuilder.setId(id);
                    stickerBeanBuilder.setIcon(icon);
                    if (unlockState != null) {
                        stickerBeanBuilder.setPackUnlockState(unlockState);
                    }
                    stickerBeans.add(stickerBeanBuilder.build());
                }
            }
        } catch (Exception e) {
            Logger11.log(e);
        }
        // first is passed as true for the first group only and as false for every later one.
        boolean first = true;
        // Each group returned by RecommendItemExpander.expand becomes one grid view, and bindItems
        // receives both that group and the full stickerBeans list. If parsing failed before any
        // sticker, expand receives an empty list.
        for (List<StickerBean> stickerBeans1 : RecommendItemExpander.expand(stickerBeans)) {
            StickerGridBuilder gridBuilder = (StickerGridBuilder) RecommendViewFactory.create(2);

            View view = gridBuilder.createView(context, container);
            gridBuilder.bindItems(view, callback, pack, stickerBeans1, first, 2, null, stickerBeans, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each grid view gets 10 dp margins on both sides inside the full-width container.
            params.leftMargin = (int) DimenUtils.dpToPx(context, 10.0f);
            params.rightMargin = (int) DimenUtils.dpToPx(context, 10.0f);
            container.addView(view, params);
            first = false;
        }
        AppMethodBeat.o(138319);
    }

    @Override
    public View getDetailView() {
        return container;
    }

    @Override
    public void release() {
        AppMethodBeat.i(138320);
        // The base release runs first. Then the container is cleared, with the same trace record
        // as in onDetailLoaded, and set to null. A later onDetailLoaded without a new prepare
        // would then fail on the null container.
        super.release();
        LinearLayout layout = container;
        // The null check lets this part of release run twice, or before prepare, without error.
        if (layout != null) {
            JoinPoint joinPoint = Factory.makeJP(releaseRemoveAllViewsPart, this, layout);
            TraceManager2.getInstance().record(joinPoint);
            layout.removeAllViews();
            container = null;
        }
        AppMethodBeat.o(138320);
    }
}
