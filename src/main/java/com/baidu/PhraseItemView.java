/*
 * List row for one phrase group, with a title and summary on the left and, unless hidden, an
 * accessory view on the right. The constructor copies the name, the prefixed summary and the
 * checked state from the group and builds the children straight away. At that point highlighted,
 * hideAccessory and showArrow are still false, so a row built by the constructor takes the plain
 * branch with a toggle button. Clicks on the row and on the accessory are reported to listener
 * with the row's position; long clicks are reported only after enableLongClick.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeMyPhraseActivity;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public final class PhraseItemView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {
    public View accessory;
    public boolean checked;
    public boolean clickable;
    public boolean hideAccessory;
    public boolean highlighted;
    public PageChangeListener listener;
    public short position;
    public boolean showArrow;
    public String subtitle;
    public String title;

    public PhraseItemView(Context context, PhraseGroupInfo phraseGroupInfo, short s) {
        super(context);
        AppMethodBeat.i(151513);
        this.title = phraseGroupInfo.getName();
        // Built by string concatenation, so the subtitle is never null here. A null summary turns
        // into the text "null" after the prefix.
        this.subtitle = ImeMyPhraseActivity.strings[20] + phraseGroupInfo.getSummary();
        this.position = s;
        this.clickable = true;
        this.checked = phraseGroupInfo.isChecked();
        initViews();
        AppMethodBeat.o(151513);
    }

    public final void initViews() {
        AppMethodBeat.i(151518);
        setBackgroundResource(android.R.drawable.list_selector_background);
        setOnClickListener(this);
        setFocusable(true);
        // -1 is MATCH_PARENT for the width. The height is 66 dp scaled by density, for example 198
        // px at density 3.0.
        setLayoutParams(new LayoutParams(-1, (int) (66.0f * AppConfig3.density)));
        setGravity(Gravity.CENTER_VERTICAL);
        if (this.highlighted) {
            // Alternates backgrounds by position, so for example position 3 gets the odd drawable.
            if (this.position % 2 == 0) {
                setBackgroundResource(R.drawable.list_bkg_even);
            } else {
                setBackgroundResource(R.drawable.list_bkg_odd);
            }
        }
        setOrientation(0);
        LinearLayout linearLayout = new LinearLayout(getContext());
        // WRAP_CONTENT width, MATCH_PARENT height and weight 1, so the text column takes whatever
        // width the accessory leaves.
        linearLayout.setLayoutParams(new LayoutParams(-2, -1, 1.0f));
        // Padding is 18 dp on the left and 4 raw pixels at the bottom.
        linearLayout.setPadding((int) (18.0f * AppConfig3.density), 0, 0, 4);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Vertical, so the subtitle sits under the title.
        linearLayout.setOrientation(1);
        ImeTextView imeTextView = new ImeTextView(getContext());
        // Unit 1 is density-independent pixels.
        imeTextView.setTextSize(1, 20.0f);
        imeTextView.setText(this.title);
        if (this.highlighted) {
            imeTextView.setTextColor(-12369085);
        }
        linearLayout.addView(imeTextView);
        // The second text line is added only for a non-null, non-empty subtitle.
        if (!(this.subtitle == null || this.subtitle.equals(""))) {
            ImeTextView imeTextView2 = new ImeTextView(getContext());
            imeTextView2.setTextSize(1, 14.0f);
            imeTextView2.setText(this.subtitle);
            if (this.highlighted) {
                imeTextView2.setTextColor(-6381922);
            }
            linearLayout.addView(imeTextView2);
        }
        addView(linearLayout);
        if (!this.hideAccessory) {
            linearLayout = new LinearLayout(getContext());
            linearLayout.setPadding((int) (18.0f * AppConfig3.density), 0, (int) (18.0f * AppConfig3.density), 0);
            // 21 is CENTER_VERTICAL (16) combined with RIGHT (5).
            linearLayout.setGravity(21);
            // Weight 0 keeps this column at its wrapped width.
            linearLayout.setLayoutParams(new LayoutParams(-2, -1, 0.0f));
            if (this.highlighted) {
                if (this.showArrow) {
                    this.accessory = new ImageView(getContext());
                    ((ImageView) this.accessory).setImageResource(R.drawable.noti_item_arrow);
                }
            } else {
                this.accessory = new ToggleButton(getContext());
                ((ToggleButton) this.accessory).setChecked(this.checked);
                this.accessory.setLayoutParams(new LayoutParams(-2, -2));
            }
            // Clicks on the accessory come back to onClick with view other than this row.
            this.accessory.setOnClickListener(this);
            linearLayout.addView(this.accessory);
            addView(linearLayout);
        }
        AppMethodBeat.o(151518);
    }

    public final void enableLongClick() {
        AppMethodBeat.i(151517);
        setLongClickable(true);
        setOnLongClickListener(this);
        AppMethodBeat.o(151517);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(151514);
        super.dispatchDraw(canvas);
        // Non-highlighted rows draw a hairline divider along the top edge after their children. A
        // new paint is created on every draw.
        if (!this.highlighted) {
            Paint typefacePaint = new TypefacePaint();
            typefacePaint.setColor(2139127936);
            canvas.drawLine(0.0f, 0.0f, (float) getWidth(), 0.0f, typefacePaint);
        }
        AppMethodBeat.o(151514);
    }

    @Override
    public final void onClick(View view) {
        AppMethodBeat.i(151515);
        PageChangeListener listener = this.listener;
        if (listener != null) {
            // A click on the row reports onPageScrollStateChanged. A click on the accessory
            // reports onPageSelected and, in highlighted clickable rows, flips checked and pushes
            // 1 or 0 to the accessory.
            if (view == this) {
                listener.onPageScrollStateChanged(this.position);
            } else {
                listener.onPageSelected(this.position);
                if (this.highlighted && this.clickable) {
                    this.checked = !this.checked;
                    ((PageIndicatorView) this.accessory).setState(this.checked ? 1 : 0);
                }
            }
        }
        AppMethodBeat.o(151515);
    }

    @Override
    public final boolean onLongClick(View view) {
        AppMethodBeat.i(151516);
        PageChangeListener listener = this.listener;
        // Only long presses on the row itself are reported. Returning true consumes the event, so
        // no click follows the long press.
        if (listener != null && view == this) {
            listener.onPageScrolled(this.position);
        }
        clearFocus();
        AppMethodBeat.o(151516);
        return true;
    }
}
