package com.apps.tv9live.tv9marathiliveapp.supportClasses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.tv9live.tv9marathiliveapp.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Holder of an advanced native ad row, whose root view is the UnifiedNativeAdView. The adapters
 * register its asset views when they fill it.
 */
public class UnifiedAdvanceNativeAdViewHolder extends RecyclerView.ViewHolder {

    private UnifiedNativeAdView adView;

    public UnifiedAdvanceNativeAdViewHolder(View view) {
        super(view);
        adView = view.findViewById(R.id.ad_view);
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }
}
