/*
 * Keeps six colour resource IDs, not colour values, taken from the ProgressView styleable.
 * applySkin runs once in the constructor and again on each SkinCompatSupportable callback. It
 * passes each ID through SkinCompatHelper.checkResourceId, then resolves the colours against the
 * current skin with SkinCompatResources.getColor and pushes them to ProgressView through
 * setColors.
 */
package cn.talvilia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.talvilia.luckypower.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * A ProgressView whose colours are kept as resource IDs so they can be resolved again when applySkin() is
 * called.
 */
public class SkinCompatProgressView extends ProgressView implements SkinCompatSupportable {
    /**
     * A value of 0 means the attribute was not set in the layout.
     */
    private int trackColorRes;
    private int progressColorRes;
    private int thumbColorRes;
    private int borderColorRes;
    private int shadowColorRes;
    private int textColorRes;

    public SkinCompatProgressView(Context context) {
        this(context, null);
    }

    public SkinCompatProgressView(Context context,AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public SkinCompatProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indexes: 0 text, 1 shadow, 2 border, 3 thumb, 4 progress, 5 track.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);
        trackColorRes = ta.getResourceId(5, 0);
        progressColorRes = ta.getResourceId(4, 0);
        thumbColorRes = ta.getResourceId(3, 0);
        borderColorRes = ta.getResourceId(2, 0);
        shadowColorRes = ta.getResourceId(1, 0);
        textColorRes = ta.getResourceId(0,0);
        ta.recycle();
        // Applied at construction so the first draw already uses skin colours.
        applySkin();
    }

    public void applySkin() {
        trackColorRes = SkinCompatHelper.checkResourceId(trackColorRes);
        progressColorRes = SkinCompatHelper.checkResourceId(progressColorRes);
        thumbColorRes = SkinCompatHelper.checkResourceId(thumbColorRes);
        borderColorRes = SkinCompatHelper.checkResourceId(borderColorRes);
        shadowColorRes = SkinCompatHelper.checkResourceId(shadowColorRes);
        textColorRes = SkinCompatHelper.checkResourceId(textColorRes);
        // Every ID is checked. When any is 0, no colours are set and ProgressView keeps
        // its own.
        if (trackColorRes != 0 && progressColorRes != 0 && thumbColorRes != 0 && borderColorRes != 0 && shadowColorRes != 0 && textColorRes != 0) {
            // setColors takes its arguments in the order track, progress, thumb, border, shadow,
            // text.
            setColors(SkinCompatResources.getColor(getContext(),trackColorRes),SkinCompatResources.getColor(getContext(),progressColorRes),SkinCompatResources.getColor(getContext(),thumbColorRes)
                    ,SkinCompatResources.getColor(getContext(),borderColorRes),SkinCompatResources.getColor(getContext(),shadowColorRes),SkinCompatResources.getColor(getContext(),textColorRes));
        }
    }
}
