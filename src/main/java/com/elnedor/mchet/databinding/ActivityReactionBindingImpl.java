/*
 * Binds the feedback form's views to a ReactionViewModel through a dirty-flag scheme. Setters and
 * observable-change callbacks set bits in mDirtyFlags under the lock and request a rebind, and
 * executeBindings later copies and clears those bits, reads only the affected view-model fields
 * and pushes them into the views. The five observed fields map to bits 0x1 through 0x10, a new
 * view model sets 0x20 and invalidateAll sets 0x40, so either of the last two refreshes every
 * block. Text typed into the content box flows back into the model through an inverse listener,
 * which in turn marks the content bit. The included toolbar binding shares the lifecycle owner,
 * the pending-binding check and full invalidation, and it is executed last in each pass.
 */
package com.elnedor.mchet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import app.command.ReplyCommand;
import app.core.mvvm.viewadapter.ViewBindingHelper;
import com.jiandan.ji.R;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.LayoutManagers;
import com.model.footlibrary.bindingfoot.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the feedback form to a ReactionViewModel: toolbar, the tag grid, the hint, the two-way content
 * text with its word count, the picked-image row (hasImage) with its clear command, and submit.
 */
public class ActivityReactionBindingImpl extends ActivityReactionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: the views in slots 0 to 7 come from the layout's binding tags, and
        // the included toolbar binding lands in slot 8. No views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"actionbar_back_top"},
            new int[] {8},
            new int[] {R.layout.actionbar_back_top});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.EditText mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.Button mboundView7;
    // Two-way text: the typed text is written back into viewModel.getContent().
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Reads the edit box's current text and stores it in the content field, and drops it when
        // the model or the field is null. Setting the field fires onChangeViewModelContent, which
        // marks 0x4, so the next pass writes that same text back into mboundView3.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> field = viewModel.getContent();
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityReactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-entry array as laid out in sIncludes, and
        // the other constructor then casts each entry by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityReactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching registration indices 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (ActionbarBackTopBinding) bindings[8]
            );
        // Links the toolbar binding to this one as its containing binding.
        setContainedBinding(this.actionbarBackTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40 and schedules the first
        // pass, which binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone is enough, because every update mask in executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        actionbarBackTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit here, or pending work in the toolbar binding, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionbarBackTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and any other id returns false without changing
        // anything.
        if (5 == variableId) {
            setViewModel((com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel ViewModel) {
        // Bit 0x20 is in every block's mask, so all fields are re-read and re-registered against
        // the new model on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionbarBackTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices match the updateRegistration slots in executeBindings. Each handler marks its
        // bit only for fieldId 0, the whole-object change notice, and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReactionItems((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModelSpannedHint((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWordCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelHasImage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelReactionItems(androidx.databinding.ObservableList ViewModelReactionItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSpannedHint(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelSpannedHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWordCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelWordCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns only the hasImage read and the visibility of mboundView5.
     */
    public final boolean onChangeViewModelHasImage(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        com.elnedor.mchet.generalui.wu.fkreaction.viewmodel.ReactionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList viewModelReactionItems = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelSpannedHint = null;
        java.lang.CharSequence viewModelSpannedHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWordCountText = null;
        java.lang.String viewModelWordCountTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasImage = null;
        java.lang.Boolean viewModelHasImageGet = null;
        com.elnedor.mchet.generalui.toolbar.ToolbarCommonViewModel viewModelSelf = null;
        ItemBinding viewModelItemBinding = null;
        ReplyCommand viewModelClearImageCommand = null;
        ReplyCommand viewModelSubmitCommand = null;

        // 0x7f covers all seven bits. For example, a change to the word count alone gives 0x8, so
        // only the 0x68 blocks run and the other locals stay null and are not applied.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelReactionItems = viewModel.getReactionItems();
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Moves slot 0's listener to the new list, and passing null when there is no model
                // removes the listener from the previous list.
                updateRegistration(0, viewModelReactionItems);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelSpannedHint = viewModel.getSpannedHint();
                }
                updateRegistration(1, viewModelSpannedHint);
                if (viewModelSpannedHint != null) {
                    viewModelSpannedHintGet = viewModelSpannedHint.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.getContent();
                }
                updateRegistration(2, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelWordCountText = viewModel.getWordCountText();
                }
                updateRegistration(3, viewModelWordCountText);
                if (viewModelWordCountText != null) {
                    viewModelWordCountTextGet = viewModelWordCountText.get();
                }
            }
            // hasImage is read as a Boolean object and stays null when the model or the field is
            // null.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelHasImage = viewModel.getHasImage();
                }
                updateRegistration(4, viewModelHasImage);
                if (viewModelHasImage != null) {
                    viewModelHasImageGet = viewModelHasImage.get();
                }
            }
            // The toolbar model and both commands are taken only when the model itself changes or
            // on a full refresh, because no listener is registered on them here.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelSelf = viewModel.self;
                    viewModelClearImageCommand = viewModel.getClearImageCommand();
                    viewModelSubmitCommand = viewModel.getSubmitCommand();
                }
            }
        }
        // With no model, null is passed to the toolbar binding and to both click helpers.
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionbarBackTop.setViewModel(viewModelSelf);
            ViewBindingHelper.setClickCommand(this.mboundView6, viewModelClearImageCommand, false);
            ViewBindingHelper.setClickCommand(this.mboundView7, viewModelSubmitCommand, false);
        }
        // Runs only on a full refresh, so the 3-column grid manager and the text watcher are
        // installed once, not on each model change. The watcher's last argument is the inverse
        // listener, which is how typing reaches the content field.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewAdapter.setLayoutManager(this.mboundView1, LayoutManagers.grid(3));
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The items and their item binding share one mask, so the adapter always receives a
            // matching pair.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelReactionItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSpannedHintGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // This also runs after the inverse listener has written typed text into content,
            // setting that text on the edit box again.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelContentGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelWordCountTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // mboundView5 shows or hides with hasImage, and the Boolean is passed through as it
            // is, null when there is no model.
            ViewBindingHelper.setVisible(this.mboundView5, viewModelHasImageGet);
        }
        // The toolbar binding executes last, after its view model has been set earlier in this
        // pass.
        executeBindingsOn(actionbarBackTop);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x40 before the
     * first pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getReactionItems()
        flag 1 (0x2L): viewModel.getSpannedHint()
        flag 2 (0x4L): viewModel.getContent()
        flag 3 (0x8L): viewModel.getWordCountText()
        flag 4 (0x10L): viewModel.getHasImage()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
