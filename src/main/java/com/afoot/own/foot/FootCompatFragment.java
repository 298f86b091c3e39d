/*
 * Base fragment that inflates a data-binding layout, obtains its view model and carries out the UI
 * events that view model posts. onCreateView inflates layoutId. onViewCreated makes the view model
 * only when none is held yet and binds it under variableId. It then runs initObservers, initView,
 * initData and initFootViewObservable in that order, and calls viewModel.onCreate only for a newly
 * made model. onDestroyView dismisses the dialog and unbinds. onDestroy disposes the fragment's
 * own subscriptions and calls the view model's onDestroy.
 */
package com.afoot.own.foot;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.afoot.own.widget.CustomProgressDialog;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment twin of BaseFootCompatActivity: inflates a data-binding layout, binds the view model
 * under variableId, and carries out the view model's UI events.
 */
public abstract class FootCompatFragment<V extends ViewDataBinding, VM extends BaseFootViewModel> extends RxFragment {

    /**
     * Replaced on each onCreateView and unbound in onDestroyView.
     */
    protected V binding;
    protected VM viewModel;

    private final int layoutId;
    private final int variableId;
    /**
     * Separate from the view model's composite. onDestroy disposes it rather than clearing it, and
     * addDisposable builds a new one if it is used again.
     */
    private CompositeDisposable disposables;
    /**
     * At most one dialog is held; showProgressDialog dismisses the old one before replacing it.
     */
    private CustomProgressDialog progressDialog;

    /**
     * Subclasses pass their layout and the binding variable id, such as a BR constant.
     */
    public FootCompatFragment(@LayoutRes int layoutId, int variableId) {
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public V binding() {
        return binding;
    }

    public VM baseViewModel() {
        return viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model outlives a destroyed view (e.g. a page scrolled out of a ViewPager); a
        // new view is bound to the same one.
        boolean created = viewModel == null;
        if (created) {
            viewModel = provideViewModel();
            // A null from provideViewModel falls back to reflective creation.
            if (viewModel == null) {
                viewModel = createViewModel();
            }
            // Registers the view model for this fragment's lifecycle callbacks; onDestroy removes
            // the observer again.
            getLifecycle().addObserver(viewModel);
            viewModel.attach(this);
        }
        // Set on every new view, because the binding is new even when the view model is not.
        binding.setVariable(variableId, viewModel);
        // The view lifecycle, not the fragment's, so LiveData bound in the layout stops updating
        // once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Observers are tied to the current view lifecycle owner, so they are registered again for
        // each view and removed with the old one.
        initObservers();
        initView();
        initData();
        initFootViewObservable();
        // Runs after the hooks, so subclass setup in initView and initData is already done.
        if (created) {
            viewModel.onCreate();
        }
    }

    /** A subclass may hand over its own view model; null lets {@link #createViewModel()} make it. */
    protected VM provideViewModel() {
        return null;
    }

    /** Without an override, the second type argument names the ViewModel class. */
    @SuppressWarnings("unchecked")
    protected VM createViewModel() {
        // Reads the type arguments of the direct superclass. For HomeFragment extends
        // FootCompatFragment<HomeBinding, HomeViewModel>, index 1 is HomeViewModel. A deeper
        // subclass or a type variable leaves cls at BaseFootViewModel.
        Type type = getClass().getGenericSuperclass();
        Class<? extends ViewModel> cls = BaseFootViewModel.class;
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (arg instanceof Class) {
                cls = (Class<? extends ViewModel>) arg;
            }
        }
        // Scoped to this fragment, so the same instance comes back while its ViewModel store
        // lives. An AndroidViewModel subclass needs a public constructor taking Application.
        return (VM) new ViewModelProvider(this).get(cls);
    }

    /** Routes the view model's UI events to dialogs and navigation of the host activity. */
    protected void initObservers() {
        BaseFootViewModel.UIChangeLiveData ui = viewModel.getUiChangeLiveData();
        ui.showProgressEvent.observe(getViewLifecycleOwner(), this::showProgressDialog);
        ui.dismissProgressEvent.observe(getViewLifecycleOwner(), v -> dismissProgressDialog());
        // Reads the map built by BaseFootViewModel.startActivity; a missing Bundle arrives as null
        // and is skipped by startActivity.
        ui.startActivityEvent.observe(getViewLifecycleOwner(), params -> startActivity(
                (Class<?>) params.get(BaseFootViewModel.ExtraKeys.activityClassKey()),
                (Bundle) params.get(BaseFootViewModel.ExtraKeys.bundleKey())));
        // The map must carry the fragment class name under CANONICAL_NAME and may carry a Bundle
        // under BUNDLE.
        ui.startFragmentEvent.observe(getViewLifecycleOwner(), this::startContainerActivity);
        // Finish and back act on the host activity, so finishing from a fragment closes the whole
        // screen.
        ui.finishEvent.observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        ui.backPressedEvent.observe(getViewLifecycleOwner(), v -> requireActivity().onBackPressed());
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initFootViewObservable() {
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void addSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void showProgressDialog(String msg) {
        // Dismissing first keeps a second show event from leaving an earlier dialog on screen with
        // no reference left to close it.
        dismissProgressDialog();
        // Cancelable is true, so back closes the dialog, and the null listener means the view
        // model is not told.
        progressDialog = CustomProgressDialog.getInstance(requireActivity(), msg, true, null);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void startContainerActivity(Map<String, Object> params) {
        Intent intent = new Intent(getActivity(), FootContainerActivity.class);
        // The extras "fragment" and "bundle" are the ones FootContainerActivity reads to build the
        // fragment and its arguments.
        intent.putExtra("fragment", (String) params.get(BaseFootViewModel.ExtraKeys.fragmentKey()));
        Bundle bundle = (Bundle) params.get(BaseFootViewModel.ExtraKeys.bundleKey());
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog belongs to the activity window; dismissing it here keeps it from outliving
        // the view.
        dismissProgressDialog();
        if (binding != null) {
            // unbind removes the binding's listeners from the observables it watched.
            binding.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Dispose, not clear, because the fragment itself is ending.
            disposables.dispose();
        }
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
            // Clears the view model's subscriptions. Its composite is only cleared, so a view
            // model that lives on can still add new ones.
            viewModel.onDestroy();
        }
    }
}
