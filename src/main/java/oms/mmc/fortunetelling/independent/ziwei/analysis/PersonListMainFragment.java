/*
 * Main person-list screen. onCreate builds an empty adapter and a content observer, and
 * onViewCreated attaches the adapter to the ListView. onResume registers the observer on
 * PersonProvider.CONTENT_URI and starts a LoadPersonsTask; onPause unregisters it and cancels the
 * task. Each provider change reloads the list through reloadPersons. Helper listeners in this
 * package reach the list view, the adapter and the optional PersonListCallback through
 * package-private members. With no callback set, those helpers do nothing and report not busy.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment;
import oms.mmc.fortunetelling.independent.ziwei.MainPopupHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * <h3>人物列表界面</h3>
 */
public class PersonListMainFragment extends BaseYunChengFragment {

	/**
	 * Used by PersonItemClickListener to find on-screen row views; null until onViewCreated runs.
	 */
	ListView personListView = null;
	PersonListAdapter adapter = null;

	private PersonDataObserver observer;
	private PersonListCallback callback;
	/**
	 * Most recent load; cancelled and cleared in onPause.
	 */
	private LoadPersonsTask loadTask;

	/**
	 * One listener instance serves all five bottom-bar items and tells them apart by view id.
	 */
	private OnClickListener bottomBarClickListener = new BottomBarClickListener(this);

	public static PersonListMainFragment newInstance() {
		return new PersonListMainFragment();
	}

	@Override
	protected void setupTopBar(MMCTopBarView topbar) {
		super.setupTopBar(topbar);
		MainPopupHelper.addShareButton(getActivity(), topbar, getShareListener());
	}

	/*
	 * (non-Javadoc)
	 * @see oms.mmc.fortunetelling.independent.ziwei.BaseYunChengFragment#setupBottomBar(oms.mmc.widget.MMCBottomBarView)
	 */
	@Override
	protected void setupBottomBar(MMCBottomBarView bottombar) {
		bottombar.setVisibility(View.VISIBLE);
		bottombar.setBottomLayout(R.layout.ziwei_plug_bottom_bar_layout);
		bottombar.findViewById(R.id.bottom_add_layout).setOnClickListener(bottomBarClickListener);
		bottombar.findViewById(R.id.bottom_xuetang_layout).setOnClickListener(bottomBarClickListener);
		bottombar.findViewById(R.id.bottom_instruct_layout).setOnClickListener(bottomBarClickListener);
		bottombar.findViewById(R.id.bottom_market_layout).setOnClickListener(bottomBarClickListener);
		bottombar.findViewById(R.id.bottom_miaoxun_layout).setOnClickListener(bottomBarClickListener);
	}

	@Override
	protected void configureButton(Button button) {
		button.setOnClickListener(new ReturnHomeClickListener(this));
	}

	@Override
	protected void setTitle(TextView title) {
		title.setText(R.string.ziwei_plug_app_name);
	}

	private void initAdapterAndObserver() {
		observer = new PersonDataObserver(this);
		// A null list leaves the adapter empty until the first load finishes.
		adapter = new PersonListAdapter(this, getActivity(), null);
	}

	/**
	 * Cancels any load still running before starting a new one. A cancelled AsyncTask skips
	 * onPostExecute, so an older result cannot overwrite a newer one.
	 */
	final void reloadPersons() {
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		PayPrefs.setPayChange(getActivity(), true);
		loadTask = new LoadPersonsTask(this, getActivity());
		loadTask.execute();
	}

	private void registerObserver() {
		// notifyForDescendants is false, so changes reported on URIs below CONTENT_URI do not
		// trigger a reload.
		getActivity().getContentResolver().registerContentObserver(PersonProvider.CONTENT_URI, false, observer);
	}

	private void unregisterObserver() {
		getActivity().getContentResolver().unregisterContentObserver(observer);
	}

	public void setCallback(PersonListCallback callback) {
		this.callback = callback;
	}

	final void hideCallbackPanel() {
		if (callback != null) {
			callback.hidePanel();
		}
	}

	final boolean isCallbackBusy() {
		return callback != null ? callback.isBusy() : false;
	}

	void notifyCallback(String selectedElement) {
		if (callback != null) {
			callback.trackPageAction(selectedElement);
		}
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ziwei_plug_person_list_main_fragment, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAdEnabled(false);
		initAdapterAndObserver();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering and reloading on every resume picks up changes made while the screen was
		// paused, when no observer was registered.
		registerObserver();
		reloadPersons();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		personListView = (ListView) view.findViewById(R.id.person_list_view);
		personListView.setAdapter(adapter);
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterObserver();
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		loadTask = null;
	}

	@Override
	public String getPageName() {
		return "ziwei_main_person_list";
	}

}
