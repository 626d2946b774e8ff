/*
 * Wraps one result string, which stays null until set.
 */
package cn.talvilia.coremodel.http.entities;

public class CommonPlainData {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
