/*
 * Binds ServiceItem objects to cards from item_service. Each holder gets its three text views
 * through ButterKnife. Binding fills them from the item at that position. The list is the caller's
 * own reference, so changes to it show after the adapter is notified.
 */
package app.style.ids.client.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.style.ids.client.models.ServiceItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wplay.wplayiptvbox.R;

import java.util.ArrayList;

/**
 * The services grid: one card a service, with its name, price and next due date.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<ServiceItem> list;

    public ServiceAdapter(Context context, ArrayList<ServiceItem> list) {
        this.context = context;
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service_name)
        public TextView name;
        @BindView(R.id.tv_service_price)
        public TextView price;
        @BindView(R.id.tv_service_due)
        public TextView nextDueDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the fields stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the card take the parent's layout params while leaving RecyclerView
        // to attach it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceItem item = list.get(position);
        holder.name.setText(item.name);
        holder.price.setText(item.price);
        // next_due_date is a format string that gets the raw due-date text as its argument.
        holder.nextDueDate.setText(context.getString(R.string.next_due_date, item.nextDueDate));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
