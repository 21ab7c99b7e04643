// Resource step of the Maven build (generate-sources): AARs -> classes + patched res, aapt v1 package with the
// committed R ids pinned, generated library R classes, Robolectric test_config.properties. Run: java tools/AndroidRes.java
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Everything runs as one pass in main. The static fields below are filled while the res dirs are
 * scanned and patched, and later steps read them, so the helpers only work after main has set db
 * and tf and loaded the framework attrs.
 */
public class AndroidRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android", AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * FRAMEWORK is passed to aapt as the -I include, and its dump supplies the attr names that
     * decide which android: attributes survive patching.
     */
    static final String APP_PKG = "com.jalnotra.loveplatform", FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Unless a committed R.java already covers them, these packages get the whole built table as
     * their R in step 6 instead of only their own R.txt symbols.
     */
    static final List<String> FULL_R_PKGS = List.of("com.jalnotra.lib_service", "com.jalnotra.lib_push");
    /**
     * Given to a library attr that is defined for the first time with neither a format nor
     * enum/flag children.
     */
    static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([\\w.]+)"), MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    static final Path ROOT = Paths.get("").toAbsolutePath(), TARGET = ROOT.resolve("target"), OUT = TARGET.resolve("android");
    static final Path RES = OUT.resolve("res"), ASSETS = OUT.resolve("assets"), GEN = TARGET.resolve("generated-sources/r");
    static final Path MANIFEST = ROOT.resolve("src/main/AndroidManifest.xml"), APK = OUT.resolve("resources.ap_");

    static DocumentBuilder db;
    static Transformer tf;
    /**
     * Public attr names of the framework package, without the android: prefix.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    static Map<String, Set<String>> index = new HashMap<>(); // type -> resource names
    static Set<String> ids = new TreeSet<>();                // every id used or declared in any XML
    /**
     * Macro name to raw text, taken from the <macro> elements of every library values file.
     */
    static Map<String, String> macros = new HashMap<>();
    static Map<String, Map<String, String>> byField = new HashMap<>(); // type -> field name -> resource name
    static int swapType;                                      // type id swapped with 0x01 (0 = none)

    /**
     * dirType is the res dir name up to its first '-', so a file in values-v21 has dirType
     * "values".
     */
    record Xml(Path path, Document doc, String dirType) {}
    /**
     * One int constant from a committed R.java; file is its path relative to ROOT and is used only
     * in messages.
     */
    record Field(String type, String name, int id, String file) {}

    public static void main(String[] args) throws Exception {
        if (!Files.isRegularFile(MANIFEST)) fail("missing " + MANIFEST);
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        db = f.newDocumentBuilder();
        db.setErrorHandler(null);
        tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        // The outputs are wiped first so that files from an earlier run cannot end up in aapt's
        // input or among the generated R classes.
        deleteTree(OUT);
        deleteTree(GEN);
        Files.createDirectories(RES);

        // 1. AARs: classes, res, assets, package + R.txt
        Map<String, List<String>> libSymbols = new TreeMap<>();
        List<Path> libRes = new ArrayList<>();
        Path aarDir = TARGET.resolve("aar");
        // AARs sit in target/aar/<scope>/. The scope "test" unpacks its classes into test-classes
        // and every other scope into classes, and each AAR's res goes to its own dir named after
        // the file.
        for (Path scope : list(aarDir))
            for (Path aar : list(scope)) {
                if (!aar.toString().endsWith(".aar")) continue;
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path classes = TARGET.resolve(scope.getFileName().toString().equals("test") ? "test-classes" : "classes");
                Path res = RES.resolve(name);
                String pkg = null;
                List<String> rtxt = null;
                try (ZipFile z = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) unjar(z.getInputStream(e), classes);
                        else if (n.matches("res/[^/]+/[^/]+")) {
                            // n.substring(4) drops the leading "res/". A file is skipped when its
                            // dir carries a version qualifier above 29, so values-v30/x.xml is
                            // dropped while values-v29/x.xml and values-land/x.xml are kept.
                            if (!newerThanFramework(n.split("/")[1])) copy(z.getInputStream(e), res.resolve(n.substring(4)));
                        } else if (n.startsWith("assets/")) {
                            // Normalizing and then checking the prefix stops an entry containing
                            // ".." from writing outside ASSETS.
                            Path p = ASSETS.resolve(n.substring(7)).normalize();
                            if (p.startsWith(ASSETS)) copy(z.getInputStream(e), p);
                        } else if (n.equals("AndroidManifest.xml")) {
                            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(read(z, e));
                            if (m.find()) pkg = m.group(1);
                        } else if (n.equals("R.txt")) rtxt = read(z, e).lines().filter(l -> !l.isBlank()).toList();
                    }
                }
                if (Files.isDirectory(res)) libRes.add(res);
                // Symbols are kept only when both the manifest package and a non-empty R.txt were
                // found, and AARs that share a package append to the same list.
                if (pkg != null && rtxt != null && !rtxt.isEmpty()) libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(rtxt);
            }
        // The unpacked AARs are removed, so a second run finds none unless the build copies them
        // in again.
        deleteTree(aarDir);
        libRes.sort(Comparator.comparing(Path::toString));
        Path appAssets = ROOT.resolve("src/main/assets");
        // App assets are copied after the library assets with REPLACE_EXISTING, so an app file
        // wins when both use the same path.
        if (Files.isDirectory(appAssets))
            try (Stream<Path> s = Files.walk(appAssets)) {
                for (Path p : s.filter(Files::isRegularFile).toList())
                    try (InputStream in = Files.newInputStream(p)) { copy(in, ASSETS.resolve(appAssets.relativize(p).toString())); }
            }
        System.out.println("AndroidRes: " + libRes.size() + " library res dirs, " + libSymbols.size() + " library packages");

        // 2. Patch aapt2-only XML of the library res; index all resources
        loadFrameworkAttrs();
        List<Xml> libXml = new ArrayList<>();
        for (Path r : libRes) libXml.addAll(scan(r));
        Path appRes = ROOT.resolve("src/main/res");
        List<Xml> appXml = Files.isDirectory(appRes) ? scan(appRes) : List.of();
        // Macros are collected from all libraries before any file is patched, so a macro from one
        // library is inlined in another's files. When two libraries define the same name, the
        // later one overwrites the earlier.
        for (Xml x : libXml)
            if (x.dirType.equals("values"))
                for (Element e : children(x.doc.getDocumentElement()))
                    if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
        int patched = 0;
        Path lastRes = null;
        Set<String> localAttrs = new HashSet<>();
        for (Xml x : libXml) {
            Path r = x.path.getParent().getParent();
            if (!r.equals(lastRes)) { lastRes = r; localAttrs.clear(); }
            boolean changed = patchTree(x.doc.getDocumentElement());
            if (x.dirType.equals("values")) changed |= patchValues(x.doc, localAttrs);
            else changed |= extractInline(x.doc, x.path, x.dirType, new int[1]);
            if (changed) { write(x.doc, x.path); patched++; }
        }
        // Indexing runs after patching, so renamed entries (<id> turned into item type="id",
        // android_x attrs) are indexed in their patched form.
        for (Xml x : libXml) if (x.dirType.equals("values")) indexValues(x.doc);
        for (Xml x : appXml) if (x.dirType.equals("values")) indexValues(x.doc);
        System.out.println("AndroidRes: patched " + patched + " library XML files, " + macros.size() + " macros inlined");

        // 3. Committed R.java files -> public file (attr and the type at 0x01 swapped)
        List<Field> committed = new ArrayList<>();
        Set<String> committedPkgs = new HashSet<>();
        Path java = ROOT.resolve("src/main/java");
        if (Files.isDirectory(java))
            try (Stream<Path> s = Files.walk(java)) {
                for (Path p : s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().toList())
                    committedPkgs.add(parseCommittedR(p, committed));
            }
        Map<String, Integer> typeIds = new TreeMap<>();
        for (Field c : committed) {
            int t = (c.id >> 16) & 0xff;
            Integer old = typeIds.putIfAbsent(c.type, t);
            if (old != null && old != t) fail("committed R puts " + c.type + " at both 0x" + hex2(old) + " and 0x" + hex2(t));
        }
        if (new HashSet<>(typeIds.values()).size() < typeIds.size()) fail("committed R puts two types at one type id: " + typeIds);
        Integer attrType = typeIds.get("attr");
        // For example, committed attr ids of 0x7f04xxxx give swapType 4. The public file then asks
        // aapt for attr at 0x01 and for the type committed at 0x01 at 0x04, and swapApk together
        // with the R.txt rewrite turns the ids back afterwards.
        swapType = attrType != null && attrType != 1 ? attrType : 0;
        if (swapType != 0) System.out.println("AndroidRes: building with type ids 0x01 and 0x" + hex2(swapType) + " swapped");
        Map<String, Field> pinned = new TreeMap<>(); // "type/resName" -> field
        List<String> problems = new ArrayList<>();
        int unnamed = 0;
        for (Field c : committed) {
            String name = resourceName(c.type, c.name);
            if (name == null) { System.out.println("WARNING: committed R." + c.type + "." + c.name + " (" + c.file + ") names no resource; skipped"); unnamed++; continue; }
            // The same type and resource in two committed files is accepted only when both carry
            // the same id.
            Field old = pinned.putIfAbsent(c.type + "/" + name, c);
            if (old != null && old.id != c.id) problems.add(c.type + "/" + name + ": 0x" + Integer.toHexString(old.id) + " (" + old.file + ") vs 0x" + Integer.toHexString(c.id) + " (" + c.file + ")");
        }
        if (!problems.isEmpty()) fail("conflicting committed ids:\n  " + String.join("\n  ", problems));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Declaring every collected id makes aapt create the ids that are only referenced with
        // @id/ or that come from enum/flag names.
        for (String id : ids) pub.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // The name after '/' is the resource name, which can differ from the field name (abc.def
        // against abc_def). The id goes through swap so that aapt sees the swapped type.
        pinned.forEach((k, c) -> pub.append("  <public type=\"").append(c.type).append("\" name=\"").append(k.substring(k.indexOf('/') + 1))
                .append("\" id=\"0x").append(Integer.toHexString(swap(c.id))).append("\"/>\n"));
        Path pubFile = RES.resolve("_app/values/zz_committed_r_public.xml");
        Files.createDirectories(pubFile.getParent());
        Files.writeString(pubFile, pub.append("</resources>\n"));
        System.out.println("AndroidRes: " + pinned.size() + " committed ids pinned, " + unnamed + " committed fields name no resource, " + ids.size() + " ids declared");

        // 4. aapt package
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST.toString(),
                "-I", FRAMEWORK, "-S", RES.resolve("_app").toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(ASSETS)) cmd.addAll(List.of("-A", ASSETS.toString()));
        Files.createDirectories(OUT.resolve("r"));
        cmd.addAll(List.of("-F", APK.toString(), "-J", OUT.resolve("r").toString(), "--output-text-symbols", OUT.toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "34", "--custom-package", APP_PKG));
        // aapt's combined output is always saved to aapt.log; on a nonzero exit it is also printed
        // before the build fails.
        Process proc = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Files.writeString(OUT.resolve("aapt.log"), log);
        if (proc.waitFor() != 0) { System.out.print(log); fail("aapt failed (command: " + String.join(" ", cmd) + ")"); }

        // swap the type ids back in the APK and the text symbols
        Path rtxtFile = OUT.resolve("R.txt");
        // An empty R.txt is written when aapt produced none, so the reads below still work.
        if (!Files.exists(rtxtFile)) Files.writeString(rtxtFile, "");
        if (swapType != 0 && swapApk()) {
            // Every 0x7f id in the text is rewritten, including those inside styleable arrays;
            // with swapType 4, 0x7f040003 becomes 0x7f010003 and the reverse.
            Matcher m = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})").matcher(Files.readString(rtxtFile));
            Files.writeString(rtxtFile, m.replaceAll(r -> "0x" + Integer.toHexString(swap(Integer.parseUnsignedInt("7f" + r.group(1) + r.group(2), 16)))));
        }

        // 5. verify the committed ids against the built table
        Map<String, String> table = new LinkedHashMap<>(); // "type name" -> value text
        // R.txt lines look like "int attr name 0x7f010000". The limit of 4 keeps a styleable array
        // "{ 0x.., 0x.. }" whole in p[3].
        for (String l : Files.readAllLines(rtxtFile)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) table.put(p[1] + " " + p[2], p[3]);
        }
        problems.clear();
        pinned.forEach((k, c) -> {
            // The lookup uses the field name, because R.txt holds field names; substring(2) drops
            // the "0x".
            String v = table.get(c.type + " " + c.name);
            if (v == null || Integer.parseUnsignedInt(v.substring(2), 16) != c.id)
                problems.add("R." + c.type + "." + c.name + " committed 0x" + Integer.toHexString(c.id) + ", built " + v);
        });
        if (!problems.isEmpty()) fail(problems.size() + " committed ids differ from the built table:\n  " + String.join("\n  ", problems));
        System.out.println("AndroidRes: " + APK + " built, " + table.size() + " symbols, all committed ids match");

        // 6. R.java for library packages (own R.txt symbols) and the full R for packages without an R.java
        int missing = 0, files = 0;
        for (var e : libSymbols.entrySet()) {
            if (committedPkgs.contains(e.getKey()) || FULL_R_PKGS.contains(e.getKey())) continue;
            Map<String, String> own = new LinkedHashMap<>();
            for (String l : e.getValue()) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String k = p[1] + " " + p[2], v = table.get(k);
                // A symbol absent from the built table becomes 0, or an empty array for int[], and
                // is counted.
                if (v == null) { missing++; v = p[0].equals("int[]") ? "{ }" : "0"; }
                own.put(k, v);
            }
            writeR(e.getKey(), own);
            files++;
        }
        for (String pkg : FULL_R_PKGS) if (!committedPkgs.contains(pkg)) { writeR(pkg, table); files++; }
        System.out.println("AndroidRes: " + files + " R.java files in " + GEN + ", " + missing + " library symbols absent from the table set to 0");

        // 7. Robolectric's test config
        Path cfg = TARGET.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Points Robolectric at the manifest, the resource APK just built and the app package.
        Files.writeString(cfg, "android_merged_manifest=" + MANIFEST + "\nandroid_resource_apk=" + APK + "\nandroid_custom_package=" + APP_PKG + "\n");
    }

    // ---------- AARs ----------

    static boolean newerThanFramework(String dir) {
        for (String q : dir.split("-")) if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > 29) return true;
        return false;
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar signature files and module-info.class are not copied into the shared classes
            // dir.
            if (e.isDirectory() || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || n.endsWith("module-info.class")) continue;
            Path p = dir.resolve(n).normalize();
            // Entries whose normalized path leaves dir are skipped.
            if (p.startsWith(dir)) copy(z, p);
        }
    }

    // ---------- res scanning and patching ----------

    static List<Xml> scan(Path res) throws IOException {
        List<Xml> out = new ArrayList<>();
        for (Path d : list(res))
            for (Path f : list(d)) {
                String type = d.getFileName().toString().split("-")[0], file = f.getFileName().toString();
                if (!type.equals("values")) add(type, file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                if (!file.endsWith(".xml") || type.equals("raw")) continue;
                String text = Files.readString(f);
                for (Matcher m = ID_REF.matcher(text); m.find(); ) { ids.add(m.group(1)); add("id", m.group(1)); }
                try {
                    out.add(new Xml(f, db.parse(f.toFile()), type));
                } catch (Exception ex) {
                    System.out.println("WARNING: " + f + " not parsed: " + ex.getMessage());
                }
            }
        return out;
    }

    // drops unknown android: attributes and inlines @macro/ references, in the whole tree
    static boolean patchTree(Element el) {
        boolean changed = false;
        NamedNodeMap attrs = el.getAttributes();
        // The loop runs backwards because removing an attribute shifts the later indices of the
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) { el.removeAttributeNode(a); changed = true; }
            else if (a.getValue().contains("@macro/")) { a.setValue(inlineMacros(a.getValue())); changed = true; }
        }
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c) changed |= patchTree(c);
            else if (n instanceof Text t && t.getData().contains("@macro/")) { t.setData(inlineMacros(t.getData())); changed = true; }
        return changed;
    }

    static String inlineMacros(String s) {
        // Up to 10 rounds, so a macro whose value names another macro is expanded too. An unknown
        // macro stays as written, and quoteReplacement keeps any $ or \ in a value literal.
        for (int i = 0; i < 10 && s.contains("@macro/"); i++)
            s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        return s;
    }

    static boolean patchValues(Document d, Set<String> localAttrs) {
        boolean changed = false;
        for (Element e : children(d.getDocumentElement())) {
            String tag = e.getTagName();
            // Dropping macro elements is harmless because patchTree already inlined their uses,
            // and main calls it before this method.
            if (tag.equals("macro")) { e.getParentNode().removeChild(e); changed = true; }
            else if (tag.equals("id")) { ((Element) d.renameNode(e, null, "item")).setAttribute("type", "id"); changed = true; }
            else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element i = (Element) d.renameNode(e, null, "item");
                i.setAttribute("type", "dimen");
                i.setAttribute("format", "fraction");
                changed = true;
            } else if (tag.equals("declare-styleable")) {
                for (Element a : children(e)) {
                    String n = a.getAttribute("name");
                    if (!a.getTagName().equals("attr") || !n.startsWith("android:")) continue;
                    String x = n.substring(8);
                    if (frameworkAttrs.contains(x)) {
                        if (a.hasAttribute("format")) { a.removeAttribute("format"); changed = true; }
                        continue;
                    }
                    a.setAttribute("name", "android_" + x);
                    if (!localAttrs.add(x)) { // defined once per library, referenced afterwards
                        a.removeAttribute("format");
                        while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                    } else if (!a.hasAttribute("format") && children(a).isEmpty()) a.setAttribute("format", ANY_FORMAT);
                    changed = true;
                }
            } else if (tag.equals("style")) {
                for (Element i : children(e)) {
                    String n = i.getAttribute("name");
                    if (n.startsWith("android:") && !frameworkAttrs.contains(n.substring(8))) { e.removeChild(i); changed = true; }
                }
            }
        }
        return changed;
    }

    // <aapt:attr name="android:x"><child/></aapt:attr> -> file <base>__N.xml holding <child/>, parent gets android:x="@type/<base>__N"
    static boolean extractInline(Document d, Path file, String dirType, int[] counter) throws Exception {
        // Any trailing __N is stripped, so a nested extraction from icon__0.xml gives icon__1.xml
        // and not icon__0__0.xml. The shared counter keeps names unique across the recursion.
        String base = file.getFileName().toString().replaceAll("(__\\d+)?\\.xml$", "");
        NodeList nl = d.getElementsByTagNameNS(AAPT_NS, "attr");
        List<Element> top = new ArrayList<>();
        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            Node p = e.getParentNode();
            while (p instanceof Element pe && !(AAPT_NS.equals(pe.getNamespaceURI()) && pe.getLocalName().equals("attr"))) p = p.getParentNode();
            // Only outermost aapt:attr elements are taken here; nested ones are extracted when the
            // recursive call handles the new document.
            if (!(p instanceof Element)) top.add(e);
        }
        for (Element e : top) {
            // The new file gets the first element child of the aapt:attr.
            Element parent = (Element) e.getParentNode(), child = children(e).get(0);
            String name = base + "__" + counter[0]++;
            Document nd = db.newDocument();
            Element root = (Element) nd.importNode(child, true);
            nd.appendChild(root);
            // Namespace declarations from the source root are copied onto the new root so that its
            // prefixes still resolve.
            NamedNodeMap ns = d.getDocumentElement().getAttributes();
            for (int i = 0; i < ns.getLength(); i++) {
                Attr a = (Attr) ns.item(i);
                if (a.getName().startsWith("xmlns:") && !root.hasAttribute(a.getName()))
                    root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
            }
            Path nf = file.resolveSibling(name + ".xml");
            extractInline(nd, nf, dirType, counter);
            write(nd, nf);
            String an = e.getAttribute("name");
            int c = an.indexOf(':');
            // The reference uses the source file's dir type, so an extraction from
            // drawable/icon.xml gives "@drawable/icon__0".
            if (c < 0) parent.setAttribute(an, "@" + dirType + "/" + name);
            else parent.setAttributeNS(parent.lookupNamespaceURI(an.substring(0, c)), an, "@" + dirType + "/" + name);
            parent.removeChild(e);
        }
        return !top.isEmpty();
    }

    /**
     * Each top-level values element is indexed under its type: an item under its type attribute,
     * the three array tags under "array", and other tags under the tag name.
     */
    static void indexValues(Document d) {
        for (Element e : children(d.getDocumentElement())) {
            String tag = e.getTagName(), name = e.getAttribute("name");
            switch (tag) {
                case "item" -> add(e.getAttribute("type"), name);
                case "string-array", "integer-array", "array" -> add("array", name);
                case "attr" -> indexAttr(e);
                case "declare-styleable" -> { for (Element a : children(e)) if (a.getTagName().equals("attr")) indexAttr(a); }
                case "public", "eat-comment", "skip", "macro" -> {}
                default -> add(tag, name);
            }
            if (tag.equals("item") && e.getAttribute("type").equals("id")) ids.add(name);
        }
    }

    static void indexAttr(Element a) {
        // android: attrs are not indexed, but renamed android_x attrs are, as ordinary attrs.
        if (a.getAttribute("name").startsWith("android:")) return;
        add("attr", a.getAttribute("name"));
        for (Element v : children(a)) add("id", v.getAttribute("name")); // aapt v1 makes ids of enum/flag names
    }

    static void add(String type, String name) {
        // An empty type or name is ignored.
        if (!type.isEmpty() && !name.isEmpty()) index.computeIfAbsent(type, k -> new HashSet<>()).add(name);
    }

    static void loadFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) fail("aapt dump resources " + FRAMEWORK + " failed:\n" + out);
        // Only attrs that the dump marks public with flags=0x40000000 are kept.
        for (Matcher m = Pattern.compile("spec resource 0x0101\\w{4} android:attr/(\\w+): flags=0x40000000").matcher(out); m.find(); )
            frameworkAttrs.add(m.group(1));
    }

    // ---------- committed R ----------

    static String parseCommittedR(Path p, List<Field> out) throws IOException {
        // R.java is read with regexes. The text of each nested class runs from its '{' to the next
        // class's '{', or to the end of the file for the last class, and index 0 is R itself. Hex
        // and decimal values are both read through Long.decode. The package name is returned.
        String text = Files.readString(p), file = ROOT.relativize(p).toString();
        Matcher pm = Pattern.compile("package\\s+([\\w.]+)\\s*;").matcher(text);
        if (!pm.find()) fail(file + ": no package");
        Matcher cm = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(text);
        List<Integer> starts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cm.find()) { starts.add(cm.end()); names.add(cm.group(1)); }
        for (int i = 1; i < names.size(); i++) { // 0 is R itself
            String type = names.get(i);
            // Styleable entries are arrays and attr indexes, not resource ids, so they are neither
            // pinned nor checked.
            if (type.equals("styleable")) continue;
            String body = text.substring(starts.get(i), i + 1 < names.size() ? starts.get(i + 1) : text.length());
            for (Matcher fm = Pattern.compile("(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;").matcher(body); fm.find(); )
                out.add(new Field(type, fm.group(1), Long.decode(fm.group(2)).intValue(), file));
        }
        return pm.group(1);
    }

    // field name -> resource name (exact name preferred, else a name whose '.'/'-' become '_')
    static String resourceName(String type, String field) {
        // The exact name is tried first; otherwise the field abc_def finds a resource named
        // abc.def, abc-def or abc:def. The map is built on the first lookup for a type and cached
        // in byField, so index must be complete before step 3. When two names collapse to the same
        // field, the first one met in set order is kept.
        Set<String> names = index.getOrDefault(type, Set.of());
        if (names.contains(field)) return field;
        return byField.computeIfAbsent(type, t -> {
            Map<String, String> m = new HashMap<>();
            for (String n : names) m.putIfAbsent(n.replaceAll("[.\\-:]", "_"), n);
            return m;
        }).get(field);
    }

    static int swap(int id) {
        int t = (id >> 16) & 0xff;
        // Only app ids (package 0x7f) of type 1 or swapType change. With swapType 4, 0x7f010005
        // and 0x7f040005 trade places while 0x01010000 stays as it is, and applying swap twice
        // restores an id.
        if (swapType == 0 || id >>> 24 != 0x7f || (t != 1 && t != swapType)) return id;
        return (id & 0xff00ffff) | ((t == 1 ? swapType : 1) << 16);
    }

    // ---------- swapping type ids in the built APK ----------

    static boolean swapApk() throws IOException {
        // The rewritten APK goes to a temporary file first and only then replaces the original.
        Path tmp = APK.resolveSibling("resources.ap_.tmp");
        try (ZipFile in = new ZipFile(APK.toFile())) {
            ZipEntry arsc = in.getEntry("resources.arsc");
            // Fewer type strings than swapType means the type is absent; for example 3 types with
            // swapType 4 leave the APK unchanged and return false.
            if (arsc == null || typeCount(ByteBuffer.wrap(in.getInputStream(arsc).readAllBytes()).order(ByteOrder.LITTLE_ENDIAN)) < swapType) {
                System.out.println("AndroidRes: the table has no type 0x" + hex2(swapType) + "; type ids not swapped");
                return false;
            }
            ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp));
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapArsc(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC set beforehand for STORED entries.
                // Rewriting ids in place never changes a length, so data.length stays right.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
            out.close();
        }
        Files.move(tmp, APK, StandardCopyOption.REPLACE_EXISTING);
        return true;
    }

    static int typeCount(ByteBuffer b) {
        // The walk starts after the table header, at its header size, and stops at the first
        // package chunk (0x0200). Offset 268 of that chunk holds its type-strings offset, and the
        // int at +8 of that pool is the string count.
        for (int pos = b.getShort(2); pos < b.limit(); pos += b.getInt(pos + 4))
            if (b.getShort(pos) == 0x0200) return b.getInt(pos + b.getInt(pos + 268) + 8);
        return 0;
    }

    static void swapArsc(ByteBuffer b) {
        for (int pos = b.getShort(2); pos < b.limit(); pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) != 0x0200) continue;
            // offs points at the pool's string-offset array. Swapping entries 0 and swapType-1
            // there gives the type names the same exchange as the type ids.
            int end = pos + b.getInt(pos + 4), pool = pos + b.getInt(pos + 268), offs = pool + b.getShort(pool + 2);
            int o1 = b.getInt(offs), oT = b.getInt(offs + 4 * (swapType - 1));
            b.putInt(offs, oT).putInt(offs + 4 * (swapType - 1), o1);
            for (int c = pos + b.getShort(pos + 2); c < end; c += b.getInt(c + 4)) {
                int type = b.getShort(c);
                // Type spec (0x0202) and type (0x0201) chunks carry their type id in the byte at
                // +8; the entries of type chunks are then rewritten in place.
                if (type != 0x0201 && type != 0x0202) continue;
                int id = b.get(c + 8) & 0xff;
                if (id == 1 || id == swapType) b.put(c + 8, (byte) (id == 1 ? swapType : 1));
                if (type != 0x0201) continue;
                if ((b.get(c + 9) & 1) != 0) throw new IllegalStateException("sparse type chunk not supported");
                int count = b.getInt(c + 12), entries = c + b.getInt(c + 16), offsets = c + b.getShort(c + 2);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offsets + 4 * i);
                    // -1 marks an entry that is absent in this configuration.
                    if (off == -1) continue;
                    int e = entries + off, size = b.getShort(e) & 0xffff;
                    // A simple entry holds one value right after its header. A complex entry (flag
                    // bit 1) holds a parent id and n maps of 12 bytes, each a 4-byte name id
                    // followed by a value.
                    if ((b.getShort(e + 2) & 1) == 0) { swapValue(b, e + size); continue; }
                    b.putInt(e + 8, swap(b.getInt(e + 8))); // parent
                    for (int k = 0, n = b.getInt(e + 12), m = e + size; k < n; k++, m += 12) {
                        b.putInt(m, swap(b.getInt(m)));
                        swapValue(b, m + 4);
                    }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        for (int pos = b.getShort(2); pos < b.limit(); pos += b.getInt(pos + 4)) {
            // ext is the first byte after the chunk header.
            int type = b.getShort(pos), ext = pos + b.getShort(pos + 2);
            // The resource map holds the attribute ids that the attribute names refer to.
            if (type == 0x0180) for (int i = pos + 8; i < pos + b.getInt(pos + 4); i += 4) b.putInt(i, swap(b.getInt(i)));
            else if (type == 0x0104) swapValue(b, ext + 4);
            else if (type == 0x0102) {
                // These are the start element's attribute start, size and count. Each attribute
                // keeps its typed value 12 bytes in, after its namespace, name and raw value.
                int start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * size + 12);
            }
        }
    }

    static void swapValue(ByteBuffer b, int v) {
        // v points at the start of the value; its data type sits at v+3 and its data at v+4.
        int dt = b.get(v + 3) & 0xff; // reference, attribute, dynamic reference, dynamic attribute
        if (dt == 1 || dt == 2 || dt == 7 || dt == 8) b.putInt(v + 4, swap(b.getInt(v + 4)));
    }

    // ---------- output ----------

    static void writeR(String pkg, Map<String, String> symbols) throws IOException {
        // Types are written in name order, and within a type the symbols keep the map's order. A
        // value starting with '{' becomes an int[] field, so "styleable Foo" with "{ 0x7f010000 }"
        // gives public static final int[] Foo = { 0x7f010000 };.
        Map<String, StringBuilder> classes = new TreeMap<>();
        symbols.forEach((k, v) -> {
            String[] tn = k.split(" ");
            classes.computeIfAbsent(tn[0], t -> new StringBuilder()).append("    public static final int").append(v.startsWith("{") ? "[] " : " ")
                    .append(tn[1]).append(" = ").append(v).append(";\n");
        });
        StringBuilder s = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        classes.forEach((t, body) -> s.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        Path f = GEN.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, s.append("}\n"));
    }

    static void write(Document d, Path p) throws Exception {
        tf.transform(new DOMSource(d), new StreamResult(p.toFile()));
    }

    // ---------- small helpers ----------

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        // A new list is returned, so callers can remove or rename children while they loop over
        // it.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) out.add(c);
        return out;
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        // A missing dir gives an empty list, and the sorting keeps the processing order stable
        // from run to run.
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().toList(); }
    }

    static String read(ZipFile z, ZipEntry e) throws IOException {
        try (InputStream in = z.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes files before the dirs that contain them.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    static String hex2(int t) { return String.format("%02x", t); }

    static void fail(String msg) {
        // The process exits with status 1, so no caller goes on after a failure.
        System.err.println("AndroidRes: ERROR: " + msg);
        System.exit(1);
    }
}
