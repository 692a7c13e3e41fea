/*
 * Turns the suggestion results that the input core pushes into cloud service objects and routes
 * them to the suggestion bar, the event bus or the candidate popups, and writes related values
 * back into the core config. updateSugResult is the main path. It converts each candidate with
 * convertToService and gives the listeners the candidate texts. It then stores the compacted
 * services and the state, copies ids into SugAction's static fields, and either resets the sug
 * state or passes the services on through sendCloudServices. The stored sugState feeds
 * getStateValue and reportShown and sets the close flag that sendCloudServices passes along.
 * setCloudVisible, cancel and showCandidate work through the service's PopupControl and do nothing
 * when there is none.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.CloudInfo;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.ime.cloudinput.SugAction;
import com.baidu.input.ime.searchservice.bean.SuggestEventBean;
import com.baidu.input_vivo.R;
import com.baidu.iptcore.info.IptCoreCandInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CloudSuggestPresenter extends SuggestPresenterBase {
    /**
     * Gives access to the components used by the popup and service-routing methods; updateSugState
     * and convertToService reach components through ImeGlobal.imeService instead.
     */
    public final ImeService imeService;
    /**
     * Last state passed in by updateSugResult, or 0 when that call got null; a value of 1 becomes
     * the close flag that sendCloudServices passes along.
     */
    public int sugState = 0;
    /**
     * Non-null services from the latest updateSugResult, or null when it produced none.
     */
    public CloudOutputService[] cloudServices;
    /**
     * Receivers of the candidate text lists; notifyListeners calls each one in insertion order on
     * the caller's thread.
     */
    public List<ResultCallback14> listeners = new ArrayList();

    public CloudSuggestPresenter(ImeService imeService) {
        AppMethodBeat.i(136433);
        this.imeService = imeService;
        AppMethodBeat.o(136433);
    }

    @Override
    public void reportShown() {
        AppMethodBeat.i(136434);
        // Pushes the stored state to the core config under SUG_STATE; this is 0 until
        // updateSugResult has stored a state.
        IptCoreManager.getCoreConfig().setInt(CoreConfigKeys.SUG_STATE, getStateValue());
        AppMethodBeat.o(136434);
    }

    @Override
    public void clearSugResults() {
        AppMethodBeat.i(136462);
        // Only the listeners see an empty list; cloudServices, sugState and the sug bar keep what
        // the last update left.
        notifyListeners(Collections.emptyList());
        AppMethodBeat.o(136462);
    }

    public void setCloudVisible(boolean z) {
        AppMethodBeat.i(136439);
        // Without a popup control the call does nothing, so visibility stays as it was.
        PopupControl popupControl = this.imeService.components.getPopupControl();
        if (popupControl != null) {
            if (z) {
                popupControl.postShowAll();
            } else {
                popupControl.postHideAll();
            }
        }
        AppMethodBeat.o(136439);
    }

    @Override
    public void cancel() {
        AppMethodBeat.i(136437);
        PopupControl popupControl = this.imeService.components.getPopupControl();
        if (popupControl != null) {
            // Queues a delayed hide with the value 500 and then hides all popups at once; nothing
            // happens without a popup control.
            popupControl.postHideDelayed(500L);
            popupControl.hideAll();
        }
        AppMethodBeat.o(136437);
    }

    public void onSugSelected(int i) {
    }

    @Override
    public void sendSugSwitchState() {
        AppMethodBeat.i(136435);
        int i;
        // Maps the key layout flag to the value sent under SUG_SWITCH: disabled or flag 0 gives
        // 255, flag 1 gives 2, flag 2 gives 1, flag 3 gives 10, and any other flag falls back to
        // 255. For example, keyLayoutFlag 2 with suggestions enabled sends 1.
        if (!isEnabled()) {
            i = 255;
        } else if (ImeSettingsLoader.keyLayoutFlag == (byte) 0) {
            i = 255;
        } else if (ImeSettingsLoader.keyLayoutFlag == (byte) 1) {
            i = 2;
        } else if (ImeSettingsLoader.keyLayoutFlag == (byte) 2) {
            i = 1;
        } else if (ImeSettingsLoader.keyLayoutFlag == (byte) 3) {
            i = 10;
        } else {
            i = 255;
        }
        IptCoreManager.getCoreConfig().setInt(CoreConfigKeys.SUG_SWITCH, i);
        AppMethodBeat.o(136435);
    }

    public void showCandidate(IptCoreCandInfo iptCoreCandInfo) {
        AppMethodBeat.i(136441);
        PopupControl popupControl = this.imeService.components.getPopupControl();
        // Candidates that arrive while there is no popup control are dropped, not queued.
        if (popupControl != null) {
            dispatchCandidate(iptCoreCandInfo, popupControl);
        }
        AppMethodBeat.o(136441);
    }

    public final void sendCloudServices(boolean z) {
        AppMethodBeat.i(136464);
        // The field is read once, so the event bean and the checks below all use the same array.
        CloudOutputService[] cloudOutputServiceArr = this.cloudServices;
        // The bean is built before the empty check but is used only by the two non-empty branches;
        // z becomes its isToClose flag.
        SuggestEventBean suggestEventBean = new SuggestEventBean(CloudInfo.getEditorId(), cloudOutputServiceArr, z);
        // A null or empty array dismisses the bar's cards. Editor ids of 101 and above get the
        // services through an EventBus3 SugEvent, while lower ids hand them straight to the sug
        // bar view, which is skipped when absent.
        if (CollectionUtils2.isEmpty(cloudOutputServiceArr)) {
            if (this.imeService.components.getSugBarView() != null) {
                this.imeService.components.getSugBarView().dismissCards();
            }
        } else if (CloudInfo.getEditorId() >= 101) {
            EventBus3.getDefault().post(new SugEvent(suggestEventBean));
        } else if (this.imeService.components.getSugBarView() != null) {
            this.imeService.components.getSugBarView().showServices(suggestEventBean.getCloudOutputServices(), suggestEventBean.isToClose());
        }
        AppMethodBeat.o(136464);
    }

    public final void dispatchCandidate(IptCoreCandInfo iptCoreCandInfo, PopupControl popupControl) {
        AppMethodBeat.i(136444);
        // A null candidate counts as type 0 and takes the final hide branch. Type 2 shows all
        // popups, and types 1, 39 and 27 hide all and then show the candidate with the second
        // argument 0, 2 and 4 in that order; every other type hides all. For example, type 27 ends
        // in showCandidate(task, 4). Unlike showCandidate, this method does not check popupControl
        // for null.
        int candType = iptCoreCandInfo == null ? 0 : iptCoreCandInfo.candType();
        if (candType == 2) {
            popupControl.postShowAll();
        } else if (candType == 1) {
            popupControl.postHideAll();
            popupControl.showCandidate(new SugCandidateTask(iptCoreCandInfo, 0), 0);
        } else if (candType == 39) {
            popupControl.postHideAll();
            popupControl.showCandidate(new SugCandidateTask(iptCoreCandInfo, 0), 2);
        } else if (candType == 27) {
            popupControl.postHideAll();
            popupControl.showCandidate(new SugCandidateTask(iptCoreCandInfo, 0), 4);
        } else {
            popupControl.postHideAll();
            popupControl.hideAll();
        }
        AppMethodBeat.o(136444);
    }

    public static CloudOutputService convertToService(IptCoreCandInfo iptCoreCandInfo) {
        AppMethodBeat.i(136473);
        CloudOutputService cloudOutputService = new CloudOutputService();
        // Copies type, text, id, image url bytes and content from the core candidate; the branches
        // below read fields of the service object, such as type, word, contentUrl and imageUrl, as
        // these setters left them.
        cloudOutputService.set_service_type(iptCoreCandInfo.serviceType());
        cloudOutputService.set_uni(iptCoreCandInfo.uni());
        cloudOutputService.id = iptCoreCandInfo.uid();
        if (!TextUtils.isEmpty(iptCoreCandInfo.imgUrl())) {
            // getBytes encodes the url with the platform default charset; a null or empty url or
            // content is skipped, so the object keeps its own values.
            cloudOutputService.set_img_url(iptCoreCandInfo.imgUrl().getBytes());
        }
        if (!TextUtils.isEmpty(iptCoreCandInfo.serviceContent())) {
            cloudOutputService.set_img(iptCoreCandInfo.serviceContent());
        }
        cloudOutputService.setSugAdStyle(iptCoreCandInfo.getSugAdStyle());
        // A non-null wm ad info replaces the ad style set just above, so only one of the two is
        // kept.
        if (iptCoreCandInfo.getWmSugAdInfo() != null) {
            cloudOutputService.setSugAdStyle(iptCoreCandInfo.getWmSugAdInfo());
        }
        boolean z = true;
        // Bit 64 of the flag gives hasContentUrl: a flag of 65 sets it, and a flag of 1 clears it.
        if ((iptCoreCandInfo.flag() & 64) == 0) {
            z = false;
        }
        cloudOutputService.hasContentUrl = z;
        cloudOutputService.containsSugCard = iptCoreCandInfo.isContainsSugCard();
        // Candidate type 35 marks the service as an associate cloud service; other types leave
        // both fields as the object started.
        if (iptCoreCandInfo.candType() == 35) {
            cloudOutputService.isInAssociate = true;
            cloudOutputService.isCloudServiceLian = true;
        }
        if (cloudOutputService.type == 4) {
            // A null or empty rect leaves scaleRect null. Otherwise it is stored in the order
            // left, right, top, bottom, so a rect (10, 20, 110, 80) becomes [10, 110, 20, 80].
            if (iptCoreCandInfo.imgRect() == null || iptCoreCandInfo.imgRect().isEmpty()) {
                cloudOutputService.scaleRect = null;
            } else {
                cloudOutputService.scaleRect = new int[4];
                cloudOutputService.scaleRect[0] = iptCoreCandInfo.imgRect().left;
                cloudOutputService.scaleRect[1] = iptCoreCandInfo.imgRect().right;
                cloudOutputService.scaleRect[2] = iptCoreCandInfo.imgRect().top;
                cloudOutputService.scaleRect[3] = iptCoreCandInfo.imgRect().bottom;
            }
        } else if (cloudOutputService.type == 7 && TextUtils.isEmpty(cloudOutputService.word) && cloudOutputService.contentUrl != null) {
            // A type 7 service that has a content url but no word gets the localized picture
            // string as its word.
            cloudOutputService.word = ImeGlobal.imeService.getString(R.string.picture);
        }
        if (cloudOutputService.imageUrl != null) {
            // The cache path is looked up only for a non-null imageUrl.
            cloudOutputService.cachePath = ImeGlobal.imeService.components.getCacheManager().getCachePath(cloudOutputService.imageUrl);
        }
        if (cloudOutputService.type == 11) {
            // For type 11, data is cleared first and then set to the cache path of tipImgUrl, or
            // of tipIconUrl when tipImgUrl is empty. It stays null if both are empty or if the
            // stored style is not an IptCoreCandInfo.SugAdStyle.
            cloudOutputService.data = null;
            Object sugAdStyle = cloudOutputService.getSugAdStyle();
            if (sugAdStyle instanceof IptCoreCandInfo.SugAdStyle) {
                IptCoreCandInfo.SugAdStyle sugAdStyle2 = (IptCoreCandInfo.SugAdStyle) sugAdStyle;
                String str = TextUtils.isEmpty(sugAdStyle2.tipImgUrl) ? sugAdStyle2.tipIconUrl : sugAdStyle2.tipImgUrl;
                if (!TextUtils.isEmpty(str)) {
                    cloudOutputService.data = ImeGlobal.imeService.components.getCacheManager().getCachePath(str);
                }
            }
        }
        AppMethodBeat.o(136473);
        return cloudOutputService;
    }

    public void updateSugResult(SuggestionState suggestionState) {
        AppMethodBeat.i(136451);
        CloudOutputService[] services = null;
        // A null state or a count of 0 or less skips conversion and listener notification and
        // leaves services null, so the update ends in resetSugState.
        if (!(suggestionState == null || suggestionState.getCandCount() <= 0)) {
            int candCount = suggestionState.getCandCount();
            Logger5.info("sug_info", "updateSugResult: Count: " + candCount + " SugState: " + suggestionState.getState() + " ActionType: " + suggestionState.getPageNo() + " SourceId: " + suggestionState.getInputMode() + " SelectedPos: " + suggestionState.getSelectPos());
            List<TextHolder> arrayList = new ArrayList<>();
            CloudOutputService[] cloudOutputServiceArr = new CloudOutputService[candCount];
            // Null candidates leave null slots and add no text. For example, 3 candidates with
            // index 1 null give [s0, null, s2], which is compacted below to [s0, s2], and the
            // listeners get 2 texts.
            for (int i = 0; i < candCount; i++) {
                IptCoreCandInfo candidate = suggestionState.getCandidate(i);
                if (candidate != null) {
                    cloudOutputServiceArr[i] = convertToService(candidate);
                    arrayList.add(new TextHolder(candidate.uni()));
                }
            }
            List arrayList2 = new ArrayList();
            for (CloudOutputService cloudOutputService : cloudOutputServiceArr) {
                if (cloudOutputService != null) {
                    arrayList2.add(cloudOutputService);
                }
            }
            // If every candidate was null, services stays null, yet the listeners still get the
            // empty text list.
            if (!Utils.isEmpty(arrayList2)) {
                services = (CloudOutputService[]) arrayList2.toArray(new CloudOutputService[0]);
            }
            // Listeners hear about the texts before cloudServices and sugState change, so a
            // listener that reads them sees the previous update's values.
            notifyListeners(arrayList);
        }
        this.cloudServices = services;
        this.sugState = suggestionState == null ? 0 : suggestionState.getState();
        if (suggestionState != null) {
            // These are static fields, so every reader of SugAction shares the latest ids; a null
            // state leaves them unchanged.
            SugAction.sugId = suggestionState.getSugId();
            SugAction.sourceId = suggestionState.getInputMode();
            SugAction.type = suggestionState.getPageNo();
        }
        // An empty result resets the sug state across components; otherwise the services go out
        // with the close flag set when the state is 1.
        if (Utils.isEmpty(this.cloudServices)) {
            ImeGlobal.imeService.components.resetSugState();
        } else {
            sendCloudServices(this.sugState == 1);
        }
        AppMethodBeat.o(136451);
    }

    public final void notifyListeners(List<TextHolder> list) {
        AppMethodBeat.i(136453);
        // list must be non-null, because its size is logged before the loop.
        Logger5.debug("sug_info_iptcore", "notifySugUpdate: " + list.size());
        // A listener must not add or remove listeners during onResult, because the ArrayList
        // iterator would then throw ConcurrentModificationException.
        for (ResultCallback14 onResult : this.listeners) {
            onResult.onResult(list);
        }
        AppMethodBeat.o(136453);
    }

    @Override
    public void sendInputText(String str) {
        AppMethodBeat.i(136467);
        // Hands the text to the core config under SUG_INPUT_TEXT.
        IptCoreManager.getCoreConfig().setString(CoreConfigKeys.SUG_INPUT_TEXT, str);
        AppMethodBeat.o(136467);
    }

    public void updateSugState(SugCardState sugCardState) {
        AppMethodBeat.i(136476);
        // This uses getSugBar from ImeGlobal.imeService, not getSugBarView on this presenter's
        // service, and does nothing when there is no bar.
        SugBarView sugBar = ImeGlobal.imeService.components.getSugBar();
        if (sugBar != null) {
            ((SugCardPresenter) sugBar.getSugState()).setCardData(sugCardState);
            // The card data is set before the count check, even when it is null; a null or empty
            // state then dismisses the cards.
            if (sugCardState == null || sugCardState.getCount() == 0) {
                sugBar.dismissCards();
            } else {
                int selectedIndex = sugCardState.getSelectedIndex();
                // The selected card is shown only while the bar is on screen and the index is not
                // negative, so an index of -1 leaves the current card.
                if (sugBar.isShownOnScreen() && selectedIndex >= 0) {
                    sugBar.showCardAt(selectedIndex, false);
                }
            }
        }
        AppMethodBeat.o(136476);
    }

    public void onSugDismissed(int i) {
    }

    /** The sug state that the core pushed last (0 when none). */
    @Override
    public int getStateValue() {
        return this.sugState;
    }

    /** The core switched the cloud suggestion toggle: the cloud popups are shown (on) or hidden. */
    public void applyToggle(boolean on) {
        // Goes through setCloudVisible, so the toggle has no effect while there is no popup
        // control.
        setCloudVisible(on);
    }

    /** The panel tab that the core asked the suggestion popups to show, -1 before it asks. */
    public int panelState = -1;
    /** The flags of the panel state that the core set last (0 when none). */
    public int panelStateFlag;

    /** The core switched the suggestion panel to the tab {@code tabId}. */
    public void applyPanelState(int tabId) {
        this.panelState = tabId;
    }

    /** The core set the flags of the suggestion panel's state. */
    public void applyPanelStateFlag(int flag) {
        this.panelStateFlag = flag;
    }
}
