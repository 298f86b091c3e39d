package app.base.module.cast

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elnedor.mchet.data.entry.videodetail.VideoDetailEntity
import com.elnedor.mchet.generalui.family.MyFamilyActivity

/**
 * The detail page's cast status panel: empty while no device plays the video; once one does, it
 * names the device and the video. It follows
 * the view model's fields until the page is destroyed. The seek bar is not draggable: the cast
 * device reports no position.
 */
class CastControlHelper {

    private var loading: ProgressBar? = null
    private var loadingText: TextView? = null
    private var detail: ObservableField<VideoDetailEntity>? = null
    private var joined: ObservableField<Boolean>? = null
    private var deviceName: ObservableField<String>? = null

    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            refresh()
        }
    }

    fun init(
        activity: Activity,
        owner: LifecycleOwner,
        loading: ProgressBar?,
        loadingText: TextView?,
        seekBar: SeekBar?,
        detail: ObservableField<VideoDetailEntity>?,
        joined: ObservableField<Boolean>?,
        deviceName: ObservableField<String>?,
        extra: Any?
    ) {
        this.loading = loading
        this.loadingText = loadingText
        this.detail = detail
        this.joined = joined
        this.deviceName = deviceName
        seekBar?.isEnabled = false
        joined?.addOnPropertyChangedCallback(callback)
        deviceName?.addOnPropertyChangedCallback(callback)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                release()
            }
        })
        refresh()
    }

    private fun refresh() {
        if (joined?.get() == true) {
            loading?.visibility = View.GONE
            val name = detail?.get()?.vod_name ?: ""
            loadingText?.text = "正在投屏到 ${deviceName?.get() ?: ""} $name".trim()
        } else {
            loading?.visibility = View.GONE
            loadingText?.text = ""
        }
    }

    /** The remote control of the device cast to: seek, play/pause toggle, pause. */
    fun seekTo(position: Long) {
        MyFamilyActivity.castService?.seek(position)
    }

    fun toggle() {
        MyFamilyActivity.castService?.let { it.setPlaying(!it.isPlaying) }
    }

    fun pause() {
        MyFamilyActivity.castService?.setPlaying(false)
    }

    fun release() {
        joined?.removeOnPropertyChangedCallback(callback)
        deviceName?.removeOnPropertyChangedCallback(callback)
        loading = null
        loadingText = null
    }
}
