/*
 * Holds one car brand row for data binding: four observable text fields that a bound list item
 * reads and redraws when any of them is set.
 */
package cn.talvilia.personal.viewmodel;

import android.databinding.ObservableField;

/**
 * One car brand row: id, code, name and icon url.
 */
public class BrandViewModel {
    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> iconUrl = new ObservableField<>();
}
