/*
 * Plain holder for two string settings, read and written through getters and setters with no
 * checks or conversion. Both fields stay null until set.
 */
package cn.talvilia.coremodel.http.entities;

public class GroupDiscountPaySettingData {
    private String priorityDiscountType;
    private String autoDiscount;

    public String getPriorityDiscountType() {
        return priorityDiscountType;
    }

    public void setPriorityDiscountType(String priorityDiscountType) {
        this.priorityDiscountType = priorityDiscountType;
    }

    public String getAutoDiscount() {
        return autoDiscount;
    }

    public void setAutoDiscount(String autoDiscount) {
        this.autoDiscount = autoDiscount;
    }
}
