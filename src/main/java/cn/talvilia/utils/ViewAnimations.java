/*
 * Visibility animations for Views: an alpha fade, a layout-height expand or collapse, and vertical
 * slides driven by translationY. The three fade methods chain down to fadeToStateWithListener,
 * adding a 300 ms duration and then a default listener on the way. The height and slide helpers
 * take their distance from the view's current or measured height, so a view that was never
 * measured slides by 0.
 */
package cn.talvilia.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.talvilia.coremodel.callback.DataCallback;

public class ViewAnimations {

    public enum VisibilityState {
        STATE_SHOW,
        STATE_HIDDEN,
    }

    public static void fadeToState(View view, VisibilityState state) {
        fadeToStateWithDuration(view, state, 300);
    }

    public static void fadeToStateWithDuration(View view, VisibilityState state, long duration) {
        fadeToStateWithListener(view, state, duration, null);
    }

    public static void fadeToStateWithListener(final View view, VisibilityState state, long duration, Animation.AnimationListener l) {

        // If state is null neither branch runs, so the animation goes from 0 to 0 and visibility
        // is left as it was.
        float start = 0.0f;
        float end = 0.0f;
        if (state == VisibilityState.STATE_SHOW) {
            start = 0.0f;
            end = 1.0f;
            view.setVisibility(View.VISIBLE);
        } else if (state == VisibilityState.STATE_HIDDEN) {
            start = 1.0f;
            end = 0.0f;
            view.setVisibility(View.GONE);
        }

        AlphaAnimation alpha = new AlphaAnimation(start, end);
        alpha.setDuration(duration);
        alpha.setFillAfter(true);

        // Without a caller listener, a default one clears the animation from the view when it
        // ends; a supplied listener replaces it entirely, so clearing is then left to the caller.
        if (null == l) {
            alpha.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // do nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // do nothing
                }

            });
        } else {
            alpha.setAnimationListener(l);
        }

        view.setAnimation(alpha);
        alpha.start();
    }

    public static void animateHeight(View view, VisibilityState state, long duration) {

        if (view == null) {
            return;
        }

        // The view is made visible before its size is read. A height of 0, from a view not yet
        // laid out or fully collapsed, falls back to an unconstrained measure of its content; e.g.
        // content that measures 120 px animates 0 to 120 on show.
        view.setVisibility(View.VISIBLE);

        int height = view.getHeight();

        if (height == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }

        ValueAnimator anim = null;
        if (state == VisibilityState.STATE_SHOW) {
            anim = ValueAnimator.ofInt(0, height);
            view.setVisibility(View.VISIBLE);
        } else if (state == VisibilityState.STATE_HIDDEN) {
            anim = ValueAnimator.ofInt(height, 0);
        }

        // anim is assigned only for the two enum values, so state must not be null.
        anim.setDuration(duration);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated int into the layout height and reapplies the
                // params to trigger relayout; after collapsing, the view stays VISIBLE with height
                // 0.
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });

        anim.start();
    }

    public static void slideInFromBottom(View view) {
        int height = view.getMeasuredHeight();
        // The view starts one full measured height below its resting place and rises to 0 over 200
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", height, 0).setDuration(200);
        animator.start();
        view.setVisibility(View.VISIBLE);
    }

    public static void slideOutWithCallback(final View view, final DataCallback<String> callback) {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        int height = view.getMeasuredHeight();
        final ObjectAnimator animator = objectAnimator.ofFloat(view, "translationY", 0, height).setDuration(100);
        // At the end the view becomes INVISIBLE, keeping its layout space, and a non-null callback
        // receives the string 1.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                if (callback != null) {
                    callback.onResult("1");
                }
                animator.cancel();
            }
        });
        animator.start();
    }

    public static void slideOutToBottom(final View view) {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        int height = view.getMeasuredHeight();
        final ObjectAnimator animator = objectAnimator.ofFloat(view, "translationY", 0, height).setDuration(100);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                animator.cancel();
            }
        });
        animator.start();
    }

}
