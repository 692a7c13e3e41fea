/*
 * Drives a horizontal RecyclerView of search result cards. It sizes each card by the current card
 * type, loads card views asynchronously, caches them by card index, and sends taps and long
 * presses to share, preview, video or emoticon flows. Callers feed cards through updateCards or
 * setCards. These stamp lastUpdateTime, so CardLoadCallback and ViewReadyRunnable can drop late
 * results from an older card set. Adapter positions below source are header rows, so a card index
 * is always the adapter position minus source. currentHolder and the busy flag tie the open share
 * view to scrolling, and release must run at the end, with the last live instance trimming image
 * memory.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import io.reactivex.functions.Function;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.input.common.imageloader.ImageType;
import com.baidu.input.common.share.ShareParam;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.ime.searchservice.bean.CardBean;
import com.baidu.input.ime.searchservice.bean.ImageBean;
import com.baidu.input.ime.searchservice.card.module.Sharer;
import com.baidu.input_vivo.R;
import com.baidu.mint.render.view.MintLayout;
import com.baidu.mint.render.view.MintVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class CardListManager {

    /**
     * Static descriptions of the removeView and removeAllViews calls. They are built once in the
     * static block and handed to StackTraceRecorder just before removeFromParent and bindView make
     * those calls.
     */
    public static final JoinPoint.StaticPart removeViewJoinPoint;
    public static final JoinPoint.StaticPart removeAllViewsJoinPoint;

    /**
     * Counts live managers: each constructor adds one and release subtracts one. When the count
     * reaches zero, the image loader's memory is trimmed.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    static {
        // Each signature names the ViewGroup method it describes, its parameter list and its void
        // return, so it matches the call recorded beside it.
        Factory factory = new Factory("CardFragment.java", CardListManager.class);
        removeViewJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 1608);
        Factory holderFactory = new Factory("CardFragment.java", CardViewHolder.class);
        removeAllViewsJoinPoint = holderFactory.makeSJP("method-call",
                holderFactory.makeMethodSig("1", "removeAllViews", "android.view.ViewGroup", "", "", "", "void"), 1121);
    }

    /**
     * Root view that initViews searches by id for the recycler view, the return button and the
     * guide stub. Only the recycler view is used without a null check.
     */
    public final ViewGroup container;
    /**
     * Inflated on the first header request and then reused. Its width is subtracted in
     * getDefaultCardWidth and getFullWidth.
     */
    public View headerView;
    public View guideView;
    /**
     * True while a holder scrolls itself into view to show its share view. onScrolled skips
     * dismiss while it is set, so that programmatic scroll does not close the share view it just
     * opened.
     */
    public boolean busy;
    public ImageView returnButton;
    public RecyclerView recyclerView;
    public CardAdapter adapter;
    public ResourceLoader3 imageLoader;
    /**
     * Holder whose share view is open. dismiss clears its selection and sets this back to null.
     */
    public CardViewHolder currentHolder;
    /**
     * System.nanoTime stamp taken by setCards. Each load request carries it, and results whose
     * stamp no longer matches are discarded.
     */
    public long lastUpdateTime;
    /**
     * Reference size handed to the loader. calcImageWidth also scales image widths against it as
     * the display height.
     */
    public int targetWidth;
    /**
     * Loaded card views keyed by card index, not adapter position, so bindCard can reuse them
     * without reloading. It is cleared whenever the card set changes, because the indexes would
     * then point at other cards.
     */
    public SparseArray<View> cachedViews;
    public String query;
    /**
     * Chooses sizing and click handling. 2 opens the large image preview, 3 shares images, 4 wires
     * video clicks on cached views, 5 uses full width, and 1 and 6 get no click listeners. It also
     * indexes TypeTabItem.TYPE_NAMES in statistics.
     */
    public int cardType;
    public ShareActions sharer;
    public ImageBeanParser cardParser;
    public int innerGap;
    /**
     * Animation wrappers for inflated header views. release destroys them.
     */
    public List<AnimationCallback> cardHolders = new ArrayList<>();
    public LargeImagePreview previewController;
    /**
     * Number of header rows placed before the cards. With 1, adapter position 3 shows cards[2].
     */
    public int source = 1;
    public CardListener clickListener = null;
    public VideoAutoPlayHelper videoPlayer = new VideoAutoPlayHelper();
    public final int itemGap;
    public final int edgeGap;
    public final int rightGap;
    /**
     * 0 enables the guide, the statistics counters and the floating preview on long press.
     * Otherwise long press goes through the async theme resource path, and in mode 1 supported
     * MintLayout roots are made non-clickable.
     */
    public int displayMode;

    public interface CardListener {

        /**
         * Receives the adapter position, so card index is position minus source.
         */
        void onCardClick(int index, CardBean card);

        void onCardLongClick(int index, CardBean card);
    }

    /**
     * The gaps are computed before initViews because SpacingDecoration captures itemGap and
     * edgeGap there. At density 3, edgeGap is (int) 20.1 = 20 and innerGap is (int) 7.5 = 7.
     */
    public CardListManager(final ViewGroup container, int targetWidth) {
        instanceCount.addAndGet(1);
        this.targetWidth = targetWidth;
        this.container = container;
        this.itemGap = AppConfig3.dpToPx(5.0F);
        this.edgeGap = (int) (6.7 * AppConfig3.getDensity());
        this.rightGap = AppConfig3.dpToPx(10.0F);
        this.innerGap = (int) (2.5 * AppConfig3.getDensity());
        initViews();
        imageLoader = createImageLoader(container);
        cardParser = new ImageBeanParser();
        sharer = createSharer(container);
        previewController = new LargeImagePreview(container.getContext());
        displayMode = 0;
    }

    // 创建有图片加载接口的
    public CardListManager(ViewGroup container, int targetWidth, CardListConfig config) {
        // Same setup as the other constructor, but config supplies loader, listener, source and
        // display mode. A null loader falls back to createImageLoader, and a null listener leaves
        // clickListener null. source is read later through the outer field, so setting it after
        // initViews still reaches the adapter.
        instanceCount.addAndGet(1);
        this.container = container;
        this.targetWidth = targetWidth;
        this.itemGap = AppConfig3.dpToPx(5.0F);
        this.edgeGap = (int) (6.7 * AppConfig3.getDensity());
        this.rightGap = AppConfig3.dpToPx(10.0F);
        initViews();
        cardParser = new ImageBeanParser();
        sharer = createSharer(container);
        previewController = new LargeImagePreview(container.getContext());
        ResourceLoader3 resourceLoader3 = config.imageLoader;
        if (resourceLoader3 != null) {
            imageLoader = resourceLoader3;
        } else {
            imageLoader = createImageLoader(container);
        }

        if (config.clickListener != null) {
            clickListener = config.clickListener;
        }

        source = config.source;
        displayMode = config.displayMode;
    }

    /**
     * Returns what CardManager.getInstance gives for the application context, not for the
     * container's own context.
     */
    public final ResourceLoader3 createImageLoader(ViewGroup container) {
        final Context context = container.getContext().getApplicationContext();
        return CardManager.getInstance(context);
    }

    public final ShareActions createSharer(ViewGroup container) {
        Sharer sharer = new Sharer(container.getContext());
        // Releasing the sharer's touch point closes the current selection and share view through
        // dismiss.
        sharer.setOnPointReleaseListener(new ClickableSharer.ShareClickListener() {
            @Override
            public void onClick() {
                dismiss();
            }
        });
        return sharer;
    }

    public final void initViews() {
        cachedViews = new SparseArray<>(15);
        recyclerView = container.findViewById(R.id.recycler_view);
        // Only one child receives a multi-touch gesture, so two cards cannot be tapped at once.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setClipToPadding(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            // An IndexOutOfBoundsException during layout is logged and that layout pass abandoned
            // instead of propagating out of the layout call.
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Logger11.log(e);
                }
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        // Header gets itemGap on its right, cards get edgeGap, and full-width mode gets none. See
        // SpacingDecoration.
        recyclerView.addItemDecoration(new SpacingDecoration(itemGap, edgeGap));
        recyclerView.addOnScrollListener(scrollListener);
        // Starts with an empty array, so the item count equals source and only header rows show.
        adapter = new CardAdapter(new CardBean[0]);
        recyclerView.setAdapter(adapter);

        returnButton = container.findViewById(R.id.image_return);
        if (returnButton != null) {
            returnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Clearing busy first lets the smooth scroll's onScrolled callbacks dismiss
                    // any open share view.
                    busy = false;
                    recyclerView.smoothScrollToPosition(0);
                    if (displayMode == 0) {
                        StatisticsManager.getInstance().addCount(50102, TypeTabItem.TYPE_NAMES[cardType]);
                    }
                }
            });
        }

        show();
    }

    public final void showGuide() {
        // The preference defaults to true and is set false once the stub inflates, so the guide
        // appears at most once per stored preference.
        if (!AppPrefs.defaultLog.getBoolean("search_service_guide", true)) {
            return;
        }
        ViewStub viewStub = container.findViewById(R.id.view_stub);
        // A ViewStub leaves the hierarchy after inflating, so later calls find nothing and return
        // here.
        if (viewStub == null) {
            return;
        }

        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(final ViewStub stub, final View inflated) {
                TextView textView = inflated.findViewById(com.baidu.input_vivo.R.id.text);
                if (textView != null) {
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(true);
                }
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inflated.setVisibility(View.GONE);
                    }
                });
                guideView = inflated;
                // Written inside the inflate callback so the flag flips only when the guide was
                // actually inflated.
                AppPrefs.defaultLog.putBoolean("search_service_guide", false).apply();
            }
        });
        viewStub.inflate();
    }

    public final void hideGuide() {
        if (guideView != null) {
            guideView.setVisibility(View.GONE);
        }
    }

    /**
     * Card width after padding, header and the three gaps. Example: width 1080, no padding, header
     * 100, itemGap 15, edgeGap 20, rightGap 30 gives 1080 − 100 − 15 − 20 − 30 = 915.
     */
    public final int getDefaultCardWidth() {
        return recyclerView.getWidth()
                - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()
                - (headerView != null ? headerView.getWidth() : 0)
                - itemGap - edgeGap - rightGap;
    }

    /**
     * Same as getDefaultCardWidth but subtracts innerGap instead of rightGap, for full-width cards
     * (cardType 5).
     */
    public final int getFullWidth() {
        return recyclerView.getWidth()
                - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()
                - (headerView != null ? headerView.getWidth() : 0)
                - itemGap - edgeGap - innerGap;
    }

    public final void show() {
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Videos are released before hiding so none keeps playing. INVISIBLE, unlike GONE, keeps the
     * container's layout space.
     */
    public void hide() {
        videoPlayer.releaseAll();
        hideGuide();
        container.setVisibility(View.INVISIBLE);
    }

    public boolean isVisible() {
        return container.getVisibility() == View.VISIBLE;
    }

    public boolean isPreviewShowing() {
        return previewController != null && previewController.isShowing();
    }

    public final void destroy() {
        release();
    }

    /**
     * The guide shows only in display mode 0 and only when at least two cards arrive.
     */
    public void updateCards(int id, CardBean[] cards, String query) {
        this.query = query;
        this.cardType = id;
        show();
        setCards(cards);
        if (displayMode == 0 && !CollectionUtils2.isEmpty(cards) && cards.length >= 2) {
            showGuide();
        }
    }

    /**
     * Order matters. Videos tied to old positions are released, the new timestamp makes pending
     * loads stale, and the cache is cleared before the adapter sees the new array.
     */
    public final void setCards(CardBean[] cards) {
        hideReturnButton();
        videoPlayer.releaseAll();
        lastUpdateTime = System.nanoTime();
        cachedViews.clear();

        if (adapter == null) {
            adapter = new CardAdapter(cards);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.assignCards(cards);
            adapter.notifyDataSetChanged();
        }
        busy = false;
        // busy is reset and the list jumps to the start, so the new set always opens at position
        // 0.
        recyclerView.scrollToPosition(0);

        if (cardType == 2) {
            updatePreviewList(cards);
        }
    }

    /**
     * One entry per card in card order, including nulls when a card has no image bean. This keeps
     * preview page numbers equal to card indexes, which handleItemClick relies on.
     */
    public final void updatePreviewList(CardBean[] cards) {
        ArrayList<String> largeImageUrls = new ArrayList<>();
        ArrayList<String> thumbnails = new ArrayList<>();
        for (int i = 0; i < cards.length; i++) {
            CardBean card = cards[i];
            largeImageUrls.add(getLargeImageUrl(card.getJsonObject()));
            thumbnails.add(getImageUrl(card.getJsonObject()));
        }
        previewController.setImages(largeImageUrls, thumbnails);
    }

    /**
     * The callback captures callTime. If setCards runs before the load finishes, the result is
     * ignored.
     */
    public final void loadImage(long callTime, CardViewHolder holder, String templateId, JSONObject jsonObject, int idx, boolean isLocal) {
        CardLoadCallback callback = new CardLoadCallback(this, callTime, holder, idx, templateId, isLocal);
        imageLoader.load(templateId, idx, jsonObject, calcImageWidth(jsonObject), getTargetWidth(), callback);
    }

    /**
     * Expects a ViewGroup whose first child is a MintVideoView; anything else gets no video
     * handling. The view is registered under its card index. A tap first selects the card through
     * onItemChange, then pauses a video playing with sound, or else pauses the current one and
     * plays this one. Card 0 starts playing at once.
     */
    public final void setupVideo(int position, View view, final CardViewHolder holder) {
        if (view == null) {
            return;
        }
        View child = null;
        if (view instanceof ViewGroup) {
            child = ((ViewGroup) view).getChildAt(0);
        }
        if ((child == null) || !(child instanceof MintVideoView)) {
            return;
        }
        final MintVideoView video = (MintVideoView) child;
        videoPlayer.addVideo(position, video);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onItemChange(position);
                if (video.isPlaying() && !video.isSilentPlaying()) {
                    videoPlayer.pauseCurrent();
                } else {
                    videoPlayer.pauseCurrent();
                    videoPlayer.playVideo(video, position);
                }
            }
        });
        if (0 == position) {
            videoPlayer.playAt(position);
        }
    }

    /**
     * Returns null when the parser yields no image bean.
     */
    public final String getImageUrl(JSONObject jsonObject) {
        ImageBean bean = cardParser.parseImageBean(jsonObject);
        return (bean != null) ? bean.getUrl() : null;
    }

    public final String getLargeImageUrl(JSONObject jsonObject) {
        ImageBean bean = cardParser.parseImageBean(jsonObject);
        return (bean != null) ? bean.getLargeImageUrl() : null;
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, the first visible position decides the return button. Position
            // 1 or more shows it and 0 hides it; -1, meaning nothing is laid out, leaves it
            // unchanged. Video playback is then updated for the settled layout.
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                int firstVisibleIndex = ((LinearLayoutManager) (CardListManager.this.recyclerView.getLayoutManager()))
                        .findFirstVisibleItemPosition();
                if (firstVisibleIndex >= 1) {
                    showReturnButton();
                } else if (firstVisibleIndex == 0) {
                    hideReturnButton();
                }
                videoPlayer.onRecyclerScrolled(recyclerView);
                busy = false;
            } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                busy = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any user-driven scroll closes the open share view. Scrolls started by a holder set
            // busy and are skipped until the state goes idle or settling.
            if (!busy) {
                dismiss();
            }
        }
    };

    public final int getTargetWidth() {
        return this.targetWidth;
    }

    /**
     * Types 2, 3 and 4 scale the JSON width by targetWidth over the JSON height. For example,
     * width 200, height 100 and target 150 gives 200 × 150 / 100 = 300. Missing keys or a height
     * of 0 throw and fall back to the default card width. Type 5 uses the full width, and other
     * types use the default.
     */
    public final int calcImageWidth(JSONObject jsonObject) {
        int width = getDefaultCardWidth();

        if (3 == cardType
                || 4 == cardType
                || 2 == cardType) {
            try {
                int rawWidth = jsonObject.getInt("width");
                int rawHeight = jsonObject.getInt("height");
                width = (rawWidth * getTargetWidth()) / rawHeight;
            } catch (Exception e) {
                return width;
            }
        } else if (5 == cardType) {
            width = getFullWidth();
        }

        return width;
    }

    /**
     * Returns without doing anything when there is no callback or no share URL. Otherwise it
     * starts loading the share URL into onReady and also sends it as an emoticon right away.
     */
    public final void shareCardBean(ImageBean imageBean, ImageLoadCallback onReady) {
        if (onReady == null) {
            return;
        } else if ((imageBean == null) || TextUtils.isEmpty(imageBean.getShareUrl())) {
            return;
        }
        ImageLoader.RequestBuilder builder = ImageLoader.with(container.getContext());
        builder.setTag(imageBean.getShareUrl());
        builder.load(onReady);
        sendEmotion(imageBean.getShareUrl());
    }


    public final void sendEmotion(String path) {
        IEmotion iEmotion = ModuleManager.get(IEmotion.class);
        iEmotion.getThemeResourceSource().applyResource("", path, 100, 100);
    }

    // share gif or image
    public final void shareImage(String path, boolean bGif) {
        try {
            ShareParam shareParam = new ShareParam();
            shareParam.setShareMode(6);

            JSONObject share = new JSONObject();
            if (bGif) {
                String outPath = ShareModule2.cacheShareFile(path, "gif");
                shareParam.setContentType(5);
                shareParam.setGifPath(outPath);
                share.put("gif", outPath);
            } else {
                shareParam.setContentType(2);
                shareParam.setImagePath(path);
                share.put("image", path);
            }

            if (ShareModule2.isBaiduHiSupported()) {
                ShareModule2.sendEmotion(shareParam);
            } else if (!ShareModule2.tryShareViaHost(shareParam)) {
                sharer.shareInImage(new ResultWrapper<>(ModuleModel.fromJson(share.toString())));
                String packageName = AppConfig3.getPackageName2();
                StatisticsManager.getInstance().addCount(50293, packageName + "_1");
            } else {
                String packageName = AppConfig3.getPackageName2();
                StatisticsManager.getInstance().addCount(50293, packageName + "_0");
            }
        } catch (JSONException e) {
            // ignore exception
        }
    }

    /**
     * Only in display mode 1 with a supported template. A non-clickable MintLayout root does not
     * consume taps itself.
     */
    public final void applyClickable(View view, String templateId) {
        if ((displayMode == 1) && SearchCardUtils.isSupportedTemplate(templateId)) {
            if (view == null) {
                return;
            }
            if (view instanceof MintLayout) {
                view.setClickable(false);
            }
        }
    }

    /**
     * Loader callbacks may arrive on any thread. Off the main looper the action is posted to the
     * view; on it, it runs at once.
     */
    public final void runOnMainThread(View view, final Runnable action) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    action.run();
                }
            });
        } else {
            action.run();
        }
    }

    /**
     * Used for cached views of cardType 4, whose click listener is set on the cached view itself.
     * It repeats setupVideo's toggle: select the card, then pause a video playing with sound or
     * switch playback to this one.
     */
    public final void setCardClick(CardViewHolder holder, int position, final View target) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View child = null;
                child = ((ViewGroup) target).getChildAt(0);
                if ((child == null) || !(child instanceof MintVideoView)) {
                    return;
                }
                final MintVideoView video = (MintVideoView) child;
                holder.onItemChange(position);
                if (video.isPlaying() && !video.isSilentPlaying()) {
                    videoPlayer.pauseCurrent();
                } else {
                    videoPlayer.pauseCurrent();
                    videoPlayer.playVideo(video, position);
                }
            }
        });
    }

    /**
     * Requests layout only when the width actually changes, so repeated binds do not trigger extra
     * layout passes.
     */
    public final void setWidth(View view, int width) {
        if (view.getLayoutParams().width != width) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }

    public final void setWrapWidth(View view) {
        setWidth(view, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public final void layoutView(View itemView) {
        if (2 == cardType) {
            setWrapWidth(itemView);
        } else if (3 == cardType) {
            setWrapWidth(itemView);
        } else if (5 == cardType) {
            // Full-width cards (type 5) use getFullWidth. Types other than 2, 3 and 5 use the
            // default card width.
            setWidth(itemView, getFullWidth());
        } else {
            setWidth(itemView, getDefaultCardWidth());
        }
    }

    public int getLastVisiblePosition() {
        // Stays -1 when the layout manager is not a LinearLayoutManager.
        int lastVisiblePosition = -1;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // 获取最后一个可见view的位置
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        }
        return lastVisiblePosition;
    }

    /**
     * Pairs with the constructor's increment of instanceCount. Only the last live manager trims
     * image memory. The scroll listener is removed so later scroll events no longer reach this
     * manager.
     */
    public final void release() {
        videoPlayer.releaseAll();
        cachedViews.clear();
        recyclerView.removeOnScrollListener(scrollListener);

        if (!CollectionUtils2.isEmpty(cardHolders)) {
            for (AnimationCallback callback : cardHolders) {
                callback.destroy();
            }
            cardHolders.clear();
        }
        ResourceLoader3 loader = imageLoader;
        if (loader != null) {
            loader.release();
        }

        if (previewController != null) {
            previewController.release();
        }
        if (instanceCount.decrementAndGet() == 0) {
            ImageLoader.trimMemory(container.getContext());
        }
    }

    public final boolean isNotFullWidthMode() {
        return 5 != cardType;
    }

    public final void showReturnButton() {
        if ((returnButton != null) && (returnButton.getVisibility() != View.VISIBLE)) {
            returnButton.setVisibility(View.VISIBLE);
        }
    }

    public final void hideReturnButton() {
        if ((returnButton != null) && (returnButton.getVisibility() == View.VISIBLE)) {
            returnButton.setVisibility(View.GONE);
        }
    }

    public final void closeShare() {
        sharer.closeShareView();
    }

    /**
     * A cached card view may still sit in another holder's display. Android refuses to add a view
     * that already has a parent, so it is detached first and the call is recorded.
     */
    public final void removeFromParent(View view) throws Throwable {
        ViewGroup parent;
        parent = (ViewGroup) view.getParent();
        if (parent != null) {
            StackTraceRecorder.getInstance()
                    .record(Factory.makeJP(removeViewJoinPoint, this, parent,
                            view));
            parent.removeView(view);
        }
    }

    /*
     * View Holders
     */
    public class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View v) {
            super(v);
        }

    }

    /**
     * Shows one card inside display, with a loading or error placeholder in previewView and a
     * selection overlay. selected tracks whether the overlay is shown.
     */
    public class CardViewHolder extends BaseHolder {

        public boolean selected = false;
        public final ImageView selectedImage;
        public final ImageView localImage;
        public final ViewGroup display;
        public PreviewDisplay previewView;

        public CardViewHolder(View view) {
            super(view);

            display = view.findViewById(R.id.display);
            selectedImage = view.findViewById(R.id.selectedImg);
            localImage = view.findViewById(R.id.localImg);
            previewView = new PreviewDisplay(view.findViewById(R.id.preview));
        }

        /**
         * index is a card index. Adding source gives the adapter position, which getCard maps back
         * to cards[index]. For example, source 1 and index 2 give position 3 and cards[2]. Always
         * returns false.
         */
        public boolean onItemChange(int index) {
            shareVideo2(getCard(index + source), index + source);
            return false;
        }

        /**
         * Loading state shown while a card view is being fetched.
         */
        public final void hideCard() {
            display.setVisibility(View.GONE);
            localImage.setVisibility(View.GONE);
            previewView.showLoading();
        }

        /**
         * Error state, used when loading fails or yields no view.
         */
        public final void hideAll() {
            display.setVisibility(View.GONE);
            localImage.setVisibility(View.GONE);
            previewView.showError();
        }

        /**
         * The cached or freshly loaded view replaces whatever display held before. The local badge
         * follows isLocal.
         */
        public final void bindView(View view, boolean isLocal) {
            try {
                setWrapWidth(this.itemView);
                previewView.dismiss();
                display.setVisibility(View.VISIBLE);
                localImage.setVisibility(isLocal ? View.VISIBLE : View.GONE);
                removeFromParent(view);
                StackTraceRecorder.getInstance()
                        .record(Factory.makeJP(removeAllViewsJoinPoint, this,
                                display));
                display.removeAllViews();
                display.addView(view);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // passes any throwable from the trace hooks on unchanged
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Both selection methods return early when already in the requested state, so repeated
         * calls do nothing.
         */
        public final void showSelected() {
            if (isSelected()) {
                return;
            }
            selectedImage.setVisibility(View.VISIBLE);
            display.setBackgroundResource(R.drawable.search_cover);
            selected = true;
        }

        public final void clearSelection() {
            if (!isSelected()) {
                return;
            }
            selectedImage.setVisibility(View.GONE);
            display.setBackgroundColor(Color.TRANSPARENT);
            selected = false;
        }

        public final boolean isSelected() {
            return selected;
        }

        /**
         * The return value comes from EmojiAcsGuide.showGuideIfNeeded(false). The heartbeat and counter run
         * only while the service manager is connected and bound.
         */
        public final boolean checkCandidate() {
            AcsServiceManager serviceManager = AcsServiceManager.getInstance(ImeGlobal.imeService);
            boolean bound = serviceManager.isConnected() && serviceManager.isAcsServiceBound();
            if (bound) {
                AcsServiceManager.getInstance(ImeGlobal.imeService).scheduleHeartbeat();
                StatisticsManager.getInstance()
                        .addCount(50134, AppConfig3.getPackageName2());
            }

            EmojiAcsGuide check = new EmojiAcsGuide(ImeGlobal.imeService.getCandViewWrapper().getCandidateView());
            return check.showGuideIfNeeded(false);
        }

        /**
         * Closes another holder's share view first. A second tap on this selected card closes it.
         * Otherwise the card is scrolled to with busy set, so onScrolled does not close it. A card
         * without "share_info" throws JSONException and stays unselected.
         */
        public final void shareVideo2(CardBean bean, final int position) {
            StatisticsManager.getInstance().addEvent(680);
            if (currentHolder != this) {
                dismiss();
            }
            if (selected) {
                dismiss();
            } else {
                busy = true;
                recyclerView.scrollToPosition(position);
                try {
                    String shareInfo = bean.getJsonObject().getString("share_info");

                    CardListManager.this.currentHolder = this;
                    this.showSelected();
                    sharer.shareVideo(shareInfo);
                } catch (JSONException e) {
                    // ignore
                }
            }
        }

        /**
         * The view tag is the card index set in bindCard, and it matches the preview page order
         * built in updatePreviewList.
         */
        public final void handleItemClick(View view) {
            final int position = (Integer) view.getTag();
            previewController.showPage(position);
            previewController.show(view);
            if (displayMode == 0) {
                StatisticsManager.getInstance().addEvent(490);
                StatisticsManager.getInstance().addCount(50125, TypeTabItem.TYPE_NAMES[2] + "_1015_-1_" + position + "_" + query);
            }
        }

        /**
         * The card comes from the lookup's snapshot of the card array. getAdapterPosition can be
         * -1 for a detached holder, and a position below source maps to the header, so both give
         * null and the tap is ignored. Lookup errors are logged and treated as no card. Supported
         * cards stop after the listener call. Type 3 shares and type 2 opens the preview.
         */
        public View.OnClickListener createClickListener(final Function<Integer, CardBean> lookup) {
            return (new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = getAdapterPosition();
                    CardBean cardBean = null;
                    try {
                        cardBean = lookup.apply(position);
                    } catch (Exception e) {
                        Logger11.log(e);
                        cardBean = null;
                    }

                    if (cardBean == null) {
                        return;
                    }

                    if (clickListener != null) {
                        clickListener.onCardLongClick(position, cardBean);
                    }

                    if (SearchCardUtils.isSupportedCard(cardBean)) {
                        return;
                    }

                    if (3 == cardType) {
                        final CardBean clickedBean = cardBean;
                        handleCardClick(cardBean, position, (Integer) view.getTag(), new Runnable() {
                            @Override
                            public void run() {
                                if (clickListener != null) {
                                    clickListener.onCardClick(position, clickedBean);
                                }
                            }
                        });
                    } else if (2 == cardType) {
                        handleItemClick(view);
                    }
                }
            });
        }

        /**
         * Only type 3 cards that are not supported cards react. The floating window's popup is
         * hidden first. Returning true consumes the long press, so no click follows. In display
         * mode 0 the card stays selected until the floating preview is dismissed.
         */
        public View.OnLongClickListener createLongClickListener(final Function<Integer, CardBean> lookup) {
            return (new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final int adapterPosition = getAdapterPosition();
                    CardBean cardBean = null;
                    try {
                        cardBean = lookup.apply(adapterPosition);
                    } catch (Exception e) {
                        Logger11.log(e);
                        cardBean = null;
                    }

                    if ((cardBean == null) || SearchCardUtils.isSupportedCard(cardBean)) {
                        return false;
                    }

                    if (3 != cardType) {
                        return false;
                    }

                    final ImageBean imageBean = cardParser.parseImageBean(cardBean.getJsonObject());
                    if (imageBean == null) {
                        return false;
                    }

                    Announcement floatingWindowHolder = ImeGlobal.floatingWindowHolder;
                    if (floatingWindowHolder != null) {
                        floatingWindowHolder.hidePopup();
                    }

                    if (displayMode == 0) {
                        if (ImeGlobal.floatingWindowHolder != null) {
                            showSelected();
                            EmotionPreviewDelegate delegate = new EmotionPreviewDelegate(ImeGlobal.floatingWindowHolder, query, imageBean, adapterPosition);
                            delegate.setOnDismissListener(() -> clearSelection());
                            ImeGlobal.floatingWindowHolder.setPopupHandler(delegate);
                            ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
                        }
                        return true;
                    } else {
                        // The vertical offset starts from AppConfig3.minWidth. In mini-map mode
                        // the candidate width is subtracted before the status bar height is added.
                        int hotWordHeight = AppConfig3.minWidth;
                        if (ImeGlobal.isMiniMapMode()) {
                            hotWordHeight -= CloudBarSettings.getCandidateWidth();
                        }

                        ThemeResourceSource.ResourceCallback callback = new ThemeResourceSource.ResourceCallback() {
                            @Override
                            public void onIntResult(int repCode) {
                                if (repCode == -1) {
                                    ToastUtil.showMessage(AppConfig3.getApplication().getResources().getString(R.string.emotion_tietu_send_fail),
                                                          false);
                                }
                            }

                            @Override
                            public void onStringResult(String source) {
                                if ("collect".equals(source)) {
                                    EmotionPreviewDelegate.showCollectHint();
                                }
                            }
                        };

                        ModuleManager.get(IEmotion.class).getThemeResourceSource().loadResourceAsync(
                                query,
                                imageBean.getShareUrl(),
                                imageBean.getWidth(),
                                imageBean.getHeight(),
                                ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape,
                                hotWordHeight + ImeGlobal.statusBarHeight,
                                ImeGlobal.candidateWidthLandscape,
                                0,
                                callback
                        );
                        return true;
                    }
                }
            });
        }

        /**
         * index is an adapter position. Header positions return null.
         */
        public CardBean getCard(int index) {
            return adapter.getCardAt(index);
        }

        /**
         * For two specific host packages, an EmojiAcsGuide shown by checkCandidate ends the tap;
         * otherwise the image loads through PendingImageLoader and is sent as an emoticon when it
         * reports status 1. For other hosts it toggles selection like shareVideo2 and shares the
         * loaded file as image or GIF. Statistics run only in display mode 0, and are skipped when
         * an early return fires.
         */
        public final void handleCardClick(CardBean cardBean, int position, int tag, Runnable onConfirm) {
            String packageName = AppConfig3.getPackageName2();
            if (packageName.equals("com.tencent.mm") || packageName.equals("com.tencent.mobileqq")) {
                if (checkCandidate()) {
                    return;
                }
                final ImageBean imageBean = cardParser.parseImageBean(cardBean.getJsonObject());
                if (imageBean == null) {
                    return;
                }

                onConfirm.run();

                PendingImageLoader loader = new PendingImageLoader();
                loader.loadImage(new TitledItem() {
                    @Override
                    public String getTitle() {
                        return imageBean.getShareUrl();
                    }

                    @Override
                    public String getDescription() {
                        return imageBean.getUrl();
                    }
                }, status -> {
                    if (-1 == status) {
                        ToastUtil.showMessage(R.string.pic_loading, false);
                    } else if (1 == status) {
                        sendEmotion(imageBean.getShareUrl());
                    }
                });
            } else {
                if (isSelected()) {
                    dismiss();
                } else {
                    busy = true;
                    recyclerView.scrollToPosition(position);

                    final ImageBean imageBean = cardParser.parseImageBean(cardBean.getJsonObject());
                    if (imageBean == null) {
                        return;
                    }

                    onConfirm.run();

                    shareCardBean(imageBean, new ImageLoadCallback() {

                        @Override
                        public void onImageReady(File file, ImageType type) {
                            if (file == null) {
                                return;
                            }

                            // The load finishes later, so selection is reassigned only now. Any
                            // other holder's share view is closed first.
                            if (currentHolder != CardViewHolder.this) {
                                CardListManager.this.dismiss();
                            }

                            currentHolder = CardViewHolder.this;
                            if (!ShareModule2.isBaiduHiSupported()) {
                                CardViewHolder.this.showSelected();
                            }
                            if (type == ImageType.IMAGE) {
                                shareImage(file.getAbsolutePath(), false);
                            } else {
                                shareImage(file.getAbsolutePath(), true);
                            }
                        }

                        @Override
                        public void onLoading() {
                            ToastUtil.showMessage(R.string.pic_loading, false);
                        }

                        @Override
                        public void onImageFailed() {
                            // A failed load shares nothing.
                        }
                    });
                }
            }
            if (displayMode == 0) {
                StatisticsManager.getInstance().addCount(50121, AppConfig3.getPackageName2());
                StatisticsManager.getInstance().addCount(50125, TypeTabItem.TYPE_NAMES[3] + "_1016_-1_" + tag + "_" + query);
                StatisticsManager.getInstance().addCount(50276,
                        query + "_" + cardBean.getJsonObject().optString("event_id")
                                + "_" + cardBean.getJsonObject().optString("pic") + "_" + tag);
            }

        }
    }

    /**
     * Rows below source are header views, and the rest map to cards[position − source]. The cards
     * array is replaced, not copied, by assignCards.
     */
    public class CardAdapter extends RecyclerView.Adapter {

        public CardBean[] cards;

        public CardAdapter(CardBean[] cards) {
            assignCards(cards);
        }

        public final void assignCards(CardBean[] cards) {
            this.cards = cards;
        }

        public final CardBean[] getCards() {
            return cards;
        }

        public final CardBean getCardAt(int idx) {
            return getCardAt(cards, idx);
        }

        /**
         * Header positions, including -1, return null. Otherwise it reads cards[idx − source], and
         * an index past the array throws.
         */
        public final CardBean getCardAt(CardBean[] cards, int idx) {
            if (getItemViewType(idx) == 0) {
                return null;
            }

            return cards[idx - source];
        }

        @Override
        public BaseHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type == 0) {
                // A single header view is inflated once and returned for every header holder. Its
                // animation wrapper is kept so release can destroy it.
                if (headerView == null) {
                    headerView = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.search_service_card_list,
                            parent, false
                    );
                    cardHolders.add(new AnimationCallback(headerView));
                    ViewUtils3.setBackground(headerView, SearchCardUtils.getListBackground(container.getResources()));
                }
                return new BaseHolder(headerView);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_service_card_item, parent, false);
                layoutView(view);
                // One of two fixed background colours is chosen by night mode.
                int color = VivoNightModeHelper.isNightModeEnabled(parent.getContext()) ? -12105913 : -1;
                DrawableLoader3.setDrawable(view, new ColorDrawable(color));
                return new CardViewHolder(view);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position < source) {
                return 0;
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCard(((BaseHolder) holder), position);
        }

        /**
         * Re-applies the width on every bind, because the card type may change between card sets.
         * A cached view is bound at once. Otherwise the holder shows loading and starts a load
         * stamped with lastUpdateTime.
         */
        public void bindCard(BaseHolder holder, int position) {
            if (1 == getItemViewType(position)) {
                CardViewHolder viewHolder = (CardViewHolder) holder;
                layoutView(viewHolder.itemView);
                position -= source;

                if (cards[position] == null) {
                    return;
                }

                View cached = cachedViews.get(position);
                if (cached != null) {
                    viewHolder.bindView(cached, cards[position].isLocal());
                    if (cardType == 4) {
                        setCardClick(viewHolder, position, cached);
                    }
                } else {
                    viewHolder.hideCard();
                    loadImage(lastUpdateTime, viewHolder, cards[position].getTemplateId(), cards[position].getJsonObject(),
                              position, cards[position].isLocal());
                }

                // Types 1 and 6 clear leftover selection and listeners from reused holders. Type 3
                // gets click and long click, type 4 keeps the listener set by setCardClick, and
                // the rest get click only. The tag holds the card index.
                if ((1 == cardType) || (6 == cardType)) {
                    viewHolder.clearSelection();
                    viewHolder.itemView.setOnClickListener(null);
                    viewHolder.itemView.setOnLongClickListener(null);
                } else if (3 == cardType) {
                    viewHolder.itemView.setTag(position);
                    CardLookup lookup = new CardLookup(getCards());
                    viewHolder.itemView.setOnClickListener(viewHolder.createClickListener(lookup));
                    viewHolder.itemView.setOnLongClickListener(viewHolder.createLongClickListener(lookup));
                } else if (4 != cardType) {
                    viewHolder.itemView.setTag(position);
                    CardLookup lookup = new CardLookup(getCards());
                    viewHolder.itemView.setOnClickListener(viewHolder.createClickListener(lookup));
                    viewHolder.itemView.setOnLongClickListener(null);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Null or empty cards still leave the source header rows. For example, 5 cards with
            // source 1 gives 6 items.
            return CollectionUtils2.isEmpty(this.cards) ? source : (this.cards.length + source);
        }

        /**
         * Copies the array at bind time so a listener keeps resolving against the card set it was
         * bound with. Lookups go through getCardAt, so header positions give null.
         */
        public class CardLookup implements Function<Integer, CardBean> {

            public final CardBean[] cards;

            public CardLookup(CardBean[] cards) {
                if (CollectionUtils2.isEmpty(cards)) {
                    this.cards = cards;
                    return;
                }
                this.cards = new CardBean[cards.length];
                System.arraycopy(cards, 0, this.cards, 0, cards.length);
            }

            public CardBean lookupCard(Integer adapterPosition) {
                return adapter.getCardAt(cards, adapterPosition);
            }

            @Override
            public CardBean apply(Integer integer) throws Exception {
                return lookupCard(integer);
            }
        }
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        public final int firstGap, gap;

        public SpacingDecoration(int firstGap, int gap) {
            this.firstGap = firstGap;
            this.gap = gap;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State s) {
            // Adapter position 0 (the header when source is 1) gets firstGap on its right. Other
            // items get gap, except in full-width mode (type 5) where they get 0.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = firstGap;
            } else {
                if (isNotFullWidthMode()) {
                    outRect.right = gap;
                } else {
                    outRect.right = 0;
                }
            }
        }
    }

    /**
     * Does nothing when no holder is current. Otherwise the holder's selection is cleared, the
     * share view closed and currentHolder reset.
     */
    public void dismiss() {
        if (currentHolder != null) {
            currentHolder.clearSelection();
            closeShare();
            currentHolder = null;
        }
    }

    /**
     * Defaults match the simple constructor: null loader falls back to the shared one, one header
     * row, display mode 0.
     */
    public static class CardListConfig {
        public ResourceLoader3 imageLoader = null;
        public CardListener clickListener;
        public int source = 1;
        public int displayMode;
    }
}
