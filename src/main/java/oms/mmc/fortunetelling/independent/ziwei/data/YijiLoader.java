/*
 * Reads the value attribute of every yiji element in data set 45 into a list of strings, in
 * document order.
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

import oms.mmc.util.Log;

public class YijiLoader extends ZiweiDataSource {

    public YijiLoader(Context context) {
        super(context);
    }

    public List<String> loadYijiList() {
        List<String> list = new ArrayList<String>();
        // 读取
        InputStream is = null;
        try {
            is = openDataStream(45);
            Document document = parseDocument(is);
            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("yiji");
            // The count is read once before the loop. An element without a value attribute adds an
            // empty string rather than null.
            int count = nodeItems.getLength();
            for (int i = 0; i < count; i++) {
                Element e = (Element) nodeItems.item(i);
                String value = e.getAttribute("value");
                list.add(value);
            }
        } catch (Exception ex) {
            // Errors are logged and the list built so far is returned, so an unreadable data set
            // gives an empty list rather than null.
            Log.logException(ex.getMessage(), ex);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

}
