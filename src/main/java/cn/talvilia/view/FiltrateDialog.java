/*
 * Dialog that collects a transaction type and a date range and reports them as a query string. The
 * views exist only after onCreate inflates the binding, wires every option to onClick and calls
 * reset. onClick routes each tap to selectType, selectMonths, pickDate, reset or submit. These all
 * work on the shared transactionType, beginDate and endDate fields and keep one highlighted view
 * per group through markSelected. submit formats the range, notifies the listener and dismisses
 * the dialog.
 */
package cn.talvilia.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import cn.talvilia.luckypower.databinding.MyWalletPaymentDetailFiltrateViewBinding;

import com.klc.cdz.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog filtering the wallet records by transaction type and date range. Submitting hands
 * the listener the query ("?begin_date=…&end_date=…", plus "&transaction_type=…" unless all
 * types are chosen) and the range text to show.
 */
public class FiltrateDialog extends Dialog implements View.OnClickListener {
    public interface FiltrateListener {
        void onFiltrateChanged(String param, String text);
    }

    /**
     * Kept for inflating, for colours and for the date picker.
     */
    private Context context;
    private MyWalletPaymentDetailFiltrateViewBinding binding;
    private FiltrateListener listener;
    /**
     * Shared by the on-screen dates and the query, so both always show the same yyyy-MM-dd text.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Empty means no type filter; submit then leaves transaction_type out.
     */
    private String transactionType = "";
    /**
     * The highlighted option in each group. The range entry is null after a manual date pick.
     */
    private TextView selectedTypeView;
    private TextView selectedRangeView;
    private Calendar beginDate = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();

    public FiltrateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be set before submit; with no listener, submit only dismisses the dialog.
     */
    public void OnFiltrateDataChangeListener(FiltrateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.my_wallet_payment_detail_filtrate_view_layout, null, false);
        setContentView(binding.getRoot());
        binding.filterTypeAllText.setOnClickListener(this);
        binding.filterTypeTopupText.setOnClickListener(this);
        binding.filterTypeConsumeText.setOnClickListener(this);
        binding.refundText.setOnClickListener(this);
        binding.groupText.setOnClickListener(this);
        binding.individualText.setOnClickListener(this);
        binding.timeRangeOneMonthText.setOnClickListener(this);
        binding.timeRangeThreeMonthsText.setOnClickListener(this);
        binding.timeRangeSixMonthsText.setOnClickListener(this);
        binding.dateStartText.setOnClickListener(this);
        binding.dateEndText.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        // Sets the initial type and range and writes the dates into their views.
        reset();
    }

    @Override
    public void show() {
        super.show();
        // Applied after show on every call: the dialog is anchored at the bottom, full width, with
        // content height.
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.filterTypeAllText) {
            // Each option maps to the code sent as transaction_type; the all option clears the
            // filter.
            selectType(binding.filterTypeAllText, "");
        } else if (view == binding.filterTypeTopupText) {
            selectType(binding.filterTypeTopupText, "top_up");
        } else if (view == binding.filterTypeConsumeText) {
            selectType(binding.filterTypeConsumeText, "charge_consume");
        } else if (view == binding.refundText) {
            selectType(binding.refundText, "refund");
        } else if (view == binding.groupText) {
            selectType(binding.groupText, "group");
        } else if (view == binding.individualText) {
            selectType(binding.individualText, "user");
        } else if (view == binding.timeRangeOneMonthText) {
            selectMonths(binding.timeRangeOneMonthText, 1);
        } else if (view == binding.timeRangeThreeMonthsText) {
            selectMonths(binding.timeRangeThreeMonthsText, 3);
        } else if (view == binding.timeRangeSixMonthsText) {
            selectMonths(binding.timeRangeSixMonthsText, 6);
        } else if (view == binding.dateStartText) {
            pickDate(true);
        } else if (view == binding.dateEndText) {
            pickDate(false);
        } else if (view == binding.resetButton) {
            reset();
        } else if (view == binding.submitButton) {
            submit();
        }
    }

    /**
     * Back to all types and the last month, the range the records screen opens with.
     */
    private void reset() {
        selectType(binding.filterTypeAllText, "");
        selectMonths(binding.timeRangeOneMonthText, 1);
    }

    private void selectType(TextView view, String type) {
        transactionType = type;
        selectedTypeView = markSelected(selectedTypeView, view);
    }

    private void selectMonths(TextView view, int months) {
        // Creates fresh instances each time, so an earlier manual pick on the old objects is
        // discarded.
        endDate = Calendar.getInstance();
        beginDate = Calendar.getInstance();
        // Calendar pins a month-end day to the last day of a shorter target month.
        beginDate.add(Calendar.MONTH, -months);
        selectedRangeView = markSelected(selectedRangeView, view);
        showDates();
    }

    /**
     * Un-highlights previous and highlights current, tolerating null for either, and returns
     * current for the caller to store.
     */
    private TextView markSelected(TextView previous, TextView current) {
        if (previous != null) {
            previous.setSelected(false);
            previous.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        }
        if (current != null) {
            current.setSelected(true);
            current.setTextColor(ContextCompat.getColor(context, R.color.app_main_color));
        }
        return current;
    }

    /**
     * A picked date replaces the preset range; a start after the end moves the other end along.
     */
    private void pickDate(final boolean isBegin) {
        // The picker edits whichever Calendar object the field holds when it opens, and starts on
        // that object's value.
        final Calendar date = isBegin ? beginDate : endDate;
        DatePickerDialog pickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, as Calendar's do, so they pass straight through.
                date.set(year, month, dayOfMonth);
                // Keeps begin no later than end by moving the other bound. A start picked after
                // the end makes the end equal to it, and an end picked before the start moves the
                // start back to it.
                if (beginDate.after(endDate)) {
                    if (isBegin) {
                        endDate.setTime(beginDate.getTime());
                    } else {
                        beginDate.setTime(endDate.getTime());
                    }
                }
                // A custom date no longer matches a preset, so the range highlight is cleared.
                selectedRangeView = markSelected(selectedRangeView, null);
                showDates();
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be chosen.
        pickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        pickerDialog.show();
    }

    private void showDates() {
        binding.dateStartText.setText(dateFormat.format(beginDate.getTime()));
        binding.dateEndText.setText(dateFormat.format(endDate.getTime()));
    }

    private void submit() {
        String begin = dateFormat.format(beginDate.getTime());
        String end = dateFormat.format(endDate.getTime());
        // The result has the form ?begin_date=B&end_date=E, followed by &transaction_type=refund
        // when the refund option is chosen.
        String param = "?begin_date=" + begin + "&end_date=" + end;
        if (transactionType.length() > 0) {
            param += "&transaction_type=" + transactionType;
        }
        if (listener != null) {
            // The display text is the two dates joined by " - ".
            listener.onFiltrateChanged(param, begin + " - " + end);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }
}
