/*
 * Drives a mechanical-keyboard skin picker by building brand categories of skin groups from string
 * resources, each group carrying axis tags whose codes come from a shared static token-to-code
 * table. start() builds the list, marks the stored brand and axis, and hands it to the
 * SkinListener view. Picking an axis saves it, syncs a SimulationSkinBean on a background
 * executor, and previews sound and vibration. Applying a theme either installs it directly or
 * fetches server info, downloads it and then installs it, with SkinTaskManager callbacks driving
 * the view. setListener must run before start for the view to receive the list, and destroy
 * releases the static handles.
 */
package com.baidu;

import com.baidu.KeyboardDefaults;

import android.content.Context;
import android.content.res.Resources;
import android.inputmethodservice.InputMethodService;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input.simulation.MechanicalKbUtils;
import com.baidu.input.simulation.SimulationSkinBean;
import com.baidu.input.theme.ThemeInfo;
import com.baidu.input_vivo.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;
import io.reactivex.disposables.CompositeDisposable;
import java.util.concurrent.Future;

public class MechanicalKbPresenter implements SimulationSkinController {
    // 品牌和轴信息
    private ArrayList<ThemeCategory> brands = new ArrayList<>();
    /**
     * Static, so every presenter instance shares it. It maps an axis token to its axis type code
     * and is filled by initTokenCodes. Tokens missing from it get no tag.
     */
    private static TreeMap<String, Integer> tokenCodeMap = new TreeMap<>();
    /**
     * Set in start: the default theme when the secondary panel is enabled, otherwise the saved
     * current theme, or the default when none is saved. Cleared in destroy.
     */
    private ThemeInfo selectedTheme = null;
    private SkinListener view;
    private TouchEffect soundEffect;
    /**
     * Static Future of the running skin download. Any instance's resume, destroy or download
     * completion cancels it and sets it to null.
     */
    private static Future<?> downloadTask;
    /**
     * Static, created in start and cleared in destroy, so a second instance's start replaces the
     * first one's container.
     */
    private static CompositeDisposable soundPlayer;
    private ThemeApplyTask audioHelper = null;
    //键盘类型
    private int keyboardType = Integer.MIN_VALUE;


    @Override
    public void start() {
        // Created before anything else so that destroy has a container to clear even if later
        // steps throw.
        soundPlayer = new CompositeDisposable();

        ThemeInfo info;
        // With the secondary panel enabled the saved theme is ignored, and the default theme is
        // always used.
        if (InputStatusChecker.isSecondaryPanelEnabled()) {
            info = InputContext.getInstance().getDefaultInfo();
        } else {
            // 取保存的主题，没有则用默认主题
            info = InputContext.getInstance().getCurrentTheme();
            if (info == null) {
                info = InputContext.getInstance().getDefaultInfo();
            }
        }
        selectedTheme = info;

        Resources resources = AppConfig3.getApplication().getResources();
        // Must run before any buildBrandList call or default-group loop, because tags are created
        // only for tokens that already have a code in tokenCodeMap.
        initTokenCodes();
        // 罗技token列表
        String[] logiToken = resources.getStringArray(R.array.ml_kb_logitech_token);
        // Lofree token列表
        String[] lofreeToken = resources.getStringArray(R.array.ml_kb_lofree_token);

        // Each name array is matched to its token array by index. If the lengths differ,
        // buildBrandList returns null, and that brand gets a null group list.
        String[] logiNames = resources.getStringArray(R.array.ml_kb_logitech_token_name);
        String[] lofreeNames = resources.getStringArray(R.array.ml_kb_lofree_token_name);

        // Passing true gives the first two Logitech entries the type-7 theme and extension index
        // 23; the rest use type 4 and extension index 1.
        ArrayList<ThemeCategory.ThemeGroup> logis = buildBrandList(true, logiToken, logiNames);
        ArrayList<ThemeCategory.ThemeGroup> lofrees = buildBrandList(false, lofreeToken, lofreeNames);

        //构造默认皮肤组
        ArrayList<ThemeCategory.ThemeGroup> defSkins = new ArrayList<>();
        ThemeInfo defaultTheme = InputContext.getInstance().getDefaultInfo();
        // The label is written into the object returned by getDefaultInfo, and that label is then
        // used as the key for the default axis tokens and the default axis type.
        defaultTheme.token = resources.getString(R.string.label_def);
        ArrayList<ThemeCategory.ThemeSkinTag> tags2 = new ArrayList<>();
        String[] token2 = MechanicalKbUtils.getAxisTokens(resources.getString(R.string.label_def));
        int code2 = MechanicalKbUtils.getDefaultAxisType(resources.getString(R.string.label_def));
        for (String t1 : token2) {
            Integer code1 = tokenCodeMap.get(t1);
            if (code1 != null) {
                ThemeCategory.ThemeSkinTag tag =
                        new ThemeCategory.ThemeSkinTag(t1, code1, MechanicalKbUtils.getAxisTypeName(code1));
                // code1 is an Integer and code2 an int, so this compares numeric values through
                // unboxing, not object identity.
                if (code1 == code2) {
                    tag.selected = true;
                }
                tags2.add(tag);
            }
        }
        // The list is empty at this point, so inserting at index 0 is the same as appending. The
        // default brand always has exactly this one group.
        defSkins.add(0, new ThemeCategory.ThemeGroup(defaultTheme, tags2));

        // 支持时加入 IQUNIX 品牌
        if (MechanicalKbUtils.isIqunixEnabled()) {
            ArrayList<ThemeCategory.ThemeGroup> iqunixs = buildBrandList(false,
                    resources.getStringArray(R.array.ml_kb_iqunix_token),
                    resources.getStringArray(R.array.ml_kb_iqunix_name));
            brands.add(new ThemeCategory(AppConfig3.getApplication().getString(R.string.ml_kb_brand_iqunix), iqunixs));
        }


        brands.add(new ThemeCategory(AppConfig3.getApplication().getString(R.string.ml_kb_brand_lofree), lofrees));
        brands.add(new ThemeCategory(AppConfig3.getApplication().getString(R.string.ml_kb_brand_logitech), logis));
        brands.add(new ThemeCategory(AppConfig3.getApplication().getString(R.string.ml_kb_brand_default), defSkins));

        // Runs before initView so the view receives categories, groups and tags that already carry
        // their selected flags.
        selectCurrentTheme();
        // With no listener set, the brands are still built and marked but never shown.
        if (view != null) {
            view.initView(brands);
        }

    }

    // 各品牌轴类型 token 与轴类型编码的对应关系
    private void initTokenCodes() {
        String[] tokens = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[0]);
        String[] tokens1 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[1]);
        String[] tokens2 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[2]);
        String[] tokens3 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[3]);
        String[] tokens4 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[4]);
        String[] tokens5 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[5]);
        if (VibratorHelper.isBlackAxisSupported()) {
            tokenCodeMap.put(tokens[0], 0x10);
            tokenCodeMap.put(tokens[1], 0x02);
            tokenCodeMap.put(tokens[2], 0x03);
            tokenCodeMap.put(tokens[3], 0x01);
            tokenCodeMap.put(tokens1[0], 0x10);
            tokenCodeMap.put(tokens1[1], 0x02);
            tokenCodeMap.put(tokens1[2], 0x03);
            tokenCodeMap.put(tokens1[3], 0x01);
            tokenCodeMap.put(tokens2[0], 0x10);
            tokenCodeMap.put(tokens2[1], 0x07);
            tokenCodeMap.put(tokens2[2], 0x08);
            tokenCodeMap.put(tokens2[3], 0x09);
            tokenCodeMap.put(tokens3[0], 0x10);
            tokenCodeMap.put(tokens3[1], 0x02);
            tokenCodeMap.put(tokens3[2], 0x03);
            tokenCodeMap.put(tokens3[3], 0x01);
            tokenCodeMap.put(tokens4[0], 0x10);
            tokenCodeMap.put(tokens4[1], 0x05);
            tokenCodeMap.put(tokens4[2], 0x06);
            tokenCodeMap.put(tokens4[3], 0x07);
            tokenCodeMap.put(tokens5[0], 0x10);
            tokenCodeMap.put(tokens5[1], 0x04);
        } else {
            tokenCodeMap.put(tokens[0], 0x02);
            tokenCodeMap.put(tokens[1], 0x03);
            tokenCodeMap.put(tokens[2], 0x01);
            tokenCodeMap.put(tokens1[0], 0x02);
            tokenCodeMap.put(tokens1[1], 0x03);
            tokenCodeMap.put(tokens1[2], 0x01);
            tokenCodeMap.put(tokens2[0], 0x07);
            tokenCodeMap.put(tokens2[1], 0x08);
            tokenCodeMap.put(tokens2[2], 0x09);
            tokenCodeMap.put(tokens3[0], 0x02);
            tokenCodeMap.put(tokens3[1], 0x03);
            tokenCodeMap.put(tokens3[2], 0x01);
            tokenCodeMap.put(tokens4[0], 0x05);
            tokenCodeMap.put(tokens4[1], 0x06);
            tokenCodeMap.put(tokens4[2], 0x07);
            tokenCodeMap.put(tokens5[0], 0x04);
        }
        // Groups 6, 7 and 9 share code 0x0a, and group 8 uses 0x0c. With black-axis support each
        // of these groups also maps its index 0 to 0x10.
        String[] tokens6 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[6]);
        String[] tokens7 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[7]);
        String[] tokens8 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[8]);
        String[] tokens9 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[9]);

        if (VibratorHelper.isBlackAxisSupported()) {
            tokenCodeMap.put(tokens6[0], 0x10);
            tokenCodeMap.put(tokens6[1], 0x0a);
            tokenCodeMap.put(tokens7[0], 0x10);
            tokenCodeMap.put(tokens7[1], 0x0a);
            tokenCodeMap.put(tokens9[0], 0x10);
            tokenCodeMap.put(tokens9[1], 0x0a);
            tokenCodeMap.put(tokens8[0], 0x10);
            tokenCodeMap.put(tokens8[1], 0x0c);
        } else {
            tokenCodeMap.put(tokens6[0], 0x0a);
            tokenCodeMap.put(tokens7[0], 0x0a);
            tokenCodeMap.put(tokens9[0], 0x0a);
            tokenCodeMap.put(tokens8[0], 0x0c);
        }
        String[] tokens10 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[10]);
        if (VibratorHelper.isBlackAxisSupported()) {
            tokenCodeMap.put(tokens10[0], 0x10);
            tokenCodeMap.put(tokens10[1], 0x0d);
            tokenCodeMap.put(tokens10[2], 0x0e);
            tokenCodeMap.put(tokens10[3], 0x0f);
        } else {
            tokenCodeMap.put(tokens10[0], 0x0d);
            tokenCodeMap.put(tokens10[1], 0x0e);
            tokenCodeMap.put(tokens10[2], 0x0f);
        }
        String[] tokens11 = MechanicalKbUtils.getAxisTokens(MechanicalKbUtils.getTokenGroups()[11]);
        // Index 0 of group 11 always maps to 0x11 (17). Index 1 is mapped to 0x10 (16) only when
        // effect 255 is supported; otherwise it gets no code and its tag is dropped.
        tokenCodeMap.put(tokens11[0], 0x11);
        if (VibratorHelper.isEffectSupported(255)) {
            tokenCodeMap.put(tokens11[1], 0x10);
        }
    }

    /**
     * Cancels the download with interruption and clears view, so any task callback that checks
     * view skips its UI work afterwards. downloadTask is static, so this also cancels a download
     * started by another instance.
     */
    @Override
    public void destroy() {
        if (soundPlayer != null) {
            soundPlayer.clear();
            soundPlayer = null;
        }
        if (audioHelper != null) {
            audioHelper.cancel();
            audioHelper = null;
        }
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
        view = null;
        selectedTheme = null;
    }

    /**
     * Stored under the name "current brand", the value is actually matched against theme tokens.
     * The first category with a matching group wins: it is marked selected and records the group's
     * index, and that group is marked selected. Each tag's selected flag is then reset so that
     * only a tag whose code equals the saved axis type stays on; if none matches, every tag ends
     * up unselected.
     */
    private void selectCurrentTheme() {
        String current = MechanicalKbUtils.getCurrentBrand();
        if (TextUtils.isEmpty(current)) {
            return;
        }
        ThemeCategory category = null;
        ThemeCategory.ThemeGroup target = null;
        int pos = -1;

        for (ThemeCategory cat : brands) {
            // Categories built from mismatched resource arrays hold null group lists; indexOfTheme
            // returns -1 for them, so they are skipped.
            pos = indexOfTheme(cat.getGroups(), current);
            if (pos != -1) {
                target = cat.getGroups().get(pos);
                category = cat;
                break;
            }
        }
        if (category == null || target == null || pos < 0) {
            return;
        }
        category.selected = true;
        category.position = pos;
        target.selected = true;
        int code = MechanicalKbUtils.getSelectedAxisType();
        for (ThemeCategory.ThemeSkinTag tag : target.tags) {
            if (tag.code == code) {
                tag.selected = true;
            } else {
                tag.selected = false;
            }
        }
    }

    public void showInput() {
        if (view == null) {
            return;
        }
        view.showSoftInput();
    }

    /**
     * Axis selection path. The axis's sound effect and skin index are looked up, then the machine
     * volume is saved for that skin index, the axis type is saved and synced, and the skin is
     * updated. view is used without a null check here, so a listener must be set. The preview
     * plays only when canPlay is true, an effect exists and the volume is not negative;
     * skinVariant 5, for example, gives 0.5.
     */
    @Override
    public void setSkinVisible(int keyBoardType, boolean canPlay) {
        keyboardType = keyBoardType;
        soundEffect = SoundManager.getEffect(keyBoardType);
        ImeSettingsLoader.skinIndex = MechanicalKbUtils.getSkinIndex(keyBoardType);
        KeyboardDefaults.saveMachineVolume(ImeSettingsLoader.skinIndex);
        // 保存机械键盘选择的轴类型
        MechanicalKbUtils.saveAxisType(keyBoardType);
        //同步新引擎
        applyAxisType(keyBoardType);
        // 当前选择的品牌
        String brand = MechanicalKbUtils.getCurrentBrand();
        // 系统默认被选中需要将当前的轴类型状态指示保存
        boolean selectedSys = TextUtils.
                equals(brand, AppConfig3.getApplication().getResources().
                        getString(R.string.ml_kb_brand_default));
        // Only the default brand records the indicator state, keyed by the axis code.
        if (selectedSys) {
            saveIndicatorState(keyBoardType);
        }

        // 更新机械键盘皮肤
        MechanicalKbUtils.updateSkin(keyBoardType);

        // Returns the vibration level that applyVibrationLevel stores for the default brand.
        int last = view.updateVibrationSeekBar();
        float volumeDisplay = 0.1f * ImeSettingsLoader.skinVariant;
        if (soundEffect != null && volumeDisplay >= 0 && canPlay) {
            //点击设置音效播放
            soundEffect.playWithVolume(ImeGlobal.imeService, volumeDisplay);
            // 设置震动大小
            applyVibrationLevel(selectedSys, last);
        }


    }

    // 同步新引擎逻辑
    private void applyAxisType(int type) {
        // 设置轴类型
        String currentBrandName = MechanicalKbUtils.getCurrentBrand();
        SimulationSkinBean skinBean = getSimulationSkin(currentBrandName);
        skinBean.setAxisType(type);
        ThreadPool2.getExecutor().execute(() ->
                MechanicalKbUtils.syncSkin(skinBean));
    }

    /**
     * 16 and 17 are the 0x10 and 0x11 codes from tokenCodeMap: 16 stores 1, 17 stores 0, and any
     * other code leaves the preference unchanged.
     */
    private void saveIndicatorState(int keyBoardType) {
        if (keyBoardType == 16) {
            AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(350), 1);
        } else if (keyBoardType == 17) {
            AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(350), 0);
        }
    }

    /**
     * Acts only for the default brand. The byte cast keeps only the low 8 bits, so levels above
     * 127 wrap to negative values. soundEffect must be non-null, which setSkinVisible checks
     * before calling.
     */
    public void applyVibrationLevel(boolean selectedSys, int last) {
        if (!selectedSys) {
            return;
        }
        //即将震动的大小
        ImeSettingsLoader.vibrateSize = (byte) last;
        // 初始化振动器
        soundEffect.initVibrator(ImeGlobal.imeService);
    }

    /**
     * Builds one group per token whose axis token list is not null; other entries are dropped, so
     * a list index can differ from the resource index. The path is the external "skins/" directory
     * plus the token and extension. File types 1 and 2 get a remote URL of uris[4] plus the token.
     * Type 4 copies the URL of a locally known theme with the same file name, or gets null. A tag
     * starts selected when its code equals the token's default axis type.
     */
    private ArrayList<ThemeCategory.ThemeGroup> buildBrandList(boolean
                                                                       counted, String[] tokens, String[] names) {
        if (tokens == null || names == null || tokens.length != names.length) {
            return null;
        }

        ArrayList<ThemeCategory.ThemeGroup> items = new ArrayList<>();
        for (int i = 0, len = tokens.length; i < len; i++) {
            // With counted set and three tokens, for example, i = 0 and i = 1 get type 7 with
            // extension 23, and i = 2 gets type 4 with extension 1.
            boolean needCount = ((i == 0 || i == 1) && counted);
            String name = names[i];
            ThemeInfo theme;
            String ext;
            if (needCount) {
                theme = new ThemeInfo((byte) 7);
                ext = SkinResourcePaths.extensions[23];
            } else {
                theme = new ThemeInfo((byte) 4);
                ext = SkinResourcePaths.extensions[1];
            }
            theme.token = tokens[i];
            theme.path = FilePathManager.getInstance()
                    .getExternalFilesPath("skins/") + theme.token + ext;
            theme.thumbnailUrl = ThemeInfo.getThumbPath(theme.path);
            theme.previewPath = ThemeInfo.getPreviewPath(theme.path);
            theme.name = name;
            theme.type = ThemeInfo.getFileType(theme.path);

            if (theme.type == 2 || theme.type == 1) {
                theme.url = ResourceStrings.uris[4] + theme.token;
            }

            if (4 == theme.type) {
                ThemeInfo localTheme = InputContext.getInstance().findTheme
                        (theme.token + ext);
                if (null != localTheme) {
                    theme.url = localTheme.url;
                } else {
                    theme.url = null;
                }
            }
            // 轴类型相关处理
            ArrayList<ThemeCategory.ThemeSkinTag> tags = new ArrayList<>();
            String[] token = MechanicalKbUtils.getAxisTokens(theme.token);
            if (token != null) {
                int code1 = MechanicalKbUtils.getDefaultAxisType(theme.token);
                for (String t1 : token) {
                    Integer code = tokenCodeMap.get(t1);
                    if (code != null) {
                        ThemeCategory.ThemeSkinTag tag = new ThemeCategory.ThemeSkinTag(t1, code,
                                MechanicalKbUtils.getAxisTypeName(code));
                        if (code == code1) {
                            tag.selected = true;
                        }
                        tags.add(tag);
                    }
                }

                ThemeCategory.ThemeGroup group = new ThemeCategory.ThemeGroup(theme, tags);
                items.add(group);
            }
        }
        return items;
    }

    /**
     * Returns the index of the first group whose theme token equals token, or -1. TextUtils.equals
     * makes a null token match only a null theme token.
     */
    private int indexOfTheme(ArrayList<ThemeCategory.ThemeGroup> groups, String token) {
        if (groups == null || groups.size() == 0) {
            return -1;
        }
        for (int i = 0; i < groups.size(); i++) {
            ThemeCategory.ThemeGroup group = groups.get(i);
            ThemeInfo theme = group.theme;
            if (theme != null && TextUtils.equals(token, theme.token)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Cancels any download still running when the screen returns, including one started by another
     * instance, since downloadTask is static.
     */
    @Override
    public void resume() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    @Override
    public void pause() {
        if (view == null) {
            return;
        }
        view.hideSoftInput();
    }

    /**
     * type 1 adjusts volume and type 2 adjusts vibration; any other type only re-syncs the axis.
     * The effect is re-fetched for the current axis first. A negative value or a missing effect
     * returns before anything is saved. For volume, value 7 plays the preview at 0.7 and is stored
     * in skinVariant as a byte.
     */
    @Override
    public void setSkinOpacity(byte type, float value) {
        // 重新获取音效
        soundEffect = SoundManager.getEffect(MechanicalKbUtils.getCurrentAxisType());

        if (value < 0 || soundEffect == null) {
            return;
        }
        Context context = AppConfig3.getApplication();
        if (type == 1) {
            StatLogger.log(2, "1",
                    String.valueOf((int) value)
            );
            //设置音量大小
            saveVolumeIfEnabled((int) value, false);
            // The same 0.1 scale is used in setSkinVisible, so both previews use the same volume
            // for a given step.
            float volumeDisplay = 0.1f * value;

            soundEffect.playWithVolume(context, volumeDisplay);

            ImeSettingsLoader.skinVariant = (byte) value;
            //设置音量大小状态
            KeyboardDefaults.onVolumeChanged((int) value);
            KeyboardDefaults.setVivoSwitch((int) value, "bbk_input_method_sound");
            soundEffect.prepare(context, false);
        }

        // The default brand passes the raw value to the vibrator. Other brands pass the value
        // converted by getVibration.
        if (type == 2) {
            StatLogger.log(2, "2",
                    String.valueOf((int) value)
            );
            // 设置震动大小
            ImeSettingsLoader.vibrateSize = (byte) value;
            saveVibrationIfEnabled((int) value, false);
            // 系统默认下更新
            if (TextUtils.equals(MechanicalKbUtils.getCurrentBrand(),
                    AppConfig3.getApplication().getResources().
                            getString(R.string.ml_kb_brand_default))) {
                VibratorHelper.vibrate((Vibrator) context.
                        getSystemService(Context.VIBRATOR_SERVICE), (long) value);

            } else {
                VibratorHelper.vibrate((Vibrator) context.
                                getSystemService(Context.VIBRATOR_SERVICE),
                        MechanicalKbUtils.getVibration((int) value, true));
            }
            soundEffect.prepare(context, false);
        }

        // Re-syncs so that the bean carries the sound level and vibration size just saved, with
        // the axis last chosen in setSkinVisible.
        if (keyboardType != Integer.MIN_VALUE) {
            applyAxisType(keyboardType);
        }
    }

    /**
     * Ignored while the view is loading. Types 1 and 2 are always fetched. Type 4 is fetched only
     * when AppConfig3.mode is not 0. Anything else is installed directly, with the loading
     * indicator shown. theme must not be null.
     */
    @Override
    public void applyTheme(ThemeInfo theme, boolean reClick) {
        // 正在切换或者下载不允许再次操作
        if (view != null && view.isLoading()) {
            return;
        }

        // 更新并使用主题, 或下载主题
        if (theme.type == 2 || theme.type == 1) {
            fetchThemeRemote(theme, reClick);
        } else if (theme.type == 4 && AppConfig3.mode != 0) {
            fetchThemeRemote(theme, reClick);
        } else {
            applyTheme(theme, true, reClick);
        }
    }

    /**
     * The query is "s" plus the token when the path ends with extension 1 or 23, and "t" plus the
     * token otherwise. Token "abc" with extension 1, for example, requests uris[4] + "sabc".
     * Network failure, an empty body, an unparsable body and a read error all fall back to
     * downloading the caller's theme, so each path ends in a download attempt.
     */
    private void fetchThemeRemote(final ThemeInfo theme, final boolean reClick) {
        // 允许安装
        ThemeApplyTask.setInstallEnabled(true);

        if (view != null) {
            view.showLoading(1);
        }

        StringBuilder sb = new StringBuilder();
        if (theme.path.endsWith(SkinResourcePaths.extensions[1]) ||
                theme.path.endsWith(SkinResourcePaths.extensions[23])) {
            sb.append("s");
        } else {
            sb.append("t");
        }
        sb.append(theme.token);

        NetworkApi.fetchByToken(ResourceStrings.uris[4] + sb)
                .observeOn((byte) 0)
                .enqueue(new ResponseCallback2<ResponseBody>() {
                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        // 联网失败则直接下载
                        downloadTheme(theme, reClick);
                    }

                    @Override
                    public void onSuc(ResponseBody body) {
                        try {
                            // Reading the body can throw IOException, which is caught below and
                            // handled with the same fallback.
                            String json = body.string();
                            if (!TextUtils.isEmpty(json)) {
                                // Prefers the theme info returned by the server. If the body
                                // cannot be parsed, the caller's theme is downloaded instead, as
                                // it is for an empty body.
                                ThemeInfo nthm = parseTheme(json);
                                if (nthm != null) {
                                    downloadTheme(nthm, reClick);
                                } else {
                                    downloadTheme(theme, reClick);
                                }
                            } else {
                                downloadTheme(theme, reClick);
                            }

                        } catch (IOException e) {
                            downloadTheme(theme, reClick);
                        }
                    }
                });
    }

    /**
     * optString returns an empty string for a missing "domain" or "imgpre", and optJSONObject
     * returns null for a missing "data"; those values are passed on unchanged. A JSONException
     * yields null.
     */
    private ThemeInfo parseTheme(String json) {

        ThemeInfo theme = null;
        try {
            final JSONObject jo = new JSONObject(json);
            final String domain = jo.optString("domain");
            final String imgPrefix = jo.optString("imgpre");

            final JSONObject data = jo.optJSONObject("data");
            theme = ThemeFileUtils.parseThemeInfo(data, domain,
                    imgPrefix);
        } catch (JSONException e) {
            // 解析失败时返回 null
        }
        return theme;
    }

    /**
     * The new Future replaces downloadTask without cancelling a previous one. On failure the
     * loading indicator is dismissed, a toast shows the code, and any returned theme is registered
     * with SkinManager. On success loading switches to mode 0 and the private applyTheme installs
     * the theme with installResource false, so loading is not shown a second time.
     */
    private void downloadTheme(final ThemeInfo theme, final boolean reClick) {
        SkinTaskManager.SkinInstallRequest request = new SkinTaskManager.SkinInstallRequest(theme,
                true, false);
        downloadTask = SkinTaskManager.submit(request, new SkinTaskManager.SkinTaskListener() {
            @Override
            public void onCancel(SkinTaskManager.SkinTaskResult result) {

            }

            @Override
            public void onProgress(SkinTaskManager.SkinTaskResult result) {
                if (view == null) {
                    return;
                }
                if (result instanceof SkinTaskManager.SkinDownloadResult) {
                    view.updateDownload(((SkinTaskManager.SkinDownloadResult) result).progress);
                }
            }

            @Override
            public void onComplete(SkinTaskManager.SkinTaskResult result) {
                if (result instanceof SkinTaskManager.SkinDownloadResult) {
                    SkinDownloadTracker.track((SkinTaskManager.SkinDownloadResult) result);
                }
                // Clearing the static handle here lets resume and destroy see that no download is
                // pending.
                if (downloadTask != null) {
                    downloadTask.cancel(true);
                }
                downloadTask = null;

                if (result == null) return;

                if (result.resultCode != SkinTaskManager.SkinTaskResult.OK) {
                    if (view != null) {
                        view.dismissLoading();
                        view.showToast(result.resultCode);
                    }
                    if (result.themeInfo != null) {
                        SkinManager.getInstance().addSkin(result.themeInfo);
                    }
                    return;
                }

                if (view != null) {
                    view.showLoading(0);
                }

                if (result.themeInfo != null) {
                    applyTheme(result.themeInfo, false, reClick);
                }
            }
        });
    }

    /**
     * Submits nothing when view is null. installResource only decides whether loading mode 0 is
     * shown first. Success requires OK and a theme. An old-format theme's token is re-read from
     * its file, type 4 becomes 3, and the volume settings follow the skin index of the token.
     * reClick reopens the input after 200 on the scheduled executor; otherwise a toast is shown.
     * On failure only INSTALL_FAILED with a theme registers the skin.
     */
    private void applyTheme(final ThemeInfo theme, final boolean installResource, final boolean
            reClick) {
        if (view == null) {
            return;
        }
        if (installResource) {
            view.showLoading(0);
        }

        SkinTaskManager.SkinInstallTask request = new SkinTaskManager.SkinInstallTask(theme);
        SkinTaskManager.submit(request, new SkinTaskManager.SkinTaskListener() {

            @Override
            public void onCancel(SkinTaskManager.SkinTaskResult result) {

            }

            @Override
            public void onProgress(SkinTaskManager.SkinTaskResult result) {

            }

            @Override
            public void onComplete(SkinTaskManager.SkinTaskResult result) {
                // Checked again because destroy may clear view while the install is still running.
                if (view == null) {
                    return;
                }
                if (result == null) {
                    return;
                }

                if (result.resultCode == SkinTaskManager.SkinTaskResult.OK && result.themeInfo != null) {
                    if (!result.themeInfo.isNewFormat()) {
                        result.themeInfo.token = ThemeInfo.readThemeId(result.themeInfo.path,
                                ThemeInfo.getFileName(result.themeInfo.path));
                    }
                    if (result.themeInfo.type == 4) {
                        result.themeInfo.type = 3;
                    }
                    //设置主题信息
                    currentTheme = result.themeInfo;
                    // The keyboard takes the sound and feel of the applied skin.
                    MechanicalKbUtils.setAppliedToken(result.themeInfo.token);

                    KeyboardDefaults.saveMachineVolume(MechanicalKbUtils.getSkinIndexByToken(result.themeInfo.token));

                    Context ctx = AppConfig3.getApplication();
                    byte skinIndex = KeyboardDefaults.getSoundSkinIndex();
                    // 有系统振动开关且声音开关未开启时置为 0
                    if (VibratorHelper.hasSysVibratorSwitch() && !KeyboardDefaults.isBbkSoundEnabled()) {
                        skinIndex = 0;
                    }
                    // 当前缓存的音量大小
                    KeyboardDefaults.onVolumeChanged(skinIndex);
                    // 更新开关状态
                    KeyboardDefaults.setVivoSwitch(skinIndex, "bbk_input_method_sound");
                    // 音效未初始化时按当前皮肤的轴类型获取
                    if (soundEffect == null) {
                        // getSimulationSkin takes its axis from the saved selected axis type, not
                        // from the token, so the effect matches the last saved axis.
                        SimulationSkinBean simulationSkin = getSimulationSkin(result.themeInfo.token);
                        soundEffect = SoundManager.getEffect(simulationSkin.getAxisType());
                    }
                    // 应用主题音效
                    soundEffect.prepare(ctx, false);

                    // 安装并应用待使用主题
                    if (reClick) {
                        ThreadPool2.getScheduledExecutor().postDelayed(() -> showInput(), 200);
                    } else {
                        // 默认风格下弹出提示
                        if (ResourceStrings.isDefaultName(result.themeInfo.name)) {
                            ToastUtil.showTextRes(ctx, R.string.mechanical_kb_default_open_tip,
                                    Toast.LENGTH_SHORT);
                        } else {
                            view.showToast(result.resultCode);
                        }
                    }
                    view.dismissLoading();
                    view.notifyViewRefresh(result.themeInfo.token);
                } else {
                    view.dismissLoading();
                    view.showToast(result.resultCode);
                    if (result.resultCode == SkinTaskManager.SkinTaskResult.INSTALL_FAILED
                            && result.themeInfo != null) {
                        SkinManager.getInstance().addSkin(result.themeInfo);
                    }
                }
            }
        });
    }

    /**
     * Holds the last theme whose install finished with OK.
     */
    private ThemeInfo currentTheme;

    /**
     * The brand argument only labels the bean. Axis, sound level and vibration size are read from
     * MechanicalKbUtils.
     */
    @Override
    public SimulationSkinBean getSimulationSkin(String currentBrand) {
        //根据品牌创建SimulationSkinBean对象
        return new SimulationSkinBean(currentBrand,
                MechanicalKbUtils.getSelectedAxisType(), MechanicalKbUtils.getSoundLevel(),
                MechanicalKbUtils.getVibrateSize());
    }


    /**
     * Toggles the keyboard: hides it when the input view is shown and shows it otherwise. Does
     * nothing without an IME service.
     */
    @Override
    public void stop() {
        InputMethodService ims = ImeGlobal.imeService;
        if (ims == null) {
            return;
        }
        if (ims.isInputViewShown()) {
            pause();
        } else {
            showInput();
        }
    }

    /**
     * Call before start so initView runs; null detaches the view, as destroy does.
     */
    @Override
    public void setListener(SkinListener skinListener) {
        view = skinListener;
    }

    /**
     * Reads as !switch || (close && level > 0). Without a system switch every level is saved. With
     * one, setSkinOpacity (close false) saves nothing, and setSkinOffset saves only positive
     * levels, so 0 is skipped.
     */
    private void saveVolumeIfEnabled(int level, boolean close) {
        if (!VibratorHelper.hasSysVibratorSwitch() || close && level > 0) {
            // 保存音量大小状态
            saveVolume(level);
        }

    }

    /**
     * The default brand writes the legacy preference and applies it, skipping the write if
     * legacyLog is null. Other brands save to the new engine and then sync.
     */
    private void saveVolume(int level) {
        //默认风格下，更新老引擎的音量大小
        if (TextUtils.equals(MechanicalKbUtils.getCurrentBrand(), AppConfig3.getApplication().
                getResources().getString(R.string.ml_kb_brand_default))) {
            if (AppPrefs.legacyLog != null) {
                AppPrefs.legacyLog.putInt(KeyboardDefaults.getSoundPrefKey(), (level))
                        .apply();
            }
        } else {
            //非默认风格下，更新新引擎的音量大小
            MechanicalKbUtils.saveVolume(level);
            MechanicalKbUtils.syncSettings();
        }
    }
    /**
     * Both values go through the close=true rule, so with a system switch present only positive
     * levels are stored.
     */
    @Override
    public void setSkinOffset(int variant, int vibration) {
        // 更新音量
        saveVolumeIfEnabled(variant, true);
        // 更新震动
        saveVibrationIfEnabled(vibration, true);
    }

    /**
     * Same condition as saveVolumeIfEnabled, applied to vibration.
     */
    private void saveVibrationIfEnabled(int level, boolean close) {
        if (!VibratorHelper.hasSysVibratorSwitch() || close && level > 0) {
            //保存震动大小
            saveVibration(level);

        }
    }

    /**
     * The default brand saves a system vibration when the black axis is supported and the
     * vibration setting is 1; otherwise it writes legacy key 70. Other brands save to the new
     * engine and then sync.
     */
    private void saveVibration(int level) {
        // 当前默认风格需要更新老引擎的震动
        if (TextUtils.equals(MechanicalKbUtils.getCurrentBrand(), AppConfig3.
                getApplication().
                getResources().
                getString(R.string.ml_kb_brand_default))) {
            if (VibratorHelper.isBlackAxisSupported() && VibratorHelper.getVibrationSetting() == 1) {
                MechanicalKbUtils.saveSystemVibration(level);
            } else {
                if (AppPrefs.legacyLog != null
                ) {
                    AppPrefs.legacyLog.
                            putInt(PreferenceKeys.getInstance().
                                    getKey(70), level);
                }
            }
        } else {
            // 当前非默认风格更新新引擎的震动
            MechanicalKbUtils.saveVibration(level);
            MechanicalKbUtils.syncSettings();
        }
    }

}
