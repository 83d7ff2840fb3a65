/*
 * Opens the add-person screen from the reminder settings page's top-right button, by building a
 * launcher intent for AddPersonFragment and starting it from the owning fragment.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Intent;
import android.view.View;

import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;

class AddPersonClickListener implements View.OnClickListener {
    final YunchengSettingFragment outer;

    AddPersonClickListener(YunchengSettingFragment settingFragment) {
        this.outer = settingFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = FragmentLauncher.createIntent(outer.getActivity(), AddPersonFragment.class, null);
        // The action is set after createIntent returns, so it replaces any action that
        // createIntent put on the intent.
        intent.setAction("oms.mmc.ziwei.ACTION_ADD_PERSON");
        outer.startActivity(intent);
    }
}
