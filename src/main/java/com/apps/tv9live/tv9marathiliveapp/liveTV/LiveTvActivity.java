/*
 * Plays a live TV channel in an embedded player and reports playback and ad events to comScore
 * streaming analytics. It also places banner, native and in-list ads around the player. onCreate
 * reads a DashboardResponse from the intent extra "response", starts the first listed channel and
 * builds the comScore content metadata. It then places the ads and schedules a related-videos
 * request whose results get ad slots interleaved. The player callback and the lifecycle methods
 * share a set of boolean flags that decide which analytics notification goes out next;
 * changeChannelFromLiveTV and onStart put those flags back to their fresh-channel values.
 * Orientation and picture-in-picture callbacks resize the player container (28%, 86% or full
 * display height) and show or hide the surrounding views.
 */
package com.apps.tv9live.tv9marathiliveapp.liveTV;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.tv9live.tv9marathiliveapp.Application;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.AdvanceNativeAd;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.NativeAd;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.VideoResponse.ShowcaseVideoResponse.ShowcaseVideoResponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.LivetvItem;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.Retrofit.ApiClient;
import com.apps.tv9live.tv9marathiliveapp.Retrofit.ApiService;
import com.apps.tv9live.tv9marathiliveapp.common.OnVideoClickedFromLive;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.Commons;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.PrefManager;
import com.apps.tv9live.tv9marathiliveapp.videoScreen.VideoItemAdapter;
import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdListener;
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
import com.vidgyor.constants.VidgyorConstants;
import com.vidgyor.livemidroll.Util;
import com.vidgyor.livemidroll.callbacks.VidExoPlayerCallBack;
import com.vidgyor.livemidroll.floatingPlayer.FloatingVidgyorPlayer;
import com.vidgyor.livemidroll.vidgyorPlayerManager.PlayerManager;
import com.vidgyor.networkcheck.VidgyorNetworkManager;
import com.vidgyor.screen_handler.ScreenReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Owns the PlayerManager for its whole life: it is created in onCreate and released in onStop's
 * delayed task, onDestroy or onBackPressed. Each release path nulls the field, so later null
 * checks skip the player.
 */
public class LiveTvActivity extends AppCompatActivity {

    private static final String TAG = LiveTvActivity.class.getSimpleName() + "PD--";
    /**
     * Static, so it is readable without a reference to this activity. It turns true once the first
     * channel's player is built in onCreate and false in onDestroy; onBackPressed does not clear
     * it.
     */
    public static boolean isCustomLivePlaying = false;
    @BindView(R.id.textViewLV)
    TextView textViewLV;
    @BindView(R.id.adViewLive)
    RelativeLayout adContainer;
    @BindView(R.id.adViewLiveBottom)
    RelativeLayout adContainerBottom;
    @BindView(R.id.imageViewBackLive)
    ImageView imageViewBackLive;
    @BindView(R.id.recyclerViewLiveTv)
    RecyclerView recyclerViewLiveTv;
    @BindView(R.id.imageViewIcon)
    ImageView imageViewIcon;
    @BindView(R.id.viewTool)
    View viewTool;
    @BindView(R.id.recyclerViewRelatedVideos)
    RecyclerView recyclerViewRelatedVideos;
    @BindView(R.id.progressBarVideo)
    ProgressBar progressBarVideo;
    @BindView(R.id.vid_player_view)
    PlayerView playerView;
    @BindView(R.id.adViewLandscape)
    RelativeLayout adContainerLandscape;
    @BindView(R.id.belowContainer)
    ConstraintLayout belowContainer;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;
    private PlayerManager player;
    /**
     * onComScoreNotifyEnd, once true, silences every player-callback notification until
     * changeChannelFromLiveTV or onStart clears it. isComScoreSet marks that a playback session
     * exists for the current channel. onComScoreNotifyPlay is true between a content notifyPlay
     * and the next notifyPause, so each pause is reported only once. fromVideos is set by a
     * related-video click and consumed in onStart.
     */
    private boolean isInLandscape = false, onComScoreNotifyEnd, isComScoreSet, onComScoreNotifyPlay, fromVideos;
    private ArrayList<Object> liveTVList, relatedVideoList;
    private VideoItemAdapter videosListAdapter;
    private LiveTvAdapter adapter;
    private ConstraintLayout parentPlayerView;
    private Call<List<ShowcaseVideoResponse>> showcaseVideoResponseCall;
    private ApiService apiService;
    private DashboardResponse response;
    private String channelNameMain = "";
    private StreamingAnalytics streamingAnalytics;
    private ContentMetadata contentMetadata;
    /**
     * isPlayerPlayingAd is true from an ad-start callback until the next onPlayerPlay, which then
     * closes the ad segment. isPlayerPlayWithoutAd starts true and is cleared by the first content
     * play or by any ad start, so content metadata is set on that first play only.
     */
    private boolean isPlayerPlayingAd, isPlayerPlayWithoutAd;
    private AdView adViewLiveTv, adViewBottomLandscape, adViewBottom;
    private UnifiedNativeAdView adViewNativeLiveTv;
    private PrefManager prefManager;
    /**
     * day, month and year are captured once in onCreate and used as both airing dates in
     * setComScoreData. adSlotNumber is a field, not a local, so the cap of five related-list ad
     * slots counts across the whole activity.
     */
    private int day, month, year, adSlotNumber;
    /**
     * Built in onCreate with the native ad id from PrefManager and used only by callAdLoader.
     * callAdvancedNativeAd declares a local builder of the same name that shadows this one.
     */
    private AdLoader.Builder builder;
    private AdLoader adLoader;
    /**
     * Filled by the callAdLoader callbacks and read by insertAdsInList once the loader has
     * finished.
     */
    private ArrayList<UnifiedNativeAd> mNativeAds;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The advanced native ad currently shown in frameLayout. A newer one destroys it before taking
     * its place, and onDestroy destroys whichever one is left.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * onDestroy removes everything posted on it, which cancels the delayed callApi.
     */
    private final Handler handler = new Handler();
    /**
     * Static, so it outlives this instance. onPictureInPictureModeChanged sets it on entering
     * picture-in-picture, and onResume clears it when the PiP checks pass; leaving PiP does not
     * clear it.
     */
    private static boolean isInPIPMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        ButterKnife.bind(this);

        // Most of these repeat Java field defaults. isPlayerPlayWithoutAd = true and adSlotNumber
        // = 1 are the values the analytics callbacks and the ad-slot loop rely on.
        adSlotNumber = 1;
        isComScoreSet = false;
        isPlayerPlayingAd = false;
        isPlayerPlayWithoutAd = true;
        onComScoreNotifyEnd = false;
        onComScoreNotifyPlay = false;
        fromVideos = false;

        prefManager = new PrefManager(this);

        // The "d" and "M" patterns give unpadded numbers, so the fifth of March parses to day 5
        // and month 3. "yyyy" gives the four-digit year.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat_day = new SimpleDateFormat("d");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat_month = new SimpleDateFormat("M");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat_year = new SimpleDateFormat("yyyy");
        day = Integer.parseInt(dateFormat_day.format(Calendar.getInstance().getTime()));
        month = Integer.parseInt(dateFormat_month.format(Calendar.getInstance().getTime()));
        year = Integer.parseInt(dateFormat_year.format(Calendar.getInstance().getTime()));

        // Only prepares the loader; nothing is requested until callAdLoader runs.
        builder = new AdLoader.Builder(this, prefManager.getNativeAdId());
        mNativeAds = new ArrayList<>();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // If the vector drawable cannot be created, the error is printed and the back button keeps
        // whatever drawable the layout gave it.
        try {
            Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_arrow_back_white, null);
            imageViewBackLive.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        liveTVList = new ArrayList<>();
        relatedVideoList = new ArrayList<>();

        // The intent must carry a serializable DashboardResponse under "response". If it is
        // missing, response is null and the next line throws, ending onCreate.
        response = (DashboardResponse) getIntent().getSerializableExtra("response");
        liveTVList.addAll(response.getLivetv());

        // The adapter receives this activity along with the shared channel list. The list is
        // filled before the adapter is attached, so the first layout already shows every channel.
        adapter = new LiveTvAdapter(this, liveTVList);
        recyclerViewLiveTv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewLiveTv.setHasFixedSize(true);
        recyclerViewLiveTv.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        imageViewBackLive.setOnClickListener(view -> onBackPressed());


        // The first channel in the response starts playing when the screen opens. An empty live TV
        // list makes get(0) throw.
        LivetvItem livetvItem = (LivetvItem) liveTVList.get(0);
        Commons.logLiveTVChannelPlayed(mFirebaseAnalytics, livetvItem.getChannel());
        // The flag is cleared before a new PlayerManager exists. onDestroy and onBackPressed set
        // it to true again before releasing the player.
        VidgyorConstants.isPlayerReleased = false;
        player = new PlayerManager(this, playerView, livetvItem.getChannel());
        isCustomLivePlaying = true;
        channelNameMain = livetvItem.getChannel();
        // contentMetadata must exist before the first onPlayerPlay or ad-start callback, because
        // both attach it to the stream.
        setComScoreData(channelNameMain);

        // The variable was just assigned with new, so this test passes here.
        if (player != null) {
            // This callback is the only place that moves the comScore stream between content play,
            // ad play and pause. The overrides left empty ignore their events.
            player.setExoPlayerCallBack(new VidExoPlayerCallBack() {
                @Override
                public void onPlayerPause() {
                    // A pause is reported only during content (no ad flagged), only after a
                    // session was created and a play was sent, and only before the stream has been
                    // ended.
                    if (streamingAnalytics != null && isComScoreSet && !isPlayerPlayingAd && onComScoreNotifyPlay && !onComScoreNotifyEnd) {
                        streamingAnalytics.notifyPause();
                        onComScoreNotifyPlay = false;
                    }
                }

                @Override
                public void onPlayerPlay() {
                    // There are three cases. Right after an ad, notifyEnd closes the ad segment
                    // and the channel metadata is restored. On the first content play with no ad
                    // yet, the metadata is attached once. Any other play resumes with the metadata
                    // already set. In all three cases notifyPlay follows.
                    if (streamingAnalytics != null && !onComScoreNotifyEnd) {
                        if (isPlayerPlayingAd) {
                            isPlayerPlayingAd = false;
                            streamingAnalytics.notifyEnd();
                            if (contentMetadata != null) {
                                streamingAnalytics.setMetadata(contentMetadata);
                            }
                        } else {
                            if (isPlayerPlayWithoutAd) {
                                isPlayerPlayWithoutAd = false;
                                if (contentMetadata != null) {
                                    streamingAnalytics.setMetadata(contentMetadata);
                                }
                            }
                        }

                        streamingAnalytics.notifyPlay();
                        onComScoreNotifyPlay = true;
                    }
                }

                @Override
                public void onPlayerAdPause() {

                }

                @Override
                public void onPlayerAdPlay() {

                }

                @Override
                public void onPlayerError(ExoPlaybackException e) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, String playbackState) {
                    // A session is opened once per channel, on the first callback with
                    // playWhenReady true. The analytics object is created lazily here when onStart
                    // has not already made one. changeChannelFromLiveTV and onStart clear
                    // isComScoreSet, so the next channel or return gets its own session.
                    if (!isComScoreSet && playWhenReady && !onComScoreNotifyEnd) {
                        if (streamingAnalytics == null) {
                            streamingAnalytics = new StreamingAnalytics();
                            streamingAnalytics.setProjectId("YOUR_COMSCORE_PROJECT_ID");
                        }

                        // The object was created just above if it was missing, so this test always
                        // passes.
                        if (streamingAnalytics != null) {
                            isComScoreSet = true;
                            streamingAnalytics.createPlaybackSession();
                        }
                    }
                }

                @Override
                public void onLandScape() {

                }

                @Override
                public void onPortrait() {

                }

                @Override
                public void getPlayerPlayedDuration(long duration) {

                }

                @Override
                public void onCastingStarted() {

                }

                @Override
                public void onCastingEnded() {

                }

                @Override
                public void onError(Exception e) {

                }

                // Marks an ad as playing so the following onPlayerPlay ends the ad segment and
                // restores the channel metadata. getDuration is in seconds, so a 15.5 s ad gives
                // length 15500 ms.
                @Override
                public void onPreRollAdStarted(Ad ad) {

                    if (streamingAnalytics != null && !onComScoreNotifyEnd) {
                        isPlayerPlayingAd = true;
                        isPlayerPlayWithoutAd = false;

                        // relatedContentMetadata ties this ad to the channel metadata built by
                        // setComScoreData; it is null only if that method has not run.
                        AdvertisementMetadata adMetadata = new AdvertisementMetadata.Builder()
                                .mediaType(211)
                                .relatedContentMetadata(contentMetadata)
                                .uniqueId(ad.getAdId())
                                .owner(1201)
                                .length((long) (ad.getDuration() * 1000))
                                .title(ad.getTitle())
                                .server("Google Ad Manager")
                                .deliveryType(1101)
                                .videoDimensions(ad.getWidth(), ad.getHeight())
                                .classifyAsAudioStream(false)
                                .build();

                        streamingAnalytics.setMetadata(adMetadata);
                        streamingAnalytics.notifyPlay();

                        Log.d(TAG, "notifyAdPlay");
                    }
                }

                @Override
                public void onPreRollAdCompleted() {

                }

                @Override
                public void onPreRollAdSkipped() {

                }

                // Unlike the pre-roll case, channel content is already being reported here, so
                // notifyEnd closes that content segment before the ad segment starts.
                @Override
                public void onMidRollAdStarted(Ad ad) {

                    if (streamingAnalytics != null && !onComScoreNotifyEnd) {
                        streamingAnalytics.notifyEnd();
                        Log.d(TAG, "notifyEnd");
                        isPlayerPlayingAd = true;
                        isPlayerPlayWithoutAd = false;

                        AdvertisementMetadata adMetadata = new AdvertisementMetadata.Builder()
                                .mediaType(212)
                                .relatedContentMetadata(contentMetadata)
                                .uniqueId(ad.getAdId())
                                .owner(1201)
                                .length((long) (ad.getDuration() * 1000))
                                .title(ad.getTitle())
                                .server("Google Ad Manager")
                                .deliveryType(1101)
                                .videoDimensions(ad.getWidth(), ad.getHeight())
                                .classifyAsAudioStream(false)
                                .build();

                        streamingAnalytics.setMetadata(adMetadata);
                        streamingAnalytics.notifyPlay();
                        Log.d(TAG, "notifyAdPlay");
                    }
                }

                @Override
                public void onMidRollAdCompleted() {

                }

                @Override
                public void onMidRollAdSkipped() {

                }
            });
        }

        // The container takes 28% of the display height in portrait; on a 2400 px tall screen that
        // is 672 px. Setting the same value as the max height stops constraints from stretching
        // it.
        parentPlayerView = findViewById(R.id.constraintLayout);
        ConstraintLayout.LayoutParams playerViewParams = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
        playerViewParams.height = (int) (Util.getDisplayMetrics(this).heightPixels * 0.28);
        parentPlayerView.setLayoutParams(playerViewParams);
        parentPlayerView.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.28));

        if (player != null) {
            // Tells the player it starts in portrait, matching the 28% layout just applied.
            player.isInLandscape(false, false);
        }

        // The ads are placed at once, while the related-videos request waits 3000 ms.
        callBannerAds(response);

        // Related videos are requested 3000 ms after creation, on the main thread's looper, unless
        // the screen is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callApi();
            }
        }, 3000);
    }

    /**
     * Sets up three ad areas from the response flags: a landscape bottom banner, a portrait bottom
     * banner, and either an advanced native ad or a rectangle banner. Each area whose flag is off
     * is hidden.
     */
    private void callBannerAds(DashboardResponse response) {
        if (response.getLivetvBottomLandscapeBanner()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewBottomLandscape = new AdView(this);
            adViewBottomLandscape.setAdSize(AdSize.BANNER);
            adViewBottomLandscape.setAdUnitId(response.getLivetvBottomLandscapeBannerIdAdmob());
            // The landscape banner is loaded now. onConfigurationChanged decides when its
            // container is visible and hides it again in portrait.
            adContainerLandscape.addView(adViewBottomLandscape);
            adViewBottomLandscape.loadAd(adRequest);
            if (!adViewBottomLandscape.isEnabled()){
                adContainerLandscape.setVisibility(View.GONE);
            }
        } else {
            adContainerLandscape.setVisibility(View.GONE);
        }
        if (response.isBottomBannerAd()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            final AdView adView = new AdView(this);
            // Kept in a field so onDestroy can destroy it.
            adViewBottom = adView;
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(response.getAdmobBottomBannerAdId());
            adContainerBottom.addView(adView);
            adView.loadAd(adRequest);
            // Once registered, the container follows the load result: it is shown on success and
            // hidden on failure.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (adContainerBottom != null) {
                        adContainerBottom.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    if (adContainerBottom != null) {
                        adContainerBottom.setVisibility(View.GONE);
                    }
                }
            });
            if (!adView.isEnabled()){
                adContainerBottom.setVisibility(View.GONE);
            }
        } else {
            adContainerBottom.setVisibility(View.GONE);
        }

        // The advanced native ad is preferred when it is enabled and has a non-empty unit id; the
        // id must not be null, because isEmpty is called on it. The rectangle container is hidden
        // meanwhile, and the native failure handler falls back to it.
        if (response.enableLivetvNativeAdvancedAd() && !response.getAdmobLivetvNativeAdvancedAdId().isEmpty()) {
            callAdvancedNativeAd();
            frameLayout.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.GONE);
        } else {
            callRectangularBanner();
            frameLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Requests one native ad for the live TV unit id. On success the ad is inflated, filled and
     * swapped into frameLayout; on failure frameLayout is hidden and the rectangle banner is tried
     * instead.
     */
    private void callAdvancedNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, response.getAdmobLivetvNativeAdvancedAdId());
        builder.forUnifiedNativeAd(unifiedNativeAd -> {
            // Release the previously shown native ad before replacing it.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = unifiedNativeAd;
            // Inflated with no parent; it is attached to frameLayout after it has been filled.
            // removeAllViews first drops any earlier ad view.
            adViewNativeLiveTv = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.new_advance_native_ad_layout, null);
            populateUnifiedNativeAdView(unifiedNativeAd, adViewNativeLiveTv);
            frameLayout.removeAllViews();
            frameLayout.addView(adViewNativeLiveTv);
        });

        // Video assets in the native ad start muted so they do not mix with the live stream audio.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("LiveTvActivity: ", "Failed to load native ad: " + loadAdError.getMessage());
                frameLayout.setVisibility(View.GONE);
                callRectangularBanner();
            }
        })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs from callBannerAds or as the native ad fallback. Each run creates a new AdView, adds it
     * to adContainer and replaces the adViewLiveTv reference that onDestroy destroys. With a null
     * response or the flag off, the container is hidden.
     */
    private void callRectangularBanner() {
        if (response != null && response.getLivetvRectangleBannerAd()) {
            adContainer.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adViewLiveTv = new AdView(this);
            adViewLiveTv.setAdSize(AdSize.MEDIUM_RECTANGLE);
            adViewLiveTv.setAdUnitId(response.getAdmobLivetvRectangleBannerAdId());
            adContainer.addView(adViewLiveTv);
            adViewLiveTv.loadAd(adRequest);
            if (!adViewLiveTv.isEnabled()){
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Binds each asset to a view id in new_advance_native_ad_layout. That layout must provide
     * those ids with the cast types (MediaView, TextView, Button, ImageView, RatingBar), or the
     * casts and setters throw. Missing body, call-to-action, price and store become INVISIBLE and
     * keep their space; a missing icon, rating or advertiser becomes GONE and collapses.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Set the headline and media content.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are not null-checked, so the ad must supply both.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // The remaining assets may be missing, so check each before displaying it.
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
            // If the icon's drawable cannot be read, the icon view is hidden instead of failing
            // the whole ad.
            try {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Reloads the landscape banner at the adaptive anchored size from getAdSize.
     * adViewBottomLandscape must already exist, which callBannerAds ensures only when the
     * landscape banner flag is on.
     */
    private void loadBannerBottomLandscape() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();

        adViewBottomLandscape.setAdSize(adSize);
        adViewBottomLandscape.loadAd(adRequest);
    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size. A 1080 px wide screen at density 2.75 gives
        // 392.7, which truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs 3000 ms after onCreate. It attaches an adapter over relatedVideoList, asks for the
     * videos named by response.getLatestVideos(), appends the results and then interleaves ad
     * slots. Retrofit on Android runs enqueue callbacks on the main thread, so the views can be
     * touched directly.
     */
    private void callApi() {

        try {
            videosListAdapter = new VideoItemAdapter(this, relatedVideoList);
            // Choosing a related video ends the comScore stream once and sets onComScoreNotifyEnd,
            // which silences the player callbacks. fromVideos makes onStart rebuild the analytics
            // state when this screen is shown again.
            videosListAdapter.setOnVideoClickedFromLive(new OnVideoClickedFromLive() {
                @Override
                public void OnVideoClickedFromLive(boolean isClicked) {
                    fromVideos = isClicked;


                    if (isClicked) {
                        onComScoreNotifyEnd = true;
                        if (streamingAnalytics != null) {
                            streamingAnalytics.notifyEnd();
                        }
                        Log.d(TAG, "notifyEnd");
                    }
                }
            });
            recyclerViewRelatedVideos.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewRelatedVideos.setHasFixedSize(true);
            recyclerViewRelatedVideos.setAdapter(videosListAdapter);
            videosListAdapter.notifyDataSetChanged();
            // The spinner stays up until either callback hides it.
            progressBarVideo.setVisibility(View.VISIBLE);
            apiService = ApiClient.getApiService();
            showcaseVideoResponseCall = apiService.getShowcaseVideoResponse(
                    response.getLatestVideos());
            showcaseVideoResponseCall.enqueue(new Callback<List<ShowcaseVideoResponse>>() {
                @Override
                public void onResponse(Call<List<ShowcaseVideoResponse>> call,
                                       Response<List<ShowcaseVideoResponse>> response) {
                    try {
                        // The list is filled only for a successful response with a body; any other
                        // response is reported as a failed request.
                        if (response.body() != null && response.isSuccessful()) {
                            progressBarVideo.setVisibility(View.GONE);
                            textViewLV.setVisibility(View.VISIBLE);
                            // Appended to the same list the adapter already holds, so one notify
                            // refreshes the view.
                            relatedVideoList.addAll(response.body());
                            videosListAdapter.notifyDataSetChanged();

                            // Ads are inserted only when at least one video came back and at least
                            // one ad type is enabled in PrefManager.
                            if (response.body().size() > 0 && (prefManager.shouldShowNativeAd() || prefManager.shouldShowAdvanceNativeAd() || prefManager.shouldShowRectangularAd())) {
                                // Alternate advanced native / rectangular ads with native ads every fifth item.
                                boolean isAdvanceNativeAd = true;

                                try {
                                    // Ad slots start at index 4 and step by 5 through a list that
                                    // grows with each insert, so each ad follows four videos. With
                                    // 12 videos and all types enabled, ads land at 4 and 9; the
                                    // size is then 14, so the loop stops at i = 14.
                                    // adSlotNumber starts at 1 and the loop breaks once it passes
                                    // 5, which caps this at five slots.
                                    for (int i = 4; i < relatedVideoList.size(); i += 5) {
                                        // i starts at 4 and only grows, so this test always
                                        // passes.
                                        if (i != 0) {
                                            if (adSlotNumber > 5) {
                                                break;
                                            }

                                            // Slots alternate between an
                                            // advanced-native-or-rectangle slot and a native slot.
                                            // A slot whose ad type is disabled inserts nothing,
                                            // but it still flips the alternation and counts toward
                                            // adSlotNumber.
                                            if (isAdvanceNativeAd) {
                                                isAdvanceNativeAd = false;
                                                if (prefManager.shouldShowAdvanceNativeAd()) {
                                                    // AdvanceNativeAd and NativeAd are list entries that
                                                    // carry the slot number they were inserted for.
                                                    relatedVideoList.add(i, new AdvanceNativeAd(adSlotNumber));
                                                } else if (prefManager.shouldShowRectangularAd()) {
                                                    // A live AdView is put straight into the list and
                                                    // loaded at once. onDestroy walks the list to
                                                    // destroy every such view.
                                                    AdView adViewVideo = new AdView(LiveTvActivity.this);
                                                    adViewVideo.setAdSize(AdSize.MEDIUM_RECTANGLE);
                                                    adViewVideo.setAdUnitId(prefManager.getRectangularBannerAdId());
                                                    relatedVideoList.add(i, adViewVideo);
                                                    AdRequest adRequest = new AdRequest.Builder().build();
                                                    adViewVideo.loadAd(adRequest);
                                                }
                                            } else {
                                                if (prefManager.shouldShowNativeAd()) {
                                                    relatedVideoList.add(i, new NativeAd(adSlotNumber));
                                                }
                                                isAdvanceNativeAd = true;
                                            }

                                            // Counts every slot, including ones that inserted
                                            // nothing. Starting from 1, the sixth pass sees 6 and
                                            // breaks.
                                            adSlotNumber++;
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // One refresh covers all the inserted slots.
                                videosListAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // A failed status or an empty body only hides the spinner and shows a
                            // toast; the list stays empty.
                            progressBarVideo.setVisibility(View.GONE);
                            Toast.makeText(LiveTvActivity.this, "Unable to load Videos", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<List<ShowcaseVideoResponse>> call, Throwable t) {
                    // Network or conversion failures are handled the same way as a bad response.
                    try {
                        progressBarVideo.setVisibility(View.GONE);
                        Toast.makeText(LiveTvActivity.this, "Unable to load Videos", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts the loaded UnifiedNativeAd objects at index 5 and every fifth index after that,
     * returning early when there are no ads or no videos. With 12 videos and 3 ads, inserts land
     * at 5 and 10 (size 14). get(15) then throws, so the third ad is dropped. An index already
     * holding a UnifiedNativeAd is skipped, but the index still advances.
     */
    private void insertAdsInList() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        if (relatedVideoList.size() <= 0) {
            return;
        }

        int offset = 5;
        int index = 5;
        for (UnifiedNativeAd ad : mNativeAds) {

            try {
                if (!(relatedVideoList.get(index) instanceof UnifiedNativeAd)) {
                    relatedVideoList.add(index, ad);
                }
            } catch (IndexOutOfBoundsException e) {
                break;
            }

            index = index + offset;
        }

        videosListAdapter.notifyDataSetChanged();
    }

    /**
     * Requests up to five native ads in one batch through the builder prepared in onCreate.
     * Successes are collected in mNativeAds; after each success or failure, insertion runs only
     * once the loader has stopped loading.
     */
    private void callAdLoader() {
        adLoader = builder.forUnifiedNativeAd(
                ad -> {
                    // A native ad loaded successfully, check if the ad loader has finished loading
                    // and if so, insert the ads into the list.
                    mNativeAds.add(ad);
                    // isLoading stays true while more of the batch is pending, so insertAdsInList
                    // runs once at the end rather than once per ad.
                    if (!adLoader.isLoading()) {
                        insertAdsInList();
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A native ad failed to load, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
                        Log.e("LiveTvActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        if (!adLoader.isLoading()) {
                            insertAdsInList();
                        }
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), 5);
    }

    /**
     * Public entry for switching channels. It ends the current comScore stream, puts the flags
     * back to their onCreate values, restarts the player on the new channel and rebuilds the
     * metadata. channelNameMain is updated even when the player is null, so a later onStart
     * reports the new name.
     */
    public void changeChannelFromLiveTV(String channelName) {
        channelNameMain = channelName;

        if (player != null) {
            Log.d(TAG, "changeChannelFromLiveTV inside");
            if (streamingAnalytics != null) {
                streamingAnalytics.notifyEnd();
            }

            Log.d(TAG, "notifyEnd");
            // With isComScoreSet false, the next playWhenReady opens a new session. With
            // isPlayerPlayWithoutAd true, the next onPlayerPlay attaches the new channel's
            // metadata.
            isComScoreSet = false;
            isPlayerPlayingAd = false;
            isPlayerPlayWithoutAd = true;
            onComScoreNotifyPlay = false;
            onComScoreNotifyEnd = false;
            player.startWithNewChannel(channelNameMain);
            setComScoreData(channelNameMain);
        }
    }

    /**
     * Rebuilds contentMetadata for a live channel: length 0, and both airing dates taken from the
     * day captured in onCreate. response must be non-null. The stream only receives this object
     * when onPlayerPlay or an ad start attaches it, not when it is built.
     */
    private void setComScoreData(String channelName) {
        contentMetadata = new ContentMetadata.Builder()
                .mediaType(113)
                .uniqueId(channelName)
                .length(0)
                .dictionaryClassificationC3(Application.C3)
                .dictionaryClassificationC4("*null")
                .dictionaryClassificationC6("*null")
                .carryTvAdvertisementLoad(response.isComscoreTvAdvertisementLoad())
                .dateOfDigitalAiring(year, month, day)
                .dateOfTvAiring(year, month, day)
                .stationTitle(channelName)
                .publisherName(Application.appChannelName)
                .programTitle("Live")
                .genreName("News")
                .classifyAsCompleteEpisode(true)
                .build();

    }

    /**
     * Landscape outside the app's PiP flag has two paths. If the system already reports PiP, the
     * container wraps its content and the landscape banner is hidden. Otherwise the player goes
     * full screen: 86% height plus 14% padding for the banner, or the whole height without one.
     * Portrait restores the 28% layout; other cases change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !isInPIPMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode()) {
                Log.d(TAG, "PIP Mode");


                ConstraintLayout.LayoutParams playerViewParams = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
                playerViewParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                parentPlayerView.setLayoutParams(playerViewParams);

                adContainerLandscape.setVisibility(View.GONE);

            } else {
                if (response.getLivetvBottomLandscapeBanner() && adContainerLandscape.isEnabled()) {
                    ConstraintLayout.LayoutParams playerViewParams = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
                    // On a 1080 px tall landscape display the container gets 928 px (1080 x 0.86 =
                    // 928.8, truncated) and the padding below gets 151 px.
                    playerViewParams.height = (int) (Util.getDisplayMetrics(this).heightPixels * 0.86);
                    parentPlayerView.setLayoutParams(playerViewParams);
                    parentPlayerView.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.86));

                    // Leave room below the player for the landscape banner.
                    int paddingBottom = (int) (Util.getDisplayMetrics(this).heightPixels * 0.14);
                    playerView.setPadding(0, 0, 0, paddingBottom);

                    adContainerLandscape.setVisibility(View.VISIBLE);
                } else {
                    ConstraintLayout.LayoutParams playerViewParams = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
                    // With no landscape banner the container fills the full display height and
                    // keeps no bottom padding.
                    playerViewParams.height = Util.getDisplayMetrics(this).heightPixels;
                    parentPlayerView.setLayoutParams(playerViewParams);
                    parentPlayerView.setMaxHeight((Util.getDisplayMetrics(this).heightPixels));
                }

                hideSystemUI();
                isInLandscape = true;
                recyclerViewLiveTv.setVisibility(View.GONE);
                viewTool.setVisibility(View.GONE);
                imageViewIcon.setVisibility(View.GONE);
                imageViewBackLive.setVisibility(View.GONE);
                belowContainer.setVisibility(View.GONE);
                if (player != null) {
                    // The player is told it is in landscape only on the full-screen path, not on
                    // the PiP path above.
                    player.isInLandscape(true, false);
                }
            }

        } else {
            // Runs only while the app's PiP flag is clear, so rotating to portrait during
            // picture-in-picture leaves the layout as onPictureInPictureModeChanged set it.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !isInPIPMode) {
                ConstraintLayout.LayoutParams playerViewParams = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
                playerViewParams.height = (int) (Util.getDisplayMetrics(this).heightPixels * 0.28);
                parentPlayerView.setLayoutParams(playerViewParams);
                parentPlayerView.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.28));


                showSystemUI();
                if (player != null) {
                    player.isInLandscape(false, false);
                }
                recyclerViewLiveTv.setVisibility(View.VISIBLE);
                viewTool.setVisibility(View.VISIBLE);
                imageViewIcon.setVisibility(View.VISIBLE);
                imageViewBackLive.setVisibility(View.VISIBLE);
                belowContainer.setVisibility(View.VISIBLE);
                adContainerLandscape.setVisibility(View.GONE);
                // Removes the space reserved for the landscape banner.
                playerView.setPadding(0, 0, 0, 0);
                isInLandscape = false;

            }
        }
    }

    /**
     * Immersive sticky full screen: the status and navigation bars hide, and after a swipe they
     * show only briefly before hiding again.
     */
    private void hideSystemUI() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Setting only LAYOUT_STABLE clears the full-screen and immersive flags, so the system bars
     * come back.
     */
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * After returning from a related video, whose click ended the comScore stream, this builds a
     * fresh StreamingAnalytics and resets every flag so the next playWhenReady opens a new
     * session. fromVideos is cleared first so this runs once per click.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (fromVideos) {
            fromVideos = false;

            streamingAnalytics = new StreamingAnalytics();
            streamingAnalytics.setProjectId("YOUR_COMSCORE_PROJECT_ID");
            isComScoreSet = false;
            isPlayerPlayingAd = false;
            isPlayerPlayWithoutAd = true;
            onComScoreNotifyEnd = false;
            onComScoreNotifyPlay = false;
            setComScoreData(channelNameMain);
        }
    }

    /**
     * If an ad was playing when the screen left, ad play is reported again. When
     * picture-in-picture is permitted and supported, a return from PiP only clears the flag and
     * does not resume the player; every other return resumes it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (streamingAnalytics != null && !onComScoreNotifyEnd && !fromVideos && isPlayerPlayingAd) {
            streamingAnalytics.notifyPlay();
        }

        if (player != null && player.hasPIPModePermission(this, getPackageName()) && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.d(TAG, "onResume+ PIP mode");
            if (!isInPIPMode) {
                player.resumePlayer();
            } else {
                isInPIPMode = false;
            }
        } else {
            if (player != null) {
                player.resumePlayer();
            }
        }

    }

    /**
     * When picture-in-picture is permitted and supported, playback continues while the activity is
     * in PiP and pauses otherwise. Without PiP support the player always pauses here.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (player != null && player.hasPIPModePermission(this, getPackageName()) && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.d(TAG, "onPause+ PIP mode");
            if (!isInPictureInPictureMode()) {
                player.pausePlayer();
            }
        } else {
            Log.d(TAG, "onPause+ PIP mode else");
            if (player != null) {
                player.pausePlayer();
            }
        }
    }

    /**
     * Acts only when the response enables player PiP, after a 1500 ms delay. If ScreenReceiver
     * says the screen was on and the app's PiP flag is set, the player is released and the task
     * finished. If the screen was off, playback is paused when PlayerManager reports video
     * playing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (response != null && response.getEnablePlayerPip()) {
            // Posted on a new Handler, not the handler field, so onDestroy's
            // removeCallbacksAndMessages does not cancel it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "wasScreenOn " + ScreenReceiver.wasScreenOn);

                    if (ScreenReceiver.wasScreenOn) {

                        if (player != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPIPMode) {
                            Log.d(TAG, "onStop isInPIPMode");
                            player.release();
                            player = null;
                            finishAndRemoveTask();
                        }
                    } else {
                        if (player != null && PlayerManager.isVideoPlaying) {
                            player.pausePlayer();
                        }
                    }
                }
            }, 1500);
        }
    }

    /**
     * This cancels a related-videos request not yet made, destroys every ad view created here and
     * the native ad, reports the end unless it was already sent, and clears the static flags. The
     * player is released after isPlayerReleased is set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeCallbacksAndMessages(null);
        // Every rectangle banner placed among the related videos, not only the last one.
        for (Object item : relatedVideoList) {
            if (item instanceof AdView) {
                ((AdView) item).destroy();
            }
        }
        if (adViewLiveTv != null) {
            adViewLiveTv.destroy();
        }
        if (adViewBottomLandscape != null) {
            adViewBottomLandscape.destroy();
        }
        if (adViewNativeLiveTv != null) {
            adViewNativeLiveTv.destroy();
        }
        if (adViewBottom != null) {
            adViewBottom.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        // Cleared before the player is released, so other readers stop treating the custom live
        // player as active.
        isCustomLivePlaying = false;

        VidgyorConstants.isPlayerReleased = true;
        // Skipped when a video click or onBackPressed already sent notifyEnd, so the stream is
        // ended only once on those paths.
        if (streamingAnalytics != null && !onComScoreNotifyEnd) {
            streamingAnalytics.notifyEnd();
        }

        if (player != null) {
            player.release();
            player = null;
        }

        // finishAndRemoveTask also removes the task from the recent apps list; it needs API 21,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }

        // Stops the network manager obtained for this context.
        VidgyorNetworkManager.from(this).stop();
    }

    @Override
    public void onBackPressed() {

        // In landscape, the first back press only leaves full-screen mode and keeps the activity
        // open.
        if (isInLandscape && player != null) {
            player.closeFullScreenMode(this, playerView, playerView.getOverlayFrameLayout());
            isInLandscape = false;
            return;
        }
        // onComScoreNotifyEnd is set first, so onDestroy does not send a second notifyEnd.
        if (streamingAnalytics != null) {
            onComScoreNotifyEnd = true;
            streamingAnalytics.notifyEnd();
        }
        super.onBackPressed();

        // isPlayerReleased and the release run after super.onBackPressed, which has already
        // started finishing the activity.
        VidgyorConstants.isPlayerReleased = true;
        if (player != null) {
            player.release();
            player = null;
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        }

        VidgyorNetworkManager.from(this).stop();
    }

    /**
     * Runs when the user leaves the app, for example with the home button. Content play is
     * reported as paused. When the player config has been read, the response enables PiP, and
     * permission and the system feature are present, full screen is closed and a
     * FloatingVidgyorPlayer is created for this activity.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        if (streamingAnalytics != null && !onComScoreNotifyEnd) {
            streamingAnalytics.notifyPause();
            onComScoreNotifyPlay = false;
        }

        if (player != null) {
            if (VidgyorConstants.isConfigReadingCompleted && response.getEnablePlayerPip() && player.hasPIPModePermission(this, getPackageName()) && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                player.closeFullScreenMode(this, playerView, playerView.getOverlayFrameLayout());
                new FloatingVidgyorPlayer(this);
            }
        }
    }

    /**
     * Entering picture-in-picture makes the container wrap its content, sets the static flag,
     * tells the player, hides its controller and hides the surrounding views. Leaving restores the
     * controller and views and the 28% portrait height; isInPIPMode stays set until onResume
     * clears it.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        if (isInPictureInPictureMode) {
            ConstraintLayout.LayoutParams playerViewParams = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
            playerViewParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            parentPlayerView.setLayoutParams(playerViewParams);

            isInPIPMode = true;
            // player must be non-null when the mode changes; a player already released by onStop
            // would make this call throw.
            player.isPlayerInPipMode(true);
            playerView.setUseController(false);
            recyclerViewLiveTv.setVisibility(View.GONE);
            viewTool.setVisibility(View.GONE);
            imageViewIcon.setVisibility(View.GONE);
            imageViewBackLive.setVisibility(View.GONE);
        } else {
            playerView.setUseController(true);
            // With auto-show on, the controller appears again as soon as playback resumes outside
            // picture-in-picture.
            playerView.setControllerAutoShow(true);
            player.isPlayerInPipMode(false);
            recyclerViewLiveTv.setVisibility(View.VISIBLE);
            viewTool.setVisibility(View.VISIBLE);
            imageViewIcon.setVisibility(View.VISIBLE);
            imageViewBackLive.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams playerViewParams = (ConstraintLayout.LayoutParams) parentPlayerView.getLayoutParams();
            playerViewParams.height = (int) (Util.getDisplayMetrics(this).heightPixels * 0.28);
            parentPlayerView.setLayoutParams(playerViewParams);
            parentPlayerView.setMaxHeight((int) (Util.getDisplayMetrics(this).heightPixels * 0.28));
        }
    }
}
