/*
 * Listens for a one-time SMS through the SMS User Consent API and pulls a four-digit code out of
 * an approved message. Construction starts listening, and onStart and onStop register and
 * unregister a receiver for SMS_RETRIEVED_ACTION. onActivityResult takes the message from a
 * REQ_FETCH_SMS result and posts the extracted code to FetchSmsLiveData for its observers.
 */
package acar.app.driver.controllers

import acar.app.driver.broadcast.SmsBroadcastReceiver
import acar.app.driver.live.ClearSmsLiveData
import acar.app.driver.live.FetchSmsLiveData
import acar.app.driver.views.mainActivity.MainActivity

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer

import com.google.android.gms.auth.api.phone.SmsRetriever

import timber.log.Timber

class FetchSmsController(
    val mainActivity: MainActivity
) {
    companion object {
        const val TAG = "FetchSmsController"
        const val REQ_FETCH_SMS = 101
    }

    // Shows the consent dialog and hands its result to onActivityResult; registered at
    // construction, which happens in MainActivity.onCreate.
    private val consentLauncher = mainActivity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onActivityResult(REQ_FETCH_SMS, result.resultCode, result.data) }

    /**
     * Runs at construction, so consent listening starts as soon as the controller exists.
     */
    init {
        startListening()
        // A new code request drops the code taken from the last SMS and listens for the next one
        ClearSmsLiveData.observe(mainActivity, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) { if (value) { FetchSmsLiveData.value = ""; startListening() } }
        })
    }

    /** Starts one consent listening window; a null sender accepts a message from any sender. */
    private fun startListening() {
        val smsRetrieverClient = SmsRetriever.getClient(mainActivity)
        val task = smsRetrieverClient.startSmsUserConsent(null)

        task.addOnSuccessListener {
            Timber.tag(TAG).d("LISTENING_SUCCESS")
        }

        task.addOnFailureListener { exp ->
            Timber.tag(TAG).d("LISTENING_FAILURE")
        }
    }
    /**
     * Any other request code, a non-OK result, null data or a message without four digits is
     * ignored and nothing is posted.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (REQ_FETCH_SMS == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    val code = fetchVerificationCode(it)
                    code?.let {
                        FetchSmsLiveData.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Set only in onStart, so calling onStop first throws UninitializedPropertyAccessException.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver
    fun onStart() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver.setSmsBroadcastReceiverListener(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent) {
                consentLauncher.launch(intent)
            }

            override fun onFailure() {
            }
        })

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        ActivityCompat.registerReceiver(mainActivity, smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ActivityCompat.RECEIVER_EXPORTED)
    }

    fun onStop()  {
        mainActivity.unregisterReceiver(smsBroadcastReceiver)
    }

    // Takes the first run of four digits in the message
    private fun fetchVerificationCode(message: String): String? {
        // For "Code 123456" this yields "1234", because nothing limits where the run of digits
        // starts or ends.
        return Regex("(\\d{4})").find(message)?.value
    }

}
