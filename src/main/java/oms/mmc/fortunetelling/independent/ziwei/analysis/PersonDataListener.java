/*
 * Runs when the pay provider reports chosen products: it reloads the person so the paid state is
 * current, then opens the 2014 or 2015 detail if the fragment is showing that year and that year's
 * detail is now paid.
 */
package oms.mmc.fortunetelling.independent.ziwei.analysis;

import oms.mmc.fortunetelling.independent.ziwei.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.provider.ProductsCallback;

class PersonDataListener implements ProductsCallback {

	final LiunianFragment fragment;

	PersonDataListener(LiunianFragment f) {
		fragment = f;
	}
	
	@Override
	public void onProductsChosen(String[] products) {
        // Skipped while the activity is finishing, so no detail page is started then.
        if (!fragment.getActivity().isFinishing()) {
            fragment.personInfo = PersonProvider.getPerson(fragment.getActivity(), fragment.personInfo.getKey());
            fragment.personInfo = PersonProvider.getPerson(fragment.getActivity(), fragment.personInfo.getKey());
            if(fragment.year == 2014 && fragment.personInfo.hasPaid("liunian_detail_2014")) {
                fragment.openDetail(fragment.year);
            } else if(fragment.year == 2015 && fragment.personInfo.hasPaid("liunian_detail_2015")) {
            	fragment.openDetail2015(fragment.year);
            }
        }
	}
}
