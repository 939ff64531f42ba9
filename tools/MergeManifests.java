/*
 * Parses the app manifest (second argument), folds each later argument's manifest into that DOM in
 * order, and writes the result to the first argument. Every manifest has its relative names
 * resolved before merging, so keys built from android:name compare full class names. The byName
 * map grows as copies are added, so a same-named element in a later library merges into an earlier
 * copy. strip runs once, at the end, so it also handles tools attributes and placeholders that
 * came in from libraries.
 */
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A small manifest merger for the Maven build: java MergeManifests.java OUT APP LIB...
 * Copies the libraries' components, meta-data and permissions into the app's manifest, merges
 * meta-data into same-named components (androidx.startup's InitializationProvider), expands
 * ${applicationId}, resolves ".Relative" class names against each manifest's package and strips tools:*.
 */
public class MergeManifests {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // getAttributeNS and getNamespaceURI below match the android and tools URIs only when the
        // parser is namespace aware.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(new File(args[1]));
        Element root = app.getDocumentElement();
        String appPkg = root.getAttribute("package");
        // If the app manifest has no application element, first adds an empty one, so library
        // components always have a parent.
        Element appApp = first(root, "application");
        Map<String, Element> byName = new HashMap<>();
        resolve(root, appPkg);
        // Keys join the tag and android:name, as in
        // provider|androidx.startup.InitializationProvider. An element without android:name gets
        // an empty name part, so such elements of one tag share a key and the last one wins.
        for (Element e : children(appApp)) byName.put(e.getTagName() + "|" + e.getAttributeNS(ANDROID, "name"), e);
        java.util.Set<String> perms = new java.util.HashSet<>();
        // The prefix test also catches uses-permission-sdk-23.
        for (Element e : children(root)) if (e.getTagName().startsWith("uses-permission")) perms.add(e.getAttributeNS(ANDROID, "name"));
        for (int i = 2; i < args.length; i++) {
            Document lib = f.newDocumentBuilder().parse(new File(args[i]));
            Element lr = lib.getDocumentElement();
            resolve(lr, lr.getAttribute("package"));
            for (Element e : children(lr)) {
                // Permissions and uses-permissions share one name set, so only the first element
                // with a given name, of either kind, is copied.
                if (e.getTagName().startsWith("uses-permission") || e.getTagName().equals("permission")) {
                    String n = e.getAttributeNS(ANDROID, "name");
                    // Each copy goes in before application, which keeps every permission ahead of
                    // it.
                    if (perms.add(n)) root.insertBefore(app.importNode(e, true), appApp);
                } else if (e.getTagName().equals("application")) {
                    for (Element c : children(e)) {
                        // Only a library's own tools:node="remove" marks count, and such a child
                        // is simply not copied.
                        if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) continue;
                        String key = c.getTagName() + "|" + c.getAttributeNS(ANDROID, "name");
                        Element have = byName.get(key);
                        if (have == null) {
                            Element copy = (Element) app.importNode(c, true);
                            appApp.appendChild(copy);
                            byName.put(key, copy);
                        } else {
                            // A component that is already present keeps its own attributes. Only
                            // the library element's children are appended, and they are not
                            // compared with the children already there.
                            for (Element m : children(c)) {
                                if ("remove".equals(m.getAttributeNS(TOOLS, "node"))) continue;
                                have.appendChild(app.importNode(m, true));
                            }
                        }
                    }
                }
            }
        }
        strip(root, appPkg);
        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(new File(args[0])));
    }

    /**
     * A name starting with a dot gets the given package in front, so .MainActivity under
     * com.example.app becomes com.example.app.MainActivity. Meta-data names are left alone because
     * they are keys, not classes.
     */
    static void resolve(Element e, String pkg) {
        for (String a : new String[] {"name", "targetActivity"}) {
            String v = e.getAttributeNS(ANDROID, a);
            if (v.startsWith(".") && !e.getTagName().equals("meta-data")) e.setAttributeNS(ANDROID, "android:" + a, pkg + v);
        }
        for (Element c : children(e)) resolve(c, pkg);
    }

    static void strip(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop runs backwards because removing an attribute from the live map shifts the
        // indexes of the attributes after it. ${applicationId} always becomes the app's package,
        // in library attributes too.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // xmlns:tools is matched by its name because namespace declarations belong to the
            // XMLNS namespace, not to the tools one.
            if (TOOLS.equals(a.getNamespaceURI()) || ("xmlns:tools".equals(a.getName()))) e.removeAttributeNode(a);
            else if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", pkg));
        }
        for (Element c : children(e)) strip(c, pkg);
    }

    static Element first(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        Element c = e.getOwnerDocument().createElement(tag);
        e.appendChild(c);
        return c;
    }

    /**
     * Returns a fresh list of element children only, so text and comments are skipped and DOM
     * edits do not change a list that is being looped over.
     */
    static java.util.List<Element> children(Element e) {
        java.util.List<Element> out = new java.util.ArrayList<>();
        NodeList nl = e.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) out.add((Element) nl.item(i));
        return out;
    }
}
