package com.apps.tv9live.tv9marathiliveapp.Retrofit;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog.LiveBlogResponse;
import com.apps.tv9live.tv9marathiliveapp.ModelClasses.VideoResponse.ShowcaseVideoResponse.ShowcaseVideoResponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.DashboardResponse;
import com.apps.tv9live.tv9marathiliveapp.NewModelsresponse.newNewModelList.Searchnewsresponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The news server's endpoints. Every URL comes whole from the dashboard, or for the dashboard
 * itself from the app's resources.
 */
public interface ApiService {

    @GET
    Call<DashboardResponse> getDashboard(@Url String url);

    @GET
    Call<List<Searchnewsresponse>> getNewsList(@Url String url);

    @GET
    Call<LiveBlogResponse> getLiveBlogs(@Url String url);

    @GET
    Call<List<ShowcaseVideoResponse>> getShowcaseVideoResponse(@Url String url);
}
