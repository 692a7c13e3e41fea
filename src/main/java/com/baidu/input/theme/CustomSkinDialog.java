/*
 * Shows a two-choice dialog that starts a custom skin from a camera shot or a gallery picture, and
 * hands the choice to ImeCropImageActivity. PhotoTouchListener shows each choice's pressed artwork
 * on touch down and restores it on touch up. On touch up it picks CAMERA_TYPE or PIC_TYPE from the
 * touched view's id. When CustomSkinPermission asks for a request, the dialog is dismissed first,
 * and the crop screen opens only after the SkinDownloader started on grant reports success.
 * Otherwise it goes straight to jumep2CropActvity. The camera path may pause for a permission
 * request, and onPermissonChecked resumes it through enterCropActivity.
 */
package com.baidu.input.theme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.ActionRecorder;
import com.baidu.CustomSkinPermission;
import com.baidu.SkinTaskCallback;
import com.baidu.FilePathManager;
import com.baidu.DeviceLevel;
import com.baidu.ImeGlobal;
import com.baidu.PermissionChecker;
import com.baidu.PermissionListener;
import com.baidu.ScaleConfigProvider;
import com.baidu.SkinDownloader;
import com.baidu.ToastUtil;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeCropImageActivity;
import com.baidu.input_vivo.R;

public class CustomSkinDialog extends Dialog implements PermissionListener {
    /**
     * enterCropActivity casts this to Activity to launch the crop screen, so the launch happens
     * only when the dialog was built with an Activity.
     */
    public Context mContext;
    /**
     * The two touch targets, assigned in onCreate; the touch listener tells them apart by view id.
     */
    public View take_photo_bg, pick_photo_bg;
    /**
     * Sent to the crop screen as its type extra; only CAMERA_TYPE goes through the camera
     * permission check.
     */
    public static final int CAMERA_TYPE = 0, PIC_TYPE = 1;

    public ImageView iv_camera, iv_photo;

    public CustomSkinDialog(Context context) {
        super(context, R.style.vivo_skin_style_dialog);
        mContext = context;

    }

    /**
     * One instance serves both targets; any view whose id is not take_photo counts as the gallery
     * choice.
     */
    public class PhotoTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            AppMethodBeat.i(101214);
            // Only down and up are handled; move, cancel and other actions change nothing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (v.getId() == R.id.take_photo) { // 拍照
                        take_photo_bg.setBackgroundResource(R.drawable.skin_diag_lf_bg_press);
                        iv_camera.setImageResource(R.drawable.custom_camera_selected);

                    } else { // 从图库中选取
                        pick_photo_bg.setBackgroundResource(R.drawable.skin_diag_rt_bg_press);
                        iv_photo.setImageResource(R.drawable.custom_pic_selected);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (v.getId() == R.id.take_photo) { // 拍照
                        take_photo_bg.setBackgroundResource(R.drawable.skin_diag_lf_bg);
                        iv_camera.setImageResource(R.drawable.custom_camera);
                        ActionRecorder.getInstance().record(244);
                    } else { // 从图库中选取
                        pick_photo_bg.setBackgroundResource(R.drawable.skin_diag_rt_bg);
                        iv_photo.setImageResource(R.drawable.custom_pic);
                        ActionRecorder.getInstance().record(246);
                    }

                    // Captured as final so the asynchronous callbacks below can still use it after
                    // onTouch has returned.
                    final int type = v.getId() == R.id.take_photo ? CAMERA_TYPE : PIC_TYPE;
                    if (CustomSkinPermission.shouldRequest()) {
                        // The dialog is dismissed before the request, so any later crop launch
                        // comes from the callbacks with the dialog already gone.
                        dismiss();
                        CustomSkinPermission.requestPermission(mContext, new CustomSkinPermission.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                AppMethodBeat.i(101486);
                                SkinDownloader skinDownloader = new SkinDownloader(new SkinTaskCallback() {

                                    @Override
                                    public void toUI(int what, int result) {
                                        AppMethodBeat.i(96460);
                                        // Only callbacks with what 102 are acted on: result 1
                                        // opens the crop screen, and any other result shows a load
                                        // error toast.
                                        if (what == 102) {
                                            if (result == 1) {
                                                jumep2CropActvity(type); // 跳转到裁剪界面
                                            } else {
                                                ToastUtil.showTextRes(mContext, R.string.custom_theme_error_load, Toast.LENGTH_SHORT);
                                            }
                                        }
                                        AppMethodBeat.o(96460);
                                    }
                                }, mContext);
                                skinDownloader.download();
                                // Set right after download() is called, so it marks that a
                                // download began, not that it finished.
                                CustomSkinPermission.downloadStarted = true;
                                AppMethodBeat.o(101486);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        // Without a permission request, the crop screen is launched first and the
                        // dialog is dismissed afterwards.
                        jumep2CropActvity(type); // 跳转到裁剪界面
                        dismiss();
                    }
                    break;
            }
            AppMethodBeat.o(101214);
            // Returning true consumes every event, so the view keeps receiving the gesture through
            // to ACTION_UP.
            return true;
        }
    }

    /**
     * 跳转到裁剪界面.
     *
     * @param type 类型(拍照或者图库).
     */
    public void jumep2CropActvity(int type) {
        // 拍照时先请求摄像头权限，请求中则等待回调
        AppMethodBeat.i(98197);
        // A true return hands control to onPermissonChecked, which calls enterCropActivity once
        // the camera permission is granted. A false return lets the launch continue here.
        if (type == CAMERA_TYPE && PermissionChecker.requestPermission(getContext(), this)) {
            AppMethodBeat.o(98197);
            return;
        }
        enterCropActivity(type);
        AppMethodBeat.o(98197);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(98192);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skin_custom_dialog);
        // The views exist only after this lookup, so the touch listener depends on onCreate having
        // run.
        take_photo_bg = findViewById(R.id.take_photo);
        pick_photo_bg = findViewById(R.id.pick_photo);
        iv_camera = (ImageView) findViewById(R.id.iv_camera);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);

        PhotoTouchListener popupClickListener = new PhotoTouchListener();
        take_photo_bg.setOnTouchListener(popupClickListener);
        pick_photo_bg.setOnTouchListener(popupClickListener);
        // Mirroring flips each view's artwork horizontally; its children (icon and label) are
        // flipped back so they read as before.
        if (ImeGlobal.isRtlLayout()) {
            for (View bg : new View[] {take_photo_bg, pick_photo_bg}) {
                bg.setScaleX(-1f);
                ViewGroup group = (ViewGroup) bg;
                for (int i = 0; i < group.getChildCount(); i++) {
                    group.getChildAt(i).setScaleX(-1f);
                }
            }
        }
        AppMethodBeat.o(98192);
    }

    /**
     * 启动裁剪界面.
     *
     * @param type 类型
     *             PIC_TYPE 图库
     *             CAMERA_TYPE 照相
     */
    private void enterCropActivity(int type) {
        AppMethodBeat.i(98198);
        // Handed to the crop screen as its output extra.
        String path = FilePathManager.getInstance().getExternalCachePath("cropImg");
        // Any exception while building or starting the intent is swallowed. This includes a
        // ClassCastException when mContext is not an Activity, and in that case nothing is
        // launched.
        try {
            Intent intent = new Intent();
            intent.setClass(mContext, ImeCropImageActivity.class);
            intent.putExtra("output", path);
            intent.putExtra("transfer", true);
            intent.putExtra("key", 48424);
            intent.putExtra("type", type);
            // Carries the panel's height-to-width ratio from getHWScale.
            intent.putExtra("hwscale", getHWScale());
            ((Activity) mContext).startActivityForResult(intent, 5);
        } catch (Exception ex) {
        }
        AppMethodBeat.o(98198);
    }

    /**
     * Ratio of the keyboard panel's height to its width, the top bar above the keys (when shown)
     * counted in. Example: width 1080 and height 720 give 0.667; adding a 120 top bar gives
     * 840 / 1080 ≈ 0.778. A zero width yields Infinity or NaN rather than an exception.
     */
    private float getHWScale() {
        AppMethodBeat.i(98196);
        DeviceLevel kmapLoader = getNowKeymapLoader();
        float scale;
        if (kmapLoader == null || kmapLoader.getLayout() == null) {
            // No keyboard was laid out yet: the crop screen's own ratio serves.
            scale = ImeCropImageActivity.IMAGE_CROP_HW_SCALE_ERROR;
        } else {
            final int width = kmapLoader.getLayout().panel.bounds.width();
            final int height = kmapLoader.getLayout().panel.bounds.height() + ImeGlobal.getTopBarHeight();
            scale = height / (float) width;
        }
        AppMethodBeat.o(98196);
        return scale;
    }

    /**
     * The layout of the keyboard in use (the main layout when no keyboard view is up), or null
     * before the keyboard was first laid out.
     */
    public DeviceLevel getNowKeymapLoader() {
        AppMethodBeat.i(98194);
        DeviceLevel kmapLoader = ScaleConfigProvider.getCurrentLayout();
        AppMethodBeat.o(98194);
        return kmapLoader;
    }

    @Override
    public void onPermissonChecked(boolean[] results, int requestCode) {
        AppMethodBeat.i(98193);
        // Only request code 0 with exactly one granted result goes on to the camera crop screen. A
        // denial or any other result shape does nothing.
        if (requestCode == 0
                && results.length == 1 && results[0]) {

            enterCropActivity(CAMERA_TYPE);
        }
        AppMethodBeat.o(98193);
    }
}
