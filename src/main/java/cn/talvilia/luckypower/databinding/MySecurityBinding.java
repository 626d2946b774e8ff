/*
 * Binds the security layout to a nullable UserInfo and a nullable string. UserInfo's observable
 * title and secondTitle fill two TextViews, and its firstState and secondState booleans each show
 * or hide a divider plus a layout. Each observable field gets its own local slot, so a change to
 * it sets its dirty bit, while the setters set bits for the whole object or the string.
 * executeBindings snapshots and clears the bits, re-reads and re-registers only the fields whose
 * own bit or a parent bit is set, writes the matching views, and then runs the included title bar.
 * The constructor ends with invalidateAll so everything is written once, and the static factories
 * require this layout's root tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.model.UserInfo;

public class MySecurityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private UserInfo userInfo;
    @Nullable
    private String message;
    /**
     * Holds bits 0x1 to 0x80 from the mapping at the bottom; every access is under the instance
     * lock.
     */
    private long dirtyFlags = -1L;

    public MySecurityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots: 0 title, 1 title bar, 2 firstState, 3 secondTitle and 4
        // secondState, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Sixteen slots: 0 is the root, 1 to 6 the views written by executeBindings, 7 the
        // included title bar, and 8 to 15 the views listed by id in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and slots 1 to 6, which are not in viewsWithIds, have their tags cleared once
        // captured; the id-mapped views are not touched.
        this.rootLayout.setTag(null);
        this.firstDivider = (android.view.View) bindings[1];
        this.firstDivider.setTag(null);
        this.wechatValue = (TextView) bindings[3];
        this.wechatValue.setTag(null);
        this.secondDivider = (android.view.View) bindings[4];
        this.secondDivider.setTag(null);
        this.weiboValue = (TextView) bindings[6];
        this.weiboValue.setTag(null);
        this.informationIcon = (ImageView) bindings[10];
        this.informationTitle = (TextView) bindings[11];
        this.wechatIcon = (ImageView) bindings[12];
        this.wechatTitle = (TextView) bindings[13];
        this.weiboIcon = (ImageView) bindings[14];
        this.weiboTitle = (TextView) bindings[15];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[7];
        setContainedBinding(this.titleLayout);
        this.securityTopBg = (ImageView) bindings[8];
        this.userInfoLayout = (RelativeLayout) bindings[9];
        this.phoneLayout = (RelativeLayout) bindings[2];
        this.phoneLayout.setTag(null);
        this.emailLayout = (RelativeLayout) bindings[5];
        this.emailLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask tested (0xbd, 0xa1, 0xa4, 0xa8, 0xb0, 0xc0), so it alone
            // forces every view to be written.
            dirtyFlags = 0x80L;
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 42 is routed to setUserInfo and 46 to setMessage; any other id returns false and nothing
        // changes.
        if (42 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (46 == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // 0x20 is in 0xa1, 0xa4, 0xa8 and 0xb0, so a new UserInfo re-reads and re-registers
            // all four of its fields. 0xc0 lacks it, so the title bar is left alone.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            // 0x40 appears only in 0xc0, so a new message updates just the title bar.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings, and each handler
        // sets the bit of the same position (slot n sets 1 << n). Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeUserInfoTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 2:
                return onChangeFirstState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSecondTitle((ObservableField) object, fieldId);
            case 4:
                return onChangeSecondState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInfoTitle(ObservableField<String> userInfoTitle, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A firstState change sets 0x4, which among the write masks matches only 0xa4. Only the first
     * divider and phone layout change visibility.
     */
    private boolean onChangeFirstState(ObservableBoolean firstState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondTitle(ObservableField<String> secondTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A secondState change sets 0x10, which among the write masks matches only 0xb0, so only the
     * second divider and email layout are affected.
     */
    private boolean onChangeSecondState(ObservableBoolean secondState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; changes arriving during the pass set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        int firstStateViewVISIBLEViewGONE = 0;
        int secondStateViewVISIBLEViewGONE = 0;
        ObservableField<String> userInfoTitle = null;
        java.lang.String userInfoTitleGet = null;
        java.lang.String messageMessage = message;
        ObservableBoolean userInfoFirstState = null;
        boolean firstStateGet = false;
        ObservableField<String> userInfoSecondTitle = null;
        java.lang.String secondTitleGet = null;
        ObservableBoolean userInfoSecondState = null;
        boolean secondStateGet = false;
        // 0xbd is the union of the four UserInfo field masks. The title-bar bit 0x2 and the
        // message bit 0x40 are left out because neither needs UserInfo to be read.
        if ((dirtyFlags & 0xbdL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {

                // With userInfo null, every field stays null, both texts become null and both
                // states read false.
                if (userInfo != null) {
                    // read userInfo.title
                    userInfoTitle = userInfo.title;
                }
                // Points slot 0 at the current title field so its changes come back as local id 0
                // and set 0x1.
                updateRegistration(0, userInfoTitle);


                if (userInfoTitle != null) {
                    // read userInfo.title.get()
                    userInfoTitleGet = userInfoTitle.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (userInfo != null) {
                    // read userInfo.firstState
                    userInfoFirstState = userInfo.firstState;
                }
                // Points slot 2 at the current firstState, so its toggles set 0x4.
                updateRegistration(2, userInfoFirstState);


                if (userInfoFirstState != null) {
                    // read userInfo.firstState.get()
                    firstStateGet = userInfoFirstState.get();
                }
                // Records the resolved state in the local flag copy: 0x800 when true, 0x400 when
                // false.
                if((dirtyFlags & 0xa4L) != 0) {
                    if(firstStateGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read firstState ? View.VISIBLE : View.GONE
                firstStateViewVISIBLEViewGONE = ((firstStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reached on 0x8, 0x20 or 0x80; a null secondTitle field leaves the text null.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (userInfo != null) {
                    // read userInfo.secondTitle
                    userInfoSecondTitle = userInfo.secondTitle;
                }
                updateRegistration(3, userInfoSecondTitle);


                if (userInfoSecondTitle != null) {
                    // read userInfo.secondTitle.get()
                    secondTitleGet = userInfoSecondTitle.get();
                }
            }
            // Example: secondState true gives View.VISIBLE and false or a missing field gives
            // View.GONE, applied to the second divider and email layout.
            if ((dirtyFlags & 0xb0L) != 0) {

                if (userInfo != null) {
                    // read userInfo.secondState
                    userInfoSecondState = userInfo.secondState;
                }
                // Points slot 4 at the current secondState, so its toggles set 0x10.
                updateRegistration(4, userInfoSecondState);


                if (userInfoSecondState != null) {
                    // read userInfo.secondState.get()
                    secondStateGet = userInfoSecondState.get();
                }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(secondStateGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read secondState ? View.VISIBLE : View.GONE
                secondStateViewVISIBLEViewGONE = ((secondStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The write phase reuses the read masks, so each view is set only when its value was
        // computed in this pass and never from the initial defaults.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.firstDivider.setVisibility(firstStateViewVISIBLEViewGONE);
            this.phoneLayout.setVisibility(firstStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // wechatValue shows userInfo.secondTitle.
            TextViewBindingAdapter.setText(this.wechatValue, secondTitleGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.secondDivider.setVisibility(secondStateViewVISIBLEViewGONE);
            this.emailLayout.setVisibility(secondStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // weiboValue shows userInfo.title.
            TextViewBindingAdapter.setText(this.weiboValue, userInfoTitleGet);
        }
        // 0xc0 is the message bit 0x40 or invalidateAll 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.titleLayout.setTitle(messageMessage);
        }
        // The title bar's own pending work runs on every pass, even when only its bit 0x2 was set.
        executeBindingsOn(titleLayout);
    }
    /**
     * These four views are private: only executeBindings writes their text or visibility, based on
     * UserInfo.
     */
    @NonNull
    private final android.view.View firstDivider;
    @NonNull
    private final TextView wechatValue;
    @NonNull
    private final android.view.View secondDivider;
    @NonNull
    private final TextView weiboValue;
    @NonNull
    public final ImageView informationIcon;
    @NonNull
    public final TextView informationTitle;
    @NonNull
    public final ImageView wechatIcon;
    @NonNull
    public final TextView wechatTitle;
    @NonNull
    public final ImageView weiboIcon;
    @NonNull
    public final TextView weiboTitle;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final ImageView securityTopBg;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final RelativeLayout phoneLayout;
    @NonNull
    public final RelativeLayout emailLayout;
    
    static {
        // The 16 matches the bindings array size in the constructor.
        includedLayouts = new IncludedLayouts(16);
        // The title layout include sits inside the root at slot 7.
        includedLayouts.setIncludes(0, 
            new String[] {"activity_title_layout"},
            new int[] {7},
            new int[] {R.layout.activity_title_layout});
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 8 to 15, which have no bound expressions and keep their tags.
        viewsWithIds.put(R.id.security_top_bg, 8);
        viewsWithIds.put(R.id.userInfo_layout, 9);
        viewsWithIds.put(R.id.personal_information_icon, 10);
        viewsWithIds.put(R.id.personal_information_title, 11);
        viewsWithIds.put(R.id.personal_wechat_icon, 12);
        viewsWithIds.put(R.id.personal_wechat_title, 13);
        viewsWithIds.put(R.id.personal_weibo_icon, 14);
        viewsWithIds.put(R.id.personal_weibo_title, 15);
    }
    @NonNull
    public static MySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the parent and attach flag, then casts to this
        // class.
        return (MySecurityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_security, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MySecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_my_security, null, false), bindingComponent);
    }
    @NonNull
    public static MySecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MySecurityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is this layout's root tag; the message includes the tag
        // actually found.
        if (!"layout/activity_my_security_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MySecurityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userInfo.title
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): userInfo.firstState
        flag 3 (0x8L): userInfo.secondTitle
        flag 4 (0x10L): userInfo.secondState
        flag 5 (0x20L): userInfo
        flag 6 (0x40L): message
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): userInfo.secondState is false
        flag 9 (0x200L): userInfo.secondState is true
        flag 10 (0x400L): userInfo.firstState is false
        flag 11 (0x800L): userInfo.firstState is true
    flag mapping end*/
}
