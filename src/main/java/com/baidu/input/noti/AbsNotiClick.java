/*
 * Handles what happens when a notification is tapped. Each subclass reads its settings from a JSON
 * action object and a NotiData record, and can write them back with toJson. On onClick it first
 * logs a statistics record, then opens a key, URL, page, item or activity. The base onClick only
 * logs and returns false, so every subclass that tests it goes on to its own action. Subclasses
 * fall into three groups by NotiClickAction: BROWSE for URLs, DETAIL for KeyClick and the
 * DetailBaseClick family, and VIEW for the ViewBaseClick family.
 */
package com.baidu.input.noti;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.AppContextHolder;
import com.baidu.ActionTracker;
import com.baidu.NotiData;
import com.baidu.StatisticsManager;
import com.baidu.input.cocomodule.browser.BrowseParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知点击的行为
 */
public abstract class AbsNotiClick {

    /**
     * Each constant carries the action string that fromName matches. toJson stores the ordinal
     * instead, which fromOrdinal decodes, so reordering the constants changes what saved JSON
     * reads back as.
     */
    public enum NotiClickAction {
        DEFAULT("noti_detail"),
        BROWSE("browse"),
        DETAIL("detail"),
        VIEW("view");

        public final String action;

        NotiClickAction(String action) {
            this.action = action;
        }

        /**
         * Scans the action strings with exact, case-sensitive equals. Null, empty or unknown names
         * give DEFAULT: "browse" gives BROWSE, while "Browse" gives DEFAULT.
         */
        public static NotiClickAction fromName(String name) {
            if (!TextUtils.isEmpty(name)) {
                for (NotiClickAction act : NotiClickAction.values()) {
                    if (name.equals(act.action)) {
                        return act;
                    }
                }
            }
            return DEFAULT;
        }

        /**
         * Bounds-checked reverse of ordinal(). With four constants, 2 gives DETAIL, while -1 or 4
         * gives DEFAULT instead of throwing.
         */
        public static NotiClickAction fromOrdinal(int n) {
            NotiClickAction[] values = NotiClickAction.values();
            return n >= 0 && n < values.length ? values[n] : DEFAULT;
        }

    }

    /**
     * Id of the NotiData this click came from, sent as the statistics tag. It stays -1 when
     * initFrom or loadFrom only ever got null data, so the record is then tagged "-1".
     */
    protected int recordId = -1;
    protected NotiClickAction clickAction;

    protected AbsNotiClick(NotiClickAction clickAction) {
        this.clickAction = clickAction;
    }

    /**
     * Writes only the ordinal of clickAction under "action". Subclasses call this first and add
     * their own keys to the returned object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject action = new JSONObject();
        action.put("action", clickAction.ordinal());
        return action;
    }

    /**
     * Subclasses call this before reading their own fields. Null data leaves recordId unchanged.
     */
    public void initFrom(JSONObject action, NotiData data) {
        if (data != null) {
            recordId = data.getId();
        }
    }

    /**
     * Has the same effect as initFrom, and every subclass here overrides both with matching
     * bodies.
     */
    public void loadFrom(JSONObject action, NotiData data) {
        if (data != null) {
            recordId = data.getId();
        }
    }

    /**
     * @return true 表示点击处理完成
     */
    public boolean onClick(int stateCode) {
        // Only state codes 0 to 3 are logged, each with the same value. Any other code, such as 5,
        // keeps state at -1 and skips the record.
        int state = -1;
        switch (stateCode) {
            case 0:
                state = 0;
                break;
            case 1:
                state = 1;
                break;
            case 2:
                state = 2;
                break;
            case 3:
                state = 3;
                break;
        }
        if (state >= 0) {
            StatisticsManager.getInstance().addRecord(2, 17, state, 0, String.valueOf(recordId));
        }
        // Always false, so subclasses that test super.onClick always go on to their own action.
        return false;
    }

    /**
     * Opens by the key taken from NotiData. The key stays 0 until initFrom or loadFrom gets
     * non-null data.
     */
    public static final class KeyClick extends AbsNotiClick {

        private int key;

        public KeyClick() {
            super(NotiClickAction.DETAIL);
        }

        @Override
        public boolean onClick(int stateCode) {
            // Because of short-circuit evaluation, the key is opened only when the base returns
            // false, which it always does, after its statistics record.
            return super.onClick(stateCode) || ActionTracker.openByKey(AppContextHolder.getContext(), this.key);
        }


        @Override
        public void initFrom(JSONObject action, NotiData data) {
            super.initFrom(action, data);
            if(data != null) {
                key = data.key;
            }
        }

        @Override
        public void loadFrom(JSONObject action, NotiData data) {
            super.loadFrom(action, data);
            if (data != null) {
                key = data.key;
            }
        }
    }

    /**
     * 浏览器操作
     */
    public static class BrowseClick extends AbsNotiClick {
        /**
         * URL to open. optString turns a missing "url" key into an empty value, which onClick
         * treats as nothing to open.
         */
        private String url;
        /**
         * Package names to try, in order. When the JSON array is missing or empty, the previous
         * value is kept. A null value means the system picks any handler.
         */
        private String[] browsers;

        public BrowseClick() {
            super(NotiClickAction.BROWSE);
        }

        @Override
        public void initFrom(JSONObject json, NotiData data) {
            super.initFrom(json, data);
            // Without a JSON object only recordId is set, and url and browsers keep their values.
            if (json != null) {
                this.url = json.optString("url");
                JSONArray a = json.optJSONArray("browsers");
                if (a != null && a.length() > 0) {
                    browsers = new String[a.length()];
                    for (int i = 0; i < browsers.length; ++i) {
                        browsers[i] = a.optString(i);
                    }
                }
            }
        }

        @Override
        public JSONObject toJson() throws JSONException {
            JSONObject json = super.toJson();
            if (json != null) {
                // The url is written even when it is null. browsers is written only when
                // non-empty, matching what initFrom and loadFrom read back.
                json.put("url", this.url);
                if (browsers != null && browsers.length > 0) {
                    JSONArray a = new JSONArray();
                    for (String t : browsers) {
                        a.put(t);
                    }
                    json.put("browsers", a);
                }
            }
            return json;
        }

        @Override
        public void loadFrom(JSONObject json, NotiData data) {
            super.loadFrom(json, data);
            if (json != null) {
                this.url = json.optString("url");
                JSONArray a = json.optJSONArray("browsers");
                if (a != null && a.length() > 0) {
                    browsers = new String[a.length()];
                    for (int i = 0; i < browsers.length; ++i) {
                        browsers[i] = a.optString(i);
                    }
                }
            }
        }

        @Override
        public boolean onClick(int stateCode) {
            // Returns false only when the URL is empty. Once a URL exists, the click counts as
            // handled even if every package launch fails, because the in-app browser below is the
            // fallback.
            if (!super.onClick(stateCode)) {
                if (!TextUtils.isEmpty(this.url)) {
                    Context context = AppContextHolder.getContext();
                    Intent intent = buildViewIntent(this.url);
                    boolean opened = false;
                    if (browsers != null && browsers.length > 0) {
                        // Tries each listed package in order until one starts. Reaching this app's
                        // own package stops the loop without trying it or the rest: ["a", own
                        // package, "b"] tries only "a" and then falls back.
                        for (String pkg : browsers) {
                            if (context.getPackageName().equals(pkg)) {
                                break;
                            }
                            // The same intent is reused, so each try overwrites the package set by
                            // the one before.
                            opened = tryOpenWith(intent, pkg);
                            if (opened) {
                                break;
                            }
                        }
                    } else {
                        // With no list, the intent goes out with no package, and the system picks
                        // the handler.
                        opened = tryOpenWith(intent, null);
                    }
                    if (!opened) {
                        // Runs when no package opened the URL: hands the URL to
                        // ActionTracker.openBrowser inside a BrowseParam.
                        ActionTracker.openBrowser(context, new BrowseParam.Builder(1).setUrl(this.url).build());
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        /**
         * An empty or null pkg leaves the intent's current package as it is. The result is
         * whatever startActivitySafely reports.
         */
        private boolean tryOpenWith(Intent intent, String pkg) {
            if (!TextUtils.isEmpty(pkg)) {
                intent.setPackage(pkg);
            }
            return ActionTracker.startActivitySafely(AppContextHolder.getContext(), intent, (byte) 30);
        }

        @SuppressLint("InlinedApi")
        private Intent buildViewIntent(String url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }

    /**
     * Base for DETAIL clicks that carry "args" and "tab" in their JSON. The private constructor
     * limits subclasses to the nested classes here.
     */
    abstract static class DetailBaseClick extends AbsNotiClick {
        protected String args;
        protected int tabIndex;

        private DetailBaseClick() {
            super(AbsNotiClick.NotiClickAction.DETAIL);
        }

        @Override
        public void initFrom(JSONObject json, NotiData data) {
            super.initFrom(json, data);
            if (json != null) {
                args = json.optString("args");
                // A missing "tab" gives -1. SkinClick maps this value to a page tab through
                // NotiData.SkinData.toTab.
                tabIndex = json.optInt("tab", -1);
            }
        }

        @Override
        public JSONObject toJson() throws JSONException {
            JSONObject json = super.toJson();
            if (json != null) {
                // Both keys are always written, so a round trip through initFrom keeps a tab of -1
                // as -1.
                json.put("args", args);
                json.put("tab", tabIndex);
            }
            return json;
        }

        @Override
        public void loadFrom(JSONObject json, NotiData data) {
            super.loadFrom(json, data);
            if (json != null) {
                args = json.optString("args");
                tabIndex = json.optInt("tab", -1);
            }
        }
    }

    /**
     * Opens the page for one skin. Id, token and type come from a NotiData.SkinData record, not
     * from the JSON, so they stay at their defaults when the data is another subtype.
     */
    public static class SkinClick extends DetailBaseClick {
        private int skinId;
        private String skinToken;
        private int skinType;

        public SkinClick() {
            super();
        }

        /**
         * Passes 1 through and maps every other type to 0: 1 gives 1, while 2 or -1 gives 0.
         */
        private static int toSkinType(int type) {
            switch (type) {
                case 1:
                    return 1;
                default:
                    return 0;
            }
        }

        @Override
        public boolean onClick(int stateCode) {
            boolean r = true;
            if (!super.onClick(stateCode)) {
                Bundle args = new Bundle();
                args.putInt("skin_type", toSkinType(this.skinType));
                args.putInt("skin_id", skinId);
                args.putString("skin_token", skinToken);
                Context context = AppContextHolder.getContext();
                // Opens page 0 at the tab mapped by NotiData.SkinData.toTab. The result of
                // openPage becomes the click result.
                r = ActionTracker.openPage(context, 0, NotiData.SkinData.toTab(this.tabIndex), args);
            }
            return r;
        }

        @Override
        public void initFrom(JSONObject json, NotiData data) {
            super.initFrom(json, data);
            if (data != null && data instanceof NotiData.SkinData) {
                NotiData.SkinData d = (NotiData.SkinData) data;
                this.skinType = d.getSkinType();
                this.skinId = d.getSkinId();
                this.skinToken = d.token;
            }
        }

        @Override
        public void loadFrom(JSONObject json, NotiData data) {
            super.loadFrom(json, data);
            if (data != null && data instanceof NotiData.SkinData) {
                NotiData.SkinData d = (NotiData.SkinData) data;
                this.skinType = d.getSkinType();
                this.skinId = d.getSkinId();
                this.skinToken = d.token;
            }
        }
    }

    /**
     * Opens an item by the value of a NotiData.ThemeData record, passing 2 as openItem's third
     * argument. Any other data subtype leaves the value at 0.
     */
    public static class ProfileClick extends DetailBaseClick {
        private int modeValue;

        public ProfileClick() {
            super();
        }

        @Override
        public boolean onClick(int stateCode) {
            boolean r = true;
            if (!super.onClick(stateCode)) {
                Context context = AppContextHolder.getContext();
                r = ActionTracker.openItem(context, this.modeValue, 2);
            }
            return r;
        }

        @Override
        public void initFrom(JSONObject json, NotiData data) {
            super.initFrom(json, data);
            if (data != null && data instanceof NotiData.ThemeData) {
                modeValue = ((NotiData.ThemeData) data).getValue();
            }
        }

        @Override
        public void loadFrom(JSONObject json, NotiData data) {
            super.loadFrom(json, data);
            if (data != null && data instanceof NotiData.ThemeData) {
                modeValue = ((NotiData.ThemeData) data).getValue();
            }
        }

    }

    /**
     * 模式
     */
    public static class ModeClick extends DetailBaseClick {
        private int modeValue;

        public ModeClick() {
            super();
        }

        @Override
        public boolean onClick(int stateCode) {
            boolean r = true;
            if (!super.onClick(stateCode)) {
                Context context = AppContextHolder.getContext();
                // Same flow as ProfileClick, but the value comes from NotiData.ModeData and 1 is
                // passed as openItem's third argument.
                r = ActionTracker.openItem(context, this.modeValue, 1);
            }
            return r;
        }

        @Override
        public void initFrom(JSONObject json, NotiData data) {
            super.initFrom(json, data);
            if (data != null && data instanceof NotiData.ModeData) {
                modeValue = ((NotiData.ModeData) data).getValue();
            }
        }

        @Override
        public void loadFrom(JSONObject json, NotiData data) {
            super.loadFrom(json, data);
            if (data != null && data instanceof NotiData.ModeData) {
                modeValue = ((NotiData.ModeData) data).getValue();
            }
        }
    }

    /**
     * Base for VIEW clicks. Only "tab" is stored, and it defaults to -1 when missing from the
     * JSON.
     */
    abstract static class ViewBaseClick extends AbsNotiClick {
        protected int tabIndex;

        private ViewBaseClick() {
            super(NotiClickAction.VIEW);
        }

        @Override
        public void initFrom(JSONObject json, NotiData data) {
            super.initFrom(json, data);
            if (json != null) {
                tabIndex = json.optInt("tab", -1);
            }
        }

        @Override
        public JSONObject toJson() throws JSONException {
            JSONObject json = super.toJson();
            if (json != null) {
                json.put("tab", tabIndex);
            }
            return json;
        }

        @Override
        public void loadFrom(JSONObject json, NotiData data) {
            super.loadFrom(json, data);
            if (json != null) {
                tabIndex = json.optInt("tab", -1);
            }
        }
    }

    public static class TabClick extends ViewBaseClick {
        public TabClick() {
            super();
        }

        @Override
        public boolean onClick(int stateCode) {
            boolean r = true;
            if (!super.onClick(stateCode)) {
                Context context = AppContextHolder.getContext();
                // Opens page 0 at the mapped tab with no extras, and returns openPage's result.
                r = ActionTracker.openPage(context, 0, NotiData.SkinData.toTab(tabIndex), null);
            }
            return r;
        }
    }

    public static class SettingsClick extends ViewBaseClick {
        public SettingsClick() {
            super();
        }

        @Override
        public boolean onClick(int stateCode) {
            boolean r = true;
            if (!super.onClick(stateCode)) {
                Context context = AppContextHolder.getContext();
                // Opens page 2 with tab -1 and no extras, so the stored tabIndex plays no part
                // here.
                r = ActionTracker.openPage(context, 2, -1, null);
            }
            return r;
        }
    }

    public static class ToolbarClick extends ViewBaseClick {
        public ToolbarClick() {
            super();

        }

        @Override
        public boolean onClick(int stateCode) {
            if(!super.onClick(stateCode)) {
                Context context = AppContextHolder.getContext();
                // The launch result is ignored, so the click always reports handled.
                ActionTracker.startImeActivity(context, (byte) 76, null);
            }
            return true;
        }
    }

    public static class ShareClick extends ViewBaseClick {
        public ShareClick() {
            super();

        }

        @Override
        public boolean onClick(int stateCode) {
            if (!super.onClick(stateCode)) {
                Context context = AppContextHolder.getContext();
                // Same pattern as ToolbarClick, with a different start code.
                ActionTracker.startImeActivity(context, (byte) 42, null);
            }
            return true;
        }
    }
}
