/*
 * Carries a single boolean result, which is false until setResult is called.
 */
package cn.talvilia.coremodel.http.entities;

public class FavouriteData {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
