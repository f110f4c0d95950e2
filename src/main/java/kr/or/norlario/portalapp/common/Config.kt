/*
 * Holds the app's shared constants in one singleton, grouped into nested objects by the kind of
 * value they name: stored-value keys, extra keys, server result codes, route paths, view-type
 * numbers, team codes and base addresses. Most members are const val, which the compiler inlines
 * into each caller, so changing one means rebuilding every module that reads it. The members of
 * Url are var instead, so any code can reassign them at run time and every later reader of the
 * object sees the new value. Nothing here runs logic; callers only read values by name.
 */
package kr.or.norlario.portalapp.common

object Config {
    /**
     * A plain val rather than const, so callers read it through the object at run time instead of
     * getting an inlined copy; it stays false and cannot be reassigned.
     */
    val isDebug = false
    /**
     * A one-letter string rather than a Boolean, so callers must compare it as text, and the
     * comparison is case-sensitive.
     */
    val ticketTest = "N"

    /**
     * Key strings for the fields of a certification result. Lookups match the exact string, so the
     * code that writes a field and the code that reads it must use the same constant.
     */
    object Cert {

        const val KEY_CERT_INFO = "certInfo"
        const val KEY_CERT_NAME = "certedName"
        const val KEY_CERT_BIRTH = "certedBirthDate"
        const val KEY_CERT_GENDER = "certedGenderType"
        const val KEY_CERT_FOREIGNER = "certedIsForeigner"
        const val KEY_CERT_MOBILE_NO = "certedMobilePhoneNo"

        const val KEY_RES_NUMBER = "responseNumber"
        const val KEY_ERROR_MESSAGE = "message"
    }

    /**
     * Mixes standard HTTP status numbers (200, 400, 401, 403, 404, 500) with codes that are zero
     * or negative. Only the first group is in the HTTP range, so each code must be checked against
     * the value it was actually built for.
     */
    object ServerCode {
        const val OK = 200
        const val BAD_REQUEST = 400
        const val INTERNAL_SERVER_ERROR = 500

        const val UNAUTHORIZED = 401
        const val FORBIDDEN = 403
        const val NOT_FOUND = 404
        const val CHECK_REFUND_ACCOUNT = -8140
        /**
         * Holds -3102, the same value as NO_REFUND_ACCOUNT. A result equal to one of them always
         * equals the other, so the two cannot be told apart by value.
         */
        const val NO_REGISTER_REFUND_ACCOUNT = -3102
        /**
         * Zero, the same number as CrmCode.SUCCESS, so a check against either constant gives the
         * same answer.
         */
        const val CRM_OK = 0
        const val FORCED_UPDATE = -2999
        const val DATA_ERROR = -3000
        const val LOGIN_ERROR = -3001
        const val NO_REFUND_ACCOUNT = -3102
        const val DUPLICATE_ACCOUNT = -2203
    }

    object Bridge {
        const val ANDROID_BRIDGE_NAME = "KblAndroid"
    }

    /**
     * Key strings for stored values. All twenty-four keys are distinct, so no two constants here
     * address the same entry.
     */
    object SharedKey {
        const val PCODE = "pcode"
        const val KEY_SNS_LIST = "snsList"
        const val KEY_URL = "urlInfo"
        const val KEY_FCM_TOKEN = "fcmToken"
        /**
         * Kept apart from KEY_FCM_TOKEN so that both values can be stored at once and compared
         * with each other.
         */
        const val KEY_SENT_FCM_TOKEN = "sentFcmToken"

        const val KEY_GIFT_PIN = "giftPin"
        const val KEY_MEMBERSHIP_NO = "membershipNo"

        const val KEY_MENUS_VERSION = "menusVersion"

        const val KEY_LOGIN_ID = "loginId"
        const val KEY_LOGIN_PW = "loginPw"

        const val KEY_ACCESS_TOKEN = "accessToken"
        const val KEY_REFRESH_TOKEN = "refreshToken"
        /**
         * Lacks the KEY_ prefix, as THEME, PCODE and SELECTED_TEAM do, but it is used the same way
         * as the other keys here.
         */
        const val AUTO_LOGIN = "autoLogin"
        const val KEY_USE_BIO_LOGIN = "useBioLogin"

        const val KEY_CRM_ACCESS_TOKEN = "crmAccessToken"

        const val KEY_USER_NAME = "userName"
        const val THEME = "theme"
        const val KEY_GAME_SCHEDULE = "gameSchedule"

        const val KEY_MENU_LIST = "menuLists"
        const val KEY_MORE_MENU_LIST = "moreMenuList"
        const val KEY_PLAYER_MENU_LIST = "playerMenuList"
        const val SELECTED_TEAM = "selectedTeam"
        const val TODAY_POPUP_BANNER = "todayPopupBanner"

        const val KEY_SHOP_URL = "shopUrl"
    }

    object QuestionType {
        const val SINGLECHOICE = "SINGLE_CHOICE"
        const val MULTICHOICE = "MULTI_CHOICE"
        const val SHORTANSWER = "SHORT_ANSWER"
    }

    object DateType {
        const val YEAR = "year"
        const val MONTH = "month"
        const val DAY = "day"
    }

    object ProductType {

        const val TYPE_TICKET = "TICKET"
        /**
         * The value is "GAME_T", not the word in the constant's name, so incoming data must be
         * matched against the value. TYPE_SEASON follows the same pattern.
         */
        const val TYPE_GAME = "GAME_T"
        const val TYPE_SEASON = "SEASON_T"
        const val TYPE_MEMBERSHIP = "MEMBERSHIP"

    }

    /**
     * Relative route paths with no leading or trailing slash; nested ones join their segments with
     * "/". For example, TICKET_GIFT_LIST has three segments. TICKET_RESERVATION and
     * TICKET_RESERVATION_BUTTON are different strings.
     */
    object ZenrerixPath {
        const val HOME = "home"

        const val MEDIA = "content"

        const val NORMAL_ALARM = "alarm/normal"
        const val GAME_ALARM = "alarm/game"
        const val DIRECT_VIEW_HISTORY = "directViewHistory"

        const val MY_PAGE = "myPage"
        const val MY_PAGE_FAVORITE_TEAM = "myPage/favoriteTeam"

        const val THEME_SETTING = "themeSetting"
        const val MORE = "more"
        const val SETTING = "setting"

        const val RECORD = "record"
        const val TEAM_DETAIL = "record/teamDetail"

        const val EVENT = "event"
        const val SCHEDULE = "schedule"
        const val QR = "qr"

        const val TICKET_RESERVATION = "reservation"
        const val TICKET_RESERVATION_BUTTON = "reserve"
        const val TICKET_GIFT_LIST = "ticket/gift/list"
        const val TICKET_GIFT_DETAIL = "ticket/gift/detail"
        const val TICKET_GIFT_QR = "ticket/gift/qr"

        const val TICKET_RESERVE_LIST = "ticket/reserve/reserve"
        const val TICKET_WAITING_LIST = "ticket/reserve/waiting"
        const val TICKET_USING_LIST = "ticket/reserve/using"
        const val TICKET_CANCEL_LIST = "ticket/reserve/cancel"
        const val TICKET_COUPON = "ticket/coupon"

        const val TICKET_QR = "ticket/qr"

        const val TICKET_SEASON_LIST = "ticket/season/list"
        const val TICKET_SEASON_DETAIL = "ticket/season/detail"
        const val TICKET_SEASON_QR = "ticket/season/qr"

        const val TICKET_MEMBERSHIP_LIST = "ticket/membership/list"
        const val TICKET_MEMBERSHIP_CANCEL_LIST = "ticket/membership/cancelList"
        const val TICKET_MEMBERSHIP_DETAIL = "ticket/membership/detail"

        const val TICKET_DETAIL = "ticket/detail"
        const val TICKET_CANCEL_DETAIL = "ticket/cancelDetail"
    }

    /**
     * Spaced in steps of ten from 10 to 50, so each id is distinct and there is room between
     * neighbours for new ones.
     */
    object FragmentId {
        const val FRAGMENT_HOME = 10
        const val FRAGMENT_MATCH = 20
        const val FRAGMENT_RECORD = 30
        const val FRAGMENT_VIDEO = 40
        const val FRAGMENT_MORE = 50
    }

    /**
     * STATE_NONE_LOGIN is the only negative value. A test such as state > STATE_NORMAL is
     * therefore true only for the two expired states, 1 and 2.
     */
    object TokenState {
        const val STATE_NONE_LOGIN = -1
        const val STATE_NORMAL = 0
        const val STATE_ACCESS_TOKEN_EXPIRED = 1
        const val STATE_REFRESH_TOKEN_EXPIRED = 2
    }

    object Test {
        /**
         * A fixed date string in year, month, day digit order. It never changes, so any code that
         * reads it gets the same day on every run.
         */
        const val GAME_DATE = "20231021"
    }

    object DeliveryMethodCode {
        const val DELIVERY = "DELIVERY"
        const val SITE = "SITE"
    }

    /**
     * Team codes are strings, not numbers, so leading zeros survive. For example, "06".toInt()
     * gives 6, and "6" does not equal KT_NO. All the codes in this object are distinct, so looking
     * up a constant by its code finds at most one match.
     */
    object TeamNo {
        const val SS_NO = "35"
        const val DB_NO = "16"
        const val KT_NO = "06"
        const val KGC_NO = "70"
        const val KCC_NO = "60"
        const val SK_NO = "55"
        const val LG_NO = "50"
        const val HM_NO = "10"
        /**
         * Not numeric, so parsing it as a number, as other codes might be parsed, throws instead
         * of returning a value.
         */
        const val KBL_NO = "XX"

        /**
         * The _D variants hold values that differ from their base codes. For example, SS_NO is
         * "35" and SS_NO_D is "26", so a check against one never matches the other.
         */
        const val SS_NO_D = "26"
        const val DB_NO_D = "28"
        const val KT_NO_D = "18"
        const val KCC_NO_D = "24"
        const val SK_NO_D = "19"
        const val LG_NO_D = "36"
        const val HM_NO_D = "31"
        const val KAFAC_NO_D = "29"


        const val ORI_NO = "30"
        const val EL_NO = "65"
        const val HEOUNG = "69"
        const val KAFAC_NO = "75"
        const val GAS_NO = "64"
        const val GAS_NO_D = "68"
        const val KBLMONG = "62"
        const val GONAJI = "63"
        const val DAY_NO = "73"
        const val SONO_NO = "66"


        const val HEOHOON = "39"
    }

    object CrmEventStatus {
        /**
         * The values are Korean text rather than codes, so a comparison must match those exact
         * characters.
         */
        const val STATUS_READY = "준비중"
        const val STATUS_ING = "진행중"
        const val STATUS_COUNTING = "집계중"
        const val STATUS_END = "종료"
    }

    object CrmEventType {
        const val TYPE_ALL = "ALL"
        const val TYPE_ROULETTE = "ROULETTE"
        const val TYPE_OPTION = "OPTION"
        const val TYPE_TEXT = "TEXT"
    }

    object CrmEventPageType {
        const val ALL = "all"
        const val PARTI = "parti"
    }


    object Gender {
        const val MALE = "M"
        const val FEMALE = "F"
    }

    object HomeType {
        /**
         * Runs without gaps from 0 to 16, giving seventeen types. A new type that follows the run
         * would take 17.
         */
        const val TOP_BANNER = 0            //	상단배너
        const val REALTIME_MATCH = 1        //	실시간 경기
        const val EVENT = 2                 //	이벤트
        const val BANNER = 3                //	중단배너
        const val RANK = 4                  //	순위
        const val NOTICE = 5                //	공지사항
        const val NEWS = 6                  //	미디어 뉴스
        const val LIVE = 7                  //	미디어 - live
        const val GAMENOTE = 8              //	미디어 - 게임노트
        const val SHORTS = 9                //	미디어 - 숏츠
        const val MOVIE = 10                //	미디어 - 영상
        const val PHOTO = 11                //	미디어 - 포토
        const val RENEWAL = 12              //	KBL 리뉴얼
        const val PLAYER_RECORD = 13        //	플레이어 기록실
        const val FAVORITE_INFO = 14        //	응원팀 정보
        const val REPORT = 15               //	리포트
        const val BOTTOM_BANNER = 16        //	하단배너

    }

    object LoginStatus {
        const val NOLOGIN = "noLogin"
        const val RELOGIN = "relogin"
        const val ISLOGIN = "isLogin"
    }

    object CashReceiptState {
        const val POSSIBLE = "POSSIBLE"
        const val IMPOSSIBLE = "IMPOSSIBLE"
        const val SUBMITTED = "SUBMITTED"
    }

    object BottomUpPanelPageType {
        const val HOME = "home"
        const val MATCH = "match"
    }

    object SignUpError {
        /**
         * Runs without gaps from -1 to -9. Every value is negative, so none of them can be
         * confused with SignUpType values 0 or 1.
         */
        const val ERROR_ID = -1
        const val ERROR_CHECK_ID = -2
        const val ERROR_PWD = -3
        const val ERROR_PWD_CHECK = -4
        const val ERROR_FAVORITE_TEAM = -5
        const val ERROR_CHILD_NAME = -6
        const val ERROR_CHILD_BIRTH = -7

        const val ERROR_INVALID_PWD = -8
        const val ERROR_MISMATCH_PWD = -9
    }

    object SignUpType {
        const val TYPE_NORMAL = 0           // 일반 회원가입
        const val TYPE_CHILDREN = 1         // 아동 회원가입
    }

    object VideoPhotoType {
        /**
         * These numbers overlap with other view-type objects that have different meanings. For
         * example, SHORTS is 0 here but 9 in HomeType, so values from different objects must not
         * be mixed.
         */
        const val SHORTS = 0
        const val VIDEO = 1
        const val PHOTO = 2
    }

    object TopButtonType {
        const val TICKET = "TICKET"
        const val ALARM = "ALARM"
        const val PROFILE = "PROFILE"
        const val VIEWHISTORY = "VIEWHISTORY"
        const val SHOP = "SHOP"
        /**
         * The value is "CHANGE" and does not echo the constant's name, so any incoming string must
         * be compared with the value.
         */
        const val TEAM_SELECTOR = "CHANGE"

    }

    object ReceivePushType {
        /**
         * Several names differ from their values: MATCH_LIST is "SCHEDULE", MATCH_CALENDAR is
         * "PAST" and VIEW_HISTORY is "DIRECT_VIEW_HISTORY". Incoming data must be matched on the
         * values.
         */
        const val MATCH_LIST = "SCHEDULE"
        const val MATCH_CALENDAR = "PAST"
        const val EVENT_PARTI_DETAIL = "EVENT_PARTI_DETAIL"
        const val EVENT_LIST = "EVENT_LIST"                 //이벤트 전체 리스트
        const val EVENT_PARTI_LIST = "EVENT_PARTI_LIST"     //참여하기 화면
        const val EVENT_DETAIL = "EVENT_DETAIL"             //이벤트 상세화면 화면

        const val DIRECT_CERT = "DIRECT_CERT"
        const val NOTICE = "NOTICE"
        const val USER_INFO = "USER_INFO"                   // 회원정보 설정
        const val NEW_CONTENTS = "NEW_CONTENTS"             // 새로운 컨텐츠 받음
        const val RECOMMENDED_CONTENTS = "RECOMMENDED_CONTENTS" // 추천 컨텐츠

        const val RESERVE = "RESERVE"                       // 예약정보 받음
        const val GIFT_LIST = "GIFT_LIST"                   // 기프트쿠폰 리스트

        const val COUPON_LIST = "COUPON_LIST"               // 쿠폰 리스트
        const val ALARM_LIST = "ALARM_LIST"                 // 푸시 목록
        const val ALARM_DETAIL = "ALARM_DETAIL"             // 푸시 상세
        const val GAME_SCHEDULE = "GAME_SCHEDULE"
        const val VIEW_HISTORY = "DIRECT_VIEW_HISTORY"      // 최근 오픈한 메뉴혹은 View
        const val OUT_LINK = "OUT_LINK"                     //딥링크 outlink
        const val MYPAGE = "MYPAGE"                         // 마이페이지
        const val MALL = "MALL"                             // 샵페이지

        const val TICKET_RESERVE_DETAIL = "TICKET_RESERVE_DETAIL" //티켓 관련 상세페이지
        /**
         * These three values carry a prefix that their constant names lack, so a check written as
         * the plain name would not match.
         */
        const val CHALLENGE = "KBL_CHALLENGE"               // KBL챌린지 페이지
        const val POLL = "KBL_POLLS"                        // 투표하기 페이지
        const val DRAW = "KBL_DRAW"                         // 응원경품추첨 페이지
    }

    object CmsPushType {
        /**
         * Runs from 0 to 3 without gaps.
         */
        const val WELCOME = 0
        const val LINEUP = 1
        const val WIN_RATIO = 2
        const val BYE = 3
    }

    object MatchButtonType {
        const val TEAM = "team"
        const val DATE = "date"
        const val LEAGUE = "league"
    }

    object TeamDetailRecordType {
        const val TYPE_TOP = 0
        const val TYPE_CONTENT = 1
    }

    object TeamDetailRecordContentType {
        const val TYPE_FIRST = 0
        const val TYPE_CONTENT = 1
    }

    object TeamDetailMatchType {
        const val TYPE_FIRST = 0
        /**
         * Skips 1, jumping from TYPE_FIRST at 0 to 2, so a loop over a continuous range would
         * produce a number that none of these constants uses.
         */
        const val TYPE_MATCH_CALENDAR_TOP = 2
        const val TYPE_MATCH_CALENDAR = 3
        const val TYPE_EXPECTED_ITEM = 4
        const val TYPE_PLAY_ITEM = 5
        const val TYPE_LIST = 6
    }

    object HomeBottomUpType {
        const val BANNER = "banner"
    }

    object MatchType {

        /**
         * Runs without gaps from 0 to 7.
         */
        const val TOP_BUTTON = 0            //상단 버튼
        const val YEAR_MONTH = 1            //년, 월
        const val AFTER = 2                 //경기 종료 후
        const val BEFORE = 3                //경기 예정일 경우
        const val CALENDAR = 4              //달력
        const val NO_MATCH = 5              //경기 없음
        const val LIST = 6                  //경기 리스트
        const val BUTTON = 7                //버튼
    }


    object PushType {
        /**
         * Despite the object's name, these are field key strings such as "type" and "subType", not
         * type values.
         */
        const val TYPE = "type"
        /**
         * The same string as LoginStatus.ISLOGIN, so either constant matches the same text.
         */
        const val IS_LOGIN = "isLogin"
        const val SUB_TYPE = "subType"
        const val NOTICE_NO = "noticeNo"
        const val EVENT_TYPE = "eventType"
        const val OUT_LINK = "outLink"
        const val EVENT_GUID = "eventGuid"
        const val ALARM_GUID = "alarmGuid"
        const val RESERVE_NO = "reserveNo"
        const val CHANNEL = "channel"
        const val PUSH_GUID = "pushGuid"
        const val TEAM_CODE = "teamCode"
    }

    object DirectViewHistoryType {
        const val TOP = 0
        const val INFO = 1
        const val LIST = 2
        const val KBL_INFO = 3
    }

    object ContentType {
        const val LIVE = "live"
        const val BANNER = "banner"
        const val TOP_BANNER = "topBanner"
        const val BOTTM_BANNER = "bottomBanner"
        const val NOTICE = "notice"
        const val NEWS = "news"
        const val PHOTO = "photo"
        const val SHORTS = "shotr"
        const val VIDEO = "video"
    }

    object EmblemPositionType {
        const val WHITE = "white"
        const val TOP = "top"
        const val BOTTOM = "bottom"
    }

    object Intent {
        /**
         * Inside Config, the simple name Intent refers to this nested object. Code that also
         * imports the platform Intent class must write Config.Intent to reach this one.
         */
        const val SELECT_TEAM = 1000
    }

    object Extra {
        const val TITLE = "title"
        const val KEY_EVENT_PAGE_TYPE = "eventPageType"
        const val KEY_EVENT_TYPE = "eventType"
        const val KEY_USING_POPUP = "usingPopup"
        const val KEY_SEASON_NUMBER = "seasonNo"
        const val KEY_LOAD_URL = "loadUrl"
        const val KEY_ZIPCODE = "zipCode"
        const val KEY_PIN_NO = "pinNo"
        /**
         * The same string as PushType.EVENT_GUID. KEY_EVENT_TYPE and KEY_RESERVE_NO likewise equal
         * their PushType counterparts, so a lookup with either constant of a pair finds the same
         * entry.
         */
        const val KEY_EVENT_GUID = "eventGuid"
        const val KEY_SELECT_INDEX = "selectIndex"
        const val KEY_FCM_DATA = "fcmData"
        /**
         * A separate key from KEY_FCM_DATA, so both values can travel side by side without
         * overwriting each other.
         */
        const val KEY_FCM_DATA_BUNDLE = "fcmDataBundle"
        const val KEY_SIGN_UP_TYPE = "signUpType"

        const val KEY_TICKET_DETAIL = "ticketDetail"
        const val KEY_TICKET_DETAIL_POSITION = "ticketDetailPosition"
        const val KEY_USING_REFRESH = "usingRefresh"
        const val KEY_RESERVE_INFO = "reserveInfo"
        const val KEY_RESERVE_OPTION = "reserveOption"
        const val KEY_RESERVE_ID = "reserveId"
        const val KEY_RESERVE_NO = "reserveNo"
        const val KEY_RESERVE_URL = "reserveUrl"

        const val KEY_SEASON_INFO = "seasonInfo"
        const val KEY_PARTIAL_CANCEL_TICKET_ID = "partialCancelTicketId"
        const val KEY_RESERVE_TEAM = "reserveTeam"

        const val KEY_VIDEO_PATH = "videoPath"

        const val KEY_GIFT_TICKET_INFO = "giftTicketInfo"
        const val KEY_GIFT_DETAIL = "giftTicketDetail"
        const val KEY_AGREED_TERMS_LIST = "agreedTermsList"

        const val KEY_DETAIL_TEAM = "detailTeam"
        const val KEY_FAVORITE_TEAM = "favoriteTeam"
        const val KEY_SCHEDULE_TYPE = "scheduleType"

        // D-LINK
        const val KEY_DEEP_LINK = "deepLink"
    }

    object RecordType {
        const val TEAM_RANK = 0
        const val OTHER = 1
    }

    object ReserveOption {
        const val TYPE_RESERVE = "reserve"
        const val TYPE_MY_PAGE = "my"
    }

    object CrmCode {
        /**
         * SUCCESS is 0, the same as ServerCode.CRM_OK. FAIL is far outside the small negative
         * ranges used in SignUpError.
         */
        const val FAIL = -9999
        const val SUCCESS = 0
    }

    object MoreUrl {
        /**
         * Full addresses held as const strings, so each caller gets an inlined copy and a change
         * needs a rebuild.
         */
        const val DRAW = "https://league.example/fan/kbldraw"
        const val CHALLENGE = "https://league.example/fan/kblchallenge"
        const val POLL = "https://league.example/fan/kblpoll"
        const val PRIVACY = "https://league.example/terms/privacy"
        const val USE_AGREE = "https://league.example/terms/usage"
    }

    object PushChannel {
        const val CRM = "CRM"
    }


    object OTPType {
        const val FIND_ID = "FIND_ID"
        const val FIND_PW = "FIND_PW"
    }

    object BannerAppInLinkType {
        /**
         * The values look like numbers but are strings, so "10" must be compared as text;
         * comparing it with the integer 10 never matches.
         */
        const val TYPE_WEB_VIEW = "10"
        const val TYPE_MY_PAGE = "20"
        const val TYPE_TICKET = "30"
    }

    object DeepLink {
        /**
         * PREFIX_DOMAIN has no trailing slash and TYPE_TICKET_GIFT starts with one, so joining
         * them gives a single slash. LINK_TICKET_GIFT ends in the same path on a different host,
         * so a contains check with TYPE_TICKET_GIFT matches both.
         */
        const val PREFIX_DOMAIN = "https://link.league.example"
        const val TYPE_TICKET_GIFT = "/link/t-gift/"
        const val LINK_TICKET_GIFT = "https://league.example/link/t-gift/"
    }

    object LinkType {
        const val TYPE_GET_ADDR = "GET_ADDR"                // 주소검색
        const val TYPE_CERT_ADULT = "CERT_ADULT"                // 성인 본인인증
        const val TYPE_CERT_CHILD = "CERT_CHILD"                // 아동 본인인증
        const val TYPE_QNA = "QNA"                              // Q&A 웹뷰 바로가기
        const val TYPE_QNA_W = "QNA_W"                          // Q&A 웹뷰 바로가기
        const val TYPE_GAME_SCHEDULE = "GAME_SCHEDULE"          // 경기일정
        const val TYPE_GAME_RC = "GAME_RC"                      // 경기기록 상세 페이지
        const val TYPE_GAME_HL = "GAME_HL"                      // 경기 하이라이트 바로가기
        const val TYPE_TICKET_RSV = "TICKET_RSV"                // 티켓 예매 바로가기

        const val TYPE_ONAIR_T = "ONAIR_T"                       // ON AIR 타임
        const val TYPE_NAVER_TV = "NAVER_TV"                       // 네이버TV
        const val TYPE_SHOP = "SHOP"                       // 샵
        const val TYPE_YOUTUBE = "YOUTUBE"
    }

    object Url {
        /**
         * These are var and not const, so they live in the singleton and any assignment changes
         * the value for every later reader in the process.
         */
        var BASE_URL_REAL = "https://api.league.example/"
        var BASE_URL_DEV = "https://dev-api.studio.example/"
        /**
         * The only val in Url, so it cannot be reassigned, unlike its neighbours.
         */
        val BASE_URL_CRM = "https://crmapi.league.example/"
        var THUMB_URL = "https://dev.studio.example"
        var MATCH_DETAIL_URL = "/game/record/"
        var BASE_URL_LOCAL = "http://192.168.50.107:8080/"
        var BASE_URL_LOCAL2 = "http://192.168.50.30:8080/"

        var BASE_WEB_URL_LOCAL = "http://192.168.50.107:3000"
        /**
         * Ends with "id=", so a caller appends the id value directly. For example, appending abc
         * gives a path that ends in id=abc.
         */
        var DORMANCY_URL = "/auth/login?id="
    }

}
