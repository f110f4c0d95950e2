/*
 * Registers a member's ticket certification from one of three sources: a camera QR scan, a typed
 * ticket number, or a QR image picked from the gallery. Each source stores its code in
 * resultBarcode and calls directViewRequest, which sends the code to DirectCertViewModel together
 * with the stored membershipNo. The observers registered in init handle the reply. A plain success
 * shows a popup and closes the screen, while a success carrying an event fetches the event detail
 * through CrmEventViewModel and opens the activity for that event type. The scanner pauses after
 * each decoded code and restarts only from onResume, a camera permission grant, or the confirm
 * button of a failure popup.
 */
package kr.or.norlario.portalapp.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.activity.CrmEvent.OptionEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.RouletteEventActivity
import kr.or.norlario.portalapp.activity.CrmEvent.TextEventActivity
import kr.or.norlario.portalapp.base.BaseActivity
import kr.or.norlario.portalapp.databinding.ActivityCheckWatchBinding
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.DirectCertViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmEventViewModel
import kr.or.norlario.portalapp.dialog.OneButtonDialog
import kr.or.norlario.portalapp.retrofit.crm.model.Event
import kr.or.norlario.portalapp.retrofit.model.DirectCert
import kr.or.norlario.portalapp.util.ActivityUtil
import kr.or.norlario.portalapp.util.BitmapUtil
import kr.or.norlario.portalapp.util.DoubleClickUtil
import kr.or.norlario.portalapp.util.ZenrerixUtil
import kr.or.norlario.portalapp.util.PermissionUtil
import kr.or.norlario.portalapp.util.SharedPreferenceUtil
import kr.or.norlario.portalapp.util.TokenUtil

class CheckWatchActivity : BaseActivity() {
    private lateinit var binding: ActivityCheckWatchBinding

    /**
     * These request codes tell onRequestPermissionsResult and onActivityResult which request a
     * callback answers, so the three values must stay distinct.
     */
    private var REQUEST_CAMERA_PERMISSION_CODE: Int = 1000
    private var REQUEST_ALBUM_PERMISSION_CODE: Int = 2000
    private var REQUEST_ALBUM_PAGE: Int = 3000

    /**
     * Holds the latest code from whichever input path ran last, and directViewRequest reads it, so
     * each path assigns it before calling that method.
     */
    private var resultBarcode:String=""
    /**
     * Stays empty until a successful certification reports an active event, and is then forwarded
     * to whichever event activity callbackEventDetail opens.
     */
    private var eventGuid:String=""

    private val directCertViewModel: DirectCertViewModel by viewModel()
    private val crmEventViewModel: CrmEventViewModel by viewModel()

    private val authViewModel: AuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckWatchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init runs first so the LiveData observers exist before any user action can trigger a
        // request.
        init()
        initLayout()
    }

    private fun init(){

        // 카메라 승인 관련
        if (!PermissionUtil.isGrantedCameraPermission(this)) {
            // The answer arrives in onRequestPermissionsResult, which starts the scanner if the
            // permission was granted.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION_CODE)
        }

        // Each observer is bound to this activity's lifecycle and registered once here, so every
        // response is handled once per observer.
        callbackDirectCertInfo()
        callbackEventDetail()
        callbackError()
    }

    override fun onResume() {
        super.onResume()
        ZenrerixUtil.eventEnter("qr")
        // 카메라 권한이 허용되어 있다면, 바코드뷰 실행
        if(PermissionUtil.isGrantedCameraPermission(this)){
            resumeBarcodeView()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing releases the camera while the screen is not in the foreground.
        binding.barcodeView.pause()
    }

    /**
     * Called from onResume, the camera permission grant and every failure popup button, so
     * scanning always restarts through this one method.
     */
    fun resumeBarcodeView(){
        binding.barcodeView.resume()
        binding.barcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Pausing first stops continuous decoding after the first hit, so the same code is
                // not submitted again while its request is still pending.
                binding.barcodeView.pause()
                resultBarcode = result.text.toString()
                directViewRequest()
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
        })
    }

    /**
     * The server reply comes back through liveDirectCertInfo on success and through
     * liveErrorResponse on a failed call.
     */
    private fun directViewRequest(){
        directCertViewModel.registerDirectCertNo(
            DirectCert.RegisterDirectCertNo(
                SharedPreferenceUtil.getStringValue(this@CheckWatchActivity, "membershipNo").toString(),
                resultBarcode.toString())
        )
    }

    private fun initLayout() {
        binding.certificationButton.clipToOutline = true
        //toolbar
        binding.toolbar.title.text = getString(R.string.watch_check_title)
        binding.toolbar.backButton.setOnClickListener { finish() }
        binding.toolbar.extendButton.visibility = View.VISIBLE
        Glide.with(this)
            .load(R.drawable.ic_emblum)
            .into(binding.toolbar.extendButton)
        binding.toolbar.extendButton.setOnClickListener(clickListener)

        binding.certificationButton.setOnClickListener {
            //중복 클릭 방지.
            if(!DoubleClickUtil.isPreventDoubleClickShot()){
                return@setOnClickListener
            }
            viewCheck()
        }

        binding.ticketNumberEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action submits the number. Returning false leaves the event
                // unconsumed, so the system's default handling of the action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewCheck()
                }
                return false
            }
        })
    }

    /**
     * Rejects an empty field with a popup and otherwise makes sure the code starts with "T". For
     * example, "1234" becomes "T1234" and "T1234" is sent unchanged. The check is case-sensitive,
     * so "t12" becomes "Tt12".
     */
    private fun viewCheck(){
        if(binding.ticketNumberEdit.text.toString() == ""){
            ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                getString(R.string.toast_empty_ticket_no),null
            )
            return
        }else{
            if(binding.ticketNumberEdit.text.toString().startsWith("T")){
                resultBarcode = binding.ticketNumberEdit.text.toString()
            }else{
                resultBarcode = "T"+binding.ticketNumberEdit.text
            }
            directViewRequest()
        }
    }

    /**
     * Attached to the toolbar's extra button; it opens the gallery directly if album access is
     * granted, and otherwise requests it and lets the permission callback continue.
     */
    private var clickListener: View.OnClickListener = View.OnClickListener {
        //중복 클릭 방지.
        if(!DoubleClickUtil.isPreventDoubleClickShot()){
            return@OnClickListener
        }

        if(!PermissionUtil.isGrantedAlbumPermission(this@CheckWatchActivity)){
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_ALBUM_PERMISSION_CODE)
        }else{
            showAlbum()
        }
    }

    private fun callbackDirectCertInfo(){
        directCertViewModel.liveDirectCertInfo.observe(this@CheckWatchActivity){
            // A code of 0 marks success. The event branch runs only when isEvent is true and the
            // guid string is non-empty; every other success shows the confirmation popup and
            // closes the screen.
            if(it.code == 0){
                if(it.event != null){
                    if(it.event.isEvent && it.event.eventGuid.toString().length >0){
                        eventGuid = it.event.eventGuid.toString()
                        crmEventViewModel.retrieveEventDetail(
                            crmToken = TokenUtil.getCrmAccessToken(this@CheckWatchActivity),
                            Event.RetrieveEventDetail(
                                eventGuid = it.event.eventGuid.toString(),
                                SharedPreferenceUtil.getStringValue(this@CheckWatchActivity, "membershipNo").toString()
                            )
                        )
                    }else{
                        ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                            getString(R.string.success_direct_cert),
                            OneButtonDialog.ButtonClick { finish() }
                        )
                    }
                }else{
                    ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                        getString(R.string.success_direct_cert),
                        OneButtonDialog.ButtonClick { finish() }
                    )
                }
            }else{
                // A nonzero code shows the server message, and confirming it restarts the scanner
                // that barcodeResult paused.
                ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                    it.message,
                    OneButtonDialog.ButtonClick {
                        resumeBarcodeView()
                    }
                )
            }
        }
    }

    /**
     * Maps the event type to OPTION, TEXT or ROULETTE activities. For any other type no branch
     * runs, nothing opens, and the scanner stays paused.
     */
    private fun callbackEventDetail(){
        crmEventViewModel.liveEventInfo.observe(this@CheckWatchActivity){
            if(it.code == 0){
                when(it.eventDetail.eventType.toString()){
                    "OPTION"-> {
                        // Each event activity receives a fixed title and the eventGuid saved when
                        // the certification result arrived.
                        val intent = Intent(this@CheckWatchActivity, OptionEventActivity::class.java)
                        intent.putExtra("title","이벤트 상세")
                        intent.putExtra("eventGuid",eventGuid)
                        startActivity(intent)
                    }
                    "TEXT"-> {
                        val intent = Intent(this@CheckWatchActivity, TextEventActivity::class.java)
                        intent.putExtra("title","이벤트 상세")
                        intent.putExtra("eventGuid",eventGuid)
                        startActivity(intent)
                    }
                    "ROULETTE"-> {
                        val intent = Intent(this@CheckWatchActivity, RouletteEventActivity::class.java)
                        intent.putExtra("title","이벤트 상세")
                        intent.putExtra("eventGuid",eventGuid)
                        startActivity(intent)
                    }
                }
            }else{
                ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                    it.message!!,
                    OneButtonDialog.ButtonClick {
                        resumeBarcodeView()
                    }
                )
            }
        }
    }

    /**
     * Launches an image picker over external media inside a chooser; the chosen image comes back
     * to onActivityResult under REQUEST_ALBUM_PAGE.
     */
    private fun showAlbum() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val chooserIntent = Intent.createChooser(pickIntent, " QR 코드 선택")
        startActivityForResult(chooserIntent, REQUEST_ALBUM_PAGE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CAMERA_PERMISSION_CODE -> {
                // The permission is checked again through PermissionUtil instead of reading
                // grantResults, so the outcome reflects the current grant state.
                if (PermissionUtil.isGrantedCameraPermission(this)) {
                    resumeBarcodeView()
                } else{
                    showToast("카메라 권한이 없어 해당 기능을 사용하실 수 없습니다.")
                }
            }

            REQUEST_ALBUM_PERMISSION_CODE-> {
                if(PermissionUtil.isGrantedAlbumPermission(this)){
                    showAlbum()
                } else{
                    showToast("갤러리 접근 권한이 없어 해당 기능을 사용하실 수 없습니다.")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or any other request code is ignored, so nothing is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ALBUM_PAGE) {
            // Any exception in these steps, including the NullPointerException from a missing
            // intent, URI or stream, is caught and shown as a single load-error popup instead of
            // crashing.
            try {
                val inputStream = contentResolver.openInputStream(data!!.data!!)
                val bm = BitmapFactory.decodeStream(inputStream)
                inputStream!!.close()
                resultBarcode = BitmapUtil.parseQRcode(bm)
                directViewRequest()
            } catch (e: Exception) {
                ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                    getString(R.string.qr_lode_error),null
                )
            }
        }
    }

    /**
     * The error streams of all three view models share one handling: the response message, or the
     * generic server-error text when it is null, followed by a scanner restart on confirm.
     */
    private fun callbackError(){
        authViewModel.liveErrorResponse.observe(this@CheckWatchActivity){
            ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                it?.message ?: getString(R.string.error_500_message),
                OneButtonDialog.ButtonClick {
                    resumeBarcodeView()
                }
            )
        }
        directCertViewModel.liveErrorResponse.observe(this@CheckWatchActivity){
            ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                it?.message ?: getString(R.string.error_500_message),
                OneButtonDialog.ButtonClick {
                    resumeBarcodeView()
                }
            )
        }

        crmEventViewModel.liveErrorResponse.observe(this@CheckWatchActivity){
            ActivityUtil.showOneButtonPopup(this@CheckWatchActivity,
                it?.message ?: getString(R.string.error_500_message),
                OneButtonDialog.ButtonClick {
                    resumeBarcodeView()
                }
            )
        }
    }

}
