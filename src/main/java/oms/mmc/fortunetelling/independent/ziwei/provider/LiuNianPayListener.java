/*
 * Turns a selection in the yearly-fortune pay dialog into one purchase. The selected items'
 * integer tags are OR-ed into a bitmask and the mask is looked up as a product code. The person is
 * packed into a ServiceContent, and the provider's startPay is called with titles built from the
 * joined item names.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.app.Activity;

import java.util.List;

import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.util.AppUtils;
import oms.mmc.widget.OnPayListener;
import oms.mmc.widget.PayItem;
import oms.mmc.ziwei.shuimo.libray.R;

class LiuNianPayListener implements OnPayListener {
    final PersonInfo info;
    final Activity activity;
    final ZiweiPayProvider provider;

    LiuNianPayListener(ZiweiPayProvider provider, PersonInfo info, Activity activity) {
        this.provider = provider;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onItemsSelected(List<PayItem> items) {
        if (!items.isEmpty()) {
            int code_index = 0;
            String item_title = "";
            for (PayItem item : items) {
                // Each tag must be an Integer bit, or unboxing throws. Tags 1 and 4 give mask 5,
                // which must equal a PayData.PRODUCT_ID entry or product_id becomes null.
                code_index = code_index | (Integer) item.getTag();
                if (!"".equals(item_title)) {
                    item_title += "、";
                }
                item_title += item.getTitle();
            }

            String product_id = PayProductUtil.getProductCodeById(code_index);

            ServiceContent content = ZiweiPayProvider.buildServiceContent(info, product_id);

            String shareTitle = "购买查看" + provider.getContext().getString(R.string.ziwei_plug_pay_liunian_shop, item_title);

            String shamName = provider.getContext().getString(R.string.ziwei_plug_pay_liunian_shopName, info.getName(), item_title);
            shamName = AppUtils.formatProductName(activity, null, shamName);
            
            provider.startPay(activity, product_id, content, product_id, shamName, shareTitle);
        }
    }
}
