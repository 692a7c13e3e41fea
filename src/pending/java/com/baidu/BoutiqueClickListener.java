/*
 * Handles taps on boutique status buttons by reading the button's state and its boutique. State 0
 * starts a download, state 2 cancels it, and state 5 installs the downloaded APK. Downloads go
 * through BoutiqueDownloadManager, which holds runners by boutique id; starting one sets the
 * button to state 2, so the next tap cancels. Each step does nothing for views that are not a
 * BoutiqueStatusButton. Boutiques with adType 1 or 2 are reported to AdManager when a download
 * starts and when install begins.
 */
package com.baidu;

import com.baidu.AppInitializer;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.boutique.BoutiqueDetail;
import com.baidu.input.layout.store.boutique.BoutiqueStatusButton;
import com.baidu.input.layout.store.boutique.process.BoutiqueDownloadInstallRunner;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.HashMap;

public class BoutiqueClickListener implements View.OnClickListener {
   public Context context;

   public BoutiqueClickListener(Context context) {
      this.context = context;
   }

   /**
    * Cancels the runner held under the boutique id, then calls recoveryState on the button.
    */
   public void cancelDownload(BoutiqueDetail detail, View view) {
      AppMethodBeat.i(131566);
      if(!(view instanceof BoutiqueStatusButton)) {
         AppMethodBeat.o(131566);
      } else {
         BoutiqueStatusButton button = (BoutiqueStatusButton)view;
         ToastUtil.showTextRes(this.context, R.string.plugin_download_cancle, 0);
         BoutiqueDownloadManager manager = BoutiqueDownloadManager.getInstance();
         String id = detail.getId();
         manager.cancelRunner(id);
         button.recoveryState();
         AppMethodBeat.o(131566);
      }
   }

   public void handleDownload(BoutiqueDetail detail, View view) {
      AppMethodBeat.i(131574);
      if(!(view instanceof BoutiqueStatusButton)) {
         AppMethodBeat.o(131574);
      } else {
         BoutiqueStatusButton button = (BoutiqueStatusButton)view;
         AppInitializer.refreshState(this.context);
         // Checked after refreshState; a false value stops with the mm_nosd message.
         if(!AppConfig3.keyboardVisible) {
            ToastUtil.showTextRes(this.context, R.string.mm_nosd, 0);
            AppMethodBeat.o(131574);
         } else {
            NetworkUtil.updateNetworkInfo(this.context);
            // Checked after updateNetworkInfo; a lockState of 0 or less stops with the no-network
            // message.
            if(AppConfig3.lockState <= 0) {
               ToastUtil.showTextRes(this.context, R.string.network_nonetwork, 0);
               AppMethodBeat.o(131574);
            } else {
               String id = detail.getId();
               // A true result from attachListener skips creating a runner, so repeat taps start
               // no second download for the same id.
               if(!BoutiqueDownloadManager.getInstance().attachListener(id, button)) {
                  BoutiqueDownloadInstallRunner runner = new BoutiqueDownloadInstallRunner(detail, button, button);
                  BoutiqueDownloadManager manager = BoutiqueDownloadManager.getInstance();
                  String runnerId = detail.getId();
                  // Registered before it starts, so a cancel that comes right away can find it by
                  // id.
                  manager.addRunner(runnerId, runner);
                  runner.start();
                  button.setProgress(0);
                  byte downloadingState = 2;
                  // State 2 sends the next tap to cancelDownload.
                  button.setState(downloadingState);
                  if(detail.adType == 2 || detail.adType == 1) {
                     AdManager adManager = AdManager.getInstance();
                     byte eventType = 3;
                     adManager.report(eventType, detail.reportId, detail.reportName, detail.reportExtra, detail.getId());
                  }

                  // A true type logs record 8, false logs record 9.
                  if(button.getType()) {
                     DiagnosticPayloadEncoder.appendMessRecord(8, detail.getId());
                  } else {
                     DiagnosticPayloadEncoder.appendMessRecord(9, detail.getId());
                  }

                  int position = button.getPosition();
                  // -1 means the button has no position; otherwise both the id and the position
                  // are counted.
                  if(position != -1) {
                     BehaviorLogger.getInstance().addCount(50035, detail.getId());
                     BehaviorLogger.getInstance().addCount(50037, position);
                  }
               }

               AppMethodBeat.o(131574);
            }
         }
      }
   }

   public void installApk(BoutiqueDetail detail, View view) {
      AppMethodBeat.i(131577);
      if(!(view instanceof BoutiqueStatusButton)) {
         AppMethodBeat.o(131577);
      } else {
         BoutiqueStatusButton button = (BoutiqueStatusButton)view;
         String path = detail.getApkPath();
         File apkFile;
         // Without a stored path, the file is taken as getExternalFilesPath("/boutique/") plus
         // apks/<id>.apk, for example .../apks/42.apk for id 42.
         if(path != null) {
            apkFile = new File(path);
         } else {
            StringBuilder builder = new StringBuilder();
            FilePathManager pathManager = FilePathManager.getInstance();
            String boutiqueDir = pathManager.getExternalFilesPath("/boutique/");
            path = builder.append(boutiqueDir).append("apks/").append(detail.getId()).append(".apk").toString();
            apkFile = new File(path);
         }

         ApkInstaller.install(this.context, apkFile.getAbsolutePath());
         HashMap<String, Integer> notificationIds = BoutiqueStatusButton.notificationIds;
         // A notification saved for this id is cancelled and its entry removed, so it is not
         // cancelled twice.
         if(notificationIds != null && notificationIds.size() != 0) {
            Integer notificationId = BoutiqueStatusButton.notificationIds.get(detail.getId());
            if(notificationId != null) {
               NotificationHelper.getInstance().cancelNotification(notificationId.intValue());
               BoutiqueStatusButton.notificationIds.remove(detail.getId());
            }
         }

         // For buttons with a position, the install time is saved under the boutique id.
         if(button.getPosition() != -1) {
            DownloadInfo info = new DownloadInfo();
            info.setTime(System.currentTimeMillis());
            StateHolder holder = new StateHolder();
            holder.state = info;
            BoutiqueDownloadManager.getInstance();
            DownloadStateStore.getInstance().save(detail.getId(), holder);
         }

         AppMethodBeat.o(131577);
      }
   }

   @Override
   public void onClick(View view) {
      AppMethodBeat.i(131564);
      if(view instanceof BoutiqueStatusButton) {
         BoutiqueStatusButton button = (BoutiqueStatusButton)view;
         BoutiqueDetail boutique = button.getBoutique();
         if(boutique == null) {
            AppMethodBeat.o(131564);
         } else {
            // 0 starts a download, 2 cancels, 5 reports event 256 for adType 1 or 2 and then
            // installs; any other state does nothing.
            switch(button.getState()) {
            case 0:
               this.onInstallClick(boutique, button);
               break;
            case 2:
               this.cancelDownload(boutique, button);
               break;
            case 5:
               if(boutique.adType == 2 || boutique.adType == 1) {
                  AdManager adManager = AdManager.getInstance();
                  short eventType = 256;
                  adManager.report(eventType, boutique.reportId, boutique.reportName, boutique.reportExtra, boutique.getId());
               }

               this.installApk(boutique, button);
            default:
            }

            AppMethodBeat.o(131564);
         }
      } else {
         AppMethodBeat.o(131564);
      }
   }

   /**
    * Only hands off to handleDownload.
    */
   public void onInstallClick(BoutiqueDetail detail, View view) {
      AppMethodBeat.i(131569);
      this.handleDownload(detail, view);
      AppMethodBeat.o(131569);
   }
}
