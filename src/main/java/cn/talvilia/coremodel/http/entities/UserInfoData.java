package cn.talvilia.coremodel.http.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The signed-in user's profile, passed between screens as a Parcelable.
 */
public class UserInfoData implements Parcelable {

    private String id;
    private String nickName;
    private String mobile;
    private String gender;
    private String iconUrl;
    private String userType;
    private String inviteUserActivityId;
    private List<OauthsBean> oauths;

    public UserInfoData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getInviteUserActivityId() {
        return inviteUserActivityId;
    }

    public void setInviteUserActivityId(String inviteUserActivityId) {
        this.inviteUserActivityId = inviteUserActivityId;
    }

    public List<OauthsBean> getOauths() {
        return oauths;
    }

    public void setOauths(List<OauthsBean> oauths) {
        this.oauths = oauths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.mobile);
        dest.writeString(this.gender);
        dest.writeString(this.iconUrl);
        dest.writeString(this.userType);
        dest.writeString(this.inviteUserActivityId);
        dest.writeTypedList(this.oauths);
    }

    protected UserInfoData(Parcel in) {
        this.id = in.readString();
        this.nickName = in.readString();
        this.mobile = in.readString();
        this.gender = in.readString();
        this.iconUrl = in.readString();
        this.userType = in.readString();
        this.inviteUserActivityId = in.readString();
        this.oauths = in.createTypedArrayList(OauthsBean.CREATOR);
    }

    public static final Parcelable.Creator<UserInfoData> CREATOR = new Parcelable.Creator<UserInfoData>() {
        @Override
        public UserInfoData createFromParcel(Parcel source) {
            return new UserInfoData(source);
        }

        @Override
        public UserInfoData[] newArray(int size) {
            return new UserInfoData[size];
        }
    };

    public static class OauthsBean implements Parcelable {
        private String id;
        private String gateway;
        private String nickName;

        public OauthsBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.gateway);
            dest.writeString(this.nickName);
        }

        protected OauthsBean(Parcel in) {
            this.id = in.readString();
            this.gateway = in.readString();
            this.nickName = in.readString();
        }

        public static final Parcelable.Creator<OauthsBean> CREATOR = new Parcelable.Creator<OauthsBean>() {
            @Override
            public OauthsBean createFromParcel(Parcel source) {
                return new OauthsBean(source);
            }

            @Override
            public OauthsBean[] newArray(int size) {
                return new OauthsBean[size];
            }
        };
    }

    public static class UserGroupsBean {

        public static class WorkflowTransitionsBean {
            private int createdTime;

            public int getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(int createdTime) {
                this.createdTime = createdTime;
            }
        }
    }
}
