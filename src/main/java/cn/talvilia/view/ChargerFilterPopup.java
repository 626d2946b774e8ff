/*
 * Shows a small status-filter popup near the bottom-right of an activity and reports the chosen
 * status code to a DataCallback. The constructor inflates the data-bound layout once and wires
 * four option rows to onClick. Each show builds a new focusable PopupWindow plus a dimming mask
 * over the activity content, and the popup's dismiss listener removes that mask. A click clears
 * every selection flag on the shared model, sets one flag and its status code, dismisses the
 * popup, then passes the code to the callback.
 */
package cn.talvilia.view;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import cn.talvilia.charger.viewModel.ChargerStatusFiltrateModel;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.luckypower.databinding.ChargerStatusFiltrateBinding;
import cn.talvilia.utils.ScreenUtils;

import com.klc.cdz.R;

/**
 * Popup for filtering chargers by status; the chosen status code is passed to the callback.
 */

public class ChargerFilterPopup implements View.OnClickListener {
    /**
     * Holds the selection flags and the current status code; the inflated layout is bound to it,
     * and it is created once, so the last selection carries over between show calls.
     */
    private ChargerStatusFiltrateModel model;
    private Activity activity;
    private DataCallback<String> callback;
    private ChargerStatusFiltrateBinding binding;
    /**
     * Null until the first show; each show replaces it with a new window, and dismiss only acts on
     * the latest one.
     */
    private PopupWindow popupWindow;

    public ChargerFilterPopup(Activity activity, DataCallback<String> callback) {
        this.activity = activity;
        this.callback = callback;
        model = new ChargerStatusFiltrateModel();
        bindViews();
    }

    private void bindViews() {
        // Inflated with a null parent and no attach, because the root becomes the PopupWindow
        // content rather than part of any view hierarchy.
        binding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.charger_status_filtrate_view, null, false);
        binding.setViewModel(model);
        binding.allLayout.setOnClickListener(this);
        binding.availableLayout.setOnClickListener(this);
        binding.chargingLayout.setOnClickListener(this);
        binding.chargedLayout.setOnClickListener(this);
    }


    public void show() {
        showPopup();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void showPopup() {
        // The last argument makes the popup focusable, so it takes input while open; its size is
        // 150 by 160 dp converted to pixels.
        popupWindow = new PopupWindow(binding.getRoot(),
                ScreenUtils.dpToPx(activity, 150.0F),
                ScreenUtils.dpToPx(activity, 160.0F), true);
        // Alpha 0, so the popup frame itself is invisible and only the inflated layout shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        final FrameLayout contentView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // With BOTTOM|RIGHT gravity the offsets are measured inward from the right and bottom
        // edges: 10 dp from the right and 30 dp from the bottom.
        popupWindow.showAtLocation(contentView,
                Gravity.BOTTOM | Gravity.RIGHT,
                ScreenUtils.dpToPx(activity, 10.0F),
                ScreenUtils.dpToPx(activity, 30.0F));
        // Dim the screen behind the popup while it is shown
        final View maskView = activity.getLayoutInflater().inflate(R.layout.map_back, null);
        maskView.setLayoutParams(new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        // 220 of 255 leaves the mask mostly opaque; setAlpha acts on the background drawable, so
        // the map_back layout must define a background.
        maskView.getBackground().setAlpha(220);
        contentView.addView(maskView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Removing the mask here ties its lifetime to the popup, whether it closes through
                // onClick or any other dismissal.
                contentView.removeView(maskView);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clearing all four flags first leaves exactly one option selected; a view id that matches
        // no case leaves all flags false and statusCode at its previous value.
        model.isSelectAll.set(false);
        model.isSelectAvailable.set(false);
        model.isSelectCharged.set(false);
        model.isSelectCharging.set(false);

        switch (v.getId()) {
            case R.id.charger_filter_all_layout:
                model.isSelectAll.set(true);
                // The all row reports an empty string rather than a numeric code.
                model.statusCode.set("");
                break;
            case R.id.charger_filter_available_layout:
                model.isSelectAvailable.set(true);
                model.statusCode.set("1");
                break;
            case R.id.charger_filter_charging_layout:
                model.isSelectCharging.set(true);
                model.statusCode.set("4");
                break;
            case R.id.charger_filter_charged_layout:
                model.isSelectCharged.set(true);
                model.statusCode.set("3");
                break;
        }
        // Dismissing first removes the mask, so the callback runs with the popup already closed.
        dismiss();
        callback.onResult(model.statusCode.get());
    }
}
