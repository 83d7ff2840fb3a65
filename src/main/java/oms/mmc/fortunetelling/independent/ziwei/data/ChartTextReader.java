/*
 * Parses data set 2 once, when the object is constructed, and answers lookups from that tree.
 * getGongText picks a xingdi element by position, then an item under that element's first gong
 * element. The stream field stays open until close(), so construct, query, then close.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

/**
 * 紫微斗数 显示排盘的 每个宫位类
 */
public class ChartTextReader extends ZiweiDataSource {

    InputStream stream = null;
    Document document = null;

    public ChartTextReader(Context context) {
        super(context);
        try {
            stream = openDataStream(2);
            document = parseDocument(stream);
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
        }
    }

    /**
     * The index string gives the xingdi position, and gong is remapped before use: 11 reads item
     * 10, 1 reads 2, 2 reads 3, 3 reads 4, and 0 reads 1 only when type is 0. Other values are
     * used as given. Any failure, including a document that never loaded, is logged and gives
     * null.
     */
    public String getGongText(int gong, int type, String index) {
        String text = null;
        try {
            NodeList rootNodeList = document.getDocumentElement().getElementsByTagName("xingdi");
            int indexNum = Integer.parseInt(index);
            if (gong == 0 && type == 0) {
                gong = 1;
            } else if (gong == 11) {
                gong -= 1;
            } else if (gong == 3) {
                gong += 1;
            } else if (gong == 1) {
                gong += 1;
            } else if (gong == 2) {
                gong += 1;

            }
            Element rootElement = (Element) rootNodeList.item(indexNum);
            Element gongElement = (Element) rootElement.getElementsByTagName("gong").item(0);
            text = gongElement.getElementsByTagName("item").item(gong).getFirstChild().getNodeValue();
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
        }
        return text;
    }

    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            	Log.logException(e.getMessage(), e);
            }
        }
    }
}
