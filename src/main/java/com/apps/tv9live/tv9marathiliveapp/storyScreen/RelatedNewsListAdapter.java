/*
 * Shows up to six related-news rows in a RecyclerView from one list that mixes UnifiedNativeAd
 * objects with CommonArticles. getItemViewType tags each position as an ad or an article, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills the row:
 * ads go through populateNativeAdView, while articles get an image through Picasso, an
 * HTML-decoded title and a relative age string from getDateTime. The list is kept by reference, so
 * changes made to it elsewhere show once the adapter is notified.
 */
package com.apps.tv9live.tv9marathiliveapp.storyScreen;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.CommonArticles;
import com.apps.tv9live.tv9marathiliveapp.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RelatedNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final int NATIVE_AD_TYPE = 1;

    /**
     * Mixed list of UnifiedNativeAd and CommonArticles items; every entry that is not a
     * UnifiedNativeAd is cast to CommonArticles when bound, so any other class would throw
     * ClassCastException.
     */
    private List<Object> objectList;
    private Context context ;

    RelatedNewsListAdapter(Context context,List<Object> objectList){
        this.context = context;
        this.objectList =objectList;
    }

    @Override
    public int getItemViewType(int position) {

        Object object = getItem(position);
        if (object instanceof UnifiedNativeAd) {
            return NATIVE_AD_TYPE;
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        switch (viewType){

            case NATIVE_AD_TYPE:

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_layout,parent,false);
                return new com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedNativeAdViewHolder(view);

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_layout1,parent,false);
                return new ViewHolder(view);
        }



    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == NATIVE_AD_TYPE) {
            UnifiedNativeAd ad = (UnifiedNativeAd) getItem(position);
            UnifiedNativeAdView adView = ((com.apps.tv9live.tv9marathiliveapp.supportClasses.UnifiedNativeAdViewHolder) holder).getAdView();
            populateNativeAdView(ad,adView);
        } else {

            final CommonArticles article = (CommonArticles) getItem(position);
            final ViewHolder viewHolder = (ViewHolder) holder;

            if (article.getImg() != null && !article.getImg().isEmpty() && viewHolder.articleTitle != null) {
                // run() is called directly rather than start(), so this body executes on the
                // binding thread; Picasso does the fetch itself, scaled to 240x160, with the dummy
                // drawable shown while loading and on failure.
                new Thread() {
                    @Override
                    public void run() {
                        Picasso.get()
                                .load(article.getImg())
                                .resize(240, 160)
                                .placeholder(R.drawable.ic_image_dummy)
                                .error(R.drawable.ic_image_dummy)
                                .into(viewHolder.articleImage);
                    }
                }.run();
            } else {
                // Rows without an image URL get the dummy drawable explicitly, so a recycled
                // holder does not keep the previous article's picture.
                if (viewHolder.articleImage != null) {
                    viewHolder.articleImage.setImageResource(R.drawable.ic_image_dummy);
                }
            }

            if (viewHolder.articleTitle != null)
                viewHolder.articleTitle.setText(Html.fromHtml(article.getTitle()));

            // The published date is HTML-decoded first, then turned into a relative age; if it
            // cannot be parsed, the decoded text itself is shown.
            String dateTime = getDateTime(String.valueOf(Html.fromHtml(article.getPublishedDate())));
            if (viewHolder.textViewDateTime != null) {
                viewHolder.textViewDateTime.setText(dateTime);
            }
        }
    }

    @Override
    public int getItemCount() {

        // Caps the list at six rows: a list of 10 shows its first 6, and a list of 4 shows all 4;
        // positions beyond six are never bound.
        if (objectList.size() >= 6) {

            return 6;
        }else {

            return objectList.size();
        }

    }

    public Object getItem(int position) {
        return objectList.get(position);
    }

    /**
     * Holder for article rows. The bookmark and share icons are hidden once, when the holder is
     * built, and because this holder is only made for this layout they stay hidden through
     * recycling.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView articleImage;
        TextView articleTitle;
        ImageView bookmarkButton;
        ImageView imageViewShare;
        TextView textViewDateTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            articleImage = itemView.findViewById(R.id.article_image);
            articleTitle = itemView.findViewById(R.id.article_title);
            bookmarkButton = itemView.findViewById(R.id.bookmark_button);
            imageViewShare = itemView.findViewById(R.id.imageViewShare);
            textViewDateTime = itemView.findViewById(R.id.textViewDateTime);

            bookmarkButton.setVisibility(View.GONE);
            imageViewShare.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the headline and body into the registered asset views, sets the advertiser text or
     * hides it when absent, and hands the ad to the view last, after the assets are filled.
     * INVISIBLE rather than GONE keeps the advertiser's space, so ad rows keep the same shape with
     * or without an advertiser.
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
     * Turns a timestamp in yyyy-MM-dd HH:mm:ss, or the same format without the space, into a
     * relative age measured from the device clock in its default time zone. Months count as 30
     * days and years as 360 days, so 400 days gives 1 year and 45 days gives 1 month. Unparseable
     * input and dates in the future come back unchanged.
     */
    private String getDateTime(String articleDate) {

        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsedDate = null;
        try {
            parsedDate = format.parse(articleDate);
        } catch (ParseException e) {

            // some dates come without the space between date and time
            format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");

            try {
                parsedDate = format.parse(articleDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

        }

        if (parsedDate != null) {
            long diffInMillis = currentTimeMillis - parsedDate.getTime();
            long diffInMinutes = diffInMillis / (60 * 1000);
            if (diffInMinutes < 0) {
                return articleDate;
            } else {

                if (diffInMinutes < 60) {
                    if (diffInMinutes == 0) {
                        return "just now";
                    } else if (diffInMinutes == 1) {
                        return diffInMinutes + " minute ago";
                    }
                    return diffInMinutes + " minutes ago";
                } else if (diffInMinutes < 24 * 60) {

                    if (diffInMinutes == 60)
                        return (diffInMinutes / 60) + " hour ago";

                    // Splits the age into hours and leftover minutes: 150 minutes gives "2 hours
                    // 30 minutes ago", while 120 minutes gives "2 hours ago" because a leftover of
                    // 0 is not above 1.
                    long hours = diffInMinutes / 60;
                    long minutes = diffInMinutes % 60;
                    if (minutes > 1) {
                        return hours > 1 ? (hours + " hours " + minutes + " minutes ago")
                                : (hours + " hour " + minutes + " minutes ago");
                    }

                    return hours > 1 ? hours + " hours ago" : hours + " hour ago";

                } else if (diffInMinutes < 30 * 24 * 60) {
                    // For example, 2,000 minutes is 1 day and 4,320 minutes is 3 days; anything
                    // from 30 days on falls to the month branch.
                    long days = diffInMinutes / (24 * 60);
                    if (days == 1) {
                        return days + " day ago";
                    } else {
                        return days + " days ago";
                    }
                } else if (diffInMinutes < 12 * 30 * 24 * 60) {

                    long month = diffInMinutes / (30 * 24 * 60);
                    if (month == 1) {
                        return month + " month ago";
                    } else {
                        return month + " months ago";
                    }
                } else {

                    long year = diffInMinutes / (12 * 30 * 24 * 60);
                    if (year == 1) {
                        return year + " year ago";
                    }
                    return year + " years ago";

                }
            }
        }
        return articleDate;
    }

    /**
     * Holder for ad rows. The constructor registers each child of the ad layout with the
     * UnifiedNativeAdView as its media, headline, body, call-to-action or advertiser view, and
     * populateNativeAdView relies on those registered views.
     */
    static class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private UnifiedNativeAdView adView;

        public UnifiedNativeAdView getAdView() {
            return adView;
        }

        UnifiedNativeAdViewHolder(View view) {

            super(view);
            adView = view.findViewById(R.id.ad_view);

            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        }

    }

}
