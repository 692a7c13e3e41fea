/*
 * Manages a set of light-effect nodes keyed by an integer effect id and drawn as children of this
 * frame renderer. A caller first creates or reshapes a node with one of the add methods, which
 * stores it in effectMap and leaves its renderer detached. showAmbientEffect then attaches it and
 * runs its appear animation, and hideAmbientLightEffect runs the hide animation and detaches it
 * when that ends. A node keeps the type it was created with, and most per-id setters do nothing
 * for an id that was never added. When the global setting ambient_debug_key is 1, debug settings
 * override HDR ratio, duration, size and blur radius. HDR ratios above 1.0 go to hdrCallback on
 * show and are reported back as 1.0 when an appear ends or a hide runs.
 */
package com.vivo.systemlighteffect.ambientlight;

import android.content.Context;
import android.os.Trace;
import android.view.animation.Interpolator;

import com.baidu.AmbientEffectNode;
import com.baidu.FrameRenderer;
import com.baidu.HdrCallback;
import com.baidu.ValueAnimation;
import com.baidu.Logger5;
import com.baidu.SystemEffectUtils;
import com.baidu.VibrancyUtils2;
import com.baidu.RenderTree;
import com.baidu.ScreenUtils;
import com.baidu.SettingsUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public class AmbientLightEffect extends FrameRenderer {
   /**
    * Every node made by the add methods, keyed by effect id. Nothing here removes entries, so an
    * add call with an id already present reuses that node with its type and settings.
    */
   public final HashMap<Integer, AmbientEffectNode> effectMap;
   /**
    * Receives HDR ratio changes. It is replaced only by setHdrRatio with a non-null argument, and
    * every report checks it for null first.
    */
   public HdrCallback hdrCallback;
   public final Context context;
   public int centerX;
   public int centerY;
   public int effectHeight;
   public int effectWidth;
   public int offsetX;
   public int offsetY;
   /**
    * Whether nodes created from now on get the vibrancy (blurred backdrop) effect: the system's
    * vibrancy switch when the effect is made, changeable with {@link #setVibrancyEnabled}.
    */
   public boolean vibrancyEnabled = SystemEffectUtils.isVibrancyEnabled();

   /** Sets whether nodes created from now on get the vibrancy effect. */
   public void setVibrancyEnabled(boolean enabled) {
      this.vibrancyEnabled = enabled;
   }

   public AmbientLightEffect(Context context) {
      super(context);
      AppMethodBeat.i(52338);
      this.effectMap = new HashMap<>(2);
      this.context = context;
      AppMethodBeat.o(52338);
   }

   public void showAmbientEffect(int effectId) {
      AppMethodBeat.i(52490);
      // Without real-time blur support the call only logs and returns, before any trace section
      // opens, so this path needs no endSection.
      if (!VibrancyUtils2.isRealtimeBlurEnabled(this.context)) {
         Logger5.d("AmbientLightEffect", "showAmbientEffect effectId = " + effectId + " is not support ambient light");
         AppMethodBeat.o(52490);
      } else {
         Logger5.d("AmbientLightEffect", "showAmbientEffect effectId = " + effectId);
         Trace.beginSection("AmbientLightEffect.showAmbientEffect");
         // An id that was never added falls through to the closing trace calls without effect.
         AmbientEffectNode node = this.effectMap.get(effectId);
         if (node != null) {
            // The renderer is detached and then attached again, so a show on a node that is
            // already shown attaches it afresh.
            this.removeChild(node.getRenderer());
            this.addChild(node.getRenderer());
            node.updateHdrMode();
            // A zero duration shows the node at once. No appear animation runs, so nothing resets
            // the HDR ratio on completion, and a ratio above 1.0 stays reported until
            // hideAmbientLightEffect resets it.
            if (node.getDuration() == 0) {
               // Only ratios above 1.0 are reported: 1.0 sends nothing, while 1.5 sends 1.5.
               if (node.getHdrRadio() > 1.0F && this.hdrCallback != null) {
                  this.hdrCallback.onHdrRatio(node.getHdrRadio());
               }

               // A hide animation still registered for this id is stopped and removed before the
               // redraw.
               node.getHideAnimator().running = false;
               this.removeAnimator(node.getEffectId(), node.getHideAnimator());
               this.invalidate();
            } else {
               if (node.getHdrRadio() > 1.0F && this.hdrCallback != null) {
                  this.hdrCallback.onHdrRatio(node.getHdrRadio());
               }

               // The ratio goes out before the appear starts, and the appear's end listener later
               // reports 1.0.
               this.startAppearAnimation(node);
            }
         }

         Trace.endSection();
         AppMethodBeat.o(52490);
      }
   }

   /**
    * The listener goes to startHideAnimation and is called only when a nonzero-duration hide ends.
    * With a zero duration it is never called.
    */
   public void hideAmbientLightEffect(int effectId, AmbientEffectNode.AnimationEndListener listener) {
      AppMethodBeat.i(52503);
      Logger5.d("AmbientLightEffect", "hideAmbientLightEffect effectId = " + effectId);
      Trace.beginSection("AmbientLightEffect.hideAmbientLightEffect");
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         // A zero duration detaches the renderer at once with no animation.
         if (node.getDuration() == 0) {
            this.removeChild(node.getRenderer());
            this.invalidate();
         } else {
            this.startHideAnimation(node, listener);
         }

         // With a nonzero duration and a ratio above 1.0, the callback gets 1.0 twice: once from
         // startHideAnimation, which runs before disableHdr, and once here.
         if (node.getHdrRadio() > 1.0F) {
            node.disableHdr();
            if (this.hdrCallback != null) {
               this.hdrCallback.onHdrRatio(1.0F);
            }
         }
      }

      Trace.endSection();
      AppMethodBeat.o(52503);
   }

   /**
    * Creates the type-2 node for effectId or reshapes the existing one. An id held by a node of
    * another type is left unchanged and an error is logged.
    */
   public void addRoundRectAmbientEffect(int effectId, float effectWidth, float effectHeight, float centerX, float centerY, float posX, float posY, float roundX, float roundY) {
      AppMethodBeat.i(52450);
      Logger5.d("AmbientLightEffect", "addRoundRectAmbientEffect effectId = " + effectId + ", effectWidth = " + effectWidth + ", effectHeight = " + effectHeight + ", centerX = " + centerX + ", centerY = " + centerY + ", posX =" + posX + ", posY = " + posY + ", roundX = " + roundX + ", roundY = " + roundY);
      Trace.beginSection("AmbientLightEffect.addRoundRectAmbientEffect");
      AmbientEffectNode node = this.effectMap.get(effectId);
      // A new node starts invisible and gets its paint and the vibrancy setting only here; reused
      // nodes skip this block.
      if (node == null) {
         node = new AmbientEffectNode(2, this.context);
         node.setEffectId(effectId);
         this.effectMap.put(effectId, node);
         node.initPaint();
         if (this.vibrancyEnabled) {
            node.enableVibrancyEffect();
         }

         node.getRenderer().setVisible(false);
      } else if (node.getType() != 2) {
         Logger5.e("AmbientLightEffect", "addRoundRectAmbientEffect effectId is not rect");
         // The early return closes the trace section and the traced exit so both begin/end pairs
         // stay balanced.
         Trace.endSection();
         AppMethodBeat.o(52450);
         return;
      }

      node.setSize(effectWidth, effectHeight);
      // setOffset carries the corner radii, as updateRoundRadius does for types 2 and 3.
      node.setOffset(roundX, roundY);
      node.setTouchPosition(centerX, centerY, posX, posY);
      // With ambient_debug_key at 1, the debug keys replace HDR ratio, duration and blur radius,
      // and widen width and height by dpToPx of a dp delta. With the keys unset, this gives HDR
      // 1.0, duration 200 and blur 100.
      if (SettingsUtils.getGlobalInt(this.context, "ambient_debug_key", 0) == 1) {
         node.setHdrRadio(SettingsUtils.getGlobalFloat(this.context, "ambient_debug_hdr_key", 1.0F));
         node.setDuration(SettingsUtils.getGlobalInt(this.context, "ambient_debug_animation_duration_radius_key", 200));
         Context ctx = this.context;
         effectWidth += ScreenUtils.dpToPx(ctx, SettingsUtils.getGlobalInt(ctx, "ambient_debug_react_width_d_radius_key", 0));
         ctx = this.context;
         effectHeight += ScreenUtils.dpToPx(ctx, SettingsUtils.getGlobalInt(ctx, "ambient_debug_react_height_d_radius_key", 0));
         node.setSize(effectWidth, effectHeight);
         node.setBlurRadius((float)SettingsUtils.getGlobalInt(this.context, "ambient_debug_radius_key", 100));
         node.setTouchPosition(centerX, centerY, posX, posY);
      }

      // Every path that gets this far detaches the renderer, so adding or reshaping a shown node
      // takes it off screen until showAmbientEffect attaches it again.
      this.removeChild(node.getRenderer());
      Trace.endSection();
      AppMethodBeat.o(52450);
   }

   /**
    * Creates or reshapes the type-4 node. Unlike the other add methods, it has no debug override.
    */
   public void addOvalAmbientEffect(int effectId, float effectWidth, float effectHeight, float radius, float x, float y) {
      AppMethodBeat.i(52405);
      Logger5.d("AmbientLightEffect", "addOvalAmbientEffect effectId = " + effectId + ", effectWidth = " + effectWidth + ", effectHeight = " + effectHeight + ", radius = " + radius + ", x = " + x + ", y = " + y);
      Trace.beginSection("AmbientLightEffect.addOvalAmbientEffect");
      AmbientEffectNode node = this.effectMap.get(effectId);
      // Radius, size and position are set before initPaint for a new node, then set again below
      // for new and reused nodes alike.
      if (node == null) {
         node = new AmbientEffectNode(4, this.context);
         node.setEffectId(effectId);
         this.effectMap.put(effectId, node);
         node.getRenderer().setVisible(false);
         node.setRadius(radius);
         node.setSize(effectWidth, effectHeight);
         node.getRenderer().setPosition(x, y);
         node.initPaint();
         if (this.vibrancyEnabled) {
            node.enableVibrancyEffect();
         }
      } else if (node.getType() != 4) {
         Logger5.e("AmbientLightEffect", "addOvalAmbientEffect effectId is not oval");
         Trace.endSection();
         AppMethodBeat.o(52405);
         return;
      }

      node.setRadius(radius);
      node.setSize(effectWidth, effectHeight);
      node.getRenderer().setPosition(x, y);
      this.removeChild(node.getRenderer());
      Trace.endSection();
      AppMethodBeat.o(52405);
   }

   /**
    * Creates or reshapes the type-1 node. Only radius and renderer position are set; size is left
    * to the update methods.
    */
   public void addCircleAmbientEffect(int effectId, float radius, float x, float y) {
      AppMethodBeat.i(52376);
      Logger5.d("AmbientLightEffect", "addCircleAmbientEffect effectId = " + effectId + ", radius = " + radius + ", x = " + x + ", y = " + y);
      Trace.beginSection("AmbientLightEffect.addCircleAmbientEffect");
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node == null) {
         node = new AmbientEffectNode(1, this.context);
         node.setEffectId(effectId);
         this.effectMap.put(effectId, node);
         node.getRenderer().setVisible(false);
         node.initPaint();
         if (this.vibrancyEnabled) {
            node.enableVibrancyEffect();
         }
      } else if (node.getType() != 1) {
         Logger5.e("AmbientLightEffect", "addCircleAmbientEffect effectId is not circle");
         Trace.endSection();
         AppMethodBeat.o(52376);
         return;
      }

      node.setRadius(radius);
      node.getRenderer().setPosition(x, y);
      if (SettingsUtils.getGlobalInt(this.context, "ambient_debug_key", 0) == 1) {
         node.setHdrRadio(SettingsUtils.getGlobalFloat(this.context, "ambient_debug_hdr_key", 1.0F));
         node.setDuration(SettingsUtils.getGlobalInt(this.context, "ambient_debug_animation_duration_radius_key", 200));
         Context ctx = this.context;
         // The debug dp delta is added to the radius in px, after the plain radius was already
         // applied above.
         radius += ScreenUtils.dpToPx(ctx, SettingsUtils.getGlobalInt(ctx, "ambient_debug_circle_d_key", 0));
         node.setRadius(radius);
         node.setBlurRadius((float)SettingsUtils.getGlobalInt(this.context, "ambient_debug_radius_key", 100));
      }

      this.removeChild(node.getRenderer());
      Trace.endSection();
      AppMethodBeat.o(52376);
   }

   /**
    * Creates or reshapes the type-3 node. It has one size for both sides, and offsetX serves as
    * both corner radii.
    */
   public void addRoundSquareAmbientEffect(int effectId, float effectSize, float centerX, float centerY, float offsetX) {
      AppMethodBeat.i(52476);
      Trace.beginSection("AmbientLightEffect.addRoundSquareAmbientEffect");
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node == null) {
         node = new AmbientEffectNode(3, this.context);
         node.setEffectId(effectId);
         this.effectMap.put(effectId, node);
         node.initPaint();
         if (this.vibrancyEnabled) {
            node.enableVibrancyEffect();
         }

         node.getRenderer().setVisible(false);
      } else if (node.getType() != 3) {
         Logger5.e("AmbientLightEffect", "addRoundSquareAmbientEffect effectId is not square");
         Trace.endSection();
         AppMethodBeat.o(52476);
         return;
      }

      node.setSize(effectSize, effectSize);
      node.setOffset(offsetX, offsetX);
      // The centre goes to node.setPosition, whereas circle and oval nodes position their renderer
      // directly.
      node.setPosition(centerX, centerY);
      if (SettingsUtils.getGlobalInt(this.context, "ambient_debug_key", 0) == 1) {
         node.setHdrRadio(SettingsUtils.getGlobalFloat(this.context, "ambient_debug_hdr_key", 1.0F));
         node.setDuration(SettingsUtils.getGlobalInt(this.context, "ambient_debug_animation_duration_radius_key", 200));
         Context ctx = this.context;
         // The same debug delta is read twice and added to both sides, so effectSize 100 becomes
         // 100 + dpToPx(delta) on each side and the node stays square.
         float debugWidth = ScreenUtils.dpToPx(ctx, SettingsUtils.getGlobalInt(ctx, "ambient_debug_square_d_radius_key", 0)) + effectSize;
         ctx = this.context;
         node.setSize(debugWidth, effectSize + ScreenUtils.dpToPx(ctx, SettingsUtils.getGlobalInt(ctx, "ambient_debug_square_d_radius_key", 0)));
         node.setBlurRadius((float)SettingsUtils.getGlobalInt(this.context, "ambient_debug_radius_key", 100));
      }

      this.removeChild(node.getRenderer());
      Trace.endSection();
      AppMethodBeat.o(52476);
   }

   /**
    * Only types 2 and 3 take corner radii. Other types are ignored without a redraw.
    */
   public void updateRoundRadius(int effectId, float roundRadiusX, float roundRadiusY) {
      AppMethodBeat.i(52540);
      Logger5.d("AmbientLightEffect", "updateAmbientLightSizeAndPosition" + effectId + ",roundX=" + roundRadiusX + ",roundY=" + roundRadiusY);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         int type = node.getType();
         if (type == 2 || type == 3) {
            node.setOffset(roundRadiusX, roundRadiusY);
            this.invalidate();
         }
      }

      AppMethodBeat.o(52540);
   }

   /**
    * Types 2 and 3 must have a RenderTree.RoundRectNode renderer, or the cast throws
    * ClassCastException.
    */
   public void setRectOrSquareFlag(int effectId, boolean rectOrSquare) {
      AppMethodBeat.i(52547);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         int type = node.getType();
         if (type == 2 || type == 3) {
            ((RenderTree.RoundRectNode)node.getRenderer()).setUseReflection(rectOrSquare);
         }
      }

      AppMethodBeat.o(52547);
   }

   /**
    * Each type applies size and position its own way. An existing node of any other type is still
    * redrawn but left unchanged.
    */
   public void updateSizeAndPosition(int effectId, float effectWidth, float effectHeight, float rectX, float rectY) {
      AppMethodBeat.i(52523);
      Logger5.d("AmbientLightEffect", "updateAmbientLightSizeAndPosition" + effectId + ",effectWidth=" + effectWidth + ",effectHeight=" + effectHeight + ",centerX=" + rectX + ",centerY=" + rectY);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         int type = node.getType();
         if (type == 1) {
            node.setSize(effectWidth, effectHeight);
            node.getRenderer().setPosition(rectX, rectY);
         } else if (type == 2) {
            node.setSize(effectWidth, effectHeight);
            // The touch point is set to the middle of the new size: width 200 and height 100 give
            // (100, 50).
            node.setTouchPosition(rectX, rectY, effectWidth / 2.0F, effectHeight / 2.0F);
         } else if (type == 3) {
            node.setSize(effectWidth, effectHeight);
            node.setPosition(rectX, rectY);
         } else if (type == 4) {
            node.setSize(effectWidth, effectHeight);
            node.getRenderer().setPosition(rectX, rectY);
         }

         this.invalidate();
      }

      AppMethodBeat.o(52523);
   }

   /**
    * Only types 1 and 4 are changed, with horizontalCornerRadius as their radius. Any existing
    * node is redrawn.
    */
   public void updateOvalSizeAndPosition(int effectId, float effectWidth, float effectHeight, float horizontalCornerRadius, float rectX, float rectY) {
      AppMethodBeat.i(52531);
      Logger5.d("AmbientLightEffect", "updateAmbientLightSizeAndPosition" + effectId + ",effectWidth=" + effectWidth + ",effectHeight=" + effectHeight + ",centerX=" + rectX + ",centerY=" + rectY);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         int type = node.getType();
         if (type == 1 || type == 4) {
            node.setSize(effectWidth, effectHeight);
            node.setRadius(horizontalCornerRadius);
            node.getRenderer().setPosition(rectX, rectY);
         }

         this.invalidate();
      }

      AppMethodBeat.o(52531);
   }

   public void setAnimationDuration(int effectId, int animationDuration) {
      AppMethodBeat.i(52559);
      Logger5.d("AmbientLightEffect", "setAnimationDuration effectId = " + effectId + ", duration = " + animationDuration);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         node.setDuration(animationDuration);
      }

      // The debug duration wins over the requested one: asking for 300 with ambient_debug_key at 1
      // and no duration key set leaves 200.
      if (node != null && SettingsUtils.getGlobalInt(this.context, "ambient_debug_key", 0) == 1) {
         node.setDuration(SettingsUtils.getGlobalInt(this.context, "ambient_debug_animation_duration_radius_key", 200));
      }

      AppMethodBeat.o(52559);
   }

   public void setEffectScale(int effectId, float effectScale) {
      AppMethodBeat.i(52568);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         // The scale is passed on as the node's inset, which setAnimationStartRadius also uses.
         node.setInset(effectScale);
      }

      AppMethodBeat.o(52568);
   }

   public void setEffectAlpha(int effectId, float alpha) {
      AppMethodBeat.i(52596);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         node.setProgress(alpha);
      }

      AppMethodBeat.o(52596);
   }

   public void setGradientStops(int effectId, int[] colors, float[] alphas, float[] realRadiusXys) {
      AppMethodBeat.i(52588);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         // The arrays are passed through unchecked, so any length rules are the node's.
         node.setColorsAndAlphas(colors, alphas, realRadiusXys);
      }

      AppMethodBeat.o(52588);
   }

   public void setRectFlag(int effectId, boolean widthEqualsHeight) {
      AppMethodBeat.i(52580);
      AmbientEffectNode node = this.effectMap.get(effectId);
      // Only the type-2 node takes this flag; other types ignore it.
      if (node != null && node.getType() == 2) {
         node.setScaleEnabled(widthEqualsHeight);
      }

      AppMethodBeat.o(52580);
   }

   public int getOffsetX() {
      return this.offsetX;
   }

   public void setOffsetX(int x) {
      this.offsetX = x;
   }

   public int getOffsetY() {
      return this.offsetY;
   }

   public void setOffsetY(int y) {
      this.offsetY = y;
   }

   public int getEffectWidth() {
      return this.effectWidth;
   }

   public void setEffectWidth(int effectWidth) {
      this.effectWidth = effectWidth;
   }

   public int getEffectHeight() {
      return this.effectHeight;
   }

   public void setEffectHeight(int effectHeight) {
      this.effectHeight = effectHeight;
   }

   public int getCenterX() {
      return this.centerX;
   }

   public void setCenterX(int centerX) {
      this.centerX = centerX;
   }

   public int getCenterY() {
      return this.centerY;
   }

   public void setCenterY(int centerY) {
      this.centerY = centerY;
   }

   public void setBlurRadius(int effectId, float radius) {
      AppMethodBeat.i(52615);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         // The log runs only for an existing node. The debug radius then overrides the value just
         // set.
         Logger5.d("AmbientLightEffect", "setBlurRadius effectId = " + effectId + ", blurRadius = " + radius);
         node.setBlurRadius(radius);
      }

      if (node != null && SettingsUtils.getGlobalInt(this.context, "ambient_debug_key", 0) == 1) {
         node.setBlurRadius((float)SettingsUtils.getGlobalInt(this.context, "ambient_debug_radius_key", 100));
      }

      AppMethodBeat.o(52615);
   }

   public void setAppearInterpolator(int effectId, Interpolator interpolator) {
      AppMethodBeat.i(52622);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         // The interpolator stays on the node's appear animator and is used each time
         // startAppearAnimation registers it.
         node.getAppearAnimator().setInterpolator(interpolator);
      }

      AppMethodBeat.o(52622);
   }

   public void setHideInterpolator(int effectId, Interpolator interpolator) {
      AppMethodBeat.i(52630);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         node.getHideAnimator().setInterpolator(interpolator);
      }

      AppMethodBeat.o(52630);
   }

   /**
    * Stores the ratio without reporting it; the report happens at show time. A null callback keeps
    * the previous one.
    */
   public void setHdrRatio(int effectId, float hdrRatio, HdrCallback hdrCallback) {
      AppMethodBeat.i(52648);
      Logger5.d("AmbientLightEffect", "setHdrRadio effectId = " + effectId + ", hdrRadio = " + hdrRatio);
      if (hdrCallback != null) {
         this.hdrCallback = hdrCallback;
      }

      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null) {
         node.setHdrRadio(hdrRatio);
         if (SettingsUtils.getGlobalInt(this.context, "ambient_debug_key", 0) == 1) {
            node.setHdrRadio(SettingsUtils.getGlobalFloat(this.context, "ambient_debug_hdr_key", 1.0F));
         }
      }

      AppMethodBeat.o(52648);
   }

   /**
    * Each call replaces the node's appear listener. The appear animator is registered and the hide
    * animator stopped and removed before startAnimator runs for this id.
    */
   public final void startAppearAnimation(final AmbientEffectNode node) {
      AppMethodBeat.i(52662);
      node.reset();
      final ValueAnimation appearAnimation = node.getAppearAnimator();
      node.setAppearListener(new AmbientEffectNode.AnimationEndListener() {
         @Override
         public void onEnd() {
            AppMethodBeat.i(57550);
            Logger5.d("AmbientLightEffect", "startAppearAnimation onAnimationEnd effectId:" + node.getEffectId() + "; hdrRatio = " + node.getHdrRadio());
            // HDR is turned off and 1.0 reported only if the ratio was above 1.0 when the appear
            // ends.
            if (node.getHdrRadio() > 1.0F) {
               node.disableHdr();
               if (AmbientLightEffect.this.hdrCallback != null) {
                  AmbientLightEffect.this.hdrCallback.onHdrRatio(1.0F);
               }
            }

            AmbientLightEffect.this.invalidate();
            AppMethodBeat.o(57550);
         }
      });
      appearAnimation.running = true;
      this.addAnimator(node.getEffectId(), appearAnimation);
      Logger5.d("AmbientLightEffect", "effectId:" + node.getEffectId() + " startAppearAnimation remove hideAnimation:" + node.getHideAnimator().hashCode());
      node.getHideAnimator().running = false;
      this.removeAnimator(node.getEffectId(), node.getHideAnimator());
      this.startAnimator(node.getEffectId());
      AppMethodBeat.o(52662);
   }

   /**
    * The listener must not be null, since the hide end listener calls it unconditionally. HDR is
    * not disabled here; hideAmbientLightEffect does that afterwards.
    */
   public final void startHideAnimation(final AmbientEffectNode node, final AmbientEffectNode.AnimationEndListener listener) {
      AppMethodBeat.i(52690);
      final ValueAnimation hideAnimation = node.getHideAnimator();
      ValueAnimation appearAnimation = node.getAppearAnimator();
      Logger5.d("AmbientLightEffect", "effectId:" + node.getEffectId() + " hideAnimation remove appearAnimation:" + appearAnimation.hashCode());
      appearAnimation.running = false;
      this.removeAnimator(node.getEffectId(), appearAnimation);
      // 1.0 is reported as the hide starts, before the node's HDR is disabled.
      if (node.getHdrRadio() > 1.0F && this.hdrCallback != null) {
         this.hdrCallback.onHdrRatio(1.0F);
      }

      hideAnimation.running = true;
      this.addAnimator(node.getEffectId(), hideAnimation);
      node.setHideListener(new AmbientEffectNode.AnimationEndListener() {
         @Override
         public void onEnd() {
            AppMethodBeat.i(61334);
            // On hide end, the caller's listener runs first, then the renderer is detached and the
            // hide animator unregistered.
            listener.onEnd();
            AmbientLightEffect.this.removeChild(node.getRenderer());
            Logger5.d("AmbientLightEffect", "effectId:" + node.getEffectId() + " hideAnimation onAnimationEnd remove hideAnimation:" + hideAnimation.hashCode());
            AmbientLightEffect.this.removeAnimator(node.getEffectId(), hideAnimation);
            AppMethodBeat.o(61334);
         }
      });
      this.startAnimator(node.getEffectId());
      AppMethodBeat.o(52690);
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      AppMethodBeat.i(52347);
      // The base class handles the size change first; this override only adds a log.
      super.onSizeChanged(w, h, oldw, oldh);
      Logger5.d("AmbientLightEffect", "onSizeChanged:" + w + " h" + h + "oldw " + oldw + " oldh" + oldh);
      AppMethodBeat.o(52347);
   }

   // --- Vibrancy of the host and its offsets, as the view effect reads them ---

   /** The vibrancy style the host applies (its dark-mode or layer-order value). */
   public int vibrancyStyle;
   /** The vibrancy strength the host applies. */
   public int vibrancyStrength = 1;
   /** An offset applied on all four sides; 0 when the per-side offsets apply. */
   public int symmetricOffset;
   public int leftOffset;
   public int topOffset;
   public int rightOffset;
   public int bottomOffset;
   /** The x offset of the ring of each effect id, in px. */
   public final HashMap<Integer, Float> rotationZ = new HashMap<>();

   /** Turns vibrancy on or off for nodes created from now on, with the style the host applies. */
   public void setVibrancyEnabled(boolean enabled, int style) {
      // Delegates so the flag is written in one place; only the style is new here.
      setVibrancyEnabled(enabled);
      vibrancyStyle = style;
   }

   /** Same as {@link #setVibrancyEnabled(boolean, int)}. */
   public void enableVibrancy(boolean enabled, int style) {
      setVibrancyEnabled(enabled, style);
   }

   public boolean isVibrancyEnabled() {
      return vibrancyEnabled;
   }

   public int getVibrancyStyle() {
      return vibrancyStyle;
   }

   public int getVibrancyStrength() {
      return vibrancyStrength;
   }

   /** Sets one offset for all four sides. */
   public void setOffset(int offset) {
      // The per-side offsets are left as they were.
      symmetricOffset = offset;
   }

   /** Sets the offset of each side (the symmetric offset then no longer applies). */
   public void setOffsets(int left, int top, int right, int bottom) {
      // Clearing the symmetric value lets the per-side offsets apply.
      symmetricOffset = 0;
      leftOffset = left;
      topOffset = top;
      rightOffset = right;
      bottomOffset = bottom;
   }

   public int getSymmetricOffset() {
      return symmetricOffset;
   }

   public int getLeftOffset() {
      return leftOffset;
   }

   public int getTopOffset() {
      return topOffset;
   }

   public int getRightOffset() {
      return rightOffset;
   }

   public int getBottomOffset() {
      return bottomOffset;
   }

   /** The radius that an effect's appear animation starts from (its inset). */
   public void setAnimationStartRadius(int effectId, float startRadius) {
      // This is setEffectScale under another name, so it sets the node's inset.
      setEffectScale(effectId, startRadius);
   }

   /** Rounds the corners of an effect with smooth (G2) corners or plain ones: the rect-or-square flag. */
   public void setG2Style(int effectId, boolean g2Style) {
      setRectOrSquareFlag(effectId, g2Style);
   }

   /** Turns an effect's node about its centre, in degrees. */
   public void setRotationZ(int effectId, float degrees) {
      // The angle is stored per id whether or not a node exists. The renderer is turned and a
      // redraw requested only when a node with a renderer is present.
      rotationZ.put(effectId, degrees);
      AmbientEffectNode node = this.effectMap.get(effectId);
      if (node != null && node.getRenderer() != null) {
         node.getRenderer().setRotation(degrees);
         invalidate();
      }
   }

   /**
    * Spreads the light of the round-rect effects (type 2) by a blur radius; they grow out from the
    * start edge of the reading direction (the left edge, or the right edge when right-to-left).
    */
   public void setRoundRectDiffusion(int radius, boolean isRtl) {
      // Applies to every type-2 node at once, not to a single id.
      for (AmbientEffectNode node : this.effectMap.values()) {
         if (node != null && node.getType() == 2) {
            node.setBlurRadius(radius);
            // Right-to-left gives direction 2; otherwise it is 0.
            node.direction = isRtl ? 2 : 0;
         }
      }
      // One redraw after the loop, even when no type-2 node exists.
      invalidate();
   }
}
