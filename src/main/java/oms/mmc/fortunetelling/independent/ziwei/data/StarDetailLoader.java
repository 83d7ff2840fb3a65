/*
 * Builds a StarDetail for a star combination from data set 12. The star ids are joined into one
 * key with joinIds, and the first xingdi element whose id attribute equals that key is found. Its
 * name and the trimmed text of five known child elements are copied into the result. A null return
 * means either that no element matched or that an error occurred; the two cases are not told
 * apart.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

public class StarDetailLoader extends ZiweiDataSource {

    public StarDetailLoader(Context context) {
        super(context);
    }

    /**
     * A new object is made on each call; fields for child elements that are absent are left unset.
     */
    public StarDetail loadStarDetail(Integer... starIds) {
        StarDetail detail = new StarDetail();

        // 解析
        String idTemp = joinIds(starIds);

        // 读取
        InputStream is = null;
        try {
            is = openDataStream(12);
            Document document = parseDocument(is);

            Element root = document.getDocumentElement();
            NodeList nodeItems = root.getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                String id = e.getAttribute("id");// id
                if (idTemp.equals(id)) {
                    String name = e.getAttribute("name");// 主星名字
                    detail.name = name;

                    String key, value;
                    Element element;

                    // Walks direct children only and checks node type, since whitespace between
                    // tags shows up as text nodes that must be skipped.
                    NodeList childNodeItems = e.getChildNodes();
                    for (int j = 0; j < childNodeItems.getLength(); j++) {
                        Node node = childNodeItems.item(j);
                        int nodeType = node.getNodeType();
                        if (nodeType == Node.ELEMENT_NODE) {
                            element = (Element) node;
                            key = element.getNodeName();
                            Node firstChild = element.getFirstChild();
                            // An empty element such as <sihua/> has no first child and gives null
                            // instead of throwing.
                            value = firstChild != null ? firstChild.getNodeValue() : null;
                            if (value != null) value = value.trim();
                            // Unknown child tags are ignored, and a repeated tag overwrites the
                            // earlier value.
                            if ("jiexinan".equals(key)) {
                                detail.jiexinan = value;
                            } else if ("jiexinu".equals(key)) {
                                detail.jiexinu = value;
                            } else if ("sihua".equals(key)) {
                                detail.sihua = value;
                            } else if ("miaowang".equals(key)) {
                                detail.miaowang = value;
                            } else if ("pingxian".equals(key)) {
                                detail.pingxian = value;
                            }
                        }
                    }
                    // Returning here still runs the finally block, so the stream is closed on the
                    // success path too.
                    return detail;
                }
            }
            // 没有匹配的星曜时返回 null
            detail = null;
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
            detail = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return detail;
    }

}
