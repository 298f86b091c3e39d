/*
 * Base activity that ties a data-binding layout to a view model and turns the model's UI events
 * into dialogs and navigation. onCreate may first send the user to the splash screen; otherwise it
 * runs initParam, initView, initBindingAndViewModel, observeUIChanges, initData and the event-bus
 * subscription in that order, so binding and viewModel are set before the observers read them. The
 * model's LiveData events reach private handlers that call the progress-dialog and
 * startActivity/openFragment helpers. Rx subscriptions gather in one CompositeDisposable, which
 * onDestroy disposes along with the dialogs and the binding.
 */
package com.elnedor.mchet.general.init

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.module.bus.BusRegistry
import app.base.module.bus.EventBus
import app.base.module.dialog.DialogFactory
import app.base.module.event.FootViewEvent
import app.base.module.settings.AppSettings
import com.afoot.own.foot.BaseFootViewModel
import com.afoot.own.foot.FootContainerActivity
import com.afoot.own.widget.CustomProgressDialog
import com.jiandan.ji.R
import com.elnedor.mchet.generalui.lauch.SplashLauchActivity
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * V is the generated binding type and VM the model; layoutId is the layout inflated as content,
 * and variableId is the binding variable that receives the model.
 */
abstract class BaseFootCompatActivity<V : ViewDataBinding, VM : BaseFootViewModel>(
    @LayoutRes val layoutId: Int,
    val variableId: Int
) : RxAppCompatActivity() {

    var binding: V? = null
    var viewModel: VM? = null

    var disposables: CompositeDisposable? = null

    private var netChangeDialog: Dialog? = null
    private var progressDialog: CustomProgressDialog? = null

    protected open fun initParam() {}
    protected open fun initData() {}
    protected open fun initView() {}
    /**
     * The model is bound into the layout, the activity becomes the binding's lifecycle owner so
     * LiveData expressions in the layout refresh, and the model is added as a lifecycle observer
     * before attach hands it this activity.
     */
    protected open fun initBindingAndViewModel() {
        binding = DataBindingUtil.setContentView(this, layoutId)
        viewModel = provideViewModel() ?: run {
            // Without a subclass-provided model, the second type argument names the ViewModel class
            val genericSuperclass = javaClass.genericSuperclass
            // Only the direct superclass is read: for class Login :
            // BaseFootCompatActivity<LoginBinding, LoginVM>, index 0 is LoginBinding and index 1
            // is LoginVM; a subclass of such a subclass has no type arguments here and falls back
            // to BaseFootViewModel.
            val canonicalName: Type =
                    if (genericSuperclass is ParameterizedType) genericSuperclass.actualTypeArguments[1]
                    else BaseFootViewModel::class.java
            createViewModel(this, canonicalName as Class<ViewModel>) as VM
        }
        binding!!.setVariable(variableId, viewModel)
        binding!!.lifecycleOwner = this
        lifecycle.addObserver(viewModel!!)
        viewModel!!.attach(this)
    }

    protected open fun provideViewModel(): VM? = null
    /**
     * ViewModelProvider(this) scopes the model to this activity whatever footActivity is passed,
     * so it outlives configuration changes.
     */
    open fun <T : ViewModel> createViewModel(footActivity: FragmentActivity?, cls: Class<T>): T =
            ViewModelProvider(this).get(cls)

    /**
     * Each observer uses this activity as owner, so it only fires while the activity is active; if
     * uiChangeLiveData is null, none is registered.
     */
    protected open fun observeUIChanges() {
        viewModel!!.uiChangeLiveData?.showProgressEvent?.observe(this) { handleShowProgress(it.toString()) }
        viewModel!!.uiChangeLiveData?.dismissProgressEvent?.observe(this) { handleDismissProgress() }
        viewModel!!.uiChangeLiveData?.startActivityEvent?.observe(this, { handleStartActivity(it) })
        viewModel!!.uiChangeLiveData?.startFragmentEvent?.observe(this, { handleStartFragment(it) })
        viewModel!!.uiChangeLiveData?.finishEvent?.observe(this) { handleFinish() }
        viewModel!!.uiChangeLiveData?.backPressedEvent?.observe(this) { handleBackPressed() }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the splash check because onDestroy disposes it even when onCreate returns
        // early.
        disposables = CompositeDisposable()
        // A state of 0 sends the user back through the splash screen
        when (AppSettings.getInstance().state) {
            0 -> {
                val intent = Intent(this, SplashLauchActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK empties the current task, so back cannot return to
                    // this screen.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
                // Returning here skips every init step, so binding and viewModel stay null for
                // this instance.
                return
            }
        }
        initParam()
        // initView runs before the binding exists, so an override cannot use binding or viewModel
        // yet.
        initView()
        initBindingAndViewModel()
        observeUIChanges()
        initData()
        initFootViewObservable()
        viewModel?.onCreate()
    }

    /**
     * Creates the composite lazily in case a subscription arrives before onCreate; a null
     * disposable makes the !! throw.
     */
    open fun addDisposable(disposable: Disposable?) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable!!)
    }

    open fun addSubscribe(disposable: Disposable?) = addDisposable(disposable)

    /**
     * Unregisters the model from the bus and ends it before unbinding, then dismisses both dialogs
     * so no window outlives the activity, and last disposes all subscriptions, including the
     * FootViewEvent one.
     */
    public override fun onDestroy() {
        super.onDestroy()
        BusRegistry.getInstance().unregister(viewModel)
        viewModel?.onDestroy()
        binding?.unbind()
        netChangeDialog?.let {
            it.dismiss()
            netChangeDialog = null
        }
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }

        disposables!!.dispose()
    }

    open fun startActivity(cls: Class<*>?) {
        startActivity(Intent(this, cls))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    open fun startActivity(cls: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    open fun startActivityForResult(clazz: Class<*>?, extras: Bundle?, requestCode: Int) {
        val intent = Intent(this, clazz).apply { extras?.let { putExtras(it) } }
        startActivityForResult(intent, requestCode)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Uses a fixed request code of 1.
     */
    open fun startActivityForResult(clazz: Class<*>?, extras: Bundle?) {
        val intent = Intent(this, clazz).apply { extras?.let { putExtras(it) } }
        startActivityForResult(intent, 1)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * FootContainerActivity gets the fragment name under "fragment" and, when present, the bundle
     * under "bundle".
     */
    open fun openFragment(fragmentName: String?, bundle: Bundle?) {
        val intent = Intent(this, FootContainerActivity::class.java).apply {
            putExtra("fragment", fragmentName)
            bundle?.let { putExtra("bundle", it) }
        }
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Always passes true, so the task moves back even when this activity is not its root.
     */
    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        return super.moveTaskToBack(true)
    }

    open fun onFootViewChanged() {}
    protected open fun onNetSure() {}

    /**
     * The dialog is built once and reused; it can't be cancelled by touch or back, so only the
     * confirm button closes it, after running onNetSure.
     */
    protected fun showNetChangeDialog() {
        if (netChangeDialog == null) {
            val netView = LayoutInflater.from(this).inflate(R.layout.dialog_main_net_change, null)
            val tvNetSure = netView.findViewById<TextView>(R.id.tv_net_sure)
            netChangeDialog = DialogFactory.createDialog(this, netView, false)
            netChangeDialog!!.setCanceledOnTouchOutside(false)
            netChangeDialog!!.setCancelable(false)
            tvNetSure.setOnClickListener {
                onNetSure()
                netChangeDialog!!.dismiss()
            }
            netChangeDialog!!.show()
        } else if (netChangeDialog?.isShowing == false) {
            netChangeDialog?.show()
        }
    }

    protected fun isNetChangeDialogShowing(): Boolean {
        // True only when the dialog exists and is showing.
        netChangeDialog?.takeIf { it.isShowing }?.run { return true }
        return false
    }

    protected fun showProgressDialog(msg: String?) {
        // A new dialog replaces the shown one, so each call shows its own msg.
        dismissProgressDialog()
        // If getInstance returns null, progressDialog becomes null and nothing is shown.
        progressDialog =
                CustomProgressDialog.getInstance(this, msg, true, null)
                    ?.apply {
                        show()
                    }
    }

    /**
     * Keeps the reference after dismissing, so a later showProgressDialog dismisses it again
     * harmlessly.
     */
    protected fun dismissProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    protected fun dismissLoading() = dismissProgressDialog()

    /**
     * Every FootViewEvent posted on the bus calls onFootViewChanged until onDestroy disposes the
     * subscription.
     */
    protected open fun initFootViewObservable() {
        val observable: Observable<FootViewEvent> = EventBus.getInstance().toObservable(FootViewEvent::class.java)
        addDisposable(observable.subscribe { onFootViewChanged() })
    }

    private fun handleShowProgress(message: String) {
        showProgressDialog(message)
    }

    private fun handleDismissProgress() {
        dismissProgressDialog()
    }

    /**
     * The model packs the target class and optional bundle into a map under the ExtraKeys names; a
     * value of another type makes the cast throw.
     */
    private fun handleStartActivity(map: Map<String, Any?>) {
        startActivity(
                map[BaseFootViewModel.ExtraKeys.activityClassKey()] as Class<*>?,
                map[BaseFootViewModel.ExtraKeys.bundleKey()] as Bundle?
        )
    }

    private fun handleStartFragment(map: Map<String, Any?>) {
        openFragment(
                map[BaseFootViewModel.ExtraKeys.fragmentKey()] as String?,
                map[BaseFootViewModel.ExtraKeys.bundleKey()] as Bundle?
        )
    }

    private fun handleFinish() = finish()
    /**
     * Goes through onBackPressed, so any override of it in a subclass applies.
     */
    private fun handleBackPressed() = onBackPressed()
}
