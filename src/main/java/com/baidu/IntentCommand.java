/*
 * Starts an Android activity described by a JSON intent string, filling placeholders from a
 * parameter JSON. The constructor stores the word, parameters and target. When no target is given,
 * it takes the package name from the intent string in extInfo and turns empty parameters into
 * "{}". isOpen and launch pass action.command and the stored target to launchIntent, which parses
 * the intent, rewrites the chosen extras and data URI through replaceParam, limits the intent to
 * the target package and starts it from the IME service. isVersionInRange is a separate static
 * check of an installed package's version.
 */
package com.baidu;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cloudinput.SugAction;

import java.net.URISyntaxException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntentCommand implements Gate {
    public String word;
    public String intentUri;
    public String paramsJson;
    public SugAction action;

    public IntentCommand(String word, String paramsJson, String intentUri, String extInfo) {
        AppMethodBeat.i(152580);
        this.word = word;
        this.paramsJson = paramsJson;
        this.intentUri = intentUri;
        if (TextUtils.isEmpty(intentUri)) {
            this.intentUri = parsePackageName(extInfo);
            if (TextUtils.isEmpty(paramsJson)) {
                this.paramsJson = "{}";
            }
        }
        AppMethodBeat.o(152580);
    }

    public final String parsePackageName(String extInfo) {
        AppMethodBeat.i(152581);
        String pkgName = "";
        if (TextUtils.isEmpty(extInfo)) {
            AppMethodBeat.o(152581);
            return pkgName;
        }
        try {
            JSONObject extJson = new JSONObject(extInfo);
            String intent = extJson.optString("intent");
            if (!TextUtils.isEmpty(intent)) {
                String[] subItem = intent.split(";");
                int i = 0;
                while (true) {
                    if (i < subItem.length) {
                        String item = subItem[i];
                        if (item.startsWith("package=")) {
                            // replace removes every occurrence of "package=" in the item, not only
                            // the leading one.
                            pkgName = item.replace("package=", "");
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(152581);
        return pkgName;
    }

    public final String getIntentUri() {
        return this.intentUri;
    }

    /**
     * Returns true only when launchIntent finishes without throwing; an empty target or any
     * exception gives false. True does not prove an activity started, since launchIntent also
     * returns quietly when extInfo is empty or the URI does not parse.
     */
    @Override
    public boolean isOpen() {
        AppMethodBeat.i(152582);
        String uri = getIntentUri();
        if (!TextUtils.isEmpty(uri)) {
            try {
                launchIntent(this.action.command, uri);
                AppMethodBeat.o(152582);
                return true;
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(152582);
        return false;
    }

    public final void launchIntent(String extInfo, String packageName) throws JSONException {
        String target = null;
        AppMethodBeat.i(152583);
        // paramsJson is parsed before the extInfo check, so unparsable parameters throw even when
        // extInfo is empty.
        JSONObject params = new JSONObject(this.paramsJson);
        if (TextUtils.isEmpty(extInfo)) {
            AppMethodBeat.o(152583);
            return;
        }
        JSONObject json = new JSONObject(extInfo);
        Intent intent = null;
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME. Adding BROWSABLE and clearing the component and
            // selector leave the package as the only target restriction.
            intent = Intent.parseUri(json.optString("intent"), 1);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
        } catch (URISyntaxException e) {
        }
        if (intent != null) {
            // "wildchar" names the placeholders to fill: "p" maps an extra key to parameter names,
            // and "d" lists parameter names for the data URI. Only extras that already exist and
            // are non-empty are rewritten.
            JSONObject wildcard = json.optJSONObject("wildchar");
            JSONObject wildcardParams = wildcard == null ? null : wildcard.optJSONObject("p");
            if (wildcardParams != null) {
                Iterator<String> pit = wildcardParams.keys();
                if (pit != null) {
                    while (pit.hasNext()) {
                        String pKey = pit.next();
                        JSONArray pArray = wildcardParams.optJSONArray(pKey);
                        if (pArray != null && (target = intent.getStringExtra(pKey)) != null && target.length() > 0) {
                            for (int i = 0; i < pArray.length(); i++) {
                                // Names are applied in array order. For example, an extra "q" of
                                // "k=$word$", with names ["word"] and no "word" parameter, becomes
                                // "k=" plus the stored word.
                                target = replaceParam(target, pArray.getString(i), params);
                            }
                            intent.putExtra(pKey, target);
                        }
                    }
                }
            }
            JSONArray dataData = wildcard == null ? null : wildcard.optJSONArray("d");
            if (dataData != null) {
                String dataData2 = intent.getDataString();
                if (dataData2 != null && dataData2.length() > 0) {
                    for (int i2 = 0; i2 < dataData.length(); i2++) {
                        dataData2 = replaceParam(dataData2, dataData.getString(i2), params);
                    }
                    // Setting data and type together keeps the existing MIME type, which setData
                    // alone would clear.
                    intent.setDataAndType(Uri.parse(dataData2), intent.getType());
                }
            }
            // The target passed in becomes the package restriction. 268435456 is
            // FLAG_ACTIVITY_NEW_TASK, needed when starting from a service context, and 134217728
            // is FLAG_ACTIVITY_MULTIPLE_TASK.
            intent.setPackage(packageName);
            intent.addFlags(268435456);
            intent.addFlags(134217728);
            ImeGlobal.imeService.startActivity(intent);
        }
        AppMethodBeat.o(152583);
    }

    /**
     * Replaces every "$pName$" in source with jo's value for pName. If that value is missing or
     * empty and pName is "word", the stored word is used; otherwise the placeholder is left in
     * place.
     */
    public final String replaceParam(String source, String pName, JSONObject jo) {
        AppMethodBeat.i(152584);
        String key = "$" + pName + "$";
        String valueContent = jo.optString(pName);
        if (valueContent != null && valueContent.length() > 0) {
            source = source.replace(key, valueContent);
        } else if (pName.equals("word")) {
            source = source.replace(key, this.word);
        }
        AppMethodBeat.o(152584);
        return source;
    }

    /**
     * ranges holds inclusive [low, high] pairs, and the result is true when the version code falls
     * in any pair. With {100, 200, 300, 400} and version 350, the second pair matches. A trailing
     * unpaired bound is ignored; null ranges or an uninstalled package give false.
     */
    public static boolean isVersionInRange(String packageName, int[] ranges) {
        AppMethodBeat.i(152585);
        PackageManager pm = ImeGlobal.imeService.getPackageManager();
        boolean isRange = false;
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 1);
            if (pi != null) {
                int version = pi.versionCode;
                if (ranges != null) {
                    for (int i = 0; i < ranges.length; i += 2) {
                        if (i + 1 < ranges.length && version >= ranges[i] && version <= ranges[i + 1]) {
                            isRange = true;
                            break;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        AppMethodBeat.o(152585);
        return isRange;
    }

    /** Same as {@link #isOpen()}: launches the intent and tells whether it started. */
    public boolean launch() {
        return isOpen();
    }
}
