/*
 * Settings list item that carries a CellInfo payload. Each time onLayoutChanged runs, it tags its
 * switch button with itself under R.id.tag_info, so a listener that holds only the switch view can
 * get back to this item and its payload.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.torviria.widget.components.switches.VMoveBoolButton;

public class TaggedSwitchItem extends CikuItemView
{
    public CellInfo payload;
    
    public TaggedSwitchItem(final Context context, final CharSequence title, final CharSequence summary, final CharSequence extraText, final boolean firstFlag, final int firstValue, final boolean secondFlag, final View.OnClickListener onClickListener, final VMoveBoolButton.n switchListener, final int secondValue, final boolean thirdFlag, final CellInfo payload) {
        // All eleven display and listener arguments go to the parent unchanged; only the payload
        // is kept here.
        super(context, title, summary, extraText, firstFlag, firstValue, secondFlag, onClickListener, switchListener, secondValue, thirdFlag);
        this.payload = payload;
    }
    
    @Override
    public void onLayoutChanged(final View view, final int firstValue, final int secondValue) {
        AppMethodBeat.i(146333);
        super.onLayoutChanged(view, firstValue, secondValue);
        // Set after the parent's handling on every layout change. getTag(R.id.tag_info) on the
        // switch returns this item.
        this.switchButton.setTag(R.id.tag_info, this);
        AppMethodBeat.o(146333);
    }
    
    public CellInfo getPayload() {
        return this.payload;
    }
}
