/*
 * Hosts a single VivoMechanicalKbFragment inside the activity's content view and closes itself
 * once it is no longer in front. onCreate registers a home-key receiver that only acts when
 * onPause has set the paused flag. onHomePressed then hides the input method view if one is shown
 * and finishes the activity, and onStop finishes it as well. onDestroy unregisters the receiver
 * and clears the field.
 */
package com.baidu.input.simulation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.AppConfig3;
import com.baidu.AppContext;
import com.baidu.FragmentOps;
import com.baidu.HomeKeyReceivers;
import com.baidu.NullChecks;
import com.baidu.ToastUtil;
import com.baidu.WindowStyler;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.basecomponent.ImeBaseAppCompatActivity;
import com.baidu.input_vivo.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VivoMechanicalKeyboardActivity extends ImeBaseAppCompatActivity {
    /**
     * Created and added in onCreate; it stays null until then.
     */
    public VivoMechanicalKbFragment fragment;
    /**
     * Maps view ids to found views for _$_findCachedViewById. Only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache;
    public BroadcastReceiver homeKeyReceiver;
    /**
     * Written by onPause and onResume and read by homeKeyReceiver, so a home key press is ignored
     * while the activity is in front.
     */
    public boolean paused;

    public VivoMechanicalKeyboardActivity() {
        AppMethodBeat.i(80875);
        viewCache = new LinkedHashMap<>();
        // Closes the activity when the home key is pressed while it is paused.
        homeKeyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppMethodBeat.i(390);
                NullChecks.checkParam(context, "context");
                NullChecks.checkParam(intent, "intent");
                boolean wasPaused = VivoMechanicalKeyboardActivity.this.paused;
                if (wasPaused && HomeKeyReceivers.isHomeKey(intent)) {
                    VivoMechanicalKeyboardActivity.this.onHomePressed();
                }
                AppMethodBeat.o(390);
            }
        };
        AppMethodBeat.o(80875);
    }

    public final void onHomePressed() {
        AppMethodBeat.i(80893);
        // The input method service is shared app state and may be null; its soft input is hidden
        // only when its input view is currently shown.
        if (AppContext.imeService != null && AppContext.imeService.isInputViewShown()) {
            AppContext.imeService.hideSoft(true);
        }
        // The guard avoids calling finish a second time when onStop or an earlier home press has
        // already started finishing.
        if (!isFinishing()) {
            finish();
        }
        AppMethodBeat.o(80893);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        AppMethodBeat.i(80895);
        this.viewCache.clear();
        AppMethodBeat.o(80895);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        View view;
        AppMethodBeat.i(80896);
        Map<Integer, View> map = this.viewCache;
        View view2 = map.get(Integer.valueOf(i));
        // On a cache miss the view is looked up with findViewById. A null result is not cached, so
        // the next call for that id searches again.
        if (view2 == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                view = null;
                AppMethodBeat.o(80896);
                return view;
            }
            map.put(Integer.valueOf(i), findViewById);
            view2 = findViewById;
        }
        view = view2;
        AppMethodBeat.o(80896);
        return view;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(80880);
        super.onCreate(bundle);
        // requestWindowFeature has to run before any content is added, so this call comes before
        // the fragment transaction below.
        requestWindowFeature(1);
        WindowStyler.apply(getWindow());
        // The receiver is registered here and unregistered in onDestroy, so it stays active for
        // the whole life of the activity.
        HomeKeyReceivers.register(this, this.homeKeyReceiver);
        // The fragment goes into the activity's root content container, using that container's id
        // as the transaction target.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        this.fragment = new VivoMechanicalKbFragment();
        FragmentOps transaction = getSupportFragmentManager().openTransaction();
        int id = viewGroup.getId();
        VivoMechanicalKbFragment vivoMechanicalKbFragment = this.fragment;
        if (vivoMechanicalKbFragment != null) {
            transaction.add(id, vivoMechanicalKbFragment);
            transaction.commit();
            AppMethodBeat.o(80880);
            return;
        }
        NullChecks.throwUninitialized("fragment");
        throw null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppMethodBeat.i(80881);
        super.onNewIntent(intent);
        ToastUtil.show(AppConfig3.getAppContext(), R.string.mechanical_keyboard_tip, 0);
        AppMethodBeat.o(80881);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(80885);
        // The flag is set before super.onPause so that a home broadcast arriving during the pause
        // already sees it.
        this.paused = true;
        super.onPause();
        AppMethodBeat.o(80885);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(80883);
        this.paused = false;
        super.onResume();
        AppMethodBeat.o(80883);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(80888);
        super.onStop();
        // Finishing on every stop means the activity does not stay in the back stack once it is
        // hidden.
        if (!isFinishing()) {
            finish();
        }
        AppMethodBeat.o(80888);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(80890);
        super.onDestroy();
        BroadcastReceiver broadcastReceiver = this.homeKeyReceiver;
        if (broadcastReceiver != null) {
            HomeKeyReceivers.unregister(this, broadcastReceiver);
            // Clearing the field makes a second pass through onDestroy skip unregistering a
            // receiver that is already gone.
            this.homeKeyReceiver = null;
        }
        AppMethodBeat.o(80890);
    }
}
