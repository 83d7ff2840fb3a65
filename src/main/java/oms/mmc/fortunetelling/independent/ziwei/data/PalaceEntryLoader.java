/*
 * Looks up detail entries in data set 13 for one combined id and sorts them into ten buckets by
 * their index attribute. joinIds turns the ids into a single sorted key. Matching xingdi elements
 * are filtered by direction through their type attribute, and each accepted element's children
 * fill a DetailItem.
 */
package oms.mmc.fortunetelling.independent.ziwei.data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oms.mmc.util.Log;

/**
 * 查找宫位条目的内容
 */
public class PalaceEntryLoader extends ZiweiDataSource {

    public PalaceEntryLoader(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public List<DetailItem>[] loadEntries(boolean isShun, Integer... ids) {
        // There are ten buckets, so index attributes must be 0 to 9. A value outside that range
        // throws when adding; this is caught and ends the scan with the buckets filled so far.
        List<DetailItem>[] itemsArray = new List[10];
        for(int i=0; i<10; i++){
        	itemsArray[i] = new ArrayList<DetailItem>();
        }
        
        // Sorted and joined, e.g. ids 12 and 3 become "3#12". Null or no ids give null, which
        // makes the comparison below throw and leaves all buckets empty.
        String idsStr = joinIds(ids);
        
        InputStream stream = null;
        try {
            stream = openDataStream(13);
            org.w3c.dom.Document document = parseDocument(stream);
            Element rootElement = document.getDocumentElement();
            
            NodeList entryNodeList = rootElement.getElementsByTagName("xingdi");
            // Set at the first accepted entry. After that, the first element with a different id
            // ends the loop, so entries for one id are expected to sit together. Entries skipped
            // by the type filter do not set it.
            boolean done = false;
            for (int i = 0; i < entryNodeList.getLength(); i++) {
                Element entryElement = (Element) entryNodeList.item(i);
                String id = entryElement.getAttribute("id");
                if (idsStr.equals(id)) {
                    String type = entryElement.getAttribute("type");
                    // Type "-1" is accepted in both directions. Otherwise isShun needs "0" and the
                    // other direction needs "1".
                    if (!"-1".equals(type)) {
                        if (isShun && !"0".equals(type)) {
                            continue;
                        }
                        if (!isShun && !"1".equals(type)) {
                            continue;
                        }
                    }
                    
                    done = true;
                    DetailItem entry = new DetailItem();
                    entry.id = id;
                    entry.title = entryElement.getAttribute("name");
                    entry.index = Integer.parseInt(entryElement.getAttribute("index"));
                    NodeList subNodeList = entryElement.getChildNodes();
                    for (int j = 0; j < subNodeList.getLength(); j++) {
                        Node subNode = subNodeList.item(j);
                        if (subNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element subElement = (Element) subNode;
                            String nodeName = subElement.getNodeName();
                            Node firstChild = subElement.getFirstChild();
                            String nodeValue = null;
                            if (firstChild != null) {
                                nodeValue = firstChild.getNodeValue();
                            }
                            if (nodeValue != null) {
                                nodeValue = nodeValue.trim();
                            }
                            // A title child overrides the name attribute, and an empty child
                            // stores null in its field.
                            if ("title".equals(nodeName)) {
                                entry.title = nodeValue;
                            } else if ("title1".equals(nodeName)) {
                                entry.title1 = nodeValue;
                            } else if ("title2".equals(nodeName)) {
                                entry.title2 = nodeValue;
                            } else if ("content".equals(nodeName)) {
                                entry.content = nodeValue;
                            } else if ("huajienan".equals(nodeName)) {
                                entry.huajieNan = nodeValue;
                            } else if ("huajienu".equals(nodeName)) {
                                entry.huajieNu = nodeValue;
                            } else if ("huajiefu".equals(nodeName)) {
                                entry.huajieFu = nodeValue;
                            }
                        }
                    }

                    itemsArray[entry.index].add(entry);
                } else if (done) {
                    break;
                }
            }
        } catch (Exception e) {
        	// A missing or non-numeric index attribute also ends up here, keeping the buckets
        	// filled before it.
        	Log.logException(e.getMessage(), e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return itemsArray;
    }

}
