package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import com.baidu.input.ime.cand.brandexposure.BrandWordLxGlobal;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.pub.CoreString;

/**
 * Draws candidate text and lays out candidates. textPaint is shared and changed by every method
 * here (size, alpha, colour, shader). drawEllipsizedText leaves the text size it picks, and
 * measureLayoutItem resets it to textSize.
 */
public abstract class TextDrawer extends BaseCandidateView<CandidateLayoutManager.CandidateRequest> implements BubbleRenderer {
    public final Paint textPaint;
    public static ImeInputController candRenderState;
    public CandidateLayoutManager candRenderer;
    public ShortIntAccessor handler;
    public FacadeDrawer activeRect;
    
    public boolean overflowed;
    public int candidateCount2;
    public byte alignment;
    public byte emojiStyle;
    public short itemPadding;
    public short textSize;
    public short baseTextSize;
    public short minTextSize;
    
    public long bounceTime;
    public static int pageIndex2;
    public int[] advances;
    public int animIndex;
    public static int scrollOffset2;
    public int iconOffset;
    public final int[] cursorPos2;
    
    public final CandidateRenderer2 candidateRenderer;

    /**
     * Draws cand in up to three runs: the first cursor chars dimmed (alpha 0x88), then hint chars
     * of the remainder opaque, then the rest dimmed. hint counts from the cut made by cursor, not
     * from the start of cand. A posHint of zero or less draws everything opaque, and alpha is
     * always 0xff on return.
     */
    public final void drawSegments2(Canvas canvas, String cand, int side, int top, int cursor, int hint, int posHint) {
        if(posHint <= 0) {
            textPaint.setAlpha(255);
            canvas.drawText(cand, side, top, textPaint);
            return;
        }
        
        int pre = side;
        String hi = cand;
        
        // cursor counts only strictly inside the string; 0 or the full length gives no dimmed
        // prefix.
        if(cursor > 0 && cursor < hi.length()) {
            hi = cand.substring(0, cursor);
            textPaint.setAlpha(0x88);
            canvas.drawText(hi, side, top, textPaint);
            pre = (int) (side + textPaint.measureText(hi));
            cand = cand.substring(cursor);
        }
        // A hint of zero or less dims the whole remainder, and a hint at or past its length makes
        // it all opaque.
        if(hint > 0 && hint < cand.length()) {
            hi = cand.substring(0, hint);
            textPaint.setAlpha(0xff);
            canvas.drawText(hi, pre, top, textPaint);
            pre = (int) (pre + textPaint.measureText(hi));
            
            hi = cand.substring(hint);
            textPaint.setAlpha(0x88);
            canvas.drawText(hi, pre, top, textPaint);
        } else {
            if(hint >= cand.length()) {
                textPaint.setAlpha(0xff);
                canvas.drawText(cand, pre, top, textPaint);
            } else {
                textPaint.setAlpha(0x88);
                canvas.drawText(cand, pre, top, textPaint);
            }
        }
        
        textPaint.setAlpha(0xff);
    }
    
    /**
     * Draws text into the slot width info[type + 2] and returns the drawn width. Text that fits is
     * enlarged from baseTextSize toward the largest size that still fits. Text that does not fit
     * is split over two lines or cut with "...".
     */
    public final int drawEllipsizedText(Canvas canvas, String text, int type, int left, int top, int center, int[] info) {
        int textSizeTmp = baseTextSize;
        textPaint.setTextSize(textSizeTmp);
        int w = (int) textPaint.measureText(text);
        int width = info[type + 2];
        if(w < width) {
            // Grows by step while the text fits, and on overshoot steps back and halves the step.
            // E.g. baseTextSize 40, textSize 60, minTextSize 2 gives step 10, which halves to 5
            // and then 2, and that ends the loop. If step starts at minTextSize, the size stays at
            // baseTextSize.
            int step = Math.max(Math.abs(textSize - baseTextSize) >> 1, minTextSize);
            while(step > minTextSize) {
                if(w < width) {
                    textSizeTmp += step;
                } else if(w > width) {
                    textSizeTmp -= step;
                    step >>= 1;
                } else {
                    break;
                }
                textPaint.setTextSize(textSizeTmp);
                w = (int) textPaint.measureText(text);
            }
            // The last growth may overshoot, so it is dropped, but the size never goes below
            // baseTextSize.
            if(w > width) {
                textSizeTmp = Math.max(textSizeTmp - step, baseTextSize);
                textPaint.setTextSize(textSizeTmp);
                w = (int) textPaint.measureText(text);
            }
        }
        int cursor = candRenderState.getProvider().getCursorPos();
        if(w > width) {
            // Non-ASCII characters are counted at this width instead of being measured one by one.
            int ellipsisWidth = (int) textPaint.measureText(String.valueOf('\u7530'));// width of one full-width character
            int vertical;
            boolean lefted;
            int index;
            int baseY;
            StringBuilder combiner = new StringBuilder();
            baseY = center + (candRenderer.getBounds().height() >> 1) - AppConfig3.cipherMode;
            char c[] = new char[] {0};
            // When half the text plus one wide character exceeds the slot, characters are
            // collected from the end and the head becomes "...". Otherwise they are collected from
            // the start and the rest goes on a second line.
            lefted = (w >> 1) + ellipsisWidth > width;
            if(lefted) {
                index = text.length() - 1;
                // The tail collected from the end becomes the lower line, so it is moved down one
                // text height and the "..." line is drawn above it.
                baseY += textSizeTmp; //意思是从文本长度的末尾开始截取直到宽度足够为止
            } else {
                index = 0;
            }
            boolean ellipsized = ImeGlobal.isEllipsizeMode();
            if(ellipsized) {
                // In ellipsize mode only one line is drawn, centred with textSize rather than the
                // fitted size.
                vertical = center + ((candRenderer.getBounds().height() + textSize) >> 1) - AppConfig3.cipherMode; //ellipsize缩短
            } else {
                vertical = baseY;
            }
            int tmpWidth = 0, measured = 0, lineWidth = 0;
            // A character is added only once the running width including it is still below width.
            // c[0] == 0 means no character is pending yet. The loop also stops when index reaches
            // the far end of text.
            do {
                lineWidth += measured;
                
                if(lineWidth >= width) {
                    break;
                }
                if(c[0] != 0) {
                    if(lefted) {
                        combiner.insert(0, c[0]);
                        index--;
                    } else {
                        combiner.append(c[0]);
                        index++;
                    }
                }
                c[0] = text.charAt(index);
                if(c[0] > 0 && c[0] < 0x80) {
                    measured = (int) textPaint.measureText(c, 0, 1);
                } else {
                    measured = ellipsisWidth; // non-ASCII characters count as full width
                }
            } while(lefted ? index != 0 : index != text.length() - 1);
            
            // Ellipsize mode always prefixes "...", even when collecting from the start.
            if(ellipsized) {
                combiner.insert(0, "...");
            }
            
            // Only type 0 with a cursor of 0 or more gets highlighting. When collecting from the
            // end, the hint is shifted by index + 1 so it counts from the start of the collected
            // tail.
            if(type == 0 && cursor >= 0) {
                drawSegments2(canvas, combiner.toString(), left, vertical, 0, lefted ? cursor - index - 1 : cursor, cursor);
            } else {
                canvas.drawText(combiner.toString(), left, vertical, textPaint);
            }
            if(ellipsized) {
                tmpWidth = (int) textPaint.measureText(combiner.toString());
            } else {
                String tmp = combiner.toString();
                combiner = new StringBuilder();
                if(lefted) {
                    baseY = vertical - textSizeTmp;
                    // Starts from one wide character's width to leave room for the "..." prefix.
                    lineWidth = ellipsisWidth;
                    while(true) {
                        lineWidth += measured;
                        
                        if(lineWidth >= width) {
                            break;
                        }
                        if(c[0] != 0) {
                            combiner.insert(0, c[0]);
                            index--;
                        }
                        // Stops at the start of text so charAt is never called below index 0.
                        if(index < 0) {
                            break;
                        }
                        
                        c[0] = text.charAt(index);
                        if(c[0] > 0 && c[0] < 0x80) {
                            measured = (int)textPaint.measureText(c, 0, 1);
                        } else {
                            measured = ellipsisWidth; // non-ASCII characters count as full width
                        }
                    }
                    
                    combiner.insert(0, "...");
                    
                    tmp = combiner.toString();
                } else {
                    combiner.append(text.substring(index));
                    baseY = vertical + textSizeTmp;
                }
                
                // An offset of 3 keeps the "..." prefix dimmed. The forward case instead shifts
                // the hint back by the characters already shown on the first line, tmp.length().
                if(type == 0 && cursor >= 0) {
                    if(lefted) {
                        measured = 3;
                    } else {
                        measured = 0;
                    }
                    drawSegments2(canvas, combiner.toString(), left, baseY,measured,lefted ? cursor - index - 1 : cursor - tmp.length(), cursor);
                } else {
                    canvas.drawText(combiner.toString(), left, baseY, textPaint);
                }
                
                // The returned width is that of tmp: the first line when collecting forward, the
                // "..." line when collecting from the end.
                tmpWidth = (int) textPaint.measureText(tmp);
            }
            return tmpWidth;
        }
        
        if(type == 0 && cursor >= 0) {
            drawSegments2(canvas, text, left, top, 0, cursor, cursor);
        } else {
            canvas.drawText(text, left, top, textPaint);
        }
        return w;
    }

    /**
     * Lays out one candidate into advances from endPosition, five ints per slot: +0 left edge, +1
     * right edge, +2 content width, +3 layout type, +4 half the padding. Returns the new right
     * edge, or -1 when the candidate is not placed. singleTextWidth > 0 selects grid layout, where
     * widths snap to multiples of it.
     */
    public final int layoutCandidate(int endPosition, int startPosition, CoreString word, int singleCandidateWidth, int singleTextWidth) {
        // This is written before the availability check, so a rejected candidate still leaves its
        // left edge here.
        advances[endPosition] = startPosition;
        if (!word.isAvailable()) {
            return -1;
        }
        // Type 14 has zero width and is counted, and the right edge stays unchanged.
        if (!word.isVisible()) {// invisible candidate takes no width
            advances[endPosition] = startPosition;
            advances[endPosition + 1] =  startPosition;
            advances[endPosition + 2] =  0;
            advances[endPosition + 3] =  14;
            advances[endPosition + 4] =  0;
            candidateCount2++;
            return advances[endPosition + 1];
        }
        int displayWidth;
        if (word.isCloudPlaceholder()) {
            advances[endPosition + 3] = 17;  //云候选placeholder
            displayWidth = (int) (getRightBitmap().getWidth() * SettingsManager2.getInstance().getPlaceholderScale());
        } else if (word.hasFlag((short) 128)) {
            advances[endPosition + 3] = 13;
            displayWidth = (int) (36 * AppConfig3.getTextSize());
        } else if (word.hasFlag((short) 512)) {
            advances[endPosition + 3] = 16;
            displayWidth = EmojiTextRenderer.measure(word, textPaint, null);
        } else if (word.isEmoji()){
            int info[] = EmojiUtils2.measureString(word, true, textPaint, emojiStyle);
            advances[endPosition + 3] = info[0];
            displayWidth = info[1];
            // Emoji type 6 is scaled by textSize over the bar height, e.g. width 90 at textSize 40
            // in a 120 px bar becomes 30.
            if (info[0] == 6) {
                displayWidth = (int) (displayWidth * ((float) textSize / candRenderer.getBounds().height()));
            }
            if(DeviceRomInfo.needsWidthAdjust()){
            	displayWidth = DeviceRomInfo.adjustWidth(displayWidth);
            }
            if(displayWidth == -1)
            	return -1;
        } else if (word.isCloudType()) {  //cloud candidate
            CloudOutputService cloudOutputService = word.cloudOutputService;
            advances[endPosition + 3] = 15;
            displayWidth = (null != cloudOutputService && (cloudOutputService.type != 6 || !CandidateFilter.getInstance().isBlocked())) ?
                    CloudTextMeasurer.measure(cloudOutputService, textPaint, candRenderer.getBounds()) : 0;
        } else {
        	String value = word.value;
            if(word.isTopKp() || word.isTopChChor()) {
            	displayWidth = measureCoreString(word,textPaint);
            } else {
            	if(word.isYan() || word.isYanLX()) {
            		float textSizeTmp = textPaint.getTextSize();
                    textPaint.setTextSize(0.7f * textSizeTmp);
                    displayWidth = (int) textPaint.measureText(value);
                    textPaint.setTextSize(textSizeTmp);
            	} else {
            		displayWidth = (int) textPaint.measureText(value);
            	}
                if(word.hasFlag((short) 2)) {
                    // Adds half a "(" width per pinyin character, e.g. a 20 px "(" and 3 pinyin
                    // characters add 30 px.
                    displayWidth += ((int)textPaint.measureText(String.valueOf('(')) * word.getPinyinStr().length()) >> 1;
                } else if(word.need2MarkCloudCache()) {
                    displayWidth  += getLeftBitmap().getWidth();
                } else if (word.isCloudPreFetchTag()) {
                    displayWidth  += getLeftBitmap().getWidth();
                } else if (word.hasFlag((short) 1) || word.isContractAssociate()) {
                    displayWidth += DeviceLevel.getBitmap((byte) 7).getWidth();
                } else if(word.isTriggerWord()) {
                    displayWidth += BrandWordLxGlobal.Companion.getIconWidth(word) + BrandWordLxGlobal.Companion.measureText(word,textPaint); // bitmap width + text width
                    // fills left/top/right/bottom padding
                    BrandWordLxGlobal.Companion.getPadding(word,cursorPos2);
                    // cursorPos2 keeps this padding (left, top, right, bottom) for
                    // drawTriggerWord, so it holds the padding of the last trigger word measured.
                    displayWidth += cursorPos2[0] + cursorPos2[2];// left and right padding
                }
            }
            if (-27==word.index&&OperatingIconCache.hasBean()){
            	if (1 == OperatingIconCache.getBeanType()){ // 显示文字类型
            		float textSizeTmp = textPaint.getTextSize();
            		float ordinateS = textSizeTmp - AppConfig3.getTextSize() * 0.0f / AppConfig3.baseSize;
            		textPaint.setTextSize(ordinateS);
            		displayWidth += OperatingIconCache.getTextWidth(textPaint);
            		textPaint.setTextSize(textSizeTmp);
            	}else if (OperatingIconCache.getBeanType() == 0){
            		displayWidth += OperatingIconCache.getIconWidth();
            	}
            }
            // In grid mode these markers reserve room for their icon.
            if (singleTextWidth > 0) { // for singleTextWidth
            	if (word.hasFlag((short) 1) || word.isContractAssociate()) {
                    displayWidth += DeviceLevel.getBitmap((byte) 7).getWidth();
                } else if (word.index == -18) {
                    displayWidth  += getLeftBitmap().getWidth();
                } else if(word.need2MarkCloudCache()) {
                    displayWidth  += getLeftBitmap().getWidth();                    
                } else if (word.isCloudPreFetchTag()) {                       
                    displayWidth  += getLeftBitmap().getWidth();                                            
                }
            }
            // Plain text always leaves this branch as type 0. The overflow handling below may
            // change it.
            advances[endPosition + 3] = 0;
        }
        
        displayWidth=resolveIndex(endPosition, displayWidth);
        advances[endPosition + 2] =  displayWidth;
            
        int limit;
        if (displayWidth > 0) {
            if (singleTextWidth > 0) {
                // Rounds up to the next multiple of singleTextWidth and always adds at least one
                // unit, e.g. 130 with unit 50 gives 150 and 150 gives 200. The difference becomes
                // the padding.
                displayWidth = (displayWidth / singleTextWidth + 1) * singleTextWidth;
                limit = displayWidth - advances[endPosition + 2];
            } else {
                // List mode pads every candidate by singleCandidateWidth + itemPadding.
                displayWidth += (limit = singleCandidateWidth + itemPadding);
            }
        } else {
            limit = 0;
        }
        int width = displayWidth + startPosition;
        // Half of the padding goes on each side.
        advances[endPosition + 4] = limit >> 1;
        advances[endPosition + 1] = width;
        
        // The candidate runs past the bar. Only slot 0 can be clamped to the bar width, and later
        // slots are rejected with -1.
        if (width > candRenderer.getBounds().width()) {
	        // This margin is kept inside the bar when clamping: two cipherMode units in grid mode,
	        // itemPadding otherwise.
	        int local = singleTextWidth > 0 ? AppConfig3.cipherMode << 1 : itemPadding;
	        //can limit
	         if(word.canLimit() && ! word.isEn()){
	        	if (0 == endPosition && word.isCh()) {
	        		width = candRenderer.getBounds().width();
	                advances[endPosition + 1] = width;
	        		advances[endPosition + 2] = width - startPosition - local;
	        		if (singleTextWidth > 0 && word.index == -18) {
          				advances[endPosition + 2] -= getLeftBitmap().getWidth();
          	        }
	        		advances[endPosition + 4] = local >> 1;
	        		advances[endPosition + 3] = 1;
	        	} else {
	        		if (singleTextWidth > 0) {
	        			return -1;
	        		} else {
	        			// candidateCount2 is still counted when the page can scroll, but
	        			// overflowed is cleared.
	        			if (canScrollPage()) {
	        				candidateCount2 ++;
	        			}
                        overflowed = false;
	        			return -1;
	        		}
	        	}
	        } else if (word.index==-18) {
				width = candRenderer.getBounds().width();
	            advances[endPosition + 1] = width;
	            if (0==endPosition){
	            	advances[endPosition + 2] = width - startPosition - local;
	            	if (singleTextWidth > 0) {
          				advances[endPosition + 2] -= getLeftBitmap().getWidth();
          	        }
					advances[endPosition + 4] = local >> 1;
					advances[endPosition + 3] = 5;
	            }else{
	            	advances[endPosition + 3] = 8;
	            	return -1;
	            }
			}else {
			    if (0 == endPosition) {
			    	width = candRenderer.getBounds().width();
                    advances[endPosition + 1] = width;
                    // A cloud candidate at slot 0 takes the bar width as its right edge but keeps
                    // its measured width and type 15.
                    if (advances[endPosition+ 3] != 15) {//不是云标志
                        advances[endPosition + 2] = width - startPosition - local;
                        advances[endPosition + 4] = local >> 1;
                        advances[endPosition + 3] = 1;
                    }
                } else {
	                if (canScrollPage()) {
	                    candidateCount2 ++;
	                }
                    overflowed = false;
	                return -1;
	            }
			}
         }
         // Reached only for placed candidates. overflowed is set true here and cleared on the
         // rejections above.
         candidateCount2 ++;
         overflowed = true;
         if (-1 != width && word.isCloudType() && !ImeGlobal.isCloudLogDisabled()) {
             CloudOutputService cloudOutputService = word.cloudOutputService;
             if (null != cloudOutputService) {
                 logEvent(cloudOutputService.isInAssociate, cloudOutputService.id);
             }
         }
         return width;
    }
    
    public final CandidateMeasure createLayoutItem(int type, int start, int end, int bodyWidth, int paddingLeft) {
        return new CandidateMeasure(type, start, end, bodyWidth, paddingLeft);
    }

    /**
     * Draws a trigger word: an optional pill or image background over rect, then the icon, the
     * text and an ad label. It uses the padding left in cursorPos2 by the last measure and
     * restores the paint's colour, alpha and shader.
     */
    public void drawTriggerWord(Canvas canvas, CoreString word, Rect rect, int left, int top, boolean isPaintAlpha) {
        boolean isDarkTheme = ModuleManager2.get(SkinService.class).getChecker().isDark();
        // Mirrors the left inset on the right so the background sits symmetrically in rect.
        int txtRight = rect.right - (left - rect.left);
        boolean isTriggerWord = BrandWordLxGlobal.Companion.hasBackground(word);
        RectF rectf = new RectF();
        if (isTriggerWord) {
            rectf.set(left, rect.top + cursorPos2[1], txtRight, rect.bottom - cursorPos2[3]);
            int color = textPaint.getColor();
            int alpha = textPaint.getAlpha();
            textPaint.setAlpha(255);
            if(BrandWordLxGlobal.Companion.isColorBackground(word)) {//背景色
                Shader shader = textPaint.getShader();
                // In the light theme with icon colouring, a faint wash in the icon colour (alpha
                // 15) replaces the style colours.
                if(!isDarkTheme && word.isNeedIconColor) {
                    textPaint.setColor(candRenderer.getIconColor());
                    textPaint.setAlpha(15);
                } else {
                    if(BrandWordLxGlobal.Companion.isSolidBackground(word)) {
                        textPaint.setColor(word.triggerWordStyle.bgColor1);
                    } else {
                        textPaint.setShader(new LinearGradient(rectf.left, 0.0f, rectf.right, 0.0f, word.triggerWordStyle.bgColor1, word.triggerWordStyle.bgColor2, Shader.TileMode.CLAMP));
                    }
                }
                if (isPaintAlpha) textPaint.setAlpha((int) (textPaint.getAlpha() * 0.7f));
                // A corner radius of 100 gives round ends for any height up to 200 px.
                canvas.drawRoundRect(rectf, 100, 100, textPaint);
                textPaint.setShader(shader);
            } else { //背景图
                Bitmap triggerWordBg = BrandWordLxGlobal.Companion.getBackgroundBitmap(word);//获取背景图
                if(null != triggerWordBg && !triggerWordBg.isRecycled()){
                    ColorFilter filter = textPaint.getColorFilter();
                    if (isPaintAlpha)
                        textPaint.setAlpha((int) (textPaint.getAlpha() * 0.7f));
                    canvas.drawBitmap(triggerWordBg, null, rectf, textPaint);
                    textPaint.setColorFilter(filter);
                }
            }
            textPaint.setColor(color);
            textPaint.setAlpha(alpha);
        }
        left += cursorPos2[0];//左侧空位宽度
        int leftTxtWidth = left;
        int leftPaddingStart = leftTxtWidth;
        int iconWidth = BrandWordLxGlobal.Companion.getIconWidth(word);//图标宽度
        int iconHeight = BrandWordLxGlobal.Companion.getIconHeight(word);//图标高度
        // On Xiaomi ROMs the icon is shifted by 3 units scaled by textSize / baseSize.
        int displacement = (DeviceRomInfo.isXiaomi() ? (int) (AppConfig3.getTextSize() * 3.0f
                / AppConfig3.baseSize) : 0);
        int iconTop = (int) (top - Math.abs(textPaint.getFontMetrics().ascent) 
                   - Math.abs(textPaint.getFontMetrics().leading) + displacement);//文本top
        int baseLine = (int) (top + Math.abs(textPaint.getFontMetrics().descent) + displacement);//文本底部
        // Centres the icon between the ascent top and the descent bottom of the text line.
        int paddingVertical = (baseLine - iconTop - iconHeight) / 2;
        iconTop += paddingVertical;
        rectf.left = leftPaddingStart;
        rectf.top = iconTop;
        rectf.right = leftPaddingStart + iconWidth;
        rectf.bottom = rectf.top + iconHeight;
        int rightPaddingStart = (int) rectf.right;//以下都是文本右侧
        // The text starts after the icon plus the style's text offset.
        int txtTotalWidth = rightPaddingStart + BrandWordLxGlobal.Companion.getTextOffset(word);//文本起点
        Bitmap wordBg = BrandWordLxGlobal.Companion.getIconBitmap(word);
        word.isAiLoveMasterTriggerWord();
        if(!word.isCloudTriggerWord() && null != wordBg) {
            boolean isBlack = word.isNeedIconColor && (!isTriggerWord || !isDarkTheme);
            int alpha = textPaint.getAlpha();
            if (isPaintAlpha && isTriggerWord) {
                textPaint.setAlpha((int) (alpha * 0.7f));
            }
            if(word.isCloudTriggerWord() || word.isMapTriggerWord() || isBlack) {
                ColorFilter mColorFilter = textPaint.getColorFilter();
                int txtcolor =  textPaint.getColor();
                if (isTriggerWord && isBlack) {
                    txtcolor = candRenderer.getIconColor();
                }
                // Multiply by 0 and add txtcolor: every pixel's colour becomes txtcolor while its
                // alpha is kept, so the icon is tinted flat.
                LightingColorFilter lightingFilter = new LightingColorFilter(0, txtcolor);
                textPaint.setColorFilter(lightingFilter);
                canvas.drawBitmap(wordBg, null, rectf, textPaint);
                textPaint.setColorFilter(mColorFilter);//恢复原来的颜色滤镜
            } else {
                canvas.drawBitmap(wordBg, null, rectf, textPaint);
            }
            textPaint.setAlpha(alpha);
        }

        //绘制字符串
        int color = textPaint.getColor();
        int alpha = textPaint.getAlpha();
        if (!isTriggerWord) {
            canvas.drawText(word.value, txtTotalWidth, top, textPaint);
        } else {
            boolean isTriggerWordStyle = BrandWordLxGlobal.Companion.hasWordColor(word);
            if(isDarkTheme) {
                // The dark theme ignores isNeedIconColor for text, while the light theme prefers
                // the icon colour.
                textPaint.setColor(isTriggerWordStyle ? word.triggerWordStyle.wordColor : candRenderer.getTextColor());
            } else {
                if (word.isNeedIconColor) {
                    textPaint.setColor(candRenderer.getIconColor());
                } else {
                    textPaint.setColor(isTriggerWordStyle ? word.triggerWordStyle.wordColor : candRenderer.getTextColor());
                }
            }
            if (isPaintAlpha)
                textPaint.setAlpha((int) (textPaint.getAlpha() * 0.7f));
            canvas.drawText(word.value, txtTotalWidth, top, textPaint);
        }
        //广告标识绘制
        if (BrandWordLxGlobal.Companion.isAdvertisement(word)) {
            String txt = AppConfig3.getContext().getString(com.baidu.input_vivo.R.string.advertisement);
            float fontsize = textPaint.getTextSize();
            // The ad label is drawn at 0.285 of the font size and alpha 0x42, right-aligned inside
            // the right padding. Its baseline offset comes from its own width.
            textPaint.setAlpha(0x42);
            textPaint.setTextSize(fontsize * 0.285f);
            int width = (int) textPaint.measureText(txt);
            canvas.drawText(txt, txtRight - width - cursorPos2[2], rect.top + width * 1.1f , textPaint);
            textPaint.setTextSize(fontsize);
        }
        //恢复原来的字体颜色透明度改变
        textPaint.setColor(color);
        // Restores the colour and alpha saved before the text, so later draws are not affected.
        textPaint.setAlpha(alpha);
    }
    
    /**
     * Measures one candidate without writing advances or changing counters, using the same type
     * codes as layoutCandidate. localpadding 0 means the first slot, and localpadding2 > 0 selects
     * grid mode. Returns null for a null or unavailable word, or for an emoji measured as -1. Also
     * sets iconOffset to half the padding.
     */
    public final CandidateMeasure measureLayoutItem(int left, CoreString word, int localpadding, int localpadding2) {
        if (null == word) {
            return null;
        }
    	textPaint.setTextSize(textSize);

        int bodyWidth, type;
        if (word.isAvailable()) {
            if (!word.isVisible()) {// invisible candidate takes no width
                return createLayoutItem(14, left, left, 0, 0);
            }
            int padding = 0, width;
            if (word.isCloudPlaceholder()) {
                type = 17; //云候选placeholder
                bodyWidth = (int) (getRightBitmap().getWidth() * SettingsManager2.getInstance().getPlaceholderScale());
            } else if (word.hasFlag((short) 128)) {
                type = 13;
                bodyWidth = (int) (36 * AppConfig3.getTextSize());
            } else if (word.hasFlag((short) 512)) {
                type = 16;
                bodyWidth = EmojiTextRenderer.measure(word, textPaint, null);
            } else if (word.isEmoji()){
                int info[] = EmojiUtils2.measureString(word, true, textPaint, emojiStyle);
                type = info[0];
                width = 0;
                // The width from the first "×" to the end of the value is added to the emoji
                // width.
                if (word.value.contains("×")) {
                    width = (int) textPaint.measureText(
                                word.value.substring(word.value.indexOf("×")));
                }
                bodyWidth = width + info[1];
                if(bodyWidth == -1)
                    return null;
            } else if (word.isCloudType()) {  //cloud candidate
                type = 15;
                CloudOutputService cloudOutputService = word.cloudOutputService;
                bodyWidth = (null != cloudOutputService && (cloudOutputService.type != 6 || !CandidateFilter.getInstance().isBlocked())) ?
                        CloudTextMeasurer.measure(cloudOutputService, textPaint, candRenderer.getBounds()) : 0;
            } else {
                type = 0;
                String value = word.value;
                if(word.isTopKp() || word.isTopChChor()) {
                	bodyWidth = measureCoreString(word,textPaint);
                } else {
                	if(word.isYan() || word.isYanLX()) {
                		float textSizeTmp = textPaint.getTextSize();
                        textPaint.setTextSize(0.7f * textSizeTmp);
                        bodyWidth = (int) textPaint.measureText(value);
                        textPaint.setTextSize(textSizeTmp);
                	} else {
                		bodyWidth = (int) textPaint.measureText(value);
                	}
                	
                    if(word.hasFlag((short) 2)) {
                        bodyWidth += ((int)textPaint.measureText(String.valueOf('(')) * word.getPinyinStr().length()) >> 1;
                    } else if(word.isTriggerWord()) {//触发词
                        bodyWidth += BrandWordLxGlobal.Companion.getIconWidth(word) + BrandWordLxGlobal.Companion.measureText(word,textPaint); //将文本宽度加入
                        // fills left/top/right/bottom padding
                        BrandWordLxGlobal.Companion.getPadding(word,cursorPos2);
                        bodyWidth += cursorPos2[0] + cursorPos2[2];// left and right padding
                    }
                }
                if (-27==word.index&&OperatingIconCache.hasBean()){
                	if (1 == OperatingIconCache.getBeanType()){ // 显示文字类型
                		float textSizeTmp = textPaint.getTextSize();
                		float ordinateS = textSizeTmp - AppConfig3.getTextSize() * 0.0f / AppConfig3.baseSize;
                		textPaint.setTextSize(ordinateS);
                		bodyWidth += OperatingIconCache.getTextWidth(textPaint);
                		textPaint.setTextSize(textSizeTmp);
                	}else if (OperatingIconCache.getBeanType() == 0){
                		bodyWidth += OperatingIconCache.getIconWidth();
                	}
                }
                if (localpadding2 > 0) { // for singleTextWidth
                    if(word.hasFlag((short) 1) || word.isContractAssociate()) {
                        bodyWidth += DeviceLevel.getBitmap((byte) 7).getWidth();
                    } else if (word.index == -18) {
                        bodyWidth  += getLeftBitmap().getWidth();
                    } else if(word.need2MarkCloudCache()) {
                        bodyWidth  += getLeftBitmap().getWidth();
                    } else if (word.isCloudPreFetchTag()) {                       
                        bodyWidth  += getLeftBitmap().getWidth();                                            
                    }
                }
            }
            
            bodyWidth=resolveIndex(0, bodyWidth);
            int total;
            if (bodyWidth > 0) {
                if (localpadding2 > 0) {
                    // Same rounding as layoutCandidate, e.g. 130 with unit 50 gives total 150 and
                    // padding 20.
                    total = (bodyWidth / localpadding2 + 1) * localpadding2;
                    padding = total - bodyWidth;
                } else {
                    padding = itemPadding;
                    total = bodyWidth + padding;
                }
            } else {
                // A width of zero or less gets no padding.
                total = bodyWidth;
            }
            // Unlike layoutCandidate, this never rejects an overflowing candidate; only its type
            // changes.
            int end = left + total;
            // an overflowing first candidate is drawn truncated
            if (end > candRenderer.getBounds().width() && (word.canLimit() && !word.isEn() ? localpadding == 0 && word.isCh()
                    : word.index != -18 && localpadding == 0 && type != 15)) {
                type = 1;
            }
            int paddingHalf = iconOffset = padding >> 1;
            if (-1 != end && word.isCloudType()) {
                CloudOutputService cloudOutputService = word.cloudOutputService;
                if (null != cloudOutputService) {
                    logEvent(cloudOutputService.isInAssociate, cloudOutputService.id);
                }
            }

            return createLayoutItem(type, left, end, bodyWidth, paddingHalf);
        }
        return null;
    }
}
