package app.lib.core.state

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows a screen's error/empty state: the state layout is visible while the page is in error or
 * empty and not loading, the message tells which, and the retry view follows the retry flag (or
 * the error flag). Follows the flags until the owner is destroyed.
 */
class StateViewHelper {

    fun bind(
        context: Context, owner: LifecycleOwner,
        stateLayout: View?, messageView: TextView?, retryView: View?,
        errorVisible: ObservableField<Boolean>?, loading: ObservableField<Boolean>?,
        retryVisible: ObservableField<Boolean>?, emptyVisible: ObservableField<Boolean>?
    ) {
        val update = {
            val error = errorVisible?.get() == true
            val empty = emptyVisible?.get() == true
            val busy = loading?.get() == true
            stateLayout?.visibility = if (!busy && (error || empty)) View.VISIBLE else View.GONE
            messageView?.text = if (error) "网络异常，请检查网络" else if (empty) "暂无数据" else ""
            retryView?.visibility = if (retryVisible?.get() == true || error) View.VISIBLE else View.GONE
        }
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                update()
            }
        }
        val fields = listOfNotNull(errorVisible, loading, retryVisible, emptyVisible)
        fields.forEach { it.addOnPropertyChangedCallback(callback) }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) fields.forEach { it.removeOnPropertyChangedCallback(callback) }
        })
        update()
    }
}
