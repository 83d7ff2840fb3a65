package oms.mmc.app.fragment;

/**
 * Base of the fragments that build their whole view themselves (onCreateView).
 */
public class BaseMMCFragment extends BaseFragment {

	public String getFragmentTitle() {
		return null;
	}
}
