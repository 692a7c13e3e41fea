/*
 * Feeds a grid of menu items to a RecyclerView. The constructor precomputes transparent
 * backgrounds, a tinted pressed background and two lighting filters from the color style. Each
 * view holder applies the layout style's sizes and margins once, when it is created. Each bind
 * then sets the icon, title and red dot, chooses a color treatment from the load state, item code
 * and function, adjusts top and bottom margins by row, and attaches a click listener that runs the
 * item's action.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuIconColorType;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;

import java.util.List;

public class LogoMenuAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Column count used for all row math; it must be above zero or the divisions in isLastRow
     * fail.
     */
    public final int columnCount;
    public List<LogoMenuItem2> items;
    public LogoMenuModel.LayoutStyle layoutConfig;
    public LogoMenuModel.ColorStyle2 colorConfig;
    /**
     * When true, isLastRow always answers false, so no row receives the bottom margin.
     */
    public boolean lastRowDisabled = false;
    public Drawable defaultBackground;
    public Drawable disabledBackground;//不可使用时的背景
    public Drawable pressedBackground;
    public ColorFilter normalColorFilter;//正常显示的颜色过滤
    public ColorFilter highlightColorFilter;//高亮选中的颜色过滤
    public static int[] EMPTY_STATE_SET = new int[0];
    public static int[] PRESSED_STATE_SET = new int[]{
            android.R.attr.state_pressed
    };
    public static LogoMenuModel.LayoutStyle getLayoutConfig(LogoMenuAdapter3 param) {
        return param.layoutConfig;
    }
    public LogoMenuAdapter3(
            List<LogoMenuItem2> items,
            LogoMenuModel.LayoutStyle layout,
            LogoMenuModel.ColorStyle2 color,
            int columnCount,
            boolean lastRowDisabled) {
        AppMethodBeat.i(129659);
        this.items = items;
        this.layoutConfig = layout;
        colorConfig = color;
        // ColorDrawable(0) is fully transparent, so normal and disabled items show no background
        // fill.
        defaultBackground = new ColorDrawable(0);
        disabledBackground = new ColorDrawable(0);
        pressedBackground = AppConfig3.getApplication().getResources().getDrawable(R.drawable.btn_pressed);
        pressedBackground.setColorFilter(color.pressedColor, PorterDuff.Mode.SRC);

        // A lighting filter with multiply 0 and an added color turns every pixel's RGB into that
        // color while keeping the pixel's own alpha, which is why bindItem sets the image alpha
        // separately.
        normalColorFilter = new LightingColorFilter(0, color.normalColor);
        highlightColorFilter = new LightingColorFilter(0, color.highlightColor);
        this.columnCount = columnCount;
        this.lastRowDisabled = lastRowDisabled;
        AppMethodBeat.o(129659);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(129661);
        LogoMenuViewHolder viewHolder = new LogoMenuViewHolder(parent);
        AppMethodBeat.o(129661);
        return viewHolder;
    }

    public final boolean isLastRow(int position) {
        AppMethodBeat.i(129670);
        if (lastRowDisabled) {
            AppMethodBeat.o(129670);
            return false;
        }
        int itemSize = items.size();
        // Rounds up: 10 items in 4 columns give (10+3)/4 = 3 rows. Position 8 is in row 8/4+1 = 3,
        // the last, while position 7 is in row 2.
        int maxRow = (itemSize + columnCount - 1) / columnCount;
        int currentRow = position / columnCount + 1;
        boolean lastRow = currentRow >= maxRow;
        AppMethodBeat.o(129670);
        return lastRow;
    }

    public final boolean isFirstRow(int position) {
        // Positions 0 to columnCount-1 form the first row.
        return position < columnCount;
    }

    public final MenuIconColorType getIconColorType(LogoMenuItem2 logoMenuItem2) {
        AppMethodBeat.i(129673);
        MenuFunction action = logoMenuItem2.getFunction();
        // Items without a function are treated as NORMAL.
        MenuIconColorType colorType = action == null ? MenuIconColorType.NORMAL : action.getColorType();
        AppMethodBeat.o(129673);
        return colorType;
    }

    public final void bindItem(LogoMenuViewHolder holder, final LogoMenuItem2 logoMenuItem) {
        AppMethodBeat.i(129679);
        // A fresh pressed/normal background on every bind also undoes the disabled background that
        // a recycled holder may carry from an unusable item.
        holder.itemView.setBackgroundDrawable(createStateBackground(defaultBackground, pressedBackground));

        Bitmap bitmap2 = logoMenuItem.getBitmap2();
        if (bitmap2 != null) {
            // Icon size follows iconScale, truncated by the cast: with scale 0.75, a 50-pixel
            // bitmap gets 37 pixels.
            int newWidth = (int) (CandIconManager.iconScale * bitmap2.getWidth());
            int newHeight = (int) (CandIconManager.iconScale * bitmap2.getHeight());
            holder.icon.getLayoutParams().width = newWidth;
            holder.icon.getLayoutParams().height = newHeight;
            holder.icon.setImageBitmap(bitmap2);
        } else {
            // Clearing the image keeps a recycled holder from showing the previous item's icon.
            holder.icon.setImageBitmap(null);
        }
        holder.nameText.setText(logoMenuItem.getTitle());
        if (logoMenuItem.isVisible()) {
            holder.redDot.setImageBitmap(CandIconManager.getIconBitmap());
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }

        MenuIconColorType colorType;
        // Order of precedence: the load-state check comes first, then the one function that is
        // always highlighted, then the function's own type, which an unusable function overrides.
        if (CandIconManager.getLoadState() == 1 && logoMenuItem.getCode() < 7936) {
            colorType = MenuIconColorType.NULL;
        } else if (logoMenuItem.getFunction() == MenuFunction.CLICK_INDEX_EMOJI_INVER_CLOSE) {
            colorType = MenuIconColorType.HIGHLIGHT;
        } else {
            colorType = getIconColorType(logoMenuItem);
            if (MenuFunction.isUnusable(logoMenuItem.getFunction())) {
                colorType = MenuIconColorType.UNUSABLE;
            }
        }

        switch (colorType) {
            case NORMAL:
                // Toggle functions use the secondary color while the secondary panel is enabled.
                // ImageView.setColorFilter(int) applies that color with SRC_ATOP.
                if (InputStatusChecker.isSecondaryPanelEnabled() && MenuFunction.hasToggleFunction(logoMenuItem.getFunction())) {
                    holder.icon.setColorFilter(colorConfig.secondaryColor);
                } else {
                    holder.icon.setColorFilter(normalColorFilter);
                }
                VIVOUtils.resetAlpha(holder.nameText);
                VIVOUtils.resetAlpha(holder.icon);
                // Alpha comes from the color itself: a normalColor alpha of 0x80 gives image alpha
                // 128.
                holder.icon.setImageAlpha(Color.alpha(colorConfig.normalColor));
                holder.nameText.setAlpha(1.0f);
                holder.nameText.setTextColor(colorConfig.normalColor);
                break;
            case UNUSABLE:
                if (MenuFunction.hasToggleFunction(logoMenuItem.getFunction())) {
                    //先重置vivo透明度
                    VIVOUtils.resetAlpha(holder.nameText);
                    VIVOUtils.resetAlpha(holder.icon);
                    holder.icon.setColorFilter(normalColorFilter);
                    // Dims to 30%: an opaque color (alpha 255) gives image alpha 76, and the text
                    // gets alpha 0.3.
                    holder.icon.setImageAlpha((int) (Color.alpha(colorConfig.normalColor) * 0.3f));
                    holder.nameText.setTextColor(colorConfig.normalColor);
                    holder.nameText.setAlpha(0.3f);
                    // The plain disabled background replaces the state list, so the item shows no
                    // pressed feedback.
                    holder.itemView.setBackgroundDrawable(disabledBackground);
                }
                break;
            case HIGHLIGHT:
                holder.icon.setColorFilter(highlightColorFilter);
                holder.icon.setImageAlpha(Color.alpha(colorConfig.highlightColor));
                holder.nameText.setAlpha(1.0f);
                holder.nameText.setTextColor(colorConfig.highlightColor);
                break;
            case NULL:
                // Without a filter, the bitmap draws in its own colors.
                holder.icon.clearColorFilter();
                holder.nameText.setAlpha(1.0f);
                holder.nameText.setTextColor(colorConfig.normalColor);
                VIVOUtils.resetAlpha(holder.nameText);
                VIVOUtils.resetAlpha(holder.icon);
                break;
            default:
                break;
        }
        AppMethodBeat.o(129679);
    }

    public final Drawable createStateBackground(Drawable normalDrawable, Drawable pressedDrawable) {
        AppMethodBeat.i(129681);
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable picks the first matching set, and the empty set matches every state,
        // so it is added after the pressed set.
        background.addState(PRESSED_STATE_SET, pressedDrawable);
        background.addState(EMPTY_STATE_SET, normalDrawable);
        AppMethodBeat.o(129681);
        return background;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(129664);
        // The item is read at bind time and the click lambda below captures it, so rebinding a
        // holder replaces the listener with one for the new item.
        LogoMenuItem2 logoMenuItem = items.get(position);
        bindItem((LogoMenuViewHolder) holder, logoMenuItem);
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        //给最后一行加上bottomMargin
        if (VIVOUtils.needsBottomMargin()) {
            if (isLastRow(position)) {
                lp.bottomMargin = layoutConfig.itemMargin;
            } else {
                lp.bottomMargin = 0;
            }
        }
        //给所有行加上topmargin
        lp.topMargin = layoutConfig.itemMargin;
        if (isFirstRow(position)) {
            lp.topMargin = layoutConfig.firstRowMargin;
        }

        holder.itemView.setOnClickListener(v -> {
            AppMethodBeat.i(129683);
            logoMenuItem.performAction();
            AppMethodBeat.o(129683);
        });
        AppMethodBeat.o(129664);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(129666);
        int count = items.size();
        AppMethodBeat.o(129666);
        return count;
    }

    public class LogoMenuViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup iconLayout;
        public ImageView icon;
        public TextView nameText;
        public ImageView redDot;

        /**
         * Sizes and margins are applied once per holder at creation, not on rebind, using the
         * outer adapter's layout style.
         */
        public LogoMenuViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_menu_item_view, parent, false));
            AppMethodBeat.i(58784);
            iconLayout = itemView.findViewById(R.id.icon_layout);
            icon = itemView.findViewById(R.id.iv_logomenu_icon);
            nameText = itemView.findViewById(R.id.iv_logomenu_name);
            redDot = itemView.findViewById(R.id.iv_logomenu_red);
            // The root's params come from inflating against the parent, so their type decides
            // whether a margin can be set.
            if (itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin = getLayoutConfig(LogoMenuAdapter3.this).itemMargin;
            }
            if (iconLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) iconLayout.getLayoutParams()).topMargin = getLayoutConfig(LogoMenuAdapter3.this).iconLayoutMargin;
            }

            itemView.getLayoutParams().height = getLayoutConfig(LogoMenuAdapter3.this).itemHeight;
            iconLayout.getLayoutParams().height = getLayoutConfig(LogoMenuAdapter3.this).iconLayoutHeight;
            nameText.setMinHeight(getLayoutConfig(LogoMenuAdapter3.this).nameMinHeight);
            // WRAP_CONTENT with a minimum height lets longer titles grow the text view, but never
            // below nameMinHeight.
            nameText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // setTextSize(float) interprets the value in scaled pixels.
            nameText.setTextSize(getLayoutConfig(LogoMenuAdapter3.this).nameTextSize);

            if (nameText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) nameText.getLayoutParams()).topMargin = getLayoutConfig(LogoMenuAdapter3.this).nameTopMargin;
            }
            AppMethodBeat.o(58784);
        }
    }
}
