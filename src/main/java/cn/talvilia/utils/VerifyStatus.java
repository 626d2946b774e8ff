/*
 * Pairs each verification status code with its display label; labelOfCode scans the constants for
 * an exact code match and returns the placeholder label when none matches, null included.
 */
package cn.talvilia.utils;

public enum VerifyStatus {
    unverified("unverified", "未审核"),
    verifying("verifying", "审核中"),
    verified("verified", "已认证"),
    rejected("rejected", "审核未通过");

    private String code;
    private String label;

    VerifyStatus(String t, String s) {
        this.code = t;
        this.label = s;
    }

    public static String labelOfCode(String code) {
        for (VerifyStatus status : VerifyStatus.values()) {
            if (status.code.equals(code)) {
                return status.label;
            }
        }
        return "未知";
    }

    /**
     * Mutates the shared enum constant, so every later labelOfCode lookup in the app sees the new
     * code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String s) {
        this.label = s;
    }
}
