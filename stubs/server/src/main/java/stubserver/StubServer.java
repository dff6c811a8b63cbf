// Stand-in for the app's server (mapi/v1) and the partner's QES order form: not the real service.
// Only the calls the app makes; every answer is computed from the data in stubs/server/data.json.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** The session cookie of the real server, which the app's cookie jar keeps. */
    static final String COOKIE = "ASP.NET_SessionId";
    static final String QES_FORM_ID = "51";

    private interface Handler { void handle(Call c) throws IOException; }
    private record Route(String method, Pattern path, boolean needsSession, Handler handler) {}
    private static final class Session { final Store.User user; volatile Store.Org org; Session(Store.User u, Store.Org o) { user = u; org = o; } }
    private final class Call {
        final HttpExchange ex; final Matcher m; final Map<String, String> query; Session session;
        Call(HttpExchange ex, Matcher m) { this.ex = ex; this.m = m; this.query = form(ex.getRequestURI().getRawQuery()); }
        String path(int group) { return URLDecoder.decode(m.group(group), StandardCharsets.UTF_8); }
        byte[] body() throws IOException { return ex.getRequestBody().readAllBytes(); }
        JsonNode json() throws IOException { return store.mapper.readTree(body()); }
    }

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Map<String, String>> qesRequests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> restoreRequests = Collections.synchronizedList(new ArrayList<>());

    public static StubServer start(int port) { return start(port, Store.defaultDataFile()); }

    public static StubServer start(int port, Path dataFile) {
        try {
            return new StubServer(new Store(dataFile), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        route("GET", "mapi/v1/users/([^/]+)/name", false, this::userName);
        route("POST", "mapi/v1/user/login", false, this::login);
        route("POST", "mapi/v1/users/([^/]+)/password/restore", false, this::restorePassword);
        route("GET", "mapi/v1/user/authuser", true, c -> json(c, 200, store.userJson(c.session.user, c.session.org)));
        route("GET", "mapi/v1/user/organisations", true, this::organisations);
        route("PUT", "mapi/v1/user/organisations/(\\d+)", true, this::switchOrganisation);
        route("POST", "mapi/v1/kkms/search-kkms-ext", true, c -> json(c, 200, store.searchKkms(c.session.org, c.json())));
        route("GET", "mapi/v1/statistics/retail-place-statistics", true, this::retailPlaceStatistics);
        route("GET", "mapi/v1/statistics", true, this::statistics);
        route("GET", "mapi/v1/kkms/(\\d+)/transactions", true, this::transactions);
        route("GET", "mapi/v1/tickets/([^/]+)/get-pdf", true, this::ticketPdf);
        route("GET", "mapi/v1/history", true, this::history);
        route("GET", "mapi/v1/billing/account", true, this::billingAccount);
        route("GET", "mapi/v1/billing/transactions", true, c -> json(c, 200, store.billingTransactions(c.session.org.billing())));
        route("POST", "mapi/v1/billing/payments", true, this::postPayment);
        route("PUT", "mapi/v1/billing/payments/([^/]+)", true, this::paymentStatus);
        route("GET", "payment/form/([^/]+)", false, this::paymentForm);
        route("POST", "payment/form/([^/]+)", false, this::paymentForm);
        route("POST", "app/?", false, this::qesOrder);
        route("GET", "app/?", false, this::qesPage);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Test hook standing for the payment provider's confirmation; no HTTP call can do this. */
    public boolean markPaid(String orderId) { return store.markPaid(orderId); }

    /** Test hook: forget every session, so the next call answers 401 and the app logs in again. */
    public void expireSessions() { sessions.clear(); }

    /** QES orders accepted by POST /app/ (form fields as sent), oldest first. */
    public List<Map<String, String>> qesRequests() { synchronized (qesRequests) { return List.copyOf(qesRequests); } }

    /** Logins for which a password restore was requested, oldest first. */
    public List<String> passwordRestoreRequests() { synchronized (restoreRequests) { return List.copyOf(restoreRequests); } }

    /** Runs the server by hand: args = [port [data file]]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Paths.get(args[1]) : Store.defaultDataFile();
        StubServer s = start(port, data);
        System.out.println("Stand-in server at " + s.baseUrl() + " (data " + data.toAbsolutePath() + ", now " + s.store.now + " " + s.store.zone + ")");
        new CountDownLatch(1).await();
    }

    private void route(String method, String regex, boolean needsSession, Handler h) {
        routes.add(new Route(method, Pattern.compile("/" + regex), needsSession, h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(ex.getRequestMethod())) continue;
                Call c = new Call(ex, m);
                if (r.needsSession && (c.session = session(ex)) == null) { text(c, 401, "no session"); return; }
                try {
                    r.handler.handle(c);
                } catch (RuntimeException | IOException e) { // bad input: unparsable body, number or date
                    if (ex.getResponseCode() == -1) text(c, 400, "bad request: " + e);
                }
                return;
            }
            send(ex, pathKnown ? 405 : 404, "text/plain; charset=utf-8", (pathKnown ? "method not allowed" : "not found").getBytes(StandardCharsets.UTF_8));
        }
    }

    private Session session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        return null;
    }

    // ---- login API ----

    private void userName(Call c) throws IOException {
        Store.User u = store.user(c.path(1));
        if (u == null) text(c, 404, "no such user");
        else json(c, 200, store.mapper.createObjectNode().put("name", u.name()));
    }

    private void login(Call c) throws IOException {
        JsonNode body = c.json();
        Store.User u = store.user(body.path("login").asText(""));
        if (u == null || !u.password().equals(body.path("password").asText(null))) { text(c, 401, "wrong login or password"); return; }
        String id = UUID.randomUUID().toString().replace("-", "");
        Store.Org org = u.orgIds().stream().map(store.orgs::get).filter(o -> !o.node().path("tempOrg").asBoolean()).findFirst().orElse(store.orgs.get(u.orgIds().get(0)));
        sessions.put(id, new Session(u, org));
        c.ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + id + "; Path=/; HttpOnly");
        send(c.ex, 200, null, new byte[0]);
    }

    private void restorePassword(Call c) throws IOException {
        Store.User u = store.user(c.path(1));
        if (u == null) { text(c, 404, "no such user"); return; }
        restoreRequests.add(u.login());
        send(c.ex, 200, null, new byte[0]);
    }

    // ---- organisations ----

    private void organisations(Call c) throws IOException {
        ArrayNode a = store.mapper.createArrayNode();
        c.session.user.orgIds().forEach(id -> a.add(store.organisationJson(store.orgs.get(id))));
        json(c, 200, a);
    }

    private void switchOrganisation(Call c) throws IOException {
        int id = Integer.parseInt(c.m.group(1));
        if (!c.session.user.orgIds().contains(id)) { text(c, 404, "no such organisation"); return; }
        c.session.org = store.orgs.get(id);
        send(c.ex, 200, null, new byte[0]);
    }

    // ---- statistics, KKMs, receipts, events ----

    private static LocalDateTime naive(String s) {
        if (s == null) throw new IllegalArgumentException("missing time");
        return s.length() == 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s);
    }

    private void statistics(Call c) throws IOException {
        var bucket = Store.bucket(c.query.getOrDefault("aggregateDuration", ""));
        if (bucket == null) { text(c, 400, "aggregateDuration must be P1H, P1D or P1W"); return; }
        List<Store.Doc> docs = Store.tickets(c.session.org);
        String place = c.query.get("retailPlaceId"), kkm = c.query.get("kkmId");
        if (place != null && c.session.org.places().stream().noneMatch(p -> p.id() == Integer.parseInt(place))
                || kkm != null && Store.kkm(c.session.org, Integer.parseInt(kkm)) == null) { text(c, 404, "not in this organisation"); return; }
        docs = docs.stream().filter(d -> (place == null || d.kkm().place().id() == Integer.parseInt(place))
                && (kkm == null || d.kkm().id() == Integer.parseInt(kkm))).toList();
        json(c, 200, store.statistics(Store.inRange(docs, naive(c.query.get("fromTime")), naive(c.query.get("toTime"))), bucket));
    }

    private void retailPlaceStatistics(Call c) throws IOException {
        LocalDateTime from = naive(c.query.get("fromTime")), to = naive(c.query.get("toTime"));
        List<Store.Doc> docs = Store.inRange(Store.tickets(c.session.org), from, to);
        ArrayNode a = store.mapper.createArrayNode();
        for (Store.Place p : c.session.org.places()) {
            var totals = a.addObject().put("retailPlaceId", p.id()).putObject("totals");
            Store.sums(docs.stream().filter(d -> d.kkm().place() == p).toList()).forEach(totals::put);
        }
        json(c, 200, a);
    }

    private void transactions(Call c) throws IOException {
        Store.Kkm k = Store.kkm(c.session.org, Integer.parseInt(c.m.group(1)));
        if (k == null) { text(c, 404, "no such KKM"); return; }
        String date = c.query.get("date"), shift = c.query.get("shiftNumber");
        LocalDate day = date == null ? null : Instant.ofEpochMilli(Long.parseLong(date)).atOffset(ZoneOffset.UTC).toLocalDate();
        json(c, 200, store.transactions(k, day, shift == null ? null : Integer.valueOf(shift)));
    }

    private void ticketPdf(Call c) throws IOException {
        String id = c.path(1);
        Store.Doc d = Store.tickets(c.session.org).stream().filter(x -> x.id().equals(id)).findFirst().orElse(null);
        if (d == null) { text(c, 404, "no such receipt"); return; }
        c.ex.getResponseHeaders().add("Content-Disposition", "inline; filename=\"ticket-" + id + ".pdf\"");
        send(c.ex, 200, "application/pdf", ReceiptPdf.pdf(ReceiptPdf.lines(d)));
    }

    private void history(Call c) throws IOException {
        long page = Long.parseLong(c.query.getOrDefault("pageIdx", "0")), size = Long.parseLong(c.query.getOrDefault("pageSize", "" + Integer.MAX_VALUE));
        json(c, 200, store.history(c.session.org, naive(c.query.get("from")), naive(c.query.get("to")), page, size));
    }

    // ---- billing ----

    private void billingAccount(Call c) throws IOException {
        Store.Billing b = c.session.org.billing();
        json(c, 200, store.mapper.createObjectNode().put("id", b.accountId).put("balance", Store.money(b.balance())).put("paymentType", b.paymentType));
    }

    private void postPayment(Call c) throws IOException {
        JsonNode body = c.json();
        BigDecimal amount = body.path("amount").decimalValue();
        String returnUrl = body.path("returnUrl").asText("");
        if (!body.path("amount").isNumber() || amount.signum() <= 0 || returnUrl.isEmpty()) { text(c, 400, "amount > 0 and returnUrl needed"); return; }
        Store.Order order = new Store.Order(UUID.randomUUID().toString(), c.session.org, amount, returnUrl);
        synchronized (store) { store.orders.put(order.id, order); }
        String host = c.ex.getRequestHeaders().getFirst("Host");
        String formUrl = (host != null ? "http://" + host + "/" : baseUrl()) + "payment/form/" + order.id;
        json(c, 200, store.mapper.createObjectNode().put("orderId", order.id).put("formUrl", formUrl).putNull("errorCode").putNull("errorMessage"));
    }

    private Store.Order order(String id) { synchronized (store) { return store.orders.get(id); } }

    private void paymentStatus(Call c) throws IOException {
        Store.Order o = order(c.path(1));
        if (o == null || !c.session.user.orgIds().contains(o.org.id())) { text(c, 404, "no such order"); return; }
        int status;
        synchronized (store) { status = o.status; }
        json(c, 200, store.mapper.createObjectNode().put("code", 0).put("description", Store.statusDescription(status)).put("status", status));
    }

    /** The payment provider's page: shows the order; a card submitted here is declined (the stand-in takes no money). */
    private void paymentForm(Call c) throws IOException {
        Store.Order o = order(c.path(1));
        if (o == null) { text(c, 404, "no such order"); return; }
        String note;
        synchronized (store) {
            if (c.ex.getRequestMethod().equals("POST") && o.status != 2) o.status = 6;
            note = Store.statusDescription(o.status);
        }
        String form = o.status == 0 ? "<form method='post'><p><input name='pan' placeholder='Номер карты'></p>"
                + "<p><input name='expiry' placeholder='ММ/ГГ'> <input name='cvc' placeholder='CVC'></p><p><button>Оплатить</button></p></form>" : "";
        html(c, 200, "<h3>Оплата заказа " + esc(o.id) + "</h3><p>Сумма: " + Store.money(o.amount) + " ₽</p><p>" + esc(note) + "</p>" + form
                + "<p><a href='" + esc(o.returnUrl) + "'>Вернуться в приложение</a></p>");
    }

    // ---- partner's QES order form ----

    private void qesOrder(Call c) throws IOException {
        Map<String, String> f = form(new String(c.body(), StandardCharsets.UTF_8));
        List<String> bad = new ArrayList<>();
        if (!QES_FORM_ID.equals(f.get("WEB_FORM_ID"))) bad.add("WEB_FORM_ID");
        for (String k : new String[]{"partner", "web_form_submit", "form_text_868", "form_text_870"}) if (f.getOrDefault(k, "").isBlank()) bad.add(k);
        if (!f.getOrDefault("form_text_869", "").matches("\\+7\\d{10}")) bad.add("form_text_869");
        if (!f.getOrDefault("form_text_873", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) bad.add("form_text_873");
        String sms = f.get("form_checkbox_sms_notification[]");
        if (sms != null && !sms.equals("1160")) bad.add("form_checkbox_sms_notification");
        String location;
        if (bad.isEmpty()) {
            int n;
            synchronized (qesRequests) { qesRequests.add(Map.copyOf(f)); n = qesRequests.size(); }
            location = "/app/?WEB_FORM_ID=" + QES_FORM_ID + "&RESULT_ID=" + n + "&formresult=addok";
        } else location = "/app/?WEB_FORM_ID=" + QES_FORM_ID + "&formresult=error&fields=" + URLEncoder.encode(String.join(",", bad), StandardCharsets.UTF_8);
        c.ex.getResponseHeaders().add("Location", location);
        send(c.ex, 302, null, new byte[0]);
    }

    private void qesPage(Call c) throws IOException {
        String result = c.query.getOrDefault("formresult", "");
        html(c, 200, result.equals("addok") ? "<h3>Заявка № " + esc(c.query.getOrDefault("RESULT_ID", "")) + " принята</h3>"
                : result.isEmpty() ? "<h3>Заявка на выпуск КЭП</h3>" : "<h3>Заявка не принята</h3><p>Проверьте поля: " + esc(c.query.getOrDefault("fields", "")) + "</p>");
    }

    // ---- plumbing ----

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;"); }

    private void json(Call c, int status, JsonNode body) throws IOException {
        send(c.ex, status, "application/json; charset=utf-8", store.mapper.writeValueAsBytes(body));
    }

    private static void text(Call c, int status, String msg) throws IOException {
        send(c.ex, status, "text/plain; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
    }

    private static void html(Call c, int status, String body) throws IOException {
        send(c.ex, status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width'><title>Стенд</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
