import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step for a Maven build (run with the JDK's single-file source launcher).
 *
 * <p>Inputs: the app's manifest and res/, the AARs Maven resolved (two dependency:list files with
 * absolute paths), Debian's aapt (v1) and framework-res.apk. Outputs: AAR classes unpacked onto the
 * class path, a resource apk for Robolectric's binary mode, R classes for the app and for every
 * library package, and com/android/tools/test_config.properties.
 *
 * <p>Options are --name=value; see {@link #opt}. Every step logs a single line.
 */
public class AndroidRes {
  static Map<String, String> o = new HashMap<>();

  static String opt(String k, String def) {
    String v = o.get(k);
    return v == null || v.isEmpty() ? def : v;
  }

  static void log(String s) {
    System.out.println("[android-res] " + s);
  }

  static RuntimeException fail(String s) {
    System.err.println("[android-res] ERROR " + s);
    System.exit(1);
    return new RuntimeException(s);
  }

  /** One line of dependency:list. */
  record Dep(String group, String artifact, String type, String version, Path file) {
    String id() {
      return group + "." + artifact;
    }
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      if (!a.startsWith("--") || !a.contains("=")) throw fail("bad argument " + a);
      o.put(a.substring(2, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    }
    long t0 = System.currentTimeMillis();
    Path out = Paths.get(opt("out", "target/android"));
    Path classes = Paths.get(opt("classes", "target/classes"));
    Path testClasses = Paths.get(opt("test-classes", "target/test-classes"));
    Path gen = Paths.get(opt("gen", "target/generated-sources/android"));
    Path manifest = Paths.get(opt("manifest", "src/main/AndroidManifest.xml"));
    Path appRes = Paths.get(opt("res", "src/main/res"));
    Path assets = Paths.get(opt("assets", "src/main/assets"));
    String aapt = opt("aapt", "aapt");
    Path framework = Paths.get(opt("framework", "/usr/share/android-framework-res/framework-res.apk"));
    int fwApi = Integer.parseInt(opt("framework-api", "29"));
    if (!Files.isRegularFile(framework))
      throw fail(framework + " missing: apt-get install aapt android-framework-res");
    Files.createDirectories(out);

    // 1. AARs, in class-path order (dependency:list keeps it), main and test-only.
    List<Dep> mainDeps = readList(Paths.get(opt("deps", out + "/deps-main.txt")));
    List<Dep> allDeps = readList(Paths.get(opt("test-deps", out + "/deps-test.txt")));
    checkVersions(mainDeps);
    List<Dep> main = mainDeps.stream().filter(a -> a.type().equals("aar")).toList();
    List<Dep> all = allDeps.stream().filter(a -> a.type().equals("aar")).toList();
    Set<Path> mainFiles = main.stream().map(Dep::file).collect(Collectors.toSet());
    List<Dep> testOnly = all.stream().filter(a -> !mainFiles.contains(a.file())).toList();

    // 2. Unpack every AAR once; classes.jar and libs/*.jar go straight onto the class path.
    Map<Dep, Path> dirs = new LinkedHashMap<>();
    int unpacked = 0;
    for (Dep a : concat(main, testOnly)) {
      Path d = out.resolve("aar").resolve(a.id() + "-" + a.version());
      Path stamp = d.resolve(".unpacked");
      if (!Files.exists(stamp)) {
        deleteTree(d);
        unzip(a.file(), d, n -> true);
        Files.writeString(stamp, a.file().toString());
        unpacked++;
      }
      dirs.put(a, d);
    }
    int jars = 0;
    for (Dep a : concat(main, testOnly)) {
      Path target = main.contains(a) ? classes : testClasses;
      Path stamp = target.resolve("META-INF/aar-" + a.id() + "-" + a.version() + ".unpacked");
      if (Files.exists(stamp)) continue;
      List<Path> js = new ArrayList<>();
      if (Files.exists(dirs.get(a).resolve("classes.jar"))) js.add(dirs.get(a).resolve("classes.jar"));
      Path libs = dirs.get(a).resolve("libs");
      if (Files.isDirectory(libs))
        try (Stream<Path> s = Files.list(libs)) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(js::add);
        }
      for (Path j : js) unzip(j, target, n -> !n.equals("META-INF/MANIFEST.MF"));
      Files.createDirectories(stamp.getParent());
      Files.writeString(stamp, "");
      jars += js.size();
    }
    log("AARs: " + main.size() + " main, " + testOnly.size() + " test-only; unpacked " + unpacked + ", class jars extracted " + jars);

    // 3. What framework-res.apk (API 29) offers: public attr names.
    Set<String> fwAttrs = frameworkAttrs(aapt, framework, out.resolve("framework-attrs.txt"));

    // 4. Copy app res + each library's res into out/res/NN-name, rewritten for aapt v1.
    Path resOut = out.resolve("res");
    deleteTree(resOut);
    List<Path> resDirs = new ArrayList<>();
    List<Path> allRes = new ArrayList<>();
    if (Files.isDirectory(appRes)) allRes.add(appRes);
    List<Dep> libsWithRes = new ArrayList<>();
    for (Dep a : main)
      if (Files.isDirectory(dirs.get(a).resolve("res"))) {
        allRes.add(dirs.get(a).resolve("res"));
        libsWithRes.add(a);
      }
    Map<String, String> macros = new HashMap<>();
    for (Path r : allRes) collectMacros(r, macros);
    Prep prep = new Prep(fwAttrs, fwApi, macros);
    Path appResOut = resOut.resolve("00-app");
    prep.copy(Files.isDirectory(appRes) ? appRes : null, appResOut);
    resDirs.add(appResOut);
    int i = 1;
    for (Dep a : libsWithRes) {
      Path d = resOut.resolve(String.format("%02d-%s", i++, a.id()));
      prep.copy(dirs.get(a).resolve("res"), d);
      resDirs.add(d);
    }
    log("res: " + resDirs.size() + " dirs; " + prep.summary());

    // 5. Manifest: package and uses-sdk as AGP would merge them (library manifests are not merged).
    String mf = Files.readString(manifest);
    Matcher pm = Pattern.compile("<manifest[^>]*\\spackage=\"([^\"]+)\"").matcher(mf);
    String pkg = opt("package", pm.find() ? pm.group(1) : null);
    if (pkg == null) throw fail("no package: give --package or package= in " + manifest);
    if (!pm.reset().find()) mf = mf.replaceFirst("<manifest", "<manifest package=\"" + pkg + "\"");
    if (!mf.contains("<uses-sdk"))
      mf = mf.replaceFirst("(<manifest[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\"" + opt("min-sdk", "21")
          + "\" android:targetSdkVersion=\"" + opt("target-sdk", "35") + "\" />");
    Path mergedManifest = out.resolve("AndroidManifest.xml");
    Files.writeString(mergedManifest, mf);

    // 6. Committed R.java files (--committed-r=a,b or every R.java under --sources): their ids are
    // pinned with public.xml. Pass 1 links without pins to learn which resources exist (aapt v1
    // rejects a public id for a missing resource); pass 2 links with them.
    Map<String, Map<String, String>> committedByPkg = new LinkedHashMap<>();
    for (Path f : committedFiles()) {
      Matcher m = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE).matcher(Files.readString(f));
      if (m.find()) committedByPkg.put(m.group(1), readJavaR(f));
    }
    Map<String, String> committedSyms = new LinkedHashMap<>(committedByPkg.getOrDefault(pkg, Map.of()));
    int conflicts = 0;
    for (var c : committedByPkg.entrySet())
      for (var e : c.getValue().entrySet()) {
        String prev = committedSyms.putIfAbsent(e.getKey(), e.getValue());
        if (prev != null && !prev.equals(e.getValue()) && !e.getKey().startsWith("styleable ")) conflicts++;
      }
    Map<String, Long> pinned = new TreeMap<>();
    if (!committedSyms.isEmpty()) {
      Path p1 = out.resolve("pass1");
      aapt(aapt, framework, mergedManifest, resDirs, assets, p1, p1.resolve("pass1.ap_"));
      // R.txt flattens names ("Theme.Demo" -> "Theme_Demo"); public.xml needs the real ones.
      Map<String, String> realNames = resourceNames(aapt, p1.resolve("pass1.ap_"));
      StringBuilder pub = new StringBuilder("<resources>\n");
      Map<String, Integer> typeIds = new HashMap<>();
      Set<String> skippedTypes = new TreeSet<>();
      for (var e : committedSyms.entrySet()) {
        String key = e.getKey(); // "type name"
        String type = key.substring(0, key.indexOf(' '));
        if (type.equals("styleable") || !realNames.containsKey(key) || !e.getValue().matches("-?\\d+|0x\\p{XDigit}+")) continue;
        long id = Long.decode(e.getValue());
        int typeId = (int) ((id >> 16) & 0xff);
        // aapt v1 aborts ("First type is not attr!") unless attr is type 0x01, so attr can only be
        // pinned when the committed R already has it there, and nothing else may claim 0x01.
        if (type.equals("attr") != (typeId == 1)) {
          skippedTypes.add(type + "@0x" + Integer.toHexString(typeId));
          continue;
        }
        Integer prev = typeIds.putIfAbsent(type, typeId);
        if (prev != null && prev != typeId) throw fail("committed R files give two type ids to " + type);
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, realNames.get(key), id));
        pinned.put(key, id);
      }
      Files.createDirectories(appResOut.resolve("values"));
      Files.writeString(appResOut.resolve("values/zz_public.xml"), pub.append("</resources>\n"));
      log("public.xml: " + pinned.size() + " ids pinned from " + committedByPkg.keySet() + (conflicts == 0 ? "" : " (" + conflicts + " conflicting duplicates, first kept)")
          + (skippedTypes.isEmpty() ? "" : "; not pinnable with aapt v1: " + skippedTypes));
    }
    Path apk = out.resolve("resources.ap_");
    aapt(aapt, framework, mergedManifest, resDirs, assets, out, apk);
    Map<String, String> table = readRTxt(out.resolve("R.txt"));

    // 7. Check the committed R against what the apk really holds.
    if (!committedSyms.isEmpty()) {
      Map<String, String> cs = committedSyms;
      int same = 0;
      List<String> differ = new ArrayList<>(), missing = new ArrayList<>();
      for (var e : committedSyms.entrySet()) {
        String v = table.get(e.getKey());
        if (v == null) missing.add(e.getKey());
        else if (normalize(v).equals(normalize(e.getValue()))) same++;
        else differ.add(e.getKey());
      }
      log("committed R vs apk: " + same + " same, " + differ.size() + " differ " + abbreviate(differ) + ", " + missing.size() + " without a resource " + abbreviate(missing));
      if (!missing.isEmpty() && opt("missing", "stub").equals("fail"))
        throw fail("resources named in a committed R are missing: " + missing);
      Files.write(out.resolve("committed-r-report.txt"),
          Stream.concat(differ.stream().map(s -> "differs " + s + " committed=" + cs.get(s) + " apk=" + table.get(s)),
              missing.stream().map(s -> "missing " + s)).toList());
    }

    // 8. R classes. The app's: every name of the apk; a library's: the names of its R.txt. Names
    // that only a committed R has are kept with ids that resolve to nothing, so a missing resource
    // fails loudly instead of showing another one. All are generated sources; the committed R.java
    // files stay out of compilation as their second copy.
    deleteTree(gen);
    int[] stubbed = {0};
    Map<String, String> appSyms = withCommitted(new LinkedHashMap<>(table), committedByPkg.get(pkg), stubbed);
    writeR(gen, pkg, appSyms, true);
    // modules merged into the app (--merged-packages=a,b) keep their own R: the app's names
    for (String mp : opt("merged-packages", "").split(","))
      if (!mp.isBlank()) writeR(gen, mp.trim(), appSyms, false);
    AttrIds fw = new AttrIds(opt("android-jar", null));
    int libFields = 0, dropped = 0, fixed = 0;
    Set<String> seenPkgs = new HashSet<>(Set.of(pkg));
    for (Dep a : main) {
      Path rtxt = dirs.get(a).resolve("R.txt");
      String lp = libPackage(dirs.get(a).resolve("AndroidManifest.xml"));
      if (lp == null || !Files.exists(rtxt) || Files.size(rtxt) == 0 || !seenPkgs.add(lp)) continue;
      LibR lr = libR(readRTxt(rtxt), table, fw);
      Map<String, String> syms = withCommitted(lr.syms, committedByPkg.get(lp), stubbed);
      writeR(gen, lp, syms, false);
      libFields += syms.size();
      dropped += lr.dropped;
      fixed += lr.fixed;
    }
    log("R: app " + pkg + ", " + (seenPkgs.size() - 1) + " library packages, " + libFields + " library fields; " + dropped
        + " library symbols absent from the apk left out, " + fixed + " styleable entries completed from android.R.attr, "
        + stubbed[0] + " committed names without a resource kept unresolvable"
        + "; ids pinned from the committed R of " + committedByPkg.keySet());

    // 9. Robolectric's build-system config (binary resources).
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + mergedManifest.toAbsolutePath() + "\n"
        + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + pkg + "\n");
    log("done in " + (System.currentTimeMillis() - t0) + " ms: " + apk + ", " + cfg);
  }

  /** --committed-r=a.java,b.java, else every file named R.java that declares class R under --sources. */
  static List<Path> committedFiles() throws IOException {
    List<Path> l = new ArrayList<>();
    if (o.containsKey("committed-r")) {
      for (String f : opt("committed-r", "").split(","))
        if (!f.isBlank() && Files.exists(Paths.get(f.trim()))) l.add(Paths.get(f.trim()));
      return l;
    }
    for (String dir : opt("sources", "").split(",")) {
      if (dir.isBlank() || !Files.isDirectory(Paths.get(dir.trim()))) continue;
      try (Stream<Path> s = Files.walk(Paths.get(dir.trim()))) {
        for (Path f : s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().toList())
          if (Pattern.compile("\\bclass\\s+R\\b").matcher(Files.readString(f)).find()) l.add(f);
      }
    }
    return l;
  }

  static Map<String, String> withCommitted(Map<String, String> syms, Map<String, String> committed, int[] stubbed) {
    if (committed == null) return syms;
    for (var e : committed.entrySet())
      if (!syms.containsKey(e.getKey())) {
        boolean styleable = e.getKey().startsWith("styleable ");
        syms.put(e.getKey(), styleable ? e.getValue() : String.format("0x7f%02xffff", 0xff - (stubbed[0] % 0x80)));
        if (!styleable) stubbed[0]++;
      }
    return syms;
  }

  static String abbreviate(List<String> l) {
    if (l.isEmpty()) return "";
    return l.size() <= 6 ? l.toString() : l.subList(0, 6) + "...";
  }

  static String normalize(String v) {
    v = v.trim();
    if (!v.matches("[{}\\s,0-9a-fA-Fx-]+")) return "symbolic:" + v;
    if (v.startsWith("{")) {
      String in = v.substring(1, v.length() - 1).trim();
      if (in.isEmpty()) return "{}";
      return Arrays.stream(in.split(",")).map(s -> Long.toString(Long.decode(s.trim()))).collect(Collectors.joining(",", "{", "}"));
    }
    return Long.toString(Long.decode(v));
  }

  static <T> List<T> concat(List<T> a, List<T> b) {
    List<T> l = new ArrayList<>(a);
    l.addAll(b);
    return l;
  }

  /** dependency:list output (outputAbsoluteArtifactFilename=true): g:a:type:version:scope:/path. */
  static List<Dep> readList(Path f) throws IOException {
    List<Dep> l = new ArrayList<>();
    if (!Files.exists(f)) return l;
    Pattern p = Pattern.compile("^\\s*([^:\\s]+):([^:\\s]+):(\\w+):([^:\\s]+):[a-z]+:(/\\S+?\\.\\w+)(\\s.*)?$");
    for (String line : Files.readAllLines(f)) {
      Matcher m = p.matcher(line);
      if (m.matches()) l.add(new Dep(m.group(1), m.group(2), m.group(3), m.group(4), Paths.get(m.group(5))));
    }
    return l;
  }

  /**
   * Maven keeps the nearest version of a dependency, Gradle (which the AARs were built and tested
   * with) the highest: warn where a resolved artifact is older than one that another asks for.
   */
  static void checkVersions(List<Dep> deps) throws IOException {
    Map<String, String> resolved = new HashMap<>();
    for (Dep a : deps) resolved.put(a.group() + ":" + a.artifact(), a.version());
    Pattern dep = Pattern.compile("<dependency>(.*?)</dependency>", Pattern.DOTALL);
    List<String> low = new ArrayList<>();
    Map<String, String[]> highest = new TreeMap<>();
    for (Dep a : deps) {
      Path pom = a.file().resolveSibling(a.file().getFileName().toString().replaceFirst("\\.\\w+$", ".pom"));
      if (!Files.exists(pom)) continue;
      String t = Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", "");
      Matcher m = dep.matcher(t);
      while (m.find()) {
        String d = m.group(1);
        String g = tag(d, "groupId"), ar = tag(d, "artifactId"), v = tag(d, "version"), sc = tag(d, "scope");
        if (g == null || ar == null || v == null || v.contains("$") || "true".equals(tag(d, "optional"))) continue;
        if ("test".equals(sc) || "provided".equals(sc)) continue;
        v = v.replaceAll("[\\[\\]()]", "").split(",")[0].trim();
        String have = resolved.get(g + ":" + ar);
        if (have == null || compareVersions(have, v) >= 0) continue;
        String[] prev = highest.get(g + ":" + ar);
        if (prev == null || compareVersions(prev[0], v) < 0) highest.put(g + ":" + ar, new String[] {v, a.artifact() + ":" + a.version()});
      }
    }
    for (var e : highest.entrySet())
      low.add(e.getKey() + ":" + resolved.get(e.getKey()) + " < " + e.getValue()[0] + " (asked by " + e.getValue()[1] + ")");
    if (!low.isEmpty()) log("WARNING Maven resolved versions older than others ask for (manage them in the pom): " + low);
  }

  static String tag(String xml, String name) {
    Matcher m = Pattern.compile("<" + name + ">\\s*([^<]+?)\\s*</" + name + ">").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  static int compareVersions(String a, String b) {
    String sep = "[.\\-]|(?<=\\p{Alpha})(?=\\d)|(?<=\\d)(?=\\p{Alpha})";
    String[] x = a.split(sep), y = b.split(sep);
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      boolean pm = i >= x.length, qm = i >= y.length;
      String p = pm ? "0" : x[i], q = qm ? "0" : y[i];
      if (pm != qm && !(pm ? q : p).matches("\\d+")) return pm ? 1 : -1;
      int c = p.matches("\\d+") && q.matches("\\d+") ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : p.compareTo(q);
      if (c != 0) return c;
    }
    return 0;
  }

  interface NameFilter {
    boolean take(String name);
  }

  static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.take(e.getName())) continue;
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw fail("bad zip entry " + e.getName() + " in " + zip);
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
    }
  }

  static Set<String> frameworkAttrs(String aapt, Path framework, Path cache) throws Exception {
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(framework)) < 0) {
      Process pr;
      try {
        pr = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
      } catch (IOException e) {
        throw fail("cannot run " + aapt + " (apt-get install aapt android-framework-res): " + e.getMessage());
      }
      Set<String> s = new TreeSet<>();
      Pattern p = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+): flags=0x40000000");
      try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
        for (String line; (line = r.readLine()) != null; ) {
          Matcher m = p.matcher(line);
          if (m.find()) s.add(m.group(1));
        }
      }
      if (pr.waitFor() != 0 || s.isEmpty()) throw fail("aapt dump resources " + framework + " failed");
      Files.write(cache, s);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    Pattern p = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).toList()) {
        Matcher m = p.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  /** Rewrites one res/ tree so that aapt v1, linking against API 29, accepts what aapt2 accepted. */
  static class Prep {
    final Set<String> fwAttrs;
    final int fwApi;
    final Map<String, String> macros;
    final Map<String, Integer> counts = new TreeMap<>();
    final Set<String> strippedAttrs = new TreeSet<>();

    Prep(Set<String> fwAttrs, int fwApi, Map<String, String> macros) {
      this.fwAttrs = fwAttrs;
      this.fwApi = fwApi;
      this.macros = macros;
    }

    void count(String k, int n) {
      if (n > 0) counts.merge(k, n, Integer::sum);
    }

    String summary() {
      return counts + (strippedAttrs.isEmpty() ? "" : " android attrs newer than API " + fwApi + " stripped: " + strippedAttrs);
    }

    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%p?)\\s*</dimen>");
    static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\s+([^>]*?)name=\"android:(\\w+)\"([^>]*?)/>");
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"\\s*(/>|>.*?</item>)", Pattern.DOTALL);
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    static final Pattern ID_DECL = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

    void copy(Path src, Path dst) throws IOException {
      Files.createDirectories(dst);
      Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
      if (src != null)
        try (Stream<Path> s = Files.walk(src)) {
          for (Path f : s.filter(Files::isRegularFile).sorted().toList()) {
            Path rel = src.relativize(f);
            if (rel.getNameCount() != 2) continue;
            String dir = rel.getName(0).toString();
            Matcher vm = VERSION.matcher(dir);
            if (vm.find() && Integer.parseInt(vm.group(1)) > fwApi) {
              count("files in -v" + (fwApi + 1) + "+ dirs dropped", 1);
              continue;
            }
            Path t = dst.resolve(rel);
            Files.createDirectories(t.getParent());
            if (!f.toString().endsWith(".xml")) {
              Files.copy(f, t);
              continue;
            }
            String x = Files.readString(f, StandardCharsets.UTF_8), orig = x;
            boolean values = dir.startsWith("values");
            if (values) {
              x = replaceCount(MACRO_DEF, x, m -> "", "<macro> removed");
              x = replaceCount(ID_TAG, x, m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>", "<id> rewritten");
              x = replaceCount(FRACTION_DIMEN, x, m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\">" + m.group(2) + "</item>", "fraction <dimen> rewritten");
              x = replaceCount(ANDROID_ATTR_DECL, x, m -> {
                if (!fwAttrs.contains(m.group(2))) {
                  strippedAttrs.add(m.group(2));
                  return "";
                }
                String rest = (m.group(1) + " " + m.group(3)).replaceAll("format=\"[^\"]*\"", "").trim();
                return "<attr name=\"android:" + m.group(2) + "\"" + (rest.isEmpty() ? "" : " " + rest) + "/>";
              }, null);
              x = replaceCount(ANDROID_ITEM, x, m -> {
                if (fwAttrs.contains(m.group(1))) return m.group();
                strippedAttrs.add(m.group(1));
                return "";
              }, null);
              Matcher dm = ID_DECL.matcher(x);
              while (dm.find()) declared.add(dm.group(1) != null ? dm.group(1) : dm.group(2));
            } else {
              x = replaceCount(ANDROID_XML_ATTR, x, m -> {
                if (fwAttrs.contains(m.group(1))) return m.group();
                strippedAttrs.add(m.group(1));
                return "";
              }, null);
            }
            for (int k = 0; k < 10 && MACRO_REF.matcher(x).find(); k++)
              x = replaceCount(MACRO_REF, x, m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw fail("undefined macro " + m.group() + " in " + f);
                return v;
              }, k == 0 ? "@macro refs expanded" : null);
            Matcher im = ID_REF.matcher(x);
            while (im.find()) ids.add(im.group(1));
            if (!values && x.contains(AAPT_NS)) {
              String base = rel.getFileName().toString().replaceFirst("\\.xml$", "");
              Map<String, String> docs = new LinkedHashMap<>();
              extractInline(x, base, dir.split("-")[0], docs);
              for (var d : docs.entrySet()) Files.writeString(t.resolveSibling(d.getKey() + ".xml"), d.getValue(), StandardCharsets.UTF_8);
              count("inline <aapt:attr> resources extracted", docs.size() - 1);
              continue;
            }
            Files.writeString(t, x, StandardCharsets.UTF_8);
          }
        }
      // aapt v1 creates @+id ids only after it applied public ids and cannot see forward @id refs:
      // declare every id this tree uses as a values resource.
      ids.removeAll(declared);
      if (!ids.isEmpty()) {
        Files.createDirectories(dst.resolve("values"));
        Files.writeString(dst.resolve("values/zz_ids.xml"), "<resources>\n"
            + ids.stream().map(n -> "  <item type=\"id\" name=\"" + n + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        count("ids declared", ids.size());
      }
    }

    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * aapt2's inline resources: each {@code <aapt:attr name="android:x">CHILD</aapt:attr>} becomes
     * a file of its own, referenced from the parent as android:x="@type/base__aaptN" (aapt2 names
     * them $base__N, a name aapt v1 rejects). Fills docs with file name -> text, the rewritten
     * original under base.
     */
    static void extractInline(String xml, String base, String type, Map<String, String> docs) {
      try {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document doc = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml)));
        int[] n = {0};
        extract(doc, base, type, docs, n, doc.getDocumentElement());
        docs.put(base, serialize(doc));
        // keep the rewritten original first
        String main = docs.remove(base);
        Map<String, String> ordered = new LinkedHashMap<>();
        ordered.put(base, main);
        ordered.putAll(docs);
        docs.clear();
        docs.putAll(ordered);
      } catch (Exception e) {
        throw fail("cannot rewrite inline resources of " + base + ": " + e);
      }
    }

    static void extract(org.w3c.dom.Document doc, String base, String type, Map<String, String> docs, int[] n, org.w3c.dom.Element root) throws Exception {
      org.w3c.dom.NodeList l = doc.getElementsByTagNameNS(AAPT_NS, "attr");
      while (l.getLength() > 0) {
        org.w3c.dom.Element a = (org.w3c.dom.Element) l.item(0);
        org.w3c.dom.Element parent = (org.w3c.dom.Element) a.getParentNode();
        org.w3c.dom.Element child = null;
        for (org.w3c.dom.Node c = a.getFirstChild(); c != null; c = c.getNextSibling())
          if (c instanceof org.w3c.dom.Element) {
            child = (org.w3c.dom.Element) c;
            break;
          }
        String attr = a.getAttribute("name");
        String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
        String ns = prefix == null ? null : a.lookupNamespaceURI(prefix);
        String name = base + "__aapt" + n[0]++;
        parent.removeChild(a);
        parent.setAttributeNS(ns, attr, "@" + type + "/" + name);
        if (child == null) continue;
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document sub = f.newDocumentBuilder().newDocument();
        org.w3c.dom.Element copy = (org.w3c.dom.Element) sub.importNode(child, true);
        sub.appendChild(copy);
        org.w3c.dom.NamedNodeMap rootAttrs = root.getAttributes();
        for (int i = 0; i < rootAttrs.getLength(); i++) {
          org.w3c.dom.Node ra = rootAttrs.item(i);
          if ("http://www.w3.org/2000/xmlns/".equals(ra.getNamespaceURI()) && !copy.hasAttributeNS(ra.getNamespaceURI(), ra.getLocalName()))
            copy.setAttributeNS(ra.getNamespaceURI(), ra.getNodeName(), ra.getNodeValue());
        }
        extract(sub, base, type, docs, n, copy);
        docs.put(name, serialize(sub));
      }
    }

    static String serialize(org.w3c.dom.Document doc) throws Exception {
      javax.xml.transform.Transformer tr = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
      tr.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "utf-8");
      StringWriter w = new StringWriter();
      tr.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w));
      return w.toString();
    }

    String replaceCount(Pattern p, String s, java.util.function.Function<Matcher, String> f, String what) {
      Matcher m = p.matcher(s);
      StringBuilder b = new StringBuilder();
      int n = 0;
      while (m.find()) {
        String r = f.apply(m);
        if (!r.equals(m.group())) n++;
        m.appendReplacement(b, Matcher.quoteReplacement(r));
      }
      m.appendTail(b);
      if (what != null) count(what, n);
      return b.toString();
    }
  }

  static void aapt(String aapt, Path framework, Path manifest, List<Path> resDirs, Path assets, Path symbolsDir, Path apk) throws Exception {
    Files.createDirectories(symbolsDir.resolve("aapt-R"));
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-crunch",
        "--min-sdk-version", opt("min-sdk", "21"), "--target-sdk-version", opt("target-sdk", "35"),
        "-M", manifest.toString(), "-I", framework.toString(), "--output-text-symbols", symbolsDir.toString(),
        // R.txt is only written together with R.java
        "-m", "-J", symbolsDir.resolve("aapt-R").toString()));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    if (apk != null) cmd.addAll(List.of("-F", apk.toString()));
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw fail("cannot run " + aapt + " (apt-get install aapt android-framework-res): " + e.getMessage());
    }
    String text = new String(p.getInputStream().readAllBytes());
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(text);
      throw fail("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }
  }

  /** "type flattened_name" -> real resource name, from aapt dump resources. */
  static Map<String, String> resourceNames(String aapt, Path apk) throws Exception {
    Process pr = new ProcessBuilder(aapt, "dump", "resources", apk.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    Map<String, String> m = new HashMap<>();
    Pattern p = Pattern.compile("spec resource 0x\\w+ [^:]+:(\\w+)/(\\S+): flags");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher x = p.matcher(line);
        if (x.find()) m.put(x.group(1) + " " + x.group(2).replace('.', '_'), x.group(2));
      }
    }
    if (pr.waitFor() != 0 || m.isEmpty()) throw fail("aapt dump resources " + apk + " failed");
    return m;
  }

  /** R.txt from aapt: "int type name 0x..", "int[] styleable name { .. }". Key "type name". */
  static Map<String, String> readRTxt(Path f) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(f)) {
      String[] p = line.trim().split(" ", 4);
      if (p.length < 4) continue;
      m.put(p[1] + " " + p[2], p[3].trim());
    }
    return m;
  }

  /** A committed R.java: nested classes named after types, "int name = value;" fields. */
  static Map<String, String> readJavaR(Path f) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    String text = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
    Matcher x = Pattern.compile("\\bclass\\s+(\\w+)\\s*\\{|\\bint(\\[\\])?\\s+(\\w+)\\s*=\\s*([^;]+);").matcher(text);
    String type = null;
    while (x.find()) {
      if (x.group(1) != null) {
        if (!x.group(1).equals("R")) type = x.group(1);
      } else if (type != null) m.put(type + " " + x.group(3), x.group(4).replaceAll("\\s+", " ").trim());
    }
    return m;
  }

  static String libPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("<manifest[^>]*\\spackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** Ids of framework attrs that framework-res.apk (API 29) lacks, read from android.R$attr. */
  static class AttrIds {
    final String jar;
    Class<?> attr;

    AttrIds(String jar) {
      this.jar = jar;
    }

    Long get(String name) {
      try {
        if (attr == null) {
          if (jar == null) return null;
          attr = Class.forName("android.R$attr", false, new URLClassLoader(new URL[] {Paths.get(jar).toUri().toURL()}, null));
        }
        return (long) attr.getField(name).getInt(null);
      } catch (ReflectiveOperationException | IOException e) {
        return null;
      }
    }
  }

  record LibR(Map<String, String> syms, int dropped, int fixed) {}

  /** A library's R: the names its R.txt lists, with the values the apk has. */
  static LibR libR(Map<String, String> lib, Map<String, String> table, AttrIds fw) {
    Map<String, String> out = new LinkedHashMap<>();
    int dropped = 0, fixed = 0;
    List<String> styleables = lib.entrySet().stream().filter(e -> e.getKey().startsWith("styleable ") && e.getValue().startsWith("{"))
        .map(e -> e.getKey().substring(10)).sorted(Comparator.comparingInt(String::length).reversed()).toList();
    Map<String, List<String>> children = new HashMap<>();
    for (var e : lib.entrySet()) {
      String k = e.getKey();
      if (k.startsWith("styleable ")) {
        if (e.getValue().startsWith("{")) continue;
        String f = k.substring(10);
        String parent = styleables.stream().filter(s -> f.startsWith(s + "_")).findFirst().orElse(null);
        if (parent != null) children.computeIfAbsent(parent, x -> new ArrayList<>()).add(f.substring(parent.length() + 1));
        continue;
      }
      if (table.containsKey(k)) out.put(k, table.get(k));
      else dropped++;
    }
    for (String s : styleables) {
      String arr = table.get("styleable " + s);
      if (arr == null) {
        dropped++;
        continue;
      }
      List<Long> ids = parseArray(arr);
      Map<String, Long> childId = new LinkedHashMap<>();
      for (String c : children.getOrDefault(s, List.of())) {
        String idx = table.get("styleable " + s + "_" + c);
        if (idx != null) childId.put(c, ids.get(Integer.parseInt(idx)));
        else if (c.startsWith("android_") && fw.get(c.substring(8)) != null) {
          childId.put(c, fw.get(c.substring(8)));
          fixed++;
        } else dropped++;
      }
      TreeSet<Long> all = new TreeSet<>(ids);
      all.addAll(childId.values());
      List<Long> sorted = new ArrayList<>(all);
      out.put("styleable " + s, sorted.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", ", "{ ", " }")));
      for (var c : childId.entrySet()) out.put("styleable " + s + "_" + c.getKey(), Integer.toString(sorted.indexOf(c.getValue())));
    }
    return new LibR(out, dropped, fixed);
  }

  static List<Long> parseArray(String v) {
    String in = v.trim();
    in = in.substring(1, in.length() - 1).trim();
    if (in.isEmpty()) return new ArrayList<>();
    return Arrays.stream(in.split(",")).map(s -> Long.decode(s.trim())).collect(Collectors.toList());
  }

  static void writeR(Path gen, String pkg, Map<String, String> syms, boolean app) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    for (var e : syms.entrySet()) {
      String k = e.getKey();
      String type = k.substring(0, k.indexOf(' ')), name = k.substring(k.indexOf(' ') + 1);
      String v = e.getValue().trim();
      String mod = app ? "public static final " : "public static ";
      String decl = v.startsWith("{")
          ? mod + "int[] " + name + " = " + v + ";"
          : mod + "int " + name + " = " + v + ";";
      byType.computeIfAbsent(type, x -> new ArrayList<>()).add(decl);
    }
    StringBuilder b = new StringBuilder("/* Generated by tools/AndroidRes.java from the aapt symbol table. Do not edit. */\n");
    b.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (var t : byType.entrySet()) {
      b.append("\n  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
      for (String d : t.getValue()) b.append("    ").append(d).append('\n');
      b.append("  }\n");
    }
    b.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b);
  }
}
