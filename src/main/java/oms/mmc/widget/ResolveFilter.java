package oms.mmc.widget;

import android.content.pm.ResolveInfo;

/**
 * Chooses which of the apps that can handle an intent may be offered.
 */
public interface ResolveFilter {

	boolean accept(ResolveInfo resolveInfo);
}
