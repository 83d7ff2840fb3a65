/*
 * Resolve filter that the update dialog in ZiWeiApplication uses: accept returns false for any
 * resolved activity whose package is com.android.vending and true for every other package.
 */
package oms.mmc.fortunetelling.application;

import android.content.pm.ResolveInfo;

import oms.mmc.widget.ResolveFilter;

class PlayStoreFilter implements ResolveFilter {
    final ZiWeiApplication application;

    PlayStoreFilter(ZiWeiApplication application) {
        this.application = application;
    }

    @Override
    public boolean accept(ResolveInfo resolveInfo) {
        return !"com.android.vending".equals(resolveInfo.activityInfo.packageName);
    }
}
