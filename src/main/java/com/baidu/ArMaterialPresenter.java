/*
 * Drives the AR material panel: it keeps the selected category, the selected material and one
 * pending material, and turns tab, category and external selection events into list refreshes on
 * the view. Selecting a material goes through handleMaterialState, which notifies the listener and
 * then calls prepareMaterial. prepareMaterial either reports an already usable material or, after
 * a network check and an optional traffic alert, starts downloadMaterial, whose result is handled
 * on the main executor. The listener receives codes 111 on selection, 222 when the material is
 * ready, 333 on failure or no material, and 444 for state 200.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.type.ar.armake.material.ARMaterialManager;
import com.baidu.input.emotion.type.ar.armake.material.CustomPhotoMaterial;
import com.baidu.input.emotion.type.ar.armake.material.FaceDrivenMaterial;

import java.util.ArrayList;
import java.util.List;

public class ArMaterialPresenter<T extends LivePhotoView> implements ArMaterialContract {
    public T view;
    public ARMaterialManager materialManager;
    public ARMaterialAdapter.MaterialClickListener listener;
    public ArConfig settings;
    /**
     * True while one automatic selection is still owed. autoSelectMaterial clears it after its
     * first real attempt, and setAutoSelectPending can arm it again.
     */
    public boolean autoSelectPending;
    public ARMaterial selectedMaterial = null;
    public ARMaterialCategroyList.ARMaterialCategroy selectedCategory = null;
    /**
     * Set only by handleDualSelectEvent and read by enterLivePhotoMode. Every handleMaterialState
     * call resets it to null, so it only survives if it is assigned after that call.
     */
    public ARMaterial pendingMaterial = null; // 用于记录借道动图后，再次选择pending的素材

    public ArMaterialPresenter(T view, ARMaterialManager materialManager) {
        this.view = view;
        this.materialManager = materialManager;

        // The config is read once at construction. The pending flag starts as the inverse of
        // isAutoSelectDisabled.
        settings = AppContext.getInstance().getArConfig();
        if (settings.isAutoSelectDisabled()) {
            autoSelectPending = false;
        } else {
            autoSelectPending = true;
        }
    }

    /** 处理tab发生变化
     * 执行对应具体的变化，模块作出什么动作，通知外部Listener作出什么动作
     */
    @Override
    public void onTabChanged(int type, ARMaterialCategroyList.ARMaterialCategroy category) {
        selectedCategory = category;
        // Type 1 reloads the material list, type 2 reloads the list in slot 2 and type 3 reloads
        // slot 3. Any other type only updates selectedCategory and notifies the listener.
        switch (type) {
            case 1:
                loadCategoryMaterials();
                break;
            case 2:
                refreshFaceView();
                break;
            case 3:
                refreshPhotoView();
                break;
            default:
                break;
        }
        // 执行自己模块tab变化的具体内容后再通知外界
        if (listener != null) {
            listener.onCategoryClick(category);
        }
    }

    /** 处理material变化
     * 通知外部Listener作出什么动作
     */
    public void notifyMaterialChanged(ARMaterial material, ARMaterialCategroyList.ARMaterialCategroy category, int dataType) {
        if (listener != null) {
            listener.onMaterialClick(material, category, dataType);
        }
    }

    /**
     * Static entry used by the traffic-alert callback in confirmFlowAndApply; it only forwards to
     * downloadMaterial.
     */
    public static void applyMaterial(ArMaterialPresenter presenter, ARMaterial camera,
            ARMaterialCategroyList.ARMaterialCategroy cateGoto, int dstType) {
        presenter.downloadMaterial(camera, cateGoto, dstType);
    }

    @Override
    public void enterLivePhotoMode(ARMaterial maskMaterial, ARMaterialCategroyList.ARMaterialCategroy category) {
        // The field is copied first because handleMaterialState at the face-driven step sets
        // pendingMaterial to null, and the copy is still needed afterwards.
        ARMaterial pendingMaterial = this.pendingMaterial;
        selectedMaterial = maskMaterial;
        // Id -100 marks the custom photo material, and the cast relies on any material with that
        // id being a CustomPhotoMaterial.
        if (selectedMaterial.getId() == -100) {
            materialManager.setCustomPhotoMaterial((CustomPhotoMaterial) maskMaterial);
        }
        view.setCurItem(1, selectedMaterial);
        // Both refreshes read selectedMaterial, so it must be assigned above before these calls
        // run.
        onTabChanged(3, category);
        onTabChanged(2, category);
        // A new FaceDrivenMaterial goes through state 100 for slot 2, so the listener gets 111 and
        // the material is then prepared.
        FaceDrivenMaterial faceDrivenMaterial = new FaceDrivenMaterial();
        handleMaterialState(faceDrivenMaterial, 2, 100);
        if (pendingMaterial != null) {
            view.setCurItem(3, pendingMaterial);
            view.refreshView(3, pendingMaterial);
            handleMaterialState(pendingMaterial, 3, 100);
        }
    }

    @Override
    public void enterLivePhotoOnly() {
        view.enterlivePhotoWithoutApplying();
    }

    public void resume() {
        // 滚动到当前类别
        if (selectedCategory != null) {
            view.scrollToCategory(selectedCategory);
        }
    }

    /** 按当前类别的类型刷新素材列表 */
    public final void loadCategoryMaterials() {
        // Requires selectedCategory to be set, because it is dereferenced without a null check.
        // Types 0 and 1 share the plain material path.
        int type = selectedCategory.getType();
        switch (type) {
            case 1:
            case 0:
                // Before the manager has loaded, 10 placeholder items are shown and auto-select is
                // skipped, so autoSelectPending stays armed until real data arrives.
                if (!materialManager.isLoaded()) {
                    List<ARMaterial> shadowMaterials = ARMaterialManager.getPlaceholderMaterials(10);
                    view.refreshView(1, shadowMaterials);
                } else {
                    List<ARMaterial> datas = materialManager.getMaterials(selectedCategory);
                    view.refreshView(1, datas);
                    autoSelectMaterial(datas);
                }
                break;
            case 2:
                refreshCategoryMaterials(selectedCategory);
                break;
            case 3:
                // The raw list mixes row kinds in a fixed order: the add-photo entry first, then
                // the custom photo material if one exists, then the category's materials.
                List materiaList = new ArrayList<>();
                materiaList.add(new ARMaterialAdapter.AddLivePhotoItem());
                CustomPhotoMaterial customLivePhotoMaterial = materialManager.getCustomPhotoMaterial();
                if (customLivePhotoMaterial != null) {
                    materiaList.add(customLivePhotoMaterial);
                }
                List<ARMaterial> materialList = materialManager.getMaterials(selectedCategory);
                materiaList.addAll(materialList);
                view.refreshView(1, materiaList);
                break;
            default:
                break;
        }
    }

    /** 首次加载时自动选中素材：优先第一个已下载的素材，否则选第一个 */
    public final void autoSelectMaterial(List<ARMaterial> datas) {
        // When the feature flag is off, the method returns without clearing autoSelectPending, so
        // a later load can still auto-select.
        if (!autoSelectPending || !FeatureFlags3.isAutoLoad()) {
            return;
        }
        NetworkUtil.refreshNetworkStatus(AppContext.getContext());
        // Auto-selection happens only for category id 0 on the special network type. Example: for
        // [A not downloaded, B downloaded] it picks B; for [A, B] with neither downloaded it picks
        // A; for an empty list it picks nothing.
        if (selectedCategory.getId() == 0 && NetworkUtil.isSpecialNetworkType()) {
            ARMaterial firstDownloaded = null;
            for (ARMaterial material : datas) {
                if (material.isDownloaded()) {
                    firstDownloaded = material;
                    break;
                }
            }
            if (firstDownloaded != null) {
                view.setCurItem(1, firstDownloaded);
                handleMaterialState(firstDownloaded, 1, 100);
            } else if (!datas.isEmpty()) {
                // No downloaded item, so the first item is used, if there is one.
                view.setCurItem(1, datas.get(0));
                handleMaterialState(datas.get(0), 1, 100);
            }

        }
        // Cleared even when the category or network check fails, so each arming of the flag gives
        // at most one attempt.
        autoSelectPending = false;
    }

    /** 刷新某个类别的二级类别列表 */
    public void refreshCategoryMaterials(ARMaterialCategroyList.ARMaterialCategroy category) {
        List<ARMaterialCategroyList.ARMaterialCategroy> data = materialManager.getSubCategories(category);
        view.refreshView(1, data);
    }

    @Override
    public void setListener(ARMaterialAdapter.MaterialClickListener listener) {
        this.listener = listener;
    }

    /**
     * 按状态处理素材：100 选中并准备素材，200 只通知外部
     */
    @Override
    public void handleMaterialState(ARMaterial material, int dataType, int state) {
        // Any state other than 100 or 200 notifies nothing, but every path still clears
        // pendingMaterial.
        if (state == 100 ) {
            notifyMaterialChanged(material, selectedCategory, 111);
            prepareMaterial(material, selectedCategory, dataType, material);
        } else if (state == 200) {
            notifyMaterialChanged(material, selectedCategory, 444);
        }
        pendingMaterial = null;
    }

    @Override
    public void handleMaterialEvent(MaterialConfig event) {
        // Null events and events with no items are ignored. Non-combined events use only their
        // first item.
        if (event == null || CollectionUtils2.isEmpty(event.getItems())) {
            return;
        }
        if (!event.isCombined()) {
            handleMaterialIdEvent(event);
        } else {
            handleDualSelectEvent(event);
        }
    }
   
    /**
     * 处理人脸素材和动图素材同时选中的事件
     */
    public final void handleDualSelectEvent(MaterialConfig event) {
        MaterialConfig.MaterialSelectItem faceDrivenEvent = null;
        MaterialConfig.MaterialSelectItem shadowEvent = null;
        // Items of type 1 and 2 are picked out; a later item of the same type overwrites an
        // earlier one.
        for (MaterialConfig.MaterialSelectItem m : event.getItems()) {
            if (m.getType() == 1) {
                faceDrivenEvent = m;
            } else if (m.getType() == 2) {
                shadowEvent = m;
            }
        }
        // The first category of type 3 is the target. Without such a category or without a type-1
        // item, nothing happens.
        List<ARMaterialCategroyList.ARMaterialCategroy> categroyList = materialManager.getCategories();
        ARMaterialCategroyList.ARMaterialCategroy arCategroy = null;
        for (ARMaterialCategroyList.ARMaterialCategroy category : categroyList) {
            if (category.getType() == 3) {
                arCategroy = category;
                break;
            }
        }
        if (arCategroy == null || faceDrivenEvent == null) {
            return;
        }
        // 素材不存在时提示原因
        ARMaterial faceDrivenMaterial = resolveMaterial(faceDrivenEvent);
        if (faceDrivenMaterial == null) {
            MaterialToastHelper.queryNonExistenceReason(faceDrivenEvent.getMaterialId(), view::showMaterialNonExistenceReason);
            return;
        }
        ARMaterial mixedMaterial = null;
        // The type-2 item is optional, but if it is given and its id is unknown, the whole event
        // is abandoned after the reason is shown.
        if (shadowEvent != null) {
            mixedMaterial = materialManager.getMaterialById(shadowEvent.getMaterialId());
            if (mixedMaterial == null) {
                MaterialToastHelper.queryNonExistenceReason(shadowEvent.getMaterialId(), view::showMaterialNonExistenceReason);
                return;
            }
        }
        selectedCategory = arCategroy;
        view.scrollToCategory(selectedCategory);
        handleMaterialState(faceDrivenMaterial, 1, 100);
        // Assigned after handleMaterialState on purpose, because that call resets pendingMaterial;
        // with the order swapped, the mixed material would be lost.
        pendingMaterial = mixedMaterial;
    }

    /**
     * 按素材id定位其所在类别并选中素材
     */
    public final void handleMaterialIdEvent(MaterialConfig event) {
        // Only the first item's id is used.
        int materialId = event.getItems().get(0).getMaterialId();
        ARMaterial curItem = materialManager.getMaterialById(materialId);
        if (curItem == null) {
            MaterialToastHelper.queryNonExistenceReason(materialId,(tip) -> {
                view.showMaterialNonExistenceReason(tip);
            });
            return;
        }
        ARMaterialCategroyList.ARMaterialCategroy category = null;
        ARMaterialCategroyList.ARMaterialCategroy targetCategroy = null;
        List<ARMaterialCategroyList.ARMaterialCategroy> categroyList = materialManager.getCategories();
        // First the top-level categories are searched for one that directly contains the material.
        // Only if none does are their sub-categories searched, which records both the parent and
        // the sub-category.
        for (ARMaterialCategroyList.ARMaterialCategroy tmp : categroyList) {
            if (curItem.belongsToCategory(tmp.getId())) {
                targetCategroy = tmp;
                break;
            }
        }
        if (targetCategroy == null) {
            List<ARMaterialCategroyList.ARMaterialCategroy> subCategroyList = null;
            for (ARMaterialCategroyList.ARMaterialCategroy tmp : categroyList) {
                subCategroyList = materialManager.getSubCategories(tmp);
                for (ARMaterialCategroyList.ARMaterialCategroy sub : subCategroyList) {
                    if (curItem.belongsToCategory(sub.getId())) {
                        targetCategroy = tmp;
                        category = sub;
                        break;
                    }
                }
            }
        }
        // If no category matches, the method ends silently without showing a reason.
        if (targetCategroy != null) {
            selectedCategory = targetCategroy;
            view.scrollToCategory(selectedCategory);
            // A direct match reloads the tab through selectMaterialById. A sub-category match
            // instead shows the sub-category's list with a back item and then selects the material
            // in it.
            if (category == null) {
                selectMaterialById(1, event.getItems().get(0).getMaterialId());
            } else {
                onCategoryChanged(1, category);
                handleMaterialState(curItem, 1, 100);
                view.setCurItem(1, curItem);
                view.refreshView(1, curItem);
            }
        }
    }

    /**
     * 处理入口Tab的点击 / 动图模式的退出
     */
    @Override
    public void onTabAction(int type) {
        // For type 1, the list is reloaded only when the current category is of type 2, which
        // restores its sub-category list. Types 2 and 3 return to the material list and leave
        // live-photo mode through the cached container. Every type ends with refreshView(type).
        if (type == 1) {
            if (selectedCategory.getType() == 2) {
                onTabChanged(type, selectedCategory);
            }
        } else if (type == 2 || type == 3) {
            onTabChanged(1, selectedCategory);
            AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
            container.getCurrentSession().exitLivePhotoMode();
        }
        view.refreshView(type);
    }

    @Override
    public void onCategoryChanged(int type, ARMaterialCategroyList.ARMaterialCategroy cateroyNew) {
        // Only list type 1 is handled. For type-2 categories, the back icon is placed before the
        // materials; the listener is notified for any category.
        if (type != 1) {
            return;
        }
        if (cateroyNew.getType() == 2) {
            List iconList = new ArrayList<>();
            iconList.add(createBackItem());
            iconList.addAll(materialManager.getMaterials(cateroyNew));
            view.refreshView(type, iconList);
        }
        if (listener != null) {
            listener.onCategoryClick(cateroyNew);
        }
    }

    public ARMaterialAdapter.IconItem createBackItem() {
        return new ARMaterialAdapter.IconItem(DrawableResources2.ar_back_showscene_half);
    }

    @Override
    public void setAutoSelectPending(boolean pend) {
        autoSelectPending = pend;
    }

    @Override
    public void showPhotoPicker(final int type, final ArParam arParam) {
        // The picker result is routed through a DelegatingFunction that holds this presenter and
        // arParam.
        view.showAddPhotoWindow(new DelegatingFunction(this, arParam));
    }

    @Override
    public void selectMaterialInCategory(int category, int intentId) {
        ARMaterialCategroyList.ARMaterialCategroy curCategory = null;
        ARMaterialCategroyList.ARMaterialCategroy curSubCategroy = null;
        List<ARMaterialCategroyList.ARMaterialCategroy> categroyList = materialManager.getCategories();
        // A top-level id match stops the outer loop. A sub-category match stops only the inner
        // loop.
        for (ARMaterialCategroyList.ARMaterialCategroy tmp : categroyList) {
            if (category == tmp.getId()) {
                curCategory = tmp;
                break;
            }
            // 二级
            List<ARMaterialCategroyList.ARMaterialCategroy> subCategroyList = materialManager.getSubCategories(tmp);
            for (ARMaterialCategroyList.ARMaterialCategroy sub : subCategroyList) {
                if (category == sub.getId()) {
                    curCategory = tmp;
                    curSubCategroy = sub;
                    break;
                }
            }
        }
        if (curCategory == null) return;
        // 预选 - 本类别
        ARMaterial selectMaterial = materialManager.getMaterialById(intentId);
        // The material is preselected only if it belongs to the matched top-level category or to
        // the matched sub-category; otherwise the method only switches to the category.
        if (selectMaterial != null && (selectMaterial.belongsToCategory(curCategory.getId()) || (curSubCategroy != null
                && selectMaterial.belongsToCategory(curSubCategroy.getId())))) {
            selectedCategory = curCategory;
            view.scrollToCategory(selectedCategory);
            if (curSubCategroy == null) {
                selectMaterialById(1, selectMaterial.getId());
            } else {
                onCategoryChanged(1, curSubCategroy);
                handleMaterialState(selectMaterial, 1, 100);
                view.setCurItem(1, selectMaterial);
                view.refreshView(1, selectMaterial);
            }
        } else {
            // 素材不属于该类别时只切换到该类别
            selectedCategory = curCategory;
            view.scrollToCategory(selectedCategory);
            onTabChanged(1, curCategory);
        }
    }

    public final void selectMaterialById(int dataType, int materialId) {
        if (dataType != 1) {
            return;
        }
        // When no category has been chosen yet, the default one is used.
        if (selectedCategory == null) {
            selectedCategory = ARMaterialCategroyList.ARMaterialCategroy.getDefault();
        }
        ARMaterial curItem = materialManager.getMaterialById(materialId);
        // Nothing happens if the material is unknown or lies outside selectedCategory. The order
        // matches handleMaterialState with state 100 (111 and then prepare), but pendingMaterial
        // is not cleared.
        if (curItem != null && curItem.belongsToCategory(selectedCategory.getId())) {
            onTabChanged(dataType, selectedCategory);
            view.setCurItem(dataType, curItem);
            view.refreshView(dataType, curItem);
            notifyMaterialChanged(curItem, selectedCategory,111);
            prepareMaterial(curItem, selectedCategory, dataType, curItem);
        }
    }

    public final ARMaterial resolveMaterial(MaterialConfig.MaterialSelectItem item) {
        // For -100, the custom photo material is used if present, otherwise the first material of
        // selectedCategory, and null if that list is empty.
        if (item.getMaterialId() == -100) {
            CustomPhotoMaterial custom = materialManager.getCustomPhotoMaterial();
            if (custom != null) {
                return custom;
            } else {
                List<ARMaterial> materials = materialManager.getMaterials(selectedCategory);
                return CollectionUtils2.isEmpty(materials) ? null : materials.get(0);
            }
        } else {
            return materialManager.getMaterialById(item.getMaterialId());
        }
    }

    public final void refreshFaceView() {
        // Slot 2 gets the materials linked to selectedMaterial with key 3; refreshPhotoView
        // mirrors this with slot 3 and key 2.
        view.refreshView(2, materialManager.getLinkedMaterials(selectedMaterial, 3, selectedCategory));
    }

    public final void refreshPhotoView() {
        view.refreshView(3, materialManager.getLinkedMaterials(selectedMaterial, 2, selectedCategory));
    }

    public final void prepareMaterial(final ARMaterial material
            , final ARMaterialCategroyList.ARMaterialCategroy category, final int type, final Object ext) {
        // A null material is reported as 333 and nothing else is done.
        if (material == null) {
            notifyMaterialChanged(null, category, 333);
            return;
        }
        if (material.isDownloaded() && !ARMaterialManager.needsUpdate(material)) {
            // Identity check: 222 is sent only when ext is the very same object, which is what the
            // shown callers pass.
            if (ext == material) {
                notifyMaterialChanged((ARMaterial) ext, category, 222);
            }
        } else {
            // When the network type is unknown, the error is shown, 333 is sent and the slot's
            // selection is cleared instead of downloading.
            if (!NetworkUtil.isNetworkTypeKnown()) {
                view.showNetError();
                notifyMaterialChanged(null, category, 333);
                view.setCurItem(type, null);
                return;
            }
            confirmFlowAndApply(material, category, type);
        }
    }

    public final void confirmFlowAndApply(final ARMaterial material
            , final ARMaterialCategroyList.ARMaterialCategroy category, final int type) {
        boolean alert = AppPrefs.defaultLog
                .getBoolean("PREF_KEY_AR_MATERIAL_FLOW_ALERT", true);
        NetworkUtil.refreshNetworkStatus(AppContext.getContext());
        // The alert preference defaults to true. The dialog appears only when the preference is
        // on, the material type is not 3 and the network is not the special type. Declining clears
        // the selection, and accepting downloads.
        boolean mustAlert = alert && material.getType() != 3 && !NetworkUtil.isSpecialNetworkType();
        if (mustAlert) {
            view.showArFlowAlertDialog(new Callback2<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    if (result) {
                        applyMaterial(ArMaterialPresenter.this, material, category, type);
                    } else {
                        view.setCurItem(type, null);
                    }
                }
            });
        } else {
            downloadMaterial(material, category, type);
        }
    }

    public final void downloadMaterial(final ARMaterial material, final ARMaterialCategroyList.ARMaterialCategroy category, final int type) {
        // The downloading flag makes a repeated call a no-op while a download is in progress.
        if (!material.isDownloading()) {
            material.setDownloading(true);
            view.notifyMaterialItem(type, material);
            materialManager.download(material, (progress, total, isNetError) -> {
                // Progress is stored as an integer percent, multiplied by 100 as a long before
                // dividing. Example: 512 of 2048 gives 51200 / 2048 = 25.
                material.setProgress((int) (progress * 100L / total));
            }, error -> {
                // Completion is handled on the main executor. An empty error or "0" means failure,
                // "1" means incompatible (the tab is also reloaded), and any other value is
                // treated as success and reported as 222.
                ThreadPools.getMainExecutor().execute(() -> {
                    material.setDownloading(false);
                    if (TextUtils.isEmpty(error) || "0".equals(error)) {
                        view.showDownloadFailed();
                        notifyMaterialChanged(material, category, 333);
                        view.setCurItem(type, null);
                    } else if ("1".equals(error)) {
                        view.showMaterialIncompatible();
                        notifyMaterialChanged(material, category, 333);
                        onTabChanged(type, category);
                        view.setCurItem(type, null);
                    } else {
                        notifyMaterialChanged(material, category, 222);
                        view.notifyMaterialItem(type, material);
                    }
                });
            });
        }

    }

    public void destroy() {
    }

    @Override
    public ArrayList<Integer> getSupportedIds() {
        return null;
    }
}
