/*
 * View binding for a sticker-pack item layout. inflate inflates the layout and passes the root to
 * bind. bind looks up three FrameLayout containers by id and wraps them together with the root. A
 * missing container fails at once with a NullPointerException that names its resource.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StickerPackItemBinding
        implements ViewBinding
{

    public final LinearLayout rootView;
    public final FrameLayout container0;
    public final FrameLayout container1;
    public final FrameLayout container2;

    public StickerPackItemBinding(LinearLayout rootView, FrameLayout container0,
                                  FrameLayout container1, FrameLayout container2)
    {
        this.rootView = rootView;
        this.container0 = container0;
        this.container1 = container1;
        this.container2 = container2;
    }

    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root itself when attachToParent is true. parent may
     * therefore be null only when attachToParent is false.
     */
    public static StickerPackItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent)
    {
        AppMethodBeat.i(82168);
        View root = inflater.inflate(LayoutIds12.search_result_rv_item_sticker_pack, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        StickerPackItemBinding stickerPackItemBinding = bind(root);
        AppMethodBeat.o(82168);
        return stickerPackItemBinding;
    }

    public static StickerPackItemBinding bind(View rootView)
    {
        AppMethodBeat.i(82179);
        int id;
        // id is set before each lookup, so after a break it holds the first id that was not found,
        // and no later lookups run.
        missingId:
        {
            id = R.id.container0;
            FrameLayout container0 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container0 == null)
            {
                break missingId;
            }

            id = R.id.container1;
            FrameLayout container1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container1 == null)
            {
                break missingId;
            }

            id = R.id.container2;
            FrameLayout container2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container2 == null)
            {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            StickerPackItemBinding result = new StickerPackItemBinding((LinearLayout) rootView, container0,
                    container1, container2);
            AppMethodBeat.o(82179);
            return result;
        }
        // Reached only through a break; getResourceName turns the missing id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException localNullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(82179);
        throw localNullPointerException;
    }
}
