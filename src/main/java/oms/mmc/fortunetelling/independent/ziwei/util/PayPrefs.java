/*
 * Static helpers. Two of them turn ji and xiong star counts into a ji percentage and a band. The
 * rest read and write two flags and an order timestamp in the private shared preferences file
 * "ZIWEIFILE", where each write commits at once.
 */
package oms.mmc.fortunetelling.independent.ziwei.util;

import android.content.Context;
import android.content.SharedPreferences;

import oms.mmc.util.Log;

public final class PayPrefs
{
    /**
     * ratio[0] is the ji percentage and ratio[1] its band 0-4 in steps of 20, each upper bound
     * included. Example: ji 3 and xiong 1 give 75, band 3. A percentage of 0, or NaN when both are
     * 0, matches no band and leaves ratio[1] at 0.
     */
    public static float[] computeStarRatio(float jiStar, float xiongStar)
    {
        float[] ratio = new float[2];

        Log.info("jiStar:" + jiStar + "xiongStar:" + xiongStar);
        float distence = jiStar / (jiStar + xiongStar) * 100f;
        ratio[0] = distence;
        if (distence > 0 && distence <= 20)
        {
            ratio[1] = 0f;
        }
        else if (distence > 20 && distence <= 40)
        {
            ratio[1] = 1f;
        }
        else if (distence > 40 && distence <= 60)
        {
            ratio[1] = 2f;
        }
        else if (distence > 60 && distence <= 80)
        {
            ratio[1] = 3f;
        }
        else if (distence > 80 && distence <= 100)
        {
            ratio[1] = 4f;
        }

        return ratio;
    }

    /**
     * Level 0 up to 60 percent, 1 for above 60 up to 80, and 2 for above 80 up to 100; example: 3
     * and 1 give 75, so level 1.
     */
    public static int computeStarLevel(float jiStar, float xiongStar)
    {
        if (Log.debugEnabled)
        {
            Log.info("jiStar:" + jiStar + "xiongStar:" + xiongStar);
        }

        int level = 0;// 低级

        float result = jiStar / (jiStar + xiongStar) * 100f;
        if (result > 60 && result <= 80)
        {
            level = 1;// 中级
        }
        else if (result > 80 && result <= 100)
        {
            level = 2;// 高级
        }
        return level;
    }

    public static SharedPreferences getPrefs(Context ctx)
    {
        return ctx.getSharedPreferences("ZIWEIFILE", Context.MODE_PRIVATE);
    }

    public static boolean isPayChange(Context ctx)
    {
        return getPrefs(ctx).getBoolean("pay_change", false);
    }

    public static void setPayChange(Context ctx, boolean payState)
    {
        getPrefs(ctx).edit().putBoolean("pay_change", payState).commit();
    }

    public static void setHeideAd(Context ctx)
    {
        getPrefs(ctx).edit().putBoolean("HEIDE_AD", true).commit();
    }

    public static boolean isHeideAd(Context ctx)
    {
        return getPrefs(ctx).getBoolean("HEIDE_AD", false);
    }

    public static void setOrderTime(Context ctx)
    {
        getPrefs(ctx).edit().putLong("order_time", System.currentTimeMillis()).commit();
    }

    /**
     * Stores the current time and returns true only when more than 300000 ms have passed since the
     * stored time; with none stored it reads 0, so the first call returns true.
     */
    public static boolean tryUpdateOrderTime(Context ctx)
    {
        SharedPreferences prefs = getPrefs(ctx);
        long lastUpdateDate = prefs.getLong("order_time", 0L);

        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastUpdateDate;
        if (diff > 300000)
        {
            prefs.edit().putLong("order_time", currentTime).commit();
            return true;
        }
        else
        {
            return false;
        }
    }
}
