/*
 * Runs one of three separate build steps, picked by the first argument; they share no state and
 * work only on the paths they are given. unpack extracts each archive once into its own directory
 * and pours the filtered class files of all archives into one shared directory, where a later
 * archive overwrites an earlier one's file of the same name. It then rewrites resource XML in
 * place, and a rerun only re-mends directories that already exist. link reads the directories
 * unpack made, so it runs after unpack, and it writes the test properties only when aapt exits
 * with zero.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build steps that Maven has no plugin for, run with the JDK's single-file launcher:
 * <ul>
 *   <li>{@code unpack AAR_FILES AARS CLASSES}: unzips every .aar below AAR_FILES into AARS/name,
 *   puts its classes.jar and libs/*.jar into CLASSES, and mends what Debian's aapt v1 refuses in its res;</li>
 *   <li>{@code sources SRC LIST OUT}: copies SRC to OUT, less the files that LIST names (the files out of the build);</li>
 *   <li>{@code link AARS MANIFEST RES FRAMEWORK GEN APK TEST_CONFIG}: aapt links the app's and the AARs' res,
 *   writes R sources to GEN, the resource apk to APK and Robolectric's test_config.properties.</li>
 * </ul>
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        // Arguments are read by position; too few throw ArrayIndexOutOfBoundsException, and for
        // link all paths are built before any work starts.
        switch (args[0]) {
            case "unpack" -> unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
            case "sources" -> sources(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
            case "link" -> link(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args[4],
                    Paths.get(args[5]), Paths.get(args[6]), Paths.get(args[7]));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    static void unpack(Path aarFiles, Path aars, Path classes) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(aarFiles)) {
            // Sorting fixes the archive order, which decides whose class file wins in CLASSES when
            // two jars hold the same name.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classes);
        for (Path aar : files) {
            // For example lib-1.0.aar gives directory lib-1.0. Two archives with that file name in
            // different subdirectories map to one directory, so the second is taken as already
            // unpacked.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aars.resolve(name);
            // An existing directory counts as done: its jars are not extracted into CLASSES again,
            // and only its res is mended.
            if (Files.isDirectory(dir)) {
                mendRes(dir.resolve("res"));
                continue;
            }
            unzip(Files.newInputStream(aar), dir, n -> true);
            List<Path> jars = new ArrayList<>();
            // classes.jar goes first, then the libs jars in directory listing order.
            if (Files.exists(dir.resolve("classes.jar"))) {
                jars.add(dir.resolve("classes.jar"));
            }
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // && binds tighter than ||, so .kotlin_module files are kept even under META-INF/,
                // while META-INF/versions/9/a/B.class and module-info.class are dropped.
                unzip(Files.newInputStream(jar), classes,
                        n -> n.endsWith(".kotlin_module")
                                || n.endsWith(".class") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/"));
            }
            mendRes(dir.resolve("res"));
        }
    }

    interface NameFilter {
        boolean accept(String name);
    }

    /**
     * Directory entries are skipped; the parent directories of each written file are created as
     * needed.
     */
    static void unzip(InputStream in, Path dir, NameFilter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                if (e.isDirectory() || !filter.accept(e.getName())) {
                    continue;
                }
                // A name such as ../x normalizes to a path outside dir and is skipped without
                // error.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Copying from the zip stream reads only the current entry. REPLACE_EXISTING lets
                // a later jar overwrite a file of the same name.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=");
    /**
     * Matches an opening attr tag up to its first >, self-closing or not.
     */
    private static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");

    /** aapt v1 refuses {@code <id name>}, a format on an android: attr, and {@code @id/x} before its {@code @+id/x}. */
    static void mendRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // The kind of file is judged by its immediate parent directory, so values-v21 and
                // layout-land count too.
                String dir = p.getParent().getFileName().toString();
                String text = Files.readString(p, StandardCharsets.UTF_8);
                String mended = text;
                if (dir.startsWith("values")) {
                    // For example <id name="a"/> becomes <item type="id" name="a"/>, and together
                    // with the next line <id name="a">x</id> becomes <item type="id"
                    // name="a">x</item>.
                    mended = ID_TAG.matcher(mended).replaceAll("<item type=\"id\" name=");
                    mended = mended.replace("</id>", "</item>");
                    // For example <attr name="android:textSize" format="dimension"/> loses its
                    // format, while attrs without the android: prefix stay as they are.
                    // quoteReplacement keeps any $ or \ in the tag literal.
                    mended = ATTR_TAG.matcher(mended).replaceAll(m -> Matcher.quoteReplacement(
                            m.group().contains("name=\"android:") ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : m.group()));
                } else if (dir.startsWith("layout")) {
                    // For example "@id/title" becomes "@+id/title", which declares the id where it
                    // is used; single-quoted values are not touched.
                    mended = mended.replace("\"@id/", "\"@+id/");
                }
                // Files are written only when the text changed, so mending an already mended file
                // leaves it alone.
                if (!mended.equals(text)) {
                    Files.writeString(p, mended, StandardCharsets.UTF_8);
                }
            }
        }
    }

    static void sources(Path src, Path list, Path out) throws IOException {
        Set<String> excluded = new HashSet<>();
        // Entries are trimmed and must match exactly a path relative to SRC with forward slashes,
        // such as com/a/Foo.java; blank lines and lines starting with # are ignored.
        for (String line : Files.readAllLines(list, StandardCharsets.UTF_8)) {
            String t = line.trim();
            if (!t.isEmpty() && !t.startsWith("#")) {
                excluded.add(t);
            }
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                // Reverse order deletes children before their directories. Clearing OUT first
                // keeps files excluded since the last run from lingering.
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(p);
                }
            }
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes so that LIST entries also match on Windows.
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (excluded.contains(rel)) {
                    continue;
                }
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(p, to);
            }
        }
    }

    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    static void link(Path aars, Path manifest, Path res, String framework, Path gen, Path apk, Path testConfig)
            throws IOException, InterruptedException {
        // aapt gives the first -S directory precedence, so the app's res wins over every AAR's
        // res. --auto-add-overlay accepts resources that only the later directories define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-S", res.toString()));
        // Insertion order is kept and duplicates are dropped, so two AARs of one package add it
        // once.
        Set<String> packages = new LinkedHashSet<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting keeps the command line, and so the precedence among AARs, the same on every
            // run.
            dirs = s.sorted().collect(Collectors.toList());
        }
        for (Path dir : dirs) {
            Path m = dir.resolve("AndroidManifest.xml");
            // A directory without a manifest still adds its res but no R package.
            if (Files.exists(m)) {
                Matcher matcher = PACKAGE.matcher(Files.readString(m, StandardCharsets.UTF_8));
                if (matcher.find()) {
                    packages.add(matcher.group(1));
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
        }
        // The code names appcompat and coordinatorlayout resources through com.appsflyer.R.
        packages.add("com.appsflyer");
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // --extra-packages takes a colon-joined list such as a.b:c.d:com.appsflyer; aapt writes an
        // R class under GEN for each.
        cmd.addAll(List.of("-I", framework, "--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "-F", apk.toString()));
        // inheritIO shows aapt's output on this process's console, and waitFor blocks until aapt
        // ends.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // On failure the test config is left untouched.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Files.createDirectories(testConfig.getParent());
        // The paths are made absolute against this process's working directory, so reading the
        // properties file does not depend on where it is read from.
        Files.writeString(testConfig, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=ru.sysavik.cosmetic\n", StandardCharsets.UTF_8);
    }
}
