/*
 * Receives deep links, parses their parameters into fields and routes each link by host to a
 * screen, tab, browser or another app, then closes once the link is handled or declined. onCreate
 * first checks the user's agreement: without it a consent page opens and a stored callback later
 * replays the link through dispatchUri. handleUri accepts two schemes, calls parseParams to fill
 * the shared fields, then branches on the lower-cased host. The helpers openBrowser, launchView,
 * openUrl and startSkinActivity read those fields, so parseParams must run before them. When a
 * launch finds no handling activity, a fallback tries a browser or shows a toast.
 */
package com.baidu.input;

import com.baidu.SystemModeUtil;
import com.baidu.AppConfig3;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.baidu.ActionTracker;
import com.baidu.AppContext;
import com.baidu.Logger;
import com.baidu.ResourceStrings;
import com.baidu.SchemeHandlerFactory;
import com.baidu.StatManager;
import com.baidu.ToastUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.browser.BrowseParam;
import com.baidu.input.imebusiness.scheme.ImeInnerSchemeActivity;
import com.baidu.input.layout.ciku.cell.CellStoreData;
import com.baidu.input_vivo.R;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class ImeSchemeActivity extends Activity {
    public String cate;
    public String cateId;
    public int actionType;
    public String packageName;
    public String skinToken;
    public String skinId;
    public String skinType;
    public String url;
    public String scheme;

    public long startTime;
    public long parseEndTime;

    public ImeSchemeActivity() {
    }

    public final void openUrl(String url) {
        AppMethodBeat.i(95323);
        this.launchView(url, null);
        AppMethodBeat.o(95323);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(95316);
        // Taken before super.onCreate, so the parse time logged in handleUri also covers activity
        // setup.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // With no intent or no data the method returns without calling finish.
        if (this.getIntent() != null && this.getIntent().getData() != null) {
            Uri uri = this.getIntent().getData();
            if (!SystemModeUtil.isUserAgreed()) {
                ActionTracker.openPage(this, (byte)37, "42");
                // The callback is only stored here, and this branch does not finish the activity.
                // Confirm routes the captured uri and then finishes; cancel just finishes.
                ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                    @Override
                    public void onConfirm(byte type) {
                        AppMethodBeat.i(102952);
                        ImeSchemeActivity.dispatchUri(ImeSchemeActivity.this, uri);
                        ImeSchemeActivity.this.finish();
                        AppMethodBeat.o(102952);
                    }

                    @Override
                    public void onCancel(byte type) {
                        AppMethodBeat.i(102953);
                        ImeSchemeActivity.this.finish();
                        AppMethodBeat.o(102953);
                    }
                };
            } else {
                // Routing runs synchronously, so any screen it starts is launched before this
                // activity closes.
                this.handleUri(uri);
                this.finish();
            }

            AppMethodBeat.o(95316);
        } else {
            AppMethodBeat.o(95316);
        }
    }

    public final void handleUri(Uri uri) {
        AppMethodBeat.i(95321);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        uri.getPath();
        Logger.debug("devuser==ImeSchemeActivity", "onCreate: " + uri.toString());

        try {
            // Links with any other scheme are ignored without stats or parsing.
            if (!"baiduinputoem".equals(scheme) && !"baiduinputpublic".equals(scheme)) {
                AppMethodBeat.o(95321);
                return;
            }

            // An empty or missing host returns without recording anything.
            if (!TextUtils.isEmpty(host)) {
                StatManager.getInstance().record(50262, uri.toString());
                this.parseParams(uri);
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                parseEndTime = System.currentTimeMillis();
                Logger.debug("devuser==ImeSchemeActivity", "解析耗时"+(parseEndTime-startTime));
                // Host matching ignores case, and many hosts also accept an alias with "open" in
                // front.
                switch(host.toLowerCase()) {
                case "emojishopfacetype":
                case "openemojishopfacetype":
                    // The emoticon shop's factory opens the pack (or category) that the link names over the shop.
                    if (!SchemeHandlerFactory.dispatch(this, uri, !(this instanceof ImeInnerSchemeActivity))) {
                        // When the factory returns false, the emoticon page opens instead, with
                        // skinId as its argument.
                        ActionTracker.openPage(this, (byte)77, this.skinId);
                    }
                    AppMethodBeat.o(95321);
                    return;
                case "emojishopimagetype":
                case "openemojishopimagetype":
                    if (!SchemeHandlerFactory.dispatch(this, uri, !(this instanceof ImeInnerSchemeActivity))) {
                        ActionTracker.openPage(this, (byte)59, this.skinId);
                    }
                    AppMethodBeat.o(95321);
                    return;
                case "superskin":
                case "opensuperskin":
                    // A non-numeric or too large skin_type makes Integer.valueOf throw
                    // NumberFormatException; the generic catch below logs it and no tab opens. The
                    // id is checked against the digit pattern first and is skipped when it does
                    // not match.
                    if (!TextUtils.isEmpty(this.skinType)) {
                        bundle.putInt("skin_type", Integer.valueOf(this.skinType));
                    }

                    if (!TextUtils.isEmpty(this.skinId) && Pattern.compile("[0-9]*").matcher(this.skinId).matches()) {
                        bundle.putInt("skin_id", Integer.valueOf(this.skinId));
                    }

                    if (!TextUtils.isEmpty(this.skinToken)) {
                        bundle.putString("skin_token", this.skinToken);
                    }

                    ActionTracker.openTab(this, 0, 1, bundle);
                    AppMethodBeat.o(95321);
                    return;
                case "skinbanner":
                case "openskinbanner":
                case "skinbannerpreviewitem":
                case "openskinbannerpreviewitem":
                    // The url is decoded first. When it is empty but cateId is set, a category
                    // address replaces it: cateId "5" gives ResourceStrings.uris[9] + "/5".
                    it.putExtra("url", Uri.decode(this.url));
                    if (TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(this.cateId)) {
                        it.putExtra("url", ResourceStrings.uris[9] + "/" + this.cateId);
                    }

                    this.startSkinActivity(it);
                    AppMethodBeat.o(95321);
                    return;
                case "skincategory":
                case "openskincategory":
                case "openskindetail":
                case "skincategorypreviewitem":
                case "openskincategorypreviewitem":
                    // Same as the banner case, but based on ResourceStrings.uris[11]: cateId "7"
                    // gives ResourceStrings.uris[11] + "/7".
                    it.putExtra("url", Uri.decode(this.url));
                    if (TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(this.cateId)) {
                        it.putExtra("url", ResourceStrings.uris[11] + "/" + this.cateId);
                    }

                    this.startSkinActivity(it);
                    AppMethodBeat.o(95321);
                    return;
                case "operationactivity":
                case "openoperationactivity":
                    // openBrowser acts only on an http or https url, so an empty or non-network
                    // url does nothing.
                    this.openBrowser();
                    AppMethodBeat.o(95321);
                    return;
                case "openschema":
                case "openscheme":
                    // Builds an intent with no action from the scheme and package parameters. If
                    // nothing can handle it, startActivity throws ActivityNotFoundException and
                    // the fallback in the catch below runs.
                    if (!TextUtils.isEmpty(this.scheme)) {
                        it.setData(Uri.parse(this.scheme));
                    }

                    if (!TextUtils.isEmpty(this.packageName)) {
                        it.setPackage(this.packageName);
                    }

                    it.addFlags(268435456).addFlags(134217728);
                    this.startActivity(it);
                    AppMethodBeat.o(95321);
                    return;
                case "openwebview":
                    this.openBrowser();
                    AppMethodBeat.o(95321);
                    return;
                case "inputsettings":
                case "openinputsettings":
                    ActionTracker.openPage(this, (byte)2, null);
                    AppMethodBeat.o(95321);
                    return;
                case "categorydictionary":
                case "opencategorydictionary":
                    it.setClass(this, ImeCikuManActivity.class);
                    // Carries the same key extra that startSkinActivity adds for the skin screen.
                    it.putExtra("key", 48424);
                    it.putExtra("index", (byte)3);
                    // An empty url with a cateId becomes a query address and overwrites the url
                    // field: cateId "12" gives ResourceStrings.uris[7] + "&cateid=12".
                    if (TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(this.cateId)) {
                        this.url = ResourceStrings.uris[7] + "&cateid=" + this.cateId;
                    }

                    // skinType must be numeric here. Null or non-digit text makes Integer.valueOf
                    // throw, and the generic catch logs it without opening the screen.
                    CellStoreData info = new CellStoreData(Integer.valueOf(this.skinType), -1, 0, this.cate, "", this.url);
                    it.putExtra("info", info);
                    this.startActivity(it);
                    AppMethodBeat.o(95321);
                    return;
                case "categorydictionarylatest":
                case "opencategorydictionarylatest":
                    ActionTracker.openPage(this, (byte)99, null);
                    AppMethodBeat.o(95321);
                    return;
                case "openprebrowser":
                    // Reads url straight from the query, and the local variable shadows the field.
                    // A url given only inside the params JSON is therefore not seen here, and an
                    // empty one does nothing.
                    String url = uri.getQueryParameter("url");
                    if (!TextUtils.isEmpty(url)) {
                        this.launchView(url, AppConfig3.getBrowserPackage());
                    }
                    AppMethodBeat.o(95321);
                    return;
                case "dictionarysettings":
                case "opendictionarysettings":
                    ActionTracker.openPage(this, (byte)98, null);
                    AppMethodBeat.o(95321);
                    return;
                case "newwordexpress":
                case "opennewwordexpress":
                    ActionTracker.openTab(this, 2, 0, null);
                    AppMethodBeat.o(95321);
                    return;
                case "opensysbrowser":
                    // No package is set, so the system may pick any handler that can view the url.
                    this.openUrl(this.url);
                    AppMethodBeat.o(95321);
                    return;
                case "openpackage":
                    // Restricts the view intent to packageName; an empty package behaves like
                    // opensysbrowser.
                    this.launchView(this.url, this.packageName);
                    AppMethodBeat.o(95321);
                    return;
                case "input.baidu.com":
                case "openinput.baidu.com":
                    ActionTracker.openTab(this, 1, 1, null);
                    AppMethodBeat.o(95321);
                    return;
                default:
                    // The links of the shop's and the app's other pages go to their scheme factories.
                    SchemeHandlerFactory.dispatch(this, uri, !(this instanceof ImeInnerSchemeActivity));
                    AppMethodBeat.o(95321);
                    return;
                }
            } else {
                AppMethodBeat.o(95321);
                return;
            }
        } catch (ActivityNotFoundException e) {
            // Any startActivity above that finds no handler lands here. A network url is retried:
            // actionType 1 tries the configured browser package and, if that is missing too, the
            // in-app browser; actionType 0 goes straight to the in-app browser; other values do
            // nothing.
            if (!TextUtils.isEmpty(this.url) && URLUtil.isNetworkUrl(this.url)) {
                if (this.actionType == 1) {
                    try {
                        this.launchView(this.url, AppConfig3.getBrowserPackage());
                    } catch (ActivityNotFoundException browserNotFound) {
                        this.openBrowser();
                    }
                } else if (this.actionType == 0) {
                    this.openBrowser();
                }
            } else {
                // Without a usable url a toast is shown. If packageName names an installed app,
                // the text reports the link as illegal; otherwise the not-installed text is used,
                // with the package name in brackets when one was given.
                String noInstalledAppToast = this.getString(R.string.app_not_install);
                if (!TextUtils.isEmpty(this.packageName)) {
                    noInstalledAppToast = noInstalledAppToast + " ( " + this.packageName + " ) ";
                }

                boolean packageInstalled = this.isPackageInstalled(this.packageName);
                ToastUtil.showText(this, packageInstalled ? this.getString(R.string.link_is_illegal) : noInstalledAppToast, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            // Other failures, such as NumberFormatException from the numeric parses above, are
            // only logged; the caller still finishes the activity afterwards.
            e.printStackTrace();
        }

        AppMethodBeat.o(95321);
    }

    public final void parseParams(Uri uri) {
        AppMethodBeat.i(95327);

        try {
            // Accepts two forms: a JSON object in "params" (chosen when both are set) or in
            // "parameters", or else plain query parameters.
            String paramJson = uri.getQueryParameter("params");
            String paramJsons = uri.getQueryParameter("parameters");
            if (TextUtils.isEmpty(paramJson) && TextUtils.isEmpty(paramJsons)) {
                this.skinType = uri.getQueryParameter("skin_type");
                this.skinId = uri.getQueryParameter("skin_id");
                this.skinToken = uri.getQueryParameter("atoken");
                this.packageName = uri.getQueryParameter("package");
                this.url = uri.getQueryParameter("url");
                this.scheme = uri.getQueryParameter("scheme");
                // actionType keeps its earlier value (0 on a fresh activity) when absent.
                // Non-numeric text throws here, and the catch below then leaves cate, cateId and
                // the fallbacks unset.
                if (uri.getQueryParameter("actionType") != null) {
                    this.actionType = Integer.valueOf(uri.getQueryParameter("actionType"));
                }

                this.cate = uri.getQueryParameter("cate");
                this.cateId = uri.getQueryParameter("cateId");
                // Fallback order in the query form: id is skin_id, then id, then imageID; token is
                // atoken, then skin_token, then token; type is skin_type, then type.
                if (TextUtils.isEmpty(this.skinId)) {
                    this.skinId = uri.getQueryParameter("id");
                    if (TextUtils.isEmpty(this.skinId)) {
                        this.skinId = uri.getQueryParameter("imageID");
                    }
                }

                if (TextUtils.isEmpty(this.skinToken)) {
                    this.skinToken = uri.getQueryParameter("skin_token");
                    if (TextUtils.isEmpty(this.skinToken)) {
                        this.skinToken = uri.getQueryParameter("token");
                    }
                }

                if (TextUtils.isEmpty(this.skinType)) {
                    this.skinType = uri.getQueryParameter("type");
                }
            } else {
                // optString gives an empty string rather than null for a missing key, and
                // TextUtils.isEmpty treats that like null downstream. Invalid JSON throws before
                // any field is assigned.
                JSONObject object = new JSONObject(!TextUtils.isEmpty(paramJson) ? paramJson : paramJsons);
                this.skinType = object.optString("skin_type");
                this.skinId = object.optString("skin_id");
                this.skinToken = object.optString("atoken");
                this.packageName = object.optString("package");
                this.url = object.optString("url");
                this.scheme = object.optString("scheme");
                this.actionType = object.optInt("actionType", 0);
                this.cate = object.optString("cate");
                this.cateId = object.optString("cateId");
                // In JSON form the token falls back from atoken to token and then skin_token,
                // which is the reverse of the query form's last two.
                if (TextUtils.isEmpty(this.skinToken)) {
                    this.skinToken = object.optString("token");
                    if (TextUtils.isEmpty(this.skinToken)) {
                        this.skinToken = object.optString("skin_token");
                    }
                }

                if (TextUtils.isEmpty(this.skinId)) {
                    this.skinId = object.optString("id");
                    if (TextUtils.isEmpty(this.skinId)) {
                        this.skinId = object.optString("imageID");
                    }
                }

                if (TextUtils.isEmpty(this.skinType)) {
                    this.skinType = object.optString("type");
                }
            }
        } catch (Exception e) {
            // Fields assigned before a failure keep their new values; the rest keep whatever they
            // held before.
            e.printStackTrace();
        }

        AppMethodBeat.o(95327);
    }

    public final void openBrowser() {
        AppMethodBeat.i(95322);
        // Opens the in-app browser only for a non-empty http or https url, using cate as the page
        // title.
        if (!TextUtils.isEmpty(this.url) && URLUtil.isNetworkUrl(this.url)) {
            BrowseParam.Builder builder = new BrowseParam.Builder(1);
            builder.setUrl(this.url);
            builder.setTitle(this.cate);
            ActionTracker.openBrowser(this, builder.build());
        }

        AppMethodBeat.o(95322);
    }

    public final void launchView(String url, String packageName) {
        AppMethodBeat.i(95324);
        // ActivityNotFoundException is not caught here but goes back to the caller. That is how
        // handleUri's fallback learns that an app or browser is missing.
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        if (!TextUtils.isEmpty(packageName)) {
            viewIntent.setPackage(packageName);
        }

        viewIntent.setFlags(268435456);
        viewIntent.setData(Uri.parse(url));
        this.startActivity(viewIntent);
        AppMethodBeat.o(95324);
    }

    public final boolean isPackageInstalled(String packageName) {
        AppMethodBeat.i(95329);
        // Returns true once the package manager returns info; NameNotFoundException means not
        // installed and yields false.
        PackageManager pm = AppConfig3.getApplication().getPackageManager();

        boolean installed = false;
        try {
            if (pm.getPackageInfo(packageName, 1) != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        AppMethodBeat.o(95329);
        return installed;
    }

    public final void startSkinActivity(Intent it) {
        AppMethodBeat.i(95330);
        // The screen title comes from the decoded cate.
        it.putExtra("name", Uri.decode(this.cate));
        // The category screen reads the kind and the id as numbers.
        if (!TextUtils.isEmpty(this.skinType) && TextUtils.isDigitsOnly(this.skinType)) {
            // isDigitsOnly rejects signs and letters but not length. An over-long digit run still
            // makes Integer.valueOf throw, and handleUri's generic catch receives it.
            it.putExtra("skin_type", Integer.valueOf(this.skinType).intValue());
        }

        if (!TextUtils.isEmpty(this.skinId) && TextUtils.isDigitsOnly(this.skinId)) {
            it.putExtra("skin_id", Integer.valueOf(this.skinId).intValue());
        }

        if (!TextUtils.isEmpty(this.skinToken)) {
            it.putExtra("skin_token", this.skinToken);
        }

        // ImeOpcateSkinActivity finishes at once unless this key is present. setClass keeps the
        // url extra the caller already put in the intent.
        it.putExtra("key", 48424);
        it.setClass(this, ImeOpcateSkinActivity.class);
        this.startActivity(it);
        AppMethodBeat.o(95330);
    }

    public static void dispatchUri(ImeSchemeActivity activity, Uri uri) {
        AppMethodBeat.i(95331);
        // Lets the consent callback replay a captured link through the same routing as a direct
        // launch.
        activity.handleUri(uri);
        AppMethodBeat.o(95331);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
