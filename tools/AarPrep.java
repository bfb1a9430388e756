/*
 * Build helper, run by exec-maven-plugin as `java tools/AarPrep.java <basedir> <target>`.
 * Maven puts no AAR on a class path, so this unpacks the AARs that maven-dependency-plugin listed
 * (target/aars-main.txt, target/aars-test.txt): their classes go into target/classes (test-only ones
 * into target/test-classes), their res is rewritten into a copy that Debian's aapt 10 reads, and one
 * aapt run makes the app's R, each library's R (inner classes extending the app's) and
 * target/resources.ap_ that Robolectric loads.
 */

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    static Path target;

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        List<Path> main = list(target.resolve("aars-main.txt"));
        // A mutable copy is needed: list can return the unmodifiable List.of(), on which removeAll
        // would throw.
        List<Path> test = new ArrayList<>(list(target.resolve("aars-test.txt")));
        // Test AARs that the main list also names are dropped, so target/test-classes only gets
        // classes that target/classes lacks.
        test.removeAll(main);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path resRoot = target.resolve("aar-res");
        // Each run starts from fresh copies, because rewrite edits files in place and would
        // otherwise act on its own earlier output.
        deleteTree(resRoot);
        List<String> resDirs = new ArrayList<>();
        // Sorted and deduplicated, so each library R is written once even when several AARs share
        // a package.
        Set<String> packages = new TreeSet<>();
        for (Path aar : main) {
            // For example, core-1.2.aar unpacks its res into aar-res/core-1.2; two AARs with the
            // same file name would share one directory.
            String name = aar.getFileName().toString().replace(".aar", "");
            Path res = resRoot.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Both classes.jar and every jar under libs/ merge into target/classes; a
                    // later entry with the same path overwrites an earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The package is found by a regex over the raw manifest bytes; a manifest
                        // without a match adds no library R.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes()));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.write(out, zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            // An AAR with no res entries gets no directory and so no -S argument.
            if (Files.isDirectory(res)) {
                rewrite(res);
                resDirs.add(res.toString());
            }
        }
        for (Path aar : test) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                // For test-only AARs, only classes.jar is taken; their libs jars and res are
                // ignored.
                ZipEntry e = zip.getEntry("classes.jar");
                if (e != null) unjar(zip.getInputStream(e), testClasses);
            }
        }
        // The app's own res goes through the same rewrites.
        Path appRes = resRoot.resolve("_app");
        copyTree(base.resolve("src/main/res"), appRes);
        rewrite(appRes);
        // Index 0 puts the app first among the -S directories, so its resources win over a library
        // resource of the same name.
        resDirs.add(0, appRes.toString());

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk"));
        // Each resource directory, app first, becomes its own -S pair.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        // inheritIO shows aapt's messages in the Maven log; a nonzero exit stops the build here,
        // before R.java is read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path r = gen.resolve("vn/elvivik/R.java");
        // aapt writes the app's R under the manifest package; final is dropped from its inner
        // classes because Java forbids extending a final class.
        String rSource = Files.readString(r).replace("public static final class", "public static class");
        Files.writeString(r, rSource);
        List<String> inner = new ArrayList<>();
        // Collects the inner class names that aapt emitted, such as drawable, id or string.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(rSource);
        while (m.find()) inner.add(m.group(1));
        // The app's own package is skipped, so its R.java is not overwritten with classes that
        // extend themselves.
        packages.remove("vn.elvivik");
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // Each library R.id extends vn.elvivik.R.id and so inherits its constants, which makes
            // lib.R.id.x resolve to the single numbering from the one aapt run.
            for (String c : inner) sb.append("  public static final class ").append(c).append(" extends vn.elvivik.R.").append(c).append(" {}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    static List<Path> list(Path file) throws IOException {
        // A missing or blank file gives an empty list; otherwise the text is split on the platform
        // path separator.
        String s = Files.exists(file) ? Files.readString(file).trim() : "";
        return s.isEmpty() ? List.of() : Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        // The nested jar is read fully into memory and then walked entry by entry;
        // module-info.class is skipped because every jar's copy would land on the same path.
        ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(in.readAllBytes()));
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.write(out, zin.readAllBytes());
        }
    }

    /** The rewrites that Debian's aapt 10 needs. */
    static void rewrite(Path res) throws IOException {
        // A missing directory is a no-op.
        if (!Files.isDirectory(res)) return;
        Map<String, String> colors = new HashMap<>();
        Set<String> defined = new HashSet<>();
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path dir : dirs) {
            Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
            // Only a -v qualifier above 29 drops a directory: values-v31 or drawable-night-v30 are
            // dropped, while values-v29 and plain values are kept.
            boolean drop = v.find() && Integer.parseInt(v.group(1)) > 29;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.collect(Collectors.toList())) {
                    if (!f.toString().endsWith(".xml")) continue;
                    String x = Files.readString(f);
                    Matcher c = Pattern.compile("<color name=\"([^\"]+)\"").matcher(x);
                    while (c.find()) if (drop) colors.put(c.group(1), ""); else defined.add(c.group(1));
                    // A file in a kept color directory is a color resource named after the file,
                    // such as color/foo.xml for foo.
                    if (dir.getFileName().toString().startsWith("color") && !drop) defined.add(f.getFileName().toString().replace(".xml", ""));
                    if (drop && dir.getFileName().toString().startsWith("color")) colors.put(f.getFileName().toString().replace(".xml", ""), "");
                    Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(x);
                    while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                }
            }
            if (drop) deleteTree(dir);
        }
        // Only colors that no kept directory defines get a fallback entry.
        colors.keySet().removeAll(defined);
        if (!colors.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            // Each missing color gets the same fixed value, written in sorted order to a single
            // values file.
            for (String c : new TreeSet<>(colors.keySet())) sb.append("<color name=\"").append(c).append("\">#FF808080</color>\n");
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/zz_v31_colors.xml"), sb.append("</resources>\n").toString());
        }
        List<Path> files;
        // This walk runs after the deletions, so it also sees the new colors file.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // The counter spans the whole tree, so the names of extracted files never repeat within
        // it.
        int extracted = 0;
        for (Path f : files) {
            String x = Files.readString(f), o = x;
            String dir = f.getParent().getFileName().toString();
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Both the self-closing and the empty-element form of an id become item type="id".
            x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // A macro reference is replaced by the macro's value; for example, with macro m set to
            // hi, android:text="@macro/m" becomes android:text="hi".
            for (Map.Entry<String, String> e : macros.entrySet()) x = x.replace("?macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            // For example, <dimen name="a">50%</dimen> becomes a dimen item with
            // format="fraction".
            x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            x = x.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            x = x.replace("android:lStar=", "app:android_lStar=");
            // The app prefix needs a declaration, so one is added to the first selector or item
            // tag when the file lacks it.
            if (x.contains("app:android_lStar=") && !x.contains("xmlns:app=")) x = x.replaceFirst("<(selector|item)", "<$1 xmlns:app=\"http://schemas.android.com/apk/res-auto\"");
            if (dir.startsWith("values")) {
                // Within each declare-styleable, format is removed from attrs that name an
                // android: attribute; quoteReplacement keeps $ and \ in the text literal.
                x = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(x).replaceAll(r ->
                        Matcher.quoteReplacement(r.group(1) + Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(r.group(2)).replaceAll(t -> Matcher.quoteReplacement(t.group().replaceAll("\\s*format=\"[^\"]*\"", ""))) + r.group(3)));
            } else {
                // Outside values files, every @id/ reference becomes @+id/, so an id that is only
                // referenced still gets created.
                x = x.replaceAll("\"@id/", "\"@+id/");
            }
            // Inline <aapt:attr> XML becomes a file of its own.
            Matcher a = Pattern.compile("<aapt:attr name=\"([^\"]+)\"\\s*>(.*?)</aapt:attr>", Pattern.DOTALL).matcher(x);
            StringBuilder sb = new StringBuilder();
            while (a.find()) {
                String name = f.getFileName().toString().replace(".xml", "") + "_inline_" + (extracted++);
                String body = a.group(2).trim();
                // The kind is chosen from the root tag: objectAnimator, set or animator give
                // animator, pathInterpolator gives interpolator, and anything else gives drawable.
                String kind = body.startsWith("<objectAnimator") || body.startsWith("<set") || body.startsWith("<animator") ? "animator" : body.startsWith("<pathInterpolator") ? "interpolator" : "drawable";
                // The extracted file loses the enclosing namespace declaration, so one is added to
                // its root tag.
                if (!body.contains("xmlns:android")) body = body.replaceFirst("^<(\\w+)", "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"");
                Files.createDirectories(res.resolve(kind));
                Files.writeString(res.resolve(kind).resolve(name + ".xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body + "\n");
                String attr = a.group(1);
                // The replacement is empty: the text before the match is copied and the aapt:attr
                // block itself is dropped.
                a.appendReplacement(sb, "");
                int open = sb.lastIndexOf("<");
                int close = sb.lastIndexOf(">");
                // For example, when sb ends with <vector ...> and whitespace, the last > follows
                // the last <, so the attribute goes just before that >.
                if (close > open) { // the enclosing element's start tag is closed: put the attr inside it
                    sb.insert(close, " " + attr + "=\"@" + kind + "/" + name + "\"");
                } else {
                    sb.append(" ").append(attr).append("=\"@").append(kind).append("/").append(name).append("\"");
                }
            }
            a.appendTail(sb);
            x = sb.toString();
            // Only changed files are written back.
            if (!x.equals(o)) Files.writeString(f, x);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // With no source res, an empty values directory is still created, so aapt gets an existing
        // -S directory.
        if (!Files.isDirectory(from)) { Files.createDirectories(to.resolve("values")); return; }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out); else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when Files.delete reaches it.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
