/*
 * Runs a custom button view. It builds icon, title and optional subtitle children inside a
 * horizontal LinearLayout, or uses a plain Button as the title, and reads styling attributes into
 * fill, stroke, text-color and corner-radius fields. drawBackground paints those fields as a fill,
 * an outline, a text-only button or a download progress bar. initAttributes reads rootView and
 * titleView throughout, so bindView must run before it. Colors sit in two layers:
 * originalFillColor, textColor and the state* fields hold the configured values, while fillColor
 * and currentTextColor hold what is drawn and are rewritten by the theme callbacks and the
 * animators. ValueAnimators for press, release, fade and state changes write into these fields and
 * invalidate the view, and a main-thread Handler repeats spoken progress for a focused, unpaused
 * download.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;
import com.torviria.resmap.bridge.ContextBridge;
import com.torviria.widget.button.NoTouchLinearLayout;
import com.torviria.widget.button.NoTouchTextView;
import com.torviria.widget.button.VBaseButton;

import java.lang.reflect.Method;

public class VButtonHelper {
	/**
	 * Shared by every instance and assigned in the static block at the end of the class: press and
	 * state-color animators use pressInterpolator, release uses releaseInterpolator, and the show
	 * and hide fades use fadeInterpolator.
	 */
	public static final Interpolator pressInterpolator;
	public static final Interpolator releaseInterpolator;
	public static final Interpolator fadeInterpolator;
	/**
	 * One dp in px, computed once per helper; the outline branch of drawBackground subtracts it
	 * from every corner radius.
	 */
	public final int onePx = DensityUtils3.dpToPx(1.0f);
	/**
	 * Captured once when the helper is created and not re-read afterwards; it decides the
	 * left/right corner swap in the fill branch of drawBackground and the side from which the bar
	 * grows in drawProgress.
	 */
	public boolean isRtl = RtlUtils.isRtl();
	/**
	 * Size class from the vButton_size attribute, -1 when absent. Values 1 to 4 choose
	 * corner-radius resources in updateFillet, 2 to 4 choose the smaller minimum text sizes in
	 * updateButtonTextSize, and 4 also chooses a minimum-height resource in initAttributes.
	 */
	public int buttonSizeType = -1;
	/**
	 * normalAlpha is the resting alpha and the target of the release animation; pressAlpha is the
	 * alpha setButtonEnable gives a disabled button, recomputed from the theme at each draw unless
	 * setPressAlpha fixed it.
	 */
	public float normalAlpha = 1.0f;
	public float pressAlpha = 0.3f;
	public String completeAccessibilityText;
	public Context context;
	public boolean isDialogButton = false;
	public boolean autoAdjustMultiLine = false;
	public int maxLines;
	public VTextUtils.AutoSizeConfig textSizeAdjuster;
	/**
	 * Painting mode in drawBackground: 1 only pushes the text color, 2 strokes an outline, 3 fills
	 * the shape and 4 draws the download bar through drawProgress. Stays 2 unless the drawType
	 * attribute or setDrawType changes it.
	 */
	public int drawType = 2;
	public TextView titleView;
	/**
	 * fillColor is the fill painted now and is rewritten by theming and the state animators;
	 * originalFillColor keeps the configured fill, so the theme callbacks can classify it as
	 * transparent, gray or translucent whatever fillColor holds at the moment.
	 */
	public int fillColor;
	public int originalFillColor;
	/**
	 * Track color painted under the progress fill in drawProgress; initDownColor defaults it to
	 * the gray fill resource.
	 */
	public int downBgColor;
	public boolean isRom15;
	/**
	 * defaultFillet and the default* corner fields are the configured baseline, and the
	 * un-prefixed fields are what gets painted. setFilletForState matches against the baseline, so
	 * each theme update starts from the configured radii instead of from the previous override.
	 */
	public int defaultFillet;
	public int leftTopRadius;
	public int rightTopRadius;
	public int leftBottomRadius;
	public int rightBottomRadius;
	public int defaultLeftTopRadius;
	public int defaultRightTopRadius;
	public int defaultLeftBottomRadius;
	public int defaultRightBottomRadius;
	/**
	 * Bit flags for press feedback: bit 1 animates scale and stroke width, bit 2 calls
	 * onPressAnimationUpdate. The value 5 marks a selectable state button, for which press and
	 * release animations are skipped and the state-color animations run instead.
	 */
	public int animType;
	/**
	 * True while a press, release or state-color animator produces frames; their end and cancel
	 * listeners clear it.
	 */
	public boolean animating = false;
	/**
	 * Scale factors the press animation shrinks toward; initAttributes defaults both to 0.9.
	 */
	public float pressScaleX;
	public float pressScaleY;
	/**
	 * -1 from initAttributes when the attribute is absent; this class only stores and returns it.
	 */
	public float maxWidth;
	public boolean useDeviceResMap;
	public NoTouchLinearLayout textLayout;
	public View rootView;
	public TextView subTitleView;
	/**
	 * Width in px used as the full length of the progress bar and as the width limit for title
	 * auto-sizing; only setProgressWidth sets it, so it stays 0 until the owner supplies a value.
	 */
	public int progressWidth;
	/**
	 * Download fraction for drawType 4; setProgress clamps 1 and above to 1 and treats that as
	 * completion.
	 */
	public float progress = 1.0f;
	/**
	 * Base delay in ms for the spoken progress loop: the handler adds 2000 or 1500 ms to it, while
	 * the first scheduling from scheduleAccessibilityAnnounce or resumeDownloadProgress adds 7000
	 * ms.
	 */
	public long progressAnnounceDelay = 2000L;
	/**
	 * Set by pauseDownloadProgress and by a completing setProgress, cleared at the start of every
	 * setProgress; it chooses between pause and resume in the accessibility action and
	 * description.
	 */
	public boolean paused = false;
	public boolean accessibilityFocused = false;
	public boolean coverCn;
	public String progressAccessibilityText;
	public String contentDescription;
	public float textSize;
	public float fontScale = 1.0f;
	public boolean isAutoApplyTheme;
	public boolean rightIcon;
	public int iconMargin;
	public int iconSize;
	public int iconIndex;
	public int iconRes;
	public ImageView iconView;
	public View subIconView;
	public AnimationListener animListener;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * Font-size cap in sp for updateFontScale and the title auto-sizer; -1 turns the cap off.
	 */
	public int limitFontSize;
	/**
	 * Paths kept as fields and reset before each use; drawProgress replaces the two download paths
	 * on every draw and writes their intersection into clipPath.
	 */
	public Path backgroundPath = new Path();
	public Path downloadBgPath = new Path();
	public Path downloadProgressPath = new Path();
	public final Path clipPath = new Path();
	public final RectF bounds = new RectF();
	public int textColor;
	public int textColorRes;
	public ColorStateList textColorList;
	public CharSequence subText;
	/**
	 * strokeWidth is the rest width, strokeScaleWidth the pressed width, and currentStrokeWidth
	 * the width painted now, animated between the two by the press and release animators.
	 */
	public float strokeWidth;
	public float strokeScaleWidth;
	public int strokeColor;
	public float currentStrokeWidth;
	public ValueAnimator pressAnimator;
	public ValueAnimator releaseAnimator;
	/**
	 * -1 from attributes keeps the CENTER gravity set in bindView; any other value replaces the
	 * root's gravity once attributes are loaded.
	 */
	public int gravity;
	public boolean followColor = VThemeIconUtils.d();
	/**
	 * When true, translucent configured fills are re-tinted from the system palette at a fixed
	 * percentage instead of being kept as configured.
	 */
	public boolean followColorAlpha;
	public boolean customPressAlpha;
	public boolean enableAnim;
	public ValueAnimator fillColorAnimator;
	public ValueAnimator textColorAnimator;
	/**
	 * Accent color resolved in initAttributes; stroke, fill and dialog-button text default to it,
	 * and refreshNightModeColor uses the value from before a refresh to find colors that were
	 * tracking it.
	 */
	public int mainColor;
	public int defaultStrokeColor;
	/**
	 * Resource ids of the fill and stroke attributes, 0 when the attribute held a literal color or
	 * was absent; refreshNightModeColor reloads colors only from nonzero ids.
	 */
	public int fillColorRes;
	public int strokeColorRes;
	/**
	 * Replaced in initAttributes by the value for the mapped context's density; it is the default
	 * fillet and also the sentinel that marks an untouched fillet.
	 */
	public int defaultFilletPx = DensityUtils3.dpToPx(32.0f);
	public boolean loadingButton;
	public ValueAnimator showAnimator;
	public ValueAnimator hideAnimator;
	public boolean vibrancyEnabled = false;
	public boolean followNightSystemColor;
	public int fillet;
	public boolean followFillet;
	public boolean autoAdjustRow = false;
	public boolean multipleSelect = false;
	public int stateSelectedText;
	public int stateUnselectedText;
	public boolean selected;
	public ColorStateList defaultTextColorList;
	public int currentTextColor;
	/**
	 * Time of the last click accepted by isFastClick; rejected clicks leave it unchanged.
	 */
	public long lastClickTime = 0L;
	/**
	 * When true, isFastClick never reports a fast click.
	 */
	public boolean interceptFastClick;
	/**
	 * When true, playStateButtonAnim starts its animators even if the live colors differ from the
	 * from-colors.
	 */
	public boolean interceptStateColorComp;
	/**
	 * Runs on the main looper and owns the spoken progress loop; cancelHandlerMessages removes
	 * everything queued on it.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if (what == 1) {
				rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
				// Message 1 sends an accessibility-focus event and arms message 2 after
				// progressAnnounceDelay + 2000 ms, 4000 ms with the default delay.
				VButtonHelper.this.handler.sendEmptyMessageDelayed(2, progressAnnounceDelay + 2000L);
			} else if (what == 2) {
				// Message 2 speaks progressAccessibilityText when set, otherwise a formatted
				// string with the whole percentage: progress 0.456 is cast to 45 and the text ends
				// in 45%. It then re-arms itself after progressAnnounceDelay + 1500 ms, 3500 ms by
				// default, so it repeats until the queue is cleared.
				if (TextUtils.isEmpty(progressAccessibilityText)) {
					rootView.announceForAccessibility(ResourceUtils.getFormattedString(context, AccessibilityResIds.torviria_accessibility_downloading, new Object[]{(int) (progress * 100.0f)}) + "%");
				} else {
					rootView.announceForAccessibility(progressAccessibilityText);
				}
				VButtonHelper.this.handler.sendEmptyMessageDelayed(2, progressAnnounceDelay + 1500L);
			}
		}
	};
	/**
	 * Multiplier on the fill alpha when a Button root shows pure white text, used in the fill
	 * branch and in drawProgress; 1 keeps the alpha unchanged.
	 */
	public float textAlphaFactor = 1.0f;
	/**
	 * With this set on overseas builds, bindView makes the title a clickable NoTouchTextView
	 * instead of a plain TextView.
	 */
	public boolean authGoogle;
	public int selectedFillColor;
	public int unselectedFillColor;
	public int stateSelectedFill;
	public int stateUnselectedFill;
	public int unselectedTextColor;
	public int selectedTextColor;
	public int subFontWeight;
	public int subTextColor;

	/**
	 * For a LinearLayout root it builds the children in a fixed order: the hidden icon at index 0,
	 * then a vertical NoTouchLinearLayout at index 1 that holds the title. Each piece is created
	 * only when its field is null, so a second call keeps existing children. A Button root becomes
	 * the title itself, with no icon or text layout. onViewBound is called last.
	 */
	public void bindView(View view) {
		rootView = view;
		if (view instanceof LinearLayout) {
			((LinearLayout) rootView).setOrientation(LinearLayout.HORIZONTAL);
			((LinearLayout) rootView).setGravity(Gravity.CENTER);
			// The icon starts GONE; setIconRes or setIconDrawable make it visible.
			if (iconView == null) {
				iconView = new ImageView(((LinearLayout) rootView).getContext());
				iconView.setId(ViewIds10.vbutton_icon);
				iconView.setVisibility(View.GONE);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// A failure to add the icon is only logged, and the text layout and title are
				// still built.
				try {
					if (iconView != null) {
						((LinearLayout) rootView).addView(iconView, layoutParams);
					}
				} catch (Exception e) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "mIconView init error:" + e.toString());
				}
			}
			if (textLayout == null) {
				textLayout = new NoTouchLinearLayout(((LinearLayout) rootView).getContext());
				textLayout.setOrientation(LinearLayout.VERTICAL);
				textLayout.setGravity(Gravity.CENTER);
				// Not focusable and hidden from accessibility, so focus and the spoken description
				// stay on the root view.
				textLayout.setClickable(true);
				textLayout.setFocusable(false);
				textLayout.setFocusableInTouchMode(false);
				textLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				((LinearLayout) rootView).addView(textLayout, layoutParams);
			}
			if (titleView == null) {
				if (VersionUtil.isOverSeas() && authGoogle) {
					titleView = new NoTouchTextView(((LinearLayout) rootView).getContext());
					titleView.setClickable(true);
					if (TorviRiaLog.debugEnabled) {
						TorviRiaLog.logDebug("vbutton_6.0.2.4", "vIsAuthGoogle");
					}
				} else {
					titleView = new TextView(((LinearLayout) rootView).getContext());
				}
				// Two lines with end ellipsis to start; initAttributes later applies the maxLines
				// attribute.
				titleView.setMaxLines(2);
				titleView.setEllipsize(TextUtils.TruncateAt.END);
				titleView.setId(ViewIds10.vbutton_title);
				titleView.setVisibility(View.GONE);
				titleView.setGravity(Gravity.CENTER);
				// Hidden from accessibility because the fill*AccessibilityInfo methods give the
				// root a combined description.
				titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				textLayout.addView(titleView, layoutParams);
			}
		} else if (view instanceof Button) {
			// A Button root is its own title, so later text and color calls act on the root;
			// iconView and textLayout stay null, which the icon methods check.
			titleView = (Button) view;
		}
		onViewBound();
	}

	/**
	 * Picks the click action offered to accessibility services, only for an enabled, clickable
	 * root. An unfinished download offers resume when paused and pause otherwise, a finished one
	 * offers none. A state button offers toggle in multi-select mode, and in single-select mode
	 * select when unselected and nothing once selected. A loading button offers none, any other
	 * gets the plain click action. The download cases are tested first, so drawType 4 takes
	 * precedence over animType 5.
	 */
	public void addAccessibilityActions(AccessibilityNodeInfo info) {
		if (rootView.isEnabled() && rootView.isClickable()) {
			if (drawType == 4 && (progress < 1)) {
				if (isPaused()) {
					info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_download_resume_talkback)));
				} else {
					info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_download_pause_talkback)));
				}

			} else if (drawType == 4 && (progress >= 1)) {
				info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
			} else if (animType == 5) {
				if (multipleSelect) {
					info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_selection_switch_talkback)));
				} else {
					if (selected) {
						info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
					} else {
						info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_selection_select_talkback)));
					}
				}
			} else if (loadingButton) {
				info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
			} else {
				info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
			}
		}
	}

	/**
	 * Starts or stops the spoken progress loop as accessibility focus moves onto or away from the
	 * button; only a focus-gained event sets accessibilityFocused, every other event type clears
	 * it.
	 */
	public void onAccessibilityFocusChanged(AccessibilityEvent event) {
		if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + " play has focus.");
			}
			accessibilityFocused = true;
			// Only a running, unfinished download starts the loop; paused or finished ones stay
			// silent.
			if (drawType == 4 && progress < 1 && !isPaused()) {
				scheduleAccessibilityAnnounce();
			}
		} else {
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + " play has no focus.----isAccessibilityFocused:" + rootView.isAccessibilityFocused());
			}
			accessibilityFocused = false;
			// Messages are dropped only when the root really lost accessibility focus, since every
			// other event type also lands in this branch.
			if (drawType == 4 && !rootView.isAccessibilityFocused()) {
				cancelHandlerMessages();
			}
		}
	}

	/**
	 * Replaces the built-in icon with a caller-supplied view at the icon's position. Passing the
	 * current custom view again returns at once, and null removes a previously inserted custom
	 * view. The built-in iconView is taken out of the layout but kept in the field, because
	 * updateLayoutParams still reads its layout params and visibility.
	 */
	public void setCustomIconView(View v) {

		if (subIconView == v) {
			return;
		}

		if (iconView != null && rootView instanceof LinearLayout) {
			int tIndex = ((LinearLayout) rootView).indexOfChild(iconView);
			// indexOfChild gives -1 once an earlier call already removed the icon, so the last
			// known index is kept for the new view.
			if (tIndex >= 0) {
				iconIndex = tIndex;
			}
			((LinearLayout) rootView).removeView(iconView);
			if (v != null) {
				subIconView = v;
				((LinearLayout) rootView).addView(subIconView, iconIndex);
			} else {
				if (subIconView != null) {
					((LinearLayout) rootView).removeView(subIconView);
					subIconView = null;
				} else {
					subIconView = v;
					((LinearLayout) rootView).addView(subIconView, iconIndex);
				}
			}
		}
		// Reapplies margin and size to whichever icon view is now in place.
		updateLayoutParams();
	}

	/**
	 * Sets the gap between icon and title: with both visible the margin goes on the start side of
	 * a right-hand icon or the end side of a left-hand one, and an icon with no title drops its
	 * end margin. A custom icon's visibility replaces the built-in one in this test, and both
	 * views share one LayoutParams object. A LinearLayout root needs iconView and titleView from
	 * bindView here.
	 */
	public void updateLayoutParams() {
		if (rootView instanceof LinearLayout) {
			boolean iconVisible = iconView.getVisibility() == View.VISIBLE;
			boolean titleVisible = titleView.getVisibility() == View.VISIBLE;
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
			if (subIconView != null) {
				iconVisible = subIconView.getVisibility() == View.VISIBLE;
			}
			if (iconVisible && titleVisible) {
				if (rightIcon) {
					layoutParams.setMarginStart(iconMargin);
				} else {
					layoutParams.setMarginEnd(iconMargin);
				}
			} else if (iconVisible) {
				layoutParams.setMarginEnd(0);
			}
			// -1 means the iconSize attribute was absent and the icon keeps WRAP_CONTENT; any
			// other value makes it a square of that many px.
			if (iconSize != -1) {
				layoutParams.height = iconSize;
				layoutParams.width = iconSize;
			}
			iconView.setLayoutParams(layoutParams);
			if (subIconView != null) {
				subIconView.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * 启用滚动文字，仅对状态按钮生效
	 */
	public void enableMarquee() {
		// Marquee scrolling needs a single line and a focused view, so both are set here; the text
		// scrolls three times and fades at the edges by a resource-defined length.
		if (animType == 5 && titleView != null) {
			titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			titleView.setMarqueeRepeatLimit(3);
			titleView.setFocusable(true);
			titleView.setSingleLine(true);
			titleView.setFocusableInTouchMode(true);
			titleView.setHorizontalFadingEdgeEnabled(true);
			titleView.setFadingEdgeLength(context.getResources().getDimensionPixelSize(ButtonResources.getFadingEdgeLength()));
		}
	}

	/**
	 * 为状态按钮设置焦点和触摸监听
	 */
	public void setOnFocusAndTouch(boolean needTouch) {
		// Starts from one line with end ellipsis, which undoes any marquee set earlier.
		if (animType == 5 && titleView != null) {
			titleView.setMaxLines(1);
			titleView.setEllipsize(TextUtils.TruncateAt.END);

			// When a selected state button loses focus its title goes back to one ellipsized line,
			// which stops a marquee started by a tap.
			titleView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						if (animType == 5 && titleView != null && selected) {
							titleView.setMaxLines(1);
							titleView.setEllipsize(TextUtils.TruncateAt.END);
							if (TorviRiaLog.debugEnabled) {
								TorviRiaLog.logDebug("vbutton_6.0.2.4", "View loses focus");
							}
						}
					} else {
						if (TorviRiaLog.debugEnabled) {
							TorviRiaLog.logDebug("vbutton_6.0.2.4", "View focus");
						}
					}
				}
			});
			// The tap listener is installed for non-CN locales with a LinearLayout root, or
			// whenever needTouch is true; initAttributes and setCoverCn pass coverCn as needTouch.
			// Each call installs a new listener in place of the previous one.
			if ((!TextUtils.equals(context.getResources().getConfiguration().locale.getCountry(), "CN") && rootView instanceof LinearLayout) || needTouch) {

				rootView.setOnTouchListener(new View.OnTouchListener() {
					long lastDownTime;
					float downX;
					float downY;

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// A tap counts when the up event comes under 500 ms after the down and the
						// finger moved under 10 px on each axis: down at (50, 20) and up at (55,
						// 24) 300 ms later qualifies, a 12 px drag does not. Only an unselected
						// state button reacts; returning false leaves the event to the view's
						// normal click handling.
						int action = event.getAction();
						switch (action) {
							case MotionEvent.ACTION_DOWN:
								lastDownTime = System.currentTimeMillis();
								downX = event.getX();
								downY = event.getY();
								break;

							case MotionEvent.ACTION_UP:
								final long currentTime = System.currentTimeMillis();
								final float currentX = event.getX();
								final float currentY = event.getY();
								// 判断是否为短按且未移动
								if (currentTime - lastDownTime < 500 && Math.abs(currentX - downX) < 10 && Math.abs(currentY - downY) < 10) {
									if (animType == 5 && titleView != null && !selected) {
										enableMarquee();
										rootView.requestFocus();
									}
								}
								break;
						}
						return false;
					}
				});
			}
		}
	}

	/**
	 * The same id again only reloads the image. -1 hides the icon but keeps the stored iconRes;
	 * any other id is stored, shown, and, when it names a layout resource, inflated and installed
	 * through setCustomIconView. refreshNightModeColor calls this with the stored id so themed
	 * icons reload.
	 */
	public void setIconRes(int icon) {

		if (icon == iconRes) {
			if (iconView != null) {
				iconView.setImageResource(icon);
			}
			return;
		}
		if (iconView != null) {
			if (icon == -1) {
				iconView.setVisibility(View.GONE);
			} else {
				iconRes = icon;
				iconView.setVisibility(View.VISIBLE);
				iconView.setImageResource(icon);

				// The resource type is checked at run time so one attribute can hold either a
				// drawable or a layout.
				final String type = context.getResources().getResourceTypeName(iconRes);
				if ("layout".equals(type)) {
					final LayoutInflater from = LayoutInflater.from(context);
					View view = from.inflate(iconRes, null, false);
					setCustomIconView(view);
				}
			}
			updateLayoutParams();
		}
	}

	/**
	 * null hides the icon; nothing at all happens for a Button root, whose iconView is null.
	 */
	public void setIconDrawable(Drawable icon) {
		if (iconView != null) {
			if (icon == null) {
				iconView.setVisibility(View.GONE);
			} else {
				iconView.setVisibility(View.VISIBLE);
				iconView.setImageDrawable(icon);
			}
			updateLayoutParams();
		}
	}

	public ImageView getIconView() {
		return iconView;
	}

	public void setIconMargin(int iconMargin) {
		this.iconMargin = iconMargin;
		updateLayoutParams();
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
		updateLayoutParams();
	}

	/**
	 * For a LinearLayout root, null hides the title and returns before setText, so the previous
	 * text stays in the view; a Button root receives the value directly. With auto multi-line on,
	 * every new text re-runs sizing except on dialog buttons.
	 */
	public void setText(CharSequence charSequence) {
		if (rootView instanceof LinearLayout) {
			titleView.setVisibility(charSequence == null ? View.GONE : View.VISIBLE);
			if (charSequence == null) {
				return;
			}
		}
		titleView.setText(charSequence);

		if (autoAdjustMultiLine && !isDialogButton) {
			updateButtonTextSize();
		}
		updateLayoutParams();
	}

	/**
	 * The text is stored first because ensureSubTextView creates the subtitle only for a non-empty
	 * value; empty or null text before creation creates nothing, and null later hides the existing
	 * subtitle. Each new text reapplies subTextColor and the subtitle font weight.
	 */
	public void setSubText(CharSequence charSequence) {
		subText = charSequence;
		ensureSubTextView();
		if (rootView instanceof LinearLayout) {
			if (subTitleView != null) {
				subTitleView.setVisibility(charSequence == null ? View.GONE : View.VISIBLE);
				if (charSequence == null) {
					return;
				}
			}
		}

		if (subTitleView != null) {
			subTitleView.setText(charSequence);
			subTitleView.setTextColor(subTextColor);

			if (autoAdjustMultiLine && !isDialogButton) {
				updateSubTextSize();
			}
			setSubFontWeight(subFontWeight);
		}
	}

	public void setAnimType(int animType) {
		this.animType = animType;
	}

	/**
	 * Redraws only on a real change; the new mode is used at the next drawBackground.
	 */
	public void setDrawType(int type){
		if (this.drawType != type) {
			this.drawType = type;
			rootView.invalidate();
		}
	}
	public void setDownBgColor(int downBgColor){
		if (this.downBgColor != downBgColor) {
			this.downBgColor = downBgColor;
			rootView.invalidate();
		}
	}

	/**
	 * Every call clears paused first. A value of 1 or more completes the download: paused is set,
	 * the completion text is spoken when a touch-exploration screen reader is on, progress is
	 * clamped (1.2 becomes 1) and the announce loop is cancelled. Only the upper end is clamped.
	 */
	public void setProgress(float progress) {
		this.setPaused(false);
		this.progress = progress;
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + "----setProgress：" + this.progress);
		}
		if (this.progress >= 1) {
			this.setPaused(true);
			if (isTalkbackEnabled(context)) {
				if (TextUtils.isEmpty(completeAccessibilityText)) {
					rootView.announceForAccessibility(ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_download_complete));
				} else {
					rootView.announceForAccessibility(completeAccessibilityText);
				}
			}
			this.progress = 1;
			cancelHandlerMessages();
		}
		rootView.invalidate();
	}

	public void setMaxWidth(float maxWidth) {
		this.maxWidth = maxWidth;
	}

	@Deprecated
	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public float getMaxWidth() {
		return maxWidth;
	}

	/**
	 * Fades the root in over 250 ms. The animator and its listeners are built once and reused,
	 * only the values change per call. If a hide is still running, the show starts from the alpha
	 * it had reached, so a quick hide-then-show does not jump.
	 */
	public void startShowAnim() {
		if (showAnimator == null) {
			showAnimator = new ValueAnimator();
			showAnimator.setDuration(250);
			showAnimator.setInterpolator(fadeInterpolator);
			showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					rootView.setAlpha((Float) animation.getAnimatedValue("alpha"));
				}
			});
			// The view becomes VISIBLE when the fade starts and clickable only while no fade is
			// running; at the end a hover-enter accessibility event is sent.
			showAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					rootView.setVisibility(View.VISIBLE);
					rootView.setClickable(!isFadeRunning());
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					rootView.setClickable(!isFadeRunning());
					rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
				}
			});
		}
		float alpha = 0;
		if (hideAnimator != null && hideAnimator.isRunning()) {
			alpha = (Float) hideAnimator.getAnimatedValue("alpha");
			// Cancelling the hide runs its end listener, which sets the view GONE and clears
			// announce messages; the show's start listener then makes it VISIBLE again, so the
			// cancel must come before start().
			hideAnimator.cancel();
		}
		PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alpha, 1);
		showAnimator.setValues(alphaHolder);
		showAnimator.start();
	}

	/**
	 * True while either fade animator runs; the fade listeners use it to keep the root unclickable
	 * during a fade.
	 */
	public boolean isFadeRunning() {
		return (showAnimator != null && showAnimator.isRunning()) || (hideAnimator != null && hideAnimator.isRunning());
	}

	/**
	 * Fades the root out over 250 ms from its current alpha, or from the show fade's current value
	 * when that is running. When it ends the view is GONE and pending progress announcements are
	 * dropped.
	 */
	public void startHideAnim() {
		if (hideAnimator == null) {
			hideAnimator = new ValueAnimator();
			hideAnimator.setDuration(250);
			hideAnimator.setInterpolator(fadeInterpolator);
			hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					rootView.setAlpha((Float) animation.getAnimatedValue("alpha"));
				}
			});
			hideAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					rootView.setClickable(!isFadeRunning());
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					rootView.setClickable(!isFadeRunning());
					rootView.setVisibility(View.GONE);
					cancelHandlerMessages();
				}
			});
		}
		float alpha = rootView.getAlpha();
		if (showAnimator != null && showAnimator.isRunning()) {
			alpha = (Float) showAnimator.getAnimatedValue("alpha");
			// Cancelling the show runs its end listener, so the hover-enter event is still sent
			// before the hide begins.
			showAnimator.cancel();
		}
		PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alpha, 0);
		hideAnimator.setValues(alphaHolder);
		hideAnimator.start();
	}

	/**
	 * Reads the VButton attributes and applies them to the children built by bindView. The context
	 * is swapped for a resource-mapped one chosen by ROM version, and later lookups go through it.
	 * Order matters: corner radii are settled before colors, setText and setSubText run before
	 * initTextColors so the subtitle's visibility is known, and text auto-sizing is posted to run
	 * after this call returns.
	 */
	public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "initButtonAttr");
		}
		// ROM 15 and above takes the resource-based branch of updateFillet.
		isRom15 = VRomVersion.getMergedRomVersion(context) >= 15.0f;

		isAutoApplyTheme = ColorResolver2.shouldAutoApplyTheme(context);

		if (isAutoApplyTheme) {
			// With auto theme the mapped context also loads the isolated button resource set; from
			// here on this.context differs from the context parameter.
			this.context = ResMapManager.byRomVer(context).loadIsolateResourceXml(ResMapIds.resmap_isolate_button);
		} else {
			this.context = ResMapManager.byRomVer(context);
		}

		// Uses the mapped context's density: at density 3.0, 32 dp gives 96 px. The value is the
		// default fillet and, further down, the sentinel for an untouched fillet.
		defaultFilletPx = dpToPx(this.context, 32.0f);

		useDeviceResMap = DeviceUtils.isTablet();

		TypedArray arr = ResMapManager.obtainTypedArray(this.context, attrs, AttrIds.VButton, defStyleAttr, defStyleRes);

		// The attribute can only switch auto theme off, never on.
		isAutoApplyTheme &= arr.getBoolean(AttrIds.VButton_vAutoApplyTheme, true);
		rightIcon = arr.getBoolean(AttrIds.VButton_vIsRightIcon, false);
		followNightSystemColor = arr.getBoolean(AttrIds.VButton_vFollowNightSystemColor, false);

		limitFontSize = arr.getInt(AttrIds.VButton_vlimitFontSize, -1);
		pressScaleX = arr.getFloat(AttrIds.VButton_scaleX, 0.9f);
		pressScaleY = arr.getFloat(AttrIds.VButton_scaleY, 0.9f);
		maxWidth = arr.getDimension(AttrIds.VButton_android_maxWidth, -1);

		// alpha
		normalAlpha = arr.getFloat(AttrIds.VButton_android_alpha, 1f);

		// Defaults to 3 dp at rest and 2 dp pressed; the painted width starts at the rest width.
		currentStrokeWidth = strokeWidth = arr.getDimensionPixelSize(AttrIds.VButton_strokeWidth, dpToPx(this.context, 3.0f));
		strokeScaleWidth = arr.getDimensionPixelSize(AttrIds.VButton_strokeScaleWidth, dpToPx(this.context, 2.0f));

		// The fillet and its default start from the attribute or the 32 dp default.
		defaultFillet = fillet = arr.getDimensionPixelSize(AttrIds.VButton_fillet, defaultFilletPx);

		maxLines = arr.getInt(AttrIds.VButton_android_maxLines, 2);

		int mMultilineSubTitleTextColor = ButtonResources.getMultilineSubTitleTextColor();
		if (mMultilineSubTitleTextColor != 0) {
			// Read only when the resource helper returns a nonzero id; otherwise subTextColor
			// stays at its field value.
			subTextColor = arr.getColor(AttrIds.VButton_vSubTextColor, this.context.getResources().getColor(mMultilineSubTitleTextColor));
		}
		buttonSizeType = arr.getInt(AttrIds.VButton_vButton_size, -1);

		// contentDescription
		if (arr.hasValue(AttrIds.VButton_android_contentDescription)) {
			contentDescription = arr.getString(AttrIds.VButton_android_contentDescription);
		}

		// Ellipsize
		if (titleView != null) {
			// Applied before the optional singleLine, marquee and ellipsize attributes, which can
			// override it.
			titleView.setMaxLines(maxLines);
			if (arr.hasValue(AttrIds.VButton_android_singleLine)) {
				titleView.setSingleLine(arr.getBoolean(AttrIds.VButton_android_singleLine, false));
			}
			if (arr.hasValue(AttrIds.VButton_android_marqueeRepeatLimit)) {
				titleView.setMarqueeRepeatLimit(arr.getInt(AttrIds.VButton_android_marqueeRepeatLimit, -1));
			}
			if (arr.hasValue(AttrIds.VButton_android_focusable)) {
				titleView.setFocusable(arr.getBoolean(AttrIds.VButton_android_focusable, false));
			}
			if (arr.hasValue(AttrIds.VButton_android_focusableInTouchMode)) {
				titleView.setFocusableInTouchMode(arr.getBoolean(AttrIds.VButton_android_focusableInTouchMode, false));
			}
			if (arr.hasValue(AttrIds.VButton_android_ellipsize)) {
				// Codes follow the android:ellipsize enum: 1 start, 2 middle, 3 end, 4 marquee,
				// and marquee also selects the title so it scrolls.
				switch (arr.getInt(AttrIds.VButton_android_ellipsize, 0)) {
					case 1:
						titleView.setEllipsize(TextUtils.TruncateAt.START);
						break;

					case 2:
						titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
						break;

					case 3:
						titleView.setEllipsize(TextUtils.TruncateAt.END);
						break;

					case 4:
						titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
						titleView.setSelected(true);
						break;
				}
			}
		}

		// Read here, after title setup and before the fillet, color and animation defaults that
		// depend on it.
		drawType = arr.getInt(AttrIds.VButton_drawType, drawType);

		if (!VersionUtil.isOverSeas()) {

			// In-country builds below ROM 13 that kept the stock 32 dp fillet switch to 12 dp
			// corners; a minimum height above 40 dp or unset (0) becomes 40 dp, smaller nonzero
			// heights are kept.
			if (VRomVersion.getMergedRomVersion(this.context) < 13.0f && defaultFillet == defaultFilletPx) {
				defaultFillet = fillet = dpToPx(this.context, 12.0f);
				if (rootView.getMinimumHeight() > dpToPx(this.context, 40.0f) || rootView.getMinimumHeight() == 0) {
					setMinHeight(dpToPx(this.context, 40.0f));
				}
			} else if (buttonSizeType == 4 && arr.getResourceId(AttrIds.VButton_android_minHeight, 0) == 0) {
				// Size type 4 without an explicit minHeight resource takes its minimum height from
				// a resource chosen by the tablet flag and drawType.
				int minHeightResId = ButtonResources.getMinHeight(this.context, useDeviceResMap, drawType);
				setMinHeight(ResourceUtils.getDimensionPixelSize(this.context, minHeightResId));
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "minHeightResId:" + minHeightResId + " minHeight:" + ResourceUtils.pxToDp(rootView.getMinimumHeight()) + " text:" + arr.getString(AttrIds.VButton_android_text));
				}
			}
		}

		// Each corner falls back to defaultFillet and records the result as its default, which
		// setFilletForState and updateFillet match against later.
		leftBottomRadius = arr.getDimensionPixelSize(AttrIds.VButton_vLeftBottomRadius, defaultFillet);
		defaultLeftBottomRadius = leftBottomRadius;
		leftTopRadius = arr.getDimensionPixelSize(AttrIds.VButton_vLeftTopRadius, defaultFillet);
		defaultLeftTopRadius = leftTopRadius;
		rightBottomRadius = arr.getDimensionPixelSize(AttrIds.VButton_vRightBottomRadius, defaultFillet);
		defaultRightBottomRadius = rightBottomRadius;
		rightTopRadius = arr.getDimensionPixelSize(AttrIds.VButton_vRightTopRadius, defaultFillet);
		defaultRightTopRadius = rightTopRadius;

		strokeColorRes = arr.getResourceId(AttrIds.VButton_strokeColor, 0);

		// color
		int systemColor = VersionUtil.isOverSeas() ? ((drawType == 1) ? this.context.getResources().getColor(ButtonResources.getStrokeColor()) : this.context.getResources().getColor(ButtonResources.getStrokeColorRom13())) : VThemeIconUtils.a(this.context);
		// systemColor is a stroke resource on overseas builds (the drawType 1 variant or the ROM
		// 13 one) and comes from the theme helper elsewhere; mainColor is the auto-theme resource
		// or the value looked up under a named key with systemColor as fallback. Stroke and fill
		// then default to mainColor.
		mainColor = isAutoApplyTheme ? this.context.getResources().getColor(ButtonResources.getStrokeColorRom13()) : VThemeIconUtils.b(this.context, "torviria.button.main_color", systemColor);
		strokeColor = defaultStrokeColor = isAutoApplyTheme ? mainColor : arr.getColor(AttrIds.VButton_strokeColor, mainColor);
		originalFillColor = fillColor = arr.getColor(AttrIds.VButton_fillColor, mainColor);

		if (isAutoApplyTheme
				&& originalFillColor != this.context.getResources().getColor(ButtonResources.getFillGrayColor())
				&& originalFillColor != this.context.getResources().getColor(ButtonResources.getFillAlphaBlueColor())
				&& originalFillColor != this.context.getResources().getColor(ButtonResources.getFillBlueColor())) {
			// Under auto theme, a configured fill other than the gray, translucent-blue and blue
			// resources is replaced by mainColor.
			originalFillColor = fillColor = mainColor;
		}
		fillColorRes = arr.getResourceId(AttrIds.VButton_fillColor, 0);

		enableAnim = arr.getBoolean(AttrIds.VButton_enableAnim, true);

		// 自定义字重
		int defaultTextWeight = ResourceUtils.getInteger2(this.context, ButtonResources.getTextFont());
		// Font weights default to integer resources; the title weight is applied now, the subtitle
		// weight is stored and applied in setSubText.
		int mDefaultSubWeight = ResourceUtils.getInteger2(this.context, ButtonResources.getSubTextFont());
		setFontWeight(arr.getInteger(AttrIds.VButton_fontWeight, defaultTextWeight));
		subFontWeight = arr.getInteger(AttrIds.VButton_subFontWeight, mDefaultSubWeight);

		iconMargin = arr.getDimensionPixelSize(AttrIds.VButton_vbuttonIconMargin, dpToPx(this.context, 8.0f));
		iconSize = arr.getDimensionPixelSize(AttrIds.VButton_iconSize, -1);
		// The fallback 16 is returned as px by getDimensionPixelSize, not sp.
		textSize = arr.getDimensionPixelSize(AttrIds.VButton_android_textSize, 16);

		// Tablet path: the gray fill switches to its pad variant, and text size and vertical
		// padding are re-resolved from the same resource ids through the device-type map built
		// from the context parameter. Padding changes only when both top and bottom ids were
		// given.
		if (useDeviceResMap) {
			if (fillColor == ResourceUtils.getColor(this.context, ButtonResources.getFillGrayColor())) {
				originalFillColor = fillColor = ResourceUtils.getColor(this.context, ButtonResources.getFillGrayColorPad());
			}
			ContextBridge resourcesBridge = ResMapManager.byDeviceType(context);
			int textSizeResId = arr.getResourceId(AttrIds.VButton_android_textSize, 0);
			if (textSizeResId != 0) {
				textSize = ResourceUtils.getDimensionPixelSize(resourcesBridge, textSizeResId);
			}

			int paddingTopResId = arr.getResourceId(AttrIds.VButton_android_paddingTop, 0);
			int paddingTopSize = -1;
			if (paddingTopResId != 0) {
				paddingTopSize = ResourceUtils.getDimensionPixelSize(resourcesBridge, paddingTopResId);
			}
			int paddingBottomResId = arr.getResourceId(AttrIds.VButton_android_paddingBottom, 0);
			int paddingBottomSize = -1;
			if (paddingBottomResId != 0) {
				paddingBottomSize = ResourceUtils.getDimensionPixelSize(resourcesBridge, paddingBottomResId);
			}

			if (rootView != null && paddingTopSize != -1 && paddingBottomSize != -1) {
				rootView.setPaddingRelative(rootView.getPaddingStart(), paddingTopSize, rootView.getPaddingEnd(), paddingBottomSize);
			}
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logInfo("vbutton_6.0.2.4", "textSizeResId:" + textSizeResId + " mDefaultSize:" + ResourceUtils.pxToSp(this.context, (int) textSize) + " paddingTopResId:" + paddingTopResId + " paddingTop: " + ResourceUtils.pxToDp(paddingTopSize) + " paddingBottomResId:" + paddingBottomResId + " paddingBottom: " + ResourceUtils.pxToDp(paddingBottomSize) + " text:" + arr.getString(AttrIds.VButton_android_text));
			}
		}

		// Applies the final size in px; for a Chinese-language locale font padding is turned off
		// regardless of the attribute.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		titleView.setIncludeFontPadding(arr.getBoolean(AttrIds.VButton_android_includeFontPadding, true));
		String language = this.context.getResources().getConfiguration().locale.getLanguage();
		if (TextUtils.equals(language, "zh")) {
			titleView.setIncludeFontPadding(false);
		}

		// anim type
		if ((VRomVersion.getMergedRomVersion(this.context) >= 14.0f || drawType == 1 || VersionUtil.isOverSeas())) {
			// Default press type is 2 on ROM 14 and above, for drawType 1, or on overseas builds,
			// and 1 on ROM 13.5 and below otherwise. A ROM version strictly between 13.5 and 14
			// matches neither branch and keeps the current animType, 0 on a fresh helper.
			animType = arr.getInt(AttrIds.VButton_vButtonAnimType, 2);
		} else if ((VRomVersion.getMergedRomVersion(this.context) <= 13.5f && drawType != 1)) {
			animType = arr.getInt(AttrIds.VButton_vButtonAnimType, 1);
		}

		int tIconResId = arr.getResourceId(AttrIds.VButton_icon, 0);
		iconRes = tIconResId;
		// A layout resource is inflated as a custom icon view, anything else is loaded as a
		// drawable; if the layout path throws, the attribute is loaded as a drawable instead.
		if (iconRes != 0) {
			try {
				final String type = this.context.getResources().getResourceTypeName(tIconResId);
				if ("layout".equals(type)) {
					final LayoutInflater from = LayoutInflater.from(this.context);
					View view = from.inflate(tIconResId, null, false);
					setCustomIconView(view);
				} else {
					setIconDrawable(arr.getDrawable(AttrIds.VButton_icon));
				}
			} catch (Exception e) {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "setCustomIconView error " + this.context.getResources().getResourceName(tIconResId), e);
				}
				setIconDrawable(arr.getDrawable(AttrIds.VButton_icon));
			}

		}

		autoAdjustMultiLine = arr.getBoolean(AttrIds.VButton_vIsAutoAdjustMultiLine, true);
		autoAdjustRow = arr.getBoolean(AttrIds.VButton_vIsAutoAdjustRow, false);

		isDialogButton = arr.getBoolean(AttrIds.VButton_isDialogButton, false);
		// Dialog buttons get 1 dp of extra bottom padding on the title.
		if (isDialogButton) {
			titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(),
					titleView.getPaddingBottom() + dpToPx(this.context, 1.0f));
		}

		// Text is applied before initTextColors, which checks whether the subtitle ended up
		// visible.
		setText(arr.getString(AttrIds.VButton_android_text));
		setSubText(arr.getString(AttrIds.VButton_vSubText));

		initTextColors(arr);

		initDownColor(arr);
		if (TorviRiaLog.debugEnabled)
			TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + "======" + "mDefaultLeftTopRadius: " + defaultLeftTopRadius + " mSubTitleColor: " + Integer.toHexString(subTextColor) + " mTextColor:" + Integer.toHexString(currentTextColor) + "padding start:" + ResourceUtils.pxToDp(rootView.getPaddingStart()) + " padding top:" + ResourceUtils.pxToDp(rootView.getPaddingTop()) + " padding end:" + ResourceUtils.pxToDp(rootView.getPaddingEnd()) + " padding bottom:" + ResourceUtils.pxToDp(rootView.getPaddingBottom()) + " minHeight:" + ResourceUtils.pxToDp(rootView.getMinimumHeight()) + " fill color:" + Integer.toHexString(getFillColor()) + " density:" + Resources.getSystem().getDisplayMetrics().density + " weight:" + arr.getInteger(AttrIds.VButton_fontWeight, defaultTextWeight) + " textSize:" + ResourceUtils.pxToSp(this.context, (int) textSize) + " fillColor:" + Integer.toHexString(fillColor));
		followColor = arr.getBoolean(AttrIds.VButton_followColor, VThemeIconUtils.d());
		followFillet = arr.getBoolean(AttrIds.VButton_followFillet, VThemeIconUtils.e());
		followColorAlpha = arr.getBoolean(AttrIds.VButton_vfollowColorAlpha, true);

		// Enabled state defaults to true when the attribute is absent.
		rootView.setEnabled(arr.getBoolean(AttrIds.VButton_android_enabled, true));

		selected = arr.getBoolean(AttrIds.VButton_stateButtonDefaultSelected, false);
		multipleSelect = arr.getBoolean(AttrIds.VButton_stateButtonMultipleAccess, false);
		interceptFastClick = arr.getBoolean(AttrIds.VButton_isInterceptFastClick, false);

		interceptStateColorComp = arr.getBoolean(AttrIds.VButton_isInterceptStateColorComp, false);
		coverCn = arr.getBoolean(AttrIds.VButton_vIsCoverCN, false);
		gravity = arr.getInt(AttrIds.VButton_android_gravity, -1);

		this.loadingButton = arr.getBoolean(AttrIds.VButton_vIsLoadingBtn, false);
		vibrancyEnabled = arr.getBoolean(AttrIds.VButton_vIsOpenVibrancyEffect, false);
		arr.getInteger(AttrIds.VButton_vOverSeaFillAlpha, -1);
		arr.recycle();

		// Without this the root would skip its draw pass, and drawBackground would never be
		// reached.
		rootView.setWillNotDraw(false);
		// Applies the selected or unselected state colors when this is a state button; other
		// buttons are untouched.
		updateStateButtonColors();


		setOnFocusAndTouch(coverCn);

		onStyleApplied();

		// Swaps the first two children; with the order bindView creates (icon, then text layout)
		// this places the icon after the text.
		if (rightIcon && rootView instanceof LinearLayout) {
			View mTitle = ((LinearLayout) rootView).getChildAt(0);
			View mIconView = ((LinearLayout) rootView).getChildAt(1);
			((LinearLayout) rootView).removeViewAt(0);
			((LinearLayout) rootView).removeViewAt(0);
			((LinearLayout) rootView).addView(mIconView, 0);
			((LinearLayout) rootView).addView(mTitle, 1);
		}

		if (gravity != -1 && rootView instanceof LinearLayout) {
			((LinearLayout) rootView).setGravity(gravity);
		}

		// Sizing and the font-scale cap run later on the view's message queue, after every
		// attribute above has been applied.
		rootView.post(new Runnable() {
			@Override
			public void run() {
				if (autoAdjustMultiLine && !isDialogButton) {
					updateButtonTextSize();
					updateSubTextSize();
				}

				updateFontScale();
			}
		});
	}

	/**
	 * Resolves the title color and the four state colors. The fallback is the stroke resource for
	 * drawType 1 and the default text resource otherwise, or a separate resource when a subtitle
	 * is visible and no textColor resource was given; dialog buttons pass mainColor instead. Under
	 * auto theme, colors outside three known text resources are replaced by the fallback. State
	 * fills default to the current fill and 0, state texts to the current text and mainColor.
	 */
	public final void initTextColors(TypedArray arr) {
		textColorRes = arr.getResourceId(AttrIds.VButton_android_textColor, 0);
		int color;
		if (drawType == 1) {
			color = context.getResources().getColor(ButtonResources.getStrokeColor());
		} else {
			color = context.getResources().getColor(ButtonResources.getDefaultTextColor());
		}
		if (subTitleView != null && subTitleView.getVisibility() == View.VISIBLE && textColorRes == 0) {
			color = ResourceUtils.getColor(context, ButtonResources.getTextColorWithSubText());
		}
		currentTextColor = textColor = arr.getColor(AttrIds.VButton_android_textColor,
				VThemeIconUtils.b(context, "torviria.button.text_color", isDialogButton ? mainColor : color));
		if (isAutoApplyTheme && textColor != context.getResources().getColor(ButtonResources.getAutoThemeTextColor())
				&& textColor != context.getResources().getColor(ButtonResources.getAutoThemeSecondaryTextColor())
				&& textColor != context.getResources().getColor(ButtonResources.getDefaultTextColor())) {
			textColor = color;
			currentTextColor = color;
		}
		setTextColor3(textColor);
		stateUnselectedFill = unselectedFillColor = arr.getColor(AttrIds.VButton_stateButtonDefaultColor, originalFillColor);
		stateSelectedFill = selectedFillColor = arr.getColor(AttrIds.VButton_stateButtonSelectedColor, 0);
		stateUnselectedText = unselectedTextColor = arr.getColor(AttrIds.VButton_stateButtonDefaultTextColor, textColor);
		stateSelectedText = selectedTextColor = arr.getColor(AttrIds.VButton_stateButtonSelectedTextColor, mainColor);
		// A state button starts in its unselected colors.
		if (animType == 5) {
			originalFillColor = fillColor = stateUnselectedFill;
			currentTextColor = textColor = stateUnselectedText;
			setTextColor3(textColor);
			setFillColorNoCheck(fillColor);
		}
	}

	public void initDownColor(TypedArray arr) {
		int color = context.getResources().getColor(ButtonResources.getFillGrayColor());
		// The track color defaults to the gray fill resource when the attribute is absent.
		downBgColor = arr.getColor(AttrIds.VButton_vDownBgColor, color);
	}

	public boolean isCustomLayout() {
		return false;
	}

	public boolean isAutoAdjustMultiLine() {
		return this.autoAdjustMultiLine;
	}

	/**
	 * Re-runs setText with the current text so sizing picks up the row minimum; the text is passed
	 * as a plain String.
	 */
	public void setAutoAdjustRow(boolean autoAdjust) {
		this.autoAdjustRow = autoAdjust;
		if (autoAdjustMultiLine && titleView != null) {
			setText(titleView.getText().toString());
		}
	}

	/**
	 * Turning it on re-runs setText so sizes are recalculated; turning it off restores the
	 * configured title size and the subtitle's resource size.
	 */
	public void setAutoAdjustMultiLine(boolean autoAdjust) {
		this.autoAdjustMultiLine = autoAdjust;
		if (this.autoAdjustMultiLine) {
			if (titleView != null) {
				setText(titleView.getText().toString());
			}
		} else {
			if (titleView != null) {
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				updateLayoutParams();
			}
			if (subTitleView != null) {
				subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(ButtonResources.getSubTextSize()));
			}
		}
	}

	public int getTextColor() {
		return textColor;
	}

	/**
	 * Stores the colors without touching the title; the next drawBackground or theme callback
	 * pushes them to the view.
	 */
	public void setTextColorDirect(int textColor) {
		this.textColor = textColor;
		this.currentTextColor = textColor;
	}

	public int getAnimType() {
		return animType;
	}

	public void setLimitFontSize(final int sp) {
		limitFontSize = sp;

		// -1 turns the cap off without restoring the size; the cap is applied only on API 23 and
		// above.
		if (limitFontSize != -1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			if (autoAdjustMultiLine) {
				updateButtonTextSize();
			}
			updateFontScale();
		}
	}

	public void setSubTextColor(int subTextColor) {
		// The color is stored even when no subtitle exists yet, and setSubText applies it once one
		// is created.
		ensureSubTextView();
		this.subTextColor = subTextColor;
		if (subTitleView != null) {
			subTitleView.setTextColor(this.subTextColor);
		}

	}

	public void setStrokeColor(int strokeColor) {
		// The new color also becomes the default stroke color, which refreshNightModeColor
		// compares with the main color.
		if (this.strokeColor != strokeColor) {
			this.strokeColor = strokeColor;
			this.defaultStrokeColor = strokeColor;
			rootView.invalidate();
		}
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public void setCoverCn(boolean coverCn) {
		this.coverCn = coverCn;
		setOnFocusAndTouch(this.coverCn);
	}


	public void setMaxLinesOrdinary(int lines) {
		if (titleView != null) {
			titleView.setMaxLines(lines);
		}
	}

	@Deprecated
	public void setMaxHeight(int maxHeight) {
		if (titleView != null) {
			titleView.setMaxHeight(maxHeight);
		}
	}

	public void setMinHeight(int minHeight) {
		if (rootView != null) {
			// VBaseButton roots also get their own setMinHeight; every root gets setMinimumHeight,
			// the value initAttributes reads back.
			if (rootView instanceof VBaseButton) {
				((VBaseButton) rootView).setMinHeight(minHeight);
			}
			rootView.setMinimumHeight(minHeight);
		}
	}

	public void setSubFontWeight(int subFontWeight) {
		// May create the subtitle as a side effect when subText is non-empty.
		ensureSubTextView();
		if (subTitleView != null) {
			TextWeightUtils.applyTextWeight(subTitleView, subFontWeight);
		}

	}

	public void setFontWeight(int textFontWeight) {
		TextWeightUtils.applyTextWeight(titleView, textFontWeight);
	}

	public void setMultipleSelect(boolean multipleSelect) {
		this.multipleSelect = multipleSelect;
	}

	public boolean isMultipleSelect() {
		return multipleSelect;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * Reloads colors after a night-mode or configuration change. Colors that came from resource
	 * ids are reloaded from those ids, colors that equalled the main color before the call are
	 * recomputed from the theme, and any other literal color is left alone. The icon is reloaded
	 * from iconRes and state-button colors are reapplied at the end.
	 */
	public void refreshNightModeColor() {
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + "refreshNightModeColor");
		}
		// Captured first because the branches below overwrite mainColor, and every comparison must
		// use the value from before this call.
		int previousMainColor = mainColor;
		int systemColor;
		if (VersionUtil.isOverSeas()) {
			systemColor = context.getResources().getColor(ButtonResources.getStrokeColorRom13());
		} else {
			systemColor = VThemeIconUtils.a(context);
		}
		if (textColorRes != 0) {
			textColor = currentTextColor = context.getResources().getColor(textColorRes);
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + " mDefaultTextColorResourceId=" + Integer.toHexString(textColor) + ",=" + context.getResources().getResourceName(textColorRes) + " text:" + getTextView().getText() + "  mDefaultTextColor:" + Integer.toHexString(textColor));
			}
			setTextColor3(textColor);
		} else if (previousMainColor == currentTextColor) {
			mainColor = VThemeIconUtils.b(context, "torviria.button.main_color", systemColor);
			currentTextColor = textColor = VThemeIconUtils.b(context, "torviria.button.text_color",
					isDialogButton ? mainColor : context.getResources().getColor(ButtonResources.getDefaultTextColor()));
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + " mTextColor=" + Integer.toHexString(currentTextColor) + ",mButtonMainColor=" + Integer.toHexString(mainColor) + ",isDialogButton=" + isDialogButton + " text:" + getTextView().getText());
			}
			setTextColor3(textColor);
		}
		if (strokeColorRes != 0) {
			defaultStrokeColor = strokeColor = context.getResources().getColor(strokeColorRes);
			setStrokeColor(defaultStrokeColor);
		} else if (previousMainColor == defaultStrokeColor) {
			int color = VThemeIconUtils.b(context, "torviria.button.main_color", systemColor);
			mainColor = color;
			strokeColor = color;
			defaultStrokeColor = color;
			setStrokeColor(defaultStrokeColor);
		}
		int icon = iconRes;
		if (icon != 0) {
			setIconRes(icon);
		}
		int fillRes = fillColorRes;
		if (fillRes != 0) {
			// setFillColorNoCheck also resets originalFillColor, so the reloaded fill becomes the
			// new baseline for theme classification.
			setFillColorNoCheck(context.getResources().getColor(fillColorRes));
		} else if (previousMainColor == fillColor) {
			mainColor = VThemeIconUtils.b(context, "torviria.button.main_color", systemColor);
			setFillColorNoCheck(mainColor);
		}
		updateStateButtonColors();
	}

	/**
	 * Registers a callback with the theme helper and recolors from the palette it delivers, then
	 * recomputes corner radii. The dynamic, dynamic-night and default callbacks only reach the
	 * empty on* hooks; the ROM 13 and ROM 14 day and night callbacks recolor state buttons,
	 * progress buttons and ordinary buttons in separate branches. followNightSystemColor is passed
	 * as 1 or 0.
	 */
	public void updateSystemColors() {
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "mFollowColor=" + followColor + ",getFollowSystemColor=" + VThemeIconUtils.d() + ",mFollowNightSystemColor=" + followNightSystemColor);
		}
		final int level = VThemeIconUtils.g();
		VThemeIconUtils.i();
		VThemeIconUtils.a(context, followColor, new VThemeIconUtils.ISystemColorRom14() {

			@Override
			public void setMyDynamicColor() {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "setMyDynamicColor");
				}
				onSystemColorChanged();
			}

			@Override
			public void setMyDynamicColorNightMode() {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "setMyDynamicColorNightMode");
				}
				onNightColorChanged();
			}

			@Override
			public void setSystemColorRom13AndLess(float whiteAlpha) {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "setSystemColorRom13AndLess");
				}
				updateColorRom13(level);
				updateStateButtonColors();
			}

			@Override
			public void setSystemColorByDayModeRom14(int[] colors) {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "setSystemColorByDayModeRom14");
				}
				// State buttons: all four state colors are re-chosen from the configured state
				// values, then the fill and text for the current selection are applied and pushed
				// to the title.
				if (animType == 5) {
					selectedFillColor = chooseFillColorDay(colors, stateSelectedFill, selectedFillColor);
					unselectedFillColor = chooseFillColorDay(colors, stateUnselectedFill, unselectedFillColor);
					selectedTextColor = chooseStateColorDay(colors, stateSelectedText, selectedTextColor);
					unselectedTextColor = chooseStateColorDay(colors, stateUnselectedText, unselectedTextColor);
					if (isSelected()) {
						fillColor = selectedFillColor;
						currentTextColor = selectedTextColor;
					} else {
						fillColor = unselectedFillColor;
						currentTextColor = unselectedTextColor;
					}
					updateStateButtonColors();
				} else if (drawType == 4) {
					// Progress buttons take colors[2] as fill; when VThemeIconUtils.b(colors)
					// holds and the configured text is black, stroke and text, subtitle included,
					// switch to colors[9].
					fillColor = colors[2];
					if (VThemeIconUtils.b(colors)) {
						if (Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)) == Color.parseColor("#000000")) {
							strokeColor = colors[9];
							setTextColorOf(titleView, strokeColor);
							currentTextColor = strokeColor;
							if (subTitleView != null) {
								setTextColorOf(subTitleView, currentTextColor);
							}
						}
					}
				} else {
					// Ordinary buttons: stroke takes colors[2], and so does the fill unless the
					// current fill is white. The configured fill then decides exceptions:
					// transparent and gray fills stay as configured, the ROM 13 stroke color keeps
					// the computed fill, and other translucent fills with followColorAlpha become
					// colors[2] at 10 percent, alpha 26 for an opaque palette entry.
					strokeColor = colors[2];
					int rgb = Color.rgb(Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor));
					int white = Color.parseColor("#ffffff");
					if (rgb != white) {
						fillColor = colors[2];
					}

					if (Color.alpha(originalFillColor) == 0) {
						fillColor = originalFillColor;
					} else if (originalFillColor == context.getResources().getColor(ButtonResources.getFillGrayColor())) {
						fillColor = originalFillColor;
					} else if (originalFillColor == context.getResources().getColor(ButtonResources.getStrokeColorRom13())) {
					} else if (Color.alpha(originalFillColor) != 255 && followColorAlpha) {
						fillColor = colors[2];
						fillColor = applyAlphaPercent(fillColor, 10);
					}

					// Text on a gray fill reverts to the configured text color; white, #333333 and
					// black text are kept; any other text follows the stroke color.
					if (originalFillColor == context.getResources().getColor(ButtonResources.getFillGrayColor())) {
						currentTextColor = textColor;
					} else if (Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)) == white) {
					} else if (Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)) == Color.parseColor("#333333")) {
					} else if (Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)) == Color.parseColor("#000000")) {
					} else {
						setTextColorOf(titleView, strokeColor);
						currentTextColor = strokeColor;
					}
				}
			}

			@Override
			public void setSystemColorNightModeRom14(int[] colors) {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "setSystemColorNightModeRom14");
				}
				// Night state buttons re-choose the four state colors; each text choice also sees
				// its state's new fill so white text on a white fill can be handled.
				if (animType == 5) {
					selectedFillColor = chooseFillColorNight(colors, stateSelectedFill, selectedFillColor);
					unselectedFillColor = chooseFillColorNight(colors, stateUnselectedFill, unselectedFillColor);
					selectedTextColor = chooseTextColorNight(colors, stateSelectedText, selectedTextColor, selectedFillColor);
					unselectedTextColor = chooseTextColorNight(colors, stateUnselectedText, unselectedTextColor, unselectedFillColor);
					if (isSelected()) {
						fillColor = selectedFillColor;
						currentTextColor = selectedTextColor;
					} else {
						fillColor = unselectedFillColor;
						currentTextColor = unselectedTextColor;
					}
					updateStateButtonColors();
				} else if (drawType == 4) {
					// Night progress buttons use colors[1] as fill when VThemeIconUtils.b(colors)
					// holds, otherwise colors[2] passed through VThemeIconUtils.g; white text then
					// switches to colors[8], subtitle included.
					if (VThemeIconUtils.b(colors)) {
						fillColor = colors[1];
					} else {
						fillColor = VThemeIconUtils.g(colors[2]);
					}
					if (VThemeIconUtils.b(colors)) {
						if (Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)) == Color.parseColor("#ffffff")) {
							strokeColor = colors[8];
							setTextColorOf(titleView, strokeColor);
							currentTextColor = strokeColor;
							if (subTitleView != null) {
								setTextColorOf(subTitleView, currentTextColor);
							}

						}
					}
				} else {
					// Night ordinary buttons take stroke and, for a non-white configured fill,
					// fill from colors[1] or from VThemeIconUtils.g(colors[2]) depending on
					// VThemeIconUtils.b(colors). Unlike the day branch, the white test reads
					// originalFillColor rather than the current fill.
					if (VThemeIconUtils.b(colors)) {
						strokeColor = colors[1];
					} else {
						strokeColor = VThemeIconUtils.g(colors[2]);
					}
					int rgb = Color.rgb(Color.red(originalFillColor), Color.green(originalFillColor), Color.blue(originalFillColor));
					int white = Color.parseColor("#ffffff");
					if (rgb != white) {
						//不是白色的时候
						if (VThemeIconUtils.b(colors)) {
							fillColor = colors[1];
						} else {
							fillColor = VThemeIconUtils.g(colors[2]);
						}
					}

					// Transparent and gray configured fills are restored; the ROM 13 stroke color
					// and two colors derived with VThemeIconUtils.f keep the computed fill; other
					// translucent fills with followColorAlpha use colors[1] at 30 percent (alpha
					// 77) or colors[2] at 20 percent (alpha 51).
					if (Color.alpha(originalFillColor) == 0) {
						fillColor = originalFillColor;
					} else if (originalFillColor == context.getResources().getColor(ButtonResources.getFillGrayColor())) {
						fillColor = originalFillColor;
					} else if (originalFillColor == context.getResources().getColor(ButtonResources.getStrokeColorRom13())) {
					} else if (originalFillColor == VThemeIconUtils.f(context.getResources().getColor(ButtonResources.getStrokeColorRom13()))) {
					} else if (originalFillColor == VThemeIconUtils.f(Color.parseColor("#579CF8"))) {
					} else if (Color.alpha(originalFillColor) != 255 && followColorAlpha) {

						if (VThemeIconUtils.b(colors)) {
							fillColor = colors[1];
							fillColor = applyAlphaPercent(fillColor, 30);
						} else {
							fillColor = colors[2];
							fillColor = applyAlphaPercent(fillColor, 20);
						}
					}
					// Gray fills keep the configured text; text other than white, #333333 and
					// black follows the stroke; white text on a white fill turns black when
					// VThemeIconUtils.b(colors) holds; anything else keeps the configured text.
					int textRgb = Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor));
					if (originalFillColor == context.getResources().getColor(ButtonResources.getFillGrayColor())) {
						currentTextColor = textColor;
					} else if (textRgb != white && textRgb != Color.parseColor("#333333") && textRgb != Color.parseColor("#000000")) {
						//字体不是白色、深灰色、黑色
						setTextColorOf(titleView, strokeColor);
						currentTextColor = strokeColor;
					} else if (textRgb == white
							&& Color.rgb(Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)) == white
							&& textRgb != Color.parseColor("#000000")
							&& VThemeIconUtils.b(colors)) {
						//字体和背景都是白色时，字体颜色变成黑色
						currentTextColor = Color.parseColor("#000000");
						setTextColorOf(titleView, currentTextColor);
					} else {
						currentTextColor = textColor;
					}
				}
			}

			@Override
			public void setViewDefaultColor() {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "setViewDefaultColor");
				}
				onDefaultColorChanged();
			}
		}, followNightSystemColor ? 1 : 0);

		// Corner radii are refreshed on every call, apart from whichever color callback the helper
		// invokes.
		updateFillet();
	}

	/**
	 * Maps the configured radii to the system corner style when followFillet is set. Unless
	 * VRomVersion.isCompatibleRom reports true or the ROM is 15 or above, levels 0, 2 and 3 remap
	 * corners whose defaults equal fixed dp values and other levels restore the defaults; in the
	 * other branch radii come from size-class and state resources. A GradientDrawable background
	 * on the root or title gets the new fillet. The root is invalidated even when followFillet is
	 * off.
	 */
	public void updateFillet() {
		int level = VThemeIconUtils.i();
		if (TorviRiaLog.debugEnabled)
			TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + " updateFillet mDefaultFillet=" + defaultFillet + ",dp2Px(mContext,32)=" + defaultFilletPx + ",level=" + level + ",mFollowFillet=" + followFillet);
		if (followFillet) {
			if (!VRomVersion.isCompatibleRom(context) && !isRom15) {
				if (level == 0) {
					if (animType == 5) {
						// setFilletForState compares against the default radii, never the live
						// ones, so each call only touches corners whose default equals its first
						// argument and the calls do not chain.
						setFilletForState(dpToPx(context, 18.0f), dpToPx(context, 6.0f));
						if (isRom15) {
							setFilletForState(dpToPx(context, 8.0f), dpToPx(context, 3.0f));
						} else {
							setFilletForState(dpToPx(context, 8.0f), dpToPx(context, 4.0f));
						}
					} else {
						// Level 0 example: a corner whose default is the 32 dp stock value becomes
						// 11 dp, one whose default is 24 dp becomes 8 dp, and a 20 dp default is
						// left alone.
						setFilletForState(defaultFilletPx, dpToPx(context, 11.0f));
						setFilletForState(dpToPx(context, 24.0f), dpToPx(context, 8.0f));
						setFilletForState(dpToPx(context, 24.0f), dpToPx(context, 8.0f));
					}
				} else if (level == 2) {
					// Level 2 enlarges the same corners: 18 dp to 25 dp and 8 dp to 11 dp for
					// state buttons, 32 dp to 45 dp and 24 dp to 34 dp otherwise.
					if (animType == 5) {
						setFilletForState(dpToPx(context, 18.0f), dpToPx(context, 25.0f));
						setFilletForState(dpToPx(context, 8.0f), dpToPx(context, 11.0f));
					} else {
						setFilletForState(defaultFilletPx, dpToPx(context, 45.0f));
						setFilletForState(dpToPx(context, 24.0f), dpToPx(context, 34.0f));
						setFilletForState(dpToPx(context, 24.0f), dpToPx(context, 34.0f));
					}
				} else if (level == 3) {
					if (animType == 5) {
						setFilletForState(dpToPx(context, 18.0f), dpToPx(context, 35.0f));
						setFilletForState(dpToPx(context, 8.0f), dpToPx(context, 16.0f));
					} else {
						setFilletForState(defaultFilletPx, dpToPx(context, 63.0f));
						setFilletForState(dpToPx(context, 24.0f), dpToPx(context, 48.0f));
						setFilletForState(dpToPx(context, 24.0f), dpToPx(context, 48.0f));
					}
				} else {
					// Any other level restores the configured radii and fillet.
					leftTopRadius = defaultLeftTopRadius;
					leftBottomRadius = defaultLeftBottomRadius;
					rightTopRadius = defaultRightTopRadius;
					rightBottomRadius = defaultRightBottomRadius;
					fillet = defaultFillet;
					if (TorviRiaLog.debugEnabled) {
						TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + " updateFillet default mLeftTopRadius=" + leftTopRadius + ",mLeftBottomRadius=" + leftBottomRadius + ",mRightTopRadius=" + rightTopRadius + ",mRightBottomRadius=" + rightBottomRadius);
					}
				}
			} else {
				if (TorviRiaLog.debugEnabled)
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "mIsRom15_0" + "mButtonSize:" + buttonSizeType + ",mFillet:" + DensityUtils3.pxToDp(fillet));
				// Each size class maps its radius resource to the value VThemeIconUtils.a returns
				// for its key; size types 3 and 4 share the small-radius resource and key.
				if (buttonSizeType == 1) {
					int filletEnabled = VThemeIconUtils.a(context, 102, followFillet);
					setFilletForState(context.getResources().getDimensionPixelSize(ButtonResources.getLargeRadius()), filletEnabled);
				}
				if (buttonSizeType == 2) {
					int filletEnabled = VThemeIconUtils.a(context, 102, followFillet);
					setFilletForState(context.getResources().getDimensionPixelSize(ButtonResources.getMediumRadius()), filletEnabled);
				}
				if (buttonSizeType == 3) {
					int filletEnabled = VThemeIconUtils.a(context, 103, followFillet);
					setFilletForState(context.getResources().getDimensionPixelSize(ButtonResources.getSmallRadius()), filletEnabled);
				}
				if (buttonSizeType == 4) {
					int filletEnabled = VThemeIconUtils.a(context, 103, followFillet);
					setFilletForState(context.getResources().getDimensionPixelSize(ButtonResources.getSmallRadius()), filletEnabled);
				}
				if (animType == 5) {
					// State buttons also remap the state fillet, then for levels 0, 2 and 3 the
					// single-state fillet to 3, 11 or 16 dp.
					int filletEnabled = VThemeIconUtils.a(context, 101, followFillet);
					setFilletForState(context.getResources().getDimensionPixelSize(ButtonResources.getStateFillet()), filletEnabled);
					if (level == 0) {
						setFilletForState(context.getResources().getDimensionPixelSize(ButtonResources.getStateSingleFillet()),
								dpToPx(context, 3.0f));
					} else if (level == 2) {
						setFilletForState(context.getResources().getDimensionPixelSize(ButtonResources.getStateSingleFillet()),
								dpToPx(context, 11.0f));
					} else if (level == 3) {
						setFilletForState(context.getResources().getDimensionPixelSize(ButtonResources.getStateSingleFillet()),
								dpToPx(context, 16.0f));
					}
				}
			}
			if (rootView != null && rootView.getBackground() instanceof GradientDrawable) {
				// mutate() gives this view its own drawable state before the radius changes; a
				// title background, once updated, is also set on the root.
				GradientDrawable shapeDrawable = (GradientDrawable) rootView.getBackground().mutate();
				if (shapeDrawable != null) {
					shapeDrawable.setCornerRadius(fillet);
					rootView.setBackground(shapeDrawable);
				}
			} else if (titleView != null && titleView.getBackground() instanceof GradientDrawable) {
				GradientDrawable shapeDrawable = (GradientDrawable) titleView.getBackground().mutate();
				if (shapeDrawable != null) {
					shapeDrawable.setCornerRadius(fillet);
					rootView.setBackground(shapeDrawable);
				}
			}
		}
		rootView.invalidate();
	}

	public boolean isLoadingButton() {
		return loadingButton;
	}

	public void setLoadingButton(boolean loadingButton) {
		this.loadingButton = loadingButton;
	}

	/**
	 * Sets every live and default radius to one value, so later setFilletForState calls match
	 * against it; an unchanged value returns without a redraw.
	 */
	public void setFillet(int fillet) {
		if (this.fillet != fillet) {
			this.fillet = fillet;
			leftBottomRadius = fillet;
			leftTopRadius = fillet;
			rightTopRadius = fillet;
			rightBottomRadius = fillet;
			defaultFillet = fillet;
			defaultLeftBottomRadius = fillet;
			defaultLeftTopRadius = fillet;
			defaultRightTopRadius = fillet;
			defaultRightBottomRadius = fillet;
			rootView.invalidate();
		}
	}

	public void setFilletByIndex(int index, int value) {
		// Index 1 top-left, 2 bottom-left, 3 top-right, 4 bottom-right, each setting the live and
		// default radius; any other index sets all corners through setFillet. Single-corner
		// changes do not invalidate the view.
		switch (index) {
			case 1:
				leftTopRadius = value;
				defaultLeftTopRadius = value;
				break;

			case 2:
				leftBottomRadius = value;
				defaultLeftBottomRadius = value;
				break;

			case 3:
				rightTopRadius = value;
				defaultRightTopRadius = value;
				break;

			case 4:
				rightBottomRadius = value;
				defaultRightBottomRadius = value;
				break;
			default:
				setFillet(value);
				break;
		}
	}

	/**
	 * Replaces with mModifyFillet the live radius of every corner, and fillet itself, whose
	 * configured default equals orign; corners with other defaults are untouched. The defaults
	 * never change here, so repeated calls with the same orign overwrite the same corners.
	 */
	public void setFilletForState(int orign, int mModifyFillet) {
		if (defaultFillet == orign) {
			fillet = mModifyFillet;
		}
		if (defaultLeftTopRadius == orign) {
			leftTopRadius = mModifyFillet;
		}

		if (defaultLeftBottomRadius == orign) {
			leftBottomRadius = mModifyFillet;
		}

		if (defaultRightTopRadius == orign) {
			rightTopRadius = mModifyFillet;
		}
		if (defaultRightBottomRadius == orign) {
			rightBottomRadius = mModifyFillet;
		}

		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + " setSingleFillet mLeftTopRadius=" + leftTopRadius + ",mLeftBottomRadius=" + leftBottomRadius + ",mRightTopRadius=" + rightTopRadius + ",mRightBottomRadius=" + rightBottomRadius + ",defaultFillet=" + orign + ",currentDefault=" + mModifyFillet);
		}
	}

	public void setSelectedState(boolean selected) {
		// Applies the matching state colors at once; the click and reset animations call this
		// right after starting their animators, whose frames keep overwriting the colors until
		// they finish.
		this.selected = selected;
		updateStateButtonColors();
	}

	public void setTextColorStates(ColorStateList colorStateList) {
		// Stores the list without applying it; drawBackground pushes defaultTextColorList to the
		// title on the next draw for modes 1, 3 and 4.
		textColorList = colorStateList;
		defaultTextColorList = colorStateList;
	}

	public void updateStateButtonColors() {
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "initStateButton mIsDefaultSelected=" + selected + ",text=" + getTextView().getText() + " mStateButtonSelectedColor:" + Integer.toHexString(selectedFillColor) + " mStateButtonSelectedTextColor:" + Integer.toHexString(selectedTextColor) + " mStateButtonUnSelectedColor:" + Integer.toHexString(unselectedFillColor) + " mStateButtonUnSelectedTextColor:" + Integer.toHexString(unselectedTextColor));
		}
		// State buttons only: copies the selected or unselected pair into the live colors,
		// recolors the title and uses postInvalidate, which may be called off the main thread.
		if (animType == 5) {
			fillColor = selected ? selectedFillColor : unselectedFillColor;
			currentTextColor = selected ? selectedTextColor : unselectedTextColor;
			setTextColorOf(titleView, currentTextColor);
			rootView.postInvalidate();
		}
	}

	public void pauseDownloadProgress(String followText, String voice) {
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + "pauseDownloadProgress：" + progress + "---isPauseDownLoad" + isPaused());
		}
		// Ignored unless this is an unfinished, running download; pausing stops the announce loop,
		// optionally shows followText and speaks voice when a touch-exploration screen reader is
		// on.
		if (drawType != 4 || (progress >= 1) || isPaused()) {
			return;
		}
		setPaused(true);
		cancelHandlerMessages();

		if (!TextUtils.isEmpty(followText)) {
			setText(followText);
		}
		if (isTalkbackEnabled(context) && !TextUtils.isEmpty(voice)) {
			rootView.announceForAccessibility(voice);
		}
	}

	public void resumeDownloadProgress(String resumeText, String voice, final float lastProgress) {
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", getTextView().getText() + "resumeDownloadProgress：" + progress + "---isPauseDownLoad" + isPaused());
		}
		// Requires a paused, unfinished download.
		if (drawType != 4 || (progress >= 1) || !isPaused()) {
			return;
		}
		// setProgress clears paused; a lastProgress of 1 or more completes the download instead,
		// speaks the completion text and leaves it paused.
		setProgress(lastProgress);

		if (!TextUtils.isEmpty(resumeText)) {
			setText(resumeText);
		}
		if (isTalkbackEnabled(context) && !TextUtils.isEmpty(voice)) {
			rootView.announceForAccessibility(voice);
		}
		// Unless the download is complete, the announce loop restarts after
		// progressAnnounceDelay + 7000 ms, whether or not TalkBack is on.
		if (progress < 1) {
			handler.sendEmptyMessageDelayed(2, progressAnnounceDelay + 7000);
		}
	}

	public void setProgressAnnounceDelay(long delay) {
		progressAnnounceDelay = delay;
	}

	public void setInterceptFastClick(boolean interceptFastClick) {
		this.interceptFastClick = interceptFastClick;
	}

	public void setInterceptStateColorComp(boolean interceptStateColorComp) {
		this.interceptStateColorComp = interceptStateColorComp;
	}

	public boolean isFastClick() {
		// Rejects a click within 250 ms of the last accepted one: with clicks at t, t+100 and
		// t+300 ms the second is fast and the third is accepted, since 300 is more than 250 from
		// t. Math.abs also accepts a clock that moved back by more than 250 ms.
		if (interceptFastClick) {
			return false;
		}
		long time = System.currentTimeMillis();
		if (Math.abs(time - lastClickTime) > 250) {
			lastClickTime = time;
			return false;
		}
		return true;
	}

	public void playStateButtonAnim(final int fillColorFrom, final int fillColorTo, final int textColorFrom, final int textColorTo) {
		// A fast click returns before any animator starts.
		if (isFastClick()) {
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug("vbutton_6.0.2.4", "stateButtonClickAnim isFastClick");
			}
			return;
		}
		// The fill animates only while the live fill still equals fillColorFrom, unless
		// interceptStateColorComp is set, so a button already showing other colors keeps them.
		if (fillColorFrom == fillColor || interceptStateColorComp) {
			// Each frame writes the animated color straight into fillColor or currentTextColor.
			fillColorAnimator = ValueAnimator.ofInt(fillColorFrom, fillColorTo);
			fillColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					fillColor = (Integer) animation.getAnimatedValue();
					rootView.invalidate();
				}
			});
			fillColorAnimator.setDuration(200);
			fillColorAnimator.setInterpolator(pressInterpolator);
			// ArgbEvaluator blends each channel separately; ofInt alone would interpolate the
			// packed integer and pass through unrelated colors.
			fillColorAnimator.setEvaluator(new ArgbEvaluator());
			fillColorAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// End listeners also run on cancel and end(), so the target color is always
					// written; a screen reader then hears the selected state, or the unselected
					// state for a multi-select button, and nothing when a single-select button is
					// reset.
					fillColor = fillColorTo;
					animating = false;

					if (isTalkbackEnabled(context)) {
						if (selected) {
							rootView.announceForAccessibility(ResourceUtils.getString(context, ButtonResources.getSelectionSelectState()));
						} else if (multipleSelect) {
							rootView.announceForAccessibility(ResourceUtils.getString(context, ButtonResources.getAccessibilityUnselect()));
						}
					}
				}
			});
			fillColorAnimator.start();
			animating = true;
		}
		// The text follows the same from-color rule as the fill, checked against currentTextColor.
		if (currentTextColor == textColorFrom || interceptStateColorComp) {
			textColorAnimator = ValueAnimator.ofInt(textColorFrom, textColorTo);
			textColorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					currentTextColor = (Integer) animation.getAnimatedValue();
					setTextColorOf(titleView, currentTextColor);
				}
			});
			textColorAnimator.setDuration(200);
			textColorAnimator.setInterpolator(pressInterpolator);
			textColorAnimator.setEvaluator(new ArgbEvaluator());
			textColorAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					currentTextColor = textColorTo;
					setTextColorOf(titleView, currentTextColor);
					animating = false;
				}
			});
			textColorAnimator.start();
			animating = true;
		}
	}

	public void startPressAnim() {
		// Shrinks the root toward pressScaleX/Y and the stroke toward strokeScaleWidth over 200
		// ms, and animates alpha and shadow values that reach only onPressAnimationUpdate and the
		// listener. A running release hands over its current values so reversing mid-way has no
		// jump. State buttons return at once.
		if (animType == 5) {
			return;
		}
		if (pressAnimator == null) {
			pressAnimator = new ValueAnimator();
			pressAnimator.setDuration(200);
			pressAnimator.setInterpolator(pressInterpolator);
			pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// Bit 1 drives scale and stroke with the pivot set to the current centre each
					// frame; bit 2 feeds the hook only while the root is enabled.
					if ((animType & 1) != 0) {
						rootView.setPivotX(rootView.getWidth() >> 1);
						rootView.setPivotY(rootView.getHeight() >> 1);
						rootView.setScaleX((Float) animation.getAnimatedValue("scaleX"));
						rootView.setScaleY((Float) animation.getAnimatedValue("scaleY"));
						currentStrokeWidth = (Float) animation.getAnimatedValue("strokeWidth");
					}

					if ((animType & 2) != 0 && rootView.isEnabled()) {
						onPressAnimationUpdate(animation);
					}
					if (animListener != null) {
						animListener.onPressAnimationUpdate(animation);
					}
					animating = true;
					rootView.invalidate();
				}
			});
			pressAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					animating = false;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					animating = false;
				}
			});
		}
		float strokeWidthFrom = strokeWidth;
		float alphaFrom = getNormalAlpha();
		float scaleXFrom = 1f;
		float scaleYFrom;
		int shadowFrom;
		if (releaseAnimator != null && releaseAnimator.isRunning()) {
			scaleXFrom = (Float) releaseAnimator.getAnimatedValue("scaleX");
			scaleYFrom = (Float) releaseAnimator.getAnimatedValue("scaleY");
			strokeWidthFrom = (Float) releaseAnimator.getAnimatedValue("strokeWidth");
			alphaFrom = (Float) releaseAnimator.getAnimatedValue("alpha");
			shadowFrom = (Integer) releaseAnimator.getAnimatedValue("shadow");
			// Cancelling the release runs its cancel and end listeners, which clear animating; the
			// press frames set it again.
			releaseAnimator.cancel();
		} else {
			shadowFrom = 0xffffff;
			scaleYFrom = 1f;
		}
		PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", scaleXFrom, pressScaleX);
		PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", scaleYFrom, pressScaleY);
		PropertyValuesHolder strokeWidthHolder = PropertyValuesHolder.ofFloat("strokeWidth", strokeWidthFrom, strokeScaleWidth);
		PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alphaFrom, 0.3f);
		PropertyValuesHolder shadowHolder = PropertyValuesHolder.ofInt("shadow", shadowFrom, 0xB2B2B2);
		shadowHolder.setEvaluator(new ArgbEvaluator());
		pressAnimator.setValues(scaleXHolder, scaleYHolder, strokeWidthHolder, alphaHolder, shadowHolder);
		pressAnimator.start();
	}

	public void startReleaseAnim() {
		// Returns to scale 1, the rest stroke, normal alpha and the rest shadow over 250 ms; it
		// starts from the running press's current values, or from the fully pressed values when no
		// press is running.
		if (animType == 5) {
			return;
		}
		if (releaseAnimator == null) {
			releaseAnimator = new ValueAnimator();
			releaseAnimator.setDuration(250);
			releaseAnimator.setInterpolator(releaseInterpolator);
			releaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					if ((animType & 1) != 0) {
						rootView.setPivotX(rootView.getWidth() >> 1);
						rootView.setPivotY(rootView.getHeight() >> 1);
						rootView.setScaleX((Float) animation.getAnimatedValue("scaleX"));
						rootView.setScaleY((Float) animation.getAnimatedValue("scaleY"));
						currentStrokeWidth = (Float) animation.getAnimatedValue("strokeWidth");
					}

					if ((animType & 2) != 0 && rootView.isEnabled()) {
						onPressAnimationUpdate(animation);
					}
					if (animListener != null) {
						animListener.onReleaseAnimationUpdate(animation);
					}
					animating = true;
					rootView.invalidate();
				}
			});
			releaseAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					animating = false;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					animating = false;
				}
			});
		}
		// Default start values are the fully pressed ones, which the press animation ends at.
		float scaleXFrom = pressScaleX, scaleYFrom = pressScaleY, strokeWidthFrom = strokeScaleWidth, alphaFrom = 0.3f;
		int shadowFrom = 0xB2B2B2;
		if (pressAnimator != null && pressAnimator.isRunning()) {
			scaleXFrom = (Float) pressAnimator.getAnimatedValue("scaleX");
			scaleYFrom = (Float) pressAnimator.getAnimatedValue("scaleY");
			strokeWidthFrom = (Float) pressAnimator.getAnimatedValue("strokeWidth");
			alphaFrom = (Float) pressAnimator.getAnimatedValue("alpha");
			shadowFrom = (Integer) pressAnimator.getAnimatedValue("shadow");
			pressAnimator.cancel();
		}
		PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", scaleXFrom, 1f);
		PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", scaleYFrom, 1f);
		PropertyValuesHolder strokeWidthHolder = PropertyValuesHolder.ofFloat("strokeWidth", strokeWidthFrom, strokeWidth);
		PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", alphaFrom, getNormalAlpha());
		PropertyValuesHolder shadowHolder = PropertyValuesHolder.ofInt("shadow", shadowFrom, 0xffffff);
		shadowHolder.setEvaluator(new ArgbEvaluator());
		releaseAnimator.setValues(scaleXHolder, scaleYHolder, strokeWidthHolder, alphaHolder, shadowHolder);
		releaseAnimator.start();
	}

	/**
	 * 不改变动画类型，播放按钮点击动画
	 */
	public void playStateButtonClickAnim() {
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "stateButtonClickAnim");
		}
		// Animates from unselected to selected colors; the selected flag is set even when a fast
		// click stopped the animation.
		playStateButtonAnim(unselectedFillColor, selectedFillColor, unselectedTextColor, selectedTextColor);
		setSelectedState(true);
	}

	public void playStateButtonResetAnim() {
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "stateButtonResetAnim");
		}
		playStateButtonAnim(selectedFillColor, unselectedFillColor, selectedTextColor, unselectedTextColor);
		// Reset also returns the title to one ellipsized line, ending any marquee.
		titleView.setMaxLines(1);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		setSelectedState(false);
	}

	public void cancelAnimations() {
		// Only running animators are cancelled, stripped of listeners and dropped; idle ones are
		// kept. cancel() runs the end listeners before they are removed, so the state animators
		// still write their target colors.
		if (releaseAnimator != null && releaseAnimator.isRunning()) {
			releaseAnimator.cancel();
			releaseAnimator.removeAllUpdateListeners();
			releaseAnimator.removeAllListeners();
			releaseAnimator = null;
		}
		if (pressAnimator != null && pressAnimator.isRunning()) {
			pressAnimator.cancel();
			pressAnimator.removeAllUpdateListeners();
			pressAnimator.removeAllListeners();
			pressAnimator = null;
		}
		if (fillColorAnimator != null && fillColorAnimator.isRunning()) {
			fillColorAnimator.cancel();
			fillColorAnimator.removeAllUpdateListeners();
			fillColorAnimator.removeAllListeners();
			fillColorAnimator = null;
		}
		if (textColorAnimator != null && textColorAnimator.isRunning()) {
			textColorAnimator.cancel();
			textColorAnimator.removeAllUpdateListeners();
			textColorAnimator.removeAllListeners();
			textColorAnimator = null;
		}
	}

	public void setButtonEnable(boolean enabled) {
		// Does not call setEnabled; it re-runs theming and the style hook and sets the root alpha
		// to normalAlpha or pressAlpha.
		updateSystemColors();
		onStyleApplied();
		rootView.setAlpha(enabled ? normalAlpha : pressAlpha);
		rootView.invalidate();
	}

	public void fillProgressAccessibilityInfo(AccessibilityNodeInfo info) {
		// Without a custom description, a paused download reads its title and a running one its
		// whole percentage, progress 0.37 giving 37%.
		if (TextUtils.isEmpty(contentDescription)) {
			if (isPaused()) {
				if (titleView != null) {
					info.setContentDescription(titleView.getText());
				}
			} else {
				info.setContentDescription((int) (progress * 100) + "%");
			}
			info.setClassName(Button.class.getName());
		}
		info.setClickable(true);
	}

	public void fillAccessibilityInfo(AccessibilityNodeInfo info) {
		// Without a custom description, the title and a non-empty subtitle are joined with a
		// comma; the builder is emptied after use.
		if (TextUtils.isEmpty(contentDescription)) {
			StringBuilder sBuilder = new StringBuilder();
			if (titleView != null) {
				sBuilder.append(titleView.getText());
			}
			if (subTitleView != null && !TextUtils.isEmpty(subTitleView.getText())) {
				sBuilder.append(",");
				sBuilder.append(subTitleView.getText());
			}
			info.setContentDescription(sBuilder.toString());
			sBuilder.setLength(0);
		}
		// Loading buttons report not clickable and keep their class name; all others report
		// clickable and as a Button.
		if (loadingButton) {
			info.setClickable(false);
		} else {
			info.setClickable(true);
			info.setClassName(Button.class.getName());
		}
	}

	public void fillStateAccessibilityInfo(AccessibilityNodeInfo info) {
		// Multi-select buttons read their state then the title; single-select buttons read the
		// selected state and title and become unclickable once selected, matching
		// addAccessibilityActions, which removes the click action in that case.
		if (TextUtils.isEmpty(contentDescription)) {
			StringBuilder sBuilder = new StringBuilder();
			if (multipleSelect) {
				sBuilder.append(selected ? ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_selection_select_state) : ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_selection_unselect_state));
				if (titleView != null) {
					sBuilder.append(",");
					sBuilder.append(titleView.getText());
				}
			} else {
				if (selected) {
					sBuilder.append(ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_selection_select_state));
					if (titleView != null) {
						sBuilder.append(",");
						sBuilder.append(titleView.getText());
					}
					info.setClickable(false);
				} else {
					if (titleView != null) {
						sBuilder.append(titleView.getText());
					}
					info.setClickable(true);
				}
			}
			info.setContentDescription(sBuilder.toString());
			sBuilder.setLength(0);
		}
		info.setClassName(Button.class.getName());
	}

	public void fillDownloadAccessibilityInfo(AccessibilityNodeInfo info) {
		// Describes a finished download with completeAccessibilityText, or the default completion
		// string when that is empty.
		if (TextUtils.isEmpty(contentDescription)) {
			if (TextUtils.isEmpty(completeAccessibilityText)) {
				info.setContentDescription(ResourceUtils.getString(context, AccessibilityResIds.torviria_accessibility_download_complete));
			} else {
				info.setContentDescription(completeAccessibilityText);
			}
		}
		info.setClickable(false);
	}

	/**
	 * 设置填充色
	 *
	 * @param color
	 */
	public void setFillColorNoCheck(int color) {
		// Writes both the live and the configured fill, so the color also becomes the baseline the
		// theme callbacks classify; an equal color returns without a redraw and leaves
		// originalFillColor untouched.
		if (fillColor != color) {
			fillColor = color;
			originalFillColor = color;
			rootView.invalidate();
		}
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setFollowColor(boolean followAuto) {
		// Running state animations are ended first so their end listeners write the target colors
		// before updateSystemColors recolors from them.
		if (followColor != followAuto) {
			followColor = followAuto;
			if (animType == 5 && animating) {
				if (fillColorAnimator != null && fillColorAnimator.isRunning()) {
					fillColorAnimator.end();
				}
				if (textColorAnimator != null && textColorAnimator.isRunning()) {
					textColorAnimator.end();
				}
			}
			updateSystemColors();
		}
	}

	public boolean isFollowColor() {
		return followColor;
	}

	public boolean isEnableAnim() {
		return enableAnim;
	}

	public void setEnableAnim(boolean enableAnim) {
		this.enableAnim = enableAnim;
	}

	public ColorStateList getTextColorList() {
		return textColorList;
	}

	public void setTextColorList(ColorStateList textColorStateList) {
		// Unlike setTextColorStates, this also pushes the list to the title at once.
		textColorList = textColorStateList;
		defaultTextColorList = textColorStateList;
		setTextColorListOf(titleView, textColorStateList);
	}

	public void setTextColorOf(TextView view, int color) {
		// VBaseButton titles go through its two-argument setTextColor with false; plain TextViews
		// get setTextColor.
		if (view instanceof VBaseButton) {
			((VBaseButton) view).setTextColor(color, false);
		} else {
			view.setTextColor(color);
		}

	}

	public void setTextColorListOf(TextView view, ColorStateList colorStateList) {
		if (view instanceof VBaseButton) {
			((VBaseButton) view).setTextColor(colorStateList, false);
		} else {
			view.setTextColor(colorStateList);
		}
	}

	public int dpToPx(Context context, float dpValue) {
		// Rounds to the nearest pixel: 8 dp at density 2.75 is 22 px, and 1 dp at density 1.5 is 2
		// px.
		final float scale = context.getResources().getDisplayMetrics().density;
		return Math.round(scale * dpValue);
	}

	public void setTextSizeByUnit(int unit, float textSize) {
		// Unit 2 is TypedValue.COMPLEX_UNIT_SP and is converted to px; other units are stored as
		// given. Only the stored size changes; it reaches the title through later sizing or
		// font-scale updates.
		if (unit == 2) {
			this.textSize = DensityUtils3.spToPx(context, textSize);
		} else {
			this.textSize = textSize;
		}

	}

	public TextView getTextView() {
		return titleView;
	}

	/**
	 * Empty hooks called from the dynamic, night and default callbacks in updateSystemColors.
	 */
	public void onSystemColorChanged() {
	}

	public void onNightColorChanged() {
	}

	public void onModeChanged(int value) {
	}

	public void onDefaultColorChanged() {
	}

	public int getDrawType() {
		return drawType;
	}

	public void setFollowFillet(boolean followFillet) {
		// A change re-runs updateSystemColors, which ends in updateFillet.
		if (this.followFillet != followFillet) {
			this.followFillet = followFillet;
			updateSystemColors();
		}
	}

	public void setFollowNightSystemColor(boolean followNightSystemColor) {
		this.followNightSystemColor = followNightSystemColor;
	}

	public void scheduleAccessibilityAnnounce() {
		// Arms message 2 after progressAnnounceDelay + 7000 ms, 9000 ms by default, only when a
		// touch-exploration screen reader is on, no message 2 is queued and the view holds
		// accessibility focus; the hasMessages check stops repeated focus events from starting
		// parallel loops. Otherwise, with the reader on and the download complete, the queue is
		// cleared and a focus event is sent.
		if (isTalkbackEnabled(context) && !handler.hasMessages(2) && accessibilityFocused) {
			handler.sendEmptyMessageDelayed(2, progressAnnounceDelay + 7000);
		} else {
			if (isTalkbackEnabled(context)){
				if (progress >= 1) {
					handler.removeCallbacksAndMessages(null);
					rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
				}
			}
		}
	}

	public void cancelHandlerMessages() {
		// A null token removes every message and callback on this handler, both message 1 and the
		// loop.
		if (handler != null){
			handler.removeCallbacksAndMessages(null);
		}
	}

	public boolean isTalkbackEnabled(Context context) {
		// Needs an enabled accessibility manager with touch exploration; the result is false when
		// only services without touch exploration run.
		AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
		return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
	}

	public void initBlurEffect() {
		// Only with vibrancy on and ROM 16 or above: asks BlurUtils to blur the root with corners
		// equal to the current fillet and a black mask at 5 percent alpha; the result is only
		// logged.
		if (vibrancyEnabled && VRomVersion.isAboveVersion16(context)) {
			BlurParams params = new BlurParams();
			params.setCorner(new CornerRadius(fillet));
			params.setBlurMode(5);
			params.setMaskColor(Color.parseColor("#000000"));
			params.setMaskAlpha(0.05f);
			params.setMaterialLevel(6);
			BlurUtils.setBlur(rootView, 21, params, false, true, isAutoApplyTheme, false, 0, 0, new BlurResultListener() {
				@Override
				public void onResult(boolean success) {
					if (TorviRiaLog.debugEnabled) {
						TorviRiaLog.logDebug("vbutton_6.0.2.4", "BlurResult:" + success);
					}
				}
			});
		}
	}

	public void clearBlur() {
		BlurUtils.clearBlur(rootView);
	}

	public void setVibrancyEffect(int effect) {
		if (vibrancyEnabled && VRomVersion.isAboveVersion16(context)) {
			// setMaterial and setVibrancyEffect are invoked on the title by reflection through
			// VersionUtil.invokeMethod; any exception is caught and only logged when debug logging
			// is on.
			try {
				boolean supported = (Boolean) VersionUtil.invokeMethod(getTextView(), "setMaterial", Integer.valueOf(0), Integer.valueOf(1));
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "VibrancyEffectIsSupport:" + supported);
				}
				VersionUtil.invokeMethod(getTextView(), "setVibrancyEffect", Integer.valueOf(effect), Integer.valueOf(0));
			} catch (Exception e) {
				if (TorviRiaLog.debugEnabled) {
					TorviRiaLog.logDebug("vbutton_6.0.2.4", "initVButtonVibrancyEffect Error:" + e.getMessage());
				}
			}
		}
	}

	public void clearVibrancyEffect() {
		// Reflective call on the root; an exception is caught and only logged when debug logging
		// is on.
		try {
			VersionUtil.invokeMethod(rootView, "clearVibrancyEffect", new Object[0]);
		} catch (Exception e) {
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug("vbutton_6.0.2.4", "clearVButtonVibrancyEffect Error" + e.getMessage());
			}
		}
	}

	public void drawBackground(Canvas canvas, int width, int height, boolean fromDraw) {
		// Runs at the start of every draw so pressAlpha follows VThemeIconUtils.c(context) unless
		// setPressAlpha fixed it. Modes 1, 3 and 4 push defaultTextColorList or currentTextColor
		// to the title on each draw, so color fields changed without touching the view still show
		// up; mode 2 pushes the stroke color instead on in-country builds.
		updateAlphaByTheme();

		// A stroke is centred on its path, so insetting by half its width keeps it inside the
		// view: a 9 px stroke is drawn on a rectangle inset by 4.5 px. The inset uses the rest
		// width even while the press narrows currentStrokeWidth.
		final float halfStrokeWidth = strokeWidth / 2;

		if (drawType == 3) {
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setStrokeWidth(0);
			int tempFillColor = fillColor;

			//填充纯白文字时按文字透明系数调整填充色透明度
			if (rootView instanceof Button && currentTextColor == Color.parseColor("#ffffff")) {
				// Only Button roots qualify; with factor 0.5 an opaque fill is drawn at alpha 127.
				tempFillColor = applyAlphaFactor(fillColor, textAlphaFactor);
			}
			if (defaultTextColorList != null) {
				setTextColorListOf(titleView, defaultTextColorList);
			} else {
				setTextColorOf(titleView, currentTextColor);
			}
			if (vibrancyEnabled && VRomVersion.isAboveVersion16(context)) {
				// Vibrancy drops the fill's own alpha and draws its RGB at 30 percent, alpha 77.
				int adjustColor = applyAlphaPercent(Color.rgb(Color.red(tempFillColor),
						Color.green(tempFillColor), Color.blue(tempFillColor)), 30);
				paint.setColor(adjustColor);
			} else {
				paint.setColor(tempFillColor);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				backgroundPath.reset();
				// The radii array holds x and y for top-left, top-right, bottom-right and
				// bottom-left; in RTL each left corner takes the matching right field and vice
				// versa, so start-side radii end up on the right.
				G2RoundRectHelper.drawG2RoundRectRadii(canvas, 0, 0, width, height
						, new float[]{isRtl ? rightTopRadius : leftTopRadius, isRtl ? rightTopRadius : leftTopRadius
								, isRtl ? leftTopRadius : rightTopRadius, isRtl ? leftTopRadius : rightTopRadius
								, isRtl ? leftBottomRadius : rightBottomRadius, isRtl ? leftBottomRadius : rightBottomRadius
								, isRtl ? rightBottomRadius : leftBottomRadius, isRtl ? rightBottomRadius : leftBottomRadius}, paint);
			} else {
				// Before Lollipop a single fillet serves all four corners.
				backgroundPath.reset();
				bounds.set(0, 0, width, height);
				backgroundPath.addRoundRect(bounds, fillet, fillet, Path.Direction.CW);
				canvas.drawPath(backgroundPath, paint);
			}
		}

		if (drawType == 2) {
			int tempStrokeColor = strokeColor;
			//海外不适配描边按钮字体颜色
			if (!VersionUtil.isOverSeas()) {
				setTextColorOf(titleView, tempStrokeColor);
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(currentStrokeWidth);
			paint.setColor(tempStrokeColor);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Below API 27 a plain round rect with fillet minus 3 px is drawn; newer versions
				// draw each corner with its own radius minus one dp.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
					canvas.drawRoundRect(halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth, fillet - 3, fillet - 3, paint);
				} else {
					backgroundPath.reset();
					G2RoundRectHelper.drawG2RoundRectRadii(canvas, halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth
							, new float[]{leftTopRadius - onePx, leftTopRadius - onePx, rightTopRadius - onePx
									, rightTopRadius - onePx, rightBottomRadius - onePx, rightBottomRadius - onePx, leftBottomRadius - onePx, leftBottomRadius - onePx}, paint);
				}
			} else {
				backgroundPath.reset();
				bounds.set(halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth);
				backgroundPath.addRoundRect(bounds, fillet, fillet, Path.Direction.CW);
				canvas.drawPath(backgroundPath, paint);
			}
		}

		if (drawType == 1) {

			if (defaultTextColorList != null) {
				setTextColorListOf(titleView, defaultTextColorList);
			} else {
				setTextColorOf(titleView, currentTextColor);

			}
		}

		if (drawType == 4) {
			drawProgress(canvas, width, height, true);
		}
	}

	//按系数调整颜色的透明度
	public int applyAlphaFactor(int color, float factor) {
		// Scales only the alpha channel and truncates: alpha 255 with factor 0.5 gives 127, and
		// factor 1 returns the color unchanged.
		int alpha = (int) (Color.alpha(color) * factor);
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);

		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	/**
	 * Paints the whole rounded shape in the track color, then the progress fill as the
	 * intersection of a bar of width progressWidth with a second bar of the same width shifted by
	 * the remaining fraction; corner shaping comes from the fillet and from which corner radii are
	 * nonzero.
	 */
	public void drawProgress(Canvas canvas, int w, int h, boolean fromDraw) {
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		int tempFillColor = fillColor;
		// Same white-text alpha rule as the fill mode; with factor 1 the fill is unchanged.
		if (rootView instanceof Button && currentTextColor == Color.parseColor("#ffffff")) {
			tempFillColor = applyAlphaFactor(fillColor, textAlphaFactor);
		}
		if (defaultTextColorList != null) {
			setTextColorListOf(titleView, defaultTextColorList);
		} else {
			setTextColorOf(titleView, currentTextColor);
		}

		//draw downloadBg with downBgColor
		paint.setColor(downBgColor);
		// The track uses every corner's own radius and ignores RTL.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			backgroundPath.reset();
			G2RoundRectHelper.drawG2RoundRectRadii(canvas, 0, 0, w, h
					, new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius
							, leftBottomRadius, leftBottomRadius}, paint);
		} else {
			backgroundPath.reset();
			bounds.set(0, 0, w, h);
			backgroundPath.addRoundRect(bounds, fillet, fillet, Path.Direction.CW);
			canvas.drawPath(backgroundPath, paint);
		}
		//draw progress with fill color
		paint.setColor(tempFillColor);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			backgroundPath.reset();
			float bgLeft = 0;
			float bgRight = progressWidth;
			// Worked LTR case with progressWidth 300 and progress 0.4: progressLeft 180 is negated
			// to -180 and progressRight is 120, so the moving bar spans -180 to 120 and its
			// intersection with 0 to 300 is 0 to 120, with the track's left corners and the bar's
			// rounded right end.
			float progressLeft = bgRight - (progressWidth * progress);
			float progressRight = progressWidth * progress;
			// In RTL the same numbers give progressLeft 180 and progressRight 600 - 120 = 480, so
			// the visible part is 180 to 300 and the fill grows from the right edge.
			if (isRtl) {
				progressRight = progressWidth * 2 - progressRight;
			} else {
				progressLeft = -progressLeft;
			}
			// With all four corners nonzero both bars use smooth-corner paths of radius fillet;
			// otherwise only the nonzero corners are rounded.
			int size = 0;
			if(leftTopRadius != 0)size++;
			if(rightTopRadius != 0)size++;
			if(rightBottomRadius != 0)size++;
			if(leftBottomRadius != 0)size++;
			if(size > 3){
				downloadBgPath = G2RoundRectHelper.createSmoothCornerPath(bgLeft, 0, bgRight, h, fillet);
				downloadProgressPath = G2RoundRectHelper.createSmoothCornerPath(progressLeft, 0, progressRight, h, fillet);
			}else {
				downloadBgPath = G2RoundRectHelper.createG2RoundRectPathWithFlags(
						bgLeft,
						0,
						bgRight,
						h,
						fillet,
						leftTopRadius != 0,    // 左上
						rightTopRadius != 0,   // 右上
						rightBottomRadius != 0,// 右下
						leftBottomRadius != 0  // 左下
				);
				downloadProgressPath = G2RoundRectHelper.createG2RoundRectPathWithFlags(
						progressLeft,
						0,
						progressRight,
						h,
						fillet,
						leftTopRadius != 0,    // 左上
						rightTopRadius != 0,   // 右上
						rightBottomRadius != 0,// 右下
						leftBottomRadius != 0  // 左下
				);
			}
			// op() stores the intersection in clipPath itself, replacing its contents, so the
			// shared Path never grows across draws.
			clipPath.op(downloadBgPath, downloadProgressPath, Path.Op.INTERSECT);
			canvas.drawPath(clipPath, paint);
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug("vbutton_6.0.2.4", "mDownloadPathBg bgLeft:0,bgRight:" + progressWidth + ",mDownloadPathProgress progressLeft:" + progressLeft + ",progressRight:" + progressRight + " progress:" + progress);
			}
		} else {
			// Before Lollipop the fill covers the whole shape and progress is not shown.
			backgroundPath.reset();
			bounds.set(0, 0, w, h);
			backgroundPath.addRoundRect(bounds, fillet, fillet, Path.Direction.CW);
			canvas.drawPath(backgroundPath, paint);
		}
	}

	public void setProgressAccessibilityText(String text) {
		progressAccessibilityText = text;
	}

	public void setCompleteAccessibilityText(String text) {
		completeAccessibilityText = text;
	}

	public void setStrokeWidth(int width) {
		// Sets both the rest and painted width; the next press animates from this width.
		if (strokeWidth != width) {
			strokeWidth = width;
			currentStrokeWidth = width;
			rootView.invalidate();
		}
	}

	public float getNormalAlpha() {
		return normalAlpha;
	}

	//设置正常状态的不透明度
	public void setNormalAlpha(float alpha) {
		normalAlpha = alpha;
	}

	public void setPressAlpha(float alpha) {
		// Fixes pressAlpha so updateAlphaByTheme no longer overwrites it.
		pressAlpha = alpha;
		customPressAlpha = true;
	}

	public void updateAlphaByTheme() {
		// Skipped once setPressAlpha has fixed the value; otherwise 0.4 when
		// VThemeIconUtils.c(context) is true and 0.3 when false.
		if (customPressAlpha) {
			return;
		}
		pressAlpha = VThemeIconUtils.c(context) ? 0.4f : 0.3f;
	}

	//按百分比调整透明度，10 表示 10%
	public int applyAlphaPercent(int color, int percent) {
		// alphaValue 范围为 0 到 255
		int alphaValue = (int) Math.round(percent * 2.55);
		// 计算调整后的 alpha 值
		int adjustedAlpha = (int) Math.round(Color.alpha(color) * (alphaValue / 255.0));
		// 构造新的 ARGB 颜色

		return Color.argb(adjustedAlpha, Color.red(color), Color.green(color), Color.blue(color));
	}

	/**
	 * Chooses a day fill for one state from its configured fill; transparent fills come back
	 * unchanged. Gray, the state-fill resource and the literal #1FFFFFFF map to colors[5] at 4
	 * percent (alpha 10 for an opaque entry) on state buttons, or colors[12] otherwise.
	 */
	public int chooseFillColorDay(int[] colors, int stateFillColor, int currentFillColor) {
		int chooseColor = colors[2];
		if (Color.alpha(stateFillColor) != 0) {
			if (stateFillColor != context.getResources().getColor(ButtonResources.getFillGrayColor())
					&& stateFillColor != context.getResources().getColor(ButtonResources.getStateFillColor())
					&& stateFillColor != Color.parseColor("#1FFFFFFF")) {
				// Other translucent fills with followColorAlpha become colors[2] at 10 percent,
				// alpha 26, or at 30 percent, alpha 77, when colors[2] is the one palette value
				// tested on state buttons; remaining fills take colors[2] or that same 30 percent
				// variant.
				if (stateFillColor != context.getResources().getColor(ButtonResources.getStrokeColorRom13()) && Color.alpha(stateFillColor) != 255 && followColorAlpha) {
					if (animType == 5 && colors[2] == 0xFF443E3E) {
						stateFillColor = applyAlphaPercent(colors[2], 30);
					} else {
						stateFillColor = applyAlphaPercent(colors[2], 10);
					}
				} else if (animType == 5 && colors[2] == 0xFF443E3E) {
					stateFillColor = applyAlphaPercent(colors[2], 30);
				} else {
					stateFillColor = chooseColor;
				}
			} else if (animType == 5) {
				stateFillColor = applyAlphaPercent(colors[5], 4);
			} else {
				stateFillColor = colors[12];
			}
		}
		return stateFillColor;
	}

	public int chooseStateColorDay(int[] colors, int stateTextColor, int currentColor) {
		// The check passes for a visible fill outside the text-only mode, or when currentColor
		// differs from unselectedTextColor; then text other than white, #333333 and black becomes
		// colors[2]. Every other case keeps currentColor.
		if ((Color.alpha(originalFillColor) != 0 && getDrawType() != 1) || currentColor != unselectedTextColor) {
			if (Color.rgb(Color.red(stateTextColor), Color.green(stateTextColor), Color.blue(stateTextColor)) != Color.parseColor("#ffffff")
					&& Color.rgb(Color.red(stateTextColor), Color.green(stateTextColor), Color.blue(stateTextColor)) != Color.parseColor("#333333")
					&& Color.rgb(Color.red(stateTextColor), Color.green(stateTextColor), Color.blue(stateTextColor)) != Color.parseColor("#000000")) {
				return colors[2];
			}
			return currentColor;
		}
		return currentColor;
	}

	public void setStateColors(int unselectedFillColor, int selectedFillColor, int unselectedTextColor, int selectedTextColor) {
		// A 0 argument keeps that slot's existing color, so a caller can change just some of them;
		// each result also becomes the configured state baseline.
		this.unselectedFillColor = unselectedFillColor == 0 ? this.unselectedFillColor : unselectedFillColor;
		stateUnselectedFill = this.unselectedFillColor;
		this.selectedFillColor = selectedFillColor == 0 ? this.selectedFillColor : selectedFillColor;
		stateSelectedFill = this.selectedFillColor;

		this.unselectedTextColor = unselectedTextColor == 0 ? this.unselectedTextColor : unselectedTextColor;
		stateUnselectedText = this.unselectedTextColor;
		this.selectedTextColor = selectedTextColor == 0 ? this.selectedTextColor : selectedTextColor;
		stateSelectedText = this.selectedTextColor;

		// Running state animations are ended first so their end listeners run now instead of
		// overwriting the colors set below later.
		if (fillColorAnimator != null && fillColorAnimator.isStarted()) {
			fillColorAnimator.end();
		}

		if (textColorAnimator != null && textColorAnimator.isStarted()) {
			textColorAnimator.end();
		}

		// Applies the current selection's fill and text through the setters, which also reset
		// originalFillColor and textColor.
		setFillColorNoCheck(selected ? stateSelectedFill : stateUnselectedFill);

		setTextColor3(selected ? stateSelectedText : stateUnselectedText);
	}

	public int chooseFillColorNight(int[] colors, int fillColorSelect, int fillColor) {
		// Night counterpart of chooseFillColorDay; transparent fills come back unchanged.
		int chooseColor = colors[1];
		if (Color.alpha(fillColorSelect) != 0) {
			if (fillColorSelect != context.getResources().getColor(ButtonResources.getFillGrayColor())
					&& fillColorSelect != context.getResources().getColor(ButtonResources.getStateFillColor())
					&& fillColorSelect != Color.parseColor("#1FFFFFFF")) {
				// Translucent fills with followColorAlpha, other than the ROM 13 stroke color and
				// two colors derived with VThemeIconUtils.f, use colors[1] at 30 percent on state
				// buttons or 20 percent otherwise when VThemeIconUtils.b(colors) holds, else
				// colors[2] at 20 percent passed through VThemeIconUtils.g.
				if (fillColorSelect != context.getResources().getColor(ButtonResources.getStrokeColorRom13())
						&& fillColorSelect != VThemeIconUtils.f(context.getResources().getColor(ButtonResources.getStrokeColorRom13()))
						&& fillColorSelect != VThemeIconUtils.f(Color.parseColor("#579CF8"))
						&& Color.alpha(fillColorSelect) != 255 && followColorAlpha) {
					if (VThemeIconUtils.b(colors)) {
						if (animType == 5) {
							fillColorSelect = applyAlphaPercent(colors[1], 30);
						} else {
							fillColorSelect = applyAlphaPercent(colors[1], 20);
						}
					} else {
						fillColorSelect = VThemeIconUtils.g(applyAlphaPercent(colors[2], 20));
					}
				} else if (animType == 5 && VThemeIconUtils.b(colors)) {
					fillColorSelect = applyAlphaPercent(colors[1], 30);
				} else {
					fillColorSelect = chooseColor;
				}
			} else {
				// Gray, the state-fill resource and #1FFFFFFF become colors[12] at 12 percent,
				// alpha 31 for an opaque entry.
				fillColorSelect = applyAlphaPercent(colors[12], 12);
			}
		}
		return fillColorSelect;
	}

	public int chooseTextColorNight(int[] colors, int textColorSelect, int textColor, int fillColorSelected) {
		// Same entry test as the day version. Custom text colors become colors[1] or
		// VThemeIconUtils.g(colors[2]); white text on a white fill for this state becomes
		// colors[1] when VThemeIconUtils.b(colors) holds; other text is kept.
		if ((Color.alpha(originalFillColor) != 0 && getDrawType() != 1) || textColor != unselectedTextColor) {
			int rgb = Color.rgb(Color.red(textColorSelect), Color.green(textColorSelect), Color.blue(textColorSelect));
			if (rgb != Color.parseColor("#ffffff") && rgb != Color.parseColor("#333333") && rgb != Color.parseColor("#000000")) {
				if (VThemeIconUtils.b(colors)) {
					textColor = colors[1];
				} else {
					textColor = VThemeIconUtils.g(colors[2]);
				}
			} else if (rgb == Color.parseColor("#ffffff")
					&& Color.rgb(Color.red(fillColorSelected), Color.green(fillColorSelected), Color.blue(fillColorSelected)) == Color.parseColor("#ffffff")
					&& rgb != Color.parseColor("#000000")
					&& VThemeIconUtils.b(colors)) {
				textColor = colors[1];
			}
			return textColor;
		}
		return textColor;
	}

	public int chooseFillColorRom13(int color, int stateFillColor, int currentFillColor) {
		// Sets strokeColor as a side effect on every call.
		strokeColor = color;
		// Visible, non-gray fills return the palette color, at 10 percent (alpha 26 for an opaque
		// palette color) when translucent with followColorAlpha and not the ROM 13 stroke color;
		// transparent or gray fills keep currentFillColor.
		if (Color.alpha(stateFillColor) != 0 && stateFillColor != context.getResources().getColor(ButtonResources.getFillGrayColor()) && stateFillColor != context.getResources().getColor(ButtonResources.getFillGrayColor())) {
			if (stateFillColor != context.getResources().getColor(ButtonResources.getStrokeColorRom13()) && Color.alpha(stateFillColor) != 255 && followColorAlpha) {
				color = applyAlphaPercent(color, 10);
			}
		} else {
			color = currentFillColor;
		}
		return color;
	}

	public int chooseTextColorRom13(int color, int stateTextColor, int currentColor) {
		// Custom state text colors are applied to the title immediately and return the palette
		// color; white, #333333 and black keep currentColor.
		if ((Color.alpha(originalFillColor) != 0 && getDrawType() != 1) || currentColor != unselectedTextColor) {
			if (Color.rgb(Color.red(stateTextColor), Color.green(stateTextColor), Color.blue(stateTextColor)) != Color.parseColor("#ffffff")
					&& Color.rgb(Color.red(stateTextColor), Color.green(stateTextColor), Color.blue(stateTextColor)) != Color.parseColor("#333333")
					&& Color.rgb(Color.red(stateTextColor), Color.green(stateTextColor), Color.blue(stateTextColor)) != Color.parseColor("#000000")) {
				setTextColorOf(titleView, color);
			} else {
				color = currentColor;
			}
			return color;
		}
		return currentColor;
	}

	public void updateColorRom13(int level) {
		// The palette color comes from VThemeIconUtils.j(); -1 leaves every color as it is.
		int color = VThemeIconUtils.j();
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "updateColorRom13 color=" + Integer.toHexString(color));
		}
		if (color != -1) {
			if (animType == 5) {
				selectedFillColor = chooseFillColorRom13(color, stateSelectedFill, selectedFillColor);
				unselectedFillColor = chooseFillColorRom13(color, stateUnselectedFill, unselectedFillColor);
				selectedTextColor = chooseTextColorRom13(color, stateSelectedText, selectedTextColor);
				unselectedTextColor = chooseTextColorRom13(color, stateUnselectedText, unselectedTextColor);
				if (isSelected()) {
					fillColor = selectedFillColor;
					currentTextColor = selectedTextColor;
				} else {
					fillColor = unselectedFillColor;
					currentTextColor = unselectedTextColor;
				}
				updateStateButtonColors();
			} else {
				// Ordinary buttons: stroke takes the palette color; a visible, non-gray fill
				// becomes it at 10 percent when translucent with followColorAlpha, or in full when
				// not white; custom text colors follow the stroke.
				strokeColor = color;
				if (Color.alpha(originalFillColor) != 0 && originalFillColor != context.getResources().getColor(ButtonResources.getFillGrayColor())) {
					if (originalFillColor != context.getResources().getColor(ButtonResources.getStrokeColorRom13()) && Color.alpha(originalFillColor) != 255 && followColorAlpha) {
						fillColor = applyAlphaPercent(color, 10);
					} else if (Color.rgb(Color.red(fillColor), Color.green(fillColor), Color.blue(fillColor)) != Color.parseColor("#ffffff")) {
						fillColor = color;
					}
				}
				if (Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)) != Color.parseColor("#ffffff")
						&& Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)) != Color.parseColor("#333333")
						&& Color.rgb(Color.red(textColor), Color.green(textColor), Color.blue(textColor)) != Color.parseColor("#000000")
						&& animType != 5) {
					setTextColorOf(titleView, strokeColor);
					currentTextColor = strokeColor;
				}
			}
		}
	}

	public int getCurrentTextColor() {
		return currentTextColor;
	}

	public void setAnimListener(AnimationListener animListener) {
		this.animListener = animListener;
	}

	public void onStyleApplied() {

	}

	public void onViewBound() {

	}

	public void setFollowColorAlpha(boolean followWhite) {
		this.followColorAlpha = followWhite;
	}

	/**
	 * Derived from the live fill, not the selected flag: true only while fillColor equals
	 * selectedFillColor, so it is false during a fill animation and true in both states when the
	 * two fills are equal.
	 */
	public boolean isSelected() {
		return fillColor == selectedFillColor;
	}

	public void setDialogPositiveBtStyle() {

	}

	public void onPressAnimationUpdate(ValueAnimator animation) {

	}

	/**
	 * Shrinks the title between textSize and a minimum from one of four resources: size types 2 to
	 * 4 use the small set, all others the ML set, each with a row variant when autoAdjustRow is
	 * on. A new AutoSizeConfig is built per call, capped by limitFontSize when set, with
	 * progressWidth as its width limit.
	 */
	public void updateButtonTextSize() {
		if (titleView == null) {
			return;
		}
		float maxSize = DensityUtils3.pxToSp(context, textSize);
		float minSize;
		if (buttonSizeType != 2 && buttonSizeType != 3 && buttonSizeType != 4) {
			if (autoAdjustRow) {
				minSize = DensityUtils3.pxToSp(context, context.getResources().getDimensionPixelSize(ButtonResources.getRowMinTextSizeMl()));
			} else {
				minSize = DensityUtils3.pxToSp(context, context.getResources().getDimensionPixelSize(ButtonResources.getMinTextSizeMl()));
			}
		} else {
			if (autoAdjustRow) {
				minSize = DensityUtils3.pxToSp(context, context.getResources().getDimensionPixelSize(ButtonResources.getSmallRowMinTextSize()));
			} else {
				minSize = DensityUtils3.pxToSp(context, context.getResources().getDimensionPixelSize(ButtonResources.getSmallMinTextSize()));
			}

		}

		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "buttonText----minSize：" + minSize + "-----maxSize：" + maxSize + "-----text：" + titleView.getText());
		}
		textSizeAdjuster = new VTextUtils.AutoSizeConfig(1.0f, maxSize, minSize, false);
		if (limitFontSize != -1) {
			textSizeAdjuster.setMaxSpLimit(limitFontSize);
		}
		textSizeAdjuster.setMaxWidth(progressWidth);
		VTextUtils.autoSizeText(titleView, textSizeAdjuster);

		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "buttonText----currentSize：" + DensityUtils3.pxToSp(context, titleView.getTextSize()) + "-----text：" + titleView.getText());
		}

	}

	public void updateSubTextSize() {
		if (subTitleView == null) {
			return;
		}
		// Both sizes come from resources and are converted to sp before VTextUtils.applyAutoSize.
		int subTextSize = context.getResources().getDimensionPixelSize(ButtonResources.getSubTextSize());
		float maxSize = DensityUtils3.pxToSp(context, subTextSize);
		int minSubTextSizePx = context.getResources().getDimensionPixelSize(ButtonResources.getMinSubTextSize());
		float minSize = DensityUtils3.pxToSp(context, minSubTextSizePx);

		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "subText----minSize：" + minSize + "---maxSize：" + maxSize + "-----text：" + titleView.getText());
		}

		VTextUtils.applyAutoSize(subTitleView, minSize, maxSize, 1, false);

		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug("vbutton_6.0.2.4", "subText----currentSize：" + DensityUtils3.pxToSp(context, subTitleView.getTextSize()) + "-----text：" + titleView.getText());
		}

	}

	public void ensureSubTextView() {
		// Creates the subtitle once, only for a LinearLayout root and only while subText is
		// non-empty. It starts hidden at 12 sp, with two lines when auto multi-line is on and one
		// otherwise, and unfocusable so the root stays the accessible target.
		if (rootView instanceof LinearLayout && subTitleView == null && !TextUtils.isEmpty(subText)) {
			subTitleView = new TextView(((LinearLayout) rootView).getContext());
			subTitleView.setMaxLines(autoAdjustMultiLine ? 2 : 1);
			subTitleView.setEllipsize(TextUtils.TruncateAt.END);
			subTitleView.setId(ViewIds10.vbutton_sub_title);
			subTitleView.setVisibility(View.GONE);
			subTitleView.setGravity(Gravity.CENTER);
			subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			subTitleView.setFocusableInTouchMode(false);
			subTitleView.setFocusable(false);
			subTitleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			textLayout.addView(subTitleView, layoutParams);
			// In-country progress buttons cap both font sizes and take top and bottom padding from
			// the download padding resource.
			if (!VersionUtil.isOverSeas() && drawType == 4) {
				FontSettingUtils.applyFontLimit(context, titleView, 5);
				FontSettingUtils.applyFontLimit(context, subTitleView, 4);
				int downloadPaddingTop = ResourceUtils.getDimensionPixelSize(context, ButtonResources.getDownPaddingTopBottom());
				int downloadPaddingBottom = ResourceUtils.getDimensionPixelSize(context, ButtonResources.getDownPaddingTopBottom());
				rootView.setPaddingRelative(rootView.getPaddingStart(),
						downloadPaddingTop,
						rootView.getPaddingEnd(),
						downloadPaddingBottom);
			}
			// Non-zero gravity only; during initAttributes gravity has not been read yet when
			// setSubText runs, so a subtitle created there keeps CENTER.
			if (gravity != 0) {
				textLayout.setGravity(gravity);
			}

		}
	}

	/**
	 * Stores both the configured and current text color and recolors the title in one step;
	 * setTextColorDirect stores without touching the view.
	 */
	public void setTextColor3(int textColor) {
		this.textColor = textColor;
		this.currentTextColor = textColor;
		setTextColorOf(titleView, textColor);
	}

	public void updateFontScale() {
		// Cancels the system font scale and applies the capped one: textSize 48 px at font scale
		// 1.5 with a cap scale of 1.2 becomes 48 / 1.5 * 1.2 = 38.4 px.
		if (limitFontSize != -1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			Configuration config = context.getResources().getConfiguration();

			fontScale = config.fontScale;
			float mCurLimitFontScale = FontScaleUtils.getLimitFontScale(context, limitFontSize);
			float mTargetSize = textSize / config.fontScale * mCurLimitFontScale;

			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTargetSize);
		}

		// When font scale is not 1 or display density was raised, and leftTopRadius equals
		// rightBottomRadius while leftBottomRadius still equals defaultFilletPx, all corners
		// become 100 dp.
		if ((fontScale != 1.0f || isDensityChanged()) && leftTopRadius == rightBottomRadius && leftBottomRadius == defaultFilletPx) {
			int fontScaleFillet = DensityUtils3.dpToPx(100.0f);
			fillet = fontScaleFillet;
			leftBottomRadius = fontScaleFillet;
			leftTopRadius = fontScaleFillet;
			rightTopRadius = fontScaleFillet;
			rightBottomRadius = fontScaleFillet;
		}
	}

	// 通过反射获取屏幕初始密度，判断当前显示密度是否被调大
	public final boolean isDensityChanged() {
		// Reads the initial display density through WindowManagerGlobal by reflection and compares
		// it with the current real density; below API 23 or on any exception the answer is false.
		int currentDensity = 0;
		int defaultDensity = 0;
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				return false;
			}
			Class<?> windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal");
			Method getWindowManagerServiceMethod = windowManagerGlobalClass.getMethod("getWindowManagerService");
			getWindowManagerServiceMethod.setAccessible(true);
			Object windowManagerService = getWindowManagerServiceMethod.invoke(windowManagerGlobalClass);

			Method getInitialDisplayDensityMethod = windowManagerService.getClass().getMethod("getInitialDisplayDensity", int.class);
			getInitialDisplayDensityMethod.setAccessible(true);
			defaultDensity = (Integer) getInitialDisplayDensityMethod.invoke(windowManagerService, 0);

			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getRealMetrics(metrics);

			currentDensity = metrics.densityDpi;

			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logDebug("vbutton_6.0.2.4", "currentDensity=" + currentDensity + ",defaultDensityDpi=" + defaultDensity);
			}
		} catch (Exception e) {
			if (TorviRiaLog.debugEnabled) {
				TorviRiaLog.logError("vbutton_6.0.2.4", "getDefaultDisplayDensity," + e.getMessage());
			}
			return false;
		}

		// True only when the current density is strictly larger, so a reduced density returns
		// false.
		return currentDensity > defaultDensity;
	}

	public TextView getSubTextView() {
		return subTitleView;
	}

	public void setPaused(boolean mIsPause) {
		this.paused = mIsPause;
	}

	public int getIconMargin() {
		return iconMargin;
	}

	public int getProgressWidth() {
		return progressWidth;
	}

	public void setProgressWidth(int progressWidth) {
		this.progressWidth = progressWidth;
	}

	/**
	 * Receives every frame of the press and release animators after the built-in scale and hook
	 * handling.
	 */
	public interface AnimationListener {

		void onReleaseAnimationUpdate(ValueAnimator valueAnimator);

		void onPressAnimationUpdate(ValueAnimator valueAnimator);

	}

	static {
		// PathInterpolator takes cubic Bezier control points (x1, y1, x2, y2); press and release
		// share one curve and the fades use their own.
		pressInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1.0f);
		releaseInterpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1.0f);
		fadeInterpolator = new PathInterpolator(0.25f, 0.1f, 0.25f, 1.0f);
	}

}
