/*
 * Builds the home tab's list of sections from the categories in the DashboardResponse passed
 * through the fragment arguments. Categories load one at a time. Each news result from
 * NewsListViewModel is turned into CommonArticles, wrapped in a HomeFragmentModel and appended to
 * categoriesItemsData, the list the adapter shows, and then the next category is requested. The
 * fields pos and firstNewsPos track progress through categoriesItems and are shared by the
 * observers, getChildListFromApi and loadList. When the first category's id is "liveblog", a
 * LiveBlogViewModel request runs first and its result fills index 0 before the news chain starts.
 * Swipe-to-refresh clears the sections and restarts the chain from the first category.
 */
package com.apps.tv9live.tv9marathiliveapp.homeScreen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.CategoriesItem;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList.AuthorItem;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList.Searchnewsresponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList.WpFeaturedmediaItem;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList.WpTermItemItem;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.ViewModels.LiveBlogViewModel;
import com.apps.tv9live.tv9marathiliveapp.ViewModels.NewsListViewModel;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.Commons;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.PrefManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String TAB_INDEX = "tabIndex";
    private static final String DASHBOARD_RESPONSE = "dashboard_response";

    /**
     * Read only from the arguments, and onCreateView dereferences it without a check, so the
     * fragment has to be created through newInstance.
     */
    private DashboardResponse dashboardResponse;
    private int tabIndex;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NewsListViewModel newsListViewModel;
    private RecyclerView recyclerView;
    private HomeFragmentAdapter homeFragmentAdapter;
    /**
     * Working list of categories still to load. A category whose request fails while online is
     * removed from it, so pos indexes this list and not the dashboard's.
     */
    private ArrayList<CategoriesItem> categoriesItems;
    /**
     * Backing list of the adapter, one HomeFragmentModel per section in load order, so a section's
     * index equals the pos it was loaded at.
     */
    private ArrayList<Object> categoriesItemsData;
    /**
     * One list shared by every section model; each live blog result clears and refills it in
     * place.
     */
    private ArrayList<Object> liveBlogItems;
    /**
     * pos is the index in categoriesItems of the category being loaded. firstNewsPos is 1 when a
     * live blog section occupies index 0, otherwise 0. pos == firstNewsPos therefore marks the
     * first news section.
     */
    private int pos = -1, firstNewsPos = -1;
    private ProgressBar progressBarHomeFrag;
    private ProgressBar progressBarHomeFragBelow;
    private LiveBlogViewModel liveBlogViewModel;
    private PrefManager prefManager;
    /**
     * Created empty in onCreateView and handed to the adapter.
     */
    private HashMap<Integer, List<Integer>> adPositionHome;

    public HomeFragment() {
    }

    /**
     * The response is stored with putSerializable, so it must be Serializable and is restored from
     * the Bundle when the fragment is recreated.
     */
    public static HomeFragment newInstance(int sectionNumber, DashboardResponse dashboardResponse) {
        HomeFragment tabFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_INDEX, sectionNumber);
        args.putSerializable(DASHBOARD_RESPONSE, dashboardResponse);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    /**
     * Created in onCreateView with the native ad unit id from PrefManager, so the ad loading
     * methods below depend on that having run.
     */
    private AdLoader.Builder builder;
    private AdLoader adLoaderAdvanceFirst;
    /**
     * Native ads delivered by loadAdvanceNativeAdsFirst; insertAdsInList takes the first one when
     * the list is not empty.
     */
    private ArrayList<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; the fields then
        // keep their defaults.
        if (getArguments() != null) {
            tabIndex = getArguments().getInt(TAB_INDEX);
            dashboardResponse = (DashboardResponse) getArguments().getSerializable(DASHBOARD_RESPONSE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_home, container, false);
        // All lists and the adapter are rebuilt each time the view is created, so a recreated view
        // reloads every section from the first category.
        adPositionHome = new HashMap<>();
        prefManager = new PrefManager(getContext());
        categoriesItemsData = new ArrayList<>();
        liveBlogItems = new ArrayList<>();
        progressBarHomeFrag = fragmentView.findViewById(R.id.progressBarHomeFrag);
        progressBarHomeFragBelow = fragmentView.findViewById(R.id.progressBarHomeFragBelow);
        categoriesItems = new ArrayList<>();
        // Uses the nested manager below, which survives index errors during layout instead of
        // crashing.
        RecyclerView.LayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        recyclerView = fragmentView.findViewById(R.id.recyclerViewHome);
        recyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        builder = new AdLoader.Builder(getContext(), prefManager.getAdvanceNativeAdId());

        newsListViewModel = ViewModelProviders.of(HomeFragment.this).get(NewsListViewModel.class);
        liveBlogViewModel = ViewModelProviders.of(HomeFragment.this).get(LiveBlogViewModel.class);
        // Copies the category references into a separate list, so removals after failures leave
        // the dashboard's list unchanged. The categories must be non-empty, since get(0) follows.
        categoriesItems.addAll(dashboardResponse.getCategories());
        homeFragmentAdapter = new HomeFragmentAdapter(getContext(), categoriesItemsData, dashboardResponse, adPositionHome,tabIndex);
        recyclerView.setAdapter(homeFragmentAdapter);
        // Without an item animator, inserted and changed sections appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        pos = 0;
        firstNewsPos = 0;
        // The id test ignores case. When it matches, firstNewsPos becomes 1 and the first news
        // section lands at index 1.
        if (categoriesItems.get(0).getId().equalsIgnoreCase("liveblog")) {
            callLiveBlogApi(categoriesItems.get(pos).getUrl());
            firstNewsPos++;
            // Bound to the view lifecycle, so results that arrive after the view is destroyed are
            // not delivered to this callback.
            liveBlogViewModel.getData().observe(getViewLifecycleOwner(), liveBlogResponse -> {
                swipeRefreshLayout.setRefreshing(false);
                try {
                    pos = 0;
                    categoriesItemsData.clear();
                    liveBlogItems.clear();
                    if (liveBlogResponse != null)
                        liveBlogItems.addAll(liveBlogResponse.getLiveblog());
                    // The live blog section gets empty article lists and the flag true. A null
                    // response still adds it, with an empty liveBlogItems.
                    categoriesItemsData.add(new HomeFragmentModel(categoriesItems.get(pos).getCategory(), categoriesItems.get(pos).getUrl(), categoriesItems.get(pos).isNavigate(), new ArrayList<>(), new ArrayList<>(), liveBlogItems, true));
                    homeFragmentAdapter.notifyItemInserted(pos);
                    pos++;
                    // With categories [liveblog, A, B], the live blog goes to index 0, pos becomes
                    // 1 and A is requested. With only one category, get(1) throws, the catch logs
                    // it and no news load starts.
                    callApi(categoriesItems.get(pos).getUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            callApi(categoriesItems.get(pos).getUrl());
        }
        // A null result means the request failed. When online, the failed category is removed from
        // categoriesItems, so the same pos now points at the next category and is retried. When
        // offline, the chain stops here and the lower spinner is hidden.
        newsListViewModel.getData().observe(getViewLifecycleOwner(), searchNewsList -> {
            swipeRefreshLayout.setRefreshing(false);
            // pos is 0 here only without a live blog section; clearing then drops any sections
            // left from an earlier load before the first news section is added.
            if (searchNewsList != null) {
                if (pos == 0)
                    categoriesItemsData.clear();
                getChildListFromApi(searchNewsList);
            } else {
                try {
                    if (Commons.isConnectedToInternet(getContext())) {
                        // The check keeps remove in range. Example: with [A, B, C], B fails at pos
                        // 1 and is removed, giving [A, C], so the same pos now requests C.
                        if (categoriesItems.size() >= pos + 1)
                            categoriesItems.remove(pos);
                        if (homeFragmentAdapter != null)
                            homeFragmentAdapter.notifyItemRangeChanged(0, pos);
                        if (categoriesItems.size() > pos) {
                            callApi(categoriesItems.get(pos).getUrl());
                            progressBarHomeFragBelow.setVisibility(View.VISIBLE);
                        } else {
                            if (homeFragmentAdapter != null)
                                homeFragmentAdapter.notifyDataSetChanged();
                            progressBarHomeFragBelow.setVisibility(View.GONE);
                        }
                    } else {
                        progressBarHomeFragBelow.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    progressBarHomeFragBelow.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                progressBarHomeFrag.setVisibility(View.GONE);
            }
        });
        // Restarts only when online. Categories removed after earlier failures stay out of
        // categoriesItems, so a refresh skips them.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Commons.isConnectedToInternet(getContext())) {
                categoriesItemsData.clear();
                liveBlogItems.clear();
                if (homeFragmentAdapter != null)
                    homeFragmentAdapter.notifyDataSetChanged();
                pos = 0;
                firstNewsPos = 0;
                if (categoriesItems.get(0).getId().equalsIgnoreCase("liveblog")) {
                    firstNewsPos++;
                    callLiveBlogApi(categoriesItems.get(pos).getUrl());
                } else {
                    callApi(categoriesItems.get(pos).getUrl());
                }
            } else {
                Toast.makeText(getContext(), "Internet connection is not available", Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return fragmentView;
    }

    /**
     * Only starts the load. The result comes back through the getData observer registered in
     * onCreateView, which continues the chain.
     */
    private void callApi(String url) {
        newsListViewModel.loadData(url);
    }

    private void callLiveBlogApi(String url) {
        liveBlogViewModel.loadData(url);
    }

    /**
     * Shows the full spinner while the first news section loads and the lower spinner for later
     * sections. It then converts the posts and hands them to loadList.
     */
    private void getChildListFromApi(List<Searchnewsresponse> searchNewsList) {
        if (pos == firstNewsPos)
            progressBarHomeFrag.setVisibility(View.VISIBLE);
        else {
            progressBarHomeFrag.setVisibility(View.GONE);
            progressBarHomeFragBelow.setVisibility(View.VISIBLE);
        }

        // Both lists hold the same article objects, but as separate lists, so putting an ad into
        // commonArticles in insertAdsInList leaves commonArticlesNoAds without ads.
        final ArrayList<Object> commonArticles = new ArrayList<>();
        final ArrayList<Object> commonArticlesNoAds = new ArrayList<>();
        if (searchNewsList != null) {
            for (Searchnewsresponse postRes : searchNewsList) {
                commonArticles.add(toCommonArticles(postRes));
            }
            commonArticlesNoAds.addAll(commonArticles);
            try {
                // The first news section is added here and loadList skips adding when pos ==
                // firstNewsPos, so each section is inserted exactly once.
                if (pos == firstNewsPos) {
                    try {
                        // The bound check skips adding when the category is missing, but
                        // notifyItemInserted still runs.
                        if (categoriesItems.size() > pos)
                            categoriesItemsData.add(new HomeFragmentModel(categoriesItems.get(pos).getCategory(), categoriesItems.get(pos).getUrl(), categoriesItems.get(pos).isNavigate(), commonArticles, commonArticlesNoAds, liveBlogItems, false));
                        if (homeFragmentAdapter != null)
                            homeFragmentAdapter.notifyItemInserted(pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                loadList(commonArticles, commonArticlesNoAds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadList(commonArticles, commonArticlesNoAds);
        }
    }

    /**
     * Turns one post of a category's list into the article that the lists and story pages show.
     */
    public static CommonArticles toCommonArticles(Searchnewsresponse postRes) {
        // A conversion failure in any post not caught below escapes this method and ends the whole
        // list load in the caller's catch.
        String img, postImg, thumbnail, authorName, categoryName;
        try {
            // Image fallback order is the medium size URL, then the media link, then "".
            // The outer catch takes a missing level or an empty media list, so other failures on
            // this first path propagate.
            img = postRes.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getMedium().getSourceUrl();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            try {
                img = postRes.getEmbedded().getWpFeaturedmedia().get(0).getLink();
            } catch (Exception e1) {
                img = "";
            }
        }
        try {
            // A missing post-thumbnail size falls back to img.
            thumbnail = postRes.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getPostThumbnail().getSourceUrl();
        } catch (NullPointerException | IndexOutOfBoundsException e1) {
            thumbnail = img;
        }
        // postImg prefers the thumbnail and uses img when the thumbnail is null or empty. Example:
        // with no sizes and a media link "x", img, thumbnail and postImg are all "x".
        if (thumbnail == null || thumbnail.isEmpty())
            postImg = img;
        else
            postImg = thumbnail;
        // Any failure, such as no embedded author, credits the post to Application.appChannelName.
        try {
            authorName = postRes.getEmbedded().getAuthor().get(0).getName();
        } catch (Exception e) {
            authorName = Application.appChannelName;
        }
        //getting category name
        try {
            // The name comes from the first term of the second term list; a list with fewer than
            // two groups or an empty group yields "".
            List<List<WpTermItemItem>> wpTermItemItemList = postRes.getEmbedded().getWpTerm();
            categoryName = wpTermItemItemList.get(1).get(0).getName();
        } catch (Exception e) {
            categoryName = "";
        }
        // These getters are unguarded, so a post without categories, title, content or date
        // throws. Replacing "T" turns an ISO style "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd
        // HH:mm:ss".
        return new CommonArticles(postRes.getId(), postRes.getCategories().get(0), img, postImg,
                postRes.getTitle().getRendered(), postRes.getLink(), postRes.getContent().getRendered(),
                postRes.getDate().replace("T", " "), authorName, categoryName, postRes.getFormat());
    }

    /**
     * Appends the section for pos unless it is the first news section, which getChildListFromApi
     * already added. It then advances pos and either requests the next category or ends the chain.
     */
    private void loadList(ArrayList<Object> commonArticles, ArrayList<Object> commonArticlesNoAds) {
        try {
            if (pos != firstNewsPos) {
                if (categoriesItems.size() > pos)
                    categoriesItemsData.add(new HomeFragmentModel(categoriesItems.get(pos).getCategory(), categoriesItems.get(pos).getUrl(), categoriesItems.get(pos).isNavigate(), commonArticles, commonArticlesNoAds, liveBlogItems, false));
                homeFragmentAdapter.notifyItemInserted(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Refreshes the rows before pos, which may have shifted after a removal.
            homeFragmentAdapter.notifyItemRangeChanged(0, pos);
            pos++;
            // Example with three categories and no live blog: after pos 2 is added, pos becomes 3,
            // 3 is not less than the size, and the chain ends with a full refresh and both
            // spinners hidden.
            if (categoriesItems.size() > pos) {
                callApi(categoriesItems.get(pos).getUrl());
                progressBarHomeFrag.setVisibility(View.GONE);
                progressBarHomeFragBelow.setVisibility(View.VISIBLE);
            } else {
                homeFragmentAdapter.notifyDataSetChanged();
                progressBarHomeFrag.setVisibility(View.GONE);
                progressBarHomeFragBelow.setVisibility(View.GONE);
            }
            progressBarHomeFrag.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            // Any error while advancing stops the chain. The adapter is fully refreshed and both
            // spinners are hidden.
            homeFragmentAdapter.notifyDataSetChanged();
            progressBarHomeFrag.setVisibility(View.GONE);
            progressBarHomeFragBelow.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the first native ad when mNativeAds is non-empty. Otherwise, when the preferences allow
     * it and a context exists, it sets up a medium rectangle AdView whose listener puts the ad at
     * index 2 of commonArticles before calling loadList.
     */
    private void insertAdsInList(final ArrayList<Object> commonArticles, final ArrayList<Object> commonArticlesNoAds, Context context) {
        // A one-element array lets the listener and the delayed runnable share a flag. Once the
        // 3000 ms timer sets it, later ad callbacks no longer call loadList.
        final boolean[] timeOut = {false};
        try {
            if (mNativeAds.size() <= 0) {
                if (prefManager.shouldShowRectangularAd() && context != null) {
                    final AdView adView = new AdView(context);
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdUnitId(prefManager.getRectangularBannerAdId());
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            if (!timeOut[0]) {
                                commonArticles.set(2, adView);
                                loadList(commonArticles, commonArticlesNoAds);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            if (!timeOut[0]) {
                                loadList(commonArticles, commonArticlesNoAds);
                            }
                        }

                    });
                    // A Handler built without arguments posts to the looper of the calling thread.
                    new Handler().postDelayed(() -> {
                        timeOut[0] = true;
                        loadList(commonArticles, commonArticlesNoAds);
                    }, 3000);
                } else
                    loadList(commonArticles, commonArticlesNoAds);
            } else {
                // With fewer than three articles, get(2) throws and the catch below calls loadList
                // without an ad.
                if (!(commonArticles.get(2) instanceof UnifiedNativeAd))
                    commonArticles.set(2, mNativeAds.get(0));
                loadList(commonArticles, commonArticlesNoAds);
            }
        } catch (Exception e) {
            loadList(commonArticles, commonArticlesNoAds);
            e.printStackTrace();
        }
    }

    /**
     * Clears mNativeAds and builds a loader from the shared builder. Each delivered ad is stored,
     * and insertAdsInList runs once the loader has stopped loading. On failure it runs with an
     * empty mNativeAds, which falls through to the rectangle ad path.
     */
    private void loadAdvanceNativeAdsFirst(final Context context, final ArrayList<Object> commonArticles, final ArrayList<Object> commonArticlesNoAds) {
        mNativeAds.clear();
        adLoaderAdvanceFirst = builder.forUnifiedNativeAd(unifiedNativeAd -> {
            try {
                mNativeAds.add(unifiedNativeAd);
                if (!adLoaderAdvanceFirst.isLoading()) {
                    insertAdsInList(commonArticles, commonArticlesNoAds, context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("HomeFragment", "The previous native ad failed to load. Attempting to" + " load another.");
                insertAdsInList(commonArticles, commonArticlesNoAds, context);
            }
        }).build();
        // Requests one native ad.
        adLoaderAdvanceFirst.loadAds(new AdRequest.Builder().build(), 1);
    }


    /**
     * LinearLayoutManager that logs an IndexOutOfBoundsException or any other exception thrown
     * during layout, instead of letting it crash the app.
     */
    static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("TAG", "meet a IOOBE in RecyclerView");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

}
