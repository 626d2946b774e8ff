/*
 * Two observable lines of text that a bound unbind-screen row shows and refreshes when either of
 * them is set.
 */
package cn.talvilia.personal.viewmodel;

import android.databinding.ObservableField;

/**
 * Unbind screen lines: primary and secondary text.
 */
public class OauthViewModel {
    public final ObservableField<String> primaryText = new ObservableField<>();
    public final ObservableField<String> secondaryText = new ObservableField<>();
}
