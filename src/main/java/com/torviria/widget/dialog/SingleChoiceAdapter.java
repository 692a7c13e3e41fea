/*
 * Builds the rows of a text-list dialog on top of ArrayAdapter; it serves both single-choice lists
 * and plain item lists. As with the multi-choice rows, a recycled row is reused only when its tag
 * matches the current screen size. Each row is then styled and its divider is hidden on the last
 * row; plain lists also get a press background. The row's click handler moves the single-choice
 * check to the tapped row, keeps AlertParams.checkedItemIndex and the list view in step, and calls
 * the item listener. For plain lists it then dismisses the dialog.
 */
package com.torviria.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.baidu.DisplayScaleUtils;
import com.baidu.input_vivo.R;
import com.baidu.TextViewStyler;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.vclickdrawable.VListItemSelectorDrawable;

import java.util.List;

public class SingleChoiceAdapter extends ArrayAdapter<CharSequence> {
   private final VController.AlertParams alertParams;
   private final RecycleListView listView;
   private final VController controller;

   public SingleChoiceAdapter(VController.AlertParams params, Context context, int resource, int textViewResourceId, List<CharSequence> objects, RecycleListView listView, VController controller) {
      super(context, resource, textViewResourceId, objects);
      this.alertParams = params;
      this.listView = listView;
      this.controller = controller;
   }

   public View getView(final int position, View convertView, ViewGroup parent) {
      AppMethodBeat.i(20022);
      boolean sizeChanged = false;
      if (convertView != null) {
         Configuration conf = this.alertParams.context.getResources().getConfiguration();
         String curSize = "" + conf.screenWidthDp + "-" + conf.screenHeightDp;
         // A row built for another screen size is not reused, e.g. one tagged "360-780" when the
         // size is now "780-360". A fresh row is inflated instead and the old view gets the new
         // tag.
         sizeChanged = !curSize.equals(convertView.getTag(R.id.torviria_vdialog_single_choice_view_tag));
         if (sizeChanged) {
            convertView.setTag(R.id.torviria_vdialog_single_choice_view_tag, curSize);
         }
      }

      View convert = sizeChanged ? super.getView(position, (View)null, parent) : super.getView(position, convertView, parent);
      final TextView textView = (TextView)convert.findViewById(android.R.id.text1);
      TextViewStyler.styleListItem(textView);
      // Plain lists get a VListItemSelectorDrawable background; single-choice rows keep the
      // background from their layout. On ROM 15 and later the drawable is also given a color from
      // resources.
      if (!this.alertParams.isSingleChoice) {
         if (DisplayScaleUtils.getRomVersion() >= 15.0F) {
            convert.setBackground(new VListItemSelectorDrawable(this.alertParams.context, this.alertParams.context.getResources().getColor(R.color.torviria_dialog_item_background_selector_color_rom15_0)));
         } else {
            convert.setBackground(new VListItemSelectorDrawable(this.alertParams.context));
         }
      }

      View divider = convert.findViewById(R.id.divider);
      if (DisplayScaleUtils.getRomVersion() >= 15.0F && divider != null) {
         if (position == this.getCount() - 1) {
            divider.setVisibility(View.GONE);
         } else {
            divider.setVisibility(View.VISIBLE);
         }
      }

      convert.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            AppMethodBeat.i(23470);
            // Tapping the row that is already checked only notifies the listener. A tap on a new
            // row checks it in the list view, scrolls to it and makes it checkedItemIndex, which
            // later taps compare against.
            if (SingleChoiceAdapter.this.alertParams.isSingleChoice && position != SingleChoiceAdapter.this.alertParams.checkedItemIndex) {
               textView.performAccessibilityAction(16, null);
               if (listView != null) {
                  SingleChoiceAdapter.this.listView.setItemChecked(position, true);
                  SingleChoiceAdapter.this.listView.setSelection(position);
               }

               SingleChoiceAdapter.this.alertParams.checkedItemIndex = position;
            }

            if (SingleChoiceAdapter.this.alertParams.itemListener != null) {
               SingleChoiceAdapter.this.alertParams.itemListener.onClick(SingleChoiceAdapter.this.controller.dialog, position);
               // A plain list closes on any item tap once the listener has run; a single-choice
               // dialog stays open.
               if (!SingleChoiceAdapter.this.alertParams.isSingleChoice) {
                  SingleChoiceAdapter.this.controller.dialog.dismiss();
               }
            }

            AppMethodBeat.o(23470);
         }
      });
      AppMethodBeat.o(20022);
      return convert;
   }
}
