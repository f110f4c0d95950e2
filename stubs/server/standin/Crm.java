// Stand-in for the CRM API: events (roulette, option and text answers, draws), coupons, the CRM
// alarm inbox and push-open results. Calls carry the CRM token issued by auth/accesstoken/crm.
package standin;

import com.google.gson.*;

import java.time.LocalDate;
import java.util.*;

import static standin.Server.*;

final class Crm {
    private Crm() {}

    static final String READY = "준비중", ING = "진행중", COUNTING = "집계중", END = "종료";

    static void seed(JsonObject d) {
        for (JsonElement x : d.getAsJsonArray("events")) {
            JsonObject e = x.getAsJsonObject().deepCopy(), gifts = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement g : e.getAsJsonArray("gifts")) {
                JsonArray a = g.getAsJsonArray();
                list.add(o("guid", s(e, "guid") + "-G" + a.get(0).getAsString(), "ranking", a.get(0), "label", a.get(1),
                        "imageUrl", s(site, "res") + "/gift/" + s(e, "guid") + "-" + a.get(0).getAsString() + ".png", "giftCount", a.get(2)));
            }
            e.add("gifts", list);
            events.put(s(e, "guid"), e);
        }
        for (JsonElement x : d.getAsJsonArray("entries")) {
            JsonArray a = x.getAsJsonArray();
            entries.add(o("event", a.get(0), "member", a.get(1), "value", a.get(2), "date", dt(day(a.get(3).getAsInt()).atTime(20, 0)), "ranking", a.get(4)));
        }
        for (JsonElement x : d.getAsJsonArray("coupons")) {
            JsonArray a = x.getAsJsonArray();
            coupons.add(o("couponGuid", a.get(0), "couponNo", a.get(1), "couponName", a.get(2), "couponType", a.get(3), "couponUnitType", a.get(4),
                    "couponValue", a.get(5), "teamCode", a.get(6), "receipt", a.get(7), "validEnd", a.get(8), "total", a.get(9), "used", a.get(10), "owner", a.get(11)));
        }
        int k = 0;
        for (JsonElement x : d.getAsJsonArray("alarms")) {
            JsonArray a = x.getAsJsonArray();
            k++;
            crmAlarms.add(alarm(a.get(0).getAsString(), day(a.get(1).getAsInt()), a.get(2).getAsString(), a.get(3).getAsString(),
                    a.get(4).getAsString(), a.get(5).getAsJsonObject(), "PUSH-" + k));
        }
    }

    static JsonObject alarm(String member, LocalDate date, String title, String content, String type, JsonObject extra, String guid) {
        JsonObject data = o("channel", "CRM", "type", type, "isLogin", "false", "reserveNo", "", "eventType", "", "eventGuid", "",
                "teamCode", "", "noticeNo", "", "alarmGuid", guid, "outLink", "", "subType", "");
        extra.entrySet().forEach(en -> data.add(en.getKey(), en.getValue()));
        return o("member", member, "pushGuid", guid, "sendDate", f(date, "yyyy-MM-dd"), "title", title, "content", content,
                "message", o("data", data), "openDate", null);
    }

    /** The member the CRM bearer token names; the body's membershipNo must be that member's. */
    static JsonObject crm(Server.Req r) {
        String id = crmTokens.get(Objects.toString(r.header("Authorization"), "").replaceFirst("^Bearer\\s*", ""));
        if (id == null || !members.containsKey(id)) throw fail(401, 401, "로그인이 필요합니다.");
        JsonObject m = members.get(id);
        if (!s(m, "membershipNumber").equals(r.body("membershipNo"))) throw fail(400, -9999, "회원 정보가 일치하지 않습니다.");
        return m;
    }

    static void routes() {
        on("POST", "Event/RetrieveEventList", r -> {
            crm(r);
            String type = Objects.requireNonNullElse(r.body("eventType"), "ALL");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : events.values()) if (type.equals("ALL") || type.equals(s(e, "type"))) list.add(eventData(e));
            list.sort(Comparator.comparing((JsonObject e) -> s(e, "eventStartDate")).reversed());
            return o("code", 0, "message", "OK", "eventList", list);
        });
        on("POST", "Event/RetrieveMyEventResult", r -> {
            JsonObject m = crm(r);
            JsonArray list = new JsonArray();
            for (JsonObject en : entries) {
                if (!s(en, "member").equals(s(m, "id"))) continue;
                JsonObject e = events.get(s(en, "event")), x = eventData(e);
                settle(e);
                x.addProperty("enterDate", crmDate(java.time.LocalDateTime.parse(s(en, "date").replace(' ', 'T'))));
                x.addProperty("isWin", s(en, "ranking") != null);
                list.add(x);
            }
            return o("code", 0, "message", "OK", "eventList", list);
        });
        on("POST", "Event/RetrieveEventDetail", r -> {
            JsonObject m = crm(r), e = events.get(r.body("eventGuid"));
            if (e == null) return result(-1, "이벤트 정보가 없습니다.");
            JsonObject out = result(0, "OK");
            out.add("eventDetail", detail(e, m));
            return out;
        });
        on("POST", "Event/EnterEvent", r -> {
            JsonObject m = crm(r), e = events.get(r.body("eventGuid"));
            String value = Objects.toString(r.body("enterValue"), "").trim(), why = refusal(e, m);
            if (why == null && !s(e, "type").equals(r.body("eventType"))) why = "이벤트 종류가 올바르지 않습니다.";
            if (why == null && value.isEmpty()) why = "답을 입력해 주세요.";
            if (why == null && s(e, "type").equals("OPTION") && !options(e).contains(value)) why = "보기에 없는 답입니다.";
            if (why != null) return result(-1, why);
            enter(e, m, value, correct(e, value));
            return result(0, "응모가 완료되었습니다.");
        });
        on("POST", "Event/EnterRouletteEvent", r -> {
            JsonObject m = crm(r), e = events.get(r.body("eventGuid"));
            String why = refusal(e, m);
            if (why == null && !s(e, "type").equals("ROULETTE")) why = "룰렛 이벤트가 아닙니다.";
            if (why != null) return o("code", -1, "message", why, "result", null);
            JsonObject en = enter(e, m, null, true), gift = null;
            JsonArray gifts = e.getAsJsonArray("gifts");
            int sector = gifts.size();
            for (int k = 0; k < gifts.size(); k++)
                if (gifts.get(k).getAsJsonObject().get("ranking").getAsString().equals(s(en, "ranking"))) { gift = gifts.get(k).getAsJsonObject(); sector = k; }
            String angle = String.valueOf(sector * 360 / (gifts.size() + 1) + 180 / (gifts.size() + 1));
            en.addProperty("value", angle);
            return o("code", 0, "message", gift == null ? "아쉽지만 다음 기회에!" : "당첨을 축하합니다!", "result",
                    o("isWin", gift != null, "angle", angle, "giftImageUrl", gift == null ? "" : s(gift, "imageUrl"),
                            "giftValue", gift == null ? "" : s(gift, "ranking"), "giftLabel", gift == null ? "" : s(gift, "label")));
        });
        on("POST", "Coupon/RetrieveMyCoupon", r -> {
            JsonObject m = crm(r);
            JsonArray list = new JsonArray();
            for (JsonObject c : coupons) if (s(c, "owner").equals(s(m, "id"))) list.add(coupon(c));
            if (list.isEmpty()) throw fail(404, -3000, "보유한 쿠폰이 없습니다.");
            return o("code", 0, "message", "OK", "couponList", list);
        });
        on("POST", "Alarm/RetrieveAlarmList", r -> {
            JsonObject m = crm(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : crmAlarms) if (s(a, "member").equals(s(m, "id"))) list.add(view(a));
            list.sort(Comparator.comparing((JsonObject a) -> s(a, "sendDate")).reversed());
            return o("code", 0, "message", "OK", "alarmList", list);
        });
        on("POST", "Alarm/RetrieveAlarmDetail", r -> {
            for (JsonObject a : crmAlarms)
                if (s(a, "pushGuid").equals(r.body("alarmGuid", "pushGuid"))) return o("code", 0, "message", "OK", "alarm", view(a));
            return result(-1, "알림 정보가 없습니다.");
        });
        on("POST", "Alarm/UpdatePushResult", r -> {
            String guid = r.body("pushGuid"), at = r.body("openDate");
            pushResults.add(o("pushGuid", guid, "openDate", at, "received", dt(now())));
            for (JsonObject a : crmAlarms)
                if (s(a, "pushGuid").equals(guid)) { a.addProperty("openDate", at); return result(0, "OK"); }
            return result(-1, "알림 정보가 없습니다.");
        });
    }

    // ---- events ----
    static String status(JsonObject e) {
        LocalDate now = LocalDate.now(), start = day(i(e, "start")), end = day(i(e, "end"));
        if (now.isBefore(start)) return READY;
        if (!now.isAfter(end)) return ING;
        return !b(e, "drawLots") && !now.isAfter(end.plusDays(3)) ? COUNTING : END;
    }

    static JsonObject eventData(JsonObject e) {
        JsonObject g = s(e, "gm") == null ? null : matches.get(s(e, "gm"));
        return o("eventGuid", s(e, "guid"), "eventType", s(e, "type"), "eventName", s(e, "name"),
                "eventDate", crmDate(day(i(e, "start")).atStartOfDay()), "eventStartDate", crmDate(day(i(e, "start")).atStartOfDay()),
                "eventEndDate", crmDate(day(i(e, "end")).atTime(23, 59, 59)), "eventStatus", status(e), "homeTeamCode", s(e, "team"),
                "homeTeamName", League.teamName(s(e, "team")),
                "gameName", g == null ? "" : League.teamName(s(g, "tcodeH")) + " vs " + League.teamName(s(g, "tcodeA")),
                "gameDate", g == null ? "" : crmDate(parseYmd(s(g, "gameDate")).atTime(Integer.parseInt(s(g, "gameStart").substring(0, 2)), 0)));
    }

    static JsonObject entry(JsonObject e, JsonObject m) {
        for (JsonObject en : entries) if (s(en, "event").equals(s(e, "guid")) && s(en, "member").equals(s(m, "id"))) return en;
        return null;
    }

    static List<String> options(JsonObject e) {
        List<String> l = new ArrayList<>();
        if (e.has("options")) for (JsonElement o : e.getAsJsonArray("options")) l.add(o.getAsJsonArray().get(0).getAsString());
        return l;
    }

    static boolean correct(JsonObject e, String value) {
        return blank(s(e, "answer")) || s(e, "answer").equalsIgnoreCase(value.trim());
    }

    /** Why the member may not enter now (null = may enter). */
    static String refusal(JsonObject e, JsonObject m) {
        if (e == null) return "이벤트 정보가 없습니다.";
        if (!status(e).equals(ING)) return "참여 기간이 아닙니다.";
        if (entry(e, m) != null) return "이미 참여한 이벤트입니다.";
        if (b(e, "checkin") && !strs(m.get("checkins")).contains(s(e, "gm"))) return "직관 인증 후 참여할 수 있습니다.";
        if (!b(m, "marketingAgree")) return "마케팅 정보 수신에 동의해야 참여할 수 있습니다.";
        return null;
    }

    /** Records an entry; instant-draw events draw at once for a right answer. */
    static JsonObject enter(JsonObject e, JsonObject m, String value, boolean right) {
        JsonObject en = o("event", s(e, "guid"), "member", s(m, "id"), "value", value, "date", dt(now()), "ranking", null);
        entries.add(en);
        if (b(e, "drawLots") && right) draw(e, en);
        return en;
    }

    /** A win comes with chance winRate (drawn from the event and member), taking the best prize still in stock. */
    static void draw(JsonObject e, JsonObject en) {
        if (new Random((s(e, "guid") + s(en, "member")).hashCode()).nextDouble() >= e.get("winRate").getAsDouble()) return;
        for (JsonElement x : e.getAsJsonArray("gifts")) {
            JsonObject g = x.getAsJsonObject();
            if (i(g, "giftCount") > 0) {
                g.addProperty("giftCount", i(g, "giftCount") - 1);
                en.addProperty("ranking", s(g, "ranking"));
                crmAlarms.add(alarm(s(en, "member"), LocalDate.now(), "이벤트 당첨 안내", s(e, "name") + " " + s(g, "label") + " 당첨을 축하합니다.",
                        "EVENT_PARTI_DETAIL", o("eventType", s(e, "type"), "eventGuid", s(e, "guid")), "PUSH-" + (crmAlarms.size() + 1)));
                return;
            }
        }
    }

    /** Events drawn after they end do their draw once they are over. */
    static void settle(JsonObject e) {
        if (b(e, "drawLots") || b(e, "drawn") || !status(e).equals(END)) return;
        e.addProperty("drawn", true);
        for (JsonObject en : entries) if (s(en, "event").equals(s(e, "guid")) && correct(e, s(en, "value"))) draw(e, en);
    }

    /** isDrawLots: the draw is done for the member (at entry for instant draws, after the end otherwise), as the app reads it. */
    static JsonObject detail(JsonObject e, JsonObject m) {
        settle(e);
        JsonObject en = entry(e, m), d = eventData(e);
        String st = status(e);
        boolean entered = en != null;
        JsonArray options = null;
        if (e.has("options")) {
            options = new JsonArray();
            for (JsonElement x : e.getAsJsonArray("options"))
                options.add(o("guid", s(e, "guid") + "-O" + x.getAsJsonArray().get(0).getAsString(), "value", x.getAsJsonArray().get(0), "label", x.getAsJsonArray().get(1)));
        }
        return o("eventName", s(e, "name"), "eventType", s(e, "type"), "eventStatus", st,
                "contentsUrl", s(site, "res") + "/event/" + s(e, "guid") + ".png",
                "rouletteUrl", s(e, "type").equals("ROULETTE") ? s(site, "res") + "/event/" + s(e, "guid") + "-roulette.png" : "",
                "question", Objects.toString(s(e, "question"), ""), "inputAnswer", entered ? Objects.toString(s(en, "value"), "") : "",
                "correctAnswer", entered || st.equals(END) ? Objects.toString(s(e, "answer"), "") : "",
                "winnerRanking", entered ? Objects.toString(s(en, "ranking"), "") : "",
                "isPossibleParticipation", refusal(e, o("id", s(m, "id"), "checkins", m.get("checkins"), "marketingAgree", true)) == null,
                "isParticipate", entered, "isDrawLots", entered && b(e, "drawLots") || b(e, "drawn"), "isWin", entered && s(en, "ranking") != null,
                "eventStartDate", s(d, "eventStartDate"), "eventEndDate", s(d, "eventEndDate"), "homeTeamCode", s(e, "team"),
                "homeTeamName", s(d, "homeTeamName"), "gameName", s(d, "gameName"), "gameDate", s(d, "gameDate"),
                "optionList", options, "eventGiftList", e.get("gifts"), "isMarketingAgree", b(m, "marketingAgree"));
    }

    /** The check-in event running for a game, if any. */
    static String checkinEvent(String gm) {
        for (JsonObject e : events.values()) if (b(e, "checkin") && gm.equals(s(e, "gm")) && status(e).equals(ING)) return s(e, "guid");
        return null;
    }

    // ---- coupons, alarms ----
    static JsonObject coupon(JsonObject c) {
        boolean over = day(i(c, "validEnd")).isBefore(LocalDate.now());
        int total = i(c, "total"), used = i(c, "used"), left = total - used;
        return o("couponGuid", s(c, "couponGuid"), "couponNo", s(c, "couponNo"), "couponName", s(c, "couponName"), "serviceType", "0",
                "couponType", s(c, "couponType"), "couponUnitType", s(c, "couponUnitType"), "couponValue", s(c, "couponValue"),
                "status", over ? "기간만료" : left == 0 ? "사용완료" : "사용가능", "receiptDate", crmDate(day(i(c, "receipt")).atTime(9, 0)),
                "validStartDate", crmDate(day(i(c, "receipt")).atStartOfDay()), "validEndDate", crmDate(day(i(c, "validEnd")).atTime(23, 59, 59)),
                "useDate", used > 0 ? crmDate(day(i(c, "receipt") + 1).atTime(18, 30)) : "", "exprireDate", crmDate(day(i(c, "validEnd")).atTime(23, 59, 59)),
                "usedCouponCnt", used, "remainCouponCnt", over ? 0 : left, "expiredCouponCnt", over ? left : 0, "teamCode", s(c, "teamCode"));
    }

    static JsonObject view(JsonObject a) {
        return o("sendDate", s(a, "sendDate"), "title", s(a, "title"), "content", s(a, "content"), "message", a.get("message"));
    }
}
