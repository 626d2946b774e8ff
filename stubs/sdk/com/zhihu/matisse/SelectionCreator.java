// Stand-in for Matisse's SelectionCreator: collects the picker options; forResult opens the system
// image picker (GET_CONTENT) for the chosen types, allowing several items when more than one may be picked.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private Set<MimeType> mimeTypes;
    /**
     * countable, capture, captureStrategy, gridExpectedSize, orientation, thumbnailScale and
     * imageEngine are only stored, and the system picker shows none of them, unlike Matisse's own
     * picker.
     */
    private boolean countable;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int maxSelectable = 1;
    private int gridExpectedSize;
    private int orientation;
    private float thumbnailScale = 0.5f;
    private ImageEngine imageEngine;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        // No check here, whereas Matisse throws IllegalArgumentException below one.
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                types[i++] = type.mimeTypeName;
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        // Allows any number of items, whereas Matisse's picker stops at maxSelectable.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.pickerContext = activity.getApplicationContext();
        activity.startActivityForResult(intent, requestCode);
    }
}
