// Stand-in for the API server's ticket side: reservations (seeded, since buying happens on a web
// page), smart ticketing, whole and partial cancel with commission, companions, gifts and their
// PINs, season tickets, the ticket badge and attendance check-in (DirectCert).
package standin;

import com.google.gson.*;

import java.time.*;
import java.util.*;

import static standin.Server.*;

/**
 * Builds in-memory ticket data and answers ticket, gift, season-ticket and check-in requests from
 * it, using the shared reservations, tickets, gifts, seasonTickets and members stores. seed turns
 * offsets into dates, and it keys each seeded ticket by its reservation id plus a two-digit
 * position, so "R1" gets "R101", "R102". Handlers then find a reservation through own(), or a
 * ticket through its digits. They decide what is allowed through predicates built on one another:
 * usable, then possibleGift, then possibleCompanion. They change the stored JSON objects in place,
 * so later reads through detail() and the badge count see the change. A gift is tied to a ticket
 * by id and stays pending while its "to" is null; cancelling adds each ticket's fee and its refund
 * of price plus FEE minus that fee onto the reservation.
 */
final class Tickets {
    private Tickets() {}

    static final String DONE = "예매완료", WAITING = "입금대기", CANCELED = "취소완료", SMART = "스마트티켓", PAPER = "종이티켓", BANK = "무통장입금";
    static final int FEE = 1000;

    static void seed(JsonObject d) {
        for (JsonElement e : d.getAsJsonArray("reservations")) {
            JsonObject src = e.getAsJsonObject(), r = src.deepCopy();
            String id = s(r, "id");
            r.addProperty("reserveDate", dt(day(i(r, "reserveOffset")).atTime(11, 20)));
            r.addProperty("cancelCommission", 0);
            r.addProperty("refundAmount", 0);
            r.addProperty("paid", !s(r, "state").equals(WAITING));
            JsonArray ids = new JsonArray();
            JsonArray rows = src.getAsJsonArray("tickets");
            for (int k = 0; k < rows.size(); k++) {
                JsonArray t = rows.get(k).getAsJsonArray();
                String tid = id + String.format("%02d", k + 1);
                ids.add(tid);
                tickets.put(tid, o("ticketId", tid, "res", id, "index", k, "seatName", t.get(0), "ticketKind", t.get(1), "price", t.get(2),
                        "method", t.get(3), "entered", t.get(4), "canceled", s(r, "state").equals(CANCELED), "companionName", null, "companionMobile", null));
            }
            r.add("tickets", ids);
            reservations.put(id, r);
        }
        for (JsonElement e : d.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            LocalDateTime at = day(g.remove("giftOffset").getAsInt()).atTime(12, 0);
            JsonElement rec = g.remove("receiptOffset");
            g.addProperty("giftDate", dt(at));
            g.addProperty("receiptDate", rec.isJsonNull() ? null : dt(day(rec.getAsInt()).atTime(15, 30)));
            g.addProperty("expire", dt(expiry(tickets.get(s(g, "ticket")), at)));
            gifts.add(g);
        }
        for (JsonElement e : d.getAsJsonArray("seasonTickets")) {
            JsonArray a = e.getAsJsonArray();
            seasonTickets.add(o("seasonTicketNo", a.get(0), "seasonNoEncrypt", a.get(1), "seasonTicketName", a.get(2), "teamCode", a.get(3),
                    "seatGrade", a.get(4), "zoneName", a.get(5), "seatLine", a.get(6), "seatNo", a.get(7), "owner", a.get(8)));
        }
    }

    static void routes() {
        on("GET", "members/tickets", r -> {
            JsonObject m = auth(r);
            List<String> types = Arrays.asList(Objects.requireNonNullElse(r.q("productTypes"), "TICKET").split(","));
            String state = Objects.requireNonNullElse(r.q("reserveStateType"), "RESERVED");
            String from = Objects.requireNonNullElse(r.q("startDt"), "00000000"), to = Objects.requireNonNullElse(r.q("endDt"), "99999999");
            JsonArray out = new JsonArray();
            for (JsonObject res : reservations.values()) {
                String day = ymd(LocalDateTime.parse(s(res, "reserveDate").replace(' ', 'T')).toLocalDate());
                if (!s(res, "owner").equals(s(m, "id")) || !types.contains(s(res, "type")) || day.compareTo(from) < 0 || day.compareTo(to) > 0
                        || !state.equals(listState(res))) continue;
                JsonObject x = new JsonObject();
                detail(res).entrySet().stream().limit(10).forEach(en -> x.add(en.getKey(), en.getValue()));
                out.add(x);
            }
            if (out.isEmpty()) throw fail(404, -3000, "예매 내역이 없습니다.");
            return out;
        });
        on("GET", "members/tickets/{reserveId}", r -> detail(own(r)));
        on("POST", "members/tickets/{reserveId}/ticketing", r -> {
            JsonObject res = own(r);
            if (!DONE.equals(s(res, "state")) || (game(res) != null && !LocalDate.now().isBefore(gameDay(res).plusDays(1))))
                throw fail(400, -1, "발권할 수 없는 예매입니다.");
            int n = 0;
            for (JsonObject t : tickets(res))
                if (s(t, "method") == null && !b(t, "canceled")) { t.addProperty("method", SMART); n++; }
            if (n == 0) throw fail(400, -1, "발권할 티켓이 없습니다.");
            return ok();
        });
        on("DELETE", "members/tickets/{reserveId}", r -> cancel(own(r), ""));
        on("DELETE", "members/tickets/{reserveId}/{ticketIds}", r -> cancel(own(r), r.p("ticketIds")));
        on("GET", "members/tickets/commissions/{reserveId}/{ticketIds}", r -> {
            JsonObject res = own(r);
            int fee = 0, refund = 0;
            for (JsonObject t : selection(res, r.p("ticketIds"))) { fee += commission(res, t); refund += i(t, "price") + FEE - commission(res, t); }
            return o("cancelCommission", fee, "refundAmount", refund);
        });
        on("POST", "Ticket/UpdateCompanion", r -> {
            JsonObject m = auth(r), t = tickets.get(digits(r.body("ticketNo")));
            if (t == null || !s(reservations.get(s(t, "res")), "owner").equals(s(m, "id"))) return result(-1, "티켓 정보가 없습니다.");
            if ("D".equals(r.body("type"))) {
                t.add("companionName", JsonNull.INSTANCE);
                t.add("companionMobile", JsonNull.INSTANCE);
                return result(0, "동반자 정보가 삭제되었습니다.");
            }
            String name = r.body("name"), mobile = digits(r.body("mobile"));
            if (!possibleCompanion(t)) return result(-1, "동반자를 등록할 수 없는 티켓입니다.");
            if (blank(name) || mobile.length() < 10 || mobile.length() > 11) return result(-1, "이름과 휴대폰 번호를 확인해 주세요.");
            t.addProperty("companionName", name.trim());
            t.addProperty("companionMobile", mobile);
            return result(0, "동반자 정보가 저장되었습니다.");
        });

        on("POST", "Gift/GiveTicketGift", r -> {
            JsonObject m = memberByNo(r.body("membershipNo")), t = tickets.get(digits(r.body("ticketNo")));
            if (m == null || t == null || !s(reservations.get(s(t, "res")), "owner").equals(s(m, "id"))) return giftResult(-1, "티켓 정보가 없습니다.", null);
            if (!possibleGift(t)) return giftResult(-1, "선물할 수 없는 티켓입니다.", null);
            String pin;
            do pin = String.format("%08d", RND.nextInt(100_000_000)); while (giftByPin(pin) != null);
            JsonObject g = o("ticket", s(t, "ticketId"), "from", s(m, "id"), "to", null, "pin", pin, "giftDate", dt(now()),
                    "receiptDate", null, "expire", dt(expiry(t, now())));
            gifts.add(g);
            return giftResult(0, "선물 PIN이 발급되었습니다.", g);
        });
        on("POST", "Gift/CancelTicketGift", r -> {
            JsonObject m = memberByNo(r.body("membershipNo")), g = giftOf(digits(r.body("ticketNo")));
            if (m == null || g == null || !s(g, "from").equals(s(m, "id"))) return result(-1, "보낸 선물이 없습니다.");
            if (s(g, "to") != null) return result(-1, "이미 등록된 선물은 취소할 수 없습니다.");
            gifts.remove(g);
            return result(0, "선물이 취소되었습니다.");
        });
        on("POST", "Gift/RegisterGiftPinNumber", r -> {
            JsonObject m = memberByNo(r.body("membershipNo")), g = giftByPin(digits(r.body("pin")));
            if (m == null || g == null || s(g, "to") != null) return result(-1, "유효하지 않은 PIN 번호입니다.");
            if (s(g, "expire").compareTo(dt(now())) < 0) return result(-1, "유효 기간이 지난 PIN 번호입니다.");
            if (s(g, "from").equals(s(m, "id"))) return result(-1, "본인이 보낸 선물은 등록할 수 없습니다.");
            g.addProperty("to", s(m, "id"));
            g.addProperty("receiptDate", dt(now()));
            return result(0, "선물이 등록되었습니다.");
        });
        on("POST", "Gift/CancelTicketGiftFromReceiver", r -> {
            JsonObject m = memberByNo(r.body("membershipNo")), g = giftOf(digits(r.body("ticketNo")));
            if (m == null || g == null || !s(m, "id").equals(s(g, "to"))) return result(-1, "받은 선물이 없습니다.");
            if (b(tickets.get(s(g, "ticket")), "entered")) return result(-1, "이미 사용한 티켓은 돌려보낼 수 없습니다.");
            gifts.remove(g);
            return result(0, "선물을 돌려보냈습니다.");
        });
        on("POST", "Gift/RetrieveGiftTicketList", r -> {
            JsonObject m = memberByNo(r.body("membershipNo"));
            JsonArray list = new JsonArray();
            for (JsonObject g : gifts) if (m != null && s(m, "id").equals(s(g, "to"))) list.add(giftTicket(g));
            if (list.isEmpty()) throw fail(404, -3000, "받은 선물이 없습니다.");
            JsonObject out = result(0, "OK");
            out.add("ticketList", list);
            return out;
        });

        on("POST", "Ticket/RegisterSeasonTicket", r -> {
            JsonObject m = memberByNo(r.body("membershipNo"));
            String enc = Objects.toString(r.body("seasonNoEncrypt"), "").trim();
            JsonObject st = null;
            for (JsonObject x : seasonTickets) if (s(x, "seasonNoEncrypt").equalsIgnoreCase(enc)) st = x;
            if (m == null || st == null) return result(-1, "유효하지 않은 시즌권 번호입니다.");
            if (s(st, "owner") != null) return result(-1, s(st, "owner").equals(s(m, "id")) ? "이미 등록한 시즌권입니다." : "다른 회원이 등록한 시즌권입니다.");
            st.addProperty("owner", s(m, "id"));
            return result(0, "시즌권이 등록되었습니다.");
        });
        on("POST", "Ticket/RetrieveSeasonTicketList", r -> {
            JsonObject m = memberByNo(r.body("membershipNo"));
            JsonArray list = new JsonArray();
            for (JsonObject x : seasonTickets) if (m != null && s(m, "id").equals(s(x, "owner"))) list.add(season(x));
            if (list.isEmpty()) throw fail(404, -3000, "등록된 시즌권이 없습니다.");
            JsonObject out = result(0, "OK");
            out.add("seasonTicketList", list);
            return out;
        });
        on("POST", "Ticket/RetrieveSeasonTicketDetail", r -> {
            for (JsonObject x : seasonTickets)
                if (s(x, "seasonTicketNo").equals(r.body("seasonTicketNo")) && s(x, "owner") != null) {
                    JsonObject out = result(0, "OK");
                    out.add("seasonTicketDetail", season(x));
                    return out;
                }
            return result(-1, "시즌권 정보가 없습니다.");
        });
        on("POST", "Ticket/RetrieveBadgeCount", r -> {
            JsonObject m = tokenMember(r.body("accessToken"), "access");
            if (m == null || !s(m, "membershipNumber").equals(r.body("membershipNo"))) return o("code", -3001, "count", 0);
            int n = 0;
            for (JsonObject res : reservations.values())
                if (s(res, "owner").equals(s(m, "id")) && listState(res).equals("RESERVED") && game(res) != null) n += available(res);
            for (JsonObject g : gifts) if (s(m, "id").equals(s(g, "to")) && usable(tickets.get(s(g, "ticket")))) n++;
            return o("code", 0, "count", n);
        });
        on("POST", "DirectCert/RegisterDirectCertNo", r -> {
            JsonObject m = memberByNo(r.body("membershipNo")), t = tickets.get(digits(r.body("directCertNo")));
            if (m == null || t == null) return certResult(-1, "유효하지 않은 티켓 번호입니다.", null);
            JsonObject res = reservations.get(s(t, "res")), g = giftOf(s(t, "ticketId"));
            String holder = g != null && s(g, "to") != null ? s(g, "to") : g == null ? s(res, "owner") : null;
            if (!s(m, "id").equals(holder)) return certResult(-1, "본인의 티켓이 아닙니다.", null);
            if (b(t, "canceled")) return certResult(-1, "취소된 티켓입니다.", null);
            if (b(t, "entered")) return certResult(-1, "이미 인증된 티켓입니다.", null);
            if (game(res) == null || !gameDay(res).equals(LocalDate.now())) return certResult(-1, "경기 당일에만 인증할 수 있습니다.", null);
            t.addProperty("entered", true);
            t.addProperty("enteredAt", dt(now()));
            JsonArray ins = m.getAsJsonArray("checkins");
            if (!strs(ins).contains(s(res, "gm"))) ins.add(s(res, "gm"));
            return certResult(0, "직관 인증이 완료되었습니다.", Crm.checkinEvent(s(res, "gm")));
        });
    }

    // ---- reservations ----
    static JsonObject own(Server.Req r) {
        JsonObject m = auth(r), res = reservations.get(r.p("reserveId"));
        if (res == null || !s(res, "owner").equals(s(m, "id"))) throw fail(404, -3000, "예매 정보가 없습니다.");
        return res;
    }

    static JsonObject game(JsonObject res) { return s(res, "gm") == null ? null : matches.get(s(res, "gm")); }
    static LocalDate gameDay(JsonObject res) { JsonObject g = game(res); return g == null ? null : parseYmd(s(g, "gameDate")); }

    static List<JsonObject> tickets(JsonObject res) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : strs(res.get("tickets"))) l.add(tickets.get(id));
        return l;
    }

    static boolean expired(JsonObject t) {
        LocalDate d = gameDay(reservations.get(s(t, "res")));
        return d != null && d.isBefore(LocalDate.now()) && !b(t, "entered");
    }

    static boolean usable(JsonObject t) {
        return !b(t, "canceled") && !b(t, "entered") && !expired(t) && DONE.equals(s(reservations.get(s(t, "res")), "state"));
    }

    static boolean possibleGift(JsonObject t) {
        return usable(t) && SMART.equals(s(t, "method")) && giftOf(s(t, "ticketId")) == null && s(reservations.get(s(t, "res")), "gm") != null;
    }

    static boolean possibleCompanion(JsonObject t) { return possibleGift(t) && i(t, "index") > 0; }

    static boolean cancellable(JsonObject t) { return !b(t, "canceled") && !b(t, "entered") && giftOf(s(t, "ticketId")) == null; }

    static int available(JsonObject res) {
        int n = 0;
        for (JsonObject t : tickets(res)) if (usable(t) && giftOf(s(t, "ticketId")) == null) n++;
        return n;
    }

    static boolean possibleCancel(JsonObject res) {
        String st = s(res, "state");
        if (st.equals(WAITING)) return true;
        if (!st.equals(DONE) || (gameDay(res) != null && !gameDay(res).isAfter(LocalDate.now()))) return false;
        for (JsonObject t : tickets(res)) if (PAPER.equals(s(t, "method")) || b(t, "entered")) return false;
        return tickets(res).stream().anyMatch(Tickets::cancellable);
    }

    static String listState(JsonObject res) {
        switch (s(res, "state")) {
            case WAITING: return "WAITING";
            case CANCELED: return "CANCELED";
            default:
                LocalDate d = gameDay(res);
                boolean used = d != null && (d.isBefore(LocalDate.now()) || tickets(res).stream().allMatch(t -> b(t, "canceled") || b(t, "entered")));
                return used ? "USED" : "RESERVED";
        }
    }

    /** Cancel fee per ticket: none on the booking day, 10 % within 3 days of the game, else 5 %. */
    static int commission(JsonObject res, JsonObject t) {
        LocalDate booked = LocalDate.parse(s(res, "reserveDate").substring(0, 10)), d = gameDay(res);
        if (booked.equals(LocalDate.now()) || s(res, "state").equals(WAITING)) return 0;
        boolean near = d == null || !d.isAfter(LocalDate.now().plusDays(3));
        return i(t, "price") * (near ? 10 : 5) / 100;
    }

    /** The tickets named by "123, 456" (empty = every ticket that can still be cancelled). */
    static List<JsonObject> selection(JsonObject res, String ids) {
        List<JsonObject> sel = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (blank(id)) continue;
            JsonObject t = tickets.get(digits(id));
            if (t == null || !s(t, "res").equals(s(res, "id"))) throw fail(400, -1, "예매에 없는 티켓입니다: " + id.trim());
            if (!cancellable(t)) throw fail(400, -1, "취소할 수 없는 티켓입니다: " + id.trim());
            sel.add(t);
        }
        if (sel.isEmpty()) for (JsonObject t : tickets(res)) if (cancellable(t)) sel.add(t);
        if (sel.isEmpty()) throw fail(400, -1, "취소할 티켓이 없습니다.");
        return sel;
    }

    static Object cancel(JsonObject res, String ids) {
        if (CANCELED.equals(s(res, "state"))) throw fail(400, -1, "이미 취소된 예매입니다.");
        if (!possibleCancel(res)) throw fail(400, -1, "취소할 수 없는 예매입니다.");
        List<JsonObject> sel = selection(res, ids);
        boolean waiting = WAITING.equals(s(res, "state"));
        long left = tickets(res).stream().filter(t -> !b(t, "canceled")).count();
        if (waiting && sel.size() < left) throw fail(400, -1, "입금 대기 중인 예매는 전체 취소만 할 수 있습니다.");
        if (!waiting && sel.size() < left && left < 2) throw fail(400, -1, "부분 취소할 수 없는 예매입니다.");
        if (!waiting && BANK.equals(s(res, "pay")) && members.get(s(res, "owner")).get("refundAccount").isJsonNull())
            throw fail(400, -8140, "환불 받을 계좌를 먼저 등록해 주세요.");
        for (JsonObject t : sel) {
            int fee = commission(res, t);
            t.addProperty("canceled", true);
            res.addProperty("cancelCommission", i(res, "cancelCommission") + fee);
            if (!waiting) res.addProperty("refundAmount", i(res, "refundAmount") + i(t, "price") + FEE - fee);
        }
        if (tickets(res).stream().allMatch(t -> b(t, "canceled"))) {
            res.addProperty("state", CANCELED);
            res.addProperty("canceledAt", dt(now()));
        }
        return ok();
    }

    /** TicketsReserveDetail (its first ten fields are the list item, Tickets.Tickets); while it can be cancelled, cancelCommission and
     *  refundAmount tell what cancelling the rest would cost and return (the cancel screen shows them), after that what it did. */
    static JsonObject detail(JsonObject res) {
        if (res == null) return null;
        JsonObject g = game(res), team = teams.get(g == null ? s(res, "team") : s(g, "tcodeH")), lg = leagues.get(g == null ? s(League.current(), "glkey") : s(g, "glkey"));
        LocalDate d = g == null ? parseYmd(s(lg, "gameDateStart")) : parseYmd(s(g, "gameDate"));
        String time = g == null ? "00:00" : s(g, "gameStart").substring(0, 2) + ":" + s(g, "gameStart").substring(2);
        String st = s(res, "state"), pay = s(res, "pay"), web = League.teamSite(s(team, "tcode"));
        boolean canceled = st.equals(CANCELED), paid = b(res, "paid");
        int purchase = 0, count = 0, fee = i(res, "cancelCommission"), refund = i(res, "refundAmount");
        if (possibleCancel(res)) { // what cancelling every ticket still cancellable would cost and return now
            fee = 0;
            refund = 0;
            for (JsonObject t : selection(res, "")) { fee += commission(res, t); refund += paid ? i(t, "price") + FEE - commission(res, t) : 0; }
        }
        Set<String> methods = new HashSet<>();
        JsonArray details = new JsonArray(), seats = new JsonArray();
        for (JsonObject t : tickets(res)) {
            purchase += i(t, "price");
            count++;
            methods.add(Objects.toString(s(t, "method"), ""));
            seats.add(s(t, "seatName"));
            JsonObject gift = giftOf(s(t, "ticketId"));
            boolean pending = gift != null && s(gift, "to") == null;
            details.add(o("ticketId", s(t, "ticketId"), "seatName", s(t, "seatName"), "ticketKind", s(t, "ticketKind"), "ticketPrice", i(t, "price"),
                    "ticketCommission", FEE, "ticketingMethod", s(t, "method"), "isCanceled", b(t, "canceled"), "isEntered", b(t, "entered"),
                    "isExpired", expired(t), "possibleGift", possibleGift(t), "possibleCompanion", possibleCompanion(t),
                    "companionName", s(t, "companionName"), "companionMobile", s(t, "companionMobile"),
                    "giftReceiptDate", gift == null || pending ? null : s(gift, "receiptDate").substring(0, 16),
                    "giftPinCode", pending ? s(gift, "pin") : null, "giftPinExpiredTime", pending ? s(gift, "expire").substring(0, 16) : null,
                    "giftMsg", pending ? giftMsg(gift) : null, "ticketSeatUrl", web + "/ticket/seat/" + s(t, "ticketId")));
        }
        String name = g == null ? s(res, "product") : League.teamName(s(g, "tcodeH")) + " vs " + League.teamName(s(g, "tcodeA"));
        return o("reserveId", s(res, "id"), "productType", s(res, "type"), "gameDate", f(d, "yyyy.MM.dd"), "gameWeek", week(d), "gameTime", time,
                "gamePlace", s(team, "stadium"), "gameName", name, "leagueName", s(lg, "seasonNameF"), "ticketCount", count,
                "homeTeamCode", s(team, "tcode"), "reserveDate", s(res, "reserveDate"), "reserveState", st, "availableTicketCount", available(res),
                "deliveryMethodCode", "SITE", "deliveryZipCode", "", "deliveryAddress", "", "deliveryAddressDetail", "", "surveyAnswerList", new JsonArray(),
                "possibleCancel", possibleCancel(res), "possiblePartialCancel", st.equals(DONE) && possibleCancel(res) && tickets(res).stream().filter(Tickets::cancellable).count() > 1,
                "isCanceled", canceled, "possibleCreditCardReceipt", !pay.equals(BANK) && paid, "creditCardReceiptUrl", web + "/receipt/card/" + s(res, "id"),
                "possibleCashReceipt", pay.equals(BANK) && paid, "cashReceiptUrl", web + "/receipt/cash/" + s(res, "id"),
                "cashReceiptState", pay.equals(BANK) && st.equals(DONE) ? "POSSIBLE" : "IMPOSSIBLE",
                "ticketingMethod", methods.size() == 1 && !methods.contains("") ? methods.iterator().next() : null,
                "precautions", st.equals(WAITING) ? "입금 기한까지 입금하지 않으면 예매가 자동 취소됩니다." : "경기 시작 4시간 전까지 취소할 수 있습니다.",
                "virtualAccountBank", st.equals(WAITING) ? "가람은행" : "", "virtualAccountNumber", st.equals(WAITING) ? "5620" + s(res, "id") + "01" : "",
                "virtualAccountHolder", st.equals(WAITING) ? "리그티켓" : "", "virtualAccountAmount", st.equals(WAITING) ? purchase + FEE * count : 0,
                "paymentDate", paid ? s(res, "reserveDate") : "", "paymentMethod", pay,
                "purchaseAmount", purchase, "commission", FEE * count, "mobileCommission", 0, "pointUseAmount", 0, "dcAmount", 0,
                "amount", purchase + FEE * count, "cancelCommission", fee, "refundAmount", refund,
                "seasonSeatInfo", s(res, "type").equals("SEASON_T") ? seats : null, "ticketSeatUrl", web + "/ticket/seat/" + s(res, "id"), "details", details);
    }

    // ---- gifts ----
    static JsonObject giftOf(String ticketId) {
        for (JsonObject g : gifts) if (s(g, "ticket").equals(ticketId)) return g;
        return null;
    }

    static JsonObject giftByPin(String pin) {
        for (JsonObject g : gifts) if (s(g, "pin").equals(pin)) return g;
        return null;
    }

    /** A PIN lasts three days, and never beyond the start of the game. */
    static LocalDateTime expiry(JsonObject t, LocalDateTime from) {
        JsonObject g = game(reservations.get(s(t, "res")));
        LocalDateTime start = parseYmd(s(g, "gameDate")).atTime(LocalTime.parse(s(g, "gameStart").substring(0, 2) + ":" + s(g, "gameStart").substring(2)));
        return from.plusDays(3).isBefore(start) ? from.plusDays(3) : start;
    }

    static String giftMsg(JsonObject g) {
        return s(members.get(s(g, "from")), "name") + "님이 티켓을 선물했습니다. URL 에서 PIN 번호 " + s(g, "pin") + " 을(를) 등록해 주세요.";
    }

    static JsonObject giftResult(int code, String msg, JsonObject g) {
        return o("code", code, "message", msg, "pin", g == null ? "" : s(g, "pin"), "giftMsg", g == null ? "" : giftMsg(g),
                "pinNoExpireDate", g == null ? "" : s(g, "expire").substring(0, 16));
    }

    static JsonObject giftTicket(JsonObject g) {
        JsonObject t = tickets.get(s(g, "ticket")), res = reservations.get(s(t, "res")), m = game(res), d = detail(res);
        String status = b(t, "canceled") ? "취소" : b(t, "entered") ? "사용완료" : expired(t) ? "기간만료" : "사용가능";
        return o("purchaseDate", s(res, "reserveDate"), "no", s(t, "ticketId"), "price", s(t, "price"), "ticketType", s(t, "ticketKind"),
                "status", status, "team", League.teamName(s(m, "tcodeH")), "seat", s(t, "seatName"), "ticketingDate", s(res, "reserveDate"),
                "checkinDate", s(t, "enteredAt"), "giftDate", s(g, "giftDate"), "giftReceiptDate", s(g, "receiptDate"),
                "giftSender", s(members.get(s(g, "from")), "name"), "seasonName", s(leagues.get(s(m, "glkey")), "seasonName"),
                "gameName", s(d, "gameName"), "gameDate", parseYmd(s(m, "gameDate")) + "T" + s(d, "gameTime") + ":00",
                "awayTeam", League.teamName(s(m, "tcodeA")), "stadium", s(d, "gamePlace"),
                "isPossibleDirectCert", usable(t) && gameDay(res).equals(LocalDate.now()), "homeTeamCode", s(m, "tcodeH"),
                "ticketSeatUrl", League.teamSite(s(m, "tcodeH")) + "/ticket/seat/" + s(t, "ticketId"));
    }

    // ---- season tickets, check-in ----
    static JsonObject season(JsonObject x) {
        JsonObject out = x.deepCopy();
        out.remove("seasonNoEncrypt");
        out.remove("owner");
        out.addProperty("guideText", "입장 시 이 QR 코드를 보여 주세요.");
        out.addProperty("seasonName", s(League.current(), "seasonName"));
        out.addProperty("userName", s(members.get(s(x, "owner")), "name"));
        out.addProperty("stadiumName", s(teams.get(s(x, "teamCode")), "stadium"));
        return out;
    }

    static JsonObject certResult(int code, String msg, String eventGuid) {
        return o("code", code, "message", msg, "event", o("isEvent", eventGuid != null, "eventGuid", eventGuid));
    }
}
