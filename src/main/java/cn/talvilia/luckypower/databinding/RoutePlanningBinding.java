/*
 * Binds the route-planning screen, whose only bound value is a title string passed on to an
 * included title layout. The constructor collects 23 views, clears the root's binding tag and
 * schedules a full bind. setTitle marks a bit and requests a rebind. executeBindings forwards the
 * title to the title layout and then runs that layout's own pass. All other views are exposed as
 * fields for the caller to drive directly.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

/**
 * dirtyFlags bits: 0x1 means the included title binding changed, 0x2 the title changed, and 0x4 a
 * full invalidation. executeBindings tests 0x6, so only a title change or an invalidation reaches
 * the title layout.
 */
public class RoutePlanningBinding extends ViewDataBinding {
    
    /**
     * Declares that slot 1 holds the binding of an included activity_title_layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Resource ids mapped to bindings slots 2 to 22; these views are located by id, not by binding
     * tag.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView destinationIcon;
    public final TextView destinationTitle;
    public final RelativeLayout locationInformationLayout;
    /**
     * Slot 0, the tagged root; its binding tag is cleared after mapping.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    public final CheckBox planningSticky1;
    public final CheckBox planningSticky2;
    public final CheckBox planningSticky3;
    public final CheckBox planningSticky4;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    public final RelativeLayout routePreferenceInfo;
    public final LinearLayout routePreferenceLayout;
    public final View routePreferenceLine;
    public final RelativeLayout routePreferenceTitle;
    public final ImageView shapeDown;
    public final TextView showTitle1;
    public final TextView showTitle2;
    public final TextView showTitle3;
    public final TextView showTitle4;
    public final TextView startingPointContent;
    public final ImageView startingPointIcon;
    public final TextView startingPointTitle;
    public final TextView stopPointContent;
    public final TextView titleHint;
    /**
     * A null title is not filtered out; it is passed to the title layout as-is.
     */
    @Nullable
    private String title;
    
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before any
     * pass; it is accessed only under synchronized(this).
     */
    private long dirtyFlags = -1;
    
    public RoutePlanningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: the included title binding, which is slot 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Returns 23 entries: the root at 0, the included binding at 1, and id-mapped views at 2
        // to 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
        
        this.destinationIcon = (ImageView) bindings[7];
        this.destinationTitle = (TextView) bindings[6];
        this.locationInformationLayout = (RelativeLayout) bindings[2];
        
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.planningSticky1 = (CheckBox) bindings[19];
        this.planningSticky2 = (CheckBox) bindings[20];
        this.planningSticky3 = (CheckBox) bindings[21];
        this.planningSticky4 = (CheckBox) bindings[22];
        
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Links the child so its rebind requests are routed through this binding.
        setContainedBinding(this.titleLayout);
        
        this.routePreferenceInfo = (RelativeLayout) bindings[9];
        this.routePreferenceLayout = (LinearLayout) bindings[18];
        this.routePreferenceLine = (View) bindings[17];
        this.routePreferenceTitle = (RelativeLayout) bindings[10];
        this.shapeDown = (ImageView) bindings[16];
        this.showTitle1 = (TextView) bindings[12];
        this.showTitle2 = (TextView) bindings[13];
        this.showTitle3 = (TextView) bindings[14];
        this.showTitle4 = (TextView) bindings[15];
        this.startingPointContent = (TextView) bindings[5];
        this.startingPointIcon = (ImageView) bindings[4];
        this.startingPointTitle = (TextView) bindings[3];
        this.stopPointContent = (TextView) bindings[8];
        this.titleHint = (TextView) bindings[11];
        
        setRootTag(root);

        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps mask 0x6, so the first pass pushes the title, which is null until
                // setTitle runs, to the title layout.
                dirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and notifies observers of property 46 before scheduling the rebind. The title
     * layout shows the new value on the next pass, not immediately.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1, which mask 0x6 does not include; the child's own pass in executeBindingsOn
     * refreshes its views.
     */
    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs every pass, so pending changes inside the title layout apply even when this
        // binding's title did not change.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static RoutePlanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static RoutePlanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RoutePlanningBinding)DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.activity_route_planning, root, attachToRoot, bindingComponent);
    }@NonNull
    public static RoutePlanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static RoutePlanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_route_planning, null, false), bindingComponent);
    }@NonNull
    public static RoutePlanningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static RoutePlanningBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; binding any other view throws a RuntimeException
        // that names the tag found.
        if (!"layout/activity_route_planning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RoutePlanningBinding(bindingComponent, view);
    }
    static {
        // 23 slots; the root at index 0 includes activity_title_layout into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(0, 
            new String[] { "activity_title_layout" }, 
            new int[] { 1 }, 
            new int[] { cn.talvilia.luckypower.R.layout.activity_title_layout });
        viewsWithIds = new SparseIntArray();
        // Every other view is found by id, and executeBindings writes none of them.
        viewsWithIds.put(cn.talvilia.luckypower.R.id.location_information_layout, 2);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.starting_point_title, 3);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.starting_point_icon, 4);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.starting_point_content, 5);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.destination_title, 6);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.destination_icon, 7);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.stop_point_content, 8);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.route_preference_info, 9);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.route_preference_title, 10);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.title_hint, 11);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.show_title1, 12);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.show_title2, 13);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.show_title3, 14);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.show_title4, 15);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.shape_down, 16);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.route_preference_line, 17);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.route_preference_layout, 18);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.planning_sticky1, 19);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.planning_sticky2, 20);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.planning_sticky3, 21);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.planning_sticky4, 22);
    }
    
}
