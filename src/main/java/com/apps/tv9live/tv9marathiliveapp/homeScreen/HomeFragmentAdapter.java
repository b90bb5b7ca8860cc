/*
 * Binds the home tab's list of category rows, where each row shows a title, a nested list of
 * articles or live blogs, and an ad slot. The row at position 0 may also show the current
 * section's web widget. Each bind builds a fresh inner adapter and layout manager, then requests a
 * native ad, or a rectangle banner if native ads are off or fail. All article rows share one
 * bookmark list, which an activity-scoped view model refills through one observer per row. Taps
 * open the category screen, a story pager or a live blog screen, with the extras those screens
 * read.
 */
package com.apps.tv9live.tv9marathiliveapp.homeScreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.CommonAdapters.LiveBlogListAdapter;
import com.apps.tv9live.tv9marathiliveapp.CommonAdapters.NewsListAdapter;
import com.apps.tv9live.tv9marathiliveapp.Database.Bookmark;
import com.apps.tv9live.tv9marathiliveapp.Database.BookmarksViewModel;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog.Liveblog;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.SectionsActivity;
import com.apps.tv9live.tv9marathiliveapp.storyScreen.LiveBlogActivity;
import com.apps.tv9live.tv9marathiliveapp.storyScreen.StoryPagesActivity;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.Commons;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.ItemClickSupport;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows, each cast to HomeFragmentModel when bound; an item of another type throws
     * ClassCastException, which the bind's outer catch only prints, so that row keeps whatever it
     * showed before.
     */
    private List<Object> categoriesItemLists;
    private Context context;
    private DashboardResponse dashboardResponse;
    /**
     * Keyed by adapter row position; each value lists ad slot indices inside that row's article
     * list. Only the first entry is read, and only for rows 0 and 1, to turn a tapped index into
     * an index of the list without ads.
     */
    private HashMap<Integer, List<Integer>> adPositionHome;
    /**
     * Reassigned on every article-row bind from the hosting activity's ViewModelProvider, so all
     * rows reach the same activity-scoped instance.
     */
    private BookmarksViewModel bookmarksViewModel;
    /**
     * One list shared by every NewsListAdapter this adapter creates; the bookmark observers clear
     * and refill it, and the bookmark toggle searches it to decide between delete and insert.
     */
    private ArrayList<Bookmark> bookmarks = new ArrayList<>();
    /**
     * Index into dashboardResponse.getSections(), used only to read the widget URL for row 0.
     */
    private int tabIndex;
    /**
     * Set to true when row 0 binds with a live blog and reset only in the constructor; click
     * listeners on rows 0 and 1 read it to tell a live blog row from an article row.
     */
    private boolean isLiveBlog;

    public HomeFragmentAdapter(Context context, List<Object> categoriesItemLists, DashboardResponse dashboardResponse, HashMap<Integer, List<Integer>> adPositionHome, int tabIndex) {
        this.context = context;
        this.categoriesItemLists = categoriesItemLists;
        this.dashboardResponse = dashboardResponse;
        this.adPositionHome = adPositionHome;
        this.tabIndex = tabIndex;
        isLiveBlog = false;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_home_fragment, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception in binding is printed and swallowed, so a bad row leaves its views in
        // whatever state the steps before the failure produced.
        try {
            ViewHolder viewHolder = (ViewHolder) holder;

            HomeFragmentModel homeFragmentModel = (HomeFragmentModel) categoriesItemLists.get(position);

            // A new layout manager on each bind; the prefetch count is the row's article list size
            // even when the row shows live blogs instead.
            HomeFragment.WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new HomeFragment.WrapContentLinearLayoutManager(viewHolder.recyclerViewCatData.getContext());
            viewHolder.recyclerViewCatData.setLayoutManager(wrapContentLinearLayoutManager);
            wrapContentLinearLayoutManager.setInitialPrefetchItemCount(homeFragmentModel.getSubCatList().size());

            // A separate recycled view pool for each bind keeps inner item views from being shared
            // across rows.
            viewHolder.recyclerViewCatData.setRecycledViewPool(new RecyclerView.RecycledViewPool());

            // No item animations, and nested scrolling is off, so the outer list does all the
            // scrolling and refreshed inner lists redraw without animating.
            viewHolder.recyclerViewCatData.setItemAnimator(null);
            viewHolder.recyclerViewCatData.setNestedScrollingEnabled(false);

            // Only row 0 can be a live blog row; any other row with a live blog flag takes the
            // article branch below.
            if (position == 0 && homeFragmentModel.getHasLiveBlog()) {
                isLiveBlog = true;
                if (!homeFragmentModel.getLiveBlogList().isEmpty()) {
                    // Shown again here, since an earlier bind with no live blogs may have hidden them.
                    viewHolder.textViewCatName.setVisibility(View.VISIBLE);
                    viewHolder.recyclerViewCatData.setVisibility(View.VISIBLE);
                    viewHolder.viewTop.setVisibility(View.VISIBLE);
                    viewHolder.textViewCatName.setText(homeFragmentModel.getCatName());
                    if (homeFragmentModel.isCatNavigate()) {
                        viewHolder.imageViewNext.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.imageViewNext.setVisibility(View.INVISIBLE);
                    }
                    viewHolder.liveBlogListAdapter = new LiveBlogListAdapter(homeFragmentModel.getLiveBlogList(), viewHolder.recyclerViewCatData.getContext());
                    viewHolder.recyclerViewCatData.setAdapter(viewHolder.liveBlogListAdapter);
                    // The native ad needs both the flag and a non-empty unit id. If either is
                    // missing the banner path runs, and a native load failure later falls back to
                    // the banner as well.
                    if (dashboardResponse.enableNativeAdvancedAd() && !dashboardResponse.getAdmobNativeAdvancedAdId().isEmpty()) {
                        callAdvancedNativeAd(viewHolder);
                        viewHolder.adContainerAdvancedNativeHome.setVisibility(View.VISIBLE);
                        viewHolder.adContainerHome.setVisibility(View.GONE);
                    } else {
                        callRectangularBanner(viewHolder);
                        viewHolder.adContainerAdvancedNativeHome.setVisibility(View.GONE);
                    }


                    viewHolder.constraintLayoutList.setOnClickListener(view -> {

                    });
                } else {
                    // An empty live blog list hides the header, list and both ad containers;
                    // viewTop stays INVISIBLE, so it still takes up its space.
                    viewHolder.adContainerAdvancedNativeHome.setVisibility(View.GONE);
                    viewHolder.adContainerHome.setVisibility(View.GONE);
                    viewHolder.textViewCatName.setVisibility(View.GONE);
                    viewHolder.imageViewNext.setVisibility(View.GONE);
                    viewHolder.recyclerViewCatData.setVisibility(View.GONE);
                    viewHolder.viewTop.setVisibility(View.INVISIBLE);
                }
                // The widget is loaded only if the section at tabIndex has a non-null, non-empty
                // widget URL; otherwise its wrapper is hidden, because a recycled holder may still
                // be showing it.
                if (dashboardResponse.getSections().get(tabIndex).getWidgetUrl() != null && !dashboardResponse.getSections().get(tabIndex).getWidgetUrl().isEmpty()){
                    loadWebView(context, viewHolder);
                } else {
                    viewHolder.rootWeb.setVisibility(View.GONE);
                }
            } else {
                // Every view the live blog branch may hide is made visible again, because this
                // holder may have been bound as an empty live blog row before.
                viewHolder.textViewCatName.setVisibility(View.VISIBLE);
                if (homeFragmentModel.isCatNavigate()) {
                    viewHolder.imageViewNext.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageViewNext.setVisibility(View.INVISIBLE);
                }
                viewHolder.recyclerViewCatData.setVisibility(View.VISIBLE);
                viewHolder.viewTop.setVisibility(View.VISIBLE);
                viewHolder.textViewCatName.setText(homeFragmentModel.getCatName());

                // The same widget check as in the live blog branch, limited to position 0, so any
                // other row that reuses this holder hides the widget.
                if (position == 0 && dashboardResponse.getSections().get(tabIndex).getWidgetUrl() != null && !dashboardResponse.getSections().get(tabIndex).getWidgetUrl().isEmpty()){
                    loadWebView(context, viewHolder);
                } else {
                    viewHolder.rootWeb.setVisibility(View.GONE);
                }
                viewHolder.constraintLayoutList.setOnClickListener(view -> {
                    // The lambda captures position, which is effectively final, so a local copy is
                    // made that the search below can overwrite.
                    int pos = position;
                    try {
                        if (homeFragmentModel.isCatNavigate()) {

                            Intent intent = new Intent(context, SectionsActivity.class);
                            try {
                                // The adapter position can differ from the index in
                                // getCategories(), for example when a live blog row sits in front.
                                // So the search starts at the row position and looks forward for
                                // the first category with the same name. If nothing matches, pos
                                // stays the adapter position.
                                for (int i = pos; i < dashboardResponse.getCategories().size(); i++) {
                                    if (homeFragmentModel.getCatName().equals(dashboardResponse.getCategories().get(i).getCategory())) {
                                        pos = i;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The category index is passed with the whole dashboard response and
                            // the flag false, so the sections screen can pick the category without
                            // going through the navigation drawer.
                            intent.putExtra("position", pos);
                            intent.putExtra("response", dashboardResponse);
                            intent.putExtra("from_nav_drawer", false);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
                // The shared bookmarks list goes to the inner adapter so it can show which
                // articles are already bookmarked.
                viewHolder.newsListAdapter = new NewsListAdapter(homeFragmentModel.getSubCatList(), viewHolder.recyclerViewCatData.getContext(), bookmarks);

                viewHolder.recyclerViewCatData.setAdapter(viewHolder.newsListAdapter);

///////////////////////////////Bookmark////////////////////////////////////////////////
                bookmarksViewModel = ViewModelProviders.of((FragmentActivity) viewHolder.itemView.getContext()).get(BookmarksViewModel.class);
                // A rebound row first drops the observer of its earlier bind, so each row has one.
                if (viewHolder.bookmarkObserver != null) {
                    bookmarksViewModel.getBookmarks().removeObserver(viewHolder.bookmarkObserver);
                }
                // The observer empties the shared list, notifies this row, refills it and notifies
                // again. Null emissions are ignored, and the other rows refresh through their own
                // observers.
                viewHolder.bookmarkObserver = bookmarkList -> {
                    if (bookmarkList != null) {
                        bookmarks.clear();
                        viewHolder.newsListAdapter.notifyDataSetChanged();
                        bookmarks.addAll(bookmarkList);
                        viewHolder.newsListAdapter.notifyDataSetChanged();
                    }
                };
                // With the activity as lifecycle owner the observer stays registered until the
                // activity is destroyed or this holder binds again and removes it.
                bookmarksViewModel.getBookmarks().observe((LifecycleOwner) viewHolder.itemView.getContext(), viewHolder.bookmarkObserver);


                // Toggles a bookmark. If the article id is already in the shared list that entry
                // is deleted; otherwise the article is built into a new Bookmark and inserted. The
                // shared list itself changes only when the view model's LiveData emits to the
                // observers.
                viewHolder.newsListAdapter.setOnBookmarkButtonClickListener((view, articleId, newsPosition) -> {
                    boolean delete = false;
                    for (Bookmark b : bookmarks) {
                        if (b.getArticleId() == articleId) {
                            bookmarksViewModel.delete(b);
                            delete = true;
                            break;
                        }
                    }
                    if (!delete) {
                        CommonArticles commonArticles;
                        try {
                            // newsPosition indexes the full list; if that item is not a
                            // CommonArticles the cast fails, a toast is shown, and nothing is
                            // inserted.
                            commonArticles = (CommonArticles) homeFragmentModel.getSubCatList().get(newsPosition);
                            viewHolder.newsListAdapter.notifyDataSetChanged();
                        }catch (ClassCastException classCastException) {
                            Toast.makeText(viewHolder.itemView.getContext(), "Couldn't able to bookmark", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Bookmark b = new Bookmark(commonArticles.getId(), commonArticles.getCategoryId(), commonArticles.getImg(), commonArticles.getPostImg(), commonArticles.getTitle(), commonArticles.getLink(), commonArticles.getContent()
                                , commonArticles.getPublishedDate(), commonArticles.getAuthorName(), commonArticles.getSearchVideoKey(), commonArticles.getFormatType());

                        // The Bookmark is copied field by field from the article, so it keeps the
                        // article's data as it was when it was saved.
                        bookmarksViewModel.insert(b);
                        Toast.makeText(viewHolder.itemView.getContext(), "Bookmark saved", Toast.LENGTH_SHORT).show();
                    }
                    viewHolder.newsListAdapter.notifyDataSetChanged();


                });


                /////////////////////////BookmarkEnds//////////////////////////////////////////

                if (dashboardResponse.enableNativeAdvancedAd() && !dashboardResponse.getAdmobNativeAdvancedAdId().isEmpty()) {
                    callAdvancedNativeAd(viewHolder);
                    viewHolder.adContainerAdvancedNativeHome.setVisibility(View.VISIBLE);
                    viewHolder.adContainerHome.setVisibility(View.GONE);
                } else {
                    callRectangularBanner(viewHolder);
                    viewHolder.adContainerAdvancedNativeHome.setVisibility(View.GONE);
                }
            }

            // The listener is set again on each bind and captures this bind's position and model,
            // so a recycled holder opens items from the row it now shows.
            ItemClickSupport.addTo(viewHolder.recyclerViewCatData).setOnItemClickListener((recyclerView, itemPosition, v) -> {
                try {
                    // A row 0 that was bound as a live blog row treats the tap index as an index
                    // into its live blog list; any failure is logged and the tap does nothing.
                    if (position == 0 && isLiveBlog) {
                        try {
                            Liveblog liveblog = (Liveblog) homeFragmentModel.getLiveBlogList().get(itemPosition);
                            Commons.liveBlogOpenedAnalytics(FirebaseAnalytics.getInstance(context), "home_screen", liveblog.getMainTitle());
                            Intent liveBlogIntent = new Intent(viewHolder.itemView.getContext(), LiveBlogActivity.class);
                            liveBlogIntent.putExtra("liveBlog", liveblog);
                            liveBlogIntent.putExtra("liveBlogUrl", homeFragmentModel.getCatUrl());
                            viewHolder.itemView.getContext().startActivity(liveBlogIntent);
                            return;
                        } catch (Exception e) {
                            Log.d("Crash", "" + e.getMessage());
                            return;
                        }
                    }
                    // Taps on entries that are not articles are ignored, so only real stories open
                    // the pager.
                    if (!(homeFragmentModel.getSubCatList().get(itemPosition) instanceof CommonArticles)) {
                        return;
                    }
                    CommonArticles article = (CommonArticles) homeFragmentModel.getSubCatList().get(itemPosition);
                    Commons.storyOpenedAnalytics(FirebaseAnalytics.getInstance(context), "home_screen", article.getTitle());
                    try {
                        Intent intent = new Intent(viewHolder.itemView.getContext(), StoryPagesActivity.class);
                        // The pager gets the list without ads, so the tapped index, which counts
                        // ads, may need shifting before it is passed on.
                        intent.putExtra("articleList", (Serializable) homeFragmentModel.getSubCatListNoAds());
                        intent.putExtra("position", position);

                        // Applies to the first article row, which is row 0, or row 1 when a live
                        // blog row comes first. Example: with the row's first ad slot at 2, taps
                        // on 0 and 1 pass through unchanged, and a tap on 3 becomes 2 because the
                        // ad at index 2 is missing from the list without ads. Rows with any other
                        // first ad slot, and all other rows, pass the index unchanged.
                        if ((position == 1 && isLiveBlog) || (position == 0)) {
                            if (itemPosition <= 1) {
                                intent.putExtra("itemPosition", itemPosition);
                            } else if (adPositionHome.get(position) != null && !adPositionHome.get(position).isEmpty() && adPositionHome.get(position).get(0) == 2) {
                                intent.putExtra("itemPosition", itemPosition - 1);
                            } else {
                                intent.putExtra("itemPosition", itemPosition);
                            }
                        } else {
                            intent.putExtra("itemPosition", itemPosition);
                        }

                        // The category URL goes along with the list, so the story screen can tell
                        // which feed the articles came from.
                        intent.putExtra("responseUrl", homeFragmentModel.getCatUrl());
                        viewHolder.itemView.getContext().startActivity(intent);
                    } catch (Exception e) {
                        Log.d("Crash", "" +  e.getMessage() + "sam");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // One list entry per category row, so an empty list shows nothing.
        return categoriesItemLists.size();
    }

    /**
     * Returns the raw entry without casting, so callers get whatever object the list holds.
     */
    public Object getItem(int position) {
        return categoriesItemLists.get(position);
    }

    /**
     * Sends a new native ad request for this row on every call. On success the ad is put into the
     * row's native container, replacing whatever was there; on failure the container is hidden and
     * the rectangle banner is tried. Video in the ad starts muted.
     */
    private void callAdvancedNativeAd(ViewHolder viewHolder) {
        final AdLoader.Builder builder = new AdLoader.Builder(context, dashboardResponse.getAdmobNativeAdvancedAdId());

        builder.forUnifiedNativeAd(nativeAd -> {
            // You must call destroy on old ads when you are done with them,
            // otherwise you will have a memory leak.
            try {
                // The row holds the native ad it shows. Its previous one is destroyed before the
                // new one takes its place.
                if (viewHolder.nativeAd != null) {
                    viewHolder.nativeAd.destroy();
                }
                viewHolder.nativeAd = nativeAd;

                // The inflater comes from the context cast to Activity; any other context throws,
                // and the catch leaves the container as it was.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) ((Activity) context).getLayoutInflater()
                        .inflate(R.layout.new_advance_native_ad_layout, null);
                populateUnifiedNativeAdView(nativeAd, adView);

                // Clearing the container first leaves exactly one ad view in the row after
                // repeated binds.
                viewHolder.adContainerAdvancedNativeHome.removeAllViews();
                viewHolder.adContainerAdvancedNativeHome.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("HomeFragmentAdapter: ", "Failed to load native ad: "
                        + adError.getMessage());
                // When a native load fails, its container is hidden and the banner is requested,
                // so the row can still show an ad.
                viewHolder.adContainerAdvancedNativeHome.setVisibility(View.GONE);
                callRectangularBanner(viewHolder);
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder()
                .build());
    }

    /**
     * When rectangle banners are enabled, any AdView already in the row's container is destroyed,
     * then replaced by a new medium rectangle AdView using the dashboard's banner unit id, which
     * then loads. When they are disabled the container is hidden. Exceptions are printed and leave
     * the container as it was.
     */
    private void callRectangularBanner(ViewHolder viewHolder) {
        try {
            if (dashboardResponse.isRectangleBannerAd()) {
                viewHolder.adContainerHome.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();


                AdView mAdViewHome = new AdView(context);
                mAdViewHome.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mAdViewHome.setAdUnitId(dashboardResponse.getAdmobRectangleBannerAdId());
                // Only a first child that is an AdView is destroyed; removeAllViews then detaches
                // everything, whatever its type.
                if (viewHolder.adContainerHome.getChildAt(0) instanceof AdView) {
                    ((AdView) viewHolder.adContainerHome.getChildAt(0)).destroy();
                }
                viewHolder.adContainerHome.removeAllViews();
                viewHolder.adContainerHome.addView(mAdViewHome);
                // Start loading the ad in the background.
                mAdViewHome.loadAd(adRequest);
                // The container is hidden again if the new AdView reports itself as disabled.
                if (!mAdViewHome.isEnabled()) {
                    viewHolder.adContainerHome.setVisibility(View.GONE);
                }
            } else {
                viewHolder.adContainerHome.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Links each asset view in the inflated layout to the ad, then fills or hides each one by
     * whether the ad supplies it. Body, call to action, price and store go INVISIBLE and keep
     * their space; icon, rating and advertiser go GONE.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(
                R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        MediaView mediaView = adView.getMediaView();
        // The media view is filled without a null check, so the layout must contain R.id.ad_media.
        mediaView.setMediaContent(nativeAd.getMediaContent());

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
            // If the icon drawable cannot be set, the icon is hidden instead of showing a blank
            // image.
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

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Holds the row's views together with state that must outlive one bind: the inner adapters,
     * the native ad currently shown and the bookmark observer, so a rebind can release or replace
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewPublishedDate, textViewCatName, textViewContentFirstStory;
        RecyclerView recyclerViewCatData;
        NewsListAdapter newsListAdapter;
        LiveBlogListAdapter liveBlogListAdapter;
        ProgressBar progressBarCat;
        ImageView imageViewFirstStory, imageViewNext;
        ConstraintLayout rootViewFirstPost, constraintLayoutList;
        RelativeLayout adContainerHome;
        FrameLayout adContainerAdvancedNativeHome;
        /**
         * The native ad this row now shows; it is destroyed when a newer one arrives for the same
         * holder.
         */
        UnifiedNativeAd nativeAd;
        /**
         * The observer registered by this holder's latest bind, kept so the next bind can remove
         * it before adding its own.
         */
        Observer<List<Bookmark>> bookmarkObserver;
        private LinearLayout rootWeb;
        private WebView webView;
        private View viewTop;

        ViewHolder(View v) {
            super(v);

            textViewPublishedDate = v.findViewById(R.id.textViewPublishedDate);
            textViewCatName = v.findViewById(R.id.textViewCatName);
            recyclerViewCatData = v.findViewById(R.id.recyclerViewCatData);
            textViewContentFirstStory = v.findViewById(R.id.textViewContentFirstStory);
            imageViewFirstStory = v.findViewById(R.id.imageViewFirstStoryImage);
            progressBarCat = v.findViewById(R.id.progressBarCat);
            rootViewFirstPost = v.findViewById(R.id.rootViewFirstPost);
            constraintLayoutList = v.findViewById(R.id.constraintLayoutList);
            adContainerHome = v.findViewById(R.id.adViewHome);
            adContainerAdvancedNativeHome = v.findViewById(R.id.fl_adplaceholder);
            imageViewNext = v.findViewById(R.id.imageViewNext);
            viewTop = v.findViewById(R.id.viewTop);
            rootWeb = v.findViewById(R.id.rootWeb);
            webView = v.findViewById(R.id.web_view);
        }
    }
    /**
     * Shows the widget wrapper, configures the WebView and loads the widget URL of the section at
     * tabIndex. Callers check that URL is non-null and non-empty first. Any exception hides the
     * wrapper, so a failed setup shows no widget.
     */
    private void loadWebView(Context context, HomeFragmentAdapter.ViewHolder viewHolder) {
        try {

            viewHolder.rootWeb.setVisibility(View.VISIBLE);
            WebSettings settings = viewHolder.webView.getSettings();
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
            settings.setBuiltInZoomControls(false);
            // JavaScript, DOM storage, database storage and third-party cookies are enabled for
            // the widget page.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(viewHolder.webView, true);

            // This is the last mixed content setting made, so it is the one in effect when the
            // page loads.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Page loading is handled by the WebViewClient defined in MainActivity, built with
            // this adapter's context.
            WebViewClient webViewClient = new MainActivity.myWebClient(context);
            viewHolder.webView.setWebViewClient(webViewClient);
            viewHolder.webView.setWebChromeClient(new WebChromeClient() {
                //missing poster image handle
                @Override
                public Bitmap getDefaultVideoPoster() {
                    // If the default video poster cannot be produced, the ic_image drawable is
                    // decoded and used instead.
                    try {
                        return super.getDefaultVideoPoster();
                    } catch (Exception e) {
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_image);
                    }
                }
            });
            viewHolder.webView.getSettings().setBuiltInZoomControls(false);
            viewHolder.webView.loadUrl(dashboardResponse.getSections().get(tabIndex).getWidgetUrl());

        } catch (Exception e) {
            viewHolder.rootWeb.setVisibility(View.GONE);
        }
    }
}
