/*
 * Declares one callback request that loads the list of cities for a given province.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CityData;

import java.util.List;

public interface CityApi extends HttpApi {

    interface CityCallback {

        void loadCities(String province, DataCallback<List<CityData>> dataCallback);
    }
}
