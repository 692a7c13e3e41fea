/*
 * Shows each row of a multi-choice dialog list as a checkable row and keeps the shared
 * AlertParams.checkedItems array in step with taps. getView reuses a recycled row only when its
 * tag holds the current screen size. It restyles the row and shows the saved checked state. It
 * then installs a click handler that flips the box, stores the new state and passes it to the
 * multi-choice listener along with the controller's dialog.
 */
package com.torviria.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.baidu.DisplayScaleUtils;
import com.baidu.input_vivo.R;
import com.baidu.TextViewStyler;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class MultiChoiceAdapter extends ArrayAdapter<CharSequence> {
   private final VController.AlertParams alertParams;
   private final VController controller;

   public MultiChoiceAdapter(VController.AlertParams params, Context context, int resource, int textViewResourceId, List<CharSequence> objects, VController controller) {
      super(context, resource, textViewResourceId, objects);
      this.alertParams = params;
      this.controller = controller;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      AppMethodBeat.i(22885);
      boolean bool = false;
      if (convertView != null) {
         Configuration conf = this.alertParams.context.getResources().getConfiguration();
         String curSize = "" + conf.screenWidthDp + "-" + conf.screenHeightDp;
         // The tag holds the screen size in dp as width-height, e.g. "360-780". A recycled row
         // that is untagged or tagged for another size is not reused; a fresh row is built from
         // the layout instead.
         bool = !curSize.equals(convertView.getTag(R.id.torviria_vdialog_multi_choice_view_tag));
         if (bool) {
            convertView.setTag(R.id.torviria_vdialog_multi_choice_view_tag, curSize);
         }
      }

      View convert = bool ? super.getView(position, (View)null, parent) : super.getView(position, convertView, parent);
      VCheckBoxTextView checkBox = convert.findViewById(android.R.id.text1);
      final View divider = convert.findViewById(R.id.divider);
      // The bottom divider is handled only on ROM 15 or later, and only when the layout has one.
      // It is hidden on the last row and shown on every other row.
      if (DisplayScaleUtils.getRomVersion() >= 15.0F && divider != null) {
         if (position == this.getCount() - 1) {
            divider.setVisibility(View.GONE);
         } else {
            divider.setVisibility(View.VISIBLE);
         }
      }

      TextViewStyler.styleListItem(checkBox);
      // checkedItems is indexed by row position, so when it is present it must be at least as long
      // as the item list. When it is null, the box keeps whatever state the view already has.
      if (this.alertParams.checkedItems != null) {
         checkBox.setChecked(this.alertParams.checkedItems[position]);
      }

      convert.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            AppMethodBeat.i(23204);
            // 16 is AccessibilityNodeInfo.ACTION_CLICK. After it, the box is flipped and the
            // result is written back, so the array and the listener both see the state after the
            // tap.
            checkBox.performAccessibilityAction(16, null);
            checkBox.setChecked(!checkBox.isChecked());
            if (MultiChoiceAdapter.this.alertParams.checkedItems != null) {
               MultiChoiceAdapter.this.alertParams.checkedItems[position] = checkBox.isChecked();
            }

            if (MultiChoiceAdapter.this.alertParams.multiChoiceListener != null) {
               MultiChoiceAdapter.this.alertParams.multiChoiceListener.onClick(MultiChoiceAdapter.this.controller.dialog, position, checkBox.isChecked());
            }

            AppMethodBeat.o(23204);
         }
      });
      AppMethodBeat.o(22885);
      return convert;
   }
}
