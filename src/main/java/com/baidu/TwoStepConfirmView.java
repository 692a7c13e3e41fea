/*
 * Shows a floating confirmation panel whose confirm button turns emoji inversion on, in mode 0.
 * initViews inflates the panel, sizes its parts as fractions of panelHeight and scales text by
 * AppConfig3.getTextSize(). It then adds a split line positioned from
 * CandIconManager.getRightSpace(). onClick and onUp either act on the confirmation or hide the
 * popup through ImeGlobal.floatingWindowHolder. mode is read in initViews and onClick, so it must
 * be set through setMode before initViews for the matching text and image to appear.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.reconstruction.SplitLineView;
import com.baidu.input_vivo.R;

public class TwoStepConfirmView extends FloatPopupBase implements View.OnClickListener
{
	public ImageView illustrationView;
	public TextView descriptionView;
	public TextView confirmButton;
	/**
	 * Only 0 has behaviour here. Any other mode keeps the layout's own texts and makes the confirm
	 * button do nothing.
	 */
	public int mode = 0;
	public View panelView;

	public TwoStepConfirmView(Announcement floatingWindowHolder)
	{
		super(floatingWindowHolder);
	}

	@Override
	public void initViews()
	{
		AppMethodBeat.i(146491);
		showShadow = false;
		panelView = ImeGlobal.imeService.getLayoutInflater().inflate(R.layout.two_step_confirm_layout, null);
		// The height is AppConfig3.minWidth less the keyboard height. The width is
		// keyboardPaddingBottom minus candidateWidthLandscape, with a left inset of
		// candidateWidthLandscape and a bottom margin of the keyboard height.
		int panelHeight = AppConfig3.minWidth - ImeGlobal.getKeyboardHeight();
		int bottomMargin = ImeGlobal.getKeyboardHeight();
		RelativeLayout.LayoutParams contentViewLayoutParams = new RelativeLayout.LayoutParams(ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape, panelHeight);
		contentViewLayoutParams.addRule(12);
		contentViewLayoutParams.setMargins(ImeGlobal.candidateWidthLandscape, 0, AppConfig3.minHeight - ImeGlobal.keyboardPaddingBottom, bottomMargin);
		contentView.addView(panelView, contentViewLayoutParams);
		panelView.setBackgroundColor(ColorResolver2.computeFloatColor());
		illustrationView = (ImageView) panelView.findViewById(R.id.two_step_confirm_imageview);
		descriptionView = (TextView) panelView.findViewById(R.id.two_step_confirm_description);
		confirmButton = (TextView) panelView.findViewById(R.id.two_step_confirm_confirm_button);
		confirmButton.setOnClickListener(this);
		LinearLayout.LayoutParams imageViewLayoutParams = (LinearLayout.LayoutParams) illustrationView.getLayoutParams();
		// Vertical spacing scales with panelHeight. For a height of 1000 the image gets a top
		// margin of min(28 × text size, 130) and a height of 241, and the description gets 86
		// above and 125 below.
		imageViewLayoutParams.setMargins(0, (int) Math.min(28.0f * AppConfig3.getTextSize(), 0.13 * panelHeight), 0, 0);
		imageViewLayoutParams.height = (int) (0.241 * panelHeight);
		((LinearLayout.LayoutParams) descriptionView.getLayoutParams()).setMargins(0, (int) (0.086 * panelHeight),
				0, (int) (panelHeight * 0.125));
		descriptionView.setTextSize(0, 9.0f * AppConfig3.getTextSize());
		confirmButton.setTextSize(0, 11.0f * AppConfig3.getTextSize());
		int horizontalPadding = (int) (10.0f * AppConfig3.getTextSize());
		int verticalPadding = (int) (5.5 * AppConfig3.getTextSize());
		confirmButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		// Only the description is recolored; the button keeps the color from its layout.
		int keyColor = ColorResolver2.getKeyColor();
		descriptionView.setTextColor(keyColor);
		if (mode == 0)
		{
			confirmButton.setText(AppConfig3.getApplication().getResources().getString(R.string.two_step_confirm_emoji_confirm_button));
			descriptionView.setText(AppConfig3.getApplication().getResources().getString(R.string.two_step_confirm_emoji_description));
			illustrationView.setImageResource(R.drawable.two_step_confirm_emoji);
		}
		// lineOffset equals panelHeight. The line's top margin puts its bottom edge lineOffset
		// above CandIconManager.getRightSpace().
		int lineOffset = AppConfig3.minWidth - ImeGlobal.getKeyboardHeight();
		SplitLineView splitLineView = new SplitLineView(AppConfig3.getApplication(), false, FloatPopupBase.bgColor,
				FloatPopupBase.lineColor);
		RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape,
				splitLineView.getArrowHeight());
		sp.leftMargin = ImeGlobal.candidateWidthLandscape;
		sp.topMargin = CandIconManager.getRightSpace() - lineOffset - splitLineView.getArrowHeight();
		contentView.addView(splitLineView, sp);
		AppMethodBeat.o(146491);
	}

	public final void enableEmojiInversion()
	{
		AppMethodBeat.i(146489);
		// Each array is a UTF-16 surrogate pair, so String.valueOf turns it into a single emoji
		// character.
		char[] smile = new char[]{'\ud83d', '\ude04'};
		char[] okHand = new char[]{'\ud83d', '\udc4c'};
		AppPrefs.legacyLog.putBoolean(229, true).apply();
		ImeGlobal.getPageCache().setEmojiInversion(true);
		String template = imeService.getString(R.string.toast_menuicon_emoji_inver_open);
		// The template receives okHand first and smile second.
		ToastUtil.showText(imeService, String.format(template, String.valueOf(okHand), String.valueOf(smile)), Toast.LENGTH_SHORT);
		// When a popup holder exists, the toolbar is refreshed before the popup is hidden.
		if (ImeGlobal.floatingWindowHolder != null)
		{
			ToolbarIndexManager.getInstance().refresh();
			ImeGlobal.floatingWindowHolder.hidePopup();
		}
		AppMethodBeat.o(146489);
	}

	public void setMode(int newMode)
	{
		mode = newMode;
	}

	@Override
	public void release()
	{
	}

	@Override
	public int getContentHeight(int v)
	{
		// Reports no content height, since the panel is built from views in initViews and
		// drawContent draws nothing.
		return 0;
	}

	@Override
	public void onUp(int x, int y)
	{
		AppMethodBeat.i(146490);
		// Hides the popup on a release at or above the threshold. For example, displayHeight 2000,
		// minWidth 800 and statusBarHeight 60 give 1260, so y 1200 hides and y 1300 does not.
		if (y <= AppConfig3.displayHeight - AppConfig3.minWidth + ImeGlobal.statusBarHeight)
		{
			ImeGlobal.floatingWindowHolder.hidePopup();
		}
		AppMethodBeat.o(146490);
	}

	@Override
	public void onMove(int x, int y)
	{
	}

	@Override
	public void onDown(int x, int y)
	{
	}

	@Override
	public void drawContent(Canvas canvas)
	{
	}

	@Override
	public boolean isSupported()
	{
		return false;
	}

	@Override
	public void initPaints()
	{
	}

	@Override
	public void updateLayout()
	{
	}

	@Override
	public void onMultiTouchMove(MotionEvent event)
	{
	}

	@Override
	public void onClick(View view)
	{
		AppMethodBeat.i(146492);
		// Confirm in mode 0 enables inversion and counts statistic 418. Confirm in another mode
		// does nothing and leaves the popup open. Any other clicked view hides the popup when a
		// holder exists.
		if (view.getId() == R.id.two_step_confirm_confirm_button)
		{
			if (mode == 0)
			{
				enableEmojiInversion();
				StatisticsManager.getInstance().addCount(418);
			}
		}
		else if (ImeGlobal.floatingWindowHolder != null)
		{
			ImeGlobal.floatingWindowHolder.hidePopup();
		}
		AppMethodBeat.o(146492);
	}

	@Override
	public void onPointerDown(MotionEvent event)
	{
	}

	@Override
	public void onPointerUp(MotionEvent event)
	{
	}
}
