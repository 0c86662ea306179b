/*
 * Builds and shows a modal dialog over the splash activity with an error icon and the caller's
 * title, description and button label, and notifies the caller only when that button is tapped.
 */
package app.splash.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.dalvirio.addons.minecraftpe.R
import com.dalvirio.addons.minecraftpe.activity.SplashActivity

object ResponseDialog {
    
    interface ResponseCallback {
        fun onResponse()
    }
    
    @JvmStatic
    fun showResponseDialog(
        splash: SplashActivity,
        title: String,
        description: String,
        buttonText: String,
        callback: ResponseCallback
    ) {
        val dialog = Dialog(splash)
        val window = dialog.window!!
        // The transparent window background lets the layout draw its own shape instead of the
        // default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dailog_response)
        // Back presses and outside taps do not dismiss the dialog, so only the two click listeners
        // below can close it.
        dialog.setCancelable(false)
        
        val closeNow = dialog.findViewById<ShapeableImageView>(R.id.closeNow)
        val dialogImage = dialog.findViewById<ShapeableImageView>(R.id.dialogImage)
        val dialogTitle = dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
        val dialogDescription = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
        val responseNow = dialog.findViewById<MaterialTextView>(R.id.responseNow)
        
        dialogImage.setBackgroundResource(R.drawable.icon_error)
        dialogTitle.text = title
        dialogDescription.text = description
        responseNow.text = buttonText
        
        // The callback runs before the dialog is dismissed, while the close icon dismisses without
        // calling it.
        responseNow.setOnClickListener { 
            callback.onResponse()
            dialog.dismiss() 
        }
        closeNow.setOnClickListener { dialog.dismiss() }
        
        dialog.show()
    }
}
