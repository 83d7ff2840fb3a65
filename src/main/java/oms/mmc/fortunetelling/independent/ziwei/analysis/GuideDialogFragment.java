/*
 * Shows a full-screen guide as a swipeable ViewFlow of images. Callers pass one of the GROUP_
 * arrays of image indexes and a preference key. showIfFirstTime marks the key in the default
 * SharedPreferences and shows the dialog, newInstance stores the arguments, and onCreate reads
 * them back into showItems. onViewCreated then builds a GuideAdapter over them, and the last
 * page's button dismisses the dialog through GuideDismissListener.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.widget.viewflow.CircleFlowIndicator;
import oms.mmc.widget.viewflow.ViewFlow;
import oms.mmc.ziwei.shuimo.libray.R;

public class GuideDialogFragment extends DialogFragment {
    /**
     * Each value in these groups is an index into guideImages, which has twelve entries, so valid
     * values run from 0 to 11.
     */
    public static final int[] GROUP_0_TO_5 = {0, 1, 2, 3, 4, 5};
    public static final int[] GROUP_6_TO_10 = {6, 7, 8, 9, 10};

    public static final int[] GROUP_0 = {0};
    public static final int[] GROUP_1_2 = {1, 2};
    public static final int[] GROUP_3 = {3};
    public static final int[] GROUP_4 = {4};
    public static final int[] GROUP_5 = {5};
    public static final int[] GROUP_11 = {11};

    /**
     * Used only when the fragment has no arguments. When arguments exist they must include
     * show_items, because onCreate replaces this value with whatever getIntArray returns.
     */
    int[] showItems = GROUP_0_TO_5;
    private boolean showTop = true;

    int[] guideImages = {
            R.drawable.ziwei_plug_guide_01,
            R.drawable.ziwei_plug_guide_02,
            R.drawable.ziwei_plug_guide_03,
            R.drawable.ziwei_plug_guide_04,
            R.drawable.ziwei_plug_guide_05,
            R.drawable.ziwei_plug_guide_06,
            R.drawable.ziwei_plug_new_guide_01,
            R.drawable.ziwei_plug_new_guide_02,
            R.drawable.ziwei_plug_new_guide_03,
            R.drawable.ziwei_plug_new_guide_04,
            R.drawable.ziwei_plug_new_guide_05,
            R.drawable.ziwei_plug_guide_07,
    };

    public static GuideDialogFragment newInstance(int[] items, boolean showTop) {
        GuideDialogFragment instance = new GuideDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putIntArray("show_items", items);
        bundle.putBoolean("show_top", showTop);

        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Returns false and shows nothing once the key is true in preferences. The flag is committed
     * before the dialog is shown, so a guide closed early still counts as seen. A null key skips
     * the check, and the guide shows on every call.
     */
    public static boolean showIfFirstTime(Context context, FragmentManager fragmentManager, String key, int[] items, boolean showTop) {
        if (key != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

            if (preferences.getBoolean(key, false)) {
                return false;
            }

            preferences.edit().putBoolean(key, true).commit();
        }

        GuideDialogFragment dialogFragment = newInstance(items, showTop);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Putting the transaction on the back stack lets the back key pop it, which removes the
        // dialog.
        fragmentTransaction.addToBackStack(null);
        dialogFragment.show(fragmentTransaction, "guide_dialog");
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ziwei_plug_guide_instruction, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for STYLE_NO_FRAME and
        // the theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.OMSMMCGuideDialog);

        Bundle bundle = getArguments();
        if (bundle != null) {
            showItems = bundle.getIntArray("show_items");
            showTop = bundle.getBoolean("show_top");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewFlow viewFlow = (ViewFlow) view.findViewById(R.id.viewflow);
        GuideAdapter adapter = new GuideAdapter(this, getActivity());
        // The side buffer equals the page count, so the ViewFlow keeps every guide page loaded.
        // For example, GROUP_0_TO_5 gives a buffer of 6.
        viewFlow.setSideBuffer(adapter.getCount());
        // The listener is set before the adapter reaches the ViewFlow, so it is in place before
        // any page view is requested.
        adapter.setButtonListener(new GuideDismissListener(this));
        viewFlow.setAdapter(adapter);
        CircleFlowIndicator indic = (CircleFlowIndicator) view.findViewById(R.id.viewflowindic);
        // A single page needs no position indicator, so it is hidden. GROUP_3 hides it, while
        // GROUP_1_2 shows it.
        if (showItems.length > 1) {
            Drawable offDrawable = getResources().getDrawable(R.drawable.ziwei_plug_point_off);
            Drawable onDrawable = getResources().getDrawable(R.drawable.ziwei_plug_point_on);

            indic.setIndicatorDrawables(onDrawable, offDrawable);
            viewFlow.setFlowIndicator(indic);
        } else {
            indic.setVisibility(View.GONE);
        }
    }


}
