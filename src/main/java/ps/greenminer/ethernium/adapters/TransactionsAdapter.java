/*
 * Shows a list of transactions in a RecyclerView, one row each with a status icon, a status label
 * and its colour, the formatted date and the amount. onCreateViewHolder inflates a row binding and
 * wraps it in a TransactionViewHolder. onBindViewHolder then fills that holder's views from the
 * transaction at the given position. The status code is mapped by three separate helpers for icon,
 * colour and label. Tapping a row runs a fade animation and opens a dialog for that transaction.
 */
package ps.greenminer.ethernium.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

import ps.greenminer.ethernium.FadeOutAnimation;
import ps.greenminer.ethernium.R;
import ps.greenminer.ethernium.databinding.TranzactionElementBinding;
import ps.greenminer.ethernium.dialogs.CustomDialogAppelation;
import ps.greenminer.ethernium.models.Transaction;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {
    private List<Transaction> transactions;
    /**
     * Overwritten on every inflation, so it only ever refers to the most recently created row;
     * binding reads each holder's own binding instead.
     */
    private TranzactionElementBinding tranzactionElementBinding;

    public TransactionsAdapter(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        tranzactionElementBinding = TranzactionElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TransactionViewHolder(tranzactionElementBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, final int position) {
        // Bind into the holder's own views, not the last inflated ones
        TranzactionElementBinding tranzactionElementBinding = holder.binding;
        tranzactionElementBinding.imageView6.setImageResource(checkResources(transactions.get(position).getStatus()));
        // A new formatter is built on every bind; the pattern gives 24-hour time, for example
        // 2024-01-05 14:03:09.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tranzactionElementBinding.name.setText(tranzactionElementBinding.name.getContext().getResources().getString(R.string.date));
        tranzactionElementBinding.num.setText(sdf.format(transactions.get(position).getDate()));
        tranzactionElementBinding.value.setText(tranzactionElementBinding.value.getContext().getResources().getString(R.string.summ));
        // The amount is padded to seven digits and its trailing zeros are stripped. For example,
        // 1500 becomes "0001500", then "00015", and is shown as "0,00015". A value of 0 becomes an
        // empty string, shown as "0,". A value with more than seven digits is not padded, and all
        // of its digits appear after "0,".
        String value = String.format("%07d", transactions.get(position).getValue()).replaceAll("0+$", "");
        tranzactionElementBinding.value2.setText("0,"+value);
        tranzactionElementBinding.satoshi.setTextColor(getColor(transactions.get(position).getStatus()));
        tranzactionElementBinding.satoshi.setText(getText(transactions.get(position).getStatus(), tranzactionElementBinding.satoshi.getContext()));
        // The lambda captures the position bound at this moment, and a fresh listener replaces the
        // old one each time the row is rebound.
        tranzactionElementBinding.linearLayout.setOnClickListener(view -> {
            FadeOutAnimation.setUpFadeAnimation(view, 300);
            CustomDialogAppelation dialogAppelation = new CustomDialogAppelation();
            if (!dialogAppelation.isShowing()){
                // The cast needs the row's views to have been inflated with an Activity context;
                // any other context throws ClassCastException here.
                dialogAppelation.showDialog((Activity) view.getContext(), transactions.get(position));
            }
        });

    }

    /**
     * Uses the same status grouping as checkResources, and unknown statuses fall back to the third
     * colour. Change both together.
     */
    private int getColor(int status) {
        if (status == 1) {
            return Color.parseColor("#FF039A00");
        } else if (status == 2 || status == 4) {
            return Color.parseColor("#FFEA0000");
        } else  {
            return Color.parseColor("#FFFFBC14");
        }
    }

    /**
     * Unlike the icon and colour helpers, status 3 gets its own label here, and only values
     * outside 1 to 4 fall through to text_5.
     */
    private String getText(int status, Context context) {
        if (status == 1) {
            return context.getResources().getString(R.string.text_1);
        } else if (status == 2) {
            return context.getResources().getString(R.string.text_2);
        } else if(status == 3){
            return context.getResources().getString(R.string.text_3);
        } else if(status == 4){
            return context.getResources().getString( R.string.text_4);
        } else {
            return context.getResources().getString( R.string.text_5);
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Adds nothing beyond the superclass behaviour.
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Keeps the row's binding so that onBindViewHolder can reach the views of a recycled row
     * without looking them up again.
     */
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        private TranzactionElementBinding binding;

        public TransactionViewHolder(@NonNull TranzactionElementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Status 1 maps to the ok icon and 2 or 4 to the no icon; 3 and every other value share the w8
     * icon, matching the grouping in getColor.
     */
    private int checkResources(int status) {
        if (status == 1) {
            return R.drawable.ok_new;
        } else if (status == 2 || status == 4) {
            return R.drawable.no_new;
        } else  {
            return R.drawable.w8_new;
        }

    }


}
