/*
 * Stand-in for the label-cloud HTTP API that the app calls (config.json serverUrl https://server.example:8889 and the
 * other https://*.example:8889 names of the code, the same handlers over plain HTTP on port 8888 for the code's
 * http://*.example:8888 names, the BTW parser on port 8082 and, through the outside gateway, 192.168.70.173:8444), for
 * tests and runs on this machine only.
 *
 * Implements the endpoints of com.symenex.gprinter.repo.http.service.HttpApi / OcrApi and
 * com.symenex.data.source.http.service.HttpApi with the request and response shapes of the app's entity
 * classes: accounts (phone numbers RSA-encrypted with the public key in app/util/CryptoUtils.java, passwords as
 * SHA-256 hex), sessions (a cookie), SMS codes (made here and written to <data>/sms.log, since no SMS can be
 * sent), private and public labels, categories, uploaded files (kept in the OSS stand-in's folder, bucket
 * gprinter-private), fonts, icons, device filter, printer models, versions, feedback, the OSS STS token and
 * upload callback, and plain recognition services (OCR finds no words, a BarTender file gives an empty label).
 * Everything is kept in memory and in <data>/state.json; what a client stores is what it reads back.
 *
 * Data the server offers but no client call stores comes from files in <data> (all optional):
 *   categories.json ([{id,name,nameCn}]), versions.json ([{appId,versionCode,versionName,downUrl,...}]),
 *   device-filter.json ({...}), printer-models.json ({"model":"name",...}), fonts/*.ttf|otf (+ a .png preview),
 *   static/ (pages and files served for GET, e.g. static/about.html), and icons under <oss>/gprinter-private/icons/.
 * The role that may publish and manage public labels (roleKey adminTemplate, roleCode admin) is the operator's to
 * give: admins.txt lists the phone numbers that hold it, one a line (or edit a user's roles in state.json).
 *
 * HTTPS (when given its port): the TLS key and self-signed certificate for the names of the hosts file
 * (jdk.net.hosts.file, else stubs/hosts) are made with keytool in <tls dir> (once, and again when the hosts file
 * changes) and added to the clients' trust store there, <tls dir>/truststore.p12 (the one the OSS stand-in writes,
 * password changeit; a lock file lets one stand-in at a time write it).
 *
 * Run: java stubs/label-cloud/LabelCloudServer.java <port>[,<port>...] <data dir> [<oss data dir> [<https port> [<tls dir>]]]
 * from the project root (JDK 17, no other jars; the key is stubs/label-cloud/rsa_private_key.pem, or -Dlabelcloud.key=<pem>;
 * the tls dir defaults to <data dir>/.tls).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LabelCloudServer {
    static final String BUCKET = "gprinter-private";
    static final String SESSION_COOKIE = "SESSION";
    static final long SMS_VALID_MS = 5 * 60_000L;
    static final long SMS_INTERVAL_MS = 60_000L;
    static final String TLS_PASSWORD = "changeit";

    final Path data;
    final Path oss;
    final PrivateKey privateKey;
    final SecureRandom random = new SecureRandom();
    /** The whole persistent state; every access holds its lock. */
    final Map<String, Object> state;

    LabelCloudServer(Path data, Path oss, PrivateKey privateKey) throws IOException {
        this.data = data;
        this.oss = oss;
        this.privateKey = privateKey;
        Files.createDirectories(data);
        Files.createDirectories(oss.resolve(BUCKET));
        Path file = data.resolve("state.json");
        state = Files.exists(file) ? Json.obj(Json.parse(Files.readString(file))) : new LinkedHashMap<>();
        for (String list : new String[]{"users", "labelsPrivate", "labelsPublic", "files", "feedback", "smsCodes", "ossCallbacks"})
            state.putIfAbsent(list, new ArrayList<>());
        state.putIfAbsent("sessions", new LinkedHashMap<>());
        state.putIfAbsent("nextId", 1L);
        state.putIfAbsent("wechatTicket", hex(bytes(16)));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java LabelCloudServer.java <port>[,<port>...] <data dir> [<oss data dir> [<https port> [<tls dir>]]]");
            System.exit(2);
        }
        Path data = Paths.get(args[1]).toAbsolutePath();
        Path oss = args.length > 2 ? Paths.get(args[2]).toAbsolutePath() : data.resolveSibling("oss");
        Path keyFile = Paths.get(System.getProperty("labelcloud.key", "stubs/label-cloud/rsa_private_key.pem"));
        LabelCloudServer server = new LabelCloudServer(data, oss, readKey(keyFile));
        if (args.length > 3) {
            Path tlsDir = args.length > 4 ? Paths.get(args[4]).toAbsolutePath() : data.resolve(".tls");
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[3])), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(tls(tlsDir)));
            https.createContext("/", server::handle);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
            log("label-cloud listening (https) on 127.0.0.1:" + args[3] + ", clients trust " + tlsDir.resolve("truststore.p12"));
        }
        for (String port : args[0].split(",")) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(port.trim())), 64);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            log("label-cloud listening on 127.0.0.1:" + port.trim() + ", data " + data + ", oss " + oss);
        }
    }

    static PrivateKey readKey(Path pem) throws Exception {
        String text = Files.readString(pem);
        String body = text.substring(text.indexOf("-----BEGIN PRIVATE KEY-----") + 27, text.indexOf("-----END PRIVATE KEY-----"));
        byte[] der = Base64.getMimeDecoder().decode(body);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /**
     * The HTTPS key and self-signed certificate (made with keytool), added to the clients' trust store in dir (the
     * one the OSS stand-in writes, else a new one with the JDK's certificate authorities).
     */
    static SSLContext tls(Path dir) throws Exception {
        Files.createDirectories(dir);
        // The OSS stand-in writes the same trust store: one stand-in at a time (released at close).
        FileChannel lock = FileChannel.open(dir.resolve(".lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        lock.lock();
        Path keyStoreFile = dir.resolve("label-cloud.p12");
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/hosts"));
        if (!Files.exists(keyStoreFile) || Files.getLastModifiedTime(hosts).compareTo(Files.getLastModifiedTime(keyStoreFile)) > 0) {
            // every name of the hosts file
            String san = Files.readAllLines(hosts).stream().filter(line -> !line.startsWith("#"))
                    .flatMap(line -> Stream.of(line.trim().split("\\s+")).skip(1)).map(n -> "dns:" + n).collect(Collectors.joining(","));
            Files.deleteIfExists(keyStoreFile);
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "label-cloud", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=server.example, O=label-cloud stand-in",
                    "-ext", "SAN=" + san + ",dns:localhost,ip:127.0.0.1", "-ext", "bc:c",
                    "-keystore", keyStoreFile.toString(), "-storetype", "PKCS12", "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD)
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keyStore.load(in, TLS_PASSWORD.toCharArray());
        }
        Path trustFile = dir.resolve("truststore.p12");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        if (Files.exists(trustFile)) {
            try (InputStream in = Files.newInputStream(trustFile)) {
                trust.load(in, TLS_PASSWORD.toCharArray());
            }
        } else {
            trust.load(null, null);
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts"))) {
                jdk.load(in, null);
            }
            for (Enumeration<String> aliases = jdk.aliases(); aliases.hasMoreElements(); ) {
                String alias = aliases.nextElement();
                if (jdk.isCertificateEntry(alias)) trust.setCertificateEntry(alias, jdk.getCertificate(alias));
            }
        }
        trust.setCertificateEntry("label-cloud-stand-in", keyStore.getCertificate("label-cloud"));
        Path tmp = dir.resolve("truststore.p12.tmp");
        try (OutputStream out = Files.newOutputStream(tmp)) {
            trust.store(out, TLS_PASSWORD.toCharArray());
        }
        Files.move(tmp, trustFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        lock.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, TLS_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ------------------------------------------------------------------ request plumbing

    /** One request: its exchange, parsed parameters and the session's user (or null). */
    final class Call {
        final HttpExchange ex;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        Map<String, String> form;
        Map<String, Object> json;
        List<Part> parts;
        final boolean zh;
        String sessionToken;
        Map<String, Object> user;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.path = ex.getRequestURI().getPath();
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                this.body = in.readAllBytes();
            }
            String lang = ex.getRequestHeaders().getFirst("lang");
            this.zh = lang != null && lang.toLowerCase(Locale.ROOT).startsWith("zh");
            String type = contentType();
            if (type.startsWith("application/x-www-form-urlencoded")) form = parseForm(new String(body, StandardCharsets.UTF_8));
            else if (type.startsWith("application/json") && body.length > 0) json = Json.obj(Json.parse(new String(body, StandardCharsets.UTF_8)));
            else if (type.startsWith("multipart/")) parts = Part.parse(body, type);
            if (form == null) form = new HashMap<>();
            if (json == null) json = new LinkedHashMap<>();
            sessionToken = cookie(SESSION_COOKIE);
            if (sessionToken != null) {
                synchronized (state) {
                    Object id = sessions().get(sessionToken);
                    user = id == null ? null : findById(users(), Json.num(id));
                    if (user != null && Json.bool(user.get("deleted"))) user = null;
                }
            }
        }

        String contentType() {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            return type == null ? "" : type.toLowerCase(Locale.ROOT);
        }

        String cookie(String name) {
            List<String> headers = ex.getRequestHeaders().get("Cookie");
            if (headers == null) return null;
            for (String header : headers)
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).trim().equals(name)) return pair.substring(eq + 1).trim();
                }
            return null;
        }

        /** A form field, else a query parameter, else a JSON body field, as text. */
        String param(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (query.containsKey(name)) return query.get(name);
            Object value = json.get(name);
            return value == null ? null : value instanceof Number ? Json.numText((Number) value) : String.valueOf(value);
        }

        long longParam(String name, long fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        Part part(String name) {
            if (parts != null) for (Part p : parts) if (name.equals(p.name)) return p;
            return null;
        }

        String text(String en, String zhText) {
            return zh ? zhText : en;
        }

        /** http(s)://<the host name the client used>, as the request came */
        String origin() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return (ex instanceof HttpsExchange ? "https://" : "http://") + (host == null ? "server.example:8888" : host);
        }
    }

    /** A failed call: the HTTP status and a response in the app's shape. */
    static final class Reply extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Reply(int status, int code, String msg) {
            super(msg, null, false, false);
            this.status = status;
            this.body = response(code, msg);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Call call = new Call(ex);
            Object result;
            try {
                result = route(call);
            } catch (Reply reply) {
                sendJson(ex, reply.status, reply.body);
                return;
            }
            if (result instanceof byte[]) return;  // already sent
            sendJson(ex, 200, result);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, response(500, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        log((ex instanceof HttpsExchange ? "https " : "") + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " " + (bytes.length > 300 ? new String(bytes, 0, 300, StandardCharsets.UTF_8) + "..." : new String(bytes, StandardCharsets.UTF_8)));
    }

    static byte[] sendBytes(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        log((ex instanceof HttpsExchange ? "https " : "") + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " (" + bytes.length + " bytes)");
        return bytes;
    }

    Object route(Call c) throws Exception {
        String p = c.path;
        switch (p) {
            case "/aliyun/sendSms": return sendSms(c);
            case "/sysUser/register": return register(c);
            case "/login": return login(c);
            case "/qq_login": return qqLogin(c);
            case "/wechat_login": return wechatLogin(c);
            case "/wechat_signature": return wechatSignature(c);
            case "/logout": return logout(c);
            case "/sysUser/fakeDelete": return deleteAccount(c);
            case "/sysUser/updatePassword": return updatePassword(c);
            case "/sysUser/updateSelfBasicInfo": return updateInfo(c);
            case "/sysUser/uploadHead": return uploadHead(c);
            case "/sysUser/bindPhone": return bindPhone(c);
            case "/labelPrivate/addOrUpdate": return addOrUpdatePrivate(c);
            case "/labelPrivate/getPageList2": return privatePage2(c, false);
            case "/labelPrivate/getPageList2Simple": return privatePage2(c, true);
            case "/labelPrivate/getPageList": return privatePage(c);
            case "/labelPrivate/getItem": return privateItem(c);
            case "/labelPrivate/randomLabel": return randomLabels(c);
            case "/LabelPublic/getPageList": return publicPage(c);
            case "/LabelPublic/add": return addPublic(c);
            case "/LabelPublic/update": return updatePublic(c);
            case "/LabelCategory/getPageList": return categories(c);
            case "/system/ossFile/listFile": return listFiles(c);
            case "/system/ossFile/removeFile": return removeFile(c);
            case "/system/labelIcon/list": return iconTypes(c);
            case "/system/labelIcon/listIcon": return icons(c);
            case "/upload/": return uploadPublic(c);
            case "/Font/getPageList": return fonts(c);
            case "/deviceFilter/getFilter": return withData(response(200, "ok"), readDataFile("device-filter.json", new LinkedHashMap<>()));
            case "/printerModel/getModels": return withData(response(200, "ok"), readDataFile("printer-models.json", new LinkedHashMap<>()));
            case "/Version/getLatestVersion": return latestVersion(c);
            case "/feedback/add": return feedback(c);
            case "/ocr/accurate":
            case "/ocr/accurateBasic": return ocr(c);
            case "/btwParser": return btwParse(c);
            case "/aliyun/oss-sts": return stsToken(c);
            case "/aliyun/oss-callback": return ossCallback(c);
            case "/getLabelBoards": return publicBoards(c);
            case "/insertLocalLabelBoard": return insertBoard(c);
            default:
        }
        if (p.startsWith("/labelPrivate/delete/")) return deletePrivate(c, pathId(p));
        if (p.startsWith("/LabelPublic/hotter/")) return hotter(c, pathId(p));
        if (p.startsWith("/LabelPublic/delete/")) return deletePublic(c, pathId(p));
        if (p.startsWith("/system/ossFile/upload/")) return uploadPrivate(c, p.substring("/system/ossFile/upload/".length()));
        if (p.startsWith("/system/ossFile/download/")) return download(c, p.substring("/system/ossFile/download/".length()));
        if (p.startsWith("/upload/")) return download(c, p.substring(1));
        if (p.startsWith("/Font/") || p.startsWith("/fonts/")) return fontFile(c, p.substring(p.indexOf('/', 1) + 1));
        if ("GET".equals(c.ex.getRequestMethod()) || "HEAD".equals(c.ex.getRequestMethod())) return staticFile(c);
        throw new Reply(404, 404, "no such endpoint: " + p);
    }

    static long pathId(String path) {
        try {
            return Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            throw new Reply(400, 400, "bad id in " + path);
        }
    }

    // ------------------------------------------------------------------ state helpers

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) state.get(name);
    }

    List<Map<String, Object>> users() {
        return list("users");
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> sessions() {
        return (Map<String, Object>) state.get("sessions");
    }

    long nextId() {
        long id = Json.num(state.get("nextId"));
        state.put("nextId", id + 1);
        return id;
    }

    static Map<String, Object> findById(List<Map<String, Object>> list, long id) {
        for (Map<String, Object> item : list) if (Json.num(item.get("id")) == id) return item;
        return null;
    }

    Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users())
            if (!Json.bool(user.get("deleted")) && phone.equals(user.get("phone"))) return user;
        return null;
    }

    void save() throws IOException {
        Path file = data.resolve("state.json");
        Path tmp = data.resolve("state.json.tmp");
        Files.writeString(tmp, Json.write(state));
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    Map<String, Object> requireUser(Call c) {
        if (c.user == null) throw new Reply(401, 401, c.text("not logged in", "未登录"));
        return c.user;
    }

    Map<String, Object> requireAdmin(Call c) throws IOException {
        Map<String, Object> user = requireUser(c);
        boolean admin = String.valueOf(roleCode(user)).contains("admin");
        for (Object role : roles(user))
            if ("adminTemplate".equals(Json.obj(role).get("roleKey"))) admin = true;
        if (!admin) throw new Reply(403, 403, c.text("no permission", "没有权限"));
        return user;
    }

    /** Phone numbers the operator listed in admins.txt. */
    boolean listedAdmin(Map<String, Object> user) throws IOException {
        Path file = data.resolve("admins.txt");
        Object phone = user.get("phone");
        if (!Files.exists(file) || phone == null || "".equals(phone)) return false;
        return Files.readAllLines(file).stream().map(String::trim).anyMatch(phone::equals);
    }

    List<Object> roles(Map<String, Object> user) throws IOException {
        List<Object> roles = new ArrayList<>(Json.list(user.get("roles")));
        boolean has = roles.stream().anyMatch(r -> "adminTemplate".equals(Json.obj(r).get("roleKey")));
        if (!has && listedAdmin(user)) roles.add(new LinkedHashMap<>(Map.of("roleKey", "adminTemplate")));
        return roles;
    }

    Object roleCode(Map<String, Object> user) throws IOException {
        return listedAdmin(user) ? "admin" : user.getOrDefault("roleCode", "user");
    }

    static Map<String, Object> response(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("time", now());
        return r;
    }

    static Map<String, Object> withData(Map<String, Object> response, Object data) {
        if (data != null) response.put("data", data);
        return response;
    }

    static Map<String, Object> ok(Call c, Object data) {
        return withData(response(200, c.text("success", "操作成功")), data);
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static byte[] digest(String algorithm, byte[] input) {
        try {
            return MessageDigest.getInstance(algorithm).digest(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void log(String line) {
        System.out.println(Instant.now() + " " + line);
        System.out.flush();
    }

    // ------------------------------------------------------------------ phones and passwords

    /**
     * The app sends phone numbers RSA-encrypted (Base64) with the server's public key; a few calls send them as
     * typed. Either way the plain number comes back.
     */
    String phoneOf(Call c, String value) {
        if (value == null || value.isEmpty()) throw new Reply(200, 400, c.text("phone number missing", "手机号不能为空"));
        if (value.matches("\\+?[0-9 -]{5,20}")) return value.replaceAll("[ -]", "");
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new Reply(200, 400, c.text("phone number cannot be read", "手机号无法解析"));
        }
    }

    /** The phone as the app reads it back (CryptoUtils.convert): encrypted with the private key, Base64. */
    String phoneForClient(String phone) {
        if (phone == null || phone.isEmpty()) return "";
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            return Base64.getEncoder().encodeToString(cipher.doFinal(phone.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The client sends SHA-256 hex of the password; it is kept salted and hashed again. */
    Map<String, Object> setPassword(Map<String, Object> user, String clientHash) {
        String salt = hex(bytes(8));
        user.put("salt", salt);
        user.put("passwordHash", hex(digest("SHA-256", (salt + ":" + clientHash.toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8))));
        return user;
    }

    static boolean passwordMatches(Map<String, Object> user, String clientHash) {
        Object salt = user.get("salt");
        if (salt == null || clientHash == null || clientHash.isEmpty()) return false;
        String hash = hex(digest("SHA-256", (salt + ":" + clientHash.toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8)));
        return MessageDigest.isEqual(hash.getBytes(StandardCharsets.US_ASCII), String.valueOf(user.get("passwordHash")).getBytes(StandardCharsets.US_ASCII));
    }

    // ------------------------------------------------------------------ SMS codes

    /** type 1 register or bind a phone (the phone must be free), 2 log in, 3 reset the password (it must be taken). */
    Object sendSms(Call c) throws IOException {
        String phone = phoneOf(c, c.param("phone"));
        int type = (int) c.longParam("type", 0);
        synchronized (state) {
            Map<String, Object> owner = userByPhone(phone);
            if (type == 1 && owner != null) return response(500, c.text("this phone number is already registered", "该手机号已注册"));
            if ((type == 2 || type == 3) && owner == null) return response(500, c.text("this phone number is not registered", "该手机号未注册"));
            if (type < 1 || type > 3) return response(400, c.text("unknown SMS type", "短信类型错误"));
            long now = System.currentTimeMillis();
            for (Map<String, Object> sms : list("smsCodes"))
                if (phone.equals(sms.get("phone")) && now - Json.num(sms.get("sentAt")) < SMS_INTERVAL_MS)
                    return response(6001, c.text("please wait a minute before asking for another code", "发送过于频繁，请一分钟后再试"));
            list("smsCodes").removeIf(sms -> phone.equals(sms.get("phone")) && Json.num(sms.get("type")) == type
                    || now - Json.num(sms.get("sentAt")) > SMS_VALID_MS);
            String code = String.format("%06d", random.nextInt(1_000_000));
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("phone", phone);
            sms.put("type", type);
            sms.put("code", code);
            sms.put("sentAt", now);
            list("smsCodes").add(sms);
            save();
            String line = now() + " phone=" + phone + " type=" + type + " code=" + code + System.lineSeparator();
            Files.writeString(data.resolve("sms.log"), line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            log("SMS (not sent, no SMS gateway here): " + line.trim());
        }
        return response(200, c.text("verification code sent", "验证码已发送"));
    }

    /** Uses up a code sent to phone for type; false when none matches or it expired. */
    boolean takeSmsCode(String phone, int type, String code) {
        if (code == null || code.isEmpty()) return false;
        long now = System.currentTimeMillis();
        for (Map<String, Object> sms : list("smsCodes")) {
            if (phone.equals(sms.get("phone")) && Json.num(sms.get("type")) == type && code.trim().equals(sms.get("code"))
                    && now - Json.num(sms.get("sentAt")) <= SMS_VALID_MS) {
                list("smsCodes").remove(sms);
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ accounts

    Map<String, Object> newUser(String username, String phone, long departmentId) {
        Map<String, Object> user = new LinkedHashMap<>();
        long id = nextId();
        user.put("id", id);
        user.put("username", username);
        user.put("phone", phone);
        user.put("nickname", phone.isEmpty() ? username : phone.replaceAll("^(.{3}).*(.{4})$", "$1****$2"));
        user.put("gender", 0);
        user.put("head", "");
        user.put("departmentId", departmentId);
        user.put("roleCode", "user");
        user.put("roles", new ArrayList<>());
        user.put("state", 1);
        user.put("createTime", now());
        users().add(user);
        return user;
    }

    Object register(Call c) throws IOException {
        String phone = phoneOf(c, c.param("phone"));
        String password = c.param("password");
        synchronized (state) {
            if (userByPhone(phone) != null) return response(500, c.text("this phone number is already registered", "该手机号已注册"));
            if (!takeSmsCode(phone, 1, c.param("smsCode"))) return response(500, c.text("wrong or expired verification code", "验证码错误或已过期"));
            if (password == null || password.isEmpty()) return response(400, c.text("password missing", "密码不能为空"));
            setPassword(newUser(phone, phone, c.longParam("department_id", 1)), password);
            save();
        }
        return response(200, c.text("registered", "注册成功"));
    }

    /** Password or SMS (type 2) login with the encrypted phone as username; QQ and WeChat logins have their own calls. */
    Object login(Call c) throws IOException {
        String password = c.param("password");
        String smsCode = c.param("smsCode");
        synchronized (state) {
            String phone = phoneOf(c, c.param("username"));
            Map<String, Object> user = userByPhone(phone);
            if (user == null) return response(500, c.text("this phone number is not registered", "该手机号未注册"));
            boolean passed = password != null && !password.isEmpty() ? passwordMatches(user, password) : takeSmsCode(phone, 2, smsCode);
            if (!passed) {
                save();
                return response(500, password != null && !password.isEmpty()
                        ? c.text("wrong phone number or password", "手机号或密码错误")
                        : c.text("wrong or expired verification code", "验证码错误或已过期"));
            }
            return startSession(c, user, "", "");
        }
    }

    /** Opens a session (cookie) for the user and answers a LoginResponse. Holds the state lock. */
    Map<String, Object> startSession(Call c, Map<String, Object> user, String accessToken, String openId) throws IOException {
        String token = hex(bytes(20));
        sessions().put(token, user.get("id"));
        user.put("lastLogin", now());
        save();
        c.ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("accessToken", accessToken);
        data.put("openId", openId);
        data.put("loginSysUserVo", userVo(user));
        return withData(response(200, c.text("logged in", "登录成功")), data);
    }

    Map<String, Object> userVo(Map<String, Object> user) throws IOException {
        Map<String, Object> vo = new LinkedHashMap<>();
        for (String key : new String[]{"id", "username", "nickname", "gender", "head", "departmentId", "state"})
            vo.put(key, user.get(key));
        vo.put("roleCode", roleCode(user));
        vo.put("roles", roles(user));
        vo.put("phone", phoneForClient((String) user.get("phone")));
        vo.put("departmentName", "");
        vo.put("roleId", 0);
        vo.put("roleName", "");
        vo.put("permissionCodes", new ArrayList<>());
        return vo;
    }

    /**
     * QQ sign-in cannot be checked against Tencent here: the first token an openId comes with is kept, and later
     * logins of that openId must bring the same token.
     */
    Object qqLogin(Call c) throws IOException {
        return socialLogin(c, "qq_", c.param("open_id"), c.param("access_token"));
    }

    /**
     * A WeChat code would be exchanged with WeChat for an openId and token; with no WeChat here the code itself stands
     * for the account (openId derived from it) and a token is made. Re-login sends that token and openId.
     */
    Object wechatLogin(Call c) throws IOException {
        String code = c.param("code");
        if (code != null && !code.isEmpty()) {
            String openId = "o" + Base64.getUrlEncoder().withoutPadding().encodeToString(digest("SHA-256", ("wx:" + code).getBytes(StandardCharsets.UTF_8))).substring(0, 27);
            synchronized (state) {
                Map<String, Object> user = socialUser("wx_", openId);
                String token = hex(bytes(16));
                if (user == null) user = newUser("wx_" + openId, "", 1);
                user.put("socialToken", token);
                return startSession(c, user, token, openId);
            }
        }
        return socialLogin(c, "wx_", c.param("open_id"), c.param("access_token"));
    }

    Object socialLogin(Call c, String prefix, String openId, String token) throws IOException {
        if (openId == null || openId.isEmpty() || token == null || token.isEmpty())
            return response(400, c.text("access token and openId are required", "缺少授权信息"));
        synchronized (state) {
            Map<String, Object> user = socialUser(prefix, openId);
            if (user == null) {
                user = newUser(prefix + openId, "", 1);
                user.put("socialToken", token);
            } else if (!token.equals(user.get("socialToken"))) {
                return response(500, c.text("authorization expired, please sign in again", "授权已失效，请重新登录"));
            }
            return startSession(c, user, token, openId);
        }
    }

    Map<String, Object> socialUser(String prefix, String openId) {
        for (Map<String, Object> user : users())
            if (!Json.bool(user.get("deleted")) && (prefix + openId).equals(user.get("username"))) return user;
        return null;
    }

    /** The signature for WeChat's QR login (DiffDevOAuth): SHA-1 over noncestr, the server's ticket and timestamp. */
    Object wechatSignature(Call c) {
        String noncestr = c.param("noncestr");
        String timestamp = c.param("timestamp");
        String ticket;
        synchronized (state) {
            ticket = (String) state.get("wechatTicket");
        }
        String text = "noncestr=" + noncestr + "&sdk_ticket=" + ticket + "&timestamp=" + timestamp;
        return withData(response(200, "ok"), hex(digest("SHA-1", text.getBytes(StandardCharsets.UTF_8))));
    }

    Object logout(Call c) throws IOException {
        synchronized (state) {
            if (c.sessionToken != null && sessions().remove(c.sessionToken) != null) save();
        }
        c.ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
        return response(200, c.text("logged out", "已退出登录"));
    }

    Object deleteAccount(Call c) throws IOException {
        Map<String, Object> user = requireUser(c);
        synchronized (state) {
            user.put("deleted", true);
            user.put("deleteTime", now());
            sessions().values().removeIf(id -> Json.num(id) == Json.num(user.get("id")));
            save();
        }
        c.ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
        return response(200, c.text("account deleted", "账号已注销"));
    }

    Object updatePassword(Call c) throws IOException {
        String phone = phoneOf(c, c.param("phone"));
        String newPassword = c.param("newPassword");
        synchronized (state) {
            Map<String, Object> user = userByPhone(phone);
            if (user == null) return response(500, c.text("this phone number is not registered", "该手机号未注册"));
            if (!takeSmsCode(phone, 3, c.param("smsCode"))) return response(500, c.text("wrong or expired verification code", "验证码错误或已过期"));
            if (newPassword == null || newPassword.isEmpty()) return response(400, c.text("password missing", "密码不能为空"));
            setPassword(user, newPassword);
            save();
        }
        return response(200, c.text("password changed", "密码已修改"));
    }

    Object updateInfo(Call c) throws IOException {
        Map<String, Object> user = requireUser(c);
        synchronized (state) {
            String nickname = c.param("nickname");
            if (nickname != null && !nickname.isEmpty()) user.put("nickname", nickname);
            if (c.param("gender") != null) user.put("gender", c.longParam("gender", 0));
            save();
        }
        return response(200, c.text("saved", "保存成功"));
    }

    Object uploadHead(Call c) throws IOException {
        Map<String, Object> user = requireUser(c);
        Part head = c.part("head");
        if (head == null || head.data.length == 0) return response(400, c.text("no picture", "没有图片"));
        String key = "avatar/" + user.get("id") + "-" + UUID.randomUUID() + extension(head.filename, ".jpg");
        writeObject(key, head.data);
        String url = c.origin() + "/system/ossFile/download/" + key;
        synchronized (state) {
            user.put("head", url);
            save();
        }
        return withData(response(200, c.text("saved", "保存成功")), url);
    }

    Object bindPhone(Call c) throws IOException {
        Map<String, Object> user = requireUser(c);
        String phone = phoneOf(c, c.param("phone"));
        synchronized (state) {
            Map<String, Object> owner = userByPhone(phone);
            if (owner != null && owner != user) return response(500, c.text("this phone number is already registered", "该手机号已注册"));
            if (!takeSmsCode(phone, 1, c.param("verify_code"))) return response(500, c.text("wrong or expired verification code", "验证码错误或已过期"));
            user.put("phone", phone);
            // The app then sets the password of the phone it bound with the same code: it stays good once for that (type 3).
            list("smsCodes").add(new LinkedHashMap<>(Map.of("phone", phone, "type", 3, "code", c.param("verify_code").trim(), "sentAt", System.currentTimeMillis())));
            save();
        }
        return response(200, c.text("phone number bound", "绑定成功"));
    }

    // ------------------------------------------------------------------ private labels

    Object addOrUpdatePrivate(Call c) throws IOException {
        Map<String, Object> user = requireUser(c);
        long userId = Json.num(user.get("id"));
        long id = c.longParam("id", 0);
        synchronized (state) {
            Map<String, Object> label = id > 0 ? findById(list("labelsPrivate"), id) : null;
            if (label != null && Json.num(label.get("userId")) != userId) throw new Reply(403, 403, c.text("no permission", "没有权限"));
            if (label == null) {
                label = new LinkedHashMap<>();
                label.put("id", nextId());
                label.put("userId", userId);
                label.put("createTime", now());
                list("labelsPrivate").add(label);
            }
            String content = c.param("content");
            label.put("content", content == null ? "" : content);
            String name = c.param("contentName");
            label.put("contentName", name != null && !name.isEmpty() ? name : boardName(content));
            label.put("categoryId", c.longParam("categoryId", 1));
            label.put("updateTime", now());
            save();
            return ok(c, new LinkedHashMap<>(label));
        }
    }

    /** getPageList2 (pageNum, pageSize, orderByColumn + isAsc, or orderBy "column dir"): a page of the user's labels. */
    Object privatePage2(Call c, boolean simple) {
        Map<String, Object> user = requireUser(c);
        String orderBy = c.param("orderByColumn");
        String dir = c.param("isAsc");
        if (orderBy == null && c.param("orderBy") != null) {
            String[] words = c.param("orderBy").trim().split("\\s+");
            orderBy = words[0];
            dir = words.length > 1 ? words[1] : "asc";
        }
        List<Map<String, Object>> mine = userLabels(user, null, orderBy, dir);
        List<Map<String, Object>> page = page(mine, c.longParam("pageNum", 1), c.longParam("pageSize", 10));
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> label : page) {
            Map<String, Object> copy = new LinkedHashMap<>(label);
            if (simple) copy.put("content", "");
            records.add(copy);
        }
        Map<String, Object> r = ok(c, records);
        r.put("total", mine.size());
        return r;
    }

    /** getPageList (JSON current, size, keyword): LabelPrivateResponse with data {records, total}. */
    Object privatePage(Call c) {
        Map<String, Object> user = requireUser(c);
        List<Map<String, Object>> mine = userLabels(user, c.param("keyword"), "update_time", "desc");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", copies(page(mine, c.longParam("current", 1), c.longParam("size", 10))));
        data.put("total", mine.size());
        return ok(c, data);
    }

    List<Map<String, Object>> userLabels(Map<String, Object> user, String keyword, String orderBy, String dir) {
        long userId = Json.num(user.get("id"));
        String field = orderBy == null ? "updateTime" : switch (orderBy.toLowerCase(Locale.ROOT)) {
            case "create_time", "createtime" -> "createTime";
            case "id" -> "id";
            case "content_name", "contentname" -> "contentName";
            default -> "updateTime";
        };
        Comparator<Map<String, Object>> order = Comparator.comparing(label -> String.valueOf(label.get(field)));
        if ("id".equals(field)) order = Comparator.comparingLong(label -> Json.num(label.get("id")));
        if (dir == null || !dir.toLowerCase(Locale.ROOT).startsWith("asc")) order = order.reversed();
        synchronized (state) {
            return list("labelsPrivate").stream()
                    .filter(label -> Json.num(label.get("userId")) == userId)
                    .filter(label -> keyword == null || keyword.isEmpty() || String.valueOf(label.get("contentName")).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)))
                    .sorted(order).collect(Collectors.toList());
        }
    }

    static <T> List<T> page(List<T> all, long page, long size) {
        if (size <= 0) size = 10;
        long from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static List<Map<String, Object>> copies(List<Map<String, Object>> list) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> item : list) result.add(new LinkedHashMap<>(item));
        return result;
    }

    Object privateItem(Call c) {
        Map<String, Object> user = requireUser(c);
        synchronized (state) {
            Map<String, Object> label = findById(list("labelsPrivate"), c.longParam("id", 0));
            if (label == null || Json.num(label.get("userId")) != Json.num(user.get("id")))
                return response(404, c.text("label not found", "标签不存在"));
            return ok(c, new LinkedHashMap<>(label));
        }
    }

    Object deletePrivate(Call c, long id) throws IOException {
        Map<String, Object> user = requireUser(c);
        synchronized (state) {
            Map<String, Object> label = findById(list("labelsPrivate"), id);
            boolean deleted = label != null && Json.num(label.get("userId")) == Json.num(user.get("id"));
            if (deleted) {
                list("labelsPrivate").remove(label);
                save();
            }
            Map<String, Object> r = response(deleted ? 200 : 404, deleted ? c.text("deleted", "删除成功") : c.text("label not found", "标签不存在"));
            r.put("isData", deleted);
            r.put("data", deleted);
            return r;
        }
    }

    /** Sample labels of all users that carry a remote preview, at most count of them in random order. */
    Object randomLabels(Call c) {
        requireUser(c);
        int count = (int) Math.max(1, Math.min(100, c.longParam("count", 20)));
        List<Map<String, Object>> pool;
        synchronized (state) {
            pool = copies(list("labelsPrivate").stream()
                    .filter(label -> String.valueOf(label.get("content")).matches("(?s).*\"previewUrl\"\\s*:\\s*\"(oss|https?|base64)://.*"))
                    .collect(Collectors.toList()));
        }
        Collections.shuffle(pool, random);
        return ok(c, pool.subList(0, Math.min(count, pool.size())));
    }

    /** The label's name from its LabelBoard JSON. */
    static String boardName(String content) {
        try {
            Object name = Json.obj(Json.parse(content)).get("name");
            return name == null ? "" : String.valueOf(name);
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ------------------------------------------------------------------ public labels

    /** JSON current, size, keyword, category_id (100: every category), department_id. */
    Object publicPage(Call c) {
        long category = c.longParam("category_id", 1);
        long department = c.longParam("department_id", 0);
        String keyword = c.param("keyword");
        List<Map<String, Object>> found;
        synchronized (state) {
            found = list("labelsPublic").stream()
                    .filter(label -> category == 100 || Json.num(label.get("categoryId")) == category)
                    .filter(label -> department <= 0 || Json.num(label.get("departmentId")) == department)
                    .filter(label -> keyword == null || keyword.isEmpty() || boardName((String) label.get("content")).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT)))
                    .sorted(Comparator.comparingLong((Map<String, Object> label) -> Json.num(label.get("id"))).reversed())
                    .collect(Collectors.toList());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", copies(page(found, c.longParam("current", 1), c.longParam("size", 10))));
        data.put("total", found.size());
        return ok(c, data);
    }

    Object hotter(Call c, long id) throws IOException {
        synchronized (state) {
            Map<String, Object> label = findById(list("labelsPublic"), id);
            if (label == null) return response(404, c.text("template not found", "模板不存在"));
            label.put("hot", Json.num(label.get("hot")) + 1);
            save();
        }
        return response(200, "ok");
    }

    Object addPublic(Call c) throws IOException {
        Map<String, Object> user = requireAdmin(c);
        synchronized (state) {
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("id", nextId());
            label.put("content", c.param("content") == null ? "" : c.param("content"));
            label.put("categoryId", c.longParam("categoryId", 1));
            label.put("departmentId", c.longParam("departmentId", Json.num(user.get("departmentId"))));
            label.put("createUserId", user.get("id"));
            label.put("createTime", now());
            label.put("hot", 0);
            list("labelsPublic").add(label);
            save();
            return ok(c, new LinkedHashMap<>(label));
        }
    }

    Object updatePublic(Call c) throws IOException {
        requireAdmin(c);
        synchronized (state) {
            Map<String, Object> label = findById(list("labelsPublic"), c.longParam("id", 0));
            if (label == null) return response(404, c.text("template not found", "模板不存在"));
            if (c.param("content") != null) label.put("content", c.param("content"));
            label.put("categoryId", c.longParam("categoryId", Json.num(label.get("categoryId"))));
            label.put("departmentId", c.longParam("departmentId", Json.num(label.get("departmentId"))));
            save();
            return ok(c, new LinkedHashMap<>(label));
        }
    }

    Object deletePublic(Call c, long id) throws IOException {
        requireAdmin(c);
        synchronized (state) {
            Map<String, Object> label = findById(list("labelsPublic"), id);
            if (label == null) return response(404, c.text("template not found", "模板不存在"));
            list("labelsPublic").remove(label);
            save();
        }
        return response(200, c.text("deleted", "删除成功"));
    }

    Object categories(Call c) throws IOException {
        List<Object> all = Json.list(readDataFile("categories.json", new ArrayList<>()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", page(all, c.longParam("current", 1), c.longParam("size", 100)));
        data.put("total", String.valueOf(all.size()));
        return ok(c, data);
    }

    /** The old cloud-board calls: a bare list of the public boards of a category and size, and saving one board. */
    Object publicBoards(Call c) {
        long category = c.longParam("categoryId", 0);
        List<Object> boards = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> label : list("labelsPublic")) {
                if (category > 0 && Json.num(label.get("categoryId")) != category) continue;
                Map<String, Object> board = Json.obj(Json.parse((String) label.get("content")));
                if (c.longParam("width", 0) > 0 && Json.num(board.get("width")) != c.longParam("width", 0)) continue;
                if (c.longParam("height", 0) > 0 && Json.num(board.get("height")) != c.longParam("height", 0)) continue;
                boards.add(board);
            }
        }
        return boards;
    }

    Object insertBoard(Call c) throws IOException {
        Map<String, Object> user = requireUser(c);
        String json = c.param("labelBoardJson");
        Map<String, Object> board = Json.obj(Json.parse(json));
        synchronized (state) {
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("id", nextId());
            label.put("userId", user.get("id"));
            label.put("content", json);
            label.put("contentName", boardName(json));
            label.put("categoryId", 1);
            label.put("createTime", now());
            label.put("updateTime", now());
            list("labelsPrivate").add(label);
            save();
        }
        return board;
    }

    // ------------------------------------------------------------------ files (kept in the OSS stand-in's bucket)

    Path objectPath(String key) {
        if (key.isEmpty() || key.startsWith("/") || key.contains("\\") || Stream.of(key.split("/")).anyMatch(s -> s.equals("..") || s.equals(".")))
            throw new Reply(400, 400, "bad object name: " + key);
        return oss.resolve(BUCKET).resolve(key);
    }

    void writeObject(String key, byte[] bytes) throws IOException {
        Path file = objectPath(key);
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    static String extension(String filename, String fallback) {
        if (filename == null) return fallback;
        String name = filename.substring(filename.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 && name.length() - dot <= 6 && name.substring(dot).matches("\\.[A-Za-z0-9]+") ? name.substring(dot).toLowerCase(Locale.ROOT) : fallback;
    }

    /** A user's file of an UploadType (image, preview, background, excel, product, avatar): answers "oss://<key>". */
    Object uploadPrivate(Call c, String type) throws IOException {
        Map<String, Object> user = requireUser(c);
        if (!type.matches("image|preview|background|excel|product|avatar")) return response(400, c.text("unknown file type", "文件类型错误"));
        Part file = c.part("file");
        if (file == null || file.data.length == 0) return response(400, c.text("no file", "没有文件"));
        String key = "user/" + user.get("id") + "/" + type + "/" + UUID.randomUUID() + extension(file.filename, "");
        writeObject(key, file.data);
        synchronized (state) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", nextId());
            record.put("userId", user.get("id"));
            record.put("type", type);
            record.put("url", "oss://" + key);
            record.put("name", file.filename);
            record.put("size", file.data.length);
            record.put("createTime", now());
            list("files").add(record);
            save();
        }
        return withData(response(200, c.text("uploaded", "上传成功")), "oss://" + key);
    }

    Object listFiles(Call c) {
        Map<String, Object> user = requireUser(c);
        String type = c.param("type");
        List<Object> files = new ArrayList<>();
        synchronized (state) {
            for (Map<String, Object> record : list("files")) {
                if (Json.num(record.get("userId")) != Json.num(user.get("id")) || type != null && !type.equals(record.get("type"))) continue;
                if (!Files.exists(objectPath(String.valueOf(record.get("url")).substring(6)))) continue;
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("id", record.get("id"));
                file.put("url", record.get("url"));
                files.add(file);
            }
        }
        Collections.reverse(files);
        return ok(c, files);
    }

    Object removeFile(Call c) throws IOException {
        Map<String, Object> user = requireUser(c);
        synchronized (state) {
            Map<String, Object> record = findById(list("files"), c.longParam("id", 0));
            if (record == null || Json.num(record.get("userId")) != Json.num(user.get("id"))) return response(404, c.text("file not found", "文件不存在"));
            Files.deleteIfExists(objectPath(String.valueOf(record.get("url")).substring(6)));
            list("files").remove(record);
            save();
        }
        return response(200, c.text("deleted", "删除成功"));
    }

    /** A public picture of a template (img + dir): answers its URL on this server. */
    Object uploadPublic(Call c) throws IOException {
        requireUser(c);
        Part img = c.part("img");
        if (img == null || img.data.length == 0) return response(400, c.text("no file", "没有文件"));
        Part dirPart = c.part("dir");
        String dir = dirPart == null ? "" : new String(dirPart.data, StandardCharsets.UTF_8).replaceAll("^/+|/+$", "");
        String key = "upload/" + (dir.isEmpty() ? "" : dir + "/") + UUID.randomUUID() + extension(img.filename, ".jpg");
        writeObject(key, img.data);
        return withData(response(200, c.text("uploaded", "上传成功")), c.origin() + "/" + key);
    }

    /**
     * An object of the bucket: pictures of templates (upload/), avatars (avatar/) and icons (icons/) are open to
     * everyone, a user's files (user/<id>/) to that user, anything else to any signed-in user.
     */
    Object download(Call c, String key) throws IOException {
        Path file = objectPath(key);
        boolean open = key.startsWith("upload/") || key.startsWith("avatar/") || key.startsWith("icons/");
        if (!open) {
            Map<String, Object> user = requireUser(c);
            if (key.startsWith("user/") && !key.startsWith("user/" + user.get("id") + "/")) throw new Reply(403, 403, c.text("no permission", "没有权限"));
        }
        if (!Files.isRegularFile(file)) throw new Reply(404, 404, c.text("file not found", "文件不存在"));
        return sendBytes(c.ex, 200, mimeType(key), Files.readAllBytes(file));
    }

    static String mimeType(String name) {
        String type = java.net.URLConnection.guessContentTypeFromName(name.toLowerCase(Locale.ROOT));
        if (type == null && name.endsWith(".json")) type = "application/json";
        if (type == null && (name.endsWith(".ttf") || name.endsWith(".otf"))) type = "font/" + name.substring(name.length() - 3);
        return type == null ? "application/octet-stream" : type;
    }

    Object iconTypes(Call c) throws IOException {
        Path icons = oss.resolve(BUCKET).resolve("icons");
        List<Object> types = new ArrayList<>();
        if (Files.isDirectory(icons)) try (Stream<Path> dirs = Files.list(icons)) {
            List<Path> sorted = dirs.filter(Files::isDirectory).sorted().collect(Collectors.toList());
            for (int i = 0; i < sorted.size(); i++) {
                String name = sorted.get(i).getFileName().toString();
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("id", i + 1);
                type.put("name", name);
                type.put("nameEn", name);
                type.put("url", "icons/" + name + "/");
                types.add(type);
            }
        }
        return ok(c, types);
    }

    Object icons(Call c) throws IOException {
        String prefix = c.param("prefix") == null ? "" : c.param("prefix");
        if (!prefix.startsWith("icons/")) return ok(c, new ArrayList<>());
        Path bucket = oss.resolve(BUCKET);
        List<Object> urls = new ArrayList<>();
        Path dir = objectPath(prefix.replaceAll("/+$", ""));
        if (Files.isDirectory(dir)) try (Stream<Path> files = Files.walk(dir)) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> urls.add("oss://" + bucket.relativize(f).toString().replace('\\', '/')));
        }
        return ok(c, urls);
    }

    // ------------------------------------------------------------------ fonts, versions, data files

    Object fonts(Call c) throws IOException {
        List<Path> files = fontFiles();
        List<Object> fonts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            String file = files.get(i).getFileName().toString();
            String name = file.substring(0, file.lastIndexOf('.'));
            Map<String, Object> font = new LinkedHashMap<>();
            font.put("id", i + 1);
            font.put("name", name);
            font.put("nameCn", name);
            font.put("downUrl", c.origin() + "/Font/" + file);
            font.put("previewUrl", Files.exists(files.get(i).resolveSibling(name + ".png")) ? c.origin() + "/Font/" + name + ".png" : "");
            fonts.add(font);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(fonts.size()));
        data.put("records", page(fonts, Math.max(1, c.longParam("current", 1)), c.longParam("size", 100)));
        return ok(c, data);
    }

    List<Path> fontFiles() throws IOException {
        Path dir = data.resolve("fonts");
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(f -> f.getFileName().toString().toLowerCase(Locale.ROOT).matches(".*\\.(ttf|otf|ttc)")).sorted().collect(Collectors.toList());
        }
    }

    Object fontFile(Call c, String name) throws IOException {
        Path file = data.resolve("fonts").resolve(name).normalize();
        if (!file.startsWith(data.resolve("fonts")) || !Files.isRegularFile(file)) throw new Reply(404, 404, c.text("file not found", "文件不存在"));
        return sendBytes(c.ex, 200, mimeType(name), Files.readAllBytes(file));
    }

    Object staticFile(Call c) throws IOException {
        Path root = data.resolve("static");
        Path file = root.resolve(c.path.substring(1)).normalize();
        if (c.path.startsWith("/static/")) file = root.resolve(c.path.substring("/static/".length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) throw new Reply(404, 404, c.text("not found", "页面不存在") + ": " + c.path);
        return sendBytes(c.ex, 200, mimeType(file.getFileName().toString()) + (file.toString().matches(".*\\.(html|json|txt)") ? ";charset=UTF-8" : ""), Files.readAllBytes(file));
    }

    Object readDataFile(String name, Object fallback) throws IOException {
        Path file = data.resolve(name);
        return Files.exists(file) ? Json.parse(Files.readString(file)) : fallback;
    }

    /** The newest version of versions.json for app_id (both the VersionResponse and BaseResponse<VersionInfo> shape). */
    Object latestVersion(Call c) throws IOException {
        String appId = c.param("app_id");
        Map<String, Object> latest = null;
        for (Object item : Json.list(readDataFile("versions.json", new ArrayList<>()))) {
            Map<String, Object> version = Json.obj(item);
            Object forApp = version.get("appId");
            if (forApp != null && appId != null && !forApp.equals(appId)) continue;
            if (latest == null || Json.num(version.get("versionCode")) > Json.num(latest.get("versionCode"))) latest = version;
        }
        if (latest == null) return response(200, c.text("no newer version", "已是最新版本"));
        Map<String, Object> info = new LinkedHashMap<>(latest);
        info.remove("appId");
        return ok(c, info);
    }

    Object feedback(Call c) throws IOException {
        Map<String, Object> entry = new LinkedHashMap<>(c.json);
        String phone = c.param("phone");
        if (phone != null && !phone.isEmpty()) entry.put("phone", phoneOf(c, phone));
        synchronized (state) {
            entry.put("id", nextId());
            entry.put("userId", c.user == null ? 0 : c.user.get("id"));
            entry.put("createTime", now());
            list("feedback").add(entry);
            save();
        }
        log("feedback: " + Json.write(entry));
        return response(200, c.text("thank you for your feedback", "感谢您的反馈"));
    }

    // ------------------------------------------------------------------ recognition services

    /** OCR stand-in: checks that the Base64 image reads and answers plainly that it found no words. */
    Object ocr(Call c) {
        String image = c.param("image");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("log_id", System.currentTimeMillis());
        try {
            if (image == null || image.isEmpty()) throw new IllegalArgumentException("no image");
            String base64 = image.startsWith("data:") ? image.substring(image.indexOf(',') + 1) : image.replaceFirst("^base64://", "");
            if (ImageIO.read(new java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))) == null) throw new IllegalArgumentException("not an image");
        } catch (Exception e) {
            result.put("error_code", 216201);
            result.put("error_msg", "image format error: " + e.getMessage());
            return withData(response(400, c.text("the picture cannot be read", "图片格式错误")), result);
        }
        result.put("direction", 0);
        result.put("words_result_num", 0);
        result.put("words_result", new ArrayList<>());
        return ok(c, result);
    }

    /** BarTender parser stand-in: a readable .btw upload gives an empty label (version 6, 60 x 40 mm) named after it. */
    Object btwParse(Call c) {
        if (c.body.length == 0) return response(400, c.text("empty file", "文件为空"));
        Map<String, Object> board = new LinkedHashMap<>();
        board.put("name", "btw-" + hex(digest("SHA-1", c.body)).substring(0, 8));
        board.put("version", 6);
        board.put("width", 60);
        board.put("height", 40);
        board.put("type", 0);
        for (String list : new String[]{"labelTexts", "labelDates", "labelImages", "labelShapes", "labelQRCodes", "labelForms", "labelBarcodes"})
            board.put(list, new ArrayList<>());
        board.put("previewUrl", "");
        board.put("backgroundUrl", "");
        return ok(c, board);
    }

    // ------------------------------------------------------------------ OSS token and callback

    /**
     * The STS credentials the OSS SDK signs with (OssAuthCreProvider / OSSAuthCredentialsProvider). They are written
     * to <oss>/.sts/ where the OSS stand-in checks the signatures; valid for one hour.
     */
    Object stsToken(Call c) throws IOException {
        // Issued without a session: the app asks for it on its own host (oss-gateway), where the API's session cookie
        // is never sent (OssAuthCreProvider, as Aliyun's STS app-server pattern has it).
        Map<String, Object> answer = new LinkedHashMap<>();
        String id = "STS." + hex(bytes(10));
        String secret = Base64.getEncoder().encodeToString(bytes(24));
        String token = Base64.getEncoder().encodeToString(bytes(48));
        Instant expires = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS);
        Path dir = oss.resolve(".sts");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve(id), "secret=" + secret + "\ntoken=" + token + "\nexpires=" + expires.toEpochMilli() + "\nuser=" + (c.user == null ? "" : c.user.get("id")) + "\n");
        answer.put("StatusCode", 200);
        answer.put("AccessKeyId", id);
        answer.put("AccessKeySecret", secret);
        answer.put("SecurityToken", token);
        answer.put("Expiration", expires.toString());
        return answer;
    }

    /** OSS calls this after an upload with a callback (callbackBody filename=${object}); the upload is recorded. */
    Object ossCallback(Call c) throws IOException {
        String filename = c.param("filename");
        synchronized (state) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("filename", filename);
            record.put("time", now());
            list("ossCallbacks").add(record);
            save();
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Status", "OK");
        answer.put("filename", filename);
        return answer;
    }

    // ------------------------------------------------------------------ forms and multipart

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        byte[] data;

        static List<Part> parse(byte[] body, String contentType) {
            List<Part> parts = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return parts;
            String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;  // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, start);
                if (headerEnd < 0 || next < 0) break;
                Part part = new Part();
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                }
                part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                parts.add(part);
                pos = next;
            }
            return parts;
        }

        static String attribute(String header, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }

        static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ------------------------------------------------------------------ JSON

    /** A small JSON reader and writer: objects are LinkedHashMaps, arrays Lists, numbers Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            json.space();
            Object value = json.value();
            json.space();
            if (json.i != text.length()) throw new IllegalArgumentException("JSON: extra text at " + json.i);
            return value;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> obj(Object value) {
            return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
        }

        @SuppressWarnings("unchecked")
        static List<Object> list(Object value) {
            return value instanceof List ? (List<Object>) value : new ArrayList<>();
        }

        static long num(Object value) {
            if (value instanceof Number) return ((Number) value).longValue();
            try {
                return value == null ? 0 : (long) Double.parseDouble(String.valueOf(value));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        static boolean bool(Object value) {
            return Boolean.TRUE.equals(value) || "true".equals(value);
        }

        static String numText(Number n) {
            return n instanceof Double && n.doubleValue() == Math.rint(n.doubleValue()) && !Double.isInfinite(n.doubleValue())
                    ? String.valueOf(n.longValue()) : String.valueOf(n);
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            if (i >= s.length()) throw new IllegalArgumentException("JSON: unexpected end");
            char ch = s.charAt(i);
            if (ch == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                while (true) {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    space();
                    map.put(key, value());
                    space();
                    if (s.charAt(i) == ',') {
                        i++;
                        continue;
                    }
                    expect('}');
                    return map;
                }
            }
            if (ch == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                while (true) {
                    space();
                    list.add(value());
                    space();
                    if (s.charAt(i) == ',') {
                        i++;
                        continue;
                    }
                    expect(']');
                    return list;
                }
            }
            if (ch == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String number = s.substring(start, i);
            if (number.isEmpty()) throw new IllegalArgumentException("JSON: unexpected '" + ch + "' at " + start);
            if (number.matches("-?\\d{1,18}")) return Long.parseLong(number);
            return Double.parseDouble(number);
        }

        private void expect(char ch) {
            if (i >= s.length() || s.charAt(i) != ch) throw new IllegalArgumentException("JSON: expected '" + ch + "' at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                char ch = s.charAt(i++);
                if (ch == '"') return sb.toString();
                if (ch != '\\') {
                    sb.append(ch);
                    continue;
                }
                char esc = s.charAt(i++);
                switch (esc) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'b' -> sb.append('\b');
                    case 'f' -> sb.append('\f');
                    case 'u' -> {
                        sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                    }
                    default -> sb.append(esc);
                }
            }
        }

        static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            write(sb, value);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object value) {
            if (value == null) sb.append("null");
            else if (value instanceof String) quote(sb, (String) value);
            else if (value instanceof Number) sb.append(numText((Number) value));
            else if (value instanceof Boolean) sb.append(value);
            else if (value instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (e.getValue() == null) continue;  // the app's Kotlin classes take no null for their strings
                    if (!first) sb.append(',');
                    first = false;
                    quote(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (value instanceof Iterable) {
                sb.append('[');
                boolean first = true;
                for (Object item : (Iterable<?>) value) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, item);
                }
                sb.append(']');
            } else quote(sb, String.valueOf(value));
        }

        private static void quote(StringBuilder sb, String text) {
            sb.append('"');
            for (int k = 0; k < text.length(); k++) {
                char ch = text.charAt(k);
                switch (ch) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    default -> {
                        if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
                        else sb.append(ch);
                    }
                }
            }
            sb.append('"');
        }
    }
}
