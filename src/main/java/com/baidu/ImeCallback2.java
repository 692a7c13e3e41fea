/*
 * Declares what an input-method component exposes to its host: visibility and enabled state, touch
 * handling, and lifecycle hooks for start, end, focus, blur, pause and resume. It also covers text
 * editing through an InputConnection: composing, committing and reading text, editor actions and
 * selection updates.
 */
package com.baidu;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputConnection;

public interface ImeCallback2 {
  public void setState(boolean visible, boolean enabled);

  public boolean handleTouch(View view, boolean isLeft);

  public void reset();

  public void setEnabled(boolean enabled);

  public boolean isEnabled();

  public void setInputConnection(InputConnection connection);

  public void setDialog(Dialog dialog);

  public InputConnection getInputConnection();

  public void onStart();

  public void onEnd();

  public void onFocus();

  public void onBlur();

  public void onPause();

  public void onResume();

  public void setVisible(boolean visible);

  public boolean performEditorAction(int actionCode);

  public void onCursorSelectionUpdate(
      int oldSelectionStart, int oldSelectionEnd,
      int newSelectionStart, int newSelectionEnd,
      int candidatesStart,int candidatesEnd);

  public boolean setComposingText(CharSequence text, int newCursorPosition);

  public void commitText(CharSequence text, int newCursorPosition);

  public CharSequence getText();
}
