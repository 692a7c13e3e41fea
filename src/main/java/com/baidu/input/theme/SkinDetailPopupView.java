/*
 * Shows a skin's detail popup with its text, a gallery of preview images or a preview video, and
 * an apply button that drives download, cancel, update and install through the AbsSkinView given
 * to show. show stores the theme, skin view and listener and builds the image options. It then
 * either binds the detail at once or first asks VideoCache for a cached video and binds in that
 * callback. bindDetail inflates one of two layouts into the ViewStub, fills the text and tells the
 * listener the detail is showing. Playback moves videoState from 0 to 1 (fetching) to 2 (file on
 * disk), while setLoading, startVideo and stopVideoPlay switch between thumbnail, play button,
 * progress ring and VideoView. dismiss and detach stop playback and cancel a pending fetch, and
 * detach also clears every reference, so show must run again before the view is reused.
 */
package com.baidu.input.theme;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.baidu.ActionRecorder;
import com.baidu.AlertDialogBuilder;
import com.baidu.AppConfig3;
import com.baidu.AppConfig;
import com.baidu.SettingsManager2;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.baidu.DialogUtils;
import com.baidu.OemConfig;
import com.baidu.FilePathManager;
import com.baidu.DialogTagManager;
import com.baidu.FreeFlowManager;
import com.baidu.ImageLoader;
import com.baidu.ImageLoadOptions;
import com.baidu.InputViewHelper;
import com.baidu.NetworkUtil;
import com.baidu.PatchUpdateInstaller;
import com.baidu.ShareUtils;
import com.baidu.SkinActionHandler;
import com.baidu.SkinAdapter;
import com.baidu.SkinForceUpdate;
import com.baidu.SkinRestriction;
import com.baidu.StatManager;
import com.baidu.TargetApp;
import com.baidu.TargetAppManager;
import com.baidu.ToastUtil;
import com.baidu.VideoCache;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.mint.util.download.RemoteTemplateLoader.Scheme;
import com.baidu.input.layout.widget.DownloadButton;
import com.baidu.input.layout.widget.HintSelectionView;
import com.baidu.input.layout.widget.RoundProgressBar;
import com.baidu.input.manager.DiskCacheManager;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Touches on the detail panel and share bar are consumed by touchListener, and touches anywhere
 * else dismiss the popup. Every button click is routed through onClick. Most methods bracket their
 * body with AppMethodBeat.i and AppMethodBeat.o calls carrying the same number, and they repeat
 * the o call before each early return.
 */
public class SkinDetailPopupView extends RelativeLayout implements View.OnClickListener {
    /**
     * Set by show and cleared on detach. Most callers check it for null before asking it to
     * download, cancel, install or share.
     */
    public AbsSkinView<? extends SkinAdapter> skinView;
    public ThemeInfo themeInfo;
    public DetailListener listener;
    /**
     * Inflated once by either initGalleryViews or initVideoViews. A ViewStub can be inflated only
     * once, so bindDetail must run at most once per instance.
     */
    public ViewStub viewStub;
    public View shareBar;
    public View detail;
    public TextView freeNetFlow;
    /**
     * Non-null only after the gallery layout is inflated. The bind methods skip the adapter when
     * it is null.
     */
    public ViewPager gallery;
    /**
     * Page indicator from the gallery layout. It stays null in the video layout, and every use
     * checks for that.
     */
    public HintSelectionView selection;
    public View downloadSummary;
    public ImageView closeBtn;
    public TextView nameView;
    public View customEditView;
    public TextView authorView;
    public TextView downloadCount;
    public TextView downloadSize;
    public View divider;
    public SkinDownloadBtn applyBtn;
    public Button shareBtn;
    public TextView description;
    /**
     * The four video views are set only by initVideoViews. stopVideoPlay uses videoContent being
     * non-null as its sign that the video layout exists.
     */
    public ImageView videoThumb;
    public ImageView videoPlay;
    public RoundProgressBar videoLoad;
    public VideoView videoContent;
    /**
     * Handle returned by the fetch that setLoading starts. It lets dismiss and detach cancel that
     * fetch, and its being non-null while videoState is 1 stops setLoading from starting a second
     * fetch.
     */
    public DiskCacheManager.DownloadCallback diskCallback;
    /**
     * Absolute path of the cached video file, filled in by either fetch callback on success.
     */
    public String videoPath;
    /**
     * 0 idle, 1 fetching, 2 file on disk. It starts at 0 in initViews.
     */
    public int videoState;
    /**
     * True when a new videoPath has just arrived. startVideo sets the path and listeners only
     * while it is true, then clears it, so later starts just restart the same view.
     */
    public boolean videoReady;
    /**
     * Set by pause and cleared by reset. startVideo checks it so that a fetch finishing after the
     * pause does not begin playback.
     */
    public boolean paused = false;
    /**
     * Built in show and shared by the preview pages and the video thumbnail, so all of them use
     * the same placeholder, error image and scale type.
     */
    public ImageLoadOptions imageOptions;

    public interface Placeholder {
    }

    /**
     * One preview page. pending is copied from isSkinHandled and cleared the first time its page
     * is built.
     */
    public class ImageItem {
        public boolean pending;
        public String url;

        public ImageItem() {
        }
    }

    /**
     * Gives one page per URL. A null or empty list gets a single placeholder page instead, so the
     * pager is never blank.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public ImageItem[] items;

        public ImagePagerAdapter(List<String> urls, boolean isSkinHandle) {
            AppMethodBeat.i(97393);
            // A null list leaves items null, which isEmpty reports as empty.
            if (urls != null) {
                this.items = new ImageItem[urls.size()];
                for (int i = 0; i < this.items.length; i++) {
                    this.items[i] = new ImageItem();
                    this.items[i].url = urls.get(i);
                    this.items[i].pending = isSkinHandle;
                }
            }
            AppMethodBeat.o(97393);
        }

        public final boolean isEmpty() {
            return this.items == null || this.items.length == 0;
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(97394);
            // An empty adapter still reports one page, which shows the placeholder image. For
            // example, a null list gives 1 and three URLs give 3.
            int length = isEmpty() ? 1 : this.items.length;
            AppMethodBeat.o(97394);
            return length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AppMethodBeat.i(97395);
            // Inflated without attaching so that the explicit addView below attaches it exactly
            // once. The pager needs instantiateItem to add the page to the container.
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(SkinDetailPopupView.this.getContext()).inflate(R.layout.fotopager, container, false);
            ImageView iconView = (ImageView) view.findViewById(R.id.load_img);
            if (isEmpty()) {
                iconView.setImageResource(R.drawable.loading_bg_big);
            } else {
                ImageItem item = this.items[position];
                if (item.pending) {
                    item.pending = false;
                }
                // The URL is the loader's tag, and the shared imageOptions supply the placeholder
                // and error drawables while it loads.
                ImageLoader.RequestBuilder builder = ImageLoader.with(SkinDetailPopupView.this.getContext());
                builder.setTag(item.url);
                builder.setOptions(SkinDetailPopupView.this.imageOptions);
                builder.load(iconView);
            }
            container.addView(view);
            AppMethodBeat.o(97395);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(97396);
            // The key is the page view, so removing it from the container undoes instantiateItem.
            container.removeView((View) object);
            AppMethodBeat.o(97396);
        }
    }

    /**
     * The window hosting the popup. isDetailShowing decides whether dismiss does anything, and
     * onDetailDismiss and onDetailShow are its hide and show hooks.
     */
    public interface DetailListener {
        void onDetailDismiss();

        void onDetailShow();

        boolean isDetailShowing();
    }

    /** The skin list behind the popup: what the popup's buttons ask of it. */
    public interface SkinDetailHost {
        /** Stops the running download (the user cancelled it). */
        void cancelDownload(boolean byUser);

        /** The user chose the skin: download it. */
        void onSkinSelected(ThemeInfo theme);

        /** Installs the downloaded skin. */
        void tryInstallSkin(ThemeInfo theme);

        /** Carries out a share action (see SkinActionHandler) for the skin. */
        void executeSkinAction(ThemeInfo theme, byte action);
    }

    public SkinDetailPopupView(Context context) {
        super(context);
        AppMethodBeat.i(106835);
        initViews(context);
        AppMethodBeat.o(106835);
    }

    public SkinDetailPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(106836);
        initViews(context);
        AppMethodBeat.o(106836);
    }

    public SkinDetailPopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(106837);
        initViews(context);
        AppMethodBeat.o(106837);
    }

    /**
     * Inflates skin_detail into this view and looks up each child once. The casts expect the
     * layout to declare these exact view types.
     */
    public final void initViews(Context context) {
        AppMethodBeat.i(106841);
        LayoutInflater.from(context).inflate(R.layout.skin_detail, (ViewGroup) this, true);
        this.closeBtn = (ImageView) findViewById(R.id.close_btn);
        if (InputViewHelper.isDarkMode(context)) {
            // In dark mode the close icon gets a fixed color filter.
            this.closeBtn.setColorFilter(-13421773);
        }
        this.nameView = (ImeTextView) findViewById(R.id.name);
        this.customEditView = findViewById(R.id.custom_edit);
        this.authorView = (ImeTextView) findViewById(R.id.author);
        this.downloadSummary = findViewById(R.id.download_summary);
        this.downloadCount = (ImeTextView) findViewById(R.id.download_count);
        this.downloadSize = (ImeTextView) findViewById(R.id.download_size);
        this.divider = findViewById(R.id.divider);
        this.applyBtn = (SkinDownloadBtn) findViewById(R.id.apply_btn);
        this.shareBtn = (Button) findViewById(R.id.share_btn);
        this.description = (ImeTextView) findViewById(R.id.description);
        this.shareBar = findViewById(R.id.share_bar);
        this.viewStub = (ViewStub) findViewById(R.id.vs_viewstub);
        this.detail = findViewById(R.id.detail);
        this.freeNetFlow = (TextView) findViewById(R.id.tv_free_net_flow);
        // These listeners consume touches inside the detail and share bar. Without them those
        // touches would reach onTouchEvent, which dismisses on ACTION_DOWN.
        this.shareBar.setOnTouchListener(this.touchListener);
        this.detail.setOnTouchListener(this.touchListener);
        this.closeBtn.setOnClickListener(this);
        this.customEditView.setOnClickListener(this);
        this.applyBtn.setOnClickListener(this);
        this.shareBtn.setOnClickListener(this);
        this.shareBtn.setTypeface(DialogTagManager.getInstance().getTypeface());
        // Lets a long description scroll inside its own TextView.
        this.description.setMovementMethod(new ScrollingMovementMethod());
        this.videoState = 0;
        AppMethodBeat.o(106841);
    }

    /**
     * type 0 fills the view with bindThemeInfo and always uses the gallery. Any other type uses
     * bindDetailInfo and may use the video layout. info may be null, but bindDetail then returns
     * without binding or notifying the listener.
     */
    public void show(ThemeInfo info, AbsSkinView<? extends SkinAdapter> skinView, DetailListener listener, final int type) {
        AppMethodBeat.i(106842);
        this.themeInfo = info;
        this.skinView = skinView;
        this.listener = listener;
        // Both the placeholder and the error image are the large loading background, and images
        // are stretched with FIT_XY.
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setPlaceholderResId(R.drawable.loading_bg_big);
        builder.setErrorResId(R.drawable.loading_bg_big);
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        if (info != null && !TextUtils.isEmpty(info.fileName)) {
            // The skin's own file keys the cached images, so a new version of the skin loads them again.
            builder.setTag(new File(info.path != null ? info.path : info.fileName).getParent() + File.separator + info.fileName);
        }
        this.imageOptions = builder.build();
        NetworkUtil.refreshNetworkStatus(getContext());
        // Without both a video URL and a thumbnail URL there is no video to look up, so binding
        // happens at once.
        if (info == null || TextUtils.isEmpty(info.videoUrl) || TextUtils.isEmpty(info.videoThumbUrl)) {
            bindDetail(type);
        } else {
            // Look up a cached video before building the detail views
            DiskCacheManager.DownloadCallback callback = new DiskCacheManager.DownloadCallback() {
                @Override
                public void onComplete(DiskCacheManager.Request request, DiskCacheManager.Result result) {
                    AppMethodBeat.i(24146);
                    if (result.isSuccess()) {
                        SkinDetailPopupView.this.videoState = 2;
                        SkinDetailPopupView.this.videoPath = result.file.getAbsolutePath();
                        SkinDetailPopupView.this.videoReady = true;
                    } else {
                        SkinDetailPopupView.this.videoState = 0;
                    }
                    SkinDetailPopupView.this.bindDetail(type);
                    AppMethodBeat.o(24146);
                }

                @Override
                public void onProgress(DiskCacheManager.Request request, int progress) {
                }
            };
            VideoCache.getInstance().fetch(info.videoUrl, callback, false);
        }
        AppMethodBeat.o(106842);
    }

    /**
     * Does nothing unless the listener reports the popup as showing. Playback and the pending
     * fetch are stopped before the listener hides the popup.
     */
    public void dismiss() {
        AppMethodBeat.i(106853);
        if (!isShowing()) {
            AppMethodBeat.o(106853);
            return;
        }
        stopVideoPlay();
        if (this.diskCallback != null) {
            // Cancels by the same videoUrl that setLoading passed to fetch, together with the
            // handle that fetch returned.
            VideoCache.getInstance().cancel(this.themeInfo.videoUrl, this.diskCallback);
            this.diskCallback = null;
        }
        DetailListener detailListener = this.listener;
        if (detailListener != null) {
            detailListener.onDetailDismiss();
        }
        AppMethodBeat.o(106853);
    }

    public boolean isShowing() {
        AppMethodBeat.i(106856);
        DetailListener detailListener = this.listener;
        // With no listener, for example after detach, the popup counts as hidden and dismiss
        // becomes a no-op.
        boolean isShowing = detailListener == null ? false : detailListener.isDetailShowing();
        AppMethodBeat.o(106856);
        return isShowing;
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(106855);
        super.onDetachedFromWindow();
        AbsSkinView<? extends SkinAdapter> absSkinView = this.skinView;
        if (absSkinView != null) {
            absSkinView.cancelDownload(true);
        }
        stopVideoPlay();
        if (this.diskCallback != null) {
            VideoCache.getInstance().cancel(this.themeInfo.videoUrl, this.diskCallback);
            this.diskCallback = null;
        }
        this.listener = null;
        this.skinView = null;
        this.themeInfo = null;
        this.imageOptions = null;
        AppMethodBeat.o(106855);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(106839);
        switch (v.getId()) {
            case R.id.apply_btn:
                // Applying the default skin in dark mode turns the dark-skin setting off and
                // writes the new value to the preferences editor.
                if (InputViewHelper.isDarkMode(getContext()) && this.themeInfo.isDefault()) {
                    SettingsManager2.getInstance().setDarkSkin(false);
                    AppConfig.prefsEditor.putBoolean(32, SettingsManager2.getInstance().isDarkSkin());
                }
                if (InputViewHelper.isDarkMode(getContext())) {
                    this.divider.setVisibility(View.GONE);
                    this.applyBtn.setBackgroundResource(R.color.black);
                }
                // The client itself must be updated first, so the popup closes and only the update
                // dialog appears.
                if (this.themeInfo.forceUpdateClient) {
                    dismiss();
                    showUpdateDialog();
                    AppMethodBeat.o(106839);
                    return;
                }
                int avaliable = SkinRestriction.checkAllowed(this.themeInfo);
                // Any nonzero result blocks the apply. A result of 1 names the current target app
                // in the hint, and other values use a fixed string. For example, a result of 1
                // fills the message with the current target's name.
                if (avaliable != 0) {
                    dismiss();
                    String tar;
                    if (avaliable == 1) {
                        TargetApp target = TargetAppManager.getInstance().getCurrentTarget();
                        tar = TargetAppManager.getInstance().getTargetName(target);
                    } else {
                        tar = getResources().getString(R.string.intl_hint_target_zycj);
                    }
                    String toast = getResources().getString(R.string.intl_hint_not_allow_install_skin, tar);
                    SkinRestriction.showHint(getContext(), toast, false);
                    AppMethodBeat.o(106839);
                    return;
                }
                // When the skin needs a forced update, state 4 with mode 0 and state 3 each end
                // with a toast. Other combinations fall through to the normal flow.
                if (SkinForceUpdate.checker.needsForceUpdate(this.themeInfo.id, this.themeInfo.fileName)) {
                    if (AppConfig3.mode == 0 && this.themeInfo.state == 4) {
                        String skinNotAvailable = getResources().getString(R.string.skin_force_update_net_error);
                        ToastUtil.showText(getContext(), skinNotAvailable, Toast.LENGTH_SHORT);
                        AppMethodBeat.o(106839);
                        return;
                    }
                    if (this.themeInfo.state == 3) {
                        String skinNotAvailable2 = getResources().getString(R.string.skin_force_update_net_error_exit);
                        ToastUtil.showText(getContext(), skinNotAvailable2, Toast.LENGTH_SHORT);
                        AppMethodBeat.o(106839);
                        return;
                    }
                }
                byte temp = (byte) this.themeInfo.state;
                // States 1 and 2 toggle. If the button is in state 2, which this branch sets when
                // it starts a download, the tap cancels and resets the button to 0. Otherwise it
                // sets 2 and starts the download.
                if (temp == 2 || temp == 1) {
                    if (this.skinView != null) {
                        if (this.applyBtn.getState() == 2) {
                            this.applyBtn.setState(0);
                            this.skinView.cancelDownload(true);
                        } else {
                            this.applyBtn.setState(2);
                            this.skinView.onSkinSelected(this.themeInfo);
                        }
                    }
                } else if (this.themeInfo.state == 4 && AppConfig3.mode != 0) {
                    if (this.skinView != null) {
                        if (this.applyBtn.getState() == 2) {
                            this.applyBtn.setState(0);
                            this.applyBtn.setHint(getResources().getString(R.string.bt_update));
                            this.skinView.cancelDownload(true);
                        } else {
                            this.applyBtn.setState(2);
                            this.skinView.onSkinSelected(this.themeInfo);
                        }
                    }
                } else if (this.skinView != null) {
                    // Every other state already has the skin available, so the button resets and
                    // the install starts.
                    this.applyBtn.setState(0);
                    this.skinView.tryInstallSkin(this.themeInfo);
                }
                // Recorded only when the apply path reaches this point, not after any of the early
                // returns above.
                StatManager.getInstance().addEvent(907, this.themeInfo.name);
                break;
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.custom_edit:
                int avaliable2 = SkinRestriction.checkAllowed(this.themeInfo);
                // An allowed theme opens the custom editor. A blocked one builds its hint the same
                // way as the apply branch. Both cases close the popup.
                if (avaliable2 == 0) {
                    AbsSkinView<? extends SkinAdapter> absSkinView = this.skinView;
                    if (absSkinView != null) {
                        absSkinView.openCustomSkinEditor(this.themeInfo);
                    }
                    ActionRecorder.getInstance().record(248);
                } else {
                    String tar2;
                    if (avaliable2 == 1) {
                        TargetApp target2 = TargetAppManager.getInstance().getCurrentTarget();
                        tar2 = TargetAppManager.getInstance().getTargetName(target2);
                    } else {
                        tar2 = getResources().getString(R.string.intl_hint_target_zycj);
                    }
                    String toast2 = getResources().getString(R.string.intl_hint_not_allow_diy, tar2);
                    SkinRestriction.showHint(getContext(), toast2, false);
                }
                dismiss();
                break;
            case R.id.iv_video_play:
                // For modes 1 to 3 the hint toast appears only while no video has been fetched
                // (state 0). The action is recorded each time. setLoading then runs for every
                // mode.
                if (AppConfig3.mode < 4 && AppConfig3.mode > 0) {
                    if (this.videoState == 0) {
                        ToastUtil.showTextRes(getContext(), R.string.skin_video_play_in_gprs, Toast.LENGTH_SHORT);
                    }
                    ActionRecorder.getInstance().record(240);
                }
                setLoading(true);
                break;
            case R.id.share_btn:
                if (this.skinView != null) {
                    // Uses action 6, the same code the share bar's fallback case maps to.
                    this.skinView.executeSkinAction(this.themeInfo, (byte) 6);
                }
                dismiss();
                break;
        }
        AppMethodBeat.o(106839);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return AbsSkinView.installing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(106838);
        if (AbsSkinView.installing) {
            AppMethodBeat.o(106838);
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
            AppMethodBeat.o(106838);
            return true;
        }
        boolean onTouchEvent = super.onTouchEvent(ev);
        AppMethodBeat.o(106838);
        return onTouchEvent;
    }

    /**
     * Sets paused before stopping playback, so a fetch completing later only hides the progress
     * ring instead of starting the video.
     */
    public void pause() {
        AppMethodBeat.i(106854);
        this.paused = true;
        stopVideoPlay();
        AppMethodBeat.o(106854);
    }

    /**
     * Restores the button to state 0 with the label and availability that bindDetail would give.
     * It also clears paused so playback may start again. themeInfo must be set.
     */
    public void reset() {
        AppMethodBeat.i(106846);
        this.applyBtn.setState(0);
        if (this.themeInfo.state == 4 && AppConfig3.mode != 0) {
            this.applyBtn.setHint(getResources().getString(R.string.bt_update));
        } else {
            this.applyBtn.setHint(getResources().getString(R.string.bt_enable));
        }
        this.applyBtn.setDownloadBtnAvaliable(this.themeInfo.state == 1 || this.themeInfo.state == 2 || this.themeInfo.state == 4);
        this.paused = false;
        AppMethodBeat.o(106846);
    }

    public void setButtonState(int state) {
        AppMethodBeat.i(106859);
        SkinDownloadBtn skinDownloadBtn = this.applyBtn;
        if (skinDownloadBtn != null) {
            // Does nothing when the button lookup found no view.
            skinDownloadBtn.setState(state);
        }
        AppMethodBeat.o(106859);
    }

    /**
     * Does nothing in the gallery layout. Otherwise it suspends the VideoView and puts the
     * thumbnail and play button back, so a later tap goes through setLoading again.
     */
    public void stopVideoPlay() {
        AppMethodBeat.i(106852);
        VideoView videoView = this.videoContent;
        if (videoView != null) {
            videoView.suspend();
            this.videoContent.setVisibility(View.GONE);
            this.videoLoad.setVisibility(View.GONE);
            this.videoPlay.setVisibility(View.VISIBLE);
            this.videoThumb.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(106852);
    }

    public void update(int progress) {
        AppMethodBeat.i(106857);
        // Values above 100 are clamped. For example, 130 becomes 100, while values of 100 or less,
        // including negative ones, pass through unchanged.
        if (progress > 100) {
            progress = 100;
        }
        // The download button type covers applyBtn, which is all setProgress needs.
        DownloadButton downloadButton = this.applyBtn;
        if (downloadButton != null) {
            downloadButton.setProgress(progress);
        }
        AppMethodBeat.o(106857);
    }

    public void updateFinishText() {
        AppMethodBeat.i(106858);
        // Switches the label to the enable text and recomputes availability from the current
        // state. postInvalidate queues the redraw and may be called from any thread.
        if (this.applyBtn != null) {
            this.applyBtn.setHint(getResources().getString(R.string.bt_enable));
            this.applyBtn.setDownloadBtnAvaliable(this.themeInfo.state == 1 || this.themeInfo.state == 2 || this.themeInfo.state == 4);
            this.applyBtn.postInvalidate();
        }
        AppMethodBeat.o(106858);
    }

    /**
     * Returns early when themeInfo is null, for example when the view was detached before show's
     * cache callback ran. It chooses the layout, labels the button, binds text and images, then
     * calls the listener, which must be non-null.
     */
    public final void bindDetail(int type) {
        AppMethodBeat.i(106843);
        if (this.themeInfo == null) {
            AppMethodBeat.o(106843);
            return;
        }
        // The gallery is used when video URLs are missing, the platform is older than
        // ICE_CREAM_SANDWICH, or type is 0. Otherwise the choice depends on videoState and
        // AppConfig3.mode.
        if (TextUtils.isEmpty(this.themeInfo.videoUrl) || TextUtils.isEmpty(this.themeInfo.videoThumbUrl) || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || type == 0) {
            initGalleryViews();
        } else if (this.videoState == 2 || AppConfig3.mode == 4) {
            initVideoViews();
            setLoading(false);
        } else if (AppConfig3.mode > 0 && AppConfig3.mode < 4) {
            initVideoViews();
            this.videoPlay.setVisibility(View.VISIBLE);
        } else if (AppConfig3.mode == 0) {
            initGalleryViews();
        }
        if (this.themeInfo.state == 4 && AppConfig3.mode != 0) {
            this.applyBtn.setHint(getResources().getString(R.string.bt_update));
        } else if (this.themeInfo.state == 0 || this.themeInfo.state == 3) {
            // For the skin already in use, the button loses its click listener and takes the skin
            // background, so tapping it does nothing.
            if (this.skinView != null && this.skinView.adapter.isCurrentSkin(this.themeInfo)) {
                this.applyBtn.setOnClickListener(null);
                this.applyBtn.setUseSkinBackground();
            }
        }
        if (FreeFlowManager.getInstance().isFreeFlowEnabled() && (this.themeInfo.state == 1 || this.themeInfo.state == 2 || this.themeInfo.state == 4)) {
            this.freeNetFlow.setText(R.string.free_net_flow_download_skin);
        }
        // Only states 1, 2 and 4 mark the button as a download button. The same test appears in
        // reset and updateFinishText.
        this.applyBtn.setDownloadBtnAvaliable(this.themeInfo.state == 1 || this.themeInfo.state == 2 || this.themeInfo.state == 4);
        if (this.selection != null) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dots are 6dp with a 10dp gap. At a
            // density of 3.0 that is 18px and 30px.
            int selectionSize = (int) TypedValue.applyDimension(1, 6.0f, dm);
            int selectionGap = (int) TypedValue.applyDimension(1, 10.0f, dm);
            Rect selectedPadding = new Rect(0, 0, selectionSize, selectionSize);
            this.selection.setHint(res.getDrawable(R.drawable.emoji_hint_selected), res.getDrawable(R.drawable.emoji_hint_unselected), selectedPadding, selectedPadding, selectionGap);
        }
        if (type == 0) {
            bindThemeInfo();
        } else {
            bindDetailInfo();
        }
        updateApplyButton();
        this.listener.onDetailShow();
        // The play view is recorded with a mode-dependent code only when the video layout was
        // inflated and mode is not 0.
        if (this.videoContent != null) {
            if (AppConfig3.mode == 4) {
                ActionRecorder.getInstance().record(236);
            } else if (AppConfig3.mode != 0) {
                ActionRecorder.getInstance().record(238);
            }
        }
        AppMethodBeat.o(106843);
    }

    /**
     * Fills the name, size, description and a single local preview. The size row appears only for
     * states other than 1 and 2, and only when size is at least 100.
     */
    public final void bindThemeInfo() {
        AppMethodBeat.i(106848);
        this.nameView.setText(this.themeInfo.name);
        if (this.themeInfo.state != 2 && this.themeInfo.state != 1 && this.themeInfo.size / 100 != 0) {
            // Integer division by 100 comes before division by 10.0f. For example, size 25600
            // gives 256 and then 25.6, shown as "25.6K". Size 150 gives 1, shown as "0.1K".
            this.downloadSize.setText(getResources().getString(R.string.skin_size) + "：" + (this.themeInfo.size / 100 / 10.0f) + "K");
            this.downloadSize.setVisibility(View.VISIBLE);
            this.downloadSummary.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.themeInfo.description)) {
            this.description.setText(this.themeInfo.description);
            this.description.setVisibility(View.VISIBLE);
        }
        if (this.themeInfo.themeType == ThemeInfo.ThemeType.THEME_CUSTOM) {
            this.customEditView.setVisibility(View.VISIBLE);
        }
        List<String> pics = new ArrayList<>();
        String path = this.themeInfo.previewPath;
        // Without a preview path, the built-in demo images stand in for the ACG default and the
        // default skin. The default skin prefers the OEM file when that is ready and present, and
        // otherwise uses a demo chosen by dark mode. Any other theme gets an empty list and so the
        // placeholder page.
        if (path == null) {
            if (this.themeInfo.isAcgDefault()) {
                pics.add(Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.acg_def_skin_demo)));
            } else if (this.themeInfo.isDefault()) {
                if (OemConfig.oemSkinReady) {
                    String oemSkinPath = FilePathManager.getInstance().filesPath("oem/oemdefskin.webp");
                    if (new File(oemSkinPath).exists()) {
                        pics.add(Scheme.FILE.wrap(oemSkinPath));
                    } else if (InputViewHelper.isDarkMode(getContext())) {
                        pics.add(Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.classic_def_skin_demo_dark_w)));
                    } else {
                        pics.add(Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.classic_def_skin_demo_w)));
                    }
                } else if (InputViewHelper.isDarkMode(getContext())) {
                    pics.add(Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.classic_def_skin_demo_dark_w)));
                } else {
                    pics.add(Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.classic_def_skin_demo_w)));
                }
            }
        } else {
            pics.add(Scheme.FILE.wrap(path));
        }
        ViewPager viewPager = this.gallery;
        if (viewPager != null) {
            // isSkinHandled seeds each page's pending flag.
            viewPager.setAdapter(new ImagePagerAdapter(pics, this.skinView.isSkinHandled(this.themeInfo)));
        }
        AppMethodBeat.o(106848);
    }

    /**
     * Always shows author, download count and size. An empty author falls back to a default
     * string.
     */
    public final void bindDetailInfo() {
        AppMethodBeat.i(106849);
        this.nameView.setText(this.themeInfo.name);
        StringBuilder temp = new StringBuilder(getResources().getString(R.string.mm_auther));
        TextView textView = this.authorView;
        if (TextUtils.isEmpty(this.themeInfo.author)) {
            temp.append(getResources().getString(R.string.skin_default_author));
        } else {
            temp.append(this.themeInfo.author);
        }
        textView.setText(temp);
        this.authorView.setVisibility(View.VISIBLE);
        this.downloadCount.setText(getResources().getString(R.string.download) + "：" + this.themeInfo.downloads);
        this.downloadCount.setVisibility(View.VISIBLE);
        this.downloadSize.setText(getResources().getString(R.string.skin_size) + "：" + (this.themeInfo.size / 100 / 10.0f) + "K");
        this.downloadSize.setVisibility(View.VISIBLE);
        this.downloadSummary.setVisibility(View.VISIBLE);
        // Dots appear only for more than one preview and only in the gallery layout. The page
        // listener keeps the selected dot in step with the pager.
        if (this.themeInfo.previewUrls != null && this.themeInfo.previewUrls.size() > 1 && this.selection != null) {
            this.selection.setCount(this.themeInfo.previewUrls.size());
            this.selection.setVisibility(View.VISIBLE);
        }
        ViewPager viewPager = this.gallery;
        if (viewPager != null) {
            viewPager.setAdapter(new ImagePagerAdapter(this.themeInfo.previewUrls, this.skinView.isSkinHandled(this.themeInfo)));
            this.gallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixel) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageSelected(int index) {
                    AppMethodBeat.i(91249);
                    if (SkinDetailPopupView.this.selection != null) {
                        SkinDetailPopupView.this.selection.setSelection(index);
                    }
                    AppMethodBeat.o(91249);
                }
            });
        }
        if (!TextUtils.isEmpty(this.themeInfo.description)) {
            this.description.setText(this.themeInfo.description);
            this.description.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(106849);
    }

    /**
     * The full share bar is used when the theme can be shared, the screen is tall enough and
     * ShareUtils adds at least one item. Otherwise a single share button and the divider are
     * shown.
     */
    public final void updateApplyButton() {
        AppMethodBeat.i(106847);
        DisplayMetrics mc = getResources().getDisplayMetrics();
        // The height test needs at least 570 times density pixels. For example, a density of 2.0
        // needs 1140px. The share items are wired to clickListener, whose view ids it maps to
        // actions.
        if (SkinActionHandler.canShare(this.themeInfo) && mc.heightPixels >= AppConfig3.density * 570.0f && !ShareUtils.addShareItemsWithDefaults(getContext(), this.clickListener, this.shareBar).isEmpty()) {
            this.shareBar.setVisibility(View.VISIBLE);
            this.applyBtn.setBackgroundResource(R.drawable.guide_btef_skin);
            AppMethodBeat.o(106847);
            return;
        }
        if (SkinActionHandler.canShare(this.themeInfo)) {
            this.shareBtn.setVisibility(View.VISIBLE);
        }
        this.divider.setVisibility(View.VISIBLE);
        this.applyBtn.setBackgroundResource(R.drawable.skin_enabled_btn);
        AppMethodBeat.o(106847);
    }

    /**
     * Inflates the video layout. The thumbnail loads through the same options as the gallery, and
     * the play button routes its clicks to onClick.
     */
    public final void initVideoViews() {
        AppMethodBeat.i(106844);
        this.viewStub.setLayoutResource(R.layout.skin_detail_stub_videoview);
        this.viewStub.inflate();
        this.videoThumb = (ImageView) findViewById(R.id.iv_video_thumb);
        this.videoPlay = (ImageView) findViewById(R.id.iv_video_play);
        this.videoLoad = (RoundProgressBar) findViewById(R.id.pb_video_load);
        this.videoContent = (VideoView) findViewById(R.id.vv_video_content);
        ImageLoader.RequestBuilder builder = ImageLoader.with(getContext());
        builder.setTag(this.themeInfo.videoThumbUrl);
        builder.setOptions(this.imageOptions);
        builder.load(this.videoThumb);
        this.videoPlay.setOnClickListener(this);
        AppMethodBeat.o(106844);
    }

    /**
     * Inflates the pager layout. The bind methods attach the adapter and dots later.
     */
    public final void initGalleryViews() {
        AppMethodBeat.i(106845);
        this.viewStub.setLayoutResource(R.layout.skin_detail_stub_viewpager);
        this.viewStub.inflate();
        this.gallery = (ViewPager) findViewById(R.id.gallery);
        this.selection = (HintSelectionView) findViewById(R.id.selection);
        AppMethodBeat.o(106845);
    }

    /**
     * true swaps the play button for the progress ring, and false does the reverse. Either way it
     * then fetches the video or plays the file already on disk.
     */
    public final void setLoading(boolean loading) {
        AppMethodBeat.i(106850);
        if (loading) {
            this.videoPlay.setVisibility(View.GONE);
            this.videoLoad.setVisibility(View.VISIBLE);
        } else {
            this.videoPlay.setVisibility(View.VISIBLE);
            this.videoLoad.setVisibility(View.GONE);
        }
        // videoState is 0 when idle, 1 while fetching, and 2 when the file is on disk. State 1
        // alone does not block a new request: while videoPath is still null, a call starts
        // another fetch unless one is still in flight. The handle is kept in diskCallback so
        // dismiss and detach can cancel it.
        if ((this.videoState == 0 || this.videoPath == null) && !(this.videoState == 1 && this.diskCallback != null)) {
            this.videoState = 1;
            DiskCacheManager.DownloadCallback callback = new DiskCacheManager.DownloadCallback() {
                @Override
                public void onComplete(DiskCacheManager.Request request, DiskCacheManager.Result result) {
                    AppMethodBeat.i(79197);
                    // A failure resets the state to 0 so that the next tap fetches again, and it
                    // shows a centred toast before restoring the thumbnail.
                    if (!result.isSuccess()) {
                        SkinDetailPopupView.this.videoState = 0;
                        Toast toast = Toast.makeText(SkinDetailPopupView.this.getContext(), R.string.skin_video_play_fail_net, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 200);
                        DialogTagManager.getInstance().applyTypeface(toast, "typefacename");
                        toast.show();
                        SkinDetailPopupView.this.stopVideoPlay();
                    } else {
                        SkinDetailPopupView.this.videoState = 2;
                        SkinDetailPopupView.this.videoPath = result.file.getAbsolutePath();
                        SkinDetailPopupView.this.videoReady = true;
                        SkinDetailPopupView.this.startVideo();
                    }
                    AppMethodBeat.o(79197);
                }

                @Override
                public void onProgress(DiskCacheManager.Request request, int progress) {
                    AppMethodBeat.i(79199);
                    // Fetch progress drives the ring shown by setLoading(true).
                    SkinDetailPopupView.this.videoLoad.setProgress(progress);
                    AppMethodBeat.o(79199);
                }
            };
            this.diskCallback = VideoCache.getInstance().fetch(this.themeInfo.videoUrl, callback, true);
        } else if (this.videoState == 2) {
            startVideo();
        }
        AppMethodBeat.o(106850);
    }

    public final void startVideo() {
        AppMethodBeat.i(106851);
        // While paused, only the ring is hidden, and the thumbnail and play button stay for a
        // later tap.
        if (this.paused) {
            this.videoLoad.setVisibility(View.GONE);
            AppMethodBeat.o(106851);
            return;
        }
        this.videoPlay.setVisibility(View.GONE);
        this.videoLoad.setVisibility(View.GONE);
        this.videoThumb.setVisibility(View.GONE);
        // Only the first start after a fetch sets the path and listeners, which avoids reloading
        // the same file on a later replay.
        if (this.videoReady) {
            this.videoContent.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    AppMethodBeat.i(105309);
                    // When playback ends, the thumbnail and play button come back. videoState
                    // stays 2, so the next tap replays without fetching.
                    SkinDetailPopupView.this.videoContent.setVisibility(View.GONE);
                    SkinDetailPopupView.this.videoPlay.setVisibility(View.VISIBLE);
                    SkinDetailPopupView.this.videoThumb.setVisibility(View.VISIBLE);
                    AppMethodBeat.o(105309);
                }
            });
            this.videoContent.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int arg1, int arg2) {
                    AppMethodBeat.i(99583);
                    Toast toast = Toast.makeText(SkinDetailPopupView.this.getContext(), R.string.skin_video_play_fail_other, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 200);
                    DialogTagManager.getInstance().applyTypeface(toast, "typefacename");
                    toast.show();
                    SkinDetailPopupView.this.stopVideoPlay();
                    AppMethodBeat.o(99583);
                    return true;
                }
            });
            this.videoContent.setVideoPath(this.videoPath);
            this.videoContent.setVisibility(View.VISIBLE);
            // Puts the VideoView's surface above the window so the popup's other layers do not
            // cover the video.
            this.videoContent.setZOrderOnTop(true);
            this.videoContent.start();
            this.videoReady = false;
        } else {
            this.videoContent.setVisibility(View.VISIBLE);
            this.videoContent.start();
        }
        AppMethodBeat.o(106851);
    }

    public final void showUpdateDialog() {
        AppMethodBeat.i(106840);
        // Any exception while building or showing the dialog is swallowed, so a failure simply
        // leaves no dialog.
        try {
            final Context context = getContext();
            AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.setPositiveButton(context.getString(R.string.bt_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog2, int which) {
                    AppMethodBeat.i(45786);
                    // The installer is built only for what its constructor does (the update
                    // check). The instance is not kept.
                    new PatchUpdateInstaller(context, false, true, false, false, true);
                    AppMethodBeat.o(45786);
                }
            });
            // The cancel button only closes the dialog, and the dialog can also be cancelled with
            // back.
            dialog.setNegativeButton(context.getString(R.string.bt_cancel), (DialogInterface.OnClickListener) null);
            dialog.setTitle(context.getString(R.string.update_soft_hint_title));
            dialog.setMessage(context.getString(R.string.update_soft_hint_content));
            dialog.setCancelable(true);
            DialogUtils.show(dialog.createDialog());
        } catch (Exception e) {
        }
        AppMethodBeat.o(106840);
    }

    // Maps the index of a share bar item to the skin action code
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppMethodBeat.i(79632);
            int id = view.getId();
            // For example, id 0 gives 1, 1 gives 2, 2 gives 5, 3 gives 3 and 4 gives 4. Any other
            // id gives 6.
            int action = id != 0 ? id != 1 ? id != 2 ? id != 3 ? id != 4 ? 6 : 4 : 3 : 5 : 2 : 1;
            if (SkinDetailPopupView.this.skinView != null) {
                SkinDetailPopupView.this.skinView.executeSkinAction(SkinDetailPopupView.this.themeInfo, (byte) action);
            }
            AppMethodBeat.o(79632);
        }
    };
    /**
     * Returns true for every event, so touches inside the detail and share bar stop there and
     * never reach onTouchEvent's dismiss.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };
}
