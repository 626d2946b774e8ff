/*
 * Collects charging-station search filters and turns them into one query string in getQueryString.
 * The filters are position, distance, name, sort order, availability, city, gun types, power
 * range, chosen tags and operators, plus paging. Callers set fields through the setters or fill
 * the maps returned by the getters, then call getQueryString. Each filter is added only when it
 * holds a usable value, while page and page_size are always sent. In the tag and operator maps
 * getQueryString never reads the string keys, only the beans stored as values.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.Hashtable;

public class SearchBean {
    /**
     * Longitude and latitude go into the query only as a pair and only when both are above 0, so a
     * 0 or negative value on either drops both.
     */
    private float lon;
    private float lat;
    private int distance;
    private String stationName;
    private String orderBy;
    private String hasAvailable;
    private String city_id;
    /**
     * Both flags start false, and together they pick the gun_types value in getQueryString.
     */
    private boolean ac = false;
    private boolean dc = false;
    private String supportCharging;
    /**
     * Both start at 0, and the power range is sent only once the maximum is above 0, so a minimum
     * alone has no effect.
     */
    private int powerRangeMin = 0;
    private int powerRangeMax = 0;

    public Hashtable<String, Boolean> getAuthTypeHashtable() {
        return authTypeHashtable;
    }

    public void setAuthTypeHashtable(Hashtable<String, Boolean> authTypeHashtable) {
        this.authTypeHashtable = authTypeHashtable;
    }

    /**
     * The maps start empty, so getQueryString sees an empty map rather than null unless a setter
     * passes null; an empty or null map adds no entry.
     */
    private Hashtable<String, MapFilterOptionsData.TagsBean> tagsHashtable = new Hashtable<>();
    private Hashtable<String, MapFilterOptionsData.ServiceProvidersBean> operatorHashtable = new Hashtable<>();
    private Hashtable<String, Boolean> placeNaturesHashtable = new Hashtable<>();
    private Hashtable<String, Boolean> authTypeHashtable = new Hashtable<>();

    public Hashtable<String, MapFilterOptionsData.TagsBean> getTagsHashtable() {
        return tagsHashtable;
    }

    public void setTagsHashtable(Hashtable<String, MapFilterOptionsData.TagsBean> tagsHashtable) {
        this.tagsHashtable = tagsHashtable;
    }

    public Hashtable<String, MapFilterOptionsData.ServiceProvidersBean> getOperatorHashtable() {
        return operatorHashtable;
    }

    public void setOperatorHashtable(Hashtable<String, MapFilterOptionsData.ServiceProvidersBean> operatorHashtable) {
        this.operatorHashtable = operatorHashtable;
    }

    public Hashtable<String, Boolean> getPlaceNaturesHashtable() {
        return placeNaturesHashtable;
    }

    public void setPlaceNaturesHashtable(Hashtable<String, Boolean> placeNaturesHashtable) {
        this.placeNaturesHashtable = placeNaturesHashtable;
    }

    public int getPowerRangeMin() {
        return powerRangeMin;
    }

    public void setPowerRangeMin(int powerRangeMin) {
        this.powerRangeMin = powerRangeMin;
    }

    public int getPowerRangeMax() {
        return powerRangeMax;
    }

    public void setPowerRangeMax(int powerRangeMax) {
        this.powerRangeMax = powerRangeMax;
    }

    public boolean isAc() {
        return ac;
    }

    public void setAc(boolean ac) {
        this.ac = ac;
    }

    public boolean isDc() {
        return dc;
    }

    public void setDc(boolean dc) {
        this.dc = dc;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Returns the raw String, not a boolean, and only the exact texts true and false are forwarded
     * by getQueryString.
     */
    public String isHasAvailable() {
        return hasAvailable;
    }

    public void setHasAvailable(String hasAvailable) {
        this.hasAvailable = hasAvailable;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String isSupportCharging() {
        return supportCharging;
    }

    public void setSupportCharging(String supportCharging) {
        this.supportCharging = supportCharging;
    }

    /**
     * Paging defaults to page 1 with 30 rows and is sent on every call, with no range check on
     * either value.
     */
    private int page = 1;
    private int pageSize = 30;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Builds the query in two passes. First, each filter with a usable value goes into a temporary
     * Hashtable under its parameter name. Then the pairs are joined as key=value with & between
     * them. A Hashtable has no fixed iteration order, so parameter order in the result is not
     * fixed, and values are appended exactly as stored. Example: lon 116.4, lat 39.9, ac only and
     * defaults otherwise give the five pairs longitude=116.4, latitude=39.9, gun_types=ac, page=1
     * and page_size=30, in some order.
     */
    public String getQueryString() {
        Hashtable<String, String> mHashtable = new Hashtable<String, String>();
        if (lon > 0 && lat > 0) {
            mHashtable.put("longitude", String.valueOf(lon));
            mHashtable.put("latitude", String.valueOf(lat));
        }
        if (distance > 0) {
            mHashtable.put("distance", String.valueOf(distance));
        }
        // Empty strings are treated like null and left out.
        if (stationName != null && !stationName.equals("")) {
            mHashtable.put("station_name", stationName);
        }
        if (orderBy != null && !orderBy.equals("")) {
            mHashtable.put("order", orderBy);
        }
        if (hasAvailable != null && (hasAvailable.equals("false") || hasAvailable.equals("true"))) {
            mHashtable.put("has_available", hasAvailable);
        }
        // Joins the id of each stored tag bean with commas, so ids 3 and 7 give app_tags=3,7 or
        // 7,3 depending on map order. The first-element check keeps a leading comma out.
        if (tagsHashtable != null && tagsHashtable.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String s : tagsHashtable.keySet()) {
                MapFilterOptionsData.TagsBean tagsBean = tagsHashtable.get(s);
                if (sb.length() == 0) {
                    sb.append(tagsBean.getId());
                } else {
                    sb.append(",");
                    sb.append(tagsBean.getId());
                }
            }
            mHashtable.put("app_tags", sb.toString());
        }
        if (city_id != null && !"".equals(city_id)) {
            mHashtable.put("city_id", city_id);
        }
        // Both flags give ac,dc, one flag gives just ac or dc, and neither adds no gun_types
        // entry.
        if (ac || dc) {
            StringBuffer sb = new StringBuffer();
            if (ac && dc) {
                sb.append("ac,dc");
            } else if (ac) {
                sb.append("ac");
            } else if (dc) {
                sb.append("dc");
            }
            mHashtable.put("gun_types", sb.toString());
        }
        if (supportCharging != null && (supportCharging.equals("false") || supportCharging.equals("true"))) {
            mHashtable.put("support_charging", supportCharging);
        }
        // Uses the same joining as the tags, but with operator names instead of ids.
        if (operatorHashtable != null && operatorHashtable.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (String s : operatorHashtable.keySet()) {
                MapFilterOptionsData.ServiceProvidersBean serviceProvidersBean = operatorHashtable.get(s);
                if (sb.length() == 0) {
                    sb.append(serviceProvidersBean.getName());
                } else {
                    sb.append(",");
                    sb.append(serviceProvidersBean.getName());
                }
            }
            mHashtable.put("operator_names", sb.toString());
        }
        mHashtable.put("page", String.valueOf(page));
        mHashtable.put("page_size", String.valueOf(pageSize));
        // Sends min|max, so min 0 and max 60 give power_range=0|60, and the minimum is not checked
        // against the maximum.
        if (powerRangeMax > 0) {
            String value = powerRangeMin + "|" + powerRangeMax;
            mHashtable.put("power_range", value);
        }
        StringBuffer sb = new StringBuffer();
        for (String s : mHashtable.keySet()) {
            // The separator goes before every pair except the first, so the result has no leading
            // or trailing &.
            if (sb.length() != 0) {
                sb.append("&");
            }
            sb.append(s);
            sb.append("=");
            sb.append(mHashtable.get(s));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "SearchBean{" +
                "lon=" + lon +
                ", lat=" + lat +
                ", distance=" + distance +
                ", stationName='" + stationName + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", hasAvailable='" + hasAvailable + '\'' +
                ", city_id='" + city_id + '\'' +
                ", ac=" + ac +
                ", dc=" + dc +
                ", supportCharging='" + supportCharging + '\'' +
                ", powerRangeMin=" + powerRangeMin +
                ", powerRangeMax=" + powerRangeMax +
                ", tagsHashtable=" + tagsHashtable +
                ", operatorHashtable=" + operatorHashtable +
                ", placeNaturesHashtable=" + placeNaturesHashtable +
                ", page=" + page +
                ", pageSize=" + pageSize +
                '}';
    }
}
