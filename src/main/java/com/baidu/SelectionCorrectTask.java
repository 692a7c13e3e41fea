/*
 * Computes a text correction on a worker thread and reports it through the main handler. Given
 * text is corrected directly; when it is empty, the current editor selection is read and corrected
 * instead. The callback gets the corrected string, or an empty string when there is no text or the
 * correction changed nothing.
 */
package com.baidu;

import android.text.TextUtils;

public class SelectionCorrectTask implements Runnable {

    public final String text;
    public final Callback3 callback;

    public SelectionCorrectTask(WhitelistManager manager, String text, Callback3<String> callback) {

        this.text = text;
        this.callback = callback;

    }

    @Override
    public void run() {

        String original;
        String corrected;
        if (!TextUtils.isEmpty(text)) {

            original = text;
            corrected = WhitelistManager.getInstance().correctText(original);

        } else {

            // Flags 0 asks the input connection for the selected text without styling.
            CharSequence selectedText = ImeGlobal.imeService.getCurrentInputConnection().getSelectedText(0);
            if (!TextUtils.isEmpty(selectedText)) {

                original = selectedText.toString();
                corrected = WhitelistManager.getInstance().correctText(selectedText.toString());

            } else {

                original = null;
                corrected = null;

            }

        }

        final String[] result = new String[1];
        // Example: if correctText returns its input unchanged, equals matches and the callback
        // receives "".
        if (TextUtils.isEmpty(corrected) || corrected.equals(original)) {
            result[0] = "";
        } else {
            result[0] = corrected;
        }

        WhitelistManager.getMainHandler().post(new CorrectResultTask(this, result));

    }


}
