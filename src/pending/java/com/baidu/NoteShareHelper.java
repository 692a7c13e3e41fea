/*
 * Manages one share dialog at a time for a note and builds the share payloads. showShareDialog
 * replaces any visible dialog with a new one carrying a ShareConfig of the title and content, and
 * buildShareText joins rich text entries into plain text.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.meeting.share.NoteShareDialog;

import java.util.List;

public class NoteShareHelper {
    public NoteShareDialog dialog;

    public void showShareDialog(View view, String title, String content) {
        AppMethodBeat.i(140744);
        // A visible dialog is dismissed first so two are never left shown at once; the field is
        // then replaced.
        if (isDialogShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = new NoteShareDialog(view.getContext());
        this.dialog.show(view, buildShareData(title, content));
        AppMethodBeat.o(140744);
    }

    public final boolean isDialogShowing() {
        AppMethodBeat.i(140746);
        NoteShareDialog noteShareDialog = this.dialog;
        boolean showing = noteShareDialog != null && noteShareDialog.isShown();
        AppMethodBeat.o(140746);
        return showing;
    }

    public void dismissDialog() {
        AppMethodBeat.i(140745);
        // Leaves the dialog reference in place, so isDialogShowing afterwards depends only on that
        // dialog's isShown state.
        if (isDialogShowing()) {
            this.dialog.dismiss();
        }
        AppMethodBeat.o(140745);
    }

    public final ShareHandler.ShareConfig buildShareData(String title, String content) {
        AppMethodBeat.i(140747);
        ShareHandler.ShareConfig shareConfig = new ShareHandler.ShareConfig();
        shareConfig.title = title;
        shareConfig.content = content;
        AppMethodBeat.o(140747);
        return shareConfig;
    }

    public String buildShareText(List<RichTextModel> list, String title) {
        AppMethodBeat.i(140748);
        StringBuilder sb = new StringBuilder();
        // Stays true until some entry has content; titles alone produce an empty result
        boolean noContent = true;
        // Each non-empty title and content is followed by a newline; for entries ("A", "") and
        // ("", "B") the result is "A\nB\n". An empty list yields an empty string.
        for (RichTextModel richTextModel : list) {
            if (!TextUtils.isEmpty(richTextModel.getTitle())) {
                sb.append(richTextModel.getTitle());
                sb.append("\n");
            }
            if (!TextUtils.isEmpty(richTextModel.getContent())) {
                sb.append(richTextModel.getContent());
                sb.append("\n");
                noContent = false;
            }
        }
        if (noContent) {
            sb.setLength(0);
        }
        String text = sb.toString();
        AppMethodBeat.o(140748);
        return text;
    }
}
