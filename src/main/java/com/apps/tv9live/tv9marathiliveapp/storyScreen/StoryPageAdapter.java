/*
 * Renders the paragraphs of a story as a RecyclerView list that mixes text paragraphs with banner
 * ads, native ads and embedded social media posts. getItemViewType maps each item's class to a
 * view type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills it.
 * Banners are re-parented into a container, unified native ads go through populateNativeAdView,
 * social posts are loaded as HTML into a WebView by handleInWebView, and paragraphs get HTML text
 * plus up to two images. Tapping a paragraph image opens ShowStoryImageActivity with that image's
 * URL.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.NativeAd;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.StoryParaModel;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.StorySocialMediaModel;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedNativeAdViewHolder;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoryPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int SOCIAL_MEDIA_TYPE = 5;
    /**
     * Mixed list of AdView, NativeAd, UnifiedNativeAd, StorySocialMediaModel and StoryParaModel
     * items in display order, kept by reference. Any entry of another class is treated as a
     * paragraph and cast to StoryParaModel, which throws ClassCastException.
     */
    private List<Object> paras;
    private Context context;
    private final int UNIFIED_NATIVE_AD_TYPE = 4;
    private final int NATIVE_AD_TYPE = 3;
    private final int AD_TYPE = 2;

    public StoryPageAdapter(List<Object> paras, Context context) {

        this.paras = paras;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {

        // The checks run in a fixed order, and anything unmatched becomes type 1, the paragraph
        // type handled by the final else branches of onCreateViewHolder and onBindViewHolder.
        if (getItem(position) instanceof AdView) {
            return AD_TYPE;
        } else if (getItem(position) instanceof NativeAd) {
            return NATIVE_AD_TYPE;
        } else if (getItem(position) instanceof UnifiedNativeAd) {
            return UNIFIED_NATIVE_AD_TYPE;
        }else if(getItem(position) instanceof StorySocialMediaModel){
            return SOCIAL_MEDIA_TYPE;
        }else
            return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        if (viewType == AD_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout_story, parent, false);
            return new AdViewHolder(view);
        }  else if (viewType == UNIFIED_NATIVE_AD_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout, parent, false);
            return new UnifiedNativeAdViewHolder(view);
        } else if (viewType == NATIVE_AD_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_bg_layout, parent, false);
            return new UnifiedNativeAdViewHolder(view);
        }else if(viewType == SOCIAL_MEDIA_TYPE){

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.story_social_media_layout,parent,false);
            return new ViewHolder(view);

        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.story_para_layout, parent, false);
            return new ViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == AD_TYPE) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            AdView adView = (AdView) getItem(position);
            final ViewGroup relativeLayout = adViewHolder.relativeLayout;

            // Clears the container before adding, so a recycled holder never shows two banners.
            if (relativeLayout.getChildCount() > 0) {
                relativeLayout.removeAllViews();
            }
            // an AdView can only have one parent, so detach it from a recycled holder first
            if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
            relativeLayout.addView(adView);
        } else if (getItemViewType(position) == UNIFIED_NATIVE_AD_TYPE) {
            UnifiedNativeAd ad = (UnifiedNativeAd) getItem(position);
            UnifiedNativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();
            populateNativeAdView(ad, adView);
        } else if(getItemViewType(position) == NATIVE_AD_TYPE){
            return;
        }else if(getItemViewType(position) == SOCIAL_MEDIA_TYPE){
            // The embed's HTML and its platform code come from the model and are passed straight
            // to handleInWebView.
            StorySocialMediaModel model = (StorySocialMediaModel) getItem(position);
            ViewHolder socialMediaViewHolder = (ViewHolder) holder;
            handleInWebView(socialMediaViewHolder.webViewSocialMedia,
                    model.getSocialMediaTag(),context,model.getSocialMediaPlatform());
        }
        else {
            final ViewHolder viewHolder = (ViewHolder) holder;

            final StoryParaModel para = (StoryParaModel) getItem(position);
            final String text = para.getPara();
            final String imgPara = para.getImg();
            final String imgPara2 = para.getImg2();

            // Html.fromHtml turns the paragraph's markup into styled text; the text is set on
            // every bind, so recycled holders always show the current paragraph.
            viewHolder.paraText.setText(Html.fromHtml(text));

            if (imgPara != null && !imgPara.isEmpty()) {
                try {
                    // run() is called directly, so this body runs on the binding thread, and
                    // Picasso then loads the image itself. The view is made visible first because
                    // a recycled holder may have left it GONE.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                viewHolder.imageView.setVisibility(View.VISIBLE);
                                Picasso.get()
                                        .load(imgPara)
                                        .into(viewHolder.imageView);

                                // The click opens ShowStoryImageActivity, passing the URL under
                                // the art_image key that the activity reads.
                                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                       Intent intent = new Intent(context,ShowStoryImageActivity.class);
                                       intent.putExtra("art_image",imgPara);
                                       context.startActivity(intent);
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }.run();
                }catch (Exception e){
                    viewHolder.imageView.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                // GONE means paragraphs without an image take no space, and a recycled holder does
                // not show the previous paragraph's image.
                viewHolder.imageView.setVisibility(View.GONE);
            }


            // The second image follows the same steps as the first: it is shown and loaded when a
            // URL is present, set GONE otherwise, and clickable to open the full-screen viewer.
            if (imgPara2 != null && !imgPara2.isEmpty()) {
                try {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                viewHolder.imageView2.setVisibility(View.VISIBLE);
                                Picasso.get()
                                        .load(imgPara2)
                                        .into(viewHolder.imageView2);
                                viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(context,ShowStoryImageActivity.class);
                                        intent.putExtra("art_image",imgPara2);
                                        context.startActivity(intent);
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }.run();
                }catch(Exception e){
                    e.printStackTrace();
                    viewHolder.imageView2.setVisibility(View.GONE);
                }
            } else {
                viewHolder.imageView2.setVisibility(View.GONE);
            }
        }
    }

    public Object getItem(int position) {
        return paras.get(position);
    }

    @Override
    public int getItemCount() {
        return paras.size();
    }

    /**
     * Works as in RelatedNewsListAdapter: fills the headline and body, shows or hides the
     * advertiser (INVISIBLE keeps its space), then attaches the ad to the view after its assets
     * are set.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Holds the container that a banner AdView is added into at bind time.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout relativeLayout;

        AdViewHolder(@NonNull View view) {
            super(view);
            relativeLayout = view.findViewById(R.id.relative_layout);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView paraText;
        ImageView imageView;
        ImageView imageView2;
        WebView webViewSocialMedia;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            paraText = itemView.findViewById(R.id.article_para);
            imageView = itemView.findViewById(R.id.article_para_image);
            imageView2 = itemView.findViewById(R.id.article_para_image2);
            webViewSocialMedia = itemView.findViewById(R.id.webViewSocialMedia);

        }
    }

    /**
     * Loads a social post's embed HTML into the WebView with JavaScript and DOM storage enabled
     * and its scroll bars off. An empty or null tag, or a load that throws, leaves the view
     * INVISIBLE, which keeps its space in the row.
     */
    static void handleInWebView(WebView webView,String htmlScript,Context context,int platform){

        // Made visible up front, so a holder left INVISIBLE by an earlier empty post shows again
        // when rebound.
        webView.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(htmlScript)) {
            WebSettings webSettings = webView.getSettings();
            webView.setWebChromeClient(new WebChromeClient());
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setUseWideViewPort(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setScrollContainer(false);
            // The platform code is also handed to LiveBlogStoryAdapter.SocialMediaWebClient,
            // together with the context and this WebView.
            webView.setWebViewClient(new LiveBlogStoryAdapter.SocialMediaWebClient(context,webView,platform));
            try {
                // the base URL depends on which platform the embed code comes from
                if (platform == StorySocialMediaModel.INSTAGRAM){
                    webView.loadDataWithBaseURL("https://instagram.com", htmlScript, "text/html", "utf-8","");
                }else if (platform == StorySocialMediaModel.OTHER){
                    // Code 103 gets an empty base URL, and every value other than 101 and 103 gets
                    // the twitter base.
                    webView.loadDataWithBaseURL("", htmlScript, "text/html", "utf-8","");
                }else {
                    webView.loadDataWithBaseURL("https://twitter.com", htmlScript, "text/html", "utf-8", null);
                }
            }catch (Exception e){
                webView.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        }else {
            webView.setVisibility(View.INVISIBLE);
        }
    }
}
