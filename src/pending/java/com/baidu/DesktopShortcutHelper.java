/*
 * Offers, pins and confirms a home screen shortcut that opens a launch URL in this app.
 * showAddDesktopGuide shows a prompt once enough games have been played. Its positive button calls
 * createGameShortcut, which builds the launch intent, requests the pin through addShortcut and
 * then shows the success dialog. Stored flags record that the prompt and the success dialog were
 * shown, and the success flag stops the prompt for good. The pin request's callback broadcast
 * carries the same action the helper's receiver is registered for.
 */
package com.baidu;

import com.baidu.ToastUtil;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.dialog.ImeAlertDialog;
import com.cmcm.cmgame.wrapper.ShortcutCallbackReceiver;

import java.util.List;

public class DesktopShortcutHelper {
    public Context context;
    /**
     * There is one receiver per helper. The same instance must go to registerReceiver and
     * unregisterReceiver, and unregistering one that was never registered throws
     * IllegalArgumentException.
     */
    public ShortcutCallbackReceiver shortcutReceiver;

    public static class CenteredImageSpan extends ImageSpan {
        public CenteredImageSpan(Context context, int i) {
            super(context, i);
        }

        // Draws the image vertically centred on the text line
        @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
        public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
            AppMethodBeat.i(56867);
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // i4 is the baseline. Baseline plus descent is the line bottom and baseline plus the
            // negative ascent is the top, so halving their sum gives the middle. Baseline 100,
            // ascent -30, descent 10: (10+100+100-30)/2 = 90.
            int i6 = (((fontMetricsInt.descent + i4) + i4) + fontMetricsInt.ascent) / 2;
            Rect bounds = drawable.getBounds();
            canvas.save();
            // Moving up by half the drawable's bottom puts its centre on that middle for bounds
            // starting at 0. save and restore keep the translation from affecting later drawing.
            canvas.translate(f, i6 - (bounds.bottom / 2));
            drawable.draw(canvas);
            canvas.restore();
            AppMethodBeat.o(56867);
        }
    }

    public DesktopShortcutHelper(Context context) {
        AppMethodBeat.i(59745);
        this.context = context;
        this.shortcutReceiver = new ShortcutCallbackReceiver();
        AppMethodBeat.o(59745);
    }

    public void showAddDesktopGuide() {
        AppMethodBeat.i(59756);
        // Once the success dialog has been shown, the prompt is never offered again.
        if (CmgamePrefs.getBoolean("has_show_add_desktop_guide_success", false)) {
            AppMethodBeat.o(59756);
            return;
        }
        boolean z = CmgamePrefs.getBoolean("has_shown_add_desktop_guide", false);
        int i = CmgamePrefs.getInt("play_game_count", 0);
        String string = this.context.getString(StringIds2.add_desktop_guide);
        SpannableString spannableString = new SpannableString(string);
        // Replaces the single character at index 6 with the icon. The string needs at least 7
        // characters, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new CenteredImageSpan(this.context, DrawableIds.add_to_desktop_icon_b_t), 6, 7, 1);
        // The prompt shows only if it was not shown before and the play count is at least 2. A
        // count of 1 skips it; a count of 3 with no flag shows it.
        if (!z && i >= 2) {
            ImeAlertDialog.Builder builder = new ImeAlertDialog.Builder(this.context, StyleIds.cmDialog);
            builder.setTitle(StringIds2.guide_title);
            builder.setMessage(spannableString);
            builder.setPositiveButton(StringIds2.add_right_now, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i2) {
                    AppMethodBeat.i(59807);
                    createGameShortcut();
                    dialogInterface.dismiss();
                    AppMethodBeat.o(59807);
                }
            });
            builder.setNegativeButton(StringIds2.deny_right_now, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i2) {
                    AppMethodBeat.i(59804);
                    dialogInterface.dismiss();
                    AppMethodBeat.o(59804);
                }
            });
            builder.create().show();
            // The flag is written right after showing, so declining still counts and the prompt
            // does not come back.
            CmgamePrefs.putBoolean2("has_shown_add_desktop_guide", true);
        }
        AppMethodBeat.o(59756);
    }

    public final Intent createLaunchIntent() {
        AppMethodBeat.i(59767);
        Intent intent = new Intent("android.intent.action.VIEW");
        // setPackage limits resolution to this app, so the URL cannot open in another app's
        // handler.
        intent.setData(Uri.parse(DialogBuilder2.getInstance().getLaunchUrl()));
        intent.setPackage(this.context.getPackageName());
        intent.addFlags(268435456);
        intent.addFlags(134217728);
        AppMethodBeat.o(59767);
        return intent;
    }

    public void registerShortcutReceiver() {
        AppMethodBeat.i(59788);
        // Listens for the action that addShortcut puts in the callback PendingIntent for a pin
        // request.
        this.context.registerReceiver(this.shortcutReceiver, new IntentFilter("com.baidu.input.action.CREATE_SHORTCUT"));
        AppMethodBeat.o(59788);
    }

    public void showAddSuccessDialog() {
        AppMethodBeat.i(59799);
        String string = this.context.getString(StringIds2.add_to_desktop_success_hint);
        SpannableString spannableString = new SpannableString(string);
        // The link covers characters 30 to 33, end exclusive, so the hint string must be at least
        // 34 characters long.
        spannableString.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View view) {
                AppMethodBeat.i(59566);
                FileAccessHelper.canAccessFiles();
                AppMethodBeat.o(59566);
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                AppMethodBeat.i(59572);
                // Overrides the default link look with a fixed colour and no underline.
                textPaint.setColor(Color.parseColor("#007AFF"));
                textPaint.setUnderlineText(false);
                AppMethodBeat.o(59572);
            }
        }, 30, 34, 33);
        ImeAlertDialog.Builder builder = new ImeAlertDialog.Builder(this.context, StyleIds.cmDialog);
        builder.setTitle(StringIds2.operate_success);
        builder.setMessage(spannableString);
        builder.setPositiveButton(StringIds2.i_know, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                AppMethodBeat.i(60189);
                dialogInterface.dismiss();
                AppMethodBeat.o(60189);
            }
        });
        ImeAlertDialog dialog = builder.create();
        // The message view is looked up only after show() so the dialog content exists. Without
        // LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        dialog.show();
        ((TextView) dialog.findViewById(16908299)).setMovementMethod(LinkMovementMethod.getInstance());
        // From now on, showAddDesktopGuide returns at its first check.
        CmgamePrefs.putBoolean2("has_show_add_desktop_guide_success", true);
        AppMethodBeat.o(59799);
    }

    public void unregisterShortcutReceiver() {
        AppMethodBeat.i(59791);
        this.context.unregisterReceiver(this.shortcutReceiver);
        AppMethodBeat.o(59791);
    }

    public void createGameShortcut() {
        AppMethodBeat.i(59762);
        Intent createLaunchIntent = createLaunchIntent();
        // The game_center string is both the label and, through the builder, the shortcut ID
        // checked for duplicates.
        addShortcut(DrawableIds.small_game_launcher_icon_t, this.context.getString(StringIds2.game_center), createLaunchIntent);
        // Runs as soon as addShortcut returns, without waiting for the pin callback broadcast.
        showAddSuccessDialog();
        AppMethodBeat.o(59762);
    }

    public final void addShortcut(int i, String str, Intent intent) {
        AppMethodBeat.i(59786);
        // From API 26, where pinning is supported, a pinned shortcut whose ID equals str triggers
        // a toast and an early return, so nothing new is requested. A null str skips this check.
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager shortcutManager = (ShortcutManager) AppConfig3.getApplication().getSystemService("shortcut");
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                List<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
                if (str != null) {
                    for (ShortcutInfo shortcutInfo : pinnedShortcuts) {
                        if (str.equals(shortcutInfo.getId())) {
                            ToastUtil.showText(AppConfig3.getApplication(), this.context.getString(StringIds2.shortcut_is_exist), 0);
                            AppMethodBeat.o(59786);
                            return;
                        }
                    }
                }
            }
        }
        // If ShortcutPinHelper.isPinSupported is false, the method ends without a request or any
        // message.
        if (ShortcutPinHelper.isPinSupported(AppConfig3.getApplication())) {
            // Shortcut intents need an action. createLaunchIntent already sets VIEW, so this only
            // matters for intents passed in without one.
            if (TextUtils.isEmpty(intent.getAction())) {
                intent.setAction("android.intent.action.VIEW");
            }
            ShortcutSpec.Builder builder = new ShortcutSpec.Builder(AppConfig3.getApplication(), str);
            builder.setIcon(IconCompat.createWithResource(AppConfig3.getApplication(), i));
            builder.setLabel(str == null ? "" : str);
            builder.setIntent(intent);
            ShortcutSpec shortcutSpec = builder.build();
            // The same request code and action on every call let the system match and reuse one
            // PendingIntent.
            PendingIntent broadcast = PendingIntent.getBroadcast(AppConfig3.getApplication(), 0, new Intent("com.baidu.input.action.CREATE_SHORTCUT"), 134217728);
            ShortcutPinHelper.requestPin(AppConfig3.getApplication(), shortcutSpec, broadcast.getIntentSender());
        }
        AppMethodBeat.o(59786);
    }
}
