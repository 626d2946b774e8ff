/*
 * Selectable service provider entry with id, name and code text and a selection flag that starts
 * false; the fields are not final.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ServiceProviderModel {

    public ObservableField<String> id = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> code = new ObservableField<>();

    public ObservableBoolean isSelectStatus = new ObservableBoolean(false);

}
