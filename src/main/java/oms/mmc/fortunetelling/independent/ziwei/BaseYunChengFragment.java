package oms.mmc.fortunetelling.independent.ziwei;

import android.os.Bundle;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;

public abstract class BaseYunChengFragment extends BaseFragment {

	@Override
    public void a(Bundle savedInstanceState) {
		// The paid check runs before super.a, so a(false) is applied before the base class handles
		// the bundle.
		if (PayPrefs.isPaid(i())) {
			a(false);
		}
		super.a(savedInstanceState);
	}
}
