/*
 * Holds one voice scene whitelist entry as Gson deserializes it, with nested entries in barList. A
 * nested CommitTextAction turns an entry's action into work on the text field.
 * CommitTextAction.create accepts only modes 1 and 3 with a type other than -1. commitSequence
 * then commits the text through the current InputConnection for types 1 and 2, reporting an event
 * for type 2, or hands the text to the scene action handler for type 3. String and empty commits
 * pass through InputConnectionAspect's around advice, while other CharSequence values are
 * committed directly.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import com.google.gson.annotations.SerializedName;

import org.aspectj.lang.JoinPoint;

import java.util.List;

public class VoiceSceneWhiteListBean extends TextStyleInfo {

    /**
     * Gson fills these fields from the JSON keys in the annotations; absent keys leave ints at 0
     * and references null.
     */
    @SerializedName("ctrid")
    public int[] controlIds;
    @SerializedName("interaction")
    public int interaction;
    @SerializedName("action")
    public int action;
    @SerializedName("lazy_id")
    public int lazyId;
    @SerializedName("link")
    public String link;
    /**
     * Nested entries of the same type, so a bar's items are parsed recursively.
     */
    @SerializedName("bar_array")
    public List<VoiceSceneWhiteListBean> barList;
    /**
     * The JSON key "switch" is a Java keyword, so it cannot be used as the field name.
     */
    @SerializedName("switch")
    public int switchType;

    public int[] getControlIds() {
        return controlIds;
    }

    public void setControlIds(int[] controlIds) {
        this.controlIds = controlIds;
    }

    /**
     * Boxes the primitive and never returns null; an absent key gives 0.
     */
    public Integer getInteraction() {
        AppMethodBeat.i(12444);
        Integer valueOf = Integer.valueOf(interaction);
        AppMethodBeat.o(12444);
        return valueOf;
    }

    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }

    public Integer getAction() {
        AppMethodBeat.i(12451);
        Integer valueOf = Integer.valueOf(this.action);
        AppMethodBeat.o(12451);
        return valueOf;
    }

    public List<VoiceSceneWhiteListBean> getBarList() {
        return barList;
    }

    public int getLazyId() {
        return lazyId;
    }

    public String getLink() {
        return link;
    }

    public int getSwitchType() {
        return switchType;
    }

    /** The kind of scene entry (the style: 2 is an entry of the voice entrance bar). */
    public Integer getSceneType() {
        // A null style id maps to 0, so callers always get a non-null Integer.
        Integer style = getStyleId();
        return style == null ? 0 : style;
    }

    /** The entry's text as shown: its summary text, else its result text. */
    public String getText() {
        // A null or empty summary falls back to the result text.
        String summary = getSummaryText();
        return summary != null && !summary.isEmpty() ? summary : getResultText();
    }

    @Override
    public String toString() {
        AppMethodBeat.i(12477);
        String str = "VoiceSceneWhiteListBean{ctrid=" + controlIds + ", rText='" + getResultText() + "', interaction=" + interaction + ", action='" + this.action + "', style=" + getStyleId() + ", sText='" + getSummaryText() + "', screen= " + getScreenMode() + ", mSwitch='" + this.switchType + "}";
        AppMethodBeat.o(12477);
        return str;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Immutable command holding a mode, an action type and a value; create validates these before
     * building one.
     */
    public static class CommitTextAction {
        /**
         * Join point descriptors, one for each commitText call site in commitSequence: 0 and 1
         * serve type 1, and 2 and 3 serve type 2, for non-empty and empty text respectively.
         */
        public static JoinPoint.StaticPart ajc$tjp_0 = null;
        public static JoinPoint.StaticPart ajc$tjp_1 = null;
        public static JoinPoint.StaticPart ajc$tjp_2 = null;
        public static JoinPoint.StaticPart ajc$tjp_3 = null;
        public final int mode;
        public final int type;
        public final String value;

        static {
            // Fills the descriptors when the class loads, before commitSequence can use them.
            AppMethodBeat.i(5770);
            ajc$preClinit();
            AppMethodBeat.o(5770);
        }

        public static void ajc$preClinit() {
            AppMethodBeat.i(5790);
            JoinPointFactory factory = new JoinPointFactory("VoiceSceneWhiteListBean.java", CommitTextAction.class);
            // Each descriptor names InputConnection.commitText(CharSequence, int) returning
            // boolean; only the trailing number differs between them.
            ajc$tjp_0 = factory.createMethodId("method-call", factory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 181);
            ajc$tjp_1 = factory.createMethodId("method-call", factory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 183);
            ajc$tjp_2 = factory.createMethodId("method-call", factory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 191);
            ajc$tjp_3 = factory.createMethodId("method-call", factory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 193);
            AppMethodBeat.o(5790);
        }

        /**
         * Direct commit for non-String text of type 1, returning commitText's result unchanged.
         */
        public static final boolean commitTextMode1(CommitTextAction commitTextAction, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
            AppMethodBeat.i(5773);
            boolean commitText = inputConnection.commitText(charSequence, i);
            AppMethodBeat.o(5773);
            return commitText;
        }

        public static final boolean commitTextMode1Alt(CommitTextAction commitTextAction, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
            AppMethodBeat.i(5778);
            boolean commitText = inputConnection.commitText(charSequence, i);
            AppMethodBeat.o(5778);
            return commitText;
        }

        /**
         * The same direct commit, used for non-String text of type 2.
         */
        public static final boolean commitTextMode2(CommitTextAction commitTextAction, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
            AppMethodBeat.i(5782);
            boolean commitText = inputConnection.commitText(charSequence, i);
            AppMethodBeat.o(5782);
            return commitText;
        }

        public static final boolean commitTextMode2Alt(CommitTextAction commitTextAction, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
            AppMethodBeat.i(5784);
            boolean commitText = inputConnection.commitText(charSequence, i);
            AppMethodBeat.o(5784);
            return commitText;
        }

        public CommitTextAction(int mode2, int type2, String value2) {
            this.mode = mode2;
            this.type = type2;
            this.value = value2;
        }

        public int getActionType() {
            return this.type;
        }

        public static CommitTextAction create(int mode2, int type2, String value2) {
            AppMethodBeat.i(5765);
            // Returns null for type -1 or any mode other than 1 or 3, e.g. create(2, 1, v) and
            // create(1, -1, v) both give null, so callers must check for null.
            if (type2 == -1 || (mode2 != 1 && mode2 != 3)) {
                AppMethodBeat.o(5765);
                return null;
            }
            CommitTextAction commitTextAction = new CommitTextAction(mode2, type2, value2);
            AppMethodBeat.o(5765);
            return commitTextAction;
        }

        /**
         * Types other than 1, 2 and 3 do nothing. Types 1 and 2 need a live InputConnection and
         * commit with newCursorPosition 1; null or empty text commits "" rather than skipping the
         * commit.
         */
        public void commitSequence(CharSequence text) {
            try {
                AppMethodBeat.i(5760);
                int i = this.type;
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            // Type 3 passes the mode, the stored value and the text to the scene
                            // action handler instead of committing, so text must be non-null
                            // because toString is called on it.
                            VoiceGlobal.getSceneActionHandler().handleAction(this.mode, this.value, text.toString());
                        }
                    } else {
                        if (VoiceGlobal.getInputContext().getInputConnection() != null) {
                            if (!TextUtils.isEmpty(text)) {
                                InputConnection inputConnection = VoiceGlobal.getInputContext().getInputConnection();
                                JoinPoint makeJP = JoinPointFactory.newInvoker(ajc$tjp_2, this, inputConnection, text, Boxing.boxInt(1));
                                // Only String text goes through aroundCommitText, which is handed
                                // a String; other CharSequence types are committed directly by
                                // commitTextMode2 without the advice.
                                if (text instanceof String) {
                                    Boxing.unboxBoolean(InputConnectionAspect.aspectOf().aroundCommitText(new ImeCommitCall(new Object[]{this, inputConnection, text, Boxing.boxInt(1), makeJP}).linkClosureAndJoinPoint(4113), inputConnection, (String) text, 1));
                                } else {
                                    commitTextMode2(this, inputConnection, text, 1, makeJP);
                                }
                            } else {
                                InputConnection inputConnection2 = VoiceGlobal.getInputContext().getInputConnection();
                                JoinPoint makeJP2 = JoinPointFactory.newInvoker(ajc$tjp_3, this, inputConnection2, "", Boxing.boxInt(1));
                                Boxing.unboxBoolean(InputConnectionAspect.aspectOf().aroundCommitText(new InputConnectionTask2(new Object[]{this, inputConnection2, "", Boxing.boxInt(1), makeJP2}).linkClosureAndJoinPoint(4113), inputConnection2, "", 1));
                            }
                        }
                        // Reports event 39 for type 2 whether or not an InputConnection was
                        // present.
                        VoiceGlobal.getEventReporter().report(39);
                    }
                } else if (VoiceGlobal.getInputContext().getInputConnection() != null) {
                    if (!TextUtils.isEmpty(text)) {
                        InputConnection inputConnection3 = VoiceGlobal.getInputContext().getInputConnection();
                        JoinPoint makeJP3 = JoinPointFactory.newInvoker(ajc$tjp_0, this, inputConnection3, text, Boxing.boxInt(1));
                        if (text instanceof String) {
                            Boxing.unboxBoolean(InputConnectionAspect.aspectOf().aroundCommitText(new CommitTextTypeOneClosure(new Object[]{this, inputConnection3, text, Boxing.boxInt(1), makeJP3}).linkClosureAndJoinPoint(4113), inputConnection3, (String) text, 1));
                        } else {
                            commitTextMode1(this, inputConnection3, text, 1, makeJP3);
                        }
                    } else {
                        InputConnection inputConnection4 = VoiceGlobal.getInputContext().getInputConnection();
                        JoinPoint makeJP4 = JoinPointFactory.newInvoker(ajc$tjp_1, this, inputConnection4, "", Boxing.boxInt(1));
                        Boxing.unboxBoolean(InputConnectionAspect.aspectOf().aroundCommitText(new InputConnectionTask(new Object[]{this, inputConnection4, "", Boxing.boxInt(1), makeJP4}).linkClosureAndJoinPoint(4113), inputConnection4, "", 1));
                    }
                }
                AppMethodBeat.o(5760);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        // rethrows checked exceptions from the around advice unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original Throwable is thrown as it is;
            // the RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
