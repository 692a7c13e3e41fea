/*
 * Declares how popups and dialogs are built around an anchor view: a context-menu popup, a list
 * popup with a default selection, and a dialog with positive and negative click listeners. The
 * nested interfaces stack capabilities. DialogWrapper exposes the Dialog and its showing state,
 * ClickableDialog adds the cancel and enable flags and the listeners, and ContextMenuPopup and
 * ListPopup combine both. Each nested Defaults class holds static fallbacks that pass their
 * arguments to Preconditions4.checkParameter and then return false or do nothing. The
 * ContextMenuPopup and ListPopup fallbacks forward to the DialogWrapper or ClickableDialog ones.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface PopupFactory {

    ContextMenuPopup createPopup(Context context, View anchor);

    ListPopup createListPopup(Context context, View anchor, CharSequence[] items, int defaultSelection);

    DialogWrapper createDialogBuilder(Context context, int resId, int messageId, DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener negativeListener);

    Context getThemedContext(int resId, Context context);

    void bindView(View anchorView);

    interface DialogWrapper {
        final class DialogWrapperDefaults {
            public static boolean defaultIsShowing(DialogWrapper dialogWrapper) {
                AppMethodBeat.i(61901);
                // Checks only the receiver and then reports not showing.
                Preconditions4.checkParameter(dialogWrapper, "this");
                AppMethodBeat.o(61901);
                return false;
            }
        }

        Dialog getDialog();

        boolean isShowing();
    }

    interface ClickableDialog {
        final class ClickableDialogDefaults {
            public static void setDefaultListener(ClickableDialog clickableDialog, DialogInterface.OnClickListener onClickListener) {
                AppMethodBeat.i(62083);
                // Both arguments are checked, but the listener is not stored anywhere.
                Preconditions4.checkParameter(clickableDialog, "this");
                Preconditions4.checkParameter(onClickListener, "listener");
                AppMethodBeat.o(62083);
            }

            public static boolean defaultIsEnabled(ClickableDialog clickableDialog) {
                AppMethodBeat.i(62085);
                Preconditions4.checkParameter(clickableDialog, "this");
                // Reports not enabled once the receiver passes the check.
                AppMethodBeat.o(62085);
                return false;
            }
        }

        boolean isCancelable();

        boolean isEnabled();

        void setNegativeListener(DialogInterface.OnClickListener onClickListener);

        void setPositiveListener(DialogInterface.OnClickListener onClickListener);
    }

    interface ContextMenuPopup extends ClickableDialog, DialogWrapper {
        final class ContextMenuPopupDefaults {
            public static boolean defaultIsCancelable(ContextMenuPopup contextMenuPopup) {
                AppMethodBeat.i(62131);
                Preconditions4.checkParameter(contextMenuPopup, "this");
                // Cancelable borrows the showing fallback, so it is false as well.
                boolean isShowing = DialogWrapperDefaults.defaultIsShowing(contextMenuPopup);
                AppMethodBeat.o(62131);
                return isShowing;
            }

            public static boolean defaultIsDismissedPopup(ContextMenuPopup contextMenuPopup) {
                AppMethodBeat.i(62128);
                Preconditions4.checkParameter(contextMenuPopup, "this");
                // Dismissed borrows the enabled fallback, which is false.
                boolean defaultIsEnabled = ClickableDialogDefaults.defaultIsEnabled(contextMenuPopup);
                AppMethodBeat.o(62128);
                return defaultIsEnabled;
            }

            public static void defaultSetListener(ContextMenuPopup contextMenuPopup, DialogInterface.OnClickListener onClickListener) {
                AppMethodBeat.i(62126);
                Preconditions4.checkParameter(contextMenuPopup, "this");
                Preconditions4.checkParameter(onClickListener, "listener");
                // After its own checks it forwards to ClickableDialog's fallback, so each argument
                // is checked twice and the listener is still not kept.
                ClickableDialogDefaults.setDefaultListener(contextMenuPopup, onClickListener);
                AppMethodBeat.o(62126);
            }
        }

        boolean isSelectable();
    }

    interface ListPopup extends ClickableDialog, DialogWrapper {
        final class ListPopupDefaults {
            public static boolean defaultIsDismissed(ListPopup listPopup) {
                AppMethodBeat.i(62232);
                Preconditions4.checkParameter(listPopup, "this");
                // Same result as DialogWrapperDefaults.defaultIsShowing: false once the argument
                // passes the check.
                boolean isShowing = DialogWrapperDefaults.defaultIsShowing(listPopup);
                AppMethodBeat.o(62232);
                return isShowing;
            }
        }

        void setOnItemClick(PopupListView.OnItemClickListener listener);

        void show();

        /** The list fills the window (and a tap on it closes it); by default it does not. */
        default boolean isFullScreen() {
            return false;
        }
    }

    /** Gives the text view the look of the dialogs' texts; by default it keeps its own. */
    default void applyStyle(android.widget.TextView textView) {
    }
}
