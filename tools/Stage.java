import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * Copies the sources of SRC_DIR into OUT_DIR, less the files that LEFT_OUT names (left-out.txt:
 * one path a line, relative to the project root, then its reason; '#' lines are comments).
 * The build compiles OUT_DIR, so it leaves out exactly the files that left-out.txt names. When the
 * set of files changes, CLASSES_DIR is emptied, so no class of a file now left out stays behind.
 *   java tools/Stage.java ROOT SRC_DIR LEFT_OUT OUT_DIR CLASSES_DIR
 */
public class Stage {
  public static void main(String[] args) throws IOException {
    Path root = Paths.get(args[0]).toAbsolutePath().normalize();
    Path src = Paths.get(args[1]).toAbsolutePath().normalize();
    Path out = Paths.get(args[3]).toAbsolutePath().normalize();
    Set<Path> leftOut = new HashSet<>();
    for (String line : Files.readAllLines(Paths.get(args[2]))) {
      String l = line.trim();
      if (l.isEmpty() || l.startsWith("#")) continue;
      Path p = root.resolve(l.split("\\s+", 2)[0]).normalize();
      if (!Files.exists(p)) throw new IllegalStateException("left-out.txt names a missing file: " + p);
      leftOut.add(p);
    }
    Set<Path> wanted = new HashSet<>();
    try (var w = Files.walk(src)) {
      for (Path p : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
        if (leftOut.contains(p)) continue;
        Path target = out.resolve(src.relativize(p).toString());
        wanted.add(target);
        if (Files.exists(target) && Files.getLastModifiedTime(target).equals(Files.getLastModifiedTime(p))
            && Files.size(target) == Files.size(p)) continue;
        Files.createDirectories(target.getParent());
        Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    if (Files.exists(out)) {
      try (var w = Files.walk(out)) {
        for (Path p : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
          if (!wanted.contains(p)) Files.delete(p);
        }
      }
    }
    List<String> names = new ArrayList<>();
    for (Path p : wanted) names.add(p.toString());
    Collections.sort(names);
    Path list = out.resolveSibling("staged-src.list");
    String joined = String.join("\n", names);
    if (!Files.exists(list) || !Files.readString(list).equals(joined)) {
      Path classes = Paths.get(args[4]);
      if (Files.exists(classes)) {
        try (var w = Files.walk(classes)) {
          for (Path p : (Iterable<Path>) w.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
      }
      Files.writeString(list, joined);
    }
    System.out.println("[Stage] " + wanted.size() + " source files, " + leftOut.size() + " left out");
  }
}
