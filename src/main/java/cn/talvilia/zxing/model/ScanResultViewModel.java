/*
 * Holds observable fields for data binding; a bound view updates whenever one of them is set. All
 * fields start empty, and selected starts false.
 */
package cn.talvilia.zxing.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

/**
 * One row of the scanning tutorial: texts, the two icons, and whether its action button shows.
 */
public class ScanResultViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<Drawable> leftIcon = new ObservableField<>();
    public final ObservableField<Drawable> rightIcon = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean();
}
