/*
 * Filter state for choosing a charger status: a status code and one selection flag for each
 * option.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ChargerStatusFiltrateModel {

    public ObservableField<String> statusCode = new ObservableField<>();

    /**
     * Starts with "all" selected and the three specific options cleared; the fields are not final.
     */
    public ObservableBoolean isSelectAll = new ObservableBoolean(true);

    public ObservableBoolean isSelectAvailable = new ObservableBoolean(false);

    public ObservableBoolean isSelectCharging = new ObservableBoolean(false);

    public ObservableBoolean isSelectCharged = new ObservableBoolean(false);

}
