/*
 * Immutable record of one pager page: the fragment class, its argument bundle and a title, as
 * stored by MingPanPagerAdapter.addPage.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.os.Bundle;

final class PageInfo {
    final Class<?> clazz;
    /*package*/ final Bundle args;
    private final String title;

    public PageInfo(Class<?> clazz, Bundle args, String title) {
        this.clazz = clazz;
        this.args = args;
        this.title = title;
    }
}
