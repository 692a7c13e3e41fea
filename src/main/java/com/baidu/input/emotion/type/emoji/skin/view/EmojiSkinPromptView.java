package com.baidu.input.emotion.type.emoji.skin.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * The prompt laid over the emoji panel while the skin tones of an emoji are being chosen: a dim
 * layer with the hint; a tap on it takes it away.
 */
public class EmojiSkinPromptView extends RelativeLayout {

    public EmojiSkinPromptView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        TextView hint = new TextView(context);
        hint.setText(R.string.emoji_skin_prompt);
        hint.setTextColor(0xFFFFFFFF);
        hint.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(hint, params);
        setOnClickListener(view -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }
}
