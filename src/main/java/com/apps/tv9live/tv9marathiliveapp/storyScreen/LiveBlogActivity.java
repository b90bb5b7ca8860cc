/*
 * Shows a live blog taken from the intent, and redraws it when a refresh brings a newer copy. The
 * field liveblog is the state shared by showLiveBlog and the data observer. The refresh icon shows
 * a spinner and asks LiveBlogViewModel to load the category URL. The observer then hides the
 * spinner, looks for the entry whose id matches the blog on screen, makes it current and redraws.
 * If no entry matches, the old blog stays on screen.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog.Liveblog;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.ViewModels.LiveBlogViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows one live blog: its header (image, title, date, author, summary) and its entries.
 * Started with the extras "liveBlog" (the Liveblog to show) and "liveBlogUrl" (the live blog
 * category URL). The refresh icon reloads that URL and shows the blog with the same id again.
 */
public class LiveBlogActivity extends AppCompatActivity {

    @BindView(R.id.article_image)
    ImageView articleImage;
    @BindView(R.id.article_title)
    TextView articleTitleText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.article_published_date)
    TextView articlePubDate;
    @BindView(R.id.article_author)
    TextView articleAuthor;
    @BindView(R.id.article_story)
    TextView articleStory;
    @BindView(R.id.recycler_view_live_blog)
    RecyclerView recyclerViewLiveBlog;
    @BindView(R.id.adViewUp)
    RelativeLayout adContainerUp;
    @BindView(R.id.adViewOutSide)
    RelativeLayout adContainerOutSide;
    @BindView(R.id.progressBarRefresh)
    ProgressBar progressBarRefresh;
    @BindView(R.id.imageViewRefresh)
    ImageView imageViewRefresh;
    @BindView(R.id.imageViewLive)
    ImageView imageViewLive;

    private Liveblog liveblog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_blog);
        ButterKnife.bind(this);

        // liveblog must not be null: showLiveBlog and the observer both dereference it straight
        // away.
        liveblog = (Liveblog) getIntent().getSerializableExtra("liveBlog");
        String liveBlogUrl = getIntent().getStringExtra("liveBlogUrl");

        textViewTitle.setText(Application.appChannelName);
        // Nothing in this class fills the ad containers, so they stay hidden.
        adContainerUp.setVisibility(View.GONE);
        adContainerOutSide.setVisibility(View.GONE);
        progressBarRefresh.setVisibility(View.GONE);
        recyclerViewLiveBlog.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside the NestedScrollView, so nested scrolling is turned off to let the
        // outer view do all the scrolling.
        recyclerViewLiveBlog.setNestedScrollingEnabled(false);
        showLiveBlog();

        // The ViewModel is scoped to this activity, so it outlives a configuration change and
        // keeps its data.
        LiveBlogViewModel liveBlogViewModel = ViewModelProviders.of(this).get(LiveBlogViewModel.class);
        // If the LiveData already holds a value, it is delivered on observe, and updates arrive
        // only while the activity is started.
        liveBlogViewModel.getData().observe(this, response -> {
            // The spinner is hidden before the null check, so a failed load still clears it.
            progressBarRefresh.setVisibility(View.GONE);
            if (response == null) {
                return;
            }
            // Only the first blog with a matching id replaces the current one; the loop then
            // breaks.
            for (Liveblog blog : response.getLiveblog()) {
                if (blog.getId() == liveblog.getId()) {
                    liveblog = blog;
                    showLiveBlog();
                    break;
                }
            }
        });

        // Each tap starts a new load. The result comes back through the observer above, not here.
        imageViewRefresh.setOnClickListener(view -> {
            progressBarRefresh.setVisibility(View.VISIBLE);
            liveBlogViewModel.loadData(liveBlogUrl);
        });
    }

    /**
     * Fills the header and the entry list from the current live blog.
     */
    private void showLiveBlog() {
        articleTitleText.setText(liveblog.getMainTitle());
        articlePubDate.setText(liveblog.getDate());
        articleAuthor.setText(liveblog.getAuthor());
        // The summary is HTML and is shown as styled text.
        articleStory.setText(Html.fromHtml(liveblog.getSummary()));
        imageViewLive.setVisibility(liveblog.isLive() ? View.VISIBLE : View.GONE);
        // A null or empty image path gets the dummy directly, because Picasso rejects an empty
        // path.
        if (TextUtils.isEmpty(liveblog.getImage())) {
            articleImage.setImageResource(R.drawable.ic_image_dummy);
        } else {
            Picasso.get()
                    .load(liveblog.getImage())
                    .placeholder(R.drawable.ic_image_dummy)
                    .error(R.drawable.ic_image_dummy)
                    .into(articleImage);
        }
        // A new adapter is set on every redraw, which replaces the whole entry list.
        recyclerViewLiveBlog.setAdapter(new LiveBlogStoryAdapter(liveblog.getEntries(), this));
    }
}
