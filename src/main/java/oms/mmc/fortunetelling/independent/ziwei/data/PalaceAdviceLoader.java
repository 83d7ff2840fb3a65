/*
 * Reads advice records from data set 8 for a list of ids. Each call opens and parses the data
 * afresh and keeps the xingdi elements whose id attribute is in the list. Five known child
 * elements of each kept element are copied into a PalaceAdvice, and the stream is closed on every
 * path.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.annotation.SuppressLint;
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
 * 宫位忠告 和 星曜忠告 加载类
 */
public class PalaceAdviceLoader extends ZiweiDataSource {

    public PalaceAdviceLoader(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
	public synchronized List<PalaceAdvice> loadAdvice(List<String> ids) {
        List<PalaceAdvice> adviceList = new ArrayList<PalaceAdvice>();
        InputStream stream = null;
        try {
            stream = openDataStream(8);
            Document document = parseDocument(stream);
            Element rootElement = document.getDocumentElement();
            NodeList palaceAdviceNodeList = rootElement.getElementsByTagName("xingdi");
            for (int i = 0; i < palaceAdviceNodeList.getLength(); i++) {
                Element palaceAdviceElement = (Element) palaceAdviceNodeList.item(i);
                String idStr = palaceAdviceElement.getAttribute("id");
                if (ids.contains(idStr)) {
                    PalaceAdvice palaceAdvice = new PalaceAdvice();
                    palaceAdvice.id = idStr;
                    palaceAdvice.name = palaceAdviceElement.getAttribute("name");
                    NodeList subNodeList = palaceAdviceElement.getChildNodes();
                    for (int j = 0; j < subNodeList.getLength(); j++) {
                        Node subNode = subNodeList.item(j);
                        if (subNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element subElement = (Element) subNode;
                            String nodeName = subElement.getNodeName();
                            // A child element with no content has no first child, so the next line
                            // throws. The scan stops there, and the record being built is not
                            // added.
                            Node firstChild = subElement.getFirstChild();
                            String nodeValue = firstChild.getNodeValue();
                            if (nodeValue != null)
                                nodeValue = nodeValue.trim();
                            // Other child tag names are ignored, and a missing tag leaves its
                            // field unset.
                            if ("aiqingguan".equals(nodeName)) {
                                palaceAdvice.aiqingguan = nodeValue;
                            } else if ("jianyi".equals(nodeName)) {
                                palaceAdvice.jianyi = nodeValue;
                            } else if ("shihe".equals(nodeName)) {
                                palaceAdvice.shihe = nodeValue;
                            } else if ("miaowang".equals(nodeName)) {
                                palaceAdvice.miaowang = nodeValue;
                            } else if ("ruoxian".equals(nodeName)) {
                                palaceAdvice.ruoxian = nodeValue;
                            }
                        }
                    }
                    adviceList.add(palaceAdvice);
                }
            }
        } catch (Exception e) {
            Log.logException(e.getMessage(), e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.logException(e.getMessage(), e);
                }
            }
        }
        return adviceList;
    }

}
