/*
 * Carries a list of banner activities between Android components by flattening it into a Parcel.
 * writeToParcel writes the list with writeTypedList, and each ActivitiesBean writes four strings
 * followed by its OpenWayDataBean. Each CREATOR rebuilds its type through the protected Parcel
 * constructor, which reads the same fields in the same order. The public no-argument constructors
 * build empty objects whose fields are set through the setters.
 */
package cn.talvilia.coremodel.http.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Banner activities shown in a dialog; passed to the dialog as a Parcelable.
 */
public class BannerActivitiesData implements Parcelable {

    /**
     * Null until set; writeTypedList records a null list and createTypedArrayList turns it back
     * into null.
     */
    private List<ActivitiesBean> activities;

    public BannerActivitiesData() {
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.activities);
    }

    protected BannerActivitiesData(Parcel in) {
        // createTypedArrayList uses ActivitiesBean.CREATOR for each element, pairing with
        // writeTypedList above; the result is an ArrayList.
        this.activities = in.createTypedArrayList(ActivitiesBean.CREATOR);
    }

    /**
     * The framework calls createFromParcel to rebuild an object and newArray to size arrays of
     * this type.
     */
    public static final Parcelable.Creator<BannerActivitiesData> CREATOR = new Parcelable.Creator<BannerActivitiesData>() {
        @Override
        public BannerActivitiesData createFromParcel(Parcel source) {
            return new BannerActivitiesData(source);
        }

        @Override
        public BannerActivitiesData[] newArray(int size) {
            return new BannerActivitiesData[size];
        }
    };

    /**
     * One banner entry: id, name, image, openWay and the data for that open way; openWay is a
     * plain string and nothing here checks it against openWayData.
     */
    public static class ActivitiesBean implements Parcelable {
        private String id;
        private String name;
        private String image;
        private String openWay;
        private OpenWayDataBean openWayData;

        public ActivitiesBean() {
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getOpenWay() {
            return openWay;
        }

        public void setOpenWay(String openWay) {
            this.openWay = openWay;
        }

        public OpenWayDataBean getOpenWayData() {
            return openWayData;
        }

        public void setOpenWayData(OpenWayDataBean openWayData) {
            this.openWayData = openWayData;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order id, name, image, openWay, openWayData must match the reads in
            // ActivitiesBean(Parcel); moving one field without the other shifts every later value.
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.image);
            dest.writeString(this.openWay);
            // writeParcelable stores the class name before the contents, so a null openWayData is
            // written as a marker and read back as null.
            dest.writeParcelable(this.openWayData, flags);
        }

        protected ActivitiesBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.image = in.readString();
            this.openWay = in.readString();
            // The class loader lets readParcelable find OpenWayDataBean by the name written above.
            this.openWayData = in.readParcelable(OpenWayDataBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ActivitiesBean> CREATOR = new Parcelable.Creator<ActivitiesBean>() {
            @Override
            public ActivitiesBean createFromParcel(Parcel source) {
                return new ActivitiesBean(source);
            }

            @Override
            public ActivitiesBean[] newArray(int size) {
                return new ActivitiesBean[size];
            }
        };
    }

    /**
     * Holds only the page URL for an activity; its one string is the whole parcel content.
     */
    public static class OpenWayDataBean implements Parcelable {
        private String pageUrl;

        public OpenWayDataBean() {
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pageUrl);
        }

        protected OpenWayDataBean(Parcel in) {
            this.pageUrl = in.readString();
        }

        public static final Parcelable.Creator<OpenWayDataBean> CREATOR = new Parcelable.Creator<OpenWayDataBean>() {
            @Override
            public OpenWayDataBean createFromParcel(Parcel source) {
                return new OpenWayDataBean(source);
            }

            @Override
            public OpenWayDataBean[] newArray(int size) {
                return new OpenWayDataBean[size];
            }
        };
    }
}
