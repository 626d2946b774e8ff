/*
 * Flags that switch between the history, favourite, recommendation and empty-record sections of a
 * station search screen, plus the title and body text for the empty state.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ChargeStationSearchModel {

    public final ObservableBoolean historyLayoutDisplayed = new ObservableBoolean(false);
    public final ObservableBoolean favoriteLayoutDisplayed = new ObservableBoolean(false);
    public final ObservableBoolean recommendLayoutDisplayed = new ObservableBoolean(false);
    /**
     * Only the empty-record section starts visible; the other three start hidden until a caller
     * sets them.
     */
    public final ObservableBoolean noneRecordLayoutDisplayed = new ObservableBoolean(true);
    public final ObservableField<String> noDataTitle = new ObservableField<>();
    public final ObservableField<String> noDataContext = new ObservableField<>();

}
