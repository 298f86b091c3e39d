/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout activity_my_g_look_detail
 * (kotlinx.android.synthetic, a removed Gradle compiler plugin), which can't be had here: each
 * view the app reads, looked up on the activity by its id.
 */
package kotlinx.android.synthetic.main.activity_my_g_look_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.jiandan.ji.R

val Activity.exo_video_audio_brightness_pro_my: ProgressBar get() = findViewById<ProgressBar>(R.id.exo_video_audio_brightness_pro_my)!!
val Activity.exo_video_audio_pro_my: ProgressBar get() = findViewById<ProgressBar>(R.id.exo_video_audio_pro_my)!!
val Activity.exo_video_fast_img_my: ImageView get() = findViewById<ImageView>(R.id.exo_video_fast_img_my)!!
val Activity.exo_video_fast_tv_my: TextView get() = findViewById<TextView>(R.id.exo_video_fast_tv_my)!!
val Activity.rl_bottom_horizontal: View get() = findViewById<View>(R.id.rl_bottom_horizontal)!!
val Activity.rl_bottom_land: View get() = findViewById<View>(R.id.rl_bottom_land)!!
val Activity.iv_back_hint: View get() = findViewById<View>(R.id.iv_back_hint)!!
val Activity.rl_speed: View get() = findViewById<View>(R.id.rl_speed)!!
val Activity.exo_controller_top_status: View get() = findViewById<View>(R.id.exo_controller_top_status)!!
val Activity.iv_barrage_horizontal: View get() = findViewById<View>(R.id.iv_barrage_horizontal)!!
val Activity.iv_barrage_write_horizontal: View get() = findViewById<View>(R.id.iv_barrage_write_horizontal)!!
val Activity.iv_lelink_varical: View get() = findViewById<View>(R.id.iv_lelink_varical)!!
val Activity.iv_exo_next: View get() = findViewById<View>(R.id.iv_exo_next)!!
val Activity.tv_set_num: View get() = findViewById<View>(R.id.tv_set_num)!!
val Activity.tv_barrage: TextView get() = findViewById<TextView>(R.id.tv_barrage)!!
val Activity.rl_all: View get() = findViewById<View>(R.id.rl_all)!!
