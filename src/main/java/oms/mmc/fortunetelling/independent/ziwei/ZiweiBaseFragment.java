/*
 * Abstract base for this app's fragments; it adds nothing to BaseMMCFragment.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import oms.mmc.app.fragment.BaseMMCFragment;

public abstract class ZiweiBaseFragment extends BaseMMCFragment {
}
