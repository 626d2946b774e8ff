package cn.talvilia.personal.model;

import android.databinding.ObservableField;

import java.io.Serializable;

/**
 * One row of the user's car list: brand logo and name, model, plate and verification state.
 */
public class CarEntity implements Serializable {
    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableField<String> brandLogoUrl = new ObservableField<>();
    public final ObservableField<String> brandText = new ObservableField<>();
    public final ObservableField<String> modelText = new ObservableField<>();
    public final ObservableField<String> plateText = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableField<String> verifyState = new ObservableField<>();
}
