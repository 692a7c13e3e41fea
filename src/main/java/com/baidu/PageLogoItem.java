/*
 * Represents one logo-menu entry that opens a page when picked, and gives the menu its title, icon
 * and stats key. A pick through performAction or setChecked logs it and hides the keyboard when
 * the input service is running. It then either routes to a tab using an index and focus pair sent
 * as JSON, or opens its URL in the app or in a browse activity. Equality and hashing depend only
 * on menuId, so items with the same menuId count as duplicates in sets and maps.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.stats.impl.InstantStreamStats;
import com.baidu.util.Base64Encoder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PageLogoItem implements LogoMenuItem2 {
    public int menuId;
    public String title;
    public String target;
    public String url;
    public String tabParam;
    public String type;
    public String name;
    public int sortOrder;
    public BitmapDrawable iconDrawable;
    public boolean flag;
    public short code;
    public ArrayList<String> skinTokens;
    public String statsKey;

    /**
     * The constructor does not set code or iconDrawable; they stay at 0 and null until setCode and
     * setIcon are called.
     */
    public PageLogoItem(Context context, int menuId, String title, String target, String url, int pageId,
                        long[] ids, String type, String tabParam, String name, int sortOrder, boolean flag,
                        String uri, int iconId, ArrayList<String> skinTokens, String statsKey) {
        AppMethodBeat.i(137164);
        this.menuId = menuId;
        this.title = title;
        this.target = target;
        this.url = url;
        this.type = type;
        this.tabParam = tabParam;
        this.name = name;
        this.sortOrder = sortOrder;
        this.flag = flag;
        parseIntent(uri);
        this.skinTokens = skinTokens;
        this.statsKey = statsKey;
        AppMethodBeat.o(137164);
    }

    public void setIcon(BitmapDrawable drawable) {
        this.iconDrawable = drawable;
    }

    @Override
    public void setChecked(boolean checked) {
        AppMethodBeat.i(137171);
        BehaviorLogger.getInstance().addCount(50050, this.menuId);
        ModuleManager2.get(InstantStreamStats.class).record(this.statsKey, 3, "");
        // Appends this menuId to a comma-separated list under legacy log key 273. With nothing
        // stored and menuId 7 it writes "7", and a later pick of 12 makes it "7,12".
        String logs = AppPrefs.legacyLog.getString(273, null);
        logs = logs != null ? logs + "," + this.menuId : String.valueOf(this.menuId);
        AppPrefs.legacyLog.putString(273, logs);
        AppPrefs.legacyLog.apply();
        // Floating content and the soft keyboard are hidden only when the input service exists;
        // without it this step is skipped and navigation still runs.
        if (ImeGlobal.imeService != null) {
            FloatViewManager.getInstance().hideContent();
            ImeGlobal.imeService.hideSoft(true);
        }
        // A "tab" item never opens a URL. Its tabParam is parsed into a pair, so one yielding 2
        // and 1 is sent to the router as a JSON object with index 2 and focus 1.
        if ("tab".equals(this.type)) {
            IntPair pair = TabParamParser.parse(this.tabParam);
            int index = pair.first;
            int focus = pair.second;
            JSONObject obj = new JSONObject();
            try {
                obj.put("index", index);
                obj.put("focus", focus);
            } catch (JSONException e) {
            }
            ActivityRouter2.navigate(AppConfig3.getApplication(), (byte) 88, obj.toString());
        } else {
            if (!TextUtils.isEmpty(this.name)) {
            }
            // Works on a local copy, so the skin query added below never changes the stored url.
            String url = this.url;
            if (this.skinTokens != null && this.skinTokens.size() != 0) {
                // Append the encoded cuid and the token when the token matches the current skin
                for (String token : this.skinTokens) {
                    // A token is used only when it is non-empty and equals the current skin token;
                    // null or empty entries in the list are passed over.
                    if (!(TextUtils.isEmpty(token) || !token.equals(InputContext.getCurrentSkinToken()))) {
                        String str = Base64Encoder.B64Encode(AppConfig3.urlEncode(DeviceTokenUtil.getCuid(AppConfig3.getApplication())), "UTF-8");
                        url += "?cuid=" + str + "&skintoken=" + token;
                    }
                }
            }
            // URLs the app handles itself go to openDefaultUrl. All others open in the browse
            // activity, carrying this item's target and menuId.
            if (UrlOpener.shouldHandleInApp(url)) {
                UrlOpener.openDefaultUrl(url);
            } else {
                BrowseParam.Builder builder = new BrowseParam.Builder(1);
                builder.setUrl(url);
                builder.setTarget(this.target);
                builder.setId(this.menuId);
                builder.setMode(1);
                ActivityRouter2.openBrowse(ImeGlobal.imeService, builder.build());
            }
        }
        AppMethodBeat.o(137171);
    }

    @Override
    public void performAction() {
        AppMethodBeat.i(137166);
        // Delegates to setChecked, which does not read its argument, so both paths log and open
        // the page the same way.
        setChecked(false);
        AppMethodBeat.o(137166);
    }

    @Override
    public MenuFunction getFunction() {
        return MenuFunction.CLICK_INDEX_OTHER;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isSelectedState() {
        return false;
    }

    @Override
    public short getCode() {
        return this.code;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public BitmapDrawable getIconDrawable() {
        return this.iconDrawable;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another PageLogoItem with the same menuId; title, url and the other fields
        // are not compared.
        boolean z = false;
        if (o == this) {
            return true;
        } else if (o == null || !(o instanceof PageLogoItem)) {
            return false;
        } else {
            if (this.menuId == ((PageLogoItem) o).menuId) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public int hashCode() {
        // Uses only menuId, as equals does, so equal items share a hash; menuId 5 gives 532.
        return 527 + this.menuId;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setCode(short code) {
        this.code = code;
    }

    public String getDisplayText() {
        // Each return below is preceded by its own AppMethodBeat.o, so every exit pairs with this
        // AppMethodBeat.i.
        AppMethodBeat.i(137173);
        String nudeText;
        // Without flag the type-2 path is always used. With flag, type 2 is used only when the
        // load state is 1, and type 3 otherwise.
        if (this.flag) {
            if (CandIconManager.getLoadState() == 1) {
                nudeText = OperatingManager.getOperatingPath((byte) 2, this.menuId);
                AppMethodBeat.o(137173);
                return nudeText;
            }
            nudeText = OperatingManager.getOperatingPath((byte) 3, this.menuId);
            AppMethodBeat.o(137173);
            return nudeText;
        }
        nudeText = OperatingManager.getOperatingPath((byte) 2, this.menuId);
        AppMethodBeat.o(137173);
        return nudeText;
    }

    @Override
    public Object getIcon() {
        AppMethodBeat.i(137194);
        Object iconDrawable = getIconDrawable();
        AppMethodBeat.o(137194);
        return iconDrawable;
    }

    public String getStatsKey() {
        return this.statsKey;
    }

    @Override
    public Bitmap getBitmap2() {
        AppMethodBeat.i(137175);
        // Returns the drawable's bitmap, or null when no icon was set through setIcon.
        if (getIconDrawable() != null) {
            Bitmap bitmap = getIconDrawable().getBitmap();
            AppMethodBeat.o(137175);
            return bitmap;
        }
        AppMethodBeat.o(137175);
        return null;
    }

    public ArrayList<String> getSkinTokens() {
        return this.skinTokens;
    }

    // Parses the uri and limits the intent to browsable targets without an explicit component or selector
    public final Intent parseIntent(String url) {
        AppMethodBeat.i(137187);
        Intent intent = null;
        // A null uri yields null, and if parseUri throws, null is returned from the outer catch. A
        // failure while adding the category or clearing the component or selector still returns
        // the parsed intent.
        if (url != null) {
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so the string is read in the intent: scheme
                // form.
                intent = Intent.parseUri(url, 1);
                try {
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    // setSelector exists only from API 15, hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                } catch (Exception e) {
                }
            } catch (Exception e2) {
                AppMethodBeat.o(137187);
                return intent;
            }
        }
        AppMethodBeat.o(137187);
        return intent;
    }

    /** The icon's bitmap, or null without an icon. */
    public android.graphics.Bitmap getBitmap() {
        BitmapDrawable drawable = getIconDrawable();
        // Same result as getBitmap2, without the trace calls.
        return drawable == null ? null : drawable.getBitmap();
    }
}
