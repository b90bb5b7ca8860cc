package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog.LiveBlogEntry;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the entries of a live blog: time, title, HTML content, an optional image and an optional
 * embedded social media post.
 */
public class LiveBlogStoryAdapter extends RecyclerView.Adapter<LiveBlogStoryAdapter.ViewHolder> {
    private List<LiveBlogEntry> entries;
    private Context context;

    LiveBlogStoryAdapter(List<LiveBlogEntry> entries, Context context) {
        this.entries = entries;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_live_blog_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveBlogEntry entry = entries.get(position);
        holder.textViewEntryTime.setText(entry.getTime());
        holder.textViewEntryTitle.setText(entry.getTitle());
        holder.textViewEntryContent.setText(Html.fromHtml(entry.getContent()));

        // GONE when absent, so a recycled row does not keep the previous entry's image or post.
        if (TextUtils.isEmpty(entry.getImage())) {
            holder.imageViewEntry.setVisibility(View.GONE);
        } else {
            holder.imageViewEntry.setVisibility(View.VISIBLE);
            Picasso.get().load(entry.getImage()).into(holder.imageViewEntry);
        }
        if (TextUtils.isEmpty(entry.getSocialMediaTag())) {
            holder.webViewSocialMedia.setVisibility(View.GONE);
        } else {
            StoryPageAdapter.handleInWebView(holder.webViewSocialMedia, entry.getSocialMediaTag(),
                    context, entry.getSocialMediaPlatform());
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewEntryTime;
        TextView textViewEntryTitle;
        TextView textViewEntryContent;
        ImageView imageViewEntry;
        WebView webViewSocialMedia;

        ViewHolder(@NonNull View view) {
            super(view);
            textViewEntryTime = view.findViewById(R.id.textViewEntryTime);
            textViewEntryTitle = view.findViewById(R.id.textViewEntryTitle);
            textViewEntryContent = view.findViewById(R.id.textViewEntryContent);
            imageViewEntry = view.findViewById(R.id.imageViewEntry);
            webViewSocialMedia = view.findViewById(R.id.webViewSocialMedia);
        }
    }

    /**
     * WebViewClient for an embedded social media post: like the feed widget's client, a tapped
     * link opens outside the app instead of inside the embed. webView and platform are part of the
     * callers' signature; only the context is needed.
     */
    static class SocialMediaWebClient extends MainActivity.myWebClient {

        SocialMediaWebClient(Context context, WebView webView, int platform) {
            super(context);
        }
    }
}
