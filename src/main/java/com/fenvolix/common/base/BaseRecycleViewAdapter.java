/*
 * Keeps the rows in data and binds each through onBind, offsetting positions by getHeaderCount so
 * a subclass can place rows before the data. refreshData replaces the rows with a full redraw,
 * addData appends with a range insert, and notifyDataChanged diffs the new list against shown and
 * dispatches the shifted updates. Each of the three resets shown to a copy of data. newAdapter
 * builds the concrete adapter of the list screens by reflection.
 */
package com.fenvolix.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one item layout. Subclasses bind rows in onBind and register their clicks in
 * setViewClickListener.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * After refreshData or notifyDataChanged this is the caller's list itself, so editing that
     * list edits the adapter's rows.
     */
    protected List<T> data = new ArrayList<>();
    private final int layoutId;
    /**
     * A copy of the rows as last handed over, so notifyDataChanged can diff a list that was
     * changed in place.
     */
    private List<T> shown = new ArrayList<>();

    public BaseRecycleViewAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract void onBind(T item, ViewHolder holder, int position);

    /**
     * Partial rebind for notifyItemChanged(position, payload); called only with payloads.
     */
    public void onBindWithPayloads(T item, ViewHolder holder, int position, List<Object> payloads) {
    }

    /**
     * Runs once for every holder made.
     */
    protected void setViewClickListener(ViewHolder holder) {
    }

    /**
     * Rows before the data (a header); positions of the data rows are shifted by it.
     */
    int getHeaderCount() {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(layoutId, parent, false));
        setViewClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions count the header rows, so with one header position 3 binds data[2], and header
        // positions give a negative index and are skipped. onBind gets the adapter position, not
        // the index.
        int index = position - getHeaderCount();
        if (index >= 0) {
            onBind(data.get(index), holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payloads means RecyclerView wants a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        int index = position - getHeaderCount();
        if (index >= 0) {
            onBindWithPayloads(data.get(index), holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + getHeaderCount();
    }

    public T getItemBean(int position) {
        // Takes an adapter position; a header position gives index -1, for which List.get throws.
        return data.get(position - getHeaderCount());
    }

    public List<T> getDataList() {
        return data;
    }

    /**
     * Shows the given list; the adapter keeps that very list as its data.
     */
    public void refreshData(List<T> list) {
        data = list != null ? list : new ArrayList<T>();
        // A copy, so later in-place edits to data don't reach the snapshot that notifyDataChanged
        // diffs against.
        shown = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // First inserted adapter position: with one header and 10 rows, adding 5 inserts positions
        // 11 to 15.
        int start = data.size() + getHeaderCount();
        data.addAll(list);
        shown = new ArrayList<>(data);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Shows the given list, animating only the rows that differ from what was shown before.
     */
    public void notifyDataChanged(List<T> list) {
        // Diffs against the snapshot, not data, so a list edited in place and passed back still
        // shows its changes.
        final List<T> oldList = shown;
        final List<T> newList = list != null ? list : new ArrayList<T>();
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return areItemTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return areContentTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        // data is swapped before dispatch, so item counts read during the notifications already
        // match the new list.
        data = newList;
        shown = new ArrayList<>(newList);
        // DiffUtil reports list indices; adding the header count turns them into adapter
        // positions.
        final int offset = getHeaderCount();
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position + offset, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + offset, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + offset, toPosition + offset);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + offset, count, payload);
            }
        });
    }

    /**
     * Both checks default to equals, so a row whose equals changes counts as removed and inserted
     * rather than changed, unless a subclass compares identity here.
     */
    public boolean areItemTheSame(T oldItem, T newItem) {
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }

    public boolean areContentTheSame(T oldItem, T newItem) {
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }

    /**
     * Makes the adapter named by a type argument of the owner's generic superclass (the list
     * bases declare it as their second one), through its (Context, int) constructor.
     */
    @SuppressWarnings("unchecked")
    static <A> A newAdapter(Class<?> owner, Context context, int layoutId) {
        // Walks from the owner up. For X extends BaseListActivity<Order, OrderAdapter>, X's
        // generic superclass is checked first, and OrderAdapter is the argument that matches.
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // A type variable is not a Class and is skipped, and the walk goes on to the next
                // superclass.
                if (argument instanceof Class
                        && BaseRecycleViewAdapter.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        // Needs a public constructor taking exactly (Context, int); a failure to
                        // find or run it surfaces as IllegalStateException.
                        return (A) ((Class<?>) argument).getConstructor(Context.class, int.class)
                                .newInstance(context, layoutId);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot make " + argument, e);
                    }
                }
            }
        }
        throw new IllegalStateException("no adapter type argument on " + owner);
    }
}
