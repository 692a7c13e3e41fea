/*
 * Shows the About screen. onCreateView inflates the layout, and onViewCreated hands the view to
 * initViews, which fills the VAboutView header and places an AboutPreferenceFragment in the
 * preference container. Each method wraps its body in AppMethodBeat.i and AppMethodBeat.o calls
 * that share one number, and o runs before every return. onStop sets a flag on the host activity,
 * which must be an ImeSubConfigActivity.
 */
package com.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input_vivo.R;
import com.torviria.widget.about.VAboutView;

public class AboutFragment extends BasePreferenceFragment {
    /**
     * Set in initViews, so it is null until onViewCreated has run.
     */
    public VAboutView aboutView;

    public final void initViews(View view) {
        AppMethodBeat.i(118384);
        this.aboutView = (VAboutView) view.findViewById(R.id.about_view);
        // A pad per VIVOUtils.isPad gets 10 dp of padding on the left and right, and any other
        // device gets 0; top and bottom padding are always 0.
        int horizontalPadding = VIVOUtils.isPad() ? DisplayUtils.dp2px(10.0F) : 0;
        this.aboutView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        this.aboutView.setTitleBarText(getResources().getString(R.string.settings_about));
        // The navigation button finishes the whole host activity rather than popping this
        // fragment.
        this.aboutView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(151968);
                AboutFragment.this.requireActivity().finish();
                AppMethodBeat.o(151968);
            }
        });
        this.aboutView.setAppIcon(ResourceCompat.getDrawable(view.getContext(), R.drawable.icon_launcher_12dp));
        this.aboutView.setAppName(requireActivity().getApplicationInfo().loadLabel(requireActivity().getPackageManager()).toString());
        // AppConfig3.versionName fills the placeholder in the setting_version_name format string.
        this.aboutView.setAppVersion(String.format(requireActivity().getResources().getString(R.string.setting_version_name), AppConfig3.versionName));
        this.aboutView.setCopyRight(requireActivity().getResources().getString(R.string.settings_copyright_txt));
        this.aboutView.setIcp(requireActivity().getResources().getString(R.string.settings_icp_no));
        AboutPreferenceFragment aboutPreferenceFragment = new AboutPreferenceFragment();
        // The replace goes through the parent fragment manager. commit only schedules it, so the
        // preference fragment is attached after this method returns, not before showPreferenceList
        // runs.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.vigour_preference_container, aboutPreferenceFragment);
        transaction.commit();
        this.aboutView.showPreferenceList(true);
        AppMethodBeat.o(118384);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppMethodBeat.i(118382);
        View inflate = layoutInflater.inflate(R.layout.vigour_about_fragment_layout, viewGroup, false);
        AppMethodBeat.o(118382);
        return inflate;
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(118385);
        super.onStop();
        ((ImeSubConfigActivity) requireActivity()).childLaunched = true;
        AppMethodBeat.o(118385);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        AppMethodBeat.i(118383);
        super.onViewCreated(view, bundle);
        initViews(view);
        AppMethodBeat.o(118383);
    }
}
