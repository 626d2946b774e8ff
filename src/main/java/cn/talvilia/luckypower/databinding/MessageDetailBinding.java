/*
 * Binds the message detail layout to a nullable MessageEntity and a nullable string. The entity's
 * observable title and date fill two TextViews, and the string goes to an included title-bar
 * binding. Setters and observable callbacks only set bits in dirtyFlags and schedule a rebind.
 * executeBindings later snapshots and clears those bits and refreshes only the views whose bits
 * are set. The constructor ends with invalidateAll so the first pass writes every bound view, and
 * the static inflate and bind factories require the root view to carry this layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.model.MessageEntity;
import cn.talvilia.view.RichText;

public class MessageDetailBinding extends ViewDataBinding {

    /**
     * Describes the one include: inside the root (index 0), activity_title_layout fills bindings
     * slot 3.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids to bindings slots for views found by id rather than by a binding expression;
     * it is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private MessageEntity detail;
    @Nullable
    private String message;
    /**
     * Bit set of pending changes, decoded by the flag mapping at the end of the class. It starts
     * with every bit set, and the constructor's invalidateAll replaces that with 0x20; every read
     * and write happens under the instance lock.
     */
    private long dirtyFlags = -1L;

    public MessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding tracks, matching local field ids 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a 5-slot array: 0 is the root, 1 the date TextView, 2 the title TextView, 3 the
        // included title bar and 4 the content view found through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and the two expression-bound TextViews have their tags cleared once captured;
        // content in slot 4 is left as is.
        this.rootLayout.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[3];
        // Makes this binding the container of the title-bar binding, whose pending work is then
        // run from this binding's executeBindings.
        setContainedBinding(this.titleLayout);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.content = (RichText) bindings[4];
        // Attaches this binding to the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills both TextViews and the
        // title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x20 alone already matches every mask
            // executeBindings tests (0x36, 0x32, 0x34, 0x28).
            dirtyFlags = 0x20L;
        }
        // The child is invalidated as well, since its views are refreshed by executeBindingsOn at
        // the end of this binding's pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any local bit is set or the title-bar child still has pending work.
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
        // Dispatches on the variable id: 46 goes to setMessage and 26 to setDetail. Any other id
        // returns false with nothing changed, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (46 == variableId) {
            setMessage((String) variable);
        } else if (26 == variableId) {
            setDetail((MessageEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            // Bit 0x8 matches only the 0x28 mask, so a new message refreshes the title bar and
            // nothing else.
            dirtyFlags |= 0x8L;
        }
        // Tells this binding's property listeners about the change under the same id setVariable
        // accepts, then schedules a rebind pass.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public void setDetail(@Nullable MessageEntity detail) {
        this.detail = detail;
        synchronized (this) {
            // Bit 0x10 is in both 0x32 and 0x34, so swapping the entity re-reads and re-registers
            // both its title and date fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public MessageEntity getDetail() {
        return detail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 1 is detail.title
        // and 2 is detail.date, while 0 is the title bar. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 1:
                return onChangeDetailTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeDetailDate((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailTitle(ObservableField<String> detailTitle, int fieldId) {
        // Only field id 0 marks the title dirty; returning true signals that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailDate(ObservableField<String> detailDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> detailTitle = null;
        java.lang.String messageDetailTitle = null;
        java.lang.String messageMessage = message;
        ObservableField<String> detailDate = null;
        java.lang.String messageDetailDate = null;
        MessageEntity messageDetail = detail;
        // 0x36 is the union of the title, date, entity and invalidateAll bits. The inner masks
        // split it so that a date-only change (0x4) skips the title read.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                // A null entity leaves detailTitle and messageDetailTitle null, so the title
                // TextView is set with null text.
                if (messageDetail != null) {
                    // read detail.title
                    detailTitle = messageDetail.title;
                }
                // Points local slot 1 at the current title field, so its later changes arrive at
                // onFieldChange as local id 1 and set 0x2.
                updateRegistration(1, detailTitle);


                if (detailTitle != null) {
                    // read detail.title.get()
                    messageDetailTitle = detailTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (messageDetail != null) {
                    // read detail.date
                    detailDate = messageDetail.date;
                }
                // Points slot 2 at the current date field; its changes come back as local id 2 and
                // set 0x4.
                updateRegistration(2, detailDate);


                if (detailDate != null) {
                    // read detail.date.get()
                    messageDetailDate = detailDate.get();
                }
            }
        }
        // Worked example: after setDetail only 0x10 is set. 0x10 & 0x28 is 0, so the title bar
        // keeps its text, while 0x32 and 0x34 both match and both TextViews refresh.
        if ((dirtyFlags & 0x28L) != 0) {

            this.titleLayout.setTitle(messageMessage);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, messageDetailTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, messageDetailDate);
        }
        // Runs the included binding's pending work on every pass, whichever local bits were set.
        executeBindingsOn(titleLayout);
    }
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RichText content;
    
    static {
        // The 5 equals the bindings array size passed to mapBindings.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"activity_title_layout"},
            new int[] {3},
            new int[] {R.layout.activity_title_layout});
        viewsWithIds = new SparseIntArray();
        // The content view is located by its id into slot 4 and has no bound expression.
        viewsWithIds.put(R.id.tv_content, 4);
    }
    @NonNull
    public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate with the given parent and attach flag; the cast relies on
        // that layout mapping to this class.
        return (MessageDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then
        // validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_message_detail, null, false), bindingComponent);
    }
    @NonNull
    public static MessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including an untagged view,
        // and puts the actual tag in the exception message.
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): detail.title
        flag 2 (0x4L): detail.date
        flag 3 (0x8L): message
        flag 4 (0x10L): detail
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
