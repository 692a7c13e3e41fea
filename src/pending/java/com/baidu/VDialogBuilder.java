/*
 * Builds VDialog instances for the BaseDialogBuilder API by passing every setting to one VDialog.g
 * object made in the constructor from the context and a theme id. Each overridden setX wraps an
 * applyX method in its own AppMethodBeat pair. applyX ORs a bit into the inherited flags field and
 * hands the value to params, while the text, footer, hint and reset setters defer to the base
 * class through the superX helpers. create() asks params for the dialog, runs onDialogCreate2 for
 * free-form padding, sets the show listener, gives any choice adapter the dialog and reports it to
 * ConfigMonitor.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.resmap.ConfigMonitor;
import com.torviria.resmap.attr.ParserUtil;
import com.torviria.widget.dialog.VDialog;

import java.util.ArrayList;
import java.util.List;

public class VDialogBuilder extends BaseDialogBuilder {
	/**
	 * The null initializer runs after the super constructor returns, and the constructor then
	 * replaces it with the object from createParams.
	 */
	public VDialog.g params = null;

	public VDialogBuilder(Context paramContext, int paramInt) {
		super(paramContext, paramInt);
		AppMethodBeat.i(42413);
		// A non-positive theme id is replaced by what resolveThemeId returns; a positive id is
		// used as given.
		if (paramInt <= 0) {
			paramInt = resolveThemeId(paramInt);
		}
		// Runs after super(), which supplies this.context. createParams is public and can be
		// overridden, so an override runs here before the subclass's own field initializers.
		this.params = createParams(this.context, paramInt);
		AppMethodBeat.o(42413);
	}

	@Override
	public Dialog create() {
		AppMethodBeat.i(42805);
		// create() only adds a trace pair around createDialog, which builds and binds the dialog.
		VDialog localVDialog = createDialog();
		AppMethodBeat.o(42805);
		return localVDialog;
	}

	/**
	 * The resource-id setters for icon, message, title and view call the same kind of apply method
	 * as their value-based counterparts, and both forms set the same flag bit.
	 */
	@Override
	public BaseDialogBuilder setIconId(int paramInt) {
		AppMethodBeat.i(42998);
		applyIconId(paramInt);
		AppMethodBeat.o(42998);
		return this;
	}

	@Override
	public BaseDialogBuilder setMessageId(int paramInt) {
		AppMethodBeat.i(43006);
		applyMessageId(paramInt);
		AppMethodBeat.o(43006);
		return this;
	}

	@Override
	public BaseDialogBuilder setTitleId(int paramInt) {
		AppMethodBeat.i(43023);
		applyTitleId(paramInt);
		AppMethodBeat.o(43023);
		return this;
	}

	@Override
	public BaseDialogBuilder setViewId(int paramInt) {
		AppMethodBeat.i(42984);
		applyViewId(paramInt);
		AppMethodBeat.o(42984);
		return this;
	}

	/**
	 * The button text, footer and hint setters and reset set no flag here; they pass the value to
	 * the base class through the superX helpers below.
	 */
	@Override
	public BaseDialogBuilder setPositiveText(CharSequence paramCharSequence) {
		AppMethodBeat.i(42875);
		VDialogBuilder localVDialogBuilder = superSetPositiveText(paramCharSequence);
		AppMethodBeat.o(42875);
		return localVDialogBuilder;
	}

	@Override
	public BaseDialogBuilder setNegativeText(CharSequence paramCharSequence) {
		AppMethodBeat.i(42869);
		VDialogBuilder localVDialogBuilder = superSetNegativeText(paramCharSequence);
		AppMethodBeat.o(42869);
		return localVDialogBuilder;
	}

	@Override
	public BaseDialogBuilder setNeutralText(CharSequence paramCharSequence) {
		AppMethodBeat.i(42849);
		VDialogBuilder localVDialogBuilder = superSetNeutralText(paramCharSequence);
		AppMethodBeat.o(42849);
		return localVDialogBuilder;
	}

	@Override
	public BaseDialogBuilder reset() {
		AppMethodBeat.i(42828);
		VDialogBuilder localVDialogBuilder = superReset();
		AppMethodBeat.o(42828);
		return localVDialogBuilder;
	}

	@Override
	public BaseDialogBuilder setAdapter(ListAdapter paramListAdapter, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42922);
		applyAdapter(paramListAdapter, paramOnClickListener);
		AppMethodBeat.o(42922);
		return this;
	}

	@Override
	public BaseDialogBuilder setPositiveButtonId(int paramInt, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42960);
		applyPositiveButtonId(paramInt, paramOnClickListener);
		AppMethodBeat.o(42960);
		return this;
	}

	@Override
	public BaseDialogBuilder setNegativeButtonId(int paramInt, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42979);
		applyNegativeButtonId(paramInt, paramOnClickListener);
		AppMethodBeat.o(42979);
		return this;
	}

	@Override
	public BaseDialogBuilder setFooter(CharSequence paramCharSequence) {
		AppMethodBeat.i(42838);
		VDialogBuilder localVDialogBuilder = superSetFooter(paramCharSequence);
		AppMethodBeat.o(42838);
		return localVDialogBuilder;
	}

	@Override
	public BaseDialogBuilder setHint(CharSequence paramCharSequence) {
		AppMethodBeat.i(42844);
		VDialogBuilder localVDialogBuilder = superSetHint(paramCharSequence);
		AppMethodBeat.o(42844);
		return localVDialogBuilder;
	}

	/**
	 * Each superX helper calls the base implementation and casts what it returns. The cast throws
	 * ClassCastException unless that result is a VDialogBuilder, such as this instance.
	 */
	public VDialogBuilder superSetPositiveText(CharSequence paramCharSequence) {
		AppMethodBeat.i(42663);
		VDialogBuilder localVDialogBuilder = (VDialogBuilder) super.setPositiveText(paramCharSequence);
		AppMethodBeat.o(42663);
		return localVDialogBuilder;
	}

	public VDialogBuilder superSetNegativeText(CharSequence paramCharSequence) {
		AppMethodBeat.i(42671);
		VDialogBuilder localVDialogBuilder = (VDialogBuilder) super.setNegativeText(paramCharSequence);
		AppMethodBeat.o(42671);
		return localVDialogBuilder;
	}

	public VDialogBuilder superSetNeutralText(CharSequence paramCharSequence) {
		AppMethodBeat.i(42690);
		VDialogBuilder localVDialogBuilder = (VDialogBuilder) super.setNeutralText(paramCharSequence);
		AppMethodBeat.o(42690);
		return localVDialogBuilder;
	}

	public VDialogBuilder superReset() {
		AppMethodBeat.i(42733);
		VDialogBuilder localVDialogBuilder = (VDialogBuilder) super.reset();
		AppMethodBeat.o(42733);
		return localVDialogBuilder;
	}

	public VDialogBuilder superSetFooter(CharSequence paramCharSequence) {
		AppMethodBeat.i(42705);
		VDialogBuilder localVDialogBuilder = (VDialogBuilder) super.setFooter(paramCharSequence);
		AppMethodBeat.o(42705);
		return localVDialogBuilder;
	}

	public VDialogBuilder superSetHint(CharSequence paramCharSequence) {
		AppMethodBeat.i(42696);
		VDialogBuilder localVDialogBuilder = (VDialogBuilder) super.setHint(paramCharSequence);
		AppMethodBeat.o(42696);
		return localVDialogBuilder;
	}

	/**
	 * The cancelable flag and the cancel, dismiss and key listeners go to params without touching
	 * flags.
	 */
	public VDialogBuilder applyCancelable(boolean paramBoolean) {
		AppMethodBeat.i(42527);
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramBoolean);
		this.params = localBuilder;
		AppMethodBeat.o(42527);
		return this;
	}

	@Override
	public BaseDialogBuilder setCancelable(boolean paramBoolean) {
		AppMethodBeat.i(42948);
		applyCancelable(paramBoolean);
		AppMethodBeat.o(42948);
		return this;
	}

	/**
	 * Bit 4194304 marks a positive button and is shared with applyPositiveButtonId. flags is only
	 * OR-ed in this class, so setting a button twice still leaves a single bit, and nothing here
	 * clears it.
	 */
	public VDialogBuilder applyPositiveButton(CharSequence paramCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42518);
		this.flags |= 4194304;
		VDialog.g localBuilder = this.params;
		localBuilder.b(paramCharSequence, paramOnClickListener);
		this.params = localBuilder;
		AppMethodBeat.o(42518);
		return this;
	}

	@Override
	public BaseDialogBuilder setPositiveButton(CharSequence paramCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42957);
		applyPositiveButton(paramCharSequence, paramOnClickListener);
		AppMethodBeat.o(42957);
		return this;
	}

	/**
	 * Bit 1048576 marks a negative button and is shared with applyNegativeButtonId.
	 */
	public VDialogBuilder applyNegativeButton(CharSequence paramCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42485);
		this.flags |= 1048576;
		VDialog.g localBuilder = this.params;
		localBuilder.c(paramCharSequence, paramOnClickListener);
		this.params = localBuilder;
		AppMethodBeat.o(42485);
		return this;
	}

	@Override
	public BaseDialogBuilder setNegativeButton(CharSequence paramCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42973);
		applyNegativeButton(paramCharSequence, paramOnClickListener);
		AppMethodBeat.o(42973);
		return this;
	}

	/**
	 * The constructor is the only caller in this class, and each call returns a new VDialog.g.
	 */
	public VDialog.g createParams(Context paramContext, int paramInt) {
		AppMethodBeat.i(42420);
		VDialog.g localBuilder = new VDialog.g(paramContext, paramInt);
		AppMethodBeat.o(42420);
		return localBuilder;
	}

	/**
	 * Both title forms, by id here and by text in applyTitle, set bit 1.
	 */
	public VDialogBuilder applyTitleId(int paramInt) {
		AppMethodBeat.i(42424);
		this.flags |= 1;
		// The read-call-write-back pattern stores the same reference it read, so params keeps
		// pointing at the object made in the constructor; the change happens inside the call.
		VDialog.g localBuilder = this.params;
		localBuilder.c(paramInt);
		this.params = localBuilder;
		AppMethodBeat.o(42424);
		return this;
	}

	public VDialogBuilder applyTitle(CharSequence paramCharSequence) {
		AppMethodBeat.i(42431);
		this.flags |= 1;
		VDialog.g localBuilder = this.params;
		localBuilder.c(paramCharSequence);
		this.params = localBuilder;
		AppMethodBeat.o(42431);
		return this;
	}

	@Override
	public BaseDialogBuilder setTitle(CharSequence paramCharSequence) {
		AppMethodBeat.i(43020);
		applyTitle(paramCharSequence);
		AppMethodBeat.o(43020);
		return this;
	}

	/**
	 * Subtext uses bit 4.
	 */
	public VDialogBuilder applySubText(CharSequence paramCharSequence) {
		AppMethodBeat.i(42442);
		this.flags |= 4;
		VDialog.g localBuilder = this.params;
		localBuilder.b(paramCharSequence);
		this.params = localBuilder;
		AppMethodBeat.o(42442);
		return this;
	}

	@Override
	public BaseDialogBuilder setSubText(CharSequence paramCharSequence) {
		AppMethodBeat.i(43013);
		applySubText(paramCharSequence);
		AppMethodBeat.o(43013);
		return this;
	}

	/**
	 * Message by id and by text in applyMessage share bit 16.
	 */
	public VDialogBuilder applyMessageId(int paramInt) {
		AppMethodBeat.i(42457);
		this.flags |= 16;
		VDialog.g localBuilder = this.params;
		localBuilder.b(paramInt);
		this.params = localBuilder;
		AppMethodBeat.o(42457);
		return this;
	}

	public VDialogBuilder applyMessage(CharSequence paramCharSequence) {
		AppMethodBeat.i(42467);
		this.flags |= 16;
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramCharSequence);
		this.params = localBuilder;
		AppMethodBeat.o(42467);
		return this;
	}

	@Override
	public BaseDialogBuilder setMessage(CharSequence paramCharSequence) {
		AppMethodBeat.i(43002);
		applyMessage(paramCharSequence);
		AppMethodBeat.o(43002);
		return this;
	}

	/**
	 * Icon by drawable and by id in applyIconId share bit 2.
	 */
	public VDialogBuilder applyIcon(Drawable paramDrawable) {
		AppMethodBeat.i(42473);
		this.flags |= 2;
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramDrawable);
		this.params = localBuilder;
		AppMethodBeat.o(42473);
		return this;
	}

	@Override
	public BaseDialogBuilder setIcon(Drawable paramDrawable) {
		AppMethodBeat.i(42993);
		applyIcon(paramDrawable);
		AppMethodBeat.o(42993);
		return this;
	}

	public VDialogBuilder applyIconId(int paramInt) {
		AppMethodBeat.i(42472);
		this.flags |= 2;
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramInt);
		this.params = localBuilder;
		AppMethodBeat.o(42472);
		return this;
	}

	public VDialogBuilder applyNegativeButtonId(int paramInt, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42482);
		this.flags |= 1048576;
		VDialog.g localBuilder = this.params;
		localBuilder.c(paramInt, paramOnClickListener);
		this.params = localBuilder;
		AppMethodBeat.o(42482);
		return this;
	}

	/**
	 * Neutral buttons by id or by text in applyNeutralButton share bit 2097152.
	 */
	public VDialogBuilder applyNeutralButtonId(int paramInt, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42498);
		this.flags |= 2097152;
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramInt, paramOnClickListener);
		this.params = localBuilder;
		AppMethodBeat.o(42498);
		return this;
	}

	@Override
	public BaseDialogBuilder setNeutralButtonId(int paramInt, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42969);
		applyNeutralButtonId(paramInt, paramOnClickListener);
		AppMethodBeat.o(42969);
		return this;
	}

	public VDialogBuilder applyNeutralButton(CharSequence paramCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42503);
		this.flags |= 2097152;
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramCharSequence, paramOnClickListener);
		this.params = localBuilder;
		AppMethodBeat.o(42503);
		return this;
	}

	@Override
	public BaseDialogBuilder setNeutralButton(CharSequence paramCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42967);
		applyNeutralButton(paramCharSequence, paramOnClickListener);
		AppMethodBeat.o(42967);
		return this;
	}

	public VDialogBuilder applyPositiveButtonId(int paramInt, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42512);
		this.flags |= 4194304;
		VDialog.g localBuilder = this.params;
		localBuilder.b(paramInt, paramOnClickListener);
		this.params = localBuilder;
		AppMethodBeat.o(42512);
		return this;
	}

	public VDialogBuilder applyOnCancelListener(DialogInterface.OnCancelListener paramOnCancelListener) {
		AppMethodBeat.i(42531);
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramOnCancelListener);
		this.params = localBuilder;
		AppMethodBeat.o(42531);
		return this;
	}

	@Override
	public BaseDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener paramOnCancelListener) {
		AppMethodBeat.i(42945);
		applyOnCancelListener(paramOnCancelListener);
		AppMethodBeat.o(42945);
		return this;
	}

	public VDialogBuilder applyOnDismissListener(DialogInterface.OnDismissListener paramOnDismissListener) {
		AppMethodBeat.i(42535);
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramOnDismissListener);
		this.params = localBuilder;
		AppMethodBeat.o(42535);
		return this;
	}

	@Override
	public BaseDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener paramOnDismissListener) {
		AppMethodBeat.i(42940);
		applyOnDismissListener(paramOnDismissListener);
		AppMethodBeat.o(42940);
		return this;
	}

	public VDialogBuilder applyOnKeyListener(DialogInterface.OnKeyListener paramOnKeyListener) {
		AppMethodBeat.i(42539);
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramOnKeyListener);
		this.params = localBuilder;
		AppMethodBeat.o(42539);
		return this;
	}

	@Override
	public BaseDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener paramOnKeyListener) {
		AppMethodBeat.i(42935);
		applyOnKeyListener(paramOnKeyListener);
		AppMethodBeat.o(42935);
		return this;
	}

	/**
	 * Plain item lists set bit 32768 and hand the click listener straight to params. The choice
	 * lists below wrap their items in an adapter instead.
	 */
	public VDialogBuilder applyItems(CharSequence[] paramArrayOfCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42551);
		this.flags |= 32768;
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramArrayOfCharSequence, paramOnClickListener);
		this.params = localBuilder;
		AppMethodBeat.o(42551);
		return this;
	}

	@Override
	public BaseDialogBuilder setItems(CharSequence[] paramArrayOfCharSequence, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42927);
		applyItems(paramArrayOfCharSequence, paramOnClickListener);
		AppMethodBeat.o(42927);
		return this;
	}

	/**
	 * A caller-supplied adapter sets bit 65536 and goes to params as given. It is not stored in
	 * multiChoiceAdapter.
	 */
	public VDialogBuilder applyAdapter(ListAdapter paramListAdapter, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42554);
		this.flags |= 65536;
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramListAdapter, paramOnClickListener);
		this.params = localBuilder;
		AppMethodBeat.o(42554);
		return this;
	}

	/**
	 * Builds one ViewItemInfo per item and takes its checked state from the same index of
	 * paramArrayOfBoolean, so that array must be non-null and at least as long as the items. A
	 * null item array or null item throws NullPointerException. Sets bit 131072.
	 */
	public VDialogBuilder applyMultiChoiceItems(CharSequence[] paramArrayOfCharSequence, boolean[] paramArrayOfBoolean, DialogInterface.OnMultiChoiceClickListener paramOnMultiChoiceClickListener) {
		AppMethodBeat.i(42587);
		this.flags |= 131072;
		List<ViewItemInfo> localArrayList = new ArrayList<>();
		int i = 0;
		while (i < paramArrayOfCharSequence.length) {
			ViewItemInfo localViewItemInfo = new ViewItemInfo();
			localViewItemInfo.setTitle(paramArrayOfCharSequence[i].toString());
			localViewItemInfo.setSelected(paramArrayOfBoolean[i]);
			localArrayList.add(localViewItemInfo);
			i += 1;
		}
		// The adapter is kept in multiChoiceAdapter so createDialog can give it the built dialog,
		// and a later single-choice call replaces it. params gets a null click listener, and the
		// multi-choice listener goes to the adapter instead.
		this.multiChoiceAdapter = new MultiChoiceAdapter(getDialogContext(), localArrayList, paramArrayOfBoolean, paramOnMultiChoiceClickListener);
		VDialog.g localBuilder = this.params;
		localBuilder.a(this.multiChoiceAdapter, null);
		this.params = localBuilder;
		AppMethodBeat.o(42587);
		return this;
	}

	@Override
	public BaseDialogBuilder setMultiChoiceItems(CharSequence[] paramArrayOfCharSequence, boolean[] paramArrayOfBoolean, DialogInterface.OnMultiChoiceClickListener paramOnMultiChoiceClickListener) {
		AppMethodBeat.i(42909);
		applyMultiChoiceItems(paramArrayOfCharSequence, paramArrayOfBoolean, paramOnMultiChoiceClickListener);
		AppMethodBeat.o(42909);
		return this;
	}

	/**
	 * Marks only the item at index paramInt as selected. For example, three items with paramInt 1
	 * select only the second, and an out-of-range value such as -1 selects none. Sets bit 262144.
	 */
	public VDialogBuilder applySingleChoiceItems(CharSequence[] paramArrayOfCharSequence, int paramInt, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42633);
		this.flags |= 262144;
		List<ViewItemInfo> localArrayList = new ArrayList<>();
		int i = 0;
		while (i < paramArrayOfCharSequence.length) {
			ViewItemInfo localViewItemInfo = new ViewItemInfo();
			localViewItemInfo.setTitle(paramArrayOfCharSequence[i].toString());
			localViewItemInfo.setSelected(i == paramInt);
			localArrayList.add(localViewItemInfo);
			i += 1;
		}
		// This adapter constructor takes no selection array and takes a plain click listener.
		this.multiChoiceAdapter = new MultiChoiceAdapter(getDialogContext(), localArrayList, paramOnClickListener);
		VDialog.g localBuilder = this.params;
		// A single-choice adapter goes to params through b(...), while the multi-choice one uses
		// a(...).
		localBuilder.b(this.multiChoiceAdapter, null);
		this.params = localBuilder;
		AppMethodBeat.o(42633);
		return this;
	}

	@Override
	public BaseDialogBuilder setSingleChoiceItems(CharSequence[] paramArrayOfCharSequence, int paramInt, DialogInterface.OnClickListener paramOnClickListener) {
		AppMethodBeat.i(42890);
		applySingleChoiceItems(paramArrayOfCharSequence, paramInt, paramOnClickListener);
		AppMethodBeat.o(42890);
		return this;
	}

	/**
	 * View by object and by layout id in applyViewId both set bit 524288.
	 */
	public VDialogBuilder applyView(View paramView) {
		AppMethodBeat.i(42659);
		this.flags |= 524288;
		VDialog.g localBuilder = this.params;
		localBuilder.a(paramView);
		this.params = localBuilder;
		AppMethodBeat.o(42659);
		return this;
	}

	@Override
	public BaseDialogBuilder setView(View paramView) {
		AppMethodBeat.i(42982);
		applyView(paramView);
		AppMethodBeat.o(42982);
		return this;
	}

	public VDialogBuilder applyViewId(int paramInt) {
		AppMethodBeat.i(42652);
		this.flags |= 524288;
		VDialog.g localBuilder = this.params;
		localBuilder.d(paramInt);
		this.params = localBuilder;
		AppMethodBeat.o(42652);
		return this;
	}

	/**
	 * The order matters. The dialog is built from params first, then onDialogCreate2 pads its
	 * content, then the inherited onShowListener is set and replaces any show listener the dialog
	 * already had.
	 */
	public VDialog createDialog() {
		AppMethodBeat.i(42765);
		VDialog localVDialog = this.params.a();
		onDialogCreate2(localVDialog);
		localVDialog.setOnShowListener(this.onShowListener);
		// An adapter left here by applyMultiChoiceItems or applySingleChoiceItems is given the
		// dialog it now belongs to.
		if (this.multiChoiceAdapter != null) {
			this.multiChoiceAdapter.setDialog(localVDialog);
		}
		// ConfigMonitor is told about the dialog last, after the padding and the listeners are in
		// place.
		ConfigMonitor.get().onDialogCreate(localVDialog);
		AppMethodBeat.o(42765);
		return localVDialog;
	}

	@Override
	public void bindDialog(Dialog paramDialog) {
		// Adds only a trace pair around the base implementation.
		AppMethodBeat.i(42800);
		super.bindDialog(paramDialog);
		AppMethodBeat.o(42800);
	}

	// In free-form windows, pads the content when the title or the buttons are absent
	@Override
	public void onDialogCreate2(Dialog paramDialog) {
		AppMethodBeat.i(42791);
		super.onDialogCreate2(paramDialog);
		// All three conditions must hold: a content view exists, DialogCompatUtils reports a
		// free-form window for this context, and no custom layout is in use. Otherwise only
		// super.onDialogCreate2 has any effect.
		if ((this.contentView != null) && (DialogCompatUtils.isFreeFormOrVosSeven(this.context)) && (!isCustomLayout())) {
			// Reads the VDialog attributes from the resolved dialog theme. Each getResourceId call
			// below falls back to the given default resource when the theme leaves that attribute
			// unset.
			TypedArray localTypedArray = this.context.obtainStyledAttributes(null, DialogStyleable.VDialog, 0, BaseDialogBuilder.resolveDialogTheme(this.context));
			int i;
			int j;
			// When the 0x2000 bit of flags is set, the loading paddings are chosen; otherwise the
			// centered-content ones are used.
			if ((this.flags & 0x2000) == 8192) {
				i = localTypedArray.getResourceId(DialogStyleable.VDialog_dialogLoadingTopPaddingNoTitle, TorviriaDialogResources.torviria_dialog_loading_padding_top_no_title);
				j = localTypedArray.getResourceId(DialogStyleable.VDialog_dialogLoadingBottomPaddingNoButton, TorviriaDialogResources.torviria_dialog_loading_content_padding_bottom_no_button);
			} else {
				i = localTypedArray.getResourceId(DialogStyleable.VDialog_dialogContentTopPaddingNoTitle, TorviriaDialogResources.torviria_dialog_center_content_padding_top_no_title);
				j = localTypedArray.getResourceId(DialogStyleable.VDialog_dialogContentBottomPaddingNoButton, TorviriaDialogResources.torviria_dialog_center_content_padding_bottom_no_button);
			}
			// Recycled once both ids are read and before the padding is applied, so the TypedArray
			// must not be touched after this.
			localTypedArray.recycle();
			// Left and right are always torviria_dialog_no_dp. The top padding applies only
			// without a title, and the bottom padding only without buttons.
			ParserUtil.setViewPadding(this.contentView, TorviriaDialogResources.torviria_dialog_no_dp, hasTitle() ? TorviriaDialogResources.torviria_dialog_no_dp : i, TorviriaDialogResources.torviria_dialog_no_dp, hasButtons() ? TorviriaDialogResources.torviria_dialog_no_dp : j);
		}
		AppMethodBeat.o(42791);
	}
}
