/*
 * Keeps the user's nickname in notePrefs together with a flag telling whether it was set
 * automatically, and shows a dialog to edit it. The dialog is prefilled with the default nickname
 * string when the stored name is empty or auto-set, and with the stored name otherwise. Confirming
 * a non-empty name saves it as user-set, closes the dialog and notifies the listener with the
 * current note session id.
 */
package com.baidu;

import com.baidu.ToastUtil;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class NickNameDialog {
    /**
     * Called only after a non-empty nickname is saved; sessionId comes from NoteLauncher.
     */
    public interface OnNickNameEditListener {
        void onNickNameEdit(String sessionId, String nickName);
    }

    public String getNickName() {
        AppMethodBeat.i(146708);
        // Returns an empty string when no nickname has been saved.
        String nickName = AppPrefs.notePrefs.getString("note_usr_nick_name", "");
        AppMethodBeat.o(146708);
        return nickName;
    }

    public boolean isNickNameAutoSet() {
        AppMethodBeat.i(146711);
        boolean autoSet = AppPrefs.notePrefs.getBoolean("note_usr_nick_auto_set", false);
        AppMethodBeat.o(146711);
        return autoSet;
    }

    /**
     * Saves the name as user-entered, so isNickNameAutoSet then returns false.
     */
    public void setNickName(String nickName) {
        AppMethodBeat.i(146709);
        saveNickName(nickName, false);
        AppMethodBeat.o(146709);
    }

    public void saveNickName(String nickName, boolean autoSet) {
        AppMethodBeat.i(146710);
        PrefEditor note_editor = AppPrefs.notePrefs;
        // Name and auto-set flag are written by two separate apply calls.
        note_editor.putString("note_usr_nick_name", nickName).apply();
        note_editor.putBoolean("note_usr_nick_auto_set", autoSet).apply();
        AppMethodBeat.o(146710);
    }

    public void showNickNameDialog(final Context context, final OnNickNameEditListener listener) {
        AppMethodBeat.i(146712);
        final Dialog dialog = new Dialog(context, R.style.NoteBaseDialog);
        dialog.setContentView(R.layout.note_nick_name_change_dialog);
        final EditText editText = (EditText) dialog.findViewById(R.id.nickname_eidt);
        String oldNickName = getNickName();
        // An auto-set name is treated like no name, so the user sees the default text instead.
        if (TextUtils.isEmpty(oldNickName) || isNickNameAutoSet()) {
            editText.setText(context.getString(R.string.note_defalut_user_nick));
        } else {
            editText.setText(oldNickName);
        }
        // Selecting all lets the first typed character replace the prefilled name.
        editText.selectAll();
        editText.requestFocus();
        // Posting defers the soft keyboard request until after the focus request has been handled;
        // flag 1 is SHOW_IMPLICIT.
        editText.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(150184);
                InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
                if (imm != null) {
                    imm.showSoftInput(editText, 1);
                }
                AppMethodBeat.o(150184);
            }
        });
        dialog.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(86979);
                String nickName = editText.getText().toString();
                // An empty name only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showTextRes(context, R.string.nick_name_empty, Toast.LENGTH_LONG);
                } else {
                    NickNameDialog.this.setNickName(nickName);
                    dialog.dismiss();
                    OnNickNameEditListener onNickNameEditListener = listener;
                    if (onNickNameEditListener != null) {
                        onNickNameEditListener.onNickNameEdit(NoteLauncher.getSessionId(), nickName);
                    }
                }
                AppMethodBeat.o(86979);
            }
        });
        dialog.show();
        AppMethodBeat.o(146712);
    }
}
