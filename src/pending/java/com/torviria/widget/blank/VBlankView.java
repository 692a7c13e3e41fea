/*
 * Shows an empty-state page inside a NestedScrollView: an icon, a main text and an assist text,
 * then either up to two center buttons or one bottom button, faded in and out by two alpha
 * animators. The constructor reads XML attributes and inflates the layout, and onAttachedToWindow
 * runs the one-time setup: dimensions first, then initViews, which rebuilds the buttons and the
 * spoken description from the stored texts. show, showNoAnim, showPost and dismiss drive
 * visibility, the icon animator and the alpha animators. onLayout and updatePictureMode keep
 * moving the center block through its RelativeLayout margins and vertical-centering rule, using
 * mCenterBottom, mTopSpace and the ResponsiveState from the responsive callbacks. Many setters
 * only store values that initViews, initIconDrawable or onLayout read later.
 */
package com.torviria.widget.blank;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.baidu.BlankColors;
import com.baidu.BlankDimens;
import com.baidu.BlankIconAnimator;
import com.baidu.BlankIds;
import com.baidu.BlankLayouts;
import com.baidu.BlankStyleables;
import com.baidu.BlankStyles;
import com.baidu.BlankXmls;
import com.baidu.CollectionUtils;
import com.baidu.ColorUtils;
import com.baidu.CommonUtils;
import com.baidu.CoreIds;
import com.baidu.DeviceUtils;
import com.baidu.FontSizeLimitUtils;
import org.aspectj.lang.JoinPoint;
import com.baidu.JoinPointFactory;
import com.baidu.LogUtils;
import com.baidu.NavigationBarUtils;
import com.baidu.OperateButton;
import com.baidu.ResMapUtils;
import com.baidu.ResponsiveBindable;
import com.baidu.ResponsiveHelper;
import com.baidu.ResponsiveListener;
import com.baidu.ResponsiveState;
import com.baidu.RomUtils;
import com.baidu.TextWeightUtils;
import com.baidu.TraceDispatcher;
import com.baidu.VersionUtils;
import com.baidu.ViewUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements ResponsiveBindable and ResponsiveListener. initViews passes this view to
 * mResponsiveHelper.bind, getResponsiveSubject supplies the Activity found from the context, and
 * the two responsive callbacks below update picture mode and margins from each ResponsiveState
 * they receive.
 */
public class VBlankView extends NestedScrollView implements ResponsiveBindable, ResponsiveListener {
   /**
    * Static descriptors for the two removeAllViews calls in initViews. initJoinPoints builds them
    * once from the static initializer, and initViews turns each into a join point that it hands to
    * TraceDispatcher just before the matching call.
    */
   public static JoinPoint.StaticPart CENTER_BUTTONS_REMOVE_ALL;
   public static JoinPoint.StaticPart BOTTOM_BUTTON_REMOVE_ALL;
   /**
    * Static, so shared by every instance rather than held per view. Once it is true,
    * initIconDrawable keeps the existing animator as long as mIconAnimator is non-null.
    * onDetachedFromWindow clears it so the next show builds a fresh icon.
    */
   public static boolean sInitIconDrawable;
   public OperateButton mSecondCenterButton;
   /**
    * Together with the size and margin fields around it, filled in pixels by initDimensions and
    * its helpers from dimension resources chosen by pad, orientation and ROM flags, and read when
    * initViews sizes the buttons.
    */
   public int mCenterButtonMaxWidth;
   public OperateButton mBottomButton;
   public int mCenterButtonMinWidth;
   public int mCenterButtonMinHeight;
   public int mBottomButtonMarginBottom;
   public int mBottomButtonMarginTop;
   public BlankIconAnimator mIconAnimator;
   /**
    * Optional icon customizations from the setters. initIconDrawable and darkModeChange copy them
    * into each new BlankIconAnimator, so a new map or list set after the animator exists reaches
    * it only when the icon is rebuilt.
    */
   public HashMap<String[], Integer> mLottieKeyPathMap;
   public HashMap<String, Integer> mSvgPathMap;
   public List<String> mSvgPaths;
   public List<String[]> mLottieKeyPaths;
   public View.OnClickListener mRootViewClickListener;
   public BlankViewListener mBlankViewListener;
   /**
    * True from the start of mDismissAnimator until it ends or is canceled.
    */
   public boolean mDismissing;
   public Drawable mIconDrawable;
   public ResponsiveState mResponsiveState;
   public boolean mIconDrawableAnim;
   public CharSequence mBottomButtonText;
   public View.OnClickListener mFirstCenterButtonListener;
   public int mIconMinSize;
   public View.OnClickListener mSecondCenterButtonListener;
   public float mTextMarginTop;
   public View.OnClickListener mBottomButtonListener;
   public float mTextSize;
   public float mAssistTextSize;
   public int mCenterButtonMarginTop;
   public OperateButton mFirstCenterButton;
   public int mSecondButtonMarginTop;
   public boolean mIsVos7;
   /**
    * LinearLayout orientation for the center buttons, read from attributes with default 1
    * (vertical). With 0 (horizontal) the buttons sit side by side, and initViews adds the pass
    * that gives both buttons equal widths.
    */
   public int mCenterButtonOrientation;
   /**
    * When true, onLayout positions the center block itself, against the screen middle or this
    * view's free space, instead of relying on the vertical-centering rule. Picture mode turns this
    * off.
    */
   public boolean mPageCenterVertical;
   public ResponsiveHelper mResponsiveHelper;
   /**
    * Derived from the window status in updatePictureMode. While true, the page-centered path in
    * onLayout is skipped and the block is centered by rule or by the freeform offset.
    */
   public boolean mIsPictureMode;
   public boolean mIconAnimLoop;
   public boolean mButtonFollowSystemColor;
   public boolean mFollowSystemColor;
   public boolean mForceShow;
   /**
    * Set true when mShowAnimator starts and false when it ends or is canceled. show and showPost
    * do nothing while it is true, except that show still runs when mForceShow is set.
    */
   public boolean mAnimating;
   /**
    * Starts true and is cleared at the end of every updatePictureMode call, so the first call
    * skips the freeform offset calculation and later calls do not.
    */
   public boolean mSkipFreeModeLayout;
   public boolean mForcePictureModeScreenCenter;
   /**
    * -1 means no explicit color. initViews then falls back to a resource color on the domestic
    * version and leaves the themed color on the global version. mAssistTextColor follows the same
    * rule.
    */
   public int mTextColor;
   public int mAssistTextColor;
   /**
    * Guards the setup in onAttachedToWindow so that detaching and attaching again does not rebuild
    * the views.
    */
   public boolean mInitialized;
   public boolean mBackgroundFollowSystemColor;
   /**
    * Extra pixels added to every top margin that onLayout computes. setTopSpace also applies it as
    * this view's own top margin when the page is not centered.
    */
   public int mTopSpace;
   /**
    * Either this flag or mNeedSpringByNSL lets onTouchEvent hand touches to NestedScrollView even
    * when the content fits. Only this one gates setSpringEffect.
    */
   public boolean mNeedSpring;
   public boolean mNeedSpringByNSL;
   public boolean mNeedDismissAnim;
   public boolean mUseDefaultButtonColor;
   /**
    * -1 means no limit. Any other value is passed to FontSizeLimitUtils for both texts during
    * initViews.
    */
   public int mMaxFontLevel;
   /**
    * Pixels reserved below the center block for the bottom button. It is the bottom button's min
    * height plus its bottom margin when only a bottom button is built on the domestic version, and
    * 0 otherwise. It serves as the block's bottom margin and as a lower bound in onLayout.
    */
   public int mCenterBottom;
   /**
    * -1 means use mTextSize. Any other value is applied in pixels by initViews.
    * mCustomAssistTextSize works the same way for the assist text.
    */
   public int mCustomTextSize;
   public int mCustomAssistTextSize;
   /**
    * Text that becomes the content description of mIconTextLayout. mAccessibilityTexts keeps the
    * last main text and assist text under "blank_text" and "blank_assist_text", so each setter can
    * rebuild the description using the other text.
    */
   public StringBuilder mContentDescription;
   public Map<String, CharSequence> mAccessibilityTexts;
   /**
    * Set from CommonUtils.isGlobalVersion in the constructor, before inflation. It picks the theme
    * and many dimensions, and decides whether domestic-only sizing, colors and the bottom button
    * apply.
    */
   public boolean mIsGlobalVersion;
   public Animator.AnimatorListener mShowAnimatorListener;
   public ValueAnimator.AnimatorUpdateListener mShowUpdateListener;
   public ValueAnimator.AnimatorUpdateListener mDismissUpdateListener;
   public Animator.AnimatorListener mDismissAnimatorListener;
   /**
    * Resource-mapped context from ResMapManager, used for all resource lookups here. getContext()
    * still returns the context given to the constructor.
    */
   public Context mContext;
   /**
    * First Activity found by unwrapping mContext. It stays null when the context chain holds no
    * Activity.
    */
   public Activity mActivity;
   /**
    * 0 means no resource. If mIconLottieJson is also empty, the icon is built from mIconDrawable
    * instead.
    */
   public int mBlankIconResource;
   public String mIconLottieJson;
   public CharSequence mBlankText;
   public CharSequence mBlankAssistText;
   public CharSequence mFirstCenterButtonText;
   public CharSequence mSecondCenterButtonText;
   public int mCenterButtonColor;
   public int mBottomButtonColor;
   public boolean mIsInPanel;
   /**
    * Inflated with attachToRoot true, so LayoutInflater returns this view itself.
    * mInflatedView.getWidth() is therefore this view's width in the button-width pass.
    */
   public View mInflatedView;
   public final View mBlankRootView;
   /**
    * The block that onLayout and updatePictureMode move. Every repositioning step checks that its
    * params are RelativeLayout.LayoutParams and does nothing otherwise.
    */
   public RelativeLayout mBlankCenterLayout;
   public RelativeLayout mIconTextLayout;
   public ImageView mIconView;
   public TextView mTextView;
   public TextView mAssistTextView;
   public LinearLayout mCenterButtonLayout;
   public RelativeLayout mBottomButtonLayout;
   /**
    * Runs alpha from 0 to 1 for show; mDismissAnimator runs from 1 to 0 for dismiss. Both are
    * built in the constructor and drive the content through their update listeners.
    */
   public ValueAnimator mShowAnimator;
   public ValueAnimator mDismissAnimator;

   static {
      // AppMethodBeat.i and AppMethodBeat.o bracket each method body with the same number, and
      // every early return repeats the o call so each i stays matched. Here the join point
      // descriptors are built before any instance can run initViews.
      AppMethodBeat.i(74680);
      initJoinPoints();
      sInitIconDrawable = false;
      AppMethodBeat.o(74680);
   }

   /**
    * Chains through the two-argument constructor to the three-argument one with no attribute set,
    * so no XML values are read and the field defaults apply.
    */
   public VBlankView(Context context) {
      this(context, null);
   }

   /**
    * Builds one static part per removeAllViews call, naming the declaring layout class, the method
    * and its void return type. The remaining arguments are passed as given.
    */
   public static void initJoinPoints() {
      AppMethodBeat.i(74686);
      JoinPointFactory factory = new JoinPointFactory("VBlankView.java", VBlankView.class);
      CENTER_BUTTONS_REMOVE_ALL = factory.makeStaticPart("method-call",
              factory.makeMethodSignature("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"),
              837);
      BOTTOM_BUTTON_REMOVE_ALL = factory.makeStaticPart("method-call",
              factory.makeMethodSignature("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"),
              838);
      AppMethodBeat.o(74686);
   }

   /**
    * Returns the top offset, in this view's pixels, that puts the center block at the middle of
    * the screen while the window is a scaled freeform window. It returns -1 when no freeform
    * bundle can be read, and onLayout treats that as "center by rule".
    */
   public int calculateFreeModeTop() {
      AppMethodBeat.i(74347);
      Bundle freeModeBundle = getFreeModeBundle();
      if (freeModeBundle == null) {
         AppMethodBeat.o(74347);
         return -1;
      }
      // The screen height and the block height are scaled into window space, the block is centered
      // against half the scaled screen minus this view's window y, and the sum is divided by scale
      // to get back to layout pixels.
      float scale = (Float) freeModeBundle.get("vivo_freeform_scale");
      int scaledScreenHeight = (int) (mContext.getResources().getDisplayMetrics().heightPixels * scale);
      int[] location = new int[2];
      getLocationInWindow(location);
      int scaledCenterHeight = (int) (mBlankCenterLayout.getHeight() * scale);
      // For example, with scale 0.5, a 2400 screen gives 1200; window y 100 becomes 50; a 600
      // block becomes 300. That gives (600 - 50 - 150) / 0.5 = 800. The two halvings are int
      // divisions, so odd values drop a pixel first.
      int top = (int) ((scaledScreenHeight / 2 - location[1] * scale - scaledCenterHeight / 2) / scale);
      AppMethodBeat.o(74347);
      return top;
   }

   /**
    * Delegates with null, so the overload falls back to the stored mIconLottieJson.
    */
   public void darkModeChange() {
      AppMethodBeat.i(74385);
      darkModeChange(null);
      AppMethodBeat.o(74385);
   }

   /**
    * Stops the icon and cancels a running show animation first. The cancel fires
    * mShowAnimatorListener, which clears mAnimating and sets all content alpha to 1, so the
    * fade-out starts from full opacity.
    */
   public void dismiss() {
      AppMethodBeat.i(74570);
      BlankIconAnimator iconAnimator = mIconAnimator;
      if (iconAnimator != null) {
         iconAnimator.stop();
      }
      ValueAnimator animator = mShowAnimator;
      if (animator != null && animator.isRunning()) {
         mShowAnimator.cancel();
      }
      // With the dismiss animation on, a running fade-out is canceled and restarted from the
      // beginning, and its listener later hides the view and calls onDismiss. Without it, the view
      // is hidden at once and onDismiss fires only if the view was visible, so dismissing a hidden
      // view gives no callback.
      if (mNeedDismissAnim) {
         ValueAnimator dismissAnimator = mDismissAnimator;
         if (dismissAnimator != null) {
            if (dismissAnimator.isRunning()) {
               mDismissAnimator.cancel();
            }
            mDismissAnimator.start();
         }
      } else if (getVisibility() == 0) {
         setVisibility(8);
         BlankViewListener listener = mBlankViewListener;
         if (listener != null) {
            listener.onDismiss();
         }
      }
      AppMethodBeat.o(74570);
   }

   /**
    * Passes 0 to CommonUtils.setNightMode for this view and, on API 29 and later, turns off
    * force-dark for it. This runs once, from onAttachedToWindow.
    */
   public final void initNightMode() {
      AppMethodBeat.i(74483);
      CommonUtils.setNightMode(this, 0);
      if (Build.VERSION.SDK_INT >= 29) {
         setForceDarkAllowed(false);
      }
      AppMethodBeat.o(74483);
   }

   /**
    * Walks the ContextWrapper chain through getBaseContext until it meets an Activity. It returns
    * null when the chain ends at a context that is not a wrapper, such as an application context,
    * without finding one.
    */
   public Activity getActivityFromContext(Context context) {
      AppMethodBeat.i(74647);
      for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
         if (context instanceof Activity) {
            Activity activity = (Activity) context;
            AppMethodBeat.o(74647);
            return activity;
         }
      }
      AppMethodBeat.o(74647);
      return null;
   }

   public TextView getBlankAssistTextView() {
      return mAssistTextView;
   }

   public View getBlankCenterLayout() {
      return mBlankCenterLayout;
   }

   /**
    * Returns nothing and stores the main text's top margin in mTextMarginTop. The pad size wins
    * first, then landscape or portrait, and on Vos7 a single Vos7 size replaces all three.
    */
   public void getBlankTextMarginTop() {
      AppMethodBeat.i(74431);
      // Configuration orientation 2 is landscape, which is kept as 1 or 0 here.
      int landscape = mContext.getResources().getConfiguration().orientation == 2 ? 1 : 0;
      mTextMarginTop = mContext.getResources()
              .getDimensionPixelSize(DeviceUtils.isPad() ? BlankDimens.torviria_pad_blank_text_margin_top_rom13_5
              : landscape != 0 ? BlankDimens.torviria_blank_text_horizontal_margin_top_rom13_5
              : BlankDimens.torviria_blank_text_margin_top_rom13_5);
      if (mIsVos7) {
         mTextMarginTop = mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_text_margin_top_vos7_0);
      }
      AppMethodBeat.o(74431);
   }

   public TextView getBlankTextView() {
      return mTextView;
   }

   /**
    * Returns nothing and stores the bottom button's bottom margin in mBottomButtonMarginBottom.
    * Phones always use one size; pads choose among four by orientation and navigation bar.
    */
   public void getBottomButtonMargin() {
      AppMethodBeat.i(74465);
      int marginBottomRes = BlankDimens.torviria_blank_bottom_button_marginb_rom13_5;
      // The pad variants need an Activity to ask NavigationBarUtils about the navigation bar. With
      // any other context even a pad keeps the phone size.
      if (DeviceUtils.isPad() && getContext() instanceof Activity) {
         int orientation = getContext().getResources().getConfiguration().orientation;
         boolean hasNavigation = NavigationBarUtils.hasNavigationBar((Activity) getContext());
         marginBottomRes = orientation == 2
                 ? hasNavigation ? BlankDimens.torviria_pad_blank_bottom_button_marginb_has_navigation_landscape_rom13_5
                 : BlankDimens.torviria_pad_blank_bottom_button_marginb_no_navigation_landscape_rom13_5
                 : hasNavigation ? BlankDimens.torviria_pad_blank_bottom_button_marginb_has_navigation_portrait_rom13_5
                 : BlankDimens.torviria_pad_blank_bottom_button_marginb_no_navigation_portrait_rom13_5;
      }
      mBottomButtonMarginBottom = mContext.getResources().getDimensionPixelSize(marginBottomRes);
      AppMethodBeat.o(74465);
   }

   /**
    * Returns null until initViews has built a bottom button. That happens only when both center
    * texts are empty, the bottom text is not, and this is the domestic version.
    */
   public View getBottomButtonView() {
      AppMethodBeat.i(74612);
      OperateButton bottomButton = mBottomButton;
      if (bottomButton != null && bottomButton.getView() != null) {
         View view = mBottomButton.getView();
         AppMethodBeat.o(74612);
         return view;
      }
      AppMethodBeat.o(74612);
      return null;
   }

   public View getCenterButtonLayout() {
      return mCenterButtonLayout;
   }

   /**
    * Domestic builds always use one style. Global builds pick the Vos7 style, else the Vos6 style,
    * else the Vos5 style, based on the ROM of the given context.
    */
   public ContextThemeWrapper getContextThemeWrapper(Context context) {
      AppMethodBeat.i(74338);
      int themeRes = BlankStyles.VBlank_Domestic;
      if (mIsGlobalVersion) {
         themeRes = BlankStyles.VBlank_Common_Vos5_0;
         if (RomUtils.isVos7(context)) {
            themeRes = BlankStyles.VBlank_Common_Vos7_0;
         } else if (RomUtils.isVos6(context)) {
            themeRes = BlankStyles.VBlank_Common_Vos6_0;
         }
      }
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeRes);
      AppMethodBeat.o(74338);
      return wrapper;
   }

   /**
    * Returns null until initViews has built a first center button from a non-empty first text.
    */
   public View getFirstCenterButtonView() {
      AppMethodBeat.i(74603);
      OperateButton firstCenterButton = this.mFirstCenterButton;
      if (firstCenterButton != null && firstCenterButton.getView() != null) {
         View view = this.mFirstCenterButton.getView();
         AppMethodBeat.o(74603);
         return view;
      }
      AppMethodBeat.o(74603);
      return null;
   }

   // Reads the freeform window info through the hidden window manager service.
   public Bundle getFreeModeBundle() {
      AppMethodBeat.i(74354);
      Bundle bundle = null;
      try {
         // Any failure along this reflection chain, including a method that does not exist on the
         // running platform, is logged and leaves the result null. calculateFreeModeTop then
         // returns -1.
         Class globalClass = Class.forName("android.view.WindowManagerGlobal");
         Method getServiceMethod = globalClass.getDeclaredMethod("getWindowManagerService");
         getServiceMethod.setAccessible(true);
         Object windowManagerService = getServiceMethod.invoke(globalClass);
         Method getTasksMethod = windowManagerService.getClass().getDeclaredMethod("getVivoFreeformTasks");
         getTasksMethod.setAccessible(true);
         List list = (List) getTasksMethod.invoke(windowManagerService);
         // Only the first task's bundle is used. An empty list leaves the result null.
         if (!CollectionUtils.isEmpty(list)) {
            bundle = (Bundle) list.get(0);
         }
      } catch (Exception e) {
         LogUtils.d("VBaseBlankView", "getFreeModeBundle error");
      }
      AppMethodBeat.o(74354);
      return bundle;
   }

   /**
    * Display.getRealSize gives the full physical display size, not the app window size, so the
    * screen middle used in onLayout and the half-screen test do not depend on how this window is
    * sized.
    */
   public int getFullScreenHeight() {
      AppMethodBeat.i(74530);
      Display defaultDisplay = ((WindowManager) mContext.getSystemService("window")).getDefaultDisplay();
      Rect rect = new Rect();
      Point point = new Point();
      defaultDisplay.getRealSize(point);
      rect.set(0, 0, point.x, point.y);
      int height = rect.height();
      AppMethodBeat.o(74530);
      return height;
   }

   public View getIconView() {
      return mIconView;
   }

   /**
    * Returns nothing and stores the center buttons' top margin and the second button's extra top
    * margin. initDimensions and updateLayoutParams call it again whenever orientation may have
    * changed.
    */
   public void getOperationButtonMargin() {
      AppMethodBeat.i(74448);
      int landscape = mContext.getResources().getConfiguration().orientation == 2 ? 1 : 0;
      mCenterButtonMarginTop = mContext.getResources()
              .getDimensionPixelSize(DeviceUtils.isPad() ? BlankDimens.torviria_pad_blank_button_margin_top_rom13_5
              : landscape != 0 ? BlankDimens.torviria_blank_button_horizontal_margin_top_rom13_5
              : BlankDimens.torviria_blank_button_margin_top_rom13_5);
      // The domestic version uses one second-button gap. The global version uses the Vos7 gap or
      // the Vos6 gap.
      int secondMarginRes = !mIsGlobalVersion ? BlankDimens.torviria_blank_second_button_margin_top_os_6_0
              : mIsVos7 ? BlankDimens.torviria_blank_second_button_margin_top_vos7_0
              : BlankDimens.torviria_blank_second_button_margin_top_vos6_0;
      mSecondButtonMarginTop = mContext.getResources().getDimensionPixelSize(secondMarginRes);
      AppMethodBeat.o(74448);
   }

   @Override
   public Activity getResponsiveSubject() {
      return mActivity;
   }

   public View getSecondCenterButtonView() {
      AppMethodBeat.i(74609);
      OperateButton secondCenterButton = mSecondCenterButton;
      if (secondCenterButton != null && secondCenterButton.getView() != null) {
         View view = mSecondCenterButton.getView();
         AppMethodBeat.o(74609);
         return view;
      }
      AppMethodBeat.o(74609);
      return null;
   }

   /**
    * Loads every pixel size that initViews reads, so it must run first; onAttachedToWindow keeps
    * that order. initTextDimensions gets no attribute set here, so text sizes come from theme
    * values and the pad, panel and landscape overrides.
    */
   public void initDimensions() {
      AppMethodBeat.i(74146);
      mIconMinSize = mContext.getResources()
              .getDimensionPixelSize(DeviceUtils.isPad() ? BlankDimens.torviria_pad_blank_icon_min_rom13_5
              : BlankDimens.torviria_blank_icon_min_rom13_5);
      getOperationButtonMargin();
      mCenterButtonMinWidth = mContext.getResources()
              .getDimensionPixelSize(DeviceUtils.isPad() ? BlankDimens.torviria_pad_blank_center_button_min_width_rom13_5
              : BlankDimens.torviria_blank_center_button_min_width_rom13_5);
      mCenterButtonMaxWidth = mContext.getResources()
              .getDimensionPixelSize(DeviceUtils.isPad() ? BlankDimens.torviria_pad_blank_center_button_max_width_rom13_5
              : mIsVos7 ? BlankDimens.torviria_blank_center_button_max_width_vos_7_0
              : BlankDimens.torviria_blank_center_button_max_width_rom13_5);
      mCenterButtonMinHeight = mContext.getResources()
              .getDimensionPixelSize(DeviceUtils.isPad() ? BlankDimens.torviria_pad_blank_center_button_min_height_rom13_5
              : BlankDimens.torviria_blank_center_button_min_height_rom13_5);
      mBottomButtonMarginTop = mContext.getResources()
              .getDimensionPixelSize(DeviceUtils.isPad() ? BlankDimens.torviria_pad_blank_bottom_button_margint_rom13_5
              : BlankDimens.torviria_blank_bottom_button_margint_rom13_5);
      getBottomButtonMargin();
      initTextDimensions(mContext, null);
      AppMethodBeat.o(74146);
   }

   /**
    * Builds the icon animator and puts its drawable into mIconView. show, showNoAnim and showPost
    * call it before starting the icon animation.
    */
   public void initIconDrawable() {
      AppMethodBeat.i(74334);
      if (LogUtils.sDebug) {
         LogUtils.d("VBaseBlankView",
                 "initIconDrawable-mInitIconDrawable:" + sInitIconDrawable + ",mBlankIconResource:" + mBlankIconResource
                 + ",mIconLottieJson:" + mIconLottieJson);
      }
      // Rebuilds only when the shared static flag is clear or this view has no animator yet. With
      // no resource id and no lottie json, mIconDrawable is wrapped; otherwise the resource and
      // json are used.
      if (!sInitIconDrawable || mIconAnimator == null) {
         if (mBlankIconResource == 0 && TextUtils.isEmpty(mIconLottieJson)) {
            mIconAnimator = BlankIconAnimator.fromDrawable(mContext, mIconDrawable, mIconDrawableAnim);
         } else {
            mIconAnimator = BlankIconAnimator.fromResource(mContext, mBlankIconResource, mIconLottieJson);
         }
         List<String> svgPaths = mSvgPaths;
         if (svgPaths != null) {
            mIconAnimator.setSvgPaths(svgPaths);
         }
         HashMap<String, Integer> svgPathMap = mSvgPathMap;
         if (svgPathMap != null) {
            mIconAnimator.setSvgPathMap(svgPathMap);
         }
         HashMap<String[], Integer> lottieKeyPathMap = mLottieKeyPathMap;
         if (lottieKeyPathMap != null) {
            mIconAnimator.setLottieKeyPathMap(lottieKeyPathMap);
         }
         List<String[]> lottieKeyPaths = mLottieKeyPaths;
         if (lottieKeyPaths != null) {
            mIconAnimator.setLottieKeyPaths(lottieKeyPaths);
         }
         // mIconAnimator was just assigned, so this null check always passes here. The
         // follow-system-color flag is applied after the path maps and before the drawable is
         // shown.
         BlankIconAnimator iconAnimator = mIconAnimator;
         if (iconAnimator != null) {
            iconAnimator.setFollowSystemColor(mFollowSystemColor);
         }
         // The icon view shows the animator's own drawable, so starting, stopping or jumping to
         // the final frame of mIconAnimator changes what is on screen.
         mIconView.setImageDrawable(mIconAnimator.getDrawable());
         // Set to true only after the drawable is in place. Any VBlankView that calls this before
         // a detach resets the flag will reuse its own existing animator.
         sInitIconDrawable = true;
      }
      AppMethodBeat.o(74334);
   }

   /**
    * Rebuilds all content from the stored texts, sizes, colors and listeners: texts and content
    * description first, then either center buttons or the bottom button, then the center block
    * margins. The whole body sits in a try block whose catch rethrows unchanged.
    */
   public void initViews() {
      try {
         AppMethodBeat.i(74273);
         LinearLayout centerButtonLayout = this.mCenterButtonLayout;
         // Each removeAllViews is preceded by a join point built from the matching static part,
         // with this view and the target layout, and handed to TraceDispatcher.
         JoinPoint centerJoinPoint = JoinPointFactory.makeJoinPoint(CENTER_BUTTONS_REMOVE_ALL, this, centerButtonLayout);
         TraceDispatcher.getInstance().dispatch(centerJoinPoint);
         centerButtonLayout.removeAllViews();
         RelativeLayout bottomButtonLayout = this.mBottomButtonLayout;
         JoinPoint bottomJoinPoint = JoinPointFactory.makeJoinPoint(BOTTOM_BUTTON_REMOVE_ALL, this, bottomButtonLayout);
         TraceDispatcher.getInstance().dispatch(bottomJoinPoint);
         bottomButtonLayout.removeAllViews();
         // Both button areas start hidden and all button references are dropped, so a call with
         // different texts does not keep old buttons. mCenterBottom is reset and set again only if
         // a bottom button is built.
         this.mCenterButtonLayout.setVisibility(8);
         this.mBottomButtonLayout.setVisibility(8);
         mFirstCenterButton = null;
         mSecondCenterButton = null;
         mBottomButton = null;
         mCenterBottom = 0;
         // On the domestic version the icon is forced to a square of mIconMinSize pixels.
         if (!mIsGlobalVersion) {
            ViewUtils.setWidth(mIconView, mIconMinSize);
            ViewUtils.setHeight(mIconView, mIconMinSize);
         }
         // The description is rebuilt from scratch: main text, then a newline and the assist text
         // when present. Empty texts add nothing.
         mContentDescription.setLength(0);
         if (!TextUtils.isEmpty(mBlankText)) {
            int customTextSize = this.mCustomTextSize;
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, because both stored sizes are already in
            // pixels.
            if (customTextSize != -1) {
               mTextView.setTextSize(0, customTextSize);
            } else {
               mTextView.setTextSize(0, mTextSize);
            }
            int maxFontLevel = this.mMaxFontLevel;
            if (maxFontLevel != -1) {
               FontSizeLimitUtils.limitFontLevel(mContext, mTextView, maxFontLevel);
            }
            mTextView.setText(mBlankText);
            mAccessibilityTexts.put("blank_text", mBlankText);
            mContentDescription.append(mBlankText);
            mTextView.setVisibility(0);
            int textColor = this.mTextColor;
            // An explicit color wins. Otherwise only the domestic version sets the resource color,
            // and the global version keeps whatever the theme gave the TextView.
            if (textColor != -1) {
               mTextView.setTextColor(textColor);
            } else if (!mIsGlobalVersion) {
               mTextView.setTextColor(mContext.getResources().getColor(BlankColors.torviria_vblank_text_color_rom13_5));
            }
            if (!mIsGlobalVersion) {
               ViewUtils.setMarginTop(mTextView, (int) mTextMarginTop);
            }
         } else {
            mTextView.setVisibility(8);
         }
         if (!TextUtils.isEmpty(mBlankAssistText)) {
            mAssistTextView.setText(mBlankAssistText);
            mAccessibilityTexts.put("blank_assist_text", mBlankAssistText);
            mContentDescription.append("\n").append(mBlankAssistText);
            int customAssistTextSize = this.mCustomAssistTextSize;
            if (customAssistTextSize != -1) {
               mAssistTextView.setTextSize(0, customAssistTextSize);
            } else {
               mAssistTextView.setTextSize(0, mAssistTextSize);
            }
            int maxFontLevel = this.mMaxFontLevel;
            if (maxFontLevel != -1) {
               FontSizeLimitUtils.limitFontLevel(mContext, mAssistTextView, maxFontLevel);
            }
            int assistTextColor = this.mAssistTextColor;
            if (assistTextColor != -1) {
               mAssistTextView.setTextColor(assistTextColor);
            } else if (!mIsGlobalVersion) {
               mAssistTextView.setTextColor(mContext.getResources().getColor(BlankColors.torviria_vblank_assist_text_color_rom13_5));
            }
            mAssistTextView.setVisibility(0);
         } else {
            mAssistTextView.setVisibility(8);
         }
         // An empty description leaves any earlier description on mIconTextLayout in place.
         if (mContentDescription.length() > 0) {
            mIconTextLayout.setContentDescription(mContentDescription.toString());
         }
         // Center buttons take priority. The bottom button is built only when both center texts
         // are empty, the bottom text is not, and this is the domestic version.
         if (TextUtils.isEmpty(this.mFirstCenterButtonText) && TextUtils.isEmpty(mSecondCenterButtonText)) {
            if (!TextUtils.isEmpty(mBottomButtonText) && !mIsGlobalVersion) {
               // Reserves the bottom button's min height plus its phone bottom margin below the
               // center block. For example, 120 plus 80 gives mCenterBottom 200, which is used as
               // the block's margins below and by onLayout.
               mCenterBottom = mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_bottom_button_min_height_rom13_5)
                       + mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_bottom_button_marginb_rom13_5);
               this.mBottomButtonLayout.setVisibility(0);
               ViewUtils.setMarginBottom(this.mBottomButtonLayout, mBottomButtonMarginBottom);
               ViewUtils.setMarginTop(this.mBottomButtonLayout, mBottomButtonMarginTop);
               mBottomButton = OperateButton.create(mContext, 4);
               mBottomButton.setStyle(mBottomButtonColor, mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_bottom_button_corner_rom13_5), mButtonFollowSystemColor);
               mBottomButton.setMinHeight(mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_bottom_button_min_height_rom13_5));
               mBottomButton.setMinWidth(mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_bottom_button_min_width_rom13_5));
               // Min width, max width and the LayoutParams width all use the same resource, so the
               // bottom button has a fixed width. Rule 12 is ALIGN_PARENT_BOTTOM, which pins it to
               // the bottom of its layout.
               mBottomButton.setMaxWidth(mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_bottom_button_min_width_rom13_5));
               mBottomButton.setText(mBottomButtonText);
               mBottomButton.getView().setOnClickListener(mBottomButtonListener);
               RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mContext.getResources()
                       .getDimensionPixelSize(BlankDimens.torviria_blank_bottom_button_min_width_rom13_5), -2);
               params.addRule(12);
               this.mBottomButtonLayout.addView(mBottomButton.getView(), params);
            }
         } else {
            this.mCenterButtonLayout.setVisibility(0);
            if (!mIsGlobalVersion) {
               ViewUtils.setMarginTop(this.mCenterButtonLayout, mCenterButtonMarginTop);
            }
            this.mCenterButtonLayout.setOrientation(mCenterButtonOrientation);
            // Button type codes follow one rule for both buttons: 5 on domestic pads, 3 on
            // domestic phones, 0 on the global version. secondButtonType starts at 5 and is
            // lowered below.
            boolean empty = TextUtils.isEmpty(this.mFirstCenterButtonText);
            int secondButtonType = 5;
            if (!empty) {
               mFirstCenterButton = OperateButton.create(mContext, !mIsGlobalVersion ? DeviceUtils.isPad() ? 5 : 3 : 0);
               mFirstCenterButton.setUseDefaultColor(mUseDefaultButtonColor);
               mFirstCenterButton.setStyle(mCenterButtonColor, mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_button_corner_rom13_5), mButtonFollowSystemColor);
               if (!mIsGlobalVersion) {
                  mFirstCenterButton.setMinHeight(mCenterButtonMinHeight);
                  mFirstCenterButton.setMinWidth(mCenterButtonMinWidth);
               }
               mFirstCenterButton.setText(this.mFirstCenterButtonText);
               mFirstCenterButton.getView().setOnClickListener(mFirstCenterButtonListener);
               // Vertical orientation keeps width MATCH_PARENT (-1) with height WRAP_CONTENT (-2),
               // capped by mCenterButtonMaxWidth. Horizontal orientation swaps these, uses the
               // horizontal max width, and gives the row a min height.
               FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
               if (mCenterButtonOrientation == 1) {
                  mFirstCenterButton.setMaxWidth(mCenterButtonMaxWidth);
               } else {
                  params.width = -2;
                  params.height = -1;
                  mFirstCenterButton.setMaxWidth(mContext.getResources()
                          .getDimensionPixelSize(!mIsGlobalVersion
                          ? BlankDimens.torviria_blank_center_button_horizontal_max_width_rom13_5
                          : BlankDimens.torviria_blank_center_button_horizontal_max_width_vos6_0));
                  this.mCenterButtonLayout.setMinimumHeight(mCenterButtonMinHeight);
               }
               mFirstCenterButton.getView().setLayoutParams(params);
               this.mCenterButtonLayout.addView(mFirstCenterButton.getView());
            }
            if (!TextUtils.isEmpty(mSecondCenterButtonText)) {
               Context context = mContext;
               if (!mIsGlobalVersion) {
                  if (!DeviceUtils.isPad()) {
                     secondButtonType = 3;
                  }
               } else {
                  secondButtonType = 0;
               }
               mSecondCenterButton = OperateButton.create(context, secondButtonType);
               mSecondCenterButton.setUseDefaultColor(mUseDefaultButtonColor);
               mSecondCenterButton.setStyle(mCenterButtonColor, mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_button_corner_rom13_5), mButtonFollowSystemColor);
               if (!mIsGlobalVersion) {
                  mSecondCenterButton.setMinHeight(mCenterButtonMinHeight);
                  mSecondCenterButton.setMinWidth(mCenterButtonMinWidth);
               }
               mSecondCenterButton.setText(mSecondCenterButtonText);
               mSecondCenterButton.getView().setOnClickListener(mSecondCenterButtonListener);
               // Two param objects carry the same sizes and margins; which one is attached depends
               // on the SDK and target SDK check after this block.
               ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
               LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -2);
               int buttonMarginLeft = mContext.getResources()
                       .getDimensionPixelSize(!mIsGlobalVersion ? BlankDimens.torviria_blank_button_margin_left_rom13_5
                       : BlankDimens.torviria_blank_button_margin_left_vos6_0);
               int blankMargin = mContext.getResources()
                       .getDimensionPixelSize(!mIsGlobalVersion ? BlankDimens.torviria_blank_margin_rom13_5
                       : BlankDimens.torviria_blank_margin_vos6_0);
               // Vertical orientation puts mSecondButtonMarginTop between the buttons. The max
               // width is applied only on Vos6 or later.
               if (mCenterButtonOrientation == 1) {
                  linearParams.topMargin = params.topMargin = mSecondButtonMarginTop;
                  if (RomUtils.isVos6OrLater(mContext)) {
                     mSecondCenterButton.setMaxWidth(mCenterButtonMaxWidth);
                  }
               } else {
                  linearParams.width = -2;
                  linearParams.height = -1;
                  params.width = -2;
                  params.height = -1;
                  this.mCenterButtonLayout.setMinimumHeight(mCenterButtonMinHeight);
                  // The gap goes on the side facing the first button: the right margin under RTL,
                  // the left margin otherwise.
                  if (isRtl()) {
                     linearParams.rightMargin = buttonMarginLeft;
                     params.rightMargin = buttonMarginLeft;
                  } else {
                     linearParams.leftMargin = buttonMarginLeft;
                     params.leftMargin = buttonMarginLeft;
                  }
                  if (!mIsGlobalVersion) {
                     mSecondCenterButton.setMaxWidth(mContext.getResources()
                             .getDimensionPixelSize(BlankDimens.torviria_blank_center_button_horizontal_max_width_rom13_5));
                  }
                  // The equal-width pass is added only when both horizontal buttons exist. It runs
                  // after layout, when the real widths are known.
                  if (mFirstCenterButton != null) {
                     // Once both horizontal buttons are measured, give them equal widths that fit the layout.
                     mSecondCenterButton.getView().getViewTreeObserver()
                             .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                           AppMethodBeat.i(73651);
                           VBlankView view = VBlankView.this;
                           OperateButton firstCenterButton = view.mFirstCenterButton;
                           if (firstCenterButton != null && view.mSecondCenterButton != null) {
                              View firstView = firstCenterButton.getView();
                              View secondView = VBlankView.this.mSecondCenterButton.getView();
                              int firstWidth = firstView.getWidth();
                              int secondWidth = secondView.getWidth();
                              // Waits until at least one button has a width. Until then the
                              // listener stays registered and runs again on later layout passes,
                              // because it removes itself only inside this block.
                              if (firstWidth > 0 || secondWidth > 0) {
                                 int totalOccupiedWidth = blankMargin * 2 + buttonMarginLeft + firstWidth + secondWidth;
                                 LogUtils.d("VBaseBlankView",
                                         "=== blank_operate Layout Info ===\nmCenterOperate width    : "
                                         + firstWidth + "\nmCenterOperate1 width   : " + secondWidth
                                         + "\nmBlankCenterLayout width: " + VBlankView.this.mInflatedView.getWidth()
                                         + "\nparent getWidth()       : " + VBlankView.this.getWidth()
                                         + "\ntotalOccupiedWidth      : " + totalOccupiedWidth + "_vblank_6.0.2.2");
                                 // Adjusts when the widths differ or the row overflows. For
                                 // example, with a width of 1000, blankMargin 40 and a gap of 20:
                                 // buttons of 300 and 200 need 600, which fits but is unequal, so
                                 // both become 300. Buttons of 500 and 480 need 1080, so both are
                                 // capped at (1000 - 80 - 20) / 2 = 450.
                                 if (firstWidth > 0 && (secondWidth != firstWidth || totalOccupiedWidth > VBlankView.this.mInflatedView.getWidth())) {
                                    int halfWidth = (VBlankView.this.mInflatedView.getWidth() - blankMargin * 2 - buttonMarginLeft) / 2;
                                    if (halfWidth > firstWidth && halfWidth > secondWidth) {
                                       int max = Math.max(firstWidth, secondWidth);
                                       ViewGroup.LayoutParams secondParams = secondView.getLayoutParams();
                                       secondParams.width = max;
                                       secondView.setLayoutParams(secondParams);
                                       ViewGroup.LayoutParams firstParams = firstView.getLayoutParams();
                                       firstParams.width = max;
                                       firstView.setLayoutParams(firstParams);
                                    } else {
                                       VBlankView.this.mFirstCenterButton.setMaxWidth(halfWidth);
                                       VBlankView.this.mSecondCenterButton.setMaxWidth(halfWidth);
                                       ViewGroup.LayoutParams firstParams = firstView.getLayoutParams();
                                       firstParams.width = halfWidth;
                                       firstView.setLayoutParams(firstParams);
                                       ViewGroup.LayoutParams secondParams = secondView.getLayoutParams();
                                       secondParams.width = halfWidth;
                                       secondView.setLayoutParams(secondParams);
                                    }
                                 }
                                 // Removes itself after the first pass with a width, so later
                                 // layouts do not resize the buttons again. The check at API 16
                                 // picks the non-deprecated removal method.
                                 if (Build.VERSION.SDK_INT >= 16) {
                                    secondView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                 } else {
                                    secondView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                 }
                              }
                           }
                           AppMethodBeat.o(73651);
                        }
                     });
                  }
               }
               // MarginLayoutParams is attached when both the device SDK and the app's target SDK
               // are above 23; otherwise LinearLayout.LayoutParams with the same values is used.
               int targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
               if (Build.VERSION.SDK_INT > 23 && targetSdkVersion > 23) {
                  mSecondCenterButton.getView().setLayoutParams(params);
               } else {
                  mSecondCenterButton.getView().setLayoutParams(linearParams);
               }
               this.mCenterButtonLayout.addView(mSecondCenterButton.getView());
            }
         }
         // Both margins start at mCenterBottom, so the centered block stays clear of the bottom
         // button by the same amount on each side. Rule 15 is CENTER_VERTICAL.
         ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
         if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.topMargin = params.bottomMargin = mCenterBottom;
            // In page-centered mode outside picture mode, the top margin and the centering rule
            // are dropped because onLayout computes the position itself.
            if (mPageCenterVertical && !mIsPictureMode) {
               params.topMargin = 0;
               params.removeRule(15);
            } else {
               params.topMargin = mCenterBottom;
               params.addRule(15);
            }
            mBlankCenterLayout.setLayoutParams(params);
         }
         // Binding happens only after all child views and sizes are in place, because the
         // responsive callbacks read the buttons, margins and mBlankCenterLayout.
         mResponsiveHelper.bind(this);
         AppMethodBeat.o(74273);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public boolean isAnimating() {
      return mAnimating;
   }

   /**
    * Scrollable only when the first child plus vertical padding is taller than this view. For
    * example, a 1500 child with 0 padding in a 1200 view can scroll. With no child it returns
    * false.
    */
   public boolean isCanScroll() {
      AppMethodBeat.i(74115);
      boolean canScroll = false;
      View childAt = getChildAt(0);
      if (childAt != null) {
         int height = childAt.getHeight();
         boolean result = getHeight() < height + getPaddingTop() + getPaddingBottom() ? true : canScroll;
         AppMethodBeat.o(74115);
         return result;
      }
      AppMethodBeat.o(74115);
      return false;
   }

   public boolean isNeedSpringByNSL() {
      return mNeedSpringByNSL;
   }

   /**
    * True if either the default locale or this view's resolved layout direction is right-to-left
    * (value 1).
    */
   public boolean isRtl() {
      AppMethodBeat.i(74359);
      boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1 || getLayoutDirection() == 1;
      AppMethodBeat.o(74359);
      return rtl;
   }

   /**
    * The one-time setup order matters: spring and night mode, then text weight, then
    * initDimensions before initViews, which reads those sizes, then colors. setSpringEffect acts
    * only if setNeedSpring(true) was called before attaching.
    */
   @Override
   public void onAttachedToWindow() {
      AppMethodBeat.i(73989);
      super.onAttachedToWindow();
      if (!mInitialized) {
         setSpringEffect(true);
         initNightMode();
         setTextWeight();
         initDimensions();
         initViews();
         setColorFromSystem();
         mInitialized = true;
      }
      AppMethodBeat.o(73989);
   }

   /**
    * Stores the state for isFreeformWindow, which updatePictureMode and onLayout read, then
    * updates picture mode. On the domestic version it also refreshes the bottom button's bottom
    * margin.
    */
   @Override
   public void onBindResponsive(ResponsiveState responsiveState) {
      AppMethodBeat.i(74523);
      this.mResponsiveState = responsiveState;
      updatePictureMode(responsiveState);
      if (!mIsGlobalVersion) {
         updateBottomButton(responsiveState);
      }
      AppMethodBeat.o(74523);
   }

   /**
    * Forwards the configuration to the responsive helper and reapplies the system colors. The
    * existing icon animator gets the current follow-system-color flag instead of being rebuilt.
    */
   @Override
   public void onConfigurationChanged(Configuration configuration) {
      AppMethodBeat.i(74124);
      super.onConfigurationChanged(configuration);
      mResponsiveHelper.onConfigurationChanged(configuration);
      setColorFromSystem();
      BlankIconAnimator iconAnimator = mIconAnimator;
      if (iconAnimator != null) {
         iconAnimator.setFollowSystemColor(mFollowSystemColor);
      }
      AppMethodBeat.o(74124);
   }

   /**
    * Clears the shared icon flag so the next show rebuilds an animator, and drops animation
    * callbacks, including the loop restart registered by show.
    */
   @Override
   public void onDetachedFromWindow() {
      AppMethodBeat.i(74005);
      super.onDetachedFromWindow();
      sInitIconDrawable = false;
      BlankIconAnimator iconAnimator = mIconAnimator;
      if (iconAnimator != null) {
         iconAnimator.clearAnimationCallbacks();
      }
      AppMethodBeat.o(74005);
   }

   /**
    * Runs after the normal layout and moves mBlankCenterLayout by editing its margins and
    * CENTER_VERTICAL rule. Each branch calls setLayoutParams only when the wanted top margin
    * changes, because setLayoutParams requests another layout that would bring control back here.
    */
   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      AppMethodBeat.i(74090);
      super.onLayout(changed, left, top, right, bottom);
      LogUtils.d("VBaseBlankView", "onLayout-mPageCenterVertical:" + mPageCenterVertical + " centerBottom is " + this.mCenterBottom);
      // Page-centered path. availableHeight is this view's height minus mCenterBottom and
      // mTopSpace, and the block is positioned only when it is smaller than that.
      if (mPageCenterVertical && !mIsPictureMode) {
         int height = mBlankCenterLayout.getHeight();
         int layoutHeight = bottom - top;
         int availableHeight = layoutHeight - this.mCenterBottom - this.mTopSpace;
         if (availableHeight > height) {
            int windowCenter = getFullScreenHeight() / 2;
            int[] layoutLocation = {0, 0};
            getLocationOnScreen(layoutLocation);
            // A negative screen y means this view begins above the top of the screen. The method
            // returns and keeps the previous position.
            if (layoutLocation[1] < 0) {
               LogUtils.d("VBaseBlankView", "onLayout layoutLocation[1] is " + layoutLocation[1]);
               AppMethodBeat.o(74090);
               return;
            }
            // The block can be aligned to the screen middle only when this view spans it.
            // Otherwise the block is centered in this view's own free space.
            if (layoutLocation[1] < windowCenter && layoutLocation[1] + layoutHeight > windowCenter) {
               int[] contentLocation = {0, 0};
               mBlankCenterLayout.getLocationOnScreen(contentLocation);
               int halfContentHeight = height / 2;
               int pageCenterY = windowCenter - halfContentHeight;
               // For example, a 2400 screen gives windowCenter 1200; with this view at screen y
               // 200 and a 600 block, centerMarginTop = 1200 - 200 - 300 = 700.
               int centerMarginTop = windowCenter - layoutLocation[1] - halfContentHeight;
               if (LogUtils.sDebug) {
                  LogUtils.d("VBaseBlankView",
                          "windowCenter : " + windowCenter + " layoutHeight : " + layoutHeight + " contentHeight : " + height
                          + " layoutScreenY : " + layoutLocation[1] + " | contentScreenY : " + contentLocation[1]
                          + " pageCenterY : " + pageCenterY
                          + " centerMarginTop : " + centerMarginTop + "_vblank_6.0.2.2");
               }
               // The screen-centered margin is used only if it is positive and still leaves the
               // block inside the available height. Otherwise the method falls back to centering
               // in this view's free space.
               if (centerMarginTop > 0 && centerMarginTop < availableHeight - height) {
                  ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
                  if (layoutParams instanceof RelativeLayout.LayoutParams) {
                     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                     int topMargin = params.topMargin;
                     int topSpace = this.mTopSpace;
                     if (topMargin != centerMarginTop + topSpace) {
                        params.bottomMargin = this.mCenterBottom;
                        params.topMargin = centerMarginTop + topSpace;
                        params.removeRule(15);
                        mBlankCenterLayout.setLayoutParams(params);
                     }
                  }
               } else {
                  ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
                  if (layoutParams instanceof RelativeLayout.LayoutParams) {
                     RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                     int freeSpace = layoutHeight - height;
                     int halfFreeSpace = freeSpace / 2;
                     int centerBottom = this.mCenterBottom;
                     // Centers in the free space unless that would push the block into the
                     // reserved bottom space. For example, 2000 height, 600 block and
                     // mCenterBottom 200 gives a half of 700, so the top is 700. 1000 height, 700
                     // block and 200 gives 150 <= 200, so the top is 300 - 200 = 100. mTopSpace is
                     // added in both cases.
                     int topMargin = (halfFreeSpace <= centerBottom ? freeSpace - centerBottom : halfFreeSpace) + this.mTopSpace;
                     if (params.topMargin != topMargin) {
                        params.bottomMargin = this.mCenterBottom;
                        params.topMargin = topMargin;
                        params.removeRule(15);
                        mBlankCenterLayout.setLayoutParams(params);
                     }
                  }
               }
            } else {
               ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
               if (layoutParams instanceof RelativeLayout.LayoutParams) {
                  RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                  int freeSpace = layoutHeight - height;
                  int halfFreeSpace = freeSpace / 2;
                  int centerBottom = this.mCenterBottom;
                  int topMargin = (halfFreeSpace <= centerBottom ? freeSpace - centerBottom : halfFreeSpace) + this.mTopSpace;
                  if (params.topMargin != topMargin) {
                     params.bottomMargin = this.mCenterBottom;
                     params.topMargin = topMargin;
                     params.removeRule(15);
                     mBlankCenterLayout.setLayoutParams(params);
                  }
               }
            }
         } else {
            // The block is too tall for the available height, so it sits directly under mTopSpace.
            ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
               RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
               int topSpace = this.mTopSpace;
               if (params.topMargin != topSpace) {
                  params.bottomMargin = this.mCenterBottom;
                  params.topMargin = topSpace;
                  params.removeRule(15);
                  mBlankCenterLayout.setLayoutParams(params);
               }
            }
         }
      } else if (this.mCenterBottom > 0) {
         int height = mBlankCenterLayout.getHeight();
         int remainingHeight = bottom - top - this.mTopSpace - height;
         // If the leftover covers the reserve twice, the block is centered by rule. For example,
         // 1200 height, 800 block, 0 top space and 250 reserve leave 400 < 500, so the top margin
         // becomes 400 - 250 = 150.
         if (remainingHeight >= this.mCenterBottom * 2) {
            ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
               RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
               // A top margin of -1 marks the rule-centered state, so repeated layouts in that
               // state skip setLayoutParams.
               if (params.topMargin != -1) {
                  params.bottomMargin = this.mCenterBottom;
                  params.topMargin = -1;
                  params.addRule(15);
                  mBlankCenterLayout.setLayoutParams(params);
               }
            }
         } else {
            ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
               RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
               int topMargin = Math.max(remainingHeight - this.mCenterBottom, 0) + this.mTopSpace;
               if (params.topMargin != topMargin) {
                  params.bottomMargin = this.mCenterBottom;
                  params.topMargin = topMargin;
                  params.removeRule(15);
                  mBlankCenterLayout.setLayoutParams(params);
               }
            }
         }
      } else if (mIsPictureMode && mForcePictureModeScreenCenter && isFreeformWindow()) {
         int freeModeTop = calculateFreeModeTop();
         ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
         if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            // -1 means no freeform data, so the block goes back to rule centering with symmetric
            // mCenterBottom margins, applied only if that is not already set.
            if (freeModeTop < 0) {
               if (params.getRule(15) == 0 || params.topMargin != this.mCenterBottom) {
                  params.topMargin = params.bottomMargin = this.mCenterBottom;
                  params.addRule(15);
                  mBlankCenterLayout.setLayoutParams(params);
               }
            } else if (params.topMargin != freeModeTop + this.mTopSpace) {
               freeModeTop += this.mTopSpace;
               params.bottomMargin = this.mCenterBottom;
               params.topMargin = freeModeTop;
               params.removeRule(15);
               mBlankCenterLayout.setLayoutParams(params);
            }
         }
      }
      AppMethodBeat.o(74090);
   }

   /**
    * Same as onBindResponsive, plus updateLayoutParams on the domestic version, which recomputes
    * the orientation-dependent text and button margins.
    */
   @Override
   public void onResponsiveLayout(Configuration configuration, ResponsiveState responsiveState, boolean changed) {
      AppMethodBeat.i(74518);
      this.mResponsiveState = responsiveState;
      updatePictureMode(responsiveState);
      if (!mIsGlobalVersion) {
         updateLayoutParams(responsiveState);
         updateBottomButton(responsiveState);
      }
      AppMethodBeat.o(74518);
   }

   /**
    * Returns false without passing the touch to NestedScrollView when neither spring flag is set
    * and the content fits.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      AppMethodBeat.i(74109);
      if (!mNeedSpring && !mNeedSpringByNSL && !isCanScroll()) {
         AppMethodBeat.o(74109);
         return false;
      }
      boolean onTouchEvent = super.onTouchEvent(event);
      AppMethodBeat.o(74109);
      return onTouchEvent;
   }

   /**
    * Any change away from VISIBLE, including one caused by an ancestor, stops the icon and cancels
    * a running show animation. The cancel reveals the content and clears mAnimating.
    */
   @Override
   public void onVisibilityChanged(View changedView, int visibility) {
      AppMethodBeat.i(74100);
      super.onVisibilityChanged(changedView, visibility);
      if (visibility != 0) {
         BlankIconAnimator iconAnimator = mIconAnimator;
         if (iconAnimator != null) {
            iconAnimator.stop();
         }
         ValueAnimator animator = mShowAnimator;
         if (animator != null && animator.isRunning()) {
            mShowAnimator.cancel();
         }
      }
      AppMethodBeat.o(74100);
   }

   /**
    * Reapplies the colors immediately. setColorFromSystem only acts on the global version, so on
    * the domestic version the flag is only stored.
    */
   public void setBackgroundFollowSystemColor(boolean backgroundFollowSystemColor) {
      AppMethodBeat.i(74627);
      this.mBackgroundFollowSystemColor = backgroundFollowSystemColor;
      setColorFromSystem();
      AppMethodBeat.o(74627);
   }

   /**
    * Updates the assist text at once, without resizing or recoloring it. An empty value only hides
    * the view and leaves the old description and map entry in place.
    */
   public void setBlankAssistText(CharSequence blankAssistText) {
      AppMethodBeat.i(74594);
      this.mBlankAssistText = blankAssistText;
      if (!TextUtils.isEmpty(this.mBlankAssistText)) {
         mAssistTextView.setText(this.mBlankAssistText);
         mAssistTextView.setVisibility(0);
         mContentDescription.setLength(0);
         // Rebuilds the description as the stored main text with a leading space, then a newline
         // and the assist text. For example, "No data" and "Retry" give " No data\nRetry".
         mContentDescription.append(mAccessibilityTexts.get("blank_text") != null ? " " + String.valueOf(mAccessibilityTexts.get("blank_text")) : "").append("\n")
                 .append(blankAssistText);
         mAccessibilityTexts.put("blank_assist_text", blankAssistText);
         if (mIconTextLayout != null && mContentDescription.length() > 0) {
            mIconTextLayout.setContentDescription(mContentDescription.toString());
         }
      } else {
         mAssistTextView.setVisibility(8);
      }
      AppMethodBeat.o(74594);
   }

   /**
    * Updates the main text at once; visibility, size and color are left as they are. The
    * description becomes the main text, then a space and the stored assist text, so "No data" and
    * "Retry" give "No data Retry".
    */
   public void setBlankText(CharSequence blankText) {
      AppMethodBeat.i(74586);
      this.mBlankText = blankText;
      mTextView.setText(this.mBlankText);
      mContentDescription.setLength(0);
      mContentDescription.append(blankText)
              .append(mAccessibilityTexts.get("blank_assist_text") != null ? " " + String.valueOf(mAccessibilityTexts.get("blank_assist_text")) : "");
      mAccessibilityTexts.put("blank_text", blankText);
      if (mIconTextLayout != null && mContentDescription.length() > 0) {
         mIconTextLayout.setContentDescription(mContentDescription.toString());
      }
      AppMethodBeat.o(74586);
   }

   public void setBlankViewListener(BlankViewListener listener) {
      mBlankViewListener = listener;
   }

   /**
    * Stores the listener for the next initViews, and attaches it now if a bottom button already
    * exists.
    */
   public void setBottomButtonClickListener(View.OnClickListener bottomButtonListener) {
      AppMethodBeat.i(74512);
      this.mBottomButtonListener = bottomButtonListener;
      OperateButton bottomButton = mBottomButton;
      if (bottomButton != null && bottomButton.getView() != null) {
         mBottomButton.getView().setOnClickListener(this.mBottomButtonListener);
      }
      AppMethodBeat.o(74512);
   }

   /**
    * Stores both listeners for the next initViews, and attaches each one now to its button if that
    * button already exists. A null listener is stored and attached like any other value.
    */
   public void setCenterButtonClickListener(View.OnClickListener firstListener, View.OnClickListener secondListener) {
      AppMethodBeat.i(74503);
      this.mFirstCenterButtonListener = firstListener;
      OperateButton firstCenterButton = this.mFirstCenterButton;
      if (firstCenterButton != null && firstCenterButton.getView() != null) {
         this.mFirstCenterButton.getView().setOnClickListener(this.mFirstCenterButtonListener);
      }
      this.mSecondCenterButtonListener = secondListener;
      OperateButton secondCenterButton = mSecondCenterButton;
      if (secondCenterButton != null && secondCenterButton.getView() != null) {
         mSecondCenterButton.getView().setOnClickListener(this.mSecondCenterButtonListener);
      }
      AppMethodBeat.o(74503);
   }

   /**
    * Only the global version with a context reacts. The three callbacks route to
    * applyDynamicColor, applyDynamicColorNightMode and applyDefaultColor; VThemeIconUtils.a
    * receives mFollowSystemColor along with them.
    */
   public void setColorFromSystem() {
      AppMethodBeat.i(74283);
      if (getContext() != null && mIsGlobalVersion) {
         VThemeIconUtils.a(getContext(), mFollowSystemColor, new VThemeIconUtils.ISystemColorRom14() {
            @Override
            public void setMyDynamicColor() {
               AppMethodBeat.i(73140);
               VBlankView.this.applyDynamicColor();
               AppMethodBeat.o(73140);
            }

            @Override
            public void setMyDynamicColorNightMode() {
               AppMethodBeat.i(73146);
               VBlankView.this.applyDynamicColorNightMode();
               AppMethodBeat.o(73146);
            }

            @Override
            public void setViewDefaultColor() {
               AppMethodBeat.i(73135);
               VBlankView.this.applyDefaultColor();
               AppMethodBeat.o(73135);
            }
         });
      }
      AppMethodBeat.o(74283);
   }

   /**
    * Lets show run again while the show animation is still going. showPost ignores this flag.
    */
   public void setForceShow(boolean forceShow) {
      mForceShow = forceShow;
   }

   public void setLottieKeyPathMap(HashMap<String[], Integer> map) {
      mLottieKeyPathMap = map;
   }

   public void setLottieKeyPaths(List<String[]> list) {
      mLottieKeyPaths = list;
   }

   /**
    * Takes effect at the next initViews, which applies the limit to both texts.
    */
   public void setMaxFontLevel(int maxFontLevel) {
      this.mMaxFontLevel = maxFontLevel;
   }

   public void setNeedDismissAnim(boolean needDismissAnim) {
      this.mNeedDismissAnim = needDismissAnim;
   }

   public void setNeedSpring(boolean needSpring) {
      this.mNeedSpring = needSpring;
   }

   public void setNeedSpringByNSL(boolean needSpringByNSL) {
      this.mNeedSpringByNSL = needSpringByNSL;
   }

   /**
    * Sets only mNeedSpring; it does not call setSpringEffect.
    */
   public void setNestedScrollEnable(boolean enable) {
      AppMethodBeat.i(74525);
      setNeedSpring(enable);
      AppMethodBeat.o(74525);
   }

   /**
    * Read by setTopSpace, initViews, onLayout and updatePictureMode. Set it before setTopSpace,
    * because setTopSpace checks it once when called.
    */
   public void setPageCenterVertical(boolean pageCenterVertical) {
      this.mPageCenterVertical = pageCenterVertical;
   }

   public void setRootViewOnClickListener(View.OnClickListener listener) {
      AppMethodBeat.i(74636);
      mRootViewClickListener = listener;
      View rootView = mBlankRootView;
      if (rootView != null) {
         rootView.setOnClickListener(mRootViewClickListener);
      }
      AppMethodBeat.o(74636);
   }

   /**
    * Does nothing unless mNeedSpring is true. Otherwise it asks CommonUtils.invokeMethod to call a
    * method named setSpringEffect that takes a primitive boolean on this view, passing the flag.
    */
   public void setSpringEffect(Boolean enable) {
      AppMethodBeat.i(74545);
      if (!mNeedSpring) {
         AppMethodBeat.o(74545);
         return;
      }
      CommonUtils.invokeMethod(this, "setSpringEffect", new Class[]{boolean.class}, new Object[]{enable});
      AppMethodBeat.o(74545);
   }

   public void setSvgPathMap(HashMap<String, Integer> map) {
      mSvgPathMap = map;
   }

   public void setSvgPaths(List<String> list) {
      mSvgPaths = list;
   }

   /**
    * Domestic pads set weight level 60 on both texts and domestic phones use the default weight.
    * The global version sets weight 500 on the main text only, and only on ROM version 6.0 or
    * later.
    */
   public void setTextWeight() {
      AppMethodBeat.i(74492);
      if (!mIsGlobalVersion) {
         if (DeviceUtils.isPad()) {
            TextWeightUtils.setWeightLevel(mTextView, 60);
            TextWeightUtils.setWeightLevel(mAssistTextView, 60);
         } else {
            TextWeightUtils.setDefaultWeight(mTextView);
            TextWeightUtils.setDefaultWeight(mAssistTextView);
         }
      } else if (RomUtils.getRomVersion(mContext) >= 6.0F) {
         TextWeightUtils.setFontWeight(mTextView, 500);
      }
      AppMethodBeat.o(74492);
   }

   /**
    * When the page is not centered, the space is applied as this view's own top margin. It is
    * stored in both cases, and onLayout adds it to the top margins it computes.
    */
   public void setTopSpace(int topSpace) {
      AppMethodBeat.i(74632);
      if (!mPageCenterVertical) {
         ViewUtils.setMarginTop(this, topSpace);
      }
      this.mTopSpace = topSpace;
      AppMethodBeat.o(74632);
   }

   public void setUseDefaultButtonColor(boolean useDefaultButtonColor) {
      this.mUseDefaultButtonColor = useDefaultButtonColor;
   }

   /**
    * Starts the fade-in sequence: listener, icon setup, content at alpha 0, view hidden, scroll
    * reset to the top, icon animation, then mShowAnimator. The start listener makes the view
    * visible again, and the update listener raises the content alpha.
    */
   public void show() {
      AppMethodBeat.i(74558);
      // A call during a running show is ignored unless mForceShow is set; in that case
      // mShowAnimator.start restarts the fade.
      if (!mAnimating || mForceShow) {
         BlankViewListener listener = mBlankViewListener;
         if (listener != null) {
            listener.onShow();
         }
         initIconDrawable();
         hideContent();
         // Hiding first means the view reappears only when mShowAnimator's start listener sets it
         // visible, with the content already at alpha 0.
         if (getVisibility() == 0) {
            setVisibility(8);
         }
         scrollTo(0, 0);
         BlankIconAnimator iconAnimator = mIconAnimator;
         if (iconAnimator != null) {
            // Looping needs Animatable2 callbacks, which exist from API 23, so on older devices
            // the icon plays once. A call without looping clears callbacks left by an earlier
            // looping show.
            if (mIconAnimLoop) {
               if (Build.VERSION.SDK_INT >= 23) {
                  // Restarts the icon animation each time it ends while looping is on.
                  Animatable2.AnimationCallback loopCallback = new Animatable2.AnimationCallback() {
                     @Override
                     public void onAnimationEnd(Drawable drawable) {
                        AppMethodBeat.i(73834);
                        VBlankView view = VBlankView.this;
                        if (view.mIconAnimLoop) {
                           view.mIconAnimator.start();
                        }
                        AppMethodBeat.o(73834);
                     }
                  };
                  mIconAnimator.registerAnimationCallback(loopCallback);
               }
            } else {
               iconAnimator.clearAnimationCallbacks();
            }
            mIconAnimator.start();
         }
         // mShowAnimator is created in the constructor, so it is non-null here.
         mShowAnimator.start();
      }
      AppMethodBeat.o(74558);
   }

   /**
    * Shows the final state at once: the icon jumps to its last frame, a running fade is canceled,
    * and all content is set to alpha 1 and made visible. mAnimating is not checked, so it also
    * interrupts a running show.
    */
   public void showNoAnim() {
      AppMethodBeat.i(74564);
      BlankViewListener listener = mBlankViewListener;
      if (listener != null) {
         listener.onShow();
      }
      initIconDrawable();
      BlankIconAnimator iconAnimator = mIconAnimator;
      if (iconAnimator != null) {
         iconAnimator.showFinalFrame();
      }
      ValueAnimator animator = mShowAnimator;
      if (animator != null && animator.isRunning()) {
         mShowAnimator.cancel();
      }
      revealContent();
      if (getVisibility() == 8) {
         setVisibility(0);
      }
      scrollTo(0, 0);
      AppMethodBeat.o(74564);
   }

   /**
    * Runs the same sequence as show from the message queue, after the current layout pass. It
    * checks only mAnimating, ignores mForceShow, and registers no loop callback.
    */
   public void showPost() {
      AppMethodBeat.i(74560);
      post(new Runnable() {
         @Override
         public void run() {
            AppMethodBeat.i(74735);
            VBlankView view = VBlankView.this;
            if (!view.mAnimating) {
               if (view.mBlankViewListener != null) {
                  VBlankView.this.mBlankViewListener.onShow();
               }
               VBlankView.this.initIconDrawable();
               VBlankView.this.hideContent();
               if (VBlankView.this.getVisibility() == 0) {
                  VBlankView.this.setVisibility(8);
               }
               VBlankView.this.scrollTo(0, 0);
               BlankIconAnimator iconAnimator = VBlankView.this.mIconAnimator;
               if (iconAnimator != null) {
                  iconAnimator.start();
               }
               VBlankView.this.mShowAnimator.start();
            }
            AppMethodBeat.o(74735);
         }
      });
      AppMethodBeat.o(74560);
   }

   /**
    * Only stops the icon. The alpha animators and visibility are left as they are.
    */
   public void stopIconAnimation() {
      AppMethodBeat.i(74574);
      BlankIconAnimator iconAnimator = mIconAnimator;
      if (iconAnimator != null) {
         iconAnimator.stop();
      }
      AppMethodBeat.o(74574);
   }

   /**
    * Refreshes only the bottom margin, and only when there is bottom button text.
    * getBottomButtonMargin reads the current orientation and navigation bar.
    */
   public void updateBottomButton(ResponsiveState responsiveState) {
      AppMethodBeat.i(74471);
      if (!TextUtils.isEmpty(mBottomButtonText)) {
         getBottomButtonMargin();
         ViewUtils.setMarginBottom(mBottomButtonLayout, mBottomButtonMarginBottom);
      }
      AppMethodBeat.o(74471);
   }

   /**
    * Recomputes the orientation-dependent margins and applies them to the main text and the center
    * button row. The second button's top gap is applied only in vertical orientation with a second
    * button present.
    */
   public void updateLayoutParams(ResponsiveState responsiveState) {
      AppMethodBeat.i(74479);
      getOperationButtonMargin();
      getBlankTextMarginTop();
      ViewUtils.setMarginTop(mTextView, (int) mTextMarginTop);
      ViewUtils.setMarginTop(mCenterButtonLayout, mCenterButtonMarginTop);
      if (mCenterButtonOrientation == 1 && !TextUtils.isEmpty(mSecondCenterButtonText)) {
         OperateButton secondCenterButton = mSecondCenterButton;
         if (secondCenterButton != null) {
            ViewUtils.setMarginTop(secondCenterButton.getView(), mSecondButtonMarginTop);
         }
      }
      AppMethodBeat.o(74479);
   }

   /**
    * Turns the responsive window status into mIsPictureMode, and repositions the block only when
    * the mode changes and the page is centered. A null state returns before the skip flag is
    * cleared.
    */
   public void updatePictureMode(ResponsiveState responsiveState) {
      AppMethodBeat.i(74381);
      if (responsiveState == null) {
         AppMethodBeat.o(74381);
         return;
      }
      int windowStatus = responsiveState.getWindowStatus();
      boolean pictureMode = true;
      // Statuses 256 and 2 count as picture mode, status 4 counts only when the window is taller
      // than half the screen, and every other status does not.
      if (windowStatus != 256 && windowStatus != 2) {
         if (windowStatus == 4) {
            pictureMode = isWindowOverHalfScreen(responsiveState);
         } else {
            pictureMode = false;
         }
      }
      if (mIsPictureMode != pictureMode) {
         mIsPictureMode = pictureMode;
         if (mPageCenterVertical) {
            LogUtils.info(" updatePictureMode :" + responsiveState.toString() + "_vblank_6.0.2.2");
            ViewGroup.LayoutParams layoutParams = mBlankCenterLayout.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
               RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
               // Both margins reset to mCenterBottom. Entering picture mode centers by rule or by
               // the freeform offset, and leaving it drops the top margin and rule so onLayout can
               // place the block again.
               params.topMargin = params.bottomMargin = mCenterBottom;
               if (mIsPictureMode) {
                  if (mForcePictureModeScreenCenter && isFreeformWindow()) {
                     if (!mSkipFreeModeLayout) {
                        int calculateFreeModeTop;
                        // This branch only runs when isFreeformWindow is true, so the status is
                        // 256 here and calculateFreeModeTop is what runs.
                        if (mResponsiveState.getWindowStatus() == 256) {
                           calculateFreeModeTop = calculateFreeModeTop();
                        } else {
                           calculateFreeModeTop = 0;
                        }
                        if (calculateFreeModeTop < 0) {
                           if (params.topMargin != calculateFreeModeTop) {
                              params.addRule(15);
                           }
                        } else if (params.topMargin != calculateFreeModeTop) {
                           params.bottomMargin = mCenterBottom;
                           params.topMargin = calculateFreeModeTop;
                           params.removeRule(15);
                           mBlankCenterLayout.setLayoutParams(params);
                        }
                     }
                  } else {
                     params.addRule(15);
                  }
               } else {
                  params.topMargin = 0;
                  params.removeRule(15);
               }
               mBlankCenterLayout.setLayoutParams(params);
            }
         }
      }
      mSkipFreeModeLayout = false;
      AppMethodBeat.o(74381);
   }

   /**
    * Chains with no default style attribute.
    */
   public VBlankView(Context context, AttributeSet set) {
      this(context, set, 0);
   }

   /**
    * Reads the main and assist text sizes and the main text's top margin from the themed context,
    * with dimension resources as defaults. Pad, panel and landscape resources then override the
    * values read.
    */
   public final void initTextDimensions(Context context, AttributeSet set) {
      AppMethodBeat.i(73999);
      // The themed wrapper of the given context supplies defaults for VBlankView attributes when
      // the attribute set is null.
      TypedArray array = getContextThemeWrapper(context).obtainStyledAttributes(set, BlankStyleables.VBlankView);
      mTextSize = array.getDimension(BlankStyleables.VBlankView_vblankTextSize,
              context.getResources().getDimension(BlankDimens.torviria_blank_text_size_rom13_5));
      // On the domestic version, pads and panels replace the XML or theme main text size with the
      // pad size.
      if (!mIsGlobalVersion && (DeviceUtils.isPad() || mIsInPanel)) {
         mTextSize = mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_pad_blank_text_size_rom13_5);
      }
      mAssistTextSize = array.getDimension(BlankStyleables.VBlankView_vblankAssistTextSize,
              context.getResources().getDimension(BlankDimens.torviria_blank_assist_text_size_rom13_5));
      if (!mIsGlobalVersion && DeviceUtils.isPad()) {
         mAssistTextSize = mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_pad_blank_assist_text_size_rom13_5);
      }
      int landscape = mContext.getResources().getConfiguration().orientation == 2 ? 1 : 0;
      mTextMarginTop = array.getDimension(BlankStyleables.VBlankView_vblankTextMarginTop,
              context.getResources().getDimension(BlankDimens.torviria_blank_text_margin_top_rom13_5));
      // On pads, and on phones in landscape, the margin from XML or the theme is replaced by a
      // fixed resource size.
      if (DeviceUtils.isPad()) {
         mTextMarginTop = mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_pad_blank_text_margin_top_rom13_5);
      } else if (landscape != 0) {
         mTextMarginTop = mContext.getResources().getDimensionPixelSize(BlankDimens.torviria_blank_text_horizontal_margin_top_rom13_5);
      }
      // The TypedArray is recycled after the last read, and no values are read from it afterwards.
      array.recycle();
      AppMethodBeat.o(73999);
   }

   /**
    * Dynamic-color callback for the global version. The assist text gets the color that
    * VThemeIconUtils.a returns for these arguments, and the background gets another such color or
    * becomes transparent (0).
    */
   public final void applyDynamicColor() {
      AppMethodBeat.i(74299);
      int assistColor = VThemeIconUtils.a(mContext, VThemeIconUtils.x, VThemeIconUtils.F);
      TextView assistTextView = this.mAssistTextView;
      if (assistTextView != null) {
         assistTextView.setTextColor(assistColor);
      }
      if (mBackgroundFollowSystemColor) {
         setBackgroundColor(VThemeIconUtils.a(mContext, VThemeIconUtils.x, VThemeIconUtils.J));
      } else {
         setBackgroundColor(0);
      }
      AppMethodBeat.o(74299);
   }

   /**
    * Night-mode dynamic callback. It differs from applyDynamicColor in the assist color lookup,
    * and it uses the fixed Vos5 background resource instead of a looked-up color.
    */
   public final void applyDynamicColorNightMode() {
      AppMethodBeat.i(74308);
      int assistColor = VThemeIconUtils.a(mContext, VThemeIconUtils.x, VThemeIconUtils.D);
      TextView assistTextView = this.mAssistTextView;
      if (assistTextView != null) {
         assistTextView.setTextColor(assistColor);
      }
      if (mBackgroundFollowSystemColor) {
         setBackgroundColor(ColorUtils.getColor(mContext, BlankColors.torviria_vblank_background_color_vos5_0));
      } else {
         setBackgroundColor(0);
      }
      AppMethodBeat.o(74308);
   }

   /**
    * Default callback. Only the background changes: the Vos5 resource color or transparent. The
    * text colors are left as they are.
    */
   public final void applyDefaultColor() {
      AppMethodBeat.i(74290);
      if (mBackgroundFollowSystemColor) {
         setBackgroundColor(ColorUtils.getColor(mContext, BlankColors.torviria_vblank_background_color_vos5_0));
      } else {
         setBackgroundColor(0);
      }
      AppMethodBeat.o(74290);
   }

   /**
    * Sets the texts and any existing buttons to alpha 0. The icon is left out: show's start
    * listener and the dismiss fade handle its alpha separately.
    */
   public final void hideContent() {
      AppMethodBeat.i(74413);
      mTextView.setAlpha(0.0F);
      mAssistTextView.setAlpha(0.0F);
      OperateButton firstCenterButton = this.mFirstCenterButton;
      if (firstCenterButton != null) {
         firstCenterButton.getView().setAlpha(0.0F);
      }
      OperateButton secondCenterButton = mSecondCenterButton;
      if (secondCenterButton != null) {
         secondCenterButton.getView().setAlpha(0.0F);
      }
      OperateButton bottomButton = mBottomButton;
      if (bottomButton != null) {
         bottomButton.getView().setAlpha(0.0F);
      }
      AppMethodBeat.o(74413);
   }

   /**
    * Sets the texts and any existing buttons to alpha 1. Used at the end or cancel of the show
    * animation and by showNoAnim.
    */
   public final void revealContent() {
      AppMethodBeat.i(74423);
      mTextView.setAlpha(1.0F);
      mAssistTextView.setAlpha(1.0F);
      OperateButton firstCenterButton = this.mFirstCenterButton;
      if (firstCenterButton != null) {
         firstCenterButton.getView().setAlpha(1.0F);
      }
      OperateButton secondCenterButton = mSecondCenterButton;
      if (secondCenterButton != null) {
         secondCenterButton.getView().setAlpha(1.0F);
      }
      OperateButton bottomButton = mBottomButton;
      if (bottomButton != null) {
         bottomButton.getView().setAlpha(1.0F);
      }
      AppMethodBeat.o(74423);
   }

   /**
    * Sets defaults, builds the animation listeners, resolves the mapped context and XML
    * attributes, then inflates the layout and builds both animators. Each step before inflation
    * must run first because inflation uses mIsGlobalVersion for the theme. The view starts GONE.
    */
   public VBlankView(Context context, AttributeSet set, int defStyleAttr) {
      super(context, set, defStyleAttr);
      AppMethodBeat.i(73984);
      mIsVos7 = false;
      mCenterButtonOrientation = 1;
      mPageCenterVertical = false;
      mResponsiveHelper = new ResponsiveHelper();
      mIsPictureMode = false;
      mIconAnimLoop = false;
      mButtonFollowSystemColor = true;
      mFollowSystemColor = true;
      mForceShow = false;
      mAnimating = false;
      mSkipFreeModeLayout = true;
      mForcePictureModeScreenCenter = false;
      mTextColor = -1;
      mAssistTextColor = -1;
      mInitialized = false;
      mBackgroundFollowSystemColor = true;
      mTopSpace = 0;
      mNeedSpring = false;
      mNeedSpringByNSL = false;
      mNeedDismissAnim = false;
      mUseDefaultButtonColor = true;
      mMaxFontLevel = -1;
      mCenterBottom = 0;
      mCustomTextSize = -1;
      mCustomAssistTextSize = -1;
      mContentDescription = new StringBuilder();
      mAccessibilityTexts = new HashMap<>();
      mIsGlobalVersion = false;
      // Start makes the icon opaque and this view visible and sets mAnimating. End and cancel
      // clear mAnimating and reveal the content, so an interrupted show never leaves the content
      // invisible.
      mShowAnimatorListener = new Animator.AnimatorListener() {
         @Override
         public void onAnimationCancel(Animator animator) {
            AppMethodBeat.i(74713);
            VBlankView view = VBlankView.this;
            view.mAnimating = false;
            view.revealContent();
            AppMethodBeat.o(74713);
         }

         @Override
         public void onAnimationEnd(Animator animator) {
            AppMethodBeat.i(74712);
            VBlankView view = VBlankView.this;
            view.mAnimating = false;
            view.revealContent();
            AppMethodBeat.o(74712);
         }

         @Override
         public void onAnimationStart(Animator animator) {
            AppMethodBeat.i(74704);
            VBlankView view = VBlankView.this;
            view.mAnimating = true;
            ImageView iconView = view.mIconView;
            if (iconView != null) {
               iconView.setAlpha(1.0F);
            }
            VBlankView.this.setVisibility(0);
            AppMethodBeat.o(74704);
         }

         @Override
         public void onAnimationRepeat(Animator animator) {}
      };
      // Copies the animated value, 0 to 1, to the texts and existing buttons, including the bottom
      // button. The icon is not faded in.
      mShowUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator animator) {
            AppMethodBeat.i(73167);
            float floatValue = (Float) animator.getAnimatedValue();
            VBlankView.this.mTextView.setAlpha(floatValue);
            VBlankView.this.mAssistTextView.setAlpha(floatValue);
            OperateButton firstCenterButton = VBlankView.this.mFirstCenterButton;
            if (firstCenterButton != null) {
               firstCenterButton.getView().setAlpha(floatValue);
            }
            OperateButton secondCenterButton = VBlankView.this.mSecondCenterButton;
            if (secondCenterButton != null) {
               secondCenterButton.getView().setAlpha(floatValue);
            }
            OperateButton bottomButton = VBlankView.this.mBottomButton;
            if (bottomButton != null) {
               bottomButton.getView().setAlpha(floatValue);
            }
            AppMethodBeat.o(73167);
         }
      };
      // Copies the animated value, 1 to 0, to the texts, the icon and the center buttons. The
      // bottom button is not in this list; it drops to alpha 0 only when the end listener calls
      // hideContent.
      mDismissUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public void onAnimationUpdate(ValueAnimator animator) {
            AppMethodBeat.i(73230);
            float floatValue = (Float) animator.getAnimatedValue();
            VBlankView.this.mTextView.setAlpha(floatValue);
            VBlankView.this.mAssistTextView.setAlpha(floatValue);
            ImageView iconView = VBlankView.this.mIconView;
            if (iconView != null) {
               iconView.setAlpha(floatValue);
            }
            OperateButton firstCenterButton = VBlankView.this.mFirstCenterButton;
            if (firstCenterButton != null) {
               firstCenterButton.getView().setAlpha(floatValue);
            }
            OperateButton secondCenterButton = VBlankView.this.mSecondCenterButton;
            if (secondCenterButton != null) {
               secondCenterButton.getView().setAlpha(floatValue);
            }
            AppMethodBeat.o(73230);
         }
      };
      // End and cancel both hide the content, set the view GONE and call onDismiss. Start only
      // marks mDismissing.
      mDismissAnimatorListener = new Animator.AnimatorListener() {
         @Override
         public void onAnimationCancel(Animator animator) {
            AppMethodBeat.i(74760);
            VBlankView view = VBlankView.this;
            view.mDismissing = false;
            view.hideContent();
            VBlankView.this.setVisibility(8);
            if (VBlankView.this.mBlankViewListener != null) {
               VBlankView.this.mBlankViewListener.onDismiss();
            }
            AppMethodBeat.o(74760);
         }

         @Override
         public void onAnimationEnd(Animator animator) {
            AppMethodBeat.i(74755);
            VBlankView view = VBlankView.this;
            view.mDismissing = false;
            view.hideContent();
            VBlankView.this.setVisibility(8);
            if (VBlankView.this.mBlankViewListener != null) {
               VBlankView.this.mBlankViewListener.onDismiss();
            }
            AppMethodBeat.o(74755);
         }

         @Override
         public void onAnimationStart(Animator animator) {
            VBlankView.this.mDismissing = true;
         }

         @Override
         public void onAnimationRepeat(Animator animator) {}
      };
      // With resource isolation enabled, the mapped context also loads the isolate resource map
      // before any resources are read.
      if (ResMapUtils.isIsolateEnabled(context)) {
         mContext = ResMapManager.byRomVer(context).loadIsolateResourceXml(BlankXmls.resmap_isolate_vblank);
      } else {
         mContext = ResMapManager.byRomVer(context);
      }
      VersionUtils.setComponentVersion(this, "6.0.2.2");
      mActivity = getActivityFromContext(mContext);
      DeviceUtils.init();
      // Attributes are read only for XML construction. Without an attribute set, the texts stay
      // null, colors 0, orientation vertical and follow-system-color true.
      if (set != null) {
         TypedArray array = ResMapManager.obtainTypedArray(mContext, set, BlankStyleables.VBlankView, defStyleAttr, 0);
         mBlankIconResource = array.getResourceId(BlankStyleables.VBlankView_iconImageResource, 0);
         mIconLottieJson = array.getString(BlankStyleables.VBlankView_iconLottieJson);
         mBlankText = array.getString(BlankStyleables.VBlankView_blankText);
         mBlankAssistText = array.getString(BlankStyleables.VBlankView_blankAssistText);
         mFirstCenterButtonText = array.getString(BlankStyleables.VBlankView_firstCenterButtonText);
         mSecondCenterButtonText = array.getString(BlankStyleables.VBlankView_secondCenterButtonText);
         mCenterButtonOrientation = array.getInteger(BlankStyleables.VBlankView_centerButtonOrientation, 1);
         mPageCenterVertical = array.getBoolean(BlankStyleables.VBlankView_pageCenterVertical, false);
         mCenterButtonColor = array.getColor(BlankStyleables.VBlankView_centerButtonColor, 0);
         mBottomButtonColor = array.getColor(BlankStyleables.VBlankView_bottomButtonColor, 0);
         mForcePictureModeScreenCenter = array.getBoolean(BlankStyleables.VBlankView_forcePictureModeScreenCenter, false);
         mIsInPanel = array.getBoolean(BlankStyleables.VBlankView_isInPanel, false);
         mFollowSystemColor = array.getBoolean(BlankStyleables.VBlankView_followSystemColor, true);
         mNeedSpringByNSL = array.getBoolean(BlankStyleables.VBlankView_vblankNeedSpringByNSL, false);
         array.recycle();
      }
      // setFillViewport stretches the single child to this view's height, which the vertical
      // centering in onLayout and initViews depends on.
      setFillViewport(true);
      mIsGlobalVersion = CommonUtils.isGlobalVersion();
      // Inflates with the themed wrapper of the original context, not mContext. The boolean
      // argument attaches the layout as this view's child.
      mInflatedView = LayoutInflater.from(getContextThemeWrapper(context)).inflate(BlankLayouts.vigour_default_blank_layout, this, true);
      mBlankRootView = mInflatedView.findViewById(BlankIds.blank_root_view);
      mBlankCenterLayout = (RelativeLayout) mInflatedView.findViewById(BlankIds.blank_center);
      mIconTextLayout = (RelativeLayout) mInflatedView.findViewById(BlankIds.blank_icon_text_layout);
      mIconView = (ImageView) mInflatedView.findViewById(BlankIds.blank_icon);
      mTextView = (TextView) mInflatedView.findViewById(BlankIds.blank_text);
      mAssistTextView = (TextView) mInflatedView.findViewById(BlankIds.blank_assist_text);
      mCenterButtonLayout = (LinearLayout) mInflatedView.findViewById(BlankIds.blank_operate);
      mBottomButtonLayout = (RelativeLayout) mInflatedView.findViewById(BlankIds.blank_bottom_operate);
      // Both fades last 250 ms with the same PathInterpolator(0.33, 0, 0.67, 1).
      mShowAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      mShowAnimator.setDuration(250L);
      mShowAnimator.setInterpolator(new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F));
      mShowAnimator.addUpdateListener(mShowUpdateListener);
      mShowAnimator.addListener(mShowAnimatorListener);
      mDismissAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
      mDismissAnimator.setDuration(250L);
      mDismissAnimator.setInterpolator(new PathInterpolator(0.33F, 0.0F, 0.67F, 1.0F));
      mDismissAnimator.addUpdateListener(mDismissUpdateListener);
      mDismissAnimator.addListener(mDismissAnimatorListener);
      // Starts GONE, so the page appears only through show, showNoAnim or showPost.
      setVisibility(8);
      LogUtils.d("VBaseBlankView", "vblank_6.0.2.2");
      mIsVos7 = RomUtils.isVos7(mContext);
      // Tags this view with Boolean true under the core id torviria_vcore_isblankview_rom16_0.
      ViewUtils.setTag(this, CoreIds.torviria_vcore_isblankview_rom16_0, Boolean.valueOf(true));
      AppMethodBeat.o(73984);
   }

   /**
    * Rebuilds the icon animator unconditionally, ignoring the shared static flag, then starts it
    * and resets the main text color to the current resource color. An empty argument falls back to
    * the stored lottie json; a non-empty one is used without being stored.
    */
   public void darkModeChange(String lottieJson) {
      AppMethodBeat.i(74405);
      if (TextUtils.isEmpty(lottieJson)) {
         lottieJson = mIconLottieJson;
      }
      if (mBlankIconResource == 0 && TextUtils.isEmpty(lottieJson)) {
         mIconAnimator = BlankIconAnimator.fromDrawable(mContext, mIconDrawable, mIconDrawableAnim);
      } else {
         mIconAnimator = BlankIconAnimator.fromResource(mContext, mBlankIconResource, lottieJson);
      }
      List<String> svgPaths = mSvgPaths;
      if (svgPaths != null) {
         mIconAnimator.setSvgPaths(svgPaths);
      }
      HashMap<String, Integer> svgPathMap = mSvgPathMap;
      if (svgPathMap != null) {
         mIconAnimator.setSvgPathMap(svgPathMap);
      }
      HashMap<String[], Integer> lottieKeyPathMap = mLottieKeyPathMap;
      if (lottieKeyPathMap != null) {
         mIconAnimator.setLottieKeyPathMap(lottieKeyPathMap);
      }
      List<String[]> lottieKeyPaths = mLottieKeyPaths;
      if (lottieKeyPaths != null) {
         mIconAnimator.setLottieKeyPaths(lottieKeyPaths);
      }
      mIconAnimator.setFollowSystemColor(mFollowSystemColor);
      mIconView.setImageDrawable(mIconAnimator.getDrawable());
      mIconAnimator.start();
      LogUtils.debug("darkModeChange : " + BlankColors.torviria_vblank_text_color_rom13_5 + ", color : "
              + mContext.getResources().getColor(BlankColors.torviria_vblank_text_color_rom13_5) + "_vblank_6.0.2.2");
      if (!mIsGlobalVersion) {
         mTextView.setTextColor(mContext.getResources().getColor(BlankColors.torviria_vblank_text_color_rom13_5));
      } else {
         mTextView.setTextColor(mContext.getResources()
                 .getColor(mIsVos7 ? BlankColors.torviria_vblank_text_color_accessibilityhightext_vos7_0
                 : BlankColors.torviria_vblank_text_color_vos6_0));
      }
      AppMethodBeat.o(74405);
   }

   /**
    * Compares the window height from the state with the full display height. For example, 1300 /
    * 2400 = 0.54 > 0.5 gives true, and exactly half gives false.
    */
   public final boolean isWindowOverHalfScreen(ResponsiveState responsiveState) {
      AppMethodBeat.i(74539);
      boolean overHalf = (float) responsiveState.windowHeight / getFullScreenHeight() > 0.5F;
      AppMethodBeat.o(74539);
      return overHalf;
   }

   /**
    * True only when a state has been received and its status is 256, the same status that
    * updatePictureMode treats as picture mode.
    */
   public final boolean isFreeformWindow() {
      AppMethodBeat.i(74544);
      ResponsiveState responsiveState = this.mResponsiveState;
      boolean freeform = responsiveState != null && responsiveState.getWindowStatus() == 256;
      AppMethodBeat.o(74544);
      return freeform;
   }

   /**
    * The unchecked cast lets any Throwable, checked ones included, leave a method that declares
    * none. The RuntimeException return type exists only so callers can write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Callback for visibility changes driven by this view: onShow runs at the start of show,
    * showNoAnim and showPost, and onDismiss runs when dismissing hides the view. onShow has an
    * empty default, so implementers need only onDismiss.
    */
   public interface BlankViewListener {
      void onDismiss();

      default void onShow() {}
   }
}
