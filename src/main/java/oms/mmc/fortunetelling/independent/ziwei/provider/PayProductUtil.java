/*
 * Maps between product codes and per-feature paycodes through parallel PayData tables, where
 * PRODUCT_ID holds each product's feature bitmask.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.Log;

public class PayProductUtil {

    public static String getProductCodeById(int id) {
        // The loop is bounded by PRODUCT_CODE but indexes PRODUCT_ID, so both arrays need equal
        // length. Null is returned when no mask matches.
        for (int index = 0 ; index < PayData.PRODUCT_CODE.length; index++) {
            if (PayData.PRODUCT_ID[index] == id) {
                return PayData.PRODUCT_CODE[index];
            }
        }
        return null;
    }
    
    /**
     * 功能：通过商品获取对应的paycode
     * @param str 商品id
     * @return paycode字串
     */
    public static String[] getPayCodesByProduct(String str) {
        // 遍历商品码，获取code indexes
        int product_code = 0;
        String[] product_codes = PayData.PRODUCT_CODE;
        for (int i = 0; i < product_codes.length; i++) {
            if (product_codes[i].equals(str)) {
                // 取出其对应product bit
                product_code = PayData.PRODUCT_ID[i];
                break;
            }
        }

        if (str.equals("liunianyuncheng2014_2015")) {
            Log.info("");
        }

        // 把indexes转换为code
        List<String> list = new ArrayList<String>();
        int index = 0;
        // Each PAY_KEY_MASK bit present in the product mask adds the PAY_KEY_ITEMS entry at the
        // same index. With masks 1, 2 and 4, a mask of 5 yields items 0 and 2, while an unknown
        // product (mask 0) yields none.
        for (int mask : PayData.PAY_KEY_MASK) {
            if ((mask & product_code) != 0) {
                list.add(PayData.PAY_KEY_ITEMS[index]);
            }
            index++;
        }

        Log.info("productId:" + str);

        // 转换老版本->新版本
        for (int i = 0; i < PayData.TEMP_OLD_PAYCODE_GROUP.length; i++) {
            String old_new = PayData.TEMP_OLD_PAYCODE_GROUP[i];
            String[] paycode = PayData.TEMP_OLD_PAYCODE[i];
            // A product named as an old group adds every paycode of that group; a product that is
            // itself an old paycode adds itself.
            if (str.equals(old_new)) {
                for (int j = 0; j < paycode.length; j++) {
                    list.add(paycode[j]);
                }
            } else {
                for (int j = 0; j < paycode.length; j++) {
                    if (paycode[j].equals(str)) {
                        list.add(paycode[j]);
                    }
                }
            }
        }

        return list.toArray(new String[0]);
    }
}
