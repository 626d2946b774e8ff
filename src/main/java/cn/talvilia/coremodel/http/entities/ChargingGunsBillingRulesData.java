/*
 * Parcelable model of charging billing rules with three rule sets: a base rule, a special rule
 * paired with a list of week values, and today's rule. Each set holds a list of PeriodPricingsBean
 * time slots. Each class writes its fields to a Parcel in a fixed order, and a protected Parcel
 * constructor, called through that class's public static CREATOR, reads them back in the same
 * order. The outer class parcels its three beans with writeParcelable. Each bean parcels its own
 * lists with writeTypedList or writeList, so the whole graph travels as one nested Parcel.
 */
package cn.talvilia.coremodel.http.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChargingGunsBillingRulesData implements Parcelable {

    /**
     * Any of the three rules may be null. writeParcelable records a null marker, and
     * readParcelable then returns null for that rule.
     */
    private BillingRuleBean billingRule;
    private SpecialBillingRuleBean specialBillingRule;
    private TodayBillingRuleBean todayBillingRule;

    public BillingRuleBean getBillingRule() {
        return billingRule;
    }

    public void setBillingRule(BillingRuleBean billingRule) {
        this.billingRule = billingRule;
    }

    public SpecialBillingRuleBean getSpecialBillingRule() {
        return specialBillingRule;
    }

    public void setSpecialBillingRule(SpecialBillingRuleBean specialBillingRule) {
        this.specialBillingRule = specialBillingRule;
    }

    public TodayBillingRuleBean getTodayBillingRule() {
        return todayBillingRule;
    }

    public void setTodayBillingRule(TodayBillingRuleBean todayBillingRule) {
        this.todayBillingRule = todayBillingRule;
    }

    public ChargingGunsBillingRulesData() {
    }

    @Override
    public String toString() {
        return "ChargingGunsBillingRulesData{" +
                "billingRule=" + billingRule +
                ", specialBillingRule=" + specialBillingRule +
                ", todayBillingRule=" + todayBillingRule +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means none of these objects carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order billingRule, specialBillingRule, todayBillingRule must match the read
        // order in the Parcel constructor. A swap would rebuild the wrong rule type or fail to
        // read.
        dest.writeParcelable(this.billingRule, flags);
        dest.writeParcelable(this.specialBillingRule, flags);
        dest.writeParcelable(this.todayBillingRule, flags);
    }

    protected ChargingGunsBillingRulesData(Parcel in) {
        // writeParcelable stores the class name, and the given class loader is used to find that
        // class and its CREATOR when reading.
        this.billingRule = in.readParcelable(BillingRuleBean.class.getClassLoader());
        this.specialBillingRule = in.readParcelable(SpecialBillingRuleBean.class.getClassLoader());
        this.todayBillingRule = in.readParcelable(TodayBillingRuleBean.class.getClassLoader());
    }

    /**
     * Android locates this public static field by the name CREATOR to rebuild the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<ChargingGunsBillingRulesData> CREATOR = new Parcelable.Creator<ChargingGunsBillingRulesData>() {
        @Override
        public ChargingGunsBillingRulesData createFromParcel(Parcel source) {
            return new ChargingGunsBillingRulesData(source);
        }

        @Override
        public ChargingGunsBillingRulesData[] newArray(int size) {
            return new ChargingGunsBillingRulesData[size];
        }
    };

    /**
     * Base billing rule, holding only its list of period prices.
     */
    public static class BillingRuleBean implements Parcelable {
        private List<PeriodPricingsBean> periodPricings;

        public List<PeriodPricingsBean> getPeriodPricings() {
            return periodPricings;
        }

        public void setPeriodPricings(List<PeriodPricingsBean> periodPricings) {
            this.periodPricings = periodPricings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the length and then each element through its own
            // writeToParcel. A null list is written as length -1.
            dest.writeTypedList(this.periodPricings);
        }

        public BillingRuleBean() {
        }

        protected BillingRuleBean(Parcel in) {
            // Each element is rebuilt with PeriodPricingsBean.CREATOR. A length of -1 gives a null
            // list, so null survives the round trip.
            this.periodPricings = in.createTypedArrayList(PeriodPricingsBean.CREATOR);
        }

        public static final Parcelable.Creator<BillingRuleBean> CREATOR = new Parcelable.Creator<BillingRuleBean>() {
            @Override
            public BillingRuleBean createFromParcel(Parcel source) {
                return new BillingRuleBean(source);
            }

            @Override
            public BillingRuleBean[] newArray(int size) {
                return new BillingRuleBean[size];
            }
        };

        @Override
        public String toString() {
            return "BillingRuleBean{" +
                    "periodPricings=" + periodPricings +
                    '}';
        }
    }

    /**
     * Special billing rule pairing a list of week values with its own period prices.
     */
    public static class SpecialBillingRuleBean implements Parcelable {

        private List<Integer> weeks;
        private List<PeriodPricingsBean> periodPricings;

        public List<Integer> getWeeks() {
            return weeks;
        }

        public void setWeeks(List<Integer> weeks) {
            this.weeks = weeks;
        }

        public List<PeriodPricingsBean> getPeriodPricings() {
            return periodPricings;
        }

        public void setPeriodPricings(List<PeriodPricingsBean> periodPricings) {
            this.periodPricings = periodPricings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList tags each Integer with its type. The order, weeks before periodPricings,
            // must match the constructor.
            dest.writeList(this.weeks);
            dest.writeTypedList(this.periodPricings);
        }

        public SpecialBillingRuleBean() {
        }

        protected SpecialBillingRuleBean(Parcel in) {
            // readList only appends to an existing list, so the list is created first. A null
            // weeks is written as -1 and read back as an empty list, not null.
            this.weeks = new ArrayList<Integer>();
            in.readList(this.weeks, Integer.class.getClassLoader());
            this.periodPricings = in.createTypedArrayList(PeriodPricingsBean.CREATOR);
        }

        public static final Parcelable.Creator<SpecialBillingRuleBean> CREATOR = new Parcelable.Creator<SpecialBillingRuleBean>() {
            @Override
            public SpecialBillingRuleBean createFromParcel(Parcel source) {
                return new SpecialBillingRuleBean(source);
            }

            @Override
            public SpecialBillingRuleBean[] newArray(int size) {
                return new SpecialBillingRuleBean[size];
            }
        };

        @Override
        public String toString() {
            return "SpecialBillingRuleBean{" +
                    "weeks=" + weeks +
                    ", periodPricings=" + periodPricings +
                    '}';
        }
    }

    /**
     * Today's billing rule, built and parceled exactly like BillingRuleBean.
     */
    public static class TodayBillingRuleBean implements Parcelable {
        private List<PeriodPricingsBean> periodPricings;

        public List<PeriodPricingsBean> getPeriodPricings() {
            return periodPricings;
        }

        public void setPeriodPricings(List<PeriodPricingsBean> periodPricings) {
            this.periodPricings = periodPricings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.periodPricings);
        }

        public TodayBillingRuleBean() {
        }

        protected TodayBillingRuleBean(Parcel in) {
            this.periodPricings = in.createTypedArrayList(PeriodPricingsBean.CREATOR);
        }

        public static final Parcelable.Creator<TodayBillingRuleBean> CREATOR = new Parcelable.Creator<TodayBillingRuleBean>() {
            @Override
            public TodayBillingRuleBean createFromParcel(Parcel source) {
                return new TodayBillingRuleBean(source);
            }

            @Override
            public TodayBillingRuleBean[] newArray(int size) {
                return new TodayBillingRuleBean[size];
            }
        };

        @Override
        public String toString() {
            return "TodayBillingRuleBean{" +
                    "periodPricings=" + periodPricings +
                    '}';
        }
    }

    /**
     * One priced time slot. It holds begin and end times as strings and as minute counts, charge,
     * service and total prices with their unit strings, a time type, a list of energy-loss strings
     * and a current flag.
     */
    public static class PeriodPricingsBean implements Parcelable {
        private String beginTime;
        private String endTime;
        /**
         * The minute fields are set separately from the string times, and nothing in this class
         * derives one from the other.
         */
        private int beginTimeMinutes;
        private int endTimeMinutes;
        private double chargePrice;
        private double servicePrice;
        /**
         * Stored as received. It is not computed here from chargePrice and servicePrice.
         */
        private double totalPrice;
        private String chargePriceUnit;
        private String servicePriceUnit;
        private String timeType;
        private List<String> energyLoss;
        /**
         * The current flag is parceled but left out of toString.
         */
        private boolean current;

        public boolean isCurrent() {
            return current;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }


        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getBeginTimeMinutes() {
            return beginTimeMinutes;
        }

        public void setBeginTimeMinutes(int beginTimeMinutes) {
            this.beginTimeMinutes = beginTimeMinutes;
        }

        public int getEndTimeMinutes() {
            return endTimeMinutes;
        }

        public void setEndTimeMinutes(int endTimeMinutes) {
            this.endTimeMinutes = endTimeMinutes;
        }

        public double getChargePrice() {
            return chargePrice;
        }

        public void setChargePrice(double chargePrice) {
            this.chargePrice = chargePrice;
        }

        public double getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(double servicePrice) {
            this.servicePrice = servicePrice;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getChargePriceUnit() {
            return chargePriceUnit;
        }

        public void setChargePriceUnit(String chargePriceUnit) {
            this.chargePriceUnit = chargePriceUnit;
        }

        public String getServicePriceUnit() {
            return servicePriceUnit;
        }

        public void setServicePriceUnit(String servicePriceUnit) {
            this.servicePriceUnit = servicePriceUnit;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        public List<String> getEnergyLoss() {
            return energyLoss;
        }

        public void setEnergyLoss(List<String> energyLoss) {
            this.energyLoss = energyLoss;
        }

        public PeriodPricingsBean() {
        }

        @Override
        public String toString() {
            return "PeriodPricingsBean{" +
                    "beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", beginTimeMinutes=" + beginTimeMinutes +
                    ", endTimeMinutes=" + endTimeMinutes +
                    ", chargePrice=" + chargePrice +
                    ", servicePrice=" + servicePrice +
                    ", totalPrice=" + totalPrice +
                    ", chargePriceUnit='" + chargePriceUnit + '\'' +
                    ", servicePriceUnit='" + servicePriceUnit + '\'' +
                    ", timeType='" + timeType + '\'' +
                    ", energyLoss=" + energyLoss +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out in declaration order, and the Parcel constructor reads them in the
            // same order. A new field must be added at the same position in both places, or every
            // later value shifts.
            dest.writeString(this.beginTime);
            dest.writeString(this.endTime);
            dest.writeInt(this.beginTimeMinutes);
            dest.writeInt(this.endTimeMinutes);
            dest.writeDouble(this.chargePrice);
            dest.writeDouble(this.servicePrice);
            dest.writeDouble(this.totalPrice);
            dest.writeString(this.chargePriceUnit);
            dest.writeString(this.servicePriceUnit);
            dest.writeString(this.timeType);
            // A null list is written as -1, and createStringArrayList turns it back into null.
            dest.writeStringList(this.energyLoss);
            // The boolean is sent as one byte, 1 or 0. Reading treats any nonzero byte as true.
            dest.writeByte(this.current ? (byte) 1 : (byte) 0);
        }

        protected PeriodPricingsBean(Parcel in) {
            this.beginTime = in.readString();
            this.endTime = in.readString();
            this.beginTimeMinutes = in.readInt();
            this.endTimeMinutes = in.readInt();
            this.chargePrice = in.readDouble();
            this.servicePrice = in.readDouble();
            this.totalPrice = in.readDouble();
            this.chargePriceUnit = in.readString();
            this.servicePriceUnit = in.readString();
            this.timeType = in.readString();
            this.energyLoss = in.createStringArrayList();
            this.current = in.readByte() != 0;
        }

        /**
         * Creator resolves to Parcelable.Creator because this class implements Parcelable.
         */
        public static final Creator<PeriodPricingsBean> CREATOR = new Creator<PeriodPricingsBean>() {
            @Override
            public PeriodPricingsBean createFromParcel(Parcel source) {
                return new PeriodPricingsBean(source);
            }

            @Override
            public PeriodPricingsBean[] newArray(int size) {
                return new PeriodPricingsBean[size];
            }
        };
    }
}
