/*
 * Holds an error reply as a numeric code and a message string; code reads 0 and error null until
 * set.
 */
package cn.talvilia.coremodel.http.entities;

public class CommonErrorData {
    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
