package cn.talvilia.common.model;

import android.databinding.v;

import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;

import java.util.List;

/**
 * One home page station entry. Coordinates are boxed Double and flags boxed Boolean, unlike the
 * primitive observables in other models.
 */
public class HomePageStationModel {
  public final v<String> stationId = new v<>();
  public final v<String> stationTitle = new v<>();
  public final v<String> stationAddress = new v<>();
  public final v<String> distance = new v<>();
  public final v<String> price = new v<>();
  public final v<String> power = new v<>();
  public final v<String> stationType = new v<>();
  public final v<String> stationStatus = new v<>();
  public final v<String> openTime = new v<>();
  public final v<Double> latitude = new v<>();
  public final v<String> stationCode = new v<>();
  public final v<Double> longitude = new v<>();
  public final v<String> stationImage = new v<>();
  public final v<List<HomePageStationListItemData.ResultsBean.AppTagsBean>> tags = new v<>();
  public final v<List<String>> services = new v<>();
  public final v<List<String>> parkingTypes = new v<>();
  public final v<String> brand = new v<>();
  public final v<Boolean> openFlag = new v<>();
  public final v<Boolean> favoriteFlag = new v<>();
  public final v<String> operator = new v<>();
  public final v<String> notice = new v<>();
}
