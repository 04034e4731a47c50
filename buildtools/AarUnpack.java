import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by exec-maven-plugin as a JDK single-file program (java AarUnpack.java ...).
 * Maven's dependency plugin copies the AARs but cannot unpack them ("No such archiver: 'aar'").
 *
 * Usage: java AarUnpack.java AAR_DIR CLASSES_DIR [AAR_DIR CLASSES_DIR ...]
 * For every X.aar directly in AAR_DIR: its entries (res/, AndroidManifest.xml, R.txt, ...) go to
 * AAR_DIR/X/, and the classes of its classes.jar and libs/*.jar go to CLASSES_DIR.
 * A missing AAR_DIR is skipped. Prints nothing unless it fails.
 */
public class AarUnpack {
    public static void main(String[] args) throws IOException {
        if (args.length == 0 || args.length % 2 != 0) {
            throw new IllegalArgumentException("usage: AarUnpack AAR_DIR CLASSES_DIR [AAR_DIR CLASSES_DIR ...]");
        }
        for (int i = 0; i < args.length; i += 2) {
            Path aarDir = Paths.get(args[i]);
            Path classesDir = Paths.get(args[i + 1]);
            if (!Files.isDirectory(aarDir)) {
                continue;
            }
            List<Path> aars = new ArrayList<>();
            try (Stream<Path> files = Files.list(aarDir)) {
                files.filter(p -> p.getFileName().toString().endsWith(".aar")).sorted().forEach(aars::add);
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString();
                Path unpacked = aarDir.resolve(name.substring(0, name.length() - ".aar".length()));
                unpack(aar, unpacked, classesDir);
            }
        }
    }

    private static void unpack(Path aar, Path unpacked, Path classesDir) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                String name = entry.getName();
                try (InputStream in = zip.getInputStream(entry)) {
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        unpackJar(in, classesDir);
                    } else {
                        copy(in, unpacked, name);
                    }
                }
            }
        }
    }

    private static void unpackJar(InputStream jar, Path classesDir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
            String name = entry.getName();
            if (entry.isDirectory() || name.startsWith("META-INF/")) {
                continue;
            }
            copy(zin, classesDir, name);
        }
    }

    private static void copy(InputStream in, Path dir, String name) throws IOException {
        Path target = dir.resolve(name).normalize();
        if (!target.startsWith(dir.normalize())) {
            throw new IOException("entry outside target directory: " + name);
        }
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }
}
