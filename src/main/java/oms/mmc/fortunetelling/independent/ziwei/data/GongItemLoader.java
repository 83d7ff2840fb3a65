/*
 * Returns one text for a dizhi number from data set 11. It finds the first xingdi element whose
 * dizhi attribute equals the number, then reads the item at itemIndex under that element's first
 * gong child. Any failure is logged and turned into null, and the stream is closed in the finally
 * block.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

public class GongItemLoader extends ZiweiDataSource {

    public GongItemLoader(Context context) {
        super(context);
    }

    public String getGongItemText(int itemIndex, int dizhi) {
        String text = null;

        String dizhiStr = String.valueOf(dizhi);

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(11);
            Document document = parseDocument(is);
            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                String d = e.getAttribute("dizhi");// 地支
                if (dizhiStr.equals(d)) {
                    NodeList gongs = e.getElementsByTagName("gong");
                    Element element = (Element) gongs.item(0);
                    // An itemIndex past the last item, or a missing gong child, makes item()
                    // return null; the resulting NullPointerException is caught and the method
                    // returns null.
                    text = element.getElementsByTagName("item").item(itemIndex).getFirstChild()
                            .getNodeValue();// 内容
                    break;
                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
            text = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return text;
    }
}
