/*
 * Handles clicks on a dialog's buttons. The view with id ok counts as confirming and any other
 * clicked view as declining. In both cases the optional ResultListener hears the outcome before
 * the dialog is dismissed. The dialog and listener fields are set from outside, and onClick needs
 * the dialog set before any click arrives.
 */
package com.baidu;

import android.app.Dialog;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class ConfirmDialogHelper implements View.OnClickListener {
   public Dialog dialog;
   public ResultListener listener;

   public ConfirmDialogHelper() {
   }

   public final void notifyListener(boolean confirmed) {
      AppMethodBeat.i(148163);
      if (this.listener != null) {
         this.listener.onResult(confirmed);
      }

      AppMethodBeat.o(148163);
   }

   public void dismiss() {
      AppMethodBeat.i(148166);
      // Does nothing when no dialog is set or it is already hidden.
      if (this.isShowing()) {
         this.dialog.dismiss();
      }

      AppMethodBeat.o(148166);
   }

   public final boolean isShowing() {
      AppMethodBeat.i(148167);
      boolean showing;
      if (this.dialog != null && this.dialog.isShowing()) {
         showing = true;
      } else {
         showing = false;
      }

      AppMethodBeat.o(148167);
      return showing;
   }

   @Override
   public void onClick(View view) {
      AppMethodBeat.i(148164);
      if (view.getId() == R.id.ok) {
         this.onConfirm();
         // The listener is told the result while the dialog is still showing; dismissal comes
         // after.
         this.notifyListener(true);
         this.dialog.dismiss();
      } else {
         // Any view other than ok, including a cancel button or another view wired to this
         // listener, reports false.
         this.notifyListener(false);
         this.dialog.dismiss();
      }

      AppMethodBeat.o(148164);
   }

   public final void onConfirm() {
   }

   public interface ResultListener {
      void onResult(boolean confirmed);
   }
}
