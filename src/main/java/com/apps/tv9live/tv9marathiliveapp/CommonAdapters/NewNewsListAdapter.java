/*
 * Feeds a RecyclerView with a mixed list in which each entry is a banner AdView, a UnifiedNativeAd
 * or a CommonArticles story, and picks one of five layouts per position. getItemViewType
 * classifies the object at a position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder branches on the same classification, so the three must stay in step. The first
 * story row can also host a web widget and a nested list of live blogs; tapping a live blog opens
 * LiveBlogActivity. Story rows show the title, a relative publish time from getDateTime and the
 * bookmark state from the shared bookmark list. Their share and bookmark buttons route to
 * startShareIntent and to the registered BookmarkButtonClickListener.
 */
package com.apps.tv9live.tv9marathiliveapp.CommonAdapters;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.Database.Bookmark;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.AdvanceNativeAd;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog.Liveblog;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.homeScreen.MainActivity;
import com.apps.tv9live.tv9marathiliveapp.storyScreen.LiveBlogActivity;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.Commons;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.ItemClickSupport;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedAdvanceNativeAdViewHolder;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedNativeAdViewHolder;
import com.google.android.gms.ads.formats.MediaView;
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

public class NewNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType. Ordinary story rows use the literal 2, which
     * sits between CONTENT_TYPE_FIRST and NEW_NATIVE_AD and must not collide with these values.
     */
    private final int AD_TYPE = 0;
    private final int CONTENT_TYPE_FIRST = 1;
    private final int NEW_NATIVE_AD = 3;
    private final int NEW_NATIVE_ADVANCE_AD = 4;
    /**
     * Rows in display order. Each element must be an AdView, a UnifiedNativeAd or a
     * CommonArticles, because binding casts by view type and any other object fails at the story
     * branch's cast.
     */
    private List<Object> objectList;
    /**
     * Live blog entries shown in a nested list inside the first story row only; getItemCount does
     * not count them.
     */
    private List<Object> liveBlogItems;
    private Context context;
    /**
     * Read on every bind to choose the bookmark icon. The adapter keeps the list it was given, so
     * changes to that list show once the affected rows are rebound.
     */
    private List<Bookmark> bookmarks;
    private BookmarkButtonClickListener bookmarkButtonClickListener;
    /**
     * Keyed by adapter position. An AdvanceNativeAd value at a position switches the
     * UnifiedNativeAd there to the advance layout. The map must not be null, because
     * getItemViewType reads it for every native ad.
     */
    private HashMap<Integer, Object> adPositionMap;
    private String liveBlogUrl;
    /**
     * When non-empty, this URL is loaded into the web view of the first story row; otherwise that
     * container is hidden.
     */
    private String widgetUrl;

    /**
     * Stores the references as passed. liveblogs must be non-null because onBindViewHolder reads
     * its size when binding position 0.
     */
    public NewNewsListAdapter(List<Object> articles, Context context, List<Bookmark> bookmarks, HashMap<Integer, Object> adPositionMap, String widgetUrl, List<Object> liveblogs, String liveBlogUrl) {
        this.context = context;
        this.objectList = articles;
        this.liveBlogItems = liveblogs;
        this.bookmarks = bookmarks;
        this.adPositionMap = adPositionMap;
        this.widgetUrl = widgetUrl;
        this.liveBlogUrl = liveBlogUrl;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad checks come before the position test, so an ad at position 0 still gets an ad layout,
        // and the first-story layout is used only when position 0 holds a story. Example: a
        // UnifiedNativeAd at 5 whose adPositionMap.get(5) is an AdvanceNativeAd yields
        // NEW_NATIVE_ADVANCE_AD; with no map entry it yields NEW_NATIVE_AD.
        Object recyclerViewItem = getItem(position);
        if (recyclerViewItem instanceof com.google.android.gms.ads.AdView) {
            return AD_TYPE;
        } else if (getItem(position) instanceof UnifiedNativeAd && adPositionMap.get(position) instanceof AdvanceNativeAd) {
            return NEW_NATIVE_ADVANCE_AD;
        } else if (getItem(position) instanceof UnifiedNativeAd) {
            return NEW_NATIVE_AD;
        } else if (position == 0) {
            return CONTENT_TYPE_FIRST;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are chosen only by view type, so a holder made for one type is only ever rebound
        // to positions of that same type.
        RecyclerView.ViewHolder holder;
        if (viewType == AD_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ad_layout, parent, false);
            holder = new AdViewHolder(view);
        } else if (viewType == NEW_NATIVE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.native_ad_layout, parent, false);
            holder = new UnifiedNativeAdViewHolder(view);
        } else if (viewType == NEW_NATIVE_ADVANCE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.new_advance_native_ad_layout, parent, false);
            holder = new UnifiedAdvanceNativeAdViewHolder(view);
        } else if (viewType == CONTENT_TYPE_FIRST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.news_first_item_layout, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_item_layout, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The ad branches return early so the story code below can cast the item to
        // CommonArticles.
        if(getItemViewType(position)==AD_TYPE){
            AdViewHolder adHolder = (AdViewHolder)holder;
            com.google.android.gms.ads.AdView adView = (com.google.android.gms.ads.AdView) getItem(position);

            LinearLayout adCardView = adHolder.relativeLayout;

            // A recycled holder may still contain the AdView from an earlier position, so its
            // container is emptied first.
            if (adCardView.getChildCount() > 0)
                adCardView.removeAllViews();

            // A View can have only one parent. The same AdView object may still be attached to
            // another holder's container, and adding it without detaching it would throw.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            adCardView.addView(adView);
            return;
        } else if(getItemViewType(position)==NEW_NATIVE_AD){
            UnifiedNativeAdViewHolder adViewHolder = (UnifiedNativeAdViewHolder)holder;
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) getItem(position);

            populateNativeAdView(nativeAd, adViewHolder.getAdView());
            return;
        } else if(getItemViewType(position)==NEW_NATIVE_ADVANCE_AD){
            UnifiedAdvanceNativeAdViewHolder adViewHolder = (UnifiedAdvanceNativeAdViewHolder)holder;
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) getItem(position);

            populateUnifiedAdvanceNativeAdView(nativeAd, adViewHolder.getAdView());
            return;
        }

        ViewHolder viewHolder = (ViewHolder)holder;
        CommonArticles article = (CommonArticles) getItem(position);

        // Position 0 reaches this point only with the first-story layout, since ad types returned
        // above. That layout carries rootWeb and recyclerViewLiveBlog, which are dereferenced
        // below without null checks.
        if (position == 0) {
            if (widgetUrl != null && !widgetUrl.isEmpty()) {
                loadWebView(context,viewHolder);
            } else {
                viewHolder.rootWeb.setVisibility(View.GONE);
            }

            if (article.getImg() == null || article.getImg().isEmpty()) {
                if (viewHolder.imageViewFirstStoryImage != null)
                    viewHolder.imageViewFirstStoryImage.setImageResource(R.drawable.ic_image_dummy);
            } else {
                try {
                    if (article.getPostImg() != null && !article.getPostImg().isEmpty()) {
                        // The Thread is never started. run() is called directly, so the Picasso
                        // request is made on the binding thread within this call.
                        final Thread loader = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Picasso.get().load(article.getImg())
                                            .placeholder(R.drawable.ic_image_dummy)
                                            .error(R.drawable.ic_image_dummy)
                                            .into(viewHolder.imageViewFirstStoryImage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        loader.run();
                    } else if (viewHolder.imageViewFirstStoryImage != null) {
                        viewHolder.imageViewFirstStoryImage.setImageResource(R.drawable.ic_image_dummy);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each bind of the first row builds a fresh layout manager, view pool and
            // LiveBlogListAdapter over liveBlogItems. Nested scrolling is turned off so the outer
            // list does the scrolling.
            if (this.liveBlogItems.size() > 0) {
                viewHolder.recyclerViewLiveBlog.setVisibility(View.VISIBLE);

                LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.recyclerViewLiveBlog.getContext(), LinearLayoutManager.VERTICAL, false);
                viewHolder.recyclerViewLiveBlog.setLayoutManager(layoutManager);
                viewHolder.recyclerViewLiveBlog.setRecycledViewPool(new RecyclerView.RecycledViewPool());
                viewHolder.recyclerViewLiveBlog.setItemAnimator(null);
                viewHolder.recyclerViewLiveBlog.setNestedScrollingEnabled(false);

                viewHolder.liveBlogListAdapter = new LiveBlogListAdapter(liveBlogItems, viewHolder.recyclerViewLiveBlog.getContext());
                viewHolder.recyclerViewLiveBlog.setAdapter(viewHolder.liveBlogListAdapter);

                ItemClickSupport.addTo(viewHolder.recyclerViewLiveBlog)
                        .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                            @Override
                            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                                try {
                                    Liveblog liveblog = (Liveblog) liveBlogItems.get(position);

                                    Intent intent = new Intent(holder.itemView.getContext(), LiveBlogActivity.class);
                                    intent.putExtra("liveBlog", liveblog);
                                    intent.putExtra("liveBlogUrl", liveBlogUrl);
                                    holder.itemView.getContext().startActivity(intent);
                                } catch (Exception e) {
                                    Log.d("Crash", "" + e.getMessage());
                                }
                            }
                        });
            } else {
                viewHolder.recyclerViewLiveBlog.setVisibility(View.GONE);
            }
        } else {
            // Regular rows load getPostImg resized to 240 by 160 pixels. When there is no image, no
            // post image or no title view, the placeholder drawable is shown instead, provided an
            // image view exists.
            if (article.getImg() != null && !article.getImg().isEmpty() && viewHolder.articleTitle != null) {
                try {
                    if (article.getPostImg() != null && !article.getPostImg().isEmpty()) {
                        final Thread loader = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Picasso.get().load(article.getPostImg())
                                            .resize(240, 160)
                                            .placeholder(R.drawable.ic_image_dummy)
                                            .error(R.drawable.ic_image_dummy)
                                            .into(viewHolder.articleImage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        loader.run();
                    } else if (viewHolder.articleImage != null) {
                        viewHolder.articleImage.setImageResource(R.drawable.ic_image_dummy);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (viewHolder.articleImage != null) {
                viewHolder.articleImage.setImageResource(R.drawable.ic_image_dummy);
            }
        }

        // Linear scan of bookmarks by article id that stops at the first match. Duplicates in the
        // list therefore do not change the result, and an empty list leaves the row unbookmarked.
        boolean isArticleBookmarked = false;
        for (Bookmark bookmark : bookmarks) {
            if (article.getId() == bookmark.getArticleId()) {
                isArticleBookmarked = true;
                break;
            }
        }

        // The listener field is read at click time, not bind time, so a listener set after binding
        // still receives clicks. The position passed is the adapter position captured when the row
        // was bound.
        if (position == 0) {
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

        // Bookmarked first-row items use the filled icon, while regular rows use the black one.
        // Both use the faded icon when not bookmarked.
        if (isArticleBookmarked) {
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

        if (position == 0) {
            if (viewHolder.textViewContentFirstStory != null)
                viewHolder.textViewContentFirstStory.setText(Html.fromHtml(article.getTitle()));
        } else {
            if (viewHolder.articleTitle != null) {
                viewHolder.articleTitle.setText(Html.fromHtml(article.getTitle()));
            }
        }



        // The published date goes through Html.fromHtml and back to a String before parsing, so
        // HTML entities in the feed value are decoded first.
        String formattedDate = getDateTime(String.valueOf(Html.fromHtml(article.getPublishedDate())));
        if (position == 0) {
            if (viewHolder.textViewPublishedDateFirst != null)
                viewHolder.textViewPublishedDateFirst.setText(formattedDate);
        } else {
            if (viewHolder.textViewDateTime != null) {
                viewHolder.textViewDateTime.setText(formattedDate);
            }
        }

        if (position == 0) {
            viewHolder.imageViewShareFirst.setOnClickListener(v -> {
                startShareIntent(article);
            });
        } else {
            viewHolder.imageViewShare.setOnClickListener(v -> {
                startShareIntent(article);
            });
        }
    }

    /**
     * Builds a plain-text share message from the channel name, title, article link and the app's
     * store page derived from the package name. It opens a chooser from the adapter's context,
     * then logs the share to Firebase Analytics through Commons.logStoryShared.
     */
    private void startShareIntent(CommonArticles article) {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = Application.appChannelName + ": " + article.getTitle() +"\n"+ article.getLink() + "\n"+"via @"+Application.appChannelName+" app: " + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        this.context.startActivity(Intent.createChooser(sharingIntent, "Share Article"));
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.context);
        Commons.logStoryShared(mFirebaseAnalytics, article.getTitle());
    }

    @Override
    public int getItemCount() {
        // Counts only objectList, so each ad and each story takes one row and live blogs add none.
        return objectList.size();
    }

    public Object getItem(int position) {
        return objectList.get(position);
    }

    /**
     * Expects the headline, body and advertiser views to be registered on adView already, since
     * they are cast and used without null checks. Only the advertiser is hidden when absent, and
     * INVISIBLE keeps its space. setNativeAd is called last, after the asset views hold their
     * content.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView())
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    private void populateUnifiedAdvanceNativeAdView(UnifiedNativeAd nativeAd,
                                                    UnifiedNativeAdView nativeAdView) {
        // Registers every asset view by id on each bind before filling them, so the layout must
        // contain all these ids and the casts below must match their widget types.
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

        TextView tvAdTitle = ((TextView) nativeAdView.getHeadlineView());
        tvAdTitle.setText(nativeAd.getHeadline());

        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body, call to action, price or store uses INVISIBLE to keep its layout space.
        // A missing icon, star rating or advertiser uses GONE to collapse it.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            // If the icon drawable cannot be set, the exception is printed and the icon is hidden,
            // so the bind does not fail.
            try {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                nativeAdView.getIconView().setVisibility(View.GONE);
            }
        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        nativeAdView.setNativeAd(nativeAd);
        nativeAd.getVideoController();
    }

    /**
     * One holder for both story layouts. Fields whose ids are absent from the inflated layout stay
     * null, and liveBlogListAdapter is set only when a first row with live blogs is bound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView articleTitle;
        ImageView articleImage;
        ImageView bookmarkButton;
        ImageView imageViewShare;
        ImageView bookmarkButtonFirst;
        ImageView imageViewShareFirst;
        TextView textViewDateTime;
        TextView textViewPublishedDateFirst;
        ImageView imageViewFirstStoryImage;
        TextView textViewContentFirstStory;
        RecyclerView recyclerViewLiveBlog;
        LiveBlogListAdapter liveBlogListAdapter;
        private WebView webView;
        private LinearLayout rootWeb;

        ViewHolder(View itemView) {
            super(itemView);
            articleImage = itemView.findViewById(R.id.article_image);
            articleTitle = itemView.findViewById(R.id.article_title);
            bookmarkButton = itemView.findViewById(R.id.bookmark_button);
            imageViewShare = itemView.findViewById(R.id.imageViewShare);
            textViewDateTime = itemView.findViewById(R.id.textViewDateTime);
            imageViewFirstStoryImage = itemView.findViewById(R.id.imageViewFirstStoryImage);
            imageViewShareFirst = itemView.findViewById(R.id.imageViewShareFirst);
            bookmarkButtonFirst = itemView.findViewById(R.id.bookmarkButtonFirst);
            textViewContentFirstStory = itemView.findViewById(R.id.textViewContentFirstStory);
            textViewPublishedDateFirst = itemView.findViewById(R.id.textViewPublishedDateFirst);
            rootWeb = itemView.findViewById(R.id.rootWeb);
            webView = itemView.findViewById(R.id.web_view);
            recyclerViewLiveBlog = itemView.findViewById(R.id.recyclerViewLiveBlog);
        }
    }

    /**
     * Holds the container from ad_layout into which the AdView object is moved on each bind.
     */
    static class AdViewHolder  extends RecyclerView.ViewHolder {
        LinearLayout relativeLayout;

        AdViewHolder(View v) {
            super(v);
            relativeLayout = v.findViewById(R.id.relative_layout);
        }
    }

    /**
     * Shows the widget container, enables JavaScript, DOM storage and third-party cookies, and
     * attaches MainActivity.myWebClient and a chrome client before loading widgetUrl. Any
     * exception hides the container, so the first row still renders without the widget.
     */
    private void loadWebView(Context context, ViewHolder viewHolder) {
        try {
            viewHolder.rootWeb.setVisibility(View.VISIBLE);
            WebSettings webSettings = viewHolder.webView.getSettings();
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(viewHolder.webView, true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            viewHolder.webView.setWebViewClient(new MainActivity.myWebClient(context) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });

            viewHolder.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    try {
                        return super.getDefaultVideoPoster();
                    } catch (Exception e) {
                        return BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_image);
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });

            viewHolder.webView.getSettings().setBuiltInZoomControls(false);
            viewHolder.webView.loadUrl(this.widgetUrl);
        }catch (Exception e){
            viewHolder.rootWeb.setVisibility(View.GONE);
        }
    }

    /**
     * Receives bookmark taps with the article id and adapter position. The adapter does not change
     * bookmark state itself, so the caller must update the bookmark list and rebind the row to
     * change the icon.
     */
    public interface BookmarkButtonClickListener {
        void onButtonClick(View v, int articleId, int position);
    }


    public void setOnBookmarkButtonClickListener(BookmarkButtonClickListener listener) {
        this.bookmarkButtonClickListener = listener;
    }

    /**
     * Turns a publish timestamp into relative English text. It tries yyyy-MM-dd HH:mm:ss first,
     * then the same pattern without the space. It returns the input unchanged when neither pattern
     * parses or when the time is in the future.
     */
    private String getDateTime(String dateTime) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();

        SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date pastDate = null;
        try {
            pastDate = sourceFormat.parse(dateTime);
        } catch (ParseException e) {
            SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.getDefault());
            try {
                pastDate = secondFormat.parse(dateTime);
            } catch (ParseException parseException) {
                parseException.printStackTrace();
                return dateTime;
            }
        }
        String returnedTime = dateTime;
        if (pastDate != null) {
            long pastTimeInMillis = pastDate.getTime();
            // Counts whole minutes elapsed, truncated: 59 seconds gives 0, which shows as just
            // now.
            long diff = (currentTimeMillis - pastTimeInMillis) / (60 * 1000);
            if (diff < 0) {
                returnedTime = dateTime;
            } else if (diff < 60) {
                if (diff == 0) {
                    returnedTime = "just now";
                } else if (diff == 1) {
                    returnedTime = diff + " minute ago";
                } else {
                    returnedTime = diff + " minutes ago";
                }
            } else if (diff < 1440) {
                if (diff == 60) {
                    returnedTime = diff / 60 + " hour ago";
                } else {
                    // Example: 150 minutes gives 2 hours and 30 minutes, shown as 2 hours 30
                    // minutes ago. 61 minutes gives 1 hour and 1 minute; because minutes are
                    // appended only when above 1, the text becomes 1 hour ago.
                    long hour = diff / 60;
                    long minutes = diff % 60;
                    String time = hour > 1 ? hour + " hours " : hour + " hour ";
                    if (minutes > 1) {
                        time += minutes + " minutes ago";
                    } else {
                        time = hour > 1 ? hour + " hours ago" : hour + " hour ago";
                    }
                    returnedTime = time;
                }
            } else if (diff < 43200) {
                long days = (diff / 60) / 24;
                returnedTime = days == 1 ? days + " day ago" : days + " days ago";
            } else if (diff < (43200 * 12)) {
                long month = ((diff / 60) / 24) / 30;
                returnedTime = month == 1 ? month + " month ago" : month + " months ago";
            } else {
                // Years are counted as twelve 30-day months: 600000 minutes is 416 days, or 13
                // months, so the text is 1 year ago.
                long year = (((diff / 60) / 24) / 30) / 12;
                returnedTime = year == 1 ? year + " year ago" : year + " years ago";
            }
        }
        return returnedTime;
    }
}
