package app.base.module.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.afoot.own.foot.FootApplication

/**
 * Short toasts with the application context, posted to the main thread, under every name the
 * app calls: show, showShort, showToast, showMessage. create(context) hands back this same
 * helper for the screen that keeps a reference to it.
 */
object ToastUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: CharSequence?) {
        val context = FootApplication.instance!!.applicationContext
        val text = msg ?: ""
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showShort(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showMessage(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun create(context: Context?): ToastUtil = this
}
