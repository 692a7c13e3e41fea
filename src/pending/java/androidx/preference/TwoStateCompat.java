/*
 * A two-state preference base that decides when its row acts as clickable and when change
 * notifications may pass. refreshAccessState picks the list-content background from the item-click
 * flag or the system accessibility state. isAllowNotify, required by NotifyGate, holds back
 * notifications while the switch animates.
 */
package androidx.preference;

import com.baidu.TorviRiaLog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.NotifyGate;
import com.baidu.ColorResolver2;
import com.baidu.Logger4;
import com.baidu.VClickDrawableResources;
import com.baidu.AccessibilityStatus;
import com.baidu.ResourceUtils;
import com.torviria.widget.components.switches.VLoadingMoveBoolButton;

public class TwoStateCompat extends Preference implements NotifyGate {
	private static final String TAG = "vandroidxpreference_6.0.2.1_VTwoStatePreference";

	public CharSequence titleText;
	public CharSequence summaryText;
	public VLoadingMoveBoolButton moveButton;
	public View widgetView;
	public StringBuilder accessibilityStateBuilder;
	public int stateIndex = -1;
	public boolean pendingState;
	public boolean notifyAllowed = true;
	public boolean notifySuspend = true;
	public boolean tempItemClick;

	public TwoStateCompat(Context context) {
		this(context, null);
	}

	public TwoStateCompat(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TwoStateCompat(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public TwoStateCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void bindWidget(View view) {
	}

	public void refreshAccessState() {
		// The row counts as clickable when item-click mode is set or accessibility is enabled; the
		// result selects the background below.
		tempItemClick = mIsItemClick || AccessibilityStatus.isAccessibilityEnabled(mContext);
		if (TorviRiaLog.debugEnabled) {
			TorviRiaLog.logDebug(TAG, getTitle() + ",refreshAccessState mTempItemClick=" + tempItemClick + ",mIsItemClick=" + mIsItemClick+",readAccessibilityServicesStatus="+AccessibilityStatus.isAccessibilityEnabled(mContext));
		}
		if (!tempItemClick) {
			if (mListContent != null) {
				setListBackground(mListContent, false);
			}
		}
		if (tempItemClick) {
			if (mListContent != null) {
				setListBackground(mListContent,true);
				// Under the global theme, a row outside any card (type -1) gets a themed click
				// drawable in place of the background just set.
				if (mIsGlobalTheme && getCardType() == -1){
					mListContent.setBackground(ResourceUtils.getDrawable(mContext,
							ColorResolver2.resolve(mContext, VClickDrawableResources.torviria_vclickdrawable_background_rom13_5, true, "vigour_preference_unround_light", "drawable", "vivo")));
				}
			}
		}
	}

	@Override
	public boolean isAllowNotify() {
		TorviRiaLog.logDebug(TAG, "isAllowNotify notifySuspend="+notifySuspend);
		// Notification is blocked only while notifyAllowed is false and the switch animation is
		// running. In every other case notifySuspend, true by default, decides.
		if (!notifyAllowed && ((moveButton != null) && (moveButton.getMoveBoolButton() != null)) && moveButton.getMoveBoolButton().isRunAnimation()){
			TorviRiaLog.logDebug(TAG, "don't allow notify");
			return false;
		}
		return notifySuspend;
	}
}
