/*
 * A PopupWindow showing a row of six skin-tone variants of one emoji near a tapped anchor, and
 * reporting the chosen tone. show() stores the bean, sizes the window and dialog, themes it and
 * places the dialog over the anchor, which records horizontalOffset. It then draws each variant
 * and marks the current tone pressed before showing the window through a traced showAtLocation
 * call. A tone is chosen either by clicking a variant, which notifies the skin and emoji
 * presenters, or by selectNearestSkin followed by getSelectedSkin, which track pressed state by x
 * position. Tapping the outer container, or detaching the anchor, closes the popup.
 */
package com.baidu;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;
import com.baidu.input.emotion.data.manager.emoji.update.DefaultEmoji;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.aspectj.lang.JoinPoint;

public final class EmojiSkinPopup implements View.OnAttachStateChangeListener, View.OnClickListener {
   public static JoinPoint.StaticPart traceJoinPoint = null;
   public final View contentView;
   /**
    * Null until show() sets it; getSelectedSkin and onClick fail through throwUninitialized while
    * it is null.
    */
   public EmojiBean emojiBean;
   public final EmojiPresenter emojiPresenter;
   public final PopupWindow popupWindow;
   public final View parentView;
   public final EmojiInteraction skinPresenter;
   public final View dialogContainer;
   public final View skinSplitView;
   /**
    * Built with Kotlin mapOf, which keeps the pairs' order, so every loop visits the six views
    * from white to black.
    */
   public final Map<ImageView, EmojiSkin> skinViews;
   /**
    * Left margin of the dialog inside the popup, set by layoutPopup and subtracted from the x
    * coordinate passed to selectNearestSkin.
    */
   public int horizontalOffset;

   static {
      AppMethodBeat.i(135950);
      initTrace();
      AppMethodBeat.o(135950);
   }

   /**
    * parentView must be set before createContentView reads the context through it, and contentView
    * must exist before createPopupWindow installs it. Every skin view gets this object as its
    * click listener.
    */
   public EmojiSkinPopup(View parentView, EmojiInteraction skinPresenter, EmojiPresenter emojiPresenter) {
      super();
      Preconditions4.checkParameterNotNull(parentView, "parentView");
      Preconditions4.checkParameterNotNull(skinPresenter, "skinPresenter");
      Preconditions4.checkParameterNotNull(emojiPresenter, "emojiPresenter");
      AppMethodBeat.i(135919);
      this.parentView = parentView;
      this.skinPresenter = skinPresenter;
      this.emojiPresenter = emojiPresenter;
      this.contentView = this.createContentView();
      this.popupWindow = this.createPopupWindow();
      this.dialogContainer = this.contentView.findViewById(ViewIds6.dilaog_container);
      this.skinSplitView = this.contentView.findViewById(ViewIds6.v_skin_split);
      Map<ImageView,EmojiSkin> views = MapsKt.mapOf(new Pair[]{TuplesKt.to((ImageView)this.contentView.findViewById(ViewIds6.iv_skin_white), EmojiSkin.WHITE), TuplesKt.to((ImageView)this.contentView.findViewById(ViewIds6.iv_skin_yellow), EmojiSkin.YELLOW), TuplesKt.to((ImageView)this.contentView.findViewById(ViewIds6.iv_skin_light), EmojiSkin.LIGHT), TuplesKt.to((ImageView)this.contentView.findViewById(ViewIds6.iv_skin_dark), EmojiSkin.DARK), TuplesKt.to((ImageView)this.contentView.findViewById(ViewIds6.iv_skin_brown), EmojiSkin.BROWN), TuplesKt.to((ImageView)this.contentView.findViewById(ViewIds6.iv_skin_black), EmojiSkin.BLACK)});
      this.skinViews = views;
      Iterator<Map.Entry<ImageView, EmojiSkin>> entries = views.entrySet().iterator();

      while(entries.hasNext()) {
         entries.next().getKey().setOnClickListener((View.OnClickListener)this);
      }

      AppMethodBeat.o(135919);
   }

   public static void initTrace() {
      AppMethodBeat.i(135951);
      JoinPointFactory factory = new JoinPointFactory("EmojiSKinChangeDialog.kt", EmojiSkinPopup.class);
      traceJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 245);
      AppMethodBeat.o(135951);
   }

   public final View createContentView() {
      AppMethodBeat.i(135927);
      View view = View.inflate(this.getContext(), LayoutIds5.emoji_skin_change_dialog, null);
      // Clicks on this container reach onClick, which closes the popup.
      view.findViewById(ViewIds6.emoji_skin_container).setOnClickListener((View.OnClickListener)this);
      AppMethodBeat.o(135927);
      return view;
   }

   public final PopupWindow createPopupWindow() {
      AppMethodBeat.i(135926);
      PopupWindow window = new PopupWindow(this.parentView);
      window.setSoftInputMode(16);
      window.setSoftInputMode(16);
      // -1 is MATCH_PARENT for both sizes; applyBean replaces these sizes on every show.
      window.setWidth(-1);
      window.setHeight(-1);
      window.setClippingEnabled(false);
      window.setContentView(this.contentView);
      window.setOutsideTouchable(true);
      window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
      AppMethodBeat.o(135926);
      return window;
   }

   public final int dpToPx(Number value) {
      AppMethodBeat.i(135945);
      // The float result is truncated by the cast, e.g. 19.25 px becomes 19.
      int pixels = (int)DimenUtils.dpToPx(this.getContext(), value.floatValue());
      AppMethodBeat.o(135945);
      return pixels;
   }

   public final Context getContext() {
      AppMethodBeat.i(135921);
      Context context = this.parentView.getContext();
      AppMethodBeat.o(135921);
      return context;
   }

   public final int getPopupHeight() {
      AppMethodBeat.i(135924);
      // Recomputed from the current context on each call, as getPopupWidth also is.
      int height = this.dpToPx(59.0F);
      AppMethodBeat.o(135924);
      return height;
   }

   public final int getPopupWidth() {
      AppMethodBeat.i(135922);
      int width = this.dpToPx(243.0F);
      AppMethodBeat.o(135922);
      return width;
   }

   /**
    * The argument is an x coordinate despite its name. Each view's pressed state is cleared and
    * the view whose nearer edge is closest gets pressed; ties keep the earlier view, since only a
    * strictly smaller distance wins. E.g. x 300 with offset 100 gives 200: a view spanning 150 to
    * 183 is 17 away, while one spanning 190 to 223 is 10 away and is chosen. An empty map presses
    * nothing, and a single view is pressed without first being cleared.
    */
   public final void selectNearestSkin(float index) {
      AppMethodBeat.i(135932);
      index -= (float)this.horizontalOffset;
      Iterator<ImageView> iterator = this.skinViews.keySet().iterator();
      ImageView nearest;
      if (!iterator.hasNext()) {
         nearest = null;
      } else {
         nearest = iterator.next();
         if (iterator.hasNext()) {
            nearest.setPressed(false);
            float nearestDistance = nearest.getLeft() >= index && nearest.getRight() <= index ? 0.0F
                    : Math.min(Math.abs(nearest.getLeft() - index), Math.abs(nearest.getRight() - index));
            do {
               ImageView candidate = iterator.next();
               candidate.setPressed(false);
               float distance;
               if (candidate.getLeft() >= index && candidate.getRight() <= index) {
                  distance = 0.0F;
               } else {
                  distance = Math.min(Math.abs(candidate.getLeft() - index), Math.abs(candidate.getRight() - index));
               }

               if (Float.compare(nearestDistance, distance) > 0) {
                  nearest = candidate;
                  nearestDistance = distance;
               }
            } while(iterator.hasNext());
         }
      }

      if (nearest != null) {
         nearest.setPressed(true);
      }

      AppMethodBeat.o(135932);
   }

   public final void dismiss() {
      AppMethodBeat.i(135931);
      if (this.popupWindow.isShowing()) {
         this.popupWindow.dismiss();
      }

      AppMethodBeat.o(135931);
   }

   /**
    * Pairs the shown emoji with the skin of the first pressed view in map order, or with null when
    * no view is pressed.
    */
   public final Pair<EmojiBean, EmojiSkin> getSelectedSkin() {
      AppMethodBeat.i(135934);
      Set<ImageView> views = this.skinViews.keySet();
      Iterator<ImageView> iterator = views.iterator();
      ImageView pressed;
      while(true) {
         if (iterator.hasNext()) {
            pressed = iterator.next();
            if (!pressed.isPressed()) {
               continue;
            }
            break;
         }

         pressed = null;
         break;
      }

      EmojiSkin skin;
      if (pressed != null) {
         skin = this.skinViews.get(pressed);
      } else {
         skin = null;
      }

      EmojiBean bean = this.emojiBean;
      if (bean != null) {
         Pair<EmojiBean, EmojiSkin> result = new Pair<>(bean, skin);
         AppMethodBeat.o(135934);
         return result;
      } else {
         Preconditions4.throwUninitialized("emojiBean");
         // If throwUninitialized returns, throw null raises a NullPointerException, so this path
         // never yields a value.
         throw null;
      }
   }

   public final boolean isShowing() {
      AppMethodBeat.i(135930);
      boolean showing = this.popupWindow.isShowing();
      AppMethodBeat.o(135930);
      return showing;
   }

   @Override
   public void onClick(View view) {
      AppMethodBeat.i(135947);
      Preconditions4.checkParameterNotNull(view, "v");
      // A tap on the outer container closes the popup; clicks on views that are neither the
      // container nor a skin view are ignored.
      if (view.getId() == ViewIds6.emoji_skin_container) {
         this.popupWindow.dismiss();
      } else if (this.skinViews.containsKey(view)) {
         EmojiBean selectedBean = this.emojiBean;
         if (selectedBean == null) {
            Preconditions4.throwUninitialized("emojiBean");
            throw null;
         }
         EmojiSkin skin = this.skinViews.get(view);
         Preconditions4.checkNotNull(skin);
         // The skin presenter is told first, then the popup closes. The item is then rebound and
         // clicked, and the bean is re-read and checked before each of those calls.
         this.skinPresenter.onSkinSelected(selectedBean, skin);
         this.popupWindow.dismiss();
         EmojiBean updatedBean = this.emojiBean;
         if (updatedBean == null) {
            Preconditions4.throwUninitialized("emojiBean");
            throw null;
         }
         this.emojiPresenter.bindItem(updatedBean);
         EmojiBean refreshedBean = this.emojiBean;
         if (refreshedBean == null) {
            Preconditions4.throwUninitialized("emojiBean");
            throw null;
         }
         this.emojiPresenter.onItemClicked(refreshedBean);
         EmojiBean notifiedBean = this.emojiBean;
         if (notifiedBean == null) {
            Preconditions4.throwUninitialized("emojiBean");
            throw null;
         }
         this.skinPresenter.checkAppRestriction(notifiedBean);
      }
      AppMethodBeat.o(135947);
   }

   @Override
   public void onViewAttachedToWindow(View view) {
   }

   /**
    * applyBean registers this on the anchor; the anchor leaving its window closes the popup and
    * removes the listener.
    */
   @Override
   public void onViewDetachedFromWindow(View view) {
      AppMethodBeat.i(135949);
      if (this.popupWindow.isShowing()) {
         this.popupWindow.dismiss();
      }

      if (view != null) {
         view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
      }

      AppMethodBeat.o(135949);
   }

   /**
    * Order matters. applyBean stores the bean and closes any open popup, layoutPopup sets
    * horizontalOffset for later selectNearestSkin calls, and updateSkinIcons marks the current
    * skin pressed before the window appears.
    */
   public final void show(ImageView anchor, EmojiBean bean) {
      AppMethodBeat.i(135929);
      Preconditions4.checkParameterNotNull(anchor, "anchor");
      Preconditions4.checkParameterNotNull(bean, "bean");
      this.applyBean(anchor, bean);
      this.updateLayout();
      this.applyTheme();
      this.layoutPopup((View)anchor);
      this.updateSkinIcons(bean);
      this.showPopup();
      AppMethodBeat.o(135929);
   }

   public final void applyBean(ImageView anchor, EmojiBean bean) {
      AppMethodBeat.i(135935);
      this.emojiBean = bean;
      if (this.popupWindow.isShowing()) {
         this.popupWindow.dismiss();
      }

      // E.g. keyboardPaddingBottom 1080 and candidateWidthLandscape 120 give a width of 960; the
      // height comes from DimenUtils.getWindowHeight.
      this.popupWindow.setWidth(ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape);
      this.popupWindow.setHeight(DimenUtils.getWindowHeight());
      anchor.addOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
      AppMethodBeat.o(135935);
   }

   public final void applyTheme() {
      AppMethodBeat.i(135944);
      Drawable background = this.dialogContainer.getBackground();
      if (background != null) {
         ColorFilter filter;
         // With a multiplier of 0, the LightingColorFilter replaces the drawable's colors with the
         // skin background color. The default light theme leaves the drawable unfiltered.
         if (SkinColors.isDefault() && SkinColors.isLightTheme()) {
            filter = null;
         } else {
            filter = new LightingColorFilter(0, SkinColors.getBackgroundColor());
         }

         background.setColorFilter(filter);
      }

      int splitColor;
      if (SkinColors.isLightTheme()) {
         // Light themes use a fixed color; other themes use the text color passed through
         // withAlpha with 0.4.
         splitColor = -2105377;
      } else {
         splitColor = SkinColors.withAlpha(0.4F, SkinColors.getTextColor());
      }

      View splitView = this.skinSplitView;
      if (splitView != null) {
         splitView.setBackgroundColor(splitColor);
      }

      AppMethodBeat.o(135944);
   }

   /**
    * When the dialog's layout params have no margins, nothing changes, horizontalOffset included.
    */
   public final void layoutPopup(View anchor) {
      AppMethodBeat.i(135937);
      ViewGroup.LayoutParams layoutParams = this.dialogContainer.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         int[] anchorLocation = new int[2];
         anchor.getLocationOnScreen(anchorLocation);
         int[] rootLocation = new int[2];
         ModuleManager2.get(ImeHost.class).getLayoutSettings().getContainerView().getLocationOnScreen(rootLocation);
         // Anchor position relative to the layout settings' container view.
         int x = anchorLocation[0] - rootLocation[0];
         int y = anchorLocation[1] - rootLocation[1];
         // center the popup over the anchor, kept inside the keyboard width
         this.horizontalOffset = RangesKt.coerceIn(x - ImeGlobal.candidateWidthLandscape - (this.getPopupWidth() - anchor.getWidth()) / 2, 0, ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape - this.getPopupWidth());
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
         params.leftMargin = this.horizontalOffset;
         int gap = this.dpToPx(7.0F);
         // Places the dialog a popup height above the anchor's y, shifted by the top offset and a
         // 7 dp gap, and never above 0.
         params.topMargin = RangesKt.coerceAtLeast(y - this.getPopupHeight() + DimenUtils.getTopOffset() + gap, 0);
      }
      AppMethodBeat.o(135937);
   }

   public final void showPopup() {
      try {
         AppMethodBeat.i(135941);
         int left = ImeGlobal.candidateWidthLandscape;
         int[] offset = ModuleManager2.get(ImeHost.class).getCoordinates();
         int x = left + offset[0];
         int y = offset[1] + 0;
         PopupWindow window = this.popupWindow;
         View parent = this.parentView;
         // The trace manager receives the same arguments as the showAtLocation call below, just
         // before that call.
         JoinPoint invocation = JoinPointFactory.newInvoker(traceJoinPoint, this, window, new Object[]{parent, Boxing.boxInt(51), Boxing.boxInt(x), Boxing.boxInt(y)});
         TraceManager2.getInstance().onMethodCall(invocation);
         // 51 is Gravity.TOP | Gravity.LEFT, so x and y count from the top-left. x is
         // candidateWidthLandscape plus the host's first coordinate.
         window.showAtLocation(parent, 51, x, y);
         AppMethodBeat.o(135941);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final void updateLayout() {
      AppMethodBeat.i(135943);
      this.dialogContainer.getLayoutParams().width = this.getPopupWidth();
      this.dialogContainer.getLayoutParams().height = this.getPopupHeight();
      for (Map.Entry<ImageView, EmojiSkin> entry : this.skinViews.entrySet()) {
         entry.getKey().getLayoutParams().width = this.dpToPx(33.0F);
         entry.getKey().getLayoutParams().height = this.dpToPx(33.0F);
      }
      ViewGroup.LayoutParams splitParams = this.skinSplitView.getLayoutParams();
      splitParams.height = this.dpToPx(27.0F);
      if (splitParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) splitParams;
         params.leftMargin = this.dpToPx(8.0F);
         params.rightMargin = this.dpToPx(8.0F);
      }
      AppMethodBeat.o(135943);
   }

   public final void updateSkinIcons(EmojiBean bean) {
      AppMethodBeat.i(135939);
      // Compared with each view's skin by identity; a null current skin leaves every view
      // unpressed.
      EmojiSkin currentSkin = this.skinPresenter.getSkin(bean);
      DefaultEmoji emojiSource = EmojiDictionary.getInstance().createEmojiSource();
      Iterator<Map.Entry<ImageView, EmojiSkin>> entries = this.skinViews.entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry<ImageView, EmojiSkin> entry = entries.next();
         // Each view shows this emoji's bitmap in that view's own skin.
         entry.getKey().setImageBitmap(emojiSource.getEmojiBitmap(bean.getEmojiId(), entry.getValue()));
         boolean selected;
         if (currentSkin == entry.getValue()) {
            selected = true;
         } else {
            selected = false;
         }

         entry.getKey().setPressed(selected);
      }

      AppMethodBeat.o(135939);
   }

   /**
    * Erasure of T lets any throwable pass unchecked, as in the other popup classes.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
