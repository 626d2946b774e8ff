/*
 * Observable fields describing one station for the home page list, including its tag beans from
 * HomePageStationListItemData and lists of services and parking types. Text values are strings,
 * coordinates are Doubles and the two flags are Booleans, all null until set. Only rating shares
 * an object with another field; tagsText is separate.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableField;

import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;

import java.util.List;

public class HomePageStationModel {
  public final ObservableField<String> stationId = new ObservableField<>();
  public final ObservableField<String> stationTitle = new ObservableField<>();
  public final ObservableField<String> stationAddress = new ObservableField<>();
  public final ObservableField<String> distance = new ObservableField<>();
  public final ObservableField<String> price = new ObservableField<>();
  public final ObservableField<String> power = new ObservableField<>();
  public final ObservableField<String> stationType = new ObservableField<>();
  public final ObservableField<String> stationStatus = new ObservableField<>();
  public final ObservableField<String> openTime = new ObservableField<>();
  /**
   * latitude and longitude are boxed Doubles, null until set, so unboxing one before a caller has
   * filled it throws NullPointerException.
   */
  public final ObservableField<Double> latitude = new ObservableField<>();
  public final ObservableField<String> stationCode = new ObservableField<>();
  public final ObservableField<Double> longitude = new ObservableField<>();
  public final ObservableField<String> stationImage = new ObservableField<>();
  public final ObservableField<List<HomePageStationListItemData.ResultsBean.AppTagsBean>> tags = new ObservableField<>();
  public final ObservableField<List<String>> services = new ObservableField<>();
  public final ObservableField<List<String>> parkingTypes = new ObservableField<>();
  public final ObservableField<String> brand = new ObservableField<>();
  /**
   * openFlag and favoriteFlag use ObservableField<Boolean> rather than ObservableBoolean, so they
   * can be null as well as true or false.
   */
  public final ObservableField<Boolean> openFlag = new ObservableField<>();
  public final ObservableField<Boolean> favoriteFlag = new ObservableField<>();
  public final ObservableField<String> operator = new ObservableField<>();
  public final ObservableField<String> notice = new ObservableField<>();

  // The list row binding's names: rating is the star value the adapter reads from price.
  public final ObservableField<String> rating = price;
  public final ObservableField<String> tagsText = new ObservableField<>();
}
