/*
 * Shows a system alert dialog with the login message. Confirm opens the enroll screen from the
 * given activity, and cancel only dismisses.
 */
package app.base.common.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.jiandan.ji.R
import com.elnedor.mchet.generalui.dlenter.MyEnRollActivity

/** Asks a logged-out user to log in; "去登录" opens the login page. */
class LoginDialog {

    /**
     * context builds the dialog and activity starts the page. With cancelable false, back cannot
     * close the dialog.
     */
    fun show(context: Context, activity: Activity, cancelable: Boolean) {
        // A finishing activity gets no dialog, because its window is going away.
        if (activity.isFinishing) return
        AlertDialog.Builder(context)
            .setMessage(R.string.login_dialog_text)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.login_dialog_confirm) { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(Intent(activity, MyEnRollActivity::class.java))
            }
            .setNegativeButton(R.string.login_dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
