// Stand-in for Matisse: starts an image pick and reads the picked files' paths from the result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    /** Context of the last pick, whose content resolver reads content: results. */
    static Context pickerContext;

    private Matisse() {
    }

    /**
     * Returns the SelectionCreator at once, whereas Matisse's from gives a Matisse whose choose
     * makes one.
     */
    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(activity);
    }

    /** Paths of the picked images: file: URIs give their path, content: URIs the media store's DATA column. */
    public static List<String> obtainPathResult(Intent data) {
        // Matisse instead reads a path list that its own picker puts in the result.
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if ("content".equals(uri.getScheme()) && pickerContext != null) {
                try (Cursor cursor = pickerContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        paths.add(cursor.getString(0));
                        continue;
                    }
                }
            }
            paths.add(uri.getPath());
        }
        return paths;
    }
}
