/*
 * A CompoundButton with 8dp horizontal padding and a 24dp height that reports itself to
 * accessibility services as a CheckBox. It installs a do-nothing click listener by default, and
 * setClickListener can replace it with a caller's own.
 */
package cn.talvilia.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.talvilia.utils.ScreenUtils;

public class StyleCheckBox extends CompoundButton {

    private OnClickListener clickListener;

    public StyleCheckBox(Context context) {
        this(context, null);
    }

    public StyleCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StyleCheckBox(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the NewApi suppression on
     * the constructor that reaches it.
     */
    public StyleCheckBox(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setPadding(ScreenUtils.dp2px(context, 8), 0, ScreenUtils.dp2px(context, 8), 0);
        setHeight(ScreenUtils.dp2px(context, 24));
        // setOnClickListener also marks the view clickable, so it takes taps even though this
        // listener does nothing.
        clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        setOnClickListener(clickListener);
    }

    @SuppressLint("NewApi")
    public StyleCheckBox(Context context, int defStyleRes) {
        this(context, null, 0, defStyleRes);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        setOnClickListener(clickListener);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Makes TalkBack and other accessibility services announce the view as a checkbox.
        return CheckBox.class.getName();
    }

    @Override
    public boolean isChecked() {
        return super.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }
}
