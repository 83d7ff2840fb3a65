/*
 * Fetches the main text for one combined id from data set 15. loadPalaceText joins the ids into a
 * sorted key and scans every xingdi element. For each match it stores the name attribute, plus the
 * text of one child node chosen by isLiuNian and read through getNodeText.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import oms.mmc.util.Log;

/**
 * 宫位主文
 */
public class PalaceTextLoader extends ZiweiDataSource {


    public PalaceTextLoader(Context context) {
        super(context);
    }

    /**
     * 获取节点中的文本，非元素节点返回空串
     */
    public String getNodeText(Node node) {
        String nodeText = "";
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            // An element with no children throws a NullPointerException here, which loadPalaceText
            // does not catch. An element whose first child is itself an element gives null.
            String nodeValue = ((Element) node).getFirstChild().getNodeValue();

            if (nodeValue != null)
                nodeValue = nodeValue.trim();
            nodeText = nodeValue;
        }
        return nodeText;
    }

    /**
     * 获取宫位主文
     *
     * @param isLiuNian ：1、2、3 分别取第一、二、三个子节点的文本
     * @param ids       ：宫位 id
     */
    public PalaceText loadPalaceText(int isLiuNian, Integer... ids) {

        PalaceText palaceText = new PalaceText();
        String idsStr = joinIds(ids);

        InputStream stream = null;
        // A missing data entry gives a null stream, which the parser refuses with an
        // IllegalArgumentException; it is caught with the I/O errors.
        Log.debug("ids:" + idsStr);
        // Only I/O, argument, SAX and parser-configuration errors are caught below. A runtime
        // error, such as the NullPointerException a null key from joinIds causes once an element
        // is compared, reaches the caller after the stream is closed.
        try {
            stream = openDataStream(15);
            Document document = parseDocument(stream);

            Element documentElement = document.getDocumentElement();

            NodeList xingdiNodeList = documentElement.getElementsByTagName("xingdi");
            // The loop does not stop at a match, so if several xingdi elements share the id, the
            // last one's name and text win.
            for (int i = 0; i < xingdiNodeList.getLength(); i++) {

                Element xingdiElement = (Element) xingdiNodeList.item(i);
                String id = xingdiElement.getAttribute("id");
                if (idsStr.equals(id)) {
                    palaceText.name = xingdiElement.getAttribute("name");
                    // getChildNodes counts whitespace text nodes too, so a position that lands on
                    // a text node gives an empty string rather than an item's text.
                    NodeList itemNodeList = xingdiElement.getChildNodes();
                    // Values other than 1, 2 or 3 leave text empty while name is still set.
                    if (isLiuNian == 1) {
                        palaceText.text = getNodeText(itemNodeList.item(0));
                    } else if (isLiuNian == 2) {
                        palaceText.text = getNodeText(itemNodeList.item(1));
                    } else if (isLiuNian == 3) {
                        palaceText.text = getNodeText(itemNodeList.item(2));
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.error(e.getMessage());

        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return palaceText;
    }

}
