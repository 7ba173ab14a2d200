/*
 * Keeps the account-information screen's views in step with an AccountInformationViewModel in both
 * directions. A new view model, or a change in any of its seven LiveData fields, sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits under a
 * lock, reads and re-observes only the LiveData whose bits are set, and pushes the values into the
 * views. In the other direction, three inverse listeners copy text typed into the first-name,
 * last-name and username fields back into the matching MutableLiveData. Bit 0x100 means a full
 * rebind: invalidateAll sets it, and it is the only bit that attaches those text watchers.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.R;
import fm.app.moonbeam.bindingAdapters.CustomBindingsKt;

/**
 * Concrete binding for this layout: it finds the views, tracks which view-model values have
 * changed, and writes them to the views only when bound.
 */
public class ActivityAccountInformationBindingImpl extends ActivityAccountInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so there is nothing to map.
        sIncludes = null;
        // Maps id-only views to their slots in the bindings array (9 to 15); the views that take
        // expressions use slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.txt_account_information, 10);
        sViewsWithIds.put(R.id.layout_first_name, 11);
        sViewsWithIds.put(R.id.layout_last_name, 12);
        sViewsWithIds.put(R.id.layout_user_name, 13);
        sViewsWithIds.put(R.id.btn_change, 14);
        sViewsWithIds.put(R.id.et_image_name, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when etFirstName's text changes; the typed text is dropped unless both the view
        // model and its firstName LiveData are non-null.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            String viewModelFirstNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // viewModel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelFirstNameJavaLangObjectNull_1 = false;
            // viewModel
            fm.app.moonbeam.data.viewmodels.AccountInformationViewModel viewModel = mViewModel;

            viewModelFirstNameJavaLangObjectNull_1 = (viewModel) != (null);
            if (viewModelFirstNameJavaLangObjectNull_1) {

                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {

                    // Writing the value makes the LiveData notify this binding, which sets flag
                    // 0x2 and schedules a rebind that reads firstName again.
                    viewModelFirstName.setValue(((java.lang.String) (viewModelFirstNameGetValue)));
                }
            }
        }
    };
    /**
     * Same write-back as for the first name, but from etLastName into viewModel.lastName, which
     * then marks flag 0x1.
     */
    private androidx.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            String viewModelLastNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelLastNameJavaLangObjectNull_1 = false;
            // viewModel
            fm.app.moonbeam.data.viewmodels.AccountInformationViewModel viewModel = mViewModel;

            viewModelLastNameJavaLangObjectNull_1 = (viewModel) != (null);
            if (viewModelLastNameJavaLangObjectNull_1) {

                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {

                    viewModelLastName.setValue(((java.lang.String) (viewModelLastNameGetValue)));
                }
            }
        }
    };
    /**
     * Same write-back as for the first name, but from etUserName into viewModel.username, which
     * then marks flag 0x8.
     */
    private androidx.databinding.InverseBindingListener etUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.getValue()
            String viewModelUsernameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
            // viewModel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelUsernameJavaLangObjectNull_1 = false;
            // viewModel
            fm.app.moonbeam.data.viewmodels.AccountInformationViewModel viewModel = mViewModel;

            viewModelUsernameJavaLangObjectNull_1 = (viewModel) != (null);
            if (viewModelUsernameJavaLangObjectNull_1) {

                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {

                    viewModelUsername.setValue(((java.lang.String) (viewModelUsernameGetValue)));
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.lastName
        flag 1 (0x2L): viewModel.firstName
        flag 2 (0x4L): viewModel.isUpdateApiLoading
        flag 3 (0x8L): viewModel.username
        flag 4 (0x10L): viewModel.shouldDisplayDefaultAvatar
        flag 5 (0x20L): viewModel.validationErrorMessage
        flag 6 (0x40L): viewModel.initialLetter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityAccountInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-slot array (indexes 0 to 15) that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAccountInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0 to 6, which match the cases in
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags left on the views that hold expressions now that mapBindings has located
        // them into the slots.
        this.btnSave.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etUserName.setTag(null);
        this.ivUserProfileImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveProgress.setTag(null);
        this.tvUsernameFirstLetter.setTag(null);
        this.txtError.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x100 is part of every mask
                // tested in executeBindings; any bits already set are covered by it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x100, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 4 (viewModel) is known; any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        // 4: viewModel
        if (4 == variableId) {
            // The cast throws ClassCastException if id 4 is given an object that is not an
            // AccountInformationViewModel.
            setViewModel((fm.app.moonbeam.data.viewmodels.AccountInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fm.app.moonbeam.data.viewmodels.AccountInformationViewModel ViewModel) {
        // The field is written before the lock is taken; flag 0x80 is then ORed in, and it is part
        // of all seven per-field masks. On the next pass every LiveData is therefore read again
        // from the new view model, and observers of the old one are replaced.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, and the dirty bit it
        // sets is 1 shifted left by that index; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsUpdateApiLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShouldDisplayDefaultAvatar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelValidationErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelInitialLetter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a change in the LiveData's value) marks the field dirty; a true result is
     * what lets the caller schedule a rebind. The six handlers below follow the same pattern, each
     * with its own bit.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateApiLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUpdateApiLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldDisplayDefaultAvatar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldDisplayDefaultAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidationErrorMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelValidationErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitialLetter(androidx.lifecycle.LiveData<java.lang.String> ViewModelInitialLetter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        java.lang.String viewModelFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUpdateApiLoading = null;
        java.lang.Boolean viewModelIsUpdateApiLoadingGetValue = null;
        boolean viewModelIsUpdateApiLoadingSafeUnbox = false;
        java.lang.String viewModelInitialLetterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldDisplayDefaultAvatar = null;
        java.lang.Boolean viewModelShouldDisplayDefaultAvatarGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValidationErrorMessage = null;
        java.lang.String viewModelValidationErrorMessageGetValue = null;
        boolean viewModelShouldDisplayDefaultAvatarSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInitialLetter = null;
        fm.app.moonbeam.data.viewmodels.AccountInformationViewModel viewModel = mViewModel;

        // 0x1ff covers all nine flag bits; with none set, no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 is lastName (0x1), viewModel (0x80) and full rebind (0x100). For example,
                // a lastName change alone gives dirtyFlags 0x1: 0x1 & 0x181 is nonzero, so this
                // block runs, while 0x1 & 0x182 is 0, so firstName is skipped.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lastName
                            viewModelLastName = viewModel.getLastName();
                        }
                        // This runs even when viewModelLastName is null, so that a missing or
                        // replaced view model drops the observer on the old LiveData.
                        updateLiveDataRegistration(0, viewModelLastName);

                        if (viewModelLastName != null) {
                            // read viewModel.lastName.getValue()
                            viewModelLastNameGetValue = viewModelLastName.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.firstName
                            viewModelFirstName = viewModel.getFirstName();
                        }
                        updateLiveDataRegistration(1, viewModelFirstName);

                        if (viewModelFirstName != null) {
                            // read viewModel.firstName.getValue()
                            viewModelFirstNameGetValue = viewModelFirstName.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isUpdateApiLoading
                            viewModelIsUpdateApiLoading = viewModel.isUpdateApiLoading();
                        }
                        updateLiveDataRegistration(2, viewModelIsUpdateApiLoading);

                        if (viewModelIsUpdateApiLoading != null) {
                            // read viewModel.isUpdateApiLoading.getValue()
                            viewModelIsUpdateApiLoadingGetValue = viewModelIsUpdateApiLoading.getValue();
                        }


                        // read safeUnbox(viewModel.isUpdateApiLoading.getValue())
                        viewModelIsUpdateApiLoadingSafeUnbox = safeUnbox(viewModelIsUpdateApiLoadingGetValue);
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.username
                            viewModelUsername = viewModel.getUsername();
                        }
                        updateLiveDataRegistration(3, viewModelUsername);

                        if (viewModelUsername != null) {
                            // read viewModel.username.getValue()
                            viewModelUsernameGetValue = viewModelUsername.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shouldDisplayDefaultAvatar
                            viewModelShouldDisplayDefaultAvatar = viewModel.getShouldDisplayDefaultAvatar();
                        }
                        updateLiveDataRegistration(4, viewModelShouldDisplayDefaultAvatar);

                        if (viewModelShouldDisplayDefaultAvatar != null) {
                            // read viewModel.shouldDisplayDefaultAvatar.getValue()
                            viewModelShouldDisplayDefaultAvatarGetValue = viewModelShouldDisplayDefaultAvatar.getValue();
                        }


                        // read safeUnbox(viewModel.shouldDisplayDefaultAvatar.getValue())
                        viewModelShouldDisplayDefaultAvatarSafeUnbox = safeUnbox(viewModelShouldDisplayDefaultAvatarGetValue);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.validationErrorMessage
                            viewModelValidationErrorMessage = viewModel.getValidationErrorMessage();
                        }
                        updateLiveDataRegistration(5, viewModelValidationErrorMessage);

                        if (viewModelValidationErrorMessage != null) {
                            // read viewModel.validationErrorMessage.getValue()
                            viewModelValidationErrorMessageGetValue = viewModelValidationErrorMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.initialLetter
                            viewModelInitialLetter = viewModel.getInitialLetter();
                        }
                        // Slot 6 matches case 6 in onFieldChange and flag 0x40.
                        updateLiveDataRegistration(6, viewModelInitialLetter);

                        if (viewModelInitialLetter != null) {
                            // read viewModel.initialLetter.getValue()
                            viewModelInitialLetterGetValue = viewModelInitialLetter.getValue();
                        }
                }
        }
        // One boolean drives both views: it goes to isInvisible for btnSave and to isVisible for
        // saveProgress, so the two change together.
        if ((dirtyFlags & 0x184L) != 0) {

            CustomBindingsKt.isInvisible(this.btnSave, viewModelIsUpdateApiLoadingSafeUnbox);
            CustomBindingsKt.isVisible(this.saveProgress, viewModelIsUpdateApiLoadingSafeUnbox);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewModelFirstNameGetValue);
        }
        // Only a full rebind (0x100) attaches the three text watchers; setViewModel's 0x80 does
        // not attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUserNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, viewModelUsernameGetValue);
        }
        // Like the save button, one boolean drives both views: isInvisible for the profile image
        // and isVisible for the initial-letter text.
        if ((dirtyFlags & 0x190L) != 0) {

            CustomBindingsKt.isInvisible(this.ivUserProfileImage, viewModelShouldDisplayDefaultAvatarSafeUnbox);
            CustomBindingsKt.isVisible(this.tvUsernameFirstLetter, viewModelShouldDisplayDefaultAvatarSafeUnbox);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsernameFirstLetter, viewModelInitialLetterGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The raw message, which may be null, goes to errorMessageVisibility along with
            // txtError.
            CustomBindingsKt.errorMessageVisibility(this.txtError, viewModelValidationErrorMessageGetValue);
        }
    }
}
