/*
 * Wraps one row view. getView finds a child by id once and keeps it in a per-holder map, and the
 * setters use it to fill text or load images through GlideUtil. The click setters read the
 * holder's position when the click happens, not when the row was bound. So a row moved since
 * binding reports its current place.
 */
package com.fenvolix.common.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.common.util.GlideUtil;

/**
 * Row holder with cached view lookups. Click listeners receive the adapter position.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A missing id is stored as null, and since the check is on null the lookup simply runs
        // again next time. The cast is unchecked, so a wrong view type fails where the caller
        // assigns it.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
    }

    public void setImage(int id, String url) {
        ImageView imageView = getView(id);
        GlideUtil.showWithUrl(url, imageView);
    }

    public void setCircleImage(int id, String url) {
        ImageView imageView = getView(id);
        GlideUtil.showCircleImg(url, imageView);
    }

    public void setItemClickListener(final ViewClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // RecyclerView gives NO_POSITION for a row being removed or before layout catches
                // up with a data change; such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    listener.OnItemClick(v, position);
                }
            }
        });
    }

    public void setChildViewClickListener(int viewId, final ViewClickListener listener) {
        View child = getView(viewId);
        // A layout without this child is skipped without error.
        if (child == null) {
            return;
        }
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.OnChildClick(v, position);
                }
            }
        });
    }

    public interface ViewClickListener {
        void OnChildClick(View view, int position);

        void OnItemClick(View view, int position);
    }
}
