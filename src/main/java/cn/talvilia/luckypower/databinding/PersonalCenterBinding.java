/*
 * Binds the fragment_personal_center layout to a PersonalCenterViewModel, keeping the nickname and
 * phone texts and the visibility of the member and VIP views in step with the model's observable
 * fields. setPersonalInfo or setVariable stores the model, and the five observable fields report
 * their changes through onFieldChange; each path sets its own bit in mDirtyFlags. executeBindings
 * takes those bits and re-reads and re-registers only the observables whose own bit, the model bit
 * or the invalidate bit is set. It computes every new value first and then writes them to the
 * views. The factories inflate or bind the layout after checking the root tag.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.viewmodel.PersonalCenterViewModel;

import com.sunfusheng.glideimageview.GlideImageView;

public class PersonalCenterBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedViews = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Lists only views without bound values, at indices 7 to 18. Slots 1 to 6 hold the views
        // whose values are bound, and whose tags the constructor clears; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.personal_head_layout, 7);
        viewsWithIds.put(R.id.status_bar_view, 8);
        viewsWithIds.put(R.id.personal_head_portrait, 9);
        viewsWithIds.put(R.id.my_wallet_item, 10);
        viewsWithIds.put(R.id.my_helper_item, 11);
        viewsWithIds.put(R.id.my_favourites_item, 12);
        viewsWithIds.put(R.id.my_message_item, 13);
        viewsWithIds.put(R.id.my_security_item, 14);
        viewsWithIds.put(R.id.my_setting_item, 15);
        viewsWithIds.put(R.id.tv_my_charging_bag, 16);
        viewsWithIds.put(R.id.relative_layout_invitation_activity, 17);
        viewsWithIds.put(R.id.tv_invitation, 18);
    }
    @NonNull
    public final TextView vipBadge;
    /**
     * Model whose observables feed the views. Null is allowed, and then every bound value falls
     * back to false or null.
     */
    @Nullable
    private PersonalCenterViewModel personalInfo;
    /**
     * Pending work bits: 0x1 memberFlag, 0x2 phone, 0x4 nickname, 0x8 vipFlag, 0x10 badgeFlag,
     * 0x20 model replaced, 0x40 full invalidate. They are guarded by this instance's lock, and the
     * starting value -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView vipText;
    @NonNull
    public final TextView myFavouritesItem;
    @NonNull
    public final TextView myHelperItem;
    @NonNull
    public final TextView myMessageItem;
    @NonNull
    public final TextView mySecurityItem;
    @NonNull
    public final TextView mySettingItem;
    @NonNull
    public final TextView myWalletItem;
    @NonNull
    public final RelativeLayout personalHeadLayout;
    @NonNull
    public final GlideImageView personalHeadPortrait;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final RelativeLayout invitationLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView invitationText;
    @NonNull
    public final TextView chargingBagText;
    @NonNull
    public final LinearLayout memberLayout;
    @NonNull
    public final TextView memberBadge;
    // variables end

    public PersonalCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // 5 is the number of observable local fields, numbered 0 to 4 in onFieldChange and in the
        // updateRegistration calls of executeBindings.
        super(bindingComponent, root, 5);
        // Returns 19 slots, and each cast below must match the layout's view type for that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedViews, viewsWithIds);
        this.vipBadge = (TextView) bindings[6];
        // Each view that receives bound values, the root included, has its marker tag cleared once
        // it has been found.
        this.vipBadge.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipText = (TextView) bindings[5];
        this.vipText.setTag(null);
        this.myFavouritesItem = (TextView) bindings[12];
        this.myHelperItem = (TextView) bindings[11];
        this.myMessageItem = (TextView) bindings[13];
        this.mySecurityItem = (TextView) bindings[14];
        this.mySettingItem = (TextView) bindings[15];
        this.myWalletItem = (TextView) bindings[10];
        this.personalHeadLayout = (RelativeLayout) bindings[7];
        this.personalHeadPortrait = (GlideImageView) bindings[9];
        this.nicknameText = (TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.invitationLayout = (RelativeLayout) bindings[17];
        this.statusBarView = (View) bindings[8];
        this.invitationText = (TextView) bindings[18];
        this.chargingBagText = (TextView) bindings[16];
        this.memberLayout = (LinearLayout) bindings[3];
        this.memberLayout.setTag(null);
        this.memberBadge = (TextView) bindings[4];
        this.memberBadge.setTag(null);
        // Attaches this binding to the root through the base class before the first rebind is
        // requested.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is inside every mask tested in executeBindings, so the next pass recomputes
                // and re-registers all five values.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 34 is the only one accepted, and other ids return false. A value of another
        // type throws ClassCastException.
        if (34 == variableId) {
            setPersonalInfo((PersonalCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonalInfo(@Nullable PersonalCenterViewModel PersonalInfo) {
        // Setting 0x20 makes the next pass re-read every observable from the new model.
        // notifyPropertyChanged(34) reports the change under the same id setVariable accepts, and
        // requestRebind schedules the pass.
        this.personalInfo = PersonalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public PersonalCenterViewModel getPersonalInfo() {
        return personalInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that updateRegistration gave to the observable; ids outside 0
        // to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMemberFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePhone((ObservableField) object, fieldId);
            case 2 :
                return onChangeNickname((ObservableField) object, fieldId);
            case 3 :
                return onChangeVipFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBadgeFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberFlag(android.databinding.ObservableBoolean MemberFlag, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which leads to a rebind; any other id
        // leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as onChangeMemberFlag, using bit 0x2.
     */
    private boolean onChangePhone(ObservableField<String> Phone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x4.
     */
    private boolean onChangeNickname(ObservableField<String> Nickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x8.
     */
    private boolean onChangeVipFlag(android.databinding.ObservableBoolean VipFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x10.
     */
    private boolean onChangeBadgeFlag(android.databinding.ObservableBoolean BadgeFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so changes that arrive during this pass
        // set fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean personalInfoMemberFlagGet = false;
        boolean personalInfoVipFlagGet = false;
        int personalInfoVipFlagViewVISIBLEViewGONE = 0;
        int personalInfoBadgeFlagViewVISIBLEViewGONE = 0;
        boolean personalInfoBadgeFlagGet = false;
        String personalInfoNicknameGet = null;
        ObservableField<String> personalInfoPhone = null;
        String personalInfoPhoneGet = null;
        int personalInfoBadgeFlagViewGONEViewVISIBLE = 0;
        int personalInfoMemberFlagViewVISIBLEViewGONE = 0;
        ObservableField<String> personalInfoNickname = null;
        int personalInfoVipFlagViewGONEViewVISIBLE = 0;
        // Read once into a local, so the whole pass uses the same model even if setPersonalInfo
        // runs in the meantime.
        PersonalCenterViewModel personalInfo = this.personalInfo;
        android.databinding.ObservableBoolean personalInfoMemberFlag = null;
        android.databinding.ObservableBoolean personalInfoVipFlag = null;
        android.databinding.ObservableBoolean personalInfoBadgeFlag = null;

        // 0x7f covers all seven request bits. With none set, nothing is read and every view write
        // below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is memberFlag's own bit plus the model and full-invalidate bits, set when
            // memberFlag changed or may now be a different object.
            if ((dirtyFlags & 0x61L) != 0) {
                    personalInfoMemberFlag = personalInfo != null ? personalInfo.memberFlag : null;
                    // Registering under index 0 routes later memberFlag changes to onFieldChange
                    // case 0.
                    updateRegistration(0, personalInfoMemberFlag);


                    // A null model or field reads as false, which hides memberLayout.
                    personalInfoMemberFlagGet = personalInfoMemberFlag != null ? personalInfoMemberFlag.get() : false;
                if((dirtyFlags & 0x61L) != 0) {
                    if(personalInfoMemberFlagGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // true gives View.VISIBLE and false gives View.GONE, so the layout takes no
                    // space while hidden.
                    personalInfoMemberFlagViewVISIBLEViewGONE = ((personalInfoMemberFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 is the phone bit, the model bit or full invalidate.
            if ((dirtyFlags & 0x62L) != 0) {


                    personalInfoPhone = personalInfo != null ? personalInfo.phone : null;
                    // Index 1 routes phone changes to onChangePhone.
                    updateRegistration(1, personalInfoPhone);


                    // A null model or field gives null text.
                    personalInfoPhoneGet = personalInfoPhone != null ? personalInfoPhone.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    personalInfoNickname = personalInfo != null ? personalInfo.nickname : null;
                    // Index 2 routes nickname changes to onChangeNickname.
                    updateRegistration(2, personalInfoNickname);


                    personalInfoNicknameGet = personalInfoNickname != null ? personalInfoNickname.get() : null;
            }
            // 0x68 is the vipFlag bit, the model bit or full invalidate.
            if ((dirtyFlags & 0x68L) != 0) {


                    personalInfoVipFlag = personalInfo != null ? personalInfo.vipFlag : null;
                    // Index 3 routes vipFlag changes to onChangeVipFlag.
                    updateRegistration(3, personalInfoVipFlag);


                    personalInfoVipFlagGet = personalInfoVipFlag != null ? personalInfoVipFlag.get() : false;
                if((dirtyFlags & 0x68L) != 0) {
                    if(personalInfoVipFlagGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    personalInfoVipFlagViewVISIBLEViewGONE = ((personalInfoVipFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 is the badgeFlag bit, the model bit or full invalidate.
            if ((dirtyFlags & 0x70L) != 0) {


                    personalInfoBadgeFlag = personalInfo != null ? personalInfo.badgeFlag : null;
                    // Index 4 routes badgeFlag changes to onChangeBadgeFlag.
                    updateRegistration(4, personalInfoBadgeFlag);


                    personalInfoBadgeFlagGet = personalInfoBadgeFlag != null ? personalInfoBadgeFlag.get() : false;
                if((dirtyFlags & 0x70L) != 0) {
                    if(personalInfoBadgeFlagGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // One flag yields two opposite visibilities: true shows memberBadge and hides
                    // vipBadge, and false does the reverse, so exactly one of the two is visible.
                    personalInfoBadgeFlagViewVISIBLEViewGONE = ((personalInfoBadgeFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    personalInfoBadgeFlagViewGONEViewVISIBLE = ((personalInfoBadgeFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

                // Applied only after every value has been computed; vipBadge follows badgeFlag,
                // not vipFlag.
                this.vipBadge.setVisibility(personalInfoBadgeFlagViewGONEViewVISIBLE);
                this.memberBadge.setVisibility(personalInfoBadgeFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // vipText follows vipFlag alone, and a null model hides it.
                this.vipText.setVisibility(personalInfoVipFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // Trace: a nickname change calls onFieldChange(2, field, 0), which sets 0x4. The
                // next pass tests 0x4 against each mask and only 0x64 matches, so only this
                // setText runs and the other views are left alone.
                TextViewBindingAdapter.setText(this.nicknameText, personalInfoNicknameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                TextViewBindingAdapter.setText(this.phoneText, personalInfoPhoneGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // memberLayout is bound from memberFlag; with a null model it stays GONE.
                this.memberLayout.setVisibility(personalInfoMemberFlagViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_personal_center into root; attachToRoot decides
        // whether the view is added to root.
        return (PersonalCenterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then runs bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_personal_center, null, false), bindingComponent);
    }
    @NonNull
    public static PersonalCenterBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonalCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string. A root that has already
        // been bound has had that tag cleared, so it is rejected too.
        if (!"layout/fragment_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalCenterBinding(bindingComponent, view);
    }
}
