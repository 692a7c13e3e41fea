/*
 * Shows a drop-down menu of four items under an anchor view: add member, PC sync, change nickname
 * and share. A tapped item is reported as an index from 0 to 3. The constructor inflates the menu
 * and sends every item's click to the shared onClick. updateItemVisibility shows or hides items
 * for a NoteInfo, counts the visible ones and trims the outer padding, and showAsDropDown retints
 * the share icon before showing. The popup closes once a tap has been forwarded.
 */
package com.baidu.input.meeting.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.DensityUtils;
import com.baidu.NoteInfo;
import com.baidu.TintUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 记事本标题栏弹窗
 */

public class NoteTitleBarPopup implements View.OnClickListener {

    public interface MenuClickListener {
        void onNoteTitleBarPopupClick(int which);
    }

    public PopupWindow popupWindow;
    public LinearLayout rootLayout;
    public View addMemberView;
    public View pcSyncView;
    public View changeNickNameView;
    public View shareView;

    public MenuClickListener listener;

    public Context context;
    public int edgePadding;

    public int menuItemCount;

    public NoteTitleBarPopup(Context context) {
        AppMethodBeat.i(115828);

        this.context = context;

        View contentView = LayoutInflater.from(this.context).inflate(R.layout.view_note_title_bar_popup, null);
        // Passing true makes the popup focusable, so it receives key events such as back while
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // popup点击外部消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        rootLayout = contentView.findViewById(R.id.root);
        addMemberView = contentView.findViewById(R.id.add_member);
        pcSyncView = contentView.findViewById(R.id.pc_sync);
        changeNickNameView = contentView.findViewById(R.id.change_nick_name);
        shareView = contentView.findViewById(R.id.share);

        addMemberView.setOnClickListener(this);
        pcSyncView.setOnClickListener(this);
        changeNickNameView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        // 20 dp in pixels, e.g. 40 px at density 2.0; showAsDropDown uses it as an upward offset.
        edgePadding = DensityUtils.dp2px(this.context, 20.0F);

        AppMethodBeat.o(115828);
    }

    public final void applyShareIcon(View shareMenuItemView) {
        AppMethodBeat.i(115834);

        ImageView ivShare = shareMenuItemView.findViewById(R.id.share_img);

        // A new tinted drawable is built on every call, and showAsDropDown calls this before each
        // show.
        Drawable shareIcon = TintUtils.createTintedDrawable(context, R.drawable.ic_note_share, 0xff282828, 0xff7f7f7f);
        ivShare.setImageDrawable(shareIcon);

        AppMethodBeat.o(115834);
    }

    public int getMenuItemCount() {
        // Stays 0 until updateItemVisibility has counted the visible items.
        return menuItemCount;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(115872);

        // With no listener set, a tap neither reports anything nor closes the popup.
        if (listener == null) {
            AppMethodBeat.o(115872);
            return;
        }

        switch (v.getId()) {
            case R.id.add_member:
                // The indices map to items: 0 add member, 1 PC sync, 2 change nickname, 3 share;
                // each case closes the popup after the callback returns.
                listener.onNoteTitleBarPopupClick(0);
                dismiss();
                break;
            case R.id.pc_sync:
                listener.onNoteTitleBarPopupClick(1);
                dismiss();
                break;
            case R.id.change_nick_name:
                listener.onNoteTitleBarPopupClick(2);
                dismiss();
                break;
            case R.id.share:
                // 点击事件分发给监听者
                listener.onNoteTitleBarPopupClick(3);
                dismiss();
                break;
        }

        AppMethodBeat.o(115872);
    }

    public void showAsDropDown(View anchor, int xOffset) {
        AppMethodBeat.i(115837);

        applyShareIcon(shareView);
        // The negative y offset lifts the popup so its top overlaps the bottom of the anchor by
        // edgePadding.
        popupWindow.showAsDropDown(anchor, xOffset, -edgePadding);

        AppMethodBeat.o(115837);
    }

    public void dismiss() {
        AppMethodBeat.i(115842);

        popupWindow.dismiss();

        AppMethodBeat.o(115842);
    }

    public void updateItemVisibility(NoteInfo noteInfo) {
        AppMethodBeat.i(115862);

        // The role checks run only when accountId is 1; for any other account the items keep the
        // visibility they already had.
        int accountId = noteInfo.getAccountId();

        if (accountId == 1) {
            // Roles 3 and 4 show the add-member item, labelled according to useAddMemberText; any
            // other role hides it.
            if (noteInfo.getMemberRole() == 3 ||
                    noteInfo.getMemberRole() == 4
            ) {
                addMemberView.setVisibility(View.VISIBLE);

                TextView tv = addMemberView.findViewById(R.id.add_member_hint);

                if (noteInfo.useAddMemberText()) {
                    tv.setText(context.getString(R.string.add_member));
                } else {
                    tv.setText(context.getString(R.string.add_new_member));
                }
            } else {
                addMemberView.setVisibility(View.GONE);
            }

            // Role 5 shows the share item; other roles leave it as it was.
            if (noteInfo.getMemberRole() == 5) {
                shareView.setVisibility(View.VISIBLE);
            }
        }

        // Counts every visible direct child of the root, including the PC sync and nickname items,
        // which this method never changes.
        int count = rootLayout.getChildCount();

        List<View> itemList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View itemView = rootLayout.getChildAt(i);
            if (itemView.getVisibility() == View.VISIBLE) {
                itemList.add(itemView);
            }
        }

        menuItemCount = itemList.size();

        // 处理第一个和最后一个可见菜单项的padding
        for (int i = 0; i < menuItemCount; i++) {
            View itemView = itemList.get(i);

            // Example: with three visible items, the first gets top padding 0 and the third gets
            // bottom padding 0; with a single item, both checks hit it and it loses both.
            if (i == 0) {
                itemView.setPadding(itemView.getPaddingLeft(), 0, itemView.getPaddingRight(), itemView.getPaddingBottom());
            }

            if (i == menuItemCount - 1) {
                itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), 0);
            }
        }

        AppMethodBeat.o(115862);
    }

    public void setMenuClickListener(MenuClickListener listener) {
        this.listener = listener;
    }
}
