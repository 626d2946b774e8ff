package cn.talvilia.common.model;

import android.databinding.ObservableInt;
import android.databinding.v;

import cn.talvilia.coremodel.http.entities.CommentListData;

import java.io.Serializable;
import java.util.List;

/**
 * One displayed comment. likeCount and replyCount start at 0, and the list fields are constructed
 * without a value.
 */
public class CommentModel implements Serializable {
  public final v<String> content = new v<>();
  public final v<String> author = new v<>();
  public final v<String> date = new v<>();
  public final v<String> score = new v<>();
  public final v<String> tags = new v<>();
  public final ObservableInt likeCount = new ObservableInt(0);
  public final v<String> reply = new v<>();

  public final v<String> station = new v<>();

  public final v<List<CommentListData.ResultsBean.PictureBean>> pictures = new v<>();

  public final ObservableInt replyCount = new ObservableInt(0);

  public final v<List<CommentListData.ResultsBean.StationCommentDiscusses>> discusses = new v<>();
}
