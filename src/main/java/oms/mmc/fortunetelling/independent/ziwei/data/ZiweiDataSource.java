/*
 * Base for the data loaders: it turns id lists into lookup keys and caches the decryption key. It
 * also opens one named XML entry from an encrypted zip asset as a stream for parseDocument.
 * Subclasses call openDataStream, parse the result and close the stream themselves.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import oms.mmc.crypto.DecryptInputStream;
import oms.mmc.crypto.KeyReader;
import oms.mmc.util.Log;

/**
 * 紫薇解析类
 */
public abstract class ZiweiDataSource {

    Context context;

    public ZiweiDataSource(Context context) {
        this.context = context;
    }

    // 排序后拼成一个串
    public static String joinIds(Integer... ids) {
        String combinedId = null;
        if (ids != null && ids.length > 0) {
            // Sorts the passed array in place, so a caller passing an array sees it reordered.
            // Example: 12, 3, 7 gives "3#7#12". Null or empty input gives null.
            Arrays.sort(ids);
            combinedId = "";
            for (int i = 0; i < ids.length; i++) {
                if (!"".equals(combinedId)) {
                    combinedId += "#" + ids[i];
                } else {
                    combinedId += ids[i];
                }
            }
        }
        return combinedId;
    }

    /**
     * Shared by all instances. It stays null after a failed read, so the next loadKey call tries
     * again.
     */
    static byte[] cachedKey = null;

    public static byte[] loadKey(Context context) {
        if (cachedKey == null) {
            try {
                cachedKey = KeyReader.readKey(context);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedKey;
    }

    public InputStream openDataStream(int datasetId) {
        String postfix = "";
        // Country CN selects the "s" file, and any other country selects the "t" file.
        String country = context.getResources().getConfiguration().locale.getCountry();
        if (country.equalsIgnoreCase("CN")) {
            postfix = "s";
        } else {
            postfix = "t";
        }

        AssetManager manager = context.getAssets();
        // The outermost stream opened so far, closed below when no entry is handed out.
        InputStream opened = null;
        try {
            // For example, data set 13 under CN opens "ziwei/datas.dat" and looks for the entry
            // "ziwei_data_s13.xml".
            String entryName = String.format("ziwei_data_s%d.xml", datasetId);
            String datPath = String.format("ziwei/data%s.dat", postfix);
            InputStream dataFileStream = manager.open(datPath);
            opened = dataFileStream;
            DecryptInputStream crypted = new DecryptInputStream(loadKey(context), dataFileStream);
            ZipInputStream zipStream = new ZipInputStream(crypted);
            opened = zipStream;
            while (true) {
                ZipEntry zipEntry = zipStream.getNextEntry();
                if (zipEntry != null) {
                    if (entryName.equals(zipEntry.getName())) {
                        // Returned positioned at the entry, so reads yield only that entry's
                        // bytes. The caller owns the stream and must close it.
                        return zipStream;
                    }
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            Log.logException(e.getMessage(), e);
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
        }
        // Reached when no entry matched or an error occurred. The outermost stream opened is
        // closed and null is returned.
        if (opened != null) {
            try {
                opened.close();
            } catch (IOException e) {
                Log.logException(e.getMessage(), e);
            }
        }
        return null;
    }

    public Document parseDocument(InputStream stream) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(stream);
        return document;
    }

}
