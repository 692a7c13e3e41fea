/*
 * Static helpers for the note and meeting-note feature. They launch the note screen after
 * permission and optional network checks, and build speech recognizer payloads tied to a
 * device-derived session id. They also clean and split transcript lists and provide small UI
 * helpers for pressed drawables, unit conversion, colours and a loading spinner. The short start
 * methods all route through launchNoteActivity with fixed type, action and member arguments.
 * Shared state is cachedSessionId, filled on the first getSessionId call, plus the meeting time
 * difference kept in preferences.
 */
package com.baidu;

import com.baidu.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.meeting.ui.activity.NoteActivity;
import com.baidu.input.network.util.NetworkStateReceiver;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteLauncher {

    /**
     * A 4x5 ColorMatrix that copies red, green and blue unchanged and multiplies alpha by 0.4, so
     * a pixel with alpha 255 is drawn at about 102; createPressedDrawable draws the pressed image
     * through it.
     */
    public static final float[] grayscaleMatrix = new float[] { 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
            0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.4F, 0.0F };

    /**
     * Null or empty means not yet computed; getSessionId fills it once and returns it on every
     * later call.
     */
    public static String cachedSessionId;

    public static String getMergeResultTag() {
        return "MERGE-RESULT";
    }

    /**
     * Builds a fresh payload on each call, with a random id and the text around the cursor.
     * newSession true marks the closing request: it is not visible, accepts no audio, reads the
     * bundled end-of-meeting PCM asset as input and sets sid_end in the voiceprint. A sessionIndex
     * above 1 switches the code to 603 and vad.end-frame from 800 to 150, so index 1 gets
     * SPEECH_PID and 800 while index 2 gets 603 and 150.
     */
    public static ImeEventPayload buildRecognizerConfig(String sessionId, int sessionIndex,
                                                        boolean newSession) {
        AppMethodBeat.i(143102);
        ImeEventPayload descriptor = new ImeEventPayload();
        descriptor.setId(UUID.randomUUID().toString());
        descriptor.setExtractedText(getCurrentInputText());
        descriptor.setVisible(!newSession);
        descriptor.setCodeAndMessage(sessionIndex > 1 ? 603 : AppConstants.SPEECH_PID,
                "com.baidu.input.long");
        descriptor.setPosition(0);
        descriptor.setType(2);
        descriptor.setTitle("assets:///license-android-easr-ime-1.dat");
        descriptor.setHint(
                VoiceOfflineManager.getInstance().getModelFilePath());
        Map<String, Object> descriptorExtras = new HashMap<>();
        descriptorExtras.put("accept-audio-data", newSession ? "false" : "true");
        descriptorExtras.put("decoder-server.url", SpeechConfig.getInstance().getV2Url());
        descriptorExtras.put("vad", "dnn");
        descriptorExtras.put("vad.end-frame", sessionIndex > 1 ? 150 : 800);
        if (newSession) {
            descriptorExtras.put("infile", "assets:///end_meeting_pcm.pcm");
        }
        try {
            JSONObject voicePrint = new JSONObject();
            voicePrint.put("sid", sessionId);
            voicePrint.put("sid_num", sessionIndex);
            voicePrint.put("sid_end", newSession);
            descriptorExtras.put("decoder-server.voiceprint", voicePrint.toString());
        } catch (JSONException ignored) {
        }
        descriptor.putExtras(descriptorExtras);
        AppMethodBeat.o(143102);
        return descriptor;
    }

    /**
     * Returns null when the input method service or its current connection is absent. Otherwise it
     * returns what the connection reports for a default request with no flags, which can itself be
     * null.
     */
    public static ExtractedText getCurrentInputText() {
        AppMethodBeat.i(143103);
        ImeService service = ImeGlobal.imeService;
        if (service != null) {
            InputConnection connection = service.getCurrentInputConnection();
            if (connection != null) {
                ExtractedText result = connection.getExtractedText(new ExtractedTextRequest(), 0);
                AppMethodBeat.o(143103);
                return result;
            }
        }
        AppMethodBeat.o(143103);
        return null;
    }

    /**
     * This method and startMeetingNote open an existing item by key_note_id with action 5, with no
     * network wait and no audio check; they differ only in note type, 0 here and 1 there.
     */
    public static void startNoteFromMeeting(Activity activity, String meetingId) {
        AppMethodBeat.i(143108);
        launchNoteActivity(activity, meetingId, "", false, false, 0, 5, 1);
        AppMethodBeat.o(143108);
    }

    public static void startMeetingNote(Activity activity, String meetingId) {
        AppMethodBeat.i(143110);
        launchNoteActivity(activity, meetingId, "", false, false, 1, 5, 1);
        AppMethodBeat.o(143110);
    }

    /**
     * Storage permission is checked first, and audio permission only for meeting launches; a
     * failure shows a long toast and returns without starting anything. meetingId goes into
     * key_note_id and extraId into meeting_jion_url. With ensureNetwork, the start waits for the
     * network callback and shows a toast instead if the network is unavailable, so the activity
     * may open after this method has returned.
     */
    public static void launchNoteActivity(final Activity activity, final String meetingId,
                                   String extraId, boolean ensureNetwork, boolean isMeeting,
                                   int noteType, int actionType, int memberNum) {
        AppMethodBeat.i(143112);
        if (!EmojiSwitch.isPermissionGrantedChecked(
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ToastUtil.showTextRes(activity,
                    R.string.error_storage_permission,
                    Toast.LENGTH_LONG);
            AppMethodBeat.o(143112);
            return;
        }
        if (isMeeting && !EmojiSwitch
                .isPermissionGrantedChecked("android.permission.RECORD_AUDIO")) {
            ToastUtil
                    .showTextRes(
                            activity,
                            R.string.error_vocie_permission,
                            Toast.LENGTH_LONG);
            AppMethodBeat.o(143112);
            return;
        }
        final Intent intent = new Intent(activity, NoteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("note_type", noteType);
        intent.putExtra("note_action", actionType);
        intent.putExtra("key_note_id", meetingId);
        intent.putExtra("meeting_jion_url", extraId);
        intent.putExtra("note_member_num", memberNum);
        if (ensureNetwork) {
            NetworkCallback callback = new NetworkCallback() {

                @Override
                public void onAvailable() {
                    AppMethodBeat.i(74417);
                    activity.startActivity(intent);
                    AppMethodBeat.o(74417);
                }

                @Override
                public void onUnavailable() {
                    AppMethodBeat.i(74419);
                    ToastUtil.showTextRes(activity,
                            R.string.cannot_create_net_work_unaviable,
                            Toast.LENGTH_LONG);
                    AppMethodBeat.o(74419);
                }
            };
            NetworkStateReceiver.requestNetworkState(callback);
        } else {
            activity.startActivity(intent);
        }
        AppMethodBeat.o(143112);
    }

    public static String getNoteTitle(Context context, int noteType) {
        AppMethodBeat.i(143113);
        String title;
        switch (noteType) {
            case 0:
                title = context.getString(R.string.note_name);
                break;
            case 1:
                title = context.getString(R.string.meeting_name);
                break;
            default:
                title = "";
                break;
        }
        AppMethodBeat.o(143113);
        return title;
    }

    /**
     * Returns a StateListDrawable whose pressed state shows a copy of the bitmap drawn through the
     * alpha-scaling matrix and whose default state shows the original. A non-BitmapDrawable input
     * fails the cast, and a null input gives a state list with no states.
     */
    public static Drawable createPressedDrawable(Context context, Drawable normalDrawable) {
        AppMethodBeat.i(143114);
        StateListDrawable stateListDrawable = new StateListDrawable();
        if (normalDrawable != null) {
            Paint paint = new Paint();
            BitmapDrawable bitmapDrawable = (BitmapDrawable) normalDrawable;
            Bitmap originBitmap2 = bitmapDrawable.getBitmap();
            Bitmap pressedBitmap = Bitmap.createBitmap(
                    originBitmap2.getWidth(),
                    originBitmap2.getHeight(),
                    Bitmap.Config.ARGB_8888);
            ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(grayscaleMatrix);
            paint.setColorFilter(cmcf);
            Canvas canvas = new Canvas(pressedBitmap);
            canvas.drawBitmap(originBitmap2, 0.0f, 0.0f, paint);
            BitmapDrawable pressedDrawable = new BitmapDrawable(context.getResources(),
                    pressedBitmap);
            // Pressed must be added before the empty default set, because a StateListDrawable uses
            // the first entry that matches and an empty set matches every state.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            stateListDrawable.addState(new int[]{}, normalDrawable);
        }
        AppMethodBeat.o(143114);
        return stateListDrawable;
    }

    /**
     * Stored under meeting_time_diff with apply, which writes asynchronously; getMeetingTimeDiff
     * reads it back as 0 when nothing was stored.
     */
    public static void setMeetingTimeDiff(long diff) {
        AppMethodBeat.i(143116);
        AppPrefs.defaultLog.putLong("meeting_time_diff", diff).apply();
        AppMethodBeat.o(143116);
    }

    public static long getMeetingTimeDiff() {
        AppMethodBeat.i(143115);
        long diff = AppPrefs.defaultLog.getLong("meeting_time_diff", 0L);
        AppMethodBeat.o(143115);
        return diff;
    }

    /**
     * Uses the system display metrics rather than a context's, and the cast truncates: 3 dp at
     * density 2.75 is 8.25, returned as 8. spToPx works the same way with the scaled density.
     */
    public static int dpToPx(int dp) {
        AppMethodBeat.i(143117);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
        AppMethodBeat.o(143117);
        return px;
    }

    public static int spToPx(int sp) {
        AppMethodBeat.i(143118);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
        AppMethodBeat.o(143118);
        return px;
    }

    /**
     * Edits the list in place and returns it. Null entries are always dropped, and an entry with
     * empty text is dropped unless it is the final element and keepLastIfPossible is true. For
     * example, [a, "", ""] becomes [a, ""] with true and [a] with false.
     */
    public static List<RichTextModel> removeEmptyTextItems(List<RichTextModel> texts,
                                                    boolean keepLastIfPossible) {
        AppMethodBeat.i(143119);
        if (texts == null) {
            AppMethodBeat.o(143119);
            return null;
        }
        Iterator<RichTextModel> iterator = texts.iterator();
        while (iterator.hasNext()) {
            RichTextModel item = iterator.next();
            if (item == null) {
                iterator.remove();
                continue;
            }
            if (TextUtils.isEmpty(item.getText())) {
                // hasNext is asked after next, so it is false only while the current item is the
                // last one.
                if (iterator.hasNext() || !keepLastIfPossible) {
                    iterator.remove();
                }
            }
        }
        AppMethodBeat.o(143119);
        return texts;
    }

    /**
     * Splits content at the marks ，。！？ and keeps each mark on the piece before it, returning
     * clones with ids suffixed _0, _1 and so on. For example, content "A，B。" with id s gives "A，"
     * as s_0 and "B。" as s_1. A null input gives an empty list, and empty content or a single
     * piece returns the input itself. Content made only of marks splits into no pieces, so the
     * result is empty.
     */
    public static List<Sentence> splitSentences(Sentence input) {
        AppMethodBeat.i(143120);
        List<Sentence> result = new ArrayList<>();
        if (input == null || TextUtils.isEmpty(input.getContent())) {
            if (input != null) {
                result.add(input);
            }
            AppMethodBeat.o(143120);
            return result;
        }
        String text = input.getContent();
        Pattern cutPattern = Pattern.compile("[，。！？]");
        Matcher matcher = cutPattern.matcher(text);
        String[] parts = cutPattern.split(text);
        if (parts != null && parts.length > 1) {
            // Append each part's original punctuation mark back to it
            for (int i = 0; i < parts.length; i++) {
                // The matcher walks the same text in step with the split, so the i-th match is the
                // mark that ended part i; a trailing piece with no mark after it gets none.
                if (matcher.find()) {
                    parts[i] = parts[i] + matcher.group();
                }
            }
            for (int j = 0; j < parts.length; j++) {
                try {
                    // A clone that fails is printed and skipped, so the result can hold fewer
                    // pieces and have a gap in the numbered ids.
                    Sentence temp = (Sentence) input.clone();
                    temp.setContent(parts[j]);
                    temp.setSentenceId(input.getSentenceId() + "_" + j);
                    result.add(temp);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (parts != null && parts.length == 1) {
            result.add(input);
        }
        AppMethodBeat.o(143120);
        return result;
    }

    /**
     * Drops null and empty-content sentences in place and returns the same list; a null or empty
     * list comes back untouched.
     */
    public static List<Sentence> removeEmptySentences(List<Sentence> list) {
        AppMethodBeat.i(143121);
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(143121);
            return list;
        }
        Iterator<Sentence> iterator = list.iterator();
        while (iterator.hasNext()) {
            Sentence sentence = iterator.next();
            if (sentence == null) {
                iterator.remove();
                continue;
            }
            if (TextUtils.isEmpty(sentence.getContent())) {
                iterator.remove();
            }
        }
        AppMethodBeat.o(143121);
        return list;
    }

    /**
     * Buckets the stored sentence count for this session id with inclusive upper bounds: 5 gives
     * "1-5", 6 gives "5-10", 50 gives "20-50" and 101 gives "100+". Zero also falls into "1-5".
     */
    public static String getMemberNumRange() {
        AppMethodBeat.i(143122);
        int sentenceSize = NoteRepository2.getInstance()
                .getSentenceCount(getSessionId());
        String range;
        if (sentenceSize <= 5) {
            range = "1-5";
            AppMethodBeat.o(143122);
            return range;
        } else if (sentenceSize <= 10) {
            range = "5-10";
            AppMethodBeat.o(143122);
            return range;
        } else if (sentenceSize <= 20) {
            range = "10-20";
            AppMethodBeat.o(143122);
            return range;
        } else if (sentenceSize <= 50) {
            range = "20-50";
            AppMethodBeat.o(143122);
            return range;
        } else if (sentenceSize <= 100) {
            range = "50-100";
            AppMethodBeat.o(143122);
            return range;
        } else {
            range = "100+";
            AppMethodBeat.o(143122);
            return range;
        }
    }

    /**
     * Negative indexes count as 0 and the rest wrap modulo 7, so index 9 picks entry 2; the colour
     * array needs at least seven entries.
     */
    public static int pickColor(int index) {
        int start = index < 0 ? 0 : index;
        return MeetingColors.meetingStarColors[start % 7];
    }

    /**
     * Computed once from the device cuid by keeping the text before the first '|', then served
     * from the cache. The cuid must contain '|', because indexOf otherwise returns -1, which
     * substring rejects as an end index.
     */
    public static String getSessionId() {
        AppMethodBeat.i(143105);
        String sessionId;
        if (!TextUtils.isEmpty(cachedSessionId)) {
            sessionId = cachedSessionId;
            AppMethodBeat.o(143105);
            return sessionId;
        }
        String cuid = DeviceTokenUtil.getCuid(AppConfig3.getApplication());
        int index = cuid.indexOf("|");
        cachedSessionId = cuid.substring(0, index);
        sessionId = cachedSessionId;
        AppMethodBeat.o(143105);
        return sessionId;
    }

    /**
     * Divides in float and truncates toward zero: 100 gives 3.125, returned as 3, and 31 gives 0.
     */
    public static long toFrameCount(long timeDiff) {
        return (long) (timeDiff / 32.0F);
    }

    /**
     * Sizes and colours the spinner for the given view at full alpha with no arrow, then returns
     * it already started.
     */
    public static LoadingDrawable showLoadingAnimation(Context context, View view) {
        AppMethodBeat.i(143106);
        LoadingDrawable loadingDrawable = new LoadingDrawable(context, view);
        loadingDrawable
                .setSizeParameters(36.7d, 36.7d, 15.6f, 4.8f,
                        0, 0);
        loadingDrawable
                .setColors(new int[]{-12088065});
        loadingDrawable.setAlpha(255);
        loadingDrawable.showArrow(false);
        loadingDrawable.start();
        AppMethodBeat.o(143106);
        return loadingDrawable;
    }

    public static void startNote(Activity activity) {
        AppMethodBeat.i(143107);
        launchNoteActivity(activity, "", "", true, true, 0, 3, 1);
        AppMethodBeat.o(143107);
    }

    /**
     * Starts a new note with the network wait and audio check, note type 1 and action 3,
     * forwarding actionType into note_member_num.
     */
    public static void startNoteWithType(Activity activity, int actionType) {
        AppMethodBeat.i(143109);
        launchNoteActivity(activity, "", "", true, true, 1, 3, actionType);
        AppMethodBeat.o(143109);
    }

    /**
     * Here meetingId is sent as meeting_jion_url rather than key_note_id, with note type 1, action
     * 4 and member count 100.
     */
    public static void startMeetingWithId(Activity activity, String meetingId) {
        AppMethodBeat.i(143111);
        launchNoteActivity(activity, "", meetingId, true, true, 1, 4, 100);
        AppMethodBeat.o(143111);
    }

}
