package cn.talvilia.personal.model;

import android.databinding.ObservableField;

/**
 * Login form: phone number and SMS code.
 */
public class LoginModel {
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
}
