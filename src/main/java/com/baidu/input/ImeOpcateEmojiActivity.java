/*
 * Shows a list of emoji items from a URL under a custom title bar. onCreate accepts only a launch
 * with the expected key, inflates the title bar with a back handler and reads the "url" and "type"
 * extras. It then creates an EmojiStoreListMode that loads the URL and reports a heading through
 * its listener, and stacks the list below the title in a RelativeLayout. finish and onDestroy both
 * release the list mode, and key presses go to it before default handling.
 */
package com.baidu.input;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.store.emoji.EmojiStoreListMode;
import com.baidu.input.layout.widget.VivoCustomActivityTitle;
import com.baidu.input_vivo.R;

/**
 * activity for emoji opcate
 * emoji 素材列表页面
 */
public class ImeOpcateEmojiActivity extends ImeHomeFinishActivity {

  public VivoCustomActivityTitle titleBar;
  public TextView headingView;

  public EmojiStoreListMode listMode;
  public RelativeLayout rootLayout;

  /**
   * Taken from the "type" extra, 0 when absent. The value 1 selects the emoji-icon default
   * heading, and any other value selects the emoji heading.
   */
  public int emojiType;

  @Override
  public void finish() {
    AppMethodBeat.i(103953);
    if (listMode != null) {
      listMode.onDestroy();
      listMode = null;
    }

    super.finish();
    AppMethodBeat.o(103953);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppMethodBeat.i(103951);
    super.onCreate(savedInstanceState);
    // Because this check returns early, later code can rely on getExtras() not being null when it
    // reads "url" and "type".
    if (getIntent().getIntExtra("key", 0) != 48424) {
      finish();
      AppMethodBeat.o(103951);
      return;
    }
    // Must run before the setContentView call at the end of onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    titleBar =
            (VivoCustomActivityTitle) layoutInflater.inflate(R.layout.ime_custom_activity_title, null);
    titleBar.setListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        AppMethodBeat.i(98614);
        // Only the title bar's back button is handled; other clicks do nothing.
        switch (v.getId()) {
          case R.id.banner_back:
            finish();
            break;
        }
        AppMethodBeat.o(98614);
      }
    });

    rootLayout = new RelativeLayout(this);

    Intent intent = getIntent();
    // A missing "url" extra yields null, which is passed on unchanged to refreshWithUrl.
    String url = (String) intent.getExtras().get("url");
    emojiType = intent.getExtras().getInt("type");

    headingView = (ImeTextView) titleBar.findViewById(R.id.banner_heading);
    ImageView logo = (ImageView) titleBar.findViewById(R.id.banner_imageview);
    logo.setImageResource(R.drawable.app_tabaction_banner_logo_4);

    listMode = new EmojiStoreListMode(this, emojiType);
    listMode.setListener(new EmojiStoreListMode.LoadListener() {
      @Override
      public void onEmojiAvailable(final String text, boolean succeed) {
        AppMethodBeat.i(101065);
        if (succeed) {
          // View.post runs the heading update on the UI thread, whichever thread the listener was
          // called on.
          headingView.post(new Runnable() {
            @Override
            public void run() {
              AppMethodBeat.i(95811);
              // Non-empty text from the list wins. Otherwise a type of 1 uses the icon string, any
              // other type uses the emoji string, and a blank default leaves the heading
              // unchanged.
              if (!TextUtils.isEmpty(text)) {
                headingView.setText(text);
              } else {
                String defaultText;
                if (emojiType == 1) {
                  defaultText = getString(R.string.bottom_action_bar_emoji_icon);
                } else {
                  defaultText = getString(R.string.bottom_action_bar_emoji);
                }
                if (null != defaultText && defaultText.trim().length() != 0) {
                  headingView.setText(defaultText);
                }
              }
              AppMethodBeat.o(95811);
            }
          });
        }
        AppMethodBeat.o(101065);
      }
    });
    // Loading starts before the list view is attached to the layout.
    listMode.refreshWithUrl(url);

        final RelativeLayout.LayoutParams listLayoutParams =
            new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // The list is placed below the title bar by the title bar's view id.
    listLayoutParams.addRule(RelativeLayout.BELOW, titleBar.getId());
    // Opaque light grey background behind both the title bar and the list.
    rootLayout.setBackgroundColor(0xffeeeeee);
    rootLayout.addView(titleBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    rootLayout.addView(listMode.getView(), listLayoutParams);

    setContentView(rootLayout);
    AppMethodBeat.o(103951);
  }

  @Override
  public void onDestroy() {
    AppMethodBeat.i(103952);
    super.onDestroy();
    // Releases the list mode only if finish has not already done so.
    if (listMode != null) {
      listMode.onDestroy();
    }
    titleBar = null;
    listMode = null;
    rootLayout = null;
    AppMethodBeat.o(103952);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    AppMethodBeat.i(103954);
    // The list mode can consume the key first; only unhandled keys reach the default handling.
    if (listMode != null && listMode.onBackKey(keyCode, event)) {
      AppMethodBeat.o(103954);
      return true;
    }
    boolean result = super.onKeyDown(keyCode, event);
    AppMethodBeat.o(103954);
    return result;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    AppMethodBeat.at(this, hasFocus);
  }

  /**
   * Answers true to the base class's shouldFinishWhenHome check, unlike the login and crop pages.
   */
  @Override
  public boolean shouldFinishWhenHome() {
    return true;
  }
}
