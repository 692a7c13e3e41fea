/*
 * A settings Preference that shows a custom game_setting layout whose game_introduce TextView
 * displays the text field. onCreateView inflates the layout without a parent, and onBindView then
 * writes the current text into it, so a value stored by setText appears on the next bind. Because
 * onBindView does not call the superclass, Preference's default binding of title and summary is
 * skipped.
 */
package com.baidu.input.gamekeyboard.widget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * @item 游戏设置页自定义的Preference
 */
public class GameSettingPreference extends Preference {

  public String text;

  public GameSettingPreference(Context context) {
    this(context, null);
  }

  public GameSettingPreference(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GameSettingPreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public View onCreateView(ViewGroup parent) {
    AppMethodBeat.i(60252);
    // With a null root, the layout_* attributes on the XML root element are not applied when
    // inflating.
    View inflate = LayoutInflater.from(getContext())
        .inflate(R.layout.game_setting, null);
    AppMethodBeat.o(60252);
    return inflate;
  }

  @Override
  public void onBindView(View view) {
    AppMethodBeat.i(60257);
    TextView textView = (TextView) view.findViewById(R.id.game_introduce);
    // A null text leaves the TextView empty, because TextView treats null as an empty string.
    textView.setText(text);
    AppMethodBeat.o(60257);
  }

  public void setText(String text) {
    this.text = text;
  }
}
