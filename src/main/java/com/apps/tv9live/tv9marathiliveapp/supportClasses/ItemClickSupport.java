/*
 * Gives a RecyclerView one click listener for all of its rows. The listener is put on each row
 * view as it attaches, and it reports the row's adapter position to a single replaceable callback.
 * The instance is stored as a tag on the RecyclerView, which is how addTo finds and reuses it.
 */
package com.apps.tv9live.tv9marathiliveapp.supportClasses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.R;

/**
 * Sends taps on a RecyclerView's rows to one listener, with the row's adapter position.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is looked up at click time, so a row that has moved reports where it is
            // now. NO_POSITION, as happens while a row is being removed, is ignored.
            int position = recyclerView.getChildAdapterPosition(v);
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // addTo finds the instance through this tag. Without it, each call would add another
        // attach listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Every attached row, recycled ones included, gets the same listener. It replaces
                // any click listener the adapter set on the row's root view.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Returns the RecyclerView's ItemClickSupport, made on the first call, so binding a row again
     * does not stack listeners.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        // This replaces the previous listener. Passing null stops click reporting.
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
