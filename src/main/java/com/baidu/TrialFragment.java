/*
 * Shows a trial screen with a single text field for trying input in emoticon or sticker mode.
 * onCreateView inflates the binding and picks input-type flags from the mode in the arguments. It
 * also sets a logger tag, which onDestroy clears, and sets the field's input type unless readOnly
 * is true. onResume then focuses the field. setReadOnly takes effect only if it is called before
 * onCreateView.
 */
package com.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.api.model.TrialMode;
import com.baidu.input.shop.ui.trial.InputMethodTrialActivity;

public final class TrialFragment extends Fragment {
    public FragmentEmotionTrialBinding binding;
    /**
     * Read only in onCreateView; when true, the field keeps the input type from its layout.
     */
    public boolean readOnly;

    public final void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        AppMethodBeat.i(64037);
        Preconditions4.checkParameterNotNull(layoutInflater, "inflater");
        FragmentEmotionTrialBinding inflate = FragmentEmotionTrialBinding.inflate(layoutInflater, container, false);
        Preconditions4.checkExpressionNotNull(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // Stays 0 when the arguments are missing, the mode resolves to null, or the mode is
        // neither EMOTICON nor STICKER; in those cases only the fixed 0x7c0 bits are set below.
        int inputTypeFlags = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            TrialMode mode = TrialMode.Companion.fromValue(arguments.getInt(InputMethodTrialActivity.Companion.getModeKey(), -1));
            if (mode != null) {
                if (mode == TrialMode.EMOTICON) {
                    inputTypeFlags = 3145728;
                } else if (mode == TrialMode.STICKER) {
                    inputTypeFlags = 4194304;
                }
            }
        }
        Bundle arguments2 = getArguments();
        // The tag is null when there are no arguments, and it stays set until onDestroy clears it.
        TextLogger.setTag(arguments2 == null ? null : arguments2.getString(InputMethodTrialActivity.Companion.getTagKey()));
        if (!this.readOnly) {
            FragmentEmotionTrialBinding fragmentEmotionTrialBinding = this.binding;
            if (fragmentEmotionTrialBinding == null) {
                Preconditions4.throwUninitializedProperty("binding");
                throw null;
            }
            fragmentEmotionTrialBinding.editText.setInputType(inputTypeFlags | 0x7c0);
        }
        FragmentEmotionTrialBinding fragmentEmotionTrialBinding2 = this.binding;
        if (fragmentEmotionTrialBinding2 == null) {
            Preconditions4.throwUninitializedProperty("binding");
            throw null;
        }
        ConstraintLayout root = fragmentEmotionTrialBinding2.getRoot();
        Preconditions4.checkExpressionNotNull(root, "binding.root");
        AppMethodBeat.o(64037);
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        AppMethodBeat.i(64045);
        super.onDestroy();
        TextLogger.setTag(null);
        AppMethodBeat.o(64045);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        AppMethodBeat.i(64042);
        super.onResume();
        // Throws if onCreateView never assigned the binding; otherwise the field takes focus on
        // every resume.
        FragmentEmotionTrialBinding fragmentEmotionTrialBinding = this.binding;
        if (fragmentEmotionTrialBinding != null) {
            fragmentEmotionTrialBinding.editText.requestFocus();
            AppMethodBeat.o(64042);
        } else {
            Preconditions4.throwUninitializedProperty("binding");
            throw null;
        }
    }
}
