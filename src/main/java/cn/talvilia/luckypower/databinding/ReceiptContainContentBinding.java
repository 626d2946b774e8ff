/*
 * Binds the receipt content screen, whose only variable is a title string passed into the included
 * activity_title_layout binding; the list view is exposed as a field and is not bound here. It
 * uses the same dirty-flag cycle: setTitle, or a change in the included binding, sets bits under a
 * lock. executeBindings then takes a snapshot of those bits, clears them, applies them and runs
 * the included binding's pending work.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class ReceiptContainContentBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Three slots: 0 is the root layout, 1 the included title layout and 2 the list view
		// mapped by id.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[] {"activity_title_layout"}, new int[] {1}, new int[] {R.layout.activity_title_layout});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.contain_content_list_view, 2);
	}
	// views
	@NonNull
	private final RelativeLayout rootLayout;
    // variables
	@Nullable
	private String title;

	/**
	 * Bits: 0x1 is a title-layout change, 0x2 title and 0x4 full invalidation. The starting value
	 * of -1 is replaced by invalidateAll in the constructor.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	public final ListView contentListView;
	@Nullable
	public final ActivityTitleLayoutBinding titleLayout;

	public ReceiptContainContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// One observed-field slot, used by the included title layout in onFieldChange.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.contentListView = (ListView) bindings[2];
		this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
		setContainedBinding(this.titleLayout);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * 0x4 alone is enough because it is part of the 0x6 mask that executeBindings tests.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		titleLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (titleLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Only id 46 is accepted and goes to setTitle; every other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (46 == variableId) {
			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}

	@Nullable
	public String getTitle() {
		return this.title;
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
	 * Only fieldId 0 sets 0x1. That bit is outside the 0x6 mask, so it starts a pass without
	 * resetting the title, and the included binding refreshes itself through executeBindingsOn.
	 */
	private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String title = this.title;

		// 0x6 is title or full invalidation. For example, setTitle("x") sets 0x2, and 0x2 & 0x6 =
		// 0x2, so the title layout receives "x".
		if ((dirtyFlags & 0x6L) != 0) {

			this.titleLayout.setTitle(title);
		}
		executeBindingsOn(this.titleLayout);
	}
	@NonNull
	public static ReceiptContainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ReceiptContainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (ReceiptContainContentBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.activity_receipt_contain_content, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ReceiptContainContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ReceiptContainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_receipt_contain_content, null, false), bindingComponent);
	}
	@NonNull
	public static ReceiptContainContentBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ReceiptContainContentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Any root not tagged as the activity_receipt_contain_content layout is rejected with a
		// RuntimeException.
		if (!"layout/activity_receipt_contain_content_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ReceiptContainContentBinding(bindingComponent, view);
	}

}
