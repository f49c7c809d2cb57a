package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Starts and stops the stand-ins of stubs/ (API, OSS, gateway, printer, FTP) for a test through their launcher
 * (java stubs/StandIns.java start|stop), in a fresh data folder under target/, and points this JVM at them.
 */
public final class StandIns {
    public final Path root;

    private StandIns(Path root) {
        this.root = root;
    }

    /** Empties target/stand-ins-<name>, lets prepare put the test's data there, starts the stand-ins. */
    public static StandIns start(String name, Preparer prepare) throws Exception {
        Path root = Paths.get("target", "stand-ins-" + name).toAbsolutePath();
        if (Files.exists(root)) {
            launcher("stop", root);
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
        Files.createDirectories(root.resolve("label-cloud"));
        if (prepare != null) prepare.prepare(root);
        // The ports are the same for every run on this machine: wait (up to 10 min) while another run holds them.
        for (int i = 0; ; i++) {
            try {
                launcher("start", root);
                break;
            } catch (IllegalStateException e) {
                if (i >= 120 || !e.getMessage().contains("already in use")) throw e;
                Thread.sleep(5000);
            }
        }
        // The client settings of the stand-ins: hosts file, gateway (proxy) and the trust store of the OSS and API stand-ins.
        Properties settings = new Properties();
        try (InputStream in = Files.newInputStream(root.resolve("client.properties"))) {
            settings.load(in);
        }
        for (String key : settings.stringPropertyNames()) System.setProperty(key, settings.getProperty(key));
        return new StandIns(root);
    }

    public void stop() throws Exception {
        launcher("stop", root);
    }

    /** The last SMS code the API stand-in made for phone and type (it logs them to label-cloud/sms.log). */
    public String smsCode(String phone, int type) throws IOException {
        String code = null;
        for (String line : Files.readAllLines(root.resolve("label-cloud/sms.log")))
            if (line.contains(" phone=" + phone + " type=" + type + " ")) code = line.substring(line.indexOf("code=") + 5).trim();
        if (code == null) throw new AssertionError("no SMS code for " + phone + " in sms.log");
        return code;
    }

    /** Everything the printer stand-in received so far. */
    public byte[] printed() throws IOException {
        return Files.readAllBytes(root.resolve("printer/received.bin"));
    }

    private static void launcher(String command, Path root) throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process p = new ProcessBuilder(java, "stubs/StandIns.java", command, root.toString()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IllegalStateException("stand-ins " + command + " failed:\n" + out);
        System.out.print(out);
    }

    /** Writes the data a test gives the stand-ins (files under root, e.g. label-cloud/admins.txt). */
    public interface Preparer {
        void prepare(Path root) throws IOException;
    }

    public static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, List.of(text), StandardCharsets.UTF_8);
    }
}
