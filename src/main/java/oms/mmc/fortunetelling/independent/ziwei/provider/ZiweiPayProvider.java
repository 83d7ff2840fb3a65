/*
 * Base activity that sells chart features. showPayDialog and showLiuNianShopDialog build
 * PayDialogs whose listeners turn a selection into a product code and call the subclass's
 * startPay. The pay result arrives through the PayCallback methods: success records an order,
 * hides the ad tip for later dialogs and passes the product's paycodes to the ProductsCallback,
 * while failure and cancel close any open dialog. Prices come from the discounted or normal tables
 * according to isDiscounted, which init sets from the app's price level.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.independent.ziwei.chart2.ZiweiChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.order.OrderManager;
import oms.mmc.order.OrderMap;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.pay.PayCallback;
import oms.mmc.ui.PayUiActivity;
import oms.mmc.user.PersonMap;
import oms.mmc.util.AppUtils;
import oms.mmc.util.Log;
import oms.mmc.widget.PayDialog;
import oms.mmc.widget.PayItem;
import oms.mmc.ziwei.shuimo.libray.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ZiweiPayProvider extends PayUiActivity implements PayCallback {
    // 测试appid
    public static String appId = Log.debugEnabled ? "3000" : "111116"; // 正式appid
    
    public static final int[] LIUNIAN_YEARS = new int[] { 2013, 2014, 2015 };
    
    /**
     * Both price tables are indexed by PayData feature index, not by display position.
     */
    public static final float[] NORMAL_PRICES = new float[] { 86F, 64, 50, 50, 50 };
    public static final float[] DISCOUNT_PRICES = new float[] { 68F, 50F, 40F, 40F, 40F };

    /**
     * Maps display position to feature index. Position 0 shows feature 1, so with the discount it
     * costs DISCOUNT_PRICES[1] = 50, and position 4 shows feature 0 at 68.
     */
    public static final int[] ITEM_ORDER = new int[] { 1, 2, 4, 3, 0 };
    public static float liunianPriceFull = 168F;
    public static float liunianPriceHalf = 138F;

    /**
     * Package-visible so PayItemsListener can tell when every offered item was selected; rebuilt
     * on each showPayDialog.
     */
    List<PayItem> items;
    private ProductsCallback listener;
    private PayDialog dialog;
    private PayDialog liunianDialog;

    private boolean isDiscounted = true;

    public void clearItems() {
        items = null;
    }

    public abstract void startPay(Activity act, String code, ServiceContent content, String shareTitle, String shareContent, String shareTo);

    /**
     * 显示支付对话框
     * @param person 要付费的人
     */
    public void showPayDialog(Activity activity, final PersonInfo person) {
        Resources r = activity.getResources();
        String[] item_names = r.getStringArray(R.array.ziwei_plug_pay_item_title);

        MobclickAgent.onEvent(activity, "show_pay_dialog", "MingpanFenXing");

        dialog = new PayDialog(activity);
        dialog.setTitle(R.string.ziwei_plug_pay_dialog_title);
        String message = activity.getString(R.string.ziwei_plug_pay_dialog_message, person.getName());
        Spannable span = new SpannableString(message);
        // Colors red the run of name-length characters starting at offset 17 of the formatted
        // message.
        span.setSpan(new ForegroundColorSpan(Color.RED), 17, 17 + person.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(span);

        // The tip shows until a successful payment calls PayPrefs.setHeideAd.
        if (!PayPrefs.isHeideAd(activity)) {
            dialog.setTipText(R.string.ziwei_plug_pay_dialog_hidead);
            dialog.setTipVisible(true);
        }
        dialog.setContentText(builder);

        // Nulling items first makes every call rebuild the list, so paid states come from the
        // person passed in.
        items = null;
        if (items == null) {
            items = new ArrayList<PayItem>();
            float[] prices = isDiscounted ? DISCOUNT_PRICES : NORMAL_PRICES;
            for (int i = 0; i < ITEM_ORDER.length; i++) {
                int ii = ITEM_ORDER[i];
                // The name comes from display position i, while price, paid check and tag come
                // from feature index ii. The tag is the bit later OR-ed by PayItemsListener.
                PayItem item = new PayItem(item_names[i], prices[ii], person.hasPaid(PayData.PAY_KEY_ITEMS[ii]), PayData.PAY_KEY_CODE[ii]);
                item.setDiscountPrice(DISCOUNT_PRICES[ii]);
                items.add(item);
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                PayItem item = items.get(i);
                int ii = ITEM_ORDER[i];
                item.setPaid(person.hasPaid(PayData.PAY_KEY_ITEMS[ii]));
                item.setSelectable(true);
            }
        }

        dialog.setLockIcons(r.getDrawable(R.drawable.ziwei_plug_pay_lock), r.getDrawable(R.drawable.ziwei_plug_pay_unlock));
        dialog.setItems(items);
        dialog.setTotalPrice(isDiscounted ? 214.2F : 270F);
        dialog.setButtonText(r.getString(R.string.ziwei_plug_pay_button_multi_text));
        dialog.setMoneyText(r.getString(R.string.ziwei_plug_pay_money_item));
        // A new listener per dialog binds this person and activity to the purchase.
        dialog.setOnPayListener(new PayItemsListener(this, person, activity));
        dialog.show();
    }

    /**
     * Packs the person as JSON with the birthday in whole seconds, so 700000000123 ms becomes
     * 700000000. OrderSyncThread and toPersonMap multiply it back, and the sub-second digits are
     * lost. A JSONException is only printed, leaving the fields put so far.
     */
    public static ServiceContent buildServiceContent(PersonInfo person, String productCode) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("name", person.getName());
            obj.put("gender", person.getGender());
            obj.put("datetype", person.getDateType());
            obj.put("birthday", person.getCalendar().getTimeInMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ServiceContent(1, obj.toString());
    }

    /**
     * Rebuilds a PersonMap from that JSON and returns null when a field is missing or has the
     * wrong type.
     */
    public static PersonMap toPersonMap(JSONObject json) {
        PersonMap p = null;
        try {
            p = PersonMap.newInstance(json.getString("name"), json.getInt("gender"), json.getLong("birthday") * 1000, json.getInt("datetype"), "APPID_ZIWEI");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Price level 0 selects the discounted tables and totals used by both dialogs.
        isDiscounted = AppUtils.getPriceLevel(getContext()) == 0;
    }

    @Override
    public void onPaySuccess(String code, String productCode, ServiceContent content) {
        Toast.makeText(getContext(), R.string.ziwei_plug_pay_success_text, Toast.LENGTH_LONG).show();

        try {
            String container = content.getContent();
            // Content that is not valid JSON jumps to the catch, so no order is stored and the
            // listener is not called.
            JSONObject json = new JSONObject(container);

            // The product code is expanded to paycodes first; if none match, nothing is stored and
            // the callback is not told. Otherwise one order is stored under the person's
            // fingerprint, with the product code, not the expanded paycodes, as its paycode.
            String[] item = PayProductUtil.getPayCodesByProduct(productCode);

            if (item == null || item.length == 0) {
                Log.error("item == null || item.length == 0");
                return;
            }

            OrderMap orderMap = OrderMap.newInstance(toPersonMap(json).getFingerPrint(), "APPID_ZIWEI");
            orderMap.putString("content", container);
            orderMap.putString("paycode", productCode);
            OrderManager.addOrder(getContext(), orderMap);

            PayPrefs.setHeideAd(getActivity());

            if (listener != null) {
                listener.onProductsChosen(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setItemsListener(ProductsCallback listener) {
        this.listener = listener;
    }

    /**
     * 检查用户是否有流年权限。如果有，返回true，如果没有的话，则返回false
     */
    public boolean checkLiuNianAccess(Activity act, PersonInfo person, int year) {
        // When ZiweiChartFactory.yearAge reports zero or less, an error dialog is shown and false
        // returned. Each of 2013, 2014 and 2015 checks its own paycodes; for example, 2014 passes
        // with either LIUNIAN_YUNCHENG_GM_CODE_2014 or liunian_detail_2014. Any unpaid or other
        // year opens the shop dialog and returns false, so callers proceed only on true.
        if (ZiweiChartFactory.yearAge(person.getLunar().getSolarYear(), year) <= 0) {
            AlertDialog.Builder d = new AlertDialog.Builder(act);
            d.setTitle(R.string.ziwei_plug_tips);
            d.setMessage(R.string.ziwei_plug_liunian_error_message);
            d.setPositiveButton(R.string.ziwei_plug_dialog_confirm, null);
            d.create().show();
        } else if (year == 2013 && person.hasPaid(PayData.LIUNIAN_YUNCHENG_GM_CODE)) {
            return true;
        } else if (year == 2014 && (person.hasPaid(PayData.LIUNIAN_YUNCHENG_GM_CODE_2014) || person.hasPaid("liunian_detail_2014"))) {
            return true;
        } else if (year == 2015 && person.hasPaid("liunian_detail_2015")) {
            return true;
        } else {
            showLiuNianShopDialog(act, person, year);
        }

        return false;
    }

    public String getPayType() {
        return "1000";
    }

    /**
     * Offers the 2014 and 2015 reports as two items that share price1 but show different old
     * prices. Each item is marked paid from the same codes checkLiuNianAccess uses.
     */
    public void showLiuNianShopDialog(Activity activity, PersonInfo person, int year) {
        Resources r = activity.getResources();
        MobclickAgent.onEvent(activity, "show_pay_dialog", "LiuNianPan");

        List<PayItem> topbar = new ArrayList<PayItem>();

        String name = r.getString(R.string.ziwei_plug_pay_liunian_shop, 2014);
        float price1 = isDiscounted ? liunianPriceHalf : liunianPriceFull;
        boolean paid = person.hasPaid(PayData.LIUNIAN_YUNCHENG_GM_CODE_2014) || person.hasPaid("liunian_detail_2014");
        int code = PayData.LIUNIAN_2014_KEY_CODE;
        float old_price = isDiscounted ? 68F : 84F;
        PayItem item = new PayItem(name, price1, old_price, paid, code, true);
        topbar.add(item);
        name = r.getString(R.string.ziwei_plug_pay_liunian_shop, 2015);
        boolean paid2 = person.hasPaid("liunian_detail_2015");
        code = PayData.LIUNIAN_2015_KEY_CODE;
        old_price = isDiscounted ? 118F : 152F;
        item = new PayItem(name, price1, old_price, paid2, code);
        topbar.add(item);

        liunianDialog = new PayDialog(activity);
        liunianDialog.setTitle(R.string.ziwei_plug_pay_liunian_dialog_title);
        String message = activity.getString(R.string.ziwei_plug_pay_liunian_dialog_message, person.getName());
        Spannable span = new SpannableString(message);
        // Same red span as the main dialog, starting at offset 11.
        span.setSpan(new ForegroundColorSpan(Color.RED), 11, 11 + person.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        liunianDialog.setContentText(span);

        liunianDialog.setItems(topbar);
        float per = isDiscounted ? 186f : 228f;
        liunianDialog.setTotalPrice(per);

        liunianDialog.setLockIcons(r.getDrawable(R.drawable.ziwei_plug_pay_lock), r.getDrawable(R.drawable.ziwei_plug_pay_unlock));
        liunianDialog.setButtonText(r.getString(R.string.ziwei_plug_pay_button_single_text));
        liunianDialog.setMoneyText(r.getString(R.string.ziwei_plug_pay_money_item));
        liunianDialog.setOnPayListener(new LiuNianPayListener(this, person, activity));
        liunianDialog.show();
    }

    @Override
    public void onPayFailure(String code, String productCode, ServiceContent content) {
        Toast.makeText(getContext(), R.string.ziwei_plug_pay_failture_text, Toast.LENGTH_LONG).show();
        dismissDialogs();
    }

    @Override
    public void onPayCancel(String code, String productCode, ServiceContent content) {
        dismissDialogs();

    }

    /**
     * Nulling both references after dismiss keeps a later failure or cancel from dismissing a
     * dialog twice.
     */
    private void dismissDialogs() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (liunianDialog != null) {
            liunianDialog.dismiss();
        }
        dialog = null;
        liunianDialog = null;
    }
}
