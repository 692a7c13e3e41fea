package com.baidu;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the app's dialog fragments (the shop's share and preview dialogs, bottom sheets and
 * full-screen dialogs): a plain androidx DialogFragment that they extend.
 */
public class BaseDialogFragment extends DialogFragment {
}
