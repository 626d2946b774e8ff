package cn.talvilia.personal.model;

import android.databinding.ObservableField;

/**
 * One car type row.
 */
public class CarTypeModel {
    public final ObservableField<String> name = new ObservableField<>();
}
