/*
 * Route-planning screen with a collapsible preference section and four option switches. Tapping
 * the section header toggles the section and its divider and rotates the arrow to match. Each
 * switch change applies the exclusivity between option 4 and options 2 and 3. It then shows the
 * label for every checked option and hides the rest.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.luckypower.databinding.RoutePlanningBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/common/routePlanningActivity")
public class RoutePlanningActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final int expandState = 1;
    private final int collapseState = 2;
    private RoutePlanningBinding binding;

    /**
     * Built once in initAnimations and reused on every toggle. bindListeners runs first, but the
     * header listener reads these only on a click, after onCreate has finished.
     */
    private Animation expandAnimation;
    private Animation collapseAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_planning);
        binding.setTitle(getResources().getString(R.string.traveling_plan));

        bindListeners();
        initAnimations();
    }


    private void bindListeners() {
        binding.routePreferenceTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the section between GONE and VISIBLE, and the divider copies the new
                // state. The arrow animation follows it: shown plays expand (0 to 180 degrees) and
                // hidden plays collapse (180 to 0).
                binding.routePreferenceLayout.setVisibility((binding.routePreferenceLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));
                binding.routePreferenceLine.setVisibility(binding.routePreferenceLayout.getVisibility());
                binding.shapeDown.startAnimation(binding.routePreferenceLayout.getVisibility() == View.GONE ? collapseAnimation : expandAnimation);
            }
        });
        binding.planningSticky1.setOnCheckedChangeListener(this);
        binding.planningSticky2.setOnCheckedChangeListener(this);
        binding.planningSticky3.setOnCheckedChangeListener(this);
        binding.planningSticky4.setOnCheckedChangeListener(this);
        binding.startingPointContent.setOnClickListener(this);
        binding.stopPointContent.setOnClickListener(this);

    }

    private void initAnimations() {
        // Rotates about the view's own center over 200 ms. fillAfter keeps the final angle, so the
        // arrow stays turned after the animation ends.
        expandAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expandAnimation.setDuration(200);
        expandAnimation.setFillAfter(true);

        collapseAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnimation.setDuration(200);
        collapseAnimation.setFillAfter(true);
    }

    /**
     * 选项4与选项2、3互斥。
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.planning_sticky1:
                // Option 1 has no conflicts, so it only reaches the label update.
                break;
            case R.id.planning_sticky2:
                // Unchecking option 4 calls this listener again for it with isChecked false, which
                // changes nothing further but re-runs updateStickyVisibility.
                if (isChecked && binding.planningSticky4.isChecked()) {
                    binding.planningSticky4.setChecked(false);
                }

                break;
            case R.id.planning_sticky3:
                if (isChecked && binding.planningSticky4.isChecked()) {
                    binding.planningSticky4.setChecked(false);
                }

                break;
            case R.id.planning_sticky4:
                // Checking 4 clears 2 and 3. Each setChecked(false) calls back in with isChecked
                // false, which triggers no further changes, so the calls do not loop.
                if (isChecked) {
                    if (binding.planningSticky3.isChecked()) {
                        binding.planningSticky3.setChecked(false);
                    }
                    if (binding.planningSticky2.isChecked()) {
                        binding.planningSticky2.setChecked(false);
                    }
                }

                break;
        }

        // Runs after every change, so the labels follow the switches' current states, including
        // ones changed by the exclusivity rule.
        updateStickyVisibility();
    }

    /**
     * Each showTitle view is visible exactly when its matching switch is checked.
     */
    private void updateStickyVisibility() {
        binding.showTitle1.setVisibility(binding.planningSticky1.isChecked() ? View.VISIBLE : View.GONE);
        binding.showTitle2.setVisibility(binding.planningSticky2.isChecked() ? View.VISIBLE : View.GONE);
        binding.showTitle3.setVisibility(binding.planningSticky3.isChecked() ? View.VISIBLE : View.GONE);
        binding.showTitle4.setVisibility(binding.planningSticky4.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


}
