/*
 * Runs a store screen that lists emoji or emoticons, chosen by the constructor's type (0 or 1 in
 * the branches here), in a paging grid with a looping banner pager and a full-screen detail
 * dialog. loadMore builds a page request from pageIndex, loadedCount and an image size based on
 * screen density. Its network callbacks pass the raw body to toUI, which parses it and posts a
 * MSG_* message to handler, where the adapter, grid and loading view are updated. The paging
 * fields pageIndex, lastRequestedPage, endReached and pageCall stop duplicate requests, and reset
 * clears them so refresh can start again from page zero. The destroyed flag, set in onDestroy and
 * cleared in onResume, makes toUI, handler and loadMore drop their work.
 */
package com.baidu.input.layout.store.emoji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.EmojiStoreGridAdapter;
import com.baidu.ImageLoader;
import com.baidu.EmojiStoreParser;
import com.baidu.ImageLoadOptions;
import com.baidu.LoopPagerAdapter;
import com.baidu.ToastUtil;
import com.baidu.ShareHelper;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DialogTagManager;
import com.baidu.RequestCallback;
import com.baidu.ResourceStrings;
import com.baidu.EmojiShareHelper;
import com.baidu.input.ImeOpcateEmojiActivity;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input.layout.widget.recycling.RecyclingImageView;
import com.baidu.input.style.dialog.BaseProgerssDialogForView;
import com.baidu.input_vivo.R;
import com.baidu.NetCall;
import com.baidu.DownloadJob;
import com.baidu.AppInitializer;
import com.baidu.AdInfo;
import com.baidu.FilePathManager;
import com.baidu.NetTask;
import com.baidu.ImeConfig;
import com.baidu.StatisticsManager;
import com.baidu.StatManager;
import com.baidu.CallPolicy;
import okhttp3.ResponseBody;
import com.baidu.BaseStoreListMode;
import com.baidu.UiCallback;
import com.baidu.AppConfig3;
import com.baidu.EmojiDownloader;
import com.baidu.StorageState;
import com.baidu.ActionTracker;
import com.baidu.EmojiStoreData;
import com.baidu.NetworkUtil;
import com.baidu.SkinRequest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the single listener for many sources: network results arrive through toUI, clicks on
 * grid items, sort tabs, the manage button and download buttons arrive through onClick,
 * detail-dialog actions through onEmojiAction, share progress through onShareStart and
 * onShareComplete, and progress-dialog dismissal through onDismiss.
 */
public class EmojiStoreListMode extends BaseStoreListMode
        implements UiCallback, View.OnClickListener,
        EmojiDetailDialog.EmojiActionListener, ShareHelper.SkinShareListener,
        DialogInterface.OnDismissListener {
    /**
     * Grid adapter, created lazily by initAdapter. reset, refreshColumns and the page-success
     * branch of handler use it without a null check, so initAdapter must run before any of them.
     */
    public EmojiStoreGridAdapter adapter;
    /**
     * Share helper, created in initAdapter. onEmojiAction starts a share with it, and onDismiss
     * cancels it when the progress dialog closes.
     */
    public EmojiShareHelper statistics;

    public EmojiStoreGridAdapter getAdapter2() {
        return adapter;
    }

    public EmojiShareHelper getStatistics() {
        return statistics;
    }

    /**
     * Set only by showProgressDialog and cleared by dismissProgressDialog, so at most one progress
     * dialog is tracked at a time.
     */
    public BaseProgerssDialogForView progressDialog;

    /**
     * Told about each page result. The page-success branch passes the parser's icon with true, and
     * the failure branch passes null with false.
     */
    public interface LoadListener {
        void onEmojiAvailable(String icon, boolean isTemp);
    }

    public LoadListener listener;

    /**
     * Downloader singleton, fetched lazily. Only onEmojiDownload attaches the download observer
     * when it fetches the instance. onDestroy releases it and drops the reference.
     */
    public EmojiDownloader emojiDetailManager;
    public EmojiDetailDialog detailDialog;
    /**
     * Count of pages loaded so far. It rises only in the page-success branch of handler, and
     * refresh and refreshWithUrl do nothing unless it is zero.
     */
    public int pageIndex = 0;
    /**
     * Set from the parser's hasMore after each successful page. While true, loadMore sends no page
     * request.
     */
    public boolean endReached;
    /**
     * Page index of the latest request, -1 after reset and initAdapter. loadMore skips the call
     * when it equals pageIndex. The failure branch sets it to pageIndex - 1 so that the same page
     * can be requested again.
     */
    public int lastRequestedPage;
    /**
     * Atomic because toUI, which network callbacks call, reads it as well as handler and loadMore.
     */
    public AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Becomes true once a banner result arrives, success or failure. After that loadMore never
     * requests banners again.
     */
    public boolean loadingPage = false;
    /**
     * Running total of items parsed by toUI. loadMore sends it as the list offset, and reset sets
     * it back to zero.
     */
    public int loadedCount = 0;
    /**
     * Non-null while a page request is outstanding. handler clears it on success or failure, and
     * while it is set loadMore sends nothing.
     */
    public NetCall<ResponseBody> pageCall;
    /**
     * Handle returned by enqueue. reset and onDestroy use it to cancel the page request.
     */
    public NetTask pageRequest;
    /**
     * Banner request. While it is null and loadingPage is false, loadMore may start loadAds.
     */
    public NetCall<ResponseBody> adsCall;
    public NetTask adsRequest;

    /**
     * Built once in the constructor. Both the placeholder and the error image are loading_bg_big,
     * with FIT_XY scaling, and each banner page uses these options.
     */
    public ImageLoadOptions imageOptions;

    public EmojiStoreListMode(Context context, int type) {
        super(context, type);
        AppMethodBeat.i(101709);
        ImageLoadOptions.Builder b = new ImageLoadOptions.Builder();
        b.setPlaceholderResId(R.drawable.loading_bg_big);
        b.setErrorResId(R.drawable.loading_bg_big);
        b.setFitScaleType(ImageView.ScaleType.FIT_XY);
        imageOptions = b.build();
        AppMethodBeat.o(101709);
    }

    /**
     * Pager adapter for the banner. Each ListItem's type chooses which statistics report a page
     * sends when it is shown or clicked, and what a click does.
     */
    public class EmojiPreviewAdapter extends LoopPagerAdapter {
        public List<EmojiStoreData.ListItem> items;

        public EmojiPreviewAdapter(List<EmojiStoreData.ListItem> items) {
            this.items = items;
        }

        /**
         * A null list counts as zero items, so an empty banner is handled without a null check in
         * the callers.
         */
        public int getDataCount() {
            AppMethodBeat.i(66689);
            List<EmojiStoreData.ListItem> list = items;
            int result = list == null ? 0 : list.size();
            AppMethodBeat.o(66689);
            return result;
        }

        @Override
        public int getCount2() {
            AppMethodBeat.i(66680);
            int result = getDataCount();
            AppMethodBeat.o(66680);
            return result;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Pages are always recreated.
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        /**
         * The object is the RecyclingImageView returned by instantiateItem. Its drawable is
         * cleared here by hand because instantiateItem turns off the view's own clearing after
         * detach.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(66684);
            RecyclingImageView view = (RecyclingImageView) object;
            container.removeView(view);
            view.setImageDrawable(null);
            AppMethodBeat.o(66684);
        }

        /**
         * Position of the last page built. It starts at -1 so the first page built always counts
         * as new. For example, building positions 0, 1, 1 sends reports for 0 and 1 only.
         */
        public int lastPosition = -1;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AppMethodBeat.i(66685);
            // Indexes items directly, so the position must fall inside the list.
            final EmojiStoreData.ListItem item = items.get(position);

            RecyclingImageView view = new RecyclingImageView(context);
            // Keeps the image while the view is detached; destroyItem clears it instead.
            view.setClearDrawableAfterDetached(false);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The position is stored as a tag so the shared click listener can find the item.
            view.setTag(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(97098);
                    int pos = (Integer) v.getTag();
                    onItemClick(pos);
                    AppMethodBeat.o(97098);
                }
            });

            // Show statistics are reported once per newly shown page.
            if (lastPosition != position) {
                // An ad page sends report code 1 with the ad, plan and material ids and no guid.
                // onItemClick sends code 2 for the matching click.
                if (item.type == EPAGER_POS_AD && item.data instanceof AdInfo) {
                    AdInfo info = (AdInfo) item.data;
                    if (info != null) {
                        StatManager.getInstance()
                                .report(1, info.getId(), info.getPlanId(), info.getMaterialId(), null);
                    }
                } else if (item.type == EPAGER_POS_FIRST && item.data instanceof EmojiStoreData.EmojiInfo) {
                    EmojiStoreData.EmojiInfo info = (EmojiStoreData.EmojiInfo) item.data;
                    if (info != null && info.sponsorType == 1) {
                        StatManager.getInstance()
                                .report(1, info.sponsorId, info.planId, info.materialId, info.guid);
                    }
                } else if (item.type == EPAGER_POS_SECOND) {
                    // The cast is wrapped so that data of another class skips the report instead
                    // of throwing.
                    try {
                        EmojiStoreData.EmojiPackage info = (EmojiStoreData.EmojiPackage) item.data;
                        if (info != null && info.sponsorType == 1) {
                            StatManager.getInstance()
                                    .report(1, info.sponsorId, info.planId, info.materialId, info.guid);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
            // Updated even when no report was sent, so a repeat of the same position is never
            // reported.
            lastPosition = position;

            container.addView(view);
            // The image request is tagged with the item's URL and uses the shared imageOptions.
            ImageLoader.RequestBuilder builder =
                    ImageLoader.with(context);
            builder.setTag(item.imageUrl);
            builder.setOptions(imageOptions);
            builder.load(view);

            String name = item.description;
            if (!TextUtils.isEmpty(name))
                view.setContentDescription(name);

            AppMethodBeat.o(66685);
            return view;
        }

        /**
         * Handles a banner tap. The shown page sent report code 1, and here a sponsored item sends
         * code 2 with the same ids. The item type then decides the action: open a package page,
         * show an emoji's detail, or let the ad handle the click.
         */
        public void onItemClick(int position) {
            AppMethodBeat.i(66692);
            EmojiStoreData.ListItem item = items.get(position);
            if (item == null || item.data == null) {
                AppMethodBeat.o(66692);
                return;
            }
            if (item.type == EPAGER_POS_SECOND) {
                EmojiStoreData.EmojiPackage info = (EmojiStoreData.EmojiPackage) item.data;
                if (info.sponsorType == 1) {
                    StatManager.getInstance().report(2, info.sponsorId, info.planId, info.materialId, info.guid);
                }
                String urlPrefix = getUrlPrefix();
                // Any "**" in the type's URL prefix is replaced by the package guid. For example,
                // prefix "a**b" with guid "g1" gives "ag1b".
                urlPrefix =
                        urlPrefix.replace(
                                "**", info.guid);
                Intent intent = new Intent();
                intent.putExtra("url", urlPrefix);
                intent.putExtra("name", "");
                intent.putExtra("type", type);
                intent.putExtra("key", 0xbd28);
                intent.setClass(context, ImeOpcateEmojiActivity.class);
                context.startActivity(intent);
            } else if (item.type == EPAGER_POS_FIRST) {
                EmojiStoreData.EmojiInfo info = (EmojiStoreData.EmojiInfo) item.data;
                if (info != null && info.sponsorType == 1) {
                    StatManager.getInstance()
                            .report(2, info.sponsorId, info.planId, info.materialId, info.guid);
                }
                // Goes through locateEmojiInPage with this info, so its detail is shown whether or
                // not the emoji is already in the grid.
                locateEmoji(info);
            } else if (item.type == EPAGER_POS_AD) {
                ((AdInfo) item.data).handleClick();
            }
            AppMethodBeat.o(66692);
        }
    }

    /**
     * Values of ListItem.type for banner pages. The casts show what each carries: 1 holds an
     * EmojiInfo, 2 an EmojiPackage and 3 an AdInfo.
     */
    static private final byte EPAGER_POS_AD = 3;
    static private final byte EPAGER_POS_FIRST = 1;
    static private final byte EPAGER_POS_SECOND = 2;

    /**
     * Cancels the outstanding page request and rebuilds the loading view. It then resets the
     * paging state so the next loadMore starts again at page 0 with offset 0. lastRequestedPage is
     * set to -1 so that page 0 is not taken as already requested. The banner request is left as it
     * is.
     */
    public void reset() {
        AppMethodBeat.i(101721);
        if (pageRequest != null) {
            pageRequest.cancel();
            pageRequest = null;
        }
        pageCall = null;
        if (loadingView != null)
            loadingView.setState((byte) 1);
        loadingView = null;
        createLoadingView();

        pageIndex = 0;
        lastRequestedPage = -1;
        loadedCount = 0;
        endReached = false;
        adapter.clear();
        gridView.setVisibility(View.GONE);
        if (sortBar != null)
            sortBar.setVisibility(View.GONE);
        AppMethodBeat.o(101721);
    }

    /**
     * Returns true only when a showing dialog was actually dismissed. The reference is cleared
     * either way, so a later showDetailDialog always builds a new dialog.
     */
    public boolean dismissDetailDialog() {
        AppMethodBeat.i(101738);
        if (detailDialog != null && detailDialog.isShowing()) {
            detailDialog.dismiss();
            detailDialog = null;
            AppMethodBeat.o(101738);
            return true;
        }
        detailDialog = null;
        AppMethodBeat.o(101738);
        return false;
    }

    public void dismissProgressDialog() {
        AppMethodBeat.i(101743);
        // Any exception from dismiss is ignored. The reference is cleared only when a showing
        // dialog was dismissed.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ex) {
        }
        AppMethodBeat.o(101743);
    }

    /**
     * Transparent dialog that holds the EmojiDetailDialog view. The detail view calls onDetailShow
     * and onDetailDismiss to open and close it.
     */
    public class EmojiDetailContainer extends Dialog
            implements EmojiDetailDialog.DetailCallback {

        public EmojiDetailContainer(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public boolean isDetailShowing() {
            AppMethodBeat.i(97940);
            boolean showing = super.isShowing();
            AppMethodBeat.o(97940);
            return showing;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            AppMethodBeat.i(97938);
            super.onCreate(savedInstanceState);
            // Makes the window fill the screen; this is done after super.onCreate has set up the
            // window.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            AppMethodBeat.o(97938);
        }

        @Override
        public void onDetailDismiss() {
            AppMethodBeat.i(97941);
            dismiss();
            // The grid is redrawn after the detail closes so that changes made from the dialog
            // show in the list.
            adapter.notifyDataSetChanged();
            AppMethodBeat.o(97941);
        }

        @Override
        public void onDetailShow() {
            AppMethodBeat.i(97939);
            show();
            AppMethodBeat.o(97939);
        }
    }

    /**
     * The column count comes from getNumColumns and is given to both the grid and the adapter so
     * they lay items out the same way. The loading view is then rebuilt.
     */
    public final void refreshColumns() {
        AppMethodBeat.i(101711);
        int num = getNumColumns();
        gridView.setNumColumns(num);
        adapter.setNumColumns(num);
        adapter.refreshItems();
        createLoadingView();
        AppMethodBeat.o(101711);
    }

    /**
     * Type 0 uses uris[15] and any other type uses uris[16]. onItemClick replaces "**" in the
     * result with a package guid.
     */
    public String getUrlPrefix() {
        if (type == 0)
            return ResourceStrings.uris[15];
        return ResourceStrings.uris[16];
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(101718);
        int id = v.getId();
        // Dispatches on the view id. Any id not listed falls to the default branch, which treats
        // the id itself as an emoji id.
        switch (id) {
            case R.id.skin_down:
                // The download button's tag holds its EmojiInfo. A button in state 0 starts a
                // download, and any other state applies the emoji instead.
                EmojiStoreData.EmojiInfo info = (EmojiStoreData.EmojiInfo) v.getTag();
                if (info.sponsorType == 1) {
                    StatManager.getInstance()
                            .report(2, info.sponsorId, info.planId, info.materialId, info.guid);
                }
                // The info's downloadButton is pointed at the clicked view whenever it refers to a
                // different one.
                if (v != info.downloadButton)
                    info.downloadButton = v;
                if (((DownloadButton) v).getState() == 0) {
                    onEmojiDownload(info, null);
                } else {
                    onEmojiSelected(info);
                }
                break;
            case R.id.emoji_store_mg_bt:
                onManageClick(v);
                break;
            case R.id.emoji_store_sort_new:
            case R.id.emoji_store_sort_hot:
                // Tapping the sort tab that is already selected only scrolls the grid back to
                // position 0. The other tab carries its order as a tag (0 for new, 1 for hot, set
                // in createManageBar), and selecting it reloads the list.
                if (v.isSelected()) {
                    gridView.smoothScrollToPosition(0);
                    AppMethodBeat.o(101718);
                    return;
                }
                int i = (Integer) v.getTag();
                selectSortTab(v, i);
                scrollToTop();
                break;
            case R.id.btn:
                // Shows the loading state and asks for the next page again.
                showLoading();
                loadMore();
                break;
            default:
                // adapter.findById may return null. The report is guarded for that, the record
                // call still runs with the id, and showDetailDialog ignores null.
                int pos = v.getId();
                EmojiStoreData.EmojiInfo item = adapter.findById(pos);
                if (item != null && item.sponsorType == 1) {
                    StatManager.getInstance()
                            .report(2, item.sponsorId, item.planId, item.materialId, item.guid);
                }
                StatManager.getInstance().record(50001, pos);
                showDetailDialog(item);
                break;
        }
        AppMethodBeat.o(101718);
    }

    /**
     * onShareStart registers this class as the progress dialog's dismiss listener, so closing that
     * dialog cancels the share.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AppMethodBeat.i(101744);
        statistics.cancel();
        AppMethodBeat.o(101744);
    }

    @Override
    public void onShareComplete(final String[] strs) {
        AppMethodBeat.i(101741);
        // The result is posted to handler, where the progress dialog is closed and the toast or
        // statistic is handled.
        handler.obtainMessage(MSG_SHARE_COMPLETE, 0, 0, strs)
                .sendToTarget();
        AppMethodBeat.o(101741);
    }

    @Override
    public void onShareStart() {
        AppMethodBeat.i(101740);
        // The context is cast to Activity without a check; no dialog is shown while the activity
        // is finishing.
        if (!((Activity) context).isFinishing()) {
            showProgressDialog((byte) 72, true, this);
        }
        AppMethodBeat.o(101740);
    }

    /**
     * Returns the loading view's ad only when hasLoadingAd is true, and null otherwise.
     */
    public AdInfo getAdInfo() {

        AppMethodBeat.i(101747);
        if (hasLoadingAd() == true) {
            AdInfo adInfo = loadingView.getAdInfo();

            AppMethodBeat.o(101747);
            return adInfo;
        }

        AppMethodBeat.o(101747);
        return null;
    }

    /**
     * Reads the saved sort order, with config key 2611 for type 0 and 2612 for any other type;
     * saveSortType writes to the same keys. loadMore treats 1 as the hot order and any other value
     * as the newest order.
     */
    public int getSortOrder() {
        AppMethodBeat.i(101735);
        if (type == 0) {
            int order =
                    ImeConfig.getInstance().getByte(2611);
            AppMethodBeat.o(101735);
            return order;
        } else {
            int order =
                    ImeConfig.getInstance().getByte(2612);
            AppMethodBeat.o(101735);
            return order;
        }
    }

    /**
     * Does nothing after the first call, so later calls to refresh and refreshWithUrl are cheap.
     * The first call builds the views, the share helper and the grid adapter, then sets the column
     * count.
     */
    public void initAdapter() {
        AppMethodBeat.i(101710);
        if (adapter != null) {
            AppMethodBeat.o(101710);
            return;
        }
        initViews();

        statistics = new EmojiShareHelper();
        lastRequestedPage = -1;

        adapter = new EmojiStoreGridAdapter(context, this);
        gridView.setAdapter(adapter);
        refreshColumns();
        AppMethodBeat.o(101710);
    }

    /**
     * Entry point for all network results. Code 105 is a list page, 113 and 114 are banners, and
     * 94 and 111 are detail responses. Each is parsed here and passed on to handler as a MSG_*
     * message. Nothing is done once destroyed is set.
     */
    @Override
    public void toUI(int message, final String[] strs) {
        AppMethodBeat.i(101722);
        if (destroyed.get()) {
            AppMethodBeat.o(101722);
            return;
        }
        switch (message) {
            case 105:
                boolean netFailed = true;
                final EmojiStoreParser gbc = new EmojiStoreParser();
                if (strs != null && strs.length != 0) {
                    int count = 0;
                    // Type 1 is parsed as an emoticon page and other types as an emoji page, 10
                    // items per page at offset pageIndex * 10. For example, pageIndex 2 gives
                    // offset 20.
                    if (type == 1)
                        count = gbc.parseEmoticonPage(context,
                                strs[0],
                                10,
                                pageIndex * 10);
                    else
                        count = gbc.parseEmojiPage(context,
                                strs[0],
                                10,
                                pageIndex * 10);
                    // A count of zero or more is a success. onFail sends two strings, "failue" and
                    // the response code, so such a response counts as a failure only if the parser
                    // returns a negative count for it.
                    if (count >= 0) {
                        netFailed = false;
                        // The offset grows here, before handler applies the page, so the next
                        // request already sees the new total.
                        loadedCount += count;
                        if (handler != null) {
                            Message msg = handler.obtainMessage(MSG_PAGE_SUCCESS);
                            msg.obj = gbc;
                            handler.sendMessage(msg);
                        }
                    }
                }
                if (netFailed) {
                    if (handler != null)
                        handler.sendEmptyMessage(MSG_PAGE_FAILURE);
                }
                break;
            case 113:
            case 114:
                boolean should_exit = true;
                // A failure is posted when there are no strings, when parseBanners throws, or when
                // it returns a null or empty list.
                if (strs != null && strs.length != 0) {
                    try {
                        List<EmojiStoreData.ListItem> arrayList =
                                EmojiStoreParser.parseBanners(strs[0], type);
                        if (handler != null && arrayList != null && arrayList.size() != 0) {
                            Message msg = handler.obtainMessage(MSG_PAGE_AD_SUCCESS);
                            msg.obj = arrayList;
                            handler.sendMessage(msg);
                            should_exit = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (should_exit) {
                    if (handler != null)
                        handler.sendEmptyMessage(MSG_PAGE_AD_FAILURE);
                }
                break;
        }

        // Detail responses are handled after the switch. Code 94 is parsed as emoji info and 111
        // as emoticon info, and both are posted as MSG_EMOJI_DETAIL. A null parse result or
        // missing strings posts nothing.
        if (message == 94) {
            if (strs != null && strs.length > 0) {
                EmojiStoreData.EmojiInfo info =
                        EmojiStoreParser.parseEmojiInfo(strs[0]);
                if (info != null) {
                    if (handler != null) {
                        Message msg = handler.obtainMessage(MSG_EMOJI_DETAIL);
                        msg.obj = info;
                        handler.sendMessage(msg);
                    }
                }
            }
        } else if (message == 111 && strs != null && strs.length > 0) {
            EmojiStoreData.SymbolInfo pkg =
                    new EmojiStoreParser()
                            .parseEmoticonInfo(strs[0], null);
            if (pkg != null) {
                if (handler != null) {
                    Message msg = handler.obtainMessage(MSG_EMOJI_DETAIL);
                    msg.obj = pkg;
                    handler.sendMessage(msg);
                }
            }
        }
        AppMethodBeat.o(101722);
    }

    /**
     * What values of handler's messages. MSG_AD_SUCCESS has an empty case in handleMessage.
     */
    private final static int MSG_AD_SUCCESS = 2;
    private final static int MSG_PAGE_SUCCESS = 0;
    private final static int MSG_PAGE_FAILURE = 1;
    private final static int MSG_PAGE_AD_FAILURE = 4;
    private final static int MSG_PAGE_AD_SUCCESS = 3;
    private final static int MSG_EMOJI_DETAIL = 5;
    private final static int MSG_SHARE_COMPLETE = 6;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds this object. All paging updates to views happen here. Messages queued before
     * onDestroy are dropped by the destroyed check.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(85633);
            if (destroyed.get()) {
                AppMethodBeat.o(85633);
                return;
            }
            switch (msg.what) {
                case MSG_PAGE_SUCCESS: {
                    contentView.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.VISIBLE);
                    final EmojiStoreParser gbc = (EmojiStoreParser) msg.obj;
                    if (listener != null)
                        listener.onEmojiAvailable(gbc.icon, true);
                    // pageIndex is read before it is incremented, so the first page passes false
                    // and every later page passes true.
                    adapter.addItems(gbc.items, pageIndex != 0);
                    endReached = !gbc.hasMore;
                    if (type == 1) {
                        ImeConfig.getInstance().setBoolean(2622, false);
                        ImeConfig.getInstance().setBoolean(2784, false);
                    } else if (type == 0) {
                        ImeConfig.getInstance().setBoolean(2623, false);
                        ImeConfig.getInstance().setBoolean(2785, false);
                    }

                    // Incremented after the items are added. For example, after page 0 succeeds
                    // pageIndex becomes 1 while lastRequestedPage stays 0, so the next loadMore
                    // asks for offset 10.
                    pageIndex++;
                    adapter.notifyDataSetChanged();
                    gridView.setHasMore(!endReached);
                    gridView.setHasError(false);
                    gridView.loadComplete();
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        loadingView.setState((byte) 1);
                    }

                    // Tries again to find a pending emoji now that more items are in the adapter.
                    locateEmoji(null);
                    pageCall = null;
                }
                break;

                case MSG_PAGE_FAILURE: {
                    if (listener != null)
                        listener.onEmojiAvailable(null, false);

                    boolean remove_empty = false;
                    // With an empty grid, the loading view shows its error state with this class
                    // as retry listener and the sort bar stays visible. With items already loaded,
                    // the content stays in view instead.
                    if (adapter != null && adapter.getCount() <= 0) {
                        if (loadingView == null)
                            createLoadingView();
                        remove_empty = true;
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setState((byte) 2);
                        loadingView.setRetryListener(EmojiStoreListMode.this);
                        if (sortBar != null)
                            sortBar.setVisibility(View.VISIBLE);
                    }

                    // Puts lastRequestedPage one below pageIndex so that loadMore will ask for the
                    // same page again. For example, a failed page 3 leaves pageIndex 3 and
                    // lastRequestedPage 2, and the next request is for page 3.
                    lastRequestedPage = pageIndex - 1;
                    endReached = false;
                    if (!remove_empty)
                        contentView.setVisibility(View.VISIBLE);
                    gridView.setHasError(true);
                    gridView.loadComplete();
                    pageCall = null;
                }
                break;

                case MSG_PAGE_AD_SUCCESS: {
                    // Because loadingPage is set first, loadMore asks for no further banners,
                    // whichever return is taken below.
                    loadingPage = true;
                    if (msg.obj == null) {
                        restoreLayout();
                        AppMethodBeat.o(85633);
                        return;
                    }
                    final List<EmojiStoreData.ListItem> list =
                            (List<EmojiStoreData.ListItem>) msg.obj;
                    if (list != null) {
                        if (list.size() == 0) {
                            restoreLayout();
                            AppMethodBeat.o(85633);
                            return;
                        } else {
                            // This local adapter hides the grid adapter field inside this block. A
                            // new pager adapter is bound for each banner result.
                            EmojiPreviewAdapter adapter = new EmojiPreviewAdapter(list);
                            bannerView.setAdapter(adapter, true);
                            adapter.notifyDataChanged();
                        }
                    }
                    adsCall = null;
                }
                break;

                case MSG_PAGE_AD_FAILURE:
                    loadingPage = true;
                    restoreLayout();
                    adsCall = null;
                    break;

                case MSG_EMOJI_DETAIL: {
                    // The pending id is cleared, and the detail is shown only if the screen is not
                    // paused.
                    pendingEmojiId = -1;
                    if (!paused)
                        showDetailDialog((EmojiStoreData.EmojiInfo) msg.obj);
                }
                break;

                case MSG_AD_SUCCESS: {
                }
                break;

                case MSG_SHARE_COMPLETE: {
                    // The progress dialog is closed first, so it never stays open after the share
                    // ends. When paused, nothing else happens.
                    dismissProgressDialog();
                    if (paused) {
                        AppMethodBeat.o(85633);
                        return;
                    }
                    String[] shareRet = (String[]) msg.obj;
                    if (shareRet != null && shareRet.length != 0) {
                        // Only "success" as the first string adds statistic 672. Any other first
                        // string shows infos[73], and an empty or null result shows infos[40].
                        if (shareRet[0].equals("success")) {
                            StatisticsManager.getInstance().addCount(672);
                        } else {
                            ToastUtil.showText(context,
                                    ResourceStrings.infos[73], Toast.LENGTH_SHORT);
                            AppMethodBeat.o(85633);
                            return;
                        }
                    } else {
                        ToastUtil.showText(context,
                                ResourceStrings.infos[40],
                                Toast.LENGTH_SHORT);
                        AppMethodBeat.o(85633);
                        return;
                    }
                }
                break;
            }
            AppMethodBeat.o(85633);
        }
    };

    /**
     * Works only while no page has loaded, which is after construction or after reset;
     * selectSortTab relies on this by calling reset first.
     */
    public void refresh() {
        AppMethodBeat.i(101712);
        if (pageIndex != 0) {
            AppMethodBeat.o(101712);
            return;
        }
        initAdapter();
        showLoading();
        loadMore();
        AppMethodBeat.o(101712);
    }

    public void refreshWithUrl(String url) {
        AppMethodBeat.i(101713);
        if (pageIndex != 0) {
            AppMethodBeat.o(101713);
            return;
        }
        // Setting listUrl makes loadMore request pages from this URL and stops it from loading
        // banners.
        listUrl = url;
        initAdapter();
        showLoading();
        loadMore();
        AppMethodBeat.o(101713);
    }

    public final void loadAds() {
        AppMethodBeat.i(101715);
        // Type 1 uses message 113 and other types use 114. toUI handles both in the same way, so
        // the code only tells the two requests apart.
        final int MESSAGE = (type == 1 ? 113 : 114);
        String adsInfo = "";
        adsInfo =
                (type == 0 ?
                        "emoji_ads" :
                        "emoticon_ads");
        adsCall = SkinRequest.requestAds(adsInfo).with(CallPolicy.forList());
        adsRequest = adsCall.enqueue(new RequestCallback() {
            public void onResponse(ResponseBody response) {
                AppMethodBeat.i(101313);
                try {
                    toUI(MESSAGE,
                            new String[]{response.string()});
                } catch (IOException e) {
                    toUI(MESSAGE, null);
                }
                AppMethodBeat.o(101313);
            }

            @Override
            public void onFail(int responseCode, String cn) {
                AppMethodBeat.i(101312);
                // A failure still passes two strings, "failue" and the code, which toUI hands to
                // parseBanners.
                toUI(MESSAGE,
                        new String[]{"failue",
                                "" + responseCode});
                AppMethodBeat.o(101312);
            }

            @Override
            public void onSuc(Object response) {
                AppMethodBeat.i(101314);
                onResponse((ResponseBody) response);
                AppMethodBeat.o(101314);
            }
        });
        AppMethodBeat.o(101715);
    }

    /**
     * Removes the banner header and the sort header from the grid and resets headerCount. When a
     * sort bar exists, the list is placed below it and the bar is shown. Called when there are no
     * banners to show.
     */
    public final void restoreLayout() {
        AppMethodBeat.i(101723);
        headerCount = 0;
        gridView.removeHeaderView(bannerView);

        if (sortBar != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listLayout.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, sortBar.getId());
            listLayout.setLayoutParams(params);
            sortBar.setVisibility(View.VISIBLE);
            contentView.invalidate();
        }
        gridView.removeHeaderView(sortHeader);
        AppMethodBeat.o(101723);
    }

    public final void scrollToTop() {
        AppMethodBeat.i(101719);
        View firstChild = gridView.getChildAt(0);
        // The distance is the negation of the first visible child's top, and 0 when the grid has
        // no children. For example, a top of -120 gives a distance of 120.
        int first = 0;
        if (firstChild != null)
            first = 0 - firstChild.getTop();
        gridView.smoothScrollBy(first, 0);
        AppMethodBeat.o(101719);
    }

    public void showLoading() {
        AppMethodBeat.i(101714);
        // Works only when a loading view exists. If that view carries an ad, a show report is sent
        // with the ad's loading id.
        if (loadingView != null) {
            loadingView.setState((byte) 0);
            loadingView.setVisibility(View.VISIBLE);
            if (hasLoadingAd() == true) {
                AdInfo adInfo = getAdInfo();
                if (adInfo != null) {
                    StatManager.getInstance()
                            .report(1, adInfo.getLoadingId(), adInfo.getPlanId(), adInfo.getMaterialId(), null);
                }
            }
        }
        AppMethodBeat.o(101714);
    }

    public void loadEmojiDetail(final int emojiId) {
        AppMethodBeat.i(101717);
        // Clears the pending id before the request starts, so locateEmojiInPage will not fetch it
        // a second time.
        pendingEmojiId = -1;
        // Type 1 uses message 111 and other types use 94. A failure or read error passes null, and
        // toUI then posts nothing, so the user gets no feedback.
        final int MESSAGE = (type == 1 ?
                111 : 94);
        NetCall<ResponseBody> tmp;
        if (type == 1) {
            tmp = SkinRequest.requestEmoticonDetail(emojiId).with(CallPolicy.forDetail());
        } else {
            tmp = SkinRequest.requestEmojiDetail(emojiId).with(CallPolicy.forDetail());
        }
        tmp.enqueue(new RequestCallback() {
            public void onResponse(ResponseBody response) {
                AppMethodBeat.i(100034);
                try {
                    String string = response.string();
                    toUI(MESSAGE, new String[]{string});
                } catch (IOException e) {
                    toUI(MESSAGE, null);
                }
                AppMethodBeat.o(100034);
            }

            @Override
            public void onFail(int responseCode, String cn) {
                AppMethodBeat.i(100033);
                toUI(MESSAGE, null);
                AppMethodBeat.o(100033);
            }

            @Override
            public void onSuc(Object response) {
                AppMethodBeat.i(100035);
                onResponse((ResponseBody) response);
                AppMethodBeat.o(100035);
            }
        });
        AppMethodBeat.o(101717);
    }

    /**
     * Ignores null. If the same emoji's detail is already showing it returns at once; otherwise
     * any older dialog is dismissed first. It does not open a new dialog while the activity is
     * finishing. Each call builds a new detail view inside a new transparent container.
     */
    public void showDetailDialog(EmojiStoreData.EmojiInfo info) {
        AppMethodBeat.i(101724);
        if (info != null) {
            if (detailDialog != null) {
                EmojiStoreData.EmojiInfo oldInfo = detailDialog.getDisplayEmojiInfo();
                if (oldInfo != null) {
                    if (info.id == oldInfo.id
                            && detailDialog.isShowing()) {
                        AppMethodBeat.o(101724);
                        return;
                    }
                    detailDialog.dismiss();
                }
            }

            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                AppMethodBeat.o(101724);
                return;
            }

            detailDialog = new EmojiDetailDialog(context);
            EmojiDetailContainer detailContainer = new EmojiDetailContainer(context, R.style.Transparent);
            detailContainer.setContentView(detailDialog);
            detailDialog.show(detailContainer,
                    info, this, type);
        }
        AppMethodBeat.o(101724);
    }

    @Override
    public boolean isAdsEnabled() {
        AppMethodBeat.i(101731);
        // Always false for type 1. For other types it is the negation of config flag 2608.
        if (type == 1) {
            AppMethodBeat.o(101731);
            return false;
        }

        boolean enabled = !ImeConfig.getInstance().getBoolean(2608);
        AppMethodBeat.o(101731);
        return enabled;
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(101729);
        // Cleared before super.onResume so that work started while resuming is not dropped. The
        // adapter's items are refreshed to show any changes made while away.
        destroyed.set(false);
        if (adapter != null) {
            adapter.refreshItems();
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        AppMethodBeat.o(101729);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(101730);
        super.onPause();
        AppMethodBeat.o(101730);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(101728);
        // Set first so that network results arriving during teardown are dropped by toUI and
        // handler. Both requests are then cancelled.
        destroyed.set(true);
        if (pageRequest != null) {
            pageRequest.cancel();
            pageRequest = null;
        }
        pageCall = null;
        if (adsRequest != null) {
            adsRequest.cancel();
            adsRequest = null;
        }
        adsCall = null;

        if (adapter != null)
            adapter.release();

        // The singleton is fetched if needed so that release always runs. The detail dialog is
        // dismissed before the downloader is released.
        if (emojiDetailManager == null)
            emojiDetailManager = EmojiDownloader.getInstance();
        dismissDetailDialog();
        emojiDetailManager.release();
        emojiDetailManager = null;
        super.onDestroy();

        AppMethodBeat.o(101728);
    }

    /**
     * Guards run in order: destroyed, offline, then the page checks. In offline mode (mode 0) it
     * posts a page failure so the grid shows its error state. Banners are requested at most once
     * per instance and only without listUrl. A page is requested only when the end is not reached,
     * no call is outstanding, and this page has not already been asked for.
     */
    @Override
    public void loadMore() {
        AppMethodBeat.i(101716);
        if (destroyed.get()) {
            AppMethodBeat.o(101716);
            return;
        }
        NetworkUtil.refreshNetworkStatus(context);
        if (AppConfig3.mode == 0) {
            if (handler != null) {
                handler.sendEmptyMessage(MSG_PAGE_FAILURE);
            }
            AppMethodBeat.o(101716);
            return;
        }
        if (adsCall == null && loadingPage == false) {
            if (listUrl == null)
                loadAds();
        }

        if (endReached || pageCall != null) {
            AppMethodBeat.o(101716);
        } else if (lastRequestedPage == pageIndex) {
            AppMethodBeat.o(101716);
        } else {
            // Image size by density: above 1.25 gives 300, 0.85 to 1.25 gives 150, and below 0.85
            // gives 100. For example, 2.0 gives 300, 1.0 gives 150 and 0.75 gives 100.
            int image_size;
            if (AppConfig3.density > 1.25)
                image_size = 300;
            else
                image_size = 150;
            if (AppConfig3.density < 0.85)
                image_size = 100;
            // The query is appended directly after listUrl, so listUrl must end with its own
            // separator. For example, loadedCount 20, pageIndex 2 and size 150 append
            // "sf=20&num=10&dsf=20&size=150".
            if (listUrl != null)
                pageCall = SkinRequest.requestListByUrl(
                        new StringBuilder(listUrl).append("sf=").append(loadedCount)
                                .append("&num=")
                                .append(10)
                                .append("&dsf=")
                                .append(pageIndex * 10)
                                .append("&size=").append(image_size).toString()).with(CallPolicy.forList());
            else if (type == 0)
                pageCall =
                        SkinRequest.requestEmojiList(getSortOrder() == 1 ? "hot_new" : "last",
                                loadedCount,
                                10,
                                pageIndex * 10,
                                image_size);
            else
                pageCall =
                        SkinRequest.requestEmoticonList(getSortOrder() == 1 ? "hottest" : "newest",
                                loadedCount,
                                10,
                                pageIndex * 10,
                                image_size);
            // Set before enqueue so that a second loadMore before the response sees both this and
            // pageCall and sends nothing.
            lastRequestedPage = pageIndex;
            pageRequest = pageCall.enqueue(new RequestCallback() {
                public void onResponse(ResponseBody response) {
                    AppMethodBeat.i(98058);
                    try {
                        toUI(105, new String[]{response.string()});
                    } catch (IOException e) {
                        toUI(105, null);
                    }
                    AppMethodBeat.o(98058);
                }

                @Override
                public void onFail(int responseCode, String cn) {
                    AppMethodBeat.i(98057);
                    // A failure still passes two strings to toUI, so how it is handled depends on
                    // the parser's count.
                    toUI(105, new String[]{"failue",
                            "" + responseCode});
                    AppMethodBeat.o(98057);
                }

                @Override
                public void onSuc(Object response) {
                    AppMethodBeat.i(98059);
                    onResponse((ResponseBody) response);
                    AppMethodBeat.o(98059);
                }
            });
            AppMethodBeat.o(101716);
        }
    }

    public void setStatistics(EmojiShareHelper statistics) {
        this.statistics = statistics;
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void setAdapter2(EmojiStoreGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Saves the order, then sets the selection on both copies of the tabs, the sortBar one and the
     * sortHeader one. reset followed by refresh then reloads the list from page 0 in the new
     * order.
     */
    public void selectSortTab(View view, int order) {
        AppMethodBeat.i(101720);
        saveSortType(order);
        if (order == 0) {
            sortBar.findViewById(R.id.emoji_store_sort_hot).setSelected(false);
            sortHeader.findViewById(R.id.emoji_store_sort_hot).setSelected(false);
            sortBar.findViewById(R.id.emoji_store_sort_new).setSelected(true);
            sortHeader.findViewById(R.id.emoji_store_sort_new).setSelected(true);
        } else {
            sortBar.findViewById(R.id.emoji_store_sort_hot).setSelected(true);
            sortHeader.findViewById(R.id.emoji_store_sort_hot).setSelected(true);
            sortBar.findViewById(R.id.emoji_store_sort_new).setSelected(false);
            sortHeader.findViewById(R.id.emoji_store_sort_new).setSelected(false);
        }

        reset();
        refresh();
        AppMethodBeat.o(101720);
    }

    private void locateEmoji(EmojiStoreData.EmojiInfo info) {
        AppMethodBeat.i(101748);
        locateEmojiInPage(info);
        AppMethodBeat.o(101748);
    }

    // Shows the pending emoji's detail, fetching it when it is not in the loaded list.
    public final void locateEmojiInPage(EmojiStoreData.EmojiInfo info) {
        AppMethodBeat.i(101732);
        // A non-null info replaces any pending id. With null, the id saved earlier is used, which
        // is how handler retries after each page.
        if (info != null)
            pendingEmojiId = info.id;
        // Returns when there is no adapter, when the screen is paused, or when no valid id (above
        // 0) is pending. A paused return keeps the pending id for a later try.
        if (adapter == null || pendingEmojiId == -1 || paused == true || pendingEmojiId <= 0) {
            AppMethodBeat.o(101732);
            return;
        }

        List list = adapter.getItems();
        int size = list == null ? 0 : list.size();
        EmojiStoreData.EmojiInfo item = null;
        // Linear search of the loaded items by id. Each item is cast to EmojiInfo, and item is set
        // back to null after each miss so only a match survives the loop.
        for (int i = 0; i < size; i++) {
            item =
                    (EmojiStoreData.EmojiInfo) list.get(i);

            if (item != null && item.id == pendingEmojiId) {
                break;
            }
            item = null;
        }
        if (item != null) {
            pendingEmojiId = -1;
            item.located = true;
            showDetailDialog(item);

            AppMethodBeat.o(101732);
            return;
        } else if (info != null) {
            pendingEmojiId = -1;
            showDetailDialog(info);
            AppMethodBeat.o(101732);
            return;
        }
        // Reached only with a null info and no match in the grid, so the detail is fetched by id.
        // A later MSG_EMOJI_DETAIL shows the result.
        loadEmojiDetail(pendingEmojiId);

        AppMethodBeat.o(101732);
    }

    /**
     * Appends one line "id,millis" to a file chosen by type, creating the file if needed. For
     * example, id 42 writes "42," then the current time in milliseconds. I/O errors are ignored,
     * and the writer is closed in finally.
     */
    public final void recordUsage(EmojiStoreData.EmojiInfo info) {
        AppMethodBeat.i(101746);
        String targetPath = "";
        if (type == 1) {
            targetPath =
                    FilePathManager.getInstance().getExternalFilesPath("share_emojiicon_data");
        } else {
            targetPath =
                    FilePathManager.getInstance().getExternalFilesPath("share_emoji_data");
        }

        FileWriter fw = null;
        File file = new File(targetPath);
        try {
            if (file.exists() == false) {
                file.createNewFile();
            }
            fw = new FileWriter(file.getAbsoluteFile(), true);
            fw.write(info.id + ","
                    + System.currentTimeMillis() + "\n");
        } catch (IOException ex) {
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                }
            }
        }
        AppMethodBeat.o(101746);
    }

    /**
     * Writes to the same key that getSortOrder reads, then records statistic 50044 as
     * "type_order". For example, type 1 with order 0 records "1_0".
     */
    public void saveSortType(int order) {
        AppMethodBeat.i(101736);
        if (type == 0) {
            ImeConfig.getInstance().setByte(
                    2611, order);
        } else {
            ImeConfig.getInstance().setByte(
                    2612, order);
        }

        StatManager.getInstance().record(
                50044,
                type + "_" + order);
        AppMethodBeat.o(101736);
    }

    /**
     * Checks run in order: storage present, network mode above 0, then lockState. If lockState is
     * 0, network info is updated once and the check is repeated. Each failed check shows a toast
     * and stops. For type 1 the emoticon info is also requested by guid before the download
     * starts.
     */
    @Override
    public void onEmojiDownload(EmojiStoreData.EmojiInfo info, DownloadJob.Listener stateCallback) {
        AppMethodBeat.i(101725);
        AppInitializer.checkExternalStorage();
        if (StorageState.isSdcardRemoved()) {
            ToastUtil.showTextRes(context,
                    R.string.sdcard_removed, Toast.LENGTH_SHORT);
            AppMethodBeat.o(101725);
            return;
        }

        NetworkUtil.refreshNetworkStatus(context);
        if (AppConfig3.mode <= 0) {
            ToastUtil.showText(context, ResourceStrings.infos[40],
                    Toast.LENGTH_SHORT);
            AppMethodBeat.o(101725);
            return;
        }

        if (AppConfig3.lockState == 0) {
            NetworkUtil.updateNetworkInfo(context);
        }
        if (AppConfig3.lockState == 0) {
            ToastUtil.showText(context, ResourceStrings.infos[40],
                    Toast.LENGTH_SHORT);
            AppMethodBeat.o(101725);
            return;
        }

        if (emojiDetailManager == null) {
            emojiDetailManager = EmojiDownloader.getInstance();
            emojiDetailManager.setObserver(getDownloadObserver());
        }
        if (type == 1) {
            fetchEmojiInfo(info.guid);
        }

        emojiDetailManager.download(info, stateCallback);
        AppMethodBeat.o(101725);
    }

    /**
     * Requests the emoticon info for a guid and passes the result to toUI as message 1, with the
     * body on success or "false" and the code on failure.
     */
    public final void fetchEmojiInfo(final String guid) {
        AppMethodBeat.i(101726);
        NetCall<ResponseBody> tmp =
                SkinRequest.requestEmoticonInfo(guid);

        tmp.with(CallPolicy.forDetail()).enqueue(new RequestCallback() {
            public void onResponse(ResponseBody response) {
                AppMethodBeat.i(53732);
                try {
                    toUI(1, new String[]{response.string()});
                } catch (IOException e) {
                }
                AppMethodBeat.o(53732);
            }

            @Override
            public void onFail(int responseCode, String cn) {
                AppMethodBeat.i(53726);
                toUI(1, new String[]{"false",
                        "" + responseCode});
                AppMethodBeat.o(53726);
            }

            @Override
            public void onSuc(Object response) {
                AppMethodBeat.i(53734);
                onResponse((ResponseBody) response);
                AppMethodBeat.o(53734);
            }
        });
        AppMethodBeat.o(101726);
    }

    /**
     * Hands the emoji to the downloader singleton to apply it, fetching the singleton first if no
     * reference is held.
     */
    @Override
    public void onEmojiSelected(EmojiStoreData.EmojiInfo info) {
        AppMethodBeat.i(101727);
        if (emojiDetailManager == null)
            emojiDetailManager = EmojiDownloader.getInstance();

        if (emojiDetailManager != null) {
            emojiDetailManager.apply(info);
        }
        AppMethodBeat.o(101727);
    }

    /**
     * Inflates the manage bar and adds the given right padding. It wires the manage button and
     * both sort tabs to onClick. The tab tags 0 and 1 match the saved sort values, so the saved
     * order picks the selected tab; a saved value other than 0 or 1 selects neither.
     */
    @Override
    public View createManageBar(LayoutInflater inflater, int padding) {
        AppMethodBeat.i(101733);
        View view =
                inflater.inflate(R.layout.emoji_store_manager_bar, null);

        View manageLayout =
                view.findViewById(R.id.relative_manage);

        manageLayout.setPadding(0, 0, padding, 0);
        View btn = manageLayout.findViewById(R.id.emoji_store_mg_bt);
        btn.setOnClickListener(this);

        int order = getSortOrder();
        btn = manageLayout.findViewById(R.id.emoji_store_sort_new);
        btn.setOnClickListener(this);
        btn.setTag(0);
        if (order == 0)
            btn.setSelected(true);
        else
            btn.setSelected(false);

        btn = manageLayout.findViewById(R.id.emoji_store_sort_hot);
        btn.setTag(1);
        btn.setOnClickListener(this);
        if (order == 1)
            btn.setSelected(true);
        else
            btn.setSelected(false);
        AppMethodBeat.o(101733);
        return view;
    }

    /**
     * Launches action 72 for type 0 and 73 for type 1, then records statistic 50046 with the type.
     */
    public void onManageClick(View v) {
        AppMethodBeat.i(101734);
        if (type == 0) {
            ActionTracker.launch(context, (byte) 72, null);
        } else if (type == 1) {
            ActionTracker.launch(context, (byte) 73, null);
        }
        StatManager.getInstance().record(50046, type);
        AppMethodBeat.o(101734);
    }

    /**
     * Consumes the back key only when an open detail dialog was closed by it.
     */
    public boolean onBackKey(int keyCode, KeyEvent event) {
        AppMethodBeat.i(101737);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dismissDetailDialog()) {
                AppMethodBeat.o(101737);
                return true;
            }
        }
        AppMethodBeat.o(101737);
        return false;
    }

    @Override
    public void onEmojiAction(EmojiStoreData.EmojiInfo info, byte shareType) {
        AppMethodBeat.i(101739);
        // Without a network, canUseNetwork has already shown a toast, so this just returns.
        // Otherwise it starts the share, logs the usage to file, and records statistic 50046's
        // neighbour 50045 with the type.
        if (canUseNetwork(context) == false) {
            AppMethodBeat.o(101739);
            return;
        }

        statistics.share(context,
                this, info.id, shareType, type);
        recordUsage(info);
        StatManager.getInstance().record(50045, type);
        AppMethodBeat.o(101739);
    }

    /**
     * Builds a dialog only when none is showing and the context is an Activity that is not
     * finishing and has an active window; the first two failed checks clear the reference. A
     * context that is not an Activity leaves everything as it was. Any exception is ignored.
     */
    public final void showProgressDialog(byte resId, boolean cancel,
                                         DialogInterface.OnDismissListener listener) {
        AppMethodBeat.i(101742);
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                if (context != null && context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity == null || activity.isFinishing()) {
                        progressDialog = null;
                        AppMethodBeat.o(101742);
                        return;
                    }
                    Window window = activity.getWindow();
                    if (window == null || !window.isActive()) {
                        progressDialog = null;
                        AppMethodBeat.o(101742);
                        return;
                    }
                    progressDialog =
                            new BaseProgerssDialogForView(context);
                    // The title is always infos[42]; only the message changes from call to call.
                    progressDialog.setTitle(ResourceStrings.infos[42]);

                    // resId indexes ResourceStrings.infos; onShareStart passes 72.
                    progressDialog.setMessage(ResourceStrings.infos[resId]);


                    progressDialog.setCancelable(cancel);
                    progressDialog.setOnDismissListener(listener);
                    progressDialog.showDialog();
                    DialogTagManager.getInstance().apply(progressDialog,
                            "typefacename");
                }
            }
        } catch (Exception ex) {
        }
        AppMethodBeat.o(101742);
    }

    /**
     * Refreshes the network status first. A mode of 0 or below shows infos[40] and returns false.
     */
    public final boolean canUseNetwork(Context context) {
        AppMethodBeat.i(101745);
        NetworkUtil.refreshNetworkStatus(context);
        if (AppConfig3.mode <= 0) {
            ToastUtil.showText(context,
                    ResourceStrings.infos[40],
                    Toast.LENGTH_SHORT);
            AppMethodBeat.o(101745);
            return false;
        }
        AppMethodBeat.o(101745);
        return true;
    }
}
