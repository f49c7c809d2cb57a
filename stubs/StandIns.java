/*
 * Starts and stops the stand-ins for the outside servers and the printer (stubs/label-cloud, stubs/oss,
 * stubs/gateway, stubs/printer, stubs/ftp), each as its own JVM on this machine, and writes the settings a client JVM
 * needs to reach them. Run from the project root (JDK 17):
 *
 *   java stubs/StandIns.java start [data dir]    start them in the background (default data dir target/stand-ins),
 *                                                wait until each listens, write <data dir>/pids and the client settings
 *   java stubs/StandIns.java stop [data dir]     stop the ones started there
 *   java stubs/StandIns.java run [data dir]      start them and stay in the foreground until Ctrl-C
 *
 * Ports are the ones the code's URLs name: 8888 (API), 8889 (API over TLS), 8082 and 8444 (BTW parser, fonts), 9100
 * (printer), 21 (the template FTP server, which needs root to listen there), plus 8443 (OSS over TLS) and 3128 (the
 * outside gateway), all on 127.0.0.1. The OSS and API TLS keys and the client trust store are kept in
 * target/stand-ins-tls for every data dir.
 * The FTP stand-in runs on Apache FtpServer, whose jars come from the local Maven repository (~/.m2/repository, or
 * -Dmaven.repo.local=...), where any mvn run of the project puts them.
 *
 * Client settings (written to <data dir>/client-jvm.args for `java @<data dir>/client-jvm.args ...`, and to
 * <data dir>/client.properties): the hosts file stubs/hosts, the proxy settings that send what the hosts file
 * cannot point here (fixed IP addresses, the OSS endpoint) to the gateway, and the trust store that holds the OSS
 * and API stand-ins' certificates.
 */

import java.io.IOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class StandIns {
    static final int API_PORT = 8888;
    static final int API_TLS_PORT = 8889;
    static final int[] API_EXTRA_PORTS = {8082, 8444};
    static final int OSS_PORT = 8443;
    static final int GATEWAY_PORT = 3128;
    static final int PRINTER_PORT = 9100;
    static final int FTP_PORT = 21;
    /** Apache FtpServer and what it brings, as pom.xml resolves them (groupId path, artifactId, version). */
    static final String[][] FTP_JARS = {{"org/apache/ftpserver", "ftpserver-core", "1.2.1"}, {"org/apache/ftpserver", "ftplet-api", "1.2.1"},
            {"org/apache/mina", "mina-core", "2.2.4"}, {"org/slf4j", "slf4j-api", "1.7.36"}};
    /** The OSS and API stand-ins' TLS keys and the client trust store, one for every data dir so the client setting stays put. */
    static final Path TLS_DIR = Paths.get("target/stand-ins-tls").toAbsolutePath();

    public static void main(String[] args) throws Exception {
        String command = args.length > 0 ? args[0] : "run";
        Path root = Paths.get(args.length > 1 ? args[1] : "target/stand-ins").toAbsolutePath();
        switch (command) {
            case "start" -> start(root);
            case "stop" -> stop(root);
            case "run" -> {
                start(root);
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    try {
                        stop(root);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }));
                System.out.println("stand-ins running; Ctrl-C stops them");
                Thread.currentThread().join();
            }
            default -> {
                System.err.println("usage: java stubs/StandIns.java start|stop|run [data dir]");
                System.exit(2);
            }
        }
    }

    /** name -> command line of each stand-in. */
    static Map<String, List<String>> commands(Path root) {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        String hosts = "-Djdk.net.hosts.file=" + Paths.get("stubs/hosts").toAbsolutePath();
        Map<String, List<String>> commands = new LinkedHashMap<>();
        StringBuilder apiPorts = new StringBuilder(String.valueOf(API_PORT));
        for (int port : API_EXTRA_PORTS) apiPorts.append(',').append(port);
        commands.put("label-cloud", List.of(java, hosts, "stubs/label-cloud/LabelCloudServer.java", apiPorts.toString(),
                root.resolve("label-cloud").toString(), root.resolve("oss").toString(), String.valueOf(API_TLS_PORT), TLS_DIR.toString()));
        commands.put("oss", List.of(java, hosts, "stubs/oss/OssServer.java", String.valueOf(OSS_PORT), root.resolve("oss").toString(), TLS_DIR.toString()));
        commands.put("gateway", List.of(java, "stubs/gateway/OutsideGateway.java", String.valueOf(GATEWAY_PORT),
                "*.oss-cn-hangzhou.aliyuncs.com:443=" + OSS_PORT, "oss-cn-hangzhou.aliyuncs.com:443=" + OSS_PORT,
                "192.168.70.173:8444=8444"));
        commands.put("printer", List.of(java, "stubs/printer/PrinterServer.java", String.valueOf(PRINTER_PORT), root.resolve("printer").toString()));
        commands.put("ftp", List.of(java, "-cp", ftpClassPath(), "stubs/ftp/TemplateFtpServer.java", String.valueOf(FTP_PORT), root.resolve("ftp").toString()));
        return commands;
    }

    static String ftpClassPath() {
        Path repository = Paths.get(System.getProperty("maven.repo.local", Paths.get(System.getProperty("user.home"), ".m2", "repository").toString()));
        List<String> jars = new ArrayList<>();
        for (String[] a : FTP_JARS) {
            Path jar = repository.resolve(a[0]).resolve(a[1]).resolve(a[2]).resolve(a[1] + "-" + a[2] + ".jar");
            if (!Files.exists(jar)) throw new IllegalStateException(jar + " not found: run mvn once (e.g. mvn -B test-compile) to fetch it");
            jars.add(jar.toString());
        }
        return String.join(java.io.File.pathSeparator, jars);
    }

    static int port(String name) {
        return switch (name) {
            case "label-cloud" -> API_PORT;
            case "oss" -> OSS_PORT;
            case "gateway" -> GATEWAY_PORT;
            case "ftp" -> FTP_PORT;
            default -> PRINTER_PORT;
        };
    }

    static void start(Path root) throws Exception {
        if (!Files.exists(Paths.get("stubs/hosts"))) throw new IllegalStateException("run from the project root (stubs/hosts not found)");
        Files.createDirectories(root);
        Path pids = root.resolve("pids");
        if (Files.exists(pids)) {
            for (String line : Files.readAllLines(pids)) {
                Optional<ProcessHandle> p = ProcessHandle.of(Long.parseLong(line.split(" ")[1]));
                if (p.isPresent() && p.get().isAlive()) {
                    System.out.println("stand-ins already running for " + root + " (java stubs/StandIns.java stop " + root + " stops them)");
                    writeClientSettings(root);
                    return;
                }
            }
        }
        Map<String, List<String>> commands = commands(root);
        for (String name : commands.keySet())
            if (listening(port(name))) throw new IllegalStateException("port " + port(name) + " (" + name + ") is already in use by another program");
        List<String> started = new ArrayList<>();
        for (Map.Entry<String, List<String>> c : commands.entrySet()) {
            Path log = root.resolve(c.getKey() + ".log");
            Process p = new ProcessBuilder(c.getValue()).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log.toFile())).start();
            started.add(c.getKey() + " " + p.pid());
        }
        Files.write(pids, started);
        long deadline = System.currentTimeMillis() + 90_000;
        for (String line : started) {
            String name = line.split(" ")[0];
            while (!listening(port(name))) {
                Optional<ProcessHandle> p = ProcessHandle.of(Long.parseLong(line.split(" ")[1]));
                if (p.isEmpty() || !p.get().isAlive() || System.currentTimeMillis() > deadline) {
                    stop(root);
                    throw new IllegalStateException(name + " did not start; see " + root.resolve(name + ".log"));
                }
                Thread.sleep(200);
            }
            System.out.println(name + " listening on 127.0.0.1:" + port(name) + " (log " + root.resolve(name + ".log") + ")");
        }
        // the OSS and API stand-ins write the trust store before they listen
        writeClientSettings(root);
    }

    static void writeClientSettings(Path root) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("jdk.net.hosts.file", Paths.get("stubs/hosts").toAbsolutePath().toString());
        p.put("http.proxyHost", "127.0.0.1");
        p.put("http.proxyPort", String.valueOf(GATEWAY_PORT));
        p.put("https.proxyHost", "127.0.0.1");
        p.put("https.proxyPort", String.valueOf(GATEWAY_PORT));
        p.put("http.nonProxyHosts", "localhost|127.*|[::1]|*.example");
        p.put("javax.net.ssl.trustStore", TLS_DIR.resolve("truststore.p12").toString());
        p.put("javax.net.ssl.trustStorePassword", "changeit");
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        try (Writer args = Files.newBufferedWriter(root.resolve("client-jvm.args"));
             Writer props = Files.newBufferedWriter(root.resolve("client.properties"))) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                args.write("\"-D" + e.getKey() + "=" + e.getValue().replace("\\", "\\\\") + "\"\n");
                props.write(e.getKey() + "=" + e.getValue().replace("\\", "\\\\") + "\n");
            }
        }
        System.out.println("client settings: " + root.resolve("client-jvm.args") + " (java @" + root.resolve("client-jvm.args") + " ...)");
    }

    static void stop(Path root) throws IOException {
        Path pids = root.resolve("pids");
        if (!Files.exists(pids)) {
            System.out.println("no stand-ins started from " + root);
            return;
        }
        for (String line : Files.readAllLines(pids)) {
            String[] parts = line.split(" ");
            ProcessHandle.of(Long.parseLong(parts[1])).ifPresent(p -> {
                p.destroy();
                try {
                    p.onExit().get(10, java.util.concurrent.TimeUnit.SECONDS);
                } catch (Exception e) {
                    p.destroyForcibly();
                }
                System.out.println("stopped " + parts[0] + " (pid " + parts[1] + ")");
            });
        }
        Files.delete(pids);
    }

    static boolean listening(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
