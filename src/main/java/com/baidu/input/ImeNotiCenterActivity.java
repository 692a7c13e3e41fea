/*
 * Runs the notification center, a ViewFlipper holding a list page (NotiListView) and a detail page
 * (NotiDetailView) with slide animations between them. onCreate sets up the browser engine and
 * finishes unless the intent carries the expected "key" value. It then loads NotiManager and opens
 * either the detail of the notification named by "notiKey" or the list. mShowingDetail is the
 * shared state that decides what the return button, back key, menu and resume logic do.
 * NotiManager reports refresh results and lock changes through listener callbacks, which are
 * posted to mHandler and dropped once the activity is finishing or destroyed.
 */
package com.baidu.input;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.baidu.ToastUtil;
import com.baidu.AppContextHolder;
import com.baidu.NotiData;
import com.baidu.NotiDetailView;
import com.baidu.NotiListView;
import com.baidu.NotiManager;
import com.baidu.StatisticsManager;
import com.baidu.StringTable;
import com.baidu.ThemeHelper;
import com.baidu.DialogUtil;
import com.baidu.ImeGlobal;
import com.baidu.browser.sailor.BdSailor;
import com.baidu.input.style.style.activity.ImmersiveBaseActivity;
import com.baidu.input_vivo.R;
import com.baidu.webkit.sdk.WebViewFactory;

public class ImeNotiCenterActivity extends ImmersiveBaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, NotiManager.NotiDownloadListener,
		NotiManager.NotiLockListener {

	private RelativeLayout mRootLayout;
	private ViewFlipper mViewFlipper;
	private NotiListView mNotiList;
	private NotiDetailView mDetailView;
	private ImageView mReturnView;
	private CheckBox mSelectAllBox;

	/**
	 * True while the detail page is the displayed child; showList and showDetail update it
	 * together with setDisplayedChild.
	 */
	private boolean mShowingDetail;
	private DetailShowListener mDetailShowListener;
	private DetailHideListener mDetailHideListener;
	/**
	 * Created with the activity; onDestroy clears and nulls it, and the listener callbacks treat a
	 * null handler as a sign to do nothing.
	 */
	private Handler mHandler = new Handler();
	private ProgressDialog mProgressDialog;
	private AlertDialog mAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The browser engine is set up first, before the launch check below, so it also runs for
		// launches that are turned away.
		WebViewFactory.initOnAppStart(this, false, false);
		BdSailor.getInstance().getSailorSettings().setDebugEnable(false);
		BdSailor.getInstance().init(this, null);
		BdSailor.getInstance().initWebkit(getPackageName(), true);
		int flag = getIntent().getIntExtra("key", 0);
		// A launch without the expected int extra "key" (default 0) finishes at once; onDestroy
		// still runs, and its null checks cope with the views never having been built.
		if (flag != 48424) {
			finish();
			return;
		}

		StringTable.init(this, false);
		ThemeHelper.initTheme(this);
		ThemeHelper.initResources(getResources());
		ThemeHelper.initSize(this);
		AppContextHolder.init(this);

		ThemeHelper.initColor(this);
		// The noti_center string array is loaded once into a shared static field; index 10 is the
		// refresh toast and index 12 the multi-select menu item.
		if (StringTable.notiCenterStrings == null) {
			StringTable.notiCenterStrings = AppContextHolder.getContext().getResources()
					.getStringArray(R.array.noti_center);
		}

		// requestWindowFeature has to be called before setContentView, which happens further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mRootLayout = (RelativeLayout) inflater
				.inflate(R.layout.noti_content, null);
		mViewFlipper = (ViewFlipper) mRootLayout.findViewById(R.id.noti_flipper);

		mReturnView = (ImageView) mRootLayout.findViewById(R.id.noti_return);
		mReturnView.setOnClickListener(this);
		mSelectAllBox = (CheckBox) mRootLayout.findViewById(R.id.noti_check);
		mSelectAllBox.setOnCheckedChangeListener(this);
		View v = mRootLayout.findViewById(R.id.noti_night);
		// The dimming overlay is shown only in night mode.
		if (ImeGlobal.isNightMode()) {
			// ARGB value: black with alpha 0x7f, so the overlay darkens the page by about half.
			v.setBackgroundColor(0x7f000000);
			v.setVisibility(View.VISIBLE);
		} else {
			v.setVisibility(View.INVISIBLE);
		}
		setContentView(mRootLayout);

		NotiManager.getInstance().load();
		// A missing "notiKey" defaults to -1. When get returns null, the list opens and statistic
		// 24 is counted; otherwise mShowingDetail is set first so showDetail shows the data at
		// once, without a slide.
		int key = getIntent().getIntExtra("notiKey", -1);
		int index = NotiManager.getInstance().indexOf(key);
		NotiData data = NotiManager.getInstance().get(index);
		if (data == null) {
			StatisticsManager.getInstance().addCount(24);
			mShowingDetail = false;
			showList();
		} else {
			mShowingDetail = true;
			showDetail(data);
		}

	}

	public void showList() {
		// The list is created lazily and always inserted at index 0, ahead of any detail page
		// already added, so child 0 is the list once it exists.
		if (mNotiList == null) {
			mNotiList = new NotiListView(this);
			mViewFlipper.addView(mNotiList, 0);
		}
		mNotiList.load();
		// Slides are set only when leaving the detail page; on the first call from onCreate the
		// list simply appears.
		if (mShowingDetail) {
			mViewFlipper.setInAnimation(inFromLeftAnimation());
			mViewFlipper.setOutAnimation(outToRightAnimation());
		}
		mViewFlipper.setDisplayedChild(0);
		mShowingDetail = false;
		if (mDetailView != null) {
			mDetailView.stop();
		}
	}

	public void showDetail(NotiData data) {
		if (mDetailView == null) {
			mDetailView = new NotiDetailView(this);
			mViewFlipper.addView(mDetailView);
		}
		// Already on the detail page, the content is replaced in place. Coming from the list, the
		// show listener fills in the data only after the incoming slide ends, and the hide
		// listener pauses the detail view when the outgoing slide starts.
		if (mShowingDetail) {
			mDetailView.show(data);
		} else {
			Animation animation = inFromRightAnimation();
			if (mDetailShowListener == null) {
				mDetailShowListener = new DetailShowListener();
			}
			mDetailShowListener.setInfo(data);
			animation.setAnimationListener(mDetailShowListener);
			mViewFlipper.setInAnimation(animation);
			animation = outToLeftAnimation();
			if (mDetailHideListener == null) {
				mDetailHideListener = new DetailHideListener();
			}
			animation.setAnimationListener(mDetailHideListener);
			mViewFlipper.setOutAnimation(animation);
		}
		// If the list has not been created yet, the detail page is the only child, at index 0;
		// otherwise it follows the list at index 1.
		mViewFlipper.setDisplayedChild(mViewFlipper.indexOfChild(mDetailView));
		mShowingDetail = true;
	}

	/**
	 * creates a new animation used to bring new views in the ViewFlipper from
	 * right to left
	 * 
	 * @return The new Animation object.
	 */
	protected Animation inFromRightAnimation() {
		// X moves from +1.0 (one full parent width to the right) to 0 over 300 ms with an
		// accelerating curve; the other three builders differ only in their start and end X.
		Animation inFromRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, +1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromRight.setDuration(300);
		inFromRight.setInterpolator(new AccelerateInterpolator());
		return inFromRight;
	}

	/**
	 * creates a new animation used to bring the current view in the ViewFlipper
	 * out to left
	 * 
	 * @return The new Animation object.
	 */
	protected Animation outToLeftAnimation() {
		Animation outToLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outToLeft.setDuration(300);
		outToLeft.setInterpolator(new AccelerateInterpolator());
		return outToLeft;
	}

	/**
	 * creates a new animation used to bring new views in the ViewFlipper from
	 * left to right
	 * 
	 * @return The new Animation object.
	 */
	protected Animation inFromLeftAnimation() {
		Animation inFromLeft = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		inFromLeft.setDuration(300);
		inFromLeft.setInterpolator(new AccelerateInterpolator());
		return inFromLeft;
	}

	/**
	 * creates a new animation used to bring the current view in the ViewFlipper
	 * out to right
	 * 
	 * @return The new Animation object.
	 */
	protected Animation outToRightAnimation() {
		Animation outToRight = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		outToRight.setDuration(300);
		outToRight.setInterpolator(new AccelerateInterpolator());
		return outToRight;
	}

	/**
	 * No-op base, so each subclass overrides just the callback it needs.
	 */
	static class EmptyAnimationListener implements Animation.AnimationListener {

		private EmptyAnimationListener() {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

	}

	/**
	 * One instance is reused for every slide; setInfo replaces the data before each slide starts.
	 */
	final class DetailShowListener extends EmptyAnimationListener {
		private NotiData mInfo;

		private DetailShowListener() {
			super();
		}

		private void setInfo(NotiData data) {
			mInfo = data;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Skips the update when the activity is finishing or onDestroy has already released
			// the detail view.
			if (isFinishing() || mDetailView == null) {
				return;
			}
			mDetailView.resume();
			mDetailView.show(mInfo);
		}

	}

	final class DetailHideListener extends EmptyAnimationListener {

		private DetailHideListener() {
			super();
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// Pauses the detail view when the flipper's outgoing slide starts; the show listener
			// resumes it when the incoming slide ends.
			if (mDetailView != null) {
				mDetailView.pause();
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		BdSailor.getInstance().resume();
		// The global flag and the lock listener are set on every resume; the flag is cleared in
		// onPause, but the listener only in onDestroy.
		AppContextHolder.isNotiCenterShowing = true;
		NotiManager.getInstance().setLockListener(this);
		// If the notification in the detail page is no longer found in NotiManager (indexOf below
		// 0), the page falls back to the list instead of resuming.
		if (mShowingDetail && mDetailView != null) {
			int index = NotiManager.getInstance()
					.indexOf(mDetailView.getInfo().key);
			if (index < 0) {
				showList();
			} else {
				mDetailView.resume();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		BdSailor.getInstance().pause();
		if (mDetailView != null) {
			mDetailView.pause();
		}
		AppContextHolder.isNotiCenterShowing = false;
	}

	@Override
	protected void onStop() {
		BdSailor.getInstance().pause();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		BdSailor.getInstance().destroy();
		// Pending posts are removed and the handler nulled, so callbacks arriving later find a
		// null handler and return.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
		if (mDetailView != null) {
			mDetailView.destroy();
			mDetailView = null;
		}
		// NotiManager is a shared instance that stays after this page, so its listeners are
		// cleared and it is disabled to stop callbacks into a destroyed page.
		NotiManager.getInstance().setLockListener(null);
		NotiManager.getInstance().setDownloadListener(null);
		NotiManager.getInstance().setEnabled(false);
		ImeGlobal.abTestConfig.putValue(2150, 0);
		dismissProgress();
		if (mAlertDialog != null) {
			mAlertDialog.dismiss();
			mAlertDialog = null;
		}
		if (mRootLayout != null) {
			mRootLayout.removeAllViews();
			mRootLayout = null;
		}
		mNotiList = null;
		mDetailView = null;
		mViewFlipper = null;
		mReturnView = null;
		mSelectAllBox = null;
		mDetailShowListener = null;
		mDetailHideListener = null;
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		BdSailor.getInstance().onLowMemory();
		super.onLowMemory();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		// mShowingDetail is tested first, so mNotiList is read only once showList has created it.
		// Mode 1 is multi-select (see setSelect); returning false shows no menu there or on the
		// detail page.
		if (!mShowingDetail && mNotiList.getMode() != 1) {
			menu.add(0, 2, 1, R.string.bt_refresh);
			// Item 1 enters multi-select and is offered only when the list holds notifications;
			// item 2 refreshes.
			if (mNotiList.getNotiCount() > 0)
				menu.add(0, 1, 0, StringTable.notiCenterStrings[12]);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			setSelect(true);
			break;
		// Refresh: the progress dialog stays up until onDownloadFail or onDownloadSuccess
		// dismisses it, and the start time goes into timestampArray[1].
		case 2:
			buildProgress(getString(R.string.app_name),
					getString(R.string.label_linking));
			NotiManager.getInstance().setDownloadListener(this);
			NotiManager.getInstance().update(false);
			ImeGlobal.timestampArray[1] = System.currentTimeMillis();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		// Return button: from the detail page it goes back to the list, and a list in multi-select
		// leaves multi-select; otherwise the page finishes. onKeyDown applies the same rules to
		// the back key.
		if (mShowingDetail) {
			showList();
		} else if (mNotiList == null
				|| mNotiList.getMode() != 1) {
			finish();
		} else {
			setSelect(false);
		}
	}

	@Override
	public void onDownloadFail(final int errorCode, final String errorResponse) {
		Handler handler = mHandler;
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (isFinishing()) {
						return;
					}
					dismissProgress();
					// Only error codes -2 and -3 show the network error alert; other failures just
					// close the progress dialog. The alert is kept in mAlertDialog so onDestroy
					// can dismiss it.
					if (errorCode == -2 || errorCode == -3) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								ImeNotiCenterActivity.this);
						builder.setMessage(getString(R.string.network_err));
						builder.setNeutralButton(R.string.bt_confirm,
								null);
						builder.setCancelable(false);
						mAlertDialog = builder.create();
						DialogUtil.showDialog(mAlertDialog);
					}
				}
			});
		}
	}

	@Override
	public void onDownloadSuccess(final int status) {
		Handler handler = mHandler;
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (isFinishing()) {
						return;
					}
					dismissProgress();
					// Status 0 also shows toast string 10; the list is reloaded for every status.
					if (status == 0) {
						ToastUtil.show(ImeNotiCenterActivity.this,
								StringTable.notiCenterStrings[10], Toast.LENGTH_SHORT);
					}
					mNotiList.load();
				}
			});
		}
	}

	private void buildProgress(String title, String message) {
		// Does nothing while a dialog is already up, so refresh and lockOn share a single progress
		// dialog.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setTitle(title);
			mProgressDialog.setMessage(message);
			mProgressDialog.setCancelable(false);
			DialogUtil.showDialog(mProgressDialog);
		}
	}

	private void dismissProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Every key goes to the browser engine first; the result then says whether this page
		// consumed the key, and it is true when the back key only switched pages or modes.
		BdSailor.getInstance().onKeyDown(keyCode, event);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mShowingDetail) {
				showList();
			} else if (mNotiList == null
					|| mNotiList.getMode() != 1) {
				ret = super.onKeyDown(keyCode, event);
			} else {
				setSelect(false);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		mNotiList.setAllChecked(isChecked);
	}

	public void setSelect(boolean multi) {
		if (multi) {
			// Entering multi-select shows the select-all box unchecked. setChecked fires
			// onCheckedChanged only when the state actually changes, and that then clears all
			// checks in the list.
			mNotiList.setMode((byte) 1);
			mSelectAllBox.setVisibility(View.VISIBLE);
			mSelectAllBox.setChecked(false);
		} else {
			mNotiList.setMode((byte) 0);
			mSelectAllBox.setVisibility(View.GONE);
		}
	}

	public void setCheckOn(boolean checked) {
		// Lets the list sync the select-all box, but only while multi-select shows it.
		if (mSelectAllBox != null
				&& mSelectAllBox.getVisibility() == View.VISIBLE) {
			mSelectAllBox.setChecked(checked);
		}
	}

	@Override
	public void lockOn() {
		Handler handler = mHandler;
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (isFinishing()) {
						return;
					}
					buildProgress(getString(R.string.app_name),
							getString(R.string.label_linking));
				}

			});
		}
	}
	@Override
	public void lockOff() {
		Handler handler = mHandler;
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (isFinishing()) {
						return;
					}
					dismissProgress();
					// After unlocking, the list reloads only when it is the displayed page.
					if (!mShowingDetail) {
						mNotiList.load();
					}
				}
			});
		}
	}
	@Override
	public boolean shouldFinishWhenHome() {
		return true;
	}
	@Override
	public int getStatusBarColor() {
		// Returns a color resource id, not a color value.
		return R.color.note_center_title_back;
	}

}
