package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.ARMakeView;
import com.baidu.input.emotion.type.ar.armake.view.material.type.ArMaterialViewContainer;
import com.baidu.ArSupport;
import com.baidu.ViewIds6;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.type.ar.armake.view.recordbutton.RecordButtonRecyclerView;
import com.baidu.input.emotion.type.ar.armake.view.ARFullRecordActivity;
import com.baidu.input_vivo.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The AR maker's own screen, as the keyboard's maker opens it on a category (its jump): the
 * camera (the phone's front camera) with its record buttons over the material panel; a record
 * button touched is chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", shadows = ArFullRecordTest.PhoneCamera.class)
public class ArFullRecordTest {
    /** A phone's camera: its preview sizes include the 720p one that the maker takes. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        @Override
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            if (parameters.getSupportedPreviewSizes().size() < 3) {
                ShadowCamera.ShadowParameters sizes = Shadow.extract(parameters);
                sizes.addSupportedPreviewSize(1280, 720);
            }
            return parameters;
        }
    }

    @After
    public void forgetDeviceCheck() {
        ReflectionHelpers.setStaticField(ArSupport.class, "supported", null);
    }

    @Test
    public void makersJumpOpensTheFullScreenWithTheCameraAndTheMaterials() throws Exception {
        // The phone's back and front cameras.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        ImeOnField ime = ArMakerPageTest.startOnArTab("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        ViewGroup window = ime.service.getKeymapViewManager().getContainer();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ArMakerPageTest.layOut(window);
        ArMakerPageTest.touch(window, window.findViewById(ViewIds6.linear_fourth));
        ime.settle();
        ArMakerPageTest.layOut(window);
        ime.settle();
        ARMakeView keyboardMaker = ImeOnField.find(window, ARMakeView.class);
        // A category of the full-screen kind (type 2) chosen in the material panel shows the jump;
        // touched, it hides the keyboard, and once the keyboard's window is gone (as the system
        // tells its views) the full screen opens on that category.
        ARMaterialCategroyList.ARMaterialCategroy category = new ARMaterialCategroyList.ARMaterialCategroy();
        category.type = 2;
        category.id = 5;
        keyboardMaker.onCategorySelect(category);
        ime.settle();
        assertEquals(View.VISIBLE, keyboardMaker.jumpFullLayout.getVisibility());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the keyboard opened before
        }
        keyboardMaker.jumpFullIcon.performClick();
        ime.settle();
        assertFalse(ime.service.isInputViewShown());
        window.getRootView().dispatchWindowVisibilityChanged(View.GONE);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ARFullRecordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("ar_full_init_cate", 0));
        ARFullRecordActivity screen = Robolectric.buildActivity(ARFullRecordActivity.class, intent).setup().get();
        ime.settle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        ArMakerPageTest.layOut(content);
        ime.settle();
        ARMakeView maker = ImeOnField.find(content, ARMakeView.class);
        assertNotNull(maker);
        assertNotNull(ImeOnField.find(content, ArMaterialViewContainer.class));
        // The camera opened: its preview runs, and no dialog tells of a failure.
        StoreTabsTest.waitFor(() -> maker.arEngine.isSourceActive());
        ime.settle();
        String failure = screen.getString(R.string.aremotion_ar_camera_error);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, failure, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(failure, !dialog.isShowing() || found.isEmpty());
        }
        ScreenShots.draw(screen, "ar-full-record");

        RecordButtonRecyclerView buttons = ImeOnField.find(maker, RecordButtonRecyclerView.class);
        ArMakerPageTest.layOut(content);
        View photoButton = buttons.getLayoutManager().findViewByPosition(1);
        ArMakerPageTest.touch(content, photoButton);
        ime.settle();
        assertEquals(1, maker.recordAdapter.selectedPosition);
    }
}
