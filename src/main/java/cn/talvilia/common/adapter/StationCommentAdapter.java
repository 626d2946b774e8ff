/*
 * Renders station comments in a flat list. Each row gets a separator chosen by compactMode, an
 * avatar, a read-only star rating, and a grid of up to three picture thumbnails that opens an
 * image pager on tap. The base adapter supplies the row view, and this class fills it from the
 * CommentModel at that position.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.album.image.ImagePagerActivity;
import cn.talvilia.common.model.CommentModel;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.luckypower.databinding.StationCommentListItemBinding;
import cn.talvilia.utils.GlideHelper;
import cn.talvilia.view.CustomView;

import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationCommentAdapter extends BindingListAdapter<CommentModel> {

    private RequestOptions requestOptions;
    private List<CommentModel> comments;
    private Map<String, CommentModel> commentsById;
    private Boolean compactMode;

    public StationCommentAdapter(Activity activity, int resource, int textViewResourceId, List<CommentModel> objects, boolean compactMode2) {
        super(activity, resource, textViewResourceId, objects);
        comments = objects;
        commentsById = new HashMap<String, CommentModel>();
        requestOptions = new RequestOptions();
        // The rounded-corner transform uses radius 5 and the base class's activity.
        requestOptions.transform(new GlideHelper.SmallRoundedCornerTransform(this.activity, 5));
        compactMode = compactMode2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final CommentModel comment = getItem(position);
        StationCommentListItemBinding binding = DataBindingUtil.bind(view);
        // Each call makes one separator visible: the first when compactMode is false, the second
        // when it is true. Neither is hidden here.
        if (!compactMode) {
            binding.viewSeparate1.setVisibility(View.VISIBLE);
        } else {
            binding.viewSeparate2.setVisibility(View.VISIBLE);
        }
        // The avatar address comes from the model's score field, loaded with fresh default
        // options.
        GlideHelper.loadAvatar(activity, comment.score.get(), new RequestOptions(), binding.imageViewUserAvatar);
        bindRatingView(comment, binding);
        if (comment.pictures.get().size() > 0) {
            final List<String> urlList5 = new ArrayList<>();
            for (CommentListData.ResultsBean.PictureBean image : comment.pictures.get()) {
                urlList5.add(image.getImageUrl());
            }
            // Thumbnails use the row view's context. The pager gets the full URL list and the
            // tapped index, so tapping the second of five pictures opens index 1 with all five
            // available.
            NinePicturesAdapter adapter5 = new NinePicturesAdapter(view.getContext(), 3, urlList5);
            adapter5.setOnClickEventListener(new NinePicturesAdapter.OnPictureClickListener() {
                @Override
                public void onItemClick(int position) {
                    String[] array = urlList5.toArray(new String[urlList5.size()]);
                    Intent intent = new Intent(view.getContext(), ImagePagerActivity.class);
                    intent.putExtra("image_urls", array);
                    intent.putExtra("image_index", position);
                    view.getContext().startActivity(intent);
                }
            });
            binding.noScrollGridView.setAdapter(adapter5);
        } else {
            // Clearing the adapter stops a reused row from showing the previous comment's
            // pictures.
            binding.noScrollGridView.setAdapter(null);
        }
        return binding.getRoot();
    }

    /**
     * Same star setup as the expandable comment list: clicks off, whole-star steps, and likeCount
     * as the value.
     */
    private void bindRatingView(CommentModel comment, StationCommentListItemBinding binding) {
        CustomView ratingView = binding.customView;
        ratingView.setClickable(false);
        ratingView.setStarEmptyDrawable(activity.getResources().getDrawable(R.mipmap.review_star_ineffective));
        ratingView.setStarFillDrawable(activity.getResources().getDrawable(R.mipmap.review_star_effective));
        ratingView.setStepSize(CustomView.StepSize.Full);
        ratingView.setStar(comment.likeCount.get());
    }
}
