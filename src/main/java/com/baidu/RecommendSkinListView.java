/*
 * Builds a horizontal strip of theme tiles: a default tile, a tile for the applied theme when one
 * can be found, recommended themes fetched from the network, and a store tile kept last. The
 * constructor builds the fixed tiles. loadRecommendedThemes fetches a list, and its parsed entries
 * reach populateItems through handler message 0, which adds one tile per theme. A tile click
 * submits either a SkinInstallTask with recommendCallback, or a SkinInstallRequest with
 * installCallback, which submits a SkinInstallTask with recommendCallback on success. The
 * installing flag, the non-cancelable progress dialog and pendingItem track the one task in
 * flight, and recommendCallback decides which tile ends up checked.
 */
package com.baidu;

import com.baidu.AppInitializer;

import com.baidu.SkinResourcePaths;

import org.aspectj.lang.JoinPoint;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.layout.widget.RoundImageView;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

public class RecommendSkinListView extends LinearLayout {

    /**
     * Join-point descriptor built once in ajc$preClinit; populateItems passes it to
     * JoinPointFactory.makeJP so StackTraceRecorder records each removeView of the store tile.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Built once in setupViews and shared by every recommended tile's thumbnail load:
     * loading_bg_big as both placeholder and error image, scaled FIT_XY.
     */
    private ImageLoadOptions imageOptions;
    /**
     * Corner radius in pixels for every tile image, 5 dp worth; for example, density 3.0 gives 15.
     */
    private int itemSpacing;
    /**
     * Set just before a task is submitted and cleared only by dismissProgress while the dialog is
     * showing; while it is true, both click paths return at once.
     */
    private boolean installing;
    /**
     * Tiles created by populateItems; kept only so clearItemSelection can uncheck them.
     */
    private ArrayList<SkinItemView> itemViews;
    /**
     * Token of the theme that was current when setupViews ran, unless replaced through
     * setLastSkinToken; populateItems drops recommended themes with this token.
     */
    private String lastSkinToken;
    /**
     * Tile whose task is in flight; both submit paths set it first, so recommendCallback can check
     * it on success.
     */
    private SkinItemView pendingItem;
    /**
     * Tile for the applied theme; stays null when there is no current theme, its token is the bds
     * key or the label_def string, or no .bds or .bdt entry is found.
     */
    private SkinItemView currentItem;
    private SkinItemView defaultItem;
    private SkinItemView storeItem;
    /**
     * Created lazily on the first showProgress and reused afterwards.
     */
    private ProgressDialog progressDialog;
    /**
     * Preference 223, read in the constructor: 0 selects the classic default tile and any other
     * value the ACG one; reportClick sends 352 only for 1 and 354 otherwise.
     */
    private int skinMode;
    /**
     * Filled by the network callback and consumed by populateItems after handler message 0.
     */
    private ArrayList<ThemeInfo> themes;
    private Handler handler;
    /**
     * Final step of both click paths; on success it moves the check mark to pendingItem.
     */
    private SkinTaskManager.SkinTaskListener recommendCallback;
    /**
     * First step of the SkinInstallRequest path; on success it chains a SkinInstallTask to
     * recommendCallback and leaves the dialog and installing flag as they are.
     */
    private SkinTaskManager.SkinTaskListener installCallback;

    static {
        AppMethodBeat.i(140527);
        ajc$preClinit();
        AppMethodBeat.o(140527);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(140528);
        JoinPointFactory factory = new JoinPointFactory("RecommendSkinListView.java", RecommendSkinListView.class);
        ajc$tjp_0 = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "com.baidu.input.ime.editor.popupdelegate.guide.RecommendSkinListView", "android.view.View", "view", "", "void"), 327);
        AppMethodBeat.o(140528);
    }

    public RecommendSkinListView(Context context) {
        super(context);
        AppMethodBeat.i(140505);
        // Must be set before setupViews, because each SkinItemView constructor reads it for its
        // corner radius.
        this.itemSpacing = (int) (AppConfig3.density * 5.0f);
        this.itemViews = new ArrayList<>();
        this.themes = new ArrayList<>();
        this.installing = false;
        this.skinMode = 0;
        // A Handler made without a Looper binds to the constructing thread's looper, so
        // populateItems and its view changes run on that thread whichever thread delivers the
        // response.
        this.handler = new Handler() {

            public void handleMessage(Message message) {
                AppMethodBeat.i(136777);
                // Message 0 is the only one handled; loadRecommendedThemes sends it once the
                // response has been processed.
                if (message.what == 0) {
                    RecommendSkinListView.this.populateItems();
                }
                AppMethodBeat.o(136777);
            }
        };
        this.recommendCallback = new SkinTaskManager.SkinTaskListener() {

            // Progress and cancel events are ignored here and in installCallback; only onComplete
            // changes state.
            @Override
            public void onProgress(SkinTaskManager.SkinTaskResult themeResult) {
            }

            @Override
            public void onCancel(SkinTaskManager.SkinTaskResult themeResult) {
            }

            @Override
            public void onComplete(SkinTaskManager.SkinTaskResult themeResult) {
                AppMethodBeat.i(74979);
                // Dismissing first clears installing, so tiles respond again whether the task
                // worked or not.
                RecommendSkinListView.this.dismissProgress();
                int i = themeResult.resultCode;
                // Result 0 means success: every tile is unchecked, the clicked one is checked, and
                // the keyboard hidden before submitting is toggled back.
                if (i == 0) {
                    RecommendSkinListView.this.clearItemSelection();
                    RecommendSkinListView.this.pendingItem.setChecked(true);
                    RecommendSkinListView.this.toggleInputMethod();
                } else {
                    // Failure puts the check mark back on the default tile even if another tile
                    // held it before.
                    RecommendSkinListView.this.onInstallFailed(i);
                }
                AppMethodBeat.o(74979);
            }
        };
        this.installCallback = new SkinTaskManager.SkinTaskListener() {

            @Override
            public void onProgress(SkinTaskManager.SkinTaskResult themeResult) {
            }

            @Override
            public void onCancel(SkinTaskManager.SkinTaskResult themeResult) {
            }

            @Override
            public void onComplete(SkinTaskManager.SkinTaskResult themeResult) {
                AppMethodBeat.i(74486);
                // This callback expects a SkinDownloadResult; any other result type throws
                // ClassCastException here.
                SkinDownloadTracker.track((SkinTaskManager.SkinDownloadResult) themeResult);
                int i = themeResult.resultCode;
                // On success the dialog stays up and installing stays true, so clicks remain
                // blocked until the chained task completes in recommendCallback.
                if (i == 0) {
                    // Installed: apply the theme next
                    SkinTaskManager.submit(new SkinTaskManager.SkinInstallTask(themeResult.themeInfo), RecommendSkinListView.this.recommendCallback);
                } else {
                    // Failure here shows the error toast and restores the keyboard but leaves the
                    // check marks unchanged.
                    RecommendSkinListView.this.onRecommendFailed(i);
                }
                AppMethodBeat.o(74486);
            }
        };
        // 0 is LinearLayout.HORIZONTAL, so tiles sit side by side.
        setOrientation(0);
        // Read before setupViews because setupViews picks the default tile's image and theme from
        // it.
        this.skinMode = AppPrefs.legacyLog.getInt(223, 0);
        setupViews();
        AppMethodBeat.o(140505);
    }

    /**
     * Does nothing when no ImeService is registered in ImeGlobal.
     */
    public void hideKeyboard() {
        AppMethodBeat.i(140515);
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            imeService.hideSoft(true);
        }
        AppMethodBeat.o(140515);
    }

    /**
     * Adds the fixed tiles in order: default, current theme if any, then store. Each is guarded by
     * a null check so it is added only once, while lastSkinToken is refreshed on every call.
     */
    private void setupViews() {
        AppMethodBeat.i(140507);
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(R.drawable.loading_bg_big);
        builder.setPlaceholderResId(R.drawable.loading_bg_big);
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        this.imageOptions = builder.build();
        if (this.defaultItem == null) {
            this.defaultItem = new SkinItemView(getContext());
            InputContext themeManager = InputContext.getInstance();
            final ThemeInfo defaultTheme;
            // Mode 0 uses the classic default theme, with a dark or light preview picked from the
            // night-mode setting; any other mode uses the ACG theme and its single preview.
            if (this.skinMode == 0) {
                if (VivoNightModeHelper.isNightModeEnabled(getContext())) {
                    this.defaultItem.getImageView().setImageResource(R.drawable.classic_def_skin_demo_dark_w);
                } else {
                    this.defaultItem.getImageView().setImageResource(R.drawable.classic_def_skin_demo_w);
                }
                defaultTheme = themeManager.getDefaultInfo();
            } else {
                this.defaultItem.getImageView().setImageResource(R.drawable.acg_def_skin_demo);
                defaultTheme = themeManager.getAcgInfo();
            }
            // The default tile starts checked, so clicking it shows the recommend toast instead of
            // installing until another theme has been applied.
            this.defaultItem.setChecked(true);
            this.defaultItem.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    AppMethodBeat.i(145167);
                    RecommendSkinListView.this.downloadRecommendedTheme(defaultTheme, RecommendSkinListView.this.defaultItem);
                    RecommendSkinListView.this.reportClick();
                    AppMethodBeat.o(145167);
                }
            });
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: natural width, full strip height.
            addView(this.defaultItem, -2, -1);
        }
        ThemeInfo lastTheme = InputContext.getInstance().getCurrentTheme();
        if (lastTheme != null) {
            this.lastSkinToken = lastTheme.token;
        } else {
            this.lastSkinToken = null;
        }
        // Skips the current-theme tile when there is no token, or when the token is the bds key or
        // equals the label_def string.
        if (this.currentItem == null && this.lastSkinToken != null && !this.lastSkinToken.equals(ThemeFileUtils.getBdsKey()) && !this.lastSkinToken.equals(AppConfig3.getApplication().getString(R.string.label_def))) {
            this.currentItem = new SkinItemView(getContext());
            // The .bds entry is looked up first and .bdt only when that finds nothing.
            ThemeInfo currentTheme = InputContext.getInstance().findTheme(this.lastSkinToken + ".bds");
            if (currentTheme == null) {
                currentTheme = InputContext.getInstance().findTheme(this.lastSkinToken + ".bdt");
            }
            if (currentTheme != null) {
                // The preview file is decoded synchronously on this thread.
                this.currentItem.getImageView().setImageBitmap(BitmapFactory.decodeFile(currentTheme.previewPath));
                final ThemeInfo themeInfo = currentTheme;
                this.currentItem.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        AppMethodBeat.i(135062);
                        RecommendSkinListView.this.downloadRecommendedTheme(themeInfo, RecommendSkinListView.this.currentItem);
                        RecommendSkinListView.this.reportClick();
                        AppMethodBeat.o(135062);
                    }
                });
                addView(this.currentItem, -2, -1);
            } else {
                // The tile view built above is dropped without being added, so no current-theme
                // tile appears.
                this.currentItem = null;
            }
        }
        if (this.storeItem == null) {
            this.storeItem = new SkinItemView(getContext());
            this.storeItem.getImageView().setImageResource(R.drawable.user_mode_guide_skin_store);
            this.storeItem.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    AppMethodBeat.i(127410);
                    // Refreshes AppConfig3.sdcardMounted before it is read on the next line.
                    AppInitializer.checkExternalStorage();
                    if (!AppConfig3.sdcardMounted) {
                        ToastUtil.showText(RecommendSkinListView.this.getContext(), AppConfig3.getApplication().getResources().getString(R.string.sdcard_removed), Toast.LENGTH_SHORT);
                    } else {
                        // After navigating away, any showing floating popup is hidden and then the
                        // keyboard.
                        ActivityRouter2.navigate(AppConfig3.getApplication(), (byte) 9, "0");
                        Announcement panelPopupView = ImeGlobal.floatingWindowHolder;
                        if (panelPopupView != null && panelPopupView.isWindowShowing()) {
                            ImeGlobal.floatingWindowHolder.hidePopup();
                        }
                        RecommendSkinListView.this.hideKeyboard();
                    }
                    AppMethodBeat.o(127410);
                }
            });
            // Only the store tile gets the 10 dp right margin, which ends the strip since that
            // tile is kept last.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
            layoutParams.rightMargin = FrontUtils.dpToPx(10.0f);
            addView(this.storeItem, layoutParams);
        }
        AppMethodBeat.o(140507);
    }

    /**
     * Runs on the handler thread after the response. It drops the applied theme, adds one tile per
     * remaining theme before the store tile, then moves the store tile to the end.
     */
    private void populateItems() {
        AppMethodBeat.i(140509);
        // Walks backward so a removal does not shift entries not yet checked; for example, tokens
        // [a, b, a] with lastSkinToken a remove index 2, then index 0, leaving [b].
        for (int size = this.themes.size() - 1; size >= 0; size--) {
            if (this.themes.get(size).token.equals(this.lastSkinToken)) {
                this.themes.remove(size);
            }
        }
        for (int i = 0; i < this.themes.size(); i++) {
            final SkinItemView skinItemView = new SkinItemView(getContext());
            final ThemeInfo themeInfo = this.themes.get(i);
            this.itemViews.add(skinItemView);
            // The thumbnail URL is passed as the request tag and loaded into the tile image with
            // the shared options.
            ImageLoader.RequestBuilder request = ImageLoader.with(getContext());
            request.setTag(themeInfo.thumbnailUrl);
            request.setOptions(this.imageOptions);
            request.load(skinItemView.getImageView());
            addView(skinItemView, -2, -1);
            skinItemView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    AppMethodBeat.i(150616);
                    // The suffix comes from SkinResourcePaths.extensions, chosen by whether the
                    // theme's type is 2, and is appended to the token to look up an installed
                    // copy.
                    String str = themeInfo.type == 2 ? SkinResourcePaths.extensions[1] : SkinResourcePaths.extensions[11];
                    ThemeInfo installedTheme = InputContext.getInstance().findTheme(themeInfo.token + str);
                    if (installedTheme != null) {
                        int state = installedTheme.state;
                        // States 1 and 2 go through install then apply. State 4 does too unless
                        // AppConfig3.mode is 0. Every other state goes straight to apply with the
                        // installed entry. A theme not found at all takes the install path.
                        if (state == 2 || state == 1) {
                            RecommendSkinListView.this.applyLocalTheme(themeInfo, skinItemView);
                        } else if (state != 4 || AppConfig3.mode == 0) {
                            RecommendSkinListView.this.downloadRecommendedTheme(installedTheme, skinItemView);
                        } else {
                            RecommendSkinListView.this.applyLocalTheme(themeInfo, skinItemView);
                        }
                    } else {
                        RecommendSkinListView.this.applyLocalTheme(themeInfo, skinItemView);
                    }
                    RecommendSkinListView.this.reportClick();
                    AppMethodBeat.o(150616);
                }
            });
        }
        // Move the store entry to the end of the list
        if (this.storeItem != null) {
            // The join point is recorded before the view is removed and added back.
            JoinPoint joinPoint = JoinPointFactory.makeJP(ajc$tjp_0, this, this, this.storeItem);
            StackTraceRecorder.getInstance().record(joinPoint);
            removeView(this.storeItem);
            addView(this.storeItem);
        }
        AppMethodBeat.o(140509);
    }

    public void setLastSkinToken(String str) {
        this.lastSkinToken = str;
    }

    /**
     * Fetches recommendations with code 1 when preference 223 is 0, otherwise 2, and appends every
     * parsed entry to themes before signalling the handler.
     */
    public void loadRecommendedThemes() {
        AppMethodBeat.i(140506);
        // The preference is read again here rather than taken from skinMode, so a change made
        // after construction affects the request.
        NetworkApi.fetchByCode(AppPrefs.legacyLog.getInt(223, 0) == 0 ? 1 : 2).enqueue(new ResponseCallback2<ResponseBody>() {

            // A failed request is ignored, so the strip keeps only its fixed tiles.
            public void onFail(int i, String str) {
            }

            @Override
            public void onSuc(ResponseBody obj) {
                AppMethodBeat.i(144891);
                handleResponse(obj);
                AppMethodBeat.o(144891);
            }

            public void handleResponse(ResponseBody responseBody) {
                AppMethodBeat.i(144890);
                try {
                    // The body is expected to be a JSON object whose list array holds the entries;
                    // domain and imgpre are read once and passed to each parseThemeInfo call.
                    JSONObject jSONObject = new JSONObject(responseBody.string());
                    JSONArray optJSONArray = jSONObject.optJSONArray("list");
                    String optString = jSONObject.optString("domain");
                    String optString2 = jSONObject.optString("imgpre");
                    // A missing list skips the loop, and the message is still sent with no new
                    // themes.
                    for (int i = 0; optJSONArray != null && i < optJSONArray.length(); i++) {
                        ThemeInfo parseThemeInfo = ThemeFileUtils.parseThemeInfo(optJSONArray.getJSONObject(i), optString, optString2);
                        if (parseThemeInfo == null) {
                            // An unparsable entry stops loading without showing the list
                            AppMethodBeat.o(144890);
                            return;
                        }
                        RecommendSkinListView.this.themes.add(parseThemeInfo);
                    }
                } catch (JSONException | IOException unused) {
                }
                // Reached after a JSON or IO error too, so entries parsed before the error still
                // get tiles.
                RecommendSkinListView.this.handler.sendEmptyMessage(0);
                AppMethodBeat.o(144890);
            }
        });
        AppMethodBeat.o(140506);
    }

    /**
     * The dialog is made non-cancelable, so it closes only through dismissProgress, the one place
     * that clears installing.
     */
    private void showProgress() {
        AppMethodBeat.i(140512);
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getContext());
            this.progressDialog.setCancelable(false);
            this.progressDialog.setTitle(com.qq.e.R.string.app_name);
            this.progressDialog.setIcon(R.drawable.icon);
            this.progressDialog.setMessage(getResources().getString(R.string.user_mode_guide_change_skin));
        }
        this.progressDialog.show();
        AppMethodBeat.o(140512);
    }

    /**
     * 2 is SHOW_FORCED; the toggle brings back the keyboard hidden before a task was submitted.
     */
    public void toggleInputMethod() {
        AppMethodBeat.i(140516);
        ((InputMethodManager) getContext().getSystemService("input_method")).toggleSoftInput(2, 0);
        AppMethodBeat.o(140516);
    }

    /**
     * Unchecks the current, recommended and default tiles; the store tile is not touched here.
     */
    private void clearItemSelection() {
        AppMethodBeat.i(140514);
        if (this.currentItem != null) {
            this.currentItem.setChecked(false);
        }
        if (this.itemViews != null) {
            Iterator<SkinItemView> it = this.itemViews.iterator();
            while (it.hasNext()) {
                it.next().setChecked(false);
            }
        }
        if (this.defaultItem != null) {
            this.defaultItem.setChecked(false);
        }
        AppMethodBeat.o(140514);
    }

    /**
     * Submits a SkinInstallTask straight to recommendCallback, skipping the install-request step
     * used by applyLocalTheme.
     */
    private void downloadRecommendedTheme(ThemeInfo themeInfo, SkinItemView skinItemView) {
        AppMethodBeat.i(140510);
        // Ignores the click while another task is running.
        if (this.installing) {
            AppMethodBeat.o(140510);
            return;
        }
        // Clicking the already checked tile only shows a toast.
        if (skinItemView.isChecked()) {
            ToastUtil.showTextRes(getContext(), R.string.user_mode_guide_recommend_toast, Toast.LENGTH_LONG);
        } else {
            hideKeyboard();
            this.installing = true;
            showProgress();
            this.pendingItem = skinItemView;
            SkinTaskManager.submit(new SkinTaskManager.SkinInstallTask(themeInfo), this.recommendCallback);
        }
        AppMethodBeat.o(140510);
    }

    /**
     * Maps a result code to a toast: 1 says the SD card is removed, 2 and 7 ask to retry the
     * network, 3 and 4 show a network error, 6 says installation failed, and any other code, 5
     * included, shows nothing.
     */
    private void showErrorToast(int i) {
        AppMethodBeat.i(140519);
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 6) {
                            if (i == 7) {
                                ToastUtil.showText(getContext(), getContext().getString(R.string.network_problem_please_retry), Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtil.showText(getContext(), getContext().getString(R.string.skin_install_failed), Toast.LENGTH_SHORT);
                        }
                    } else {
                        ToastUtil.showText(getContext(), getContext().getString(R.string.net_error), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil.showText(getContext(), getContext().getString(R.string.net_error), Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtil.showText(getContext(), getContext().getString(R.string.network_problem_please_retry), Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.showTextRes(getContext(), R.string.sdcard_removed, Toast.LENGTH_SHORT);
        }
        AppMethodBeat.o(140519);
    }

    /**
     * Same guards as downloadRecommendedTheme, but submits a SkinInstallRequest to
     * installCallback, which chains a SkinInstallTask when it succeeds.
     */
    private void applyLocalTheme(ThemeInfo themeInfo, SkinItemView skinItemView) {
        AppMethodBeat.i(140511);
        if (this.installing) {
            AppMethodBeat.o(140511);
            return;
        }
        if (skinItemView.isChecked()) {
            ToastUtil.showTextRes(getContext(), R.string.user_mode_guide_recommend_toast, Toast.LENGTH_LONG);
        } else {
            hideKeyboard();
            this.installing = true;
            showProgress();
            this.pendingItem = skinItemView;
            SkinTaskManager.submit(new SkinTaskManager.SkinInstallRequest(themeInfo, false, false), this.installCallback);
        }
        AppMethodBeat.o(140511);
    }

    private void dismissProgress() {
        AppMethodBeat.i(140513);
        ProgressDialog progressDialog2 = this.progressDialog;
        // installing is cleared only when the dialog was actually showing.
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            this.progressDialog.dismiss();
            this.installing = false;
        }
        AppMethodBeat.o(140513);
    }

    /**
     * Handles a failed SkinInstallTask: closes the dialog, restores the keyboard, reports the
     * code, and checks the default tile again.
     */
    private void onInstallFailed(int i) {
        AppMethodBeat.i(140517);
        dismissProgress();
        toggleInputMethod();
        showErrorToast(i);
        clearItemSelection();
        // Assumes defaultItem exists, which setupViews ensures during construction.
        this.defaultItem.setChecked(true);
        AppMethodBeat.o(140517);
    }

    /**
     * Handles a failed SkinInstallRequest; the toast is shown before the dialog is dismissed.
     */
    private void onRecommendFailed(int i) {
        AppMethodBeat.i(140518);
        showErrorToast(i);
        dismissProgress();
        toggleInputMethod();
        AppMethodBeat.o(140518);
    }

    /**
     * Inner class so each tile can read the outer view's itemSpacing for its corner radius.
     */
    public class SkinItemView extends RelativeLayout {
        private ImageView checkBox;
        private View checkBg;
        private RoundImageView image;
        /**
         * Mirrors the visibility of the check icon and its background.
         */
        private boolean selected;

        public SkinItemView(Context context) {
            super(context);
            AppMethodBeat.i(121623);
            // Inflates the item layout straight into this RelativeLayout, so the lookups below
            // search its children.
            inflate(getContext(), R.layout.user_mode_guide_skin_recomend_list_item, this);
            this.checkBox = (ImageView) findViewById(R.id.user_mode_guide_recomend_skin_item_checkbox);
            this.image = (RoundImageView) findViewById(R.id.user_mode_guide_recomend_skin_item_image);
            this.checkBg = findViewById(R.id.user_mode_guide_recomend_skin_item_checkbg);
            // The same radius is used for all four corners.
            this.image.setRoundCorner(RecommendSkinListView.this.itemSpacing, RecommendSkinListView.this.itemSpacing, RecommendSkinListView.this.itemSpacing, RecommendSkinListView.this.itemSpacing);
            AppMethodBeat.o(121623);
        }

        public void setChecked(boolean checked) {
            AppMethodBeat.i(121627);
            this.selected = checked;
            if (!checked) {
                this.checkBox.setVisibility(View.GONE);
                this.checkBg.setVisibility(View.GONE);
            } else {
                this.checkBox.setVisibility(View.VISIBLE);
                this.checkBg.setVisibility(View.VISIBLE);
            }
            AppMethodBeat.o(121627);
        }

        public boolean isChecked() {
            return this.selected;
        }

        public ImageView getImageView() {
            return this.image;
        }
    }

    public void reportClick() {
        AppMethodBeat.i(140508);
        // Sends 352 for mode 1 and 354 for any other mode.
        if (this.skinMode == 1) {
            StatisticsManager.getInstance().report(352);
        } else {
            StatisticsManager.getInstance().report(354);
        }
        AppMethodBeat.o(140508);
    }
}
