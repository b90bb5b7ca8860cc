/*
 * Binds live blogs into rows of R.layout.row_live_blog. onCreateViewHolder inflates a row and its
 * ViewHolder finds the image and the two text views once, then onBindViewHolder fills them from
 * the item at that position. The constructor keeps the caller's list by reference rather than
 * copying it, so the host must call a notify method after it changes that list.
 */
package com.apps.tv9live.tv9marathiliveapp.CommonAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog.Liveblog;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists live blogs with image, title and date. Taps are handled by the host through
 * ItemClickSupport.
 */
public class LiveBlogListAdapter extends RecyclerView.Adapter<LiveBlogListAdapter.ViewHolder> {
    /**
     * Typed Object, but every item must be a Liveblog, because onBindViewHolder casts it; any
     * other type throws ClassCastException.
     */
    private List<Object> liveBlogItems;
    private Context context;

    public LiveBlogListAdapter(List<Object> liveBlogItems, Context context) {
        this.liveBlogItems = liveBlogItems;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_live_blog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Liveblog liveblog = (Liveblog) liveBlogItems.get(position);
        holder.textViewLiveBlogTitle.setText(liveblog.getMainTitle());
        holder.textViewLiveBlogDate.setText(liveblog.getDate());
        // Picasso is asked only for a non-null, non-empty URL. The else branch matters because
        // rows are recycled: without it, a reused row would keep the previous blog's picture.
        if (liveblog.getImage() != null && !liveblog.getImage().isEmpty()) {
            // error() shows the same placeholder when the download or decode fails.
            Picasso.get().load(liveblog.getImage()).error(R.drawable.ic_image_dummy).into(holder.imageViewLiveBlog);
        } else {
            holder.imageViewLiveBlog.setImageResource(R.drawable.ic_image_dummy);
        }
    }

    @Override
    public int getItemCount() {
        return liveBlogItems.size();
    }

    /**
     * Keeps the three views so findViewById runs once per created row, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewLiveBlog;
        TextView textViewLiveBlogTitle;
        TextView textViewLiveBlogDate;

        ViewHolder(View view) {
            super(view);
            imageViewLiveBlog = view.findViewById(R.id.imageViewLiveBlog);
            textViewLiveBlogTitle = view.findViewById(R.id.textViewLiveBlogTitle);
            textViewLiveBlogDate = view.findViewById(R.id.textViewLiveBlogDate);
        }
    }
}
