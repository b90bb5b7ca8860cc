/*
 * Drives a RecyclerView from one mixed list in which banner AdView objects, NativeAd and
 * AdvanceNativeAd markers and ShowcaseVideoResponse videos sit side by side. getItemViewType picks
 * a layout from each item's runtime class, and onBindViewHolder fills it. Banner views are moved
 * into the recycled holder. Native slots reuse an ad cached in nativeAds or advanceNativeAds at
 * the marker's ad position, or else start an AdLoader request that keeps the slot collapsed until
 * an ad returns. Video rows show a title, a relative upload time from getDateTime and a
 * clock-style duration; a tap hands the video to the player and logs an analytics event.
 */
package com.apps.tv9live.tv9marathiliveapp.videoScreen;

import android.content.Context;
import android.content.Intent;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.AdvanceNativeAd;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.NativeAd;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.VideoResponse.ShowcaseVideoResponse.ShowcaseVideoResponse;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.common.OnVideoClickedFromLive;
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.vidgyor.model.VODModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from one another.
     */
    private final int CONTENT_TYPE = 1;
    private final int NATIVE_AD_TYPE = 2;
    private final int ADVANCE_NATIVE_AD_TYPE = 3;
    private final int AD_TYPE = 4;


    /**
     * Held by reference from the constructor, not copied, so the caller's list is the one
     * displayed. Any entry that is not an AdView, NativeAd or AdvanceNativeAd is cast to
     * ShowcaseVideoResponse at bind time.
     */
    private List<Object> showcaseVideoResponses;
    /**
     * Static, so every adapter instance shares one listener and the last setOnVideoClickedFromLive
     * call wins.
     */
    private static OnVideoClickedFromLive onVideoClicked;
    /**
     * Overwritten with the parent's context each time a holder is created; ad loading and
     * startActivity use whichever value was stored last.
     */
    private Context context;

    /**
     * Loaded native ads at their marker's ad position, with null for a slot whose request failed
     * or has not finished; binds read them back by that position.
     */
    private ArrayList<Object> nativeAds = new ArrayList<>();
    /**
     * Same bookkeeping as nativeAds, but for requests made by loadAdvanceNativeAd.
     */
    private ArrayList<Object> advanceNativeAds = new ArrayList<>();


    /**
     * Rebuilt on every tap, so it always holds only the tapped video.
     */
    private ArrayList<VODModel> listOfVOD;
    private VideoPlayerActivity videoPlayerActivity;
    private PrefManager prefManager;

    public VideoItemAdapter(Context context, List<Object> showcaseVideoResponses) {
        this.showcaseVideoResponses = showcaseVideoResponses;
        this.context = context;
        // Kept so that each ad request can read its ad unit ID from preferences at the time it is
        // made.
        prefManager = new PrefManager(context);
    }


    @Override
    public int getItemViewType(int position) {
        // Anything that is not one of the three ad classes falls through to CONTENT_TYPE, which is
        // why video items need no explicit check.
        if (getItem(position) instanceof AdView)
            return AD_TYPE;
        else if (getItem(position) instanceof NativeAd)
            //CONTENT_TYPE == 1, NATIVE_AD_TYPE == 2, ADVANCE_NATIVE_AD_TYPE == 3
            return NATIVE_AD_TYPE;
        else if (getItem(position) instanceof AdvanceNativeAd)
            return ADVANCE_NATIVE_AD_TYPE;
        else
            return CONTENT_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Replaces the constructor's context, so later ad requests and activity starts use the
        // RecyclerView's own context.
        context = parent.getContext();
        View view;

        // Every branch inflates with attachToRoot false because RecyclerView attaches item views
        // itself.
        if (viewType == AD_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ad_layout, parent, false);
            return new AdViewHolder(view);

        } else if (viewType == NATIVE_AD_TYPE) {

            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.native_ad_layout, parent, false);
            return new UnifiedNativeAdViewHolder(view);

        } else if (viewType == ADVANCE_NATIVE_AD_TYPE) {

            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.new_advance_native_ad_layout, parent, false);
            return new UnifiedAdvanceNativeAdViewHolder(view);

        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.more_videos_item_layout, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == AD_TYPE) {

            AdViewHolder adViewHolder = (AdViewHolder) holder;
            AdView adView = (AdView) getItem(position);

            // The AdViewHolder recycled by the RecyclerView may be a different
            // instance than the one used previously for this position. Clear the
            // AdViewHolder of any subviews in case it has a different
            // AdView associated with it, and make sure the AdView for this position doesn't
            // already have a parent of a different recycled AdViewHolder.
            if (adViewHolder.relativeLayout.getChildCount() > 0) {
                adViewHolder.relativeLayout.removeAllViews();
            }
            // A view can have only one parent, and addView throws if the AdView is still attached
            // to another holder, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            // Add the banner ad to the ad view.
            adViewHolder.relativeLayout.addView(adView);
        } else if (getItemViewType(position) == NATIVE_AD_TYPE) {

            NativeAd currentAd = (NativeAd) getItem(position);

            try {
                // The list index is the marker's ad position. If no request for that slot or a
                // later one has finished, get throws and the catch starts a load. For example,
                // with two entries, position 2 throws. A null entry from a failed load fails
                // instanceof and also leads to a new request.
                Object previousInsertedAd = nativeAds.get(currentAd.getAdPosition());

                if (previousInsertedAd instanceof UnifiedNativeAd && ((UnifiedNativeAdViewHolder) holder).getAdView() != null) {
                    populateNativeAdView((UnifiedNativeAd) nativeAds.get(currentAd.getAdPosition()), ((UnifiedNativeAdViewHolder) holder).getAdView());
                } else {
                    loadNativeAd(holder, currentAd.getAdPosition());
                }

            } catch (IndexOutOfBoundsException e) {
                loadNativeAd(holder, currentAd.getAdPosition());
            }

        } else if (getItemViewType(position) == ADVANCE_NATIVE_AD_TYPE) {

            AdvanceNativeAd currentAd = (AdvanceNativeAd) getItem(position);

            try {
                // Same lookup as the native branch, against advanceNativeAds, with the same reload
                // on a missing index, a null entry or a holder without an ad view.
                Object previousInsertedAd = advanceNativeAds.get(currentAd.getAdPosition());

                if (previousInsertedAd instanceof UnifiedNativeAd && ((UnifiedAdvanceNativeAdViewHolder) holder).getAdView() != null)
                    populateUnifiedAdvanceNativeAdView((UnifiedNativeAd) advanceNativeAds.get(currentAd.getAdPosition()),
                            ((UnifiedAdvanceNativeAdViewHolder) holder).getAdView());
                else
                    loadAdvanceNativeAd(holder, currentAd.getAdPosition());
            } catch (IndexOutOfBoundsException e) {
                loadAdvanceNativeAd(holder, currentAd.getAdPosition());
            }

        } else {

            ViewHolder viewHolder = (ViewHolder) holder;

            // The cast holds only if getItemViewType returned CONTENT_TYPE for a
            // ShowcaseVideoResponse; any other object here throws ClassCastException.
            ShowcaseVideoResponse currentVideo = (ShowcaseVideoResponse) getItem(position);

            //set video title
            viewHolder.videoTitleText.setText(currentVideo.getTitle());

            //set video upload time
            String date = getDateTime(String.valueOf(currentVideo.getUploadTime()));
            viewHolder.videoUploadedText.setText(date);

            //convert video duration seconds to hours min sec format
            int durationSeconds = currentVideo.getDuration().intValue();

            int hour = 0;
            // Example: 3725 seconds gives min 62 and sec 5; because min is at least 60, hour
            // becomes 1 and min 2, shown as "01:02:05". 125 seconds keeps hour 0 and shows
            // "02:05".
            int min = durationSeconds / 60;
            int sec = durationSeconds % 60;

            if (min >= 60) {
                hour = min / 60;
                min = min % 60;
            }

            String sec_formatted = String.format("%02d", sec);
            String min_formatted = String.format("%02d", min);
            String hour_formatted = String.format("%02d", hour);

            if (hour == 0)
                viewHolder.videoDurationText.setText(String.format("%s:%s", min_formatted, sec_formatted));
            else
                viewHolder.videoDurationText.setText(String.format("%s:%s:%s", hour_formatted, min_formatted, sec_formatted));

            //load video thumbnail
            try {
                // A null or empty URL skips loading, so the ImageView keeps whatever image it
                // already had.
                if (currentVideo.getThumbnailUrl() != null) {
                    if (!currentVideo.getThumbnailUrl().isEmpty()) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // The image is resized to 256x144, and ic_image_dummy is shown
                                    // if the load fails. Exceptions raised while building the
                                    // request are printed, not rethrown.
                                    Picasso.get()
                                            .load(currentVideo.getThumbnailUrl())
                                            .resize(256, 144)
                                            .error(R.drawable.ic_image_dummy)
                                            .into(viewHolder.videoThumbnail);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.run();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each bind installs a fresh listener that captures this row's currentVideo, replacing
            // the one a recycled holder carried.
            viewHolder.videoCardView.setOnClickListener(view -> {


                listOfVOD = new ArrayList<>();
                videoPlayerActivity = new VideoPlayerActivity();

                // The list passed to the player always has one entry: title, URL, an empty string
                // and the video ID.
                listOfVOD.add(new VODModel(currentVideo.getTitle(), currentVideo.getVideoUrl(), "", currentVideo.getId()));

                // In picture-in-picture mode the running player receives the video through
                // changeVideo, but only when it reports ready; no new screen is opened in this
                // branch.
                if (videoPlayerActivity.isVideoInPipMode()) {
                    try {
                        if (videoPlayerActivity.isPlayerReadyForNewVideo()) {
                            videoPlayerActivity.changeVideo(Application.appChannelName, listOfVOD, currentVideo.getDescription(), currentVideo.getDuration(), currentVideo.getUploadTime());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The listener, when one is set, is told true before the player screen
                        // starts.
                        if (getOnVideoClickedFromLive() != null) {
                            getOnVideoClickedFromLive().OnVideoClickedFromLive(true);
                        }
                        // The extra keys below must match what VideoPlayerActivity reads; the VOD
                        // list travels as a Gson JSON string.
                        Intent intent_video = new Intent(context, VideoPlayerActivity.class);
                        intent_video.putExtra("ChannelName", Application.appChannelName);
                        intent_video.putExtra("description", currentVideo.getDescription());
                        intent_video.putExtra("pub_date", currentVideo.getUploadTime());
                        intent_video.putExtra("duration", currentVideo.getDuration());
                        intent_video.putExtra("vod_url_list", new Gson().toJson(listOfVOD));
                        context.startActivity(intent_video);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The analytics event is logged after either branch, even when the
                // picture-in-picture player was not ready.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

                Commons.logVideoPlayed(firebaseAnalytics, "video_list", currentVideo.getTitle(), currentVideo.getId());


            });

        }

    }

    private Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return showcaseVideoResponses.get(position);
    }


    @Override
    public int getItemCount() {
        return showcaseVideoResponses.size();
    }


    static class AdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Receives the banner AdView for this slot; it is emptied and refilled on every bind.
         */
        LinearLayout relativeLayout;

        AdViewHolder(View view) {
            super(view);
            relativeLayout = view.findViewById(R.id.relative_layout);
        }
    }

    /**
     * Fills the headline, body and advertiser into views already registered on adView, because
     * this method registers none itself. A missing advertiser is made INVISIBLE so its space is
     * kept. setNativeAd comes last, after the asset views hold their content.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {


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

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts an asynchronous request for the slot's native ad aimed at this holder; the result or
     * a failure is recorded in nativeAds at the slot's ad position.
     */
    private void loadNativeAd(RecyclerView.ViewHolder holder, int adPosition) {

        ViewGroup.LayoutParams layoutParams;

        UnifiedNativeAdViewHolder unifiedNativeAdViewHolder = (UnifiedNativeAdViewHolder) holder;

        // The slot shrinks to zero height and GONE first, so an empty ad takes no room; after a
        // failure it stays that way.
        layoutParams = unifiedNativeAdViewHolder.getAdView().getLayoutParams();
        layoutParams.height = 0;
        unifiedNativeAdViewHolder.getAdView().setLayoutParams(layoutParams);
        unifiedNativeAdViewHolder.getAdView().setVisibility(View.GONE);


        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        // With URL-only image assets turned off, the SDK delivers loaded images rather than just
        // their URLs.
        builder.setReturnUrlsForImageAssets(false);


        AdLoader adLoader = new AdLoader.Builder(context, prefManager.getNativeAdId()).withNativeAdOptions(builder.build())
                .forUnifiedNativeAd(unifiedNativeAd -> {

                    // On success the ad is stored at its slot so later binds can reuse it, then
                    // the height goes back to WRAP_CONTENT and the view is filled.
                    while (nativeAds.size() <= adPosition) nativeAds.add(null);
                    nativeAds.set(adPosition, unifiedNativeAd);

                    unifiedNativeAdViewHolder.getAdView().setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams layoutParams1 = unifiedNativeAdViewHolder.getAdView().getLayoutParams();
                    layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    unifiedNativeAdViewHolder.getAdView().setLayoutParams(layoutParams1);

                    populateNativeAdView(unifiedNativeAd, unifiedNativeAdViewHolder.getAdView());

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failure leaves null at the slot, which stays collapsed.
                        while (nativeAds.size() <= adPosition) nativeAds.add(null);
                        Log.e("VideoItemAdapter", "Native ad failed to load.");

                    }
                })

                .build();

        // Returns at once; the callbacks above run when the request finishes.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Registers each asset view by ID on adView before filling it, so the later getters return
     * these views. Optional assets that are absent are hidden. Body, call to action, price and
     * store use INVISIBLE and keep their space, while icon, stars and advertiser use GONE and
     * collapse.
     */
    private void populateUnifiedAdvanceNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The media view is given the ad's media content directly, in addition to setNativeAd at
        // the end.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.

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
            // If fetching or setting the icon drawable throws, the icon is hidden instead of
            // failing the whole bind.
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
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        nativeAd.getVideoController();
    }

    /**
     * Mirrors loadNativeAd with the advance ad unit ID and the advanceNativeAds list, and also
     * asks for muted video.
     */
    private void loadAdvanceNativeAd(RecyclerView.ViewHolder holder, int adPosition) {

        ViewGroup.LayoutParams layoutParams;

        UnifiedAdvanceNativeAdViewHolder unifiedAdvanceNativeAdViewHolder = (UnifiedAdvanceNativeAdViewHolder) holder;

        // Collapsed until an ad arrives, the same as the native slot.
        layoutParams = unifiedAdvanceNativeAdViewHolder.getAdView().getLayoutParams();
        layoutParams.height = 0;
        unifiedAdvanceNativeAdViewHolder.getAdView().setLayoutParams(layoutParams);
        unifiedAdvanceNativeAdViewHolder.getAdView().setVisibility(View.GONE);


        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        builder.setReturnUrlsForImageAssets(false);

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, prefManager.getAdvanceNativeAdId()).withNativeAdOptions(builder.build());
        adLoaderBuilder.forUnifiedNativeAd(unifiedNativeAd -> {

            while (advanceNativeAds.size() <= adPosition) advanceNativeAds.add(null);
            advanceNativeAds.set(adPosition, unifiedNativeAd);

            unifiedAdvanceNativeAdViewHolder.getAdView().setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams1 = unifiedAdvanceNativeAdViewHolder.getAdView().getLayoutParams();
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            unifiedAdvanceNativeAdViewHolder.getAdView().setLayoutParams(layoutParams1);

            populateUnifiedAdvanceNativeAdView(unifiedNativeAd, unifiedAdvanceNativeAdViewHolder.getAdView());

        });
        // Video inside advance native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setReturnUrlsForImageAssets(false)
                .build();

        // The builder is given native ad options a second time, now including the muted video
        // options.
        adLoaderBuilder.withNativeAdOptions(adOptions);

        AdLoader adLoader = adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Leaves null at the slot on failure.
                while (advanceNativeAds.size() <= adPosition) advanceNativeAds.add(null);

                Log.e("NewsListAdapter", "Advance Native ad failed to load.");

            }
        })

                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they must stay non-private and
     * keep matching layout IDs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video_thumbnail)
        ImageView videoThumbnail;           //video thumbnail image view

        @BindView(R.id.video_duration_text)
        TextView videoDurationText;         //video duration text view

        @BindView(R.id.video_uploaded_text)
        TextView videoUploadedText;         //video uploaded time text view

        @BindView(R.id.video_title)
        TextView videoTitleText;            //video title text view

        @BindView(R.id.videoCardView)
        CardView videoCardView;             //list item card view

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the shared static listener, which is null until a setter call; callers check for
     * null.
     */
    private static synchronized OnVideoClickedFromLive getOnVideoClickedFromLive() {
        return onVideoClicked;
    }

    public void setOnVideoClickedFromLive(OnVideoClickedFromLive onVideoClickedFromLive) {
        onVideoClicked = onVideoClickedFromLive;
    }

    /**
     * Tries "yyyy-MM-dd HH:mm:ss", then the same pattern without the space, and returns the input
     * unchanged if both fail. A parsed time becomes elapsed whole minutes, which are put into
     * minute, hour, day, 30-day month or 360-day year buckets. No time zone is set, so parsing
     * uses the device default.
     */
    static String getDateTime(String dateTime) {
        Calendar calendar = Calendar.getInstance();
        long currentTimeInMillis = calendar.getTimeInMillis();

        //input date format
        SimpleDateFormat simpleDateFormatInput;
        Date dateObjectPushTime = null;

        try {

            simpleDateFormatInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateObjectPushTime = simpleDateFormatInput.parse(dateTime);

        } catch (ParseException e) {

            try {
                // The fallback pattern accepts date and time written with no separator between
                // them.
                simpleDateFormatInput = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
                dateObjectPushTime = simpleDateFormatInput.parse(dateTime);
            } catch (ParseException e1) {
                e1.printStackTrace();

                return dateTime;
            }
        }

        if (dateObjectPushTime != null) {

        /*
         * 1 second = 1000 milliseconds
         * 1 minute = 60000 milliseconds
         * 1 hour = 3600*1000 milliseconds or 3600000 milliseconds
         * 1 day = 3600*24*1000 milliseconds or 86400000 milliseconds
         * 1 month(30 days) = 2592000000 milliseconds
         * 1 year(12 months of 30 days) = 31104000000 milliseconds
         * */


            long pushTimeInMillis = dateObjectPushTime.getTime();

            //get the time difference between current time and push time
            long minutes = (currentTimeInMillis - pushTimeInMillis) / (1000 * 60);

            // A time in the future gives negative minutes and is shown as the raw input.
            if (minutes < 0) {
                //this might happen if device time is slower than the server time; show the raw date
                return dateTime;
            }

            // Examples: 0 gives "just now", 1 gives "1 minute ago", 45 gives "45 minutes ago".
            if (minutes < 60) {
                if (minutes == 0) {
                    dateTime = "just now";
                } else if (minutes == 1) {
                    dateTime = minutes + " minute ago";
                } else {
                    dateTime = minutes + " minutes ago";
                }
            } else if (minutes < (60 * 24)) {
                // Exactly 60 minutes gives "1 hour ago".
                if (minutes == 60) {
                    dateTime = (minutes / 60) + " hour ago";
                } else {
                    // remainderMinutes holds the leftover minutes. Examples: 150 gives 2 and 30,
                    // shown as "2 hours 30 minutes ago"; 90 gives "1 hour 30 minutes ago"; 121
                    // leaves 1, so only "2 hours ago" is shown.
                    long remainderMinutes = minutes % 60;
                    minutes = minutes / 60;
                    if (remainderMinutes > 1) {
                        if (minutes > 1) {
                            dateTime = minutes + " hours " + remainderMinutes + " minutes ago";
                        } else {
                            dateTime = minutes + " hour " + remainderMinutes + " minutes ago";
                        }
                    } else {
                        dateTime = minutes > 1 ? minutes + " hours ago" : minutes + " hour ago";
                    }
                }
            } else if (minutes < (60 * 24 * 30)) {
                // 1440 minutes make a day, so this branch covers 1 to 29 days; for example, 3000
                // minutes gives "2 days ago".
                minutes = minutes / (60 * 24);

                if (minutes == 1) {
                    dateTime = minutes + " day ago";
                } else {
                    dateTime = minutes + " days ago";
                }
            } else if (minutes < (60 * 24 * 30 * 12)) {
                // A month is 43200 minutes (30 days), so this branch covers 1 to 11 months.
                minutes = minutes / (60 * 24 * 30);

                if (minutes == 1) {
                    dateTime = minutes + " month ago";
                } else {
                    dateTime = minutes + " months ago";
                }
            } else {
                // A year is 518400 minutes (360 days); for example, 600000 minutes gives "1 year
                // ago".
                minutes = minutes / (60 * 24 * 30 * 12);

                if (minutes == 1) {
                    dateTime = minutes + " year ago";
                } else {
                    dateTime = minutes + " years ago";
                }
            }
        }

        return dateTime;
    }
}
