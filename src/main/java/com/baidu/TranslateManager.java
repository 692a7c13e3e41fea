/*
 * Holds the single voice-input translation session: a TranslateState with segments, pending and
 * trailing text, mode and the language list, plus a TranslateThread worker that start creates and
 * destroyWorker releases. Text reaches the editor only through setComposingText and
 * finishComposingText on the current InputConnection, each call wrapped in a JoinPoint and handed
 * to InputConnectionAspect's around advice. The static parts for those join points are built in
 * the static initializer, before any instance exists. commitText, commitTextWithSpace, composeText
 * and forwardText do nothing until start has created a worker. decorateText reads the characters
 * around the cursor from an ExtractedText snapshot that start and clearComposingText refresh and
 * that the cursor helpers may replace.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.List;

/**
 * 语音状态管理类
 * 这里包含了一系列的操作、输入上屏词、内容、状态等相关逻辑
 */
public class TranslateManager {

  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully constructed
   * manager to other threads.
   */
  public static volatile TranslateManager instance = null;

  /**
   * Null until start runs while the engine is enabled, and again after destroyWorker; the
   * text-writing methods return early while it is null.
   */
  public TranslateThread worker;
  /**
   * Lets start tell a first launch, which creates a thread, from a repeat call, which only asks
   * the running worker for a new session id; destroyWorker clears it.
   */
  public boolean started;
  public TranslateState translateState;
  /**
   * Editor snapshot with text and selection, refreshed by start and clearComposingText;
   * getCharBeforeCursor and getCharAfterCursor overwrite it when the cached one fails their size
   * or selection checks.
   */
  public ExtractedText extractedText;
  /**
   * Read by decorateText in spacing mode 2, which takes its branch only when this text ends with
   * the character before the cursor or when the engine is enabled.
   */
  public String previousText;

  /**
   * Localized Cantonese label loaded from application resources in the static initializer; the
   * Cantonese checks compare segments and pending text against it.
   */
  public static final String cantoneseLabel;

  public TranslateManager() {
    AppMethodBeat.i(6643);
    translateState = new TranslateState(); // 初始化状态管理器
    AppMethodBeat.o(6643);
  }

  /**
   * 获取单例实例
   */
  public static TranslateManager getInstance() {
    AppMethodBeat.i(6650);
    // The outer check skips the lock once the instance exists; the inner check, inside the lock,
    // stops two racing threads from each creating one.
    if (instance == null) {
      synchronized (TranslateManager.class) {
        try {
          if (instance == null) {
            instance = new TranslateManager();
          }
        } catch (RuntimeException | Error e) {
          AppMethodBeat.o(6650);
          throw e;
        }
      }
    }
    TranslateManager result = instance;
    AppMethodBeat.o(6650);
    return result;
  }

  /**
   * 重置当前会话状态
   */
  public void resetSession() {
    AppMethodBeat.i(6786);
    if (translateState != null) {
      translateState.reset();
    }
    AppMethodBeat.o(6786);
  }

  /**
   * 获取结尾文本
   */
  public String getTrailingText() {
    AppMethodBeat.i(6790);
    String result = translateState.getTrailingText();
    AppMethodBeat.o(6790);
    return result;
  }

  /**
   * 获取正在处理的文本
   */
  public String getPendingText() {
    AppMethodBeat.i(6795);
    String result = translateState.getPendingText();
    AppMethodBeat.o(6795);
    return result;
  }

  /**
   * 清除所有状态
   */
  public void clearState() {
    AppMethodBeat.i(6845);
    translateState.clear();
    AppMethodBeat.o(6845);
  }

  /**
   * 提交文本到输入法
   *
   * @param text 要提交的文本参数
   */
  public void commitText(String text) {
    // Sets the text as composing text with cursor position 1, which places the cursor after it;
    // the text stays composing until finishComposingText runs, as in clearComposingText.
    try {
      AppMethodBeat.i(6673);
      // Nothing is written without a worker or for null or empty text; the trace is closed on this
      // early return.
      if (worker == null || TextUtils.isEmpty(text)) {
        AppMethodBeat.o(6673);
        return;
      }

      String sourceText = text;
      SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(sourceText);

      spannableBuilder.setSpan(null, 0, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // The editor call is not made directly: a JoinPoint for composeJoinPointA and a closure over
      // the same arguments go to the aspect's around advice, which decides how setComposingText
      // runs; its boolean result is unboxed and dropped.
      InputConnection inputConnection = VoiceGlobal.getInputService().getCurrentInputConnection();

      JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
          composeJoinPointA, this, inputConnection, spannableBuilder, Boxing.boxInt(1));
      InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
      Object[] closureArgs = {this, inputConnection, spannableBuilder, Boxing.boxInt(1), joinPoint};
      Boxing.unboxBoolean(aspect.aroundSetComposingText(
          new ComposeTextPrefixClosure(closureArgs).linkClosureAndJoinPoint(4113),
          inputConnection, spannableBuilder, 1));
      AppMethodBeat.o(6673);
    } catch (Throwable thrown) {
      // Any throwable from the advice, checked or not, leaves unchanged through sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * 提交文本并在末尾添加空格
   *
   * @param text 要提交的文本参数
   */
  public void commitTextWithSpace(String text) {
    try {
      AppMethodBeat.i(6677);
      if (worker == null || TextUtils.isEmpty(text)) {
        AppMethodBeat.o(6677);
        return;
      }

      // Same path as commitText but with one space appended, so "ok" is composed as "ok ".
      String sourceText = text + " ";
      SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(sourceText);

      spannableBuilder.setSpan(null, 0, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      InputConnection inputConnection = VoiceGlobal.getInputService().getCurrentInputConnection();

      JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
          composeJoinPointB, this, inputConnection, spannableBuilder, Boxing.boxInt(1));
      InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
      Object[] closureArgs = {this, inputConnection, spannableBuilder, Boxing.boxInt(1), joinPoint};
      Boxing.unboxBoolean(aspect.aroundSetComposingText(
          new ComposeTextSuffixClosure(closureArgs).linkClosureAndJoinPoint(4113),
          inputConnection, spannableBuilder, 1));
      AppMethodBeat.o(6677);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * 构建组合文本（未完成状态）
   *
   * @param text 要处理的文本参数
   */
  public void composeText(String text) {
    // Unlike the two commit methods, this hands the raw String to the advice rather than a
    // SpannableStringBuilder, under its own join point composeJoinPointC.
    try {
      AppMethodBeat.i(6679);
      if (worker == null || TextUtils.isEmpty(text)) {
        AppMethodBeat.o(6679);
        return;
      }

      InputConnection inputConnection = VoiceGlobal.getInputService().getCurrentInputConnection();

      JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
          composeJoinPointC, this, inputConnection, text, Boxing.boxInt(1));
      InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
      Object[] closureArgs = {this, inputConnection, text, Boxing.boxInt(1), joinPoint};
      Boxing.unboxBoolean(aspect.aroundSetComposingText(
          new ComposeTextPlainClosure(closureArgs).linkClosureAndJoinPoint(4113),
          inputConnection, text, 1));
      AppMethodBeat.o(6679);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * 设置之前的文本内容
   */
  public void setPreviousText(String text) {
    this.previousText = text;
  }

  /**
   * 转发文本处理
   */
  public void forwardText(String text) {
    AppMethodBeat.i(6663);
    // Text goes to the worker only when the state is enabled, a worker exists and the text is
    // non-empty; otherwise it is dropped.
    if (isEnabled() && worker != null && !TextUtils.isEmpty(text)) {
      worker.translate(text);
    }
    AppMethodBeat.o(6663);
  }

  /**
   * 获取当前文本
   */
  public String getCurrentText() {
    AppMethodBeat.i(6841);
    String result = translateState.getCurrentText();
    AppMethodBeat.o(6841);
    return result;
  }

  /**
   * 获取当前状态
   */
  public int getState() {
    AppMethodBeat.i(6825);
    int result = translateState.getState();
    AppMethodBeat.o(6825);
    return result;
  }

  /**
   * 获取状态信息
   */
  public VoiceConfig getStateInfo() {
    AppMethodBeat.i(6821);
    // Builds a new VoiceConfig from the state's main state and sub state on every call.
    VoiceConfig result = new VoiceConfig(translateState.getState(), translateState.getSubState());
    AppMethodBeat.o(6821);
    return result;
  }

  /**
   * 获取当前段落
   */
  public String getCurrentSegment() {
    AppMethodBeat.i(6781);
    String result = translateState.getCurrentSegment();
    AppMethodBeat.o(6781);
    return result;
  }

  /**
   * 获取首个字符
   */
  public String getFirstChar() {
    AppMethodBeat.i(6709);
    // Both character getters read the current segment through getSelectedText; for "abc"
    // getFirstChar gives "a" and getLastChar gives "c", and both give "" for null or empty text.
    String textContent = getSelectedText();
    if (!TextUtils.isEmpty(textContent)) {
      String result = String.valueOf(textContent.charAt(0));
      AppMethodBeat.o(6709);
      return result;
    }
    AppMethodBeat.o(6709);
    return "";
  }

  /**
   * 获取最后一个字符
   */
  public String getLastChar() {
    AppMethodBeat.i(6714);
    String textContent = getSelectedText();
    if (!TextUtils.isEmpty(textContent)) {
      String result = String.valueOf(textContent.charAt(textContent.length() - 1));
      AppMethodBeat.o(6714);
      return result;
    }
    AppMethodBeat.o(6714);
    return "";
  }

  /**
   * 获取模式
   */
  public int getMode() {
    AppMethodBeat.i(6696);
    int result = translateState.getMode();
    AppMethodBeat.o(6696);
    return result;
  }

  /**
   * 获取结果列表
   */
  public List<InputSymbolEntry> getResults() {
    // Returns the list object held by translateState itself, not a new list, and does so without
    // tracing.
    return translateState.results;
  }

  /**
   * 获取选中文本
   */
  public final String getSelectedText() {
    AppMethodBeat.i(6717);
    // Reads the same value as getCurrentSegment.
    String result = translateState.getCurrentSegment();
    AppMethodBeat.o(6717);
    return result;
  }

  /**
   * 启动引擎
   */
  public void start() {
    AppMethodBeat.i(6657);
    // When enabled, the first call creates and starts a worker thread; later calls while started
    // keep that thread and only give it a new session id.
    if (isEnabled()) {
      if (!started) {
        started = true;
        worker = new TranslateThread();
        worker.start();
      } else {
        worker.newSessionId();
      }
    }

    // Refreshed even when the engine is disabled, so decorateText starts from the editor's text
    // and selection at this moment.
    extractedText = VoiceGlobal.getInputService().getCurrentInputConnection()
        .getExtractedText(new ExtractedTextRequest(), 0);

    // Logs a behaviour count tagged with the current source text.
    BehaviorLogger.getInstance().addCount(50154, translateState.getSourceText());
    AppMethodBeat.o(6657);
  }

  /**
   * 检查文本是否以粤语开头
   */
  public boolean startsWithCantonese() {
    AppMethodBeat.i(6815);
    // startsWithCantonese tests the current segment, while endsWithCantonese tests the pending
    // text.
    boolean result = translateState.getCurrentSegment().startsWith(cantoneseLabel);
    AppMethodBeat.o(6815);
    return result;
  }

  /**
   * 检查文本是否以粤语结尾
   */
  public boolean endsWithCantonese() {
    AppMethodBeat.i(6818);
    boolean result = translateState.getPendingText().endsWith(cantoneseLabel);
    AppMethodBeat.o(6818);
    return result;
  }

  /**
   * 检查是否为粤语模式
   */
  public boolean isCantoneseMode() {
    AppMethodBeat.i(6811);
    // Unlike startsWithCantonese, this needs the segment to equal the label exactly.
    boolean result = isMandarinMode() || cantoneseLabel.equals(translateState.getCurrentSegment());
    AppMethodBeat.o(6811);
    return result;
  }

  /**
   * 检查是否为普通话模式
   */
  public boolean isMandarinMode() {
    AppMethodBeat.i(6797);
    boolean result = translateState.isMandarinMode();
    AppMethodBeat.o(6797);
    return result;
  }

  /**
   * 检查是否为特殊模式
   */
  public boolean isSpecialMode() {
    AppMethodBeat.i(6801);
    boolean result = isMandarinMode() || getState() == 607;
    AppMethodBeat.o(6801);
    return result;
  }

  /**
   * 检查识别结果是否为空
   */
  public boolean isRecognizedEmpty() {
    AppMethodBeat.i(6804);
    // "".equals is false for null, so a null trailing text does not count as empty; isPendingEmpty
    // follows the same rule for pending text.
    boolean result = "".equals(translateState.getTrailingText());
    AppMethodBeat.o(6804);
    return result;
  }

  /**
   * 检查待处理文本是否为空
   */
  public boolean isPendingEmpty() {
    AppMethodBeat.i(6806);
    boolean result = "".equals(translateState.getPendingText());
    AppMethodBeat.o(6806);
    return result;
  }

  /**
   * 检查引擎是否启用
   */
  public boolean isEnabled() {
    AppMethodBeat.i(6703);
    boolean result = translateState.isEnabled();
    AppMethodBeat.o(6703);
    return result;
  }

  /**
   * 暂停引擎工作
   */
  public void pauseWorker() {
    AppMethodBeat.i(6692);
    TranslateThread current = worker;
    // worker is read once into a local, so the null check and the call act on the same thread
    // object even if destroyWorker clears the field in between.
    if (current != null) {
      current.cancel();
    }
    AppMethodBeat.o(6692);
  }

  /**
   * 恢复引擎工作
   */
  public void resumeWorker() {
    AppMethodBeat.i(6693);
    TranslateThread current = worker;
    // Same single read of worker as in pauseWorker.
    if (current != null) {
      current.resume();
    }
    AppMethodBeat.o(6693);
  }

  /**
   * 获取字符总数
   */
  public int getCharCount() {
    AppMethodBeat.i(6835);
    int result = translateState.getCharCount();
    AppMethodBeat.o(6835);
    return result;
  }

  /**
   * 检查字符串是否为空或换行
   */
  public final boolean isBlankOrNewline(String text) {
    AppMethodBeat.i(6738);
    // True for null, "" or exactly one newline; "\n\n" or " " gives false.
    boolean result = TextUtils.isEmpty(text) || "\n".equals(text);
    AppMethodBeat.o(6738);
    return result;
  }

  /**
   * 检查光标后文本是否在限制内
   */
  public final boolean isTextWithinLimit(ExtractedText text, int limit) {
    AppMethodBeat.i(6769);
    // The snapshot fails when it is null, its text is longer than limit, or selectionEnd lies past
    // the end of the text.
    if (text == null || text.text.length() > limit
        || text.selectionEnd > text.text.length()) {
      if (text != null && text.text != null) {
        // Logs at most the first 100 characters plus selectionEnd and selectionEnd + 1; for text
        // "abc" with selectionEnd 5 the message is "afterText:abc_5_6".
        int minLength = Math.min(text.text.length(), 100);
        Logger5.log(
            "TranslateManager",
            "afterText:"
                + text.text.subSequence(0, minLength)
                + "_"
                + text.selectionEnd
                + "_"
                + (text.selectionEnd + 1));
      }

      AppMethodBeat.o(6769);
      return false;
    } else {
      AppMethodBeat.o(6769);
      return true;
    }
  }

  /**
   * 结束组合文本
   */
  public void clearComposingText() {
    try {
      AppMethodBeat.i(6681);
      InputConnection inputConnection = VoiceGlobal.getInputService().getCurrentInputConnection();

      JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(finishJoinPoint, this, inputConnection);
      InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
      Object[] closureArgs = {this, inputConnection, joinPoint};
      Boxing.unboxBoolean(aspect.aroundFinishComposingText(
          new FinishComposingClosure(closureArgs).linkClosureAndJoinPoint(4113), inputConnection));

      // Refreshed after finishing, so the cursor helpers see the editor as it is now and not the
      // earlier snapshot.
      extractedText = VoiceGlobal.getInputService().getCurrentInputConnection()
          .getExtractedText(new ExtractedTextRequest(), 0);
      AppMethodBeat.o(6681);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Selects the language at {@code position} of {@link #getResults()} as the translation source:
   * its name becomes the source text that the language list shows as selected.
   */
  public void selectLanguage(int position) {
    // Positions outside 0 to size - 1 are ignored; with two languages, position 2 leaves the
    // source text unchanged.
    List<InputSymbolEntry> results = translateState.results;
    if (position >= 0 && position < results.size()) {
      translateState.sourceText = results.get(position).getName();
    }
  }

  /**
   * 获取源文本
   */
  public String getSourceText() {
    AppMethodBeat.i(6779);
    String result = translateState.getSourceText();
    AppMethodBeat.o(6779);
    return result;
  }

  /**
   * 对文本进行装饰处理
   *
   * @param text 输入文本
   * @return 处理后的文本
   */
  public String decorateText(String text) {
    AppMethodBeat.i(6732);
    String processedText = text;

    // Conversion through LongVoiceSettings needs the convert setting plus any of: mandarin mode,
    // empty pending text, or pending text ending with the Cantonese label.
    if (VoiceGlobal.getSettings().isConvertEnabled()) {
      if (isMandarinMode() || isPendingEmpty() || endsWithCantonese()) {
        processedText = LongVoiceSettings.convert(text);
      }
    }

    // The spacing mode is read from VoiceGlobal on every call; only language mode 0 consults it.
    byte status = VoiceGlobal.getSpacingMode();

    // Both neighbours come from the cached snapshot and are "" when no character is there, so the
    // checks below never see null.
    String beforeSelection = String.valueOf(getCharBeforeCursor(extractedText));

    String afterSelection = String.valueOf(getCharAfterCursor(extractedText));

    // The language mode picks the rule. Mode 0 uses the spacing mode, mode 1 chooses between two
    // separators, modes 3 and 4 share one test, and any other mode leaves the text as it is.
    int state = translateState.getLanguageMode();
    switch (state) {
      case 0:
        // Mode 0 needs spacing enabled, a character before the cursor, nothing or a newline after
        // it, and a non-zero spacing mode; then mode 3 always applies, while mode 2 also needs
        // previousText or the enabled state.
        if (!LongVoiceSettings.isSpacingDisabled()) {
          if (!TextUtils.isEmpty(beforeSelection)
              && !TextUtils.isEmpty(beforeSelection.replaceAll("", ""))
              && isBlankOrNewline(afterSelection)
              && status != 0) {
            if (status == 2) {
              if ((!TextUtils.isEmpty(previousText) && previousText.endsWith(beforeSelection))
                  || isEnabled()) {
                processedText = "" + processedText;
              }
            } else if (status == 3) {
              processedText = "" + processedText;
            }
          }
        }
        break;
      case 1:
        // Mode 1 prepends ". " or " ", chosen by the replaceAll test, but only with a character
        // before the cursor and nothing or a newline after it.
        if (!TextUtils.isEmpty(beforeSelection) && isBlankOrNewline(afterSelection)) {
          processedText =
              (!TextUtils.isEmpty(beforeSelection.replaceAll("", "")) ? ". " : " ") + processedText;
        }
        break;
      case 3:
      case 4:
        // Modes 3 and 4 apply mode 0's character tests without looking at the spacing mode.
        if (!TextUtils.isEmpty(beforeSelection)
            && !TextUtils.isEmpty(beforeSelection.replaceAll("", ""))
            && isBlankOrNewline(afterSelection)) {
          processedText = "" + processedText;
        }
        break;
      default:
        // 其他情况不处理
        break;
    }

    AppMethodBeat.o(6732);
    return processedText;
  }

  /**
   * 获取光标后的字符
   */
  public final String getCharAfterCursor(ExtractedText text) {
    AppMethodBeat.i(6776);
    // A null snapshot or empty text yields "" without querying the editor.
    if (text == null || TextUtils.isEmpty(text.text)) {
      AppMethodBeat.o(6776);
      return "";
    } else {
      // A snapshot over 10000 characters, or with selectionEnd past the end, is replaced by a
      // fresh one from the editor and stored in extractedText; if that one fails too, the result
      // is "".
      if (!isTextWithinLimit(text, 10000)) {
        extractedText = VoiceGlobal.getInputService().getCurrentInputConnection()
            .getExtractedText(new ExtractedTextRequest(), 0);

        if (!isTextWithinLimit(extractedText, 10000)) {
          AppMethodBeat.o(6776);
          return "";
        }

        text = extractedText;
      }

      int selectionEnd = text.selectionEnd;

      // A negative selectionEnd, or one at the end of the text, has no following character; for
      // "ab" with selectionEnd 1 the result is "b".
      if (selectionEnd < 0) {
        AppMethodBeat.o(6776);
        return "";
      } else if (selectionEnd == text.text.length()) {
        AppMethodBeat.o(6776);
        return "";
      } else {
        String result = text.text.subSequence(selectionEnd, selectionEnd + 1).toString();
        AppMethodBeat.o(6776);
        return result;
      }
    }
  }

  /**
   * 设置当前状态
   */
  public void setState(int state) {
    AppMethodBeat.i(6782);
    // The one-argument form always passes true as the flag.
    setStateWithFlag(state, true);
    AppMethodBeat.o(6782);
  }

  /**
   * 设置带标志的状态
   */
  public void setStateWithFlag(int state, boolean flag) {
    AppMethodBeat.i(6785);
    translateState.setState(state, flag);
    AppMethodBeat.o(6785);
  }

  /**
   * 检查是否正在识别
   */
  public boolean isRecognizing() {
    AppMethodBeat.i(6831);
    // Only recognize status 1 counts as recognizing; any other status gives false.
    boolean result = translateState.getRecognizeStatus() == 1;
    AppMethodBeat.o(6831);
    return result;
  }

  /**
   * 设置识别结果
   */
  public void setResults(List<InputSymbolEntry> results, long value) {
    AppMethodBeat.i(6837);
    translateState.setResults(results, value);
    AppMethodBeat.o(6837);
  }

  /**
   * 获取光标前的字符
   */
  public final String getCharBeforeCursor(ExtractedText text) {
    AppMethodBeat.i(6749);
    if (text == null || TextUtils.isEmpty(text.text)) {
      AppMethodBeat.o(6749);
      return "";
    } else {
      // Same refresh rule as getCharAfterCursor, but the check uses selectionStart.
      if (!isTextBeforeWithinLimit(text, 10000)) {
        extractedText = VoiceGlobal.getInputService().getCurrentInputConnection()
            .getExtractedText(new ExtractedTextRequest(), 0);

        if (!isTextBeforeWithinLimit(extractedText, 10000)) {
          AppMethodBeat.o(6749);
          return "";
        }

        text = extractedText;
      }

      int selectionStart = text.selectionStart;

      // For "ab" with selectionStart 2 the result is "b"; a start of 0 or less gives "".
      String result = selectionStart <= 0
          ? ""
          : text.text.subSequence(selectionStart - 1, selectionStart).toString();
      AppMethodBeat.o(6749);
      return result;
    }
  }

  /**
   * 检查光标前文本是否在限制内
   */
  public final boolean isTextBeforeWithinLimit(ExtractedText text, int limit) {
    AppMethodBeat.i(6759);
    // Fails for a null snapshot, text over limit, or selectionStart past the end; the log shows
    // selectionStart - 1 and selectionStart, so "ab" with start 5 logs "beforeText:ab_4_5".
    if (text == null || text.text.length() > limit
        || text.selectionStart > text.text.length()) {
      if (text != null && text.text != null) {
        int minLength = Math.min(text.text.length(), 100);
        Logger5.log(
            "TranslateManager",
            "beforeText:"
                + text.text.subSequence(0, minLength)
                + "_"
                + (text.selectionStart - 1)
                + "_"
                + text.selectionStart);
      }

      AppMethodBeat.o(6759);
      return false;
    } else {
      AppMethodBeat.o(6759);
      return true;
    }
  }

  /**
   * Static join point parts for the five woven call sites, filled by initPointcuts from the static
   * initializer. A, B, C and clearJoinPoint describe
   * InputConnection.setComposingText(CharSequence, int), and finishJoinPoint describes
   * finishComposingText().
   */
  public static JoinPoint.StaticPart composeJoinPointA = null;
  public static JoinPoint.StaticPart composeJoinPointB = null;
  public static JoinPoint.StaticPart composeJoinPointC = null;
  public static JoinPoint.StaticPart finishJoinPoint = null;
  public static JoinPoint.StaticPart clearJoinPoint = null;

  static {
    AppMethodBeat.i(6849);
    // Pointcuts are built first, so the static parts are set before any instance can use them.
    initPointcuts();
    AppConfig3.getApplication().getString(StringIds.multimedia_mandarin);
    // The label comes from application resources, so AppConfig3's application must be available
    // when this class first loads.
    cantoneseLabel = AppConfig3.getApplication().getString(StringIds.multimedia_cantonese);
    AppMethodBeat.o(6849);
  }

  public static void initPointcuts() {
    AppMethodBeat.i(6883);
    // One Factory, keyed by source file name and class, makes all five static parts; they differ
    // only in the method signature and the last argument.
    org.aspectj.runtime.reflect.Factory joinPointFactory = new org.aspectj.runtime.reflect.Factory("TranslateManager.java", TranslateManager.class);

    composeJoinPointA =
        joinPointFactory.makeSJP(
            "method-call",
            joinPointFactory.makeMethodSig("401", "setComposingText", "android.view.inputmethod.InputConnection",
                "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"),
            100);

    composeJoinPointB =
        joinPointFactory.makeSJP(
            "method-call",
            joinPointFactory.makeMethodSig("401", "setComposingText", "android.view.inputmethod.InputConnection",
                "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"),
            109);

    composeJoinPointC =
        joinPointFactory.makeSJP(
            "method-call",
            joinPointFactory.makeMethodSig("401", "setComposingText", "android.view.inputmethod.InputConnection",
                "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"),
            115);

    finishJoinPoint =
        joinPointFactory.makeSJP(
            "method-call",
            joinPointFactory.makeMethodSig("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "",
                "", "boolean"),
            120);

    clearJoinPoint =
        joinPointFactory.makeSJP(
            "method-call",
            joinPointFactory.makeMethodSig("401", "setComposingText", "android.view.inputmethod.InputConnection",
                "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"),
            126);
    AppMethodBeat.o(6883);
  }

  /**
   * Performs the setComposingText call itself on the given connection and returns its result; the
   * four helpers below do the same for their own calls.
   */
  public static final boolean composeTextPrefix(
      TranslateManager manager, InputConnection connection, CharSequence text, int newCursorPosition,
      JoinPoint joinPoint) {
    AppMethodBeat.i(6854);
    boolean result = connection.setComposingText(text, newCursorPosition);
    AppMethodBeat.o(6854);
    return result;
  }

  public static final boolean composeTextSuffix(
      TranslateManager manager, InputConnection connection, CharSequence text, int newCursorPosition,
      JoinPoint joinPoint) {
    AppMethodBeat.i(6863);
    boolean result = connection.setComposingText(text, newCursorPosition);
    AppMethodBeat.o(6863);
    return result;
  }

  public static final boolean composeTextPlain(
      TranslateManager manager, InputConnection connection, CharSequence text, int newCursorPosition,
      JoinPoint joinPoint) {
    AppMethodBeat.i(6868);
    boolean result = connection.setComposingText(text, newCursorPosition);
    AppMethodBeat.o(6868);
    return result;
  }

  public static final boolean finishComposing(
      TranslateManager manager, InputConnection connection, JoinPoint joinPoint) {
    AppMethodBeat.i(6869);
    boolean result = connection.finishComposingText();
    AppMethodBeat.o(6869);
    return result;
  }

  public static final boolean composeTextEmpty(
      TranslateManager manager, InputConnection connection, CharSequence text, int newCursorPosition,
      JoinPoint joinPoint) {
    AppMethodBeat.i(6871);
    boolean result = connection.setComposingText(text, newCursorPosition);
    AppMethodBeat.o(6871);
    return result;
  }

  /**
   * 清除组合文本区域
   */
  public void clearComposingRegion() {
    try {
      AppMethodBeat.i(6683);
      // Unlike the other editor writes, this first checks that an input connection exists; if one
      // does, it sets the empty string as composing text with cursor position 0 through the
      // aspect.
      if (VoiceGlobal.getInputService().getCurrentInputConnection() != null) {
        InputConnection inputConnection = VoiceGlobal.getInputService().getCurrentInputConnection();

        JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(
            clearJoinPoint, this, inputConnection, "", Boxing.boxInt(0));
        InputConnectionAspect aspect = InputConnectionAspect.aspectOf();
        Object[] closureArgs = {this, inputConnection, "", Boxing.boxInt(0), joinPoint};
        Boxing.unboxBoolean(aspect.aroundSetComposingText(
            new ComposeTextEmptyClosure(closureArgs).linkClosureAndJoinPoint(4113),
            inputConnection, "", 0));
      }
      AppMethodBeat.o(6683);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * 销毁引擎
   */
  public void destroyWorker() {
    AppMethodBeat.i(6688);
    TranslateThread current = worker;
    if (current != null) {
      // Clearing started makes the next start create a new thread instead of reusing this one; the
      // worker is told to release and then dropped.
      started = false;
      current.sendRelease();
      worker = null;
    }
    AppMethodBeat.o(6688);
  }

  // Rethrows checked throwables from the woven advice without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so this rethrows the original throwable unchanged; it
    // never returns, and the RuntimeException return type only lets callers write throw
    // sneakyThrow(thrown).
    throw (T) thrown;
  }

  /** The full name of the language that voice input hears now ("" when the list is not loaded). */
  public String getCurrentFullName() {
    List<InputSymbolEntry> languages = getResults();
    // The mode serves as an index into the language list; mode 2 with two entries, a null list, a
    // null entry or a null name all give "".
    int index = getMode();
    if (languages == null || index < 0 || index >= languages.size() || languages.get(index) == null) {
      return "";
    }
    String name = languages.get(index).getName();
    return name == null ? "" : name;
  }
}
