/*
 * Shows a detail panel for one emoji or symbol package as a RelativeLayout. show() stores the
 * package info and callbacks and inflates the views, then setDate() either fills them or first
 * starts a detail request. Network and file results reach toUI or doSort off the UI thread, and
 * those only post messages to messageHandler, which does every view change. Message 3 stores
 * parsed details and re-runs setDate, 1 installs a SymbolPageAdapter, 4 reports an error and
 * dismisses, and 5 refills image pages after a silent cache download. Image packages page through
 * EmojiPageAdapter at eight images per page, while symbol packages are packed into pages by the
 * static sort() and drawn to bitmaps by SymbolPageAdapter.
 */
package com.baidu.input.layout.store.emoji;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ImageLoader;
import com.baidu.EmojiStoreParser;
import com.baidu.ImageLoadOptions;
import androidx.viewpager.widget.PagerAdapter;
import com.baidu.FreeFlowManager;
import com.baidu.SymbolPackage;
import pl.droidsonroids.gif.GifDrawable;
import com.baidu.ToastUtil;
import com.baidu.ShareBarBuilder;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DialogTagManager;
import com.baidu.RequestCallback;
import com.baidu.LinkListAdapter;
import com.baidu.ResourceStrings;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.emotion.data.manager.EmojiPkgManager;
import com.baidu.input.layout.widget.HintSelectionView;
import androidx.viewpager.widget.ViewPager;
import com.baidu.input_vivo.R;
import com.baidu.NightModeUtils2;
import com.baidu.CanvasNightMode;
import com.baidu.LinkInfo;
import com.baidu.NetCall;
import com.baidu.DownloadJob;
import com.baidu.AppInitializer;
import com.baidu.FilePathManager;
import com.baidu.DownloadTaskFactory;
import com.baidu.NetTask;
import com.baidu.StatManager;
import io.reactivex.schedulers.Schedulers;
import com.baidu.SymbolPackageReader;
import okhttp3.ResponseBody;
import com.baidu.UiCallback;
import com.baidu.AppConfig3;
import com.baidu.NetworkUtil;
import com.baidu.StorageState;
import com.baidu.EmojiPreviewView;
import com.baidu.EmojiDownloader;
import com.baidu.ActionTracker;
import com.baidu.LinkViewCreator;
import com.baidu.EmojiStoreData;
import com.baidu.SafePaint;
import com.baidu.SkinRequest;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The panel is its own listener for clicks (routed by view id in onClick), for long clicks and
 * touches on each preview image (the popup preview), and for UiCallback.toUI, which receives raw
 * request results.
 */
public class EmojiDetailDialog extends RelativeLayout implements View.OnClickListener, UiCallback, View.OnLongClickListener, View.OnTouchListener {
    public Context context;
    /**
     * Set by requestDetail to one of the request tags below; the callback copies it into a final
     * local, so each response reports the tag of the request that produced it.
     */
    public byte requestType;
    public LinearLayout closeButton;
    public TextView nameView;
    public TextView authorView;
    public TextView downloadCountView;
    public TextView downloadSizeView;
    public ImageView thumbnailView;
    public ViewPager galleryPager;
    /**
     * Replaced by the parsed object when message 3 arrives and set to null by dismiss. Code that
     * can run after dismiss must not read it without a check.
     */
    public EmojiStoreData.EmojiInfo emojiInfo;
    public EmojiActionListener actionListener;
    public DetailCallback dialogListener;
    public HintSelectionView hintView;
    public ImageLoadOptions thumbOptions;
    public ImageLoadOptions thumbOptionsCenter;
    /**
     * Handle returned by enqueuing the detail request in requestDetail; dismiss cancels it when it
     * is not null.
     */
    public NetTask requestHandle;
    public View divider;
    public Button shareButton;
    public View shareBar;
    /**
     * Holds the press animation started by animateScale. reverseAnimation plays it backwards and
     * clears it, so a second reverse call does nothing.
     */
    public ObjectAnimator reverseAnimator;

    public EmojiDownloadBtn downloadButton;

    /**
     * Download job already attached to the shown package, read in setDate; the progress listener
     * below is registered on it and dismiss removes that listener again.
     */
    public DownloadJob downloadTask;
    public EmojiDownloader.ProgressListener downloadListener;
    public EmojiPageAdapter pageAdapter;
    public NetCall<ResponseBody> contentRequest;
    /**
     * Taken from downloadTask.isCompleted in setDate; when true the button shows the downloaded
     * label in state 1.
     */
    public boolean downloaded = false;
    /**
     * 1 selects the symbol path (symbol detail request, SymbolPageAdapter, cached symbol data);
     * any other value uses the image path. Only 0 sets the 110dp pager height and takes the dot
     * count straight from previews.
     */
    public int displayMode;
    /**
     * Request tags passed to toUI, which chooses its parser by them: 94 comes from requestDetail
     * outside mode 1, 111 from requestDetail in mode 1, and 112 from requestContent.
     */
    private static final byte REQUEST_GET_EMOJI_CONTENT_TEST = 94;
    private static final byte REQUEST_GET_SYM_CONTENT = 112;
    private static final byte REQUEST_GET_EMOJI_CONTENT = 111;

    /**
     * Shared downloader. Besides starting downloads, it caches SymbolDetailData by package id, and
     * setDate checks that cache before fetching symbol content.
     */
    public EmojiDownloader downloadManager;
    public View detailView;
    /**
     * Created once in initViews and reused for every long-press preview. A touch up or cancel on
     * an image, or the start of a pager drag, dismisses it.
     */
    public PopupWindow popupWindow;
    public TextView introView;
    public TextView freeFlowText;


    /**
     * The host's view of whether the panel is on screen. isDetailShowing decides whether handler
     * messages are processed and whether a finished download dismisses the panel.
     */
    public static interface DetailCallback {
        public void onDetailDismiss();

        public void onDetailShow();

        public boolean isDetailShowing();
    }

    /**
     * The constructors only keep the context; nothing is inflated until show() runs.
     */
    public EmojiDetailDialog(Context context) {
        super(context);
        // Where a method opens with AppMethodBeat.i, each of its returns first calls
        // AppMethodBeat.o with the same number; keep that pairing when adding an early return.
        AppMethodBeat.i(92448);
        this.context = context;
        AppMethodBeat.o(92448);
    }

    public EmojiDetailDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(92451);
        this.context = context;
        AppMethodBeat.o(92451);
    }

    public EmojiDetailDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(92454);
        this.context = context;
        AppMethodBeat.o(92454);
    }

    /**
     * Must be called before any other method, since initViews and setDate read emojiInfo,
     * displayMode and both image option sets. It records two stat events, builds the views, and
     * only then tells the callback that the panel is showing.
     */
    public void show(
            DetailCallback dialogCallback,
            EmojiStoreData.EmojiInfo emojiDisplayInfo, EmojiActionListener actionListener, int displayType) {
        AppMethodBeat.i(92457);
        emojiInfo = emojiDisplayInfo;
        this.actionListener = actionListener;
        dialogListener = dialogCallback;
        StatManager.getInstance().record(50002, emojiInfo.id);
        displayMode = displayType;
        downloadManager = EmojiDownloader.getInstance();
        // Two option sets share the same placeholder and error image: thumbOptions stretches with
        // FIT_XY for the header thumbnail, while thumbOptionsCenter keeps aspect with FIT_CENTER
        // for the gallery cells.
        ImageLoadOptions.Builder centerBuilder = new ImageLoadOptions.Builder();
        centerBuilder.setPlaceholderResId(R.drawable.loading_bg_big);
        centerBuilder.setErrorResId(R.drawable.loading_bg_big);
        centerBuilder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        thumbOptions = centerBuilder.build();
        ImageLoadOptions.Builder centerBuilder2 = new ImageLoadOptions.Builder();
        centerBuilder2.setPlaceholderResId(R.drawable.loading_bg_big);
        centerBuilder2.setErrorResId(R.drawable.loading_bg_big);
        centerBuilder2.setFitScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbOptionsCenter = centerBuilder2.build();
        // initViews reads displayMode and ends with setDate, which uses the option sets, so all of
        // them are assigned first.
        initViews();
        dialogCallback.onDetailShow();
        StatManager.getInstance().record(50257, emojiDisplayInfo.name);
        AppMethodBeat.o(92457);
    }

    /**
     * Inflates the layout into this view with attachToRoot set to true. Calling it a second time
     * would add a second copy of the layout as children, so it belongs to a single show(). It
     * binds the views, wires the pager, dots and buttons, then runs adjustLayout and setDate.
     */
    public final void initViews() {
        AppMethodBeat.i(92462);
        LayoutInflater.from(context).inflate(R.layout.emoji_detail_dialog, this, true);
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        downloadButton = (EmojiDownloadBtn) findViewById(R.id.skin_detail_dl_btn);
        downloadButton.setBackgroundResource(R.drawable.emoji_download_bg);
        downloadButton.setEnableTextColor(Color.WHITE);
        downloadButton.setEnableIconId(R.drawable.skin_mark_download);
        // The disabled text colour is given as a full ARGB value with an opaque alpha byte.
        downloadButton.setmDisableTextColor(0xFF1B61A2);
        introView = (ImeTextView) findViewById(R.id.skin_detail_intro);
        introView.setMovementMethod(new ScrollingMovementMethod());

        closeButton = (LinearLayout) findViewById(R.id.skin_detail_close);
        nameView = (ImeTextView) findViewById(R.id.skin_detail_name);
        authorView = (ImeTextView) findViewById(R.id.skin_base_author);
        downloadCountView = (ImeTextView) findViewById(R.id.skin_base_dl_num);
        downloadSizeView = (ImeTextView) findViewById(R.id.skin_base_dl_size);
        hintView = (HintSelectionView) findViewById(R.id.skin_detail_hint);
        thumbnailView = (ImageView) findViewById(R.id.skin_thumbnail);
        galleryPager = (ViewPager) findViewById(R.id.skin_detail_gallery);
        freeFlowText = (TextView) findViewById(R.id.tv_free_net_flow);
        //设置ViewPager高度为110dp
        if (EmojiDetailDialog.this.displayMode == 0) {
            // Mode 1 keeps the pager height given by the layout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) galleryPager.getLayoutParams();
            int viewPagerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());
            params.height = viewPagerHeight;
        }
        galleryPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                AppMethodBeat.i(99078);
                // State 1 is ViewPager's dragging state. Starting a swipe closes any open preview
                // popup and plays back the shrink animation of the pressed image.
                if (arg0 == 1 && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    reverseAnimation();
                }
                AppMethodBeat.o(99078);
            }

            @Override
            public void onPageSelected(int arg0) {
                AppMethodBeat.i(99077);
                if (hintView != null) {
                    // The dot indicator shows at most 10 dots. The page count is halved and
                    // rounded up to even until it is 10 or less, and the page index is shifted the
                    // same number of times. Example: 24 pages gives 12 and then 6, and index 17
                    // gives 8 and then 4, so dot 4 of 6 lights. setDate and message 1 use the same
                    // loop, so the dot count matches this mapping.
                    int count = galleryPager.getAdapter().getCount();
                    while (count > 10) {
                        count = count >>> 1;
                        if (count % 2 != 0) {
                            count++;
                        }
                        arg0 = arg0 >>> 1;
                    }
                    hintView.setSelection(arg0);
                }
                AppMethodBeat.o(99077);
            }
        });
        // Each dot is a 6dp square, and the 10dp value is passed to setHint as the spacing
        // argument.
        int imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, metrics);
        int imgMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        Rect bounds = new Rect(0, 0, imgWidth, imgWidth);
        hintView.setHint(res.getDrawable(R.drawable.emoji_hint_selected),
                res.getDrawable(R.drawable.emoji_hint_unselected),
                bounds, bounds, imgMargin);
        closeButton.setOnClickListener(this);

        divider = findViewById(R.id.divider);
        shareButton = (Button) findViewById(R.id.share_btn);
        shareButton.setTypeface(DialogTagManager.getInstance().getTypeface());
        shareButton.setOnClickListener(this);

        shareBar = findViewById(R.id.share_bar);
        detailView = findViewById(R.id.detail);
        // The detail card and the share bar consume every touch. Otherwise an ACTION_DOWN on them
        // would reach this view's onTouchEvent, which dismisses the panel.
        detailView.setOnTouchListener(noopTouchListener);
        shareBar.setOnTouchListener(noopTouchListener);

        // The popup starts empty; onLongClick sets its content and size on each preview.
        popupWindow = new PopupWindow();
        adjustLayout();
        setDate();
        AppMethodBeat.o(92462);
    }

    /**
     * Returns true so the touched view consumes the event and it never bubbles up to the panel.
     */
    public View.OnTouchListener noopTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent arg1) {
            return true;
        }
    };

    public final void adjustLayout() {
        AppMethodBeat.i(92482);
        // Compact layout (divider, share button and a different download background) is used when
        // the screen is shorter than 570dp, or when ShareBarBuilder builds no items; otherwise the
        // share bar is shown. Example: density 3 and a height of 1600px is below 1710px, so
        // compact is used. Because of short-circuiting, ShareBarBuilder.build is not called at all
        // on such short screens.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        if (screenHeight < AppConfig3.density * 570F ||
                ShareBarBuilder.build(getContext(), actionClickListener, shareBar).isEmpty()) {
            divider.setVisibility(VISIBLE);
            shareButton.setVisibility(VISIBLE);
            downloadButton.setBackgroundResource(R.drawable.skin_enabled_btn);
        } else {
            shareBar.setVisibility(VISIBLE);
        }
        AppMethodBeat.o(92482);
    }

    /**
     * 设置表情信息
     */
    public void setDate() {
        // Runs twice when details are missing: the first call only starts requestDetail and shows
        // the spinner, then message 3 sets detailLoaded and calls this again to fill the views.
        AppMethodBeat.i(92478);
        if (!emojiInfo.detailLoaded) {
            requestDetail();
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();

            introView.setText(emojiInfo.intro);
            // An existing job drives the button: it starts in state 2, switches to state 1 with
            // the downloaded label if the job is complete, and the progress listener updates it
            // from then on. When the job finishes while the panel is showing, the panel dismisses
            // itself.
            downloadTask = emojiInfo.getDownloadTask();
            if (downloadTask != null) {
                this.downloaded = downloadTask.isCompleted();
                downloadListener = new EmojiDownloader.ProgressListener(downloadButton, emojiInfo);
                downloadListener.finishCallback = new EmojiDownloader.FinishCallback() {

                    @Override
                    public void onFinish(boolean hasUpdate) {
                        AppMethodBeat.i(36647);
                        if (isShowing()) {
                            dismiss();
                        }
                        AppMethodBeat.o(36647);
                    }
                };
                downloadButton.setState(2);
                if (downloaded) {
                    downloadButton.setText(R.string.bt_download, R.string.skin_downloaded);
                    downloadButton.setState(1);
                }
                downloadTask.addListener(downloadListener);
                downloadButton.setOnClickListener(this);
            } else {
                // Without a job, refreshStatus updates status first. Status 3 leaves the button in
                // state 1 with no click listener. Any other status gets a clickable state 0,
                // labelled as an update for status 4 and as a download otherwise.
                downloaded = false;
                //更新商店表情标记为已下载
                emojiInfo.refreshStatus();
                if (emojiInfo.status != 3) {
                    if (emojiInfo.status == 4) {
                        downloadButton.setText(R.string.sym_store_update, R.string.skin_downloaded);
                    } else {
                        downloadButton.setText(R.string.bt_download, R.string.skin_downloaded);
                    }
                    downloadButton.setOnClickListener(this);
                    downloadButton.setState(0);
                } else {
                    downloadButton.setState(1);
                }
            }

            // The thumbnail loader is keyed by the thumbnail URL set as its tag.
            ImageLoader.RequestBuilder centerLoader = ImageLoader.with(context);
            centerLoader.setTag(emojiInfo.thumbnailUrl);
            centerLoader.setOptions(thumbOptions);
            centerLoader.load(thumbnailView);
            nameView.setText(emojiInfo.name);
            // An empty author string shows the default author text after the author label.
            if (emojiInfo.author.equals("")) {
                authorView.setText(context.getString(R.string.mm_auther) +
                        getContext().getString(R.string.skin_default_author));
            } else {
                authorView.setText(context.getString(R.string.mm_auther) + emojiInfo.author);
            }
            // Integer division by 1000, so 153600 bytes becomes "153K" and anything below 1000
            // shows "0K".
            downloadSizeView.setText(emojiInfo.size / 1000 + "K");
            String download = context.getResources().getString(R.string.download);
            int dlNum = emojiInfo.downloadCount;
            downloadCountView.setText(download + ": " + dlNum);

            if (this.displayMode == 1) {//特殊符号详情项
                // 缓存命中
                if (downloadManager.getSymbolData(emojiInfo.packageId) != null) {
                    galleryPager.setAdapter(new SymbolPageAdapter(emojiInfo,
                            downloadManager.getSymbolData(emojiInfo.packageId)));
                } else {
                    findViewById(R.id.sym_detail_loading).setVisibility(View.VISIBLE);
                    requestContent(emojiInfo.contentUrl);
                }
            } else {//普通表情详情项
                // In image mode the adapter loads local or cached images right away; when neither
                // folder exists, it starts a silent cache download whose completion refills pages
                // through message 5.
                pageAdapter = new EmojiPageAdapter(this.emojiInfo, true);
                galleryPager.setAdapter(pageAdapter);
            }

            // Mode 0 uses the preview count uncompressed, the same number
            // EmojiPageAdapter.getCount returns. Other modes squeeze the adapter count to at most
            // 10 dots, e.g. 14 pages becomes 7, rounded up to 8.
            if (displayMode == 0) {
                if (emojiInfo != null && emojiInfo.previews != null && hintView != null) {
                    hintView.setCount(emojiInfo.previews.length);
                }
            } else if (emojiInfo != null && hintView != null && galleryPager.getAdapter() != null) {
                int count = galleryPager.getAdapter().getCount();
                while (count > 10) {
                    count = count >>> 1;
                    if (count % 2 != 0) {
                        count++;
                    }
                }
                hintView.setCount(count);
            }

            /**
             * 设置下链接
             */
            if (emojiInfo != null && emojiInfo.authorLinks != null && emojiInfo.authorLinks.length > 0) {
                // The adapter creates link views at 24dp square icons.
                LinkListAdapter linkAdapter = new LinkListAdapter<>(getContext(), new LinkViewCreator(getContext()));
                linkAdapter.setIconWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, metrics));
                linkAdapter.setIconHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, metrics));
                linkAdapter.setData(emojiInfo.authorLinks, false);
                LinearLayout linkGroup = (LinearLayout) findViewById(R.id.author_link);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linkGroup.setVisibility(View.VISIBLE);

                // At most one link view is added, even when authorLinks has more entries. Its view
                // id is its index, which onClick's default branch uses to look up authorLinks[id].
                int iconCount = emojiInfo.authorLinks.length > 1 ? 1 : emojiInfo.authorLinks.length;
                for (int i = 0; i < iconCount; i++) {
                    View v = linkAdapter.getView(i, null, null);
                    v.setId(i);
                    v.setOnClickListener(this);
                    linkGroup.addView(v, params);
                }
            }
            // The free-traffic hint appears only when the feature is enabled and status is 1 or 4;
            // otherwise the layout's text stays.
            if ((FreeFlowManager.getInstance().isFreeFlowEnabled()) && (emojiInfo != null) &&
                    ((emojiInfo.status == 1) || (emojiInfo.status == 4))) {
                freeFlowText.setText(R.string.free_net_flow_download_emoji);
            }
        }
        AppMethodBeat.o(92478);
    }

    /**
     *  请求表情详情
     */
    public void requestDetail() {
        AppMethodBeat.i(92467);
        // The request is set to run on the RxJava io scheduler, so the callback does not touch
        // views. It hands the body or null to toUI, which posts message 3 on success and message 4
        // on any failure, including a failed body read.
        findViewById(R.id.detail_loading_progress).setVisibility(VISIBLE);
        if (displayMode == 1) {
            requestType = REQUEST_GET_EMOJI_CONTENT;
            contentRequest = SkinRequest.requestEmoticonDetail(emojiInfo.id).on(Schedulers.io());
        } else {
            requestType = REQUEST_GET_EMOJI_CONTENT_TEST;
            contentRequest = SkinRequest.requestEmojiDetail(emojiInfo.id).on(Schedulers.io());
        }
        // Copied to a final local so the anonymous callback reports the tag in force when this
        // request was sent.
        final byte type = requestType;
        requestHandle = contentRequest.enqueue(new RequestCallback() {
            @Override
            public void onSuc(Object o) {
                AppMethodBeat.i(102579);
                handleResponse((ResponseBody) o);
                AppMethodBeat.o(102579);
            }

            @Override
            public void onFail(int code, String message) {
                AppMethodBeat.i(102577);
                EmojiDetailDialog.this.toUI(type, null);
                AppMethodBeat.o(102577);
            }

            public void handleResponse(ResponseBody response) {
                AppMethodBeat.i(102578);
                try {
                    // Reads the whole body as one string; an IOException is reported the same way
                    // as a network failure.
                    String string = response.string();
                    EmojiDetailDialog.this.toUI(type, new String[]{string});
                } catch (IOException e) {
                    EmojiDetailDialog.this.toUI(type, null);
                }
                AppMethodBeat.o(102578);
            }
        });
        AppMethodBeat.o(92467);
    }


    /**
     * EmojiPageAdapter
     */
    public class EmojiPageAdapter extends PagerAdapter {
        /**
         * Maps each inflated page layout to its position, with weak keys, so layouts drop out once
         * nothing else refers to them. Message 5 walks this map to refill pages after the cache
         * download finishes.
         */
        public WeakHashMap<GridLayout, Integer> viewCache;
        public EmojiStoreData.EmojiInfo emojiInfo;
        /**
         * PNG and JPG files from the package's images folder. It stays null when no folder was
         * read, and fillPage then leaves every cell untouched.
         */
        public File[] imageFiles;
        /**
         * Set when the folder listing meets any GIF name; fillPage then tags each image with a GIF
         * path for the long-press preview.
         */
        public boolean hasGif = false;

        /**
         * With loadLocalSticker false, as SymbolPageAdapter passes, nothing is loaded. Otherwise
         * status 3 reads from localPath; any other status reads the cache folder
         * /.emojiCache/<packageId> under the external files path, or starts a silent download into
         * it when that folder does not exist.
         */
        public EmojiPageAdapter(EmojiStoreData.EmojiInfo emojiInfo, boolean loadLocalSticker) {
            AppMethodBeat.i(88351);
            viewCache = new WeakHashMap<GridLayout, Integer>();
            this.emojiInfo = emojiInfo;
            if (loadLocalSticker) {
                if (this.emojiInfo.status == 3) {
                    loadImageFolder(this.emojiInfo.localPath);
                } else {
                    final String savePath =
                            FilePathManager.getInstance().getExternalFilesPath(
                                    "/.emojiCache/") + emojiInfo.packageId;
                    if (new File(savePath).exists()) {
                        loadImageFolder(savePath);
                    } else {
                        downLoadEmojiSilentlyToCache(emojiInfo);
                    }
                }
            }
            AppMethodBeat.o(88351);
        }

        public void loadImageFolder(String emojiPath) {
            AppMethodBeat.i(88353);
            // Example: an emojiPath of /x/pkg gives the folder /x/pkg/images/. When the folder is
            // missing, imageFiles keeps its previous value.
            final String imageFolderPath = emojiPath + File.separator + "images" + File.separator;
            File folder = new File(imageFolderPath);
            if (!folder.exists()) {
                AppMethodBeat.o(88353);
                return;
            }

            // Only names ending in png or jpg are kept. GIF names are dropped but raise hasGif,
            // which relies on a same-named GIF existing beside each still image. The array keeps
            // the order listFiles returns; no sort is applied.
            imageFiles = folder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    AppMethodBeat.i(91940);
                    if (!filename.endsWith("png") && !filename.endsWith("jpg")) {
                        if (filename.endsWith("gif")) {
                            hasGif = true;
                        }
                        AppMethodBeat.o(91940);
                        return false;
                    }
                    AppMethodBeat.o(91940);
                    return true;
                }
            });

            AppMethodBeat.o(88353);
        }


        @Override
        public int getCount() {
            // The page count comes from the preview list, not from the image files; pages past the
            // last file show empty cells.
            if (emojiInfo != null && emojiInfo.previews != null) {
                return emojiInfo.previews.length;
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AppMethodBeat.i(88358);
            LayoutInflater inflater = (LayoutInflater) EmojiDetailDialog.this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            GridLayout pageLayout = (GridLayout) inflater.inflate(
                    R.layout.emoji_detail_page_item, null);
            // The layout is attached before it is filled, and its position is recorded so message
            // 5 can refill the same layout later.
            container.addView(pageLayout);
            applyEffects(pageLayout);
            fillPage(pageLayout, position);
            viewCache.put(pageLayout, new Integer(position));
            AppMethodBeat.o(88358);
            return pageLayout;
        }

        public final void applyEffects(GridLayout pageLayout) {
            AppMethodBeat.i(88361);
            for (int i = 0; i < pageLayout.getChildCount(); ++i) {
                View child = pageLayout.getChildAt(i);
                // Each grid cell gets the night-mode treatment with argument 0 before images are
                // loaded into it.
                NightModeUtils2.setNightMode(child, 0);
            }
            AppMethodBeat.o(88361);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(88368);
            // Only detaches the view; the weak viewCache key lets the entry fall away once the
            // layout is no longer held.
            container.removeView((View) object);
            AppMethodBeat.o(88368);
        }

        public void fillPage(GridLayout pageLayout, int pageIndex) {
            AppMethodBeat.i(88375);
            // Shows up to eight images per page: page p covers files 8p through 8p+7. Example: 19
            // files on page 2 covers indices 16 to 18, fills three cells and clears cells 3 to 7.
            // The page layout must have at least eight ImageView children.
            if (imageFiles == null) {
                AppMethodBeat.o(88375);
                return;
            }

            int elementStartIndex = pageIndex * 8;
            int elementEndIndex = elementStartIndex + 8;
            int filled = 0;
            for (int i = elementStartIndex; i < elementEndIndex && i < imageFiles.length; i++, filled++) {
                File imageFile = imageFiles[i];
                ImageView imgView = (ImageView) pageLayout.getChildAt(filled);
                final String url = "file://" + imageFile.getAbsolutePath();
                ImageLoader.RequestBuilder imgLoader = ImageLoader.with(EmojiDetailDialog.this.context);
                imgLoader.setTag(url);
                imgLoader.setOptions(thumbOptionsCenter);
                imgLoader.load(imgView);

                if (hasGif) {
                    // The first dot followed by three word characters is replaced with .gif, so
                    // /a/img/01.png becomes /a/img/01.gif. onLongClick opens that path as a
                    // GifDrawable instead of using the displayed still image.
                    String path = imageFile.getAbsolutePath().replaceFirst("\\.(\\w){3}\\b", ".gif");
                    imgView.setTag(R.id.TAG_VIEW_GIF_PATH, path);
                }
                imgView.setOnLongClickListener(EmojiDetailDialog.this);
                imgView.setOnTouchListener(EmojiDetailDialog.this);
            }
            // The cells left after the last file are cleared, so refilling a cached layout with
            // fewer images leaves no old picture behind.
            for (int j = filled; j < 8; j++) {
                ImageView imgView = (ImageView) pageLayout.getChildAt(j);
                imgView.setImageDrawable(null);
            }
            AppMethodBeat.o(88375);
        }
    }

    /**
     * 显示特殊表情的数据及缓存
     */
    public class SymbolPageAdapter extends EmojiPageAdapter {
        /**
         * All sizes are pixels scaled by screen density: 8dp padding on both axes and a 220 by
         * 176dp page bitmap.
         */
        public int cellPaddingV;
        public int cellPaddingH;
        public int cellWidth;
        public int cellHeight;
        /**
         * The nine-patch is decoded once per adapter and stretched to each cell rectangle in
         * renderPage.
         */
        public NinePatch cellBackground;
        public Paint textPaint;
        public SymbolDetailData pageData;

        public SymbolPageAdapter(EmojiStoreData.EmojiInfo info, SymbolDetailData pageData) {
            // Passing false to the parent skips image loading, so imageFiles stays null for symbol
            // pages.
            super(info, false);
            AppMethodBeat.i(105004);
            float density = AppConfig3.density;
            cellPaddingV = (int) (8 * density);
            cellPaddingH = (int) (8 * density);
            cellWidth = (int) (220 * density);
            cellHeight = (int) (176 * density);
            Bitmap bitmap = BitmapFactory.decodeResource(EmojiDetailDialog.this.context.getResources(), R.drawable.emoji_cell_bkg);
            cellBackground = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
            textPaint = new SafePaint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(15 * AppConfig3.density);
            textPaint.setColor(Color.BLACK);
            this.pageData = pageData;
            //在这里初始化pages
            if (this.pageData != null) {
                // The pages are recomputed even when doSort already set them. sort may reorder
                // pageData.texts in place, and this same object is the one cached in the
                // downloader, so a later reopen sees the new order and pages.
                this.pageData.pages = sort(this.pageData.texts, 8);
            }
            AppMethodBeat.o(105004);
        }

        /**
         * One page per PageRange; an absent or empty list gives zero pages.
         */
        @Override
        public int getCount() {
            AppMethodBeat.i(105005);
            if (pageData != null && pageData.pages != null && pageData.pages.size() > 0) {
                int i = pageData.pages.size();
                AppMethodBeat.o(105005);
                return i;
            }
            AppMethodBeat.o(105005);
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AppMethodBeat.i(105006);
            LayoutInflater inflater = (LayoutInflater) EmojiDetailDialog.this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout pageLayout = (RelativeLayout) inflater.inflate(
                    R.layout.sym_detial_page_item, null);
            ImageView imgView = (ImageView) pageLayout.findViewById(R.id.load_img);
            // The image view is tagged with its page position.
            imgView.setTag(position);
            if (pageData != null && pageData.pages != null && pageData.pages.size() > 0) {
                PageRange pr = pageData.pages.get(position);
                // A new bitmap is rendered each time a page is instantiated; nothing is kept
                // between instantiations.
                Bitmap bitmap = renderPage(pr, cellWidth, cellHeight);
                imgView.setImageBitmap(bitmap);
            }
            container.addView(pageLayout);
            AppMethodBeat.o(105006);
            return pageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(105007);
            container.removeView((View) object);
            AppMethodBeat.o(105007);
        }

        /**
         * 在矩形中画出单行文字 rect矩形 ;paint 画笔;center 是否居中,如果不居中就左对齐
         */
        public final void drawTextCentered(Canvas canvas, final String text, Rect rect, Paint paint,
                                      boolean center) {
            // Text wider than the rect has its size scaled by the width ratio: 300px of text in a
            // 200px rect at size 45 becomes size 30. The baseline centers the font box vertically.
            // Example: a rect 0 to 60 with font top -40 and bottom 10 gives (60 - 50) / 2 - (-40)
            // = 45. The x position is always rect.centerX(). The size change stays on the paint,
            // which is why renderPage resets the size before each item.
            AppMethodBeat.i(105008);
            float width = paint.measureText(text);
            if (width > rect.width()) {
                paint.setTextSize(paint.getTextSize() * (rect.width() / width));
            }

            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            if (center) {
                paint.setTextAlign(Paint.Align.CENTER);
            } else {
                paint.setTextAlign(Paint.Align.LEFT);
            }
            int startY = rect.top + (rect.bottom - rect.top - metrics.bottom + metrics.top) / 2
                    - metrics.top;
            canvas.drawText(text, rect.centerX(), startY, paint);
            AppMethodBeat.o(105008);
        }

        /**
         * 在矩形中画文本,支持多行
         */
        public final void drawWrappedText(Canvas canvas, final String text, Rect rect, Paint paint) {
            AppMethodBeat.i(105009);
            // Handles a multi-line text in one rect. It shrinks the paint to fit the widest line,
            // then fits n equal line slots in the rect height, either scaling the text down or
            // centering the block vertically. Every line then starts at the offset that centers
            // the widest line, so the lines are left-aligned against one another.
            if (text == null) {
                AppMethodBeat.o(105009);
                return;
            }
            // step1 多行
            String textNL = "\n";
            // A limit of 0 drops trailing empty strings, so "ab\n" yields one line.
            String[] lines = text.split(textNL, 0);
            int n = lines.length;
            // Step2 获取最长的行
            float width = 0;
            String maxLine = "";
            float ww;
            for (String line : lines) {//获取最长的行
                ww = paint.measureText(line);
                if (ww > width) {
                    width = ww;
                    maxLine = line;
                }
            }

            int w = rect.width();
            int h = rect.height();
            shrinkText(w, h, width, paint, n, text);
            if (n <= 0) {
                drawTextCentered(canvas, text, rect, paint, true);
                AppMethodBeat.o(105009);
                return;
            }

            // Example: h = 400 with 3 lines and a font height of 60 gives h0 = 133. The block
            // fits, so the vertical shift is (400 - 180) / 2 = 110.
            int iShift2Vertical = 0;
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int height = metrics.bottom - metrics.top;
            int h0 = h / n;
            // Step3 保持行高
            if (height > h0) {
                float fTextSize = paint.getTextSize();
                // Scaled by slot height over font height, minus 1, then truncated: size 45, h0 100
                // and height 120 give 45 * 100 / 120 - 1 = 36.5, so 36.
                int textSize = (int) (fTextSize * ((float) h0) / height - 1);
                paint.setTextSize(textSize);
                height = h0;
            } else {
                iShift2Vertical = ((h - height * n) >> 1);
            }

            // 为每一行设置好正确的rect
            Rect rcText = new Rect(rect.left, rect.top, rect.right, rect.top + height);
            // Step4 最长的行居中,右移至中点;看起来就如垂直于纵轴对称了;以此来居中最长的行
            int iShift2Horizontal = (w - (int) paint.measureText(maxLine)) >> 1;
            paint.setTextAlign(Paint.Align.LEFT);//基本左对齐就好了; 因为只有最长的行是居中左移的
            // Step5画文字
            for (String line : lines) {
                int startY = rcText.top + (rcText.bottom - rcText.top - metrics.bottom + metrics.top) / 2
                        - metrics.top;

                canvas.drawText(line, rcText.left + iShift2Horizontal, startY + iShift2Vertical, paint);

                // Each line moves the slot down by one line height.
                rcText.left = rect.left;
                rcText.right = rect.right;
                rcText.top = rcText.bottom;
                rcText.bottom = rcText.top + height;
            }
            AppMethodBeat.o(105009);
        }

        /**
         * Only the width is checked: size 45, 300px of text and w = 200 give 45 * 200 / 300 - 1 =
         * 29, truncated to an int.
         */
        public final void shrinkText(int w, int h, float width, Paint paint, int n, String text) {
            AppMethodBeat.i(105010);
            if (width > w) {
                float fTextSize = paint.getTextSize();
                int textSize = (int) (fTextSize * ((float) w) / width - 1);
                paint.setTextSize(textSize);
            }
            AppMethodBeat.o(105010);
        }

        /**
         * 把一页的符号文本画到位图上
         */
        public Bitmap renderPage(PageRange pr, int width, int height) {
            AppMethodBeat.i(105011);
            // Lays a page out as two columns by four rows. Example at density 2: the width is 440
            // with 16px padding, so cells are (440 - 48) / 2 = 196 wide; the height is 352, so
            // cells are (352 - 80) / 4 = 68 tall. The rect starts with bottom 0, so the first
            // row's top is one padding down.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            CanvasNightMode.set(canvas, 0);

            int cellwidth = (width - 3 * cellPaddingH) / 2;
            int cellheight = (height - 5 * cellPaddingV) / 4;
            Rect rect = new Rect(cellPaddingH, cellPaddingV, 0, 0);
            boolean multiLine = false;

            // idx counts the grid cells used: a multi-line text takes four (3 plus the loop step),
            // a line longer than 10 characters takes two across the full width, and a short line
            // takes one, whose left or right column follows idx parity. A multi-line text fills a
            // whole column, chosen by the parity of its absolute index i.
            for (int i = pr.startIndex, idx = 0; i <= pr.endIndex && i < pageData.texts.length; i++, idx++) {
                // The size and anti-aliasing are reset on every item, because both drawing helpers
                // may have shrunk the paint for the previous text.
                textPaint.setTextSize(15 * AppConfig3.density);
                textPaint.setAntiAlias(true);

                if (this.pageData.texts[i].indexOf("\n") != -1) {//多行
                    multiLine = true;
                    if (i % 2 == 0) {
                        rect.left = cellPaddingH;
                        rect.right = rect.left + cellwidth;
                        rect.top = cellPaddingV;
                        rect.bottom = rect.top + 4 * cellheight + 3 * cellPaddingV;
                    } else {
                        rect.left = cellPaddingH * 2 + cellwidth;
                        rect.right = rect.left + cellwidth;
                        rect.top = cellPaddingV;
                        rect.bottom = rect.top + 4 * cellheight + 3 * cellPaddingV;
                    }
                    idx += 3;
                } else if (pageData.texts[i].length() > 10) {
                    multiLine = false;
                    rect.left = cellPaddingH;
                    rect.right = width - rect.left;
                    rect.top = rect.bottom + cellPaddingV;
                    rect.bottom = rect.top + cellheight;
                    idx += 1;
                } else {
                    multiLine = false;
                    if (idx % 2 == 0) {
                        rect.left = cellPaddingH;
                        rect.right = rect.left + cellwidth;
                        rect.top = rect.bottom + cellPaddingV;
                        rect.bottom = rect.top + cellheight;
                    } else {
                        rect.left = rect.right + cellPaddingH;
                        rect.right = rect.left + cellwidth;
                    }
                }

                // Draw background
                cellBackground.draw(canvas, rect);

                if (multiLine) {
                    drawWrappedText(canvas, pageData.texts[i], rect, textPaint);
                } else {
                    drawTextCentered(canvas, pageData.texts[i], rect, textPaint, true);
                }
            }

            canvas.save();
            canvas.restore();
            AppMethodBeat.o(105011);
            return bitmap;
        }
    }

    public EmojiStoreData.EmojiInfo getDisplayEmojiInfo() {
        return emojiInfo;
    }

    /**
     * Both branches end in doSort, which posts message 1 with pages or message 2. A package that
     * is not local (status other than 3) is fetched by URL and parsed in toUI. A local one is read
     * from its package folder on a new thread named readSymDetail.
     */
    public void requestContent(String url) {
        AppMethodBeat.i(92470);
        findViewById(R.id.sym_detail_loading).setVisibility(View.VISIBLE);
        if (emojiInfo.status != 3) { // 非本地表情详情
            SkinRequest.requestListByUrl(url).on(Schedulers.io()).enqueue(new RequestCallback() {
                @Override
                public void onSuc(Object o) {
                    AppMethodBeat.i(104616);
                    handleResponse((ResponseBody) o);
                    AppMethodBeat.o(104616);
                }

                @Override
                public void onFail(int code, String message) {
                    AppMethodBeat.i(104614);
                    EmojiDetailDialog.this.toUI(REQUEST_GET_SYM_CONTENT, null);
                    AppMethodBeat.o(104614);
                }

                public void handleResponse(ResponseBody response) {
                    AppMethodBeat.i(104615);
                    try {
                        String string = response.string();
                        EmojiDetailDialog.this.toUI(REQUEST_GET_SYM_CONTENT, new String[]{string});
                    } catch (IOException e) {
                        EmojiDetailDialog.this.toUI(REQUEST_GET_SYM_CONTENT, null);
                    }
                    AppMethodBeat.o(104615);
                }

            });
        } else { // 本地表情详情
            // A plain thread is used so file reading and sorting stay off the UI thread; only the
            // posted message touches views.
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(24361);
                    SymbolPackage syms = SymbolPackageReader.read(
                            context,
                            EmojiPkgManager.getPackageDir(emojiInfo.packageId, 1) + File.separator + emojiInfo.packageId,
                            false);
                    doSort(syms);
                    AppMethodBeat.o(24361);
                }
            });
            thread.setName("readSymDetail");
            thread.start();
        }
        AppMethodBeat.o(92470);
    }

    /**
     * Copies each item's text into an array and splits it into pages of eight cells. sort may
     * reorder the array in place, and the same array is stored as texts, so renderPage draws in
     * the sorted order. A null package or empty item list gives no pages, so message 2 is posted;
     * messageHandler has no case for 2.
     */
    public void doSort(SymbolPackage syms) {
        AppMethodBeat.i(92508);
        String[] texts = null;
        SymbolDetailData pd = new SymbolDetailData();
        List<SymbolPackage.Item> datas;
        if (syms != null && (datas = syms.items) != null) {
            int len = datas.size();
            texts = new String[syms.items.size()];
            for (int i = 0; i < len; i++) {
                texts[i] = syms.items.get(i).text;
            }
        }

        //计算页数
        pd.pages = sort(texts, 8);
        pd.texts = texts;
        if (pd.hasData()) {
            messageHandler.sendMessage(messageHandler.obtainMessage(1, pd));
        } else {
            messageHandler.sendMessage(messageHandler.obtainMessage(2));
        }
        AppMethodBeat.o(92508);
    }

    @Override
    public void toUI(int type, String[] results) {
        AppMethodBeat.i(92505);
        if (type == REQUEST_GET_EMOJI_CONTENT_TEST) {
            if (results != null && results.length != 0) {
                EmojiStoreData.EmojiInfo info = EmojiStoreParser.parseEmojiInfo(results[0]);
                if (info == null) {
                    messageHandler.sendMessage(messageHandler.obtainMessage(4));
                } else {
                    messageHandler.sendMessage(messageHandler.obtainMessage(3, info));
                }
            } else {
                messageHandler.sendMessage(messageHandler.obtainMessage(4));
            }
        } else if (type == REQUEST_GET_EMOJI_CONTENT) {
            if (results != null && results.length != 0) {
                EmojiStoreData.EmojiInfo info = new EmojiStoreParser().parseEmoticonInfo(results[0], (EmojiStoreData.SymbolInfo) emojiInfo);
                if (info == null) {
                    messageHandler.sendMessage(messageHandler.obtainMessage(4));
                } else {
                    messageHandler.sendMessage(messageHandler.obtainMessage(3, info));
                }
            } else {
                messageHandler.sendMessage(messageHandler.obtainMessage(4));
            }
        } else if (type == REQUEST_GET_SYM_CONTENT) {
            if (results != null && results.length != 0) {
                SymbolPackage syms = SymbolPackageReader.parse(results[0]);
                EmojiStoreData.EmojiInfo info = emojiInfo;
                if (info instanceof EmojiStoreData.SymbolInfo) {
                    ((EmojiStoreData.SymbolInfo) info).packageId = info.packageId;
                }
                doSort(syms);
            } else {
                messageHandler.sendMessage(messageHandler.obtainMessage(2));
            }
        }
        AppMethodBeat.o(92505);
    }

    /**
     * Pages and texts for one symbol package, also kept by the downloader's cache under the
     * package id. hasData is true only when both are non-empty.
     */
    public static class SymbolDetailData {
        public ArrayList<PageRange> pages;
        public String[] texts;

        public boolean hasData() {
            AppMethodBeat.i(90000);
            if (pages == null || pages.size() == 0 || texts == null || texts.length == 0) {
                AppMethodBeat.o(90000);
                return false;
            } else {
                AppMethodBeat.o(90000);
                return true;
            }
        }
    }

    /**
     * Inclusive indices into SymbolDetailData.texts; renderPage draws from startIndex through
     * endIndex.
     */
    public static class PageRange {
        public int startIndex = 0;
        public int endIndex = 0;
    }

    public static ArrayList<PageRange> sort(String[] source, int max) {
        // Packs texts into pages of max cells, used as 8 for a two by four grid. A multi-line text
        // costs 4, a line longer than 10 characters costs 2, two adjacent short lines cost 2, and
        // a final lone short line costs 1. The source array is reordered in place: a short line
        // followed by a bigger item swaps with it so the big item is placed first, and a
        // multi-line that would overflow is swapped backwards to push earlier items onto the next
        // page.
        AppMethodBeat.i(92496);
        int len = 0;
        int s = 0;
        int count = 0;
        int multiLineCount = 0;
        boolean newpage = false;
        ArrayList<PageRange> pageList = new ArrayList<PageRange>();
        if (source == null) {
            AppMethodBeat.o(92496);
            return pageList;
        }
        len = source.length;
        for (int i = 0; i < len; i++) {
            newpage = false;
            if (source[i].indexOf("\n") != -1) {//多行emoji
                // A multi-line text that would pass max is swapped back over the last one or two
                // items. multiLineCount records how many positions were moved so the page can end
                // before them and the loop can process them again. Example: S0 to S5 short and M6
                // multi-line. Pairs bring count to 6, and M6 would make 10, so M6 swaps with S4,
                // giving S0,S1,S2,S3,M6,S5,S4.
                if (count + 4 > max) {
                    if (source[i - 1].indexOf("\n") != -1) {//判断前面是否有多行
                        if (source[i - 2].length() > 10) {
                            String wrapped_temp = source[i];
                            source[i] = source[i - 2];
                            source[i - 2] = wrapped_temp;
                            multiLineCount++;
                        } else {
                            String temp = source[i - 1];
                            source[i - 1] = source[i - 3];
                            source[i - 3] = temp;
                            String wrapped_temp = source[i];
                            source[i] = source[i - 2];
                            source[i - 2] = wrapped_temp;
                            multiLineCount += 2;
                        }
                    } else {//前面没有多行
                        if (source[i - 1].length() <= 10) {//emoji 最多10
                            String temp = source[i];
                            source[i] = source[i - 2];
                            source[i - 2] = temp;
                            multiLineCount += 2;

                        } else {
                            String temp = source[i];
                            source[i] = source[i - 1];
                            source[i - 1] = temp;
                            multiLineCount++;
                        }
                    }
                    // The two cells freed by pushing items forward are taken back before adding 4.
                    // In the example, count goes 6 - 2 + 4 = 8, closing the page.
                    count -= 2;
                }
                count += 4;
            } else {
                if (source[i].length() > 10) {
                    count += 2;
                } else {
                    // A short line with nothing after it is charged one cell.
                    if (i + 1 >= len) {
                        count += 1;
                    } else {
                        if (source[i + 1].indexOf("\n") == -1 && source[i + 1].length() <= 10) {//i+1为内容短的单行
                            count += 2;
                            i++;//由于是两个为一组的单行,所以跳过i+1
                        } else {
                            // The short line swaps with the following multi-line or long item, so
                            // that item is costed now and the short line moves to i + 1 for the
                            // next pass.
                            String temp = source[i];
                            source[i] = source[i + 1];
                            source[i + 1] = temp;
                            if (source[i].indexOf("\n") != -1) {//处理i+1是多行
                                // The swapped-in multi-line gets the same overflow handling as the
                                // outer branch, including the rewind recorded in multiLineCount.
                                if (count + 4 > max) {
                                    if (source[i - 1].indexOf("\n") != -1) {//判断前面是否有多行
                                        if (source[i - 2].length() <= 10) {// 多行后面是短的就交换三个
                                            String wrapped_temp = source[i - 1];
                                            source[i - 1] = source[i - 3];
                                            source[i - 3] = wrapped_temp;
                                            wrapped_temp = source[i];
                                            source[i] = source[i - 2];
                                            source[i - 2] = wrapped_temp;
                                            multiLineCount += 2;
                                        } else {//前面多行,后面大的单行,就替换一下就行
                                            String wrapped_temp = source[i];
                                            source[i] = source[i - 2];
                                            source[i - 2] = wrapped_temp;
                                            multiLineCount++;
                                        }
                                    } else {//前面不是多行,就是单行
                                        if (source[i - 1].length() <= 10) {//emoji 最多10
                                            multiLineCount += 2;
                                            String wrapped_temp = source[i];
                                            source[i] = source[i - 2];
                                            source[i - 2] = wrapped_temp;
                                        } else {
                                            multiLineCount++;
                                            String wrapped_temp = source[i];
                                            source[i] = source[i - 1];
                                            source[i - 1] = wrapped_temp;
                                        }
                                    }
                                    count -= 2;
                                }
                                count += 4;
                            } else if (source[i].length() > 10) {
                                count += 2;
                            }
                        }
                    }
                }
            }
            //判断出一页
            if (count == 8) {
                // A page closes only when count is exactly 8.
                PageRange page = new PageRange();
                // 回退到本页最后一个条目, 被挪走的条目在下一页重新处理
                i -= multiLineCount;
                page.startIndex = s;
                page.endIndex = i;
                pageList.add(page);
                count = 0;
                // The next page starts right after the rewound end, and the loop's i++ resumes
                // there. In the example, page 0 covers indices 0 to 4 and S5,S4 begin page 1.
                s = i + 1;
                multiLineCount = 0;
                newpage = true;
            }
            // After the last item, any open partial page is added. A page that just closed is not
            // added twice.
            if (i + 1 >= len) {//找完所有行，把最后一页加上
                if (!newpage) {
                    PageRange page = new PageRange();
                    page.startIndex = s;
                    page.endIndex = i;
                    pageList.add(page);
                    s = i + 1;
                }
            }
        }
        AppMethodBeat.o(92496);
        return pageList;
    }


    /**
     * Listener for silent cache downloads. When the job reports state 3 and succeeded, it installs
     * the package described by the cache copy and posts message 5, which reloads the cached page
     * layouts from that copy's localPath.
     */
    public class EmojiDownloadCallback implements DownloadJob.Listener {
        public EmojiStoreData.EmojiInfo emojiInfo;

        public EmojiDownloadCallback(EmojiStoreData.EmojiInfo emojiDisplayInfo) {
            emojiInfo = emojiDisplayInfo;
        }

        @Override
        public void onDownloadProgress(DownloadJob task, int state) {
            AppMethodBeat.i(96130);
            if (state == 3) {
                if (task.isSuccess()) {
                    if (emojiInfo.install()) {
                        messageHandler.sendMessage(Message.obtain(messageHandler, 5, emojiInfo));
                    }
                }
            }
            AppMethodBeat.o(96130);
        }
    }


    /**
     * Implemented by the host: onEmojiSelected on close and on a second click of a busy download
     * button, onEmojiAction with a byte action code from the share controls, and onEmojiDownload
     * with the progress listener that the started job should report to.
     */
    public interface EmojiActionListener {
        void onEmojiSelected(EmojiStoreData.EmojiInfo emojiDisplayInfo);

        void onEmojiAction(EmojiStoreData.EmojiInfo emojiDisplayInfo, byte action);

        void onEmojiDownload(
                EmojiStoreData.EmojiInfo emojiDetailInfo,
                DownloadJob.Listener listener);
    }

    /**
     * Does nothing for status 3. It works on the object returned by EmojiStoreData.copy, pointing
     * its save file at .emojiCache/<packageId>.bde and its local folder at
     * .emojiCache/<packageId>, the folder EmojiPageAdapter looks for. Storage is checked before
     * the network. A job keyed by URL and save path is reused when present; otherwise a new
     * download starts, and either way an EmojiDownloadCallback is attached.
     */
    public void downLoadEmojiSilentlyToCache(EmojiStoreData.EmojiInfo choosedEmojiInfo) {
        AppMethodBeat.i(92499);
        if (choosedEmojiInfo.status == 3) {
            AppMethodBeat.o(92499);
            return;
        }

        final EmojiStoreData.EmojiInfo tempInfo = EmojiStoreData.copy(choosedEmojiInfo);
        tempInfo.savePath = FilePathManager.getInstance().getExternalFilesPath("/.emojiCache/") + tempInfo.packageId + ".bde";
        tempInfo.localPath = FilePathManager.getInstance().getExternalFilesPath("/.emojiCache/") + tempInfo.packageId;

        AppInitializer.checkExternalStorage();

        if (StorageState.isSdcardRemoved()) {
            AppMethodBeat.o(92499);
            return;
        }
        NetworkUtil.updateNetworkInfo(AppConfig3.getAppContext());
        // A lockState of 0 or below is treated as having no network: a toast is shown and no
        // download starts.
        if (AppConfig3.lockState <= 0) {
            ToastUtil.showText(AppConfig3.getAppContext(), AppConfig3.getAppContext().getString(R.string.network_nonetwork), Toast.LENGTH_SHORT);
            AppMethodBeat.o(92499);
            return;
        }

        DownloadTaskFactory manager = DownloadTaskFactory.getInstance();
        DownloadJob downloadTask = manager.getTask(manager.getTaskKey(tempInfo.downloadUrl,
                tempInfo.savePath));
        // The downloader is fetched here as well, because the EmojiPageAdapter constructor can
        // reach this method.
        if (downloadManager == null) {
            downloadManager = EmojiDownloader.getInstance();
        }
        if (downloadTask == null) {
            downloadManager.download(tempInfo, new EmojiDownloadCallback(tempInfo));
        } else {
            downloadTask.addListener(new EmojiDownloadCallback(tempInfo));
        }
        AppMethodBeat.o(92499);
    }

    public void dismiss() {
        // Drops view references and listeners, then tells the host through onDetailDismiss. The
        // job is looked up again by URL and save path, because the downloadTask field has just
        // been cleared, and this must happen before emojiInfo is nulled. Everything runs inside a
        // catch-all, so an exception skips the remaining steps, including onDetailDismiss. Later
        // clicks return early on the nulled fields.
        AppMethodBeat.i(92502);
        try {
            closeButton = null;
            nameView = null;
            authorView = null;
            downloadButton = null;
            if (actionListener != null) {
                actionListener = null;
            }
            galleryPager = null;
            hintView = null;
            thumbOptions = null;
            downloadTask = null;
            DownloadTaskFactory manager = DownloadTaskFactory.getInstance();
            DownloadJob downloadTask = manager.getTask(
                    manager.getTaskKey(emojiInfo.downloadUrl,
                            emojiInfo.savePath));

            if (downloadTask != null && downloadListener != null) {
                downloadTask.removeListener(downloadListener);
            }
            emojiInfo = null;
            downloadListener = null;
            if (requestHandle != null) {
                requestHandle.cancel();
            }

            if (dialogListener != null) {
                dialogListener.onDetailDismiss();
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(92502);
    }

    /**
     * False when no callback is set; otherwise whatever the host reports.
     */
    public boolean isShowing() {
        AppMethodBeat.i(92500);
        boolean bShow = (dialogListener == null ? false : dialogListener.isDetailShowing());
        AppMethodBeat.o(92500);
        return bShow;
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(92501);
        // The download button first checks for nulled fields (after dismiss) and for connectivity.
        // If the button is in state 2, a click resets it to 0 and reports onEmojiSelected instead
        // of downloading. Then storage, lockState and mode are checked, each failure showing a
        // toast. Finally the button goes to state 2 and either asks the host to start a download
        // or attaches a new listener to the existing job. In both cases the panel dismisses itself
        // when the download finishes while it is showing.
        switch (view.getId()) {
            case R.id.skin_detail_dl_btn:
                if (downloadButton == null
                        || actionListener == null) {
                    AppMethodBeat.o(92501);
                    return;
                }
                StatManager.getInstance().record(50255, emojiInfo.name);
                if (isNetworkUnavailable()) { //检查网络是否可用
                    AppMethodBeat.o(92501);
                    return;
                }
                if (downloadButton.getState() == 2) {
                    downloadButton.setState(0);
                    actionListener.onEmojiSelected(emojiInfo);
                    break;
                }

                AppInitializer.checkExternalStorage();

                if (StorageState.isSdcardRemoved()) {
                    ToastUtil.showTextRes(context, R.string.sdcard_removed,
                            Toast.LENGTH_SHORT);
                    AppMethodBeat.o(92501);
                    return;
                }
                NetworkUtil.updateNetworkInfo(context);
                if (AppConfig3.lockState <= 0) {
                    ToastUtil.showText(context, ResourceStrings.infos[40],
                            Toast.LENGTH_SHORT);
                    AppMethodBeat.o(92501);
                    return;
                }

                // mode is read again after refreshNetworkStatus; if it is still 0, a toast is
                // shown and nothing downloads.
                if (AppConfig3.mode == 0) {
                    NetworkUtil.refreshNetworkStatus(context);
                }

                if (AppConfig3.mode == 0) {
                    ToastUtil.showText(context, ResourceStrings.infos[40],
                            Toast.LENGTH_SHORT);
                    AppMethodBeat.o(92501);
                    return;
                }

                downloadButton.setState(2);
                DownloadTaskFactory manager = DownloadTaskFactory.getInstance();
                DownloadJob downloadTask = manager.getTask(
                        manager.getTaskKey(emojiInfo.downloadUrl,
                                emojiInfo.savePath));
                if (downloadTask == null) {
                    // The clicked view becomes the package's anchor, so the progress listener and
                    // the info refer to the same button.
                    if (emojiInfo.anchorView == null) {
                        emojiInfo.anchorView = view;
                    }
                    downloadListener = new EmojiDownloader.ProgressListener(view, emojiInfo);
                    downloadListener.finishCallback = new EmojiDownloader.FinishCallback() {

                        @Override
                        public void onFinish(boolean hasUpdate) {
                            AppMethodBeat.i(105025);
                            if (isShowing()) {
                                dismiss();
                            }
                            AppMethodBeat.o(105025);
                        }
                    };
                    if (view != emojiInfo.anchorView) {
                        emojiInfo.anchorView = view;
                    }
                    actionListener.onEmojiDownload(emojiInfo, downloadListener);
                } else {
                    downloadListener = new EmojiDownloader.ProgressListener(view, emojiInfo);
                    downloadListener.finishCallback = new EmojiDownloader.FinishCallback() {

                        @Override
                        public void onFinish(boolean hasUpdate) {
                            AppMethodBeat.i(92662);
                            if (isShowing()) {
                                dismiss();
                            }
                            AppMethodBeat.o(92662);
                        }
                    };
                    downloadTask.addListener(downloadListener);
                }
                break;
            case R.id.skin_detail_close:
                if (downloadButton == null ||
                        actionListener == null) {
                    AppMethodBeat.o(92501);
                    return;
                }
                actionListener.onEmojiSelected(emojiInfo);
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.share_btn:
                if (actionListener != null) {
                    // Action code 6 is reported and the panel closes whether or not a listener is
                    // set.
                    actionListener.onEmojiAction(emojiInfo, (byte) 6);
                }
                dismiss();
                break;
            default:
                // Author link views use their index as view id (set in setDate), so ids within
                // range map straight to authorLinks entries and open the link's URL with action
                // 30.
                final int id = view.getId();
                LinkInfo[] emojiBrand = emojiInfo.authorLinks;
                if (emojiBrand != null && id >= 0 && id < emojiBrand.length) {
                    ActionTracker.handleAction(getContext(), (byte) 30, emojiInfo.authorLinks[id].url);
                }
                break;
        }
        AppMethodBeat.o(92501);
    }

    /**
     * Created at field initialization with the no-argument constructor, so it runs on the looper
     * of the thread that builds the view. Messages arriving after the host stops showing the panel
     * are dropped, so late results never touch the nulled views.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(102798);
            if (!isShowing()) {
                AppMethodBeat.o(102798);
                return;
            }
            switch (msg.what) {
                case 1: {
                    SymbolDetailData dets = (SymbolDetailData) msg.obj;
                    // The built pages are cached by package id, so reopening the same symbol
                    // package skips the fetch.
                    downloadManager.putSymbolData(emojiInfo.packageId, dets);
                    galleryPager.setAdapter(new SymbolPageAdapter(emojiInfo, dets));
                    if (emojiInfo != null && hintView != null && galleryPager.getAdapter() != null) {
                        int count = galleryPager.getAdapter().getCount();
                        while (count > 10) {
                            count = count >>> 1;
                            if (count % 2 != 0) {
                                count++;
                            }
                        }
                        hintView.setCount(count);
                    }
                    findViewById(R.id.sym_detail_loading).setVisibility(View.GONE);
                }
                break;
                case 3: {//获取到表情详情
                    findViewById(R.id.detail_loading_progress).setVisibility(View.GONE);
                    // The parsed object replaces the shown info. Marking it loaded makes the
                    // setDate call fill the views instead of requesting again.
                    contentRequest = null;
                    emojiInfo = (EmojiStoreData.EmojiInfo) msg.obj;
                    emojiInfo.detailLoaded = true;
                    setDate();
                }
                break;
                case 4: {
                    findViewById(R.id.detail_loading_progress).setVisibility(View.GONE);
                    ToastUtil.showText(context,
                            context.getString(R.string.plugin_net_error),
                            Toast.LENGTH_SHORT);
                    // A failed detail load toasts a network error and closes the panel.
                    dismiss();
                }

                break;
                case 5:
                    EmojiStoreData.EmojiInfo mainInfo = (EmojiStoreData.EmojiInfo) msg.obj;
                    setImageForCachedViewInEmojiPageAdapter(mainInfo);
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(102798);
        }
    };

    /**
     * Reads the cache folder named by the downloaded info's localPath, then refills every page
     * layout still held in viewCache at its recorded position. Only the image adapter stored in
     * pageAdapter is affected.
     */
    private void setImageForCachedViewInEmojiPageAdapter(EmojiStoreData.EmojiInfo info) {
        AppMethodBeat.i(92511);
        if (pageAdapter == null) {
            AppMethodBeat.o(92511);
            return;
        }
        Set<Map.Entry<GridLayout, Integer>> entries = pageAdapter.viewCache.entrySet();
        //重新更新所有缓存的imageview
        pageAdapter.loadImageFolder(info.localPath);

        for (Map.Entry<GridLayout, Integer> ae : entries) {
            GridLayout viewLayout = ae.getKey();
            Integer position = ae.getValue();
            pageAdapter.fillPage(viewLayout, position);
        }
        AppMethodBeat.o(92511);
    }

    /**
     * Checks connectivity with the application context and returns the inverse.
     */
    public static boolean isNetworkUnavailable() {
        AppMethodBeat.i(92514);
        if (!NetworkUtil.isNetworkConnected(AppConfig3.getAppContext())) {
            AppMethodBeat.o(92514);
            return true;
        }
        AppMethodBeat.o(92514);
        return false;
    }


    @Override
    public boolean onLongClick(View v) {
        AppMethodBeat.i(92486);
        // The rect was stored by onTouch on ACTION_DOWN, which comes before the long click, and
        // places the preview over the pressed image. A GIF path tag opens the GIF instead of the
        // displayed still image, and an IOException leaves the drawable null, so no popup appears.
        // Bitmaps are passed with false and any other drawable with true.
        Rect rect = (Rect) v.getTag(R.id.TAG_VIEW_RECT);
        Drawable drawable = null;
        if (v.getTag(R.id.TAG_VIEW_GIF_PATH) == null) {
            ImageView imgView = (ImageView) v;
            drawable = imgView.getDrawable();
        } else {
            String gifPath = (String) v.getTag(R.id.TAG_VIEW_GIF_PATH);
            try {
                drawable = new GifDrawable(gifPath);
            } catch (IOException e) {
            }
        }

        if (drawable != null) {
            EmojiPreviewView view = new EmojiPreviewView(context, rect);
            if (drawable instanceof BitmapDrawable) {
                view.setImage(drawable, false);
            } else {
                view.setImage(drawable, true);
            }
            popupWindow.setContentView(view);
            // The popup covers the full screen size recorded in AppConfig3 and is not shown while
            // the hosting activity is finishing.
            popupWindow.setWidth(AppConfig3.screenWidth);
            popupWindow.setHeight(AppConfig3.screenHeight);
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                AppMethodBeat.o(92486);
                return false;
            }
            popupWindow.showAtLocation(EmojiDetailDialog.this, Gravity.NO_GRAVITY, 0, 0);
        }
        AppMethodBeat.o(92486);
        return false;
    }

    public final void animateScale(View v) {
        AppMethodBeat.i(92494);
        // Shrinks the pressed image to 90% on both axes and keeps the animator so reverseAnimation
        // can restore it.
        reverseAnimator = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f), PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f));
        reverseAnimator.start();
        AppMethodBeat.o(92494);
    }

    public final void reverseAnimation() {
        AppMethodBeat.i(92495);
        if (reverseAnimator != null) {
            reverseAnimator.reverse();
            reverseAnimator = null;
        }
        AppMethodBeat.o(92495);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(92491);
        // ACTION_DOWN stores the view's on-screen rect for the preview and starts the shrink. Up
        // or cancel closes the preview and restores the size. Returning false leaves the event to
        // the view itself, which is what lets the long click fire.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Rect rect = new Rect();
                v.getGlobalVisibleRect(rect);
                v.setTag(R.id.TAG_VIEW_RECT, rect);
                animateScale(v);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                popupWindow.dismiss();
                reverseAnimation();
                break;
        }
        AppMethodBeat.o(92491);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(92464);
        // An ACTION_DOWN reaches here only outside the detail card and share bar, whose touches
        // are consumed, so tapping the surrounding area closes the panel.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
            AppMethodBeat.o(92464);
            return true;
        } else {
            boolean onTouchEvent = super.onTouchEvent(event);
            AppMethodBeat.o(92464);
            return onTouchEvent;
        }

    }

    /**
     * Handles share bar items built by ShareBarBuilder, ignoring them until details are loaded.
     * View ids 0 to 4 map to action codes 1, 2, 5, 3 and 4, so id 2 sends 5, and any other id
     * sends 6.
     */
    public OnClickListener actionClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(104857);
            if (emojiInfo == null || !emojiInfo.detailLoaded) {
                AppMethodBeat.o(104857);
                return;
            }
            int type;
            switch (v.getId()) {
                case 0:
                    type = 1;
                    break;
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 5;
                    break;
                case 3:
                    type = 3;
                    break;
                case 4:
                    type = 4;
                    break;
                default:
                    type = 6;
            }
            if (actionListener != null) {
                actionListener.onEmojiAction(emojiInfo, (byte) type);
            }
            AppMethodBeat.o(104857);
        }
    };

}
