/*
 * Lists wallet transaction records, one row per record, with no section headers. Each row shows
 * the creation time formatted as date and time, a type label mapped from the transaction type, and
 * the amount with a sign and colour that depend on whether it is above zero. The row binding is
 * kept in a field that every getView call overwrites before use.
 */
package cn.talvilia.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.talvilia.coremodel.http.entities.TransactionRecordData;
import cn.talvilia.luckypower.databinding.PaymentDetailListBodyItemLayoutBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.StatusMappers;

import com.klc.cdz.R;

import java.util.List;

public class TransactionAdapter extends BaseAdapter {
    private List<TransactionRecordData.ResultsBean> records;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Refers only to the row bound most recently; getView reassigns it before reading it.
     */
    private PaymentDetailListBodyItemLayoutBinding bodyBinding;

    public TransactionAdapter(Context context, List<TransactionRecordData.ResultsBean> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(this.context);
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

        // New rows are inflated from the body layout without attaching to parent. Recycled rows
        // are bound again to reach their views.
        if (convertView == null) {
            bodyBinding = DataBindingUtil.inflate(inflater, R.layout.payment_detail_list_body_item_layout, parent, false);
        } else {
            bodyBinding = (PaymentDetailListBodyItemLayoutBinding) DataBindingUtil.bind(convertView);
        }

        bodyBinding.paymentTime.setText(CommonUtils.formatTimestamp(transactionRecord.getCreatedAt(), "yyyy-MM-dd / HH:mm"));
        bodyBinding.paymentType.setText(StatusMappers.walletActionTextRes(transactionRecord.getTransactionType()));
        // getAmount is a numeric string. It is parsed only to choose the sign and colour, while
        // the original text is what gets displayed.
        double moneyValue = Double.parseDouble(transactionRecord.getAmount());
        String moneyText;
        int moneyTextColor;
        // Only amounts above zero get a leading plus and app_main_color, so "12.50" shows as
        // "+12.50". Zero and negative amounts show their text unchanged in mine_shaft, so "-3.00"
        // stays "-3.00".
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
