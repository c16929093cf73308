import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Jetifier for Maven (what Gradle's android.enableJetifier does): rewrites AARs compiled against the old
 * support library (android.support.*) to androidx.
 * Usage: java -cp <jetifier-processor class path> Jetify.java OUT_DIR LIST_FILE...
 *   LIST_FILE: ':'-separated AAR paths (maven-dependency-plugin:build-classpath output); every AAR whose
 *   classes.jar mentions android/support/ (and that is not an androidx or material AAR) is jetified into
 *   OUT_DIR and its path in LIST_FILE replaced by the jetified copy.
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        File outDir = new File(args[0]);
        Processor processor = null;
        int n = 0;
        for (int a = 1; a < args.length; a++) {
            File list = new File(args[a]);
            if (!list.isFile()) continue;
            List<String> result = new ArrayList<>();
            for (String path : Files.readString(list.toPath()).trim().split(File.pathSeparator)) {
                if (path.isEmpty()) continue;
                File in = new File(path);
                if (!in.getName().endsWith(".aar") || !usesSupportLibrary(in)) { result.add(path); continue; }
                File out = new File(outDir, in.getName().replace(".aar", "-jetified.aar"));
                if (!out.isFile() || out.lastModified() < in.lastModified()) {
                    if (processor == null) {
                        processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                                false, false, true, false, false, null);
                    }
                    outDir.mkdirs();
                    processor.transform2(Set.of(new FileMapping(in, out)), true, true);
                    n++;
                }
                result.add(out.getPath());
            }
            Files.writeString(list.toPath(), String.join(File.pathSeparator, result));
        }
        System.out.println("jetify: " + n + " AAR(s) rewritten from android.support to androidx");
    }

    private static boolean usesSupportLibrary(File aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            ZipEntry classes = zip.getEntry("classes.jar");
            if (classes == null) return false;
            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(classes))) {
                boolean support = false;
                for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                    String name = e.getName();
                    // androidx libraries themselves (core keeps a few android.support.* names on purpose)
                    if (name.startsWith("androidx/") || name.startsWith("com/google/android/material/")) return false;
                    if (!support && name.endsWith(".class")
                            && new String(readAll(jar), StandardCharsets.ISO_8859_1).contains("android/support/")) {
                        support = true;
                    }
                }
                return support;
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
