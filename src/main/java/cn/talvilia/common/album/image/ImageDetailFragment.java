/*
 * Shows a single image from a URL in a MatrixImageView, as one page of the image pager.
 * newInstance stores the URL in the fragment arguments and onCreate reads it back. onCreateView
 * finds the image view, and onActivityCreated then loads the URL into it with Glide. The load runs
 * after the view exists because imageView is only assigned in onCreateView.
 */
package cn.talvilia.common.album.image;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.view.MatrixImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

public class ImageDetailFragment extends Fragment {

    private static final String TAG = "ImageDetailFragment";


    private String url;
    private MatrixImageView imageView;

    public static ImageDetailFragment newInstance(String url) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        // Kept in the arguments Bundle under "url" rather than a field, so the fragment can be
        // recreated with its URL.
        args.putString("url", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments gets a null url.
        url = getArguments() != null ? getArguments().getString("url") : null;
        Log.i(TAG, "onCreate: " + url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (MatrixImageView) v.findViewById(com.pxy.R.id.image);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Glide.with(this.getActivity()).setDefaultRequestOptions(new RequestOptions()).load(url).into(imageView);

    }

}
