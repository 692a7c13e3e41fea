/*
 * View binding for the dialog_skin_upload_done layout, whose root is a ClipContentFrameLayout.
 * inflate always inflates without attaching, adds the root to the parent itself when asked to, and
 * then hands the root to bind. bind looks up five child views by ID and builds the binding only
 * when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing ID. Only the close button layout, the preview image and the share widget are kept as
 * fields. The preview layout and the title are checked for presence but not stored.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;
import com.baidu.input.shopbase.widget.RoundedCornerImageView;
import com.baidu.input.shopbase.widget.ShareWidget;

public final class DialogSkinUploadDoneBinding implements ViewBinding {

  /**
   * bind casts the given root to this type, so binding a view of another type fails with
   * ClassCastException.
   */
  public final ClipContentFrameLayout rootView;

  /**
   * Looked up under R.id.close_btn.
   */
  public final FrameLayout closeBtnLayout;

  public final RoundedCornerImageView previewImageView;

  public final ShareWidget shareWidget;

  public DialogSkinUploadDoneBinding(ClipContentFrameLayout rootView,
      FrameLayout closeBtnLayout, ConstraintLayout previewImageLayout,
      RoundedCornerImageView previewImageView, ShareWidget shareWidget,
      ImeTextView title) {
    this.rootView = rootView;
    this.closeBtnLayout = closeBtnLayout;
    this.previewImageView = previewImageView;
    this.shareWidget = shareWidget;
  }

  @Override
  public ClipContentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated standalone, so its layout_ attributes get no parent
   * LayoutParams.
   */
  public static DialogSkinUploadDoneBinding inflate(LayoutInflater inflater) {
      AppMethodBeat.i(23607);
      DialogSkinUploadDoneBinding dialogSkinUploadDoneBinding = inflate(inflater, (ViewGroup) null, false);
      AppMethodBeat.o(23607);
      return dialogSkinUploadDoneBinding;
  }

  public static DialogSkinUploadDoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
      AppMethodBeat.i(23616);
      // attachToRoot is always false, so inflate returns the layout root itself rather than the
      // parent. With attachToParent true, parent must be non-null for addView to work.
      View root = inflater.inflate(R.layout.dialog_skin_upload_done, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      DialogSkinUploadDoneBinding bind = bind(root);
      AppMethodBeat.o(23616);
      return bind;
  }

  public static DialogSkinUploadDoneBinding bind(View rootView) {
      AppMethodBeat.i(23630);
    int id;
    // Each failed lookup leaves its ID in id and breaks out of this block. Reaching the end of the
    // block means every view was found, and the method returns inside it.
    missingId: {
      id = R.id.close_btn;
      FrameLayout closeBtnLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeBtnLayout == null) {
        break missingId;
      }

      id = R.id.preview_image_layout;
      ConstraintLayout previewImageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewImageLayout == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      RoundedCornerImageView previewImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.share_widget;
      ShareWidget shareWidget = (ShareWidget) ViewBindings.findChildViewById(rootView, id);
      if (shareWidget == null) {
        break missingId;
      }

      id = R.id.title;
      ImeTextView title = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

        DialogSkinUploadDoneBinding dialogSkinUploadDoneBinding = new DialogSkinUploadDoneBinding((ClipContentFrameLayout) rootView, closeBtnLayout,
                previewImageLayout, previewImageView, shareWidget, title);
        AppMethodBeat.o(23630);
        return dialogSkinUploadDoneBinding;
    }
    // getResourceName turns the failing ID into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    AppMethodBeat.o(23630);
    throw exception;
  }
}
