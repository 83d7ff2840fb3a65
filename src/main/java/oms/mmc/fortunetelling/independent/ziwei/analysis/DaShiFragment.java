/*
 * Shows a static info page. onCreateContentView inflates the DaShi layout and initViews puts the
 * fixed info string into it. The title-bar hooks from BaseYunChengFragment set the title and show
 * a top-right button that opens a web page through DaShiClickListener.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment;
import oms.mmc.ziwei.shuimo.libray.R;

public class DaShiFragment extends BaseYunChengFragment {

    @Override
    protected void initViews() {
        // The info view must exist in the layout inflated by onCreateContentView.
        TextView infoText = (TextView) findViewById(R.id.analysis_info_data_txt);
        infoText.setText(R.string.ziwei_plug_dashi_info);
    }

    @Override
    public String getPageName() {
        return "ziwei_dashi";
    }

    /**
     * Sets the title without calling super.setTitle.
     */
    @Override
    protected void setTitle(TextView titleTextView) {
        titleTextView.setText(R.string.ziwei_plug_main_item_dashi);
    }

    @Override
    protected void configureButton(Button topRightButton) {
        topRightButton.setText(R.string.ziwei_plug_analysis_top_right_btn_title);
        topRightButton.setBackgroundResource(R.drawable.ziwei_plug_button2);
        topRightButton.setVisibility(View.VISIBLE);
        // The listener holds only this fragment and looks up the URL on each click, so a URL
        // change in the application shows up on the next tap.
        topRightButton.setOnClickListener(new DaShiClickListener(this));
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters are not resolved against any container,
        // and the container argument goes unused.
        View view = inflater.inflate(R.layout.ziwei_plug_dashi_info, null);
        return view;
    }


}
