/*
 * Scene configuration mapped by Gson that decides whether a scene applies to the current input
 * state. checkCtrids tests the ctrid list against the editor white list, and
 * isScreenOrientationMatch compares the required orientation with the current one.
 * isPresetWordMatched pairs app names with preset words by index for the current package, then
 * checks the candidate text against them according to verifyPresetWord and verifyType. Gson fills
 * the fields, so the lists can be null; the matching methods treat a null list as empty.
 */
package com.baidu;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SceneData {
    @SerializedName("scene_id")
    public String sceneId;

    @SerializedName("verify_preset_word")
    public int verifyPresetWord;

    @SerializedName("verify_type")
    public int verifyType;

    /**
     * Parallel to presetWords: the preset word at an index belongs to the app name at the same
     * index.
     */
    @SerializedName("app_names")
    public List<String> appNames;

    /**
     * Checked against the editor white list; null or empty means no restriction.
     */
    @SerializedName("ctrids")
    public List<Integer> ctrids;

    @SerializedName("preset_words")
    public List<String> presetWords;

    /**
     * Compared in isScreenOrientationMatch, where 2 stands for portrait and 1 for the other
     * orientation.
     */
    @SerializedName("screen_orientation")
    public int screenOrientation;

    public final List<String> getPresetWords() {
        return this.presetWords;
    }

    public final int getVerifyType() {
        return this.verifyType;
    }

    /**
     * A null or empty list accepts every context. Otherwise the ctrids, the current input type and
     * the candidate count and text go to EditorWhiteListUtils, and any result other than -1 counts
     * as a match.
     */
    public final boolean checkCtrids() {
        AppMethodBeat.i(151253);
        List<Integer> list = this.ctrids;
        if (list == null ? true : list.isEmpty()) {
            AppMethodBeat.o(151253);
            return true;
        }
        ImeHost.CandidateSource candidateSource = ModuleManager2.get(ImeHost.class).getCandidateSource();
        List<Integer> list2 = this.ctrids;
        Preconditions4.checkNotNull(list2);
        boolean z = EditorWhiteListUtils.checkWhiteList(CollectionsKt.toIntArray(list2), AppConfig3.getInputType(), candidateSource.getCount(), candidateSource.getText()) != -1;
        AppMethodBeat.o(151253);
        return z;
    }

    public final boolean isScreenOrientationMatch() {
        // 3 accepts either orientation
        if (this.screenOrientation == 3) {
            return true;
        }
        // For example, screenOrientation 1 while in portrait gives i = 2, so there is no match.
        int i = AppConfig3.isPortrait ? 2 : 1;
        if (this.screenOrientation != i) {
            return false;
        }
        return true;
    }

    public final boolean isPresetWordMatched() {
        AppMethodBeat.i(151252);
        CharSequence text = ModuleManager2.get(ImeHost.class).getCandidateSource().getText();
        if (text == null) {
            text = "";
        }
        String packageName2 = AppConfig3.getPackageName2();
        List<String> list = this.presetWords;
        int i = 0;
        // When appNames is longer than presetWords, the extra apps get an empty preset word.
        int size = list == null ? 0 : list.size();
        ArrayList arrayList = new ArrayList();
        List<String> list2 = this.appNames;
        if (list2 != null) {
            int i3 = 0;
            // Collects one AppPresetWord for each app name equal to the current package, using the
            // same index into presetWords. For example, appNames [a, b], presetWords [x] and
            // package b give the pair (b, "").
            for (Object obj : list2) {
                int i4 = i3 + 1;
                // Kotlin's guard against index overflow, reachable only after more than
                // Integer.MAX_VALUE elements.
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str = (String) obj;
                if (!TextUtils.isEmpty(str) && Preconditions4.areEqual((Object) str, (Object) packageName2)) {
                    String str2;
                    if (i3 < size) {
                        List<String> presetWords2 = getPresetWords();
                        Preconditions4.checkNotNull(presetWords2);
                        str2 = presetWords2.get(i3);
                    } else {
                        str2 = "";
                    }
                    arrayList.add(new AppPresetWord(str, str2));
                }
                i3 = i4;
            }
        }
        // Strict mode: verification is on and verifyType is not 2. At least one matching app is
        // required, and the candidate text must match one of its words. An empty preset word is
        // contained in any text, so when verifyType is not 0 that app always matches.
        if (this.verifyPresetWord == 1 && this.verifyType != 2) {
            if (arrayList.size() == 0) {
                AppMethodBeat.o(151252);
                return false;
            }
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    AppPresetWord appPresetWord = (AppPresetWord) it.next();
                    // verify type 0 needs the exact word, any other type only needs the text to contain it
                    if (getVerifyType() != 0 ? StringsKt.contains(text, appPresetWord.getPresetWord(), false) : Preconditions4.areEqual((Object) text, (Object) appPresetWord.getPresetWord())) {
                        i = 1;
                        break;
                    }
                }
            }
            AppMethodBeat.o(151252);
            return i != 0;
        }
        // Lenient modes: with verifyPresetWord 0 the scene matches when no apps are listed or the
        // current package is among them. Any other value, including 1 with verifyType 2, also
        // needs non-empty candidate text once apps are listed.
        if (this.verifyPresetWord == 0) {
            List<String> list4 = this.appNames;
            if ((list4 == null ? true : list4.isEmpty()) || arrayList.size() > 0) {
                i = 1;
            }
        } else {
            List<String> list5 = this.appNames;
            if ((list5 == null ? true : list5.isEmpty()) || (arrayList.size() > 0 && !TextUtils.isEmpty(text))) {
                i = 1;
            }
        }
        AppMethodBeat.o(151252);
        return i != 0;
    }

    /**
     * Compares every serialized field, and the lists through List.equals, so their order matters.
     */
    public boolean equals(Object obj) {
        AppMethodBeat.i(151258);
        if (this == obj) {
            AppMethodBeat.o(151258);
            return true;
        } else if (!(obj instanceof SceneData)) {
            AppMethodBeat.o(151258);
            return false;
        } else {
            SceneData sceneData = (SceneData) obj;
            if (!Preconditions4.areEqual((Object) this.sceneId, (Object) sceneData.sceneId)) {
                AppMethodBeat.o(151258);
                return false;
            }
            if (this.verifyPresetWord != sceneData.verifyPresetWord) {
                AppMethodBeat.o(151258);
                return false;
            } else if (this.verifyType != sceneData.verifyType) {
                AppMethodBeat.o(151258);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.appNames, (Object) sceneData.appNames)) {
                AppMethodBeat.o(151258);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.ctrids, (Object) sceneData.ctrids)) {
                AppMethodBeat.o(151258);
                return false;
            } else if (!Preconditions4.areEqual((Object) this.presetWords, (Object) sceneData.presetWords)) {
                AppMethodBeat.o(151258);
                return false;
            } else if (this.screenOrientation != sceneData.screenOrientation) {
                AppMethodBeat.o(151258);
                return false;
            } else {
                AppMethodBeat.o(151258);
                return true;
            }
        }
    }

    public int hashCode() {
        AppMethodBeat.i(151257);
        // Uses the same field order as equals with the multiplier 31; a null list adds 0.
        int hashCode = ((((this.sceneId.hashCode() * 31) + Integer.hashCode(this.verifyPresetWord)) * 31) + Integer.hashCode(this.verifyType)) * 31;
        List<String> list = this.appNames;
        int i = 0;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        List<Integer> list2 = this.ctrids;
        int hashCode3 = (hashCode2 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<String> list3 = this.presetWords;
        if (list3 != null) {
            i = list3.hashCode();
        }
        int hashCode4 = ((hashCode3 + i) * 31) + Integer.hashCode(this.screenOrientation);
        AppMethodBeat.o(151257);
        return hashCode4;
    }

    public String toString() {
        AppMethodBeat.i(151256);
        StringBuilder sb = new StringBuilder();
        sb.append("SceneDTO(sceneId=");
        sb.append(this.sceneId);
        sb.append(", verifyPresetWord=");
        sb.append(this.verifyPresetWord);
        sb.append(", verifyType=");
        sb.append(this.verifyType);
        sb.append(", appNames=");
        sb.append(this.appNames);
        sb.append(", ctrids=");
        sb.append(this.ctrids);
        sb.append(", presetWords=");
        sb.append(this.presetWords);
        sb.append(", screenOrientation=");
        sb.append(this.screenOrientation);
        sb.append(')');
        String sb2 = sb.toString();
        AppMethodBeat.o(151256);
        return sb2;
    }

    /**
     * One app name paired with the preset word found for it by index.
     */
    public static final class AppPresetWord {
        public String appName;
        public String presetWord;

        public AppPresetWord(String appName, String presetWord) {
            Preconditions4.checkParameterNotNull(appName, "appName");
            Preconditions4.checkParameterNotNull(presetWord, "presetWord");
            AppMethodBeat.i(153459);
            this.appName = appName;
            this.presetWord = presetWord;
            AppMethodBeat.o(153459);
        }

        public final String getPresetWord() {
            return this.presetWord;
        }

        public boolean equals(Object obj) {
            AppMethodBeat.i(153466);
            if (this == obj) {
                AppMethodBeat.o(153466);
                return true;
            } else if (!(obj instanceof AppPresetWord)) {
                AppMethodBeat.o(153466);
                return false;
            } else {
                AppPresetWord appPresetWord = (AppPresetWord) obj;
                if (!Preconditions4.areEqual((Object) this.appName, (Object) appPresetWord.appName)) {
                    AppMethodBeat.o(153466);
                    return false;
                }
                boolean same = Preconditions4.areEqual((Object) this.presetWord, (Object) appPresetWord.presetWord);
                AppMethodBeat.o(153466);
                return same;
            }
        }

        public int hashCode() {
            AppMethodBeat.i(153465);
            // Both fields are non-null, because the constructor checks them.
            int hashCode = (this.appName.hashCode() * 31) + this.presetWord.hashCode();
            AppMethodBeat.o(153465);
            return hashCode;
        }

        public String toString() {
            AppMethodBeat.i(153464);
            StringBuilder sb = new StringBuilder();
            sb.append("App2PresetWord(appName=");
            sb.append(this.appName);
            sb.append(", presetWord=");
            sb.append(this.presetWord);
            sb.append(')');
            String sb2 = sb.toString();
            AppMethodBeat.o(153464);
            return sb2;
        }
    }
}
