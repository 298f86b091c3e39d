/*
 * Builds the feedback screen around ReactionViewModel. initData fills the reaction items, keeps
 * the counter text in step with the content, and turns the view model's finish and message events
 * into closing the screen and showing a toast. Tapping the add image opens a system picker.
 * onActivityResult copies the chosen content into a cache file, shows it in the preview image,
 * sets hasImage and passes the file to loadImageFile.
 */
package com.elnedor.mchet.generalui.wu.fkreaction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import app.base.module.toast.ToastUtil
import app.base.module.util.ActivityHelper
import com.bumptech.glide.Glide
import com.elnedor.mchet.databinding.ActivityReactionBinding
import com.elnedor.mchet.general.init.BaseFootCompatActivity
import com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel
import com.jiandan.ji.R
import java.io.File

/**
 * The feedback form: tag chips, the text with its "n/200" counter, and one picked image that is
 * uploaded as soon as it is picked. The toolbar's right button opens the feedback records.
 */
class ReactionActivity : BaseFootCompatActivity<ActivityReactionBinding, ReactionViewModel>(
    R.layout.activity_reaction, 5
) {

    companion object {
        /**
         * onActivityResult checks this code, so only the result of this screen's own picker is
         * handled.
         */
        private const val REQUEST_PICK_IMAGE = 1001
        /**
         * Used as the denominator of the counter, so 37 typed characters give "37/200".
         */
        private const val MAX_LENGTH = 200
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.setupWindow(this)
        ActivityHelper.setupBars(this)
    }

    override fun provideViewModel(): ReactionViewModel {
        return ReactionViewModel(application)
    }

    override fun initData() {
        super.initData()
        val vm = viewModel!!
        vm.populateReactionItems(0)
        // The counter is recomputed on each change of content, and a null content counts as 0 and
        // gives "0/200".
        vm.content.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                vm.wordCountText.set("${vm.content.get()?.length ?: 0}/$MAX_LENGTH")
            }
        })
        vm.finishEvent.observe(this, Observer { finish() })
        vm.messageEvent.observe(this, Observer { ToastUtil.show(it) })
        findViewById<ImageView>(R.id.iv_reaction_add).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, another request code or a result without a uri ends here with nothing
        // changed.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || uri == null) {
            return
        }
        val file = copyToCache(uri)
        // When the copy fails, the preview and hasImage stay as they were and only the toast is
        // shown.
        if (file == null) {
            ToastUtil.show("图片读取失败")
            return
        }
        Glide.with(this).load(file).into(findViewById(R.id.iv_reaction_image))
        viewModel!!.hasImage.set(true)
        viewModel!!.loadImageFile(file)
    }

    /** The picked image as a file the upload can send (a content uri has no path of its own). */
    private fun copyToCache(uri: Uri): File? {
        return try {
            // The current time in milliseconds names the file, so each pick writes a new cache
            // file. The .jpg suffix is fixed whatever type was picked.
            val file = File(cacheDir, "reaction_" + System.currentTimeMillis() + ".jpg")
            // A null stream from the resolver is treated like a failed copy.
            val input = contentResolver.openInputStream(uri) ?: return null
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            file
        } catch (e: Exception) {
            null
        }
    }
}
