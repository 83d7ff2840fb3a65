/*
 * Coordinates restoring purchased orders from the cloud. requestOrders asks the pay component for
 * the order list, and OrderSyncCallback feeds the reply to startSync, which queues it on a lazily
 * started OrderSyncThread. That thread posts results back through the main-looper handler, whose
 * handleMessage saves persons and orders and sends broadcasts. startRecover gates requestOrders on
 * time or a pay change and clears the stored response digest, so the next reply is parsed even if
 * unchanged. The context, handler and prefs fields are package-visible because the thread reads
 * them directly.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import oms.mmc.common.AppIdProvider;
import oms.mmc.fortunetelling.independent.ziwei.util.PayPrefs;
import oms.mmc.order.OrderManager;
import oms.mmc.order.OrderMap;
import oms.mmc.order.OrderPopupHelper;
import oms.mmc.pay.BottomBarListener;
import oms.mmc.user.PersonManager;
import oms.mmc.user.PersonMap;
import oms.mmc.util.CommonUtils;
import oms.mmc.ziwei.shuimo.libray.R;

/**
 * 同步管理的主类。<p>
 * 
 * 调用requestOrders()获取云端订单，返回后在callback里调用startSync()；强制刷新请调用startRecover()。<p>
 * 同步过程使用一个独立的消息线程，使用另外一个独立的Handler来更新界面数据
 */
public class OrderSyncManager implements Handler.Callback {
    Context context;
    /**
     * Created on the first startSync on the main looper. The thread posts code 0 for a new person,
     * 1 for a new order, 2 when finished and 3 for a top-level parse failure.
     */
    Handler handler;
    SharedPreferences prefs;
    private OrderPopupHelper recordListener;
    private OrderSyncThread syncThread;

    public OrderSyncManager(Context context, OrderPopupHelper recordListener) {
        this.recordListener = recordListener;
        this.context = context.getApplicationContext();
        prefs = context.getSharedPreferences("order_sync_record", Context.MODE_PRIVATE);
    }

    /**
     * 开始处理订单同步
     */
    final void startSync(String json) {
        // An empty reply is treated as a failed recovery, and nothing is queued.
        if (CommonUtils.isEmpty(json)) {
            notifyRecoverFail();
        } else {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper(), this);
            }

            if (syncThread == null) {
                // HandlerThread.getLooper, used by enqueueSync, only returns a looper once the
                // thread runs, so start must come before enqueueSync.
                syncThread = new OrderSyncThread(this);
                syncThread.start();
            }
            syncThread.enqueueSync(json);
        }
    }

    public void notifyRecoverFail() {
        recordListener.onRecoverFinished(false);
        Intent intent = new Intent("recover_fail");
        context.sendBroadcast(intent);
    }

    /**
     * 开始强制同步
     */
    public void startRecover(String payType) {
        // Recovery runs only if tryUpdateOrderTime reports true or a pay change was flagged;
        // otherwise only the tip toast is shown.
        if (!PayPrefs.tryUpdateOrderTime(context) && !PayPrefs.isPayChange(context)) {
            Toast.makeText(context, context.getString(R.string.ziwei_plug_order_recover_tips), Toast.LENGTH_LONG).show();
        } else {
            PayPrefs.setOrderTime(context);
            PayPrefs.setPayChange(context, false);
            prefs.edit().putString("last_sync_data", null).commit(); // 清除上次同步记录
            Toast.makeText(context, context.getString(R.string.ziwei_plug_order_recovering), Toast.LENGTH_LONG).show();
            requestOrders(payType);
        }
    }

    public void notifyRecoverNew() {
        Intent intent = new Intent("recover_new");
        context.sendBroadcast(intent);
    }
    
    /**
     * 联网获取所有订单，回来后调用startSync方法开始同步处理
     */
    public void requestOrders(String payType) {
    	BottomBarListener pay = BottomBarListener.getInstance(context);
    	pay.recoverOrders(null, null, CommonUtils.getOrCreateDeviceId(context), payType, AppIdProvider.getAppId(context), new OrderSyncCallback(this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 消息线程通知结束
        if (msg.what == 2 && syncThread != null) {
            // Clearing syncThread after quit makes the next startSync start a new thread.
            syncThread.quit();
            syncThread = null;
        }

        // 消息线程通知更新人员信息
        else if (msg.what == 0) {
            if (msg.obj != null && msg.obj instanceof PersonMap) {
                PersonManager.addPerson(context, (PersonMap) msg.obj);
            }
        }

        // 消息线程通知更新订单信息
        else if (msg.what == 1) {
            if (msg.obj != null && msg.obj instanceof OrderMap) {
                OrderManager.addOrder(context, (OrderMap) msg.obj);
                Intent intent = new Intent("recover_success");
                context.sendBroadcast(intent);
                recordListener.onRecoverFinished(true);
            }
        }

        // 消息线程通知解析失败
        else if (msg.what == 3) {
            notifyRecoverFail();
        }

        return true;
    }
}
