/*
 * Parcelable model of one operator list entry: id, full and short names, icon URL, an int orders
 * value and a nested ReceiptSettingBean. writeToParcel writes the fields in a fixed order, and the
 * protected Parcel constructor, called through the public static CREATOR, reads them back in that
 * order. The nested bean goes through writeParcelable and readParcelable, which delegate to its
 * own writeToParcel, Parcel constructor and CREATOR. Both classes also have a no-argument
 * constructor so their fields can be filled through setters.
 */
package cn.talvilia.coremodel.http.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OperatorListItemData implements Parcelable {

    private String id;
    private String name;
    private String shortName;
    private String iconUrl;
    private int orders;
    private ReceiptSettingBean receiptSetting;

    public OperatorListItemData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public ReceiptSettingBean getReceiptSetting() {
        return receiptSetting;
    }

    public void setReceiptSetting(ReceiptSettingBean receiptSetting) {
        this.receiptSetting = receiptSetting;
    }

    /**
     * Appends receiptSetting through string concatenation, so a null value is printed as "null".
     */
    @Override
    public String toString() {
        return "OperatorListItemData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", orders=" + orders +
                ",receiptSetting=" + receiptSetting +
                '}';
    }

    /**
     * The read order must mirror writeToParcel exactly: id, name, shortName, iconUrl, orders,
     * receiptSetting. A mismatch shifts every later field.
     */
    protected OperatorListItemData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.iconUrl = in.readString();
        this.orders = in.readInt();
        // The class loader lets readParcelable find ReceiptSettingBean from the class name that
        // writeParcelable recorded. A null receiptSetting comes back as null.
        this.receiptSetting = in.readParcelable(ReceiptSettingBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.orders);
        dest.writeParcelable(this.receiptSetting, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried.
        return 0;
    }

    /**
     * Receipt options for an operator: a notice text, an int minimum amount, receipt content and
     * the list of supported receipt type strings.
     */
    public static class ReceiptSettingBean implements Parcelable{

        private String notice;
        private int minAmount;
        private String receiptContent;
        private List<String> supportedReceiptTypes;

        public ReceiptSettingBean() {
        }

        @Override
        public String toString() {
            return "ReceiptSettingBean{" +
                    "notice='" + notice + '\'' +
                    ", minAmount=" + minAmount +
                    ", receiptContent='" + receiptContent + '\'' +
                    ", supportedReceiptTypes=" + supportedReceiptTypes +
                    '}';
        }

        protected ReceiptSettingBean(Parcel in) {
            // The order notice, minAmount, receiptContent, supportedReceiptTypes must match
            // writeToParcel below.
            notice = in.readString();
            minAmount = in.readInt();
            receiptContent = in.readString();
            // A list written as null, length -1, is read back as null.
            supportedReceiptTypes = in.createStringArrayList();
        }

        public static final Creator<ReceiptSettingBean> CREATOR = new Creator<ReceiptSettingBean>() {
            @Override
            public ReceiptSettingBean createFromParcel(Parcel in) {
                return new ReceiptSettingBean(in);
            }

            @Override
            public ReceiptSettingBean[] newArray(int size) {
                return new ReceiptSettingBean[size];
            }
        };

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(int minAmount) {
            this.minAmount = minAmount;
        }

        public String getReceiptContent() {
            return receiptContent;
        }

        public void setReceiptContent(String receiptContent) {
            this.receiptContent = receiptContent;
        }

        public List<String> getSupportedReceiptTypes() {
            return supportedReceiptTypes;
        }

        public void setSupportedReceiptTypes(List<String> supportedReceiptTypes) {
            this.supportedReceiptTypes = supportedReceiptTypes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(notice);
            dest.writeInt(minAmount);
            dest.writeString(receiptContent);
            dest.writeStringList(supportedReceiptTypes);
        }
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild parcelled
     * instances. Where it sits in the class does not matter.
     */
    public static final Creator<OperatorListItemData> CREATOR = new Creator<OperatorListItemData>() {
        @Override
        public OperatorListItemData createFromParcel(Parcel in) {
            return new OperatorListItemData(in);
        }

        @Override
        public OperatorListItemData[] newArray(int size) {
            return new OperatorListItemData[size];
        }
    };

}
