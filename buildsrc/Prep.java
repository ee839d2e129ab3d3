// Build step run by the JDK from pom.xml (`java buildsrc/Prep.java ...`): puts the AARs' classes on the
// class path, links the app's resources with every AAR's resources through Debian's aapt (API 29), and
// writes the R classes and the files Robolectric reads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as a single pass in main. AARs are unpacked and their resource XML is rewritten by fix. All
 * resources are then linked once by aapt. After that, R classes, BuildConfig, Dagger key-name
 * holders and Robolectric's properties are written under target. Every path resolves against the
 * working directory.
 */
public class Prep {
    /**
     * Passed to aapt with -I for the link, and dumped by frameworkAttrs to learn which android:
     * attributes exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Path T = Paths.get("target");
    /**
     * Filled in main before any AAR is unpacked; fix reads it for every XML file, so nothing may
     * call unpack earlier.
     */
    static Set<String> androidAttrs;

    public static void main(String[] args) throws Exception {
        Path aars = T.resolve("aars"), testAars = T.resolve("test-aars"), work = T.resolve("aar-res");
        Path gen = T.resolve("generated-sources/r");
        // Both trees are wiped first, so resources or R classes from AARs dropped since the last
        // run cannot reach the link or the compile.
        deleteTree(work); deleteTree(gen);
        Files.createDirectories(work); Files.createDirectories(gen);
        androidAttrs = frameworkAttrs();
        Set<String> main = new TreeSet<>();
        // File names of the main AARs, used below to skip a test AAR of the same name so its
        // classes are unpacked only once, into target/classes.
        for (Path a : list(aars)) main.add(a.getFileName().toString());
        List<String[]> libs = new ArrayList<>(); // name, package, res dir
        for (Path a : list(aars)) libs.add(unpack(a, T.resolve("classes"), work));
        // A test-only AAR's classes go to test-classes and its files under aar-res/test. Its
        // result is dropped, so its resources are never linked and no R class is written for it.
        for (Path a : list(testAars))
            if (!main.contains(a.getFileName().toString())) unpack(a, T.resolve("test-classes"), work.resolve("test"));
        // link
        Path apRes = T.resolve("resources"); Files.createDirectories(apRes);
        // -m puts R.java under package folders. --auto-add-overlay lets a later -S folder add
        // resources the earlier ones lack. aapt lets the first -S folder win a clash, so the app's
        // own res overrides every library's.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "26", "--target-sdk-version", "34", "-M", "src/main/AndroidManifest.xml",
                "-I", FRAMEWORK, "-S", "src/main/res"));
        // Libraries without resources have a null dir and add nothing; the rest follow in sorted
        // AAR file-name order.
        for (String[] l : libs) if (l[2] != null) { cmd.add("-S"); cmd.add(l[2]); }
        // -J writes the app's R.java into gen. -F writes the linked resource package that
        // Robolectric loads. The symbol table lands as R.txt in apRes, read just below.
        cmd.addAll(List.of("-J", gen.toString(), "-F", apRes.resolve("resources.ap_").toString(),
                "--output-text-symbols", apRes.toString()));
        run(cmd);
        // Keys are "type name"; values are the whole R.txt line, whose fourth field is the linked
        // value.
        Map<String, String> sym = new LinkedHashMap<>(); // "type name" -> line value part
        List<String> symLines = Files.readAllLines(apRes.resolve("R.txt"));
        // The limit of 4 keeps an array value whole: "int[] styleable Foo { 0x1, 0x2 }" splits
        // into int[], styleable, Foo and "{ 0x1, 0x2 }".
        for (String s : symLines) { String[] p = s.split(" ", 4); sym.put(p[1] + " " + p[2], s); }
        // The app package counts as done because aapt -J already wrote its R. The two packages
        // next each get an R holding every linked symbol, unfiltered.
        Set<String> done = new HashSet<>(List.of("ro.pelvibex.app"));
        for (String pkg : List.of("ro.pelvibex.app.core_ui", "ro.calmero.auth")) { writeR(gen, pkg, symLines); done.add(pkg); }
        for (String[] l : libs) {
            // done.add returns false for a package already written, so when two AARs share a
            // package the first in sorted order wins. AARs without a manifest package are skipped.
            if (l[1] == null || !done.add(l[1])) continue;
            // The library's own R.txt, copied out by unpack, decides which names its R holds; only
            // the values come from the linked table, so IDs match resources.ap_.
            Path rtxt = work.resolve(l[0]).resolve("R.txt");
            if (!Files.exists(rtxt)) continue;
            List<String> mine = new ArrayList<>();
            for (String s : Files.readAllLines(rtxt)) {
                String[] p = s.split(" ", 4);
                if (p.length < 3) continue;
                String hit = sym.get(p[1] + " " + p[2]);
                // fix turns an android: attribute the framework lacks into a library attribute, so
                // aapt names its styleable index Foo_bar instead of Foo_android_bar; this second
                // lookup finds it.
                if (hit == null) hit = sym.get(p[1] + " " + p[2].replace("_android_", "_"));
                // The type and name come from the library line and the value from the linked line.
                // A symbol the link did not produce gets 0 or an empty array, so code referring to
                // it still compiles.
                if (hit != null) mine.add(p[0] + " " + p[1] + " " + p[2] + " " + hit.split(" ", 4)[3]);
                else mine.add(p[0] + " " + p[1] + " " + p[2] + " " + (p[0].equals("int[]") ? "{ }" : "0"));
            }
            writeR(gen, l[1], mine);
        }
        // BuildConfig, as the Android build would write it
        Files.writeString(gen.resolve("ro/pelvibex/app/BuildConfig.java"),
                "package ro.pelvibex.app;\n\npublic final class BuildConfig {\n" +
                "  public static final boolean DEBUG = true;\n" +
                "  public static final String APPLICATION_ID = \"ro.pelvibex.app\";\n" +
                "  public static final int VERSION_CODE = 180;\n" +
                "  public static final String VERSION_NAME = \"8.0.0\";\n" +
                "  public static final String ONELINK_DOMAIN = \"https://brand.onelink.example\";\n}\n");
        // The key-name holders that Dagger writes beside a module with @LazyClassKey bindings
        // (the modules are in the sources, compiled without Dagger's processor)
        try (Stream<Path> files = Files.walk(T.resolve("src-filtered"))) {
            for (Path f : files.filter(x -> x.toString().endsWith("_HiltModules.java")).collect(Collectors.toList())) {
                String src = Files.readString(f), outer = f.getFileName().toString().replace(".java", "");
                // Takes the first package declaration; (?s) lets the wildcards span lines.
                String pkg = src.replaceAll("(?s)^.*?package ([\\w.]+);.*$", "$1");
                // Group 1 is the key class and group 2 the method name; the lazy [^(]*? skips
                // further annotations and the return type up to the first parenthesis. In
                // MainViewModel_HiltModules this yields (MainViewModel, provide) and
                // (MainViewModel, binds).
                Matcher m = Pattern.compile("@LazyClassKey\\((\\w+)\\.class\\)[^(]*?\\s(\\w+)\\(").matcher(src);
                while (m.find()) {
                    // The last class declaration before the annotation is the nested module
                    // holding the method; earlier matches, such as the outer class, are
                    // overwritten.
                    Matcher c = Pattern.compile("\\bclass (\\w+)\\s*(extends [\\w.]+\\s*)?\\{").matcher(src.substring(0, m.start()));
                    String nested = null;
                    while (c.find()) nested = c.group(1);
                    // For KeyModule.provide this gives
                    // MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey. The key name written
                    // is always the module's package plus the key class's simple name.
                    String name = outer + "_" + nested + "_" + Character.toUpperCase(m.group(2).charAt(0)) + m.group(2).substring(1) + "_LazyMapKey";
                    Path out = gen.resolve(pkg.replace('.', '/')).resolve(name + ".java");
                    Files.createDirectories(out.getParent());
                    Files.writeString(out, "package " + pkg + ";\n\npublic final class " + name + " {\n" +
                            "  public static String lazyClassKeyName = \"" + pkg + "." + m.group(1) + "\";\n}\n");
                }
            }
        }
        // Robolectric's view of the app
        Path cfg = T.resolve("test-classes/com/android/tools"); Files.createDirectories(cfg);
        // Created even when empty, since the properties below point Robolectric at it.
        Path assets = T.resolve("assets"); Files.createDirectories(assets);
        // Robolectric finds this file on the test class path under com/android/tools. Absolute
        // paths keep it valid whatever directory the tests run from.
        Files.writeString(cfg.resolve("test_config.properties"),
                "android_resource_apk=" + apRes.resolve("resources.ap_").toAbsolutePath() + "\n" +
                "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n" +
                "android_merged_assets=" + assets.toAbsolutePath() + "\n" +
                "android_custom_package=ro.pelvibex.app\n");
    }

    /**
     * Groups lines by type, one nested class per type, sorted by type name through the TreeMap.
     * Each symbol becomes a non-final static field, and a value starting with { becomes an array
     * initialiser: "int[] styleable Foo { 0x1 }" gives public static int[] Foo = new int[]{ 0x1
     * };. Lines with fewer than four fields are skipped.
     */
    static void writeR(Path gen, String pkg, List<String> lines) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String s : lines) {
            String[] p = s.split(" ", 4);
            if (p.length < 4) continue;
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                    .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ")
                    .append(p[3].startsWith("{") ? "new int[]" + p[3] : p[3]).append(";\n");
        }
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (var e : types.entrySet())
            b.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        b.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b);
    }

    /**
     * Extracts one AAR: jars go to classes, and R.txt and rewritten res files go to work/<name>.
     * It returns {name, manifest package or null, res folder or null}. Macros are gathered in a
     * first pass over every values XML, because one file may use a macro that another defines, and
     * zip order is arbitrary.
     */
    static String[] unpack(Path aar, Path classes, Path work) throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve(name);
        String pkg = null; boolean hasRes = false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            Map<String, String> macros = new HashMap<>();
            for (ZipEntry e : Collections.list(z.entries()))
                if (e.getName().startsWith("res/values") && e.getName().endsWith(".xml")) {
                    Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>")
                            .matcher(new String(z.getInputStream(e).readAllBytes(), "UTF-8"));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and bundled libs jars are merged into one class folder.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { unzipJar(in, classes); }
                } else if (n.equals("AndroidManifest.xml")) {
                    String m = new String(z.getInputStream(e).readAllBytes());
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    // pkg stays null when the manifest has no package attribute, which makes main
                    // skip this library's R.
                    if (mm.find()) pkg = mm.group(1);
                } else if (n.equals("R.txt")) {
                    Files.createDirectories(dir);
                    Files.write(dir.resolve("R.txt"), z.getInputStream(e).readAllBytes());
                } else if (n.startsWith("res/")) {
                    // The qualifier folder, e.g. values-v31 for res/values-v31/values-v31.xml.
                    String folder = n.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                    // Folders for API 30 or later are dropped because the link uses the API 29
                    // framework: drawable-v24 stays, values-v31 goes.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = z.getInputStream(e).readAllBytes();
                    // Only XML is rewritten; images and other binaries are copied byte for byte.
                    if (n.endsWith(".xml")) data = fix(new String(data, "UTF-8"), folder, macros).getBytes("UTF-8");
                    Files.write(out, data);
                    // Any file written sets this, so a single kept res file makes the folder an -S
                    // input.
                    hasRes = true;
                }
            }
        }
        return new String[]{name, pkg, hasRes ? dir.resolve("res").toString() : null};
    }

    /**
     * Copies each jar entry into classes, except directories and META-INF files other than
     * .kotlin_module files and service registrations, so jar manifests and signatures stay off the
     * class path. Files.copy reads only to the end of the current entry.
     */
    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // REPLACE_EXISTING lets a later jar overwrite a same-named class that an earlier one
            // wrote.
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites a library's resource XML into what aapt 1 (API 29) accepts. */
    static String fix(String x, String folder, Map<String, String> macros) {
        // Up to three rounds expand macros that refer to other macros. An unknown macro keeps its
        // reference text, so without the bound the loop would never end. quoteReplacement keeps $
        // and \ in values literal.
        for (int i = 0; i < 3 && x.contains("@macro/"); i++)
            x = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x)
                    .replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        // References become declarations, so an id that is used but never declared still gets
        // created; a framework id written as @id/android:list ends as @android:id/list.
        x = x.replace("@id/", "@+id/").replace("@+id/android:", "@android:id/");
        if (folder.startsWith("values")) {
            // For example, <id name="x"/> becomes <item type="id" name="x"/>.
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Percent dimens become fractions: <dimen name="w">50%</dimen> turns into a fraction
            // item w, and element text @dimen/w< becomes @fraction/w<. The matches are taken
            // before the definitions are rewritten, while the pattern can still find them.
            Matcher pc = Pattern.compile("<dimen name=\"([^\"]+)\">[0-9.]+%</dimen>").matcher(x);
            while (pc.find()) x = x.replace("@dimen/" + pc.group(1) + "<", "@fraction/" + pc.group(1) + "<");
            x = x.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+)%</dimen>", "<item name=\"$1\" type=\"fraction\">$2%</item>");
            // Macro definitions are removed once their references are expanded.
            x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // android attrs: unknown ones in styleables become the library's own; format dropped on known ones
            x = x.replaceAll("<font name=\"[^\"]+\">[^<]*</font>", "");
            // Groups 1 and 3 keep the other attributes, and group 4 keeps the self-closing slash.
            // <attr name="android:foo" format="string"/> with foo unknown becomes <attr name="foo"
            // format="string"/>; for a known attribute, only format is removed.
            x = Pattern.compile("<attr ([^>]*?)name=\"android:([A-Za-z_]+)\"([^>]*?)(/?)>").matcher(x).replaceAll(r -> {
                String a = r.group(2), rest = r.group(1) + r.group(3);
                if (!androidAttrs.contains(a)) return "<attr name=\"" + a + "\" " + rest + r.group(4) + ">";
                return "<attr name=\"android:" + a + "\" " + rest.replaceAll("\\s*format=\"[^\"]*\"", "") + r.group(4) + ">";
            });
            // Style items that set an android: attribute unknown to the framework are removed
            // whole, whether self-closing, one-line text, or with children up to the first </item>
            // (DOTALL lets that span lines). Known ones are put back unchanged.
            x = Pattern.compile("<item name=\"android:([A-Za-z_]+)\"[^>]*?(/>|>[^<]*</item>|>.*?</item>)", Pattern.DOTALL)
                    .matcher(x).replaceAll(r -> androidAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            x = x.replaceAll("\\?android:attr/([A-Za-z_]+)", "?android:attr/$1");
        } else {
            // In layouts, drawables and other XML, each android:x="..." with an unknown x is
            // removed along with its leading whitespace.
            x = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"").matcher(x)
                    .replaceAll(r -> androidAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
        }
        return x;
    }

    /**
     * Collects attribute names from aapt's resource dump, taking the name from each
     * "android:attr/name:". All output is read before waitFor, so a full pipe cannot stall the
     * process; stderr shares the stream.
     */
    static Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> s = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z_]+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) s.add(m.group(1));
        p.waitFor();
        return s;
    }

    /**
     * A missing folder gives an empty list, so a build without AARs still runs; sorting makes the
     * -S order and jar overwrites repeatable.
     */
    static List<Path> list(Path d) throws IOException {
        if (!Files.isDirectory(d)) return List.of();
        try (Stream<Path> s = Files.list(d)) { return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    /**
     * aapt's output goes straight to the console; a non-zero exit throws with the first three
     * words, e.g. "failed: aapt package -f".
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 3)));
    }

    /**
     * Reverse path order deletes children before their folder, since a child path sorts after its
     * parent.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }
}
