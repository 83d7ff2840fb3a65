/*
 * Fetches a palace text from data set 6 for a string id and a tiangan value. Each xingdi element
 * whose id matches is tested against its own tiangan attribute; once one is accepted, the item at
 * itemIndex under its first gong child is returned. A rejected element does not end the search, so
 * a later element with the same id can still match. Errors are logged and give null.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

public class TianGanGongLoader extends ZiweiDataSource {

    public TianGanGongLoader(Context context) {
        super(context);
    }

    public String getTianGanGongText(int itemIndex, String id, int tiangan) {
        String text = null;

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(6);
            Document document = parseDocument(is);
            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                String d = e.getAttribute("id");// id
                if (id.equals(d)) {
                    // The two branches below together accept an element when its tiangan is -1,
                    // when it equals the argument, or when the argument is 2 and the element has
                    // any other tiangan. For example, an element with tiangan 5 is used for
                    // argument 5 or 2 but skipped for 3. A missing or non-numeric attribute
                    // throws, and the method returns null.
                    int fsTg = Integer.parseInt(e.getAttribute("tiangan"));
                    // 星有指定天干且排盘天干为2时，直接取用
                    if (fsTg != -1 && tiangan == 2) {
                        NodeList gongs = e.getElementsByTagName("gong");
                        Element element = (Element) gongs.item(0);
                        text = element.getElementsByTagName("item").item(itemIndex).getFirstChild()
                                .getNodeValue();// 内容
                        break;
                    }
                    // 符合条件的星的排盘星所在的天干和排盘天干一样的话则需要。
                    else if (fsTg == -1 || tiangan == fsTg) {
                        NodeList gongs = e.getElementsByTagName("gong");
                        Element element = (Element) gongs.item(0);
                        text = element.getElementsByTagName("item").item(itemIndex).getFirstChild()
                                .getNodeValue();// 内容
                        break;
                    }

                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
            // Also reached when itemIndex is past the last item, since item() then returns null.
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
