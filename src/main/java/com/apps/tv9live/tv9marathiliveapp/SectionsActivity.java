/*
 * Reads the dashboard and a category index from the intent, then lists that category's posts with
 * NewNewsListAdapter1, which is also given a local copy of the bookmarks. Two LiveData streams
 * drive the screen: bookmark changes refill the copy, and the posts load turns each
 * Searchnewsresponse into CommonArticles and appends it. Both lists are shared by reference with
 * the adapter, so they are changed in place and then followed by notifyDataSetChanged.
 */
package com.apps.tv9live.tv9marathiliveapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.CommonAdapters.NewNewsListAdapter1;
import com.apps.tv9live.tv9marathiliveapp.Database.Bookmark;
import com.apps.tv9live.tv9marathiliveapp.Database.BookmarksViewModel;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.CategoriesItem;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList.Searchnewsresponse;
import com.apps.tv9live.tv9marathiliveapp.ViewModels.NewsListViewModel;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.HomeFragment;
import com.apps.tv9live.tv9marathiliveapp.storyScreen.StoryPagesActivity;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.ItemClickSupport;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One category of the dashboard: its name and its articles, with bookmark and share on each row;
 * tapping an article opens the story reader at it.
 */
public class SectionsActivity extends AppCompatActivity {
    /**
     * Holds only CommonArticles here, which toggleBookmark relies on when it casts. It is also
     * sent whole as the "articleList" extra.
     */
    private final ArrayList<Object> articles = new ArrayList<>();
    private final ArrayList<Bookmark> bookmarks = new ArrayList<>();
    private BookmarksViewModel bookmarksViewModel;
    private NewNewsListAdapter1 adapter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections);
        // Needs the "response" extra; without it, the next line throws NullPointerException.
        DashboardResponse response = (DashboardResponse) getIntent().getSerializableExtra("response");
        // A missing "position" extra falls back to 0, the first category. An index past the end of
        // the list throws IndexOutOfBoundsException.
        CategoriesItem category = response.getCategories().get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.textViewSectionTitle)).setText(category.getCategory());
        progressBar = findViewById(R.id.progressBarSection);

        RecyclerView recyclerView = findViewById(R.id.recyclerViewSection);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewNewsListAdapter1(articles, this, bookmarks, new HashMap<>(), null, new ArrayList<>(), null);
        recyclerView.setAdapter(adapter);
        // The adapter reports the article id and the row position. toggleBookmark uses the id to
        // find an existing bookmark and the position to build a new one.
        adapter.setOnBookmarkButtonClickListener((view, articleId, position) -> toggleBookmark(articleId, position));
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((rv, position, v) -> {
            Intent intent = new Intent(this, StoryPagesActivity.class);
            // Sends the full article list together with the tapped index, not just the one
            // article.
            intent.putExtra("articleList", articles);
            intent.putExtra("itemPosition", position);
            intent.putExtra("responseUrl", category.getUrl());
            startActivity(intent);
        });

        bookmarksViewModel = ViewModelProviders.of(this).get(BookmarksViewModel.class);
        // Room emits the current rows when observed and again after every write. Clearing before
        // addAll replaces the copy instead of adding duplicates.
        bookmarksViewModel.getBookmarks().observe(this, bookmarkList -> {
            bookmarks.clear();
            bookmarks.addAll(bookmarkList);
            adapter.notifyDataSetChanged();
        });

        NewsListViewModel newsListViewModel = ViewModelProviders.of(this).get(NewsListViewModel.class);
        // A null value means the request failed, as set by NewsListViewModel. An empty list simply
        // adds no rows.
        newsListViewModel.getData().observe(this, posts -> {
            // Hidden first, so the spinner stops on both success and failure.
            progressBar.setVisibility(View.GONE);
            if (posts == null) {
                Toast.makeText(this, R.string.section_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            for (Searchnewsresponse post : posts) {
                // Converts each post with HomeFragment.toCommonArticles, so the rows, the story
                // intent and new bookmarks all use the CommonArticles shape.
                articles.add(HomeFragment.toCommonArticles(post));
            }
            adapter.notifyDataSetChanged();
        });
        // Runs after both observers are registered. The reply arrives on the main thread through
        // ApiClient's callback executor and is then set on the LiveData.
        newsListViewModel.loadData(category.getUrl());
    }

    /**
     * Removes the article's bookmark if it has one, else bookmarks it, as the home feed does.
     */
    private void toggleBookmark(int articleId, int position) {
        // A linear scan by article id: finding a bookmark means the tap removes it.
        for (Bookmark bookmark : bookmarks) {
            if (bookmark.getArticleId() == articleId) {
                bookmarksViewModel.delete(bookmark);
                return;
            }
        }
        // The position must still index articles. Every CommonArticles field is copied one for one
        // into the new Bookmark.
        CommonArticles article = (CommonArticles) articles.get(position);
        bookmarksViewModel.insert(new Bookmark(article.getId(), article.getCategoryId(), article.getImg(), article.getPostImg(), article.getTitle(), article.getLink(), article.getContent(),
                article.getPublishedDate(), article.getAuthorName(), article.getSearchVideoKey(), article.getFormatType()));
        // Shown straight after queuing, before the executor has finished the write.
        Toast.makeText(this, R.string.bookmark_saved, Toast.LENGTH_SHORT).show();
    }
}
