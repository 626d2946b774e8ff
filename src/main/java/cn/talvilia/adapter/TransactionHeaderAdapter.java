/*
 * Supplies a sticky-header list with transaction rows grouped by the value parseIsoDate gives for
 * each record's creation time. getHeaderId turns that value into a long, so neighbouring rows with
 * equal ids share one sticky header. getHeaderView fills that header from the summary whose month
 * matches. Body rows are built as in the plain transaction list, showing the time, a mapped type
 * label and a signed, coloured amount.
 */
package cn.talvilia.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.talvilia.coremodel.http.entities.PaymentDetailStatisticalData;
import cn.talvilia.coremodel.http.entities.TransactionRecordData;
import cn.talvilia.luckypower.databinding.PaymentDetailListBodyItemLayoutBinding;
import cn.talvilia.luckypower.databinding.PaymentDetailListHeadersItemLayoutBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.StatusMappers;

import com.klc.cdz.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class TransactionHeaderAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private List<TransactionRecordData.ResultsBean> records;
    /**
     * Per-month totals. A summary is matched to a record when getMonth equals the parseIsoDate
     * result for the record's creation time.
     */
    private List<PaymentDetailStatisticalData> summaries;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Like bodyBinding, refers to the last header bound and is reassigned on every call.
     */
    private PaymentDetailListHeadersItemLayoutBinding headerBinding;
    private PaymentDetailListBodyItemLayoutBinding bodyBinding;

    public TransactionHeaderAdapter(Context context, List<TransactionRecordData.ResultsBean> records, List<PaymentDetailStatisticalData> summaries) {
        this.context = context;
        this.records = records;
        this.summaries = summaries;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View getHeaderView(int p, View view, ViewGroup viewGroup) {//headerView
        if (view == null) {
            headerBinding = DataBindingUtil.inflate(inflater, R.layout.payment_detail_list_headers_item_layout, viewGroup, false);
        } else {
            headerBinding = (PaymentDetailListHeadersItemLayoutBinding) DataBindingUtil.bind(view);
        }

        // With no summaries the header is returned without setting any of its text.
        if (summaries.size() == 0) {
            return headerBinding.getRoot();
        } else {
            TransactionRecordData.ResultsBean transactionRecord = records.get(p);
            // Every summary is checked, with no early exit, so if several share the month the last
            // match's values are the ones shown.
            for (PaymentDetailStatisticalData summary : summaries) {
                if (CommonUtils.parseIsoDate(transactionRecord.getCreatedAt()).equals(summary.getMonth())) {
                    // The header label comes from the record's own timestamp formatted to year and
                    // month, not from the summary.
                    String date = CommonUtils.formatTimestamp(transactionRecord.getCreatedAt(), "yyyy年MM月");
                    headerBinding.paymentTime.setText(date);
                    headerBinding.rechargeMoney.setText(String.valueOf(summary.getTopUp()));
                    headerBinding.payMoney.setText(String.valueOf(summary.getPay()));
                }
            }
            return headerBinding.getRoot();
        }
    }

    @Override
    public long getHeaderId(int p) {
        TransactionRecordData.ResultsBean transactionRecord = records.get(p);
        // Rows in one group must return equal ids. Long.parseLong needs parseIsoDate to return a
        // string of digits and throws NumberFormatException otherwise.
        return Long.parseLong(CommonUtils.parseIsoDate(transactionRecord.getCreatedAt()));
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionRecordData.ResultsBean transactionRecord = records.get(position);

        if (convertView == null) {
            bodyBinding = DataBindingUtil.inflate(inflater, R.layout.payment_detail_list_body_item_layout, parent, false);
        } else {
            bodyBinding = (PaymentDetailListBodyItemLayoutBinding) DataBindingUtil.bind(convertView);
        }

        bodyBinding.paymentTime.setText(CommonUtils.formatTimestamp(transactionRecord.getCreatedAt(), "yyyy-MM-dd / HH:mm"));
        bodyBinding.paymentType.setText(StatusMappers.walletActionTextRes(transactionRecord.getTransactionType()));
        // The amount text is parsed only to choose the sign and colour; the display keeps the
        // original string.
        double moneyValue = Double.parseDouble(transactionRecord.getAmount());
        String moneyText;
        int moneyTextColor;
        // For example "8" shows as "+8" in app_main_color, while "0" or "-8" shows as given in
        // mine_shaft.
        if (moneyValue > 0) {
            moneyText = "+" + transactionRecord.getAmount();
            moneyTextColor = context.getResources().getColor(R.color.app_main_color);
        } else {
            moneyText = transactionRecord.getAmount();
            moneyTextColor = context.getResources().getColor(R.color.mine_shaft);
        }

        bodyBinding.paymentMoney.setText(moneyText);
        bodyBinding.paymentMoney.setTextColor(moneyTextColor);

        return bodyBinding.getRoot();
    }
}
