package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.ime.ocr.OcrHelper;
import com.baidu.input.ime.params.KeymapSplitType;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.LongLogStats;
import com.baidu.stats.impl.StreamStats;
import java.util.Deque;
import java.util.List;

/**
 * Function-key dispatcher: handleFunctionKey maps function codes to panel, candidate, mode, search
 * and editor actions on the IME service.
 */
public final class EditorTextRouter implements TextListener {
    public static final AspectSupport.StaticPart TRACE_POINT_0 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_1 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_2 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_3 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_4 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_5 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_6 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_7 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_8 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_9 = null;
    public static final AspectSupport.StaticPart TRACE_POINT_10 = null;
    public static final char[] KEY_CHARS;
    public boolean active;
    public int lastKey;
    public boolean deferred;
    public boolean frozen;
    public PreferenceStore preferences;
    public Dialog dialog;
    public InputSession session;
    public byte state;
    public Deque<PanelTask> taskStack;
    public PanelTask currentTask;
    public PanelTask lastTask;
    public TouchScrollTask currentState;
    public KeyboardHelper keyboardHelper;
    public InputHelper inputHelper;
    public PopupFactory popupFactory;
    public boolean started;
    public String pendingText;
    public InputInfo inputInfo;
    public OutputController outputController;
    public CursorState candidateTask;
    public int count;
    public boolean enabled;
    public boolean opened;
    public List<CandidateViewContract.KeyFilter> listeners;
    public ImeService imeService;
    public CandidateStatus inputState2;
    public CandidateManager candidateManager;
    public ViewState viewState;
    public CandidateHelper candidateHelper;
    public InputState inputState;
    public MenuLayout menuLayout;
    public SkinController skinController;
    public KeyEvents keyEventA;
    public KeyEvents keyEventB;
    public final FeatureConfig featureConfig;
    public ImeInputListener candidateController;
    public CandidateLayout candidateLayout;
}
