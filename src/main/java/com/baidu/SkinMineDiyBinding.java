/*
 * Binds the fragment_skin_mine_diy layout. Each inflate variant builds the view and passes it to
 * bind, which finds the required RecyclerView and pairs it with the root LinearLayout.
 */
package com.baidu;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public final class SkinMineDiyBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public SkinMineDiyBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static SkinMineDiyBinding inflate(LayoutInflater layoutInflater) {
        AppMethodBeat.i(78998);
        // A null parent with false inflates the layout detached, with no parent layout params.
        SkinMineDiyBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(78998);
        return inflate;
    }

    public static SkinMineDiyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(79004);
        // Inflation never attaches here. When z is true the view is added to viewGroup afterwards,
        // so z true needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_skin_mine_diy, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SkinMineDiyBinding bind = bind(inflate);
        AppMethodBeat.o(79004);
        return bind;
    }

    public static SkinMineDiyBinding bind(View view) {
        AppMethodBeat.i(79017);
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        // A missing RecyclerView throws a NullPointerException naming the ID, instead of yielding
        // a binding with a null field.
        if (recyclerView == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            AppMethodBeat.o(79017);
            throw nullPointerException;
        } else {
            // The root view is cast, so the view given to bind must be a LinearLayout.
            SkinMineDiyBinding skinMineDiyBinding = new SkinMineDiyBinding((LinearLayout) view, recyclerView);
            AppMethodBeat.o(79017);
            return skinMineDiyBinding;
        }
    }
}
