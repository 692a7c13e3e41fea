/*
 * Classifies an Activity by the runtime name of its class, checked against fixed class names and
 * package prefixes. isStubOrAdActivity and shouldSkipActivity take the Activity, read
 * getClass().getName() and OR together the single-name predicates. Those predicates compare by
 * exact equality or by a case-sensitive startsWith. The class keeps no state, and INSTANCE is the
 * one object made in the static block.
 */
package com.baidu;

import kotlin.text.StringsKt;
import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ActivityFilter {
    public static final ActivityFilter INSTANCE;

    static {
        AppMethodBeat.i(19509);
        INSTANCE = new ActivityFilter();
        AppMethodBeat.o(19509);
    }

    public final boolean isStubOrAdActivity(Activity activity) {
        AppMethodBeat.i(19461);
        Preconditions4.checkNotNullParameter(activity, "activity");
        String name = activity.getClass().getName();
        Preconditions4.checkNotNullExpressionValue(name, "activityName");
        // The || chain short-circuits, so later predicates run only while the earlier ones are
        // false; the order never changes the result.
        boolean z = isRewardVideoActivity(name) || isStubPrefixActivity(name) || isPortraitOrLandscapeAd(name);
        AppMethodBeat.o(19461);
        return z;
    }

    public final boolean shouldSkipActivity(Activity activity) {
        AppMethodBeat.i(19476);
        Preconditions4.checkNotNullParameter(activity, "activity");
        String name = activity.getClass().getName();
        Preconditions4.checkNotNullExpressionValue(name, "name");
        // Any name under the com.baidu.input prefix gets false before the other tests run, so
        // those activities are never skipped.
        if (StringsKt.startsWith(name, "com.baidu.input", false)) {
            AppMethodBeat.o(19476);
            return false;
        }
        // Compared with isStubOrAdActivity, this uses the wider prefix of isVkStubActivity in
        // place of the Stub_ check, and that prefix accepts every name the Stub_ check does. It
        // also adds isAppActivity and isAdActivity.
        boolean z = isVkStubActivity(name) || isAppActivity(name) || isRewardVideoActivity(name) || isPortraitOrLandscapeAd(name) || isAdActivity(name);
        AppMethodBeat.o(19476);
        return z;
    }

    public final boolean isAdActivity(String str) {
        AppMethodBeat.i(19506);
        boolean a = Preconditions4.areEqual((Object) str, (Object) "com.qq.e.ads.ADActivity");
        AppMethodBeat.o(19506);
        return a;
    }

    public final boolean isAppActivity(String str) {
        AppMethodBeat.i(19495);
        boolean a = Preconditions4.areEqual((Object) str, (Object) "com.stars.era.AppActivity");
        AppMethodBeat.o(19495);
        return a;
    }

    public final boolean isPortraitOrLandscapeAd(String str) {
        AppMethodBeat.i(19492);
        boolean a = Preconditions4.areEqual((Object) str, (Object) "com.qq.e.ads.PortraitADActivity") || Preconditions4.areEqual((Object) str, (Object) "com.qq.e.ads.LandscapeADActivity");
        AppMethodBeat.o(19492);
        return a;
    }

    public final boolean isRewardVideoActivity(String str) {
        AppMethodBeat.i(19478);
        boolean a = Preconditions4.areEqual((Object) str, (Object) "com.stars.era.MobRewardVideoActivity");
        AppMethodBeat.o(19478);
        return a;
    }

    public final boolean isStubPrefixActivity(String str) {
        AppMethodBeat.i(19485);
        // This is narrower than the prefix in isVkStubActivity: the name must also continue with
        // Stub_ right after the activity package.
        boolean c = StringsKt.startsWith(str, "com.bykv.vk.openvk.stub.activity.Stub_", false);
        AppMethodBeat.o(19485);
        return c;
    }

    public final boolean isVkStubActivity(String str) {
        AppMethodBeat.i(19498);
        boolean c = StringsKt.startsWith(str, "com.bykv.vk.openvk.stub.activity.", false);
        AppMethodBeat.o(19498);
        return c;
    }
}
