package cn.talvilia.personal.model;

import android.databinding.ObservableField;

/**
 * Phone binding form: phone number and SMS code.
 */
public class BindingPhoneViewModel {
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
}
