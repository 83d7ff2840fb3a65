/*
 * Sends the user from the DaShi page's top-right button to a web page whose URL is read from the
 * application object at click time.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.view.View;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.fortunetelling.independent.ziwei.BaseZiWeiApplication;

class DaShiClickListener implements View.OnClickListener {
    final DaShiFragment outer;

    DaShiClickListener(DaShiFragment daShiFragment) {
        this.outer = daShiFragment;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the app's Application class to be a BaseZiWeiApplication; otherwise
        // every click throws ClassCastException.
        BaseZiWeiApplication application = (BaseZiWeiApplication) outer.getActivity().getApplication();
        String url = application.getWebUrl();
        WebBrowserActivity.openUrl(outer.getActivity(), url);
    }
}
