/*
 * An editor view that shows hint text for search and translation. The string array of search hints
 * is loaded once, when the class is first used, and is shared by every instance. Both constructors
 * set the default translation hint. After that, callers change the hint in one of two ways:
 * setHintByType picks a plain hint by a 1-based type, and setHintWithPlaceHolder picks a styled
 * hint from the state of a TranslateBean. IME options are not kept here; they are read from the
 * host's candidate source.
 */
package com.baidu.input.ime.scene.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import com.baidu.AppConfig3;
import com.baidu.EmptyMarker10;
import com.baidu.ImeHost;
import com.baidu.ModuleManager2;
import com.baidu.Res;
import com.baidu.StringIds;
import com.baidu.TranslateBean;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.fakeview.FakeEditorView;

public class SearchEditor2 extends FakeEditorView implements EmptyMarker10 {
  /**
   * Indexed by type minus one in setHintByType; it is static, so all editors read the same array.
   */
  public static CharSequence[] searchTypeHints;

  static {
    AppMethodBeat.i(65589);
    // Runs at class initialization, so AppConfig3.getApplication() must already return the
    // application before the first SearchEditor2 is touched.
    searchTypeHints = AppConfig3.getApplication().getResources().getStringArray(Res.search_type_hints);
    AppMethodBeat.o(65589);
  }

  public SearchEditor2(Context context) {
    super(context);
    AppMethodBeat.i(65543);
    initHint();
    AppMethodBeat.o(65543);
  }

  public SearchEditor2(Context context, AttributeSet attrs) {
    super(context, attrs);
    AppMethodBeat.i(65540);
    initHint();
    AppMethodBeat.o(65540);
  }

  /**
   * Looks up the string and covers its whole length with an AbsoluteSizeSpan of 11; the true flag
   * makes the size device-independent pixels.
   */
  public final SpannableString createHintSpan(int resId) {
    AppMethodBeat.i(65572);
    SpannableString spannableString = new SpannableString(getContext().getString(resId));
    spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, spannableString.length(),
        33);
    AppMethodBeat.o(65572);
    return spannableString;
  }

  /**
   * Same styling as the resource overload, applied to text the caller supplies; empty text gives a
   * zero-length span.
   */
  public final SpannableString createHintSpan(String text) {
    AppMethodBeat.i(65579);
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new AbsoluteSizeSpan(11, true), 0, spannableString.length(),
        33);
    AppMethodBeat.o(65579);
    return spannableString;
  }

  public final void initHint() {
    AppMethodBeat.i(65545);
    // Unstyled, unlike the hints set by setHintWithPlaceHolder.
    setHint(getContext().getString(StringIds.translation_other_2_ch_or_ch_2_en));
    AppMethodBeat.o(65545);
  }

  @Override
  public int getImeOptions() {
    AppMethodBeat.i(65583);
    // The editor reports the candidate source's options in place of its own, so the action key
    // follows the host.
    int i = ModuleManager2.get(ImeHost.class).getCandidateSource().getImeOptions();
    AppMethodBeat.o(65583);
    return i;
  }

  public void setHintByType(int type) {
    AppMethodBeat.i(65554);
    // Types start at 1; anything out of range falls back to the first hint
    int i = type - 1;
    // With three hints, type 3 maps to index 2, while type 4 or type 0 falls back to index 0.
    if ((i < 0) || (i > searchTypeHints.length - 1)) {
      i = 0;
    }
    setHint(searchTypeHints[i]);
    AppMethodBeat.o(65554);
  }

  /**
   * The bean is only read when enabled is true. Bean types 0, 1 and 2 each get their own hint, and
   * any other type gets the language-type-error hint.
   */
  public void setHintWithPlaceHolder(TranslateBean translateBean, boolean enabled) {
    AppMethodBeat.i(65563);
    if (enabled) {
      if (translateBean.getBeanType() == 0) {
        setHint(createHintSpan(StringIds.translation_other_2_ch_or_ch_2_en));
      } else if (translateBean.getBeanType() == 1) {
        Context context = getContext();
        // The source language fills the first format argument and the target language the second.
        setHint(createHintSpan(
            String.format(context.getString(StringIds.translation_mutual),
                new Object[] { translateBean.getSrcLanguage(),
                    translateBean.getTargetLanguage() })));
      } else if (translateBean.getBeanType() == 2) {
        setHint(createHintSpan(StringIds.translation_input_text));
      } else {
        setHint(createHintSpan(StringIds.translation_language_type_error));
      }
    } else {
      // A disabled state ignores the bean entirely.
      setHint(createHintSpan(StringIds.translation_click_start_translate));
    }
    AppMethodBeat.o(65563);
  }
}
