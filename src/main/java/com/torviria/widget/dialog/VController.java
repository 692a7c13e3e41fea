/*
 * Builds and lays out a themed alert dialog inside a given Dialog and Window, and routes its
 * button clicks. Callers fill the controller, directly or through AlertParams.apply, with title,
 * message, icon, buttons, list and custom view, and then call installContentView. That inflates
 * the layout and runs setupPanels: custom panel first, then the content, button and title panels,
 * then button colors, padding rules, scroll views and the list adapter. The title/content scroll
 * view and the button scroll view report when they can scroll, and on each layout change
 * updateScrollViewState divides the height between them. Button clicks go through
 * DialogMessageHandler, which calls the caller's listener and then dismisses the dialog.
 */
package com.torviria.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.StackTraceRecorder;
import com.baidu.CompatUtils;
import com.baidu.DebugLogger;
import com.baidu.DeviceRomInfo;
import com.baidu.DialogUtils;
import com.baidu.DimenUtils2;
import com.baidu.DisplayScaleUtils;
import com.baidu.input_vivo.R;
import com.baidu.TextViewStyler;
import com.baidu.ThemeUtils2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;
import com.torviria.resmap.attr.ParserUtil;
import com.torviria.resmap.attr.ViewAttrConstant;
import com.torviria.widget.button.VButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VController {
   /**
    * Set by setupCustomPanel when the custom content holds an input view. It decides whether the
    * window gets the alternate IME flag and is passed on to the round-rect layout.
    */
   public boolean hasInputView = false;
   /**
    * A DialogMessageHandler. It receives the button messages built in setButton and the dismiss
    * message (what 1) sent after every button click.
    */
   public Handler handler;
   /**
    * Assigned by AlertParams.createListView and read by setupPanels and setupContentPanel, so it
    * must be set before installContentView.
    */
   public ListView listView;
   public ListAdapter listAdapter;
   public VCustomRoundRectLayout roundRectLayout;
   public boolean hasCustomPanel;
   public boolean hasContentPanel;
   public boolean hasTitlePanel;
   public boolean hasCustomPadding = false;
   public boolean hasButtonPanel;
   /**
    * iconId and dialogIcon are kept mutually exclusive by setIconResId and setIcon; 0 and null
    * mean no icon.
    */
   public int iconId = 0;
   public Drawable dialogIcon;
   public TextView titleView;
   public TextView subtitleView;
   public TextView messageView;
   public ImageView iconView;
   public VDialogButtonPanel buttonPanel;
   public VButton positiveButton, negativeButton, neutralButton;
   /**
    * The last divider state applied by the top scroll listener. The list stub is resized only when
    * this state flips.
    */
   public boolean dividerVisible = false;
   public View divider;
   /**
    * topScrollable and bottomScrollable mirror the last values reported by the two scroll views.
    * They drive the divider, the cover view and updateScrollViewState.
    */
   public boolean topScrollable = false;
   public boolean bottomScrollable = false;
   /**
    * Shared by all three buttons; the constructor shows how a click is dispatched.
    */
   public final View.OnClickListener buttonClickListener;
   public VCustomScrollView topScrollView;
   public VCustomScrollView bottomScrollView;
   public VBoundsCoverView topCoverView;
   public final Dialog dialog;
   public final Window window;
   public CharSequence title;
   public CharSequence subtitle;
   public View customTitleView;
   public CharSequence message;
   public View customView;
   public int customLayoutId;
   public View scrollContentStub;
   public final boolean showTitle;
   /**
    * Natural height of the button scroll view. It is -1 until updateScrollViewState first measures
    * it, and after that it is the upper bound used by setButtonScrollViewHeight.
    */
   public int originButtonHeight = -1;
   /**
    * Lower bound for the button scroll view height: 60 dp converted to pixels.
    */
   public final int minButtonScrollHeight = DimenUtils2.dp2px(60.0F);
   public final int layoutRes;
   public int buttonPanelTopStub;
   /**
    * Pixels (4 dp) taken off buttonPanelTopStub when a list is shown and nothing can scroll; the
    * top scroll listener does this.
    */
   public int buttonPanelGap;
   public final int buttonIconDimen;
   /**
    * Passed to the round-rect layout as its maximum fillet level and to
    * DialogUtils.getFilletPadding. Both reads happen during installContentView, so setFilletLevel
    * must be called before it.
    */
   public int filletLevel = 3;
   public Drawable positiveIcon, negativeIcon, neutralIcon;
   public CharSequence positiveText, negativeText, neutralText;
   /**
    * One template message per button. Each click copies it with Message.obtain, so the template
    * itself is never sent and can serve every later click.
    */
   public Message positiveMessage, negativeMessage, neutralMessage;
   public int customPaddingLeft, customPaddingTop, customPaddingRight, customPaddingBottom;
   public final Context context;
   public int singleChoiceItemLayoutRes, listItemLayoutRes;
   public int listLayoutRes, multiChoiceItemLayoutRes;
   /**
    * Row to check once setupPanels attaches the adapter; -1 means none.
    */
   public int checkedItem = -1;
   // join point metadata for the view removal calls reported to the aspect
   public static JoinPoint.StaticPart removeDefaultPanelPoint;
   public static JoinPoint.StaticPart clearTitlePanelPoint;
   public static JoinPoint.StaticPart removeMessageViewPoint;
   public static JoinPoint.StaticPart clearContentPanelPoint;

   static {
      AppMethodBeat.i(24435);
      // The descriptors are built once when the class loads, before any panel or view removal can
      // report one.
      initJoinPoints();
      AppMethodBeat.o(24435);
   }

   /**
    * Creates one static descriptor per tracked call: removeView for a replaced default panel and
    * for the message view, and removeAllViews for the title panel and the content panel. Each is
    * passed to Factory.makeJP just before the matching call, and the resulting join point goes to
    * StackTraceRecorder.
    */
   public static void initJoinPoints() {
      AppMethodBeat.i(24445);
      Factory factory = new Factory("VController.java", VController.class);
      removeDefaultPanelPoint = factory.makeSJP("method-call",            factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 540);
      clearTitlePanelPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.view.ViewGroup", "", "", "", "void"), 912);
      removeMessageViewPoint = factory.makeSJP("method-call",            factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 986);
      clearContentPanelPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.view.ViewGroup", "", "", "", "void"), 990);
      AppMethodBeat.o(24445);
   }

   public ImageButton getCloseButton() {
      // Always null; getImageButton forwards to this method.
      return null;
   }

   @Deprecated
   public boolean isSpecialStyle() {
      return true;
   }

   @Deprecated
   public void onScrollChanged(boolean isLighted) {
   }

   public VController(Context context, Dialog dialog, Window window) {
      AppMethodBeat.i(23952);
      // Every later resource, style and theme lookup uses this ROM-mapped context rather than the
      // one passed in.
      this.context = ResMapManager.byRomVer(context);
      this.dialog = dialog;
      this.window = window;
      // The handler holds the dialog only through a weak reference.
      this.handler = new VController.DialogMessageHandler(dialog);
      // 1 is Window.FEATURE_NO_TITLE. requestFeature has to run before the content view is set,
      // and installContentView sets it later.
      window.requestFeature(1);
      // Layout ids are read from the VDialog styleable with alertDialogStyle as the theme
      // attribute and the default alert style as fallback. An id that is absent reads as 0.
      TypedArray array = ResMapManager.obtainTypedArray(this.context, null, R.styleable.VDialog, R.attr.alertDialogStyle, R.style.Vigour_VDialog_Alert);
      this.layoutRes = array.getResourceId(R.styleable.VDialog_android_layout, 0);
      this.listLayoutRes = array.getResourceId(R.styleable.VDialog_listLayout, 0);
      this.multiChoiceItemLayoutRes = array.getResourceId(R.styleable.VDialog_multiChoiceItemLayout, 0);
      this.singleChoiceItemLayoutRes = array.getResourceId(R.styleable.VDialog_singleChoiceItemLayout, 0);
      this.listItemLayoutRes = array.getResourceId(R.styleable.VDialog_listItemLayout, 0);
      // From ROM 15 the plain list row layout is always the single-line layout, whatever the style
      // declares.
      if (DisplayScaleUtils.getRomVersion() >= 15.0F) {
         this.listItemLayoutRes = R.layout.torviria_dialog_list_item_singleline_rom15_0;
      }

      this.showTitle = array.getBoolean(R.styleable.VDialog_showTitle, true);
      this.buttonIconDimen = array.getDimensionPixelSize(R.styleable.VDialog_buttonIconDimen, 0);
      this.buttonPanelGap = DimenUtils2.dp2px(4);
      this.buttonPanelTopStub = array.getDimensionPixelSize(R.styleable.VDialog_dialogButtonPanelTopStub, 0);
      // The TypedArray is recycled once every value has been read and must not be touched
      // afterwards.
      array.recycle();
      // Night mode dims the background more: 0.6 against 0.3.
      window.setDimAmount(VThemeIconUtils.isNightMode(this.context) ? 0.6F : 0.3F);
      // setDimEnterDuration is called by name through CompatUtils with a long argument of 300 ms.
      CompatUtils.invokeMethod(window, "setDimEnterDuration", new Class[]{long.class}, new Object[]{Long.valueOf(300L)});
      // The dialog is placed at the bottom only on a screen that is not large and with a style
      // that is neither centered nor forced to the center. Those bottom dialogs pick a special or
      // ROM 14 menu animation when one applies. Every other case gets Gravity.CENTER and the
      // center animation.
      if (!DeviceRomInfo.isLargeScreen() && !DialogUtils.isCenterStyle(this.context) && !DialogUtils.isCenterForced()) {
         window.setGravity(Gravity.BOTTOM);
         if (DialogUtils.isSpecialMenuAnim()) {
            window.setWindowAnimations(R.style.VAnimation_Dialog_Menu_Special);
         } else if (DisplayScaleUtils.getRomVersion() >= 14.0F) {
            window.setWindowAnimations(R.style.VAnimation_Dialog_Menu_Rom14);
         }
      } else {
         window.setGravity(Gravity.CENTER);
         window.setWindowAnimations(R.style.VAnimation_Dialog_Center);
      }

      // The button's own message is sent first, when one exists, and a dismiss message (what 1) is
      // always sent afterwards, so every button closes the dialog. When both target this
      // controller's handler they are queued in that order, so the caller's listener runs before
      // the dismiss.
      this.buttonClickListener = new View.OnClickListener() {
         public void onClick(View v) {
            AppMethodBeat.i(20424);
            DebugLogger.debug("VDialog/VController", "click button id:" + v.getId());
            Message m = null;
            if (v == VController.this.positiveButton && VController.this.positiveMessage != null) {
               m = Message.obtain(VController.this.positiveMessage);
            } else if (v == VController.this.negativeButton && VController.this.negativeMessage != null) {
               m = Message.obtain(VController.this.negativeMessage);
            } else if (v == VController.this.neutralButton && VController.this.neutralMessage != null) {
               m = Message.obtain(VController.this.neutralMessage);
            }

            if (m != null) {
               m.sendToTarget();
            }

            VController.this.handler.obtainMessage(1, (Object)null).sendToTarget();
            AppMethodBeat.o(20424);
         }
      };
      AppMethodBeat.o(23952);
   }

   /**
    * Has to run after setupButtons, since it dereferences all three buttons. It does nothing
    * unless DialogUtils.useSystemButtonColor allows it. The color is found by name at run time,
    * and a lookup result of 0 leaves every button color unchanged.
    */
   public final void applyButtonColors() {
      AppMethodBeat.i(24384);
      if (!DialogUtils.useSystemButtonColor(this.context)) {
         AppMethodBeat.o(24384);
      } else {
         int colorResId = ThemeUtils2.getIdentifier(this.context, "dialog_btn_text_normal_light", "color", "vivo");
         if (colorResId != 0) {
            int cc = this.context.getResources().getColor(colorResId);
            // When no button has draw type 2, all three take the looked-up color as text color.
            // Otherwise each type-2 button gets it as text and stroke color, and every other
            // button gets the default button text color.
            if (this.positiveButton.getDrawType() != 2 && this.neutralButton.getDrawType() != 2 && this.negativeButton.getDrawType() != 2) {
               this.positiveButton.setTextColor(cc);
               this.neutralButton.setTextColor(cc);
               this.negativeButton.setTextColor(cc);
            } else {
               // A type-2 positive button whose text already uses the delete color goes to the
               // else branch and gets the default button text color.
               if (this.positiveButton.getDrawType() == 2 && this.positiveButton.getCurrentTextColor() != this.context.getResources().getColor(R.color.torviria_dialog_btn_del)) {
                  this.positiveButton.setTextColor(cc);
                  this.positiveButton.setStrokeColor(cc);
               } else {
                  this.positiveButton.setTextColor(this.context.getResources().getColor(R.color.torviria_vdialog_btn_default_text_color));
               }

               if (this.neutralButton.getDrawType() == 2) {
                  this.neutralButton.setTextColor(cc);
                  this.neutralButton.setStrokeColor(cc);
               } else {
                  this.neutralButton.setTextColor(this.context.getResources().getColor(R.color.torviria_vdialog_btn_default_text_color));
               }

               if (this.negativeButton.getDrawType() == 2) {
                  this.negativeButton.setTextColor(cc);
                  this.negativeButton.setStrokeColor(cc);
               } else {
                  this.negativeButton.setTextColor(this.context.getResources().getColor(R.color.torviria_vdialog_btn_default_text_color));
               }
            }
         }

         AppMethodBeat.o(24384);
      }
   }

   /**
    * Must run after title, message, buttons, list and custom view are set, because setupPanels
    * reads them only once. Later setTitle, setSubtitle, setMessage and icon calls still reach
    * their views; later button, list and custom view changes do not.
    */
   public void installContentView() {
      AppMethodBeat.i(23964);
      this.dialog.setContentView(this.layoutRes);
      // The window title comes from the platform string popup_window_default_title, and only when
      // DialogUtils.shouldSetWindowTitle says so.
      if (DialogUtils.shouldSetWindowTitle(this.context)) {
         this.window.setTitle(this.context.getString(ThemeUtils2.getIdentifier(this.context, "popup_window_default_title", "string", "android")));
      }

      this.setupPanels();
      AppMethodBeat.o(23964);
   }

   public void setTitle(CharSequence title) {
      AppMethodBeat.i(23967);
      // Stored for setupTitlePanel. Once the title view exists its text is updated at once; its
      // visibility is not changed here.
      this.title = title;
      if (this.titleView != null) {
         this.titleView.setText(title);
      }

      AppMethodBeat.o(23967);
   }

   public void setSubtitle(CharSequence subtitle) {
      AppMethodBeat.i(23973);
      this.subtitle = subtitle;
      if (this.subtitleView != null) {
         this.subtitleView.setText(subtitle);
      }

      AppMethodBeat.o(23973);
   }

   public void setCustomTitleView(View customTitleView) {
      this.customTitleView = customTitleView;
   }

   public void setMessage(CharSequence message) {
      AppMethodBeat.i(23978);
      this.message = message;
      if (this.messageView != null) {
         this.messageView.setText(message);
      }

      AppMethodBeat.o(23978);
   }

   public void setCustomLayoutId(int resId) {
      // Clears any custom view and custom padding, so the layout id is what setupCustomPanel will
      // inflate.
      this.customView = null;
      this.customLayoutId = resId;
      this.hasCustomPadding = false;
   }

   public void setCustomView(View view) {
      this.customView = view;
      this.customLayoutId = 0;
      this.hasCustomPadding = false;
   }

   public void setCustomViewWithPadding(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
      // The padding is applied to the custom frame in setupCustomPanel, where it is also locked
      // against later ParserUtil padding changes.
      this.customView = view;
      this.customLayoutId = 0;
      this.hasCustomPadding = true;
      this.customPaddingRight = paddingRight;
      this.customPaddingBottom = paddingBottom;
      this.customPaddingLeft = paddingLeft;
      this.customPaddingTop = paddingTop;
   }

   public void setIconResId(int resId) {
      AppMethodBeat.i(24005);
      // Clears any drawable icon. A resId of 0 hides an icon view that already exists; before
      // setupTitlePanel only the fields change.
      this.dialogIcon = null;
      this.iconId = resId;
      if (this.iconView != null) {
         if (resId != 0) {
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setImageResource(this.iconId);
         } else {
            this.iconView.setVisibility(View.GONE);
         }
      }

      AppMethodBeat.o(24005);
   }

   public void setIcon(Drawable icon) {
      AppMethodBeat.i(24026);
      this.dialogIcon = icon;
      this.iconId = 0;
      if (this.iconView != null) {
         if (icon != null) {
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setImageDrawable(icon);
         } else {
            this.iconView.setVisibility(View.GONE);
         }
      }

      AppMethodBeat.o(24026);
   }

   public int resolveThemeAttr(int attrId) {
      AppMethodBeat.i(24036);
      TypedValue outValue = new TypedValue();
      // resolveRefs is true, so references are followed to the final value. The result is that
      // value's resourceId, which is 0 when the attribute does not end in a resource.
      this.context.getTheme().resolveAttribute(attrId, outValue, true);
      int i = outValue.resourceId;
      AppMethodBeat.o(24036);
      return i;
   }

   public void setFilletLevel(int filletLevel) {
      this.filletLevel = filletLevel;
   }

   public VButton getButton(int whichButton) {
      // Takes DialogInterface.BUTTON_NEUTRAL (-3), BUTTON_NEGATIVE (-2) or BUTTON_POSITIVE (-1).
      // Any other value, or any call before setupButtons, returns null.
      switch(whichButton) {
      case -3:
         return this.neutralButton;
      case -2:
         return this.negativeButton;
      case -1:
         return this.positiveButton;
      default:
         return null;
      }
   }

   public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg, Drawable icon) {
      AppMethodBeat.i(23997);
      // With no message but a listener, the listener is wrapped and placed in a handler message
      // whose what is the button constant; DialogMessageHandler later passes that value as which.
      // A message supplied by the caller is stored as given and the listener is then ignored.
      if (msg == null && listener != null) {
         msg = this.handler.obtainMessage(whichButton, ClickListenerWrapper.wrap(listener));
      }

      switch(whichButton) {
      case -3:
         this.neutralText = text;
         this.neutralMessage = msg;
         this.neutralIcon = icon;
         break;
      case -2:
         this.negativeText = text;
         this.negativeMessage = msg;
         this.negativeIcon = icon;
         break;
      case -1:
         this.positiveText = text;
         this.positiveMessage = msg;
         this.positiveIcon = icon;
         break;
      default:
         IllegalArgumentException exception = new IllegalArgumentException("Button does not exist");
         // The trace exit is recorded before throwing so that the AppMethodBeat entry and exit
         // stay paired; every early return in this class follows the same rule.
         AppMethodBeat.o(23997);
         throw exception;
      }

      AppMethodBeat.o(23997);
   }

   /**
    * Cuts the caller's listeners out of the wrappers inside the three button messages, so later
    * clicks reach no listener. Messages carrying any other payload are left untouched.
    */
   public void releaseMessages() {
      AppMethodBeat.i(24391);
      this.releaseMessage(this.positiveMessage);
      this.releaseMessage(this.negativeMessage);
      this.releaseMessage(this.neutralMessage);
      AppMethodBeat.o(24391);
   }

   /**
    * The steps are ordered on purpose. The custom panel is filled first so that its own topPanel,
    * contentPanel or buttonPanel can replace the defaults in resolvePanel. The buttons exist
    * before applyButtonColors reads them, and the has-panel flags are taken only after the setup
    * calls have hidden empty panels.
    */
   public final void setupPanels() {
      AppMethodBeat.i(24153);
      View parentPanel = this.window.findViewById(R.id.parentPanel);
      // roundRectLayout and buttonPanel are set only when the root is a VCustomRoundRectLayout;
      // setupCustomPanel and bindScrollViews use roundRectLayout without a null check.
      if (parentPanel instanceof VCustomRoundRectLayout) {
         this.roundRectLayout = (VCustomRoundRectLayout)parentPanel;
         this.roundRectLayout.setMaxFilletLevel(this.filletLevel);
         this.buttonPanel = parentPanel.findViewById(R.id.buttonbarPanel);
      }

      View defaultTopPanel = parentPanel.findViewById(R.id.topPanel);
      View defaultContentPanel = parentPanel.findViewById(R.id.contentPanel);
      View defaultButtonPanel = parentPanel.findViewById(R.id.buttonPanel);
      ViewGroup customPanel = parentPanel.findViewById(R.id.customPanel);
      this.setupCustomPanel(customPanel);
      View customTopPanel = customPanel.findViewById(R.id.topPanel);
      View customContentPanel = customPanel.findViewById(R.id.contentPanel);
      View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
      ViewGroup topPanel = this.resolvePanel(customTopPanel, defaultTopPanel);
      ViewGroup contentPanel = this.resolvePanel(customContentPanel, defaultContentPanel);
      ViewGroup buttonPanel = this.resolvePanel(customButtonPanel, defaultButtonPanel);
      this.setupContentPanel(contentPanel);
      this.setupButtons(buttonPanel);
      this.setupTitlePanel(topPanel);
      this.applyButtonColors();
      boolean hasCustomPanel = customPanel != null && customPanel.getVisibility() != View.GONE;
      boolean hasTopPanel = topPanel != null && topPanel.getVisibility() != View.GONE;
      boolean hasContentPanel = contentPanel != null && contentPanel.getVisibility() != View.GONE;
      boolean hasButtonPanel = buttonPanel != null && buttonPanel.getVisibility() != View.GONE;
      this.hasCustomPanel = hasCustomPanel;
      this.hasContentPanel = hasContentPanel;
      this.hasTitlePanel = hasTopPanel;
      this.hasButtonPanel = hasButtonPanel;
      TypedArray a;
      // Title and buttons with no body: the title panel's bottom padding comes from the no-content
      // dimen, with a separate variant when an icon is shown.
      if (hasTopPanel && hasButtonPanel && !hasContentPanel && !hasCustomPanel) {
         int titleBottomMarginId;
         a = this.context.obtainStyledAttributes(null, R.styleable.VDialog, 0, R.style.Vigour_VDialog_Alert);
         if (this.dialogIcon == null && this.iconId == 0) {
            titleBottomMarginId = a.getResourceId(R.styleable.VDialog_dialogTitleBottomMarginNoContent, R.dimen.torviria_dialog_title_bottom_margin_no_content);
         } else {
            titleBottomMarginId = a.getResourceId(R.styleable.VDialog_dialogTitleBottomMarginNoContentWithIcon, R.dimen.torviria_dialog_title_bottom_margin_no_content_with_icon);
         }

         a.recycle();
         ParserUtil.setViewPadding(topPanel, 0, 0, 0, titleBottomMarginId);
      } else if (!hasTopPanel && hasContentPanel) {
         if (this.messageView != null) {
            a = this.context.obtainStyledAttributes(null, R.styleable.VDialog, 0, R.style.Vigour_VDialog_Alert);
            int topPaddingId = a.getResourceId(R.styleable.VDialog_dialogMessageTopPaddingNoTitle, R.dimen.torviria_dialog_message_padding_top_no_title);
            int bottomPaddingId = a.getResourceId(R.styleable.VDialog_dialogMessageBottomPaddingNoTitle, R.dimen.torviria_dialog_message_padding_bottom_no_title);
            a.recycle();
            this.messageView.setTextAlignment(4);
            ParserUtil.setViewPadding(this.messageView, 0, topPaddingId, 0, bottomPaddingId);
         }
      } else if (!hasTopPanel && hasCustomPanel) {
         View custom_scroll_ll = customPanel.findViewById(R.id.scroll_ll);
         if (custom_scroll_ll instanceof LinearLayout) {
            View message_custom;
            if (((LinearLayout)custom_scroll_ll).getChildCount() == 1) {
               message_custom = custom_scroll_ll.findViewById(R.id.message_custom);
               if (message_custom == null) {
                  message_custom = custom_scroll_ll.findViewById(R.id.message1);
               }

               if (message_custom == null) {
                  message_custom = custom_scroll_ll.findViewById(R.id.message2);
               }

               if (message_custom instanceof TextView) {
                  a = this.context.obtainStyledAttributes(null, R.styleable.VDialog, 0, R.style.Vigour_VDialog_Alert);
                  int topPaddingId = a.getResourceId(R.styleable.VDialog_dialogMessageTopPaddingNoTitle, R.dimen.torviria_dialog_message_vigour_padding_top_no_title);
                  int bottomPaddingId = a.getResourceId(R.styleable.VDialog_dialogMessageBottomPaddingNoTitle, R.dimen.torviria_dialog_message_padding_bottom_no_title);
                  a.recycle();
                  message_custom.setTextAlignment(4);
                  ParserUtil.setViewPadding(message_custom, 0, topPaddingId, 0, bottomPaddingId);
               }
            }
         }

         ParserUtil.setViewPadding(this.window.findViewById(R.id.torviria_dialog_top_scroll_view), 0, R.dimen.torviria_dialog_no_dp, 0, 0);
      }

      // Icon-only header (title and subtitle both gone) above a body: the header's bottom padding
      // becomes torviria_dialog_no_dp.
      if (hasTopPanel && topPanel != null && this.titleView != null && this.titleView.getVisibility() == View.GONE && this.subtitleView != null && this.subtitleView.getVisibility() == View.GONE && (this.iconId != 0 || this.dialogIcon != null) && (hasCustomPanel || hasContentPanel)) {
         ParserUtil.setViewPadding(topPanel, 0, 0, 0, R.dimen.torviria_dialog_no_dp);
      }

      // Scroll views are bound only after every padding rule has run. The adapter is attached
      // after setupContentPanel has had the chance to move the list into the content panel. A
      // checkedItem above -1 is then both checked and scrolled to.
      this.bindScrollViews();
      if (this.listView instanceof RecycleListView) {
         ((RecycleListView)this.listView).setHasDecor(hasTopPanel, hasButtonPanel);
      }

      if (this.listView != null && this.listAdapter != null) {
         this.listView.setAdapter(this.listAdapter);
         if (this.checkedItem > -1) {
            this.listView.setItemChecked(this.checkedItem, true);
            this.listView.setSelection(this.checkedItem);
         }
      }

      AppMethodBeat.o(24153);
   }

   public final void bindScrollViews() {
      AppMethodBeat.i(24196);
      // Each of these lookups can give null when the installed layout lacks the id; the listeners
      // below dereference topCoverView, divider and scrollContentStub directly.
      this.topScrollView = this.window.findViewById(R.id.torviria_dialog_top_scroll_view);
      this.topCoverView = this.window.findViewById(R.id.torviria_dialog_top_cover_view);
      this.bottomScrollView = this.window.findViewById(R.id.torviria_dialog_bottom_scroll_view);
      this.divider = this.window.findViewById(R.id.torviria_dialog_divider);
      this.scrollContentStub = this.window.findViewById(R.id.scroll_content_stub);
      // The divider's margin active mode is switched off through ParserUtil, as is done for the
      // custom frame padding and the title padding.
      ParserUtil.getOrCreateViewAttr(this.divider).setMarginActiveMode(ViewAttrConstant.createActiveMode(false));
      // Initial top and bottom padding for the scroll views, derived from the fillet level; it
      // applies until the first fillet change.
      int buttonPanelExtra = DialogUtils.getFilletPadding(this.context, this.filletLevel);
      this.roundRectLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
         public void onLayoutChange(View dialogBackgroundLayout, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            AppMethodBeat.i(22297);
            int dialogBackgroundLayoutHeight = bottom - top;
            // Only a change in height or top position triggers a recalculation.
            // setButtonScrollViewHeight requests a new layout itself, and this check stops an
            // unchanged frame from starting the work again on every pass.
            if (dialogBackgroundLayoutHeight != oldBottom - oldTop || top != oldTop) {
               DebugLogger.debug("VDialog/VController", "dialogBackgroundLayout onLayoutChange layoutHeight = " + dialogBackgroundLayoutHeight);
               VController.refreshScrollState(VController.this);
            }

            AppMethodBeat.o(22297);
         }
      });
      this.roundRectLayout.setOnFilletChangeListener(new VCustomRoundRectLayout.OnFilletChangeListener() {
         @Override
         public void onFilletChanged(int round) {
            AppMethodBeat.i(20378);
            if (VController.this.topScrollView != null) {
               // The title/content scroll view pads its bottom by the fillet only when no button
               // panel sits below it; the button scroll view always takes the bottom fillet.
               VController.this.topScrollView.setScrollerPaddingTopBottom(round, VController.this.hasButtonPanel ? 0 : round);
            }

            if (VController.this.bottomScrollView != null) {
               VController.this.bottomScrollView.setScrollerPaddingTopBottom(0, round);
            }

            AppMethodBeat.o(20378);
         }
      });
      if (this.topScrollView != null) {
         this.topScrollView.setScrollerPaddingTopBottom(buttonPanelExtra, this.hasButtonPanel ? 0 : buttonPanelExtra);
         this.topScrollView.setOnScrollableChangeListener(new VCustomScrollView.OnScrollableChangeListener() {
            @Override
            public void onScrollableChanged(boolean scrollable) {
               AppMethodBeat.i(24519);
               boolean hasScrollableContent = false;
               DebugLogger.debug("VDialog/VController", "topScrollView onScrollableChanged scrollable = " + scrollable);
               // This listener needs the cover view and the divider to exist whenever the top
               // scroll view does.
               VController.this.topScrollable = scrollable;
               VController.this.topCoverView.showCoverView(VController.this.topScrollable);
               VController.this.topScrollView.setFocusable(VController.this.topScrollable);
               if (VController.this.topScrollable || VController.this.bottomScrollable) {
                  hasScrollableContent = true;
               }

               // The divider and the list stub change only when the combined state flips. With a
               // list shown, the stub is buttonPanelTopStub tall while anything scrolls and
               // buttonPanelTopStub minus buttonPanelGap otherwise, never below 0. With a 20 px
               // stub and a 12 px gap that gives 20 or 8 px; with a 10 px stub it gives 10 or 0.
               if (VController.this.dividerVisible != hasScrollableContent) {
                  VController.this.divider.setVisibility(hasScrollableContent ? View.VISIBLE : View.INVISIBLE);
                  if (VController.this.listView != null && VController.this.listAdapter != null) {
                     ViewGroup.LayoutParams params = VController.this.scrollContentStub.getLayoutParams();
                     params.height = hasScrollableContent ? VController.this.buttonPanelTopStub : Math.max(0, VController.this.buttonPanelTopStub - VController.this.buttonPanelGap);
                     VController.this.scrollContentStub.setLayoutParams(params);
                     VController.this.roundRectLayout.requestLayout();
                  }

                  VController.this.dividerVisible = hasScrollableContent;
               }

               // VDialog receives both flags after every change reported by either scroll view.
               if (VController.this.dialog instanceof VDialog) {
                  ((VDialog)VController.this.dialog).onScrollableChanged(VController.this.topScrollable, VController.this.bottomScrollable);
               }

               AppMethodBeat.o(24519);
            }
         });
      }

      if (this.bottomScrollView != null) {
         // The button scroll view keeps no top padding and takes the fillet only at its bottom.
         this.bottomScrollView.setScrollerPaddingTopBottom(0, buttonPanelExtra);
         this.bottomScrollView.setOnScrollableChangeListener(new VCustomScrollView.OnScrollableChangeListener() {
            @Override
            public void onScrollableChanged(boolean scrollable) {
               AppMethodBeat.i(20520);
               DebugLogger.debug("VDialog/VController", "bottomScrollView onScrollableChanged scrollable = " + scrollable);
               VController.this.bottomScrollable = scrollable;
               // The button area is clickable and focusable only while it can scroll. The divider
               // is set from both flags, but dividerVisible is not updated here.
               VController.this.bottomScrollView.setClickable(VController.this.bottomScrollable);
               VController.this.bottomScrollView.setFocusable(VController.this.bottomScrollable);
               VController.this.divider.setVisibility(VController.this.topScrollable || VController.this.bottomScrollable ? View.VISIBLE : View.INVISIBLE);
               if (VController.this.dialog instanceof VDialog) {
                  ((VDialog)VController.this.dialog).onScrollableChanged(VController.this.topScrollable, VController.this.bottomScrollable);
               }

               AppMethodBeat.o(20520);
            }
         });
      }

      AppMethodBeat.o(24196);
   }

   /**
    * Static entry point used by the layout listener; it only forwards to updateScrollViewState.
    */
   public static void refreshScrollState(VController controller) {
      AppMethodBeat.i(24399);
      controller.updateScrollViewState();
      AppMethodBeat.o(24399);
   }

   // Splits the available height between the title/content scroll view and the button scroll view.
   public final void updateScrollViewState() {
      AppMethodBeat.i(24260);
      // Nothing changes unless both scroll views exist, the natural button height is at least
      // minButtonScrollHeight, and at least one side can scroll.
      if (this.topScrollView != null && this.bottomScrollView != null) {
         // The first run records the measured button height; both -1 and 0 count as not yet
         // measured.
         if (this.originButtonHeight <= 0) {
            this.originButtonHeight = this.bottomScrollView.getMeasuredHeight();
            DebugLogger.debug("VDialog/VController", "originButtonHeight = " + this.originButtonHeight);
         }

         if (this.originButtonHeight < this.minButtonScrollHeight) {
            AppMethodBeat.o(24260);
         } else if (!this.topScrollable && !this.bottomScrollable) {
            AppMethodBeat.o(24260);
         } else {
            int currentBottomHeight = this.bottomScrollView.getVerticalScrollRange();
            int topOffset = this.topScrollView.getVerticalScrollRange();
            int topHeight = this.topScrollView.getHeight();
            int floorHeight = this.bottomScrollView.getHeight();
            int totalHeight = topHeight + floorHeight;
            if (DebugLogger.debugEnabled) {
               DebugLogger.debug("VDialog/VController", "updateScrollViewState titleContentRange = " + topOffset + ", titleContentHeight = " + topHeight + ", buttonHeight = " + floorHeight + ", totalHeight = " + totalHeight + ", originButtonHeight = " + this.originButtonHeight + ", currentBottomHeight = " + currentBottomHeight);
            }

            // Worked numbers: a top view 500 px tall with a 900 px scroll range and a button view
            // of 300 px give a total of 800 and a half of 400. floorIdealHeight = max(400, 300 -
            // (900 - 500)) = 400. It never drops below half the total and rises above it only when
            // the buttons are tall and the top barely overflows: 600 px buttons, a 200 px top and
            // a 250 px range give max(400, 550) = 550.
            int halfTotal = totalHeight / 2;
            int floorIdealHeight = Math.max(halfTotal, floorHeight - (topOffset - topHeight));
            // When the button content's scroll range differs from the remembered height, that
            // range becomes the new natural height and the view is reset to it before any split
            // below.
            if (this.originButtonHeight != currentBottomHeight) {
               this.originButtonHeight = currentBottomHeight;
               this.setButtonScrollViewHeight(this.originButtonHeight);
            }

            int maxHeight;
            // Only the top scrolls. A top view taller than the natural button height plus 1 px of
            // slack is left alone. Otherwise the buttons get half the total when the top range
            // exceeds half by more than 1 px, and floorIdealHeight when it does not.
            if (this.topScrollable && !this.bottomScrollable) {
               if (topHeight > this.originButtonHeight + 1) {
                  AppMethodBeat.o(24260);
                  return;
               }

               if (topOffset > halfTotal + 1) {
                  this.setButtonScrollViewHeight(halfTotal);
               } else {
                  this.setButtonScrollViewHeight(floorIdealHeight);
               }
            }

            // Only the buttons scroll. A top taller than the natural button height sends the
            // buttons back to that height. A top taller than the current buttons shares the space
            // as above. A shorter top lets the buttons grow toward the frame's maximum height.
            if (!this.topScrollable && this.bottomScrollable) {
               if (topHeight > this.originButtonHeight + 1) {
                  this.setButtonScrollViewHeight(this.originButtonHeight);
               } else if (topHeight > floorHeight + 1) {
                  if (topOffset > halfTotal + 1) {
                     this.setButtonScrollViewHeight(halfTotal);
                  } else {
                     this.setButtonScrollViewHeight(floorIdealHeight);
                  }
               } else {
                  maxHeight = this.roundRectLayout.getMaxHeight();
                  if (DebugLogger.debugEnabled) {
                     DebugLogger.debug("VDialog/VController", "updateScrollViewState maxHeight = " + maxHeight);
                  }

                  if (totalHeight >= maxHeight) {
                     AppMethodBeat.o(24260);
                     return;
                  }

                  // Example: with a maximum of 1200 px, a 400 px top and 900 px natural buttons,
                  // 400 + 900 = 1300 is not below 1200, so the buttons get 1200 - 400 = 800 px.
                  if (topHeight + this.originButtonHeight < maxHeight) {
                     this.setButtonScrollViewHeight(this.originButtonHeight);
                  } else {
                     this.setButtonScrollViewHeight(maxHeight - topHeight);
                  }

                  AppMethodBeat.o(24260);
                  return;
               }
            }

            if (this.topScrollable && this.bottomScrollable) {
               // Both scroll. Nothing changes while the frame is measured above its maximum
               // height; otherwise the half-or-ideal split applies, giving 400 px with the first
               // numbers above.
               if (this.roundRectLayout.getMeasuredHeight() > this.roundRectLayout.getMaxHeight()) {
                  AppMethodBeat.o(24260);
                  return;
               }

               if (topOffset > halfTotal + 1) {
                  this.setButtonScrollViewHeight(halfTotal);
               } else {
                  this.setButtonScrollViewHeight(floorIdealHeight);
               }
            }

            AppMethodBeat.o(24260);
         }
      } else {
         AppMethodBeat.o(24260);
      }
   }

   public final void setButtonScrollViewHeight(int measuredHeight) {
      AppMethodBeat.i(24269);
      if (this.bottomScrollView == null) {
         AppMethodBeat.o(24269);
      } else {
         // The upper clamp is applied first and the minimum second, so the minimum wins when the
         // two cross. With originButtonHeight 500 and a minimum of 180, a request of 600 becomes
         // 500, 100 becomes 180 and 300 stays 300.
         if (measuredHeight > this.originButtonHeight) {
            measuredHeight = this.originButtonHeight;
         }

         if (measuredHeight < this.minButtonScrollHeight) {
            measuredHeight = this.minButtonScrollHeight;
         }

         ViewGroup.LayoutParams params = this.bottomScrollView.getLayoutParams();
         // The layout params and a new layout are touched only when the height actually changes.
         if (params.height != measuredHeight) {
            if (DebugLogger.debugEnabled) {
               DebugLogger.debug("VDialog/VController", "resetButtonScrollViewHeight height = " + measuredHeight);
            }

            params.height = measuredHeight;
            this.bottomScrollView.setLayoutParams(params);
            if (this.roundRectLayout != null) {
               this.roundRectLayout.requestLayout();
            }
         }

         AppMethodBeat.o(24269);
      }
   }

   public boolean isLoading() {
      AppMethodBeat.i(24274);
      // True only for a customView object that contains the loading progress bar id. Content
      // inflated from customLayoutId is never checked, because customView stays null in that case.
      boolean isLoading = this.customView != null && this.customView.findViewById(R.id.content_loading_layout_progressbar) != null;
      AppMethodBeat.o(24274);
      return isLoading;
   }

   public final void setupCustomPanel(ViewGroup customPanel) {
      AppMethodBeat.i(24287);
      View custom = null;
      // A custom view takes precedence over customLayoutId. The layout is inflated with
      // customPanel as parent for its layout params but is not attached to it.
      if (this.customView != null) {
         custom = this.customView;
      } else if (this.customLayoutId != 0) {
         LayoutInflater inflater = LayoutInflater.from(this.context);
         custom = inflater.inflate(this.customLayoutId, customPanel, false);
      }

      boolean hasCustom = custom != null;
      this.hasInputView = hasCustom && DialogUtils.containsInputView(custom);
      this.roundRectLayout.setHasInputView(this.hasInputView);
      if (!this.hasInputView) {
         // 131072 is WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM. It is set whenever the
         // custom content holds no input view, including when there is no custom content at all.
         this.window.setFlags(131072, 131072);
      }

      if (hasCustom) {
         FrameLayout custom_content_frame = this.window.findViewById(R.id.custom);
         // The custom content fills the R.id.custom frame, which must be a FrameLayout in the
         // installed layout.
         custom_content_frame.addView(custom, new ViewGroup.LayoutParams(-1, -1));
         if (this.hasCustomPadding) {
            // Explicit padding goes on the frame, and its padding active mode is then switched off
            // through ParserUtil.
            custom_content_frame.setPadding(this.customPaddingLeft, this.customPaddingTop, this.customPaddingRight, this.customPaddingBottom);
            ParserUtil.getOrCreateViewAttr(custom_content_frame).setPaddingActiveMode(ViewAttrConstant.createActiveMode(false));
         }

         // With a list also present, the custom panel's LinearLayout weight is set to 0, so its
         // parent must be a LinearLayout.
         if (this.listView != null) {
            ((LinearLayout.LayoutParams)customPanel.getLayoutParams()).weight = 0.0F;
         }
      } else {
         // With no custom content the panel is hidden, which setupPanels then reads as
         // hasCustomPanel false.
         customPanel.setVisibility(View.GONE);
      }

      AppMethodBeat.o(24287);
   }

   public final void setupTitlePanel(ViewGroup titlePanel) {
      try {
         AppMethodBeat.i(24303);
         // A custom title view replaces every child of the panel and gets full width with
         // wrap-content height.
         if (customTitleView != null) {
            JoinPoint joinPoint = Factory.makeJP(clearTitlePanelPoint, this, titlePanel);
            StackTraceRecorder.getInstance().record(joinPoint);
            titlePanel.removeAllViews();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
            titlePanel.addView(this.customTitleView, 0, lp);
         } else {
            // Before Android P, a title panel above a list is made focusable in touch mode.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && this.listView != null) {
               titlePanel.setFocusableInTouchMode(true);
            }

            // The title, icon and subtitle views are looked up in the whole window and are used
            // without null checks below.
            this.titleView = window.findViewById(R.id.alertTitle);
            this.iconView = window.findViewById(android.R.id.icon);
            this.subtitleView = window.findViewById(R.id.description_title);
            boolean hasTitle = !TextUtils.isEmpty(this.title);
            boolean hasSubtitle = !TextUtils.isEmpty(this.subtitle);
            // The panel shows only when showTitle is true and there is a title or an icon; a
            // subtitle alone hides the whole panel.
            if ((hasTitle || this.iconId != 0 || this.dialogIcon != null) && this.showTitle) {
               if (hasTitle) {
                  this.titleView.setText(this.title);
                  // From Android O the title is styled by TextViewStyler; earlier versions just
                  // get a bold typeface.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     TextViewStyler.styleTitle(this.titleView);
                  } else {
                     this.titleView.setTypeface(Typeface.DEFAULT_BOLD);
                  }
               } else {
                  this.titleView.setVisibility(View.GONE);
               }

               if (hasSubtitle) {
                  this.subtitleView.setText(this.subtitle);
                  this.subtitleView.setVisibility(View.VISIBLE);
               } else {
                  this.subtitleView.setVisibility(View.GONE);
               }

               // Without an icon, the title takes over the icon view's padding and the icon is
               // hidden. The title's padding active mode is switched off first so that the copied
               // padding stays.
               if (this.iconId == 0 && this.dialogIcon == null) {
                  ParserUtil.getOrCreateViewAttr(this.titleView).setPaddingActiveMode(ViewAttrConstant.createActiveMode(false));
                  this.titleView.setPadding(this.iconView.getPaddingLeft(), this.iconView.getPaddingTop(), this.iconView.getPaddingRight(), this.iconView.getPaddingBottom());
                  if (hasSubtitle && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     TextViewStyler.styleSubtitle(this.subtitleView);
                  }

                  this.iconView.setVisibility(View.GONE);
               } else {
                  if (this.iconId != 0) {
                     this.iconView.setImageResource(this.iconId);
                  } else {
                     this.iconView.setImageDrawable(this.dialogIcon);
                  }

                  this.iconView.setVisibility(View.VISIBLE);
               }
            } else {
               titlePanel.setVisibility(View.GONE);
            }
         }

         AppMethodBeat.o(24303);
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   public final void setupContentPanel(ViewGroup contentPanel) {
      try {
         AppMethodBeat.i(24309);
         this.messageView = contentPanel.findViewById(android.R.id.message);
         // A layout with no message view leaves the content panel untouched.
         if (this.messageView == null) {
            AppMethodBeat.o(24309);
            return;
         }

         if (this.message != null) {
            this.messageView.setText(this.message);
         } else {
            // A null message hides the message view and removes it. The content panel then either
            // holds only the list, filling it, or is hidden.
            this.messageView.setVisibility(View.GONE);
            TextView messageView = this.messageView;
            JoinPoint removeJoinPoint = Factory.makeJP(removeMessageViewPoint, this, contentPanel, messageView);
            StackTraceRecorder.getInstance().record(removeJoinPoint);
            contentPanel.removeView(messageView);
            if (this.listView != null) {
               // The content panel is looked up again by id in the window, and all its children
               // are removed before the list is added.
               ViewGroup content = window.findViewById(R.id.contentPanel);
               JoinPoint clearJoinPoint = Factory.makeJP(clearContentPanelPoint, this, content);
               StackTraceRecorder.getInstance().record(clearJoinPoint);
               content.removeAllViews();
               content.addView(this.listView, new ViewGroup.LayoutParams(-1, -1));
            } else {
               contentPanel.setVisibility(View.GONE);
            }
         }

         AppMethodBeat.o(24309);
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   public final void setupButtons(ViewGroup buttonPanel) {
      AppMethodBeat.i(24360);
      // Each of the three buttons is found by platform id button1, button2 or button3, wired to
      // buttonClickListener and shown only when it has text or an icon.
      this.positiveButton = buttonPanel.findViewById(android.R.id.button1);
      this.positiveButton.setOnClickListener(this.buttonClickListener);
      if (DialogUtils.isFontWeightEnabled()) {
         CompatUtils.setFontWeight(this.positiveButton.getButtonTextView(), DisplayScaleUtils.getSystemRomVersion() > 13.5F ? 11 : 1);
      }

      // One bit per visible button: 1 positive, 2 negative, 4 neutral. For example, only a
      // negative button gives 2, and positive plus neutral gives 5.
      int whichButtons = 0;
      if (!TextUtils.isEmpty(this.positiveText) || this.positiveIcon != null) {
         this.positiveButton.setText(this.positiveText);
         if (this.positiveIcon != null) {
            // Icons are bounded to a buttonIconDimen square before being handed to the button.
            this.positiveIcon.setBounds(0, 0, this.buttonIconDimen, this.buttonIconDimen);
            this.positiveButton.setIcon(this.positiveIcon);
         }

         this.positiveButton.setVisibility(View.VISIBLE);
         whichButtons |= 1;
      } else {
         this.positiveButton.setVisibility(View.GONE);
      }

      this.negativeButton = buttonPanel.findViewById(android.R.id.button2);
      this.negativeButton.setOnClickListener(this.buttonClickListener);
      if (DialogUtils.isFontWeightEnabled()) {
         CompatUtils.setFontWeight(this.negativeButton.getButtonTextView(), DisplayScaleUtils.getSystemRomVersion() > 13.5F ? 11 : 1);
      }

      if (!TextUtils.isEmpty(this.negativeText) || this.negativeIcon != null) {
         this.negativeButton.setText(this.negativeText);
         if (this.negativeIcon != null) {
            this.negativeIcon.setBounds(0, 0, this.buttonIconDimen, this.buttonIconDimen);
            this.negativeButton.setIcon(this.negativeIcon);
         }

         this.negativeButton.setVisibility(View.VISIBLE);
         whichButtons |= 2;
      } else {
         this.negativeButton.setVisibility(View.GONE);
      }

      this.neutralButton = buttonPanel.findViewById(android.R.id.button3);
      this.neutralButton.setOnClickListener(this.buttonClickListener);
      if (DialogUtils.isFontWeightEnabled()) {
         CompatUtils.setFontWeight(this.neutralButton.getButtonTextView(), DisplayScaleUtils.getSystemRomVersion() > 13.5F ? 11 : 1);
      }

      if (!TextUtils.isEmpty(this.neutralText) || this.neutralIcon != null) {
         this.neutralButton.setText(this.neutralText);
         if (this.neutralIcon != null) {
            this.neutralIcon.setBounds(0, 0, this.buttonIconDimen, this.buttonIconDimen);
            this.neutralButton.setIcon(this.neutralIcon);
         }

         this.neutralButton.setVisibility(View.VISIBLE);
         whichButtons |= 4;
      } else {
         this.neutralButton.setVisibility(View.GONE);
      }

      // When all three buttons are visible in the center style, every button not of draw type 2
      // gets a 40 dp minimum height. All three get the dialog button text size in pixels (unit 0
      // is TypedValue.COMPLEX_UNIT_PX).
      if (this.positiveButton.getVisibility() == View.VISIBLE && this.neutralButton.getVisibility() == View.VISIBLE && this.negativeButton.getVisibility() == View.VISIBLE && DialogUtils.isCenterStyle(this.context)) {
         if (this.positiveButton.getDrawType() != 2) {
            this.positiveButton.setMinHeight(DimenUtils2.dp2px(40.0F));
         }

         if (this.neutralButton.getDrawType() != 2) {
            this.neutralButton.setMinHeight(DimenUtils2.dp2px(40.0F));
         }

         if (this.negativeButton.getDrawType() != 2) {
            this.negativeButton.setMinHeight(DimenUtils2.dp2px(40.0F));
         }

         this.positiveButton.setTextSize(0, DimenUtils2.getDimensionPixelSize(this.context, R.dimen.torviria_dialog_button_text_size));
         this.negativeButton.setTextSize(0, DimenUtils2.getDimensionPixelSize(this.context, R.dimen.torviria_dialog_button_text_size));
         this.neutralButton.setTextSize(0, DimenUtils2.getDimensionPixelSize(this.context, R.dimen.torviria_dialog_button_text_size));
      }

      // A lone visible button is centered by makeButtonEqualWeight. With several buttons their
      // layout params are left as they are, and with none the whole panel is hidden.
      if (whichButtons == 1) {
         this.makeButtonEqualWeight(this.positiveButton);
      }

      if (whichButtons == 2) {
         this.makeButtonEqualWeight(this.negativeButton);
      }

      if (whichButtons == 4) {
         this.makeButtonEqualWeight(this.neutralButton);
      }

      if (whichButtons == 0) {
         buttonPanel.setVisibility(View.GONE);
      }

      AppMethodBeat.o(24360);
   }

   public final void makeButtonEqualWeight(VButton button) {
      AppMethodBeat.i(24361);
      // The button must sit in a LinearLayout or this cast fails. Gravity 1 is
      // Gravity.CENTER_HORIZONTAL.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)button.getLayoutParams();
      params.gravity = 1;
      params.weight = 0.5F;
      button.setLayoutParams(params);
      AppMethodBeat.o(24361);
   }

   public final ViewGroup resolvePanel(View customPanel, View defaultPanel) {
      try {
         AppMethodBeat.i(24063);
         ViewGroup panel;
         ViewParent parent;
         // With no custom panel the default is used, and it is inflated first when it is a
         // ViewStub. If both are null the result is null.
         if (customPanel == null) {
            if (defaultPanel instanceof ViewStub) {
               panel = (ViewGroup)((ViewStub)defaultPanel).inflate();
            } else {
               panel = (ViewGroup)defaultPanel;
            }

            AppMethodBeat.o(24063);
            return panel;
         } else {
            // A custom panel from the custom content wins, and the default is removed from its
            // parent so that only the custom one shows. The removal is recorded as a join point
            // just before it happens.
            if (defaultPanel != null) {
               parent = defaultPanel.getParent();
               if (parent instanceof ViewGroup) {
                  ViewGroup parentPanel = (ViewGroup)parent;
                  JoinPoint joinPoint = Factory.makeJP(removeDefaultPanelPoint, this, parentPanel, defaultPanel);
                  StackTraceRecorder.getInstance().record(joinPoint);
                  parentPanel.removeView(defaultPanel);
               }
            }

            if (customPanel instanceof ViewStub) {
               panel = (ViewGroup)((ViewStub)customPanel).inflate();
            } else {
               panel = (ViewGroup)customPanel;
            }

            AppMethodBeat.o(24063);
            return panel;
         }
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   public final void releaseMessage(Message message) {
      AppMethodBeat.i(24396);
      // Null messages and messages whose payload is not a ClickListenerWrapper are ignored.
      Object obj = message != null ? message.obj : null;
      if (obj instanceof ClickListenerWrapper) {
         ((ClickListenerWrapper)obj).release();
      }

      AppMethodBeat.o(24396);
   }

   public ListView getListView() {
      return this.listView;
   }

   public TextView getTitleView() {
      return this.titleView;
   }

   public TextView getMessageView() {
      return this.messageView;
   }

   public TextView getSubtitleView() {
      return this.subtitleView;
   }

   public VCustomRoundRectLayout getRoundRectLayout() {
      return this.roundRectLayout;
   }

   public VDialogButtonPanel getButtonPanel() {
      return this.buttonPanel;
   }

   public ImageView getIconView() {
      return this.iconView;
   }

   public VCustomScrollView getTopScrollView() {
      return this.topScrollView;
   }

   public VCustomScrollView getBottomScrollView() {
      return this.bottomScrollView;
   }

   public View getTopCoverView() {
      return this.topCoverView;
   }

   public boolean hasInputView() {
      return this.hasInputView;
   }

   /**
    * Created with the no-argument Handler constructor, so it runs on the looper of the thread that
    * built the controller. It holds the dialog weakly: a listener may then receive a null dialog,
    * and the dismiss is skipped when the dialog is gone.
    */
   public static final class DialogMessageHandler extends Handler {
      public final WeakReference<DialogInterface> dialogRef;

      public DialogMessageHandler(DialogInterface dialog) {
         AppMethodBeat.i(24759);
         this.dialogRef = new WeakReference<>(dialog);
         AppMethodBeat.o(24759);
      }

      public void handleMessage(Message msg) {
         AppMethodBeat.i(24768);
         if (msg == null) {
            AppMethodBeat.o(24768);
         } else {
            DebugLogger.debug("VDialog/VController", "handleMessage msg = " + msg.what);
            // Codes -1 to -3 carry a DialogInterface.OnClickListener in obj, as built by
            // setButton, and pass the same code as which. Code 1 is the dismiss sent after every
            // button click, and any other code is ignored.
            switch(msg.what) {
            case -3:
            case -2:
            case -1:
               ((DialogInterface.OnClickListener)msg.obj).onClick(this.dialogRef.get(), msg.what);
               break;
            case 1:
               DialogInterface dialog = this.dialogRef.get();
               if (dialog != null) {
                  dialog.dismiss();
               }
            }

            AppMethodBeat.o(24768);
         }
      }
   }

   /**
    * Wraps a caller's listener so that release can drop the reference later. After release,
    * onClick does nothing.
    */
   public static class ClickListenerWrapper implements DialogInterface.OnClickListener {
      public DialogInterface.OnClickListener listener;

      public ClickListenerWrapper(DialogInterface.OnClickListener listener) {
         this.listener = listener;
      }

      public static VController.ClickListenerWrapper wrap(DialogInterface.OnClickListener listener) {
         AppMethodBeat.i(22771);
         // Returns null for a null listener.
         VController.ClickListenerWrapper r = listener != null ? new VController.ClickListenerWrapper(listener) : null;
         AppMethodBeat.o(22771);
         return r;
      }

      public void onClick(DialogInterface dialog, int which) {
         AppMethodBeat.i(22783);
         if (this.listener != null) {
            this.listener.onClick(dialog, which);
         }

         AppMethodBeat.o(22783);
      }

      public void release() {
         AppMethodBeat.i(22777);
         if (this.listener != null) {
            DebugLogger.info("VDialog/VController", "release(), [DialogLifecycle], base:" + this.listener);
         }

         this.listener = null;
         AppMethodBeat.o(22777);
      }
   }

   /**
    * Settings bag for a dialog. apply copies it into a controller, and the list adapters keep
    * reading and writing checkedItems and checkedItemIndex in it while the dialog is shown.
    */
   public static class AlertParams {
      public final Context context;
      public final LayoutInflater inflater;
      public CharSequence[] items;
      public boolean[] checkedItems;
      /**
       * -1 means no row is checked. It seeds VController.checkedItem and is updated by
       * SingleChoiceAdapter clicks.
       */
      public int checkedItemIndex;
      public ListAdapter adapter;
      public ListView.OnItemSelectedListener itemSelectedListener;
      public DialogInterface.OnClickListener itemListener;
      public Cursor cursor;
      public String labelColumn;
      public String valueColumn;
      public boolean cancelable;
      public boolean isSingleChoice;
      public boolean isMultiChoice;
      public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
      public CharSequence title;
      public CharSequence subtitle;
      public int iconId = 0;
      public int iconAttrId = 0;
      public Drawable icon;
      public View titleView;
      public CharSequence message;
      public CharSequence positiveText;
      public DialogInterface.OnClickListener positiveListener;
      public Drawable positiveIcon;
      public CharSequence negativeText;
      public DialogInterface.OnClickListener negativeListener;
      public Drawable negativeIcon;
      public CharSequence neutralText;
      public DialogInterface.OnClickListener neutralListener;
      public Drawable neutralIcon;
      public DialogInterface.OnCancelListener cancelListener;
      public DialogInterface.OnDismissListener dismissListener;
      public DialogInterface.OnKeyListener keyListener;
      public View customView;
      public int customLayoutId;
      public boolean hasCustomPadding;
      public int customPaddingLeft;
      public int customPaddingTop;
      public int customPaddingRight;
      public int customPaddingBottom;
      public VController.AlertParams.ListViewCustomizer listCustomizer;
      public boolean needSpecialMeasure;

      public AlertParams(Context context) {
         AppMethodBeat.i(20886);
         this.hasCustomPadding = false;
         this.checkedItemIndex = -1;
         this.needSpecialMeasure = false;
         this.context = context;
         this.cancelable = true;
         // The inflater comes from the context's layout inflater service and builds the list and
         // its cursor rows.
         this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
         AppMethodBeat.o(20886);
      }

      public void apply(VController dialog) {
         AppMethodBeat.i(20909);
         View view;
         // A custom title view skips every title, subtitle and icon setting. Otherwise the icon
         // setters run in the order icon, iconId, iconAttrId, and since they clear each other the
         // last one set wins: an icon plus an iconAttrId gives the attribute's resource.
         if (this.titleView != null) {
            dialog.setCustomTitleView(this.titleView);
         } else {
            if (this.title != null) {
               dialog.setTitle(this.title);
            }

            if (this.subtitle != null) {
               dialog.setSubtitle(this.subtitle);
            }

            if (this.icon != null) {
               dialog.setIcon(this.icon);
            }

            if (this.iconId != 0) {
               dialog.setIconResId(this.iconId);
            }

            if (this.iconAttrId != 0) {
               dialog.setIconResId(dialog.resolveThemeAttr(this.iconAttrId));
            }
         }

         if (this.message != null) {
            dialog.setMessage(this.message);
         }

         // A button is added only when it has text or an icon, and always with a null message, so
         // setButton wraps the listener when one is given.
         if (this.positiveText != null || this.positiveIcon != null) {
            dialog.setButton(-1, this.positiveText, this.positiveListener, (Message)null, this.positiveIcon);
         }

         if (this.negativeText != null || this.negativeIcon != null) {
            dialog.setButton(-2, this.negativeText, this.negativeListener, (Message)null, this.negativeIcon);
         }

         if (this.neutralText != null || this.neutralIcon != null) {
            dialog.setButton(-3, this.neutralText, this.neutralListener, (Message)null, this.neutralIcon);
         }

         // Any one of items, cursor or adapter builds a list, which the controller keeps until
         // setupPanels.
         if (this.items != null || this.cursor != null || this.adapter != null) {
            this.createListView(dialog);
         }

         // customView takes precedence over customLayoutId, matching the controller's setters.
         if (this.customView != null) {
            view = this.customView;
            if (this.hasCustomPadding) {
               dialog.setCustomViewWithPadding(view, this.customPaddingLeft, this.customPaddingTop, this.customPaddingRight, this.customPaddingBottom);
            } else {
               dialog.setCustomView(view);
            }
         } else if (this.customLayoutId != 0) {
            dialog.setCustomLayoutId(this.customLayoutId);
         }

         AppMethodBeat.o(20909);
      }

      public final void createListView(final VController dialog) {
         AppMethodBeat.i(20943);
         // The list layout must inflate to a RecycleListView or this cast fails.
         final RecycleListView listView = (RecycleListView)this.inflater.inflate(dialog.listLayoutRes, (ViewGroup)null);
         listView.setNeedSpecialMeasure(this.needSpecialMeasure);
         Object listAdapter;
         // Multi-choice lists use items through MultiChoiceAdapter unless a cursor is given. Other
         // lists use a cursor first, then a supplied adapter, then items through
         // SingleChoiceAdapter, with the single-choice or plain row layout.
         if (this.isMultiChoice) {
            if (this.cursor == null) {
               // items is copied into a new ArrayList, so it must be non-null when no cursor is
               // given.
               listAdapter = new MultiChoiceAdapter(this, this.context, dialog.multiChoiceItemLayoutRes, android.R.id.text1, new ArrayList<>(Arrays.asList(this.items)), dialog);
            } else {
               listAdapter = new CursorAdapter(this.context, this.cursor, false) {
                  private final int labelIndex;
                  private final int valueIndex;

                  {
                     AppMethodBeat.i(22153);
                     Cursor cursor = this.getCursor();
                     // Column indices are looked up once when the adapter is built.
                     // getColumnIndexOrThrow throws IllegalArgumentException for a missing column.
                     this.labelIndex = cursor.getColumnIndexOrThrow(AlertParams.this.labelColumn);
                     this.valueIndex = cursor.getColumnIndexOrThrow(AlertParams.this.valueColumn);
                     AppMethodBeat.o(22153);
                  }

                  public void bindView(View view, Context context, Cursor cursor) {
                     AppMethodBeat.i(22165);
                     CheckedTextView text = view.findViewById(android.R.id.text1);
                     TextViewStyler.styleListItem(text);
                     text.setText(cursor.getString(this.labelIndex));
                     // A row is checked when its value column holds exactly 1; any other integer
                     // leaves it unchecked.
                     listView.setItemChecked(cursor.getPosition(), cursor.getInt(this.valueIndex) == 1);
                     AppMethodBeat.o(22165);
                  }

                  public View newView(Context context, Cursor cursor, ViewGroup parent) {
                     AppMethodBeat.i(22170);
                     View view = AlertParams.this.inflater.inflate(dialog.multiChoiceItemLayoutRes, parent, false);
                     AppMethodBeat.o(22170);
                     return view;
                  }
               };
            }
         } else {
            int layout = this.isSingleChoice ? dialog.singleChoiceItemLayoutRes : dialog.listItemLayoutRes;
            if (this.cursor != null) {
               listAdapter = new CursorAdapter(this.context, this.cursor, false) {
                  private final int labelIndex;

                  {
                     AppMethodBeat.i(20833);
                     this.labelIndex = this.getCursor().getColumnIndexOrThrow(AlertParams.this.labelColumn);
                     AppMethodBeat.o(20833);
                  }

                  public void bindView(View view, Context context, Cursor cursor) {
                     AppMethodBeat.i(20840);
                     CheckedTextView text = view.findViewById(android.R.id.text1);
                     TextViewStyler.styleListItem(text);
                     text.setText(cursor.getString(this.labelIndex));
                     AppMethodBeat.o(20840);
                  }

                  public View newView(Context context, Cursor cursor1, ViewGroup parent) {
                     AppMethodBeat.i(20845);
                     View view = AlertParams.this.inflater.inflate(layout, parent, false);
                     AppMethodBeat.o(20845);
                     return view;
                  }
               };
            } else {
               // A supplied adapter is used as is and takes priority over items.
               listAdapter = this.adapter != null ? this.adapter : new SingleChoiceAdapter(this, this.context, layout, android.R.id.text1, new ArrayList<>(Arrays.asList(this.items)), listView, dialog);
            }
         }

         // The customizer runs before the listeners and the choice mode are set, so those later
         // settings replace any it made.
         if (this.listCustomizer != null) {
            this.listCustomizer.customizeListView(listView);
         }

         dialog.listAdapter = (ListAdapter)listAdapter;
         dialog.checkedItem = this.checkedItemIndex;
         // itemListener takes priority: the multi-choice listener is attached only when no item
         // listener is set. Item taps close the dialog unless it is single-choice.
         if (this.itemListener != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                  AppMethodBeat.i(20499);
                  AlertParams.this.itemListener.onClick(dialog.dialog, position);
                  if (!AlertParams.this.isSingleChoice) {
                     dialog.dialog.dismiss();
                  }

                  AppMethodBeat.o(20499);
               }
            });
         } else if (this.multiChoiceListener != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  AppMethodBeat.i(20394);
                  if (AlertParams.this.checkedItems != null) {
                     // The array is written from the list view's own checked state at the tapped
                     // position.
                     AlertParams.this.checkedItems[position] = listView.isItemChecked(position);
                  }

                  AlertParams.this.multiChoiceListener.onClick(dialog.dialog, position, listView.isItemChecked(position));
                  AppMethodBeat.o(20394);
               }
            });
         }

         if (this.itemSelectedListener != null) {
            listView.setOnItemSelectedListener(this.itemSelectedListener);
         }

         // 1 is ListView.CHOICE_MODE_SINGLE and 2 is CHOICE_MODE_MULTIPLE; a plain list keeps the
         // list's default mode.
         if (this.isSingleChoice) {
            listView.setChoiceMode(1);
         } else if (this.isMultiChoice) {
            listView.setChoiceMode(2);
         }

         dialog.listView = listView;
         AppMethodBeat.o(20943);
      }

      public interface ListViewCustomizer {
         void customizeListView(ListView listView);
      }
   }

   /** Whether the title may scroll when it is too long for the dialog. */
   public boolean titleScrollable;

   /** The dialog's outer panel (the round-rect frame), or null before the content is installed. */
   public View getParentPanel() {
      return this.window.findViewById(R.id.parentPanel);
   }

   /** The panel that holds the title, or null. */
   public View getTopPanel() {
      return this.window.findViewById(R.id.topPanel);
   }

   /** The round-rect layout that frames the dialog. */
   public VCustomRoundRectLayout getPanelLayout() {
      return this.roundRectLayout;
   }

   /** The close button of the title, when the style has one. */
   public ImageButton getImageButton() {
      return getCloseButton();
   }

   public boolean getTitleScrollable() {
      return this.titleScrollable;
   }

   public void setTitleScrollable(boolean scrollable) {
      this.titleScrollable = scrollable;
   }

   /** Asks the dialog frame to take the window insets again (after a size or cutout change). */
   public void updateInsets() {
      View parent = getParentPanel();
      if (parent != null) {
         parent.requestApplyInsets();
      }
   }
}
