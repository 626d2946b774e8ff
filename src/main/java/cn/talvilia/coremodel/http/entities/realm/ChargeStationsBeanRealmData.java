/*
 * Realm entity holding one charging station's cached data: identity, name and position, gun counts
 * by current type and connector standard, power limits, rating, tags and pricing text. It also
 * holds opening and status codes, the pile count and whether charging is supported, and
 * ChargerStatusRealmData keeps a RealmList of these. Each public getter and setter delegates to a
 * realmGet$ or realmSet$ accessor that touches the plain field, and a managed proxy overrides
 * those accessors to work on the stored row. No field carries a primary key annotation, and no
 * setter validates or converts its value.
 */
package cn.talvilia.coremodel.http.entities.realm;

import io.realm.RealmObject;
import io.realm.cn_talvilia_coremodel_http_entities_realm_ChargeStationsBeanRealmDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChargeStationsBeanRealmData extends RealmObject implements cn_talvilia_coremodel_http_entities_realm_ChargeStationsBeanRealmDataRealmProxyInterface {

    /**
     * id is not a primary key, so Realm does not stop two stored rows from sharing the same id;
     * any uniqueness must come from the code that writes them.
     */
    private String id;
    private String name;
    /**
     * Coordinates are doubles that read 0.0 when never set.
     */
    private double latitude;
    private double longitude;
    /**
     * AC and DC gun counts are separate ints and are not checked against piles_count or the
     * standard counts below.
     */
    private int ac_guns_count;
    private int dc_guns_count;
    /**
     * auth_type, place_nature, open_flag and status are stored as bare int codes, and nothing in
     * this class gives them meaning or limits their range.
     */
    private int auth_type;
    private int place_nature;
    private String service_provider_id;
    /**
     * avg_stars holds a whole number only.
     */
    private int avg_stars;
    /**
     * Tag ids are kept in one String, not a list, so splitting them or matching them against
     * filter tags is left to the reader.
     */
    private String tag_ids;
    /**
     * The power limits are two plain ints that default to 0, and no check keeps min_power at or
     * below max_power.
     */
    private int min_power;
    private int max_power;
    /**
     * The per-standard counts sit alongside the AC and DC counts, and nothing ties their sum to
     * either.
     */
    private int national_standard_count;
    private int european_standard_count;
    private int american_standard_count;
    /**
     * Workday period pricing is kept as one opaque String that this class neither parses nor
     * checks.
     */
    private String workday_period_pricings;
    private int open_flag;
    private String address;
    /**
     * piles_count is stored on its own and is not derived from the gun counts.
     */
    private int piles_count;
    private int status;
    /**
     * Defaults to false on a new unmanaged object until set.
     */
    private boolean support_charging;
    /**
     * stationable_type is free text, with no allowed set enforced here.
     */
    private String stationable_type;

    /**
     * A plain new instance skips the context step and just holds its fields.
     */
    public ChargeStationsBeanRealmData() {
        // Realm proxy initialisation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading the field directly here would bypass a proxy's override and return the unset field
     * value on a managed object.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public int getAc_guns_count() {
        return realmGet$ac_guns_count();
    }

    /**
     * Setters delegate to realmSet$ so that writes on a managed object land in the database rather
     * than in the local field.
     */
    public void setAc_guns_count(int ac_guns_count) {
        realmSet$ac_guns_count(ac_guns_count);
    }

    public int getDc_guns_count() {
        return realmGet$dc_guns_count();
    }

    public void setDc_guns_count(int dc_guns_count) {
        realmSet$dc_guns_count(dc_guns_count);
    }

    public int getAuth_type() {
        return realmGet$auth_type();
    }

    public void setAuth_type(int auth_type) {
        realmSet$auth_type(auth_type);
    }

    public int getPlace_nature() {
        return realmGet$place_nature();
    }

    public void setPlace_nature(int place_nature) {
        realmSet$place_nature(place_nature);
    }

    public String getService_provider_id() {
        return realmGet$service_provider_id();
    }

    public void setService_provider_id(String service_provider_id) {
        realmSet$service_provider_id(service_provider_id);
    }

    public int getAvg_stars() {
        return realmGet$avg_stars();
    }

    public void setAvg_stars(int avg_stars) {
        realmSet$avg_stars(avg_stars);
    }

    public String getTag_ids() {
        return realmGet$tag_ids();
    }

    public void setTag_ids(String tag_ids) {
        realmSet$tag_ids(tag_ids);
    }

    public int getMin_power() {
        return realmGet$min_power();
    }

    public void setMin_power(int min_power) {
        realmSet$min_power(min_power);
    }

    public int getMax_power() {
        return realmGet$max_power();
    }

    public void setMax_power(int max_power) {
        realmSet$max_power(max_power);
    }

    public int getNational_standard_count() {
        return realmGet$national_standard_count();
    }

    public void setNational_standard_count(int national_standard_count) {
        realmSet$national_standard_count(national_standard_count);
    }

    public int getEuropean_standard_count() {
        return realmGet$european_standard_count();
    }

    public void setEuropean_standard_count(int european_standard_count) {
        realmSet$european_standard_count(european_standard_count);
    }

    public int getAmerican_standard_count() {
        return realmGet$american_standard_count();
    }

    public void setAmerican_standard_count(int american_standard_count) {
        realmSet$american_standard_count(american_standard_count);
    }

    public String getWorkday_period_pricings() {
        return realmGet$workday_period_pricings();
    }

    public void setWorkday_period_pricings(String workday_period_pricings) {
        realmSet$workday_period_pricings(workday_period_pricings);
    }

    public int getOpen_flag() {
        return realmGet$open_flag();
    }

    public void setOpen_flag(int open_flag) {
        realmSet$open_flag(open_flag);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public int getPiles_count() {
        return realmGet$piles_count();
    }

    public void setPiles_count(int piles_count) {
        realmSet$piles_count(piles_count);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public boolean isSupport_charging() {
        return realmGet$support_charging();
    }

    public void setSupport_charging(boolean support_charging) {
        realmSet$support_charging(support_charging);
    }

    public String getStationable_type() {
        return realmGet$stationable_type();
    }

    public void setStationable_type(String stationable_type) {
        realmSet$stationable_type(stationable_type);
    }

    /**
     * These plain field reads serve unmanaged objects. The getters above rely on them being
     * overridable by the proxy, so they must stay non-final and non-private.
     */
    @Override
    public int realmGet$ac_guns_count() {
        return ac_guns_count;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public int realmGet$american_standard_count() {
        return american_standard_count;
    }

    @Override
    public int realmGet$auth_type() {
        return auth_type;
    }

    @Override
    public int realmGet$avg_stars() {
        return avg_stars;
    }

    @Override
    public int realmGet$dc_guns_count() {
        return dc_guns_count;
    }

    @Override
    public int realmGet$european_standard_count() {
        return european_standard_count;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public int realmGet$max_power() {
        return max_power;
    }

    @Override
    public int realmGet$min_power() {
        return min_power;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$national_standard_count() {
        return national_standard_count;
    }

    @Override
    public int realmGet$open_flag() {
        return open_flag;
    }

    @Override
    public int realmGet$piles_count() {
        return piles_count;
    }

    @Override
    public int realmGet$place_nature() {
        return place_nature;
    }

    @Override
    public String realmGet$service_provider_id() {
        return service_provider_id;
    }

    @Override
    public String realmGet$stationable_type() {
        return stationable_type;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public boolean realmGet$support_charging() {
        return support_charging;
    }

    @Override
    public String realmGet$tag_ids() {
        return tag_ids;
    }

    @Override
    public String realmGet$workday_period_pricings() {
        return workday_period_pricings;
    }

    /**
     * These plain field writes serve unmanaged objects. On a managed proxy the override writes to
     * the stored row instead, which needs an open Realm write transaction.
     */
    @Override
    public void realmSet$ac_guns_count(int ac_guns_count) {
        this.ac_guns_count = ac_guns_count;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$american_standard_count(int american_standard_count) {
        this.american_standard_count = american_standard_count;
    }

    @Override
    public void realmSet$auth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    @Override
    public void realmSet$avg_stars(int avg_stars) {
        this.avg_stars = avg_stars;
    }

    @Override
    public void realmSet$dc_guns_count(int dc_guns_count) {
        this.dc_guns_count = dc_guns_count;
    }

    @Override
    public void realmSet$european_standard_count(int european_standard_count) {
        this.european_standard_count = european_standard_count;
    }

    @Override
    public void realmSet$id(String id) {
        // Because id is not a primary key, changing it on a managed row just rewrites that column.
        this.id = id;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$max_power(int max_power) {
        this.max_power = max_power;
    }

    @Override
    public void realmSet$min_power(int min_power) {
        this.min_power = min_power;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$national_standard_count(int national_standard_count) {
        this.national_standard_count = national_standard_count;
    }

    @Override
    public void realmSet$open_flag(int open_flag) {
        this.open_flag = open_flag;
    }

    @Override
    public void realmSet$piles_count(int piles_count) {
        this.piles_count = piles_count;
    }

    @Override
    public void realmSet$place_nature(int place_nature) {
        this.place_nature = place_nature;
    }

    @Override
    public void realmSet$service_provider_id(String service_provider_id) {
        this.service_provider_id = service_provider_id;
    }

    @Override
    public void realmSet$stationable_type(String stationable_type) {
        this.stationable_type = stationable_type;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$support_charging(boolean support_charging) {
        this.support_charging = support_charging;
    }

    @Override
    public void realmSet$tag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    @Override
    public void realmSet$workday_period_pricings(String workday_period_pricings) {
        this.workday_period_pricings = workday_period_pricings;
    }
}
