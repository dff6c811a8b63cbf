// Stand-in for the app's server (mapi/v1) and the partner's QES order form: not the real service.
// The data of the stand-in: loaded from stubs/server/data.json at start, all answers computed from it.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

final class Store {
    static final String[] PARTS = {"cash", "ecash", "prepayment", "postpayment", "counterSubmission"};
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    static final String[] PART_KEYS = {"CASHSUM", "ECASHSUM", "PREPAYMENTSUM", "POSTPAYMENTSUM", "COUNTERSUBMISSIONSUM"};

    record User(int id, String login, String password, String name, String email, List<String> permissions, List<Integer> orgIds) {}
    record Org(int id, JsonNode node, List<Place> places, List<Event> events, Billing billing) {}
    record Place(int id, Org org, String title, String address, Double latitude, Double longitude, List<Kkm> kkms) {}
    record Kkm(int id, Place place, JsonNode node, List<Shift> shifts, List<Doc> docs) {}
    record Shift(int number, List<Doc> docs) {}
    /** One fiscal document of a KKM: OPEN_SHIFT, TICKET (kind sell / sellReturn) or CLOSE_SHIFT. */
    record Doc(String id, Kkm kkm, int shiftNumber, LocalDateTime at, String type, String kind, String fiscalId,
               JsonNode items, BigDecimal total, BigDecimal[] parts) {
        int sign() { return "sellReturn".equals(kind) ? -1 : 1; }
    }
    record Event(LocalDateTime at, String type, String desc, Kkm kkm) {}
    record Txn(long id, int type, LocalDateTime at, BigDecimal sum, Integer tariffId, JsonNode entity) {}
    static final class Order {
        final String id; final Org org; final BigDecimal amount; final String returnUrl;
        int status = 0; // PaymentStatusCode id: 0 registered, 2 success, 6 declined
        Order(String id, Org org, BigDecimal amount, String returnUrl) { this.id = id; this.org = org; this.amount = amount; this.returnUrl = returnUrl; }
    }
    static final class Billing {
        final String accountId; final String paymentType; final BigDecimal openingBalance; final List<Txn> txns = new ArrayList<>();
        Billing(String accountId, String paymentType, BigDecimal openingBalance) { this.accountId = accountId; this.paymentType = paymentType; this.openingBalance = openingBalance; }
        synchronized BigDecimal balance() {
            BigDecimal b = openingBalance;
            for (Txn t : txns) b = t.type == 1 || t.type == 3 || t.type == 4 || t.type == 7 ? b.add(t.sum) : b.subtract(t.sum);
            return b;
        }
    }

    final ObjectMapper mapper = new ObjectMapper().setNodeFactory(JsonNodeFactory.withExactBigDecimals(true)); // keeps 2280.00
    final ZoneId zone;
    final LocalDateTime now; // start of the server in the business zone: the data's times are resolved against it
    final List<User> users = new ArrayList<>();
    final Map<Integer, Org> orgs = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();

    /** stubserver.data system property, else stubs/server/data.json found from the working directory upwards. */
    static Path defaultDataFile() {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Paths.get(p);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/server/data.json");
            if (Files.isRegularFile(f)) return f;
        }
        throw new IllegalStateException("stubs/server/data.json not found from " + Paths.get("").toAbsolutePath());
    }

    Store(Path file) throws IOException {
        JsonNode root = mapper.readTree(file.toFile());
        zone = root.path("zone").isTextual() ? ZoneId.of(root.get("zone").asText()) : ZoneId.systemDefault();
        now = LocalDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS);
        for (JsonNode o : root.get("organisations")) {
            JsonNode b = o.get("billing");
            Billing billing = new Billing(b.get("accountId").asText(), b.get("paymentType").asText(), b.get("openingBalance").decimalValue());
            Org org = new Org(o.get("id").asInt(), o, new ArrayList<>(), new ArrayList<>(), billing);
            for (JsonNode t : b.get("transactions"))
                billing.txns.add(new Txn(t.get("id").asLong(), t.get("type").asInt(), time(t.get("at").asText()), t.get("sum").decimalValue(),
                        t.path("tariffId").isInt() ? t.get("tariffId").asInt() : null, t.path("entity").isObject() ? t.get("entity") : null));
            for (JsonNode p : o.get("retailPlaces")) {
                Place place = new Place(p.get("id").asInt(), org, p.get("title").asText(), p.get("address").asText(),
                        p.path("latitude").isNumber() ? p.get("latitude").asDouble() : null,
                        p.path("longitude").isNumber() ? p.get("longitude").asDouble() : null, new ArrayList<>());
                org.places.add(place);
                for (JsonNode k : p.get("kkms")) place.kkms.add(loadKkm(k, place));
            }
            orgs.put(org.id, org);
            for (JsonNode e : o.get("events"))
                org.events.add(new Event(time(e.get("at").asText()), e.get("eventType").asText(), e.get("desc").asText(), kkm(org, e.get("kkmId").asInt())));
        }
        for (JsonNode u : root.get("users")) {
            List<String> perms = new ArrayList<>(); u.get("permissions").forEach(x -> perms.add(x.asText()));
            List<Integer> ids = new ArrayList<>(); u.get("organisations").forEach(x -> ids.add(x.asInt()));
            users.add(new User(u.get("id").asInt(), u.get("login").asText(), u.get("password").asText(), u.get("name").asText(), u.get("email").asText(), perms, ids));
        }
    }

    private Kkm loadKkm(JsonNode k, Place place) {
        Kkm kkm = new Kkm(k.get("id").asInt(), place, k, new ArrayList<>(), new ArrayList<>());
        for (JsonNode s : k.get("shifts")) {
            Shift shift = new Shift(s.get("number").asInt(), new ArrayList<>());
            shift.docs.add(doc(kkm, shift, s.get("open"), "OPEN_SHIFT"));
            for (JsonNode r : s.get("receipts")) shift.docs.add(doc(kkm, shift, r, "TICKET"));
            if (s.has("close")) shift.docs.add(doc(kkm, shift, s.get("close"), "CLOSE_SHIFT"));
            kkm.shifts.add(shift);
            kkm.docs.addAll(shift.docs);
        }
        kkm.docs.sort(Comparator.comparing(Doc::at));
        return kkm;
    }

    private Doc doc(Kkm kkm, Shift shift, JsonNode n, String type) {
        String id = n.has("id") ? n.get("id").asText() : kkm.id + "-" + shift.number + "-" + type.toLowerCase(Locale.ROOT);
        if (!type.equals("TICKET"))
            return new Doc(id, kkm, shift.number, time(n.get("at").asText()), type, null, n.get("fiscalId").asText(), null, null, null);
        BigDecimal total = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        for (JsonNode i : n.get("items")) total = total.add(i.get(2).decimalValue().multiply(i.get(1).decimalValue()));
        BigDecimal[] parts = new BigDecimal[PARTS.length];
        for (int i = 0; i < PARTS.length; i++) paid = paid.add(parts[i] = n.has(PARTS[i]) ? n.get(PARTS[i]).decimalValue() : BigDecimal.ZERO);
        if (paid.compareTo(total) != 0) throw new IllegalArgumentException("receipt " + id + ": payments " + paid + " != total " + total);
        return new Doc(id, kkm, shift.number, time(n.get("at").asText()), type, n.get("kind").asText(), n.get("fiscalId").asText(), n.get("items"), total, parts);
    }

    /** "D HH:mm": that wall-clock time D days from today; "today F": fraction F of today's time elapsed at start. */
    LocalDateTime time(String s) {
        String[] p = s.trim().split("\\s+");
        LocalDateTime midnight = now.toLocalDate().atStartOfDay();
        if (p[0].equals("today"))
            return midnight.plusSeconds((long) (Double.parseDouble(p[1]) * Duration.between(midnight, now).getSeconds()));
        return midnight.plusDays(Integer.parseInt(p[0])).with(LocalTime.parse(p[1]));
    }

    /** Local wall-clock time written as if it were UTC: what the app reads from every epoch-millis field. */
    static long millis(LocalDateTime t) { return t.toInstant(ZoneOffset.UTC).toEpochMilli(); }

    User user(String login) {
        return users.stream().filter(u -> u.login.equalsIgnoreCase(login)).findFirst().orElse(null);
    }

    static Kkm kkm(Org org, int id) {
        return org.places.stream().flatMap(p -> p.kkms.stream()).filter(k -> k.id == id).findFirst().orElse(null);
    }

    static List<Doc> tickets(Org org) {
        List<Doc> out = new ArrayList<>();
        for (Place p : org.places) for (Kkm k : p.kkms) for (Doc d : k.docs) if (d.type.equals("TICKET")) out.add(d);
        return out;
    }

    // ---- JSON of the app's models ----

    ObjectNode organisationJson(Org org) {
        JsonNode n = org.node;
        ObjectNode o = mapper.createObjectNode();
        o.put("id", org.id);
        for (String f : new String[]{"title", "shortTitle", "fullTitle", "legalAddress", "actualAddress", "inn", "kpp", "ogrn", "okved"}) o.set(f, n.get(f));
        o.putObject("responsiblePerson").put("phone", n.path("phone").asText(null)).put("email", n.path("email").asText(null));
        o.putNull("taxpayer");
        o.put("type", n.get("type").asInt());
        o.put("isTempOrg", n.path("tempOrg").asBoolean()); // the Kotlin module reads the property isTempOrg under this name
        return o;
    }

    ObjectNode userJson(User u, Org org) {
        ObjectNode o = mapper.createObjectNode().put("id", u.id).put("login", u.login).put("email", u.email).put("name", u.name);
        u.permissions.forEach(o.putArray("permissions")::add);
        o.set("organisation", organisationJson(org));
        return o;
    }

    ObjectNode kkmJson(Kkm k) {
        ObjectNode o = mapper.createObjectNode().put("id", k.id).put("orgId", k.place.org.id).put("retailPlaceId", k.place.id);
        for (String f : new String[]{"internalName", "model", "serialNumber", "type", "onlineStatus", "status", "fnsKkmId", "fiscalDrive"})
            o.set(f, k.node.get(f));
        if (k.shifts.isEmpty()) return o.putNull("lastShift");
        Shift last = k.shifts.get(k.shifts.size() - 1);
        BigDecimal sells = BigDecimal.ZERO, returns = BigDecimal.ZERO;
        for (Doc d : last.docs) if (d.total != null) { if (d.sign() > 0) sells = sells.add(d.total); else returns = returns.add(d.total); }
        o.putObject("lastShift").put("kkmId", String.valueOf(k.id)).put("updateDate", millis(last.docs.get(last.docs.size() - 1).at))
                .put("shiftNumber", last.number).put("sells", money(sells)).put("returns", money(returns));
        return o;
    }

    ObjectNode placeJson(Place p, List<Kkm> kkms) {
        ObjectNode o = mapper.createObjectNode().put("id", p.id).put("title", p.title).put("address", p.address)
                .put("latitude", p.latitude).put("longitude", p.longitude);
        ArrayNode a = o.putArray("kkms");
        kkms.forEach(k -> a.add(kkmJson(k)));
        return o.put("kkmsOnlineCount", kkms.stream().filter(k -> k.node.get("onlineStatus").asInt() == 1).count());
    }

    /** FilterKkmRequest: criteria (substring of place title/address or KKM name/serial/RN), status, retailPlaceId, pagination over places. */
    ArrayNode searchKkms(Org org, JsonNode req) {
        JsonNode f = req.path("filter");
        String criteria = f.path("criteria").asText("").trim().toLowerCase(Locale.ROOT);
        String status = f.path("status").asText("UNKNOWN").toUpperCase(Locale.ROOT);
        Integer wanted = switch (status) { case "OFFLINE" -> 0; case "ONLINE" -> 1; case "BLOCKED" -> 2; default -> null; };
        int placeId = f.path("retailPlaceId").asInt(-1);
        List<ObjectNode> found = new ArrayList<>();
        for (Place p : org.places) {
            if (placeId != -1 && p.id != placeId) continue;
            boolean placeHit = criteria.isEmpty() || (p.title + " " + p.address).toLowerCase(Locale.ROOT).contains(criteria);
            List<Kkm> kkms = new ArrayList<>();
            for (Kkm k : p.kkms) {
                String text = (k.node.path("internalName").asText() + " " + k.node.path("serialNumber").asText("") + " " + k.node.path("fnsKkmId").asText("")).toLowerCase(Locale.ROOT);
                if ((placeHit || text.contains(criteria)) && (wanted == null || k.node.get("onlineStatus").asInt() == wanted)) kkms.add(k);
            }
            if (kkms.isEmpty() && (wanted != null || !placeHit)) continue;
            found.add(placeJson(p, kkms));
        }
        long from = req.path("pagination").path("from").asLong(0), to = req.path("pagination").path("to").asLong(Integer.MAX_VALUE);
        ArrayNode out = mapper.createArrayNode();
        for (int i = (int) Math.max(0, from); i < found.size() && i <= to; i++) out.add(found.get(i));
        return out;
    }

    // ---- statistics ----

    static BigDecimal money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP); }

    /** The StatisticsResponse keys over some tickets: sell receipts add, sell returns subtract; the count is of sell receipts. */
    static Map<String, BigDecimal> sums(List<Doc> docs) {
        BigDecimal total = BigDecimal.ZERO; BigDecimal[] parts = new BigDecimal[PARTS.length]; int count = 0;
        java.util.Arrays.fill(parts, BigDecimal.ZERO);
        for (Doc d : docs) {
            BigDecimal s = BigDecimal.valueOf(d.sign());
            total = total.add(d.total.multiply(s));
            for (int i = 0; i < parts.length; i++) parts[i] = parts[i].add(d.parts[i].multiply(s));
            if (d.sign() > 0) count++;
        }
        Map<String, BigDecimal> m = new LinkedHashMap<>();
        m.put("TOTALSUM", money(total));
        for (int i = 0; i < parts.length; i++) m.put(PART_KEYS[i], money(parts[i]));
        m.put("TOTALCOUNT", BigDecimal.valueOf(count));
        m.put("AVERAGERECEIPT", count == 0 ? money(BigDecimal.ZERO) : total.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP));
        return m;
    }

    static Function<LocalDateTime, LocalDateTime> bucket(String duration) {
        return switch (duration.toUpperCase(Locale.ROOT)) {
            case "P1H", "PT1H" -> t -> t.truncatedTo(ChronoUnit.HOURS);
            case "P1D" -> t -> t.toLocalDate().atStartOfDay();
            case "P1W", "P7D" -> t -> t.toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay();
            default -> null;
        };
    }

    static List<Doc> inRange(List<Doc> docs, LocalDateTime from, LocalDateTime to) {
        return docs.stream().filter(d -> !d.at.isBefore(from) && !d.at.isAfter(to)).toList();
    }

    ObjectNode statistics(List<Doc> docs, Function<LocalDateTime, LocalDateTime> bucket) {
        Map<LocalDateTime, List<Doc>> byBucket = new TreeMap<>();
        for (Doc d : docs) byBucket.computeIfAbsent(bucket.apply(d.at), x -> new ArrayList<>()).add(d);
        ObjectNode o = mapper.createObjectNode();
        ObjectNode totals = o.putObject("totals");
        sums(docs).forEach(totals::put);
        ArrayNode aggs = o.putArray("aggregates");
        byBucket.forEach((start, list) -> {
            ObjectNode a = aggs.addObject().put("dateFrom", millis(start));
            sums(list).forEach(a::put);
        });
        return o;
    }

    // ---- transactions, events, billing ----

    ObjectNode transactionJson(Doc d) {
        String desc = switch (d.type) {
            case "OPEN_SHIFT" -> "transaction.open.shift " + d.shiftNumber;
            case "CLOSE_SHIFT" -> "transaction.close.shift " + d.shiftNumber;
            default -> ("sellReturn".equals(d.kind) ? "transaction.ticket.sell.return" : "transaction.ticket.sell")
                    + (d.parts[0].signum() > 0 ? ", transaction.ticket.payment.type.cash" : "")
                    + (d.parts[1].signum() > 0 ? ", transaction.ticket.payment.type.card" : "");
        };
        ObjectNode o = mapper.createObjectNode().put("id", d.id).put("shiftNumber", d.shiftNumber)
                .put("transactionDate", APP_DATE.format(d.at))
                .put("transactionType", d.type).put("transactionDescription", desc).put("fiscalId", d.fiscalId);
        if (d.total != null) return o.put("sum", money(d.total));
        // A shift report stands for the shift's receipts up to it: 0 at the opening, the shift's total at the close.
        List<Doc> receipts = d.kkm.docs.stream().filter(t -> t.type.equals("TICKET") && t.shiftNumber == d.shiftNumber && !t.at.isAfter(d.at)).toList();
        return o.put("sum", sums(receipts).get("TOTALSUM"));
    }

    ArrayNode transactions(Kkm k, LocalDate day, Integer shiftNumber) {
        ArrayNode out = mapper.createArrayNode();
        for (int i = k.docs.size() - 1; i >= 0; i--) {
            Doc d = k.docs.get(i);
            if ((day == null || d.at.toLocalDate().equals(day)) && (shiftNumber == null || d.shiftNumber == shiftNumber)) out.add(transactionJson(d));
        }
        return out;
    }

    ArrayNode history(Org org, LocalDateTime from, LocalDateTime to, long pageIdx, long pageSize) {
        List<Event> list = org.events.stream().filter(e -> !e.at.isBefore(from) && e.at.isBefore(to))
                .sorted(Comparator.comparing(Event::at).reversed()).toList();
        ArrayNode out = mapper.createArrayNode();
        for (long i = pageIdx * pageSize; i >= 0 && i < list.size() && i < (pageIdx + 1) * pageSize; i++) {
            Event e = list.get((int) i);
            out.addObject().put("date", millis(e.at)).put("desc", e.desc).put("eventType", e.type).set("kkm", kkmJson(e.kkm));
        }
        return out;
    }

    ObjectNode billingTransactions(Billing b) {
        ObjectNode o = mapper.createObjectNode();
        ArrayNode a = o.putArray("transactions");
        synchronized (b) {
            b.txns.stream().sorted(Comparator.comparing(Txn::at).reversed()).forEach(t -> a.addObject().put("id", t.id).put("type", t.type)
                    .put("transactionDate", millis(t.at)).put("sum", money(t.sum)).put("tariffId", t.tariffId).set("entity", t.entity));
        }
        return o;
    }

    static String statusDescription(int status) {
        return switch (status) {
            case 2 -> "Оплата прошла успешно";
            case 6 -> "Платёж отклонён";
            default -> "Заказ зарегистрирован, но не оплачен";
        };
    }

    /** The only way an order becomes paid: a deposit of its amount joins the organisation's billing transactions. */
    synchronized boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) return false;
        if (order.status == 2) return true;
        order.status = 2;
        Billing b = order.org.billing;
        synchronized (b) {
            long id = b.txns.stream().mapToLong(Txn::id).max().orElse(0) + 1;
            b.txns.add(new Txn(id, 1, LocalDateTime.now(zone).truncatedTo(ChronoUnit.SECONDS), order.amount, null, null));
        }
        return true;
    }
}
