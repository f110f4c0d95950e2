/*
 * Runs the startup sequence: it reads push and deep-link extras from the launching intent, then
 * fetches a version-keyed configuration map from a fixed static host. From that map it picks the
 * entry for this build, sets the global API and resource URLs, and calls startKoinModule. If the
 * entry is not under maintenance, init asks for a version check; each version result starts two
 * independent loads, the menu JSON and the team list. Each load raises its own flag and calls
 * moveMain, which opens MainActivity only once both flags are true. Failures show a one-button
 * popup whose button closes the activity.
 */
package kr.or.norlario.portalapp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.or.norlario.portalapp.BuildConfig
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.application.BaseApplication
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.common.Config
import kr.or.norlario.portalapp.databinding.ActivitySplashBinding
import kr.or.norlario.portalapp.datasource.viewModel.AppVersionViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MenuViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TeamViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmAlarmViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.api.UrlApiService
import kr.or.norlario.portalapp.retrofit.crm.model.Alarm
import kr.or.norlario.portalapp.retrofit.model.UrlInfo
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.ServerUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.StringUtil
import kr.or.norlario.portalapp.util.TeamUtil
import kr.or.norlario.portalapp.util.Util
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    /**
     * Holds the push payload when it arrived as a RemoteMessage under "fcmData"; getFcmData's
     * if/else chain sets at most one of this field and extraFcmDataBundle, and moveMain forwards
     * whichever is non-null.
     */
    private var extraFcmData: RemoteMessage? = null
    private var extraFcmDataBundle: Bundle? = null

    /**
     * Set only on success by callbackTeamList and loadMoreMenu; both must be true before moveMain
     * proceeds, so the two loads may finish in either order.
     */
    private var teamSuccess: Boolean = false
    private var urlSuccess: Boolean = false

    private val teamViewModel: TeamViewModel by viewModel()
    private val menuViewModel: MenuViewModel by viewModel()
    private val appVersionViewModel: AppVersionViewModel by viewModel()

    private val crmAlarmViewModel: CrmAlarmViewModel by viewModel()

    /**
     * Stays empty when the intent has no "deepLink" extra; it is always put on the MainActivity
     * intent, even when empty.
     */
    private var extraDeepLink: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Intent extras are read before any network call, so push data and the deep link are
        // already captured when moveMain builds its intent.
        getFcmData()
        checkDeepLink()

        // Asynchronous: initLayout below runs before the configuration response arrives.
        getUrlInfo()

        initLayout()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Runs on every resume; any exception, for example from decoding the stored token, is
            // swallowed so the splash screen keeps running.
            val token = SharedPreferenceUtil.getStringValue(
                this,
                "accessToken"
            ).toString()
            ZenrerixUtil.setUserId(ServerUtil.getIdFromJwt(token))
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun getUrlInfo() {
        // A standalone Retrofit instance on a fixed base URL, because Config.Url is only filled in
        // from this response.
        val retrofit = Retrofit.Builder().baseUrl("https://static.example/files/version/android/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(UrlApiService::class.java).getMaintenance()
            .enqueue(object : Callback<HashMap<String, Any>> {
                // A network failure leaves the app without API URLs, so the only action offered is
                // closing the activity.
                override fun onFailure(call: Call<HashMap<String, Any>>, t: Throwable) {
                    ActivityUtil.showOneButtonPopup(
                        this@SplashActivity, getString(R.string.error_500_message),
                        object : OneButtonDialog.ButtonClick {
                            override fun onClick() {
                                finish()
                            }
                        }
                    )
                }

                @Suppress("KotlinConstantConditions")
                override fun onResponse(
                    call: Call<HashMap<String, Any>>,
                    response: Response<HashMap<String, Any>>
                ) {
                    try {
                        val gson = Gson()
                        // The body is round-tripped through Gson so that each version entry,
                        // parsed as a generic map, is re-read as UrlInfo.UrlInfo.
                        val data: HashMap<String, UrlInfo.UrlInfo> = gson.fromJson(
                            gson.toJson(response.body()),
                            object : TypeToken<HashMap<String, UrlInfo.UrlInfo>>() {}.type
                        )

                        // Use the highest version key that does not exceed the app version
                        val key = data.keys.toList().sorted()
                        // Worked example: with VERSION_CODE 11 and keys "9", "10", "12", sorted()
                        // compares strings, giving "10", "12", "9"; "10" <= 11 sets urlVer to
                        // "10", then "12" > 11 ends the scan, so "10" is used.
                        val defVer = BuildConfig.VERSION_CODE
                        // If the first sorted key is already above the app version, urlVer keeps
                        // the app's own code, and the lookup below then only succeeds if that
                        // exact key exists.
                        var urlVer = BuildConfig.VERSION_CODE.toString()
                        // The labelled run block lets return@breaking leave forEach at the first
                        // key above the version; later keys are not examined.
                        run breaking@{
                            key.forEach {
                                // A non-numeric key makes toInt() throw, which ends in the generic
                                // error popup below.
                                if (it.toInt() <= defVer) urlVer = it
                                else return@breaking
                            }
                        }
                        // A missing key gives null, and the cast to the non-null type throws,
                        // which is handled by the catch below.
                        val urlInfo = data[urlVer] as UrlInfo.UrlInfo

                        // Both URLs are assigned before startKoinModule and init run, so code that
                        // reads Config.Url after this point sees the selected entry.
                        Config.Url.BASE_URL_REAL = urlInfo.apiUrl
                        Config.Url.THUMB_URL = urlInfo.resUrl

                        (application as BaseApplication).startKoinModule()

                        // Under maintenance, init is never called, so no version, menu or team
                        // requests are made and moveMain cannot run.
                        if (urlInfo.underMaint) {
                            ActivityUtil.showOneButtonPopup(
                                this@SplashActivity, urlInfo.maintMsg,
                                object : OneButtonDialog.ButtonClick {
                                    override fun onClick() {
                                        finish()
                                    }
                                }
                            )
                        } else {
                            init()
                        }
                    } catch (e: Exception) {
                        // Catches a null body, a mapping failure, a bad key and a failed
                        // startKoinModule call alike.
                        ActivityUtil.showOneButtonPopup(
                            this@SplashActivity, getString(R.string.error_500_message),
                            object : OneButtonDialog.ButtonClick {
                                override fun onClick() {
                                    finish()
                                }
                            }
                        )
                    }
                }
            })
    }

    private fun loadMoreMenu() {
        // Only a Korean default locale gets the unsuffixed menu; any other language, such as "en"
        // or "ja", requests the "_en" variant.
        val lang = if (Locale.getDefault().language == "ko") "" else "_en"
        val retrofit = Retrofit.Builder().baseUrl("https://static.example/app/menu/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(UrlApiService::class.java).getMoreMenu(lang)
            .enqueue(object : Callback<HashMap<String, Any>> {
                override fun onFailure(call: Call<HashMap<String, Any>>, t: Throwable) {
                    ActivityUtil.showOneButtonPopup(
                        this@SplashActivity, getString(R.string.error_500_message),
                        object : OneButtonDialog.ButtonClick {
                            override fun onClick() {
                                finish()
                            }
                        }
                    )
                }

                override fun onResponse(
                    call: Call<HashMap<String, Any>>,
                    response: Response<HashMap<String, Any>>
                ) {
                    try {
                        val gson = Gson()
                        // Each section is serialized back to JSON text and parsed into an org.json
                        // JSONObject so that its keys can be iterated; body()!! throws on an empty
                        // body, which leads to the error popup.
                        val moreJson = JSONObject(gson.toJson(response.body()!!["more"]))
                        val menuListType: Type =
                            object : TypeToken<ArrayList<UrlInfo.MenuInfo>>() {}.type
                        val moreMenuList = arrayListOf<UrlInfo.TeamMoreMenuInfo>()

                        val baseUrlJson = JSONObject(gson.toJson(response.body()!!["baseUrl"]))
                        val baseUrlList = arrayListOf<UrlInfo.BaseUrlInfo>()

                        val playerAndStaffJson = JSONObject(gson.toJson(response.body()!!["playerAndStaff"]))
                        val stringListType: Type =
                            object : TypeToken<ArrayList<String>>() {}.type
                        val playerAndStaffList = arrayListOf<UrlInfo.PlayerAndStaffUrlInfo>()

                        val snsJson = JSONObject(gson.toJson(response.body()!!["sns"]))
                        val snsListType: Type =
                            object : TypeToken<ArrayList<UrlInfo.SnsInfo>>() {}.type
                        val snsList = arrayListOf<UrlInfo.SnsInfoList>()

                        // The keys of "more" drive the loop, so baseUrl, sns and playerAndStaff
                        // must each contain every one of those keys; a missing key throws, and
                        // nothing is saved because saving happens after the loop.
                        for (key in moreJson.keys()) {
                            moreMenuList.add(
                                UrlInfo.TeamMoreMenuInfo(
                                    key, gson.fromJson(moreJson[key].toString(), menuListType)
                                )
                            )
                            baseUrlList.add(
                                UrlInfo.BaseUrlInfo(
                                    key, baseUrlJson.getString(key)
                                )
                            )
                            snsList.add(
                                UrlInfo.SnsInfoList(
                                    key, gson.fromJson(snsJson[key].toString(), snsListType)
                                )
                            )

                            // Each playerAndStaff entry must be an object whose "subTitle" and
                            // "subUrl" fields hold string arrays; otherwise the cast or the parse
                            // throws.
                            val playerAndStaffEntry = playerAndStaffJson[key] as JSONObject
                            playerAndStaffList.add(
                                UrlInfo.PlayerAndStaffUrlInfo(
                                    key,
                                    gson.fromJson(playerAndStaffEntry["subTitle"].toString(), stringListType),
                                    gson.fromJson(playerAndStaffEntry["subUrl"].toString(), stringListType),
                                )
                            )
                        }
                        // The four lists are saved only after every key has been processed, so a
                        // failure part-way leaves the stored menus unchanged.
                        Util.saveMoreMenuList(this@SplashActivity, moreMenuList)
                        Util.saveBaseUrlLists(this@SplashActivity, baseUrlList)
                        Util.savePlayerAndStaff(this@SplashActivity, playerAndStaffList)
                        Util.saveSnsList(this@SplashActivity, snsList)

                        // A missing "shop" section serializes to the text "null", which JSONObject
                        // rejects, so it fails the whole load; a missing "url" inside it is
                        // handled below.
                        val shopJson = JSONObject(gson.toJson(response.body()!!["shop"]))
                        // A missing or unreadable url is caught here and stored as an empty string
                        // instead of failing the menu load.
                        val result = try {
                            SharedPreferenceUtil.setStringValue(
                                this@SplashActivity, "shopUrl", shopJson["url"].toString()
                            )
                            true
                        } catch (e: Exception) {
                            false
                        }

                        if (!result) {
                            SharedPreferenceUtil.setStringValue(this@SplashActivity, "shopUrl", "")
                        }

                        // If the team list has not arrived yet, moveMain returns without doing
                        // anything, and callbackTeamList triggers it later.
                        urlSuccess = true
                        moveMain()

                    } catch (e: Exception) {
                        ActivityUtil.showOneButtonPopup(
                            this@SplashActivity, getString(R.string.error_500_message),
                            object : OneButtonDialog.ButtonClick {
                                override fun onClick() {
                                    finish()
                                }
                            }
                        )
                    }
                }
            })
    }

    /**
     * The version check is requested first, and the observers are attached right after it in the
     * same call.
     */
    private fun init() {
        requestUrl()

        callbackUrlInfo()
        callbackTeamList()

        callbackRmAlarm()

        callbackError()
    }

    private fun initLayout() {
        // Reset to true on every launch, while pcode below is only defaulted when nothing is
        // stored yet.
        SharedPreferenceUtil.setBooleanValues(this, "gameSchedule", true)

        if (SharedPreferenceUtil.getStringValue(this, "pcode") == "") {
            SharedPreferenceUtil.setStringValue(this, "pcode", "290776")
        }
    }

    private fun requestUrl() {
        // The version check is made for the currently selected team code.
        val appCode = TeamUtil.getSelectedTeamCode(this)
        appVersionViewModel.versionCheck(appCode)
    }

    private fun requestApi() {
        // Both requests start together; each reports completion independently through its own
        // success flag.
        loadMoreMenu()
        teamViewModel.requestTeamList()
    }

    private fun callbackUrlInfo() {
        // Every emission starts the menu and team loads, whatever the version data contains.
        appVersionViewModel.liveAppVersionInfo.observe(this) {
            requestApi()
        }
    }

    private fun callbackTeamList() {
        // A null list is ignored: it neither sets teamSuccess nor shows an error.
        teamViewModel.liveTeamList.observe(this) { teamList ->
            if (teamList != null) {
                (application as BaseApplication).setTeamList(teamList)

                val theme =
                    SharedPreferenceUtil.getStringValue(this@SplashActivity, "theme")
                // A default theme is written only when none is stored, so a user's existing choice
                // is kept.
                if (theme == "") {
                    SharedPreferenceUtil.setStringValue(
                        this@SplashActivity, "theme", "XX"
                    )
                }
                teamSuccess = true
                moveMain()
            }
        }
    }

    private fun moveMain() {
        // Called by both loaders; only the call that finds both flags true builds the intent.
        if (teamSuccess && urlSuccess) {
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra(
                    "deepLink",
                    extraDeepLink
                )
                extraFcmData?.let { putExtra("fcmData", it) }
                extraFcmDataBundle?.let { putExtra("fcmDataBundle", it) }
            }

            startActivity(intent)
            // finishAffinity closes this activity and those below it in the task, so Back from
            // MainActivity does not return to the splash screen.
            finishAffinity()
        }
    }

    private fun callbackError() {
        // One shared handler: an error from any of the three view models shows a popup whose
        // button closes the activity.
        val errMovePop = object : OneButtonDialog.ButtonClick {
            override fun onClick() {
                finish()
            }
        }
        teamViewModel.liveErrorResponse.observe(this) { response ->
            ActivityUtil.showErrorPopup(this, response, errMovePop)
        }
        menuViewModel.liveErrorResponse.observe(this) { response ->
            ActivityUtil.showErrorPopup(this, response, errMovePop)
        }
        appVersionViewModel.liveErrorResponse.observe(this) { response ->
            ActivityUtil.showErrorPopup(this, response, errMovePop)
        }
    }

    private fun checkDeepLink() {
        // If the extra exists but is not a String, getStringExtra returns null and toString()
        // yields the text "null".
        extraDeepLink = if (intent.hasExtra("deepLink")) {
            intent.getStringExtra("deepLink").toString()
        } else ""
    }

    private fun getFcmData() {
        intent.extras?.let { bundle ->
            try {
                // Checked in priority order: a RemoteMessage extra wins; otherwise the raw extras
                // bundle is kept if it has both "channel" and "type", or if its channel is "cms".
                if (intent.hasExtra("fcmData")) {
                    extraFcmData = intent.getParcelableExtra("fcmData")
                } else if (bundle.containsKey("channel") && bundle.containsKey("type")) {
                    extraFcmDataBundle = bundle
                } else if (bundle.containsKey("channel") && bundle.getString("channel") == "cms") {
                    extraFcmDataBundle = bundle
                }
            } catch (_: Exception) {
            }
        }

        if (extraFcmData != null || extraFcmDataBundle != null) {
            // The push id comes from the RemoteMessage data map first, then from the bundle; a
            // non-String "pushGuid" in the bundle becomes null and is skipped by the check below.
            val pushId = extraFcmData?.data?.get("pushGuid")
                ?: if (extraFcmDataBundle != null) extraFcmDataBundle!!["pushGuid"] as? String
                else ""

            if (StringUtil.isNotNullOrEmpty(pushId)) {
                // Reports the push as opened, stamped with the current local time to the
                // millisecond.
                crmAlarmViewModel.pushResult(
                    Alarm.RequestPushResult(
                        pushId!!,
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss.SSS",
                            Locale.KOREA
                        ).format(Date())
                    )
                )
            }
        }
    }

    /**
     * Registered from init, after the push-result request sent in onCreate; the emitted value is
     * not acted on.
     */
    private fun callbackRmAlarm() {
        crmAlarmViewModel.liveCrmPushResult.observe(this) {}
    }

}
