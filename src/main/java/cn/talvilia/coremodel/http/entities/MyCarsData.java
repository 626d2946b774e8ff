/*
 * Wraps a list of car entries, each holding an id, a plate number, a status, a free-text
 * otherCarType and references to a brand and a type. The brand and type classes are declared
 * beside ResultsBean at the outer level, not inside it. There is no size logic, so an unset
 * results list stays null.
 */
package cn.talvilia.coremodel.http.entities;

import java.util.List;

public class MyCarsData {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private String id;
        private String plateNumber;
        private String status;
        /**
         * otherCarType is a separate free-text string kept alongside carType. Nothing here decides
         * which of the two applies, so readers must handle either one being null.
         */
        private String otherCarType;
        /**
         * Both references may be null when they have not been set, so chained calls such as
         * getCarBrand().getName() need a null check first.
         */
        private CarBrandBean carBrand;
        private CarTypeBean carType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOtherCarType() {
            return otherCarType;
        }

        public void setOtherCarType(String otherCarType) {
            this.otherCarType = otherCarType;
        }

        public CarBrandBean getCarBrand() {
            return carBrand;
        }

        public void setCarBrand(CarBrandBean carBrand) {
            this.carBrand = carBrand;
        }

        public CarTypeBean getCarType() {
            return carType;
        }

        public void setCarType(CarTypeBean carType) {
            this.carType = carType;
        }
    }

    /**
     * The brand carries a name and an icon string, while CarTypeBean carries only a name.
     */
    public static class CarBrandBean {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class CarTypeBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
