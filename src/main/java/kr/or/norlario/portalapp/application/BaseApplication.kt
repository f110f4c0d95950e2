/*
 * Runs app-wide setup at process start: light mode, a static application Context, NLogger and Koin
 * with the view-model, data and manager modules, which startKoinModule can restart. The companion
 * holds one shared progress dialog that any activity can show or hide, inflated through that
 * stored Context. The instance keeps two team lists rebuilt together by setTeamList, and
 * getTeamCode maps a team name to its code.
 */
package kr.or.norlario.portalapp.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zenrerix.nlogger.NLogger
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.retrofit.model.Team
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import org.koin.dsl.module

class BaseApplication : Application() {
    private val managerModule = module(moduleDeclaration = managerModuleDeclaration)
    private val dataModule = module(moduleDeclaration = DataModuleDeclaration)
    private val viewModelModule = module(moduleDeclaration = viewModelModuleDeclaration)

    private val appModules = listOf(
        viewModelModule,
        dataModule,
        managerModule
    )

    override fun onCreate() {
        super.onCreate()
        // 항상 라이트 모드로 실행
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // showDialogProgressbar reads this, so it must be set before any call; being lateinit, an
        // earlier read throws.
        mApplicationContext = applicationContext


        NLogger.configure(this)

        startKoin {
            androidLogger(Level.DEBUG)
            // Registers this application as the Context that the definitions here obtain with
            // scope.get<Context>().
            androidContext(this@BaseApplication)
            modules(appModules)
        }
    }

    fun startKoinModule(){
        // Koin cannot start while already running, so it is stopped first; objects it created are
        // dropped and later lookups build new ones.
        stopKoin()
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@BaseApplication)
            modules(appModules)
        }
    }

    companion object {
        var builder: AlertDialog.Builder? = null
        var dialogProgressbar: Dialog? = null

        @SuppressLint("StaticFieldLeak")
        lateinit var mApplicationContext: Context // 전역 변수로 Context를 선언합니다.
        fun showDialogProgressbar(mActivity: Activity, isShow: Boolean) {
            try {
                if (isShow) {
                    // At most one dialog at a time: a show request while one is visible returns at
                    // once, even from another activity.
                    if (dialogProgressbar != null &&
                        dialogProgressbar!!.isShowing ) {
                        return
                    }
                    val mInflater: LayoutInflater = mApplicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val v: View = mInflater.inflate(R.layout.dialog_progress_loading, null)

                    // A dialog needs the activity, not the application Context, for its window.
                    builder = AlertDialog.Builder(
                        mActivity,
                        R.style.KBLDialogDim
                    )


                    builder!!.setView(v)
                    dialogProgressbar = builder!!.create()
                    dialogProgressbar!!.setCancelable(false)
                    dialogProgressbar!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogProgressbar!!.show()
                    // The dialog goes with its activity, so no destroyed screen stays held here or
                    // leaves a dialog that still reports showing.
                    val dialog = dialogProgressbar
                    (mActivity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY && dialogProgressbar === dialog) {
                            dialog!!.dismiss()
                            dialogProgressbar = null
                            builder = null
                        }
                    })
                } else {
                    // The reference is kept; as isShowing is then false, the next show builds a
                    // new dialog.
                    if (dialogProgressbar != null && dialogProgressbar!!.isShowing) {
                        dialogProgressbar!!.dismiss()
                    }
                }
            } catch (e: Exception) {
                // Failures are printed and swallowed, so callers get no sign the dialog failed.
                e.printStackTrace()
            }
        }
    }

    private var teamList = ArrayList<Team.TeamSimple>()
    private var teamListWithSangMu = ArrayList<Team.TeamSimple>()

    fun setTeamList(list: ArrayList<Team.TeamSimple>) {
        // New lists replace the old ones, so lists returned earlier keep their contents. Given 10
        // teams, teamList gets 11 entries led by XX, and teamListWithSangMu gets 12 ending with
        // 75.
        this.teamList = ArrayList<Team.TeamSimple>()
        this.teamList.add(Team.TeamSimple("XX", getString(R.string.kbl_union),getString(R.string.kbl_union), false))
        this.teamList.addAll(list)

        teamListWithSangMu = ArrayList<Team.TeamSimple>()
        teamListWithSangMu.add(Team.TeamSimple("XX", getString(R.string.kbl_union), getString(R.string.kbl_union), false))
        teamListWithSangMu.addAll(list)
        teamListWithSangMu.add(Team.TeamSimple("75", getString(R.string.sangmu_team_name), getString(R.string.sangmu_team_name),false))
    }

    fun getTeamCode(teamName:String) : String {

        // Searches only teamList, on tname or tnameF, and the first hit wins; an unknown name or
        // an empty list yields XX.
        teamList.forEach {
            if(it.tname == teamName || it.tnameF == teamName){
                return it.tcode
            }
        }
        return "XX"
    }

    /**
     * Returns the stored list itself, so caller edits persist until the next setTeamList.
     */
    fun getTeamList() = teamList
    fun getTeamListWithSangMu() = teamListWithSangMu
}
