package cn.talvilia.personal.model;

import android.databinding.ObservableField;

/**
 * Bound third-party account on the unbind screen: a hint line and the account nickname.
 */
public class OauthViewModel extends cn.talvilia.personal.viewmodel.OauthViewModel {
    public final ObservableField<String> accountHint = primaryText;
    public final ObservableField<String> nickName = secondaryText;
}
