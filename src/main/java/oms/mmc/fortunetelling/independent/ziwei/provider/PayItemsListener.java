/*
 * Turns the items picked in the main chart pay dialog into one purchase. Selected tags are OR-ed
 * into a bitmask that PayProductUtil maps to a product code, and the person is packed into a
 * ServiceContent. startPay then receives a product name chosen by how many items were picked.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.util.AppUtils;
import oms.mmc.widget.OnPayListener;
import oms.mmc.widget.PayItem;
import oms.mmc.ziwei.shuimo.libray.R;

class PayItemsListener implements OnPayListener {
    final PersonInfo info;
    final Activity activity;
    final ZiweiPayProvider provider;

    PayItemsListener(ZiweiPayProvider provider, PersonInfo info, Activity activity) {
        this.provider = provider;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onItemsSelected(List<PayItem> list) {
        if (!list.isEmpty()) {
            int code_index = 0;
            Iterator<PayItem> iter = list.iterator();

            String item_title = null;
            while (iter.hasNext()) {
                PayItem item = iter.next();
                // Tags are Integer bits; picking tags 2 and 8 gives 10, which needs a matching
                // PayData.PRODUCT_ID entry.
                code_index = code_index | (Integer) item.getTag();
                if (item_title == null) {
                    item_title = item.getTitle();
                } else {
                    item_title += "、";
                    item_title += item.getTitle();
                }
            }

            String product_id = PayProductUtil.getProductCodeById(code_index);
            ServiceContent content = ZiweiPayProvider.buildServiceContent(info, product_id);

            String shareTitle = "购买查看" + item_title;
            String shamName;
            // One item uses title3 with the name and item title. Picking every item in
            // provider.items uses title1 with only the name. Any other count, such as 2 of 5
            // items, uses title2 with the joined titles.
            if (list.size() == 1) {
            	shamName = provider.getContext().getString(R.string.ziwei_plug_pay_title3, info.getName(), item_title);
            } else if (provider.items.size() == list.size()) {
            	shamName = provider.getContext().getString(R.string.ziwei_plug_pay_title1, info.getName());
            } else {
            	shamName = provider.getContext().getString(R.string.ziwei_plug_pay_title2, info.getName(), item_title);
            }
            shamName = AppUtils.formatProductName(provider.getContext(), null, shamName); 

            provider.startPay(activity, product_id, content, product_id, shamName, shareTitle);
        }
    }
}
