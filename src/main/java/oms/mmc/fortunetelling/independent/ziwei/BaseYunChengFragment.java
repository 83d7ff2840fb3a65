package oms.mmc.fortunetelling.independent.ziwei;

import android.os.Bundle;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;

public abstract class BaseYunChengFragment extends BaseFragment {

	@Override
    public void onCreate(Bundle savedInstanceState) {
		// The paid check runs before super.onCreate, so setAdEnabled(false) is applied before the base class handles
		// the bundle.
		if (PayPrefs.isHeideAd(getActivity())) {
			setAdEnabled(false);
		}
		super.onCreate(savedInstanceState);
	}
}
