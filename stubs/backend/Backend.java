// Local stand-in for the app's PHP backend (the real one is not available here), written from the
// calls the app's code makes. JDK 17 only, one file, started by the tests as a child JVM:
//   java stubs/backend/Backend.java [--exit-on-eof] [--data FILE] [stubDir]
// HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443 (-Dhttp.port= / -Dhttps.port= move them). Every
// host name the app uses points here (stubs/hosts); requests are routed by the file name at the end
// of the path. Reference data comes from data.txt beside this file (or --data FILE); whatever the
// app posts is kept in memory for the life of the process. The HTTPS key pair is made with keytool
// at start unless stubDir/keystore.p12 exists (password "changeit"). Prints READY when listening.
// Test-only paths: GET /__requests (log of received requests), POST /__staff/sim_status (what
// staff do on their web panel: id, status, id_jadwal of a SIM application).
// --exit-on-eof: stop when stdin closes (the parent test JVM went away).
import com.sun.net.httpserver.*;
import javax.net.ssl.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static final String UPLOADS = "https://admin.service-portal.example/uploads/";
    static final char[] PASS = "changeit".toCharArray();
    static final List<String> LOG = new CopyOnWriteArrayList<>();
    static final Map<String, List<Map<String, String>>> DATA = new HashMap<>();
    static final Random RND = new Random();

    // What the app posted, oldest first.
    static final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    static final List<Map<String, String>> pengaduan = new ArrayList<>(), saber = new ArrayList<>(),
            tanggapan = new ArrayList<>(), tanggapanSaber = new ArrayList<>(), komentar = new ArrayList<>(),
            tanggapanJadwal = new ArrayList<>(), panic = new ArrayList<>(), simBaru = new ArrayList<>(),
            simLama = new ArrayList<>(), skck = new ArrayList<>(), spkt = new ArrayList<>(),
            jawabanUjian = new ArrayList<>(), nilai = new ArrayList<>();
    static final List<byte[]> photos = new ArrayList<>();

    static final Set<String> POST_ONLY = Set.of("registrasi.php", "add_pengaduan.php", "addsaberpungli.php",
            "addtanggapan.php", "addtanggapansaberpungli.php", "addkomentar.php", "add_tanggapan_jadwal.php",
            "addpanic.php", "add_pengajuan_sim.php", "add_sim.php", "add_skck.php", "add_spkt.php",
            "cek_kriminal.php", "update_jawaban_new.php", "pengajuan_sim_selesai.php", "sim_status");

    record Reply(int code, String type, byte[] body) {}

    public static void main(String[] args) throws Exception {
        boolean exitOnEof = false;
        Path dir = Paths.get("target/stub"), data = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--exit-on-eof")) exitOnEof = true;
            else if (args[i].equals("--data")) data = Paths.get(args[++i]);
            else dir = Paths.get(args[i]);
        }
        if (data == null) { // beside this source file (the source launcher names it), else from the repo root
            String src = System.getProperty("jdk.launcher.sourcefile");
            data = src != null ? Paths.get(src).toAbsolutePath().resolveSibling("data.txt") : Paths.get("stubs/backend/data.txt");
        }
        loadData(data);
        Files.createDirectories(dir);
        Path ks = dir.resolve("keystore.p12");
        if (!Files.exists(ks)) {
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=admin.layanan.example",
                    "-ext", "SAN=dns:admin.layanan.example,dns:api.skck-portal.example,dns:admin.service-portal.example,dns:admin.app.example,"
                    + "dns:admin.backend.example,dns:admin.reports.example,dns:admin.service.example,dns:admin.example,"
                    + "dns:admin.ujian-sim.example,dns:api.example,dns:api.reports.example,dns:portal.example,dns:localhost,ip:127.0.0.1",
                    "-keystore", ks.toString(), "-storetype", "PKCS12",
                    "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        }
        int httpPort = Integer.getInteger("http.port", 80), httpsPort = Integer.getInteger("https.port", 443);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(ks)));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", Backend::handle);
            s.setExecutor(Executors.newFixedThreadPool(4));
            s.start();
        }
        System.out.println("READY http=" + httpPort + " https=" + httpsPort + " keystore=" + ks.toAbsolutePath() + " data=" + data);
        System.out.flush();
        if (exitOnEof) {
            while (System.in.read() != -1) { /* wait for the parent to go away */ }
            System.exit(0);
        }
    }

    static SSLContext sslContext(Path ks) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { store.load(in, PASS); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASS);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** data.txt: "[table]", then a line of column names, then rows; cells split on "|"; "#" comments. */
    static void loadData(Path file) throws IOException {
        List<Map<String, String>> rows = null;
        String[] cols = null;
        for (String line : Files.readAllLines(file, UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (line.startsWith("[")) {
                DATA.put(line.substring(1, line.indexOf(']')), rows = new ArrayList<>());
                cols = null;
            } else if (cols == null) {
                cols = line.split("\\|", -1);
            } else {
                String[] cells = line.split("\\|", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < cols.length; i++) row.put(cols[i], i < cells.length ? cells[i].trim() : "");
                rows.add(row);
            }
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String host = ex.getRequestHeaders().getFirst("Host");
        if (!path.equals("/__requests")) {
            String line = method + " " + (ex instanceof HttpsExchange ? "https" : "http") + "://" + host + path
                    + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + shorten(body));
            LOG.add(line);
            System.out.println("stub: " + line);
        }
        Map<String, String> p = new HashMap<>();
        parseForm(query, p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.contains("x-www-form-urlencoded")) parseForm(body, p);
        Reply r;
        try {
            synchronized (Backend.class) { r = route(method, host, path, p); }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = text(500, e.toString());
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length);
        try (OutputStream out = ex.getResponseBody()) { out.write(r.body()); }
    }

    static Reply route(String method, String host, String path, Map<String, String> p) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        if (POST_ONLY.contains(file) && !method.equals("POST")) return text(405, "POST only");
        if (path.equals("/__requests")) return text(200, String.join("\n", LOG));
        if (path.startsWith("/uploads/")) return upload(file);
        if (path.startsWith("/__staff/")) return staff(file, p);
        if (path.equals("/") || file.endsWith(".html")) return page(host, path);
        switch (file) {
            // ---- reference data
            case "getpolres.php":
                return list(table("polres"), "id", "nama", "alamat", "telp");
            case "polsekbypolres.php":
                return list(where(table("polsek"), "idpolres", p.get("idpolres")), "id", "nama", "alamat", "telp", "idpolres");
            case "konflikbypolsek.php":
                return list(where(table("konflik"), "idpolsek", p.get("idpolsek")), "id", "lokasi", "latitude", "longitude",
                        "kejadian", "permasalahan", "penanganan", "tindakan", "petugas", "status", "tanggal");
            case "layananbypolres.php":
                return list(where(table("polres"), "id", p.get("idpolres")), "sim", "skck", "sp2hp", "spkt", "binmas",
                        "link_sp2hp", "link_binmas", "sabhara", "ujian_sim");
            case "list_kecamatan.php":
                return list(where(table("kecamatan"), "id_polres", p.get("id_polres")), "id", "nama");
            case "list_desa.php":
                return list(where(table("desa"), "id_kecamatan", p.get("id_kecamatan")), "id", "nama");
            case "newallkegiatan.php": {
                List<Map<String, String>> feed = new ArrayList<>();
                for (Map<String, String> k : table("kegiatan")) {
                    Map<String, String> item = new LinkedHashMap<>(k);
                    item.put("foto", UPLOADS + "kegiatan_" + k.get("id") + ".png");
                    feed.add(item);
                }
                feed.sort(Comparator.comparing((Map<String, String> k) -> k.get("tanggal")).reversed());
                return list(page(feed, p), "id", "nama", "username", "kegiatan", "tanggal", "keterangan", "foto");
            }
            case "tanyajawabbyuser.php": {
                List<Map<String, String>> out = new ArrayList<>();
                for (Map<String, String> q : table("tanya")) {
                    Map<String, String> item = new LinkedHashMap<>(q);
                    item.put("username", p.getOrDefault("username", ""));
                    out.add(item);
                }
                return list(out, "id", "pertanyaan", "kategori", "datecreated", "username");
            }
            case "cek_kriminal.php": {
                Map<String, String> rec = first(where(table("kriminal"), "no_identitas", p.getOrDefault("no_identitas", "").trim()));
                return text(200, rec == null ? "notavailable" : rec.get("catatan"));
            }

            // ---- profile
            case "registrasi.php": {
                String username = p.getOrDefault("username", "");
                Map<String, String> old = users.get(username);
                if (old != null && !old.get("password").equals(p.getOrDefault("password", "")))
                    return text(200, "Username sudah terdaftar");
                users.put(username, posted(p, "username", "password", "nama", "alamat", "hp", "idpolres"));
                return text(200, "success");
            }

            // ---- complaints, Saber Pungli, responses, comments
            case "add_pengaduan.php": {
                Map<String, String> r = posted(p, "kategori", "judul", "tanggal_kejadian", "tempat_kejadian", "pengaduan",
                        "latitude", "longitude", "username", "nama", "idpolres");
                r.put("foto", photo(p.get("foto")));
                return added(pengaduan, r);
            }
            case "pengaduanbyuser.php":
            case "pengaduan_polres.php": { // kategori of pengaduan_polres is ignored
                List<Map<String, String>> mine = file.equals("pengaduanbyuser.php")
                        ? where(pengaduan, "username", p.get("username")) : where(pengaduan, "idpolres", p.get("idpolres"));
                return list(page(newestFirst(mine), p), "id", "judul", "tempat_kejadian", "tanggal_kejadian", "pengaduan",
                        "foto", "latitude", "longitude", "kategori", "username", "nama", "datecreated", "idpolres");
            }
            case "addsaberpungli.php": {
                Map<String, String> r = posted(p, "pengaduan", "latitude", "longitude", "username");
                r.put("foto", photo(p.get("foto")));
                return added(saber, r);
            }
            case "saberpunglibyuser.php":
                return list(page(newestFirst(where(saber, "username", p.get("username"))), p), "id", "pengaduan", "datecreated", "foto");
            case "addtanggapan.php": // complaints and Tanya Jawab questions (ids from 1001) share it
                return added(tanggapan, tanggapanFrom(p, "idpengaduan"));
            case "tanggapanbypengaduan2.php":
                return list(newestFirst(where(tanggapan, "idpengaduan", p.get("idpengaduan"))), "user", "nama", "datecreated", "tanggapan");
            case "addtanggapansaberpungli.php":
                return added(tanggapanSaber, tanggapanFrom(p, "idsaberpungli"));
            case "tanggapanbysaberpungli.php":
                return list(newestFirst(where(tanggapanSaber, "idsaberpungli", p.get("idsaberpungli"))), "user", "nama", "datecreated", "tanggapan");
            case "addkomentar.php": {
                Map<String, String> r = posted(p, "idkegiatan", "username", "komentar");
                r.put("tanggal", now());
                return added(komentar, r);
            }
            case "komentarbykegiatan2.php":
                return list(newestFirst(where(komentar, "idkegiatan", p.get("idkegiatan"))), "username", "tanggal", "komentar");
            case "addpanic.php":
                return added(panic, posted(p, "kejadian", "latitude", "longitude", "hp", "nama", "alamat", "idpolres"));

            // ---- SIM (new application with exam, and the old long form), SKCK, SPKT
            case "add_pengajuan_sim.php": {
                Map<String, String> r = posted(p, "nama", "alamat", "kategori", "kategori_sim", "id_kecamatan", "id_desa",
                        "latitude", "longitude", "username", "id_polres", "ktp");
                r.put("nama_kecamatan", nama("kecamatan", r.get("id_kecamatan")));
                r.put("nama_desa", nama("desa", r.get("id_desa")));
                r.put("foto", photo(p.get("foto")));
                r.put("status", "0");
                r.put("id_jadwal", "0");
                r.put("kode_verifikasi", code());
                return added(simBaru, r);
            }
            case "pengajuan_sim_by_username.php":
                return list(page(newestFirst(where(simBaru, "username", p.get("username"))), p), "id", "nama", "latitude",
                        "longitude", "alamat", "kategori", "kategori_sim", "id_kecamatan", "nama_kecamatan", "nama_desa",
                        "id_desa", "username", "status", "datecreated", "id_jadwal", "kode_verifikasi");
            case "add_sim.php": {
                Map<String, String> r = new LinkedHashMap<>(p);
                r.put("status", "0");
                r.put("kodeverifikasi", code());
                return added(simLama, r);
            }
            case "simbyuser.php":
                return list(newestFirst(where(simLama, "user", p.get("user"))), "datecreated", "status", "nama_depan", "alamat",
                        "permohonan", "kodeverifikasi");
            case "add_skck.php": {
                Map<String, String> r = new LinkedHashMap<>(p);
                r.put("status", "0");
                r.put("kodeverifikasi", code());
                r.put("keterangan", "");
                return added(skck, r);
            }
            case "skckbyuser.php":
                return list(newestFirst(where(skck, "user", p.get("user"))), "datecreated", "status", "nama", "alamat",
                        "keperluan", "kodeverifikasi", "keterangan");
            case "add_spkt.php": {
                Map<String, String> r = new LinkedHashMap<>(p);
                r.put("status_perkawinan", p.getOrDefault("status", "")); // the posted "status" is the reporter's
                r.put("status", "0");                                      // the report's own processing status
                return added(spkt, r);
            }
            case "spktbyuser.php":
                return list(newestFirst(where(spkt, "user", p.get("user"))), "id", "kejadian", "status", "waktu_kejadian",
                        "tempat_kejadian", "korban", "terlapor");

            // ---- SIM theory exam
            case "pengajuan_sim_by_jadwal.php":
                return list(where(table("jadwal"), "id", p.get("id_jadwal")), "id", "tanggal", "lokasi", "durasi");
            case "add_tanggapan_jadwal.php": {
                Map<String, String> r = posted(p, "id_jadwal", "username", "tanggapan");
                r.put("nama", namaOf(r.get("username"), null));
                r.put("foto", photo(p.get("foto")));
                return added(tanggapanJadwal, r);
            }
            case "tanggapan_by_jadwal.php":
                return list(newestFirst(where(tanggapanJadwal, "id_jadwal", p.get("id_jadwal"))), "nama", "username",
                        "datecreated", "tanggapan", "foto");
            case "ujian_by_username_jadwal.php": { // the 30 questions, for any known schedule
                Map<String, String> jadwal = first(where(table("jadwal"), "id", p.get("id_jadwal")));
                List<Map<String, String>> out = new ArrayList<>();
                if (jadwal != null) {
                    for (Map<String, String> s : table("soal")) {
                        out.add(Map.of("id", String.valueOf(out.size() + 1), "id_pertanyaan", s.get("id"), "foto", s.get("foto"),
                                "pertanyaan", s.get("pertanyaan"), "status", "1", "datecreated", jadwal.get("tanggal")));
                    }
                }
                return list(out, "id", "id_pertanyaan", "foto", "pertanyaan", "status", "datecreated");
            }
            case "jawaban_by_pertanyaan.php": {
                Map<String, String> s = first(where(table("soal"), "id", p.get("id_pertanyaan")));
                List<Map<String, String>> out = new ArrayList<>();
                for (int k = 1; s != null && k <= 4; k++) {
                    out.add(Map.of("id", String.valueOf(Integer.parseInt(s.get("id")) * 10 + k), "jawaban", s.get("jawaban" + k),
                            "nilai", s.get("benar").equals(String.valueOf(k)) ? "1" : "0"));
                }
                return list(out, "id", "jawaban", "nilai");
            }
            case "update_jawaban_new.php": { // one answer per user, schedule and question: the last one counts
                Map<String, String> r = posted(p, "id_pertanyaan", "id_jawaban", "nilai", "id_jadwal", "username");
                jawabanUjian.removeIf(a -> a.get("username").equals(r.get("username")) && a.get("id_jadwal").equals(r.get("id_jadwal"))
                        && a.get("id_pertanyaan").equals(r.get("id_pertanyaan")));
                return added(jawabanUjian, r);
            }
            case "pengajuan_sim_selesai.php": {
                Map<String, String> sim = first(where(simBaru, "id", p.get("id_pengajuan_sim")));
                if (sim == null) return text(404, "unknown id_pengajuan_sim");
                sim.put("status", "2");
                nilai.removeIf(n -> n.get("id_pengajuan_sim").equals(sim.get("id")));
                nilai.add(Map.of("id_pengajuan_sim", sim.get("id"), "nilai", p.getOrDefault("nilai", ""), "username", sim.get("username")));
                return text(200, "success");
            }
            case "get_nilai_ujian.php":
                return list(where(where(nilai, "username", p.get("username")), "id_pengajuan_sim", p.get("id_pengajuan_sim")),
                        "id_pengajuan_sim", "nilai", "username");

            default:
                return text(404, "not found: " + path);
        }
    }

    /** Test-only: what police staff do on their web panel. */
    static Reply staff(String action, Map<String, String> p) {
        if (!action.equals("sim_status")) return text(404, "not found: /__staff/" + action);
        Map<String, String> sim = first(where(simBaru, "id", p.get("id")));
        if (sim == null) return text(404, "unknown SIM application " + p.get("id"));
        if (p.containsKey("status")) sim.put("status", p.get("status"));
        if (p.containsKey("id_jadwal")) sim.put("id_jadwal", p.get("id_jadwal"));
        return text(200, "success");
    }

    // ---- state helpers

    static Map<String, String> posted(Map<String, String> p, String... keys) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, p.getOrDefault(k, ""));
        return r;
    }

    /** Stores a posted record with the next id and the current time; the app gets "success". */
    static Reply added(List<Map<String, String>> list, Map<String, String> r) {
        r.put("id", String.valueOf(list.size() + 1));
        r.put("datecreated", now());
        list.add(r);
        return text(200, "success");
    }

    static Map<String, String> tanggapanFrom(Map<String, String> p, String idKey) {
        Map<String, String> r = posted(p, idKey, "user", "tanggapan");
        r.put("nama", namaOf(r.get("user"), p.get("nama")));
        return r;
    }

    static String namaOf(String username, String posted) {
        if (posted != null && !posted.isEmpty()) return posted;
        Map<String, String> u = users.get(username);
        return u != null && !u.get("nama").isEmpty() ? u.get("nama") : username;
    }

    static List<Map<String, String>> table(String name) {
        return DATA.getOrDefault(name, List.of());
    }

    static List<Map<String, String>> where(List<Map<String, String>> rows, String key, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) if (value != null && value.equals(r.get(key))) out.add(r);
        return out;
    }

    static Map<String, String> first(List<Map<String, String>> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String nama(String table, String id) {
        Map<String, String> r = first(where(table(table), "id", id));
        return r == null ? "" : r.get("nama");
    }

    static List<Map<String, String>> newestFirst(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** page=N gives items 10(N-1) to 10N-1 ([] past the end); no page parameter gives all. */
    static List<Map<String, String>> page(List<Map<String, String>> rows, Map<String, String> p) {
        if (!p.containsKey("page")) return rows;
        int n;
        try { n = Math.max(1, Integer.parseInt(p.get("page").trim())); } catch (NumberFormatException e) { n = 1; }
        int from = Math.min(rows.size(), (n - 1) * 10);
        return rows.subList(from, Math.min(rows.size(), from + 10));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String code() {
        return String.format("%06d", RND.nextInt(1_000_000));
    }

    /** Decodes a posted base64 photo and returns its URL, or "" when none was posted. */
    static String photo(String base64) {
        if (base64 == null || base64.isBlank()) return "";
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64.replace(' ', '+')); // '+' sent unencoded arrives as ' '
            if (bytes.length == 0) return "";
            photos.add(bytes);
            return UPLOADS + photos.size() + ".jpg";
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // ---- replies

    static Reply text(int code, String s) {
        return new Reply(code, "text/plain; charset=utf-8", s.getBytes(UTF_8));
    }

    /** A JSON array of objects holding the named fields as strings ("" when a record lacks one). */
    static Reply list(List<Map<String, String>> rows, String... fields) {
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> r : rows) {
            sb.append(sb.length() > 1 ? ",{" : "{");
            for (int i = 0; i < fields.length; i++) {
                sb.append(i > 0 ? "," : "").append(quote(fields[i])).append(':').append(quote(r.getOrDefault(fields[i], "")));
            }
            sb.append('}');
        }
        return new Reply(200, "application/json; charset=utf-8", sb.append(']').toString().getBytes(UTF_8));
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /** uploads/<n>.jpg: a posted photo; uploads/<name>.png: a picture drawn here (feed, exam). */
    static Reply upload(String file) {
        if (file.matches("\\d+\\.jpg")) {
            int n = Integer.parseInt(file.substring(0, file.length() - 4));
            if (n >= 1 && n <= photos.size()) return new Reply(200, "image/jpeg", photos.get(n - 1));
        } else if (file.matches("[A-Za-z0-9_]+\\.png")) {
            return new Reply(200, "image/png", png(file.hashCode()));
        }
        return text(404, "not found: /uploads/" + file);
    }

    /** The web links of layananbypolres.php (and the Sabhara portal's root page): a tiny page. */
    static Reply page(String host, String path) {
        String title = null;
        for (Map<String, String> r : table("polres")) {
            if (!path.equals("/") && r.get("link_sp2hp").endsWith(path)) title = "SP2HP Online " + r.get("nama");
            if (!path.equals("/") && r.get("link_binmas").endsWith(path)) title = "Portal Binmas " + r.get("nama");
        }
        if (path.equals("/")) title = "Portal " + host;
        if (title == null) return text(404, "not found: " + path);
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>Halaman portal (stand-in lokal).</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }

    // ---- request parsing and logging

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    /** The body for the log: long values (base64 photos) cut short. */
    static String shorten(String body) {
        StringBuilder sb = new StringBuilder();
        for (String pair : body.split("&")) {
            if (sb.length() > 0) sb.append('&');
            sb.append(pair.length() <= 120 ? pair : pair.substring(0, 60) + "...(" + pair.length() + " chars)");
        }
        return sb.toString();
    }

    // ---- a small PNG drawn by hand (no AWT): a coloured square with a white cross, colour from seed

    static byte[] png(int seed) {
        int w = 64, h = 48, r = 40 + (seed & 0xaf), g = 40 + ((seed >> 8) & 0xaf), b = 40 + ((seed >> 16) & 0xaf);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < w; x++) {
                    boolean cross = Math.abs(x - w / 2) < 4 || Math.abs(y - h / 2) < 4;
                    raw.write(cross ? 255 : r); raw.write(cross ? 255 : g); raw.write(cross ? 255 : b);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) { raw.writeTo(d); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ih = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ih);
            d.writeInt(w); d.writeInt(h); d.write(8); d.write(2); d.write(0); d.write(0); d.write(0);
            chunk(out, "IHDR", ih.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(UTF_8);
        d.write(t); d.write(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t); crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
