/*
 * Prepares an Android project so that plain JVM compilers, javac and surefire can build and test
 * it. main parses key=value arguments into the shared opt map and then runs the steps in a fixed
 * order. Each unpacked AAR folder is reused throughout: unpack fills it and may jetify it,
 * extractClasses copies its jars onto the class paths, and its res, assets and R.txt feed the aapt
 * run. Stamp files record the paths, sizes and modification times of the inputs, so a rerun with
 * unchanged inputs skips unpacking, extraction and aapt. framework-ext.apk must exist before aapt
 * package runs, and the library R classes are built from the symbols that aapt writes.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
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
 * Android build step for a plain Maven build (no Gradle, no Android SDK).
 *
 * Run by exec-maven-plugin in generate-sources as a single-file Java program:
 *   java build/AndroidPrep.java key=value ...
 *
 * 1. Unpacks every AAR the build depends on (lists written by dependency:build-classpath) and
 *    puts each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
 *    target/test-classes (test-only AARs), so that kotlinc, javac and surefire see them.
 *    With jetifierMap=FILE, classes and XML of AARs still built against the old support library
 *    (android.support.*) are rewritten to the AndroidX names in FILE, as Gradle's Jetifier does.
 * 2. Rewrites a copy of the library and app resources into the dialect of Debian's aapt (v1):
 *    <id> -> <item type="id">, forward "@id/" -> "@+id/", <dimen>NN%</dimen> -> fraction item,
 *    format on android: attrs inside declare-styleable dropped, duplicate styleable attrs dropped,
 *    <macro> expanded, inline <aapt:attr> drawables moved to files (as aapt2 does).
 * 3. Builds target/android/framework-ext.apk: a package "android" (id 0x01) declaring every public
 *    framework resource of the android-all jar (API 35) that Debian's framework-res.apk (API 29)
 *    lacks (android:lStar, @android:color/system_accent1_500, ...) with its real id. aapt gets it
 *    as the first -I, so newer libraries link and R ids are the ones the API 35 runtime uses.
 * 4. Runs aapt package: app res first, then library res as overlays (Maven resolution order),
 *    assets merged; writes the app R.java, an R.java per library package (only the symbols in
 *    that library's R.txt, with the final ids), and target/android/resources.ap_.
 * 5. Writes com/android/tools/test_config.properties into the test classes for Robolectric.
 * 6. With srcOut=DIR, copies the source folders in sources=A,B (src/main/java, stubs) into the one root DIR,
 *    less the files named in notCompiling=FILE (and in notCompilingExtra=FILE, if given): one path a
 *    line, relative to the project (a line ending in / names a folder). The build compiles that copy.
 *    Likewise testSources=src/test/java into testSrcOut=DIR.
 */
public class AndroidPrep {
    /**
     * Command-line options keyed by name. Insertion order is kept because resourceStamp hashes the
     * values in this order, so the same arguments in the same order give the same stamp.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";
    /**
     * Command used to invoke aapt, taken from option aapt; the default is the bare name, which the
     * process launcher looks up on the PATH.
     */
    static String aapt;
    static boolean verbose;
    /**
     * Table from old to new internal class names. It stays empty unless jetifierMap=FILE is given.
     * When it is set, unpack jetifies each freshly unpacked AAR and adds the table's hashCode to
     * that AAR's stamp.
     */
    static Map<String, String> jetifierMap = Map.of();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may contain '=': "a=b=c" gives key a
        // with value "b=c". A repeated key overwrites the earlier value.
        for (String a : args) {
            int i = a.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value: " + a);
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        aapt = opt.getOrDefault("aapt", "aapt");
        verbose = Boolean.parseBoolean(opt.getOrDefault("verbose", "false"));
        // path() throws for any missing option, so out, classes, testClasses, gen, manifest, res,
        // assets and androidAll are all required, even when the folders they name don't exist.
        Path out = path("out");
        Path classes = path("classes");
        Path testClasses = path("testClasses");
        Path gen = path("gen");
        Path manifest = path("manifest");
        Path appRes = path("res");
        Path appAssets = path("assets");
        Path frameworkRes = Paths.get(opt.getOrDefault("frameworkRes",
                "/usr/share/android-framework-res/framework-res.apk"));
        Path androidAll = path("androidAll");
        if (opt.containsKey("jetifierMap")) jetifierMap = readJetifierMap(path("jetifierMap"));
        Files.createDirectories(out);
        // The source copies don't depend on the AAR or resource steps and run before them.
        if (opt.containsKey("srcOut")) copySources("sources", "srcOut");
        if (opt.containsKey("testSrcOut")) copySources("testSources", "testSrcOut");

        // readList returns an empty list when the list file is missing.
        List<Path> mainAars = readList(path("mainAars"));
        List<Path> testAars = new ArrayList<>(readList(path("testAars")));
        // An AAR on both lists is unpacked and extracted once, into the main classes only.
        testAars.removeAll(mainAars);

        // 1. unpack AARs, classes onto the class paths
        List<Aar> libs = new ArrayList<>();
        // Both lists unpack below the same aar folder; unpack names each subfolder after the
        // repository path.
        for (Path p : mainAars) libs.add(unpack(p, out.resolve("aar")));
        List<Aar> testLibs = new ArrayList<>();
        for (Path p : testAars) testLibs.add(unpack(p, out.resolve("aar")));
        // Each call does nothing when the AAR stamps equal those recorded in that destination.
        extractClasses(libs, classes);
        extractClasses(testLibs, testClasses);

        // 2./3./4. resources
        String appPackage = manifestPackage(manifest);
        // The app package is written to the Robolectric config and also keeps library R classes
        // from replacing the app's own R.java.
        if (appPackage == null) throw new IllegalStateException(manifest + " has no package attribute");
        Path apk = out.resolve("resources.ap_");
        // The stamp hashes the options, the metadata of the app's manifest, res and assets, and
        // every main AAR's unpack stamp. Any change reruns the whole resource step.
        String stamp = resourceStamp(manifest, appRes, appAssets, libs);
        Path stampFile = out.resolve("resources.stamp");
        // All three outputs must exist and the stamp must match. Deleting gen or the apk on its
        // own is enough to force a rebuild.
        if (Files.exists(apk) && Files.isDirectory(gen) && Files.exists(stampFile)
                && Files.readString(stampFile).equals(stamp)) {
            log("resources up to date");
        } else {
            // Built or reused first, because the aapt command below passes it as an include.
            Path ext = frameworkExt(out, frameworkRes, androidAll);
            Path resApp = out.resolve("res-app");
            // The copy is rebuilt from scratch each time, so transformRes always works on the
            // original app resources and never on an already rewritten copy.
            deleteTree(resApp);
            if (Files.isDirectory(appRes)) {
                copyTree(appRes, resApp);
                transformRes(resApp);
            }
            Path assets = out.resolve("assets");
            deleteTree(assets);
            Files.createDirectories(assets);
            // Libraries are copied from last to first and copyTree replaces existing files. For an
            // asset path found in several libraries, the copy from the library earliest in the
            // list therefore wins. App assets are copied last and override all of them.
            for (int i = libs.size() - 1; i >= 0; i--) {
                Path a = libs.get(i).dir.resolve("assets");
                if (Files.isDirectory(a)) copyTree(a, assets);
            }
            if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
            // Clearing gen keeps R.java files of libraries that are no longer present from
            // lingering.
            deleteTree(gen);
            Files.createDirectories(gen);
            Path symbols = out.resolve("symbols");
            deleteTree(symbols);
            Files.createDirectories(symbols);

            List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                    "-M", manifest.toString(),
                    "-I", ext.toString(), "-I", frameworkRes.toString(),
                    "-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                    "-F", apk.toString()));
            // The app res comes first, then each library's res in list order. A library without
            // any resource file gets no -S.
            if (Files.isDirectory(resApp)) { cmd.add("-S"); cmd.add(resApp.toString()); }
            for (Aar l : libs) if (l.hasRes) { cmd.add("-S"); cmd.add(l.dir.resolve("res").toString()); }
            // -A is passed only when at least one asset file was gathered.
            if (hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
            run(cmd, "aapt package");

            // library R classes: the symbols each library declares in its R.txt, with the final ids
            Map<String, String> appSymbols = readSymbols(symbols.resolve("R.txt"));
            // The R.txt from --output-text-symbols lists every linked symbol with its final id and
            // serves as the lookup table for all library R classes. Seeding done with the app
            // package stops a library that shares it from overwriting aapt's app R.java. add()
            // returning false also skips a second library whose package was already written.
            Set<String> done = new HashSet<>(Set.of(appPackage));
            int missing = 0;
            for (Aar l : libs) {
                // A library whose manifest has no package attribute gets no R class.
                if (l.pkg == null || !done.add(l.pkg)) continue;
                Path rtxt = l.dir.resolve("R.txt");
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
                missing += writeLibraryR(l.pkg, rtxt, appSymbols, gen);
            }
            if (missing > 0) log(missing + " symbols of libraries' R.txt are not in the linked resources (resources of older"
                    + " dependency versions, left out as Gradle does; verbose=true lists them)");
            // The stamp is written only after every step above has succeeded, so a failure leaves
            // the old stamp (or none) in place and the next run rebuilds.
            Files.writeString(stampFile, stamp);
        }

        // 5. Robolectric's build-system API
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        // The config is rewritten on every run, even when resources were up to date. Its paths are
        // absolute, so tests find them from any working directory.
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build/AndroidPrep.java"); }
        log("done in " + (System.currentTimeMillis() - t0) + " ms: " + libs.size() + " AARs, "
                + testLibs.size() + " test-only AARs");
    }

    // ---------------------------------------------------------------- sources less the not-yet-compiling list

    static void copySources(String sourcesKey, String outKey) throws IOException {
        // basedir is the folder against which both the source folders and the skip-list entries
        // are resolved. dest is wiped before copying.
        Path base = path("basedir"), dest = path(outKey);
        Set<String> skip = new HashSet<>();
        // Both list files are optional; a blank option or a file that doesn't exist is ignored.
        for (String key : List.of("notCompiling", "notCompilingExtra")) {
            String f = opt.getOrDefault(key, "");
            if (f.isBlank() || !Files.exists(Paths.get(f))) continue;
            for (String l : Files.readAllLines(Paths.get(f))) if (!l.isBlank() && !l.startsWith("#")) skip.add(l.trim());
        }
        deleteTree(dest);
        int n = 0;
        // sources holds comma-separated folders relative to basedir; folders that don't exist are
        // skipped.
        for (String src : opt.get(sourcesKey).split(",")) {
            Path root = base.resolve(src);
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                // The skip list is matched against the path relative to basedir, with forward
                // slashes on every OS, for example "src/main/java/a/B.java".
                String rel = base.relativize(f).toString().replace('\\', '/');
                String name = f.getFileName().toString();
                // A file is skipped when it is listed exactly or lies under a listed entry ending
                // in '/'. Files other than .java and .kt are never copied.
                if (skip.contains(rel) || skip.stream().anyMatch(d -> d.endsWith("/") && rel.startsWith(d))
                        || !(name.endsWith(".java") || name.endsWith(".kt"))) continue;
                // Each target keeps its path below its own source root, so all roots merge into
                // one tree. Files.copy is called without options, so it throws when two roots
                // contain the same relative file.
                Path to = dest.resolve(root.relativize(f));
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
                n++;
            }
        }
        log(n + " source files copied, " + skip.size() + " on the not-yet-compiling lists");
    }

    // ---------------------------------------------------------------- AARs

    static class Aar {
        /**
         * file is the AAR archive and dir the folder it was unpacked to. pkg is the manifest
         * package or null. hasRes is true when res contains at least one regular file.
         */
        Path file, dir;
        String pkg;
        boolean hasRes;
    }

    /**
     * Unpacks one AAR into its own folder under root, reusing the earlier unpack when the recorded
     * stamp matches.
     */
    static Aar unpack(Path aarFile, Path root) throws Exception {
        Aar a = new Aar();
        a.file = aarFile;
        // <repo>/<group path>/<artifact>/<version>/<artifact>-<version>.aar -> "<group tail>.<artifact>-<version>"
        Path g = aarFile.getParent() != null && aarFile.getParent().getParent() != null
                ? aarFile.getParent().getParent().getParent() : null;
        // For example, ".../org/foo/bar/2.1/bar-2.1.aar" gives the folder "foo.bar-2.1". The last
        // group segment prefix keeps same-named artifacts from different groups apart.
        String name = (g != null ? g.getFileName() + "." : "") + aarFile.getFileName().toString().replaceAll("\\.aar$", "");
        a.dir = root.resolve(name);
        Path stamp = a.dir.resolve(".stamp");
        // The stamp ties the folder to the archive's absolute path, size and modification time and
        // to the jetifier table. A change in any of these deletes the folder and unpacks again.
        String want = aarFile.toAbsolutePath() + ":" + Files.size(aarFile) + ":" + Files.getLastModifiedTime(aarFile).toMillis()
                + ":" + jetifierMap.hashCode();
        if (!(Files.exists(stamp) && Files.readString(stamp).equals(want))) {
            deleteTree(a.dir);
            unzip(aarFile, a.dir, n -> true);
            Path res = a.dir.resolve("res");
            // Jetifying runs before transformRes because it also rewrites the text of res XML
            // files.
            if (!jetifierMap.isEmpty()) jetify(a.dir, aarFile.getFileName().toString());
            if (Files.isDirectory(res)) transformRes(res);
            // The stamp is written last, so an interrupted unpack leaves no stamp and is redone on
            // the next run.
            Files.writeString(stamp, want);
        }
        // pkg and hasRes are read on every call, including when the stamp matched, because only
        // the folder persists between runs.
        a.pkg = manifestPackage(a.dir.resolve("AndroidManifest.xml"));
        a.hasRes = hasFiles(a.dir.resolve("res"));
        return a;
    }

    /** Unzips classes.jar and libs/*.jar of each AAR into dest (a class-path directory). */
    static void extractClasses(List<Aar> aars, Path dest) throws Exception {
        // The stamp is the list of AAR stamps in order. Adding, removing, reordering or
        // re-unpacking any AAR therefore triggers a new extraction.
        StringBuilder sb = new StringBuilder();
        for (Aar a : aars) sb.append(Files.readString(a.dir.resolve(".stamp"))).append('\n');
        Path stamp = dest.resolve("META-INF/aar-classes.stamp");
        if (Files.exists(stamp) && Files.readString(stamp).equals(sb.toString())) return;
        // Nothing is deleted from dest first. unzip replaces existing files, so for a class found
        // in several jars, the last jar written wins.
        for (Aar a : aars) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(a.dir.resolve("classes.jar"))) jars.add(a.dir.resolve("classes.jar"));
            Path libsDir = a.dir.resolve("libs");
            if (Files.isDirectory(libsDir))
                try (Stream<Path> s = Files.list(libsDir)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            // libs jars are sorted by path after classes.jar. Jar manifests and module-info
            // classes are not copied; every other entry is.
            for (Path j : jars)
                unzip(j, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
        }
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, sb.toString());
    }

    // ---------------------------------------------------------------- resource rewriting for aapt v1

    static void transformRes(Path res) throws Exception {
        // Only .xml files are processed, sorted so both passes run in a stable path order. When
        // two files define the same macro, the later path wins.
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
        // macros (aapt2 only): collect, drop, then substitute @macro/name everywhere
        Map<String, String> macros = new HashMap<>();
        // First pass: every macro definition is removed from its values file before any file is
        // expanded, so each name maps to its trimmed text across the whole res tree.
        for (Path f : files) {
            if (!isValues(f)) continue;
            String text = read(f);
            // A plain text check avoids parsing and rewriting values files that contain no macro.
            if (!text.contains("<macro")) continue;
            Document d = parse(f);
            for (Element e : children(d.getDocumentElement())) {
                if (e.getTagName().equals("macro")) {
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                    e.getParentNode().removeChild(e);
                }
            }
            write(d, f);
        }
        // Second pass: each file is handled as text, and the DOM is used only where a structural
        // rewrite is needed.
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            // raw folders are skipped and keep their contents unchanged.
            if (dir.startsWith("raw")) continue;
            String text = read(f);
            String orig = text;
            if (!macros.isEmpty() && text.contains("@macro/")) text = expandMacros(text, macros);
            if (isValues(f)) {
                // Only values files that mention one of these constructs are parsed. Other values
                // files receive just the macro expansion.
                if (text.contains("<id") || text.contains("declare-styleable") || text.contains("%</dimen>")
                        || text.contains("<public") || text.contains("staging-public-group") || text.contains("<overlayable")) {
                    // parse reads from disk, so the expanded text must be saved first, or the DOM
                    // would still hold the @macro references.
                    if (!text.equals(orig)) Files.writeString(f, text);
                    Document d = parse(f);
                    if (fixValues(d)) write(d, f);
                    continue;
                }
            } else {
                // Applies to every attribute value starting with @id/, whether or not it is the
                // first use of that id.
                text = text.replace("\"@id/", "\"@+id/");
                // The rewritten text is saved first because extractInlineAaptAttrs parses the file
                // again from disk.
                if (text.contains(AAPT_NS)) {
                    Files.writeString(f, text);
                    extractInlineAaptAttrs(f);
                    continue;
                }
            }
            if (!text.equals(orig)) Files.writeString(f, text);
        }
    }

    /**
     * True for "values" and any qualified variant such as values-night or values-v21.
     */
    static boolean isValues(Path f) {
        String dir = f.getParent().getFileName().toString();
        return dir.equals("values") || dir.startsWith("values-");
    }

    static String expandMacros(String text, Map<String, String> macros) {
        Pattern p = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (int round = 0; round < 10 && text.contains("@macro/"); round++) {
            Matcher m = p.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                // quoteReplacement keeps any '$' and '\' in a macro value literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    /** Rewrites one values file into aapt v1's dialect. Returns true if it changed. */
    static boolean fixValues(Document d) {
        boolean changed = false;
        Element root = d.getDocumentElement();
        // children() returns a separate list, so replacing or removing root children during the
        // loop skips none of them. Only direct children of the root element are examined.
        for (Element e : children(root)) {
            String tag = e.getTagName();
            switch (tag) {
                // Only the name attribute is carried over; any other attribute on the id element
                // is dropped.
                case "id": { // <id name="x"/>  ->  <item type="id" name="x"/>
                    Element item = d.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e);
                    changed = true;
                    break;
                }
                case "dimen": { // <dimen name="x">30%</dimen> -> fraction-valued dimen item
                    // Only a trailing '%' triggers the rewrite: <dimen name="x">30%</dimen>
                    // becomes <item name="x" type="dimen" format="fraction">30%</item>. Plain
                    // dimensions stay as they are.
                    if (e.getTextContent().trim().endsWith("%")) {
                        Element item = d.createElement("item");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e);
                        changed = true;
                    }
                    break;
                }
                // These declarations are removed entirely, so the library's public and overlayable
                // markings don't reach aapt.
                case "public": case "public-group": case "staging-public-group":
                case "staging-public-group-final": case "overlayable":
                    root.removeChild(e);
                    changed = true;
                    break;
                case "declare-styleable": {
                    // Within one styleable, the first attr with a given name is kept and later
                    // ones are removed. The seen set is per styleable, so the same attr in two
                    // styleables survives in both.
                    Set<String> seen = new HashSet<>();
                    for (Element a : children(e)) {
                        if (!a.getTagName().equals("attr")) continue;
                        String n = a.getAttribute("name");
                        if (!seen.add(n)) { e.removeChild(a); changed = true; continue; }
                        // Only attrs in the android: namespace lose their format; attrs declared
                        // locally keep theirs.
                        if (n.startsWith("android:") && a.hasAttribute("format")) {
                            a.removeAttribute("format");
                            changed = true;
                        }
                    }
                    break;
                }
                default:
            }
        }
        return changed;
    }

    /** Moves each inline <aapt:attr name="ns:attr"><child/></aapt:attr> into its own file (as aapt2 does). */
    static void extractInlineAaptAttrs(Path f) throws Exception {
        Document d = parse(f);
        String base = f.getFileName().toString().replaceAll("\\.xml$", "");
        // The resource type is the folder name before its first '-', so drawable-v24 gives
        // "drawable", which the new reference uses.
        String type = f.getParent().getFileName().toString().split("-")[0];
        Element root = d.getDocumentElement();
        // Only the outermost aapt:attr elements are collected. Nested ones travel inside the
        // extracted child and are handled by the recursive call below.
        List<Element> found = new ArrayList<>();
        collectAaptAttrs(root, found);
        int n = 0;
        for (Element attr : found) {
            // The first element child becomes the new file. An aapt:attr with no element child is
            // removed and nothing replaces it.
            Element child = children(attr).stream().findFirst().orElse(null);
            Element parent = (Element) attr.getParentNode();
            parent.removeChild(attr);
            if (child == null) continue;
            String newName;
            // The counter n is shared by all attrs of this file and skips names already on disk,
            // so ic.xml yields ic_aapt0.xml, then ic_aapt1.xml.
            do { newName = base + "_aapt" + n++; } while (Files.exists(f.resolveSibling(newName + ".xml")));
            Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) nd.importNode(child, true);
            nd.appendChild(copy);
            // The namespace declarations of the original root are copied onto the new root where
            // it lacks them, so prefixes such as android: stay bound in the new file.
            NamedNodeMap rootAttrs = root.getAttributes();
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr ra = (Attr) rootAttrs.item(i);
                if (XMLNS_NS.equals(ra.getNamespaceURI()) && !copy.hasAttribute(ra.getName()))
                    copy.setAttributeNS(XMLNS_NS, ra.getName(), ra.getValue());
            }
            Path nf = f.resolveSibling(newName + ".xml");
            write(nd, nf);
            // Recursion runs when the written file still contains the aapt namespace. It extracts
            // nested inline attrs and names them after the new file, for example
            // ic_aapt0_aapt0.xml.
            if (Files.readString(nf).contains(AAPT_NS)) extractInlineAaptAttrs(nf);
            String qn = attr.getAttribute("name");
            int c = qn.indexOf(':');
            String prefix = c > 0 ? qn.substring(0, c) : null;
            // The prefix of the aapt:attr name is resolved against the document root. The parent
            // then receives that attribute pointing at the new file, for example
            // android:drawable="@drawable/ic_aapt0".
            String ns = prefix != null ? root.lookupNamespaceURI(prefix) : null;
            parent.setAttributeNS(ns, qn, "@" + type + "/" + newName);
        }
        // The original file is rewritten after all extracted files have been written.
        write(d, f);
    }

    /**
     * Walks element children depth-first and stops at each aapt:attr. It relies on the
     * namespace-aware parse to supply the namespace URI and local name.
     */
    static void collectAaptAttrs(Element e, List<Element> out) {
        for (Element c : children(e)) {
            if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) out.add(c); // nested ones go with their file
            else collectAaptAttrs(c, out);
        }
    }

    // ---------------------------------------------------------------- framework ids newer than API 29

    static final Set<String> VALUE_TYPES = Set.of("attr", "id", "style", "string", "dimen", "color", "array",
            "drawable", "integer", "bool", "fraction", "plurals");

    /**
     * Builds the extension package at most once per out folder.
     */
    static Path frameworkExt(Path out, Path frameworkRes, Path androidAll) throws Exception {
        Path dir = out.resolve("framework-ext");
        Path apk = out.resolve("framework-ext.apk");
        // An existing apk is returned without checking its inputs; deleting it forces a rebuild.
        if (Files.exists(apk)) return apk;
        // what Debian's framework-res.apk (API 29) has
        Map<String, Integer> typeIds = new HashMap<>();
        // typeIds maps each type name to the type id that framework-res.apk uses. have holds
        // "type/name" for every resource that apk already defines.
        Set<String> have = new HashSet<>();
        // Matches the spec lines of aapt's resource dump; bits 16 to 23 of the id give the type
        // id.
        Pattern spec = Pattern.compile("^\\s*spec resource 0x([0-9a-f]{8}) android:([a-z]+)/([^:]+): flags=");
        for (String line : runOutput(List.of(aapt, "dump", "resources", frameworkRes.toString()))) {
            Matcher m = spec.matcher(line);
            if (!m.find()) continue;
            // The id is parsed as a long first because an 8-digit hex value can exceed
            // Integer.parseInt's range; the cast keeps the low 32 bits.
            int id = (int) Long.parseLong(m.group(1), 16);
            // The first id seen for a type fixes that type's id.
            typeIds.putIfAbsent(m.group(2), (id >> 16) & 0xff);
            have.add(m.group(2) + "/" + m.group(3));
        }
        // what the runtime (android-all, API 35) declares public: android.R.<type>.<name>
        StringBuilder pub = new StringBuilder("<resources>\n");
        StringBuilder defs = new StringBuilder("<resources>\n");
        int count = 0;
        // With a null parent loader, android.R classes are looked up only in the androidAll jar
        // and never on this program's own class path. Passing false to forName leaves them
        // uninitialized.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            // Only types that both framework-res.apk and VALUE_TYPES contain are processed, in
            // name order. A type with no android.R class is skipped.
            for (String type : new TreeSet<>(typeIds.keySet())) {
                if (!VALUE_TYPES.contains(type)) continue;
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                for (java.lang.reflect.Field fld : c.getFields()) {
                    if (fld.getType() != int.class) continue;
                    // Style field names use '_' where resource names use '.', so names are
                    // converted back before the lookup: field Theme_Material names style
                    // Theme.Material.
                    String name = type.equals("style") ? fld.getName().replace('_', '.') : fld.getName();
                    int id = fld.getInt(null);
                    // A field is added only when the resource is missing from framework-res.apk,
                    // its package byte is 1 and its type byte equals that apk's id for the type.
                    // This keeps the new ids inside the existing type ranges.
                    if (have.contains(type + "/" + name) || ((id >>> 24) != 1) || ((id >> 16) & 0xff) != typeIds.get(type)) continue;
                    // public.xml pins each resource to its runtime id, and values.xml gives it a
                    // minimal definition so that aapt accepts the name.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    defs.append("  ").append(placeholder(type, name)).append('\n');
                    count++;
                }
            }
        }
        pub.append("</resources>\n");
        defs.append("</resources>\n");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // The manifest only declares the package name android; the package contains nothing but
        // values resources.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub.toString());
        Files.writeString(dir.resolve("res/values/values.xml"), defs.toString());
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), "aapt package (framework-ext)");
        log("framework-ext.apk: " + count + " public framework resources newer than framework-res.apk");
        return apk;
    }

    /**
     * Returns the smallest valid definition for each type, since only the name and the id from
     * public.xml matter. frameworkExt filters by VALUE_TYPES first, so the default case isn't
     * reached from there.
     */
    static String placeholder(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "string": return "<string name=\"" + name + "\">x</string>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "color": return "<color name=\"" + name + "\">#ff000000</color>";
            case "array": return "<array name=\"" + name + "\"/>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "fraction": return "<fraction name=\"" + name + "\">0%</fraction>";
            case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\">x</item></plurals>";
            default: throw new IllegalArgumentException(type);
        }
    }

    // ---------------------------------------------------------------- R classes of library packages

    /** R.txt line -> key "type name"; value: the whole line's type and value. */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        // Each line reads "<java type> <resource type> <name> <value>". For example, "int id title
        // 0x7f0a0001" becomes key "id title" with value "int 0x7f0a0001". The split limit of 4
        // keeps an int[] value such as "{ 0x7f010001, 0x7f010002 }" in one piece. Shorter lines
        // are ignored, and a repeated key overwrites the earlier one.
        Map<String, String> m = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    static int writeLibraryR(String pkg, Path libRtxt, Map<String, String> app, Path gen) throws IOException {
        // The TreeMap sorts the nested classes by type name, while declarations within a type keep
        // the library's R.txt order.
        Map<String, List<String>> byType = new TreeMap<>();
        int missing = 0;
        Set<String> seen = new HashSet<>();
        for (String line : Files.readAllLines(libRtxt)) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            String key = p[1] + " " + p[2];
            // A symbol listed twice in the library's R.txt is declared once.
            if (!seen.add(key)) continue;
            String v = app.get(key);
            // A symbol absent from the linked app symbols is left out and counted; with
            // verbose=true each one is logged.
            if (v == null) { missing++; if (verbose) log("  missing " + pkg + ".R." + p[1] + "." + p[2]); continue; }
            // The Java type comes from the app's line, not the library's, so declaration and value
            // always match. An int[] value keeps its braces, which form a valid array initializer.
            String[] tv = v.split(" ", 2);
            String decl = tv[0].equals("int[]")
                    ? "public static final int[] " + p[2] + " = " + tv[1] + ";"
                    : "public static final int " + p[2] + " = " + tv[1] + ";";
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("/* generated by build/AndroidPrep.java from the library's R.txt */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("    public static final class ").append(e.getKey()).append(" {\n        private ").append(e.getKey()).append("() {}\n");
            for (String decl : e.getValue()) sb.append("        ").append(decl).append('\n');
            sb.append("    }\n");
        }
        sb.append("}\n");
        // The file goes to gen/<package path>/R.java, next to the app R.java that aapt writes.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
        return missing;
    }


    // ---------------------------------------------------------------- "jetifier" for pre-AndroidX libraries

    static Map<String, String> readJetifierMap(Path f) throws IOException {
        // Each line that is neither blank nor a '#' comment holds "from to", separated by
        // whitespace. Keys ending in '/' act as package prefixes in mapSupportName. A repeated key
        // keeps its first position in the map but takes the last value.
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+");
            m.put(p[0], p[1]);
        }
        return m;
    }

    /**
     * Matches the slash form used in class files. The character class stops at '$' and ';', so an
     * inner-class suffix or the end of a descriptor is never part of the match.
     */
    static final Pattern SUPPORT_SLASH = Pattern.compile("android/support/[A-Za-z0-9_/]+");
    /**
     * Matches the dotted form used in XML and string constants.
     */
    static final Pattern SUPPORT_DOT = Pattern.compile("android\\.support\\.[A-Za-z0-9_.]+");

    /** Maps one internal class name (no inner-class suffix) through the table; null if unmapped. */
    static String mapSupportName(String name) {
        // An exact entry wins over any prefix entry.
        String v = jetifierMap.get(name);
        if (v != null) return v;
        // A prefix entry covers only classes directly in that package. With "android/support/a/"
        // mapped to "x/y/", "android/support/a/Foo" becomes "x/y/Foo", but
        // "android/support/a/b/Foo" gets no match. Prefix entries are tried in file order.
        for (Map.Entry<String, String> e : jetifierMap.entrySet())
            if (e.getKey().endsWith("/") && name.startsWith(e.getKey()) && name.indexOf('/', e.getKey().length()) < 0)
                return e.getValue() + name.substring(e.getKey().length());
        return null;
    }

    /**
     * Slash-form names that the table didn't map. They collect across remapText calls until jetify
     * reports and clears them once per AAR.
     */
    static final Set<String> unmapped = new TreeSet<>();

    static String remapText(String s) {
        // Returns the same string when no support name appears, so the callers' equals checks are
        // cheap.
        if (!s.contains("android/support/") && !s.contains("android.support.")) return s;
        // The first pass rewrites slash names and records the unmapped ones.
        Matcher m = SUPPORT_SLASH.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String to = mapSupportName(m.group());
            if (to == null) unmapped.add(m.group());
            m.appendReplacement(sb, Matcher.quoteReplacement(to != null ? to : m.group()));
        }
        m.appendTail(sb);
        // The second pass turns dotted names into slash form, maps them and turns them back. With
        // the example table, "android.support.a.Foo" becomes "x.y.Foo". Unmapped dotted names are
        // left unchanged and not recorded.
        m = SUPPORT_DOT.matcher(sb.toString());
        sb = new StringBuilder();
        while (m.find()) {
            String to = mapSupportName(m.group().replace('.', '/'));
            m.appendReplacement(sb, Matcher.quoteReplacement(to != null ? to.replace('/', '.') : m.group()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Rewrites the CONSTANT_Utf8 entries of a class file (class names, descriptors, strings). */
    static byte[] remapClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        // The magic number and version are copied unchanged.
        out.writeInt(in.readInt());          // magic
        out.writeShort(in.readUnsignedShort()); // minor
        out.writeShort(in.readUnsignedShort()); // major
        // The pool count is one more than the number of entries, and index 0 is unused, so the
        // loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a UTF-8 entry. readUTF and writeUTF use the same length-prefixed
                // modified UTF-8, so a rewritten entry may change length without affecting
                // anything else, because the rest of the class refers to entries by index.
                case 1: { String v = in.readUTF(); String w = remapText(v); changed |= !w.equals(v); out.writeUTF(w); break; }
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and double entries take two pool slots, so the index skips one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // These entries hold a single 2-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // These entries hold two indexes or a fixed 4-byte field.
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle is a kind byte followed by an index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Parsing stops at an unknown tag because the entry's length can't be known.
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        // A class with nothing to rename returns the original array and drops the partial copy.
        if (!changed) return b;
        // Everything after the constant pool is copied verbatim.
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }

    static boolean mentionsMappedName(byte[] b) {
        // ISO-8859-1 maps each byte to exactly one char, so ASCII names in the class bytes can be
        // found without parsing. This is a quick filter before remapClass, and only names in slash
        // form count.
        String s = new String(b, StandardCharsets.ISO_8859_1);
        Matcher m = SUPPORT_SLASH.matcher(s);
        while (m.find()) if (mapSupportName(m.group()) != null) return true;
        return false;
    }

    /** Rewrites classes.jar, libs/*.jar and XML of an unpacked AAR that still uses android.support names. */
    static void jetify(Path dir, String name) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        boolean any = false;
        // Each jar is read fully into memory in entry order and rewritten in place only when at
        // least one class changed.
        for (Path jar : jars) {
            Map<String, byte[]> entries = new LinkedHashMap<>();
            boolean touched = false;
            try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    // Directory entries are not written back.
                    if (e.isDirectory()) continue;
                    byte[] data = zin.readAllBytes();
                    // Non-class entries and classes without a mapped name are kept byte for byte.
                    if (e.getName().endsWith(".class") && mentionsMappedName(data)) {
                        data = remapClass(data);
                        touched = true;
                    }
                    entries.put(e.getName(), data);
                }
            }
            if (!touched) continue;
            any = true;
            // The jar is reopened for writing only after the input stream has been closed. The new
            // entries get default metadata.
            try (ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(jar)))) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    zout.putNextEntry(new ZipEntry(e.getKey()));
                    zout.write(e.getValue());
                    zout.closeEntry();
                }
            }
        }
        // XML is remapped only when a jar changed, meaning the AAR's classes really use mapped
        // support names.
        if (!any) return;
        // Walks the whole unpacked AAR, including its manifest and res.
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = read(f);
                String u = remapText(t);
                if (!u.equals(t)) Files.writeString(f, u);
            }
        }
        // The unmapped report covers names seen in this AAR's classes and XML; clearing the set
        // afterwards keeps the report per AAR.
        log("jetified " + name + (unmapped.isEmpty() ? "" : "; unmapped (add to the jetifier map): " + unmapped));
        unmapped.clear();
    }

    // ---------------------------------------------------------------- helpers

    static Path path(String key) {
        // Used for required options; optional ones are read from opt directly.
        String v = opt.get(key);
        if (v == null) throw new IllegalArgumentException("missing option " + key + "=...");
        return Paths.get(v);
    }

    /**
     * The file holds path-separator-joined paths, as dependency:build-classpath writes them. A
     * missing file or blank entries add nothing.
     */
    static List<Path> readList(Path f) throws IOException {
        List<Path> r = new ArrayList<>();
        if (!Files.exists(f)) return r;
        for (String s : Files.readString(f).trim().split(Pattern.quote(File.pathSeparator)))
            if (!s.isBlank()) r.add(Paths.get(s.trim()));
        return r;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // DOTALL lets the attribute sit on a later line of the manifest tag, while the lazy [^>]*?
        // keeps the match inside that tag. Returns null for a missing file or a missing package
        // attribute.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static String resourceStamp(Path manifest, Path res, Path assets, List<Aar> libs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        Consumer consume = s -> md.update(s.getBytes(StandardCharsets.UTF_8));
        // All option values are joined in argument order, so changing any option reruns the
        // resources.
        consume.accept(String.join(" ", opt.values()));
        // Files.walk on a regular file yields just that file, so the manifest is hashed the same
        // way as the folders. Each file contributes its path, size and modification time, not its
        // content.
        for (Path root : List.of(manifest, res, assets)) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    consume.accept(p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + "\n");
            }
        }
        // Each main AAR's unpack stamp is included, so a different or re-jetified AAR changes the
        // hash.
        for (Aar l : libs) consume.accept(Files.readString(l.dir.resolve(".stamp")) + "\n");
        // Produces lowercase hex of the 32-byte SHA-256 digest.
        return HexFormat.of().formatHex(md.digest());
    }

    interface Consumer { void accept(String s); }

    static boolean hasFiles(Path dir) throws IOException {
        // Only regular files count, so a tree of empty folders gives false.
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> want) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || !want.test(n)) continue;
                // Normalizing and then checking the prefix rejects entries such as "../x" that
                // would land outside dest.
                Path t = dest.resolve(n).normalize();
                if (!t.startsWith(dest)) throw new IOException("bad zip entry " + n);
                Files.createDirectories(t.getParent());
                // Existing files are replaced, so later archives overwrite earlier ones.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                // A file keeps its archived time when the entry has one.
                if (e.getTime() > 0) Files.setLastModifiedTime(t, FileTime.fromMillis(e.getTime()));
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Walk order lists each folder before its contents, so folders exist before their
            // files are copied.
            for (Path p : s.collect(Collectors.toList())) {
                // Resolving the relative path as a string lets from and to lie on different file
                // systems.
                Path t = to.resolve(from.relativize(p).toString());
                // Existing files are replaced and attributes such as the modification time are
                // kept, so a later copy overrides an earlier one.
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse-sorted paths put every child before its parent, so each folder is empty when it
        // is deleted. A missing path is a no-op.
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    /**
     * Returns only element children, in document order, as a new list, so callers can change the
     * tree while they iterate.
     */
    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) r.add((Element) n);
        return r;
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for collectAaptAttrs and the xmlns checks. Entity
        // references stay unexpanded in the tree.
        f2.setNamespaceAware(true);
        f2.setExpandEntityReferences(false);
        return f2.newDocumentBuilder().parse(f.toFile());
    }

    /**
     * Overwrites the file with text regenerated from the DOM, so the original formatting may not
     * survive.
     */
    static void write(Document d, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        d.setXmlStandalone(true);
        try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    static void run(List<String> cmd, String what) throws Exception {
        if (verbose) log(String.join(" ", cmd));
        // stderr is merged into stdout so that one reader drains both. Reading all output before
        // waitFor keeps the child from blocking on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                // the framework-ext package group makes libandroidfw print these; they are harmless
                if (l.startsWith("ResourceType W") || l.isBlank()) continue;
                lines.add(l);
            }
        }
        int rc = p.waitFor();
        // Output is printed only on failure or with verbose=true. A nonzero exit then throws and
        // stops the program.
        if (rc != 0 || verbose) lines.forEach(l -> System.out.println("[aapt] " + l));
        if (rc != 0) throw new IllegalStateException(what + " failed (exit " + rc + ")");
    }

    static List<String> runOutput(List<String> cmd) throws Exception {
        // stderr is discarded and stdout is returned as lines; a nonzero exit throws with the
        // command line in the message.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        List<String> lines;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            lines = r.lines().collect(Collectors.toList());
        }
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed");
        return lines;
    }

    /** Reads a text file as UTF-8 without failing on stray bytes (files are only rewritten when changed). */
    static String read(Path f) throws IOException {
        // Malformed bytes become replacement characters, so callers compare against this text to
        // decide whether to write the file.
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    /**
     * Every message goes to stdout with a fixed prefix.
     */
    static void log(String s) { System.out.println("[android-prep] " + s); }
}
