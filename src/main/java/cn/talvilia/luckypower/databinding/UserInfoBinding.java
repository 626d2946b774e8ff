/*
 * Binds a ProfileModel and a title string onto the user info screen. The setters store a value,
 * set a bit in dirtyFlags and request a rebind. Observable fields read from the profile report
 * their changes through onFieldChange, which sets their own bits. executeBindings takes and clears
 * the flags under the lock. It then re-reads and re-registers only the observables whose masks
 * were hit, writes the three text views, and passes the title into the included title layout
 * binding. The static inflate and bind methods build instances for the activity_user_info layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.ProfileModel;
import cn.talvilia.luckypower.R;

public class UserInfoBinding extends ViewDataBinding {

  /**
   * Sized to the 9 slots that mapBindings fills; the root at slot 0 holds the included title
   * layout at slot 4.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  /**
   * Maps layout ids to slots 5 to 8 for views reached by id rather than by a binding expression.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{4}, new int[]{R.layout.activity_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_image, 5);
    sViewsWithIds.put(R.id.nick_name_layout, 6);
    sViewsWithIds.put(R.id.gender_layout, 7);
    sViewsWithIds.put(R.id.phone_layout, 8);
  }

  public final RelativeLayout genderLayout;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TextView nickNameText;
  @NonNull
  private final TextView genderText;
  @NonNull
  private final TextView phoneText;
  public final RelativeLayout nickNameLayout;
  public final RelativeLayout phoneLayout;
  public final ImageView userImage;
  @Nullable
  public final ActivityTitleLayoutBinding titleLayout;
  // fields
  @Nullable
  private String title;
  @Nullable
  private ProfileModel user;
  /**
   * Starts as all ones, and the constructor's invalidateAll then narrows it to the full-refresh
   * bit 0x40.
   */
  private long dirtyFlags = -1;

  public UserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4);
    // Returns one view or included binding per slot: slots 1 to 3 are the bound text views and
    // slot 4 is the title binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.genderLayout = (RelativeLayout) bindings[7];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Once a view has been placed in its slot, its tag is cleared.
    this.rootLayout.setTag(null);
    this.nickNameText = (TextView) bindings[1];
    this.nickNameText.setTag(null);
    this.genderText = (TextView) bindings[2];
    this.genderText.setTag(null);
    this.phoneText = (TextView) bindings[3];
    this.phoneText.setTag(null);
    this.nickNameLayout = (RelativeLayout) bindings[6];
    this.phoneLayout = (RelativeLayout) bindings[8];
    this.userImage = (ImageView) bindings[5];
    this.titleLayout = (ActivityTitleLayoutBinding) bindings[4];
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    // Makes the first executeBindings pass write every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every mask tested in executeBindings (0x61, 0x62, 0x68, 0x50) contains 0x40, so the next
      // pass refreshes all three texts and the title.
      dirtyFlags = 0x40L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title binding also counts as pending here.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than 46 and 49 return false, meaning the variable is not part of this layout.
    if (46 == variableId) {
      setTitle((String) variable);
    } else if (49 == variableId) {
      setUser((ProfileModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized (this) {
      // 0x10 falls only in the 0x50 mask. For example, setTitle alone leaves flags at 0x10, and
      // 0x10 & 0x6b is 0, so the profile reads are skipped and only the title layout is updated.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public void setUser(@Nullable ProfileModel User) {
    this.user = User;
    synchronized (this) {
      // 0x20 lies in the 0x61, 0x62 and 0x68 masks but not in 0x50, so a new user re-reads all
      // three observables without touching the title.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Nullable
  public ProfileModel getUser() {
    return user;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each case casts the object to the
    // type registered in that slot.
    switch (localFieldId) {
      case 0:
        return onChangeUserNickName((ObservableField<java.lang.String>) object, fieldId);
      case 1:
        return onChangeUserGender((ObservableField<java.lang.String>) object, fieldId);
      case 2:
        return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
      case 3:
        return onChangeUserPhone((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeUserNickName(ObservableField<String> UserNickName, int fieldId) {
    // Only fieldId 0, the change id for the whole observable, marks the bit; other ids return
    // false and leave the flags unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeUserGender(ObservableField<String> UserGender, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // No mask in executeBindings contains 0x4, so a title layout change leads only to the
        // executeBindingsOn call at the end.
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeUserPhone(ObservableField<String> UserPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change arriving during the pass sets
    // fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String userString = null;
    java.lang.String userPhoneString = null;
    cn.talvilia.common.model.ProfileModel user = this.user;
    java.lang.String userNicknameString = null;
    ObservableField<String> userDefaultText = null;
    ObservableField<String> userPhone = null;
    ObservableField<String> userAvatar = null;
    java.lang.String title = this.title;

    // 0x6b is the union of the three profile masks, so the whole block is skipped when only the
    // title or the title layout changed.
    if ((dirtyFlags & 0x6bL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        // A null user leaves the observable null, so the matching text view is later set to null.
        if (user != null) {
          userDefaultText = user.defaultText;
        }
        // Registering before get() makes later changes to user.defaultText come back as slot 0 in
        // onFieldChange, which sets 0x1.
        updateRegistration(0, userDefaultText);

        if (userDefaultText != null) {
          userString = userDefaultText.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {
        if (user != null) {
          userAvatar = user.avatar;
        }
        // user.avatar is tracked in slot 1 (bit 0x2), and its value feeds phoneText.
        updateRegistration(1, userAvatar);
        if (userAvatar != null) {
          userPhoneString = userAvatar.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {
        if (user != null) {
          userPhone = user.nickname;
        }
        // user.nickname is tracked in slot 3 (bit 0x8), and its value feeds nickNameText.
        updateRegistration(3, userPhone);

        if (userPhone != null) {
          userNicknameString = userPhone.get();
        }
      }
    }

    // Each view is written only when its own mask is hit; for example, a nickname change (0x8)
    // updates nickNameText alone.
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.nickNameText, userNicknameString);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.genderText, userString);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.phoneText, userPhoneString);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.titleLayout.setTitle(title);
    }
    // Runs after the title is handed over, so the included binding flushes the new title within
    // the same pass.
    executeBindingsOn(this.titleLayout);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for activity_user_info is accepted; any other view, untagged ones
    // included, throws.
    if (!"layout/activity_user_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new UserInfoBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): user.defaultText
      flag 1 (0x2L): user.avatar
      flag 2 (0x4L): titleLayout
      flag 3 (0x8L): user.nickname
      flag 4 (0x10L): title
      flag 5 (0x20L): user
      flag 6 (0x40L): null
    flag mapping end*/
}
