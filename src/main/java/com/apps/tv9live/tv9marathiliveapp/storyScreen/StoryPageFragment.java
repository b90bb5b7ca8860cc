/*
 * One page of the story reader: the article at this page's index, shown with its header image,
 * title, author and date, its content split into paragraphs and embedded posts, and below it the
 * other articles of the same section.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.StoryParaModel;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.StorySocialMediaModel;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList.Searchnewsresponse;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.ViewModels.NewsListViewModel;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.HomeFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoryPageFragment extends Fragment {
    private static final String RESPONSE = "response";
    private static final String POS = "pos";
    private static final String ARTICLES = "articles";
    private static final String RESPONSE_URL = "responseUrl";
    private static final String ITEM_POS = "itemPos";
    private static final String POSITION = "position";

    /**
     * A top-level block of the content: a paragraph (group 1 = its inner HTML), a blockquote embed
     * (group 2 = its attributes) or an iframe embed.
     */
    private static final Pattern BLOCK = Pattern.compile(
            "<p\\b[^>]*>(.*?)</p>|<blockquote\\b([^>]*)>.*?</blockquote>|<iframe\\b[^>]*>.*?</iframe>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("(?<![\\w-])src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    @BindView(R.id.article_image)
    ImageView articleImage;
    @BindView(R.id.article_title)
    TextView articleTitleText;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageViewVOD)
    ImageView imageViewVODThumbnail;
    @BindView(R.id.imageViewVODPlay)
    ImageView imageViewVODPlayIcon;
    @BindView(R.id.textViewVODTitle)
    TextView textViewVODTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.layoutUpper)
    LinearLayout layoutUpper;
    @BindView(R.id.layoutLower)
    LinearLayout layoutLower;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.article_published_date)
    TextView articlePubDate;
    @BindView(R.id.article_author)
    TextView articleAuthor;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_article_story)
    RecyclerView recyclerView1;
    @BindView(R.id.webViewImageFormat)
    WebView webViewImageFormat;
    @BindView(R.id.progressBarImageFormat)
    ProgressBar progressBarImageFormat;
    @BindView(R.id.adgebraViewBottom)
    RelativeLayout adgebraAdContainer;
    @BindView(R.id.adView)
    RelativeLayout adContainer;
    @BindView(R.id.adViewBottom)
    RelativeLayout adContainerBottom;
    @BindView(R.id.adViewUp)
    RelativeLayout adContainerUp;
    @BindView(R.id.adViewOutSide)
    RelativeLayout adContainerOutSide;
    @BindView(R.id.adViewLandscapeVod)
    RelativeLayout adContainerLandscapeVod;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.flAdplaceholderStory)
    FrameLayout frameLayout;
    @BindView(R.id.flAdplaceholderStoryBottom)
    FrameLayout frameLayoutBottom;
    @BindView(R.id.progressHorizontalStory)
    ProgressBar progressHorizontalStory;
    @BindView(R.id.adViewLayoutContainerBottom)
    LinearLayout adViewLayoutContainerBottom;

    private DashboardResponse response;
    private int pos;
    private List<CommonArticles> articles;
    private String responseUrl;
    private int position;
    private Unbinder unbinder;

    /**
     * response is null when the launcher sent none; the related news then come from responseUrl.
     * pos is the home row index, itemPos the pager's first page (carried, not used here),
     * position this page's index.
     */
    static StoryPageFragment newInstance(DashboardResponse response, int pos, List<CommonArticles> articles,
                                         String responseUrl, int itemPos, int position) {
        StoryPageFragment fragment = new StoryPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(RESPONSE, response);
        args.putInt(POS, pos);
        args.putSerializable(ARTICLES, new ArrayList<>(articles));
        args.putString(RESPONSE_URL, responseUrl);
        args.putInt(ITEM_POS, itemPos);
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        response = (DashboardResponse) args.getSerializable(RESPONSE);
        pos = args.getInt(POS);
        articles = (List<CommonArticles>) args.getSerializable(ARTICLES);
        responseUrl = args.getString(RESPONSE_URL);
        position = args.getInt(POSITION);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_page, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Nothing fills the video, image-format, progress and ad views, so they stay hidden.
        for (View unfilledView : new View[]{imageViewVODThumbnail, imageViewVODPlayIcon, textViewVODTitle,
                webViewImageFormat, progressBarImageFormat, progressHorizontalStory, adgebraAdContainer,
                adContainer, adContainerBottom, adContainerUp, adContainerOutSide, adContainerLandscapeVod,
                frameLayout, frameLayoutBottom, adViewLayoutContainerBottom}) {
            unfilledView.setVisibility(View.GONE);
        }

        final CommonArticles article = articles.get(position);
        textViewTitle.setText(Application.appChannelName);
        // Picasso rejects an empty path, so an article without an image gets the dummy directly
        if (article.getImg() != null && !article.getImg().isEmpty()) {
            Picasso.get()
                    .load(article.getImg())
                    .placeholder(R.drawable.ic_image_dummy)
                    .error(R.drawable.ic_image_dummy)
                    .into(articleImage);
        } else {
            articleImage.setImageResource(R.drawable.ic_image_dummy);
        }
        articleTitleText.setText(Html.fromHtml(article.getTitle()));
        articleAuthor.setText(article.getAuthorName());
        articlePubDate.setText(article.getPublishedDate());

        // Both lists sit inside the NestedScrollView, which does the scrolling
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setAdapter(new StoryPageAdapter(splitContent(article.getContent()), getContext()));

        final List<Object> relatedNews = new ArrayList<>();
        final RelatedNewsListAdapter relatedNewsAdapter = new RelatedNewsListAdapter(getContext(), relatedNews);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(relatedNewsAdapter);

        progressBar.setVisibility(View.VISIBLE);
        NewsListViewModel newsListViewModel = ViewModelProviders.of(this).get(NewsListViewModel.class);
        // A null list means the request failed; the related list then stays empty.
        newsListViewModel.getData().observe(getViewLifecycleOwner(), posts -> {
            progressBar.setVisibility(View.GONE);
            relatedNews.clear();
            if (posts != null) {
                for (Searchnewsresponse post : posts) {
                    if (post.getId() != article.getId())
                        relatedNews.add(HomeFragment.toCommonArticles(post));
                }
            }
            relatedNewsAdapter.notifyDataSetChanged();
        });
        newsListViewModel.loadData(response == null ? responseUrl : response.getCategories().get(pos).getUrl());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Splits post content into the items StoryPageAdapter shows, in order. Each {@code <p>} block
     * becomes a StoryParaModel holding its inner HTML without {@code <img>} tags, and the src of
     * its first two images (null when absent); a paragraph with neither text nor image is dropped.
     * Each {@code <blockquote>} or {@code <iframe>} block becomes a StorySocialMediaModel with its
     * whole HTML: 101 for class instagram-media, 102 for class twitter-tweet, 103 otherwise. Text
     * outside these blocks is ignored.
     */
    static List<Object> splitContent(String html) {
        List<Object> items = new ArrayList<>();
        Matcher block = BLOCK.matcher(html);
        while (block.find()) {
            String inner = block.group(1);
            if (inner != null) {
                String img = null, img2 = null;
                Matcher imgTag = IMG.matcher(inner);
                while (imgTag.find() && img2 == null) {
                    Matcher src = SRC.matcher(imgTag.group());
                    if (!src.find())
                        continue;
                    if (img == null)
                        img = src.group(1);
                    else
                        img2 = src.group(1);
                }
                String text = IMG.matcher(inner).replaceAll("").trim();
                boolean hasText = !text.replaceAll("<[^>]*>", "").replace("&nbsp;", "").trim().isEmpty();
                if (hasText || img != null)
                    items.add(new StoryParaModel(text, img, img2));
            } else {
                String attributes = block.group(2) == null ? "" : block.group(2);
                int platform;
                if (attributes.contains("instagram-media"))
                    platform = StorySocialMediaModel.INSTAGRAM;
                else if (attributes.contains("twitter-tweet"))
                    platform = StorySocialMediaModel.TWITTER;
                else
                    platform = StorySocialMediaModel.OTHER;
                items.add(new StorySocialMediaModel(block.group(), platform));
            }
        }
        return items;
    }
}
