/*
 * Runs the screen where the user builds or edits a custom keyboard theme. Three pages of controls
 * (background, key, word) drive a live DiyThemeDisplayView through the KeyController,
 * BackgroundController and WordController interfaces, all backed by one DiySkinController.
 * onCreate starts a private HandlerThread, reads the intent to choose create (type 0) or edit
 * (type 1), and asks ThemePreparer to load the theme; its callbacks hop to the main thread through
 * uiHandler, where applyLoadResult builds the controller and rebinds the controls. Finish queues a
 * SaveTask on the worker thread, which writes the theme and starts CustomSkinInstaller, whose toUI
 * result returns as message 1 to handleResult. onDestroy nulls uiHandler so late callbacks are
 * dropped, then queues CleanupTask, which releases resources and quits the worker thread.
 */
package com.baidu.input;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ActionRecorder;
import com.baidu.AppConfig;
import com.baidu.Md5Utils;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.baidu.CustomSkinPermission;
import com.baidu.DiySkinController;
import com.baidu.DiySkinData;
import com.baidu.DiyThemeWriter;
import com.baidu.SkinTaskCallback;
import com.baidu.SkinResourcePaths;
import com.baidu.FilePathManager;
import com.baidu.FileUtils7;
import com.baidu.InputViewHelper;
import com.baidu.input.theme.diy.KeyShapeAdapter;
import com.baidu.DeviceLevel;
import com.baidu.LocalBroadcastHelper;
import com.baidu.PrefEditor;
import com.baidu.SkinManager;
import com.baidu.SkinSelectionTracker;
import com.baidu.CustomSkinInstaller;
import com.baidu.StorageState;
import com.baidu.ThemePreparer;
import com.baidu.ToastUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.widget.ColorPickerView;
import com.baidu.input.layout.widget.HorizontalListView;
import com.baidu.input.layout.widget.SeekbarView;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.style.style.activity.ImmersiveBaseActivity;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input.theme.diy.DiyThemeDisplayView;
import com.baidu.input.theme.diy.NoScrollViewPager;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, as the SkinTaskCallback that receives the installer's toUI
 * result, and as the ThemePreparer listener whose prepare callbacks are forwarded to the main
 * thread.
 */
public class ImeCustomSkinActivity extends ImmersiveBaseActivity
        implements View.OnClickListener, SkinTaskCallback, ThemePreparer.PrepareListener {
    // Keeps the colours and scales alpha to 70% for the pressed state.
    public static final float[] alphaColorMatrix;
    private NoScrollViewPager pager;
    private ImageView cursor;
    private TextView keyTab;
    private TextView wordTab;
    private TextView bgTab;
    private ColorPickerView keyColorPicker;
    private ColorPickerView wordColorPicker;
    private SeekbarView bgBrightBar;
    /**
     * Scratch directory next to the theme files. SaveTask deletes and recreates it before writing
     * and deletes it again in its finally block; restoreDefaults reloads skin data from it in edit
     * mode.
     */
    private String tempPath;
    private SeekbarView keyAlphaBar;
    /**
     * Bound to workThread's looper in onCreate. SaveTask and CleanupTask run on it, and
     * CleanupTask sets it to null, after which postToWorker does nothing and SaveTask returns
     * early.
     */
    private Handler workHandler;
    private File outputDir;
    /**
     * Current skin settings. applyLoadResult fills it from the loader, restoreDefaults replaces
     * it, and the Finish click takes it from the controller; SaveTask writes this object.
     */
    private DiySkinData skinData;
    // 1: install result, 2: show the applying dialog, 3: hide it.
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    ImeCustomSkinActivity.this.handleResult(message);
                    break;
                case 2:
                    CustomSkinPermission.showDialog(ImeCustomSkinActivity.this, null,
                            ImeCustomSkinActivity.this.getResources().getString(R.string.custom_theme_apply));
                    break;
                case 3:
                    CustomSkinPermission.dismissDialog();
                    break;
                default:
                    break;
            }
        }
    };
    private ImageView backButton;
    private TextView finishButton;
    private TextView restoreButton;
    private ThemePreparer themeLoader;
    /**
     * Width of the scaled tab cursor and its left margin inside one third of the screen; initPages
     * sets both before the page listener reads them.
     */
    private int cursorWidth;
    private int cursorOffset = 0;
    private List<View> pages;
    /**
     * Selected page, 0 background, 1 key, 2 word, the same order onClick uses; onPageSelected
     * compares it with the new position to pick the cursor animation.
     */
    private int currentPage = 0;
    private HorizontalListView keyShapeList;
    private KeyShapeAdapter keyShapeAdapter;
    private SeekbarView blurBar;
    private TextView bgBrightTitle;
    private TextView bgBlurTitle;
    private TextView keyShapeTitle;
    private TextView keyColorTitle;
    private TextView keyAlphaTitle;
    private TextView wordColorTitle;
    /**
     * Created in initPages and recycled by CleanupTask.
     */
    private Bitmap cursorBitmap = null;
    private String themeDirPath;
    private ImageView leftMore;
    private ImageView rightMore;
    /**
     * Null until applyLoadResult, so every control listener checks for null and does nothing
     * before the theme has loaded.
     */
    private ImeCustomSkinActivity.KeyController keyController;
    private ImeCustomSkinActivity.BackgroundController backgroundController;
    private ImeCustomSkinActivity.WordController wordController;
    /**
     * Theme file name without its extension. In create mode it starts as null, and SaveTask
     * replaces it with a name built from the draft file's digest.
     */
    private String skinName;
    /**
     * 0 creates a new theme and 1 edits an existing one. readIntentExtras reads it once, and
     * restoreDefaults, SaveTask and handleResult branch on it.
     */
    private int customSkinType;
    private ThemeInfo themeInfo;
    private DiySkinController skinController;
    private DiyThemeDisplayView displayView;
    private StateListDrawable backDrawable = null;
    private StateListDrawable rightMoreDrawable;
    private StateListDrawable leftMoreDrawable;
    private DeviceLevel keymapLoader;
    /**
     * Non-null only from the moment SaveTask starts the installer until toUI handles event 101;
     * toUI ignores the event while it is null.
     */
    private CustomSkinInstaller saveTask = null;
    private HandlerThread workThread = new HandlerThread("CustomSkinActivity");
    /**
     * Blocks restoreDefaults from starting a second reload while one is running; it is cleared on
     * the main thread once the restored data has been applied.
     */
    private boolean loading = false;
    private CleanupTask cleanupTask = new CleanupTask();

    /**
     * Sets the preference flag at key 220 if it is still false, then derives the theme directory
     * and the temp path beside it. It must run before readIntentExtras and any save, because both
     * use these paths.
     */
    private void init() {
        PrefEditor prefs = AppConfig.prefsEditor;
        if (prefs != null && !prefs.getBoolean(PreferenceKeys.getInstance().getKey(220), false)) {
            prefs.putBoolean(PreferenceKeys.getInstance().getKey(220), true);
            prefs.apply();
        }

        this.themeDirPath = FilePathManager.getInstance().filesPath("theme/");
        this.tempPath = this.themeDirPath + "temp";
    }

    /**
     * The three tab texts switch to pages 0, 1 and 2. Back ends the screen with result code 0,
     * RESULT_CANCELED. Finish saves only when a controller holding skin data exists, which is only
     * after a successful load, but it clears CustomSkinPermission.active either way.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.bg_tv:
                this.pager.setCurrentItem(0);
                break;
            case R.id.custom_skin_banner_back:
                this.setResult(0);
                this.finish();
                break;
            case R.id.custom_skin_banner_finish:
                ActionRecorder.getInstance().record(258);
                SkinSelectionTracker.setActive(true);
                if (this.skinController != null && this.skinController.getSkinData() != null) {
                    this.skinData = this.skinController.getSkinData();
                    // prepareSave runs on the main thread before saveSkin queues the write, so
                    // anything it changes is in place when the worker thread reads the skin data
                    // and the preview.
                    this.skinController.prepareSave();
                    this.saveSkin();
                }

                CustomSkinPermission.active = false;
                break;
            case R.id.key_tv:
                this.pager.setCurrentItem(1);
                break;
            case R.id.restore_btn:
                this.restoreDefaults();
                ActionRecorder.getInstance().record(256);
                break;
            case R.id.word_tv:
                this.pager.setCurrentItem(2);
                break;
            default:
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!this.isFinishing()) {
            this.requestWindowFeature(1);
        }

        Intent intent = this.getIntent();
        int key = intent.getIntExtra("key", 0);
        // The screen only opens when launched with the expected key.
        if (key != 48424) {
            this.finish();
        } else {
            this.setContentView(R.layout.activity_custom_skin);
            // The thread must be started before getLooper, which returns null for a thread that is
            // not alive. The resulting handler then queues SaveTask and CleanupTask on that
            // thread.
            this.workThread.start();
            this.workHandler = new Handler(this.workThread.getLooper());
            // The order matters. init sets tempPath, readIntentExtras starts the theme load, and
            // initViews builds the controls. The loader's callbacks are posted through uiHandler,
            // so applyLoadResult runs only after onCreate has returned and the views exist.
            this.init();
            this.readIntentExtras();
            this.initViews();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.uiHandler;
        this.uiHandler = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        CustomSkinPermission.dismissDialog();
        CustomSkinPermission.release();
        this.postToWorker(this.cleanupTask);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.finish();
    }

    @Override
    public boolean shouldFinishWhenHome() {
        return true;
    }

    @Override
    public void onThemePrepared(boolean success) {
    }

    @Override
    public void onSkinPrepared(boolean success) {
    }

    /**
     * CustomSkinInstaller calls this method. Only event 101 with a pending installer is handled.
     * The pending show-dialog message is removed so the dialog cannot appear after the result. The
     * result and the installer status travel as arg1 and arg2 of message 1 to handleResult, where
     * an arg1 of 1 means success.
     */
    @Override
    public void toUI(int event, int result) {
        if (event == 101 && this.saveTask != null) {
            Handler handler = this.uiHandler;
            if (handler != null) {
                handler.removeMessages(2);
                Message message = handler.obtainMessage(1, result, this.saveTask.getStatus());
                message.sendToTarget();
            }

            this.saveTask = null;
        }

    }

    /**
     * applyLoadResult passes the same DiySkinController to all three setters.
     */
    public void setBackgroundController(ImeCustomSkinActivity.BackgroundController controller) {
        this.backgroundController = controller;
    }

    public void setKeyController(ImeCustomSkinActivity.KeyController controller) {
        this.keyController = controller;
    }

    public void setWordController(ImeCustomSkinActivity.WordController controller) {
        this.wordController = controller;
    }

    /**
     * Both prepare callbacks reach the views only through uiHandler posts. After onDestroy the
     * handler is null and the calls are dropped.
     */
    @Override
    public void onPrepareStarted() {
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                public void run() {
                    ImeCustomSkinActivity.this.showLoadingTip();
                }
            });
        }

    }

    @Override
    public void onPrepareFinished(boolean success) {
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                public void run() {
                    ImeCustomSkinActivity.this.applyLoadResult(success);
                }
            });
        }

    }

    /**
     * The back button gets a pressed-state variant built from its icon. Both banner buttons send
     * their clicks to onClick.
     */
    private void initBanner() {
        this.backButton = (ImageView)this.findViewById(R.id.custom_skin_banner_back);
        this.backButton.setImageDrawable(this.buildStateDrawable(this.backDrawable, this.getResources().getDrawable(R.drawable.activity_title_back)));
        this.backButton.setScaleType(ScaleType.CENTER);
        this.backButton.setContentDescription(this.getResources().getString(R.string.bt_back));
        this.backButton.setOnClickListener(this);
        this.finishButton = (TextView)this.findViewById(R.id.custom_skin_banner_finish);
        this.finishButton.setOnClickListener(this);
        this.finishButton.setContentDescription(this.getResources().getString(R.string.mini_map_complete));
    }

    /**
     * Builds a selector whose pressed state is a copy of normal drawn through alphaColorMatrix, so
     * the icon drops to 70% alpha while pressed. normal must be a BitmapDrawable, or the cast
     * throws. A non-null drawable argument is returned unchanged, and a null normal yields an
     * empty selector.
     */
    private Drawable buildStateDrawable(StateListDrawable drawable, Drawable normal) {
        if (drawable == null) {
            drawable = new StateListDrawable();
            if (normal != null) {
                Paint paint = new Paint();
                Bitmap source = ((BitmapDrawable)normal).getBitmap();
                Bitmap pressed = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Config.ARGB_8888);
                // Copying the density keeps the pressed copy the same displayed size as the
                // original.
                pressed.setDensity(source.getDensity());
                paint.setColorFilter(new ColorMatrixColorFilter(alphaColorMatrix));
                new Canvas(pressed).drawBitmap(source, 0.0F, 0.0F, paint);
                BitmapDrawable pressedDrawable = new BitmapDrawable(this.getResources(), pressed);
                // 16842919 is android.R.attr.state_pressed
                drawable.addState(new int[]{16842919}, pressedDrawable);
                // The empty state set matches every state, and a selector uses its first match, so
                // this entry must come after the pressed one or the pressed image would never
                // show.
                drawable.addState(new int[0], normal);
            }
        }

        return drawable;
    }

    private void showLoadingTip() {
        CustomSkinPermission.showDialog(this, null, this.getResources().getString(R.string.loading_data_tips));
    }

    /**
     * On success, the loader's skin data and keymap set up the display view, and one
     * DiySkinController becomes all three controllers. bindControls then runs again so the
     * controls show the loaded values and reach the controller. On failure, only the dialog is
     * closed and an error toast shown; the controls stay without a controller.
     */
    private void applyLoadResult(boolean success) {
        if (success) {
            this.skinData = this.themeLoader.getSkinData();
            this.keymapLoader = this.themeLoader.getKeymapLoader();
            this.displayView.init(this.keymapLoader);
            this.skinController = new DiySkinController(this.displayView);
            this.skinController.applySkinData(this.skinData);
            this.setBackgroundController(this.skinController);
            this.setKeyController(this.skinController);
            this.setWordController(this.skinController);
            this.bindControls();
            CustomSkinPermission.dismissDialog();
        } else {
            CustomSkinPermission.dismissDialog();
            ToastUtil.showTextRes(this, R.string.custom_theme_error_load, Toast.LENGTH_SHORT);
        }

    }

    /**
     * Runs from initViews with no controller, again after loading, and after each restore. Each
     * call resets both background bars to 0, reselects the key shape from skinData, and loads the
     * colour pickers and alpha bar from the data. When skinData is null it falls back to -16777216
     * and 0. Listeners are replaced on every call.
     */
    private void bindControls() {
        this.bgBrightBar.setProgress(0.0F);
        this.bgBrightBar.setOnSeekBarChangeListener(new SeekbarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                if (ImeCustomSkinActivity.this.backgroundController != null) {
                    ImeCustomSkinActivity.this.backgroundController.setBackgroundBright(progress);
                }

            }
        });
        this.blurBar.setProgress(0.0F);
        this.blurBar.setOnSeekBarChangeListener(new SeekbarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                if (ImeCustomSkinActivity.this.backgroundController != null) {
                    ImeCustomSkinActivity.this.backgroundController.setBackgroundBlur(progress);
                }

            }
        });
        int selectedShape = 0;
        if (this.skinData != null) {
            // indexOf maps the saved shape id to an adapter position for the highlight.
            selectedShape = this.keyShapeAdapter.indexOf(this.skinData.keyShapeId);
        }

        this.keyShapeAdapter.setSelected(selectedShape);
        this.keyShapeAdapter.notifyDataSetChanged();
        this.keyShapeList.setOnItemStateListener(new HorizontalListView.OnItemStateListener() {
            @Override
            public void onLeftMoreChanged(boolean visible) {
                if (visible) {
                    ImeCustomSkinActivity.this.leftMore.setVisibility(View.VISIBLE);
                } else {
                    ImeCustomSkinActivity.this.leftMore.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onRightMoreChanged(boolean visible) {
                if (visible) {
                    ImeCustomSkinActivity.this.rightMore.setVisibility(View.VISIBLE);
                } else {
                    ImeCustomSkinActivity.this.rightMore.setVisibility(View.INVISIBLE);
                }

            }
        });
        this.keyShapeList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // A key alpha of 0 triggers the full-transparency toast, but the new shape is
                // still selected and applied.
                if (ImeCustomSkinActivity.this.keyAlphaBar.getProgress() == 0) {
                    ToastUtil.showTextRes(ImeCustomSkinActivity.this, R.string.custom_theme_full_transparent, Toast.LENGTH_SHORT);
                }

                int previous = ImeCustomSkinActivity.this.keyShapeAdapter.getSelected();
                ImeCustomSkinActivity.this.keyShapeAdapter.setSelected(position);
                // getChildAt counts only visible children, so the adapter position is shifted by
                // the first visible position. A previous item that has scrolled off screen gives
                // null and is skipped.
                View previousView = parent.getChildAt(previous - ((HorizontalListView)parent).getFirstVisiblePosition());
                if (previousView != null) {
                    previousView.setBackgroundResource(R.drawable.key_shape_normal);
                }

                if (itemView != null) {
                    itemView.setBackgroundResource(R.drawable.key_shape_focus);
                }

                if (ImeCustomSkinActivity.this.keyController != null) {
                    ImeCustomSkinActivity.this.keyController.setKeyShape(ImeCustomSkinActivity.this.keyShapeAdapter.getShapeBitmap(position), ImeCustomSkinActivity.this.keyShapeAdapter.getShapeName(position));
                }

            }
        });
        if (this.skinData != null) {
            this.keyColorPicker.setColorPicked(this.skinData.keyColor);
        } else {
            this.keyColorPicker.setColorPicked(-16777216);
        }

        String keyColorLabel = this.getResources().getString(R.string.custom_theme_key_color);
        this.keyColorPicker.setContentDescription(keyColorLabel);
        this.keyColorPicker.setOnColorChangedLisner(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (ImeCustomSkinActivity.this.keyController != null) {
                    ImeCustomSkinActivity.this.keyController.setKeyColor(color);
                }

            }
        });
        if (this.skinData != null) {
            int alpha = Color.alpha(this.skinData.keyColor);
            float alphaPercent = 1.0F * (float)alpha * 100.0F / 255.0F;
            // Converts the alpha byte of the key colour to a percentage for the bar. For example,
            // alpha 128 gives 128 * 100 / 255, about 50.2.
            this.keyAlphaBar.setProgress(alphaPercent);
        } else {
            this.keyAlphaBar.setProgress(0.0F);
        }

        this.keyAlphaBar.setOnSeekBarChangeListener(new SeekbarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                if (ImeCustomSkinActivity.this.keyController != null) {
                    ImeCustomSkinActivity.this.keyController.setKeyAlpha(progress);
                }

            }
        });
        if (this.skinData != null) {
            this.wordColorPicker.setColorPicked(this.skinData.wordColor);
        } else {
            this.wordColorPicker.setColorPicked(-16777216);
        }

        String wordColorLabel = this.getResources().getString(R.string.custom_theme_word_color);
        this.wordColorPicker.setContentDescription(wordColorLabel);
        this.wordColorPicker.setOnColorChangedLisner(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (ImeCustomSkinActivity.this.wordController != null) {
                    ImeCustomSkinActivity.this.wordController.setWordColor(color);
                }

            }
        });
    }

    /**
     * Builds the tab row, the sliding cursor and the three inflated pages in the order background,
     * key, word. This order must match the indexes used by onClick, currentPage and
     * onPageSelected.
     */
    private void initPages() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.restoreButton = (TextView)this.findViewById(R.id.restore_btn);
        this.restoreButton.setOnClickListener(this);
        this.bgTab = (TextView)this.findViewById(R.id.bg_tv);
        this.keyTab = (TextView)this.findViewById(R.id.key_tv);
        this.wordTab = (TextView)this.findViewById(R.id.word_tv);
        this.bgTab.setOnClickListener(this);
        this.keyTab.setOnClickListener(this);
        this.wordTab.setOnClickListener(this);
        this.cursor = (ImageView)this.findViewById(R.id.cursor);
        int screenWidth = metrics.widthPixels;
        Bitmap tabBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.custom_skin_tab_focus);
        if (tabBitmap != null) {
            // The tab highlight is scaled to one third of the screen width, one tab each. On a
            // 1080-pixel-wide screen it becomes 360 wide.
            this.cursorBitmap = Bitmap.createScaledBitmap(tabBitmap, screenWidth / 3, tabBitmap.getHeight(), true);
            // createScaledBitmap can return the source itself when no scaling is needed, so the
            // source is recycled only when a new bitmap was made.
            if (this.cursorBitmap != tabBitmap) {
                tabBitmap.recycle();
            }
        }

        if (this.cursorBitmap != null) {
            this.cursorWidth = this.cursorBitmap.getWidth();
        }

        this.cursor.setImageBitmap(this.cursorBitmap);
        // Centres the cursor within its third of the screen. With 1080 pixels and a 360-wide
        // cursor the offset is (360 - 360) / 2 = 0. If decoding failed, cursorWidth stays 0 and
        // the offset is 180.
        this.cursorOffset = (screenWidth / 3 - this.cursorWidth) / 2;
        Matrix cursorMatrix = new Matrix();
        cursorMatrix.postTranslate((float)this.cursorOffset, 0.0F);
        this.cursor.setImageMatrix(cursorMatrix);
        // Colours the tab for currentPage with -14581287 and the other two with -7039852;
        // onPageSelected uses the same pairs.
        switch(this.currentPage) {
            case 0:
                this.keyTab.setTextColor(-7039852);
                this.wordTab.setTextColor(-7039852);
                this.bgTab.setTextColor(-14581287);
                break;
            case 1:
                this.keyTab.setTextColor(-14581287);
                this.wordTab.setTextColor(-7039852);
                this.bgTab.setTextColor(-7039852);
                break;
            case 2:
                this.keyTab.setTextColor(-7039852);
                this.wordTab.setTextColor(-14581287);
                this.bgTab.setTextColor(-7039852);
        }

        this.pager = (NoScrollViewPager)this.findViewById(R.id.vPager);
        this.pages = new ArrayList<>();
        LayoutInflater inflater = this.getLayoutInflater();
        View bgPage = inflater.inflate(R.layout.custom_skin_bg_setting, null);
        this.bgBrightTitle = (ImeTextView)bgPage.findViewById(R.id.bgBright_tv);
        this.bgBrightTitle.setText(R.string.custom_theme_background_bright);
        this.bgBrightBar = (SeekbarView)bgPage.findViewById(R.id.bgBrightBar);
        View bgBrightRow = bgPage.findViewById(R.id.bgBright);
        // The accessibility label of each bar row is its title followed by the bar's progress at
        // the moment the page is built.
        bgBrightRow.setContentDescription(this.getString(R.string.custom_theme_background_bright) + this.bgBrightBar.getProgress());
        this.bgBlurTitle = (ImeTextView)bgPage.findViewById(R.id.bgBlur_tv);
        this.bgBlurTitle.setText(R.string.custom_theme_background_blur);
        this.blurBar = (SeekbarView)bgPage.findViewById(R.id.bgBlurBar);
        View bgBlurRow = bgPage.findViewById(R.id.bgBlur);
        bgBlurRow.setContentDescription(this.getString(R.string.custom_theme_background_blur) + this.blurBar.getProgress());
        this.pages.add(bgPage);
        View keyPage = inflater.inflate(R.layout.custom_skin_key_setting, null);
        this.keyShapeTitle = (ImeTextView)keyPage.findViewById(R.id.keyShape_tv);
        this.keyShapeTitle.setText(R.string.custom_theme_key_shape);
        this.leftMore = (ImageView)keyPage.findViewById(R.id.leftMore);
        this.leftMore.setScaleType(ScaleType.FIT_CENTER);
        this.rightMore = (ImageView)keyPage.findViewById(R.id.rightMore);
        this.rightMore.setScaleType(ScaleType.FIT_CENTER);
        this.keyShapeList = (HorizontalListView)keyPage.findViewById(R.id.keyShapeList);
        this.keyShapeAdapter = new KeyShapeAdapter(this);
        // Position 0 stays highlighted until bindControls reselects from the skin data.
        this.keyShapeAdapter.setSelected(0);
        this.keyShapeList.setAdapter(this.keyShapeAdapter);
        this.keyColorTitle = (ImeTextView)keyPage.findViewById(R.id.keyColor_tv);
        this.keyColorTitle.setText(R.string.custom_theme_key_color);
        this.keyColorPicker = (ColorPickerView)keyPage.findViewById(R.id.keyColorPicker);
        Context appContext = this.getApplicationContext();
        InputViewHelper.initColorPicker(appContext, this.keyColorPicker);
        this.keyAlphaTitle = (ImeTextView)keyPage.findViewById(R.id.keyAlpha_tv);
        this.keyAlphaTitle.setText(R.string.custom_theme_key_alpha);
        this.keyAlphaBar = (SeekbarView)keyPage.findViewById(R.id.keyAlphaBar);
        View keyAlphaRow = keyPage.findViewById(R.id.keyAlpha);
        keyAlphaRow.setContentDescription(this.getString(R.string.custom_theme_key_alpha) + this.keyAlphaBar.getProgress());
        this.pages.add(keyPage);
        View wordPage = inflater.inflate(R.layout.custom_skin_word_setting, null);
        this.wordColorTitle = (ImeTextView)wordPage.findViewById(R.id.wordColor_tv);
        this.wordColorTitle.setText(R.string.custom_theme_word_color);
        this.wordColorPicker = (ColorPickerView)wordPage.findViewById(R.id.wordColorPicker);
        Context wordContext = this.getApplicationContext();
        InputViewHelper.initColorPicker(wordContext, this.wordColorPicker);
        this.pages.add(wordPage);
        PageAdapter pageAdapter = new PageAdapter(this.pages);
        this.pager.setAdapter(pageAdapter);
        // Page 0 is shown first, matching the initial currentPage.
        this.pager.setCurrentItem(0);
        this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int keyOffset;
            private int wordOffset;

            {
                this.keyOffset = ImeCustomSkinActivity.this.cursorOffset * 2 + ImeCustomSkinActivity.this.cursorWidth;
                this.wordOffset = this.keyOffset * 2;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Animation animation = null;
                // Each case slides the cursor from the position of the previous page to that of
                // the new one; for example, going from page 1 to page 2 runs from keyOffset to
                // wordOffset. Reselecting the current page leaves the animation null, so nothing
                // moves.
                switch(position) {
                    case 0:
                        ImeCustomSkinActivity.this.keyTab.setTextColor(-7039852);
                        ImeCustomSkinActivity.this.wordTab.setTextColor(-7039852);
                        ImeCustomSkinActivity.this.bgTab.setTextColor(-14581287);
                        if (ImeCustomSkinActivity.this.currentPage == 1) {
                            animation = new TranslateAnimation((float)this.keyOffset, 0.0F, 0.0F, 0.0F);
                        } else if (ImeCustomSkinActivity.this.currentPage == 2) {
                            animation = new TranslateAnimation((float)this.wordOffset, 0.0F, 0.0F, 0.0F);
                        }

                        ActionRecorder.getInstance().record(250);
                        break;
                    case 1:
                        ImeCustomSkinActivity.this.keyTab.setTextColor(-14581287);
                        ImeCustomSkinActivity.this.wordTab.setTextColor(-7039852);
                        ImeCustomSkinActivity.this.bgTab.setTextColor(-7039852);
                        if (ImeCustomSkinActivity.this.currentPage == 0) {
                            animation = new TranslateAnimation((float)ImeCustomSkinActivity.this.cursorOffset, (float)this.keyOffset, 0.0F, 0.0F);
                        } else if (ImeCustomSkinActivity.this.currentPage == 2) {
                            animation = new TranslateAnimation((float)this.wordOffset, (float)this.keyOffset, 0.0F, 0.0F);
                        }

                        ActionRecorder.getInstance().record(252);
                        break;
                    case 2:
                        ImeCustomSkinActivity.this.keyTab.setTextColor(-7039852);
                        ImeCustomSkinActivity.this.wordTab.setTextColor(-14581287);
                        ImeCustomSkinActivity.this.bgTab.setTextColor(-7039852);
                        if (ImeCustomSkinActivity.this.currentPage == 0) {
                            animation = new TranslateAnimation((float)ImeCustomSkinActivity.this.cursorOffset, (float)this.wordOffset, 0.0F, 0.0F);
                        } else if (ImeCustomSkinActivity.this.currentPage == 1) {
                            animation = new TranslateAnimation((float)this.keyOffset, (float)this.wordOffset, 0.0F, 0.0F);
                        }

                        ActionRecorder.getInstance().record(254);
                }

                // currentPage is updated here so the next selection measures from this page.
                ImeCustomSkinActivity.this.currentPage = position;
                if (animation != null) {
                    // fillAfter holds the cursor at its end position after the 100 ms slide;
                    // without it the image would jump back to its matrix position.
                    animation.setFillAfter(true);
                    animation.setDuration(100L);
                    ImeCustomSkinActivity.this.cursor.startAnimation(animation);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The first bindControls here runs with null controllers and, until loading finishes, null
     * skin data; applyLoadResult binds again once the theme has loaded.
     */
    private void initViews() {
        this.displayView = (DiyThemeDisplayView)this.findViewById(R.id.display_view);
        this.initBanner();
        this.initPages();
        this.bindControls();
    }

    private void readIntentExtras() {
        // custom_skin_type 0 creates a new theme and 1 edits an existing skin file; any other
        // value finishes the screen. For type 1 the file name must contain
        // SkinResourcePaths.extensions[11], otherwise lastIndexOf returns -1 and substring(0, -1)
        // throws. skinName is the file name minus that suffix.
        Intent intent = this.getIntent();
        this.customSkinType = intent.getIntExtra("custom_skin_type", -1);
        switch(this.customSkinType) {
            case 0:
                // A new theme starts from a fresh ThemeInfo marked as a custom theme.
                this.themeInfo = new ThemeInfo((byte)2);
                this.themeInfo.themeType = ThemeInfo.ThemeType.THEME_CUSTOM;
                break;
            case 1:
                String skinPath = intent.getStringExtra("custom_skin_path");
                // finish does not return. With themeInfo still null, the prepare call below is
                // skipped.
                if (skinPath == null) {
                    this.finish();
                } else {
                    String fileName = new File(skinPath).getName();
                    if (fileName != null && fileName.length() > 0) {
                        this.skinName = fileName.substring(0, fileName.lastIndexOf(SkinResourcePaths.extensions[11]));
                    }

                    // The theme is looked up by the rebuilt file name. If none is registered, the
                    // screen finishes, and the null check below skips loading.
                    this.themeInfo = SkinManager.getInstance().findTheme(this.skinName + SkinResourcePaths.extensions[11]);
                    if (this.themeInfo == null) {
                        this.finish();
                    }
                }
                break;
            default:
                this.finish();
                return;
        }

        if (this.themeLoader == null) {
            this.themeLoader = new ThemePreparer();
        }

        if (this.themeInfo != null) {
            // Loading starts before initViews; its results arrive through onPrepareStarted and
            // onPrepareFinished.
            this.themeLoader.prepare(this, this.themeInfo.path, this);
        }
    }

    /**
     * Runs the reload on a new plain thread, not workThread, while the busy dialog shows. Type 0
     * asks the controller for default data and type 1 reloads from tempPath. Without a controller,
     * skinData is left unchanged. The result is applied on the main thread, which rebinds the
     * controls and clears loading. If the screen was destroyed in the meantime, uiHandler is null
     * and nothing is applied.
     */
    private void restoreDefaults() {
        if (this.loading) {
            return;
        }
        CustomSkinPermission.showDialog(this, null, null);
        this.loading = true;
        Thread worker = new Thread(new Runnable() {
            public void run() {
                switch (ImeCustomSkinActivity.this.customSkinType) {
                    case 0:
                        if (ImeCustomSkinActivity.this.skinController != null) {
                            ImeCustomSkinActivity.this.skinData = ImeCustomSkinActivity.this.skinController.loadDefaultSkinData();
                        }
                        break;
                    case 1:
                        if (ImeCustomSkinActivity.this.skinController != null) {
                            ImeCustomSkinActivity.this.skinData = ImeCustomSkinActivity.this.skinController.loadSkinData(ImeCustomSkinActivity.this.tempPath);
                        }
                        break;
                    default:
                        ImeCustomSkinActivity.this.finish();
                        return;
                }
                Handler uiHandler = ImeCustomSkinActivity.this.uiHandler;
                if (uiHandler != null) {
                    uiHandler.post(new Runnable() {
                        public void run() {
                            ImeCustomSkinActivity.this.bindControls();
                            if (ImeCustomSkinActivity.this.skinController != null) {
                                ImeCustomSkinActivity.this.skinController.applySkinData(ImeCustomSkinActivity.this.skinData);
                            }

                            CustomSkinPermission.dismissDialog();
                            ImeCustomSkinActivity.this.loading = false;
                        }
                    });
                }
            }
        });
        worker.start();
    }

    /**
     * Creates a new SaveTask for each click; it runs on workThread after anything already queued
     * there.
     */
    private void saveSkin() {
        ImeCustomSkinActivity.SaveTask task = new ImeCustomSkinActivity.SaveTask();
        this.postToWorker(task);
    }

    /**
     * Drops the task when workHandler is null, as it is after CleanupTask has run.
     */
    private void postToWorker(Runnable task) {
        Handler handler = this.workHandler;
        if (task != null && handler != null) {
            handler.post(task);
        }

    }

    /**
     * arg1 carries the installer's result from toUI. On success, an edit also sends the theme
     * token in a local broadcast, and then the screen ends with result -1, RESULT_OK. On failure
     * the screen stays open with result 0.
     */
    private void handleResult(Message message) {
        if (message.arg1 == 1) {
            ToastUtil.showTextRes(this, R.string.custom_theme_install_success, Toast.LENGTH_SHORT);
            if (this.customSkinType == 1 && this.themeInfo != null) {
                Intent intent = new Intent("com.baidu.input.action.CUSTOM_SKIN_EDIT_SUCESSED");
                intent.putExtra("skin_token", this.themeInfo.token);
                LocalBroadcastHelper.getInstance(this).sendBroadcast(intent);
            }

            CustomSkinPermission.dismissDialog();
            this.setResult(-1);
            this.finish();
        } else {
            ToastUtil.showTextRes(this, R.string.custom_theme_install_fail, Toast.LENGTH_SHORT);
            this.setResult(0);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    static {
        // The matrix is a row-major 4x5 ColorMatrix. The first three rows pass red, green and blue
        // through unchanged, and the fourth multiplies alpha by pressedAlpha, so an opaque pixel
        // at 255 ends at about 178.
        float pressedAlpha = 0.7F;
        alphaColorMatrix = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, pressedAlpha, 0.0F};
    }

    /**
     * Runs on workThread. It shows the applying dialog, empties the temp directory, reads the
     * selected key shape, bumps the theme version and writes the theme with DiyThemeWriter. It
     * then starts CustomSkinInstaller, whose result comes back through toUI.
     */
    class SaveTask implements Runnable {
        File tempFile;

        SaveTask() {
        }

        @Override
        public void run() {
            // A save is skipped once the screen is finishing and after cleanup has cleared
            // workHandler.
            if (!ImeCustomSkinActivity.this.isFinishing()) {
                if (ImeCustomSkinActivity.this.workHandler == null) {
                    return;
                }
                // "prepare" loads the resource arrays the save indexes (SkinResourcePaths.extensions).
                SkinResourcePaths.loadResourceArrays(ImeCustomSkinActivity.this.getResources());
                if (StorageState.isSdcardRemoved()) {
                    ToastUtil.showTextRes(ImeCustomSkinActivity.this, R.string.sdcard_removed, Toast.LENGTH_SHORT);
                } else {
                    ImeCustomSkinActivity.this.outputDir = new File(ImeCustomSkinActivity.this.tempPath);

                    try {
                        Handler handler = ImeCustomSkinActivity.this.uiHandler;
                        if (handler != null) {
                            // A pending hide message is removed first so it cannot close the
                            // dialog this save is about to show.
                            handler.removeMessages(3);
                            handler.sendEmptyMessage(2);
                        }

                        // Deleting and recreating the directory leaves nothing from an earlier
                        // save in the writer's work directory.
                        if (ImeCustomSkinActivity.this.outputDir.exists()) {
                            FileUtils7.deleteRecursively(ImeCustomSkinActivity.this.outputDir);
                        }

                        ImeCustomSkinActivity.this.outputDir.mkdirs();
                        Bitmap shapeBitmap = null;
                        String shapeName = null;
                        KeyShapeAdapter adapter = ImeCustomSkinActivity.this.keyShapeAdapter;
                        if (adapter != null) {
                            // With no adapter, the shape bitmap and name both stay null and are
                            // passed to the writer as null.
                            shapeBitmap = ImeCustomSkinActivity.this.keyShapeAdapter.getShapeBitmap(ImeCustomSkinActivity.this.keyShapeAdapter.getSelected());
                        }

                        if (ImeCustomSkinActivity.this.keyShapeAdapter != null) {
                            shapeName = ImeCustomSkinActivity.this.keyShapeAdapter.getShapeName(ImeCustomSkinActivity.this.keyShapeAdapter.getSelected());
                        }

                        if (ImeCustomSkinActivity.this.skinData != null && ImeCustomSkinActivity.this.themeInfo != null) {
                            String version = ImeCustomSkinActivity.this.themeInfo.version;
                            // The version string must parse as an int, or the exception goes to
                            // the catch below as a save error. A version of "3" is stored back as
                            // "4".
                            int versionNumber = Integer.parseInt(version);
                            ++versionNumber;
                            ImeCustomSkinActivity.this.themeInfo.version = "" + versionNumber;
                            DiyThemeWriter writer = new DiyThemeWriter(ImeCustomSkinActivity.this.skinData, ImeCustomSkinActivity.this.themeInfo);
                            writer.setWorkDir(ImeCustomSkinActivity.this.tempPath);
                            writer.setStyleFlag(ImeCustomSkinActivity.this.skinData.styleFlag);
                            writer.setStyleValue(ImeCustomSkinActivity.this.skinData.styleValue);
                            String infoName = ImeCustomSkinActivity.this.getResources().getString(R.string.custom_theme_info_name);
                            writer.setInfoName(infoName);
                            if (ImeCustomSkinActivity.this.skinController != null) {
                                writer.setPreview(ImeCustomSkinActivity.this.skinController.getPreview());
                            }

                            writer.setSkinName(ImeCustomSkinActivity.this.skinName);
                            writer.setSkinData(ImeCustomSkinActivity.this.skinData);
                            writer.setKeyShape(shapeBitmap, shapeName);
                            // For a new theme the file is written twice. A draft named by the
                            // current time is written so its Md5Utils digest can name the skin.
                            // The draft is then deleted, and the theme is written again below
                            // under that name.
                            if (ImeCustomSkinActivity.this.customSkinType == 0) {
                                String themeDir = FilePathManager.getInstance().filesPath("theme/");
                                long now = System.currentTimeMillis();
                                File draftFile = new File(themeDir + String.valueOf(now) + SkinResourcePaths.extensions[11]);
                                writer.writeTo(draftFile);
                                byte[] digest = Md5Utils.getFileDigest(draftFile.getPath());
                                StringBuilder nameBuilder = new StringBuilder();
                                // Each digest value becomes one 0-9/a-f character of the new skin name.
                                if (digest != null) {
                                    for (int index = 0; index < digest.length; index++) {
                                        nameBuilder.append((char) (digest[index] < 10 ? digest[index] + 48 : digest[index] + 97 - 10));
                                    }
                                }

                                // If the digest is null or empty, skinName keeps its earlier
                                // value, which is null in create mode, and then nothing is written
                                // or installed.
                                if (nameBuilder.length() > 0) {
                                    ImeCustomSkinActivity.this.skinName = nameBuilder.toString();
                                }

                                FileUtils7.deleteRecursively(draftFile);
                                writer.setSkinName(ImeCustomSkinActivity.this.skinName);
                            }

                            if (ImeCustomSkinActivity.this.skinName != null) {
                                String themeDir = FilePathManager.getInstance().filesPath("theme/");
                                File skinFile = new File(themeDir + ImeCustomSkinActivity.this.skinName + SkinResourcePaths.extensions[11]);
                                writer.writeTo(skinFile);
                                ImeCustomSkinActivity activity = ImeCustomSkinActivity.this;
                                // The activity serves as both the context and the
                                // SkinTaskCallback. saveTask is set before start so that toUI
                                // finds it when the installer reports.
                                ImeCustomSkinActivity.this.saveTask = new CustomSkinInstaller(activity, ImeCustomSkinActivity.this.themeInfo, activity);
                                ImeCustomSkinActivity.this.saveTask.start();
                            }
                        }
                    } catch (Throwable e) {
                        ToastUtil.showTextRes(ImeCustomSkinActivity.this, R.string.custom_theme_error_save, Toast.LENGTH_SHORT);
                        if (this.tempFile != null) {
                            FileUtils7.deleteRecursively(this.tempFile);
                        }

                        Handler handler = ImeCustomSkinActivity.this.uiHandler;
                        if (handler != null) {
                            handler.removeMessages(2);
                            handler.sendEmptyMessage(3);
                        }
                    } finally {
                        // outputDir is deleted whether the write succeeded or failed.
                        FileUtils7.deleteRecursively(ImeCustomSkinActivity.this.outputDir);
                    }

                    return;
                }

            }
        }
    }

    /**
     * onDestroy queues this on the worker thread, so it runs after any SaveTask already queued. It
     * releases the display view, loader, adapter, cursor bitmap and controller and drops the view
     * references. It then clears the worker queue and quits workThread; the final null assignments
     * make postToWorker and any later SaveTask return early.
     */
    private class CleanupTask implements Runnable {
        private CleanupTask() {
        }

        @Override
        public void run() {
            if (ImeCustomSkinActivity.this.workHandler == null) {
                return;
            }
            if (ImeCustomSkinActivity.this.displayView != null) {
                ImeCustomSkinActivity.this.displayView.clean();
                ImeCustomSkinActivity.this.displayView = null;
            }

            if (ImeCustomSkinActivity.this.themeLoader != null) {
                ImeCustomSkinActivity.this.themeLoader.release();
                ImeCustomSkinActivity.this.themeLoader = null;
            }

            ImeCustomSkinActivity.this.pager = null;
            ImeCustomSkinActivity.this.pages = null;
            ImeCustomSkinActivity.this.cursor = null;
            ImeCustomSkinActivity.this.keyTab = null;
            ImeCustomSkinActivity.this.wordTab = null;
            ImeCustomSkinActivity.this.bgTab = null;
            ImeCustomSkinActivity.this.bgBrightTitle = null;
            ImeCustomSkinActivity.this.bgBlurTitle = null;
            ImeCustomSkinActivity.this.keyShapeTitle = null;
            ImeCustomSkinActivity.this.keyColorTitle = null;
            ImeCustomSkinActivity.this.keyAlphaTitle = null;
            ImeCustomSkinActivity.this.wordColorTitle = null;
            ImeCustomSkinActivity.this.keyColorPicker = null;
            ImeCustomSkinActivity.this.wordColorPicker = null;
            ImeCustomSkinActivity.this.bgBrightBar = null;
            ImeCustomSkinActivity.this.keyAlphaBar = null;
            ImeCustomSkinActivity.this.blurBar = null;
            ImeCustomSkinActivity.this.keyShapeList = null;
            ImeCustomSkinActivity.this.keyShapeAdapter.release();
            ImeCustomSkinActivity.this.backDrawable = null;
            ImeCustomSkinActivity.this.backButton = null;
            ImeCustomSkinActivity.this.leftMoreDrawable = null;
            ImeCustomSkinActivity.this.finishButton = null;
            ImeCustomSkinActivity.this.rightMoreDrawable = null;
            ImeCustomSkinActivity.this.restoreButton = null;
            if (ImeCustomSkinActivity.this.cursorBitmap != null) {
                ImeCustomSkinActivity.this.cursorBitmap.recycle();
                ImeCustomSkinActivity.this.cursorBitmap = null;
            }

            if (ImeCustomSkinActivity.this.skinController != null) {
                ImeCustomSkinActivity.this.skinController.release();
                ImeCustomSkinActivity.this.skinController = null;
            }

            // The queue is cleared and the looper quit only after every release above has run on
            // this thread.
            ImeCustomSkinActivity.this.workHandler.removeCallbacksAndMessages(null);
            ImeCustomSkinActivity.this.workThread.quit();
            ImeCustomSkinActivity.this.workThread = null;
            ImeCustomSkinActivity.this.workHandler = null;
        }
    }

    /**
     * Serves the three prebuilt page views. Each page is its own key object, so isViewFromObject
     * is an identity test.
     */
    private class PageAdapter extends PagerAdapter {
        private List<View> pages;

        public PageAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return this.pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inserted at index 0 of the container and returned as the key that
            // destroyItem later removes.
            container.addView(this.pages.get(position), 0);
            return this.pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Receives each colour chosen on the word-colour picker.
     */
    public interface WordController {
        void setWordColor(int color);
    }

    /**
     * Receives the progress values of the brightness and blur bars as SeekbarView reports them;
     * both bars restart at 0 on every bindControls.
     */
    public interface BackgroundController {
        void setBackgroundBright(float progress);

        void setBackgroundBlur(float progress);
    }

    /**
     * Receives the selected shape's bitmap and name, the alpha bar's progress and the key-colour
     * picker's colour. DiySkinController implements all three interfaces, since applyLoadResult
     * passes it to each setter.
     */
    public interface KeyController {
        void setKeyShape(Bitmap shape, String name);

        void setKeyAlpha(float progress);

        void setKeyColor(int color);
    }
}
