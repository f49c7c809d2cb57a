/*
 * Stand-in for Aliyun OSS object storage as the app's OSS Android SDK 2.9.21 talks to it (OssDataSource.kt:
 * endpoint oss-cn-hangzhou.aliyuncs.com, bucket gprinter-private, STS credentials from the label-cloud API's
 * /aliyun/oss-sts; GlideOssLoader the same endpoint), for tests and runs on this machine only.
 *
 * Speaks the OSS REST API over HTTPS (the SDK's default protocol) with V1 signatures: PutObject (with the upload
 * callback), GetObject (ranges), HeadObject, DeleteObject, CopyObject, ListObjects, and multipart uploads
 * (InitiateMultipartUpload, UploadPart, ListParts, CompleteMultipartUpload, AbortMultipartUpload) as the SDK's
 * multipart and resumable uploads use them; ETag and x-oss-hash-crc64ecma headers as the SDK checks them. Requests
 * must be signed with credentials the API stand-in issued (it writes them to <data>/.sts/), or be presigned URLs.
 * Objects are files under <data>/<bucket>/<key>; the API stand-in keeps its uploads in the same folder.
 *
 * The bucket comes from the host name (<bucket>.oss-cn-hangzhou.aliyuncs.com) or, for other host names, from the
 * first path segment. The host names reach this machine through the outside gateway (stubs/gateway, a proxy
 * setting of the client JVM). The TLS key and self-signed certificate (oss-cn-hangzhou.aliyuncs.com and its
 * sub-domains) are made once with keytool in <tls dir>; the client trusts them through <tls dir>/truststore.p12 (the
 * JDK's CAs plus this certificate and those the other stand-ins put there, password changeit) given as
 * javax.net.ssl.trustStore.
 *
 * Run: java stubs/oss/OssServer.java <https port> <data dir> [<tls dir, default <data dir>/.tls>]
 */

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public class OssServer {
    static final String DEFAULT_BUCKET = "gprinter-private";
    static final String PASSWORD = "changeit";
    /** Query parameters that are part of the signed resource (the others are not signed). */
    static final Set<String> SIGNED_PARAMETERS = new TreeSet<>(Arrays.asList("bucketInfo", "acl", "uploads", "location", "cors",
            "logging", "website", "referer", "lifecycle", "delete", "append", "uploadId", "partNumber", "security-token", "position",
            "response-cache-control", "response-content-disposition", "response-content-encoding", "response-content-language",
            "response-content-type", "response-expires", "x-oss-process", "sequential", "symlink", "restore", "tagging", "objectMeta"));
    static final DateTimeFormatter RFC1123 = DateTimeFormatter.RFC_1123_DATE_TIME.withLocale(Locale.US);

    final Path data;

    OssServer(Path data) throws IOException {
        this.data = data;
        Files.createDirectories(data.resolve(DEFAULT_BUCKET));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java OssServer.java <https port> <data dir> [<tls dir>]");
            System.exit(2);
        }
        Path data = Paths.get(args[1]).toAbsolutePath();
        Path tlsDir = args.length > 2 ? Paths.get(args[2]).toAbsolutePath() : data.resolve(".tls");
        List<String> names = Arrays.asList("oss-cn-hangzhou.aliyuncs.com", "*.oss-cn-hangzhou.aliyuncs.com");
        OssServer server = new OssServer(data);
        SSLContext tls = tls(tlsDir, names);
        SSLServerSocket listener = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket();
        listener.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.parseInt(args[0])), 64);
        log("oss listening (https) on 127.0.0.1:" + args[0] + " for " + names + ", data " + data
                + ", clients trust " + tlsDir.resolve("truststore.p12"));
        while (true) {
            Socket client = listener.accept();
            Thread t = new Thread(() -> server.serve(client), "oss-" + client.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    /**
     * HTTP/1.1 on one connection, request after request. Written here rather than with com.sun.net.httpserver
     * because the SDK reads some response headers by their exact spelling (Content-Length, ETag), which that
     * server rewrites (Content-length, Etag).
     */
    void serve(Socket socket) {
        try (Socket s = socket; InputStream in = new BufferedInputStream(s.getInputStream()); OutputStream out = new BufferedOutputStream(s.getOutputStream())) {
            while (true) {
                String line = readLine(in);
                if (line == null || line.isEmpty()) return;
                String[] words = line.split(" ");
                if (words.length < 3) return;
                Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.computeIfAbsent(h.substring(0, colon).trim(), k -> new ArrayList<>()).add(h.substring(colon + 1).trim());
                }
                if (headers.containsKey("Expect") && headers.get("Expect").get(0).equalsIgnoreCase("100-continue")) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                byte[] body;
                if (headers.containsKey("Transfer-Encoding") && headers.get("Transfer-Encoding").get(0).equalsIgnoreCase("chunked")) {
                    ByteArrayOutputStream chunks = new ByteArrayOutputStream();
                    for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0; size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                        chunks.write(in.readNBytes(size));
                        readLine(in);
                    }
                    for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) {
                        // trailers are not used
                    }
                    body = chunks.toByteArray();
                } else {
                    body = in.readNBytes(headers.containsKey("Content-Length") ? Integer.parseInt(headers.get("Content-Length").get(0)) : 0);
                }
                Request r = new Request(words[0], URI.create(words[1]), headers, out);
                handle(r, body);
                out.flush();
                if (headers.containsKey("Connection") && headers.get("Connection").get(0).equalsIgnoreCase("close")) return;
            }
        } catch (IOException | RuntimeException e) {
            String m = String.valueOf(e.getMessage());
            if (!(e instanceof java.io.EOFException) && !m.contains("closed") && !m.contains("terminated the handshake")) log("connection ended: " + e);
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') break;
            if (b != '\r') line.write(b);
        }
        if (b < 0 && line.size() == 0) return null;
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    /**
     * The server key and self-signed certificate (made once with keytool) and the trust store for clients: the JDK's
     * certificate authorities plus this certificate and the other stand-ins' ones (aliases *-stand-in) it held.
     */
    static SSLContext tls(Path dir, List<String> names) throws Exception {
        Path keyStoreFile = dir.resolve("server.p12");
        Files.createDirectories(dir);
        // The API stand-in writes its certificate to the same trust store: one stand-in at a time (released at close).
        FileChannel lock = FileChannel.open(dir.resolve(".lock"), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        lock.lock();
        if (!Files.exists(keyStoreFile)) {
            String san = names.stream().map(n -> "dns:" + n).collect(Collectors.joining(",")) + ",dns:localhost,ip:127.0.0.1";
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "oss", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=" + names.get(0) + ", O=OSS stand-in", "-ext", "SAN=" + san, "-ext", "bc:c",
                    "-keystore", keyStoreFile.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        Certificate certificate = keyStore.getCertificate("oss");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
        if (Files.exists(cacerts)) {
            KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = Files.newInputStream(cacerts)) {
                jdk.load(in, null);
            }
            for (Enumeration<String> aliases = jdk.aliases(); aliases.hasMoreElements(); ) {
                String alias = aliases.nextElement();
                if (jdk.isCertificateEntry(alias)) trust.setCertificateEntry(alias, jdk.getCertificate(alias));
            }
        }
        Path trustFile = dir.resolve("truststore.p12");
        if (Files.exists(trustFile)) {
            KeyStore kept = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(trustFile)) {
                kept.load(in, PASSWORD.toCharArray());
            }
            for (String alias : Collections.list(kept.aliases()))
                if (alias.endsWith("-stand-in")) trust.setCertificateEntry(alias, kept.getCertificate(alias));
        }
        trust.setCertificateEntry("oss-stand-in", certificate);
        Path tmp = dir.resolve("truststore.p12.tmp");
        try (OutputStream out = Files.newOutputStream(tmp)) {
            trust.store(out, PASSWORD.toCharArray());
        }
        Files.move(tmp, trustFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        lock.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ------------------------------------------------------------------ requests

    /** An OSS error: the HTTP status and the <Error> document. */
    static final class OssError extends RuntimeException {
        final int status;
        final String code;

        OssError(int status, String code, String message) {
            super(message, null, false, false);
            this.status = status;
            this.code = code;
        }
    }

    final class Request {
        final String method;
        final URI uri;
        final Map<String, List<String>> headers;
        /** Response headers, spelled as sent. */
        final Map<String, String> out = new LinkedHashMap<>();
        final OutputStream stream;
        final String host;
        final String bucket;
        final String key;
        final Map<String, String> query = new TreeMap<>();
        final String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT).substring(0, 24);

        Request(String method, URI uri, Map<String, List<String>> headers, OutputStream stream) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.stream = stream;
            String hostHeader = headers.containsKey("Host") ? headers.get("Host").get(0) : null;
            this.host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "");
            String rawQuery = uri.getRawQuery();
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? null : decode(pair.substring(eq + 1)));
            }
            String path = uri.getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            int dotOss = host.indexOf(".oss-");
            if (dotOss > 0) {
                bucket = host.substring(0, dotOss);
                key = path;
            } else {
                int slash = path.indexOf('/');
                bucket = slash < 0 ? path : path.substring(0, slash);
                key = slash < 0 ? "" : path.substring(slash + 1);
            }
        }

        /** A query parameter; fallback when it is absent or has no value. */
        String param(String name, String fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        String header(String name) {
            List<String> values = headers.get(name);
            return values == null ? "" : values.get(0);
        }

        Path bucketDir() {
            if (bucket.isEmpty() || bucket.startsWith(".") || !bucket.matches("[a-z0-9][a-z0-9-]{1,62}")) throw new OssError(400, "InvalidBucketName", "The specified bucket is not valid.");
            Path dir = data.resolve(bucket);
            if (!Files.isDirectory(dir)) throw new OssError(404, "NoSuchBucket", "The specified bucket does not exist.");
            return dir;
        }

        Path objectFile() {
            return OssServer.this.objectFile(bucket, key);
        }
    }

    Path objectFile(String bucket, String key) {
        if (key.isEmpty() || key.length() > 1023 || key.startsWith("/") || key.contains("\\")
                || Stream.of(key.split("/", -1)).anyMatch(s -> s.equals("..") || s.equals(".")))
            throw new OssError(400, "InvalidObjectName", "The specified object is not valid.");
        return data.resolve(bucket).resolve(key);
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    void handle(Request r, byte[] body) throws IOException {
        try {
            r.bucketDir();
            authorize(r);
            dispatch(r, body);
        } catch (OssError e) {
            r.out.clear();
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + e.code + "</Code>\n  <Message>" + xml(e.getMessage())
                    + "</Message>\n  <RequestId>" + r.requestId + "</RequestId>\n  <HostId>" + xml(r.host) + "</HostId>\n"
                    + (r.key.isEmpty() ? "" : "  <Key>" + xml(r.key) + "</Key>\n") + "</Error>\n";
            send(r, e.status, "application/xml", "HEAD".equals(r.method) ? null : xml.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            r.out.clear();
            send(r, 500, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>InternalError</Code><Message>" + xml(String.valueOf(e))
                    + "</Message><RequestId>" + r.requestId + "</RequestId></Error>\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Writes the response; a null body sends no bytes (HEAD keeps a Content-Length set before). */
    void send(Request r, int status, String contentType, byte[] body) throws IOException {
        Map<String, String> headers = r.out;
        headers.put("x-oss-request-id", r.requestId);
        headers.put("Date", RFC1123.format(ZonedDateTime.now(ZoneOffset.UTC)));
        headers.put("Server", "AliyunOSS");
        if (contentType != null) headers.put("Content-Type", contentType);
        if (body != null || !headers.containsKey("Content-Length")) headers.put("Content-Length", String.valueOf(body == null ? 0 : body.length));
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        for (Map.Entry<String, String> h : headers.entrySet()) head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        head.append("\r\n");
        r.stream.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (body != null && !"HEAD".equals(r.method)) r.stream.write(body);
        log(r.method + " " + r.host + r.uri + " -> " + status + (body == null ? "" : " (" + body.length + " bytes)"));
    }

    static String reason(int status) {
        return switch (status) {
            case 200 -> "OK";
            case 203 -> "Non-Authoritative Information";
            case 204 -> "No Content";
            case 206 -> "Partial Content";
            case 400 -> "Bad Request";
            case 403 -> "Forbidden";
            case 404 -> "Not Found";
            case 405 -> "Method Not Allowed";
            default -> "Internal Server Error";
        };
    }

    void dispatch(Request r, byte[] body) throws Exception {
        Map<String, String> q = r.query;
        if (r.key.isEmpty()) {
            if ("GET".equals(r.method)) {
                listObjects(r);
                return;
            }
            throw new OssError(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
        switch (r.method) {
            case "PUT":
                if (q.containsKey("uploadId")) uploadPart(r, body);
                else if (!r.header("x-oss-copy-source").isEmpty()) copyObject(r);
                else putObject(r, body);
                return;
            case "POST":
                if (q.containsKey("uploads")) initiateUpload(r);
                else if (q.containsKey("uploadId")) completeUpload(r, body);
                else throw new OssError(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
                return;
            case "GET":
                if (q.containsKey("uploadId")) listParts(r);
                else getObject(r, false);
                return;
            case "HEAD":
                getObject(r, true);
                return;
            case "DELETE":
                if (q.containsKey("uploadId")) abortUpload(r);
                else deleteObject(r);
                return;
            default:
                throw new OssError(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    // ------------------------------------------------------------------ V1 signatures

    /** Header signature ("Authorization: OSS <id>:<signature>") or presigned URL, with the STS token it was issued with. */
    void authorize(Request r) throws Exception {
        String authorization = r.header("Authorization");
        String accessKeyId;
        String signature;
        String token;
        String date;
        if (authorization.startsWith("OSS ")) {
            int colon = authorization.lastIndexOf(':');
            accessKeyId = authorization.substring(4, colon).trim();
            signature = authorization.substring(colon + 1).trim();
            token = r.header("x-oss-security-token");
            date = r.header("Date");
            try {
                Instant when = ZonedDateTime.parse(r.header("Date"), RFC1123).toInstant();
                if (Math.abs(ChronoUnit.MINUTES.between(when, Instant.now())) > 15)
                    throw new OssError(403, "RequestTimeTooSkewed", "The difference between the request time and the current time is too large.");
            } catch (java.time.format.DateTimeParseException e) {
                throw new OssError(403, "AccessDenied", "The Date header is missing or malformed.");
            }
        } else if (r.query.containsKey("OSSAccessKeyId")) {
            accessKeyId = r.query.get("OSSAccessKeyId");
            signature = r.query.getOrDefault("Signature", "");
            token = r.query.getOrDefault("security-token", "");
            date = r.query.getOrDefault("Expires", "0");
            if (Long.parseLong(date) * 1000 < System.currentTimeMillis()) throw new OssError(403, "AccessDenied", "Request has expired.");
        } else {
            throw new OssError(403, "AccessDenied", "You have no right to access this object because of bucket acl.");
        }
        Properties credentials = credentials(accessKeyId);
        if (credentials == null) throw new OssError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
        if (Long.parseLong(credentials.getProperty("expires", "0")) < System.currentTimeMillis())
            throw new OssError(403, "SecurityTokenExpired", "The security token you provided has expired.");
        if (!credentials.getProperty("token", "").equals(token)) throw new OssError(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        String stringToSign = stringToSign(r, date);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(credentials.getProperty("secret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), signature.getBytes(StandardCharsets.US_ASCII)))
            throw new OssError(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided. String to sign: "
                    + stringToSign.replace("\n", "\\n"));
    }

    Properties credentials(String accessKeyId) throws IOException {
        if (!accessKeyId.matches("[A-Za-z0-9.]+")) return null;
        Path file = data.resolve(".sts").resolve(accessKeyId);
        if (!Files.exists(file)) return null;
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(file)) {
            p.load(in);
        }
        return p;
    }

    static String stringToSign(Request r, String date) {
        StringBuilder sb = new StringBuilder();
        sb.append(r.method).append('\n');
        sb.append(r.header("Content-MD5")).append('\n');
        sb.append(r.header("Content-Type")).append('\n');
        sb.append(date).append('\n');
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : r.headers.entrySet()) {
            String name = h.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-oss-")) ossHeaders.put(name, String.join(",", h.getValue()).trim());
        }
        for (Map.Entry<String, String> h : ossHeaders.entrySet()) sb.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        sb.append('/').append(r.bucket).append('/').append(r.key);
        String separator = "?";
        for (Map.Entry<String, String> p : r.query.entrySet()) {
            if (!SIGNED_PARAMETERS.contains(p.getKey())) continue;
            sb.append(separator).append(p.getKey());
            if (p.getValue() != null) sb.append('=').append(p.getValue());
            separator = "&";
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ objects

    /** Stored metadata of an object: Content-Type, ETag (when it is not the MD5 of the bytes) and x-oss-meta-*. */
    Path metaFile(String bucket, String key) {
        return data.resolve(".meta").resolve(bucket).resolve(key + ".properties");
    }

    Properties meta(String bucket, String key) throws IOException {
        Properties p = new Properties();
        Path file = metaFile(bucket, key);
        if (Files.exists(file)) try (Reader in = Files.newBufferedReader(file)) {
            p.load(in);
        }
        return p;
    }

    void storeObject(Request r, String bucket, String key, byte[] bytes, Properties meta) throws IOException {
        Path file = objectFile(bucket, key);
        Files.createDirectories(file.getParent());
        Path tmp = file.resolveSibling("." + file.getFileName() + "." + UUID.randomUUID() + ".tmp");
        Files.write(tmp, bytes);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        Path metaFile = metaFile(bucket, key);
        Files.createDirectories(metaFile.getParent());
        try (OutputStream out = Files.newOutputStream(metaFile)) {
            meta.store(out, null);
        }
    }

    Properties metaFromHeaders(Request r) {
        Properties meta = new Properties();
        String type = r.header("Content-Type");
        if (!type.isEmpty()) meta.setProperty("Content-Type", type);
        for (Map.Entry<String, List<String>> h : r.headers.entrySet()) {
            String name = h.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-oss-meta-")) meta.setProperty(name, String.join(",", h.getValue()));
        }
        for (String name : new String[]{"Cache-Control", "Content-Disposition", "Content-Encoding", "Expires"})
            if (!r.header(name).isEmpty()) meta.setProperty(name, r.header(name));
        return meta;
    }

    void checkMd5(Request r, byte[] body) {
        String md5 = r.header("Content-MD5");
        if (!md5.isEmpty() && !md5.equals(Base64.getEncoder().encodeToString(md5(body))))
            throw new OssError(400, "InvalidDigest", "The Content-MD5 you specified was invalid.");
    }

    void putObject(Request r, byte[] body) throws Exception {
        checkMd5(r, body);
        Properties meta = metaFromHeaders(r);
        storeObject(r, r.bucket, r.key, body, meta);
        String etag = quotedEtag(body);
        Map<String, String> headers = r.out;
        headers.put("ETag", etag);
        headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        headers.put("Content-MD5", Base64.getEncoder().encodeToString(md5(body)));
        String callback = r.header("x-oss-callback");
        if (!callback.isEmpty()) {
            callback(r, callback, r.header("x-oss-callback-var"), body.length, etag, meta.getProperty("Content-Type", ""));
            return;
        }
        send(r, 200, null, null);
    }

    /** The upload callback: POSTs callbackBody (with ${object}, ${bucket}, ${size}, ${etag}, ${mimeType}) to callbackUrl. */
    void callback(Request r, String callbackHeader, String varHeader, long size, String etag, String mimeType) throws IOException {
        Map<String, Object> spec = MiniJson.object(new String(Base64.getDecoder().decode(callbackHeader), StandardCharsets.UTF_8));
        String url = String.valueOf(spec.getOrDefault("callbackUrl", ""));
        String template = String.valueOf(spec.getOrDefault("callbackBody", ""));
        String bodyType = String.valueOf(spec.getOrDefault("callbackBodyType", "application/x-www-form-urlencoded"));
        boolean form = bodyType.startsWith("application/x-www-form-urlencoded");
        Map<String, String> values = new TreeMap<>();
        values.put("object", r.key);
        values.put("bucket", r.bucket);
        values.put("size", String.valueOf(size));
        values.put("etag", etag.replace("\"", ""));
        values.put("mimeType", mimeType);
        if (!varHeader.isEmpty())
            for (Map.Entry<String, Object> v : MiniJson.object(new String(Base64.getDecoder().decode(varHeader), StandardCharsets.UTF_8)).entrySet())
                values.put(v.getKey(), String.valueOf(v.getValue()));
        Matcher m = Pattern.compile("\\$\\{([^}]+)}").matcher(template);
        StringBuilder callbackBody = new StringBuilder();
        while (m.find()) {
            String value = values.getOrDefault(m.group(1), "");
            m.appendReplacement(callbackBody, Matcher.quoteReplacement(form ? URLEncoder.encode(value, StandardCharsets.UTF_8) : value));
        }
        m.appendTail(callbackBody);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.split(";")[0].trim()).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setRequestProperty("Content-Type", bodyType);
            c.getOutputStream().write(callbackBody.toString().getBytes(StandardCharsets.UTF_8));
            int status = c.getResponseCode();
            byte[] answer = (status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
            if (status != 200) throw new IOException("callback answered " + status);
            log("callback " + url + " <- " + callbackBody + " -> " + new String(answer, StandardCharsets.UTF_8));
            send(r, 200, "application/json", answer);
        } catch (IOException e) {
            log("callback " + url + " failed: " + e);
            byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>CallbackFailed</Code>\n  <Message>Error status : -1. " + xml(String.valueOf(e))
                    + "</Message>\n  <RequestId>" + r.requestId + "</RequestId>\n  <HostId>" + xml(r.host) + "</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8);
            send(r, 203, "application/xml", xml);
        }
    }

    void getObject(Request r, boolean head) throws Exception {
        Path file = r.objectFile();
        if (!Files.isRegularFile(file)) throw new OssError(404, "NoSuchKey", "The specified key does not exist.");
        byte[] bytes = Files.readAllBytes(file);
        Properties meta = meta(r.bucket, r.key);
        Map<String, String> headers = r.out;
        String etag = meta.getProperty("ETag", quotedEtag(bytes));
        headers.put("ETag", etag);
        headers.put("Last-Modified", RFC1123.format(Files.getLastModifiedTime(file).toInstant().atZone(ZoneOffset.UTC)));
        headers.put("x-oss-object-type", meta.getProperty("ETag") == null ? "Normal" : "Multipart");
        headers.put("x-oss-storage-class", "Standard");
        headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
        headers.put("Accept-Ranges", "bytes");
        for (String name : meta.stringPropertyNames())
            if (name.startsWith("x-oss-meta-") || name.matches("Cache-Control|Content-Disposition|Content-Encoding|Expires")) headers.put(name, meta.getProperty(name));
        String type = meta.getProperty("Content-Type", guessType(r.key));
        if (r.query.containsKey("response-content-type")) type = r.query.get("response-content-type");
        int status = 200;
        Matcher range = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(r.header("Range"));
        if (range.matches() && bytes.length > 0 && !(range.group(1).isEmpty() && range.group(2).isEmpty())) {
            long from = range.group(1).isEmpty() ? Math.max(0, bytes.length - Long.parseLong(range.group(2))) : Long.parseLong(range.group(1));
            long to = range.group(1).isEmpty() || range.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Long.parseLong(range.group(2)));
            if (from < bytes.length && from <= to) {
                headers.put("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                bytes = Arrays.copyOfRange(bytes, (int) from, (int) to + 1);
                status = 206;
            }
        }
        if (head) {
            headers.put("Content-Length", String.valueOf(bytes.length));
            send(r, status, type, null);
        } else {
            send(r, status, type, bytes);
        }
    }

    void deleteObject(Request r) throws IOException {
        Files.deleteIfExists(r.objectFile());
        Files.deleteIfExists(metaFile(r.bucket, r.key));
        send(r, 204, null, null);
    }

    /** x-oss-copy-source: /<bucket>/<key, URL-encoded>; x-oss-metadata-directive COPY (default) or REPLACE. */
    void copyObject(Request r) throws IOException {
        String source = decode(r.header("x-oss-copy-source"));
        source = source.startsWith("/") ? source.substring(1) : source;
        int slash = source.indexOf('/');
        if (slash < 0) throw new OssError(400, "InvalidArgument", "Copy Source must mention the source bucket and key: /sourcebucket/sourcekey.");
        String fromBucket = source.substring(0, slash);
        String fromKey = source.substring(slash + 1);
        if (!Files.isDirectory(data.resolve(fromBucket))) throw new OssError(404, "NoSuchBucket", "The specified bucket does not exist.");
        Path from = objectFile(fromBucket, fromKey);
        if (!Files.isRegularFile(from)) throw new OssError(404, "NoSuchKey", "The specified key does not exist.");
        byte[] bytes = Files.readAllBytes(from);
        Properties meta = "REPLACE".equalsIgnoreCase(r.header("x-oss-metadata-directive")) ? metaFromHeaders(r) : meta(fromBucket, fromKey);
        storeObject(r, r.bucket, r.key, bytes, meta);
        String etag = meta.getProperty("ETag", quotedEtag(bytes));
        r.out.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
        send(r, 200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<CopyObjectResult>\n  <ETag>" + xml(etag) + "</ETag>\n  <LastModified>"
                + Instant.now().truncatedTo(ChronoUnit.MILLIS) + "</LastModified>\n</CopyObjectResult>\n").getBytes(StandardCharsets.UTF_8));
    }

    /** GET /?prefix=&delimiter=&marker=&max-keys=&encoding-type=url */
    void listObjects(Request r) throws IOException {
        Path bucketDir = r.bucketDir();
        String prefix = r.param("prefix", "");
        String delimiter = r.param("delimiter", "");
        String marker = r.param("marker", "");
        int maxKeys = Integer.parseInt(r.param("max-keys", "100"));
        boolean url = "url".equals(r.query.get("encoding-type"));
        List<String> keys;
        try (Stream<Path> files = Files.walk(bucketDir)) {
            keys = files.filter(Files::isRegularFile).map(f -> bucketDir.relativize(f).toString().replace('\\', '/'))
                    .filter(k -> !k.substring(k.lastIndexOf('/') + 1).startsWith(".")).sorted().collect(Collectors.toList());
        }
        StringBuilder contents = new StringBuilder();
        TreeSet<String> commonPrefixes = new TreeSet<>();
        int count = 0;
        String last = null;
        boolean truncated = false;
        for (String key : keys) {
            if (!key.startsWith(prefix) || key.compareTo(marker) <= 0) continue;
            String rollup = null;
            if (!delimiter.isEmpty()) {
                int d = key.indexOf(delimiter, prefix.length());
                if (d >= 0) rollup = key.substring(0, d + delimiter.length());
            }
            if (rollup != null && commonPrefixes.contains(rollup)) continue;
            if (count == maxKeys) {
                truncated = true;
                break;
            }
            count++;
            if (rollup != null) {
                commonPrefixes.add(rollup);
                last = rollup;
                continue;
            }
            Path file = bucketDir.resolve(key);
            byte[] bytes = Files.readAllBytes(file);
            Properties meta = meta(r.bucket, key);
            contents.append("  <Contents>\n    <Key>").append(xml(url ? encodeKey(key) : key)).append("</Key>\n    <LastModified>")
                    .append(Files.getLastModifiedTime(file).toInstant().truncatedTo(ChronoUnit.MILLIS)).append("</LastModified>\n    <ETag>")
                    .append(xml(meta.getProperty("ETag", quotedEtag(bytes)))).append("</ETag>\n    <Type>").append(meta.getProperty("ETag") == null ? "Normal" : "Multipart")
                    .append("</Type>\n    <Size>").append(bytes.length).append("</Size>\n    <StorageClass>Standard</StorageClass>\n")
                    .append("    <Owner>\n      <ID>0</ID>\n      <DisplayName>stand-in</DisplayName>\n    </Owner>\n  </Contents>\n");
            last = key;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>\n");
        xml.append("  <Name>").append(xml(r.bucket)).append("</Name>\n");
        xml.append("  <Prefix>").append(xml(url ? encodeKey(prefix) : prefix)).append("</Prefix>\n");
        xml.append("  <Marker>").append(xml(url ? encodeKey(marker) : marker)).append("</Marker>\n");
        xml.append("  <MaxKeys>").append(maxKeys).append("</MaxKeys>\n");
        xml.append("  <Delimiter>").append(xml(url ? encodeKey(delimiter) : delimiter)).append("</Delimiter>\n");
        if (url) xml.append("  <EncodingType>url</EncodingType>\n");
        xml.append("  <IsTruncated>").append(truncated).append("</IsTruncated>\n");
        if (truncated && last != null) xml.append("  <NextMarker>").append(xml(url ? encodeKey(last) : last)).append("</NextMarker>\n");
        xml.append(contents);
        for (String p : commonPrefixes) xml.append("  <CommonPrefixes>\n    <Prefix>").append(xml(url ? encodeKey(p) : p)).append("</Prefix>\n  </CommonPrefixes>\n");
        xml.append("</ListBucketResult>\n");
        send(r, 200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String encodeKey(String key) {
        return URLEncoder.encode(key, StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/").replace("*", "%2A").replace("%7E", "~");
    }

    // ------------------------------------------------------------------ multipart uploads

    Path uploadDir(Request r) {
        String id = r.query.get("uploadId");
        if (id == null || !id.matches("[0-9A-F]{32}")) throw new OssError(404, "NoSuchUpload", "The specified upload does not exist.");
        Path dir = data.resolve(".uploads").resolve(id);
        Properties info = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve("upload.properties"))) {
            info.load(in);
        } catch (IOException e) {
            throw new OssError(404, "NoSuchUpload", "The specified upload does not exist.");
        }
        if (!r.bucket.equals(info.getProperty("bucket")) || !r.key.equals(info.getProperty("key")))
            throw new OssError(404, "NoSuchUpload", "The specified upload does not exist.");
        return dir;
    }

    void initiateUpload(Request r) throws IOException {
        r.objectFile();
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        Path dir = data.resolve(".uploads").resolve(id);
        Files.createDirectories(dir);
        Properties info = metaFromHeaders(r);
        info.setProperty("bucket", r.bucket);
        info.setProperty("key", r.key);
        info.setProperty("initiated", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        try (OutputStream out = Files.newOutputStream(dir.resolve("upload.properties"))) {
            info.store(out, null);
        }
        send(r, 200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<InitiateMultipartUploadResult>\n  <Bucket>" + xml(r.bucket)
                + "</Bucket>\n  <Key>" + xml(r.key) + "</Key>\n  <UploadId>" + id + "</UploadId>\n</InitiateMultipartUploadResult>\n").getBytes(StandardCharsets.UTF_8));
    }

    void uploadPart(Request r, byte[] body) throws IOException {
        Path dir = uploadDir(r);
        int number = partNumber(r.query.get("partNumber"));
        checkMd5(r, body);
        Files.write(dir.resolve("part-" + number), body);
        r.out.put("ETag", quotedEtag(body));
        r.out.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        r.out.put("Content-MD5", Base64.getEncoder().encodeToString(md5(body)));
        send(r, 200, null, null);
    }

    static int partNumber(String text) {
        try {
            int n = Integer.parseInt(text);
            if (n >= 1 && n <= 10000) return n;
        } catch (NumberFormatException | NullPointerException e) {
            // falls through
        }
        throw new OssError(400, "InvalidArgument", "Part number must be an integer between 1 and 10000, inclusive.");
    }

    List<Integer> storedParts(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(f -> f.getFileName().toString()).filter(n -> n.startsWith("part-"))
                    .map(n -> Integer.parseInt(n.substring(5))).sorted().collect(Collectors.toList());
        }
    }

    void listParts(Request r) throws IOException {
        Path dir = uploadDir(r);
        int marker = Integer.parseInt(r.param("part-number-marker", "0"));
        int maxParts = Integer.parseInt(r.param("max-parts", "1000"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListPartsResult>\n");
        xml.append("  <Bucket>").append(xml(r.bucket)).append("</Bucket>\n  <Key>").append(xml(r.key)).append("</Key>\n  <UploadId>")
                .append(r.query.get("uploadId")).append("</UploadId>\n  <PartNumberMarker>").append(marker).append("</PartNumberMarker>\n");
        StringBuilder parts = new StringBuilder();
        int next = marker;
        int count = 0;
        boolean truncated = false;
        for (int n : storedParts(dir)) {
            if (n <= marker) continue;
            if (count == maxParts) {
                truncated = true;
                break;
            }
            Path part = dir.resolve("part-" + n);
            byte[] bytes = Files.readAllBytes(part);
            parts.append("  <Part>\n    <PartNumber>").append(n).append("</PartNumber>\n    <LastModified>")
                    .append(Files.getLastModifiedTime(part).toInstant().truncatedTo(ChronoUnit.MILLIS)).append("</LastModified>\n    <ETag>")
                    .append(xml(quotedEtag(bytes))).append("</ETag>\n    <HashCrc64ecma>").append(Long.toUnsignedString(crc64(bytes)))
                    .append("</HashCrc64ecma>\n    <Size>").append(bytes.length).append("</Size>\n  </Part>\n");
            next = n;
            count++;
        }
        xml.append("  <NextPartNumberMarker>").append(next).append("</NextPartNumberMarker>\n  <MaxParts>").append(maxParts)
                .append("</MaxParts>\n  <IsTruncated>").append(truncated).append("</IsTruncated>\n").append(parts).append("</ListPartsResult>\n");
        send(r, 200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Body <CompleteMultipartUpload><Part><PartNumber/><ETag/></Part>...</CompleteMultipartUpload>, parts in ascending order. */
    void completeUpload(Request r, byte[] body) throws Exception {
        Path dir = uploadDir(r);
        String xmlBody = new String(body, StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<Part>\\s*<PartNumber>\\s*(\\d+)\\s*</PartNumber>\\s*<ETag>\\s*([^<]*?)\\s*</ETag>\\s*</Part>").matcher(xmlBody);
        ByteArrayOutputStream object = new ByteArrayOutputStream();
        ByteArrayOutputStream md5s = new ByteArrayOutputStream();
        int previous = 0;
        int parts = 0;
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            if (n <= previous) throw new OssError(400, "InvalidPartOrder", "The list of parts was not in ascending order.");
            previous = n;
            Path part = dir.resolve("part-" + n);
            if (!Files.exists(part)) throw new OssError(400, "InvalidPart", "One or more of the specified parts could not be found.");
            byte[] bytes = Files.readAllBytes(part);
            String given = m.group(2).replace("&quot;", "\"").replace("\"", "");
            if (!given.equalsIgnoreCase(quotedEtag(bytes).replace("\"", ""))) throw new OssError(400, "InvalidPart", "The ETag of part " + n + " does not match.");
            object.write(bytes);
            md5s.write(md5(bytes));
            parts++;
        }
        if (parts == 0) throw new OssError(400, "MalformedXML", "The XML you provided was not well-formed or did not validate against our published schema.");
        Properties info = new Properties();
        try (Reader in = Files.newBufferedReader(dir.resolve("upload.properties"))) {
            info.load(in);
        }
        Properties meta = new Properties();
        for (String name : info.stringPropertyNames())
            if (!name.equals("bucket") && !name.equals("key") && !name.equals("initiated")) meta.setProperty(name, info.getProperty(name));
        String etag = "\"" + hex(md5(md5s.toByteArray())) + "-" + parts + "\"";
        meta.setProperty("ETag", etag);
        byte[] bytes = object.toByteArray();
        storeObject(r, r.bucket, r.key, bytes, meta);
        deleteTree(dir);
        r.out.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(bytes)));
        String location = "https://" + r.host + "/" + encodeKey(r.key);
        String callback = r.header("x-oss-callback");
        if (!callback.isEmpty()) {
            callback(r, callback, r.header("x-oss-callback-var"), bytes.length, etag, meta.getProperty("Content-Type", ""));
            return;
        }
        send(r, 200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<CompleteMultipartUploadResult>\n  <Location>" + xml(location)
                + "</Location>\n  <Bucket>" + xml(r.bucket) + "</Bucket>\n  <Key>" + xml(r.key) + "</Key>\n  <ETag>" + xml(etag)
                + "</ETag>\n</CompleteMultipartUploadResult>\n").getBytes(StandardCharsets.UTF_8));
    }

    void abortUpload(Request r) throws IOException {
        deleteTree(uploadDir(r));
        send(r, 204, null, null);
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : files.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.deleteIfExists(p);
        }
    }

    // ------------------------------------------------------------------ checksums and text

    static byte[] md5(byte[] bytes) {
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String quotedEtag(byte[] bytes) {
        return "\"" + hex(md5(bytes)) + "\"";
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int n = 0; n < 256; n++) {
            long crc = n;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            CRC_TABLE[n] = crc;
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, initial and final value all ones). */
    static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) crc = CRC_TABLE[(int) ((crc ^ b) & 0xFF)] ^ (crc >>> 8);
        return ~crc;
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String guessType(String key) {
        String type = java.net.URLConnection.guessContentTypeFromName(key.toLowerCase(Locale.ROOT));
        return type == null ? "application/octet-stream" : type;
    }

    static void log(String line) {
        System.out.println(Instant.now() + " " + line);
        System.out.flush();
    }

    /** Reads the flat JSON objects of the callback headers ({"callbackUrl":"...","callbackBody":"..."}). */
    static final class MiniJson {
        static Map<String, Object> object(String json) {
            Map<String, Object> map = new TreeMap<>();
            Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.eE]+|true|false|null)").matcher(json);
            while (m.find()) map.put(unescape(m.group(1)), m.group(3) != null ? unescape(m.group(3)) : m.group(2));
            return map;
        }

        static String unescape(String s) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c != '\\' || i + 1 == s.length()) {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(++i);
                switch (e) {
                    case 'n' -> sb.append('\n');
                    case 't' -> sb.append('\t');
                    case 'r' -> sb.append('\r');
                    case 'u' -> {
                        sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                        i += 4;
                    }
                    default -> sb.append(e);
                }
            }
            return sb.toString();
        }
    }
}
