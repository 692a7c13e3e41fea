/*
 * Binds one category of skin DIY options to list rows. createOptionViewHolder inflates the item
 * layout and wraps it in a CheckViewHolder; bindOptionViewHolder casts its holder back to
 * CheckViewHolder and hands it to bindItem, so it expects holders made by createOptionViewHolder
 * and throws ClassCastException for any other kind.
 */
package com.baidu;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel;
import com.baidu.input.shop.ui.skin.diy.SkinDiyViewModel;
import com.baidu.input.shop.utils.ImageHelper;

public class SkinDiyOptionDelegate extends AbstractSkinDiyOptionAdapter {
  public SkinDiyOptionDelegate(SkinDiyOptionCategory category, SkinDiyViewModel viewModel) {
    super(category, viewModel);
    AppMethodBeat.i(47772);
    Preconditions4.checkNotNull(category, "category");
    Preconditions4.checkNotNull(viewModel, "viewModel");
    AppMethodBeat.o(47772);
  }

  @Override
  public BaseSkinViewHolder createOptionViewHolder(ViewGroup parent) {
    AppMethodBeat.i(47801);
    CheckViewHolder createHolder = createHolder(parent);
    AppMethodBeat.o(47801);
    return createHolder;
  }

  @Override
  public boolean bindOptionViewHolder(BaseSkinViewHolder holder, OptionItem2 item, int position, boolean placeholder) {
    AppMethodBeat.i(47799);
    // The cast relies on createOptionViewHolder having produced this holder.
    boolean bindItem = bindItem((CheckViewHolder) holder, item, position, placeholder);
    AppMethodBeat.o(47799);
    return bindItem;
  }

  public boolean bindItem(CheckViewHolder holder, OptionItem2 item, int position, boolean placeholders) {
    AppMethodBeat.i(47784);
    Preconditions4.checkNotNull(holder, "holder");
    Preconditions4.checkNotNull(item, "item");
    // The image is only touched when placeholders is true and the item carries an option model;
    // otherwise the row keeps whatever it showed before.
    if (placeholders) {
      SkinDiyOptionModel skinDiyOptionModel = item.getOption();
      if (skinDiyOptionModel != null) {
        // The colour parsed from the option value is shown first, and the same value is then
        // passed to ImageHelper.load.
        holder.getBinding().imageView.setImageDrawable(new ColorDrawable(ImageHelper.parseColor(skinDiyOptionModel.getValue())));
        ImageHelper.load(holder.getBinding().imageView, skinDiyOptionModel.getValue());
      }
    }
    AppMethodBeat.o(47784);
    // Returns false on every path, whether or not the image was set.
    return false;
  }

  public CheckViewHolder createHolder(ViewGroup parent) {
    AppMethodBeat.i(47795);
    Preconditions4.checkNotNull(parent, "parent");
    // Inflating with the parent but without attaching gives the layout correct parameters while
    // leaving the list to add the row itself.
    ItemSkinDiyOptionBinding inflate = ItemSkinDiyOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Preconditions4.checkExpressionNotNull(inflate, "inflate(LayoutInflater.f….context), parent, false)");
    CheckViewHolder checkViewHolder = new CheckViewHolder(inflate);
    AppMethodBeat.o(47795);
    return checkViewHolder;
  }
}
