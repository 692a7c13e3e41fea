/*
 * A view binding for a layout that is inflated straight into a parent and exposes an icon and a
 * count text view. inflate adds the layout's views to the parent and then binds against the parent
 * itself, so getRoot returns the parent. bind looks up each required child by id and throws a
 * NullPointerException that names the first id it can't find.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

/**
 * Binding for a layout inflated straight into a parent; the root is the parent itself.
 */
public final class RewardVideoCountBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView watchVideoIcon;

    @NonNull
    public final ImeTextView watchedTimes;

    public RewardVideoCountBinding(@NonNull View rootView, @NonNull ImageView watchVideoIcon, @NonNull ImeTextView watchedTimes) {
        this.rootView = rootView;
        this.watchVideoIcon = watchVideoIcon;
        this.watchedTimes = watchedTimes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RewardVideoCountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        AppMethodBeat.i(81035);
        // A null parent throws NullPointerException("parent") before anything is inflated, because
        // the layout's views are merged into the parent.
        if (parent != null) {
            // Two-argument inflate attaches to a non-null root, so the children end up inside the
            // parent.
            inflater.inflate(R.layout.layout_reward_video_activate_count, parent);
            RewardVideoCountBinding bind = bind(parent);
            AppMethodBeat.o(81035);
            return bind;
        }
        // Every exit path calls AppMethodBeat.o with the same id as the opening i call, including
        // the throw paths, which call it before throwing.
        NullPointerException nullPointerException = new NullPointerException("parent");
        AppMethodBeat.o(81035);
        throw nullPointerException;
    }

    @NonNull
    public static RewardVideoCountBinding bind(@NonNull View rootView) {
        int id;
        AppMethodBeat.i(81050);
        // A labelled block: a missing view breaks out with id still holding that view's id, so the
        // message after the block names the right view.
        missingId:
        {
            id = R.id.watchVideoIcon;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and a
            // view of the wrong type fails the assignment with ClassCastException.
            ImageView watchVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (watchVideoIcon == null) {
                break missingId;
            }

            id = R.id.watchedTimes;
            ImeTextView watchedTimes = ViewBindings.findChildViewById(rootView, id);
            if (watchedTimes == null) {
                break missingId;
            }

            RewardVideoCountBinding rewardVideoCountBinding = new RewardVideoCountBinding(rootView, watchVideoIcon, watchedTimes);
            AppMethodBeat.o(81050);
            return rewardVideoCountBinding;
        }
        // getResourceName gives the full "package:type/entry" name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(81050);
        throw nullPointerException;
    }
}
