/*
 * Counts calls per calendar day in the app's files directory. Each day has its own file, named
 * year-month-day, under "umeng". The file holds one int written with object streams.
 * incrementDailyCount reads the stored count, adds one and overwrites the file.
 */
package oms.mmc.fortunetelling.independent.ziwei.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

import oms.mmc.util.Log;

public class DailyCounter
{
    private static int readCounter(File file)
    {
        int total = 0;
        // Any failure to open or read the file is logged and gives 0, so an unreadable file
        // restarts the count at 1.
        try (FileInputStream fis = new FileInputStream(file))
        {
            ObjectInputStream ois = new ObjectInputStream(fis);
            total = ois.readInt();
            ois.close();
        }
        catch (Exception e)
        {
            Log.logException(e.getMessage(), e);
        }
        return total;
    }

    private static String todayDateKey()
    {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, hence the +1; fields are not zero-padded, so month index 2
        // and day 5 end the key in "-3-5".
        int adjustMonth = month + 1;
        String todayDate = String.format("%d-%d-%d", year, adjustMonth, day);
        return todayDate;
    }

    /**
     * 当天计数加一并写入文件
     */
    public static void incrementDailyCount(Context ctx)
    {
        String dateKey = todayDateKey();
        int total = 0;
        File filesDir = ctx.getFilesDir();
        File dir = new File(filesDir, "umeng");
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        File file = new File(dir, dateKey);
        // With no file for today the count starts from 0 and becomes 1.
        if (file.exists())
        {
            total = readCounter(file);
        }
        total = total + 1;

        if (Log.debugEnabled)
        {
            Log.debug("写入数据:" + total);
        }

        ObjectOutputStream oos;
        // Append is false, so the file is replaced by the single new count.
        try (FileOutputStream fos = new FileOutputStream(file, false))
        {
            oos = new ObjectOutputStream(fos);
            oos.writeInt(total);
            oos.close();
        }
        catch (Exception e)
        {
            Log.logException(e.getMessage(), e);
        }
    }
}
