/*
 * Shows a centred dialog with a transparent window background that outside taps, cancel requests
 * and the back key do not close, and forwards taps on its watch button to a listener. showDialog
 * first removes the fragment if it is already added, then sets a shared flag in GlobalState2 and
 * shows the dialog under a fixed tag; dismissAllowingStateLoss clears that flag. setListener may
 * be called before or after showing, since a click with no listener set does nothing.
 */
package com.baidu;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class RewardVideoDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    public Button goWatchButton;
    public RewardVideoListener listener;

    public interface RewardVideoListener {
        void onWatchClicked();
    }

    public final void showDialog(FragmentManager fragmentManager) {
        AppMethodBeat.i(13373);
        Preconditions.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Removing an added instance before show avoids adding the same fragment twice, and
        // commitAllowingStateLoss lets this run even after state has been saved.
        if (isAdded()) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        GlobalState2.INSTANCE.setFlag(true);
        show(fragmentManager, "WapNovelRewardVideoDialogFragment");
        AppMethodBeat.o(13373);
    }

    @Override
    public void dismissAllowingStateLoss() {
        AppMethodBeat.i(13420);
        super.dismissAllowingStateLoss();
        // Cleared only after super.dismissAllowingStateLoss returns, matching the set in
        // showDialog.
        GlobalState2.INSTANCE.setFlag(false);
        AppMethodBeat.o(13420);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Window window2;
        AppMethodBeat.i(13399);
        Preconditions.checkNotNullParameter(layoutInflater, "inflater");
        // getDialog can be null, for instance when the fragment is shown embedded rather than as a
        // dialog, so every dialog and window call below is null-guarded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            window2 = dialog.getWindow();
        } else {
            window2 = null;
        }
        if (window2 != null) {
            window2.setGravity(Gravity.CENTER);
        }
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        View inflate = layoutInflater.inflate(R.layout.wapnovel_reward_video_dialog, null);
        Preconditions.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026eward_video_dialog, null)");
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // Colour 0 is fully transparent, so the layout's own background shows instead of the
            // window default.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        initViews(inflate);
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // With cancellable set to false and touch outside disabled, neither outside taps nor
            // cancel requests close the dialog.
            dialog3.setCancelable(false);
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }
        Dialog dialog5 = getDialog();
        if (dialog5 != null) {
            dialog5.setOnKeyListener(this);
        }
        AppMethodBeat.o(13399);
        return inflate;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(13440);
        super.onDestroy();
        AppMethodBeat.o(13440);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(13431);
        super.onPause();
        AppMethodBeat.o(13431);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(13428);
        super.onResume();
        AppMethodBeat.o(13428);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(13424);
        super.onStart();
        AppMethodBeat.o(13424);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(13437);
        super.onStop();
        AppMethodBeat.o(13437);
    }

    /**
     * Rejects null and returns this, so the call can be chained with showDialog.
     */
    public final RewardVideoDialogFragment setListener(RewardVideoListener rewardVideoListener) {
        AppMethodBeat.i(13377);
        Preconditions.checkNotNullParameter(rewardVideoListener, "mListener");
        this.listener = rewardVideoListener;
        AppMethodBeat.o(13377);
        return this;
    }

    public final void initViews(View view) {
        AppMethodBeat.i(13413);
        // If the layout has no view with this id, the result is null and no click handler is
        // attached.
        this.goWatchButton = (Button) view.findViewById(R.id.go_watch);
        Button button = this.goWatchButton;
        if (button != null) {
            button.setOnClickListener(clicked -> onGoWatchClick(this, clicked));
        }
        AppMethodBeat.o(13413);
    }

    // Forwards a click on the watch button to the listener, if one is set
    public static final void onGoWatchClick(RewardVideoDialogFragment fragment, View view) {
        AppMethodBeat.i(13446);
        RewardVideoListener rewardVideoListener = fragment.listener;
        if (rewardVideoListener != null) {
            rewardVideoListener.onWatchClicked();
        }
        AppMethodBeat.o(13446);
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returns true for both the down and up events of the back key; any other key returns
        // false and gets normal handling.
        return i == KeyEvent.KEYCODE_BACK;
    }
}
