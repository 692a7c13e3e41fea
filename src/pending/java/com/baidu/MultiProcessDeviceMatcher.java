/*
 * Matches the current device against multi-process device rules. Only the item MultiProcessDevice,
 * in any case, is checked. The first rule whose manufacturer, model list and SDK level all fit
 * returns true, and anything else returns false.
 */
package com.baidu;

import android.os.Build;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.internal.utils.DeviceInfo;
import com.baidu.webkit.internal.whiteandblacklist.WhiteAndBlackListMatcherSDK;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class MultiProcessDeviceMatcher implements WhiteAndBlackListMatcherSDK {
    @Override // com.baidu.webkit.internal.whiteandblacklist.WhiteAndBlackListMatcherSDK
    public final boolean match(Set set, Object obj) {
        boolean z;
        AppMethodBeat.i(129685);
        // obj must be a String: another type throws ClassCastException, and null throws at the
        // equalsIgnoreCase call.
        String str = (String) obj;
        Log.i("MultiProcessDeviceMatcher", "in match start");
        if (!str.equalsIgnoreCase("MultiProcessDevice")) {
            Log.i("MultiProcessDeviceMatcher", " matched failed because item isn't MultiProcessDevice.");
        } else {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                Log.i("MultiProcessDeviceMatcher", "match rule:" + str2);
                // Rule format: manufacturer;model1,model2,...;sdkInt (empty parts match anything)
                String[] split = str2.split(";", -1);
                // A negative limit keeps trailing empty parts, so "maker;model;" gives three parts.
                if (split.length == 3) {
                    boolean z2 = true;
                    // An empty manufacturer part matches any maker; otherwise the comparison with
                    // DeviceInfo.MANUFACTURER is exact and case-sensitive.
                    boolean z3 = split[0] == null || split[0].equals("") || DeviceInfo.MANUFACTURER.equals(split[0]);
                    if (split[1] == null || split[1].equals("")) {
                        z = true;
                    } else {
                        // Models are split on commas without trimming, so the list "A, B" matches
                        // the model " B" rather than "B".
                        String[] split2 = split[1].split(",");
                        HashSet hashSet = new HashSet();
                        for (String str3 : split2) {
                            hashSet.add(str3);
                        }
                        z = hashSet.contains(DeviceInfo.MODEL);
                    }
                    // The SDK part is compared as text with SDK_INT, so "30" matches API level 30
                    // but "030" does not.
                    if (!(split[2] == null || split[2].equals("")) && !String.valueOf(Build.VERSION.SDK_INT).equals(split[2])) {
                        z2 = false;
                    }
                    z = z3 && z && z2;
                } else {
                    // A rule that does not split into exactly three parts, such as "maker;model",
                    // never matches.
                    z = false;
                }
                if (z) {
                    Log.i("MultiProcessDeviceMatcher", "matched success");
                    AppMethodBeat.o(129685);
                    return true;
                }
            }
        }
        AppMethodBeat.o(129685);
        return false;
    }
}
