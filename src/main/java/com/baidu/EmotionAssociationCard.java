/*
 * Builds and fills a voice-input card for emotion results, chosen by the bits of cardType.
 * setupViews stacks a 1px divider, an optional emoji header row and an optional result panel.
 * loadContent checks the network off the main thread, then requestCards gathers cards from up to
 * three sources: the voice engine's AR emotions, the AR items passed in, and a network search. A
 * shared AtomicInteger counts the open sources, and the card list reaches the panel once, after
 * the last source finishes. Item taps go to an AssociationItemClickListener built by
 * createCallback, and the commit flag set by applyConfig decides how composing text is handled.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;
import com.baidu.mint.util.download.RemoteTemplateLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 表情类型 卡片
 */
public class EmotionAssociationCard extends BaseCard {
    
    /**
     * Search term used for the network queries and for opening AR material, and passed to the
     * result panel.
     */
    public String keyword;
    /**
     * Supplies the header's emoji results; it is read only when flag 64 is set.
     */
    public EmotionResultSource source;
    /**
     * Emoji row shown above the results; it is set in addHeader.
     */
    public EmojiCandidateView headerView;
    /**
     * Result panel; it stays null unless a flag in hasAssociationCard is set, and most loading
     * steps check it first.
     */
    public VoiceCardView3 resultView;
    
    /**
     * Set by applyConfig for the "get" action; it controls composing text on pick and on dismiss.
     */
    public boolean needsCommit = false;
    /**
     * Own copy of the AR association items; the constructor adds them only when the list passed in
     * is not empty.
     */
    public final List<EmotionImageItem> items = new ArrayList<>();
    /**
     * Given to the result panel to run tasks on the main thread. Each task is checked again when
     * it runs, so work posted before the card was released is dropped.
     */
    public Consumer5<Runnable> mainThreadRunner = new Consumer5<Runnable>() {
        @Override
        public void accept(final Runnable task) {
            AppMethodBeat.i(4593);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(28324);
                    if (EmotionAssociationCard.this.released) {
                        AppMethodBeat.o(28324);
                        return;
                    }
                    task.run();
                    AppMethodBeat.o(28324);
                }
            });
            AppMethodBeat.o(4593);
        }
    };
    
    public EmotionAssociationCard(Rect parent, ViewGroup containerView, CardHost.CardHostCallback callback, CardConfig config) {
        // Uses type 4 (the emoticon-command flag), no source and no AR items, and takes the
        // keyword from the config.
        this(parent, containerView, callback, config, null, 4, config.getKeyword(), null);
        AppMethodBeat.i(12764);
        AppMethodBeat.o(12764);
    }
    
    public EmotionAssociationCard(Rect parent, ViewGroup containerView, CardHost.CardHostCallback callback, CardConfig config,
                                  EmotionResultSource source, int type, String keyword, List<EmotionImageItem> items) {
        super(parent, containerView.getContext(), containerView, callback);
        AppMethodBeat.i(12775);
        // Only needsCommit is set here, so it does not matter that cardType is assigned
        // afterwards.
        applyConfig(config);
        cardType = type;
        this.source = source;
        this.keyword = keyword;
        if (!CollectionUtils2.isEmpty(items)) {
            this.items.addAll(items);
        }
        AppMethodBeat.o(12775);
    }
    
    /** The user picked one of the card's items. */
    public boolean itemPicked;

    /** The user picked one of the card's items: the card has done its job. */
    public void onItemPicked() {
        itemPicked = true;
    }

    @Override
    public int getComposingTextOperationResult() {
        // 1 while the card was configured with the "get" action, otherwise 0.
        return needsCommit ? 1 : 0;
    }
    
    @Override
    public int getCommandType() {
        return 2;
    }
    
    @Override
    public void setupViews() {
        // The order matters: the divider comes first, and addResultView's top margin assumes the
        // header row sits above it.
        AppMethodBeat.i(12783);
        addDivider();
        if (isEmojiEnabled()) {
            addHeader(source, hasAssociationCard());
        }
        if (hasAssociationCard()) {
            addResultView();
        }
        onViewsAdded();
        AppMethodBeat.o(12783);
    }
    
    @Override
    public int getRequiredHeight() {
        AppMethodBeat.i(12813);
        int height;
        // With the extra height the sum grows by 5% with integer division; for example result 300,
        // padding 100 gives 401, and 401*21/20 = 421. The top and bottom padding of the background
        // drawable is then added.
        if (needsExtraHeight()) {
            height = (getResultHeight() + getEmojiPadding() + 1) * 21 / 20;
        } else {
            height = getResultHeight() + getEmojiPadding() + 1;
        }
        Drawable drawable = getBackgroundDrawable();
        if (drawable != null) {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            height += rect.top + rect.bottom;
        }
        AppMethodBeat.o(12813);
        return height;
    }
    
    @Override
    public void onShown() {
        AppMethodBeat.i(12858);
        super.onShown();
        if (VoiceGlobal.getVoiceConfig().isStatEnabled()) {
            if (isEmoticonCommandEnabled()) {
                StatisticsManager.getInstance().addCount(458);
            }
        }
        AppMethodBeat.o(12858);
    }
    
    @Override
    public void onDismiss() {
        AppMethodBeat.i(13057);
        // Views are removed in a posted task rather than right away, while the composing text and
        // the panel are handled at once.
        post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
            }
        });
        // Fixes the text composed under the "get" action in place when the card goes away.
        if (needsCommit) {
            final InputConnection connection = VoiceGlobal.getInputHost().getInputConnection();
            connection.finishComposingText();
        }
        if (isNotNull(resultView)) {
            resultView.release();
        }
        AppMethodBeat.o(13057);
    }
    
    @Override
    public void onHide() {
        AppMethodBeat.i(12854);
        super.onHide();
        AppMethodBeat.o(12854);
    }
    
    @Override
    public void onDetach() {
        AppMethodBeat.i(12861);
        super.onDetach();
        AppMethodBeat.o(12861);
    }
    
    @Override
    public void loadContent() {
        AppMethodBeat.i(12874);
        super.loadContent();
        // Without a result panel, no network check is made and requestCards is called directly.
        if (!isNotNull(resultView)) {
            requestCards();
            AppMethodBeat.o(12874);
            return;
        }
        // The connectivity check runs on the io scheduler. The subscriber runs there too, so panel
        // updates go to the main thread through scheduleDirect, while requestCards itself runs on
        // the io thread.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            AppMethodBeat.i(13137);
            emitter.onNext(NetworkUtil.isNetworkConnected(getContext()));
            emitter.onComplete();
            AppMethodBeat.o(13137);
        }).subscribeOn(Schedulers.io()).subscribe(isConnected -> {
            AppMethodBeat.i(13128);
            // Does nothing unless the current voice view is a BaseVoiceView.
            if (!(VoiceGlobal.getVoiceView() instanceof BaseVoiceView)) {
                AppMethodBeat.o(13128);
                return;
            }
            if (!(Boolean) isConnected) {
                AndroidSchedulers.mainThread().scheduleDirect(resultView::showNetworkError);
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(resultView::showLoading);
                requestCards();
            }
            AppMethodBeat.o(13128);
        });
        AppMethodBeat.o(12874);
    }
    
    public final void requestCards() {
        AppMethodBeat.i(12904);
        final List<ApiResult> cards = new ArrayList<>();
        // Counts sources still running. The first increment is a guard that the final
        // decrementAndPost removes, so a source that finishes at once cannot bring the count to
        // zero early. For example, flags 512|4 raise it to 3 and it reaches 0 only once, after
        // both callbacks and the guard release.
        final AtomicInteger pending = new AtomicInteger(0);
        increment(pending);
        if (isNotNull(resultView)) {
            // 获取AR表情
            if (hasFlag(512)) {
                increment(pending);
                VoiceResultProvider provider = VoiceGlobal.getUiContext().getVoiceEngine();
                if (provider == null) {
                    // When there is no voice engine, this source's count is given back right away.
                    decrementAndPost(pending, cards);
                } else {
                    provider.loadEmotions(results -> {
                        AppMethodBeat.i(13118);
                        // The list is locked because the engine callback and the network callback
                        // may add to it on different threads.
                        synchronized (cards) {
                            collectCards(results, cards, getItemHeight());
                        }
                        decrementAndPost(pending, cards);
                        AppMethodBeat.o(13118);
                    });
                }
            }
            
            // AR 联想表情
            if (hasFlag(1024) && !CollectionUtils2.isEmpty(items)) {
                increment(pending);
                synchronized (cards) {
                    collectCards(items, cards, getItemHeight());
                }
                decrementAndPost(pending, cards);
            }
            
            // 表情指令、表情搜图
            if (isEmoticonCommandEnabled() || isImageSearchEnabled()) {
                increment(pending);
                // emotion 搜索
                ResponseCallback2<ApiResult[]> callback = new ResponseCallback2<ApiResult[]>() {
                    
                    @Override
                    public void onSuc(ApiResult[] results) {
                        AppMethodBeat.i(3081);
                        if (CollectionUtils2.isEmpty(results)) {
                            Logger11.debug("cdf", "get CardResultBean: empty result!");
                            incrementAndCollect(EmotionAssociationCard.this, pending, cards);
                            AppMethodBeat.o(3081);
                            return;
                        }
                        if (VoiceGlobal.getVoiceConfig().isStatEnabled()) {
                            if (!isImageSearchEnabled()) {
                                StatisticsManager.getInstance().addCount(50273,
                                        keyword);
                            } else {
                                StatisticsManager.getInstance().addCount(50263,
                                        keyword);
                            }
                        }
                        // A successful search replaces whatever the AR sources have already put
                        // into the list.
                        synchronized (cards) {
                            cards.clear();
                            for (ApiResult result : results) {
                                cards.add(result);
                            }
                        }
                        incrementAndCollect(EmotionAssociationCard.this, pending, cards);
                        AppMethodBeat.o(3081);
                    }
                    
                    @Override
                    public void onFail(int code, String msg) {
                        AppMethodBeat.i(2954);
                        Logger11.debug("cdf", "get CardResultBean: error!" + msg);
                        incrementAndCollect(EmotionAssociationCard.this, pending, cards);
                        AppMethodBeat.o(2954);
                    }
                };
                // Image search and emoticon command use different network queries; both report
                // back through the same callback.
                if (isImageSearchEnabled()) {
                    VoiceNetWrapper.getInstance().searchCard(keyword, true, 1).subscribe(callback);
                } else {
                    fetchCards(keyword, cards, callback);
                }
            }
            // Releases the guard count taken at the start.
            decrementAndPost(pending, cards);
        }
        AppMethodBeat.o(12904);
    }
    
    public final boolean isNotNull(Object o) {
        return o != null;
    }
    
    public static void incrementAndCollect(EmotionAssociationCard card, AtomicInteger pending, List<ApiResult> cards) {
        AppMethodBeat.i(13141);
        // Static bridge so the anonymous callback can call decrementAndPost on the card.
        card.decrementAndPost(pending, cards);
        AppMethodBeat.o(13141);
    }
    
    /**
     * Static accessors used by the click listener to read the card's keyword, flags and commit
     * state.
     */
    public static String getKeyword(EmotionAssociationCard card) {
        return card.keyword;
    }
    
    public static boolean hasEmoticonCommand(EmotionAssociationCard card) {
        AppMethodBeat.i(13157);
        boolean result = card.isEmoticonCommandEnabled();
        AppMethodBeat.o(13157);
        return result;
    }
    
    public static boolean needsCommitFlag(EmotionAssociationCard card) {
        return card.needsCommit;
    }
    
    public static boolean isImageSearch(EmotionAssociationCard card) {
        AppMethodBeat.i(13143);
        boolean result = card.isImageSearchEnabled();
        AppMethodBeat.o(13143);
        return result;
    }
    
    @Override
    public String toString() {
        AppMethodBeat.i(13083);
        // Gives the keyword and a label for each type flag that is set, for logging.
        final StringBuilder sb = new StringBuilder("EmotionAssociationCard{");
        sb.append("mKeyword='").append(keyword).append('\'');
        sb.append("mCardType='").append(getTypeInfo()).append('\'');
        sb.append('}');
        String result = sb.toString();
        AppMethodBeat.o(13083);
        return result;
    }
    
    private String getTypeInfo() {
        AppMethodBeat.i(13075);
        StringBuilder builder = new StringBuilder();
        if (isImageSearchEnabled()) {
            builder.append(" 表情斗图 ");
        }
        if (isEmoticonCommandEnabled()) {
            builder.append(" 表情指令 ");
        }
        if (hasFlag(64)) {
            builder.append(" emoji、颜文字 ");
        }
        if (hasFlag(512)) {
            builder.append(" AR表情指令 ");
        }
        if (hasFlag(1024)) {
            builder.append(" AR表情联想 ");
        }
        String result = builder.toString();
        AppMethodBeat.o(13075);
        return result;
    }
    
    public final CandidateViewFactory.Panel2.PanelListener createCallback() {
        AppMethodBeat.i(13029);
        // A new listener is made on each call; it keeps a reference to this card.
        AssociationItemClickListener callback = new AssociationItemClickListener(this);
        AppMethodBeat.o(13029);
        return callback;
    }
    
    /**
     * Adds up to 3 successful items in order and keeps every unsuccessful one. One AR card is
     * inserted just before the first unsuccessful item that comes after a success, or appended at
     * the end if none does. For example S,S,S,S,F gives S,S,S,AR,F; S,S gives S,S,AR; and F,S
     * gives F,S,AR. Items that do not convert are skipped, and no AR card is added without a
     * success.
     */
    public static void collectCards(List<EmotionImageItem> items, List<ApiResult> cards, int height) {
        AppMethodBeat.i(12931);
        if (!CollectionUtils2.isEmpty(items)) {
            boolean addCardBack = true;
            boolean needBack = false;
            int count = 0;
            for (EmotionImageItem item : items) {
                ApiResult card = toCardResult(item);
                if (card != null) {
                    if (card.isSuccess()) {
                        // A successful item beyond the third is dropped, but it still counts as a
                        // success for placing the AR card.
                        if (count >= 3) {
                            continue;
                        }
                        ++count;
                        needBack = true;
                    } else {
                        if (addCardBack && needBack) {
                            ApiResult arCard = createArCard(height, height);
                            if (arCard != null) {
                                cards.add(arCard);
                                addCardBack = false;
                            }
                        }
                    }
                    cards.add(card);
                }
            }
            if (addCardBack && needBack) {
                ApiResult arCard = createArCard(height, height);
                if (arCard != null) {
                    cards.add(arCard);
                }
            }
        }
        AppMethodBeat.o(12931);
    }
    
    public final void increment(AtomicInteger pending) {
        AppMethodBeat.i(12937);
        pending.addAndGet(1);
        AppMethodBeat.o(12937);
    }
    
    public final void decrementAndPost(AtomicInteger pending, final List<ApiResult> cards) {
        AppMethodBeat.i(12942);
        // Only the call that brings the count to zero posts, and only while the panel exists. The
        // posted task turns the current list into an array, or shows no result if the list is
        // empty.
        if (pending.addAndGet(-1) == 0 && isNotNull(resultView)) {
            post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(33056);
                    if (CollectionUtils2.isEmpty(cards)) {
                        resultView.showNoResult();
                        AppMethodBeat.o(33056);
                        return;
                    }
                    resultView.showCards(cards.toArray(new ApiResult[0]));
                    AppMethodBeat.o(33056);
                }
            });
        }
        AppMethodBeat.o(12942);
    }
    
    public final void addDivider() {
        AppMethodBeat.i(12829);
        // On a dark search-card background a fixed color is used; otherwise the key color is used
        // at alpha 51/255, about 20%.
        int color = isSearchCardBackgroundDark()
                ? 0xFFD5D9DF
                : ColorUtils6.withAlpha(ColorResolver2.getKeyColor(), 51 / 255.0F);
        View divider = new View(getContext());
        RelativeLayout.LayoutParams dlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        divider.setBackgroundColor(color);
        addView(divider, dlp);
        AppMethodBeat.o(12829);
    }
    
    public final void addHeader(EmotionResultSource source, boolean hasArCard) {
        AppMethodBeat.i(12840);
        // Passed to the header so it can remove the whole card.
        Runnable onRemove = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(12499);
                EmotionAssociationCard.this.remove();
                AppMethodBeat.o(12499);
            }
        };
        headerView = new EmojiCandidateView(source.getResults(), onRemove, hasArCard, isSearchCardBackgroundDark());
        View contentView = new CustomTouchView(getContext(), headerView);
        RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getItemHeight());
        // Placed below the 1px divider.
        clp.topMargin = 1;
        if (VoiceGlobal.getTheme().isDarkMode()) {
            contentView.setBackgroundResource(R.drawable.voice_card_sub_background_dark);
        } else {
            contentView.setBackgroundResource(R.drawable.voice_card_sub_background);
        }
        addView(contentView, clp);
        AppMethodBeat.o(12840);
    }
    
    public final void addResultView() {
        AppMethodBeat.i(12853);
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.emotion_search_result, null);
        contentView.setBackgroundResource(R.drawable.voice_card_sub_background);
        RelativeLayout contentContainer = (RelativeLayout) contentView.findViewById(R.id.content);
        RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getCardHeight());
        // Placed below the divider and, when flag 64 is set, below the header row.
        clp.topMargin = getEmojiPadding() + 1;
        addView(contentView, clp);
        // The panel draws into the inflated content container. It gets the tap listener, the
        // main-thread runner and the image-search mode.
        resultView = new VoiceCardView3(getContext(), contentContainer, getCardHeight(), keyword,
                createCallback(), mainThreadRunner, isImageSearchEnabled());
        AppMethodBeat.o(12853);
    }
    
    public final boolean isEmoticonCommandEnabled() {
        AppMethodBeat.i(12908);
        // Flag bits: 4 is the emoticon command, 2048 is image search, and 64 is the emoji header.
        boolean result = hasFlag(4);
        AppMethodBeat.o(12908);
        return result;
    }
    
    public final boolean isImageSearchEnabled() {
        AppMethodBeat.i(12910);
        boolean result = hasFlag(2048);
        AppMethodBeat.o(12910);
        return result;
    }
    
    public final boolean isEmojiEnabled() {
        AppMethodBeat.i(12787);
        boolean result = hasFlag(64);
        AppMethodBeat.o(12787);
        return result;
    }
    
    public final int getItemHeight() {
        AppMethodBeat.i(12803);
        // Row height is the configured text size times 42, truncated.
        int height = (int) (AppConfig3.getTextSize() * 42f);
        AppMethodBeat.o(12803);
        return height;
    }
    
    public final int getResultHeight() {
        AppMethodBeat.i(12793);
        int height = hasAssociationCard() ? getCardHeight() : 0;
        AppMethodBeat.o(12793);
        return height;
    }
    
    public final int getCardHeight() {
        AppMethodBeat.i(12796);
        // In portrait this is 117.3dp; in landscape it is the screen height divided by 2.5, so a
        // height of 1000 gives 400.
        int height = (int) (AppConfig3.isPortrait
                ? DensityUtils3.dpToPx(117.3f)
                : (float) (VoiceGlobal.getScreenInfo().getScreenHeight() / 2.5));
        AppMethodBeat.o(12796);
        return height;
    }
    
    public final int getEmojiPadding() {
        AppMethodBeat.i(12800);
        // Space taken by the header row, or 0 when there is no header.
        int padding = isEmojiEnabled() ? getItemHeight() : 0;
        AppMethodBeat.o(12800);
        return padding;
    }
    
    public final boolean hasAssociationCard() {
        AppMethodBeat.i(12789);
        // command (4) | AR (512) | AR suggestion (1024) | image search (2048)
        boolean result = hasFlag(3588);
        AppMethodBeat.o(12789);
        return result;
    }
    
    public final boolean hasFlag(int flag) {
        // True when any bit in flag is set in cardType; for example cardType 68 (4|64) matches
        // both hasFlag(64) and hasFlag(3588).
        return (flag & cardType) != 0;
    }
    
    public final void applyConfig(CardConfig config) {
        AppMethodBeat.i(13039);
        // A null config leaves needsCommit false.
        if (config == null) {
            AppMethodBeat.o(13039);
            return;
        }
        if ("get".equals(config.getAction())) {
            needsCommit = true;
        }
        AppMethodBeat.o(13039);
    }
    
    /**
     * Builds the "make AR emotion" card with template 1028. Both sizes come from the arguments,
     * and collectCards passes the row height for each. It returns null if building the JSON fails.
     */
    public static ApiResult createArCard(int radius, int size) {
        AppMethodBeat.i(13108);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tplid", "1028");
            jsonObject.put("tpln", "制作ar表情");
            JSONObject config = new JSONObject();
            jsonObject.put("action_config", config);
            jsonObject.put("width", radius);
            jsonObject.put("height", size);
            jsonObject.put("o_width", radius);
            jsonObject.put("o_height", size);
            jsonObject.put("query", "ar");
            jsonObject.put("keyword", "ar");
            jsonObject.put("body_content", "\n");
            
            ApiResult result = new ApiResult("1028", jsonObject);
            AppMethodBeat.o(13108);
            return result;
        } catch (JSONException e) {
            Logger11.logException(e);
        }
        AppMethodBeat.o(13108);
        return null;
    }
    
    public static ApiResult toCardResult(EmotionImageItem item) {
        AppMethodBeat.i(13006);
        // Returns null for a missing item, a zero width or height, or an empty URL, so
        // collectCards skips such items.
        if (item == null || item.getHeight() == 0 || item.getWidth() == 0 || TextUtils.isEmpty(item.getUrl())) {
            AppMethodBeat.o(13006);
            return null;
        }
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tplid", 1016);
            jsonObject.put("tpln", "表情");
            jsonObject.put("action_config", new JSONObject());
            jsonObject.put("intent", "");
            jsonObject.put("width", item.getWidth());
            jsonObject.put("height", item.getHeight());
            jsonObject.put("o_width", item.getWidth());
            jsonObject.put("o_height", item.getHeight());
            // An item without a key gets "default ar" for both the query and the keyword.
            jsonObject.put("query", item.getKey() == null ? "default ar" : item.getKey());
            jsonObject.put("keyword", item.getKey() != null ? item.getKey() : "default ar");
            jsonObject.put("body_content", "\n");
            // The item URL is wrapped in the FILE scheme and used for the display, share and
            // original pictures.
            jsonObject.put("pic", RemoteTemplateLoader.Scheme.FILE.wrap(item.getUrl()));
            jsonObject.put("share_pic", RemoteTemplateLoader.Scheme.FILE.wrap(item.getUrl()));
            jsonObject.put("original_pic", RemoteTemplateLoader.Scheme.FILE.wrap(item.getUrl()));
            JSONObject shareInfo = new JSONObject();
            shareInfo.put("image", RemoteTemplateLoader.Scheme.FILE.wrap(item.getUrl()));
            jsonObject.put("share_info", shareInfo);
            result = new ApiResult("1016", item.getExtra(), jsonObject);
        } catch (Exception e) {
            Logger11.logException(e);
            AppMethodBeat.o(13006);
            return null;
        }
        AppMethodBeat.o(13006);
        return result;
    }
    
    public final void fetchCards(String keyword, final List<ApiResult> cards, final ResponseCallback2<ApiResult[]> callback) {
        AppMethodBeat.i(13014);
        // Runs the command search with fixed options and passes the success or failure straight to
        // the given callback.
        VoiceNetWrapper.getInstance().searchCardWithOptions(-1, keyword, "0", false, "1").subscribe(new ResponseCallback2<ApiResult[]>() {
            
            @Override
            public void onSuc(ApiResult[] results) {
                AppMethodBeat.i(37871);
                callback.onSuc(results);
                AppMethodBeat.o(37871);
            }
            
            @Override
            public void onFail(int code, String msg) {
                AppMethodBeat.i(37869);
                callback.onFail(code, msg);
                AppMethodBeat.o(37869);
            }
        });
        AppMethodBeat.o(13014);
    }
}
