/*
 * RecyclerView adapter that shows one mixed list of news articles, banner AdView objects and two
 * kinds of native-ad placeholders, choosing a row layout from each item's class and from whether
 * it sits at position 0. onCreateViewHolder inflates the layout for the type that getItemViewType
 * reports, and onBindViewHolder fills it. Native ads are requested lazily while binding and
 * appended to the nativeAds and advanceNativeAds lists, which later binds read by each
 * placeholder's getAdPosition index. Article rows check the shared bookmarks list, forward
 * bookmark taps to the listener set with setOnBookmarkButtonClickListener, and show relative
 * publish times from getDateTime.
 */
package com.apps.tv9live.tv9marathiliveapp.CommonAdapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.Database.Bookmark;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.AdvanceNativeAd;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.NativeAd;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.Commons;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.PrefManager;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedAdvanceNativeAdViewHolder;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedNativeAdViewHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on; they only need to be distinct from one another.
     */
    private final int AD_TYPE = 0;
    private final int CONTENT_TYPE_FIRST = 1;
    private final int CONTENT_TYPE_OTHER = 2;
    private final int NEW_NATIVE_AD = 3;
    private final int NEW_NATIVE_ADVANCE_AD = 4;
    /**
     * Stays null until setOnBookmarkButtonClickListener is called, and the click lambdas read it
     * at click time rather than at bind time.
     */
    private BookmarkButtonClickListener bookmarkButtonClickListener;
    /**
     * Holds CommonArticles, AdView, NativeAd and AdvanceNativeAd items together; the runtime class
     * of each entry decides its row type, and onBindViewHolder casts entries on that basis.
     */
    private List<Object> objectList;
    /**
     * Scanned on every article bind to choose the filled or faded bookmark icon, so changes to
     * this list show only after the affected rows are rebound.
     */
    private List<Bookmark> bookmarks;
    private Context context;
    private PrefManager prefManager;

    /**
     * Holds at a NativeAd's getAdPosition index the UnifiedNativeAd loaded for that slot, or null
     * after a failure; an index beyond the end means no ad has been cached for that slot yet.
     */
    private ArrayList<Object> nativeAds = new ArrayList<>();
    /**
     * Same scheme as nativeAds, but filled by loadAdvanceNativeAd and read through AdvanceNativeAd
     * positions.
     */
    private ArrayList<Object> advanceNativeAds = new ArrayList<>();

    /**
     * Ad classes are checked before the position test, so an ad at position 0 still gets its ad
     * type and only an article there gets CONTENT_TYPE_FIRST.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof AdView) {
            return AD_TYPE;
        }
        if (getItem(position) instanceof NativeAd) {
            return NEW_NATIVE_AD;
        }
        if (getItem(position) instanceof AdvanceNativeAd) {
            return NEW_NATIVE_ADVANCE_AD;
        }

        if (position == 0) {
            return CONTENT_TYPE_FIRST;
        }
        return CONTENT_TYPE_OTHER;
    }

    /**
     * The lists are stored by reference, so later changes the caller makes to them appear on the
     * next bind without passing them in again.
     */
    public NewsListAdapter(List<Object> objectList, Context context, List<Bookmark> bookmarks) {
        this.context = context;
        this.objectList = objectList;
        this.bookmarks = bookmarks;
        prefManager = new PrefManager(context);
    }

    /**
     * Both article types produce the same ViewHolder class; only the layout differs, and views
     * that a layout lacks stay null in the holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout, parent, false);

            return new NewsListAdapter.AdViewHolder(view);
        }
        if (viewType == NEW_NATIVE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout, parent, false);
            return new UnifiedNativeAdViewHolder(view);
        }
        if (viewType == NEW_NATIVE_ADVANCE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_advance_native_ad_layout, parent, false);
            return new UnifiedAdvanceNativeAdViewHolder(view);
        }
        if(viewType == CONTENT_TYPE_FIRST){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_first_item_layout, parent, false);
            return new NewsListAdapter.ViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_layout1, parent, false);
        return new NewsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Banner rows place the AdView item itself inside the holder's container instead of
        // inflating ad content.
        if (getItemViewType(position) == AD_TYPE) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            AdView adView = (AdView) getItem(position);
            // The AdViewHolder recycles the AdView across Views
            ViewGroup adCardView = adHolder.relativeLayout;
            // A recycled holder may still contain a different banner from an earlier position, so
            // it is emptied before the new one is added.
            if (adCardView.getChildCount() > 0) {
                adCardView.removeAllViews();
            }
            // A View may have only one parent, and addView throws IllegalStateException for a
            // child that is already attached, so the banner is first detached from whichever row
            // last showed it.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            // Add the banner ad to the ad view.
            adCardView.addView(adView);


        } else if (getItemViewType(position) == NEW_NATIVE_AD) {

            // A cached entry is shown only when it is a real UnifiedNativeAd and the holder has an
            // ad view; a null left by a failed load, or an index past the end, starts a new
            // request. For example, adPosition 2 with only slot 0 cached throws
            // IndexOutOfBoundsException and goes to loadNativeAd.
            NativeAd nativeAd = (NativeAd) getItem(position);
            try {
                if (nativeAds.get(nativeAd.getAdPosition()) instanceof UnifiedNativeAd) {
                    if (((UnifiedNativeAdViewHolder) holder).getAdView() != null) {
                        populateNativeAdView(
                                (UnifiedNativeAd) nativeAds.get(nativeAd.getAdPosition()),
                                ((UnifiedNativeAdViewHolder) holder).getAdView());
                    } else {
                        loadNativeAd(holder, nativeAd.getAdPosition());
                    }
                } else {
                    loadNativeAd(holder, nativeAd.getAdPosition());
                }
            } catch (IndexOutOfBoundsException e) {
                loadNativeAd(holder, nativeAd.getAdPosition());
            }
        } else if (getItemViewType(position) == NEW_NATIVE_ADVANCE_AD) {
            // Same flow as the native-ad branch, using the advanceNativeAds cache and the advance
            // layout and loader.
            AdvanceNativeAd advanceNativeAd = (AdvanceNativeAd) getItem(position);
            try {
                if (advanceNativeAds.get(advanceNativeAd.getAdPosition()) instanceof UnifiedNativeAd) {
                    if (((UnifiedAdvanceNativeAdViewHolder) holder).getAdView() != null) {
                        populateUnifiedAdvanceNativeAdView(
                                (UnifiedNativeAd) advanceNativeAds.get(advanceNativeAd.getAdPosition()),
                                ((UnifiedAdvanceNativeAdViewHolder) holder).getAdView());
                    } else {
                        loadAdvanceNativeAd(holder, advanceNativeAd.getAdPosition());
                    }
                } else {
                    loadAdvanceNativeAd(holder, advanceNativeAd.getAdPosition());
                }
            } catch (IndexOutOfBoundsException e) {
                loadAdvanceNativeAd(holder, advanceNativeAd.getAdPosition());
            }
        } else {
            // Article rows; position 0 uses the views of news_first_item_layout and every other
            // position uses those of news_item_layout1, which is why each step below branches on
            // position.
            final ViewHolder viewHolder = (ViewHolder) holder;
            final CommonArticles article = (CommonArticles) getItem(position);
            //is first article
            if (position == 0) {
                // news_first_item_layout
                if(article.getImg()!=null && !article.getImg().isEmpty()){
                    // The outer test checks getImg, but the picture loads only when getPostImg is
                    // also non-empty; when getPostImg is empty, the dummy is shown.
                    try {
                        if (article.getPostImg() != null && !article.getPostImg().isEmpty()) {
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        // Picasso shows the dummy drawable while loading and again
                                        // on failure, so the view never keeps an image left over
                                        // from a recycled row.
                                        Picasso.get().load(article.getImg())
                                                .placeholder(R.drawable.ic_image_dummy)
                                                .error(R.drawable.ic_image_dummy)
                                                .into(viewHolder.imageViewFirstStoryImage);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.run();
                        } else if (viewHolder.imageViewFirstStoryImage != null) {
                            viewHolder.imageViewFirstStoryImage.setImageResource(R.drawable.ic_image_dummy);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // With no image URL, the dummy is set explicitly so a recycled holder does not
                    // keep an earlier article's picture; the null check covers layouts without
                    // this view.
                    if(viewHolder.imageViewFirstStoryImage!=null){
                        viewHolder.imageViewFirstStoryImage.setImageResource(R.drawable.ic_image_dummy);
                    }
                }
            }else{
                // Other rows also require articleTitle to be present, and they load getPostImg,
                // not getImg, at a fixed 240 by 160 size.
                if(article.getImg()!=null && !article.getImg().isEmpty() && viewHolder.articleTitle!=null){
                    try {
                        if (article.getPostImg() != null && !article.getPostImg().isEmpty()) {
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        Picasso.get().load(article.getPostImg())
                                                .resize(240,160)
                                                .placeholder(R.drawable.ic_image_dummy)
                                                .error(R.drawable.ic_image_dummy)
                                                .into(viewHolder.articleImage);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.run();
                        } else if (viewHolder.articleImage != null) {
                            viewHolder.articleImage.setImageResource(R.drawable.ic_image_dummy);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // Same reset as for the first row, so a recycled holder does not keep an
                    // earlier picture.
                    if(viewHolder.articleImage!=null){
                        viewHolder.articleImage.setImageResource(R.drawable.ic_image_dummy);
                    }
                }
            }

            // Linear search matching article id to bookmark article id; it stops at the first
            // match, so duplicate bookmarks have no further effect.
            boolean bookmarked = false;
            for (Bookmark bookmark : bookmarks) {
                if (article.getId() == bookmark.getArticleId()) {
                    bookmarked = true;
                    break;
                }
            }
            if (position == 0) {
                // The lambda captures this row's article id and bind-time position; a tap while no
                // listener is set does nothing.
                viewHolder.bookmarkButtonFirst.setOnClickListener(v -> {
                    if (bookmarkButtonClickListener != null) {
                        bookmarkButtonClickListener.onButtonClick(v, article.getId(), position);
                    }
                });
            }else {
                viewHolder.bookmarkButton.setOnClickListener(v -> {
                    if (bookmarkButtonClickListener != null) {
                        bookmarkButtonClickListener.onButtonClick(v, article.getId(), position);
                    }
                });
            }



            // Bookmarked state shows ic_bookmark_filled on the first row and ic_bookmark_black
            // elsewhere; unbookmarked rows both use the faded icon.
            if (bookmarked) {
                if (position == 0) {
                    viewHolder.bookmarkButtonFirst.setImageResource(R.drawable.ic_bookmark_filled);
                }else {
                    viewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_black);
                }
            } else {
                if (position == 0) {
                    viewHolder.bookmarkButtonFirst.setImageResource(R.drawable.ic_bookmark_fade);
                }else {
                    viewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_fade);
                }
            }

            // Html.fromHtml renders markup and entities in the title, so tags do not show as raw
            // text.
            if (position == 0) {
                if(viewHolder.textViewContentFirstStory!=null){
                    viewHolder.textViewContentFirstStory.setText(Html.fromHtml(article.getTitle()));
                }
            }else {
                if(viewHolder.articleTitle!=null){
                    viewHolder.articleTitle.setText(Html.fromHtml(article.getTitle()));
                }
            }

            // The published date is HTML-decoded to plain text before parsing, so entities in the
            // feed value do not break the date patterns.
            String publishedDateText = getDateTime(String.valueOf(Html.fromHtml(article.getPublishedDate())));
            //keep date time visible in all stories
            if (position == 0) {
                if(viewHolder.textViewPublishedDateFirst!=null){
                    viewHolder.textViewPublishedDateFirst.setText(publishedDateText);
                }
            }else {
                if(viewHolder.textViewDateTime!=null){
                    viewHolder.textViewDateTime.setText(publishedDateText);
                }
            }

            // Sharing uses the same article object captured at bind time.
            if (position == 0) {
                viewHolder.imageViewShareFirst.setOnClickListener(v -> startShareIntent(article));
            }else {
                viewHolder.imageViewShare.setOnClickListener(v -> startShareIntent(article));
            }

        }

    }

    private void startShareIntent(CommonArticles article) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareArticle = Application.appChannelName + ": " +article.getTitle() + "\n" + article.getLink() + "\n" + "via @" + Application.appChannelName + " app: "+ "https://play.google.com/store/apps/details?id="+ context.getPackageName();
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareArticle);
        context.startActivity(Intent.createChooser(sharingIntent, "Share Article"));
        // The share is logged to analytics right after the chooser is started, whether or not the
        // user picks a target.
        Commons.logStoryShared(FirebaseAnalytics.getInstance(context), article.getTitle());

    }

    /**
     * Hides the slot until an ad arrives. Each call issues one request, and its result is stored
     * in nativeAds at the slot's adPosition whether it succeeds or fails.
     */
    private void loadNativeAd(@NonNull RecyclerView.ViewHolder holder, int adPosition) {

        UnifiedNativeAdViewHolder unifiedNativeAdViewHolder = (UnifiedNativeAdViewHolder) holder;
        ViewGroup.LayoutParams unifiedNativeAdLayoutParams =
                unifiedNativeAdViewHolder.getAdView().getLayoutParams();
        // Height 0 together with GONE keeps an unloaded slot from leaving a blank gap in the list.
        unifiedNativeAdLayoutParams.height = 0;
        unifiedNativeAdViewHolder.getAdView().setLayoutParams(unifiedNativeAdLayoutParams);
        unifiedNativeAdViewHolder.getAdView().setVisibility(View.GONE);

        // The ad unit ID and ad options need to be set on the AdLoader's builder.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setReturnUrlsForImageAssets(false)
                .build();

        // The ad unit id comes from PrefManager, so it is whatever value was stored there before
        // this bind.
        AdLoader adLoader =
                new AdLoader.Builder(context, prefManager.getNativeAdId())
                        .withNativeAdOptions(adOptions)
                        .forUnifiedNativeAd(
                                unifiedNativeAd -> {
                                    // The callback writes to the holder captured at request time;
                                    // if the row has since been recycled for another ad slot, the
                                    // ad appears there.
                                    while (nativeAds.size() <= adPosition) nativeAds.add(null);
                                    nativeAds.set(adPosition, unifiedNativeAd);
                                    unifiedNativeAdViewHolder.getAdView().setVisibility(View.VISIBLE);
                                    ViewGroup.LayoutParams unifiedNativeAdLayoutParams1 =
                                            unifiedNativeAdViewHolder.getAdView().getLayoutParams();
                                    // WRAP_CONTENT undoes the zero height set while loading, so
                                    // the row takes the size of its content.
                                    unifiedNativeAdLayoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    unifiedNativeAdViewHolder.getAdView().setLayoutParams(unifiedNativeAdLayoutParams1);
                                    populateNativeAdView(unifiedNativeAd, unifiedNativeAdViewHolder.getAdView());
                                })
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        // The slot's entry stays null, and later binds that find
                                        // it treat it as not loaded and request again.
                                        while (nativeAds.size() <= adPosition) nativeAds.add(null);
                                        Log.e("NewsListAdapter", "Native ad failed to load.");
                                    }
                                })
                        .build();
        // Load the UnifiedNativeAd defined above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same hide, load and reveal flow as loadNativeAd, but with the advance ad unit id, muted
     * video options and the full asset population method.
     */
    private void loadAdvanceNativeAd(@NonNull RecyclerView.ViewHolder holder, int adPosition) {

        UnifiedAdvanceNativeAdViewHolder unifiedAdvanceNativeAdViewHolder = (UnifiedAdvanceNativeAdViewHolder) holder;
        ViewGroup.LayoutParams unifiedNativeAdLayoutParams =
                unifiedAdvanceNativeAdViewHolder.getAdView().getLayoutParams();
        unifiedNativeAdLayoutParams.height = 0;
        unifiedAdvanceNativeAdViewHolder.getAdView().setLayoutParams(unifiedNativeAdLayoutParams);
        unifiedAdvanceNativeAdViewHolder.getAdView().setVisibility(View.GONE);

        // The ad unit ID and ad options need to be set on the AdLoader's builder.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setReturnUrlsForImageAssets(false)
                .build();

        // The builder is kept in a variable because the ad callback, the options and the listener
        // are added in separate steps before build.
        AdLoader.Builder builder =
                new AdLoader.Builder(context, prefManager.getAdvanceNativeAdId())
                        .withNativeAdOptions(adOptions);
        builder
                .forUnifiedNativeAd(
                        unifiedNativeAd -> {
                            while (advanceNativeAds.size() <= adPosition) advanceNativeAds.add(null);
                            advanceNativeAds.set(adPosition, unifiedNativeAd);
                            unifiedAdvanceNativeAdViewHolder.getAdView().setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams unifiedNativeAdLayoutParams1 =
                                    unifiedAdvanceNativeAdViewHolder.getAdView().getLayoutParams();
                            unifiedNativeAdLayoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            unifiedAdvanceNativeAdViewHolder.getAdView().setLayoutParams(unifiedNativeAdLayoutParams1);
                            populateUnifiedAdvanceNativeAdView(unifiedNativeAd, unifiedAdvanceNativeAdViewHolder.getAdView());

                        });
        // Video creatives start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions1 = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setReturnUrlsForImageAssets(false)
                .build();

        // This second options call passes the set that includes the muted video settings.
        builder.withNativeAdOptions(adOptions1);

        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Leaves the slot's entry null, just as loadNativeAd does for nativeAds.
                        while (advanceNativeAds.size() <= adPosition) advanceNativeAds.add(null);
                        Log.e("NewsListAdapter", "Advance Native ad failed to load.");
                    }
                })
                .build();

        // Load the UnifiedNativeAd defined above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Throws IndexOutOfBoundsException for positions outside objectList; callers use positions
     * supplied by RecyclerView.
     */
    public Object getItem(int position) {
        return objectList.get(position);
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    /**
     * Relies on headline, body and advertiser views already being registered on adView, since this
     * method reads them and never sets them. A missing advertiser is made INVISIBLE, so the row
     * keeps its space.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registering the ad after the text is set lets the SDK attach it to views that already
        // show its content.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Registers every asset view by id on each call, so a recycled view is always wired to the
     * current layout before the ad's assets are filled in.
     */
    private void populateUnifiedAdvanceNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Media content is set unconditionally, following the headline, which is also treated as
        // always present.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the space of the body, call-to-action, price and store views, while
            // the icon, stars and advertiser use GONE and collapse.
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
            // If reading the icon drawable throws, the icon is hidden instead of the bind failing.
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

        // A null rating hides the stars; otherwise the Double rating is narrowed to a float for
        // RatingBar.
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

        // Get the video controller for the ad.
        nativeAd.getVideoController();
    }

    /**
     * One holder type serves both article layouts; its constructor looks up ids from both, and
     * those absent from the inflated layout stay null, which the bind code checks for in several
     * places.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView articleImage;
        TextView articleTitle;
        ImageView bookmarkButton;

        ImageView imageViewShare;
        TextView textViewDateTime;

        //first article
        ImageView imageViewFirstStoryImage;
        ImageView imageViewShareFirst;
        ImageView bookmarkButtonFirst;
        TextView textViewPublishedDateFirst;
        TextView textViewContentFirstStory;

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
            textViewPublishedDateFirst = itemView.findViewById(R.id.textViewPublishedDateFirst);
            textViewContentFirstStory = itemView.findViewById(R.id.textViewContentFirstStory);
        }


    }

    /**
     * Holds only the LinearLayout with id relative_layout, into which onBindViewHolder places the
     * banner AdView.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {


        LinearLayout relativeLayout;
        AdViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relative_layout);
        }
    }

    /**
     * Passing null clears the listener, after which bookmark taps do nothing.
     */
    public void setOnBookmarkButtonClickListener(BookmarkButtonClickListener listener) {
        this.bookmarkButtonClickListener = listener;
    }

    /**
     * Receives the tapped view, the article id and the adapter position captured when the row was
     * bound.
     */
    public interface BookmarkButtonClickListener{
        void onButtonClick(View view, int articleId, int position);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into relative text by elapsed whole minutes. Input that
     * cannot be parsed, or a time in the future, comes back unchanged. Month counts use 30-day
     * months and year counts use 360-day years.
     */
    private String getDateTime(String strDate) {
        long currentMillis = Calendar.getInstance().getTimeInMillis();
        // The pattern is read in the device's default time zone, so the result assumes stored
        // times are in that zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // If the spaced pattern fails, a second pattern with no space between date and time is
            // tried; if that also fails, the original text is returned.
            date = dateFormat.parse(strDate);
        } catch (ParseException e) {
            //for spaceless
            dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
            try {
                date = dateFormat.parse(strDate);
            } catch (ParseException ex) {
                ex.printStackTrace();
                return strDate;
            }
        }
        if (date == null) {
            return strDate;
        }
        long publishedTimeMillis = date.getTime();

        long diff = currentMillis - publishedTimeMillis;
        // Integer division truncates, so 119 seconds counts as 1 minute and anything under 60
        // seconds counts as 0.
        long diffMinutes = diff / (60 * 1000);

        if (diffMinutes < 0) {
            return strDate;
        }
        // Under an hour: 0 gives "just now", 1 gives "1 minute ago" and 45 gives "45 minutes ago".
        if (diffMinutes < 60) {
            if (diffMinutes == 0) {
                return "just now";
            }
            if (diffMinutes == 1) {
                return diffMinutes + " minute ago";
            }
            return diffMinutes + " minutes ago";
        }
        if (diffMinutes < 1440) {
            // Exactly 60 minutes gives "1 hour ago".
            if (diffMinutes == 60) {
                return (diffMinutes / 60) + " hour ago";
            }
            long hours = diffMinutes / 60;
            long minutes = diffMinutes % 60;
            // The minute part appears only when above 1; for example, 150 minutes gives hours 2
            // and minutes 30, so "2 hours 30 minutes ago", while 121 minutes gives "2 hours ago".
            if (minutes > 1) {
                if (hours > 1) {
                    return hours + " hours " + minutes + " minutes ago";
                }
                return hours + " hour " + minutes + " minutes ago";
            }
            return hours > 1 ? hours + " hours ago" : hours + " hour ago";
        }
        // Under 30 days: 3000 minutes divided by 1440 is 2, so "2 days ago".
        if (diffMinutes < 43200) {
            long days = diffMinutes / (60 * 24);
            if (days == 1) {
                return days + " day ago";
            }
            return days + " days ago";
        }
        // Under 360 days: 100000 minutes divided by 43200 is 2, so "2 months ago".
        if (diffMinutes < 518400) {
            long months = diffMinutes / (60 * 24 * 30);
            if (months == 1) {
                return months + " month ago";
            }
            return months + " months ago";
        }
        // 600000 minutes divided by 518400 is 1, so "1 year ago"; larger values give plural years.
        long years = diffMinutes / (60 * 24 * 30 * 12);
        if (years == 1) {
            return years + " year ago";
        }
        return years + " years ago";
    }

}
