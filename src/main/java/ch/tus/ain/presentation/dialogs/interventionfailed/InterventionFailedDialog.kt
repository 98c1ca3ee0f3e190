package ch.tus.ain.presentation.dialogs.interventionfailed

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import ch.tus.ain.R
import ch.tus.ain.application.AndroidApplication
import ch.tus.ain.common.extension.callPhone
import ch.tus.ain.common.extension.openAppSettings
import ch.tus.ain.common.extension.setSingleClickListener

import com.google.android.material.textview.MaterialTextView

import android.content.DialogInterface

/**
 * A dialog to show that an intervention has failed.
 */
class InterventionFailedDialog : DialogFragment(), View.OnClickListener {

    /**
     * Holds the title from the arguments. String is empty if not provided
     */
    private val title: String  by lazy {
        // An empty result from a missing key or missing arguments is what hides the title below.
        arguments?.getString(ARGUMENT_TITLE) ?: ""
    }

    /**
     * Holds the message from the arguments. String is empty if not provided
     */
    private val message: String by lazy {
        arguments?.getString(ARGUMENT_MESSAGE) ?: ""
    }

    /**
     * Holds the phone number to call from the arguments. String is empty if not provided
     */
    private val phoneNumber: String by lazy {
        // An empty number disables the clickable link in the message.
        arguments?.getString(ARGUMENT_PHONE_NUMBER) ?: ""
    }

    /**
     * Registers a request for the permission "call phone".
     * After a call to requestPhoneCallPermission.launch() this handles the result.
     * If the user has granted permission to make a phone call:
     *      open the phone application with the dial field filled with the phone number
     * else:
     *      If no rationale should be shown anymore (the user has chosen "never ask again"),
     *      open the application settings and ask the user to grant the permission there.
     */
    private val requestPhoneCallPermission: ActivityResultLauncher<String> =
        //Make a registration for the result of a request for permission to make a phone call
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                //Open the phone application with the dial  field filled with the phone number
                activity?.callPhone(phoneNumber)
            } else {
                //Check if the permission request is blocked for good
                activity?.let { activity ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A denial with no rationale to show means the system will no longer
                        // display the prompt. Settings is then the only place the permission can
                        // be granted. Below API 23 the permission is granted at install, so no
                        // branch is needed there.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                            //As the user has checked "never ask again" open the application settings
                            //to allow the user to grant the permission
                            activity.openAppSettings()
                            //Inform the user that the permission ask must be granted, which will
                            // appear when the user launches the application settings
                            Toast.makeText(activity,
                                    getString(R.string.please_grant_phone_permission),
                                    Toast.LENGTH_LONG ).show()
                        }
                    }
                }
            }
        }

    /**
     * Creates the dialog view with the values from the arguments.
     * If the title is empty, the title field is invisible
     * If the string in message contains html data, this is rendered
     * Adds a click listener to the ok button. This click closes the dialog
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
            AlertDialog.Builder(activity).apply {
                /**
                 * Holds and handles the layout inflater.
                 */
                val layoutInflater =
                        (activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

                /**
                 * Holds and handles the view layout.
                 */
                val view = layoutInflater.inflate(R.layout.dialog_intervention_failed, null)

                /**
                 * Holds the dialogs TextView object with the title.
                 */
                val titleTextView= view.findViewById<MaterialTextView>(R.id.tv_title)
                // An empty title hides the view entirely, so it takes up no space.
                if (title.isEmpty()){
                    titleTextView.visibility = View.GONE
                }else{
                    titleTextView.visibility = View.VISIBLE
                    titleTextView.text = title
                }

                /**
                 * Holds the dialogs TextView object with the message.
                 */
                val messageTextView = view.findViewById<MaterialTextView>(R.id.tv_message_html)
                // LinkMovementMethod must be set for a ClickableSpan to receive taps. Without it
                // the number is drawn as a link but does nothing.
                messageTextView.movementMethod = LinkMovementMethod.getInstance()
                // The message is wrapped in a bold red "!" on both sides before it is parsed. A
                // message "Failed" renders as "! Failed !".
                try {
                    val htmlMessage =HtmlCompat
                            .fromHtml("<font color='#cf1233'>" +
                                                "<b>" +
                                                    "<big>!</big>" +
                                                "</b>" +
                                            "</font> "+
                                                message+
                                            " <font color='#cf1233'>" +
                                                "<b>" +
                                                    "<big>!</big>" +
                                                "</b>" +
                                            "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // When no number was given, no span is created and taps on the text do
                    // nothing.
                    if (phoneNumber.isEmpty()) {
                        messageTextView.text = htmlMessage
                    }else{
                        // The dialog itself is passed as the listener, so a tap on the number
                        // reaches onClick and starts the CALL_PHONE permission request.
                        messageTextView.text = this@InterventionFailedDialog.makeLinks(htmlMessage, phoneNumber, this@InterventionFailedDialog)

                    }

                } catch (exception: Exception) {
                    // This fallback parses the message without the markers. It exists mainly for
                    // makeLinks failing, since the parse above seldom throws.
                    Log.e("ERROR", "InterventionFailedDialog - HtmlCompat(1)", exception)
                    //Assume it is a string without html data
                    try {
                        //Convert the string versus html and make the phone number clickable
                        val textWithPhone = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        if (phoneNumber.isEmpty()) {
                            messageTextView.text = textWithPhone
                        }else{
                            messageTextView.text = this@InterventionFailedDialog.makeLinks(textWithPhone, phoneNumber, this@InterventionFailedDialog)
                        }
                    } catch (exception: Exception) {
                        //Log the error, but show the text without a clickable phone number
                        Log.e("ERROR", "InterventionFailedDialog - HtmlCompat(2)", exception)
                        // This last resort drops the clickable number, so the text still shows
                        // when the number cannot be located in it.
                        messageTextView.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                }



                //Handle the ok button click to close the dialog
                /**
                 * Holds the dialogs Button object with a single click listener.
                 * After click : Close the dialog
                 */
                val okButton = view.findViewById<View>(R.id.btn_ok)
                okButton.setSingleClickListener {
                    //Close the dialog
                    dismiss()
                }

                // The custom view replaces all standard AlertDialog content, so the OK button here
                // is the only button.
                setView(view)

            }.create().apply {
                // The dialog is cancelable, so back or an outside tap also closes it and still
                // reaches onDismiss.
                setCancelable(true)
                // The default title bar is suppressed; the layout supplies its own title view.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The window background is made transparent so only the inflated layout's own
                // background shows, without the default frame.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

    /**
     * {Inherited function}
     * Notifies the application about the failed intervention so that it can be displayed.
     * */
    override fun onDismiss(dialog: DialogInterface) {
        // Any dismissal triggers the notification, whether by the OK button, back or an outside
        // tap, because onDismiss runs for every one of them.
        super.onDismiss(dialog)
        (activity?.application as? AndroidApplication)?.apply {
            // The cast is a safe cast, so when the application is not AndroidApplication nothing
            // is pushed.
            this.pushInterventionWarningToObjectDetail()
        }
    }

    /**
     * Make parts of text possible to click.
     *
     * @param text The complete text as Spanned.
     * @param wordToSpan The part to make clickable.
     * @param listener The call back listener for a click on the part within the text.
     * @return The SpannableString with clickable parts.
     */
    private fun makeLinks(text: Spanned, wordToSpan: String, listener: View.OnClickListener): SpannableString {
        val ss = SpannableString(text)
        val clickable = object: ClickableSpan() {
            override fun onClick(view: View) {
                listener.onClick(view)
            }

            // The span takes the theme link color but no underline, unlike the default link look.
            override fun updateDrawState(tp: TextPaint) {
                tp.color = tp.linkColor
                tp.isUnderlineText = false
            }
        }

        // If the phone number does not occur in the rendered text, indexOf returns -1 and setSpan
        // throws. That exception is caught in onCreateDialog, which then falls back to less
        // formatted text.
        val startIndexOfLink = text.toString().indexOf(wordToSpan)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the clickable range from growing if text is inserted at
        // its edges.
        ss.setSpan(clickable, startIndexOfLink, startIndexOfLink + wordToSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return ss
    }

    /**
     * Callback when any view is clicked.
     */
    override fun onClick(v: View?) {
        //Call the permission request. The result is handled by requestPhoneCallPermission
        requestPhoneCallPermission.launch(Manifest.permission.CALL_PHONE)
    }


    companion object{
        /**
         * Holds the key to retrieve the argument title from arguments.
         */
        const val ARGUMENT_TITLE = "agu_title"
        /**
         * Holds the key to retrieve the argument message from arguments.
         */
        const val ARGUMENT_MESSAGE = "agu_message"
        /**
         * Holds the key to retrieve the argument phone number from arguments.
         */
        const val ARGUMENT_PHONE_NUMBER = "agu_phone_number"

        /**
         * Creates a new instance of the dialog with given arguments.
         */
        fun newInstance(title: String, message: String, phoneNumber: String) = InterventionFailedDialog().apply {
            // The values go into arguments rather than constructor fields, so they survive
            // fragment re-creation. The lazy properties read them back.
            arguments=Bundle().apply {
                putString(ARGUMENT_TITLE, title)
                putString(ARGUMENT_MESSAGE, message)
                putString(ARGUMENT_PHONE_NUMBER, phoneNumber)
            }
        }
    }
}
