/*
 * Hosts the person list and a side menu inside a horizontal slide view, each in its own fragment
 * container. The list fragment reports selections through PersonListCallback, which loads that
 * person into the menu fragment and opens the menu; the activity sizes both panes before drawing
 * and routes activity results to the menu fragment. Back closes an open menu, otherwise it leaves
 * for MainActivity. A broadcast receiver for three recover actions is registered in onCreate and
 * unregistered in onDestroy.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.fortunetelling.independent.ziwei.analysis.GuideDialogFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.MenuFragment;
import oms.mmc.fortunetelling.independent.ziwei.analysis.PersonListCallback;
import oms.mmc.fortunetelling.independent.ziwei.analysis.PersonListMainFragment;
import oms.mmc.fortunetelling.independent.ziwei.view.SlideMenuHorizontalScrollView;
import oms.mmc.fortunetelling.independent.ziwei.view.SlideMenuListener;
import oms.mmc.ziwei.shuimo.libray.R;

public class PersonListActivity extends BaseMMCFragmentActivity implements PersonListCallback, SlideMenuListener {
    /**
     * Created with the activity; it must be registered and unregistered exactly once each, in
     * onCreate and onDestroy.
     */
    BroadcastReceiver recoverReceiver = new RecoverResultReceiver(this);
    private SlideMenuHorizontalScrollView slideView = null;
    private PersonListMainFragment listFragment;
    private MenuFragment menuFragment;

    private void goToMain() {
        // Starts MainActivity and finishes this one, so back does not return here.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void showGuide() {
        // Shown once per key; the second guide in onCreate uses a different key and group.
        GuideDialogFragment.showIfFirstTime(getActivity(), getSupportFragmentManager(), "person_list_setup2.0.6", GuideDialogFragment.GROUP_0, false);
    }

    @Override
    public void onSlideMenuPreDraw(ViewGroup container, View mainView, View menuLayout, int width, int height) {
        ViewGroup.LayoutParams mainParams = mainView.getLayoutParams();
        // The main pane takes the full measured size of the container.
        mainParams.width = width;
        mainParams.height = height;
        mainView.setLayoutParams(mainParams);
        // The menu gets three quarters of the width with integer division, e.g. 1080 gives 1080 -
        // 270 = 810.
        int menuWidth = width - width / 4;
        ViewGroup.LayoutParams menuParams = menuLayout.getLayoutParams();
        menuParams.width = menuWidth;
        menuParams.height = height;
        menuLayout.setLayoutParams(menuParams);
    }

    @Override
    public void trackPageAction(String personId) {
        // The menu is given the person id before it slides open, so it shows that person.
        menuFragment.setPersonId(personId);
        slideView.openMenu();
    }

    @Override
    public void hidePanel() {
        slideView.closeMenu();
    }

    @Override
    public boolean isBusy() {
        // Reports busy whenever the menu is open.
        return slideView.isMenuOpen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the menu fragment, which started the request.
        menuFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Top bar and ads are both switched off before super.onCreate runs.
        showTopBar(false);
        setAdEnabled(false);

        super.onCreate(savedInstanceState);
        supportInvalidateOptionsMenu();
        setContentView(R.layout.ziwei_plug_slide_person_list_layout);
        listFragment = PersonListMainFragment.newInstance();
        menuFragment = MenuFragment.newInstance();
        listFragment.setCallback(this);
        slideView = (SlideMenuHorizontalScrollView) findViewById(R.id.slide_view_layout);
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Each pane is placed by its own transaction into its own container.
        fragmentManager.beginTransaction().replace(R.id.menu_container_main, listFragment).commit();
        fragmentManager.beginTransaction().replace(R.id.menu_container_menu, menuFragment).commit();
        // This activity sizes both panes in onSlideMenuPreDraw.
        slideView.setOnSlideMenuPreDrawListener(this);
        showGuide();
        GuideDialogFragment.showIfFirstTime(this, getSupportFragmentManager(), "guide_new_V400", GuideDialogFragment.GROUP_6_TO_10, false);
        // Only these three actions reach RecoverResultReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("recover_fail");
        filter.addAction("recover_success");
        filter.addAction("recover_new");
        registerReceiver(recoverReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(recoverReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        // Back with the menu open only closes the menu and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.slideView != null && slideView.isMenuOpen()) {
            slideView.closeMenu();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with the menu closed goes to MainActivity; other keys take the default
            // handling.
            goToMain();
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
