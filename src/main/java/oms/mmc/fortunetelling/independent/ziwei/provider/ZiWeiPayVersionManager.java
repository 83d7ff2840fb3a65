/*
 * Plugs MMCPayController into the ZiweiPayProvider flow. init creates the controller, startPay
 * hands each purchase to it, and activity results are forwarded so it can finish. init must run
 * before startPay or onActivityResult, because both use the controller.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.MMCPayController.ServiceContent;

/**
 * 紫微的支付管理器（由 ZiWeiApplication 注册）：购买交给 MMCPayController，结果回到 ZiweiPayProvider。
 */
public class ZiWeiPayVersionManager extends ZiweiPayProvider {

    private MMCPayController payController;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The controller is created after super.init so the base is set up first; this object is
        // passed as its callback.
        payController = new MMCPayController(getActivity(), this);
    }

    @Override
    public void startPay(Activity act, String code, ServiceContent content, String shareTitle, String shareContent, String shareTo) {
        // Only shareContent reaches the controller; shareTitle and shareTo are not passed on.
        payController.pay(act, code, shareContent, content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        payController.onActivityResult(requestCode, resultCode, data);
    }
}
