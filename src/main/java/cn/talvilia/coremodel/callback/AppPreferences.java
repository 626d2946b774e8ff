/*
 * Persists the user session, access token, search histories, map filters, selected city, last
 * location and first-run flags in one private SharedPreferences file, storing objects as JSON
 * strings. One instance is created by init(Context) and read through getInstance(), so init must
 * run before any getter is used. Every setter writes through one shared Editor and calls commit(),
 * so it returns only after the value is stored. ChargerMapRequests reads the saved filter set from
 * here when it builds station queries.
 */
package cn.talvilia.coremodel.callback;

import android.content.Context;
import android.content.SharedPreferences;

import cn.talvilia.coremodel.http.entities.CityData;
import cn.talvilia.coremodel.http.entities.MapFilterOptionsData;
import cn.talvilia.coremodel.http.entities.SearchBean;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.socket.WebSocketManager;
import cn.talvilia.utils.LimitedList;

import com.amap.api.location.AMapLocation;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 用户偏好设置。
 */

public class AppPreferences {
    /**
     * Stays null until init is called, and getInstance returns it as is, so a caller that runs
     * before init gets null.
     */
    private static AppPreferences instance = null;
    private static final String USER_PREFERENCES_NAME = "userPreferences";
    private static final String KEY_USER_SESSION = "userSession";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_SEARCH_HISTORY = "searchHistory";
    private static final String KEY_FILTRATE = "filtrate";
    private static final String KEY_MESSAGE_INDEX = "messageIndex";
    private static final String KEY_SELECT_CITY = "selectCity";
    private static final String KEY_FIRST_OPEN = "firstOpen";
    private static final String KEY_IS_FIRST_INSTALL = "isFirstInstall";
    private static final String KEY_USER_LOCATION = "userLocation";
    private static final String KEY_FILTRATE_OPERATOR = "filtrate_operator";
    private static final String KEY_FILTRATE_OPERATOR_DATA = "filtrate_operator_data";
    private static final String KEY_STATION_FILTRATE = "station_filtrate";

    private static final String KEY_MAP_SEARCH_HISTORY = "mapSearchHistory";

    private StringBuffer searchHistoryBuffer;

    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Cached list shared by getMapSearchHistory and addMapSearchHistory; it is refilled from
     * storage on every read, so it mirrors the stored JSON.
     */
    private LimitedList<String> recentMapSearches;

    /**
     * The synchronized null check lets only the first call create the instance; later calls with
     * another Context are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    private AppPreferences(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences(USER_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Removes only the session JSON and the token; search history, filters, city and first-run
     * flags stay stored.
     */
    public void clearSession() {
        editor.remove(KEY_USER_SESSION).remove(KEY_ACCESS_TOKEN).commit();
    }

    public void setUserInfo(UserInfoData info) {
        String json = JsonUtil.toJson(info);
        editor.putString(KEY_USER_SESSION, json).commit();
    }

    public UserInfoData getUserInfo() {
        String json = preferences.getString(KEY_USER_SESSION, null);
        return JsonUtil.fromJson(json, UserInfoData.class);
    }

    public boolean isLoggedIn() {
        // Login state comes from the stored session object, not from the token.
        return getUserInfo() != null;
    }

    /**
     * 保存access token到客户端，然后同时启动与服务器的连接
     * @param token 服务器验证客户端session的号码。
     */
    public void setAccessToken(String token) {
        // commit() is synchronous, so the token is already stored when connectIfNeeded runs after
        // it.
        editor.putString(KEY_ACCESS_TOKEN, token).commit();
        WebSocketManager.getInstance().connectIfNeeded();
    }

    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, "");
    }

    /**
     * 新增粗略搜索历史(搜索充电站)
     * @return 是否增加成功
     */
    public boolean addSearchHistory(String value) {
        boolean rs = false;
        // An empty keyword is ignored and yields false; a null value would fail here on length().
        if (value.length() != 0) {
            String keywords = getSearchHistory();// SharedPreferences已保存的数据
            // 检查字符串内是否已存在该搜索值
            if (!containsHistory(value, keywords)) {

                // History is one comma-terminated string: adding a, then b, gives "a," then
                // "a,b,". A keyword that is already present returns false and leaves the string
                // unchanged.
                searchHistoryBuffer = new StringBuffer(keywords);
                searchHistoryBuffer.append(value + ",");
                String str = searchHistoryBuffer.toString();
                editor.putString(KEY_SEARCH_HISTORY, str).commit();

                rs = true;
            }
        }
        return rs;
    }

    /**
     * 检查字符串中是否已存在该字符
     */
    private boolean containsHistory(String value, String history) {
        // split drops the trailing empty piece, so "a,b," becomes [a, b]; an empty history becomes
        // one empty string, which never equals a keyword because empty keywords are rejected
        // earlier.
        String[] keys = history.split(",");
        List<String> list = Arrays.asList(keys);

        return list.contains(value);
    }

    public String getSearchHistory() {
        return preferences.getString(KEY_SEARCH_HISTORY, "");
    }

    public void clearSearchHistory() {
        editor.putString(KEY_SEARCH_HISTORY, "").commit();
    }

    /**
     * 存储查询条件（地图 筛选逻辑）
     */
    public void setFiltrate(Set<String> filtrate) {
        // The stored set replaces the previous one; under SharedPreferences rules, the set
        // returned by getFiltrate must not be changed in place.
        editor.putStringSet(KEY_FILTRATE, filtrate).commit();
    }

    public Set<String> getFiltrate() {
        return preferences.getStringSet(KEY_FILTRATE, null);
    }

    public int nextMessageIndex() {
        // The counter starts at 0, so the first call returns 1; each new value is committed, so
        // the sequence continues across app restarts.
        int index = preferences.getInt(KEY_MESSAGE_INDEX, 0);
        ++index;

        setMessageIndex(index);
        return index;
    }

    private void setMessageIndex(int index) {
        editor.putInt(KEY_MESSAGE_INDEX, index).commit();
    }

    public void setSelectCity(CityData city){
        editor.putString(KEY_SELECT_CITY, JsonUtil.toJson(city)).commit();
    }

    public CityData getSelectCity(){
        return JsonUtil.fromJson(preferences.getString(KEY_SELECT_CITY, null), CityData.class);
    }

    public boolean isInternalUser() {
        // The result of getUserInfo is dereferenced without a check, so this needs a stored user
        // session.
        return "internal".equals(getUserInfo().getUserType());
    }

    public boolean isFirstOpen(){
        // Defaults to true until markFirstOpened writes false; isFirstInstall works the same way
        // with its own key.
        return preferences.getBoolean(KEY_FIRST_OPEN, true);
    }

    public void markFirstOpened(){
        editor.putBoolean(KEY_FIRST_OPEN, false).commit();
    }

    public boolean isFirstInstall(){
        return preferences.getBoolean(KEY_IS_FIRST_INSTALL, true);
    }

    public void markFirstInstallDone(){
        editor.putBoolean(KEY_IS_FIRST_INSTALL, false).commit();
    }

    public void setUserLocation(final AMapLocation userLocation){
        editor.putString(KEY_USER_LOCATION, JsonUtil.toJson(userLocation)).commit();
    }

    public AMapLocation getUserLocation(){
        // Address, latitude, longitude and city are copied from the stored JSON into a fresh
        // AMapLocation; null is returned when nothing was saved.
        AMapLocation userLocation = null;
        String json = preferences.getString(KEY_USER_LOCATION, null);
        if (json != null){
            userLocation = new AMapLocation("talvilia");
            com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(json);
            userLocation.setAddress(object.getString("address"));
            userLocation.setPoiName(object.getString(""));
            userLocation.setLatitude(object.getDoubleValue("latitude"));
            userLocation.setLongitude(object.getDoubleValue("longitude"));
            userLocation.setCity(object.getString("city"));
        }
        return userLocation;
    }

    public void setFiltrateOperator(String code){
        editor.putString(KEY_FILTRATE_OPERATOR, code).commit();
    }
    public String getFiltrateOperator(){
        return preferences.getString(KEY_FILTRATE_OPERATOR, "");
    }

    public void setFiltrateOperatorData(MapFilterOptionsData data){
        editor.putString(KEY_FILTRATE_OPERATOR_DATA, JsonUtil.toJson(data)).commit();
    }

    public MapFilterOptionsData getFiltrateOperatorData(){
        String json = preferences.getString(KEY_FILTRATE_OPERATOR_DATA, null);
        return JsonUtil.fromJson(json, MapFilterOptionsData.class);
    }

    public void setStationFiltrate(SearchBean stationSearch){
        editor.putString(KEY_STATION_FILTRATE, JsonUtil.toJson(stationSearch)).commit();
    }

    public SearchBean getStationFiltrate(){
        String json = preferences.getString(KEY_STATION_FILTRATE, null);
        SearchBean searchBean = JsonUtil.fromJson(json, SearchBean.class);
        // When parsing yields null, a fresh SearchBean is returned instead, so callers need no
        // null check.
        return searchBean == null? new SearchBean() : searchBean;
    }

    /**新增搜索历史
     * @param keyword 关键词
     */
    public void addMapSearchHistory(String keyword) {
        if (keyword.length() != 0) {
            // The cached list is reloaded from storage first, so the keyword is appended to what
            // is saved; the whole list is then written back as a JSON array.
            recentMapSearches = getMapSearchHistory();
            recentMapSearches.add(keyword);
            editor.putString(KEY_MAP_SEARCH_HISTORY, JsonUtil.toJson(recentMapSearches)).commit();
        }
    }

    public LimitedList<String> getMapSearchHistory() {
        String json = preferences.getString(KEY_MAP_SEARCH_HISTORY, null);
        List<String> history = com.alibaba.fastjson.JSON.parseArray(json, String.class);

        // Created once with 10 and then reused, so every call returns the same object; a list a
        // caller kept from an earlier call is cleared and refilled by this one.
        if (recentMapSearches == null) {
            recentMapSearches = new LimitedList<>(10);

        }
        recentMapSearches.clear();
        recentMapSearches.addAll(history);

        return recentMapSearches;
    }

    public void clearMapSearchHistory() {
        // Both the stored key and the cached list are cleared, so a list already held by a caller
        // also empties.
        editor.remove(KEY_MAP_SEARCH_HISTORY).commit();
        if (recentMapSearches != null)
            recentMapSearches.clear();
    }
}
