/*
 * Holds stateless date helpers. Some read parts of the current date through Calendar, some
 * reformat fixed-width server strings by character position, and some compute week boundaries and
 * offsets as yyyyMMdd. The substring converters expect input at least as long as the positions
 * they read. Only convertBirthDateToKblForm and convertDateFormat catch failures, falling back to
 * an empty string or the input.
 */
package kr.or.norlario.portalapp.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtil {

    /**
     * 입력받는 type에 따라 현재일자 가져오는 함수
     *
     * @param type ("year"= 년도, "month"= 월, "day"= 일자)
     * @return int -1(정보없음)
     */
    fun getNowDate(type: String): Int {
        val cal = Calendar.getInstance()
        return when {
            type.equals("year", ignoreCase = true) -> cal.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so one is added: January reads 0 and is returned as 1.
            type.equals("month", ignoreCase = true) -> cal.get(Calendar.MONTH) + 1
            type.equals("day", ignoreCase = true) -> cal.get(Calendar.DAY_OF_MONTH)
            else -> -1
        }
    }

    /**
     * 지정 날짜의 요일 가져오는 함수
     *
     * @param year,month,day
     */
    fun getDayOfWeek(year: Int, month: Int, day: Int): Int {
        val cal: Calendar = Calendar.getInstance()
        // month is taken as 1 to 12 and shifted to Calendar's zero-based month. The result follows
        // Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
        cal.set(year, month - 1, day)
        return cal.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * 입력받는 일자에 대한 마지막 날짜 가져오는 함수
     *
     * @param year, month, day
     * @return Int
     */
    fun getLastDay(year: Int, month: Int, day: Int): Int {
        val cal: Calendar = Calendar.getInstance()
        cal.set(year, month - 1, day)
        // The day only places the calendar inside the month. A leap-year February gives 29 and a
        // thirty-day month gives 30.
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * 경기일자(yyyyMMdd)를 "yy.MM.dd 요일" 형식으로 변환
     *
     * @param gameDate
     * @param weekDay
     * @return String
     */
    fun convertGameDateToKblForm(gameDate: String, weekDay: String): String {
        // Positions 2–3, 4–5 and 6–7 of yyyyMMdd become yy.MM.dd, dropping the century. Input
        // shorter than eight characters throws.
        return gameDate.substring(2, 4) + "." + gameDate.substring(4, 6) + "." + gameDate.substring(6, 8) + " " + weekDay
    }

    fun convertGameTimeToKblForm(gameTime: String): String {
        // Expects HHmm and inserts a colon, so 1930 becomes 19:30.
        return gameTime.substring(0, 2) + ":" + gameTime.substring(2, 4)
    }

    fun convertGameTimeAndStadiumToKblForm(gameTime: String, stadiumName: String): String {
        return gameTime.substring(0, 2) + ":" + gameTime.substring(2, 4) + " " + stadiumName
    }

    fun convertArticleDateToKblForm(regDttm: String): String {
        // Keeps the text before the first space and turns hyphens into dots, so yyyy-MM-dd
        // HH:mm:ss becomes yyyy.MM.dd.
        return regDttm.split(" ")[0].replace("-", ".")
    }

    fun convertGameNoteDateToKblForm(regDttm: String): String {
        // Same steps as above, then drops the first two characters to give yy.MM.dd.
        return regDttm.split(" ")[0].replace("-", ".").substring(2)
    }

    fun convertEventDateToKblForm(stdt: String, edDt: String): String {
        return "${stdt.split(" ")[0].replace("-", ".")} ~ ${edDt.split(" ")[0].replace("-", ".")}"
    }

    fun convertBirthDateToKblForm(gameDate: String): String {
        var result = ""
        try {
            // The output keeps a trailing space after the day.
            result = gameDate.substring(0, 4) + "." + gameDate.substring(4, 6) + "." + gameDate.substring(6, 8) + " "
        } catch (e: Exception) {
            // 형식이 맞지 않으면 빈 문자열 반환
        }
        return result
    }

    /**
     * 현재 날짜 가져오기
     *
     * @return String
     */
    fun getToday(): String {
        val calendar = Calendar.getInstance(Locale.KOREA)
        val pattern = "yyyyMMdd"
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(calendar.time)
    }

    fun getNowWeekSun(): String {
        val calendar = Calendar.getInstance(Locale.KOREA)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so stepping back DAY_OF_WEEK - 1 days lands on
        // this week's Sunday. On a Wednesday (4) it moves back 3 days.
        calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_WEEK) - 1))
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        return simpleDateFormat.format(calendar.time)
    }

    fun getNowWeekSat(): String {
        val calendar = Calendar.getInstance(Locale.KOREA)
        // Adds 7 - DAY_OF_WEEK days to reach Saturday. On a Saturday (7) it adds 0.
        calendar.add(Calendar.DATE, (7 - calendar.get(Calendar.DAY_OF_WEEK)))
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        return simpleDateFormat.format(calendar.time)
    }


    fun get7DaysAgo(): String{
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyyMMdd")
        calendar.add(Calendar.DATE, -7)
        return sdf.format(calendar.time)
    }

    /**
     * Parses date with orgFormat and reformats it with newFormat. If the StringUtil check rejects
     * date or parsing throws, date comes back unchanged; for example ("yyyyMMdd", "yyyy.MM.dd",
     * "abc") returns "abc".
     */
    fun convertDateFormat(orgFormat: String, newFormat: String, date: String): String {
        var result = date
        try {
            if (StringUtil.isNotNullOrEmpty(date)) {
                val originDF = SimpleDateFormat(orgFormat, Locale.KOREA)
                val newDF = SimpleDateFormat(newFormat, Locale.KOREA)
                originDF.parse(date)?.let { result = newDF.format(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
