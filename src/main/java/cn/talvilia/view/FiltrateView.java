/*
 * Builds and runs a right-side filter panel in a PopupWindow over a dimmed mask, with multi-choice
 * groups (station type, plug, charging type), single-choice groups (distance, star grade) and a
 * sliding list of service providers loaded from the server. Option state lives in each TextView's
 * tag ("selected" or "default"), and the group checkboxes are kept in step through click and
 * checked-change listeners. show() restores the saved choices from AppPreferences, and
 * confirmFilter() turns the tagged views back into short codes, saves them with the chosen
 * provider codes, and notifies the listener. The same providers list is shared by the adapter, the
 * select-all box and the title counter.
 */
package cn.talvilia.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.ServiceProviderModel;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.entities.ServiceProvidersData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.luckypower.databinding.FiltrateViewBinding;

import com.amap.api.location.AMapLocation;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FiltrateView {
    /**
     * Holds the saved filter codes, the comma-joined provider codes and the user location; read on
     * every show and written on confirm.
     */
    private AppPreferences dataStore;
    private PopupWindow popupWindow;
    private FiltrateChangeListener filtrateListener;
    private LocationRequestListener locationRequestListener;
    /**
     * Cached user location; refreshed in the constructor, in show() and on a title click, and
     * checked before a distance or star option may be picked.
     */
    private AMapLocation location;
    private FrameLayout contentLayout;
    private View maskView;
    /**
     * Created on first collect, reused on later ones, and set to null by resetFilters().
     */
    private Set<String> selectedCodes;
    private FiltrateViewBinding binding;
    private Activity activity;
    /**
     * Captured once at construction; its top edge sets both the popup height and its vertical
     * offset.
     */
    private Rect visibleFrame;
    private String fourGradeHint, threeGradeHint, twoGradeHint, oneGradeHint, dcText, acText;
    private String slowChargeText, fastChargeText, superChargeText, chinesePlugText, europeanPlugText, americanPlugText;
    private List<ServiceProviderModel> providers;
    private BindingListAdapter<ServiceProviderModel> providerAdapter;

    /**
     * The order matters only in part: initPopupWindow() calls updateTitleHint(true), which reads
     * the stored operator string rather than providers, so it can run before initAdapter() creates
     * the list.
     */
    public FiltrateView(Activity activity) {
        this.activity = activity;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.filtrate_view_layout, null, false);
        dataStore = AppPreferences.getInstance();
        //把location地址赋值给FiltrateViewBinding
        updateLocationText();
        loadHintStrings();
        initPopupWindow();
        bindFilterGroups();
        initAdapter();
    }

    private void initAdapter() {
        providers = new ArrayList<>();
        // 43为列表项布局中绑定变量的BR id
        providerAdapter = new BindingListAdapter<>(activity, 43, R.layout.filtrate_operator_list_itemt, providers);
        binding.operatorListView.setAdapter(providerAdapter);
        binding.operatorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles one provider, then re-derives the select-all box; setChecked there fires
                // only the checked-change listener, so the other providers are not rewritten.
                ServiceProviderModel provider = (ServiceProviderModel) providerAdapter.getItem(position);
                provider.isSelectStatus.set(!provider.isSelectStatus.get());
                refreshAllCheckState();
            }
        });
    }

    /**
     * Fetches the provider list off the main thread and delivers it on the main thread; called
     * from each show(), so the list may still be empty if the user confirms quickly.
     */
    private void loadServiceProviders() {
        ApiRequest.get("/api/service_providers/map", ServiceProvidersData.class)
                .compose(RxSchedulers.<ServiceProvidersData>observableIoToMain())
                .subscribe(new ProgressDialogObserver(activity, false) {
                    @Override
                    public void onNext(Object o) {
                        handleProviders((ServiceProvidersData) o);
                    }

                    public void handleProviders(ServiceProvidersData data) {
                        // Skips the update on a null response; the list is refilled in place,
                        // selection flags are taken from the stored operator codes, and the
                        // select-all box is re-derived before the adapter is notified.
                        if (data != null && providers != null && providerAdapter != null) {
                            providers.clear();
                            providers.addAll(convertProviders(data));
                            refreshAllCheckState();
                            providerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Checks the select-all box only when every provider is selected; an empty list leaves state
     * true, so the box shows as checked before any data arrives.
     */
    private void refreshAllCheckState() {
        boolean state = true;
        for (ServiceProviderModel provider : providers) {
            if (!provider.isSelectStatus.get()) {
                state = false;
                break;
            }
        }
        binding.operatorLayoutSelectAllBox.setChecked(state);
    }

    private void loadHintStrings() {
        fourGradeHint = activity.getResources().getString(R.string.four_grade_hint);
        threeGradeHint = activity.getResources().getString(R.string.three_grade_hint);
        twoGradeHint = activity.getResources().getString(R.string.two_grade_hint);
        oneGradeHint = activity.getResources().getString(R.string.one_grade_hint);
        dcText = activity.getResources().getString(R.string.dc);
        acText = activity.getResources().getString(R.string.ac);
        slowChargeText = activity.getResources().getString(R.string.filtrate_charge_station_slow);
        fastChargeText = activity.getResources().getString(R.string.filtrate_charge_station_fast);
        superChargeText = activity.getResources().getString(R.string.filtrate_charge_station_super);
        chinesePlugText = activity.getResources().getString(R.string.filtrate_charger_plug_chinese);
        europeanPlugText = activity.getResources().getString(R.string.filtrate_charger_plug_european);
        americanPlugText = activity.getResources().getString(R.string.filtrate_charger_plug_american);
    }

    //转化成数据集合
    private List<ServiceProviderModel> convertProviders(ServiceProvidersData data) {
        // The stored string has a trailing comma, e.g. "a,b,", which split turns into ["a","b"]; a
        // provider with code "b" is then marked selected.
        String[] strings = dataStore.getFiltrateOperator().split(",");
        List<ServiceProviderModel> providers = new ArrayList<>();
        for (ServiceProvidersData.ServiceProvidersBean bean : data.getServiceProviders()) {
            ServiceProviderModel provider = new ServiceProviderModel();
            provider.id.set(bean.getId());
            provider.name.set(bean.getName());
            provider.code.set(bean.getCode());
            for (String str : strings) {
                if (provider.code.get().equals(str)) {
                    provider.isSelectStatus.set(true);
                    break;
                }
            }
            providers.add(provider);
        }

        return providers;
    }

    /**
     * Shows the saved location's POI name as the title, or a hint string when no location has been
     * saved.
     */
    private void updateLocationText() {
        location = dataStore.getUserLocation();
        if (location != null) {
            binding.setTitle(dataStore.getUserLocation().getPoiName());
        } else {
            binding.setTitle(activity.getString(R.string.location_not_enabled_hint));
        }
    }

    /**
     * Checks the "unlimited" box only when none of the options is selected; every option passed in
     * must already carry a tag, since getTag() is read without a null check.
     */
    private void updateCheckState(CheckBox checkBox, TextView... views) {
        for (TextView view : views) {
            if (view.getTag().equals("selected")) {
                checkBox.setChecked(false);
                return;
            }
        }
        checkBox.setChecked(true);
    }

    /**
     * Returns false as soon as one option is tagged "default"; with no options it returns true.
     */
    private boolean allSelected(TextView... views) {
        for (TextView view : views) {
            if (view.getTag().equals("default")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Multi-choice group: a click on the box selects or clears every option, and a click on an
     * option toggles it and then re-derives the box. Programmatic setChecked does not fire the
     * box's click listener, so re-deriving the box never cascades back into the options.
     */
    private void bindCheckGroup(final CheckBox checkBox, final TextView view, final TextView... views) {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    selectViews(views);
                } else {
                    unselectViews(views);
                }
            }
        });

        // Mirrors the box state into its own tag and into the colour of its label view.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBox.setTag(isChecked ? "selected" : "default");
                view.setTextColor(activity.getResources().getColor(isChecked ? R.color.app_main_color : R.color.boulder));
            }
        });

        for (final TextView view1 : views) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (view1.getTag().equals("selected")) {
                        unselectViews(view1);
                    } else if (view1.getTag().equals("default")) {
                        selectViews(view1);
                    }
                    //更新是否所有条件都被选中
                    checkBox.setChecked(allSelected(views));
                }
            });
        }
    }

    /**
     * Single-choice group whose box means "unlimited": checking the box clears every option, and
     * picking an option clears the others and unchecks the box, so at most one of the two is
     * active. Unchecking the box by hand changes no option.
     */
    private void bindLocationGroup(final CheckBox checkBox, final TextView view, final TextView... views) {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked())
                    unselectViews(views);
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBox.setTag(isChecked ? "selected" : "default");
                view.setTextColor(activity.getResources().getColor(isChecked ? R.color.app_main_color : R.color.boulder));
            }
        });

        for (final TextView view1 : views) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a known location the option is not selected; the listener is asked
                    // for one and the distance options are cleared. If no listener is set, the
                    // option is selected as usual.
                    if (location == null && locationRequestListener != null) {
                        locationRequestListener.onLocationRequested();
                        unselectViews(binding.locationDistanceUnlimited, binding.locationDistance20km, binding.locationDistance50km, binding.locationDistance100km);
                    } else {
                        unselectViews(views);
                        selectViews(view1);
                        checkBox.setChecked(false);
                    }
                }
            });
        }
    }

    /**
     * Links each group checkbox to its label view and its options.
     */
    private void bindFilterGroups() {
        bindCheckGroup(binding.chargeStationTypeSelectAllBox, binding.chargeStationTypeSelectAll, binding.chargeStationSlow, binding.chargeStationFast, binding.chargeStationSuper);
        bindCheckGroup(binding.chargerPlugSelectAllBox, binding.chargerPlugSelectAll, binding.chargerPlugChinese, binding.chargerPlugEuropean, binding.chargerPlugAmerican);
        bindCheckGroup(binding.chargingTypeSelectAllBox, binding.chargingTypeSelectAll, binding.chargingTypeDc, binding.chargingTypeAc);
        bindLocationGroup(binding.locationDistanceUnlimitedBox, binding.locationDistanceUnlimited, binding.locationDistance20km, binding.locationDistance50km, binding.locationDistance100km);
        bindLocationGroup(binding.chargeStationStarUnlimitedBox, binding.chargeStationStarUnlimited, binding.chargeStationStar4, binding.chargeStationStar3, binding.chargeStationStar2, binding.chargeStationStar1);
    }

    private void initPopupWindow() {
        visibleFrame = new Rect();
        // visibleFrame.top is the height taken above the app's visible area, so the popup fills
        // the screen below it.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Width is 85% of the display, e.g. 1080 px gives 918 px; height is the display height
        // minus visibleFrame.top.
        popupWindow = new PopupWindow(binding.getRoot(),
                (int) (wm.getDefaultDisplay().getWidth() * 0.85),
                wm.getDefaultDisplay().getHeight() - visibleFrame.top, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable colorDrawable = new ColorDrawable(0xffffffff);
        popupWindow.setBackgroundDrawable(colorDrawable);
        contentLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        maskView = new View(activity);
        maskView.setBackgroundColor(activity.getResources().getColor(R.color.mine_shaft));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(params);
        // Alpha 220 of 255 keeps the mask mostly opaque over the activity content.
        maskView.getBackground().setAlpha(220);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the mask first closes the provider sub-panel if it is open; only a
                // second tap closes the popup.
                dismissPanel();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Pairs with the addView in show(), so the mask is removed however the popup is
                // dismissed.
                contentLayout.removeView(maskView);
            }
        });

        binding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmFilter();
            }
        });

        binding.filtrateTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the saved location and asks the listener for one only when none has
                // been saved yet.
                location = dataStore.getUserLocation();
                if (location == null && locationRequestListener != null) {
                    locationRequestListener.onLocationRequested();
                }
            }
        });
        // 充电运营商Title的点击事件
        binding.operatorTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the provider sub-panel in only when it is hidden; it is hidden again by
                // dismissPanel().
                if (binding.operatorLayout.getVisibility() == View.GONE) {
                    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.in_righttoleft);
                    binding.operatorLayout.startAnimation(anim);
                    binding.operatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // 充电运营商全选
        binding.operatorLayoutSelectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the state the click has just set, so checking selects every provider and
                // unchecking clears them all.
                selectAllProviders(binding.operatorLayoutSelectAllBox.isChecked());
            }
        });
        binding.operatorLayoutSelectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swaps both the label text and its colour with the box state.
                binding.operatorLayoutSelectAll.setText(isChecked?R.string.unlimited_hint:R.string.wallet_detail_tab_all_hint);
                binding.operatorLayoutSelectAll.setTextColor(activity.getResources().getColor(isChecked ? R.color.app_main_color : R.color.boulder));
            }
        });
        // Uses the stored operator string, because providers is not yet loaded at this point.
        updateTitleHint(true);
    }

    private void selectAllProviders(boolean bl) {
        if (providers != null)
            for (ServiceProviderModel provider : providers) {
                provider.isSelectStatus.set(bl);
            }
    }

    /**
     * With isFirst the count comes from the saved string, e.g. "a,b," gives 2; otherwise it counts
     * selected providers in memory. The length guard is needed because an empty string split on
     * commas still yields one element. A count of 0 shows the "unlimited" text.
     */
    private void updateTitleHint(boolean isFirst) {
        int num = 0;
        if (isFirst) {
            String operators = dataStore.getFiltrateOperator();
            if (operators.length() > 0) {
                num = operators.split(",").length;
            }
        } else {
            for (ServiceProviderModel provider : providers) {
                if (provider.isSelectStatus.get()) {
                    num++;
                }
            }
        }
        if (num > 0) {
            binding.operatorTitle.setText(Html.fromHtml(activity.getResources().getString(R.string.filtrate_operator_title_hint, "" + num)));
        } else {
            binding.operatorTitle.setText(R.string.unlimited_hint);
        }
    }

    /**
     * Writes each selected code followed by a comma, e.g. "a,b,"; with none selected the stored
     * string becomes empty.
     */
    private void saveSelectedProviders() {
        StringBuffer sb = new StringBuffer();
        for (ServiceProviderModel provider : providers) {
            if (provider.isSelectStatus.get()) {
                sb.append(provider.code.get() + ",");
            }
        }
        dataStore.setFiltrateOperator(sb.toString());
        sb.setLength(0);
    }

    /**
     * When the sub-panel closes, the title count is taken from the in-memory selection, which is
     * not saved until confirm.
     */
    private void dismissPanel() {
        if (binding.operatorLayout.getVisibility() == View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.out_lefttoright);
            binding.operatorLayout.startAnimation(anim);
            binding.operatorLayout.setVisibility(View.GONE);
            updateTitleHint(false);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Starts the provider request, refreshes the location title, restores saved options and
     * recounts from storage; the mask must be added before the popup shows, since the dismiss
     * listener removes it.
     */
    public void show() {
        loadServiceProviders();
        updateLocationText();

        restoreSelection();
        updateTitleHint(true);
        //添加背景
        contentLayout.addView(maskView);
        popupWindow.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.TOP | Gravity.RIGHT, 0, visibleFrame.top);
    }

    /**
     * Selection is kept in the tag as well as in the look, and every other method reads the tag.
     */
    private void selectViews(TextView... views) {
        for (TextView view : views) {
            view.setTextColor(activity.getResources().getColor(R.color.app_main_color));
            view.setBackgroundResource(R.drawable.filtrate_item_select_bg);
            view.setTag("selected");
        }
    }

    private void unselectViews(TextView... views) {
        for (TextView view : views) {
            view.setTextColor(activity.getResources().getColor(R.color.boulder));
            view.setBackgroundResource(R.drawable.filtrate_item_unselect_bg);
            view.setTag("default");
        }
    }

    //重置筛选条件
    private void resetFilters() {
        binding.chargerPlugSelectAllBox.setChecked(false);
        binding.chargingTypeSelectAllBox.setChecked(false);
        binding.chargeStationTypeSelectAllBox.setChecked(false);

        binding.chargeStationStarUnlimitedBox.setChecked(true);
        binding.locationDistanceUnlimitedBox.setChecked(true);

        unselectViews(binding.chargerPlugAmerican, binding.chargerPlugEuropean, binding.chargerPlugChinese);
        unselectViews(binding.chargingTypeDc, binding.chargingTypeAc);
        unselectViews(binding.chargeStationSlow, binding.chargeStationFast, binding.chargeStationSuper);

        unselectViews(binding.locationDistance20km, binding.locationDistance50km, binding.locationDistance100km);
        unselectViews(binding.chargeStationStar4, binding.chargeStationStar3, binding.chargeStationStar2, binding.chargeStationStar1);

        if (selectedCodes != null) {
            selectedCodes.clear();
            selectedCodes = null;
        }
        selectAllProviders(false);
        updateTitleHint(false);
    }

    // 收集被选中的筛选条件,先清空之前缓存的集合再做保存
    private void collectSelectedCodes() {
        if (selectedCodes != null) {
            selectedCodes.clear();
        } else {
            selectedCodes = new HashSet<>();
        }
        int count = binding.filtrateLayout.getChildCount();
        for(int i = 0; i < count; i++){
            View view = binding.filtrateLayout.getChildAt(i);
            if (!(view instanceof CompoundButton) && "selected".equals(view.getTag())) {
                if (view instanceof TextView) {
                    String text = ((TextView)view).getText().toString().trim();
                    //根据选中项的文字,将对应的key设定到数据缓存中.
                    if (text.contains("20")) {
                        selectedCodes.add("20");
                    } else if (text.contains("50")) {
                        selectedCodes.add("50");
                    } else if (text.contains("100")) {
                        selectedCodes.add("100");
                    } else if (text.contains(fourGradeHint)) {
                        selectedCodes.add("A");
                    } else if (text.contains(threeGradeHint)) {
                        selectedCodes.add("B");
                    } else if (text.contains(twoGradeHint)) {
                        selectedCodes.add("C");
                    } else if (text.contains(oneGradeHint)) {
                        selectedCodes.add("D");
                    } else if (text.contains(dcText)) {
                        selectedCodes.add("dc");
                    } else if (text.contains(acText)) {
                        selectedCodes.add("ac");
                    } else {
                        selectedCodes.add(text);
                    }
                }
            }
        }
    }

    private void restoreSelection() {
        // If nothing has been saved, the views keep their current state.
        Set<String> set = dataStore.getFiltrate();
        if (set != null) {
            int count = binding.filtrateLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = binding.filtrateLayout.getChildAt(i);
                // Only tagged text views are restored; the group boxes are re-derived from the
                // options afterwards.
                if (!(view instanceof CompoundButton) && view instanceof TextView && view.getTag() != null) {
                    TextView textView = (TextView)view;
                    String text = textView.getText().toString();
                    if (matchesSelection(set, text)) {
                        selectViews(textView);
                    } else {
                        unselectViews(textView);
                    }
                }
            }
            binding.chargeStationTypeSelectAllBox.setChecked(allSelected(binding.chargeStationSlow, binding.chargeStationFast, binding.chargeStationSuper));
            binding.chargerPlugSelectAllBox.setChecked(allSelected(binding.chargerPlugChinese, binding.chargerPlugEuropean, binding.chargerPlugAmerican));
            binding.chargingTypeSelectAllBox.setChecked(allSelected(binding.chargingTypeDc, binding.chargingTypeAc));
            updateCheckState(binding.locationDistanceUnlimitedBox, binding.locationDistance20km, binding.locationDistance50km, binding.locationDistance100km);
            updateCheckState(binding.chargeStationStarUnlimitedBox, binding.chargeStationStar4, binding.chargeStationStar3, binding.chargeStationStar2, binding.chargeStationStar1);
        }
    }

    /**
     * Reverses collectSelectedCodes: a view matches when its exact text was saved or when a saved
     * code and the view's text share the same marker, e.g. code "C" with a text containing the
     * two-grade hint.
     */
    private boolean matchesSelection(Set<String> set, String text) {
        return set.contains(text) ||
                (set.contains("20") && text.contains("20")) ||
                (set.contains("50") && text.contains("50")) ||
                (set.contains("100") && text.contains("100")) ||
                (set.contains("A") && text.contains(fourGradeHint)) ||
                (set.contains("B") && text.contains(threeGradeHint)) ||
                (set.contains("C") && text.contains(twoGradeHint)) ||
                (set.contains("D") && text.contains(oneGradeHint)) ||
                (set.contains("ac") && text.contains(acText)) ||
                (set.contains("dc") && text.contains(dcText)) ||
                (set.contains(slowChargeText) && text.contains(slowChargeText)) ||
                (set.contains(fastChargeText) && text.contains(fastChargeText)) ||
                (set.contains(superChargeText) && text.contains(superChargeText)) ||
                (set.contains(chinesePlugText) && text.contains(chinesePlugText)) ||
                (set.contains(europeanPlugText) && text.contains(europeanPlugText)) ||
                (set.contains(americanPlugText) && text.contains(americanPlugText));
    }

    private void confirmFilter() {
        // Options are saved even when the provider list is empty.
        collectSelectedCodes();
        dataStore.setFiltrate(selectedCodes);
        // An empty list means the providers have not loaded, so the saved operators are kept.
        if (!providers.isEmpty()) {
            saveSelectedProviders();
        }
        popupWindow.dismiss();
        if (filtrateListener != null) {
            // Called after the popup is dismissed and both stores are written.
            filtrateListener.onFiltrateChanged();
        }
    }

    public interface FiltrateChangeListener {
        void onFiltrateChanged();
    }

    public void OnFiltrateDataChangeListener(FiltrateChangeListener fcl) {
        this.filtrateListener = fcl;
    }

    public interface LocationRequestListener {
        void onLocationRequested();
    }

    public void setRequestLocationListener(LocationRequestListener rll) {
        this.locationRequestListener = rll;
    }
}
