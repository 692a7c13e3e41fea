/*
 * A frame layout holding one centred 40 dp rotate icon. Its clicks are forwarded to the listener
 * set through setOnRotateClickListener, and clicks do nothing until one is set. When attached to a
 * window, it fetches the ImageEditorViewModel from its lifecycle owner.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.ui.imageeditor.ImageEditorViewModel;
import com.baidu.input.shopbase.extensions.ViewExtensionKt;

public final class ImageRotateButton extends FrameLayout {
    public View.OnClickListener rotateClickListener;

    public ImageRotateButton(Context context) {
        super(context);
        Preconditions4.checkParameterNotNull(context, "context");
        AppMethodBeat.i(82383);
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewExtensionKt.dpToPx(40), ViewExtensionKt.dpToPx(40));
        // 17 is Gravity.CENTER, horizontal plus vertical, so the icon sits in the middle of the
        // frame.
        params.gravity = 17;
        imageView.setLayoutParams(params);
        imageView.setImageResource(ShopDrawable.ic_image_editor_rotate_90);
        imageView.setOnClickListener(v -> dispatchRotateClick(this, v));
        addView(imageView);
        AppMethodBeat.o(82383);
    }

    /**
     * The listener is read at click time, so one set after construction still receives clicks from
     * the icon.
     */
    public static final void dispatchRotateClick(ImageRotateButton imageRotateButton, View view) {
        AppMethodBeat.i(82400);
        Preconditions4.checkParameterNotNull(imageRotateButton, "this$0");
        View.OnClickListener onClickListener = imageRotateButton.rotateClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        AppMethodBeat.o(82400);
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        AppMethodBeat.i(82394);
        super.onAttachedToWindow();
        // Attaching needs both a view-tree lifecycle owner and a lifecycle owner usable as a
        // ViewModelStoreOwner; the checks fail here if either is missing.
        Preconditions4.checkNotNull(ViewTreeLifecycleOwnerKt.findViewTreeLifecycleOwner(this));
        ViewModelStoreOwner lifecycleOwner = ViewExtensionsKt.getLifecycleOwner(this);
        Preconditions4.checkNotNull(lifecycleOwner);
        // ViewModelProvider returns the instance already stored for this owner, so the button
        // shares editor state with other views under that owner.
        ImageEditorViewModel imageEditorViewModel = new ViewModelProvider(lifecycleOwner).get(ImageEditorViewModel.class);
        AppMethodBeat.o(82394);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public final void setOnRotateClickListener(View.OnClickListener onClickListener) {
        AppMethodBeat.i(82388);
        Preconditions4.checkParameterNotNull(onClickListener, "listener");
        this.rotateClickListener = onClickListener;
        AppMethodBeat.o(82388);
    }
}
