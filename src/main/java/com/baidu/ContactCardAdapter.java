/*
 * Shows one contact card per CardInfo2 in a RecyclerView. A tap either dials a number (mode 0) or
 * puts text into the current input field (any other mode). Cards with several numbers open a
 * dialog instead: a tappable list for dialing, or a multi-choice list with every number checked
 * for sending. Both paths first call setComposingText and then finishComposingText on the current
 * InputConnection. Each call goes through InputConnectionAspect's around advice using the
 * join-point parts built in the static initializer. The dialog, selectedCard and selectedIndices
 * fields are shared between the click listeners and the dialog listeners. The static methods near
 * the end take the adapter as an argument and read or write its fields.
 */
package com.baidu;

import android.app.Dialog;
import org.aspectj.lang.JoinPoint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.meeting.ui.view.CircleImageView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 联系人卡片布局适配器及逻辑
 */
public class ContactCardAdapter extends RecyclerView.Adapter {
    /**
     * These four parts describe the setComposingText and finishComposingText calls on
     * InputConnection for the send and dial paths. They are filled once by the static initializer.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart composeSendJoinPoint;
    public static org.aspectj.lang.JoinPoint.StaticPart finishSendJoinPoint;
    public static org.aspectj.lang.JoinPoint.StaticPart composeDialJoinPoint;
    public static org.aspectj.lang.JoinPoint.StaticPart finishDialJoinPoint;
    // 上下文信息
    public Context context;

    // 卡片信息列表
    public CopyOnWriteArrayList<CardInfo2> cards;
    /**
     * Notified on every card tap, before dialing or sending.
     */
    public BaseCard callback;
    /**
     * Holds the last selection dialog built. dialNumber, sendText, dismissDialog and
     * showSelectionDialog dismiss it.
     */
    public Dialog dialog;
    /**
     * Set when a card with several numbers is tapped. The send-mode confirm listener reads it.
     */
    public CardInfo2 selectedCard;
    /**
     * Holds the indexes of numbers the user unchecked in the send-mode dialog. It is cleared each
     * time a dialog is built.
     */
    public CopyOnWriteArrayList<Integer> selectedIndices = new CopyOnWriteArrayList<>();

    /**
     * 0 means dial; any other value means send the text into the input field.
     */
    public int mode = 0;

    /**
     * The card list is stored as passed, not copied.
     */
    public ContactCardAdapter(Context context, CopyOnWriteArrayList<CardInfo2> cards, int mode, BaseCard callback) {
        AppMethodBeat.i(11970);
        this.context = context;
        this.mode = mode;
        this.cards = cards;
        this.callback = callback;
        AppMethodBeat.o(11970);
    }

    static {
        // Runs once when the class loads, so the join-point fields are set before dialNumber or
        // sendText builds an invoker.
        AppMethodBeat.i(12195);
        initJoinPoints();
        AppMethodBeat.o(12195);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(12226);
        JoinPointFactory factory = new JoinPointFactory("ContactVoiceCardAdapter.java", ContactCardAdapter.class);
        // The dial and send parts describe the same InputConnection methods and differ only in the
        // trailing number passed to createMethodId.
        composeSendJoinPoint = factory.createMethodId("method-call", factory.parseMethod("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 195);
        finishSendJoinPoint = factory.createMethodId("method-call", factory.parseMethod("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"), 196);
        composeDialJoinPoint = factory.createMethodId("method-call", factory.parseMethod("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 210);
        finishDialJoinPoint = factory.createMethodId("method-call", factory.parseMethod("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"), 211);
        AppMethodBeat.o(12226);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(12146);
        int size = cards.size();
        AppMethodBeat.o(12146);
        return size;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(12060);
        // 获取实际数据对象
        final CardInfo2 card = cards.get(position);
        // Card margins scale with the configured text size. With several cards, the first gets a
        // double left margin and the last a double right margin. For example, text size 2 gives
        // padding 10, and the first card gets margins 20 and 10.
        int padding = (int) (AppConfig3.getTextSize() * 5.0f);
        // 设置卡片marginLeft和marginRight
        CardViewHolder cardHolder = (CardViewHolder) holder;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardHolder.container.getLayoutParams();
        if (position == (cards.size() - 1) && cards.size() > 1) {
            layoutParams.setMargins(padding, 0, padding * 2, 0);
        } else if (position == 0 && cards.size() > 1) {
            layoutParams.setMargins(padding * 2, 0, padding, 0);
        } else {
            layoutParams.setMargins(padding, 0, padding, 0);
        }

        // A non-null name means a contact card; a null name means a bare-number card.
        if (card.name != null) {
            cardHolder.nameView.setText(card.name);
            if (mode == 0) {
                // Only the first number is shown, even when the card has more. In mode 0 it is
                // prefixed with the dial string and a space.
                cardHolder.numberView.setText(context.getString(StringResourceIds3.dial) + " " + card.numbers.get(0));
            } else {
                cardHolder.numberView.setText(card.numbers.get(0));
            }
            if (card.icon != null) {
                cardHolder.iconView.setImageBitmap(card.icon);
            } else {
                int contactIcon = VoiceGlobal.getSkinHelper().getCardSkin().getContactIconRes();
                // The skin reports -1 when it has no contact icon, and then the default drawable
                // is used. The night filter is applied only on this fallback path, not to a
                // contact photo.
                int resourceId = contactIcon == -1 ? DrawableRes6.icon_contacts_card_normal : contactIcon;
                cardHolder.iconView.setImageResource(resourceId);
                Drawable drawable = cardHolder.iconView.getDrawable();
                int candidateColor = ColorResolver2.getDefaultCandidateColor();
                NightModeUtils.applyNightFilter(drawable, candidateColor);
            }

            // 如果同名多个号码，在显示的联系人名称旁显示一个小三角
            if (card.numbers.size() > 1) {
                // INVISIBLE rather than GONE, so the arrow keeps its space and single-number cards
                // line up with multi-number ones.
                cardHolder.moreIcon.setVisibility(View.VISIBLE);
            } else {
                cardHolder.moreIcon.setVisibility(View.INVISIBLE);
            }

            cardHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(11306);
                    callback.onCardClick();
                    // 检查同名的联系人，如果不止一个号码，则弹出一个选择的对话框
                    if (card.numbers.size() > 1) {
                        selectedCard = card;
                        showSelectionDialog(card);
                    } else {
                        // 如果只有一个号码，直接拨号或上屏
                        if (mode == 0) {
                            dialNumber(card.numbers.get(0));
                        } else {
                            // The single-number send format is "name:type number", for example
                            // "Ann:Mobile 123".
                            sendText(card.name + ":" + card.types.get(0) + " " + card.numbers.get(0));
                        }
                    }
                    AppMethodBeat.o(11306);
                }
            });
        } else {
            // A bare-number card shows the number in the name row and the dial string in the
            // number row, and never shows the more arrow.
            cardHolder.iconView.setImageResource(DrawableRes6.icon_phone_card_normal);
            cardHolder.nameView.setText(card.numbers.get(0));
            cardHolder.numberView.setText(StringResourceIds3.dial);
            cardHolder.moreIcon.setVisibility(View.INVISIBLE);
            cardHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(17545);
                    callback.onCardClick();
                    if (mode == 0) {
                        dialNumber(card.numbers.get(0));
                    } else {
                        // In send mode only the number is committed, with no name or type.
                        sendText(card.numbers.get(0));
                    }
                    AppMethodBeat.o(17545);
                }
            });
        }
        AppMethodBeat.o(12060);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typed) {
        AppMethodBeat.i(11978);
        // 创建View对象，作为参数构造ViewHolder对象
        CardViewHolder cardHolder = new CardViewHolder(LayoutInflater.from(context).inflate(LayoutResourceIds.contact_nlu_item, parent, false));
        AppMethodBeat.o(11978);
        return cardHolder;
    }

    public void dismissDialog() {
        AppMethodBeat.i(11985);
        if (dialog != null) {
            dialog.dismiss();
        }
        AppMethodBeat.o(11985);
    }

    /**
     * Dismisses any dialog first. It then sets an empty composing text with cursor position 1 and
     * finishes composition, then opens the dialer. Any Throwable from these steps is rethrown
     * unchecked through sneakyThrow.
     */
    public final void dialNumber(String number) {
        try {
            AppMethodBeat.i(12111);
            if (dialog != null) {
                dialog.dismiss();
            }

            InputConnection inputConnection = VoiceGlobal.getInputHost().getCurrentInputConnection();
            // setComposingText is not called directly. A join point is built and
            // aroundSetComposingText receives a CommitTextTask closure over the adapter, the
            // connection, the text and the boxed position. The boolean result is unboxed and
            // discarded.
            JoinPoint m = JoinPointFactory.newInvoker(composeDialJoinPoint, this, inputConnection, "", Boxing.boxInt(1));
            InputConnectionAspect aspectOf = InputConnectionAspect.aspectOf();
            JoinPoint methodInvocation0 = m;
            Boxing.unboxBoolean(aspectOf.aroundSetComposingText(new CommitTextTask(new Object[]{this, inputConnection, "", Boxing.boxInt(1), methodInvocation0}).linkClosureAndJoinPoint(4113), inputConnection, "", 1));

            // The connection is fetched again rather than reused from the previous step.
            InputConnection inputConnection0 = VoiceGlobal.getInputHost().getCurrentInputConnection();
            m = JoinPointFactory.newInvoker(finishDialJoinPoint, this, inputConnection0);
            InputConnectionAspect aspectOf0 = InputConnectionAspect.aspectOf();
            JoinPoint methodInvocation1 = m;
            Boxing.unboxBoolean(aspectOf0.aroundFinishComposingText(new DialFinishClosure(new Object[]{this, inputConnection0, methodInvocation1}).linkClosureAndJoinPoint(4113), inputConnection0));

            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. NEW_TASK is needed because the activity is started from the application
                // context.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppConfig3.getApplication().startActivity(intent);
            } catch (Exception ex) {
                // If no activity can handle the intent, the error is logged and a short toast says
                // the device cannot call.
                Logger11.log(ex);
                Toast.makeText(context, StringResourceIds3.current_device_not_support_calling, Toast.LENGTH_SHORT).show();
            }
            AppMethodBeat.o(12111);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Performs the actual setComposingText call for the dial path and returns the connection's
     * result.
     */
    public static final boolean composeTextAroundDial(ContactCardAdapter adapter, InputConnection inputConnection, CharSequence textToCommit, int position, JoinPoint mjp) {
        AppMethodBeat.i(12201);
        boolean composingText = inputConnection.setComposingText(textToCommit, position);
        AppMethodBeat.o(12201);
        return composingText;
    }


    /**
     * Follows the same steps as dialNumber but composes the given message. finishComposingText
     * then leaves the message in the field as ordinary text. No intent is started.
     */
    public final void sendText(String message) {
        try {
            AppMethodBeat.i(12084);
            if (dialog != null) {
                dialog.dismiss();
            }

            InputConnection inputConnection = VoiceGlobal.getInputHost().getCurrentInputConnection();
            JoinPoint m = JoinPointFactory.newInvoker(composeSendJoinPoint, this, inputConnection, message, Boxing.boxInt(1));
            InputConnectionAspect aspectOf = InputConnectionAspect.aspectOf();
            JoinPoint methodInvocation0 = m;
            // Uses CommitTextTask2 with the message, where the dial path uses CommitTextTask with
            // an empty string.
            Boxing.unboxBoolean(aspectOf.aroundSetComposingText(new CommitTextTask2(new Object[]{this, inputConnection, message, Boxing.boxInt(1), methodInvocation0}).linkClosureAndJoinPoint(4113), inputConnection, message, 1));

            InputConnection inputConnection0 = VoiceGlobal.getInputHost().getCurrentInputConnection();
            m = JoinPointFactory.newInvoker(finishSendJoinPoint, this, inputConnection0);
            InputConnectionAspect aspectOf0 = InputConnectionAspect.aspectOf();
            JoinPoint methodInvocation1 = m;
            Boxing.unboxBoolean(aspectOf0.aroundFinishComposingText(new SendFinishClosure(new Object[]{this, inputConnection0, methodInvocation1}).linkClosureAndJoinPoint(4113), inputConnection0));
            AppMethodBeat.o(12084);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Performs the actual setComposingText call for the send path and returns its result.
     */
    public static final boolean composeTextAroundSend(ContactCardAdapter adapter, InputConnection inputConnection, CharSequence textToCommit, int position, JoinPoint mjp) {
        AppMethodBeat.i(12208);
        boolean composingText = inputConnection.setComposingText(textToCommit, position);
        AppMethodBeat.o(12208);
        return composingText;
    }

    /**
     * Performs the actual finishComposingText call for the dial path.
     */
    public static final boolean finishComposeAroundDial(ContactCardAdapter adapter, InputConnection inputConnection, JoinPoint methodInvocation) {
        AppMethodBeat.i(12203);
        boolean finishComposingText = inputConnection.finishComposingText();
        AppMethodBeat.o(12203);
        return finishComposingText;
    }

    /**
     * Performs the actual finishComposingText call for the send path.
     */
    public static final boolean finishComposeAroundSend(ContactCardAdapter adapter, InputConnection inputConnection, JoinPoint methodInvocation) {
        AppMethodBeat.i(12212);
        boolean finishComposingText = inputConnection.finishComposingText();
        AppMethodBeat.o(12212);
        return finishComposingText;
    }


    public final void showSelectionDialog(CardInfo2 card) {
        AppMethodBeat.i(12141);
        // 如果卡片信息为null，没有需要展示的信息，不弹出对话框
        if (card == null) {
            AppMethodBeat.o(12141);
            return;
        }
        // A dialog that is still showing is dismissed before the new one replaces the field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        DialogBuilder dialogBuilder = new DialogBuilder(context);
        // Clearing the list stops unchecked indexes from an earlier dialog affecting this one.
        selectedIndices.clear();
        if (mode == 0) {
            dialogBuilder.setTitle(card.name);
        } else {
            dialogBuilder.setTitle(context.getString(StringResourceIds3.voice_card_please_select_contact));
        }
        // set adapter
        if (mode == 0) {
            // In mode 0 each row shows "type number", and tapping row pos dials
            // card.numbers.get(pos).
            dialogBuilder.setAdapter(new CardNumberAdapter(card),
                    (i, pos) -> {
                        AppMethodBeat.i(12151);
                        dialNumber(card.numbers.get(pos));
                        AppMethodBeat.o(12151);
                    });
        } else {
            // types must have at least as many entries as numbers, or building the rows throws
            // IndexOutOfBoundsException. Every row starts checked.
            String items[] = new String[card.numbers.size()];
            boolean cheked[] = new boolean[card.numbers.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = card.types.get(i) + " " + card.numbers.get(i);
                cheked[i] = true;
            }
            // 记录被取消勾选的号码下标
            dialogBuilder.setMultiChoiceItems(items, cheked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                    AppMethodBeat.i(25508);
                    // Unchecking adds the index. Checking again removes the last matching entry.
                    // The comparison unboxes the stored Integer, so it compares values.
                    if (!isChecked) {
                        selectedIndices.add(which);
                    } else {
                        for (int i = selectedIndices.size() - 1; i >= 0; i--) {
                            if (selectedIndices.get(i) == which) {
                                selectedIndices.remove(i);
                                break;
                            }
                        }
                    }
                    AppMethodBeat.o(25508);
                }
            });
            // The positive button is labelled cancel and has no listener. The negative button is
            // labelled confirm and does the send.
            dialogBuilder.setPositiveButton(StringResourceIds3.bt_cancel, null);
            dialogBuilder.setNegativeButton(StringResourceIds3.bt_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppMethodBeat.i(5113);
                    StringBuilder content = new StringBuilder();
                    content.append(selectedCard.name).append(":");
                    // If every number is unchecked, a toast asks the user to pick one and nothing
                    // is sent.
                    if (selectedCard.numbers.size() == selectedIndices.size()) {
                        ToastUtil.showTextRes(context, StringResourceIds3.voice_card_please_select_one, Toast.LENGTH_SHORT);
                    } else {
                        // Each checked number is appended as "type:number" with no separator
                        // between entries. For example, Ann with Mobile 1, Home 2 and Work 3, with
                        // Home unchecked, gives "Ann:Mobile:1Work:3".
                        for (int j = 0; j < selectedCard.numbers.size(); j++) {
                            if (!selectedIndices.contains(j)) {
                                content.append(selectedCard.types.get(j)).append(":").append(selectedCard.numbers.get(j));
                            }
                        }
                        sendText(content.toString());
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    AppMethodBeat.o(5113);
                }
            });
        }
        // The dialog is stored both in the field and in AppConfig3.currentDialog, and it is shown
        // through the dialog manager rather than by calling show.
        dialog = dialogBuilder.create();
        AppConfig3.currentDialog = dialog;
        VoiceGlobal.getDialogManager().showDialog(dialog);
        AppMethodBeat.o(12141);
    }

    /**
     * Type erasure makes the cast a no-op, so checked exceptions pass through without being
     * declared. The RuntimeException return type only lets callers write "throw sneakyThrow(e)";
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static methods from here down take the adapter explicitly and read or write its fields,
     * or forward to its instance methods.
     */
    public static CardInfo2 getSelectedCard(ContactCardAdapter adapter) {
        return adapter.selectedCard;
    }

    public static int getMode(ContactCardAdapter adapter) {
        return adapter.mode;
    }

    public static Context getContext(ContactCardAdapter adapter) {
        return adapter.context;
    }

    public static Dialog getDialog(ContactCardAdapter adapter) {
        return adapter.dialog;
    }

    public static CopyOnWriteArrayList getSelectedIndices(ContactCardAdapter adapter) {
        return adapter.selectedIndices;
    }

    public static BaseCard getCallback(ContactCardAdapter adapter) {
        return adapter.callback;
    }

    /**
     * Returns the value it assigned.
     */
    public static CardInfo2 setSelectedCard(ContactCardAdapter adapter, CardInfo2 selectedCard) {
        adapter.selectedCard = selectedCard;
        return selectedCard;
    }

    public static void showCardDialog(ContactCardAdapter adapter, CardInfo2 card) {
        AppMethodBeat.i(12161);
        adapter.showSelectionDialog(card);
        AppMethodBeat.o(12161);
    }

    public static void dialNumber(ContactCardAdapter adapter, String number) {
        AppMethodBeat.i(12171);
        adapter.dialNumber(number);
        AppMethodBeat.o(12171);
    }

    public static void sendText(ContactCardAdapter adapter, String message) {
        AppMethodBeat.i(12175);
        adapter.sendText(message);
        AppMethodBeat.o(12175);
    }

    /**
     * 联系人卡片信息：姓名、号码、号码类型、头像
     */
    public static class CardInfo2 {
        // 号码姓名
        public String name;
        // 电话号码
        public CopyOnWriteArrayList<String> numbers;
        // 电话号码对应的类型，有如 手机
        public CopyOnWriteArrayList<String> types;
        // icon bitmap from contacts
        public Bitmap icon;

        /**
         * numbers and types are parallel lists: types.get(i) labels numbers.get(i). numbers must
         * be non-empty, because binding and clicks read index 0.
         */
        public CardInfo2(String name, CopyOnWriteArrayList<String> numbers, CopyOnWriteArrayList<String> types, Bitmap icon) {
            this.name = name;
            this.numbers = numbers;
            this.types = types;
            this.icon = icon;
        }
    }

    /**
     * Call type list adapter
     */
    public class CardNumberAdapter extends BaseAdapter {

        // Contact card
        public CardInfo2 card;

        /**
         * Backs the mode-0 number list, with one row per entry in card.numbers.
         */
        public CardNumberAdapter(CardInfo2 card) {
            this.card = card;
        }

        public void bindItemText(RecyclerView.ViewHolder holder, int position) {
            AppMethodBeat.i(25079);
            // Text is written only when the holder is a CardNumberViewHolder.
            if (holder instanceof CardNumberViewHolder) {
                ((CardNumberViewHolder) holder).numberText.setText(card.types.get(position) + " " + card.numbers.get(position));
            }
            AppMethodBeat.o(25079);
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(25085);
            int size = card.numbers.size();
            AppMethodBeat.o(25085);
            return size;
        }

        @Override
        public Object getItem(int position) {
            AppMethodBeat.i(25091);
            Object obj = card.numbers.get(position);
            AppMethodBeat.o(25091);
            return obj;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AppMethodBeat.i(25067);
            CardNumberViewHolder holder;
            // New rows are inflated and keep their holder in the view tag. Recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutResourceIds.voice_card_dialog_telephone_item, parent, false);
                holder = new CardNumberViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CardNumberViewHolder) convertView.getTag();
            }
            bindItemText(holder, position);
            AppMethodBeat.o(25067);
            return convertView;
        }
    }


    /**
     * Contact card view holder
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        // Container layout
        public LinearLayout container;
        // Contact avatar
        public CircleImageView iconView;
        // Contact name
        public TextView nameView;
        // Contact number
        public TextView numberView;
        // Contacts with multiple numbers
        public ImageView moreIcon;

        /**
         * Every size is a multiple of the configured text size. The icon gets a 9x margin and 36x
         * width, the number column 115x width, the name 14x text size, the number 12x text size
         * and the arrow 11x width. For example, text size 3 gives a 108-pixel-wide icon.
         */
        public CardViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(16837);
            container = itemView.findViewById(ViewIdConstants2.contacts_card_container);
            iconView = itemView.findViewById(ViewIdConstants2.voice_card_icon_image);
            int padding = (int) (AppConfig3.getTextSize() * 9.0f);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            layoutParams.setMargins(padding, padding, padding, padding);
            layoutParams.width = (int) (AppConfig3.getTextSize() * 36.0f);
            View numberContainer = itemView.findViewById(ViewIdConstants2.voice_card_number_layout);
            layoutParams = (LinearLayout.LayoutParams) numberContainer.getLayoutParams();
            layoutParams.width = (int) (AppConfig3.getTextSize() * 115.0f);
            nameView = itemView.findViewById(ViewIdConstants2.voice_card_name);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig3.getTextSize() * 14.0f);
            nameView.setPadding(0, 0, 0, (int) (AppConfig3.getTextSize() * 3.0f));
            numberView = itemView.findViewById(ViewIdConstants2.voice_card_number);
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig3.getTextSize() * 12.0f);
            moreIcon = itemView.findViewById(ViewIdConstants2.voice_card_more_image);
            layoutParams = (LinearLayout.LayoutParams) moreIcon.getLayoutParams();
            layoutParams.width = (int) (AppConfig3.getTextSize() * 11.0f);
            // In night mode the card gets a dark gray background tint and white name text.
            // setBackgroundTintList exists only from Lollipop on, hence the version check.
            if (VoiceGlobal.getSkin().isNightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                container.setBackgroundTintList(ColorStateList.valueOf(0xFF444444));
                nameView.setTextColor(0xFFFFFFFF);
            }
            AppMethodBeat.o(16837);
        }

    }



    /**
     * Call type view holder
     */
    public class CardNumberViewHolder extends RecyclerView.ViewHolder {
        // Number type, such as mobile telephone and work telephone
        public ImeTextView numberText;

        /**
         * Looks up the row's text view. CardNumberAdapter.getView stores this holder in the row's
         * tag.
         */
        public CardNumberViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(28474);
            numberText = itemView.findViewById(ViewIdConstants2.voice_card_dialog_number);
            AppMethodBeat.o(28474);
        }
    }
}
