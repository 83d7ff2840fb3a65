/*
 * Parses a cloud order response on its own looper and hands new records to the main thread.
 * enqueueSync posts the raw text to this thread's handler. handleMessage skips the work when the
 * text hashes to the digest stored in the manager's prefs. Otherwise it posts to manager.handler
 * only the persons and orders not already stored locally, then saves the digest and posts finish
 * code 2.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.crypt.HashUtils;
import oms.mmc.order.OrderManager;
import oms.mmc.order.OrderMap;
import oms.mmc.pay.MMCPayController.ServiceContent;
import oms.mmc.user.PersonManager;
import oms.mmc.user.PersonMap;
import oms.mmc.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步请求解析的后台线程类。<p>
 * 解析云端返回的所有订单，保存到本地数据库<br>
 * 结束时向主线程发送消息，通知UI线程更新数据完成
 */
class OrderSyncThread extends HandlerThread implements Handler.Callback {
    private Handler handler;
    final OrderSyncManager manager;

    public OrderSyncThread(OrderSyncManager manager) {
        super("order_async_handle_thread");
        this.manager = manager;
    }

    public void enqueueSync(String result) {
        if (handler == null) {
            handler = new Handler(getLooper(), this);
        }

        handler.obtainMessage(0, result).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        String respText = (String) msg.obj;
        String digest = HashUtils.hash(respText);
        String lastSyncData = manager.prefs.getString("last_sync_data", null);
        // A repeat of the last processed text only triggers notifyRecoverNew, here on the
        // background thread. No code 2 is posted, so the thread stays alive for the next
        // startSync.
        if (lastSyncData != null && lastSyncData.equals(digest)) {
            manager.notifyRecoverNew();
        } else {

            if (Log.debugEnabled) {
                Log.debug(respText);
            }

            List<PersonMap> persons = PersonManager.getPersons(manager.context);
            Map<String, PersonMap> personMap = new HashMap<String, PersonMap>();

            // Indexing local persons by fingerprint means each returned person is posted at most
            // once, even if it appears in several entries.
            for (PersonMap person : persons) {
                personMap.put(person.getFingerPrint(), person);
            }

            List<OrderMap> orders = OrderManager.getOrders(manager.context, "APPID_ZIWEI");

            try {
                JSONObject json = new JSONObject(respText);
                // servicecontents arrives as a string holding a JSON array, so it is read with
                // getString and parsed a second time.
                JSONArray servicecontents = new JSONArray(json.getString("servicecontents"));

                for (int i = 0; i < servicecontents.length(); i++) {
                    // A malformed entry is only logged and skipped; the rest of the array is still
                    // processed.
                    try {
                        JSONObject item = servicecontents.getJSONObject(i);
                        String paycode = item.getString("serverid");

                        String container = ServiceContent.parse(item.getString("servicecontent")).getContent();
                        JSONObject ct = new JSONObject(container);
                        String name = ct.getString("name");
                        // The stored birthday is in seconds, matching buildServiceContent, and is
                        // scaled to milliseconds: 700000000 becomes 700000000000.
                        PersonMap person = PersonMap.newInstance(name, ct.getInt("gender"), ct.getLong("birthday") * 1000, ct.getInt("datetype"), "APPID_ZIWEI");

                        String key = person.getFingerPrint();
                        if (!personMap.containsKey(key)) {
                            personMap.put(key, person);
                            manager.handler.obtainMessage(0, person).sendToTarget();

                            if (Log.debugEnabled) {
                                Log.debug("发现用户:" + name);
                            }
                        }

                        boolean exist = false;
                        for (OrderMap order : orders) {
                            if (key.equals(order.getFingerPrint()) && paycode.equals(order.getString("paycode"))) {
                                exist = true;
                                break;
                            }
                        }

                        if (!exist) {
                            OrderMap order = OrderMap.newInstance(key, "APPID_ZIWEI");
                            order.putString("paycode", paycode);
                            order.putString("content", ct.toString());
                            // Adding the new order to the local list makes a repeated fingerprint
                            // and paycode later in the same response count as existing.
                            orders.add(order);

                            manager.handler.obtainMessage(1, order).sendToTarget();
                            if (Log.debugEnabled) {
                                Log.debug("发现订单:" + key + ":" + paycode);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                // Only a failure to read the top-level object or array lands here. Code 3 is
                // posted, yet the digest and code 2 still follow, so the same text later counts as
                // processed.
                manager.handler.sendEmptyMessage(3);
                e.printStackTrace();
            }

            manager.prefs.edit().putString("last_sync_data", digest).commit();
            // 线程通知同步完毕
            manager.handler.sendEmptyMessage(2);
        }
        return true;
    }
}
