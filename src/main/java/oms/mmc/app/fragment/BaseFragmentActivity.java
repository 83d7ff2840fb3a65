package oms.mmc.app.fragment;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the activities that only host fragments, with no bars of their own.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
