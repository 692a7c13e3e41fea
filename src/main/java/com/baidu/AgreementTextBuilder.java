/*
 * Builds the agreement line for the about view by joining the items' texts into one
 * SpannableStringBuilder, then walking the items to insert line breaks, separator images, an
 * optional badge image and one clickable link per item. Each layout choice comes from measuring a
 * piece with the policy TextView's paint against the view's content width, while tracking how much
 * of the current line is already used. The separators and badges are bitmaps drawn at run time and
 * sized to the text line's height. Links come from a LinkSpanFactory that is held weakly when one
 * is set, or else from a built-in span that opens the URL. getInstance hands out one shared
 * builder, and clear drops its weak references.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.about.VAboutView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>协议文本构建器</p>
 * <p>负责根据协议条目构建带标签的文本</p>
 */
public final class AgreementTextBuilder {
    /**
     * Application context, so the shared instance does not hold an activity; it serves resources,
     * preferences and starting link activities.
     */
    public final Context context;
    /**
     * Items and tag text from the last successful buildAgreementText; getAgreementText reuses them
     * and returns empty text until both are set.
     */
    public List<AgreementItem> items;
    public String tagText;
    /**
     * Colour the built-in link span paints text with; starts as blue.
     */
    public int linkColor;
    /**
     * When true, separator and tag drawables use the light-on-dark colours even outside system
     * night mode; the badge ignores it.
     */
    public boolean darkTheme = false;
    /**
     * One of four conditions for drawing a badge after a tagged item; the others are a
     * non-overseas build and a ROM version of at least 16.
     */
    public boolean showTag = false;
    public WeakReference<VAboutView> aboutViewRef;

    /**
     * Created lazily by getInstance with double-checked locking; volatile so another thread never
     * sees a partly built instance.
     */
    public static volatile AgreementTextBuilder instance;
    /**
     * Set by the constructor, so it reads true once any builder has been created.
     */
    public static volatile boolean ready;

    /**
     * Lets callers supply their own link span; tagged is true when the range also covers the badge
     * placeholder.
     */
    public interface LinkSpanFactory {
        ClickableSpan createSpan(String url, boolean tagged);
    }

    /**
     * Weak, so a factory that has been collected makes applySpan fall back to the built-in span.
     */
    public WeakReference<LinkSpanFactory> spanFactoryRef;

    public AgreementTextBuilder(Context ctx) {
        AppMethodBeat.i(1880);
        this.context = ctx.getApplicationContext();
        this.linkColor = Color.BLUE; // 默认蓝色
        ready = true;
        AppMethodBeat.o(1880);
    }

    /**
     * 单例获取
     * @param context 应用Context（将转换为ApplicationContext）
     * @return AgreementTextBuilder实例
     */
    public static AgreementTextBuilder getInstance(Context context) {
        AppMethodBeat.i(1893);
        // Only the first caller's context is used; once the instance exists, later contexts are
        // ignored.
        if (instance == null) {
            synchronized (AgreementTextBuilder.class) {
                if (instance == null) {
                    instance = new AgreementTextBuilder(context);
                }
            }
        }
        AgreementTextBuilder instance1 = instance;
        AppMethodBeat.o(1893);
        return instance1;
    }

    /**
     * A null context gives false; otherwise the stored flag is read, and it defaults to visible
     * when it was never written.
     */
    public static boolean isTagVisible(Context context) {
        AppMethodBeat.i(1871);
        if (context == null) {
            AppMethodBeat.o(1871);
            return false;
        }
        boolean optBoolean = context.getSharedPreferences("protocol_preferences", 0).getBoolean("is_tag_visible", true);
        AppMethodBeat.o(1871);
        return optBoolean;
    }

    public static boolean isReady() { return ready; }

    /**
     * Rebuilds with the stored items and tag text against the given view, so layout can be redone
     * after a width change.
     */
    public CharSequence getAgreementText(VAboutView aboutView) {
        AppMethodBeat.i(1934);
        if (this.items != null && this.tagText != null) {
            CharSequence buildAgreementText = buildAgreementText(this.items, this.tagText, aboutView);
            AppMethodBeat.o(1934);
            return buildAgreementText;
        }
        String str = "";
        AppMethodBeat.o(1934);
        return str;
    }

    /**
     * Second-pass state: i2 counts characters inserted so far and shifts each ItemRange's original
     * offsets; f2 is the width used on the current line; z and f carry a separator that did not
     * fit, so it is placed before the next item; z2 forces a line break after an item that wrapped
     * over several lines.
     */
    public CharSequence buildAgreementText(List<AgreementItem> list, String str, VAboutView aboutView) {
        AppMethodBeat.i(2122);
        // Empty input stores nothing and yields an empty string, so getAgreementText keeps
        // returning the previous inputs.
        if (list == null || list.isEmpty() || TextUtils.isEmpty(str) || aboutView == null) {
            AppMethodBeat.o(2122);
            return "";
        }
        this.items = list;
        this.tagText = str;
        this.aboutViewRef = new WeakReference<>(aboutView);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        TextView agreementPolicyView = this.aboutViewRef.get().getAgreementPolicyView();
        TextPaint paint = agreementPolicyView.getPaint();
        // Content width of the view; before layout its width is zero, so the screen width minus
        // the same padding is used instead.
        int width = (agreementPolicyView.getWidth() - agreementPolicyView.getPaddingLeft()) - agreementPolicyView.getPaddingRight();
        if (width <= 0) {
            width = (this.context.getResources().getDisplayMetrics().widthPixels - agreementPolicyView.getPaddingLeft()) - agreementPolicyView.getPaddingRight();
        }
        int lineHeight = agreementPolicyView.getLineHeight();
        // First pass appends every text and records its original range, e.g. lengths 5 and 6 give
        // [0,5) and [5,11); once two characters are inserted (i2=2), the second item is found at
        // [7,13).
        for (int i = 0; i < list.size(); i++) {
            AgreementItem item = list.get(i);
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(item.text);
            arrayList.add(new ItemRange(item, length, spannableStringBuilder.length()));
            sb.append(item.text);
        }
        int i2 = 0;
        float f = 0.0f;
        float f2 = 0.0f;
        boolean z = false;
        boolean z2 = false;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            ItemRange itemRange = (ItemRange) arrayList.get(i3);
            AgreementItem item2 = itemRange.item;
            int i4 = itemRange.start + i2;
            int i5 = itemRange.end + i2;
            // The previous item ended its own wrapped line, so this item starts on a fresh line
            // with zero used width.
            if (z2) {
                spannableStringBuilder.insert(i4, "\n");
                sb.insert(i4, "\n");
                i2++;
                i4++;
                i5++;
                f2 = 0.0f;
                z2 = false;
            }
            if (z) {
                // 检查将标签与正文放在一行的空间是否足够
                float f3 = f2;
                float measureTextWidth = measureTextWidth(spannableStringBuilder.subSequence(i4, i5), paint);
                // Fits when separator plus item is no wider than what is left on the line, e.g.
                // width 1000, used 700, separator 20, item 250: 270 <= 300, so both stay on this
                // line.
                if (f + measureTextWidth <= width - f3) {
                    // 空间足够（"放同一行"），将标签与文本放在同一行
                    Drawable createTagDrawable = createTagDrawable(str, lineHeight, true);
                    // The object replacement character is a one-character placeholder that the
                    // ImageSpan draws over; sb receives the real tag text at the same index as a
                    // plain-text mirror.
                    SpannableString spannableString = new SpannableString("￼");
                    createTagDrawable.setBounds(0, 0, createTagDrawable.getIntrinsicWidth(), createTagDrawable.getIntrinsicHeight());
                    spannableString.setSpan(new ImageSpan(createTagDrawable, 0), 0, 1, 33);
                    spannableStringBuilder.insert(i4, spannableString);
                    sb.insert(i4, str);
                    int length2 = i2 + spannableString.length();
                    i4 += spannableString.length();
                    i5 += spannableString.length();
                    // The used width grows only by the separator here; the item's own width is
                    // added further down.
                    f2 = f3 + f;
                    i2 = length2;
                } else {
                    // 否则将标签放在新的一行
                    spannableStringBuilder.insert(i4, "\n");
                    sb.insert(i4, "\n");
                    i2++;
                    Drawable createTagDrawable2 = createTagDrawable(str, lineHeight, true);
                    SpannableString spannableString2 = new SpannableString("￼");
                    createTagDrawable2.setBounds(0, 0, createTagDrawable2.getIntrinsicWidth(), createTagDrawable2.getIntrinsicHeight());
                    spannableString2.setSpan(new ImageSpan(createTagDrawable2, 0), 0, 1, 33);
                    // Placed after the newline, so the separator opens the new line and the item
                    // follows it; the used width restarts at the separator's width.
                    spannableStringBuilder.insert(i4 + 1, spannableString2);
                    sb.insert(i4 + 1, str);
                    i2 += spannableString2.length();
                    i4 += spannableString2.length() + 1;
                    i5 += spannableString2.length() + 1;
                    f2 = f;
                }
                z = false;
            }
            CharSequence subSequence = spannableStringBuilder.subSequence(i4, i5);
            TextPaint paint2 = paint;
            float measureTextWidth2 = measureTextWidth(subSequence, paint2);
            boolean z3 = showTag && (item2.tagged && !VersionUtil.isOverSeas()) && DeviceInfo.getRomVersion(this.context) >= 16.0f;
            Context context = this.context;
            String string = context.getString(AboutStrings.about_tag_str);
            // Reserved badge width: the label measured with the view's paint, plus 16dp of
            // padding, rounded up; 0 when there is no badge.
            int dpToPx = z3 ? (int) Math.ceil(paint2.measureText(string) + (dpToPx(4.0f) * 4)) : 0;
            int size = arrayList.size() - 1;
            // Every item except the last is followed by a separator; its width is measured now so
            // the item and its separator can be fitted together. When a badge is present, the
            // separator drops its leading padding.
            boolean z4 = i3 < size;
            float f4 = 0.0f;
            if (z4) {
                f4 = createTagDrawable(str, lineHeight, !z3).getIntrinsicWidth();
            }
            float f5 = measureTextWidth2 + 0.0f + dpToPx;
            float f6 = z4 ? f5 + f4 : f5;
            float f7 = width;
            // Too wide for the rest of the line: an item wider than a whole line is split into
            // pieces, otherwise a newline before it moves it to a fresh line.
            if (f6 > f7 - f2) {
                if (f5 > f7) {
                    // Lines the text needs and the width left on its last line, e.g. 2500px in
                    // 1000px gives 3 lines with 500px left over; an exact 2000px counts a full
                    // 1000px as the last line.
                    int ceil = (int) Math.ceil(measureTextWidth2 / f7);
                    f5 = measureTextWidth2 % f7;
                    if (f5 == 0.0f) {
                        f5 = f7;
                    }
                    int lineStart = i4;
                    // Tries ceil-1 breaks, each searched from the start of the remaining text; a
                    // position outside (lineStart, i5) inserts nothing that round.
                    for (int i6 = 0; i6 < ceil - 1; i6++) {
                        int findBreakPosition = findBreakPosition(spannableStringBuilder, lineStart, i5, paint2, width);
                        if (findBreakPosition > lineStart && findBreakPosition < i5) {
                            spannableStringBuilder.insert(findBreakPosition, "\n");
                            sb.insert(findBreakPosition, "\n");
                            i2++;
                            i5++;
                            lineStart = findBreakPosition + 1;
                        }
                    }
                    // If the badge no longer fits after the last piece, it moves to a line of its
                    // own whose used width is just the badge.
                    if (z3) {
                        f5 += dpToPx;
                        if (f5 > f7) {
                            spannableStringBuilder.insert(i5, "\n");
                            sb.insert(i5, "\n");
                            i2++;
                            i5++;
                            f5 = dpToPx;
                        }
                    }
                    z2 = true;
                } else {
                    spannableStringBuilder.insert(i4, "\n");
                    sb.insert(i4, "\n");
                    i2++;
                    i4++;
                    i5++;
                }
            } else {
                // Fits: the line's used width grows by the item plus any badge.
                f5 = f2 + f5;
            }
            int i7 = i2;
            boolean z5 = z3;
            int i8 = i5;
            if (z3) {
                // The badge height follows the font's ascent-to-descent span rather than the line
                // height, and its bounds width is set to the reserved width so the drawn size
                // matches the layout math.
                Drawable createBadgeDrawable = createBadgeDrawable(string, measureLineHeight(agreementPolicyView), dpToPx(4.0f));
                createBadgeDrawable.setBounds(0, 0, dpToPx, createBadgeDrawable.getIntrinsicHeight());
                spannableStringBuilder.insert(i8, "￼");
                CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(createBadgeDrawable);
                i8++;
                spannableStringBuilder.setSpan(centerAlignImageSpan, i8 - 1, i8, 33);
                i2 = i7 + 1;
                sb.insert(i8 - 1, string);
            } else {
                i2 = i7;
            }
            // With a badge, the link runs from the item start through the badge placeholder; the
            // factory is told so through the last argument.
            applySpan(spannableStringBuilder, i4, z5 ? i8 : itemRange.end + i2, item2.url, z5);
            if (z4) {
                // The separator fits after this item: append it now. Otherwise defer it, with its
                // width, to the next iteration through z and f.
                if (f4 <= f7 - f5) {
                    Drawable createTagDrawable3 = createTagDrawable(str, lineHeight, !z5);
                    SpannableString spannableString3 = new SpannableString("￼");
                    createTagDrawable3.setBounds(0, 0, createTagDrawable3.getIntrinsicWidth(), createTagDrawable3.getIntrinsicHeight());
                    spannableString3.setSpan(new ImageSpan(createTagDrawable3, 0), 0, 1, 33);
                    spannableStringBuilder.insert(i8, spannableString3);
                    sb.insert(i8, str);
                    i2 += spannableString3.length();
                    f5 += f4;
                } else {
                    z = true;
                    f = f4;
                }
            }
            // Carry the current line's used width to the next item.
            f2 = f5;
        }
        sb.toString();
        AppMethodBeat.o(2122);
        return spannableStringBuilder;
    }

    /**
     * 在宽度限制附近寻找断行位置，优先选择空白或标点处
     */
    public final int findBreakPosition(CharSequence charSequence, int i, int i2, TextPaint textPaint, int i3) {
        AppMethodBeat.i(2169);
        // Clamps the range to the text; an empty or inverted range returns its start unchanged.
        int i4 = i < 0 ? 0 : i;
        int i5 = i2 > charSequence.length() ? charSequence.length() : i2;
        if (i4 >= i5) {
            AppMethodBeat.o(2169);
            return i4;
        }
        int i6 = i5;
        int i7 = i4;
        // Binary search for the widest prefix from i4 that fits in i3 pixels; i8 keeps the last
        // midpoint probed, which lies near the fit boundary.
        int i8 = (i4 + i6) / 2;
        while (i7 < i6 && i7 < charSequence.length() && i6 <= charSequence.length()) {
            i8 = (i7 + i6) / 2;
            if (Layout.getDesiredWidth(charSequence, i4, i8, textPaint) <= i3) {
                i7 = i8 + 1;
            } else {
                i6 = i8;
            }
        }
        // Keeps the candidate a valid character index.
        if (i8 >= charSequence.length()) {
            i8 = charSequence.length() - 1;
        }
        // Break characters are whitespace plus ASCII and full-width comma, period and semicolon.
        char[] cArr = {',', '.', ';', '，', '。', '；'};
        // Scans backward for a break character, stopping before the range start; the returned
        // index is where the newline goes, so the break character begins the next line.
        for (int min = Math.min(i8, charSequence.length() - 1); min > i4; min--) {
            char charAt = charSequence.charAt(min);
            if (Character.isWhitespace(charAt)) {
                AppMethodBeat.o(2169);
                return min;
            }
            for (char c : cArr) {
                if (charAt == c) {
                    AppMethodBeat.o(2169);
                    return min;
                }
            }
        }
        // No break character before the candidate: scan forward instead; if none appears before
        // i5-1, the candidate itself is returned and the text breaks mid-word.
        int min2 = Math.min(i8, charSequence.length() - 1);
        while (true) {
            int i9 = i5 - 1;
            if (min2 >= i9) {
                int min3 = Math.min(i8, charSequence.length() - 1);
                AppMethodBeat.o(2169);
                return min3;
            }
            char charAt2 = charSequence.charAt(min2);
            if (Character.isWhitespace(charAt2)) {
                AppMethodBeat.o(2169);
                return min2;
            }
            for (char c2 : cArr) {
                if (charAt2 == c2) {
                    AppMethodBeat.o(2169);
                    return min2;
                }
            }
            min2++;
        }
    }

    /**
     * 应用协议跳转的 ClickableSpan（不包含标签 span）
     */
    public final void applySpan(SpannableStringBuilder spannableStringBuilder, int i, int i2, final String str, boolean z) {
        AppMethodBeat.i(2188);
        // Negative, empty or overlong ranges get no span.
        if (i < 0 || i2 <= i || i2 > spannableStringBuilder.length()) {
            AppMethodBeat.o(2188);
        } else {
            WeakReference<LinkSpanFactory> weakReference = this.spanFactoryRef;
            LinkSpanFactory spanFactory = weakReference == null ? null : weakReference.get();
            // Uses the factory's span when one is available; otherwise an inline span opens the
            // URL through a VIEW intent from the application context and paints the link in
            // linkColor without an underline.
            spannableStringBuilder.setSpan(spanFactory != null ? spanFactory.createSpan(str, z) : new ClickableSpan() {
                @Override // android.text.style.ClickableSpan
                public void onClick(View view) {
                    AppMethodBeat.i(72);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    AppMethodBeat.o(72);
                }

                @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
                public void updateDrawState(TextPaint textPaint) {
                    AppMethodBeat.i(66);
                    super.updateDrawState(textPaint);
                    textPaint.setColor(linkColor);
                    textPaint.setUnderlineText(false);
                    AppMethodBeat.o(66);
                }
            }, i, i2, 33);
            AppMethodBeat.o(2188);
        }
    }

    /**
     * 创建标签或分隔符 Drawable
     */
    public final Drawable createTagDrawable(String str, int i, boolean z) {
        AppMethodBeat.i(2272);
        // With z, 4dp of leading space is added; the bitmap height is i, so the drawable is
        // exactly one text line tall.
        int dpToPx = dpToPx(4.0f);
        // In right-to-left layouts the leading space is mirrored to the right edge of the bitmap.
        boolean isRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int i2 = z ? dpToPx : 0;
        // A "|" tag becomes a 1dp by 10dp bar instead of text. With z the bitmap is 9dp wide and
        // the bar sits 4dp from the leading edge; without z it is 5dp wide with the bar at the
        // edge.
        if ("|".equals(str)) {
            int dpToPx2 = dpToPx(1.0f);
            int dpToPx3 = dpToPx(10.0f);
            int i3 = dpToPx2 + (z ? dpToPx * 2 : dpToPx);
            Bitmap createBitmap = Bitmap.createBitmap(i3, i, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawColor(0);
            Paint paint = new Paint(1);
            if (darkTheme) {
                paint.setColor(Color.parseColor("#73FFFFFF"));
            } else if (NightModeUtils2.isNightMode(context)) {
                paint.setColor(Color.parseColor("#73FFFFFF"));
            } else {
                paint.setColor(Color.parseColor("#4D000000"));
            }
            int i4 = isRtl ? (i3 - i2) - dpToPx2 : i2;
            // Centres the bar vertically; a line shorter than 10dp gives a negative top, and the
            // bar is clipped.
            int i5 = (i - dpToPx3) / 2;
            canvas.drawRect(i4, i5, i4 + dpToPx2, i5 + dpToPx3, paint);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), createBitmap);
            bitmapDrawable.setBounds(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
            AppMethodBeat.o(2272);
            return bitmapDrawable;
        }
        // 普通文本标签
        TextPaint textPaint = new TextPaint(1);
        // darkTheme wins first, then system night mode decides.
        if (darkTheme) {
            textPaint.setColor(Color.parseColor("#99FFFFFF"));
        } else if (NightModeUtils2.isNightMode(context)) {
            textPaint.setColor(Color.parseColor("#99FFFFFF"));
        } else {
            textPaint.setColor(Color.parseColor("#78000000"));
        }
        // A fixed 12sp size, independent of the view's own text size.
        textPaint.setTextSize(TypedValue.applyDimension(2, 12.0f, this.context.getResources().getDisplayMetrics()));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 0));

        float measureText = textPaint.measureText(str); // 标签文本宽度

        // Text width plus 4dp of trailing space and, with z, 4dp of leading space, truncated to
        // int.
        int i6 = (int) (measureText + (z ? dpToPx * 2 : dpToPx));

        Bitmap createBitmap2 = Bitmap.createBitmap(i6, i, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap2);
        canvas2.drawColor(0);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Baseline is the bitmap centre minus the midpoint of ascent and descent; ascent is
        // negative, so this moves the baseline down and centres the glyphs.
        float f = i / 2.0f;
        float f2 = (fontMetrics.ascent + fontMetrics.descent) / 2.0f;

        // 只绘制文本
        canvas2.drawText(str, isRtl ? (i6 - i2) - measureText : i2, f - f2, textPaint);

        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(context.getResources(), createBitmap2);
        bitmapDrawable2.setBounds(0, 0, createBitmap2.getWidth(), createBitmap2.getHeight());
        AppMethodBeat.o(2272);
        return bitmapDrawable2;
    }

    /**
     * 绘制带圆角背景的文字标签
     * @param text 标签文本
     * @param targetHeight 目标高度
     * @param paddingPx 内边距像素
     * @return Drawable
     */
    public final Drawable createBadgeDrawable(String text, int targetHeight, int paddingPx) {
        AppMethodBeat.i(2311);
        int dpToPx = dpToPx(4.0f); // 文本内边距
        int dpToPx2 = dpToPx(4.0f); // 圆角大小
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Weight 500 needs the weight-based Typeface.create from API 28; older versions fall back
        // to normal weight.
        paint.setTypeface(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Typeface.create(Typeface.DEFAULT, 500, false) : Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)); // MEDIUM
        paint.setTextSize(TypedValue.applyDimension(2, (float) 10.0d, context.getResources().getDisplayMetrics())); // 10sp
        
        String colorStr = NightModeUtils2.isNightMode(context) ? "#EF5F5A" : "#ED4D47";
        paint.setColor(Color.parseColor(colorStr)); 
        
        float measureText = paint.measureText(text);
        // Text plus inner padding on both sides plus paddingPx margins on both sides, e.g. 30px
        // text at 3x density (4dp = 12px) gives 30+24+24 = 78px.
        int width = (int) (measureText + (dpToPx * 2) + (paddingPx * 2));
        
        Bitmap bitmap = Bitmap.createBitmap(width, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        
        // 绘制圆角矩形背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        String shadowColorStr = NightModeUtils2.isNightMode(context) ? "#26EF5F5A" : "#26ED4D47";
        gradientDrawable.setColor(Color.parseColor(shadowColorStr)); 
        gradientDrawable.setCornerRadius(dpToPx2);
        // The background is inset by paddingPx horizontally, leaving transparent margins between
        // the badge and the neighbouring text.
        gradientDrawable.setBounds(paddingPx, 0, width - paddingPx, targetHeight);
        gradientDrawable.draw(canvas);
        
        // 绘制文本
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float baseX = paddingPx + dpToPx; // x起始
        float baseY = (targetHeight / 2f) - ((fontMetrics.ascent + fontMetrics.descent) / 2f);
        
        canvas.drawText(text, baseX, baseY, paint);
        
        // No bounds are set here; the caller sets them before inserting the drawable.
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        AppMethodBeat.o(2311);
        return drawable;
    }

    /**
     * 计算一行文本高度
     */
    public final int measureLineHeight(TextView agreementPolicyView) {
        AppMethodBeat.i(2321);
        // A null view gives 0; otherwise the font's descent-minus-ascent height, rounded up,
        // without the line spacing that getLineHeight includes.
        if (agreementPolicyView == null) {
            AppMethodBeat.o(2321);
            return 0;
        }
        Paint.FontMetrics fontMetrics = agreementPolicyView.getPaint().getFontMetrics();
        int ceil = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        AppMethodBeat.o(2321);
        return ceil;
    }
    /**
     * 计算文本宽度的辅助方法，考虑替换跨度
     */
    public final float measureTextWidth(CharSequence charSequence, TextPaint textPaint) {
        AppMethodBeat.i(2336);
        // With replacement spans such as ImageSpan, the gaps between spans are measured with the
        // paint and each span adds its getSize, so inserted images count at their drawable width;
        // spans are summed in the order getSpans returns them.
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            ReplacementSpan[] spanArr = spanned.getSpans(0, charSequence.length(), ReplacementSpan.class);
            if (spanArr.length > 0) {
                float f = 0.0f;
                int i = 0;
                for (ReplacementSpan span : spanArr) {
                    int spanStart = spanned.getSpanStart(span);
                    int spanEnd = spanned.getSpanEnd(span);
                    if (spanStart > i) {
                        f += textPaint.measureText(charSequence, i, spanStart);
                    }
                    f += span.getSize(textPaint, spanned, spanStart, spanEnd, null);
                    i = spanEnd;
                }
                if (i < charSequence.length()) {
                    f += textPaint.measureText(charSequence, i, charSequence.length());
                }
                AppMethodBeat.o(2336);
                return f;
            }
        }
        // With no replacement spans, a single measurement with the paint covers the text.
        float measureText = textPaint.measureText(charSequence, 0, charSequence.length());
        AppMethodBeat.o(2336);
        return measureText;
    }

    /**
     * After clearing, applySpan falls back to the built-in span; items and tag text stay stored.
     */
    public void clear() {
        AppMethodBeat.i(2346);
        WeakReference<VAboutView> weakReference = this.aboutViewRef;
        if (weakReference != null) {
            weakReference.clear();
            this.aboutViewRef = null;
        }
        WeakReference<LinkSpanFactory> weakReference2 = this.spanFactoryRef;
        if (weakReference2 != null) {
            weakReference2.clear();
            this.spanFactoryRef = null;
        }
        AppMethodBeat.o(2346);
    }

    /**
     * 辅助方法：将 dp 转换为 px
     */
    public final int dpToPx(float dp) {
        AppMethodBeat.i(2350);
        // The cast truncates, e.g. 4dp at density 2.625 is 10.5px and becomes 10.
        int applyDimension = (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
        AppMethodBeat.o(2350);
        return applyDimension;
    }
}
