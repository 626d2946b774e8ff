// Stand-in for Fresco's ImagePipelineConfig: the HTTP client images are fetched with.
package com.facebook.imagepipeline.core;

import android.content.Context;

import okhttp3.OkHttpClient;

public class ImagePipelineConfig {
    private final Context context;
    private final OkHttpClient client;

    private ImagePipelineConfig(Builder builder) {
        this.context = builder.context;
        this.client = builder.client;
    }

    public static class Builder {
        private final Context context;
        private final OkHttpClient client;

        public Builder(Context context, OkHttpClient client) {
            this.context = context;
            this.client = client;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
