// Stand-in for Fresco: takes the pipeline configuration MyApplication gives it; no Fresco views are used, so nothing reads it.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    /**
     * Does nothing in this stub, whereas Fresco sets up its image pipeline here before any of its
     * views are used.
     */
    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
    }
}
