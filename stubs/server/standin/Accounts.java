// Stand-in for the API server's member side: login and tokens, SMS one-time codes, sign-up,
// member data, terms, links, bank codes, push tokens and refund accounts.
package standin;

import com.google.gson.*;

import java.time.LocalDateTime;
import java.util.*;

import static standin.Server.*;

final class Accounts {
    private Accounts() {}

    static void seed(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("pwd", sha256(m.remove("password").getAsString()));
            m.addProperty("joined", dt(day(m.remove("joinedOffset").getAsInt()).atTime(10, 0)));
            members.put(s(m, "id"), prepare(m));
        }
    }

    static JsonObject prepare(JsonObject m) {
        m.addProperty("minJti", 0);
        m.add("pushToken", JsonNull.INSTANCE);
        m.add("refundAccount", JsonNull.INSTANCE);
        return m;
    }

    static void routes() {
        on("POST", "auth/terms/{termsType}", r -> {
            JsonObject m = members.get(r.body("id"));
            boolean due = m != null && Objects.equals(s(m, "pwd"), r.body("pwd")) && !b(m, "termsAgreed");
            return due ? terms(r.p("termsType"), true) : new JsonArray();
        });
        on("POST", "auth/login", r -> {
            JsonObject m = members.get(r.body("id"));
            if (m == null || !Objects.equals(s(m, "pwd"), r.body("pwd")))
                throw fail(400, -3001, "아이디 또는 비밀번호가 일치하지 않습니다.");
            if (b(m, "dormant")) throw fail(400, -1204, "휴면 계정입니다. 본인 확인 후 이용해 주세요.");
            if (b(r.json(), "agree")) m.addProperty("termsAgreed", true);
            return tokens(m);
        });
        on("POST", "auth/accesstoken", r -> tokens(bearer(r, "refresh")));
        on("GET", "auth/accesstoken/crm", r -> {
            JsonObject m = auth(r);
            String t = "crm-" + UUID.randomUUID();
            crmTokens.put(t, s(m, "id"));
            return o("accessToken", t);
        });
        on("POST", "auth/logout", r -> {
            JsonObject m = auth(r);
            m.addProperty("minJti", jti + 1);
            crmTokens.values().removeIf(s(m, "id")::equals);
            return ok();
        });
        on("POST", "auth/otp", Accounts::sendOtp);
        on("POST", "auth/otp/confirm", Accounts::confirmOtp);
        on("GET", "terms/{termsType}", r -> terms(r.p("termsType"), true));
        on("GET", "terms", r -> terms(null, !"NO_CONTENTS".equals(r.q("searchOptions"))));
        on("PATCH", "agree/marketing", r -> { auth(r).addProperty("marketingAgree", true); return ok(); });

        on("GET", "members", r -> member(auth(r)));
        on("PATCH", "members", r -> {
            JsonObject m = auth(r);
            String team = r.body("favoriteTeamCode", "teamCode", "favoriteTeam");
            if (team == null || !(team.equals("XX") || teams.containsKey(team))) throw fail(400, -1, "선택할 수 없는 팀입니다.");
            m.addProperty("favoriteTeamCode", team);
            return ok();
        });
        on("POST", "members", Accounts::signUp);
        on("GET", "members/check/id/{id}", r -> { checkId(r.p("id")); return ok(); });
        on("PUT", "members/password/reset", r -> {
            JsonObject m = members.get(r.body("id", "confirmedId"));
            String pw = r.body("password", "pwd", "newPassword"), again = r.body("passwordConfirm", "pwdConfirm", "confirmPassword");
            if (m == null || s(m, "resetUntil") == null || LocalDateTime.parse(s(m, "resetUntil")).isBefore(now()))
                throw fail(400, -1, "본인 인증이 필요합니다.");
            if (blank(pw) || (again != null && !pw.equals(again))) throw fail(400, -1, "비밀번호가 일치하지 않습니다.");
            if (pw.equals(s(m, "pwd"))) throw fail(400, -1, "이전과 다른 비밀번호를 입력해 주세요.");
            m.addProperty("pwd", pw);
            m.remove("resetUntil");
            return ok();
        });
        on("PUT", "members/favorite-player/{playerId}", r -> {
            JsonObject m = auth(r);
            if (League.player(r.p("playerId")) == null) throw fail(404, -1, "선수 정보가 없습니다.");
            m.addProperty("favoritePlayer", r.p("playerId"));
            return ok();
        });
        on("POST", "members/pushtoken", r -> {
            JsonObject m = auth(r);
            String t = r.body("pushToken", "fcmToken", "token");
            if (blank(t)) throw fail(400, -1, "푸시 토큰이 없습니다.");
            m.addProperty("pushToken", t);
            return ok();
        });
        on("GET", "members/refund-account", r -> {
            JsonElement a = auth(r).get("refundAccount");
            if (a.isJsonNull()) throw fail(400, -3102, "등록된 환불 계좌가 없습니다.");
            return a;
        });
        on("POST", "members/refund-account", r -> refundAccount(r, true));
        on("PUT", "members/refund-account", r -> refundAccount(r, false));

        on("GET", "links", r -> {
            JsonArray out = new JsonArray();
            for (String type : r.q.getOrDefault("linkTypes", "").split(",")) {
                String path = s(site.getAsJsonObject("links"), type.trim());
                if (path == null) continue;
                if (type.trim().equals("TICKET_RSV")) auth(r);
                out.add(o("linkType", type.trim(), "url", League.teamSite(r.team()) + path));
            }
            return out;
        });
        on("GET", "codes/banks", r -> {
            JsonArray out = new JsonArray();
            site.getAsJsonArray("banks").forEach(b -> out.add(o("bankCode", b.getAsJsonArray().get(0), "bank", b.getAsJsonArray().get(1))));
            return out;
        });
        on("GET", "versions/app", r -> {
            JsonObject v = site.getAsJsonObject("appVersion");
            String h = digits(r.header("AppVersion"));
            long mine = h.isEmpty() ? 0 : Long.parseLong(h);
            return o("appVersion", s(v, "latest"), "possibleUpdate", mine < Long.parseLong(s(v, "latest")),
                    "forceUpdate", mine < Long.parseLong(s(v, "minimum")), "updateMsg", s(v, "updateMsg"),
                    "downloadUrl", s(v, "downloadUrl"), "dev", false);
        });
    }

    static JsonObject tokens(JsonObject m) {
        return o("accessToken", token(m, "access"), "refreshToken", token(m, "refresh"));
    }

    static JsonArray terms(String type, boolean withContents) {
        JsonArray out = new JsonArray();
        for (JsonElement e : site.getAsJsonArray("terms")) {
            JsonArray t = e.getAsJsonArray();
            String code = t.get(0).getAsString();
            if (type == null ? Integer.parseInt(code) <= 6 : code.equals(type))
                out.add(o("code", code, "title", t.get(1), "contents", withContents ? t.get(2).getAsString() : ""));
        }
        return out;
    }

    static JsonObject member(JsonObject m) {
        String team = s(m, "favoriteTeamCode");
        JsonObject p = League.player(s(m, "favoritePlayer"));
        return o("name", s(m, "name"), "membershipNumber", s(m, "membershipNumber"), "favoriteTeamCode", team,
                "favoriteTeamNameShort", League.teamName(team),
                "favoritePlayerInfo", p == null ? null : o("pcode", s(p, "pcode"), "pname", s(p, "pname"), "img", s(p, "img")),
                "foreignerJoin", b(m, "foreignerJoin"), "point", i(m, "point"), "grade", s(m, "grade"));
    }

    static void checkId(String id) {
        // The native sign-up screen takes an e-mail address as the id.
        if (id == null || !id.matches("[A-Za-z0-9]{4,20}|[\\w.-]+@([\\w-]+\\.)+[A-Za-z]{2,4}")) throw fail(400, -1, "아이디 형식이 올바르지 않습니다.");
        if (members.containsKey(id)) throw fail(400, -2203, "이미 사용 중인 아이디입니다.");
    }

    // ---- SMS one-time codes (the code goes to the log and to the "sms" state instead of a phone) ----
    static Object sendOtp(Server.Req r) {
        String type = r.body("authType"), phone = digits(r.body("mobilePhoneNo"));
        if (!"FIND_ID".equals(type) && !"FIND_PW".equals(type)) throw fail(400, -1, "인증 종류가 올바르지 않습니다.");
        JsonObject m = null;
        for (JsonObject x : members.values())
            if (digits(s(x, "phone")).equals(phone) && (type.equals("FIND_ID") || s(x, "id").equals(r.body("id")))) m = x;
        if (m == null) throw fail(400, -3000, "일치하는 회원 정보가 없습니다.");
        String code = String.format("%06d", RND.nextInt(1_000_000));
        otps.put(type + ":" + phone, o("code", code, "id", s(m, "id"), "until", now().plusMinutes(5).toString()));
        sms.put(phone, code);
        log("SMS to " + phone + ": [" + code + "] 인증번호를 입력해 주세요.");
        return ok();
    }

    static Object confirmOtp(Server.Req r) {
        String type = r.body("authType"), phone = digits(r.body("mobilePhoneNo"));
        JsonObject otp = otps.get(type + ":" + phone);
        if (otp == null || LocalDateTime.parse(s(otp, "until")).isBefore(now())) throw fail(400, -1, "인증 시간이 지났습니다. 다시 요청해 주세요.");
        if (!s(otp, "code").equals(r.body("otp"))) throw fail(400, -1, "인증번호가 일치하지 않습니다.");
        otps.remove(type + ":" + phone);
        String id = s(otp, "id");
        if ("FIND_ID".equals(type)) return o("foundId", id);
        members.get(id).addProperty("resetUntil", now().plusMinutes(10).toString());
        return o("confirmedId", id);
    }

    static Object signUp(Server.Req r) {
        JsonObject b = r.json();
        String id = s(b, "certifiedId"), team = s(b, "teamCode");
        checkId(id);
        if (blank(s(b, "certifiedPassword")) || blank(s(b, "certifiedName")) || blank(s(b, "certifiedMobilePhoneNo")))
            throw fail(400, -1, "필수 정보가 없습니다.");
        Set<String> agreed = new HashSet<>();
        if (b.get("agreedTermsList") instanceof JsonArray a)
            for (JsonElement e : a) if (b(e.getAsJsonObject(), "agree")) agreed.add(s(e.getAsJsonObject(), "code"));
        if (!agreed.containsAll(List.of("1", "2"))) throw fail(400, -1, "필수 약관에 동의해 주세요.");
        boolean marketing = false;
        if (b.get("additionalAgreesList") instanceof JsonArray a)
            for (JsonElement e : a) marketing |= b(e.getAsJsonObject(), "agree");
        JsonObject m = o("id", id, "pwd", s(b, "certifiedPassword"), "name", s(b, "certifiedName"),
                "phone", digits(s(b, "certifiedMobilePhoneNo")), "email", s(b, "certifiedEmail"),
                "membershipNumber", String.format("92%014d", ++seq), "favoriteTeamCode", team == null || !teams.containsKey(team) ? "XX" : team,
                "favoritePlayer", null, "point", 0, "grade", "BASIC", "foreignerJoin", b(b, "certifiedIsForeigner"),
                "marketingAgree", marketing, "termsAgreed", true, "dormant", false, "joined", dt(now()),
                "child", b.get("child"), "checkins", new JsonArray(), "bookmarks", new JsonArray());
        members.put(id, prepare(m));
        return ok();
    }

    static Object refundAccount(Server.Req r, boolean create) {
        JsonObject m = auth(r);
        if (create != m.get("refundAccount").isJsonNull())
            throw fail(400, create ? -8140 : -3102, create ? "이미 등록된 환불 계좌가 있습니다." : "등록된 환불 계좌가 없습니다.");
        String code = r.body("bankCode"), number = digits(r.body("accountNumber")), holder = r.body("accountHolder");
        String bank = null;
        for (JsonElement e : site.getAsJsonArray("banks"))
            if (e.getAsJsonArray().get(0).getAsString().equals(code)) bank = e.getAsJsonArray().get(1).getAsString();
        if (bank == null) throw fail(400, -8140, "은행을 선택해 주세요.");
        if (number.length() < 10 || number.length() > 14) throw fail(400, -8140, "계좌번호를 확인해 주세요.");
        if (!Objects.equals(holder, s(m, "name"))) throw fail(400, -8140, "예금주가 회원 이름과 다릅니다.");
        m.add("refundAccount", o("accountHolder", holder, "bank", bank, "bankCode", code, "accountNumber", number));
        return ok();
    }
}
