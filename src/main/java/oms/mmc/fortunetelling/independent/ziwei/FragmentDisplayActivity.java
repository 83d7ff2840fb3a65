/*
 * Hosts one BaseFragment chosen at runtime. The intent names the fragment class, optional window
 * flags and an arguments bundle, and onCreate creates or recovers the fragment and places it in a
 * FrameLayout built in code. Key events and activity results are passed on to that fragment. If no
 * class is given, or the class cannot be created as a BaseFragment, the activity finishes.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.util.Log;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 
 * 基础公用Activity 显示一个BaseFragment
 * 
 * 
 */
public class FragmentDisplayActivity extends BaseFragmentActivity {
    private BaseFragment fragment;

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Class<? extends BaseFragment> fragmentCls = null;

        // A flag of -1 means none; any other value is OR'ed into the window's current layout
        // params.
        int flag = intent.getIntExtra("display_fragment_window_flag", -1);
        if (flag != -1) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= flag;
        }

        fragmentCls = (Class<? extends BaseFragment>) intent.getSerializableExtra("display_fragment_clazz");

        if (fragmentCls == null) {
            finish();
        } else {
            FragmentManager manager = getSupportFragmentManager();
            String fragmentTag = fragmentCls.getName();
            // After recreation, the fragment is recovered by its class-name tag instead of being
            // created again.
            if (savedInstanceState != null) {
                fragment = (BaseFragment) manager.findFragmentByTag(fragmentTag);
            } else {
                try {
                    // newInstance needs an accessible no-argument constructor; any exception is
                    // logged and ends the activity.
                    Object instance = fragmentCls.newInstance();
                    if (instance == null || !(instance instanceof BaseFragment)) {
                        finish();
                        return;
                    }
                    fragment = (BaseFragment) instance;
                } catch (Exception e) {
                    Log.logException(e.getMessage(), e);
                    finish();
                    return;
                }
                Bundle args = intent.getBundleExtra("display_fragment_data");
                if (args != null) {
                    fragment.setArguments(args);
                }
            }

            // The container view is created here with id main_container so that the transaction
            // has a target.
            FrameLayout layout = new FrameLayout(this);
            layout.setId(R.id.main_container);
            setContentView(layout);
            manager.beginTransaction().replace(R.id.main_container, fragment, fragmentTag).commit();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees the key first; the activity handles it only when the fragment returns
        // false.
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (fragment != null && fragment.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to the hosted fragment when there is one.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
