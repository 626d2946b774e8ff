package cn.talvilia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cn.talvilia.luckypower.R;

import skin.support.b.a.a_2;
import skin.support.widget.e;
import skin.support.widget.i;

/**
 * A ProgressView whose colours are kept as resource IDs so they can be resolved again when a() is
 * called.
 */
public class SkinCompatProgressView extends ProgressView implements i {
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
        // Indices: 0 text, 1 shadow, 2 border, 3 thumb, 4 progress, 5 track. A missing attribute
        // gives 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);
        trackColorRes = ta.getResourceId(5, 0);
        progressColorRes = ta.getResourceId(4, 0);
        thumbColorRes = ta.getResourceId(3, 0);
        borderColorRes = ta.getResourceId(2, 0);
        shadowColorRes = ta.getResourceId(1, 0);
        textColorRes = ta.getResourceId(0,0);
        ta.recycle();
        applySkin();
    }

    private void applySkin() {
        trackColorRes = e.b(trackColorRes);
        progressColorRes = e.b(progressColorRes);
        thumbColorRes = e.b(thumbColorRes);
        borderColorRes = e.b(borderColorRes);
        shadowColorRes = e.b(shadowColorRes);
        textColorRes = e.b(textColorRes);
        // Only the track ID is checked. When it is 0, no colours are set and ProgressView keeps
        // its own. The other IDs are passed even when 0.
        if (trackColorRes != 0) {
            setColors(a_2.a(getContext(),trackColorRes),a_2.a(getContext(),progressColorRes),a_2.a(getContext(),thumbColorRes)
                    ,a_2.a(getContext(),borderColorRes),a_2.a(getContext(),shadowColorRes),a_2.a(getContext(),textColorRes));
        }
    }

    /**
     * Re-runs applySkin, which overwrites the stored IDs with the results of e.b.
     */
    @Override
    public void a() {
        applySkin();
    }
}
