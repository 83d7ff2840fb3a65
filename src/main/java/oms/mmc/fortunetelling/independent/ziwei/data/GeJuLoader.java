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

/**
 * 格局 加载类
 */
public class GeJuLoader extends ZiweiDataSource {

    public GeJuLoader(Context context) {
        super(context);
    }

    /**
     * Returns one GeJuEntry per geju element whose id attribute equals one of the pattern
     * indexes, in the order of the indexes. A score that is not a number ends the scan; the
     * entries collected so far are returned, possibly none, never null.
     */
    public List<GeJuEntry> load(List<Integer> indexes) {
        List<GeJuEntry> list = new ArrayList<GeJuEntry>();

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(7);
            Document document = parseDocument(is);
            NodeList nodeItems = document.getDocumentElement().getElementsByTagName("geju");
            for (Integer index : indexes) {
                String id = String.valueOf(index);
                for (int i = 0; i < nodeItems.getLength(); i++) {
                    Element e = (Element) nodeItems.item(i);
                    if (id.equals(e.getAttribute("id"))) {
                        GeJuEntry entry = new GeJuEntry();
                        entry.name = e.getAttribute("name");// 格局名
                        entry.type = e.getAttribute("type");// 格局类型
                        entry.score = Integer.parseInt(e.getAttribute("score"));
                        entry.content = e.getTextContent();// 格局内容
                        list.add(entry);
                    }
                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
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
