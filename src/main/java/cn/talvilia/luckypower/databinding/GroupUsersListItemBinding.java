/*
 * Binds one row of a group-user list. A GroupUserItem supplies six observable fields (subtitle,
 * name, visible, textColor, icon, detail), whose values go into five views; subtitleText gets both
 * the subtitle text and the text color. Each observable is registered in its own local slot 0–5,
 * so a change to it arrives in onFieldChange and sets one dirty bit; setUser sets bit 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears the bits under the lock, re-reads and
 * re-registers only the fields whose bits are set, and then writes only the views those bits
 * touch.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.model.GroupUserItem;

public class GroupUsersListItemBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts. group_icon is the only view located by id, in slot 6; it has
     * no binding expression, so nothing below writes to it.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_icon, 6);
    }
    // views
    @NonNull
    public final TextView visibleText;
    @NonNull
    public final ImageView groupIcon;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView subtitleText;
    // variables
    @Nullable
    private GroupUserItem user;

    /**
     * The bits follow the flag mapping at the end. It stays at -1, every bit set, until the
     * constructor's invalidateAll sets it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public GroupUsersListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six local observable slots, ids 0–5, matching the updateRegistration calls in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Seven view slots: root 0, expression views 1–5 and groupIcon 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.visibleText = (TextView) bindings[4];
        this.visibleText.setTag(null);
        this.groupIcon = (ImageView) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.detailText = (TextView) bindings[2];
        this.detailText.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask executeBindings tests, so the next pass re-reads each
            // field and rewrites each bound view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, since it contains no included bindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 18 is accepted; any other id returns false.
        boolean variableSet = true;
        // 18 is the id of the user variable
        if (18 == variableId) {
            setUser((GroupUserItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setUser(@Nullable GroupUserItem user) {
        // A new item can hold different observables, so 0x40 sits in every field mask. The next
        // pass therefore re-reads all six fields and moves each listener to the new item's
        // observables.
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners that observe this binding itself, then schedules executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public GroupUserItem getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 subtitle, 1 name, 2 visible,
        // 3 textColor, 4 icon, 5 detail. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitle((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeName((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTextColor((ObservableInt) object, fieldId);
            case 4 :
                return onChangeIcon((android.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeDetail((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeSubtitle(android.databinding.ObservableField<String> user_subtitle, int fieldId) {
        // Id 0 means the whole value changed, so bit 0x1 is set. Other ids return false here, and
        // the five handlers below do the same with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<String> user_name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean user_visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextColor(ObservableInt user_textColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(android.databinding.ObservableField<Drawable> user_icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail(android.databinding.ObservableField<String> user_detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> userSubtitle = null;
        java.lang.String userName = null;
        java.lang.String userSubtitleJavaLangObjectNull = null;
        int usersuserVisibleViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<Drawable> userIcon1 = null;
        android.graphics.drawable.Drawable userIcon = null;
        android.databinding.ObservableField<String> userDetail1 = null;
        java.lang.String userDetail = null;
        android.databinding.ObservableBoolean userVisible1 = null;
        boolean userVisible = false;
        android.databinding.ObservableInt userTextColor1 = null;
        int userTextColor = 0;
        android.databinding.ObservableField<String> userName1 = null;
        GroupUserItem user = this.user;

        // 0xff is the union of all eight bits. When no bit is set, no field is read and no view is
        // written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the subtitle bit (0x1) plus the user bit (0x40) plus the full-rebind bit
            // (0x80). Each field below is guarded the same way: its own bit plus 0xc0.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (user != null) {
                        // read user.subtitle
                        userSubtitle = user.subtitle;
                    }
                    // Runs even when user is null, so the listener on a previous item's subtitle
                    // is moved to the new observable, or dropped when there is none. That
                    // registration is what later sends bit 0x1.
                    updateRegistration(0, userSubtitle);


                // With a null user or null observable the text stays null, and setText then shows
                // no text.
                if (userSubtitle != null) {
                    // read user.subtitle.get()
                    userSubtitleJavaLangObjectNull = userSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (user != null) {
                        // read user.name
                        userName1 = user.name;
                    }
                    updateRegistration(1, userName1);


                if (userName1 != null) {
                    // read user.name.get()
                    userName = userName1.get();
                }
            }
            // 0xc4 is the visible bit (0x4) plus 0xc0, so visibility is recomputed for a visible
            // change, a new user or a full rebind.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (user != null) {
                        // read user.visible
                        userVisible1 = user.visible;
                    }
                    updateRegistration(2, userVisible1);


                if (userVisible1 != null) {
                    // read user.visible.get()
                    userVisible = userVisible1.get();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(userVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // If visible.get() returns true, the result is View.VISIBLE. If it returns false,
                // or a null user or observable leaves userVisible false, the result is View.GONE,
                // which also takes the view out of the layout.
                usersuserVisibleViewGONEViewVISIBLE = userVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (user != null) {
                        // read user.textColor
                        userTextColor1 = user.textColor;
                    }
                    updateRegistration(3, userTextColor1);


                // With a null user or observable, userTextColor stays 0, which as an ARGB color
                // int is fully transparent.
                if (userTextColor1 != null) {
                    // read user.textColor.get()
                    userTextColor = userTextColor1.get();
                }
            }
            // 0xd0 is the icon bit (0x10) plus 0xc0. A null icon observable leaves userIcon null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (user != null) {
                        // read user.icon
                        userIcon1 = user.icon;
                    }
                    updateRegistration(4, userIcon1);


                if (userIcon1 != null) {
                    // read user.icon.get()
                    userIcon = userIcon1.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (user != null) {
                        // read user.detail
                        userDetail1 = user.detail;
                    }
                    updateRegistration(5, userDetail1);


                if (userDetail1 != null) {
                    // read user.detail.get()
                    userDetail = userDetail1.get();
                }
            }
        }
        // Each view write uses the same mask as the read that fed it. A value is therefore written
        // only when it was freshly read above; otherwise the local would still hold its default.
        if ((dirtyFlags & 0xc4L) != 0) {

                this.visibleText.setVisibility(usersuserVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, userDetail);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The container's background comes from user.icon; a null drawable clears the
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, userIcon);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, userSubtitleJavaLangObjectNull);
        }
        // subtitleText's text (bit 0x1) and color (bit 0x8) are guarded separately, so a color
        // change alone does not rewrite the text.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.subtitleText.setTextColor(userTextColor);
        }
    }
    @NonNull
    public static GroupUsersListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupUsersListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which returns this binding type
        // for the layout.
        return (GroupUsersListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.group_users_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GroupUsersListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupUsersListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.group_users_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static GroupUsersListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GroupUsersListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose root tag does not match this layout's tag makes this throw a
        // RuntimeException that names the tag found. A null tag fails too.
        if (!"layout/group_users_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupUsersListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user.subtitle
        flag 1 (0x2L): user.name
        flag 2 (0x4L): user.visible
        flag 3 (0x8L): user.textColor
        flag 4 (0x10L): user.icon
        flag 5 (0x20L): user.detail
        flag 6 (0x40L): user
        flag 7 (0x80L): null
    flag mapping end*/
}
