/*
 * Turns every lucky element of data set 44 into a DayLuck. Attributes are copied as text, except
 * id, miaowangnum and levelnum, which are parsed as integers. The list follows document order. On
 * any error the exception is printed and the entries converted so far are returned.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LuckyLoader extends ZiweiDataSource {

    public LuckyLoader(Context context) {
        super(context);
    }

    public List<DayLuck> loadLuckyItems() {
        List<DayLuck> list = new ArrayList<DayLuck>();
        // 读取
        InputStream is = null;
        try {
            is = openDataStream(44);
            Document document = parseDocument(is);
            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("lucky");
            // An absent attribute reads as an empty string. A lucky element without id,
            // miaowangnum or levelnum therefore fails Integer.parseInt and stops the loop, leaving
            // only the earlier entries.
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                String id = e.getAttribute("id");
                String wuxing = e.getAttribute("wuxing");
                String color = e.getAttribute("color");
                String miaowangNum = e.getAttribute("miaowangnum");
                String levelNum = e.getAttribute("levelnum");
                String fruit = e.getAttribute("fruit");
                String direction = e.getAttribute("direction");
                String dressup = e.getAttribute("dressup");
                DayLuck lucky = new DayLuck();
                lucky.id = Integer.parseInt(id);
                lucky.wuxing = wuxing;
                lucky.color = color;
                lucky.miaowangNum = Integer.parseInt(miaowangNum);
                lucky.levelNum = Integer.parseInt(levelNum);
                lucky.fruit = fruit;
                lucky.direction = direction;
                lucky.dressup = dressup;
                list.add(lucky);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    // Closing in finally releases the stream even when parsing fails partway.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

}
