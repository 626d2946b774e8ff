package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import java.io.Serializable;

/**
 * enabledA and enabledB start true and checked starts false; all fields are non-final.
 */
public class SettingsModel implements Serializable {
  public ObservableField<String> title = new ObservableField<>();
  public ObservableField<String> value = new ObservableField<>();
  public ObservableBoolean enabledA = new ObservableBoolean(true);

  public ObservableBoolean enabledB = new ObservableBoolean(true);

  public ObservableField<String> labelA = new ObservableField<>();
  public ObservableField<String> labelB = new ObservableField<>();
  public ObservableField<String> labelC = new ObservableField<>();
  public ObservableField<String> labelD = new ObservableField<>();
  public ObservableField<String> labelE = new ObservableField<>();
  public ObservableField<String> labelF = new ObservableField<>();
  public ObservableBoolean checked = new ObservableBoolean(false);

  // The receipt title screens' names for the values ReceiptTitleListActivity fills: the receiver's
  // name, email, phone and address, the taxpayer number, the company flag, the electronic flag and
  // (amount, the request's headline) the title's name.
  public ObservableField<String> name = labelD;
  public ObservableField<String> email = labelC;
  public ObservableField<String> phone = labelE;
  public ObservableField<String> address = labelF;
  public ObservableField<String> taxNumber = labelB;
  public ObservableBoolean isCompany = enabledB;
  public ObservableBoolean enterprise = enabledB;
  public ObservableBoolean receipt = enabledA;
  // The company/private radio group is the receipt info type group, whose choice is kept in enabledB.
  public ObservableBoolean infoVisible = enabledB;
  public ObservableField<String> amount = labelA;
  public ObservableBoolean submitEnabled = new ObservableBoolean(false);
}
