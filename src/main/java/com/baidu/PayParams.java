/*
 * Keeps one process-wide set of payment parameters as strings in a single Android Bundle, reached
 * through a lazily created singleton. Each setter writes its key only for a non-empty value, and
 * each getter reads with an empty-string default, so a key never set reads back as "". restoreFrom
 * wipes the current values with clear2 and then copies a saved Bundle in. getBduss is the one
 * getter that falls back to AppGlobals' delegate when nothing is stored.
 */
package com.baidu;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PayParams implements PayParamsSource {
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile PayParams instance;

    // 支持从bundle恢复数据
    public volatile Bundle params;

    public PayParams() {
        AppMethodBeat.i(838);
        this.params = new Bundle();
        AppMethodBeat.o(838);
    }

    public static PayParams getInstance() {
        AppMethodBeat.i(828);
        // The first check avoids taking the lock once the instance exists. The second check, made
        // under the class lock, stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (PayParams.class) {
                try {
                    if (instance == null) {
                        instance = new PayParams();
                    }
                } catch (Throwable e) {
                    // Only emits the AppMethodBeat exit before rethrowing, so the i and o calls
                    // stay paired on the failure path.
                    AppMethodBeat.o(828);
                    throw e;
                }
            }
        }

        PayParams params2 = instance;
        AppMethodBeat.o(828);
        return params2;
    }

    public void setAppKey(String str) {
        AppMethodBeat.i(854);
        // Null or empty input is ignored and leaves any earlier appKey in place; every setter here
        // follows the same rule.
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("appKey", str);
        }
        AppMethodBeat.o(854);
    }

    public String getAppKey() {
        AppMethodBeat.i(856);
        String string = getBundle().getString("appKey", "");
        AppMethodBeat.o(856);
        return string;
    }

    public final Bundle getBundle() {
        AppMethodBeat.i(834);
        // Every accessor goes through here. The field is public and can be set to null from
        // outside, so a null value is replaced by a fresh empty Bundle.
        if (this.params == null) {
            this.params = new Bundle();
        }

        Bundle bundle = this.params;
        AppMethodBeat.o(834);
        return bundle;
    }

    /**
     * A stored bduss takes precedence. When none is stored, the delegate's getSdkVersion() is
     * returned instead: the pay SDK's provider answers it with the account's bduss.
     */
    public String getBduss() {
        AppMethodBeat.i(864);
        String string = getBundle().getString("bduss", "");
        if (TextUtils.isEmpty(string)) {
            // The delegate's value is returned as it comes and is not stored, so each call with no
            // stored bduss asks the delegate again.
            string = AppGlobals.getDelegate().getSdkVersion();
        }

        AppMethodBeat.o(864);
        return string;
    }

    @Override
    public String getDealId() {
        AppMethodBeat.i(883);
        String string = getBundle().getString("dealId", "");
        AppMethodBeat.o(883);
        return string;
    }

    @Override
    public String getNativeAppId() {
        AppMethodBeat.i(902);
        String string = getBundle().getString("nativeAppId", "");
        AppMethodBeat.o(902);
        return string;
    }

    public String getOrderId() {
        AppMethodBeat.i(913);
        String string = getBundle().getString("orderId", "");
        AppMethodBeat.o(913);
        return string;
    }

    public String getPanelType() {
        AppMethodBeat.i(958);
        String string = getBundle().getString("panelType", "");
        AppMethodBeat.o(958);
        return string;
    }

    public String getPayOrderNo() {
        AppMethodBeat.i(923);
        String string = getBundle().getString("payOrderNo", "");
        AppMethodBeat.o(923);
        return string;
    }

    public String getQueryOrderString() {
        AppMethodBeat.i(946);
        String string = getBundle().getString("queryOrderString", "");
        AppMethodBeat.o(946);
        return string;
    }

    @Override
    public String getSceneSource() {
        AppMethodBeat.i(890);
        String string = getBundle().getString("sceneSource", "");
        AppMethodBeat.o(890);
        return string;
    }

    public String getTpOrderId() {
        AppMethodBeat.i(851);
        String string = getBundle().getString("tpOrderId", "");
        AppMethodBeat.o(851);
        return string;
    }

    public String getTradeToken() {
        AppMethodBeat.i(934);
        String string = getBundle().getString("tradeToken", "");
        AppMethodBeat.o(934);
        return string;
    }

    public String getTradeType() {
        AppMethodBeat.i(929);
        String string = getBundle().getString("tradeType", "");
        AppMethodBeat.o(929);
        return string;
    }

    public void setBduss(String str) {
        AppMethodBeat.i(859);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("bduss", str);
        }
        AppMethodBeat.o(859);
    }

    @Override
    public void setDealId(String str) {
        AppMethodBeat.i(879);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("dealId", str);
        }
        AppMethodBeat.o(879);
    }

    @Override
    public void setNativeAppId(String str) {
        AppMethodBeat.i(896);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("nativeAppId", str);
        }
        AppMethodBeat.o(896);
    }

    public void setOrderId(String str) {
        AppMethodBeat.i(907);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("orderId", str);
        }
        AppMethodBeat.o(907);
    }

    public void setPanelType(String str) {
        AppMethodBeat.i(954);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("panelType", str);
        }
        AppMethodBeat.o(954);
    }

    public void setPayOrderNo(String str) {
        AppMethodBeat.i(919);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("payOrderNo", str);
        }
        AppMethodBeat.o(919);
    }

    public void setQueryOrderString(String str) {
        AppMethodBeat.i(940);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("queryOrderString", str);
        }
        AppMethodBeat.o(940);
    }

    public void setTpOrderId(String str) {
        AppMethodBeat.i(845);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("tpOrderId", str);
        }
        AppMethodBeat.o(845);
    }

    public void setTradeToken(String str) {
        AppMethodBeat.i(931);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("tradeToken", str);
        }
        AppMethodBeat.o(931);
    }

    public void setTradeType(String str) {
        AppMethodBeat.i(927);
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("tradeType", str);
        }
        AppMethodBeat.o(927);
    }

    public void setCuid(String str) {
        AppMethodBeat.i(869);
        // cuid is written only here and by restoreFrom, and clear2 removes it with the rest.
        if (!TextUtils.isEmpty(str)) {
            getBundle().putString("cuid", str);
        }
        AppMethodBeat.o(869);
    }

    public void restoreFrom(Bundle bundle) {
        AppMethodBeat.i(968);
        // A null source returns before clear2, so the current values and StatsConfig stay
        // untouched.
        if (bundle == null) {
            AppMethodBeat.o(968);
            return;
        }

        // Clearing first means keys absent from the source do not survive, and StatsConfig is
        // reset on every non-null restore.
        clear2();
        // Every stored key is copied back. Empty values stay absent.
        setBduss(bundle.getString("bduss", ""));
        setCuid(bundle.getString("cuid", ""));
        setTpOrderId(bundle.getString("tpOrderId", ""));
        setAppKey(bundle.getString("appKey", ""));
        setDealId(bundle.getString("dealId", ""));
        setNativeAppId(bundle.getString("nativeAppId", ""));
        setTradeType(bundle.getString("tradeType", ""));
        setTradeToken(bundle.getString("tradeToken", ""));
        setPanelType(bundle.getString("panelType", ""));
        setOrderId(bundle.getString("orderId", ""));
        setPayOrderNo(bundle.getString("payOrderNo", ""));
        setQueryOrderString(bundle.getString("queryOrderString", ""));
        String sceneSource = bundle.getString("sceneSource", "");
        if (!TextUtils.isEmpty(sceneSource)) {
            // sceneSource is written directly, with the same non-empty check the setters use.
            getBundle().putString("sceneSource", sceneSource);
        }
        AppMethodBeat.o(968);
    }

    @Override
    public void clear2() {
        AppMethodBeat.i(975);
        // Resets StatsConfig first, then empties the bundle; the singleton itself is kept, and
        // afterwards every getter except getBduss returns "" until new values are set.
        StatsConfig.getInstance().reset();
        getBundle().clear();
        AppMethodBeat.o(975);
    }
}
