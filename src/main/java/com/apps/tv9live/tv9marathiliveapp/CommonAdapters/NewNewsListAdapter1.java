/*
 * Renders a home news feed in a RecyclerView. Position 0 gets a large lead layout with an optional
 * web widget, a nested live-blog list and a top ad slot. Every other position gets a compact row,
 * and positions 2, 7, 12, 17 and 22 also get an inline ad. getItemViewType picks the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder fills the views that the shared ViewHolder
 * found in that layout, reading PrefManager to choose between a native ad and a medium-rectangle
 * banner. Bookmark taps go to a listener set from outside, share taps build a text intent here,
 * and getDateTime turns publish dates into relative "ago" text.
 */
package com.apps.tv9live.tv9marathiliveapp.CommonAdapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.Database.Bookmark;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog.Liveblog;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;
import com.apps.tv9live.tv9marathiliveapp.storyScreen.LiveBlogActivity;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.Commons;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.ItemClickSupport;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.PrefManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * onBindViewHolder casts every element of objectList to CommonArticles, so the list given to the
 * constructor must hold only that type, even though it is typed as Object.
 */
public class NewNewsListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed in and read by getItem and getItemCount, so its size sets the row count and
     * position 0 always binds the lead layout.
     */
    private List<Object> objectList;
    /**
     * Scanned from the start on each bind to decide the bookmark icon. The scan stops at the first
     * entry whose article id matches.
     */
    private List<Bookmark> bookmarks;
    /**
     * Must be non-null because binding position 0 calls isEmpty on it. Its elements are cast to
     * Liveblog when a live-blog row is tapped.
     */
    private List<Object> liveBlogItems;
    private Context context;
    private PrefManager prefManager;
    /**
     * A null or empty widgetUrl hides the web widget area. liveBlogUrl is only forwarded as an
     * extra to LiveBlogActivity.
     */
    private String widgetUrl, liveBlogUrl;
    /**
     * View type of the lead row. Every other row reports type 2 from getItemViewType.
     */
    private final int CONTENT_TYPE_FIRST = 1;
    /**
     * Stays null until setOnBookmarkButtonClickListener is called. Until then, bookmark taps do
     * nothing.
     */
    private BookmarkButtonClickListener bookmarkButtonClickListener;


    /**
     * Native-ad callbacks later cast context to Activity to get an inflater, so an Activity
     * context is required whenever native ads are enabled. adPositionMap is not kept.
     */
    public NewNewsListAdapter1(List<Object> articleList, Context context,
                               List<Bookmark> bookmarks,
                               HashMap<Integer, Object> adPositionMap,
                               String widgetUrl, List<Object> liveBlogItems,
                               String liveBlogUrl) {
        this.context = context;
        this.objectList = articleList;
        this.liveBlogItems = liveBlogItems;
        this.bookmarks = bookmarks;
        this.widgetUrl = widgetUrl;
        this.liveBlogUrl = liveBlogUrl;
        prefManager = new PrefManager(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts are wrapped in the same ViewHolder class. Ids missing from the inflated
        // layout leave that holder's fields null, which is why the binder null-checks several
        // views.
        if (viewType == CONTENT_TYPE_FIRST) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.news_first_item_layout1, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_layout1, parent, false);
            return new ViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns this ViewHolder type, so this cast matches every
        // holder the adapter receives.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A non-CommonArticles element throws ClassCastException here, before any view is touched.
        final CommonArticles article = (CommonArticles) getItem(position);

        // The same position test recurs below. Position 0 uses the "First" views, and all other
        // positions use the row views, because the other layout's views are null in each holder.
        if (position == 0) {
            // The widget is configured and its URL reloaded on every bind of position 0, not only
            // when the holder is created.
            if (widgetUrl != null && !widgetUrl.isEmpty()) loadWebView(context, viewHolder);
            else viewHolder.rootWeb.setVisibility(View.GONE);

            // The first-story image is loaded only when both getImg and getPostImg are non-empty,
            // and the image loaded is getImg. Otherwise the dummy is shown.
            if (article.getImg() != null && !article.getImg().isEmpty()) {
                try {
                    if (article.getPostImg() != null && !article.getPostImg().isEmpty()) {
                        new Thread() {
                            public void run() {
                                try {
                                    Picasso.get().load(article.getImg()).placeholder(R.drawable.ic_image_dummy).error(R.drawable.ic_image_dummy).into(viewHolder.imageViewFirstStoryImage);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }.run();
                    } else if (viewHolder.imageViewFirstStoryImage != null) {
                        viewHolder.imageViewFirstStoryImage.setImageResource(R.drawable.ic_image_dummy);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (viewHolder.imageViewFirstStoryImage != null) {
                viewHolder.imageViewFirstStoryImage.setImageResource(R.drawable.ic_image_dummy);
            }

            // When there are no live blogs, the nested list is hidden rather than given an empty
            // adapter.
            if (!liveBlogItems.isEmpty()) {
                viewHolder.recyclerViewLiveBlog.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.recyclerViewLiveBlog.getContext(), RecyclerView.VERTICAL, false);
                viewHolder.recyclerViewLiveBlog.setLayoutManager(layoutManager);
                // Each bind gives the nested list a fresh view pool and a new LiveBlogListAdapter,
                // so nothing from an earlier bind is reused.
                viewHolder.recyclerViewLiveBlog.setRecycledViewPool(new RecyclerView.RecycledViewPool());
                viewHolder.recyclerViewLiveBlog.setItemAnimator(null);
                viewHolder.recyclerViewLiveBlog.setNestedScrollingEnabled(false);

                viewHolder.liveBlogListAdapter = new LiveBlogListAdapter(liveBlogItems, viewHolder.recyclerViewLiveBlog.getContext());
                viewHolder.recyclerViewLiveBlog.setAdapter(viewHolder.liveBlogListAdapter);

                ItemClickSupport.addTo(viewHolder.recyclerViewLiveBlog).setOnItemClickListener(
                        (recyclerView, liveBlogPosition, v) -> {
                            try {
                                // liveBlogPosition indexes liveBlogItems directly, so its
                                // elements must be Liveblog. Any failure here is only logged,
                                // and no screen opens.
                                Liveblog liveblog = (Liveblog) liveBlogItems.get(liveBlogPosition);
                                // Analytics is recorded with the source "home_screen" and the
                                // blog's main title before the screen is opened. An exception here
                                // also prevents the screen from opening.
                                Commons.liveBlogOpenedAnalytics(FirebaseAnalytics.getInstance(context), "home_screen", liveblog.getMainTitle());
                                Intent liveBlogIntent = new Intent(holder.itemView.getContext(), LiveBlogActivity.class);
                                // The whole Liveblog object travels in the intent, alongside the
                                // URL stored at construction.
                                liveBlogIntent.putExtra("liveBlog", liveblog);
                                liveBlogIntent.putExtra("liveBlogUrl", liveBlogUrl);
                                holder.itemView.getContext().startActivity(liveBlogIntent);
                            } catch (Exception exception) {
                                Log.d("Crash", "" + exception.getMessage());
                            }
                        });
            } else viewHolder.recyclerViewLiveBlog.setVisibility(View.GONE);

            // The native path requires both the preference flag and a non-empty native unit id. If
            // the native ad then fails to load, its listener hides the native container and calls
            // callRectangularBannerFirst, which sets the banner container's visibility itself.
            if (prefManager.shouldShowAdvanceNativeAd() && !prefManager.getAdvanceNativeAdId().isEmpty()) {
                callAdvancedNativeAdFirst(viewHolder);
                viewHolder.adContainerAdvancedNativeNewsListFirst.setVisibility(View.VISIBLE);
                viewHolder.adContainerNewsListFirst.setVisibility(View.GONE);
            } else {
                // On the banner path, only the native container is hidden here.
                // callRectangularBannerFirst shows or hides the banner container based on
                // preferences.
                callRectangularBannerFirst(viewHolder);
                viewHolder.adContainerAdvancedNativeNewsListFirst.setVisibility(View.GONE);
            }
        } else {
            // Compact rows need a title view as well as a non-empty getImg and getPostImg. The
            // loaded image is getPostImg, resized to 240x160. Otherwise the dummy is shown.
            if (article.getImg() != null && !article.getImg().isEmpty() && viewHolder.articleTitle != null) {
                try {
                    if (article.getPostImg() != null && !article.getPostImg().isEmpty()) {
                        new Thread() {
                            public void run() {
                                try {
                                    Picasso.get().load(article.getPostImg()).resize(240, 160)
                                            .placeholder(R.drawable.ic_image_dummy)
                                            .error(R.drawable.ic_image_dummy).into(viewHolder.articleImage);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }.run();
                    } else if (viewHolder.articleImage != null) {
                        viewHolder.articleImage.setImageResource(R.drawable.ic_image_dummy);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (viewHolder.articleImage != null) {
                viewHolder.articleImage.setImageResource(R.drawable.ic_image_dummy);
            }

            // Inline ad slots are fixed at every fifth position from 2 to 22. For example,
            // positions 3 and 27 get no ad. These numbers count the adapter positions, where
            // position 0 is the lead story.
            if (position == 2 || position == 7 || position == 12 || position == 17 || position == 22) {
                if (prefManager.shouldShowAdvanceNativeAd() && !prefManager.getAdvanceNativeAdId().isEmpty()) {
                    callAdvancedNativeAd(viewHolder);
                    viewHolder.adContainerAdvancedNativeNewsList.setVisibility(View.VISIBLE);
                    viewHolder.adContainerNewsList.setVisibility(View.GONE);
                } else {
                    callRectangularBanner(viewHolder);
                    viewHolder.adContainerAdvancedNativeNewsList.setVisibility(View.GONE);
                }
            } else {
                // Holders are recycled, so one that showed an ad at position 2 may be rebound at
                // position 3. Both containers are hidden here so that old ad does not reappear.
                viewHolder.adContainerAdvancedNativeNewsList.setVisibility(View.GONE);
                viewHolder.adContainerNewsList.setVisibility(View.GONE);
            }

        }

        // Computed fresh on every bind from the bookmark list held by the adapter. The icon
        // therefore only changes once that list changes and the row is rebound.
        boolean isBookmarked = false;
        for (Bookmark bookmark : bookmarks) {
            if (article.getId() == bookmark.getArticleId()) {
                isBookmarked = true;
                break;
            }
        }

        if (position == 0) {
            // The listener captures the article id and the position at bind time. Both are passed
            // to the registered listener, which handles the bookmark change itself; this adapter
            // does not update the list.
            viewHolder.bookmarkButtonFirst.setOnClickListener(v -> {
                if (bookmarkButtonClickListener != null) {
                    bookmarkButtonClickListener.onButtonClick(v, article.getId(), position);
                }
            });
        } else {
            viewHolder.bookmarkButton.setOnClickListener(v -> {
                if (bookmarkButtonClickListener != null) {
                    bookmarkButtonClickListener.onButtonClick(v, article.getId(), position);
                }
            });
        }

        // Both branches set an icon explicitly, so a recycled holder never keeps the previous
        // row's state. The lead row uses the filled icon and compact rows use the black one.
        if (isBookmarked) {
            if (position == 0) {
                viewHolder.bookmarkButtonFirst.setImageResource(R.drawable.ic_bookmark_filled);
            } else {
                viewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_black);
            }
        } else {
            if (position == 0) {
                viewHolder.bookmarkButtonFirst.setImageResource(R.drawable.ic_bookmark_fade);
            } else {
                viewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_fade);
            }
        }

        // Titles go through Html.fromHtml, so HTML entities and simple tags in the feed render as
        // text rather than showing raw markup.
        if (position == 0) {
            if (viewHolder.textViewContentFirstStory != null)
                viewHolder.textViewContentFirstStory.setText(Html.fromHtml(article.getTitle()));
        } else {
            if (viewHolder.articleTitle != null)
                viewHolder.articleTitle.setText(Html.fromHtml(article.getTitle()));
        }

        // The date string is also HTML-decoded before parsing, so entity-encoded characters do not
        // break the patterns in getDateTime. Text that cannot be parsed is shown unchanged.
        String dateTime = getDateTime(String.valueOf(Html.fromHtml(article.getPublishedDate())));

        if (position == 0) {
            if (viewHolder.textViewPublishedDateFirst != null)
                viewHolder.textViewPublishedDateFirst.setText(dateTime);
        } else {
            if (viewHolder.textViewDateTime != null)
                viewHolder.textViewDateTime.setText(dateTime);
        }

        // A new click listener is attached on every bind, capturing the article currently bound.
        if (position == 0) {
            viewHolder.imageViewShareFirst.setOnClickListener(v -> startShareIntent(article));
        } else {
            viewHolder.imageViewShare.setOnClickListener(v -> startShareIntent(article));
        }

    }

    /**
     * Shares plain text made of the channel name, the title, the article link and a Play Store
     * link built from this app's package name. It opens a chooser titled "Share Article" and then
     * logs the share with the title.
     */
    private void startShareIntent(CommonArticles article) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = Application.appChannelName + ": " + article.getTitle() +
                "\n"
                + article.getLink() + "\nvia @" +
                Application.appChannelName +
                " app: https://play.google.com/store/apps/details?id=" +
                context.getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(sharingIntent, "Share Article"));
        Commons.logStoryShared(FirebaseAnalytics.getInstance(context), article.getTitle());
    }

    /**
     * Returns the raw element, so callers must cast it. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        return objectList.get(position);
    }


    @Override
    public int getItemCount() {
        // The live-blog items and ads are not counted. They sit inside existing rows rather than
        // taking positions of their own.
        return objectList.size();
    }

    /**
     * One holder class serves both layouts. Each findViewById returns null for an id that the
     * inflated layout lacks, so which fields are usable depends on the view type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView articleImage, bookmarkButtonFirst, bookmarkButton, imageViewFirstStoryImage,
                imageViewShareFirst, imageViewShare;
        TextView articleTitle, textViewContentFirstStory, textViewPublishedDateFirst,
                textViewDateTime;
        LiveBlogListAdapter liveBlogListAdapter;
        RecyclerView recyclerViewLiveBlog;
        private WebView webView;
        private LinearLayout rootWeb;
        RelativeLayout adContainerNewsList, adContainerNewsListFirst;
        FrameLayout adContainerAdvancedNativeNewsList, adContainerAdvancedNativeNewsListFirst;
        /**
         * The native ad currently shown by this holder. It is kept so it can be destroyed when a
         * newer ad replaces it.
         */
        UnifiedNativeAd nativeAd;


        ViewHolder(View itemView) {
            super(itemView);
            articleImage = itemView.findViewById(R.id.article_image);
            articleTitle = itemView.findViewById(R.id.article_title);
            bookmarkButton = itemView.findViewById(R.id.bookmark_button);
            imageViewShare = itemView.findViewById(R.id.imageViewShare);
            textViewDateTime = itemView.findViewById(R.id.textViewDateTime);
            //First Item Layout
            imageViewFirstStoryImage = itemView.findViewById(R.id.imageViewFirstStoryImage);
            imageViewShareFirst = itemView.findViewById(R.id.imageViewShareFirst);
            bookmarkButtonFirst = itemView.findViewById(R.id.bookmarkButtonFirst);
            textViewContentFirstStory = itemView.findViewById(R.id.textViewContentFirstStory);
            textViewPublishedDateFirst = itemView.findViewById(R.id.textViewPublishedDateFirst);
            rootWeb = itemView.findViewById(R.id.rootWeb);
            webView = itemView.findViewById(R.id.web_view);
            recyclerViewLiveBlog = itemView.findViewById(R.id.recyclerViewLiveBlog);
            adContainerNewsList = itemView.findViewById(R.id.adViewNewsList);
            adContainerAdvancedNativeNewsList = itemView.findViewById(R.id.adPlaceholderNewsList);
            adContainerNewsListFirst = itemView.findViewById(R.id.adViewNewsListFirst);
            adContainerAdvancedNativeNewsListFirst = itemView.findViewById(R.id.adPlaceholderNewsListFirst);
        }
    }


    /**
     * Fills an inline row's native container. A new AdLoader and AdRequest are made on each call,
     * using the unit id read from preferences, so each bind at an ad position sends a fresh
     * request.
     */
    private void callAdvancedNativeAd(ViewHolder viewHolder) {
        AdLoader.Builder builder =
                new AdLoader.Builder(context, prefManager.getAdvanceNativeAdId());
        // Each holder keeps the native ad it shows. When a new one arrives for it, the one it
        // replaces is destroyed; ads shown in other slots stay.
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            if (viewHolder.nativeAd != null) {
                viewHolder.nativeAd.destroy();
            }
            viewHolder.nativeAd = unifiedNativeAd;
            // The ad layout is inflated with no parent and only attached below, after its asset
            // views have been populated.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) ((Activity) context)
                    .getLayoutInflater()
                    .inflate(R.layout.new_advance_native_ad_layout, null);
            populateUnifiedNativeAdView(unifiedNativeAd, adView);
            viewHolder.adContainerAdvancedNativeNewsList.removeAllViews();
            viewHolder.adContainerAdvancedNativeNewsList.addView(adView);
        });
        // Video assets in native ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // The options must be set on the builder before build() is called for them to apply to
        // this loader.
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the failure by logging, ad request fail then rectangular banner will show
                super.onAdFailedToLoad(loadAdError);
                Log.e("NewNewsListAdapter: ", "Failed to load native ad: "
                        + loadAdError.getMessage());
                // Hides the native container before falling back to callRectangularBanner, which
                // shows or hides the banner container itself.
                viewHolder.adContainerAdvancedNativeNewsList.setVisibility(View.GONE);
                callRectangularBanner(viewHolder);

            }
        }).build();
        // Loading is asynchronous, so the container stays unchanged until a callback arrives,
        // possibly after the holder has been rebound to another row.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * A new AdView is created on each call and replaces the container's previous one, which is
     * destroyed, with the unit id read from preferences at call time.
     */
    private void callRectangularBanner(ViewHolder viewHolder) {
        // When rectangular ads are switched off in preferences, the banner container is hidden and
        // no request is made.
        if (prefManager.shouldShowRectangularAd()) {
            viewHolder.adContainerNewsList.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(prefManager.getRectangularBannerAdId());
            // The old AdView is destroyed before removal so its resources are released rather than
            // only detached from the layout.
            if (viewHolder.adContainerNewsList.getChildAt(0) instanceof AdView) {
                ((AdView) viewHolder.adContainerNewsList.getChildAt(0)).destroy();
            }
            viewHolder.adContainerNewsList.removeAllViews();
            viewHolder.adContainerNewsList.addView(adView);
            // The request is started after the view is attached to the container. The ad arrives
            // asynchronously.
            adView.loadAd(adRequest);
            if (!adView.isEnabled()) {
                viewHolder.adContainerNewsList.setVisibility(View.GONE);
            }
        } else {
            viewHolder.adContainerNewsList.setVisibility(View.GONE);
        }
    }


    /**
     * Mirrors callAdvancedNativeAd, but for the lead row's native container. On failure it falls
     * back to callRectangularBannerFirst.
     */
    private void callAdvancedNativeAdFirst(ViewHolder viewHolder) {
        AdLoader.Builder builder =
                new AdLoader.Builder(context, prefManager.getAdvanceNativeAdId());
        // Same rule as the inline slots: the holder's previous native ad is destroyed and
        // replaced.
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            if (viewHolder.nativeAd != null) {
                viewHolder.nativeAd.destroy();
            }
            viewHolder.nativeAd = unifiedNativeAd;
            UnifiedNativeAdView adView = (UnifiedNativeAdView) ((Activity) context)
                    .getLayoutInflater()
                    .inflate(R.layout.new_advance_native_ad_layout, null);
            populateUnifiedNativeAdView(unifiedNativeAd, adView);
            viewHolder.adContainerAdvancedNativeNewsListFirst.removeAllViews();
            viewHolder.adContainerAdvancedNativeNewsListFirst.addView(adView);
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the failure by logging, ad request fail then rectangular banner will show
                super.onAdFailedToLoad(loadAdError);
                Log.e("NewNewsListAdapter1: ", "Failed to load native ad: "
                        + loadAdError.getMessage());
                viewHolder.adContainerAdvancedNativeNewsListFirst.setVisibility(View.GONE);
                callRectangularBannerFirst(viewHolder);

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Mirrors callRectangularBanner for the lead row's container, including destroying the
     * previous AdView and reading the unit id from preferences on each call.
     */
    private void callRectangularBannerFirst(ViewHolder viewHolder) {
        if (prefManager.shouldShowRectangularAd()) {
            viewHolder.adContainerNewsListFirst.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adView.setAdUnitId(prefManager.getRectangularBannerAdId());
            if (viewHolder.adContainerNewsListFirst.getChildAt(0) instanceof AdView) {
                ((AdView) viewHolder.adContainerNewsListFirst.getChildAt(0)).destroy();
            }
            viewHolder.adContainerNewsListFirst.removeAllViews();
            viewHolder.adContainerNewsListFirst.addView(adView);
            adView.loadAd(adRequest);
            if (!adView.isEnabled()) {
                viewHolder.adContainerNewsListFirst.setVisibility(View.GONE);
            }
        } else {
            viewHolder.adContainerNewsListFirst.setVisibility(View.GONE);
        }
    }


    /**
     * Registers each asset view with the ad view first, then fills them from the ad, and calls
     * setNativeAd last. Missing body, call-to-action, price and store assets become INVISIBLE and
     * keep their space, while a missing icon, rating or advertiser becomes GONE.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd,
                                             UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            // If reading the icon's drawable throws, the icon view is hidden instead of showing a
            // broken image.
            try {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                adView.getIconView().setVisibility(View.GONE);
            }
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the SDK binds the ad to the
        // finished layout.
        adView.setNativeAd(nativeAd);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebView(Context context, @NonNull ViewHolder viewHolder) {
        try {
            viewHolder.rootWeb.setVisibility(View.VISIBLE);
            WebSettings settings = viewHolder.webView.getSettings();
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
            settings.setBuiltInZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(viewHolder.webView, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Page handling comes from MainActivity.myWebClient. The onPageFinished override here
            // only passes the call to that class.
            viewHolder.webView.setWebViewClient(new MainActivity.myWebClient(context) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });

            viewHolder.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    Bitmap bitmap;
                    try {
                        bitmap = super.getDefaultVideoPoster();
                    } catch (Exception exception) {
                        bitmap = BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_image);
                    }
                    return bitmap;
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            viewHolder.webView.getSettings().setBuiltInZoomControls(false);
            // Loaded last, after every setting and client is in place, so the first page load
            // already uses them.
            viewHolder.webView.loadUrl(widgetUrl);
        } catch (Exception exception) {
            viewHolder.rootWeb.setVisibility(View.GONE);
        }
    }


    /**
     * Receives the tapped view, the bound article's id and the adapter position captured at bind
     * time.
     */
    public interface BookmarkButtonClickListener {
        void onButtonClick(View view, int articleId, int position);
    }


    /**
     * Replaces any earlier listener. Passing null turns bookmark taps back into no-ops.
     */
    public void setOnBookmarkButtonClickListener(BookmarkButtonClickListener listener) {
        bookmarkButtonClickListener = listener;
    }

    /**
     * Tries "yyyy-MM-dd HH:mm:ss", then the same pattern without the space. If neither parses, the
     * input is returned unchanged; otherwise the age is bucketed into minutes, hours, days, months
     * of 30 days, or years of 360 days.
     */
    private String getDateTime(String dateTime) {
        Date date = null;
        String publishDatePattern = "yyyy-MM-dd HH:mm:ss";

        long elapsedMinutes;

        // The current time is read once, up front, and all elapsed values are measured from it.
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // Parsing uses the device's default locale and time zone, so the same string can give a
        // different instant on differently configured devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(publishDatePattern,
                Locale.getDefault());
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (ParseException exception) {
            // Only used after the spaced pattern fails.
            String spacelessDatePattern = "yyyy-MM-ddHH:mm:ss";
            simpleDateFormat = new SimpleDateFormat(spacelessDatePattern, Locale.getDefault());
            try {
                date = simpleDateFormat.parse(dateTime);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        if (date != null) {
            long publishTime = date.getTime();
            // elapsed time in minutes
            elapsedMinutes = (currentTime - publishTime) / 60000;

            // A publish time in the future yields a negative value, and the decoded input string
            // is shown as is.
            if (elapsedMinutes < 0) {
                return dateTime;
            }

            // case 1 - if news is less than 1 hour then we display 1 minute or multi minutes ago
            if (elapsedMinutes < 60) {
                if (elapsedMinutes == 0)
                    dateTime = "just now";
                else if (elapsedMinutes == 1)
                    dateTime = elapsedMinutes + " minute ago";
                else
                    dateTime = elapsedMinutes + " minutes ago";
            }
            // case 2 - if news is within a day and more than 1 hour, then we display hours
            else if (elapsedMinutes < 1440) {

                // Exactly 60 minutes gives "1 hour ago".
                if (elapsedMinutes == 60) {
                    dateTime = (elapsedMinutes / 60) + " hour ago";
                } else {
                    // For example, 125 minutes gives hour 2 and min 5, which reads "2 hours 5
                    // minutes ago". 90 gives "1 hour 30 minutes ago". 61 has min 1, which is not
                    // over 1, so it reads "1 hour ago".
                    long hour = elapsedMinutes / 60;
                    long min = elapsedMinutes % 60;
                    if (min > 1) {
                        if (hour > 1) {
                            dateTime = hour + " hours " + min + " minutes ago";
                        } else {
                            dateTime = hour + " hour " + min + " minutes ago";
                        }
                    } else {
                        dateTime = hour > 1 ? hour + " hours ago" : hour + " hour ago";
                    }
                }
            }
            // case 3 - if news is more than a day and less than 30 days, then we display days
            else if (elapsedMinutes < 43200) {
                // 1440 minutes is one day. For example, 2880 gives "2 days ago", and 43199 still
                // gives 29 days.
                long day = elapsedMinutes / 1440;
                if (day == 1)
                    dateTime = day + " day ago";
                else
                    dateTime = day + " days ago";
            }
            // case 4 - if news is at least 30 days and less than 360 days old, then we display months
            else if (elapsedMinutes < 518400) {
                // A month is counted as 30 days (43200 minutes). For example, 43200 gives "1 month
                // ago", and 518399 gives 11 months.
                long months = elapsedMinutes / 43200;
                if (months == 1)
                    dateTime = months + " month ago";
                else
                    dateTime = months + " months ago";
            }
            // case 5 - if news is at least 360 days old then we display years
            else {
                // A year is counted as 360 days (518400 minutes). For example, 1100000 minutes
                // gives 2 years.
                long years = elapsedMinutes / 518400;
                if (years == 1)
                    dateTime = years + " year ago";
                else
                    dateTime = years + " years ago";
            }
        }
        return dateTime;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets CONTENT_TYPE_FIRST. onCreateViewHolder treats any other value, here
        // 2, as a compact row.
        if (position == 0) {
            return CONTENT_TYPE_FIRST;
        } else {
            return 2;
        }
    }

}
