/*
 * Stand-in for an image filter library (see FilterType): a row of filter names, one selected,
 * the first at the start.
 */
package magic.filter.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import magic.filter.core.render.filters.helper.FilterType;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final FilterType[] types;
    private int selected = 0;
    private OnFilterChangeListener listener;

    public interface OnFilterChangeListener {
        void onFilterChanged(int position, FilterType filter);
    }

    public FilterAdapter(Context context, FilterType[] types) {
        this.context = context;
        this.types = types;
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the filter at position; false when it already was selected.
     */
    public boolean select(int position) {
        if (position == selected) {
            return false;
        }
        int old = selected;
        selected = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        name.setLayoutParams(new RecyclerView.LayoutParams((int) (64 * density), ViewGroup.LayoutParams.MATCH_PARENT));
        name.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(name) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView;
        name.setText(types[position].label);
        // The selected filter reads orange, the others white.
        name.setTextColor(position == selected ? 0xFFFF9800 : Color.WHITE);
        name.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onFilterChanged(at, types[at]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.length;
    }
}
