/*
 * Declares the operations an AR recording view must offer: lifecycle and surface callbacks, effect
 * selection and tuning, tracking, loading state, touch and activity results, orientation,
 * visibility and preview bitmap. No implementation is given here, so the order of calls depends on
 * the implementing class.
 */
package com.baidu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;

public interface ArRecordView extends ArMaterialContract {
    /**
     * Interface fields are implicitly public static final. These three copy their values from
     * ArLayoutSizes when the interface is initialized.
     */
    int AR_VIEW_HEIGHT = ArLayoutSizes.height;
    int AR_VIEW_MARGIN = ArLayoutSizes.margin;
    int AR_VIEW_WIDTH = ArLayoutSizes.width;

    void clearEffect();

    void close();

    void destroy();

    void disableTracking();

    void enableTracking();

    void hideLoading();

    void init();

    boolean isEffectEnabled(int i);

    boolean isReady();

    void onActivityResult(int i, Intent intent);

    void onStart();

    void onSurfaceChanged();

    void onSurfaceCreated();

    boolean onTouchEvent(MotionEvent motionEvent);

    void pause();

    void prepareEffect();

    void reloadEffect();

    void releaseResources();

    void resume();

    void selectEffect(int i);

    void setDisplayFlags(boolean firstFlag, boolean secondFlag);

    void setEffectData(EffectData effectData);

    void setEffectIntensity(int i, float f);

    void setEffectParam(int i, float f);

    void setEffectType(int i);

    void setOrientation(int i);

    void setPreviewBitmap(Bitmap bitmap);

    void setVisible(boolean visible);

    void showLoading();

    void stopEffect();

    void updateEffectParam(int i, float f);

    void updateEffectView();
}
