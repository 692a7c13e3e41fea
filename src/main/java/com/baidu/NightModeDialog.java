/*
 * Builds and shows a dialog that turns the keyboard's night mode on or off, or makes it follow the
 * system setting. show() inflates the layout and wires the follow-system switch, the night button
 * and the dismiss listener. It also stores the dialog in AppConfig3.currentDialog so dismissDialog
 * can close it later. Both the switch handler and the button handler call applyNightMode, which
 * reloads the skin for skinId. followSystemSnapshot holds the follow-system setting as of opening
 * or the last button press, and the dismiss handler compares the current setting against it to
 * decide on a hint toast.
 */
package com.baidu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.skin.SkinPreviewHandler;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;
import com.torviria.widget.components.switches.VLoadingMoveBoolButton;
import com.torviria.widget.components.switches.VMoveBoolButton;

import java.util.Arrays;

public final class NightModeDialog {
  public final ImeService imeService;
  /**
   * Passed to ThemeModeController and to reloadSkin each time night mode is applied.
   */
  public final byte skinId;
  /**
   * Set in show and by onNightButtonClick but not by the switch handler, so only switch changes
   * made in the dialog can lead to a hint on dismiss.
   */
  public boolean followSystemSnapshot;

  public NightModeDialog(final ImeService imeService, byte skinId) {
    Preconditions.checkNotNullParameter(imeService, "imeService");
    AppMethodBeat.i(145990);
    this.imeService = imeService;
    this.skinId = skinId;
    AppMethodBeat.o(145990);
  }

  /**
   * Stores the switch value, then re-reads the stored setting and uses that for the rest. When
   * following the system, it checks whether the keyboard's night state differs from the system's.
   * If so, it applies night mode without a toast. It then masks the dialog to match the resulting
   * nightMode. The button label is refreshed in every case.
   */
  public static final void onFollowSystemChanged(
          final Button nightModeBtn,
          final NightModeDialog this$0,
          final Dialog dialog,
          VMoveBoolButton vMoveBoolButton,
          boolean z
  ) {
    AppMethodBeat.i(145998);
    Preconditions.checkNotNullParameter(nightModeBtn, "$nightModeBtn");
    Preconditions.checkNotNullParameter(this$0, "this$0");
    Preconditions.checkNotNullParameter(dialog, "$dialog");
    ImeSettings2.setFollowSystemMode(z);
    final boolean isFollowSystemMode = ImeSettings2.isFollowSystemMode();
    NightModeUtils3.applyButtonOpaque(nightModeBtn, isFollowSystemMode);
    if (isFollowSystemMode) {
      final boolean current = ImeSettings2.nightMode;
      final boolean isNightModeEnabled = ColorUtils.isNightModeEnabled(ImeGlobal.imeService);
      // Mask 1 sets bit 0, so the flag becomes false and no toast appears; e.g. keyboard in day
      // mode and system in night mode gives false != true, so applyNightMode runs.
      if (current != isNightModeEnabled) applyNightModeDefault(this$0, false, 1, null);
      NightModeUtils3.applyDialogNightMask(dialog, ImeSettings2.nightMode);
    }
    // The label is read after the step above, which may have changed nightMode.
    nightModeBtn.setText(this$0.getButtonText());
    AppMethodBeat.o(145998);
  }

  /**
   * Picks the close label while nightMode is on and the open label otherwise, so the button offers
   * the opposite of the current state.
   */
  public final String getButtonText() {
    AppMethodBeat.i(145991);
    final String value;
    if (ImeSettings2.nightMode) value = getString(R.string.night_mode_close);
    else value = getString(R.string.night_mode_open);
    AppMethodBeat.o(145991);
    return value;
  }

  /**
   * The dialog is created before the switch listener because the lambda captures it. currentDialog
   * is assigned before the dialog is shown so dismissDialog can reach it.
   */
  public final void show() {
    AppMethodBeat.i(145992);
    Announcement floatingController = ImeGlobal.floatingWindowHolder;
    if (floatingController != null) floatingController.hidePopup();
    final DialogBuilder builder = new DialogBuilder(this.imeService);
    builder.setTitle(getString(R.string.menu_icon_name_nightmode));
    final View content = LayoutInflater.from(this.imeService)
            .inflate(R.layout.dialog_night_mode, null);
    VivoNightModeHelper.applyNightModeToView(this.imeService, content);
    builder.setCustomViewHolder(content);
    final Dialog dialog = builder.create();
    Preconditions.checkNotNullExpressionValue(dialog, "builder.create<Dialog>()");
    // Each lookup is checked before its cast, so a view id missing from the layout fails with that
    // message instead of a later null dereference.
    final View findViewById1 = content.findViewById(R.id.lottie_view);
    Preconditions.checkNotNullExpressionValue(findViewById1, "rootView.findViewById(R.id.lottie_view)");
    final LottieAnimationView lottie = (LottieAnimationView)findViewById1;

    final View findViewById2 = content.findViewById(R.id.btn_night_mode);
    Preconditions.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.btn_night_mode)");
    final Button nightModeBtn = (Button)findViewById2;
    final View findViewById3 = content.findViewById(R.id.switch_follow_system);
    Preconditions.checkNotNullExpressionValue(findViewById3, "rootView.findViewById(R.id.switch_follow_system)");
    final VLoadingMoveBoolButton followSystemSwitch = (VLoadingMoveBoolButton)findViewById3;
    lottie.setImageAssetsFolder("lottie/night_mode_images");
    lottie.setAnimation("lottie/night_mode.json");
    final boolean isFollowSystemMode = ImeSettings2.isFollowSystemMode();
    followSystemSwitch.setChecked(isFollowSystemMode);
    // Opening value that onDialogDismiss compares against.
    this.followSystemSnapshot = isFollowSystemMode;
    int theme = -12088065;
    // The tint starts from the fixed constant and switches to the theme's primary color only when
    // VIVOUtils reports follow-system color.
    if (VIVOUtils.isFollowSystemColor()) theme = ThemeHolder.getTheme().primaryColor;
    // selected and pressed states use the theme color, the default state its night variant
    nightModeBtn.setBackgroundTintList(new ColorStateList(new int[][]
            {new int[] {16842913}, new int[] {16842919}, new int[] {}},
            new int[] {theme, theme, GraphicsLibrary.changeToNightMode(theme)}));
    // Same opacity rule the switch handler applies, set here so the button matches the switch
    // before any toggle.
    NightModeUtils3.applyButtonOpaque(nightModeBtn, isFollowSystemMode);
    final VMoveBoolButton.n onBBKCheckedChangeListener =
            (VMoveBoolButton buttonView, boolean isChecked) -> onFollowSystemChanged(nightModeBtn,
                    this,
                    dialog,
                    buttonView,
                    isChecked);
    final VMoveBoolButton switchNativeBtn = followSystemSwitch.getMoveBoolButton();
    // If the inner button is null, no listener is attached and toggling the switch does nothing in
    // this dialog.
    if (switchNativeBtn != null) switchNativeBtn.setOnBBKCheckedChangeListener(
            onBBKCheckedChangeListener);
    nightModeBtn.setText(getButtonText());
    nightModeBtn.setOnClickListener((View v) -> onNightButtonClick(this, v));
    dialog.setOnDismissListener((DialogInterface di) -> onDialogDismiss(this, di));
    // Cancelling by an outside touch also dismisses the dialog, so onDialogDismiss runs on that
    // path too.
    dialog.setCanceledOnTouchOutside(true);
    AppConfig3.currentDialog = dialog;
    ImeGlobal.showDialogDefault(dialog);
    AppMethodBeat.o(145992);
  }

  /**
   * Turns follow-system off and copies that into the snapshot, so the dismiss that follows shows
   * no follow-system hint. For example, a snapshot of true becomes false and the dismiss handler
   * compares false with false. Night mode is then applied with its toast and the dialog closed.
   */
  public static final void onNightButtonClick(NightModeDialog this$0, View view) {
    AppMethodBeat.i(145999);
    Preconditions.checkNotNullParameter(this$0, "this$0");
    if (ImeSettings2.isFollowSystemMode()) ImeSettings2.setFollowSystemMode(false);
    this$0.followSystemSnapshot = ImeSettings2.isFollowSystemMode();

    this$0.applyNightMode(true);
    this$0.dismissDialog();
    AppMethodBeat.o(145999);
  }

  /**
   * The hint appears only when follow-system differs from the snapshot. For example, opening with
   * it off (false), switching it on and dismissing compares true with false, so the open hint is
   * shown.
   */
  public static final void onDialogDismiss(NightModeDialog this$0, DialogInterface di) {
    AppMethodBeat.i(146000);
    Preconditions.checkNotNullParameter(this$0, "this$0");
    if (ImeSettings2.isFollowSystemMode() != this$0.followSystemSnapshot) {
      final String message =
              (ImeSettings2.isFollowSystemMode()) ?
                      this$0.getString(R.string.night_mode_follow_system_open_hint) :
                      this$0.getString(R.string.night_mode_follow_system_close_hint);
      ToastUtil.showMessage(message, true);
    }
    AppMethodBeat.o(146000);
  }

  /**
   * Acts on whatever dialog AppConfig3.currentDialog holds, and only while it is showing. The
   * field is not cleared afterwards.
   */
  public final void dismissDialog() {
    AppMethodBeat.i(145994);
    Dialog dialog = AppConfig3.currentDialog;
    if (dialog != null && dialog.isShowing()) AppConfig3.currentDialog.dismiss();
    AppMethodBeat.o(145994);
  }

  // Default-argument bridge: bit 0 of the mask replaces the flag with false.
  public static void applyNightModeDefault(
          NightModeDialog nightModeDialog, boolean z, int i, Object obj) {
    AppMethodBeat.i(145996);
    nightModeDialog.applyNightMode((i & 1) != 0 ? false : z);
    AppMethodBeat.o(145996);
  }

  /**
   * Switches night mode over, then reloads the skin for skinId after clearing text-drawing and
   * preview state. It also tells the editor the new state and, when the flag is set, shows a toast.
   */
  public final void applyNightMode(boolean pFollowSystem) {
    AppMethodBeat.i(145995);
    Announcement floatingController = ImeGlobal.floatingWindowHolder;
    if (floatingController != null) floatingController.hidePopup();
    new ThemeModeController(this.imeService, this.skinId).apply(true);
    TextDrawer.resetState();
    SkinPreviewHandler.Companion.getInstance().reset();
    this.imeService.reloadSkin(this.skinId);
    ImeGlobal.setCachedFlag(true);
    if (this.imeService.isMmEdit()) {
      // The editor receives "1" when ImeSettings2.nightMode is on and "0" otherwise, as read after
      // the theme and skin steps above.
      String arg = ImeSettings2.nightMode ? "1" : "0";
      this.imeService.getCurrentInputConnection().performPrivateCommand(arg, null);
    }
    if (pFollowSystem) {
      final String sun = new String(new char[] {'\uD83C', '\uDF1E'});
      final String moon = new String(new char[] {'\uD83C', '\uDF19'});
      String text;
      // The on message is formatted with the moon string and the off message with the sun string,
      // passed as the single format argument.
      if (ImeSettings2.nightMode) {
        Singleton settings = Singleton.INSTANCE;
        String msg = getString(R.string.night_mode_on);
        Object[] args = new Object[] {moon};
        text = String.format(msg, Arrays.copyOf(args, args.length));
        Preconditions.checkNotNullExpressionValue(text, "format(format, *args)");
      } else {
        Singleton settings = Singleton.INSTANCE;
        String msg = getString(R.string.night_mode_off);
        Object[] args = new Object[] {sun};
        text = String.format(msg, Arrays.copyOf(args, args.length));
        Preconditions.checkNotNullExpressionValue(text, "format(format, *args)");
      }
      ToastUtil.showMessage(text, true);
    }
    AppMethodBeat.o(145995);
  }

  /**
   * Looks up a string resource through imeService and fails the named check on a null result.
   */
  public final String getString(int resId) {

    AppMethodBeat.i(145997);
    final String string = this.imeService.getString(resId);
    Preconditions.checkNotNullExpressionValue(string, "imeService.getString(resId)");
    AppMethodBeat.o(145997);
    return string;
  }
}
