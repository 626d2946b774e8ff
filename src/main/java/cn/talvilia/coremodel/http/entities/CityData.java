/*
 * Holds a city's name, code and coordinates, and serves the city to the indexable list library as
 * an IndexableEntity.
 */
package cn.talvilia.coremodel.http.entities;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityData implements IndexableEntity {
    private String name;
    private String code;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    /** The picker's index groups cities by their name. */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * Because getFieldIndexBy returns name, setName also changes the key the city is indexed
     * under.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
