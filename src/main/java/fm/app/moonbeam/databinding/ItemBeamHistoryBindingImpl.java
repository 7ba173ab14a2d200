/*
 * Concrete binding for the history row: it maps the inflated views, keeps a dirty bit mask, and on
 * each pass copies title, description, thumbnail URL and audio duration from the current Clip into
 * the views. setClip and invalidateAll set bits and request a rebind, while executeBindings takes
 * and clears the mask under the object's lock and then writes all four views when either bit is
 * set.
 */
package fm.app.moonbeam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBeamHistoryBindingImpl extends ItemBeamHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemBeamHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are mapped: slot 0 is the root ConstraintLayout and slots 1 to 4 are the child
    // views; no included layouts or id-only views are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemBeamHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: slot 2 is the title, and slots 3 and 4 are
    // description and duration.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.ivCover.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDesc.setTag(null);
    this.tvDuration.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full refresh, and executeBindings tests 0x3, so this alone rewrites every
      // view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the clip; any other id is refused by returning false.
    if (1 == variableId) {
      setClip((fm.app.moonbeam.data.models.Clip) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClip(@Nullable fm.app.moonbeam.data.models.Clip Clip) {
    this.mClip = Clip;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot, then clear: a setClip that arrives after this point sets a fresh bit and
      // triggers another pass, so its update still reaches the views.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String mClipThumbnailUrl = null;
        java.lang.String mClipItemDescription = null;
        double mClipAudioDuration = 0.0;
        java.lang.String mClipItemTitle = null;
        fm.app.moonbeam.data.models.Clip mClip = this.mClip;
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null clip the locals keep null and 0.0, so the texts and the image URL are cleared
      // and the duration adapter receives zero.
      if (mClip != null) {
        mClipItemTitle = mClip.getItemTitle();
        mClipAudioDuration = mClip.getAudioDuration();
        mClipThumbnailUrl = mClip.getThumbnailUrl();
        mClipItemDescription = mClip.getItemDescription();
      }

      fm.app.moonbeam.bindingAdapters.CustomBindingsKt.loadImageFromUrl(this.ivCover, mClipThumbnailUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, mClipItemDescription);
      fm.app.moonbeam.bindingAdapters.CustomBindingsKt.setDurationText(this.tvDuration, mClipAudioDuration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, mClipItemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clip
      flag 1 (0x2L): null
    flag mapping end*/
}
