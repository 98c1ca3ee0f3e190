package ch.tus.ain.presentation.dialogs.ok

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener

import com.google.android.material.textview.MaterialTextView

class OkMessageDialog : DialogFragment() {

    /**
     * Holds the title from the arguments. Is null if not provided
     */
    private val title: String? by lazy {
        arguments?.getString(ARGUMENT_TITLE)
    }

    /**
     * Holds the message from the arguments. String is empty if not provided
     */
    private val message: String by lazy {
        arguments?.getString(ARGUMENT_MESSAGE) ?: ""
    }

    /**
     * Flag whether the message is html or simple text. Is false if not provided
     */
    private val isHtmlText: Boolean by lazy {
        // getBoolean already returns false for a missing key, so the elvis operator only covers
        // missing arguments.
        arguments?.getBoolean(ARGUMENT_IS_HTML_TEXT) ?: false
    }

    /**
     * Creates the dialog view with the values from the arguments.
     * If the title is null or empty, the title field is invisible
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
                val view = layoutInflater.inflate(R.layout.dialog_ok, null)

                /**
                 * Holds the dialogs TextView object with the title.
                 */
                val titleTextView = view.findViewById<MaterialTextView>(R.id.tv_title)

                /**
                 * Holds the dialogs TextView object with the message string.
                 */
                val messageTextViewString = view.findViewById<MaterialTextView>(R.id.tv_message_string)

                /**
                 * Holds the dialogs TextView object with the html message.
                 */
                val messageTextViewHtml = view.findViewById<MaterialTextView>(R.id.tv_message_html)

                // Both null and an empty title hide the title view. Unlike
                // InterventionFailedDialog, the title property itself stays nullable.
                if (title.isNullOrEmpty()){
                    titleTextView.visibility = View.GONE
                }else{
                    titleTextView.visibility = View.VISIBLE
                    titleTextView.text = title
                }

                // Only one of the two message views is visible at a time. The flag alone decides
                // which one is shown, not the message content.
                if (isHtmlText){
                    messageTextViewString.visibility = View.GONE
                    messageTextViewHtml.visibility = View.VISIBLE
                    // HTML mode wraps the message in a red "!" marker on each side. A message
                    // "Done" becomes "! Done !".
                    try {
                        messageTextViewHtml.text = HtmlCompat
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

                    } catch (exception: Exception) {
                        Log.e("ERROR", "OkMessageDialog - onCreateDialog", exception)
                        // The fallback renders the message as HTML without the markers.
                        messageTextViewHtml.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)



                    }
                }else{
                    messageTextViewString.visibility = View.VISIBLE
                    messageTextViewHtml.visibility = View.GONE
                    // In plain mode the text is set as is, so any markup shows literally.
                    messageTextViewString.text = message
                }

                //Handle the ok button click to close the dialog
                /**
                 * Holds the dialogs Button object with a single click listener.
                 * After click : Close the dialog
                 */
                val okButton = view.findViewById<MaterialTextView>(R.id.btn_ok)
                okButton.setSingleClickListener {
                    //Close the dialog
                    dismiss()
                }

                setView(view)

            }.create().apply {
                // Back or an outside tap also dismisses the dialog, in addition to the OK button.
                setCancelable(true)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // A transparent window background lets the layout's own shape show without the
                // default frame.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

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
         * Holds the key to retrieve the argument flag for is html message from arguments.
         */
        const val ARGUMENT_IS_HTML_TEXT = "is_html_text"

        /**
         * Creates a new instance of the dialog with given arguments.
         */
        fun newInstance(title: String?, message: String, isHtmlText: Boolean) = OkMessageDialog().apply {
            arguments=Bundle().apply {
                // A null title is stored as such and read back as null.
                putString(ARGUMENT_TITLE, title)
                putString(ARGUMENT_MESSAGE, message)
                putBoolean(ARGUMENT_IS_HTML_TEXT, isHtmlText)
            }
        }
    }
}
