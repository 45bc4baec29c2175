/*
 * Binds a list of IfscRecord rows into a RecyclerView. onCreateViewHolder inflates itemLayout,
 * Holder looks up the three text views once per row view, and onBindViewHolder fills them from the
 * record at that position and attaches a click listener. The list is read on every bind and count,
 * so getItemCount always follows its current size, and every element must be an IfscRecord.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.IfscRecord;
import app.rating.ItemChangeListener;
import in.pribetra.ifscode.R;

import java.util.List;

/**
 * The search results: one row a branch with its bank, branch and IFSC. A tap hands the row's
 * position to the listener.
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.Holder> {

    /**
     * Stored as given and never copied, so outside changes to it show up at the next bind or
     * count; a non-IfscRecord element fails the cast in onBindViewHolder.
     */
    public final List records;
    public final ItemChangeListener listener;
    public final int itemLayout;

    public ResultsAdapter(List records, ItemChangeListener listener) {
        this(records, listener, R.layout.item_result);
    }

    ResultsAdapter(List records, ItemChangeListener listener, int itemLayout) {
        this.records = records;
        this.listener = listener;
        this.itemLayout = itemLayout;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row gets matching layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public final void onBindViewHolder(final Holder holder, int position) {
        IfscRecord record = (IfscRecord) records.get(position);
        holder.bank.setText(record.bank);
        holder.branch.setText(record.branch);
        holder.ifsc.setText(record.ifsc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound, so a row
                // that moved since binding reports where it is now.
                listener.onItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        public final TextView bank;
        public final TextView branch;
        public final TextView ifsc;

        public Holder(View itemView) {
            super(itemView);
            bank = itemView.findViewById(R.id.item_bank);
            branch = itemView.findViewById(R.id.item_branch);
            ifsc = itemView.findViewById(R.id.item_ifsc);
        }
    }
}
