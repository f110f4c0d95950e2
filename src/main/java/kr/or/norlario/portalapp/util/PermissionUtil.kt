/*
 * Wraps AndroidX permission checks and requests: callers check one or several permissions, ask the
 * system for the denied ones, then reduce the results callback to those still denied. Every check
 * goes through ActivityCompat.checkSelfPermission, so each answer reflects the app's grant state
 * at the moment of the call. The isGranted helpers turn that state into a Boolean for one
 * feature's permissions. The object holds no state; the signatures fit the order checkPermissions,
 * then showPermission with the returned list, then checkDeniedList in the result callback.
 */
package kr.or.norlario.portalapp.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat

import java.util.ArrayList

object PermissionUtil {

    /**
     * Returns the raw PackageManager constant rather than a Boolean; a null context or permission
     * throws at the !! operator.
     */
    fun checkPermission(context: Context?, permission: String?): Int {
        return ActivityCompat.checkSelfPermission(context!!, permission!!)
    }

    /**
     * Collects, in argument order, every permission currently denied. With no arguments the loop
     * never runs, so it returns an empty list without touching context. The list can be passed to
     * showPermission after toTypedArray().
     */
    fun checkPermissions(context: Context?, vararg permissions: String): ArrayList<String> {
        Log.d("permcheck", "checkPermissions begin")
        val list = ArrayList<String>()
        for(permission in permissions) {
            Log.d("permcheck", "permission : " + permission)
            val check = ActivityCompat.checkSelfPermission(context!!, permission)
            if(check == PackageManager.PERMISSION_DENIED) {
                list.add(permission)
            }
            Log.d("permcheck", "check : " + check)
        }
        Log.d("permcheck", "checkPermissions end")
        return list
    }

    /**
     * Only starts the system permission dialog; the outcome arrives later in the Activity's
     * onRequestPermissionsResult with the same requestCode, not as a return value.
     */
    fun showPermission(ac: Activity?, permission: Array<String>?, requestCode: Int) {
        ActivityCompat.requestPermissions(ac!!, permission!!, requestCode)
    }

    /**
     * Pairs permissions and grantResults by index, so grantResults must be at least as long as
     * permissions or indexing throws. Empty arrays, as delivered when a request is cancelled,
     * yield an empty list.
     */
    fun checkDeniedList(permissions: Array<String>, grantResults: IntArray): ArrayList<String> {
        val list: ArrayList<String> = ArrayList()
        for(i in permissions.indices) {
            val permission = permissions[i]
            val grantResult = grantResults[i]
            if(grantResult == PackageManager.PERMISSION_DENIED) {
                list.add(permission)
            }
        }
        return list
    }

    fun isGrantedCameraPermission(context: Context?): Boolean {
        val cameraPermission = ActivityCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)
        return cameraPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Album access needs both storage permissions; if either one is denied the result is false.
     */
    fun isGrantedAlbumPermission(context: Context?): Boolean {
        val readStoragePermission = ActivityCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeStoragePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return readStoragePermission == PackageManager.PERMISSION_GRANTED
                && writeStoragePermission == PackageManager.PERMISSION_GRANTED
    }

    fun isGrantedRecordAudio(context: Context?): Boolean {
        return ActivityCompat.checkSelfPermission(context!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    fun isGrantedWriteStorage(context: Context?): Boolean {
        return ActivityCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun isGrantedReadStorage(context: Context?): Boolean {
        return ActivityCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun isGrantedPushPermission(context: Context?): Boolean {
        return ActivityCompat.checkSelfPermission(context!!, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

}
