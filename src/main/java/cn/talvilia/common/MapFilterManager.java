/*
 * Singleton that holds the map's station filter as one SearchBean, read from AppPreferences when
 * init first runs. The setters and the table getters change that bean in memory only, and nothing
 * is stored until save(). reset() swaps in a fresh bean that is likewise unsaved. getInstance
 * returns null before init has run.
 */
package cn.talvilia.common;

import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.MapFilterOptionsData;
import cn.talvilia.coremodel.http.entities.SearchBean;

import java.util.Hashtable;

/**
 * Map station filters in force. Loaded from the saved filter at start; save() stores them again.
 */
public class MapFilterManager {
    private static MapFilterManager instance;
    private SearchBean searchBean;

    private MapFilterManager() {
        searchBean = AppPreferences.getInstance().getStationFiltrate();
    }

    public static synchronized void init(MyApplication application) {
        if (instance == null) {
            instance = new MapFilterManager();
        }
    }

    public static MapFilterManager getInstance() {
        return instance;
    }

    public SearchBean getSearchBean() {
        return searchBean;
    }

    public boolean isAcEnabled() {
        return searchBean.isAc();
    }

    public void setAcEnabled(boolean enabled) {
        searchBean.setAc(enabled);
    }

    public boolean isDcEnabled() {
        return searchBean.isDc();
    }

    public void setDcEnabled(boolean enabled) {
        searchBean.setDc(enabled);
    }

    public int getPowerRangeMin() {
        return searchBean.getPowerRangeMin();
    }

    public void setPowerRangeMin(int min) {
        searchBean.setPowerRangeMin(min);
    }

    public int getPowerRangeMax() {
        return searchBean.getPowerRangeMax();
    }

    public void setPowerRangeMax(int max) {
        searchBean.setPowerRangeMax(max);
    }

    public Hashtable<String, MapFilterOptionsData.TagsBean> getTagsTable() {
        // The four table getters create an empty table on first use, so callers can put entries
        // straight into the returned table and those entries end up in the bean.
        if (searchBean.getTagsHashtable() == null) {
            searchBean.setTagsHashtable(new Hashtable<>());
        }
        return searchBean.getTagsHashtable();
    }

    public Hashtable<String, MapFilterOptionsData.ServiceProvidersBean> getOperatorTable() {
        if (searchBean.getOperatorHashtable() == null) {
            searchBean.setOperatorHashtable(new Hashtable<>());
        }
        return searchBean.getOperatorHashtable();
    }

    public Hashtable<String, Boolean> getAuthTypeTable() {
        if (searchBean.getAuthTypeHashtable() == null) {
            searchBean.setAuthTypeHashtable(new Hashtable<>());
        }
        return searchBean.getAuthTypeHashtable();
    }

    public Hashtable<String, Boolean> getPlaceNaturesTable() {
        if (searchBean.getPlaceNaturesHashtable() == null) {
            searchBean.setPlaceNaturesHashtable(new Hashtable<>());
        }
        return searchBean.getPlaceNaturesHashtable();
    }

    public boolean hasFilters() {
        // Any enabled flag counts as a filter. For power, only a positive maximum counts: min 30
        // with max 0 gives false unless something else is set. The tag and operator tables count
        // any entry, while the auth-type and place tables count only keys mapped to true, so an
        // entry set to false is ignored. These calls may also create empty tables as a side
        // effect.
        return searchBean.isAc() || searchBean.isDc() || searchBean.getPowerRangeMax() > 0
                || !getTagsTable().isEmpty() || !getOperatorTable().isEmpty()
                || getAuthTypeTable().containsValue(Boolean.TRUE)
                || getPlaceNaturesTable().containsValue(Boolean.TRUE);
    }

    public void save() {
        AppPreferences.getInstance().setStationFiltrate(searchBean);
    }

    public void reset() {
        searchBean = new SearchBean();
    }
}
