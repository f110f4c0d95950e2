// Stand-in for the API server's league side: teams, seasons, matches and standings computed from
// the scores, player ranks, home feed (banners, articles, events), uploaded shorts, match bookmarks,
// game alarms, check-in history, and the menu JSON of the static host.
package standin;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;

import static standin.Server.*;

final class League {
    private League() {}

    static final String[] PARTS = {"score", "rb", "ast", "stl", "bs", "threep", "fgtR", "threepR", "ftR"};
    static final String[] BOARDS = {"movie", "photo", "news", "notice", "report", "gameNote", "shorts", "live"};
    static final String[] COUNTS = {"highlightCnt", "photoCnt", "newsCnt", "noticeCnt", "reportCnt", "gameNoteCnt", "shortsCnt", "liveCnt"};

    /** Turns rows (arrays) into objects keyed by the column names. */
    static List<JsonObject> rows(JsonObject d, String cols, String rows) {
        List<String> names = strs(d.get(cols));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : d.getAsJsonArray(rows)) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < names.size(); i++) o.add(names.get(i), row.getAsJsonArray().get(i));
            out.add(o);
        }
        return out;
    }

    static void seed(JsonObject d) {
        for (JsonObject t : rows(d, "teamCols", "teams")) {
            teams.put(s(t, "tcode"), t);
            if (s(t, "dcode") != null) {
                JsonObject dt = t.deepCopy();
                dt.addProperty("tcode", s(t, "dcode"));
                dt.addProperty("dleague", true);
                teams.put(s(t, "dcode"), dt);
            }
        }
        for (JsonObject p : rows(d, "playerCols", "players")) {
            p.addProperty("img", s(site, "res") + "/player/" + s(p, "pcode") + ".png");
            players.add(p);
        }
        for (JsonObject l : rows(d, "leagueCols", "leagues")) {
            int year = day(i(l, "startOffset")).getYear();
            boolean regular = i(l, "seasonGrade") == 1;
            l.addProperty("seasonCode", regular ? year : year * 10 + 2);
            l.addProperty("seasonName", regular ? year + "-" + (year + 1) : year + " " + s(l, "categoryName"));
            l.addProperty("seasonNameF", s(l, "seasonName") + " " + (regular ? s(l, "categoryName") : "정규경기"));
            l.addProperty("gameDateStart", ymd(day(i(l, "startOffset"))));
            l.addProperty("gameDateEnd", ymd(day(i(l, "endOffset"))));
            leagues.put(s(l, "glkey"), l);
        }
        for (JsonElement e : d.getAsJsonArray("matches")) {
            JsonArray a = e.getAsJsonArray();
            matches.put(a.get(0).getAsString(), o("gmkey", a.get(0), "glkey", a.get(1), "gameDate", ymd(day(a.get(2).getAsInt())),
                    "gameStart", a.get(3), "tcodeH", a.get(4), "tcodeA", a.get(5), "qh", a.get(6), "qa", a.get(7), "tv", a.get(8), "st", a.get(9)));
        }
        JsonArray list = contents.getAsJsonArray("articles");
        for (int k = 0; k < list.size(); k++) {
            JsonArray a = list.get(k).getAsJsonArray();
            articles.add(o("artcSq", 1000 + list.size() - k, "board", a.get(0), "team", a.get(1), "title", a.get(2),
                    "regDttm", dt(now().minusHours(3L * k + 1)), "viewCnt", 120 + (list.size() - k) * 37));
        }
    }

    static void routes() {
        on("GET", "teams/lastSeason", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : mainTeams()) out.add(o("tcode", s(t, "tcode"), "tname", s(t, "tname"), "tnameF", s(t, "tnameF")));
            return out;
        });
        on("GET", "leagues/recent", r -> {
            // Leagues that have begun by today, or by the day offset that the "recentDay" flag gives.
            LocalDate today = flags.containsKey("recentDay") ? day(Integer.parseInt(flags.get("recentDay"))) : LocalDate.now();
            JsonArray out = new JsonArray();
            for (JsonObject l : leagues.values())
                if ((blank(r.q("seasonGrade")) || r.q("seasonGrade").equals(s(l, "seasonGrade"))) && !parseYmd(s(l, "gameDateStart")).isAfter(today))
                    out.add(o("gameCode", s(l, "gameCode"), "gameDateEnd", s(l, "gameDateEnd"), "gameDateStart", s(l, "gameDateStart"),
                            "glkey", s(l, "glkey"), "seasonCategory", s(l, "seasonCategory"), "seasonCode", i(l, "seasonCode"),
                            "seasonGrade", i(l, "seasonGrade"), "seasonName", s(l, "seasonName"), "seasonNameF", s(l, "seasonNameF")));
            return out;
        });
        on("GET", "leagues/{glkey}/rank/teams", r -> arr(standings(league(r.p("glkey")))));
        on("GET", "main/{glkey}/rank/top-partplayers", r -> playerRanks(league(r.p("glkey")), null));
        on("GET", "teams/{glkey}/rank/top-partplayers", r -> playerRanks(league(r.p("glkey")), r.team()));
        on("GET", "main/{glkey}/favoritePlayer", r -> {
            league(r.p("glkey"));
            JsonObject p = player(r.q("playerNo"));
            if (p == null) throw fail(404, -3000, "선수 정보가 없습니다.");
            JsonObject t = teams.get(s(p, "tcode"));
            return o("pcode", s(p, "pcode"), "tcode", s(p, "tcode"), "tname", s(t, "tname"), "pname", s(p, "pname"),
                    "backNum", s(p, "backNum"), "img", s(p, "img"), "birthday", s(p, "birthday"), "hegiht", s(p, "hegiht"),
                    "univ", s(p, "univ"), "pts", p.get("pts"), "fg", round1(p.get("fgtR").getAsDouble() * 100),
                    "ft", round1(p.get("ftR").getAsDouble() * 100), "reb", p.get("reb"), "ast", p.get("ast"), "pp", i(p, "gp"));
        });
        on("GET", "teams/details/top", r -> {
            JsonObject t = teams.get(r.team()), l = current();
            if (t == null || b(t, "dleague")) throw fail(404, -3000, "팀 정보가 없습니다.");
            JsonObject row = null;
            for (JsonObject x : standings(l)) if (s(x, "tcode").equals(r.team())) row = x;
            int w = i(row, "win"), lo = i(row, "loss");
            return o("teamName", s(t, "tnameF"), "win", w, "loss", lo, "winRate", w + lo == 0 ? 0.0 : round1(100.0 * w / (w + lo)),
                    "rank", i(row, "rank"), "pts", row.get("pts"), "fg", t.get("fg"), "fgA", t.get("fgA"), "glkey", s(l, "glkey"),
                    "champ", i(t, "champ"), "regular", i(t, "regular"), "seasonName", s(l, "seasonName"),
                    "seasonCategory", s(l, "seasonCategory"), "winDiff", row.get("winDiff"), "contiWin", i(row, "contiWin"),
                    "contiLoss", i(row, "contiLoss"));
        });
        on("GET", "seasons/currentSeasonDate", r -> o("start_date", s(current(), "gameDateStart"), "end_date", s(current(), "gameDateEnd")));
        on("GET", "matches", League::matchList);
        on("GET", "match/dleague/url/{gmKey}", r -> {
            JsonObject m = match(r.p("gmKey"));
            boolean d = i(leagues.get(s(m, "glkey")), "seasonGrade") == 2;
            return o("url", (d ? s(site, "web") + "/dleague/record/" : "/game/record/") + s(m, "gmkey"));
        });
        on("POST", "matches/bookmark/add/{gmKey}", r -> bookmark(r, true));
        on("POST", "matches/bookmark/del/{gmKey}", r -> bookmark(r, false));

        on("GET", "banners", League::banners);
        on("GET", "notices", r -> {
            JsonArray out = new JsonArray();
            int k = 0;
            for (JsonElement e : contents.getAsJsonArray("popups")) {
                JsonArray a = e.getAsJsonArray();
                k++;
                if (forTeam(a.get(0).getAsString(), r.team()))
                    out.add(o("linkUrl", link(a.get(2).getAsString(), r.team()), "isLogin", a.get(4), "isOutLink", a.get(3),
                            "appMainThumbPath", "/popup/" + k + ".png", "noticeTitle", a.get(1)));
            }
            return out;
        });
        on("GET", "contents/mainarticle", r -> {
            JsonObject urls = new JsonObject(), out = o("urls", urls);
            for (int k = 0; k < BOARDS.length; k++) {
                urls.addProperty(urlKey(BOARDS[k]), teamSite(r.team()) + board(BOARDS[k]).get(2).getAsString());
                int n = Integer.parseInt(Objects.requireNonNullElse(r.q(COUNTS[k]), "0"));
                JsonArray list = new JsonArray();
                for (JsonObject a : articles) if (list.size() < n && s(a, "board").equals(BOARDS[k]) && forTeam(s(a, "team"), r.team())) list.add(article(a));
                out.add((BOARDS[k].equals("gameNote") ? "gameNote" : BOARDS[k]) + "ContentList", list);
            }
            return out;
        });
        on("GET", "contents/mainEvent", r -> {
            JsonObject out = o("urls", o("pollUrl", teamSite(r.team()) + "/fan/poll", "drawUrl", teamSite(r.team()) + "/fan/draw"),
                    "pollList", new JsonArray(), "drawList", new JsonArray());
            JsonArray all = contents.getAsJsonArray("homeEvents");
            for (int k = 0; k < all.size(); k++) {
                JsonArray a = all.get(k).getAsJsonArray();
                String kind = a.get(0).getAsString();
                JsonArray list = out.getAsJsonArray(kind + "List");
                LocalDate start = day(a.get(3).getAsInt()), end = day(a.get(4).getAsInt());
                if (!forTeam(a.get(1).getAsString(), r.team()) || LocalDate.now().isBefore(start) || LocalDate.now().isAfter(end)
                        || list.size() >= Integer.parseInt(Objects.requireNonNullElse(r.q(kind + "Cnt"), "3"))) continue;
                list.add(o("ecSq", 500 + k, "teamCode", a.get(1), "title", a.get(2), "startDt", dt(start.atStartOfDay()),
                        "endDt", dt(end.atTime(23, 59, 59)), "mediaListThumbPath", s(site, "res") + "/event/" + (500 + k) + ".png",
                        "listUrl", teamSite(r.team()) + "/fan/" + kind, "detailUrl", teamSite(r.team()) + "/fan/" + kind + "/" + (500 + k)));
            }
            return out;
        });
        on("POST", "articles/shorts/checkin", League::uploadShorts);

        on("GET", "pushalarm/list", r -> gameAlarms(auth(r)));
        on("GET", "pushalarm/contents", r -> {
            auth(r);
            String type = Objects.toString(r.q("type"), "");
            boolean recommended = type.equals("RECOMMENDED_CONTENTS"), any = recommended || type.equals("NEW_CONTENTS");
            JsonObject pick = null;
            for (JsonObject a : articles) // newest first; the recommended one is the most viewed
                if ((any || board(s(a, "board")).get(3).getAsString().equalsIgnoreCase(type)) && forTeam(s(a, "team"), Objects.requireNonNullElse(r.q("teamCode"), "XX"))
                        && (pick == null || recommended && i(a, "viewCnt") > i(pick, "viewCnt"))) pick = a;
            if (pick == null) throw fail(404, -3000, "콘텐츠가 없습니다.");
            return o("type", board(s(pick, "board")).get(3), "contentUrl", s(article(pick), "detailUrl"));
        });
        on("GET", "checkinSeasonList", r -> {
            auth(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : leagues.values())
                if (i(l, "seasonGrade") == 1) out.add(o("seasonCode", i(l, "seasonCode"), "seasonPeriod", s(l, "seasonName")));
            out.sort(Comparator.comparing((JsonObject x) -> i(x, "seasonCode")).reversed());
            return arr(out);
        });
        on("GET", "checkinHistory", League::checkinHistory);
        on("GET", "menus/webmenus", r -> {
            JsonArray out = new JsonArray();
            for (String k : menuKeys()) out.add(o("teamCode", k, "baseUrl", teamSite(k)));
            return o("webMenuLists", out);
        });
        on("GET", "menus/webmenus/version", r -> o("syncName", "webmenus", "syncVersion", 1));
    }

    // ---- teams, leagues, players ----
    static List<JsonObject> mainTeams() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : teams.values()) if (!b(t, "dleague")) l.add(t);
        return l;
    }

    static String teamName(String code) {
        JsonObject t = teams.get(code);
        return t == null ? "리그 연맹" : s(t, "tname");
    }

    static String teamSite(String code) { return s(site, "web") + "/" + code.toLowerCase(); }
    static boolean forTeam(String owner, String team) { return team.equals("XX") || owner.equals("XX") || owner.equals(team); }
    static String link(String l, String team) { return l.startsWith("/") ? teamSite(team) + l : l; }

    static JsonObject player(String pcode) {
        for (JsonObject p : players) if (s(p, "pcode").equals(pcode)) return p;
        return null;
    }

    static JsonObject league(String glkey) {
        JsonObject l = leagues.get(glkey);
        if (l == null) throw fail(404, -3000, "리그 정보가 없습니다.");
        return l;
    }

    /** The regular season running now (else the latest one that started). */
    static JsonObject current() {
        JsonObject cur = null;
        for (JsonObject l : leagues.values())
            if (i(l, "seasonGrade") == 1 && !parseYmd(s(l, "gameDateStart")).isAfter(LocalDate.now())) cur = l;
        return cur;
    }

    static double round1(double v) { return Math.round(v * 10) / 10.0; }

    static JsonObject match(String gmkey) {
        JsonObject m = matches.get(gmkey);
        if (m == null) throw fail(404, -3000, "경기 정보가 없습니다.");
        return m;
    }

    /** E ended, L live, U upcoming: days before today are over, later ones to come, today's as seeded. */
    static String state(JsonObject m) {
        LocalDate d = parseYmd(s(m, "gameDate"));
        if (d.isBefore(LocalDate.now())) return "E";
        if (d.isAfter(LocalDate.now())) return "U";
        return Objects.requireNonNullElse(s(m, "st"), "U");
    }

    static int score(JsonObject m, String side) {
        int sum = 0;
        for (JsonElement q : m.getAsJsonArray(side)) sum += q.getAsInt();
        return sum;
    }

    static JsonObject quarters(JsonObject m, String side) {
        JsonArray q = m.getAsJsonArray(side);
        JsonObject out = o("scoreeq", 0);
        for (int k = 0; k < 4; k++) out.addProperty("scoreq" + (k + 1), k < q.size() ? q.get(k).getAsInt() : 0);
        return out;
    }

    static JsonObject matchOut(JsonObject m, JsonObject member) {
        String st = state(m), h = s(m, "tcodeH"), a = s(m, "tcodeA");
        JsonObject l = leagues.get(s(m, "glkey"));
        LocalDate d = parseYmd(s(m, "gameDate"));
        boolean marked = member != null && strs(member.get("bookmarks")).contains(s(m, "gmkey"));
        return o("gmkey", s(m, "gmkey"), "gameDate", s(m, "gameDate"), "weekDay", week(d), "gameStart", s(m, "gameStart"),
                "stadiumname", s(teams.get(h), "stadium"), "tcodeH", h, "tcodeA", a, "tnameH", teamName(h), "tnameA", teamName(a),
                "scoreH", score(m, "qh"), "scoreA", score(m, "qa"), "qscoreh", quarters(m, "qh"), "qscorea", quarters(m, "qa"),
                "isStarted", st.equals("U") ? 0 : 1, "isEnded", st.equals("E") ? 1 : 0,
                "playingQuarter", st.equals("L") ? "Q" + m.getAsJsonArray("qh").size() : st.equals("E") ? "Q4" : "",
                "liveUrl", !st.equals("U") ? teamSite(h) + "/live/" + s(m, "gmkey") : null,
                "reserveUrl", teamSite(h) + "/ticket/reserve/" + s(m, "gmkey"), "tv", s(m, "tv"), "bookmarkFlag", marked ? 1 : 0,
                "seasonGrade", i(l, "seasonGrade"), "seasonCategoryName", s(l, "categoryName"), "seasonName", s(l, "seasonName"));
    }

    static Object matchList(Server.Req r) {
        if (blank(r.q("fromDate")) || blank(r.q("toDate"))) throw fail(400, -1, "조회 기간이 없습니다.");
        boolean fav = "true".equals(r.q("favStat"));
        JsonObject member = null;
        if (fav || !blank(Objects.toString(r.header("Authorization"), "").replaceFirst("^Bearer\\s*", ""))) {
            try { member = auth(r); } catch (Fail f) { if (fav) throw f; }
        }
        List<String> codes = "all".equals(r.q("tcodeList")) || blank(r.q("tcodeList")) ? null : Arrays.asList(r.q("tcodeList").replace(" ", "").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : matches.values()) {
            JsonObject l = leagues.get(s(m, "glkey"));
            String d = s(m, "gameDate");
            if (d.compareTo(r.q("fromDate")) < 0 || d.compareTo(r.q("toDate")) > 0) continue;
            if (codes != null && !codes.contains(s(m, "tcodeH")) && !codes.contains(s(m, "tcodeA"))) continue;
            if (!blank(r.q("seasonCategory")) && !r.q("seasonCategory").equals(s(l, "seasonCategory"))) continue;
            if (!blank(r.q("seasonGrade")) && !r.q("seasonGrade").equals(s(l, "seasonGrade"))) continue;
            if (fav && !strs(member.get("bookmarks")).contains(s(m, "gmkey"))) continue;
            out.add(matchOut(m, member));
        }
        out.sort(Comparator.comparing((JsonObject m) -> s(m, "gameDate")).thenComparing(m -> s(m, "gameStart")));
        return out;
    }

    static Object bookmark(Server.Req r, boolean add) {
        JsonObject m = auth(r);
        String key = s(match(r.p("gmKey")), "gmkey");
        JsonArray marks = m.getAsJsonArray("bookmarks");
        marks.remove(new JsonPrimitive(key));
        if (add) marks.add(key);
        return ok();
    }

    /** Standings computed from the ended games of a league. */
    static List<JsonObject> standings(JsonObject l) {
        boolean d = i(l, "seasonGrade") == 2;
        Map<String, JsonObject> rec = new LinkedHashMap<>();
        Map<String, StringBuilder> seqs = new HashMap<>();
        for (JsonObject t : teams.values())
            if (b(t, "dleague") == d) {
                rec.put(s(t, "tcode"), o("tcode", s(t, "tcode"), "win", 0, "loss", 0, "hwin", 0, "hloss", 0, "awin", 0, "aloss", 0, "points", 0));
                seqs.put(s(t, "tcode"), new StringBuilder());
            }
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject m : matches.values()) if (s(m, "glkey").equals(s(l, "glkey")) && state(m).equals("E")) games.add(m);
        games.sort(Comparator.comparing((JsonObject m) -> s(m, "gameDate")).thenComparing(m -> s(m, "gameStart")));
        for (JsonObject m : games) {
            int sh = score(m, "qh"), sa = score(m, "qa");
            for (String side : new String[]{"H", "A"}) {
                JsonObject x = rec.get(s(m, "tcode" + side));
                if (x == null) continue;
                boolean won = side.equals("H") ? sh > sa : sa > sh;
                String p = side.equals("H") ? "h" : "a";
                add(x, won ? "win" : "loss");
                add(x, p + (won ? "win" : "loss"));
                x.addProperty("points", i(x, "points") + (side.equals("H") ? sh : sa));
                seqs.get(s(x, "tcode")).append(won ? 'W' : 'L');
            }
        }
        List<JsonObject> rows = new ArrayList<>(rec.values());
        rows.sort(Comparator.comparingDouble((JsonObject x) -> -pct(x)).thenComparing(x -> -i(x, "win")).thenComparing(x -> s(x, "tcode")));
        JsonObject top = rows.get(0);
        for (int k = 0; k < rows.size(); k++) {
            JsonObject x = rows.get(k);
            String seq = seqs.get(s(x, "tcode")).toString();
            int games1 = i(x, "win") + i(x, "loss");
            JsonArray last = new JsonArray();
            for (char c : seq.substring(Math.max(0, seq.length() - 5)).toCharArray()) last.add(c == 'W' ? 1 : 0);
            x.addProperty("rank", k + 1);
            x.addProperty("draw", 0);
            x.addProperty("contiWin", streak(seq, 'W'));
            x.addProperty("contiLoss", streak(seq, 'L'));
            x.addProperty("winDiff", ((i(top, "win") - i(x, "win")) + (i(x, "loss") - i(top, "loss"))) / 2.0);
            x.addProperty("maxWin", longest(seq, 'W'));
            x.addProperty("maxLoss", longest(seq, 'L'));
            x.addProperty("tname", teamName(s(x, "tcode")));
            x.addProperty("tnmaeF", s(teams.get(s(x, "tcode")), "tnameF"));
            x.add("lastRecord", last);
            x.addProperty("pts", games1 == 0 ? 0.0 : round1((double) i(x, "points") / games1));
            x.remove("points");
        }
        return rows;
    }

    static void add(JsonObject x, String k) { x.addProperty(k, i(x, k) + 1); }
    static double pct(JsonObject x) { int g = i(x, "win") + i(x, "loss"); return g == 0 ? 0 : (double) i(x, "win") / g; }

    static int streak(String seq, char c) {
        int n = 0;
        for (int k = seq.length() - 1; k >= 0 && seq.charAt(k) == c; k--) n++;
        return n;
    }

    static int longest(String seq, char c) {
        int best = 0, run = 0;
        for (char x : seq.toCharArray()) { run = x == c ? run + 1 : 0; best = Math.max(best, run); }
        return best;
    }

    /** Top five per record kind, from the season averages (players' figures belong to the current regular season). */
    static JsonArray playerRanks(JsonObject l, String team) {
        JsonArray out = new JsonArray();
        if (l != current()) return out;
        for (String part : PARTS) {
            String field = part.equals("score") ? "pts" : part.equals("rb") ? "reb" : part;
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject p : players) if (team == null || team.equals("XX") || s(p, "tcode").equals(team)) ps.add(p);
            ps.sort(Comparator.comparingDouble(p -> -p.get(field).getAsDouble()));
            JsonArray list = new JsonArray();
            for (int k = 0; k < Math.min(5, ps.size()); k++) {
                JsonObject p = ps.get(k);
                list.add(o("rank", k + 1, "value", p.get(field), "avgSc", p.get("pts"), "avgRb", p.get("reb"), "avgAs", p.get("ast"),
                        "player", o("pcode", s(p, "pcode"), "pname", s(p, "pname"), "img", s(p, "img"), "backNum", s(p, "backNum"),
                                "tname", teamName(s(p, "tcode")), "birthday", s(p, "birthday"), "hegiht", s(p, "hegiht"), "univ", s(p, "univ"))));
            }
            if (!list.isEmpty()) out.add(o("part", part, "list", list));
        }
        return out;
    }

    // ---- home feed ----
    static JsonArray board(String name) { return contents.getAsJsonObject("boards").getAsJsonArray(name); }
    static String urlKey(String board) { return board + "Url"; }

    static JsonObject article(JsonObject a) {
        JsonArray bd = board(s(a, "board"));
        String sq = s(a, "artcSq"), team = s(a, "team");
        String detail = teamSite(team) + bd.get(2).getAsString() + "/" + sq;
        boolean video = List.of("movie", "shorts", "live").contains(s(a, "board"));
        String media = s(site, "res") + "/media/" + sq;
        return o("artcSq", i(a, "artcSq"), "boardCode", bd.get(0), "boardName", bd.get(1), "boardCatName", teamName(team),
                "artcTitle", s(a, "title"), "artcContent", s(a, "title") + " - " + teamName(team) + " 소식입니다.",
                "videoLink", video ? media + ".mp4" : "", "isOutLink", false, "regDttm", s(a, "regDttm"),
                "mediaPath", video ? media + ".mp4" : media + ".jpg", "mediaListThumbPath", media + "_list.png",
                "mediaMainThumbPath", media + "_main.png", "detailUrl", detail, "artcUrl", detail,
                "newYn", LocalDateTime.parse(s(a, "regDttm").replace(' ', 'T')).isAfter(now().minusDays(2)) ? "Y" : "N", "viewCnt", i(a, "viewCnt"));
    }

    static Object banners(Server.Req r) {
        JsonObject out = o("100", new JsonArray(), "200", new JsonArray(), "301", new JsonArray(), "501", new JsonArray());
        List<String> asked = Arrays.asList(Objects.requireNonNullElse(r.q("bannerTypeCodeList"), "").split(","));
        int k = 0;
        for (JsonElement e : contents.getAsJsonArray("banners")) {
            JsonArray a = e.getAsJsonArray();
            String code = a.get(0).getAsString(), key = code.startsWith("2") ? "200" : code;
            k++;
            if (!asked.contains(code) || !forTeam(a.get(1).getAsString(), r.team())) continue;
            String thumb = "/banner/" + code + "_" + k;
            out.getAsJsonArray(key).add(o("teamCode", a.get(1), "link", a.get(4), "bannerTitle", a.get(2),
                    "bannerDesc", a.get(3), "bannerTypeCode", code, "bannerTypeName", Map.of("100", "상단 배너", "200", "중단 배너", "301", "하단 배너", "501", "리뉴얼 배너").get(key),
                    "appMainThumbPath", thumb + ".png", "appMainThumbPathX2", thumb + "@2x.png", "appMainThumbPathX3", thumb + "@3x.png",
                    "isOutLink", a.get(6), "appInlinkType", a.get(5), "isLogin", a.get(7)));
        }
        return out;
    }

    /** Multipart upload of a short video and its thumbnail; it joins the shorts list of the feed. */
    static Object uploadShorts(Server.Req r) {
        JsonObject m = auth(r);
        String title = r.q("artcTitle"), type = Objects.toString(r.header("Content-Type"), "");
        if (blank(title)) throw fail(400, -1, "제목을 입력해 주세요.");
        int bi = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || bi < 0) throw fail(400, -1, "multipart 요청이 아닙니다.");
        String boundary = "--" + type.substring(bi + 9).replace("\"", "").split(";")[0];
        Map<String, JsonObject> parts = new HashMap<>();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = new String(part.substring(0, sep).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1"), file = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            String ctype = head.toLowerCase().contains("content-type:") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]*).*", "$1").trim() : "";
            parts.put(name, o("file", file, "type", ctype, "size", part.length() - sep - 4 - (part.endsWith("\r\n") ? 2 : 0)));
        }
        JsonObject video = parts.get("shorts"), thumb = parts.get("thumb");
        if (video == null || !s(video, "type").startsWith("video/") || i(video, "size") == 0) throw fail(400, -1, "영상 파일이 없습니다.");
        if (thumb == null || !s(thumb, "type").startsWith("image/") || i(thumb, "size") == 0) throw fail(400, -1, "썸네일 이미지가 없습니다.");
        String team = r.team().equals("XX") ? s(m, "favoriteTeamCode") : r.team();
        int sq = 2000 + shorts.size() + 1;
        shorts.add(o("artcSq", sq, "member", s(m, "id"), "team", team, "title", title, "shorts", video, "thumb", thumb, "regDttm", dt(now())));
        articles.add(0, o("artcSq", sq, "board", "shorts", "team", team, "title", title, "regDttm", dt(now()), "viewCnt", 0));
        return o("code", 0, "message", "등록되었습니다.", "artcSq", sq);
    }

    // ---- game alarms, made from the favourite team's games of the last week ----
    static JsonArray gameAlarms(JsonObject member) {
        String team = s(member, "favoriteTeamCode");
        List<JsonObject> list = new ArrayList<>();
        list.add(alarm("welcomePush", LocalDateTime.parse(s(member, "joined").replace(' ', 'T')),
                o("title", s(member, "name") + "님, 환영합니다", "desc1", "응원 팀 소식을 알림으로 받아 보세요.", "desc2", teamName(team) + " 응원을 시작합니다.")));
        for (JsonObject m : matches.values()) {
            LocalDate d = parseYmd(s(m, "gameDate"));
            String h = s(m, "tcodeH"), a = s(m, "tcodeA");
            if (d.isBefore(LocalDate.now().minusDays(7)) || d.isAfter(LocalDate.now()) || !(team.equals("XX") || team.equals(h) || team.equals(a))) continue;
            if (i(leagues.get(s(m, "glkey")), "seasonGrade") != 1) continue;
            LocalDateTime start = d.atTime(LocalTime.parse(s(m, "gameStart").substring(0, 2) + ":" + s(m, "gameStart").substring(2)));
            String vs = teamName(h) + " vs " + teamName(a);
            JsonObject sh = standing(m, h), sa = standing(m, a);
            long ratio = Math.round(100 * (pct(sh) + 0.01) / (pct(sh) + pct(sa) + 0.02));
            list.add(alarm("winRatioPush", start.minusHours(1), o("title", vs + " 승리 예측", "desc1", teamName(h) + " 승리 확률",
                    "homeScore", sh.get("pts"), "awayScore", sa.get("pts"), "winRatio", ratio)));
            list.add(alarm("lineupPush", start.minusMinutes(30), o("title", vs + " 선발 명단", "homePlayer", lineup(h), "awayPlayer", lineup(a))));
            if (state(m).equals("E"))
                list.add(alarm("other", start.plusHours(2), o("title", vs + " 경기 종료",
                        "desc1", teamName(h) + " " + score(m, "qh") + " : " + score(m, "qa") + " " + teamName(a))));
        }
        list.removeIf(x -> s(x, "regTime").compareTo(dt(now())) > 0);
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "regTime")).reversed());
        return arr(list);
    }

    static JsonObject alarm(String type, LocalDateTime at, JsonObject data) {
        for (String k : new String[]{"title", "desc1", "desc2", "homePlayer", "awayPlayer"}) if (!data.has(k)) data.addProperty(k, "");
        for (String k : new String[]{"homeScore", "awayScore", "winRatio"}) if (!data.has(k)) data.addProperty(k, 0);
        return o("type", type, "regTime", dt(at), "data", GSON.toJson(data));
    }

    static JsonObject standing(JsonObject m, String team) {
        for (JsonObject x : standings(leagues.get(s(m, "glkey")))) if (s(x, "tcode").equals(team)) return x;
        return o("win", 0, "loss", 0, "pts", 0);
    }

    static String lineup(String team) {
        StringJoiner j = new StringJoiner(", ");
        for (JsonObject p : players) if (s(p, "tcode").equals(team)) j.add(s(p, "pname"));
        return j.toString();
    }

    // ---- check-in history ----
    static Object checkinHistory(Server.Req r) {
        JsonObject m = auth(r);
        String code = Objects.requireNonNullElse(r.q("seasonCode"), "");
        String team = r.team().equals("XX") ? s(m, "favoriteTeamCode") : r.team();
        int total = 0, wins = 0, home = 0, homeWins = 0, away = 0, awayWins = 0;
        JsonArray list = new JsonArray();
        for (String gk : strs(m.get("checkins"))) {
            JsonObject g = matches.get(gk);
            if (g == null || !code.equals(s(leagues.get(s(g, "glkey")), "seasonCode"))) continue;
            String h = s(g, "tcodeH"), a = s(g, "tcodeA");
            if (!r.team().equals("XX") && !team.equals(h) && !team.equals(a)) continue;
            boolean atHome = team.equals(h) || team.equals("XX"), won = (score(g, "qh") > score(g, "qa")) == atHome && state(g).equals("E");
            total++;
            wins += won ? 1 : 0;
            if (atHome) { home++; homeWins += won ? 1 : 0; } else { away++; awayWins += won ? 1 : 0; }
            JsonObject x = matchOut(g, m);
            list.add(o("gameDate", s(x, "gameDate"), "weekDay", s(x, "weekDay"), "gameStart", s(x, "gameStart"), "stadiumname", s(x, "stadiumname"),
                    "tv", s(x, "tv"), "tcodeH", h, "tcodeA", a, "scoreH", i(x, "scoreH"), "scoreA", i(x, "scoreA"), "tnameH", s(x, "tnameH"), "tnameA", s(x, "tnameA")));
        }
        return o("winRateInfo", o("totalCount", total, "totalWinRate", rate(wins, total), "homeCount", home, "homeWinRate", rate(homeWins, home),
                        "awayCount", away, "awayWinRate", rate(awayWins, away)),
                "bannerInfo", o("thumbnailPath", s(site, "res") + "/banner/checkin.png", "link", teamSite(team) + "/member/mypage/checkin"),
                "matchList", list);
    }

    static int rate(int won, int games) { return games == 0 ? 0 : Math.round(100f * won / games); }

    // ---- the menu JSON (v4.json / v4_en.json) ----
    static List<String> menuKeys() {
        List<String> keys = new ArrayList<>(List.of("XX"));
        for (JsonObject t : mainTeams()) keys.add(s(t, "tcode"));
        return keys;
    }

    static JsonObject menu(boolean en) {
        JsonObject tpl = site.getAsJsonObject("menu"), more = new JsonObject(), baseUrl = new JsonObject(), ps = new JsonObject(), sns = new JsonObject();
        for (String k : menuKeys()) {
            String web = teamSite(k);
            JsonArray items = new JsonArray();
            for (JsonElement e : tpl.getAsJsonArray("more")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject it = o("name", s(t, en ? "en" : "name"), "icon", s(t, "icon"), "type", s(t, "type"), "login", b(t, "login"),
                        "url", t.has("path") ? (b(t, "login") ? "" : web) + s(t, "path") : null, "outlink", b(t, "outlink"), "accessToken", b(t, "accessToken"),
                        "subTitle", null, "subUrl", null);
                if (t.has("sub")) {
                    JsonArray titles = new JsonArray(), urls = new JsonArray();
                    for (JsonElement x : t.getAsJsonArray("sub")) {
                        titles.add(x.getAsJsonArray().get(en ? 1 : 0));
                        urls.add(web + x.getAsJsonArray().get(2).getAsString());
                    }
                    it.add("subTitle", titles);
                    it.add("subUrl", urls);
                }
                items.add(it);
            }
            more.add(k, items);
            baseUrl.addProperty(k, web);
            JsonArray titles = new JsonArray(), urls = new JsonArray();
            for (JsonElement x : tpl.getAsJsonArray("players")) {
                titles.add(x.getAsJsonArray().get(en ? 1 : 0));
                urls.add(web + x.getAsJsonArray().get(2).getAsString());
            }
            ps.add(k, o("subTitle", titles, "subUrl", urls));
            JsonArray links = new JsonArray();
            for (String type : strs(tpl.get("sns")))
                links.add(o("type", type, "url", type.equals("web") ? web : s(tpl, "snsBase") + type + "/" + k.toLowerCase()));
            sns.add(k, links);
        }
        return o("more", more, "baseUrl", baseUrl, "playerAndStaff", ps, "sns", sns, "shop", o("url", s(tpl, "shop")));
    }
}
