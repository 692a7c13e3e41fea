/*
 * Builds the list of apps a share can go to, then sends the chosen item to its app. createTarget
 * picks a target class from a caller code, and handleIntent has to run before the list is read. It
 * parses the incoming intent, builds a map from package or activity class name to a sort number, a
 * label and an optional ShareInfo, and keeps only installed activities that accept an image/jpeg
 * ACTION_SEND and appear in that map. The sorted targets list backs getCount and getItem. bindItem
 * sends one item: the com.tencent.mm package goes through an AppSdkManager session, other apps get
 * an explicit intent, and an item with no package or class goes to the system chooser. When there
 * is no map or no installed match, fallbackShare opens the chooser instead.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.share.ShareParam;
import com.baidu.mint.util.download.RemoteTemplateLoader.Scheme;
import com.baidu.input.layout.share.ShareInfo;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享项管理类
 */
public class ShareManager {
    public Context context;

    public ShareManager(Context context) {
        this.context = context;
    }

    /**
     * Maps a caller code to a target class: 1 is text, 2 emoji, 5 and 6 special, 7 extra and 8 the
     * ShareInfo list. Any other value, including 3 and 4, gets the legacy class, which keeps the
     * incoming intent as it is. The code passed here is stored, but handleIntent replaces it with
     * the intent's caller extra.
     */
    public ItemListProvider2 createTarget(int caller) {
        AppMethodBeat.i(148527);
        AbstractShareTarget target;
        switch (caller) {
            case 1:
                target = new TextShareTarget(context, caller);
                break;
            case 2:
                target = new EmojiShareTarget(context, caller);
                break;
            case 5:
            case 6:
                target = new SpecialShareTarget(context, caller);
                break;
            case 7:
                target = new ExtraShareTarget(context, caller);
                break;
            case 8:
                target = new ShareInfoListTarget(context, caller);
                break;
            default:
                target = new LegacyShareTarget(context, caller);
                break;
        }
        AppMethodBeat.o(148527);
        return target;
    }

    /**
     * Shared flow for every share target. Subclasses supply parseIntent, buildShareMap,
     * fallbackShare and bindItem, while the final methods here fix the order these run in and
     * expose the sorted result.
     */
    public abstract static class AbstractShareTarget implements ItemListProvider2 {
        /**
         * Label and chooser title for the trailing more entry; buildTargets appends that entry
         * only when both are non-empty.
         */
        public String moreTitle;
        public String chooserTitle;
        /**
         * ShareInfo attached to the more entry. Only ShareInfoListTarget sets it, and its
         * fallbackShare does nothing while it is null.
         */
        public ShareInfo moreInfo;
        public Context context;
        public int caller;
        /**
         * Sorted share items. The list is null until buildTargets runs, which is why getCount and
         * getItem check for null.
         */
        public List<ShareContent> targets;
        public int index;

        public AbstractShareTarget(Context context, int caller) {
            this.context = context;
            this.caller = caller;
        }

        /**
         * Runs parseIntent, buildShareMap and buildTargets in that order, because the map reads
         * what parsing stored and the targets are built from the map. A failed parse returns false
         * with no fallback; a null map opens fallbackShare and still returns false.
         */
        @Override
        public final boolean handleIntent(Intent intent) {
            // Replaces the constructor's caller with the intent's byte extra, or 0 when that extra
            // is absent; bindItem and sendToTarget branch on this value.
            caller = intent.getByteExtra("caller", (byte) 0);

            if (!parseIntent(intent)) {
                return false;
            }

            Map<String, Pair<String, ShareInfo>> shareMap = buildShareMap();
            if (shareMap == null) {
                fallbackShare();
                return false;
            }
            return buildTargets(shareMap);
        }

        @Override
        public final int getCount() {
            return targets == null ? 0 : targets.size();
        }

        /**
         * A position out of range, or a list not yet built, gives null rather than an exception.
         */
        @Override
        public final ShareContent getItem(int position) {
            if (targets == null || position < 0 || position >= targets.size()) {
                return null;
            }
            return targets.get(position);
        }

        @Override
        public final int getViewTypeCount() {
            return index;
        }

        /**
         * Queries every activity that accepts an image/jpeg ACTION_SEND and keeps those whose
         * package or class name is a key of shareMap, trying the package first. Each kept activity
         * becomes a ShareContent whose sort number and label come from its pair's first string,
         * and the list stays ordered by sort number. When nothing matches, it calls fallbackShare
         * and returns false.
         */
        public boolean buildTargets(Map<String, Pair<String, ShareInfo>> shareMap) {
            Intent share = new Intent(Intent.ACTION_SEND, null);
            share.addCategory(Intent.CATEGORY_DEFAULT);
            share.setType("image/jpeg");
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> acts = pm.queryIntentActivities(share, 0);
            targets = new ArrayList<>();
            for (ResolveInfo info : acts) {
                String pkg = info.activityInfo.packageName;
                String clz = info.activityInfo.name;
                if (!shareMap.containsKey(info.activityInfo.packageName) && !shareMap.containsKey(info.activityInfo.name)) {
                    continue;
                }
                Pair<String, ShareInfo> pair = shareMap.get(pkg);
                if (pair == null) {
                    pair = shareMap.get(clz);
                }
                // 排序，名称
                String[] titleSort = pair.first.split(" ");
                // The pair's first string is "number label": "3 Label" gives sort type 3 and title
                // "Label", and only the second space-separated word becomes the title. The number
                // is narrowed to a byte, so "200" becomes -56.
                byte type = Integer.valueOf(titleSort[0]).byteValue();
                String title;
                // For the com.android.mms package, the activity's own label is used when it is
                // non-empty; otherwise the configured label is used.
                if ("com.android.mms".equals(pkg)) {
                    CharSequence cs = info.loadLabel(pm);
                    title = !TextUtils.isEmpty(cs) ? cs.toString() : titleSort[1];
                } else {
                    title = titleSort[1];
                }
                // Computed before the add, so the new item lands after every existing item with
                // the same or a lower type.
                int insertPos = findInsertIndex(type);
                ShareContent.ShareContentBuilder builder = new ShareContent.ShareContentBuilder(title,
                        info.loadIcon(pm));
                // The package and class name are stored in the title and url fields; bindItem
                // reads them back through getTitle and getUrl to address the app.
                builder.setTitle(pkg);
                builder.setUrl(clz);
                builder.setShareType(type);
                builder.setShareInfo(pair.second);
                ShareContent content = builder.build();
                // On an empty list findInsertIndex returns 0, so both branches add at the end. The
                // list stays sorted by ascending type: types [0, 2, 5] plus a new 2 give [0, 2, 2,
                // 5].
                if (targets.size() == 0) {
                    targets.add(content);
                } else {
                    targets.add(insertPos, content);
                }
            }
            if (targets.size() == 0) {
                fallbackShare();
                return false;
            }
            // Appended after the loop with type 6 and no package or class set, so it comes last.
            // bindItem sends an item whose getTitle or getUrl is null to the system chooser.
            if (!TextUtils.isEmpty(moreTitle) && !TextUtils.isEmpty(chooserTitle)) {
                ShareContent.ShareContentBuilder builder = new ShareContent.ShareContentBuilder(moreTitle,
                        context.getResources().getDrawable(R.drawable.share_more));
                builder.setShareType((byte) 6);
                builder.setShareInfo(moreInfo);
                ShareContent content = builder.build();
                targets.add(content);
            }
            return true;
        }

        /**
         * Returns the first position whose type is strictly greater than the given one, or the
         * list size when there is none; the strict comparison keeps equal types in the order they
         * arrived.
         */
        public final int findInsertIndex(byte type) {
            int size = targets.size();
            for (int i = 0; i < size; i++) {
                if (targets.get(i).getShareType() > type) {
                    return i;
                }
            }
            return targets.size();
        }

        /**
         * Does nothing when there is no listener. Both bindItem versions call this from a finally
         * block, so the listener hears the result even after an early return.
         */
        public void notifyResult(StateChangeListener listener, ShareContent param, boolean success) {
            if (listener == null) {
                return;
            }
            listener.onStateChanged(this, param, success);
        }

        public abstract boolean parseIntent(Intent intent);

        public abstract boolean fallbackShare();

        public abstract Map<String, Pair<String, ShareInfo>> buildShareMap();

        /**
         * setFlags replaces any existing flags with NEW_TASK, which Android requires when an
         * activity is started from a non-activity context. On HONEYCOMB and later, CLEAR_TASK also
         * clears any existing task tied to the started activity before it starts.
         */
        public static boolean launchIntent(Context context, Intent intent) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            return ActivityRouter2.startIntent(context, intent, (byte) 78);
        }
    }

    /**
     * Legacy flow for caller codes 5 and 6, with the package list taken from
     * ShareTargetConfig.specialTargets.
     */
    @Deprecated
    public static final class SpecialShareTarget extends LegacyShareTarget {
        public SpecialShareTarget(Context context, int caller) {
            super(context, caller);
        }

        @Override
        public String[] getPackageNames() {
            return ShareTargetConfig.specialTargets;
        }
    }

    /**
     * Legacy flow for caller code 7; its list is ShareTargetConfig.extraTargets, which
     * LegacyShareTarget itself also returns.
     */
    @Deprecated
    public static final class ExtraShareTarget extends LegacyShareTarget {
        public ExtraShareTarget(Context context, int caller) {
            super(context, caller);
        }

        @Override
        public String[] getPackageNames() {
            return ShareTargetConfig.extraTargets;
        }
    }

    /**
     * Legacy flow for caller code 2. Parsing replaces the incoming intent with a plain-text
     * ACTION_SEND that carries the text and the per-app emoji strings, and the package list comes
     * from ShareTargetConfig.emojiTargets.
     */
    @Deprecated
    public static final class EmojiShareTarget extends LegacyShareTarget {

        public EmojiShareTarget(Context context, int caller) {
            super(context, caller);
        }

        /**
         * buildEmojiIntent always returns a new intent, so this never reports failure.
         */
        @Override
        public boolean parseIntent(Intent intent) {
            AppMethodBeat.i(142545);
            this.intent = buildEmojiIntent(intent);
            boolean b = this.intent != null;
            AppMethodBeat.o(142545);
            return b;
        }

        public final Intent buildEmojiIntent(Intent intent) {
            AppMethodBeat.i(142546);
            String text = intent.getStringExtra("content");
            String emojiQQ = intent.getStringExtra("emojiQQ");
            String emojiWX = intent.getStringExtra("emojiWeixin");
            String emojiSMS = intent.getStringExtra("emojiSms");

            Intent result = new Intent();
            result.setAction(Intent.ACTION_SEND);
            result.setType("text/plain");
            // The three emoji extras are copied only as a set. If any one is missing, none is
            // copied, and copyTextExtra later finds nothing to replace the text with.
            if (emojiWX != null && emojiQQ != null && emojiSMS != null) {
                result.putExtra("emojiQQ", emojiQQ);
                result.putExtra("emojiWeixin", emojiWX);
                result.putExtra("emojiSms", emojiSMS);
            }
            // The same text goes under both EXTRA_TEXT and sms_body, so a receiver reading either
            // key gets it.
            if (text != null) {
                result.putExtra(Intent.EXTRA_TEXT, text);
                result.putExtra("sms_body", text);
            }
            AppMethodBeat.o(142546);
            return result;
        }

        @Override
        public String[] getPackageNames() {
            return ShareTargetConfig.emojiTargets;
        }
    }

    /**
     * Legacy flow for caller code 1. Parsing builds a fresh plain-text intent holding only the
     * content extra, under EXTRA_TEXT and sms_body, and the package list comes from
     * ShareTargetConfig.textTargets.
     */
    @Deprecated
    public static final class TextShareTarget extends LegacyShareTarget {

        public TextShareTarget(Context context, int caller) {
            super(context, caller);
        }

        @Override
        public boolean parseIntent(Intent intent) {
            AppMethodBeat.i(153028);
            this.intent = buildTextIntent(intent);
            boolean b = this.intent != null;
            AppMethodBeat.o(153028);
            return b;
        }

        public final Intent buildTextIntent(Intent intent) {
            AppMethodBeat.i(153029);
            String text = intent.getStringExtra("content");
            Intent result = new Intent();
            result.setAction(Intent.ACTION_SEND);
            result.setType("text/plain");
            if (text != null) {
                result.putExtra(Intent.EXTRA_TEXT, text);
                result.putExtra("sms_body", text);
            }
            AppMethodBeat.o(153029);
            return result;
        }

        @Override
        public String[] getPackageNames() {
            return ShareTargetConfig.textTargets;
        }
    }

    /**
     * Target built from a fixed package list. The incoming intent, or the one a subclass rebuilds,
     * is kept in intent and reused for every share, so bindItem and sendToTarget change that same
     * object.
     */
    @Deprecated
    public static class LegacyShareTarget extends AbstractShareTarget {
        /**
         * Set by parseIntent. fallbackShare and bindItem read it or change it, so both need a
         * successful parseIntent first.
         */
        public Intent intent;

        public LegacyShareTarget(Context context, int caller) {
            super(context, caller);
        }

        /**
         * Keeps the caller's own intent object, so later setClassName and putExtra calls act on
         * it.
         */
        @Override
        public boolean parseIntent(Intent intent) {
            this.intent = intent;
            return this.intent != null;
        }

        /**
         * Copies only the action, type and extras into a new intent, so a class name set on the
         * stored intent by an earlier sendToTarget does not get past the chooser.
         */
        @Override
        public boolean fallbackShare() {
            AppMethodBeat.i(123675);
            Intent share = new Intent();
            share.setAction(intent.getAction());
            share.setType(intent.getType());
            share.putExtras(intent.getExtras());
            boolean ret = AbstractShareTarget.launchIntent(context, Intent.createChooser(share, chooserTitle));
            AppMethodBeat.o(123675);
            return ret;
        }

        /**
         * Each entry must be "key label" with a single space, where key is a package or activity
         * class name; subclasses return their own list.
         */
        public String[] getPackageNames() {
            return ShareTargetConfig.extraTargets;
        }

        /**
         * Builds key-to-"position label" pairs from getPackageNames and reads the more and chooser
         * titles from string resources. Returns null when the list has fewer than two entries,
         * which makes handleIntent open the chooser.
         */
        @Override
        public Map<String, Pair<String, ShareInfo>> buildShareMap() {
            AppMethodBeat.i(123662);
            String[] shareTargets = getPackageNames();
            int count = shareTargets.length - 1;

            if (count <= 0) {
                AppMethodBeat.o(123662);
                return null;
            }
            moreTitle = context.getString(R.string.share_to_more);
            chooserTitle = context.getString(R.string.str_share);
            Map<String, Pair<String, ShareInfo>> shareMap = new HashMap<>();
            for (int i = 0; i <= count; i++) {
                String[] sources = shareTargets[i].split(" ");
                // Entries that do not split into exactly two parts are skipped but still use up
                // their position, so sort numbers follow the array index.
                if (sources == null || sources.length != 2) {
                    continue;
                }
                // i + 0 is integer addition done before the string concatenation, so entry 3 with
                // label "Label" maps to "3 Label"; no ShareInfo is attached in this flow.
                Pair<String, ShareInfo> pair = new Pair<>(i + 0 + " " + sources[1], null);
                shareMap.put(sources[0], pair);
            }
            AppMethodBeat.o(123662);
            return shareMap;
        }

        /**
         * Reads back the package and class stored by buildTargets. If either is missing, the item
         * is the more entry and is shared through a chooser built like fallbackShare; otherwise
         * the stored intent goes to sendToTarget. The finally block reports the result, which is
         * false if anything before it threw.
         */
        @Override
        public void bindItem(ShareContent item, StateChangeListener listener) {
            AppMethodBeat.i(123666);
            String pkg = item.getTitle();
            String clz = item.getUrl();
            boolean ret = false;
            try {
                if (pkg == null || clz == null) {
                    Intent share = new Intent();
                    share.setAction(intent.getAction());
                    share.setType(intent.getType());
                    share.putExtras(intent.getExtras());
                    ret = AbstractShareTarget.launchIntent(context, Intent.createChooser(share, chooserTitle));
                    return;
                }
                // For caller 2, the text extras are first overwritten with the emoji string meant
                // for the chosen app.
                if (caller == 2) {
                    copyTextExtra(intent, pkg);
                }
                ret = sendToTarget(context, intent, pkg, clz, caller);
            } finally {
                notifyResult(listener, item, ret);
                AppMethodBeat.o(123666);
            }
        }

        /**
         * Picks the extra key for an app: com.tencent.mobileqq gives emojiQQ, com.tencent.mm gives
         * emojiWeixin, and any other package gives emojiSms.
         */
        public static String getEmojiKey(String packageName) {
            AppMethodBeat.i(123656);
            String key;
            if (packageName.equals("com.tencent.mobileqq")) {
                key = "emojiQQ";
            } else if (packageName.equals("com.tencent.mm")) {
                key = "emojiWeixin";
            } else {
                key = "emojiSms";
            }
            AppMethodBeat.o(123656);
            return key;
        }

        /**
         * Target types 1 and 2 are shared through an AppSdkManager session and never reach the
         * explicit launch at the end. Types 0 and 3 set the class name on the given intent and
         * launch it. Returns whatever the chosen share call or launch reports.
         */
        public static boolean sendToTarget(Context context, Intent intent, String pkg, String clz, int caller) {
            AppMethodBeat.i(123674);
            int targetType = getTargetType(pkg, clz);
            switch (targetType) {
                case 1:
                case 2:
                    // The session scene is 1 for the ShareImgUI activity and 2 for any other
                    // activity of that package.
                    int type = targetType == 1 ? 1 : 2;
                    // With caller 3 and type 1, only the animation share is tried. If
                    // animationPath or gifThumbPath is missing, the method returns false without
                    // trying text or an image.
                    if (caller == 3 && targetType == 1) {
                        String animationPath = intent.getStringExtra("animationPath");
                        String thumbPath = intent.getStringExtra("gifThumbPath");
                        if (animationPath != null && thumbPath != null) {
                            ShareParam param = new ShareParam().setScene(type).setType(5)
                                    .setAnimationPath(animationPath).setThumbPath(thumbPath);
                            boolean gif = AppSdkManager.createSession(context).share(param);
                            AppMethodBeat.o(123674);
                            return gif;
                        }
                    } else {
                        // Caller 6 with title, webUrl and description shares a link. The thumbnail
                        // comes from the thumbPath extra, else from the path of the EXTRA_STREAM
                        // uri, else it is an empty string.
                        if (caller == 6 && intent.getStringExtra("title") != null
                                && intent.getStringExtra("webUrl") != null
                                && intent.getStringExtra("description") != null) {
                            Bundle extras = intent.getExtras();
                            String thumbPath;
                            if (extras != null) {
                                thumbPath = extras.getString("thumbPath");
                                if (TextUtils.isEmpty(thumbPath)) {
                                    Uri thumbUri = (Uri) extras.getParcelable(Intent.EXTRA_STREAM);
                                    thumbPath = thumbUri != null ? thumbUri.getPath() : "";
                                }
                            } else {
                                thumbPath = "";
                            }
                            boolean web = AppSdkManager.createSession(context).shareLink(type,
                                    intent.getStringExtra("title"), intent.getStringExtra("webUrl"),
                                    intent.getStringExtra("description"), thumbPath, null);
                            AppMethodBeat.o(123674);
                            return web;
                        }

                        // Otherwise the first payload present is used: the EXTRA_STREAM image,
                        // then EXTRA_TEXT, then sms_body. With none of these the method returns
                        // false.
                        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (uri != null) {
                            boolean pic = AppSdkManager.createSession(context).shareImage(type, uri.getPath(), null);
                            AppMethodBeat.o(123674);
                            return pic;
                        }

                        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                        if (TextUtils.isEmpty(text)) {
                            text = intent.getStringExtra("sms_body");
                        }
                        if (!TextUtils.isEmpty(text)) {
                            boolean txt = AppSdkManager.createSession(context).shareText(type, text, null);
                            AppMethodBeat.o(123674);
                            return txt;
                        }
                    }
                    AppMethodBeat.o(123674);
                    return false;
                case 3:
                    if (caller == 3) {
                        String animationPath = intent.getStringExtra("animationPath");
                        if (animationPath != null) {
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Scheme.FILE.wrap(animationPath)));
                        }
                    }
                    break;
            }
            // setClassName changes the caller's intent, which is why the chooser paths build a
            // fresh intent instead of reusing this one.
            intent.setClassName(pkg, clz);
            boolean anyother = launchIntent(context, intent);
            AppMethodBeat.o(123674);
            return anyother;
        }

        /**
         * Returns 1 for com.tencent.mm with class com.tencent.mm.ui.tools.ShareImgUI, 2 for any
         * other com.tencent.mm activity, 3 for com.tencent.mobileqq and 0 for everything else.
         */
        public static int getTargetType(String packageName, String className) {
            AppMethodBeat.i(123668);
            if ("com.tencent.mm".equals(packageName)) {
                if ("com.tencent.mm.ui.tools.ShareImgUI".equals(className)) {
                    AppMethodBeat.o(123668);
                    return 1;
                }
                AppMethodBeat.o(123668);
                return 2;
            }
            if ("com.tencent.mobileqq".equals(packageName)) {
                AppMethodBeat.o(123668);
                return 3;
            }
            AppMethodBeat.o(123668);
            return 0;
        }

        /**
         * Copies the chosen app's emoji string into EXTRA_TEXT and sms_body; if the intent lacks
         * that key, the existing text stays. For example, for com.tencent.mobileqq the emojiQQ
         * extra replaces the text.
         */
        public static void copyTextExtra(Intent intent, String packageName) {
            AppMethodBeat.i(123652);
            String key = getEmojiKey(packageName);
            if (key == null) {
                AppMethodBeat.o(123652);
                return;
            }

            String text = intent.getStringExtra(key);
            if (text != null && intent != null) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.putExtra("sms_body", text);
            }
            AppMethodBeat.o(123652);
        }
    }

    /**
     * Target for caller code 8, whose items come from ShareInfo objects in the intent. Each app
     * gets its own ShareInfo, and a ShareInfo with platform "more" becomes the chooser entry.
     */
    public static final class ShareInfoListTarget extends AbstractShareTarget {
        /**
         * Filled by parseIntent and set to null at the end of buildShareMap, so the two must run
         * in that order, once per parse.
         */
        public List<ShareInfo> shareInfos;

        public ShareInfoListTarget(Context context, int caller) {
            super(context, caller);
        }

        /**
         * Keeps only the ShareInfo elements of the common_share_param array and succeeds when at
         * least one is found.
         */
        @Override
        public boolean parseIntent(Intent intent) {
            AppMethodBeat.i(133792);
            shareInfos = new ArrayList<>();
            Parcelable[] list = intent.getParcelableArrayExtra("common_share_param");
            for (Parcelable p : list) {
                if (p == null || !(p instanceof ShareInfo)) {
                    continue;
                }
                ShareInfo info = (ShareInfo) p;
                shareInfos.add(info);
            }
            boolean b = !shareInfos.isEmpty();
            AppMethodBeat.o(133792);
            return b;
        }

        /**
         * Runs when there is no map or no installed app matched. It shares moreInfo through the
         * chooser and does nothing without it.
         */
        @Override
        public boolean fallbackShare() {
            AppMethodBeat.i(133800);
            if (moreInfo == null) {
                AppMethodBeat.o(133800);
                return false;
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // When both content and an image path are present, the later setType leaves image/jpeg
            // as the type, while the text extras stay attached.
            if (!TextUtils.isEmpty(moreInfo.getContent())) {
                intent.setType("text/plain");
                intent.putExtra("sms_body", moreInfo.getContent());
                intent.putExtra(Intent.EXTRA_TEXT, moreInfo.getContent());
            }
            if (!TextUtils.isEmpty(moreInfo.getImagePath())) {
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, toUri(moreInfo.getImagePath()));
            }
            boolean ret = AbstractShareTarget.launchIntent(context, Intent.createChooser(intent, chooserTitle));
            AppMethodBeat.o(133800);
            return ret;
        }

        /**
         * Joins ShareTargetConfig.defaultTargets with the parsed ShareInfo list. Config entries
         * are "platform key label", and each ShareInfo whose platform has an entry maps the key, a
         * package or activity class name, to "sort label" plus that ShareInfo. Returns null when
         * there are fewer than two config entries.
         */
        @Override
        public Map<String, Pair<String, ShareInfo>> buildShareMap() {
            AppMethodBeat.i(133791);
            String[] defaultTargets = ShareTargetConfig.defaultTargets;
            Map<String, Pair<String, String>> shareTargets = new HashMap<>();
            int count = defaultTargets.length - 1;
            if (count <= 0) {
                AppMethodBeat.o(133791);
                return null;
            }
            for (int i = 0; i <= count; i++) {
                String[] targets = defaultTargets[i].split(" ");
                // Entries that do not split into exactly three space-separated parts are ignored.
                if (targets == null || targets.length != 3) {
                    continue;
                }
                shareTargets.put(targets[0], new Pair<>(targets[1], targets[2]));
            }
            Map<String, Pair<String, ShareInfo>> shareMap = new HashMap<>();
            int index = 0;
            for (ShareInfo info : shareInfos) {
                if (info == null) {
                    continue;
                }
                String type = info.getPlatform();
                if (TextUtils.isEmpty(type)) {
                    continue;
                }
                Pair<String, String> temp = shareTargets.get(type);
                if (temp == null) {
                    continue;
                }
                // A "more" ShareInfo sets the more entry's label, the chooser title and moreInfo
                // instead of adding a map entry, and it takes no sort number.
                if ("more".equals(type)) {
                    moreTitle = temp.first;
                    chooserTitle = temp.second;
                    moreInfo = info;
                } else {
                    // Sort numbers follow the ShareInfo order: platforms [a, more, b] give a the
                    // number 0 and b the number 1. When two infos share a key, the later one
                    // replaces the earlier one and carries the higher number.
                    Pair<String, ShareInfo> pair = new Pair<>(index + " " + temp.second, info);
                    shareMap.put(temp.first, pair);
                    index++;
                }
            }

            // The list is dropped once the map holds what it needs; a second buildShareMap call
            // without a new parseIntent would iterate a null list.
            shareInfos.clear();
            shareInfos = null;
            AppMethodBeat.o(133791);
            return shareMap;
        }

        /**
         * An item without a ShareInfo reports false at once. An item with no package or class is
         * the more entry and goes to the chooser. The com.tencent.mm package goes through an
         * AppSdkManager session, and any other app gets an explicit ACTION_SEND intent. The
         * finally block reports the result once.
         */
        @Override
        public void bindItem(ShareContent item, StateChangeListener listener) {
            AppMethodBeat.i(133795);
            String pkg = item.getTitle();
            String clz = item.getUrl();
            ShareInfo shareInfo = item.getShareInfo();
            if (shareInfo == null) {
                notifyResult(listener, item, false);
                AppMethodBeat.o(133795);
                return;
            }
            boolean ret = false;
            try {
                if (pkg == null || clz == null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    if (!TextUtils.isEmpty(shareInfo.getContent())) {
                        intent.setType("text/plain");
                        intent.putExtra("sms_body", shareInfo.getContent());
                        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getContent());
                    }
                    if (!TextUtils.isEmpty(shareInfo.getImagePath())) {
                        intent.setType("image/jpeg");
                        intent.putExtra(Intent.EXTRA_STREAM, toUri(shareInfo.getImagePath()));
                    }
                    ret = AbstractShareTarget.launchIntent(context, Intent.createChooser(intent, chooserTitle));
                    return;
                }
                boolean weixin = pkg.equals("com.tencent.mm");
                boolean wxTimeline = false;
                if (weixin) {
                    wxTimeline = clz.equals("com.tencent.mm.ui.tools.ShareImgUI");
                }
                boolean qq = pkg.equals("com.tencent.mobileqq");
                if (weixin) {
                    // The scene is 1 for the ShareImgUI activity and 2 otherwise. The first case
                    // that applies wins: a link when there are a title, content and a url; an
                    // animation for the ShareImgUI activity when thumb and animation paths exist;
                    // an image; or plain text. If none applies, the result stays false.
                    int type = wxTimeline ? 1 : 2;
                    if (!TextUtils.isEmpty(shareInfo.getTitle()) && !TextUtils.isEmpty(shareInfo.getContent()) &&
                            (!TextUtils.isEmpty(shareInfo.getUrl()) || !TextUtils.isEmpty(shareInfo.getWebUrl()))) {
                        String thumbPath;
                        // The link thumbnail falls back to the image path, and webUrl is preferred
                        // over url.
                        if (!TextUtils.isEmpty(shareInfo.getThumbPath())) {
                            thumbPath = shareInfo.getThumbPath();
                        } else {
                            thumbPath = shareInfo.getImagePath();
                        }
                        String url;
                        if (!TextUtils.isEmpty(shareInfo.getWebUrl())) {
                            url = shareInfo.getWebUrl();
                        } else {
                            url = shareInfo.getUrl();
                        }
                        ret =
                                AppSdkManager.createSession(context).shareLink(type, shareInfo.getTitle(),
                                        url, shareInfo.getContent(), thumbPath, null);
                    } else if (wxTimeline && !TextUtils.isEmpty(shareInfo.getThumbPath())
                            && !TextUtils.isEmpty(shareInfo.getAnimationPath())) {
                        ShareParam param = new ShareParam().setScene(type).setType(5)
                                .setThumbPath(shareInfo.getThumbPath()).setAnimationPath(shareInfo.getAnimationPath());
                        ret = AppSdkManager.createSession(context).share(param);
                    } else if (!TextUtils.isEmpty(shareInfo.getImagePath())) {
                        ShareParam param = new ShareParam().setScene(type).setType(2)
                                .setImagePath(shareInfo.getImagePath()).setThumbPath(shareInfo.getThumbPath());
                        ret = AppSdkManager.createSession(context).share(param);
                    } else if (!TextUtils.isEmpty(shareInfo.getContent())) {
                        ret =
                                AppSdkManager.createSession(context).shareText(type, shareInfo.getContent(), null);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    if (!TextUtils.isEmpty(shareInfo.getContent())) {
                        intent.setType("text/plain");
                        intent.putExtra("sms_body", shareInfo.getContent());
                        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getContent());
                    }
                    if (qq && !TextUtils.isEmpty(shareInfo.getAnimationPath())) {
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, toUri(shareInfo.getAnimationPath()));
                    } else if (!qq || TextUtils.isEmpty(shareInfo.getContent())) {
                        if (!TextUtils.isEmpty(shareInfo.getImagePath())) {
                            intent.setType("image/jpeg");
                            intent.putExtra(Intent.EXTRA_STREAM, toUri(shareInfo.getImagePath()));
                        } else if (!TextUtils.isEmpty(shareInfo.getThumbPath())) {
                            intent.setType("image/jpeg");
                            intent.putExtra(Intent.EXTRA_STREAM, toUri(shareInfo.getThumbPath()));
                        }
                    }
                    intent.setClassName(pkg, clz);
                    ret = AbstractShareTarget.launchIntent(context, intent);
                }
            } finally {
                notifyResult(listener, item, ret);
                AppMethodBeat.o(133795);
            }
        }

        public final Uri toUri(String filePath) {
            AppMethodBeat.i(133797);
            Uri uri;
            // From API 24, file paths are passed through a FileProvider content URI, because file
            // URIs handed to another app throw there. Below that, the path is wrapped as a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProviderUtil.getUriForFile(ImeGlobal.imeService, filePath);
            } else {
                uri = Uri.parse(Scheme.FILE.wrap(filePath));
            }
            AppMethodBeat.o(133797);
            return uri;
        }
    }
}
