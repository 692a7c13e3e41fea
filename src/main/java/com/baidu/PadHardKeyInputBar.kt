/*
 * Draws the composing-text bar for hardware-keyboard input and handles arrow-key cursor moves in
 * it. onMeasure writes the bar height from getInputBarHeight into ImeGlobal.screenPaddingTop and
 * the width from AppConfig3.minHeight into ImeGlobal.screenPaddingBottom. drawBar refreshes the
 * height and then reads both globals as its bounds, so measure and draw share state through
 * ImeGlobal. drawBar sizes textBounds to the measured text, then paints a background. In the
 * compact type-2 state it also draws the text, scrolled by scrollOffset so the end of the input
 * stays in view. show reports visibility as a ByteValue on EventBus3, and onKeyDown passes left
 * and right arrows to ConfigService's dataProvider.
 */
package com.baidu

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.KeyEvent
import android.view.View

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ImeService
import com.baidu.input.ime.params.enumtype.FacadeState

import kotlin.math.ceil

class PadHardKeyInputBar(imeService: ImeService) : InputBarView(imeService) {
    /**
     * Scratch rectangle, set again from textBounds on each draw.
     */
    @JvmField
    val tempRect: Rect
    /**
     * Pixels the text is shifted left when drawn; init resets it and drawBar keeps it at zero or
     * above.
     */
    @JvmField
    var scrollOffset: Int
    /**
     * Text last logged by drawBar, so the warning is written only when the text changes.
     */
    @JvmField
    var lastInputText: String? = null

    init {
        AppMethodBeat.i(140373)
        tempRect = Rect()
        scrollOffset = 0
        AppMethodBeat.o(140373)
    }

    /**
     * On a pad this is the larger of the presenter height and, in PC mode only,
     * computeNeededInputBarHeight; for example presenter 40 and needed 45 give 45.
     */
    private fun getInputBarHeight(): Int {
        AppMethodBeat.i(140382)
        val height: Int
        if (DeviceRomInfo.isPad()) {
            val presenterH: Int = KeyboardContext.getCurrentPresenter().height
            val neededHeight: Int =
                if (PcModeManager.Companion.isInPcMode()) this.computeNeededInputBarHeight() else 0
            height = if (neededHeight > presenterH) neededHeight else presenterH
            Logger5.debug(
                "PadHKInputBar",
                "getInputBarHeight pad: presenterH=" + presenterH + ", needed=" + neededHeight + ", final=" + height
            )
        } else {
            // Off a pad the current global is returned, so writing it back in onMeasure or drawBar
            // leaves it unchanged.
            height = ImeGlobal.screenPaddingTop
        }
        AppMethodBeat.o(140382)
        return height
    }

    override fun getLine(lineNum: Int): String {
        AppMethodBeat.i(140376)
        if (lineNum == 0) {
            val sb = StringBuilder()
            for (mCacheLine in this.lines) {
                sb.append(mCacheLine)
            }
            val stringBuilder = sb.toString()
            AppMethodBeat.o(140376)
            return stringBuilder
        }
        AppMethodBeat.o(140376)
        return ""
    }

    override fun drawBar(canvas: Canvas?, str: String?) {
        var textWidth: Int
        AppMethodBeat.i(140375)
        // Height is refreshed before textBounds uses it, so a text size change shows up in the same
        // frame.
        ImeGlobal.screenPaddingTop = this.getInputBarHeight()

        // Right edge is the width stored by onMeasure and bottom is the height just refreshed.
        this.textBounds.set(
            0,
            0,
            ImeGlobal.screenPaddingBottom,
            ImeGlobal.screenPaddingTop
        )

        // Measured text plus cipherMode padding on each side; 100 px of text with cipherMode 6
        // gives 112.
        textWidth =
            (this.paint.measureText(str) + AppConfig3.cipherMode * 2).toInt()

        // An empty or null string clears lastInputText, so the same text is logged again after the
        // input is cleared.
        if (str != null && str.length != 0 && str != this.lastInputText) {
            val fm = this.paint.fontMetrics
            val glyphHeight = ceil((fm.bottom - fm.top).toDouble()).toInt()
            Logger5.warn(
                "PadHKInputBar",
                "paintInputShow: str=\"" + str + "\", textSize=" + this.paint.textSize + ", currentFontSize=" + this.textSize + ", glyphHeight=" + glyphHeight + ", inputBarH=" + ImeGlobal.screenPaddingTop
            )
            this.lastInputText = str
        } else if (str == null || str.length == 0) {
            this.lastInputText = null
        }
        // Compact type 2 uses the full line from the top; text wider than getTextLineWidth
        // switches to multi-line and its width is clamped to the line width.
        if (this.inputState.isCompact() && this.inputState.type.toInt() == 2) {
            val screenWidth = this.getTextLineWidth()
            if (textWidth > screenWidth) {
                this.singleLine = false
                textWidth = screenWidth
            } else {
                this.singleLine = true
            }
            this.textBounds.top = 0
        } else {
            // Other states anchor a box one textSize plus padding tall to the bottom of the bar.
            this.textBounds.top =
                this.textBounds.bottom - this.textSize - AppConfig3.cipherMode * 2
            if (this.inputState.isCompact() && this.editIconColor != 0) {
                textWidth += this.editIconBitmap.width + AppConfig3.cipherMode
            }
            // With keyboardPaddingBottom 1200 and candidateWidthLandscape 200, maxRight is 1000; a
            // left of 0 and textWidth 1100 then give right 1000, multi-line and textWidth 1000.
            val maxRight =
                (ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape).toFloat()
            val startLeft = this.textBounds.left
            if (startLeft.toFloat() + textWidth.toFloat() > maxRight) {
                this.singleLine = false
                this.textBounds.right = maxRight.toInt()
                textWidth = maxRight.toInt() - startLeft
            } else {
                this.textBounds.right = startLeft + textWidth
                this.singleLine = true
            }
            if (this.inputState.isCompact() && this.editIconColor != 0) {
                this.textBounds.right -= AppConfig3.cipherMode
            }
        }
        // A background colour of 0 means the style span draws the background; otherwise a flat
        // fill is drawn, and only in compact type 2.
        if (this.backgroundColor == 0) {
            if (this.styleSpan != null) {
                this.styleSpan.draw(
                    canvas,
                    this.paint,
                    this.textBounds,
                    FacadeState.NORMAL,
                    0.toByte()
                )
            }
        } else {
            this.paint.color = this.backgroundColor
            this.paint.style = Paint.Style.FILL
            if (this.inputState.isCompact() && this.inputState.type.toInt() == 2) {
                canvas!!.drawRect(this.textBounds, this.paint)
            }
        }
        // With no foreground colour nothing further is drawn.
        if (this.foregroundColor == 0) {
            AppMethodBeat.o(140375)
            return
        }

        // Copy of textBounds so the text area can be inset without moving the bar.
        this.tempRect.set(this.textBounds)

        if (this.inputState.isCompact() && this.inputState.type.toInt() == 2) {
            // In compact type 2 the text starts 8 scaled pixels down and ends cipherMode before
            // the text width.
            this.tempRect.top = (AppConfig3.getScale() * 8).toInt()
            this.tempRect.right = textWidth - AppConfig3.cipherMode
        }

        // Left inset is cipherMode plus 19 scaled pixels.
        this.tempRect.left =
            (AppConfig3.cipherMode + AppConfig3.getScale() * 19).toInt()

        this.paint.isAntiAlias = true
        this.paint.color = this.foregroundColor
        this.paint.textAlign = Paint.Align.LEFT
        this.fadeOffset = 0
        this.editIconRect = null
        // Text is drawn only in this state, so other states paint the background alone.
        if (this.inputState.isCompact() && this.inputState.type.toInt() == 2) {
            val inputStr = this.inputState.label
            // Scroll horizontally so that the end of the input stays inside the line
            val diff =
                this.paint.measureText(inputStr) - this.scrollOffset.toFloat() - this.getTextLineWidth()
                    .toFloat() + (19.0f * 1.0f).toFloat()
            // A negative diff scrolls back only while the text is already scrolled. If the label
            // shrinks to 900 with offset 81, diff is -150, the offset falls to -69 and the next
            // check clamps it to 0.
            if (diff > 0.0f || diff < 0.0f && this.scrollOffset > 0) {
                this.scrollOffset += diff.toInt()
            }
            if (this.scrollOffset < 0) {
                this.scrollOffset = 0
            }
            // save and restore limit the translate to this text, so later drawing on the same
            // canvas is not shifted.
            if (canvas != null) {
                canvas.save()
            }
            canvas?.translate(-this.scrollOffset.toFloat(), 0.0f)
            this.drawMultiLine(canvas, this.tempRect, str, 0)
            if (canvas != null) {
                canvas.restore()
            }
        }
        AppMethodBeat.o(140375)
    }

    /**
     * Initializes lazily when keymapCtx is null. If the computed height is 0 the bar stays invisible
     * and posts 1 whatever the value of enabled.
     */
    override fun show(enabled: Boolean) {
        AppMethodBeat.i(140379)
        if (this.keymapCtx == null) {
            this.init()
        }
        visibility = View.VISIBLE
        this.updateText(enabled)
        if (ImeGlobal.screenPaddingTop == 0) {
            visibility = View.INVISIBLE
            EventBus3.getDefault().post(ByteValue(1.toByte()))
        } else {
            this.invalidate()
            // When the bar has height, the event carries the enabled flag.
            EventBus3.getDefault().post(ByteValue((if (enabled) 1 else 0).toByte()))
        }
        AppMethodBeat.o(140379)
    }

    /**
     * Same limit as maxRight in drawBar, less padding on both sides; 1200 - 200 - 12 gives 988.
     */
    override fun getTextLineWidth(): Int {
        val lineWidth =
            ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape - AppConfig3.cipherMode * 2
        return lineWidth
    }

    override fun init() {
        AppMethodBeat.i(140374)
        super.init()
        this.scrollOffset = 0
        AppMethodBeat.o(140374)
    }

    /**
     * When the current state is a CandidateViewProvider, its popup window decides; otherwise the
     * base check is used.
     */
    override fun isShowing(): Boolean {
        AppMethodBeat.i(140384)
        val mImeService = ImeGlobal.imeService.getCurentState()
        val result: Boolean
        if (mImeService is CandidateViewProvider) {
            result = mImeService.getPopupWindow().isShowing()
            AppMethodBeat.o(140384)
        } else {
            result = super.isShowing()
            AppMethodBeat.o(140384)
        }
        return result
    }

    /**
     * Needs keymapCtx and a positive text size, otherwise returns 0, and getInputBarHeight then falls
     * back to the presenter height. Sets paint.textSize as a side effect. For example, top -30.2
     * and bottom 8.1 give ceil(38.3) = 39, plus cipherMode 6 = 45.
     */
    fun computeNeededInputBarHeight(): Int {
        AppMethodBeat.i(140383)
        if (this.keymapCtx != null && this.textSize > 0) {
            val savedTextSize = this.textSize
            this.paint.textSize = savedTextSize.toFloat()
            val fm = this.paint.fontMetrics
            val glyphHeight = ceil((fm.bottom - fm.top).toDouble()).toInt()
            val padding = AppConfig3.cipherMode
            val result = padding + glyphHeight
            Logger5.debug(
                "PadHKInputBar",
                "computeNeededInputBarHeight: currentFontSize=" + this.textSize + ", fm.top=" + fm.top + ", fm.bottom=" + fm.bottom + ", glyphHeight=" + glyphHeight + ", fontOS=" + padding + ", result=" + result
            )
            AppMethodBeat.o(140383)
            return result
        }
        Logger5.warn(
            "PadHKInputBar",
            "computeNeededInputBarHeight skipped: keymapCtx=" + this.keymapCtx + ", currentFontSize=" + this.textSize
        )
        AppMethodBeat.o(140383)
        return 0
    }

    /**
     * The inputState lookups run before the key is checked, so both arrow branches read the level
     * and the end offset of the described text.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        AppMethodBeat.i(140380)
        val text = this.inputState.describe(true)
        val index = text.length
        this.inputState.findValue(text, index)
        val level = this.inputState.weight
        val location = this.inputState.getOffset(index)

        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // At the left limit the key is not consumed; the cursor also moves left only while
                // the candidate host state is 0.
                if (this.inputState.hasFlag(level)) {
                    Log.d("lucky", "you have arrive at the minimum cursor!")
                } else if (ImeGlobal.imeService.candViewWrapper.getCandidateHost().getState().toInt() == 0) {
                    ModuleManager2.get(ConfigService::class.java).dataProvider.moveCursorLeft()
                    this.invalidate()
                    AppMethodBeat.o(140380)
                    return true
                }
                AppMethodBeat.o(140380)
                return false
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // At the right limit the key is not consumed; otherwise the cursor moves right and
                // the bar redraws.
                if (this.inputState.accepts(location)) {
                    Log.d("lucky", "you have arrive at the maximum cursor!")
                    AppMethodBeat.o(140380)
                    return false
                }
                ModuleManager2.get(ConfigService::class.java).dataProvider.moveCursorRight()
                this.invalidate()
                AppMethodBeat.o(140380)
                return true
            }

            else -> {
                AppMethodBeat.o(140380)
                return false
            }
        }
    }

    /**
     * The measure specs are ignored, and the size comes wholly from the globals written here,
     * which drawBar reads later.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        AppMethodBeat.i(140381)
        ImeGlobal.screenPaddingTop = this.getInputBarHeight()
        ImeGlobal.screenPaddingBottom = AppConfig3.minHeight.toInt()
        this.setMeasuredDimension(ImeGlobal.screenPaddingBottom, ImeGlobal.screenPaddingTop)
        AppMethodBeat.o(140381)
    }

    /**
     * Puts the cursor after the full label width from the left of textBounds, which must not be
     * null. The cursor is two thirds of the line tall and centred, so a lineHeight of 60 gives
     * height 40 at y 10.
     */
    override fun computeCursor(textBounds: Rect?, level: Int): CursorInfo {
        AppMethodBeat.i(140377)
        val cursorInfo = CursorInfo()
        val scale = AppConfig3.getScale()
        val inputText = this.inputState.getLabel()
        val cursorLeft = textBounds!!.left + this.paint.measureText(inputText).toInt()
        val currentLineHeight = this.lineHeight
        val cursorHeight = (currentLineHeight.toFloat() * 0.67f).toInt()
        cursorInfo.cursorX = cursorLeft
        cursorInfo.cursorHeight = cursorHeight
        cursorInfo.cursorY = (currentLineHeight - cursorHeight) / 2
        cursorInfo.cursorWidth = (scale * 5).toInt()
        cursorInfo.cursorColor = Color.parseColor("#212121")
        AppMethodBeat.o(140377)
        return cursorInfo
    }

    override fun setState(state: Byte) {
        AppMethodBeat.i(140378)
        super.setState(state)
        // Entering state 2 sets the input level to Int.MAX_VALUE.
        if (state.toInt() == 2) {
            this.inputState.setLevel(Int.MAX_VALUE)
        }
        AppMethodBeat.o(140378)
    }

    /**
     * This bar shows no edit icon and has no exit hot area, so these report false and zero sizes.
     */
    override fun hasEditIcon(): Boolean {
        return false
    }

    override fun shouldShowEdit(): Boolean {
        return false
    }

    override fun getExitBGHotHeight(): Int {
        return 0
    }

    override fun getExitBGHotWidth(): Int {
        return 0
    }

    override fun getType(): Byte {
        return 2.toByte()
    }

    companion object {
        init {
            AppMethodBeat.i(140385)
            AppMethodBeat.o(140385)
        }
    }
}
