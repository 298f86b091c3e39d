import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Runs Debian's aapt (v1, Android 10) over the app's res/ merged with every unpacked AAR's res/.
 * Single-file source program:
 *   java tools/Aapt.java MANIFEST APP_RES AAR_INDEX STUB_DIR OUT_DIR
 *
 *   1. builds OUT_DIR/framework-stub.apk from STUB_DIR (package "android", aapt -x): the attrs and
 *      colors that newer AARs use but API 29's framework-res.apk lacks (android:lStar,
 *      @android:color/system_neutral1_600 ...), with their real API 35 ids, so the compiled
 *      resources carry the ids the API 35 runtime has;
 *   2. aapt package -m -J OUT_DIR/generated-sources/r -S APP_RES -S <aar>/res ... --auto-add-overlay
 *      -I framework-res.apk -I framework-stub.apk -M MANIFEST -F OUT_DIR/resources.ap_
 *      --output-text-symbols OUT_DIR          (app R.java + OUT_DIR/R.txt, final ids)
 *   3. one R.java per AAR package with the symbols of that AAR's R.txt and the final ids;
 *   4. optional 6th argument, comma-separated packages that get a copy of the app's whole R
 *      (the other R packages the app's code names).
 *
 * Env AAPT overrides the aapt binary, ANDROID_JAR the framework apk (default: Debian's
 * /usr/share/android-framework-res/framework-res.apk).
 */
public class Aapt {
  public static void main(String[] args) throws Exception {
    Path manifest = Paths.get(args[0]), appRes = Paths.get(args[1]), index = Paths.get(args[2]);
    Path stubDir = Paths.get(args[3]), out = Paths.get(args[4]);
    String aapt = env("AAPT", "aapt");
    String framework = env("ANDROID_JAR", "/usr/share/android-framework-res/framework-res.apk");
    if (!Files.exists(Paths.get(framework))) {
      die(framework + " missing: apt-get install -y aapt android-framework-res");
    }
    Path gen = out.resolve("generated-sources/r");
    Path stubApk = out.resolve("framework-stub.apk");
    Path apk = out.resolve("resources.ap_");

    // inputs newer than outputs? (keeps incremental `mvn test` fast)
    List<Path> inputs = new ArrayList<>(List.of(manifest, appRes, index, stubDir));
    long newest = 0;
    for (Path p : inputs) newest = Math.max(newest, newest(p));
    if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() >= newest) {
      System.out.println("[Aapt] up to date: " + apk);
      return;
    }

    deleteTree(gen); // no stale R classes of AARs that were dropped
    Files.createDirectories(gen);
    run(List.of(aapt, "package", "-f", "-x", "-M", stubDir.resolve("AndroidManifest.xml").toString(),
        "-S", stubDir.resolve("res").toString(), "-F", stubApk.toString()));

    String appPackage = packageOf(manifest);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-I", stubApk.toString(),
        "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", out.toString(),
        "-S", appRes.toString()));
    Map<String, List<Path>> libRs = new LinkedHashMap<>(); // AAR package -> its R.txt files
    for (String line : Files.readAllLines(index)) {
      if (line.isBlank()) continue;
      Path dir = Paths.get(line.trim());
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) {
        cmd.add("-S");
        cmd.add(res.toString());
      }
      Path m = dir.resolve("AndroidManifest.xml");
      if (Files.exists(m)) {
        String p = packageOf(m);
        if (p != null && !p.equals(appPackage) && Files.exists(dir.resolve("R.txt"))) {
          libRs.computeIfAbsent(p, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
        }
      }
    }
    long t0 = System.currentTimeMillis();
    run(cmd);
    long t1 = System.currentTimeMillis();
    int fields = writeLibraryRs(out.resolve("R.txt"), libRs, gen);
    if (args.length > 5) {
      Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
      String r = new String(Files.readAllBytes(appR));
      for (String extra : args[5].split(",")) {
        if (extra.isBlank() || extra.equals(appPackage)) continue;
        Path dir = gen.resolve(extra.trim().replace('.', '/'));
        Files.createDirectories(dir);
        Files.write(dir.resolve("R.java"), r.replaceFirst("package " + Pattern.quote(appPackage) + ";",
            "package " + extra.trim() + ";").getBytes());
      }
    }
    System.out.println("[Aapt] " + apk + " + R.java for " + appPackage + " in " + (t1 - t0)
        + " ms; " + libRs.size() + " library R classes (" + fields + " fields) from their R.txt");
  }

  /**
   * Library R classes, as AGP makes them: for each AAR package, the symbols its own R.txt lists
   * (its resources, plus its dependencies' if it was built with transitive R classes), with
   * the final ids from the app's R.txt. aapt's --extra-packages would instead copy the whole
   * merged R into every package (48 x 9,000 lines here, ~90 MB of Java to compile).
   */
  static int writeLibraryRs(Path appRTxt, Map<String, List<Path>> libRs, Path gen) throws IOException {
    Map<String, String[]> finalIds = new HashMap<>(); // "type name" -> {javaType, value}
    for (String l : Files.readAllLines(appRTxt)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) finalIds.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    int total = 0;
    for (Map.Entry<String, List<Path>> e : libRs.entrySet()) {
      TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
      for (Path rtxt : e.getValue()) {
        for (String l : Files.readAllLines(rtxt)) {
          String[] f = l.split(" ", 4);
          if (f.length < 4) continue;
          String[] fin = finalIds.get(f[1] + " " + f[2]);
          if (fin == null) continue; // not in the merged set (e.g. a resource dropped by aapt)
          byType.computeIfAbsent(f[1], k -> new TreeMap<>())
              .put(f[2], "public static final " + fin[0] + " " + f[2] + " = " + fin[1] + ";");
        }
      }
      if (byType.isEmpty()) continue;
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated by tools/Aapt.java from R.txt files. Do not edit. */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
            .append(t.getKey()).append("() {}\n");
        for (String decl : t.getValue().values()) {
          sb.append("    ").append(decl).append('\n');
          total++;
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path dir = gen.resolve(e.getKey().replace('.', '/'));
      Files.createDirectories(dir);
      Files.write(dir.resolve("R.java"), sb.toString().getBytes());
    }
    return total;
  }

  static void deleteTree(Path root) throws IOException {
    if (!Files.exists(root)) return;
    try (java.util.stream.Stream<Path> w = Files.walk(root)) {
      for (Path p : (Iterable<Path>) w.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }

  static String env(String k, String d) {
    String v = System.getenv(k);
    return v == null || v.isEmpty() ? d : v;
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(new String(Files.readAllBytes(manifest)));
    return m.find() ? m.group(1) : null;
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static long newest(Path p) throws IOException {
    if (!Files.exists(p)) return 0;
    try (java.util.stream.Stream<Path> s = Files.walk(p)) {
      return s.mapToLong(x -> x.toFile().lastModified()).max().orElse(0);
    }
  }

  static void run(List<String> cmd) throws Exception {
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      die("cannot run " + cmd.get(0) + " (" + e.getMessage() + "): tools/install-prereqs.sh");
      return;
    }
    StringBuilder log = new StringBuilder();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        // framework-stub.apk extends the framework's attr type: aapt warns once per lookup
        if (l.contains("ResourceType W") && (l.contains("entry count inconsistent")
            || l.contains("is beyond type entryCount"))) continue;
        // same cause, when an XML file (color state list) uses a stub attribute such as android:lStar
        if (l.startsWith("warning: Package not found for resource #0101")) continue;
        log.append(l).append('\n');
      }
    }
    int rc = p.waitFor();
    if (log.length() > 0) System.out.print(log);
    if (rc != 0) die("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
  }

  static void die(String msg) {
    System.err.println("[Aapt] " + msg);
    System.exit(1);
  }
}
