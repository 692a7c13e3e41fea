/*
 * Binds the views of the layout_widget_action_button layout to typed fields. inflate builds the
 * view tree, optionally attaches it to a parent, and hands the layout root to bind. bind looks up
 * each required child by id and passes them, with the root, to the constructor, so a binding
 * exists only when all nineteen children are found. Each path that opens an AppMethodBeat.i trace
 * with an id closes it with AppMethodBeat.o and the same id before it returns or throws.
 */
package com.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.shopbase.widget.action_button.RewardVideoCountExpireView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.baidu.input_vivo.R;

public final class ActionButtonBinding implements ViewBinding {
  /**
   * The layout root, also returned by getRoot; bind casts whatever view it receives to
   * FrameLayout, so the root must be one.
   */
  public final FrameLayout rootView;

  /**
   * When the binding comes from bind, this and every other view field below is non-null, because
   * bind stops before construction if any lookup returns null.
   */
  public final LinearLayout btnLeft;

  public final LinearLayout btnRight;

  public final LinearLayout container;

  public final ImageView icon;

  public final FrameLayout loadingLayout;

  public final ProgressBar progressBar;

  public final ImeTextView progressText;

  public final RewardVideoCountExpireView rewardVideoExpire;

  public final RewardVideoCountExpireView rewardVideoExpireRight;

  public final LinearLayout splitLayout;

  public final ImeTextView textLeft;

  public final ImeTextView textLeft1;

  public final ImeTextView textRight;

  public final ImeTextView title;

  public final ImeTextView titleSecondary;

  public final LinearLayout vipContainer;

  public final ImageView vipIcon;

  public final ImeTextView vipPrice;

  public final ImeTextView vipTitle;

  /**
   * Stores the references without checking them; the null and type checks happen only in bind.
   */
  public ActionButtonBinding(FrameLayout rootView, LinearLayout btnLeft,
      LinearLayout btnRight, LinearLayout container, ImageView icon,
      FrameLayout loadingLayout, ProgressBar progressBar,
      ImeTextView progressText, RewardVideoCountExpireView rewardVideoExpire,
      RewardVideoCountExpireView rewardVideoExpireRight, LinearLayout splitLayout,
      ImeTextView textLeft, ImeTextView textLeft1, ImeTextView textRight,
      ImeTextView title, ImeTextView titleSecondary,
      LinearLayout vipContainer, ImageView vipIcon, ImeTextView vipPrice,
      ImeTextView vipTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.container = container;
    this.icon = icon;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rewardVideoExpire = rewardVideoExpire;
    this.rewardVideoExpireRight = rewardVideoExpireRight;
    this.splitLayout = splitLayout;
    this.textLeft = textLeft;
    this.textLeft1 = textLeft1;
    this.textRight = textRight;
    this.title = title;
    this.titleSecondary = titleSecondary;
    this.vipContainer = vipContainer;
    this.vipIcon = vipIcon;
    this.vipPrice = vipPrice;
    this.vipTitle = vipTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActionButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    AppMethodBeat.i(81477);
    // With attachToRoot false, inflate returns the layout root rather than the parent, which is
    // what bind needs; parent is still passed so the root gets layout params generated by it.
    View root = inflater.inflate(R.layout.layout_widget_action_button, parent, false);
    if (attachToParent) {
      // Attaching happens separately here, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    ActionButtonBinding actionButtonBinding = bind(root);
    AppMethodBeat.o(81477);
    return actionButtonBinding;
  }

  public static ActionButtonBinding bind(View rootView) {
    AppMethodBeat.i(81521);
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block and skips construction, so the first missing
    // view in this order is the one reported; if both title and vip_icon are absent, the title
    // lookup fails first and its name goes into the message.
    missingId: {
      id = R.id.btn_left;
      // findChildViewById gives null when no child has the id; a child with the id but of another
      // class fails this cast with a ClassCastException instead.
      LinearLayout btnLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      LinearLayout btnRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      ImeTextView progressText = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.reward_video_expire;
      RewardVideoCountExpireView rewardVideoExpire = (RewardVideoCountExpireView) ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoExpire == null) {
        break missingId;
      }

      id = R.id.reward_video_expire_right;
      RewardVideoCountExpireView rewardVideoExpireRight = (RewardVideoCountExpireView) ViewBindings.findChildViewById(rootView, id);
      if (rewardVideoExpireRight == null) {
        break missingId;
      }

      id = R.id.split_layout;
      LinearLayout splitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (splitLayout == null) {
        break missingId;
      }

      id = R.id.text_left;
      ImeTextView textLeft = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_left1;
      ImeTextView textLeft1 = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textLeft1 == null) {
        break missingId;
      }

      id = R.id.text_right;
      ImeTextView textRight = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.title;
      ImeTextView title = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_secondary;
      ImeTextView titleSecondary = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSecondary == null) {
        break missingId;
      }

      id = R.id.vip_container;
      LinearLayout vipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_price;
      ImeTextView vipPrice = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vip_title;
      ImeTextView vipTitle = (ImeTextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Eight arguments are ImeTextViews, so swapping two of them would still compile but bind the
      // wrong views; the order must match the constructor's parameter list.
      ActionButtonBinding actionButtonBinding = new ActionButtonBinding((FrameLayout) rootView,
          btnLeft, btnRight, container, icon, loadingLayout, progressBar, progressText,
          rewardVideoExpire, rewardVideoExpireRight, splitLayout, textLeft, textLeft1, textRight,
          title, titleSecondary, vipContainer, vipIcon, vipPrice, vipTitle);
      AppMethodBeat.o(81521);
      return actionButtonBinding;
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name, which ends in id/title when title is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException actionButtonBindingException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is closed before throwing, as on the successful return above.
    AppMethodBeat.o(81521);
    throw actionButtonBindingException;
  }
}
