/*
 * Reads data stream 9 through the ZiweiDataSource base and parses it into an XML document. It
 * turns each matching xingdi element into a ShiYueItem. The item's name comes from the element's
 * name attribute, and its other fields come from the trimmed text of its juese, zhiye, zongping,
 * jianyi and mijue child elements.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

/**
 * 十岳（事业）分析 加载类
 */
public class ShiYueLoader extends ZiweiDataSource {

    public ShiYueLoader(Context context) {
        super(context);
    }

    /**
     * Returns one ShiYueItem per xingdi whose id is one of the main-star ids and whose dizhi
     * attribute equals the ming gong's di zhi, in document order. Any failure ends the scan and
     * the items collected so far are returned, possibly none.
     */
    public List<ShiYueItem> load(List<String> ids, String dizhi) {
        List<ShiYueItem> list = new ArrayList<ShiYueItem>();

        // 读取
        InputStream is = null;
        // The stream is opened inside the try so that a failure to open is caught like a parse
        // failure. In that case is stays null and the finally block skips the close.
        try {
            is = openDataStream(9);
            Document document = parseDocument(is);
            NodeList nodeItems = document.getDocumentElement().getElementsByTagName("xingdi");
            for (int i = 0; i < nodeItems.getLength(); i++) {
                Element e = (Element) nodeItems.item(i);
                // ids and dizhi must be non-null, because contains and equals would otherwise
                // throw and the catch would return the list built so far.
                if (ids.contains(e.getAttribute("id")) && dizhi.equals(e.getAttribute("dizhi"))) {
                    ShiYueItem item = new ShiYueItem();
                    item.name = e.getAttribute("name");
                    NodeList subNodeList = e.getChildNodes();
                    for (int j = 0; j < subNodeList.getLength(); j++) {
                        Node subNode = subNodeList.item(j);
                        // Only element children are read, so whitespace and text nodes between
                        // them are skipped. An unknown child name is ignored, and a repeated child
                        // keeps the last value.
                        if (subNode.getNodeType() == Node.ELEMENT_NODE) {
                            String nodeName = subNode.getNodeName();
                            String nodeValue = subNode.getTextContent().trim();
                            if ("juese".equals(nodeName)) {
                                item.juese = nodeValue;
                            } else if ("zhiye".equals(nodeName)) {
                                item.zhiye = nodeValue;
                            } else if ("zongping".equals(nodeName)) {
                                item.zongping = nodeValue;
                            } else if ("jianyi".equals(nodeName)) {
                                item.jianyi = nodeValue;
                            } else if ("mijue".equals(nodeName)) {
                                item.mijue = nodeValue;
                            }
                        }
                    }
                    // The item is added even if some children were absent, and those fields stay
                    // null.
                    list.add(item);
                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // A close failure is only printed, so it never replaces the list that is
                    // returned.
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

}
