/*
 * Extends TransactionRecordData with an order amount total, an order count and a top-up amount
 * total. All three are strings, including the count, so sums and comparisons need parsing, and an
 * unset total is null rather than zero.
 */
package cn.talvilia.coremodel.http.entities;

/** The records with the period's totals; its results are TransactionRecordData's. */
public class NewTransactionRecordData extends TransactionRecordData {
    private String totalOrdersAmount;
    /**
     * The order count is text, not an int, so "10" sorts before "9" unless it is parsed.
     */
    private String totalOrdersCount;
    private String totalTopUpAmount;

    public String getTotalOrdersAmount() {
        return totalOrdersAmount;
    }

    public void setTotalOrdersAmount(String totalOrdersAmount) {
        this.totalOrdersAmount = totalOrdersAmount;
    }

    public String getTotalOrdersCount() {
        return totalOrdersCount;
    }

    public void setTotalOrdersCount(String totalOrdersCount) {
        this.totalOrdersCount = totalOrdersCount;
    }

    public String getTotalTopUpAmount() {
        return totalTopUpAmount;
    }

    public void setTotalTopUpAmount(String totalTopUpAmount) {
        this.totalTopUpAmount = totalTopUpAmount;
    }
}
