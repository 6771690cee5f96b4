// The build's Android step, run by exec-maven-plugin in generate-sources (JDK only):
// unpacks each AAR's classes onto the class path, makes its res/ readable by Debian's
// aapt2 (API 29), compiles and links all resources with the app's, and writes the R
// classes of the app and of each library package.
// Usage: java AndroidBuild.java <project dir> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static and is set by main before any other method runs: filterRes reads
 * frameworkApi and frameworkAttrs, and every output path is resolved against target.
 */
public class AndroidBuild {
    static Path project, target;
    static String framework;
    static int frameworkApi;
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        framework = args[1];
        target = project.resolve("target");
        Files.createDirectories(target);
        // Both lists hold the AAR paths joined by the platform path separator. The test AARs are
        // the ones in the full list but not in the main list: with all = a, b, c and main = a, the
        // test AARs are b and c.
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-all.txt")));
        testAars.removeAll(mainAars);
        // Both framework values must be read before any unpack, because unpack calls filterRes,
        // which reads them.
        frameworkApi = readFrameworkApi();
        frameworkAttrs = readFrameworkAttrs();

        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<Library> libraries = new ArrayList<>();
        // Main AARs put their classes into classes and their resources into the link. Test AARs
        // only have their classes copied into test-classes, and their Library is dropped, so their
        // resources are never linked.
        for (Path aar : mainAars) libraries.add(unpack(aar, classes));
        for (Path aar : testAars) unpack(aar, testClasses);

        Path stubsRes = project.resolve("stubs/res");
        if (Files.isDirectory(stubsRes)) {
            try (Stream<Path> dirs = Files.list(stubsRes)) {
                // Sorting keeps the order of these libraries, and so the order of their -R
                // arguments, the same on every run.
                for (Path dir : dirs.sorted().collect(Collectors.toList())) {
                    Library lib = new Library();
                    lib.name = "stub-" + dir.getFileName();
                    // The directory name is used as the package of the generated R class.
                    // fromSources makes link recompile the folder on every run. Because rTxt stays
                    // null, writeLibraryRClasses gets the symbols from symbolsOfSourceRes.
                    lib.pkg = dir.getFileName().toString();
                    lib.res = dir;
                    lib.fromSources = true;
                    libraries.add(lib);
                }
            }
        }
        link(libraries);
    }

    static class Library {
        String name, pkg;
        Path res, rTxt, zip;
        boolean fromSources;
    }

    static List<Path> readList(Path file) throws IOException {
        // A missing file or a blank one gives an empty list, so a build with no AARs still links
        // the app's own resources.
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String run(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read to the end before waitFor, so a tool that writes a
        // lot of output cannot block on a full pipe. A non-zero exit throws with the command and
        // its whole output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd) + "\n" + out);
        return out;
    }

    static int readFrameworkApi() throws Exception {
        Matcher m = Pattern.compile("sdkVersion:'(\\d+)'").matcher(run(List.of("aapt2", "dump", "badging", framework)));
        // When the badging output has no sdkVersion, the API level falls back to 29.
        return m.find() ? Integer.parseInt(m.group(1)) : 29;
    }

    static Set<String> readFrameworkAttrs() throws Exception {
        Path cache = target.resolve("framework-attrs.txt");
        // The attribute list is cached in target and scanned only when the cache file is missing,
        // so it stays the same until that file is deleted. The TreeSet writes the names sorted and
        // without duplicates. The HashSet that is returned is used for the contains lookups in
        // dropUnknown.
        if (!Files.exists(cache)) {
            Matcher m = Pattern.compile("resource 0x[0-9a-f]+ attr/(\\S+)").matcher(run(List.of("aapt2", "dump", "resources", framework)));
            Set<String> attrs = new TreeSet<>();
            while (m.find()) attrs.add(m.group(1));
            Files.write(cache, attrs);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    // --- AARs -------------------------------------------------------------------------------

    static Library unpack(Path aar, Path classesDir) throws IOException {
        // Only a trailing .aar is stripped, so "foo-1.0.aar" gives the work folder and library
        // name "foo-1.0".
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path work = target.resolve("aar").resolve(name);
        Library lib = new Library();
        lib.name = name;
        lib.res = work.resolve("res");
        lib.rTxt = work.resolve("R.txt");
        Path done = work.resolve(".done");
        // The .done marker is written only after extraction and filterRes finish. An interrupted
        // unpack is therefore redone on the next run, while a finished one is never filtered
        // twice, because filterRes rewrites the files in place.
        if (!Files.exists(done)) {
            Files.createDirectories(work);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // The jars are flattened into the work folder: "libs/x.jar" becomes
                    // "libs_x.jar". Each one is unzipped into the class folder below.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        Path jar = work.resolve(n.replace('/', '_'));
                        Files.copy(zip.getInputStream(e), jar, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = work.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            if (Files.isDirectory(lib.res)) filterRes(lib.res);
            Files.writeString(done, "");
        }
        // This runs even when .done exists, so a cleaned class folder is filled again.
        // unzipClasses skips files that are already up to date.
        try (Stream<Path> files = Files.list(work)) {
            for (Path jar : files.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) {
                unzipClasses(jar, classesDir);
            }
        }
        Path manifest = work.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // The first package="..." in the manifest is taken. Without one, pkg stays null and
            // writeLibraryRClasses writes no R class for this library.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) lib.pkg = m.group(1);
        }
        return lib;
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // && binds tighter than ||, so the entries skipped are directories and META-INF
                // entries, except those under META-INF/services/ and those ending in
                // .kotlin_module.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
                Path out = dir.resolve(n);
                // An output file whose modification time is the same as or later than the jar's is
                // left as it is.
                if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(jar)) >= 0) continue;
                Files.createDirectories(out.getParent());
                // Copying from the ZipInputStream reads only the current entry, because the stream
                // stops at the entry's end.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // --- Making library res readable by an API 29 aapt2 (GUIDE 3a) ---------------------------

    static final Pattern VERSION = Pattern.compile("-v(\\d+)(?=-|$)");
    /**
     * The match takes in the whitespace that follows, so removing a definition leaves no blank
     * line behind.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    /**
     * Group 1 of each of these three patterns is the name after "android:". dropUnknown uses it to
     * keep a match only when the framework defines that attribute.
     */
    static final Pattern ATTR_DECL = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z_]+)\"\\s*/>");
    static final Pattern ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z_]+)\"\\s*>.*?</item>", Pattern.DOTALL);
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");

    static void filterRes(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path dir : dirs) {
            Matcher m = VERSION.matcher(dir.getFileName().toString());
            // A qualifier must end at a dash or at the end of the name. With frameworkApi 29,
            // "values-v31" is deleted and "values-v21" is kept.
            if (m.find() && Integer.parseInt(m.group(1)) > frameworkApi) deleteTree(dir);
        }
        List<Path> xmls;
        // The walk runs after the deletions, so XML files in removed folders are not read.
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> texts = new LinkedHashMap<>();
        // All macros are collected from every file before any file is rewritten, because a macro
        // can be used in a file other than the one that defines it. If a name is defined twice,
        // the later definition wins.
        for (Path f : xmls) {
            String text = Files.readString(f);
            Matcher m = MACRO.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            texts.put(f, text);
        }
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            String text = MACRO.matcher(e.getValue()).replaceAll("");
            // Up to ten rounds resolve macros that refer to other macros. getOrDefault puts an
            // unknown reference back unchanged, so an unresolved name keeps the loop going until
            // the ten rounds are used up.
            for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                m.appendTail(sb);
                text = sb.toString();
            }
            text = dropUnknown(ATTR_DECL, text);
            text = dropUnknown(ITEM, text);
            text = dropUnknown(XML_ATTR, text);
            // The result is compared with the text as it was read, so only files that changed are
            // written.
            if (!text.equals(e.getValue())) Files.writeString(e.getKey(), text);
        }
    }

    static String dropUnknown(Pattern p, String text) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    // --- Compile, link and R classes ----------------------------------------------------------

    static void link(List<Library> libraries) throws Exception {
        Path compiled = target.resolve("compiled-res");
        Files.createDirectories(compiled);
        // The link writes the app package's R.java into generated-sources/r. It also writes R.txt,
        // the id source that writeLibraryRClasses needs.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "-I", framework,
                "--manifest", project.resolve("src/main/AndroidManifest.xml").toString(),
                "--java", target.resolve("generated-sources/r").toString(),
                "--custom-package", "calendar.agenda.schedule.event",
                "--auto-add-overlay", "--no-version-vectors",
                "--output-text-symbols", target.resolve("R.txt").toString(),
                "-o", target.resolve("app-resources.ap_").toString()));
        Path stableIds = project.resolve("src/main/stable-ids.txt");
        if (Files.exists(stableIds)) cmd.addAll(List.of("--stable-ids", stableIds.toString()));
        for (Library lib : libraries) {
            // A library without a res folder gets no -R argument, and its zip stays null.
            if (!Files.isDirectory(lib.res)) continue;
            lib.zip = compiled.resolve(lib.name + ".zip");
            // AAR resources are compiled once and reused from compiled-res. Source folders are
            // recompiled on every run.
            if (lib.fromSources || !Files.exists(lib.zip)) compile(lib.res, lib.zip);
            cmd.addAll(List.of("-R", lib.zip.toString()));
        }
        Path appZip = compiled.resolve("app.zip");
        // The app's own resources are recompiled on every run and added as the last -R.
        compile(project.resolve("src/main/res"), appZip);
        cmd.addAll(List.of("-R", appZip.toString()));
        run(cmd);
        writeLibraryRClasses(libraries);
    }

    static void compile(Path res, Path zip) throws Exception {
        // The old zip is deleted first, so if compile fails no stale zip is left to be reused by a
        // later run.
        Files.deleteIfExists(zip);
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString()));
    }

    static void writeLibraryRClasses(List<Library> libraries) throws IOException {
        Map<String, Integer> ids = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // A line such as "int string app_name 0x7f0f001b" is stored under the key
            // "string/app_name". Integer.decode reads the 0x prefix. Styleable lines are skipped
            // here and rebuilt per library below.
            if (f[0].equals("int") && !f[1].equals("styleable")) ids.put(f[1] + "/" + f[2], Integer.decode(f[3]));
        }
        Map<String, TreeMap<String, List<String>>> byPackage = new TreeMap<>();
        for (Library lib : libraries) {
            // No R class is written for a library whose package is the app's own, since the link
            // already produces that R class.
            if (lib.pkg == null || lib.pkg.equals("calendar.agenda.schedule.event")) continue;
            List<String> entries = lib.rTxt != null && Files.exists(lib.rTxt)
                    ? Files.readAllLines(lib.rTxt) : symbolsOfSourceRes(lib);
            TreeMap<String, List<String>> types = byPackage.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
            Map<String, List<String[]>> styleableChildren = new LinkedHashMap<>();
            Map<String, String[]> styleableArrays = new HashMap<>();
            for (String line : entries) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                if (f[1].equals("styleable")) {
                    if (f[0].equals("int[]")) {
                        styleableChildren.putIfAbsent(f[2], new ArrayList<>());
                        // "int[] styleable Foo { 0x0101..., 0x7f04... }" keeps the library's own
                        // ids as strings, with braces and whitespace removed. A child can only
                        // find its parent when the parent's array line comes earlier.
                        styleableArrays.put(f[2], f[3].replaceAll("[{}\\s]", "").split(","));
                    } else {
                        // The parent is the longest array name that, followed by "_", starts the
                        // child's name, so "Foo_Bar_baz" goes to Foo_Bar rather than to Foo.
                        String parent = styleableChildren.keySet().stream().filter(p -> f[2].startsWith(p + "_"))
                                .max(Comparator.comparingInt(String::length)).orElse(null);
                        if (parent != null) styleableChildren.get(parent).add(new String[]{f[2].substring(parent.length() + 1), f[3]});
                    }
                    continue;
                }
                Integer id = ids.get(f[1] + "/" + f[2]);
                // A symbol missing from the linked R.txt gets no field in the generated class.
                if (id == null) continue;
                types.computeIfAbsent(f[1], k -> new ArrayList<>())
                        .add("public static int " + f[2] + " = 0x" + Integer.toHexString(id) + ";");
            }
            for (Map.Entry<String, List<String[]>> s : styleableChildren.entrySet()) {
                String[] original = styleableArrays.get(s.getKey());
                List<long[]> children = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (String[] child : s.getValue()) {
                    // An android_ child whose index points to a non-empty entry of the library's
                    // array takes that id, for example original[0] for index 0. Any other child
                    // looks up attr/name in the linked R.txt.
                    int index = Integer.parseInt(child[1].trim());
                    Integer id = child[0].startsWith("android_") && index < original.length && !original[index].isEmpty()
                            ? Integer.decode(original[index]) : ids.get("attr/" + child[0]);
                    if (id == null) continue;
                    // Masking to an unsigned long makes the sort order unsigned. The second
                    // element keeps the child's position in names.
                    children.add(new long[]{id & 0xffffffffL, names.size()});
                    names.add(child[0]);
                }
                // After sorting, each child's index constant is its position in the sorted array.
                // With android_x at 0x0101001 and bar at 0x7f040001, android_x gets 0 and bar gets
                // 1.
                children.sort(Comparator.comparingLong(c -> c[0]));
                List<String> out = types.computeIfAbsent("styleable", k -> new ArrayList<>());
                out.add("public static int[] " + s.getKey() + " = { " + children.stream()
                        .map(c -> "0x" + Long.toHexString(c[0])).collect(Collectors.joining(", ")) + " };");
                for (int i = 0; i < children.size(); i++) {
                    out.add("public static int " + s.getKey() + "_" + names.get((int) children.get(i)[1]) + " = " + i + ";");
                }
            }
        }
        for (Map.Entry<String, TreeMap<String, List<String>>> p : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : p.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                // LinkedHashSet drops identical lines when two libraries share a package, keeping
                // the first one's order. Types are sorted because they come from a TreeMap. The
                // fields are not final, so they are not compile-time constants.
                for (String l : new LinkedHashSet<>(t.getValue())) sb.append("    ").append(l).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path out = target.resolve("generated-sources/r").resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    // A stand-in's res folder has no R.txt: its symbols are every resource it defines.
    static List<String> symbolsOfSourceRes(Library lib) throws IOException {
        List<String> lines = new ArrayList<>();
        Pattern value = Pattern.compile("<(string|color|dimen|integer|bool|style|array|string-array|integer-array|plurals|attr|item)(?=\\s[^>]*?name=\"([^\"]+)\")(?=(?:[^>]*?type=\"([a-z]+)\")?)");
        try (Stream<Path> s = Files.walk(lib.res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Outside values folders, the type is the folder name before its first dash and
                // the name is the file name before its first dot. For example,
                // drawable-hdpi/icon.9.png gives "int drawable icon 0". The trailing 0 is never
                // read, because writeLibraryRClasses takes ids from the linked R.txt.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                if (!dir.equals("values")) {
                    String n = f.getFileName().toString();
                    lines.add("int " + dir + " " + n.substring(0, n.indexOf('.')) + " 0");
                    continue;
                }
                Matcher m = value.matcher(Files.readString(f));
                while (m.find()) {
                    String type = m.group(1);
                    // string-array and integer-array symbols go under array. An item takes its
                    // type attribute and is skipped when it has none. Dots become underscores, so
                    // a style named Theme.Foo becomes Theme_Foo. No styleable lines are produced.
                    if (type.endsWith("-array")) type = "array";
                    if (type.equals("item")) type = m.group(3);
                    if (type != null) lines.add("int " + type + " " + m.group(2).replace('.', '_') + " 0");
                }
            }
        }
        return lines;
    }
}
