/*
 * Supplies rows for a single-choice list built from the R.array.networksyn strings, each row
 * holding a label, a radio button and a divider. The checked row is read from a boolean in
 * PrefsHolder.store on every getView call, which overrides any setCheckedIndex value whenever the
 * store exists. Only the first row shows an extra hint line.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ClipSettingsUtils;
import com.baidu.DisplayScaleUtils;
import com.baidu.PrefsHolder;
import com.baidu.PreferenceStore;
import com.baidu.StringTable;
import com.baidu.ThemeUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

/**
 * 在线词库适配器
 */
public class NetCikuAdapter extends BaseAdapter {

    public Context context;
    public String[] networkItems;
    /**
     * -1 means nothing has been chosen; getView then checks the first row.
     */
    public int checkedIndex = -1;

    public NetCikuAdapter(Context context) {
        AppMethodBeat.i(129409);
        networkItems = context.getResources().getStringArray(R.array.networksyn);
        this.context = context;
        AppMethodBeat.o(129409);
    }

    /**
     * getter
     */
    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * setter
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    @Override
    public int getCount() {
        return this.networkItems.length;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end return null instead of throwing.
        if (position < networkItems.length)
            return networkItems[position];
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AppMethodBeat.i(129410);
        // Rows are inflated only when no recycled view is given; every field below is set again
        // because a recycled row may have shown another position.
        if (view == null) {
            RelativeLayout item = (RelativeLayout) ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.net_ciku_set_item, parent, false);
            view = item;
        }
        ((TextView) view.findViewById(R.id.labelTxt)).setText(networkItems[position]);
        TextView hint = (TextView) view.findViewById(R.id.hintTxt);
        // Only row 0 shows the hint, taken from StringTable.strings[92]; all other rows hide it.
        if (position == 0) {
            hint.setVisibility(View.VISIBLE);
            hint.setText(StringTable.strings[92]);
        } else {
            hint.setVisibility(View.GONE);
        }

        View divider = view.findViewById(R.id.divider);
        ThemeUtils.applyTheme(context, divider);
        // The divider is hidden on the last row, and on every row when
        // DisplayScaleUtils.getScale() is below 15.
        divider.setVisibility(position == getCount() - 1 || DisplayScaleUtils.getScale() < 15 ? View.GONE : View.VISIBLE);

        PreferenceStore sp1 = PrefsHolder.store;
        if (sp1 != null) {
            // A stored true, which is also the default when the key is missing, maps to row 0 and
            // false maps to row 1.
            checkedIndex = sp1.getBoolean(PreferenceKeys.e().b(109), true) ? 0 : 1;
        }
        RadioButton radioBtn = (RadioButton) view.findViewById(R.id.radioBtn);
        // In right-to-left layouts the radio button gets a 16dp right margin, converted to pixels
        // with the parent's display metrics.
        if (ClipSettingsUtils.isRtl()) {
            ((ViewGroup.MarginLayoutParams) radioBtn.getLayoutParams()).rightMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        }
        // The -1 case applies only when the store is null and no index was ever set.
        radioBtn.setChecked((position == checkedIndex) || (checkedIndex == -1 && position == 0));
        AppMethodBeat.o(129410);
        return view;
    }
}
