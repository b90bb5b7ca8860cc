/*
 * Keeps one MutableLiveData that loadData fills from an asynchronous Retrofit call. The screen
 * observes getData() and then calls loadData with the category URL.
 */
package com.apps.tv9live.tv9marathiliveapp.ViewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.apps.tv9live.tv9marathiliveapp.ModelClasses.LiveBlog.LiveBlogResponse;
import com.apps.tv9live.tv9marathiliveapp.Retrofit.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the live blogs of the live blog category. getData() gets them, or null when the request
 * failed.
 */
public class LiveBlogViewModel extends ViewModel {
    private final MutableLiveData<LiveBlogResponse> data = new MutableLiveData<>();

    public LiveData<LiveBlogResponse> getData() {
        return data;
    }

    public void loadData(String url) {
        ApiClient.getApiService().getLiveBlogs(url).enqueue(new Callback<LiveBlogResponse>() {
            @Override
            public void onResponse(Call<LiveBlogResponse> call, Response<LiveBlogResponse> response) {
                // setValue is allowed only on the main thread; it works here because ApiClient
                // posts callbacks to the main looper. A non-2xx response gives null, just as a
                // network error does below.
                data.setValue(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<LiveBlogResponse> call, Throwable t) {
                data.setValue(null);
            }
        });
    }
}
