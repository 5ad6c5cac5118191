/*
 * A stand-in for the charging backend, which commands the charging stations and can't be had here.
 * A small HTTP server on 127.0.0.1 answers the calls of api/RemoteApi.kt from its state in memory:
 * stations and the users present at start come from stubs/backend/stations.json, the rest is made
 * by the calls and by the members tests use to set up state. Errors are bodies of
 * api/Result.Error's shape with the codes of api/ApiErrors.kt.
 */
package com.obsavik.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ChargingBackend {

    /** A user account and what belongs to it; tests may read and change its fields. */
    public static final class User {
        public long id;
        public String email;
        public String password;
        public boolean termsAccepted = true;
        /** The attached payment method's id; null when the user has none. */
        public String paymentMethod;
        public boolean resetRequested;
        /** Bodies of the user's failed payments, keyed as api/PaymentWithStatus. */
        public final List<JsonObject> failedPayments = new ArrayList<>();
        /** RFID cards and car ids: identifier to name. */
        public final Map<String, String> rfidCards = new LinkedHashMap<>();
        public final Map<String, String> carIds = new LinkedHashMap<>();
    }

    /** A charging session at one connector, in epoch seconds, kept in sessions; stop is 0 while it runs. */
    private static final class Session {
        final User user;
        final JsonObject station;
        final JsonObject connector;
        final long start;
        final long duration;
        long stop;

        Session(User user, JsonObject station, JsonObject connector, long start, long duration) {
            this.user = user;
            this.station = station;
            this.connector = connector;
            this.start = start;
            this.duration = duration;
            sessions.add(this);
        }
    }

    /** An error reply: HTTP status and the code of api/ApiErrors.kt. */
    private static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code) {
            this.status = status;
            this.code = code;
        }
    }

    /** Dates as screen/Injector.kt's Gson reads them. */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

    private static HttpServer server;
    private static String baseUrl;
    private static long lastUserId;
    private static List<JsonObject> stations = new ArrayList<>();
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final List<Session> sessions = new ArrayList<>();

    /**
     * Starts the server with fresh state from stubs/backend/stations.json (read from the project
     * root) and returns its base URL, "http://127.0.0.1:PORT/api/".
     */
    public static String start() throws IOException {
        stop();
        synchronized (ChargingBackend.class) {
            JsonObject data = JsonParser.parseString(
                    Files.readString(Path.of("stubs/backend/stations.json"))).getAsJsonObject();
            stations = new ArrayList<>();
            data.getAsJsonArray("Stations").forEach(s -> stations.add(s.getAsJsonObject()));
            users.clear();
            sessions.clear();
            lastUserId = 0;
            for (JsonElement e : data.getAsJsonArray("Users")) {
                JsonObject o = e.getAsJsonObject();
                User u = addUser(o.get("Email").getAsString(), o.get("Password").getAsString());
                u.paymentMethod = o.get("PaymentMethod").getAsString();
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/api/", ChargingBackend::serve);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
            return baseUrl;
        }
    }

    /** Stops the server outside the lock, as a request in flight may be waiting for it. */
    public static void stop() {
        HttpServer running;
        synchronized (ChargingBackend.class) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    /** Adds a user who has accepted the terms and has no payment method. */
    public static synchronized User addUser(String email, String password) {
        User u = new User();
        u.id = ++lastUserId;
        u.email = email;
        u.password = password;
        users.put(email.toLowerCase(), u);
        return u;
    }

    public static synchronized User user(String email) {
        return users.get(email.toLowerCase());
    }

    /** Gives the user a failed payment of amount in minor units (cents); returns its body. */
    public static synchronized JsonObject addFailedPayment(String email, double amount) {
        User u = user(email);
        JsonObject p = obj("PaymentMethodID", u.paymentMethod == null ? "pm_none" : u.paymentMethod,
                "Description", "Charging", "AmountToPay", amount, "Currency", "CHF",
                "StripeClientSecret", "pi_" + u.id + "_secret_" + UUID.randomUUID(), "PaymentState", 0,
                "PaymentLink", "", "PaymentErrorCode", "card_declined",
                "PaymentErrorMessage", "Your card was declined.",
                "PaymentErrorDocUrl", "https://stripe.com/docs/error-codes/card-declined",
                "PaymentErrorDeclineCode", "generic_decline");
        u.failedPayments.add(p);
        return p;
    }

    /**
     * Adds a charging of the user at a station's connector, in epoch seconds: with stop 0 it is
     * still running (the connector is occupied), else it is a row of the user's history.
     */
    public static synchronized void addCharging(String email, String station, int connector, long start, long stop) {
        JsonObject s = station(station);
        Session x = new Session(user(email), s, connector(s, connector), start, stop == 0 ? 172800 : stop - start);
        if (stop == 0) setState(x, 2);
        x.stop = stop;
    }

    private static synchronized void serve(HttpExchange ex) throws IOException {
        String call = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring("/api/".length());
        int status = 200;
        Object reply;
        try {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            reply = answer(call, q, body, ex.getRequestHeaders().getFirst("Authorization"));
        } catch (Fail f) {
            status = f.status;
            reply = obj("Code", f.code, "Domain", "obsavik", "DebugMessage", call);
        } catch (RuntimeException e) {
            status = 400;
            reply = obj("Code", "bad_request", "Domain", "obsavik", "DebugMessage", String.valueOf(e));
        }
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply
                : reply == null ? new byte[0] : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/png" : "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The reply to one call ("METHOD path"): PNG bytes, null for an empty body, or what GSON writes. */
    private static Object answer(String call, Map<String, String> q, JsonObject body, String auth) {
        if (call.startsWith("GET image/")) return image(call.substring("GET image/".length()));
        switch (call) {
            case "GET stations":
                if (q.containsKey("id")) return details(station(q.get("id")));
                String term = q.getOrDefault("searchTerm", "").toLowerCase();
                boolean onlyAvailable = Boolean.parseBoolean(q.get("onlyAvailable"));
                String[] ll = q.getOrDefault("location", "0,0").split(",");
                double lat = Double.parseDouble(ll[0]);
                double lng = Double.parseDouble(ll[1]);
                return stations.stream()
                        .filter(s -> text(s, "Name").contains(term) || text(s, "Address").contains(term))
                        .filter(s -> !onlyAvailable || state(s) == 1 || state(s) == 6)
                        .sorted(Comparator.comparingDouble(s -> Math.pow(num(s, "Latitude") - lat, 2)
                                + Math.pow((num(s, "Longitude") - lng) * Math.cos(Math.toRadians(lat)), 2)))
                        .map(s -> summary(s, 0)).toList();
            case "GET stations/search":
                for (JsonObject s : stations) {
                    for (JsonElement c : s.getAsJsonArray("Connectors")) {
                        if (text(c.getAsJsonObject(), "Qr").equals(q.get("qr").toLowerCase())) {
                            return summary(s, c.getAsJsonObject().get("Id").getAsInt());
                        }
                    }
                }
                throw new Fail(404, "resource_not_found");
            case "POST users":
                String email = body.get("Email").getAsString();
                String password = body.get("Password").getAsString();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "invalid_email");
                if (password.length() < 8) throw new Fail(400, "invalid_password");
                if (user(email) != null) throw new Fail(409, "account_already_exists");
                User created = addUser(email, password);
                created.termsAccepted = false;
                return userJson(created);
            case "POST users/reset":
                User known = user(q.get("email"));
                if (known == null) throw new Fail(404, "resource_not_found");
                known.resetRequested = true;
                return null;
            default:
                break;
        }
        User u = signedIn(auth);
        switch (call) {
            case "GET stations/favorite":
                return sessions.stream().filter(x -> x.user == u).map(x -> x.station).distinct()
                        .map(s -> summary(s, 0)).toList();
            case "GET users":
                return userJson(u);
            case "DELETE users/account":
                sessions.stream().filter(x -> x.user == u && x.stop == 0).forEach(x -> end(x, now()));
                sessions.removeIf(x -> x.user == u);
                users.values().remove(u);
                return null;
            case "POST TermsAndConditions":
                u.termsAccepted = true;
                return true;
            case "GET chargings":
                return sessions.stream().filter(x -> x.user == u && x.stop == 0)
                        .map(ChargingBackend::charging).toList();
            case "POST v2/chargings":
                JsonObject s = station(body.get("StationId").getAsString());
                JsonObject c = connector(s, body.get("Connector").getAsInt());
                if (!u.failedPayments.isEmpty()) throw new Fail(402, "unauthorized_payments");
                if (u.paymentMethod == null) throw new Fail(402, "missing_payment_method");
                if (state(c) != 1 && state(c) != 6) throw new Fail(400, "bad_request");
                setState(new Session(u, s, c, now(), body.get("Duration").getAsLong()), 2);
                // The car the connector reports, when the user has not named it yet
                JsonObject car = c.getAsJsonObject("Car");
                boolean named = car == null || u.carIds.containsKey(car.get("Identifier").getAsString());
                return obj("Status", 0, "CarAssignment", named ? null : car);
            case "DELETE chargings":
                Session running = sessions.stream().filter(x -> x.user == u && x.stop == 0
                                && x.station.get("ID").getAsString().equals(q.get("id"))
                                && x.connector.get("Id").getAsString().equals(q.get("connector")))
                        .findFirst().orElseThrow(() -> new Fail(404, "resource_not_found"));
                end(running, now());
                return null;
            case "GET chargings/history":
                long from = Long.parseLong(q.get("from"));
                long to = Long.parseLong(q.get("to"));
                return sessions.stream().filter(x -> x.user == u && x.stop != 0 && x.start >= from && x.start <= to)
                        .map(ChargingBackend::historyRow).toList();
            case "GET RFIDUserMapping":
            case "GET CarIdMapping":
                return ids(u, call).entrySet().stream()
                        .map(e -> obj("Name", e.getValue(), "Identifier", e.getKey())).toList();
            case "POST RFIDUserMapping":
            case "POST CarIdMapping":
                String id = body.get("Identifier").getAsString();
                if (id.isBlank()) throw new Fail(400, "bad_request");
                if (users.values().stream().anyMatch(o -> ids(o, call).containsKey(id))) {
                    throw new Fail(409, "rfid_tag_taken");
                }
                ids(u, call).put(id, body.get("Name").getAsString());
                return id;
            case "DELETE RFIDUserMapping":
            case "DELETE CarIdMapping":
                String gone = q.get("identifier");
                if (ids(u, call).remove(gone) == null) throw new Fail(404, "resource_not_found");
                return gone;
            case "GET PaymentCreateSetupIntent":
                return "seti_" + u.id + "_secret_" + UUID.randomUUID();
            case "POST PaymentAttachPaymentMethod":
                String method = q.getOrDefault("paymentMethodId", "");
                if (method.isBlank()) throw new Fail(400, "bad_request");
                u.paymentMethod = method;
                return null;
            case "GET FailedChargingPaymentHistory":
                return u.failedPayments;
            default:
                throw new Fail(404, "resource_not_found");
        }
    }

    private static User signedIn(String auth) {
        if (auth != null && auth.startsWith("Basic ")) {
            String[] pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()),
                    StandardCharsets.ISO_8859_1).split(":", 2);
            User u = user(pair[0]);
            if (u != null && pair.length == 2 && u.password.equals(pair[1])) return u;
        }
        throw new Fail(401, "unauthorized");
    }

    private static void end(Session x, long stop) {
        x.stop = stop;
        setState(x, 1);
    }

    /** Sets the connector's state; the station is free while any of its connectors is. */
    private static void setState(Session x, int state) {
        x.connector.addProperty("State", state);
        boolean free = false;
        for (JsonElement c : x.station.getAsJsonArray("Connectors")) free |= state(c.getAsJsonObject()) == 1;
        x.station.addProperty("State", free ? 1 : 2);
    }

    private static JsonObject station(String id) {
        return stations.stream().filter(s -> s.get("ID").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(404, "resource_not_found"));
    }

    private static JsonObject connector(JsonObject station, int id) {
        for (JsonElement c : station.getAsJsonArray("Connectors")) {
            if (c.getAsJsonObject().get("Id").getAsInt() == id) return c.getAsJsonObject();
        }
        throw new Fail(404, "resource_not_found");
    }

    private static JsonObject summary(JsonObject s, int selectedConnector) {
        JsonObject o = copy(s, "ID", "Name", "Description", "Address", "Latitude", "Longitude", "ImageIds", "State");
        o.add("Connectors", connectors(s));
        o.addProperty("SelectedConnectorId", selectedConnector);
        return o;
    }

    private static JsonObject details(JsonObject s) {
        JsonObject o = copy(s, "ID", "Name", "Description", "Address", "Latitude", "Longitude", "State",
                "CanBeManaged", "StationSubType", "ContactDetails");
        o.add("Images", GSON.toJsonTree(s.getAsJsonArray("ImageIds").asList().stream()
                .map(id -> obj("Id", id, "Url", baseUrl + "image/" + id.getAsString())).toList()));
        o.add("Connectors", connectors(s));
        return o;
    }

    /** The station's connectors as the app reads them, with the power of a running charging. */
    private static JsonElement connectors(JsonObject s) {
        return GSON.toJsonTree(s.getAsJsonArray("Connectors").asList().stream().map(e -> {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = copy(c, "Id", "DeviceID", "Name", "Description", "Price", "State", "PlugType", "MaxPower",
                    "AccessType");
            boolean charging = sessions.stream().anyMatch(x -> x.connector == c && x.stop == 0);
            o.addProperty("ActivePower", charging ? num(c, "MaxPower") / 1000 : 0.0);
            return o;
        }).toList());
    }

    /**
     * A running charging; the car takes the connector's full power all along, energy is paid per
     * kWh and parking per hour.
     */
    private static JsonObject charging(Session x) {
        return obj("Id", x.station.get("ID"), "Connector", x.connector.get("Id"),
                "Station", summary(x.station, x.connector.get("Id").getAsInt()),
                "Start", x.start, "End", x.start + x.duration, "ActivePower", num(x.connector, "MaxPower") / 1000,
                "Consumption", kwh(x), "Costs", energyCosts(x) + parkingCosts(x), "Currency", currency(x));
    }

    private static JsonObject historyRow(Session x) {
        return obj("StationID", x.station.get("ID"), "StationName", x.station.get("Name"),
                "StartTime", new Date(x.start * 1000), "Durration", x.stop - x.start, "Consumption", kwh(x),
                "PriceConsumption", energyCosts(x), "PriceParkingTime", parkingCosts(x),
                "StationUserID", x.station.get("OwnerId"), "PriceUnit", currency(x));
    }

    private static double hours(Session x) {
        return ((x.stop == 0 ? now() : x.stop) - x.start) / 3600.0;
    }

    private static double kwh(Session x) {
        return num(x.connector, "MaxPower") / 1000 * hours(x);
    }

    private static double energyCosts(Session x) {
        return kwh(x) * num(x.connector.getAsJsonObject("Price"), "EnergyPrice");
    }

    private static double parkingCosts(Session x) {
        return hours(x) * num(x.connector.getAsJsonObject("Price"), "ParkingPrice");
    }

    private static JsonElement currency(Session x) {
        return x.connector.getAsJsonObject("Price").get("Currency");
    }

    private static JsonObject userJson(User u) {
        // The card's last digits stand for the payment method's last characters
        String card = u.paymentMethod == null ? null
                : u.paymentMethod.substring(Math.max(0, u.paymentMethod.length() - 4));
        return obj("Id", u.id, "Username", u.email, "Email", u.email, "Balance", 0.0, "PriceUnit", "CHF",
                "IsStationOwner", false,
                "DriverPaymentAccount", obj("Last4CardDigits", card, "HasValidPaymentSource", card != null),
                "TermsAndConditionsAccepted", u.termsAccepted);
    }

    private static Map<String, String> ids(User u, String call) {
        return call.endsWith("RFIDUserMapping") ? u.rfidCards : u.carIds;
    }

    /** A plain 16 by 16 PNG for each image a station names. */
    private static byte[] image(String id) {
        if (stations.stream().noneMatch(s -> s.getAsJsonArray("ImageIds").contains(new JsonPrimitive(id)))) {
            throw new Fail(404, "resource_not_found");
        }
        return Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOI6dpBEmIY1TCqYf"
                + "hqAAC8J54QKaroyQAAAABJRU5ErkJggg==");
    }

    /** A JSON object of key, value pairs, each value as GSON writes it. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k));
        }
        return o;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString().toLowerCase() : "";
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static int state(JsonObject o) {
        return o.get("State").getAsInt();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
