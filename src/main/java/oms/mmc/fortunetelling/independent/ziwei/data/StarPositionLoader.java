/*
 * Collects star-position entries from data set 46. The string ids are parsed to integers and
 * joined into one key with joinIds. Every xingdi element whose id attribute equals that key
 * becomes a StarPositionEntry carrying the element's name and first text node.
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

public class StarPositionLoader extends ZiweiDataSource {

    public StarPositionLoader(Context context) {
        super(context);
    }

    public List<StarPositionEntry> loadStarPositions(List<String> ids) {
        List<StarPositionEntry> list = new ArrayList<StarPositionEntry>();

        Integer[] intIds = new Integer[ids.size()];
        // A non-numeric id throws NumberFormatException here, outside the try block, so it reaches
        // the caller.
        for (int i = 0; i < ids.size(); i++) {
            intIds[i] = Integer.parseInt(ids.get(i));
        }
        String idsTemp = joinIds(intIds);
        Log.debug("fengxi:" + idsTemp);

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(46);
            Document document = parseDocument(is);

            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                String id = e.getAttribute("id");// id
                // There is no break, so all elements sharing the key are added, in document order.
                if (idsTemp.equals(id)) {
                    String name = e.getAttribute("name");// 主星名字
                    // An element with no child makes getFirstChild return null; the exception is
                    // printed and the entries gathered so far are returned.
                    String data = e.getFirstChild().getNodeValue();// 内容
                    StarPositionEntry entry = new StarPositionEntry(id, name, data);
                    list.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return list;
    }
}
