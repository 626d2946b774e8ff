/*
 * Shows a full-screen filter panel for charge stations and keeps its controls in step with the
 * MapFilterManager singleton. When the view is created, bindListeners sets the AC/DC switches and
 * the power range from the manager. It then loads the stored MapFilterOptionsData from
 * AppPreferences and builds four rows of checkboxes, whose listeners write straight into the
 * tables the manager returns. Reset empties every row, resets the manager and rebuilds the rows
 * from the cleared state. Submit can save the manager, then dismisses the dialog and notifies the
 * FiltrateDataChangeListener, and every dismissal also reports onDialogDismissed.
 */
package cn.talvilia.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.common.MapFilterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.MapFilterOptionsData;
import cn.talvilia.luckypower.databinding.ChargeStationFiltrateDialogBinding;
import cn.talvilia.utils.DebouncedClickListener;

import com.klc.cdz.R;

import java.util.Hashtable;
import java.util.List;

public class ChargeStationFiltrateDialog extends BaseDialogFragment {
    /**
     * onFiltrateConfirmed follows a submit, and onDialogDismissed follows every dismissal,
     * including the one a submit triggers.
     */
    public interface FiltrateDataChangeListener {
        void onFiltrateConfirmed();

        void onDialogDismissed(DialogInterface dialog);
    }

    private ChargeStationFiltrateDialogBinding binding;
    private LinearLayout container;
    /**
     * Set in onAttach, which runs before onCreateView, so the view setup below can use it.
     */
    private Context context;

    /**
     * These four point at the tables from MapFilterManager and are fetched again each time a row
     * is built; checkbox listeners change them in place.
     */
    private Hashtable<String, Boolean> selectedAuthStates;
    private Hashtable<String, MapFilterOptionsData.ServiceProvidersBean> selectedProviders;
    private Hashtable<String, MapFilterOptionsData.TagsBean> selectedTags;
    private Hashtable<String, Boolean> selectedPlaceTypes;
    private FiltrateDataChangeListener listener;
    /**
     * Providers and tags to offer, read once in bindListeners; when null, the tag and provider
     * rows stay empty.
     */
    private MapFilterOptionsData filterOptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.charge_station_filtrate_dialog, container, false);
        this.container = new LinearLayout(context);
        this.container.setOrientation(LinearLayout.VERTICAL);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the binding exists, because every listener here is attached to a bound view.
        bindListeners();
    }

    private void bindListeners() {
        binding.closeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                getDialog().dismiss();
            }
        });
        binding.resetButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                resetFilters();
            }
        });
        binding.submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                confirmFiltrate();
            }
        });

        // Initial states are set before the listeners are attached, so loading values from the
        // manager does not write them back to it.
        binding.chargingTypeAc.setChecked(MapFilterManager.getInstance().isAcEnabled());
        binding.chargingTypeDc.setChecked(MapFilterManager.getInstance().isDcEnabled());
        binding.chargingTypeAc.setOnCheckedChangeListener((buttonView, isChecked) -> MapFilterManager.getInstance().setAcEnabled(isChecked));
        binding.chargingTypeDc.setOnCheckedChangeListener((buttonView, isChecked) -> MapFilterManager.getInstance().setDcEnabled(isChecked));


        // Waits until the picker has been laid out before setting its values; the listener removes
        // itself first so it runs only once.
        binding.rangePicker.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rangePicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int currentEndValue  = MapFilterManager.getInstance().getPowerRangeMax();
                int currentStartValue = MapFilterManager.getInstance().getPowerRangeMin();
                // A stored 0 counts as unset and maps to the picker's own bound: a stored max of 0
                // and min of 30 give end = getMax() and start = 30.
                binding.rangePicker.setCurrentEndValue(currentEndValue == 0 ? binding.rangePicker.getMax() : currentEndValue);
                binding.rangePicker.setCurrentStartValue(currentStartValue == 0 ? binding.rangePicker.getMin() : currentStartValue);
            }
        });
        binding.rangePicker.setOnRubberRangePickerChangeListener(new RubberRangePicker.OnRubberRangePickerChangeListener() {
            @Override
            public void onStartTrackingTouch(RubberRangePicker rubberRangePicker, boolean fromUser) {

            }

            @Override
            public void onProgressChanged(RubberRangePicker rubberRangePicker, int start, int end, boolean isFromUser) {
                // Only changes marked as coming from the user are copied into the manager, so
                // values set in code here and in resetFilters are not written back by this path.
                if (isFromUser) {
                    MapFilterManager.getInstance().setPowerRangeMax(end);
                    MapFilterManager.getInstance().setPowerRangeMin(start);
                }
            }

            @Override
            public void onStopTrackingTouch(RubberRangePicker rubberRangePicker, boolean fromUser) {

            }
        });

        // Must come before the build calls, which read filterOptions.
        filterOptions = AppPreferences.getInstance().getFiltrateOperatorData();
        buildTagOptions();
        buildAuthOptions();
        buildProviderOptions();
        buildPlaceTypeOptions();
    }


    private void confirmFiltrate() {
        // save() is called only when the saveLike box is checked.
        if (binding.saveLike.isChecked()) {
            MapFilterManager.getInstance().save();
        }
        // Both the dismissal and the confirm callback depend on a listener being set.
        if (listener != null) {
            dismiss();
            listener.onFiltrateConfirmed();
        }
    }

    private void resetFilters() {
        // Returns the picker to its full span, with end at its max and start at 0 rather than
        // getMin().
        binding.rangePicker.setCurrentEndValue(binding.rangePicker.getMax());
        binding.rangePicker.setCurrentStartValue(0);
        // Unchecking fires the listeners from bindListeners, which turn AC and DC off in the
        // manager before reset() runs.
        binding.chargingTypeAc.setChecked(false);
        binding.chargingTypeDc.setChecked(false);
        // The rows must be emptied first, because each build method appends views and would
        // otherwise show every option twice.
        binding.locationFlowLayout.removeAllViews();
        binding.typeFlowLayout.removeAllViews();
        binding.natureFlowLayout.removeAllViews();
        binding.operatorFlowLayout.removeAllViews();
        // Reset comes before the rebuild so the new checkboxes read the cleared tables.
        MapFilterManager.getInstance().reset();
        buildTagOptions();
        buildAuthOptions();
        buildPlaceTypeOptions();
        buildProviderOptions();
    }

    private void buildPlaceTypeOptions() {
        // Each box is looked up by its tag, which createIconCheckBox sets to the key, so a key
        // missing from the table shows as unchecked.
        selectedPlaceTypes = MapFilterManager.getInstance().getPlaceNaturesTable();

        StyleCheckBox personalCheckBox = createPersistedCheckBox("private_place", "个人", selectedPlaceTypes);
        Boolean personalCheck = selectedPlaceTypes.get(personalCheckBox.getTag());
        personalCheckBox.setChecked(personalCheck != null ? personalCheck : false);
        binding.natureFlowLayout.addView(personalCheckBox);

        StyleCheckBox publicCheckBox = createPersistedCheckBox("public_place", "公共", selectedPlaceTypes);
        Boolean publicCheck = selectedPlaceTypes.get(publicCheckBox.getTag());
        publicCheckBox.setChecked(publicCheck != null ? publicCheck : false);
        binding.natureFlowLayout.addView(publicCheckBox);

        StyleCheckBox operatorCheckBox = createPersistedCheckBox("operator_place", "运营商", selectedPlaceTypes);
        Boolean operatorCheck = selectedPlaceTypes.get(operatorCheckBox.getTag());
        operatorCheckBox.setChecked(operatorCheck != null ? operatorCheck : false);
        binding.natureFlowLayout.addView(operatorCheckBox);
    }

    private void buildProviderOptions() {
        selectedProviders = MapFilterManager.getInstance().getOperatorTable();
        if (filterOptions != null) {
            List<MapFilterOptionsData.ServiceProvidersBean> providers = filterOptions.getServiceProviders();
            if (providers == null) {
                return;
            }
            // Null entries are skipped, and a null provider list returns early, which also leaves
            // the show-more icon below without a handler.
            for (MapFilterOptionsData.ServiceProvidersBean provider : providers) {
                if (provider == null) {
                    continue;
                }
                StyleCheckBox providerCheckBox = createCheckBox(provider.getId(), provider.getName());
                // Checked when the provider's id is in the table; the listener is attached
                // afterwards, so this initial state is not passed back.
                providerCheckBox.setChecked(selectedProviders.get(provider.getId()) != null);
                // Checking stores the bean under its id and unchecking removes it, so the table
                // holds only the selected providers.
                providerCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        selectedProviders.put(provider.getId(), provider);
                    } else {
                        selectedProviders.remove(provider.getId());
                    }
                });
                binding.operatorFlowLayout.addView(providerCheckBox);
            }
        }

        binding.showMoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleExpand reports the new state: true rotates the arrow from 0 to 180
                // degrees, and false rotates it from -180 back to 0.
                binding.operatorFlowLayout.toggleExpand(new DataCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.showMoreIcon, "rotation", data ? 0 : -180, data ? 180 : 0);
                        animator.start();
                    }
                });
            }
        });
    }

    /**
     * Every change stores key to Boolean in the given table, so an unchecked entry stays present
     * as false instead of being removed as in the provider and tag rows.
     */
    private StyleCheckBox createPersistedCheckBox(String key, String text, Hashtable table) {
        StyleCheckBox checkBox = createCheckBox(key, text);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            table.put(key, isChecked);
        });
        return checkBox;
    }

    private void buildAuthOptions() {
        // Follows the place-type pattern: three fixed keys in the auth-type table, each box set
        // from the stored Boolean, with null treated as false.
        selectedAuthStates = MapFilterManager.getInstance().getAuthTypeTable();

        StyleCheckBox managedCheckBox = createPersistedCheckBox("ChargeStation", "合作/自营", selectedAuthStates);
        Boolean managedChecked = selectedAuthStates.get(managedCheckBox.getTag());
        managedCheckBox.setChecked(managedChecked != null ? managedChecked : false);
        binding.typeFlowLayout.addView(managedCheckBox);

        StyleCheckBox authCheckBox = createPersistedCheckBox("auth", "已认证", selectedAuthStates);
        Boolean authChecked = selectedAuthStates.get(authCheckBox.getTag());
        authCheckBox.setChecked(authChecked != null ? authChecked : false);
        binding.typeFlowLayout.addView(authCheckBox);

        StyleCheckBox unAuthCheckBox = createPersistedCheckBox("unauth", "未认证", selectedAuthStates);
        Boolean unAuthChecked = selectedAuthStates.get(unAuthCheckBox.getTag());
        unAuthCheckBox.setChecked(unAuthChecked != null ? unAuthChecked : false);
        binding.typeFlowLayout.addView(unAuthCheckBox);
    }

    /**
     * Mirrors buildProviderOptions for tags and adds to the location row; a null tag list returns
     * early.
     */
    private void buildTagOptions() {
        selectedTags = MapFilterManager.getInstance().getTagsTable();
        if (filterOptions != null) {
            List<MapFilterOptionsData.TagsBean> tags = filterOptions.getTags();
            if (tags == null) {
                return;
            }
            for (MapFilterOptionsData.TagsBean tag : tags) {
                if (tag == null) {
                    continue;
                }
                StyleCheckBox tagCheckBox = createCheckBox(tag.getId(), tag.getName());
                tagCheckBox.setChecked(selectedTags.get(tag.getId()) != null);
                tagCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        selectedTags.put(tag.getId(), tag);
                    } else {
                        selectedTags.remove(tag.getId());
                    }
                });
                binding.locationFlowLayout.addView(tagCheckBox);
            }
        }
    }

    /**
     * A drawableId of -1 means no icon; otherwise the icon sits on the left with bounds
     * (1,1)-(30,30), which is 29 by 29 px.
     */
    private StyleCheckBox createIconCheckBox(String key, String value, int drawableId) {
        StyleCheckBox checkBox = new StyleCheckBox(context, R.style.filtrate_dialog_item_style);
        checkBox.setText(value);
        checkBox.setTag(key);
        if (drawableId != -1) {
            Drawable drawable = context.getDrawable(drawableId);
            drawable.setBounds(1, 1, 30, 30);
            checkBox.setCompoundDrawables(drawable, null, null, null);
        }
        return checkBox;
    }

    private StyleCheckBox createCheckBox(String key, String value) {
        return createIconCheckBox(key, value, -1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the dialog starts, its window gets a see-through background colour and is
        // stretched to fill the screen in both directions.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.color_80000000)));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    public void setOnFiltrateDataChangeListener(FiltrateDataChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Called for every dismissal, whether it comes from the close icon, a submit or the
        // system.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismissed(dialog);
        }
    }
}
