/*
 * Hosts a skin category page. onCreate accepts only intents that carry the expected key extra,
 * then builds a title bar above an OpcateSkinView fed from the url, name, skin type, id and token
 * extras. Pause, resume and key presses are passed on to that view, and finish and onDestroy close
 * its popups and drop the references. The skinView field is the shared state: every relay checks
 * it for null, so calls that arrive after finish leave the view alone. The view's restored flag
 * decides whether a Home press ends the activity.
 */
package com.baidu.input;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.ActionRecorder;
import com.baidu.AdInfo;
import com.baidu.StatManager;
import com.baidu.OpcateSkinView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.layout.widget.VivoCustomActivityTitle;
import com.baidu.input_vivo.R;

public class ImeOpcateSkinActivity extends ImeHomeFinishActivity {
    public OpcateSkinView skinView;
    public RelativeLayout contentLayout;
    public VivoCustomActivityTitle titleBar;

    public ImeOpcateSkinActivity() {
    }

    @Override
    public void finish() {
        // Closes the view's popups before the window goes and clears the field. From then on the
        // relays below skip the view and shouldFinishWhenHome returns true.
        AppMethodBeat.i(98453);
        if (this.skinView != null) {
            this.skinView.dismissAllPopups();
            this.skinView = null;
        }

        super.finish();
        AppMethodBeat.o(98453);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(98448);
        super.onCreate(savedInstanceState);
        // Only launches that carry the internal key are accepted
        int key = this.getIntent().getIntExtra("key", 0);
        // On a mismatch, or when the extra is absent and reads as 0, nothing is built and skinView
        // stays null, so the other callbacks do nothing.
        if (key != 48424) {
            this.finish();
            AppMethodBeat.o(98448);
        } else {
            // Window features must be requested before setContentView further down, or Android
            // rejects the request.
            this.requestWindowFeature(1);
            this.titleBar = (VivoCustomActivityTitle)((LayoutInflater)this.getSystemService("layout_inflater")).inflate(R.layout.ime_custom_activity_title, null);
            // The title bar is inflated without a parent; its listener reacts only to the back
            // banner and closes the screen through finish.
            this.titleBar.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(106504);
                    if (v.getId() == R.id.banner_back) {
                        ImeOpcateSkinActivity.this.finish();
                    }

                    AppMethodBeat.o(106504);
                }
            });
            this.contentLayout = new RelativeLayout(this);
            Intent intent = this.getIntent();
            String url = (String)intent.getExtras().get("url");
            String name = intent.getExtras().getString("name");
            ((ImeTextView)this.titleBar.findViewById(R.id.banner_heading)).setText(name);
            int type = intent.getIntExtra("skin_type", 0);
            int id = intent.getIntExtra("skin_id", 0);
            String token = intent.getStringExtra("skin_token");
            // Missing type and id extras fall back to 0, and a missing token to null.
            this.skinView = new OpcateSkinView(this, 1, url, false, id, type, token);
            // The skin view is placed below the title bar by a rule on the title bar's id, so the
            // bar must be added to the same RelativeLayout.
            RelativeLayout.LayoutParams skinVewLayout = new RelativeLayout.LayoutParams(-1, -1);
            skinVewLayout.addRule(3, this.titleBar.getId());
            this.contentLayout.setBackgroundColor(-1118482);
            this.contentLayout.addView(this.titleBar, new ViewGroup.LayoutParams(-1, -2));
            this.contentLayout.addView(this.skinView, skinVewLayout);
            this.setContentView(this.contentLayout);
            // Only when the view already shows its network error are the action recorded, the
            // loading ad (if the view has one) reported, and onStart called.
            if (this.skinView.isNetErrorShowing()) {
                ActionRecorder.getInstance().record(90);
                AdInfo adInfo = this.skinView.getLoadingAdInfo();
                if (adInfo != null) {
                    StatManager.getInstance().report(1, adInfo.getAdId(), adInfo.getPositionId(), adInfo.getPlanId(), null);
                }

                this.skinView.onStart();
            }

            AppMethodBeat.o(98448);
        }
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(98452);
        super.onDestroy();
        // Covers a destruction that did not go through finish, where the view is still set;
        // afterwards all three fields are cleared.
        if (this.skinView != null) {
            this.skinView.dismissAllPopups();
        }

        this.titleBar = null;
        this.skinView = null;
        this.contentLayout = null;
        AppMethodBeat.o(98452);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(98449);
        // The view gets the first chance at each key; only keys it does not consume reach the
        // default handling.
        if (this.skinView != null && this.skinView.onKeyDown(keyCode, event)) {
            AppMethodBeat.o(98449);
            return true;
        } else {
            boolean handled = super.onKeyDown(keyCode, event);
            AppMethodBeat.o(98449);
            return handled;
        }
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(98451);
        super.onPause();
        if (this.skinView != null) {
            this.skinView.onPause();
        }

        AppMethodBeat.o(98451);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(98450);
        super.onResume();
        if (this.skinView != null) {
            // Resume maps to the view's onRestart. onStart is called only once, from onCreate, and
            // only in the network-error case.
            this.skinView.onRestart();
        }

        AppMethodBeat.o(98450);
    }

    @Override
    public boolean shouldFinishWhenHome() {
        // A missing view, or a view that is not restored, lets Home finish the activity; a
        // restored view keeps it.
        return this.skinView == null || !this.skinView.restored;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
